/*
 * Connects MyFragment's widget fields and click handling to an inflated layout. bind looks up each
 * id in the source view, casts the view to the field's type and stores it on the target. For the
 * sixteen ids that also name a method, it attaches a listener that forwards the click to
 * target.onClick, which switches on the view id. unbind clears all 28 fields, so it must mirror
 * bind whenever a field is added or removed.
 */
package wb.welfarebuy.com.wb.wbnet.frgment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

/**
 * ButterKnife finds this class by the target class name plus the $$ViewBinder suffix. The T bound
 * lets bind write MyFragment's fields directly, which is why those fields are package-private
 * rather than private.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that MyFragment inflated, and finder resolves ids against it.
   * findRequiredView throws instead of returning null when an id is missing from the layout. The
   * trailing string is only the description used in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field and the click listener share the same view instance. Later blocks reuse the local
    // variable view, so the listener must be attached before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.frgment_my_logon_img, "field 'frgmentMyLogonImg' and method 'onClick'");
    target.frgmentMyLogonImg = finder.castView(view, R.id.frgment_my_logon_img, "field 'frgmentMyLogonImg'");
    // DebouncingOnClickListener drops extra clicks that arrive before its reset runs, so a double
    // tap reaches onClick once. MyFragment.onClick then applies its own AntiShake check on top of
    // this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Descriptions without "and method" get only the lookup and cast, with no click listener. Taps
    // on these views do nothing unless MyFragment sets a listener itself, as it does for the
    // advertisement layout.
    view = finder.findRequiredView(source, R.id.frgment_my_logon_tx, "field 'frgmentMyLogonTx'");
    target.frgmentMyLogonTx = finder.castView(view, R.id.frgment_my_logon_tx, "field 'frgmentMyLogonTx'");
    view = finder.findRequiredView(source, R.id.frgment_my_logon_img_bg, "field 'frgmentMyLogonImgBg' and method 'onClick'");
    target.frgmentMyLogonImgBg = finder.castView(view, R.id.frgment_my_logon_img_bg, "field 'frgmentMyLogonImgBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frgment_my_message, "field 'frgmentMyMessage' and method 'onClick'");
    target.frgmentMyMessage = finder.castView(view, R.id.frgment_my_message, "field 'frgmentMyMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frgment_my_all_order, "field 'frgmentMyAllOrder' and method 'onClick'");
    target.frgmentMyAllOrder = finder.castView(view, R.id.frgment_my_all_order, "field 'frgmentMyAllOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frgment_my_line_order, "field 'frgmentMyLineOrder' and method 'onClick'");
    target.frgmentMyLineOrder = finder.castView(view, R.id.frgment_my_line_order, "field 'frgmentMyLineOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frgment_my_pending_payment_order, "field 'frgmentMyPendingPaymentOrder' and method 'onClick'");
    target.frgmentMyPendingPaymentOrder = finder.castView(view, R.id.frgment_my_pending_payment_order, "field 'frgmentMyPendingPaymentOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frgment_my_pending_goodsreceipt_order, "field 'frgmentMyPendingGoodsreceiptOrder' and method 'onClick'");
    target.frgmentMyPendingGoodsreceiptOrder = finder.castView(view, R.id.frgment_my_pending_goodsreceipt_order, "field 'frgmentMyPendingGoodsreceiptOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frgment_my_finished_order, "field 'frgmentMyFinishedOrder' and method 'onClick'");
    target.frgmentMyFinishedOrder = finder.castView(view, R.id.frgment_my_finished_order, "field 'frgmentMyFinishedOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frgment_my_refund_order, "field 'frgmentMyRefundOrder' and method 'onClick'");
    target.frgmentMyRefundOrder = finder.castView(view, R.id.frgment_my_refund_order, "field 'frgmentMyRefundOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroller gets no click listener here; MyFragment sets an item listener on it once user
    // data arrives.
    view = finder.findRequiredView(source, R.id.frgment_my_limitscrollerview, "field 'frgmentMyLimitscrollerview'");
    target.frgmentMyLimitscrollerview = finder.castView(view, R.id.frgment_my_limitscrollerview, "field 'frgmentMyLimitscrollerview'");
    view = finder.findRequiredView(source, R.id.frgment_my_logon_balance, "field 'frgmentMyLogonBalance'");
    target.frgmentMyLogonBalance = finder.castView(view, R.id.frgment_my_logon_balance, "field 'frgmentMyLogonBalance'");
    view = finder.findRequiredView(source, R.id.frgment_my_set, "field 'frgmentMySet' and method 'onClick'");
    target.frgmentMySet = finder.castView(view, R.id.frgment_my_set, "field 'frgmentMySet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frgment_my_logon_authentication, "field 'frgmentMyLogonAuthentication' and method 'onClick'");
    target.frgmentMyLogonAuthentication = finder.castView(view, R.id.frgment_my_logon_authentication, "field 'frgmentMyLogonAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frgment_my_logon_sign, "field 'frgmentMyLogonSign' and method 'onClick'");
    target.frgmentMyLogonSign = finder.castView(view, R.id.frgment_my_logon_sign, "field 'frgmentMyLogonSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frgment_my_logon_integral, "field 'frgmentMyLogonIntegral' and method 'onClick'");
    target.frgmentMyLogonIntegral = finder.castView(view, R.id.frgment_my_logon_integral, "field 'frgmentMyLogonIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid's item clicks are wired in MyFragment.inView through setOnItemClickListener, not
    // through onClick.
    view = finder.findRequiredView(source, R.id.frgment_my_gridview, "field 'frgmentMyGridview'");
    target.frgmentMyGridview = finder.castView(view, R.id.frgment_my_gridview, "field 'frgmentMyGridview'");
    view = finder.findRequiredView(source, R.id.frgment_my_advertisement, "field 'frgmentMyAdvertisement'");
    target.frgmentMyAdvertisement = finder.castView(view, R.id.frgment_my_advertisement, "field 'frgmentMyAdvertisement'");
    view = finder.findRequiredView(source, R.id.frgment_my_pending_payment_order_num, "field 'frgmentMyPendingPaymentOrderNum'");
    target.frgmentMyPendingPaymentOrderNum = finder.castView(view, R.id.frgment_my_pending_payment_order_num, "field 'frgmentMyPendingPaymentOrderNum'");
    view = finder.findRequiredView(source, R.id.frgment_my_pending_goodsreceipt_order_num, "field 'frgmentMyPendingGoodsreceiptOrderNum'");
    target.frgmentMyPendingGoodsreceiptOrderNum = finder.castView(view, R.id.frgment_my_pending_goodsreceipt_order_num, "field 'frgmentMyPendingGoodsreceiptOrderNum'");
    view = finder.findRequiredView(source, R.id.frgment_my_advertisement_ly, "field 'frgmentMyAdvertisementLy'");
    target.frgmentMyAdvertisementLy = finder.castView(view, R.id.frgment_my_advertisement_ly, "field 'frgmentMyAdvertisementLy'");
    view = finder.findRequiredView(source, R.id.frgment_my_no_login, "field 'frgmentMyNoLogin' and method 'onClick'");
    target.frgmentMyNoLogin = finder.castView(view, R.id.frgment_my_no_login, "field 'frgmentMyNoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frgment_my_login, "field 'frgmentMyLogin'");
    target.frgmentMyLogin = finder.castView(view, R.id.frgment_my_login, "field 'frgmentMyLogin'");
    view = finder.findRequiredView(source, R.id.frgment_my_level_progressbar, "field 'frgmentMyLevelProgressbar' and method 'onClick'");
    target.frgmentMyLevelProgressbar = finder.castView(view, R.id.frgment_my_level_progressbar, "field 'frgmentMyLevelProgressbar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frgment_my_logon_level, "field 'frgmentMyLogonLevel' and method 'onClick'");
    target.frgmentMyLogonLevel = finder.castView(view, R.id.frgment_my_logon_level, "field 'frgmentMyLogonLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frgment_my_level_progressbar_info, "field 'frgmentMyLevelProgressbarInfo'");
    target.frgmentMyLevelProgressbarInfo = finder.castView(view, R.id.frgment_my_level_progressbar_info, "field 'frgmentMyLevelProgressbarInfo'");
    view = finder.findRequiredView(source, R.id.frgment_my_main, "field 'frgmentMyMain'");
    target.frgmentMyMain = finder.castView(view, R.id.frgment_my_main, "field 'frgmentMyMain'");
    // The field's declared type is plain View, so no castView is needed and the found view is
    // assigned as it is.
    view = finder.findRequiredView(source, R.id.rl_hasnotchscreen, "field 'rlHasnotchscreen'");
    target.rlHasnotchscreen = view;
  }

  /**
   * Sets every bound field back to null; MyFragment calls this through ButterKnife.unbind in
   * onDestroyView. After that, any code that touches a field must check it for null first, as the
   * user-data branch of Success does.
   */
  @Override public void unbind(T target) {
    target.frgmentMyLogonImg = null;
    target.frgmentMyLogonTx = null;
    target.frgmentMyLogonImgBg = null;
    target.frgmentMyMessage = null;
    target.frgmentMyAllOrder = null;
    target.frgmentMyLineOrder = null;
    target.frgmentMyPendingPaymentOrder = null;
    target.frgmentMyPendingGoodsreceiptOrder = null;
    target.frgmentMyFinishedOrder = null;
    target.frgmentMyRefundOrder = null;
    target.frgmentMyLimitscrollerview = null;
    target.frgmentMyLogonBalance = null;
    target.frgmentMySet = null;
    target.frgmentMyLogonAuthentication = null;
    target.frgmentMyLogonSign = null;
    target.frgmentMyLogonIntegral = null;
    target.frgmentMyGridview = null;
    target.frgmentMyAdvertisement = null;
    target.frgmentMyPendingPaymentOrderNum = null;
    target.frgmentMyPendingGoodsreceiptOrderNum = null;
    target.frgmentMyAdvertisementLy = null;
    target.frgmentMyNoLogin = null;
    target.frgmentMyLogin = null;
    target.frgmentMyLevelProgressbar = null;
    target.frgmentMyLogonLevel = null;
    target.frgmentMyLevelProgressbarInfo = null;
    target.frgmentMyMain = null;
    target.rlHasnotchscreen = null;
  }
}
