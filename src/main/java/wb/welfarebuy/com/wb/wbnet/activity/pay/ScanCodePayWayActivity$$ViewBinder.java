/*
 * Connects the views of the scan-code payment screen to the activity's fields and clears those
 * references again. bind looks up each view by id in the given source, casts it to the field's
 * widget type and stores it on the target. The back icon and the discount row also get a click
 * listener that forwards to the target's onClick. unbind sets the same fields back to null, so it
 * belongs after bind, and any later use of those fields on the target meets null.
 */
package wb.welfarebuy.com.wb.wbnet.activity.pay;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.radiogrops.IdeaRadioGroup;

/**
 * T may be the activity or a subclass of it. The fields are written directly, so they must stay
 * non-private in the activity and keep the same widget types as the casts below.
 */
public class ScanCodePayWayActivity$$ViewBinder<T extends ScanCodePayWayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single reused local holds each looked-up view just long enough to cast it and, for the two
    // clickable views, to attach a listener.
    View view;
    // ButterKnife's findRequiredView throws when the id is not found in source, and the
    // description string (naming both the field and onClick) goes into that error. Every id here
    // must therefore exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    // castView checks the view against the requested type, so changing a widget class in the
    // layout without changing the field type makes bind fail here.
    target.tvTitlebarBackIcon = finder.<TextView>castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // The debouncing listener filters rapid repeat taps before they reach target.onClick, which
    // applies its own AntiShake check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display fields are looked up and cast the same way but get no listener; the activity
    // fills their text later from server responses.
    view = finder.findRequiredView(source, R.id.scancode_payway_name, "field 'scancodePaywayName'");
    target.scancodePaywayName = finder.<TextView>castView(view, R.id.scancode_payway_name, "field 'scancodePaywayName'");
    view = finder.findRequiredView(source, R.id.scancode_payway_price, "field 'scancodePaywayPrice'");
    target.scancodePaywayPrice = finder.<TextView>castView(view, R.id.scancode_payway_price, "field 'scancodePaywayPrice'");
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_zhifubao_radiobutton, "field 'scancodePaywayPayZhifubaoRadiobutton'");
    target.scancodePaywayPayZhifubaoRadiobutton = finder.<RadioButton>castView(view, R.id.scancode_payway_pay_zhifubao_radiobutton, "field 'scancodePaywayPayZhifubaoRadiobutton'");
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_zhifubao, "field 'scancodePaywayPayZhifubao'");
    target.scancodePaywayPayZhifubao = finder.<RelativeLayout>castView(view, R.id.scancode_payway_pay_zhifubao, "field 'scancodePaywayPayZhifubao'");
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_weiuxin_radiobutton, "field 'scancodePaywayPayWeiuxinRadiobutton'");
    target.scancodePaywayPayWeiuxinRadiobutton = finder.<RadioButton>castView(view, R.id.scancode_payway_pay_weiuxin_radiobutton, "field 'scancodePaywayPayWeiuxinRadiobutton'");
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_wx, "field 'scancodePaywayPayWx'");
    target.scancodePaywayPayWx = finder.<RelativeLayout>castView(view, R.id.scancode_payway_pay_wx, "field 'scancodePaywayPayWx'");
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_btn, "field 'scancodePaywayPayBtn'");
    target.scancodePaywayPayBtn = finder.<TextView>castView(view, R.id.scancode_payway_pay_btn, "field 'scancodePaywayPayBtn'");
    view = finder.findRequiredView(source, R.id.scancode_payway_store, "field 'scancodePaywayStore'");
    target.scancodePaywayStore = finder.<TextView>castView(view, R.id.scancode_payway_store, "field 'scancodePaywayStore'");
    view = finder.findRequiredView(source, R.id.scancode_payway_time, "field 'scancodePaywayTime'");
    target.scancodePaywayTime = finder.<TextView>castView(view, R.id.scancode_payway_time, "field 'scancodePaywayTime'");
    view = finder.findRequiredView(source, R.id.scancode_payway_discount, "field 'scancodePaywayDiscount'");
    target.scancodePaywayDiscount = finder.<TextView>castView(view, R.id.scancode_payway_discount, "field 'scancodePaywayDiscount'");
    // This is the second view wired to onClick. It opens coupon choice unless the activity has
    // marked a store full-cut as applied.
    view = finder.findRequiredView(source, R.id.scancode_payway_discount_rl, "field 'scancodePaywayDiscountRl' and method 'onClick'");
    target.scancodePaywayDiscountRl = finder.<RelativeLayout>castView(view, R.id.scancode_payway_discount_rl, "field 'scancodePaywayDiscountRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scancode_payway_full_cut, "field 'scancodePaywayFullCut'");
    target.scancodePaywayFullCut = finder.<TextView>castView(view, R.id.scancode_payway_full_cut, "field 'scancodePaywayFullCut'");
    view = finder.findRequiredView(source, R.id.scancode_payway_full_cut_rl, "field 'scancodePaywayFullCutRl'");
    target.scancodePaywayFullCutRl = finder.<RelativeLayout>castView(view, R.id.scancode_payway_full_cut_rl, "field 'scancodePaywayFullCutRl'");
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_balance_radiobutton, "field 'scancodePaywayPayBalanceRadiobutton'");
    target.scancodePaywayPayBalanceRadiobutton = finder.<RadioButton>castView(view, R.id.scancode_payway_pay_balance_radiobutton, "field 'scancodePaywayPayBalanceRadiobutton'");
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_balance, "field 'scancodePaywayPayBalance'");
    target.scancodePaywayPayBalance = finder.<RelativeLayout>castView(view, R.id.scancode_payway_pay_balance, "field 'scancodePaywayPayBalance'");
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_balance_tx, "field 'scancodePaywayPayBalanceTx'");
    target.scancodePaywayPayBalanceTx = finder.<TextView>castView(view, R.id.scancode_payway_pay_balance_tx, "field 'scancodePaywayPayBalanceTx'");
    view = finder.findRequiredView(source, R.id.scancode_payway_full_discount, "field 'scancodePaywayFullDiscount'");
    target.scancodePaywayFullDiscount = finder.<TextView>castView(view, R.id.scancode_payway_full_discount, "field 'scancodePaywayFullDiscount'");
    view = finder.findRequiredView(source, R.id.scancode_payway_full_discount_rl, "field 'scancodePaywayFullDiscountRl'");
    target.scancodePaywayFullDiscountRl = finder.<RelativeLayout>castView(view, R.id.scancode_payway_full_discount_rl, "field 'scancodePaywayFullDiscountRl'");
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_type, "field 'scancodePaywayPayType'");
    target.scancodePaywayPayType = finder.<TextView>castView(view, R.id.scancode_payway_pay_type, "field 'scancodePaywayPayType'");
    view = finder.findRequiredView(source, R.id.scancode_payway_allprice, "field 'scancodePaywayAllprice'");
    target.scancodePaywayAllprice = finder.<TextView>castView(view, R.id.scancode_payway_allprice, "field 'scancodePaywayAllprice'");
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_integral_tx, "field 'scancodePaywayPayIntegralTx'");
    target.scancodePaywayPayIntegralTx = finder.<TextView>castView(view, R.id.scancode_payway_pay_integral_tx, "field 'scancodePaywayPayIntegralTx'");
    // This is cast as the framework Switch; the activity attaches its own checked-change listener
    // to it after each order-detail response.
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_integral_switch, "field 'scancodePaywayPayIntegralSwitch'");
    target.scancodePaywayPayIntegralSwitch = finder.<Switch>castView(view, R.id.scancode_payway_pay_integral_switch, "field 'scancodePaywayPayIntegralSwitch'");
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_integral, "field 'scancodePaywayPayIntegral'");
    target.scancodePaywayPayIntegral = finder.<RelativeLayout>castView(view, R.id.scancode_payway_pay_integral, "field 'scancodePaywayPayIntegral'");
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_tx, "field 'scancodePaywayPayTx'");
    target.scancodePaywayPayTx = finder.<TextView>castView(view, R.id.scancode_payway_pay_tx, "field 'scancodePaywayPayTx'");
    // Bound as the custom radio group type, this cast only succeeds if the layout uses that class,
    // or a subclass, for this id.
    view = finder.findRequiredView(source, R.id.scancode_payway_pay_gendergroup, "field 'scancodePaywayPayGendergroup'");
    target.scancodePaywayPayGendergroup = finder.<IdeaRadioGroup>castView(view, R.id.scancode_payway_pay_gendergroup, "field 'scancodePaywayPayGendergroup'");
  }

  /**
   * Only the field references are cleared. The two click listeners set in bind stay on their views
   * and still hold target.
   */
  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order they were bound, one assignment for each field set in
    // bind.
    target.tvTitlebarBackIcon = null;
    target.scancodePaywayName = null;
    target.scancodePaywayPrice = null;
    target.scancodePaywayPayZhifubaoRadiobutton = null;
    target.scancodePaywayPayZhifubao = null;
    target.scancodePaywayPayWeiuxinRadiobutton = null;
    target.scancodePaywayPayWx = null;
    target.scancodePaywayPayBtn = null;
    target.scancodePaywayStore = null;
    target.scancodePaywayTime = null;
    target.scancodePaywayDiscount = null;
    target.scancodePaywayDiscountRl = null;
    target.scancodePaywayFullCut = null;
    target.scancodePaywayFullCutRl = null;
    target.scancodePaywayPayBalanceRadiobutton = null;
    target.scancodePaywayPayBalance = null;
    target.scancodePaywayPayBalanceTx = null;
    target.scancodePaywayFullDiscount = null;
    target.scancodePaywayFullDiscountRl = null;
    target.scancodePaywayPayType = null;
    target.scancodePaywayAllprice = null;
    target.scancodePaywayPayIntegralTx = null;
    target.scancodePaywayPayIntegralSwitch = null;
    target.scancodePaywayPayIntegral = null;
    target.scancodePaywayPayTx = null;
    target.scancodePaywayPayGendergroup = null;
  }
}
