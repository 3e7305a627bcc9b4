/*
 * Binds the views of a ScanCodeConfirmPayActivity to its fields and sends taps to its onClick.
 * bind looks up each view by resource id in the given source, casts it to the field's widget type
 * and stores it on the target. The back icon and the four payment rows also get a debouncing
 * listener that forwards the tapped view to target.onClick. unbind sets the same sixteen fields
 * back to null, so it belongs after bind, and the target must not read those fields afterwards.
 */
package wb.welfarebuy.com.wb.wbnet.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.radiogrops.IdeaRadioGroup;

/**
 * The type parameter lets the same binder serve any subclass of the activity, since only fields
 * declared on ScanCodeConfirmPayActivity are touched.
 */
public class ScanCodeConfirmPayActivity$$ViewBinder<T extends ScanCodeConfirmPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id absent from the source makes binding fail with the
   * description string, which names the field and, where one exists, the click method.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused. Each listener is attached to the view just found, before the next
    // lookup overwrites the local.
    view = (View) finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = (TextView) finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // settled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.scancode_tv_zhifubao, "field 'scancodeTvZhifubao'");
    target.scancodeTvZhifubao = (ImageView) finder.castView(view, R.id.scancode_tv_zhifubao, "field 'scancodeTvZhifubao'");
    view = (View) finder.findRequiredView(source, R.id.scancode_payway_pay_zhifubao_radiobutton, "field 'scancodePaywayPayZhifubaoRadiobutton'");
    target.scancodePaywayPayZhifubaoRadiobutton = (RadioButton) finder.castView(view, R.id.scancode_payway_pay_zhifubao_radiobutton, "field 'scancodePaywayPayZhifubaoRadiobutton'");
    // The whole row gets the listener, not just its radio button. onClick then checks the matching
    // radio button for that row.
    view = (View) finder.findRequiredView(source, R.id.scancode_payway_pay_zhifubao, "field 'scancodePaywayPayZhifubao' and method 'onClick'");
    target.scancodePaywayPayZhifubao = (RelativeLayout) finder.castView(view, R.id.scancode_payway_pay_zhifubao, "field 'scancodePaywayPayZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.scancode_payway_pay_weiuxin_radiobutton, "field 'scancodePaywayPayWeiuxinRadiobutton'");
    target.scancodePaywayPayWeiuxinRadiobutton = (RadioButton) finder.castView(view, R.id.scancode_payway_pay_weiuxin_radiobutton, "field 'scancodePaywayPayWeiuxinRadiobutton'");
    view = (View) finder.findRequiredView(source, R.id.scancode_tv_weixin, "field 'scancodeTvWeixin'");
    target.scancodeTvWeixin = (ImageView) finder.castView(view, R.id.scancode_tv_weixin, "field 'scancodeTvWeixin'");
    view = (View) finder.findRequiredView(source, R.id.scancode_payway_pay_wx, "field 'scancodePaywayPayWx' and method 'onClick'");
    target.scancodePaywayPayWx = (RelativeLayout) finder.castView(view, R.id.scancode_payway_pay_wx, "field 'scancodePaywayPayWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.scancode_payway_pay_balance_tx, "field 'scancodePaywayPayBalanceTx'");
    target.scancodePaywayPayBalanceTx = (TextView) finder.castView(view, R.id.scancode_payway_pay_balance_tx, "field 'scancodePaywayPayBalanceTx'");
    view = (View) finder.findRequiredView(source, R.id.scancode_payway_pay_balance_radiobutton, "field 'scancodePaywayPayBalanceRadiobutton'");
    target.scancodePaywayPayBalanceRadiobutton = (RadioButton) finder.castView(view, R.id.scancode_payway_pay_balance_radiobutton, "field 'scancodePaywayPayBalanceRadiobutton'");
    view = (View) finder.findRequiredView(source, R.id.scancode_tv_balance, "field 'scancodeTvBalance'");
    target.scancodeTvBalance = (ImageView) finder.castView(view, R.id.scancode_tv_balance, "field 'scancodeTvBalance'");
    view = (View) finder.findRequiredView(source, R.id.scancode_payway_pay_balance, "field 'scancodePaywayPayBalance' and method 'onClick'");
    target.scancodePaywayPayBalance = (RelativeLayout) finder.castView(view, R.id.scancode_payway_pay_balance, "field 'scancodePaywayPayBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group gets no listener here. The activity only changes its visibility and reads the
    // radio buttons directly.
    view = (View) finder.findRequiredView(source, R.id.scancode_payway_pay_gendergroup, "field 'scancodePaywayPayGendergroup'");
    target.scancodePaywayPayGendergroup = (IdeaRadioGroup) finder.castView(view, R.id.scancode_payway_pay_gendergroup, "field 'scancodePaywayPayGendergroup'");
    view = (View) finder.findRequiredView(source, R.id.payway_pay_btn, "field 'paywayPayBtn'");
    target.paywayPayBtn = (TextView) finder.castView(view, R.id.payway_pay_btn, "field 'paywayPayBtn'");
    view = (View) finder.findRequiredView(source, R.id.scancode_payway_pay_price, "field 'scancodePaywayPayPrice'");
    target.scancodePaywayPayPrice = (TextView) finder.castView(view, R.id.scancode_payway_pay_price, "field 'scancodePaywayPayPrice'");
    view = (View) finder.findRequiredView(source, R.id.payway_pay_hb_radiobutton, "field 'paywayPayHbRadiobutton'");
    target.paywayPayHbRadiobutton = (RadioButton) finder.castView(view, R.id.payway_pay_hb_radiobutton, "field 'paywayPayHbRadiobutton'");
    view = (View) finder.findRequiredView(source, R.id.payway_pay_hb, "field 'paywayPayHb' and method 'onClick'");
    target.paywayPayHb = (RelativeLayout) finder.castView(view, R.id.payway_pay_hb, "field 'paywayPayHb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.scancodeTvZhifubao = null;
    target.scancodePaywayPayZhifubaoRadiobutton = null;
    target.scancodePaywayPayZhifubao = null;
    target.scancodePaywayPayWeiuxinRadiobutton = null;
    target.scancodeTvWeixin = null;
    target.scancodePaywayPayWx = null;
    target.scancodePaywayPayBalanceTx = null;
    target.scancodePaywayPayBalanceRadiobutton = null;
    target.scancodeTvBalance = null;
    target.scancodePaywayPayBalance = null;
    target.scancodePaywayPayGendergroup = null;
    target.paywayPayBtn = null;
    target.scancodePaywayPayPrice = null;
    target.paywayPayHbRadiobutton = null;
    target.paywayPayHb = null;
  }
}
