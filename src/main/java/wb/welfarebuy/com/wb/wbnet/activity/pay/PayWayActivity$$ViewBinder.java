/*
 * Binds PayWayActivity's views and click handlers in ButterKnife's generated-binder form. bind
 * looks up each view by resource id in the source, casts it, and stores it in the matching
 * package-visible field of the target; fourteen fields are filled this way. Four of these views
 * get a debouncing click listener that forwards to target.onClick: the title-bar back icon and the
 * Alipay, WeChat and balance rows. unbind sets the same fourteen fields back to null, so any field
 * added to bind must also be cleared there.
 */
package wb.welfarebuy.com.wb.wbnet.activity.pay;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.radiogrops.IdeaRadioGroup;

/**
 * The type parameter lets the same binder serve PayWayActivity or any subclass of it, since every
 * assignment goes through T.
 */
public class PayWayActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.pay.PayWayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind; the order of lookups does not matter because each view is found and stored
   * on its own.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // ButterKnife's debouncing listener drops a click that comes in while an earlier one is still
    // being handled, then calls doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed on so the activity's switch on the view id can pick the
          // action; all four listeners share this one method.
          target.onClick(p0);
        }
      });
    // The radio buttons get no listener here; they are checked from the activity when their
    // enclosing row is clicked.
    view = finder.findRequiredView(source, R.id.payway_pay_zhifubao_radiobutton, "field 'paywayPayZhifubaoRadiobutton'");
    target.paywayPayZhifubaoRadiobutton = finder.castView(view, R.id.payway_pay_zhifubao_radiobutton, "field 'paywayPayZhifubaoRadiobutton'");
    view = finder.findRequiredView(source, R.id.payway_pay_zhifubao, "field 'paywayPayZhifubao' and method 'onClick'");
    target.paywayPayZhifubao = finder.castView(view, R.id.payway_pay_zhifubao, "field 'paywayPayZhifubao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.payway_pay_weiuxin_radiobutton, "field 'paywayPayWeiuxinRadiobutton'");
    target.paywayPayWeiuxinRadiobutton = finder.castView(view, R.id.payway_pay_weiuxin_radiobutton, "field 'paywayPayWeiuxinRadiobutton'");
    view = finder.findRequiredView(source, R.id.payway_pay_wx, "field 'paywayPayWx' and method 'onClick'");
    target.paywayPayWx = finder.castView(view, R.id.payway_pay_wx, "field 'paywayPayWx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The pay button is bound without a click handler because the activity attaches its own
    // no-double-click listener in inView.
    view = finder.findRequiredView(source, R.id.payway_pay_btn, "field 'paywayPayBtn'");
    target.paywayPayBtn = finder.castView(view, R.id.payway_pay_btn, "field 'paywayPayBtn'");
    view = finder.findRequiredView(source, R.id.payway_pay_gendergroup, "field 'paywayPayGendergroup'");
    target.paywayPayGendergroup = finder.castView(view, R.id.payway_pay_gendergroup, "field 'paywayPayGendergroup'");
    view = finder.findRequiredView(source, R.id.payway_name, "field 'paywayName'");
    target.paywayName = finder.castView(view, R.id.payway_name, "field 'paywayName'");
    view = finder.findRequiredView(source, R.id.payway_address, "field 'paywayAddress'");
    target.paywayAddress = finder.castView(view, R.id.payway_address, "field 'paywayAddress'");
    view = finder.findRequiredView(source, R.id.payway_price, "field 'paywayPrice'");
    target.paywayPrice = finder.castView(view, R.id.payway_price, "field 'paywayPrice'");
    view = finder.findRequiredView(source, R.id.payway_pay_balance_radiobutton, "field 'paywayPayBalanceRadiobutton'");
    target.paywayPayBalanceRadiobutton = finder.castView(view, R.id.payway_pay_balance_radiobutton, "field 'paywayPayBalanceRadiobutton'");
    view = finder.findRequiredView(source, R.id.payway_pay_balance, "field 'paywayPayBalance' and method 'onClick'");
    target.paywayPayBalance = finder.castView(view, R.id.payway_pay_balance, "field 'paywayPayBalance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.payway_pay_balance_tx, "field 'paywayPayBalanceTx'");
    target.paywayPayBalanceTx = finder.castView(view, R.id.payway_pay_balance_tx, "field 'paywayPayBalanceTx'");
    view = finder.findRequiredView(source, R.id.payway_pay_tx, "field 'paywayPayTx'");
    target.paywayPayTx = finder.castView(view, R.id.payway_pay_tx, "field 'paywayPayTx'");
  }

  /**
   * Clears every bound field so the target no longer holds the views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.paywayPayZhifubaoRadiobutton = null;
    target.paywayPayZhifubao = null;
    target.paywayPayWeiuxinRadiobutton = null;
    target.paywayPayWx = null;
    target.paywayPayBtn = null;
    target.paywayPayGendergroup = null;
    target.paywayName = null;
    target.paywayAddress = null;
    target.paywayPrice = null;
    target.paywayPayBalanceRadiobutton = null;
    target.paywayPayBalance = null;
    target.paywayPayBalanceTx = null;
    target.paywayPayTx = null;
  }
}
