/*
 * Binds each view field of OrderDetailsActivity to its view in the inflated layout and routes the
 * screen's clickable views to the activity's one onClick method. bind looks up each id through the
 * Finder, casts the view to the field's declared type and stores it on the target. For clickable
 * ids it also attaches a debouncing listener that passes the clicked view on. unbind later clears
 * the same fields. bind needs the layout to be in place already, which is why
 * OrderDetailsActivity.onCreate calls setContentView before ButterKnife.bind.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;

/**
 * T is bounded by OrderDetailsActivity, so the binder can assign the activity's package-private
 * fields and call its onClick directly, without reflection.
 */
public class OrderDetailsActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.order.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per ButterKnife.bind call. source is the object the Finder searches (here the
   * activity itself), and target is the object whose fields are filled. If any id is absent from
   * the layout, findRequiredView throws, and the fields after it are left unbound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local variable is reused for every lookup. A listener always goes on the view that
    // was found just before it, so the order of each find, cast and listen triple matters.
    View view;
    // The description string only feeds the exception message that findRequiredView raises when
    // the id is missing, so a broken layout names the field and method involved.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    // castView converts the found View to the field's type (here TextView), and reports the same
    // kind of named error if the layout declares a different widget class for this id.
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // DebouncingOnClickListener drops any click that comes in before its re-enable post has run,
    // so a fast double tap reaches onClick once. This works on top of the activity's own AntiShake
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which then branches on the view id.
        // A new clickable id needs both a listener here and a case in that switch.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_details_name, "field 'orderDetailsName'");
    target.orderDetailsName = finder.castView(view, R.id.order_details_name, "field 'orderDetailsName'");
    view = finder.findRequiredView(source, R.id.order_details_phone, "field 'orderDetailsPhone'");
    target.orderDetailsPhone = finder.castView(view, R.id.order_details_phone, "field 'orderDetailsPhone'");
    view = finder.findRequiredView(source, R.id.order_details_address, "field 'orderDetailsAddress'");
    target.orderDetailsAddress = finder.castView(view, R.id.order_details_address, "field 'orderDetailsAddress'");
    view = finder.findRequiredView(source, R.id.order_details_orderid, "field 'orderDetailsOrderid'");
    target.orderDetailsOrderid = finder.castView(view, R.id.order_details_orderid, "field 'orderDetailsOrderid'");
    view = finder.findRequiredView(source, R.id.order_details_creationtime, "field 'orderDetailsCreationtime'");
    target.orderDetailsCreationtime = finder.castView(view, R.id.order_details_creationtime, "field 'orderDetailsCreationtime'");
    // The goods list is cast to NoScrollListview, so the layout must declare that class for this
    // id and not a plain ListView.
    view = finder.findRequiredView(source, R.id.order_details_goods_list, "field 'orderDetailsGoodsList'");
    target.orderDetailsGoodsList = finder.castView(view, R.id.order_details_goods_list, "field 'orderDetailsGoodsList'");
    view = finder.findRequiredView(source, R.id.order_details_freight, "field 'orderDetailsFreight'");
    target.orderDetailsFreight = finder.castView(view, R.id.order_details_freight, "field 'orderDetailsFreight'");
    view = finder.findRequiredView(source, R.id.order_details_fullcut, "field 'orderDetailsFullcut'");
    target.orderDetailsFullcut = finder.castView(view, R.id.order_details_fullcut, "field 'orderDetailsFullcut'");
    view = finder.findRequiredView(source, R.id.order_details_allprice, "field 'orderDetailsAllprice'");
    target.orderDetailsAllprice = finder.castView(view, R.id.order_details_allprice, "field 'orderDetailsAllprice'");
    // Ids described with "and method 'onClick'" are the ones that get a listener. Ids that only
    // name a field, such as the address and price labels above, are bound for display only.
    view = finder.findRequiredView(source, R.id.order_details_buyagain, "field 'orderDetailsBuyagain' and method 'onClick'");
    target.orderDetailsBuyagain = finder.castView(view, R.id.order_details_buyagain, "field 'orderDetailsBuyagain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_details_completedandcanceled, "field 'orderDetailsCompletedandcanceled'");
    target.orderDetailsCompletedandcanceled = finder.castView(view, R.id.order_details_completedandcanceled, "field 'orderDetailsCompletedandcanceled'");
    view = finder.findRequiredView(source, R.id.order_details_logistics, "field 'orderDetailsLogistics' and method 'onClick'");
    target.orderDetailsLogistics = finder.castView(view, R.id.order_details_logistics, "field 'orderDetailsLogistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_details_goodsreceipt, "field 'orderDetailsGoodsreceipt' and method 'onClick'");
    target.orderDetailsGoodsreceipt = finder.castView(view, R.id.order_details_goodsreceipt, "field 'orderDetailsGoodsreceipt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_details_goodstobereceived, "field 'orderDetailsGoodstobereceived'");
    target.orderDetailsGoodstobereceived = finder.castView(view, R.id.order_details_goodstobereceived, "field 'orderDetailsGoodstobereceived'");
    view = finder.findRequiredView(source, R.id.order_details_clear, "field 'orderDetailsClear' and method 'onClick'");
    target.orderDetailsClear = finder.castView(view, R.id.order_details_clear, "field 'orderDetailsClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button follows the same pattern as the other buttons; its click starts the payment
    // screen from the activity's switch.
    view = finder.findRequiredView(source, R.id.order_details_pay, "field 'orderDetailsPay' and method 'onClick'");
    target.orderDetailsPay = finder.castView(view, R.id.order_details_pay, "field 'orderDetailsPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_details_pendingpayment, "field 'orderDetailsPendingpayment'");
    target.orderDetailsPendingpayment = finder.castView(view, R.id.order_details_pendingpayment, "field 'orderDetailsPendingpayment'");
    view = finder.findRequiredView(source, R.id.order_details_tx_flag2, "field 'orderDetailsTxFlag2'");
    target.orderDetailsTxFlag2 = finder.castView(view, R.id.order_details_tx_flag2, "field 'orderDetailsTxFlag2'");
    view = finder.findRequiredView(source, R.id.order_details_type_img, "field 'orderDetailsTypeImg'");
    target.orderDetailsTypeImg = finder.castView(view, R.id.order_details_type_img, "field 'orderDetailsTypeImg'");
    view = finder.findRequiredView(source, R.id.order_details_type_tx, "field 'orderDetailsTypeTx'");
    target.orderDetailsTypeTx = finder.castView(view, R.id.order_details_type_tx, "field 'orderDetailsTypeTx'");
    view = finder.findRequiredView(source, R.id.order_details_type_payment_time, "field 'orderDetailsTypePaymentTime'");
    target.orderDetailsTypePaymentTime = finder.castView(view, R.id.order_details_type_payment_time, "field 'orderDetailsTypePaymentTime'");
    view = finder.findRequiredView(source, R.id.order_details_type, "field 'orderDetailsType'");
    target.orderDetailsType = finder.castView(view, R.id.order_details_type, "field 'orderDetailsType'");
    view = finder.findRequiredView(source, R.id.order_details_totalPrice, "field 'orderDetailsTotalPrice'");
    target.orderDetailsTotalPrice = finder.castView(view, R.id.order_details_totalPrice, "field 'orderDetailsTotalPrice'");
    view = finder.findRequiredView(source, R.id.order_details_type2, "field 'orderDetailsType2'");
    target.orderDetailsType2 = finder.castView(view, R.id.order_details_type2, "field 'orderDetailsType2'");
    view = finder.findRequiredView(source, R.id.order_details_type_payment_time_show, "field 'orderDetailsTypePaymentTimeShow'");
    target.orderDetailsTypePaymentTimeShow = finder.castView(view, R.id.order_details_type_payment_time_show, "field 'orderDetailsTypePaymentTimeShow'");
    view = finder.findRequiredView(source, R.id.order_details_type_payment_price_show, "field 'orderDetailsTypePaymentPriceShow'");
    target.orderDetailsTypePaymentPriceShow = finder.castView(view, R.id.order_details_type_payment_price_show, "field 'orderDetailsTypePaymentPriceShow'");
    view = finder.findRequiredView(source, R.id.order_details_returngoods, "field 'orderDetailsReturngoods' and method 'onClick'");
    target.orderDetailsReturngoods = finder.castView(view, R.id.order_details_returngoods, "field 'orderDetailsReturngoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_details_type2_tx, "field 'orderDetailsType2Tx'");
    target.orderDetailsType2Tx = finder.castView(view, R.id.order_details_type2_tx, "field 'orderDetailsType2Tx'");
    view = finder.findRequiredView(source, R.id.order_details_pay_flag, "field 'orderDetailsPayFlag'");
    target.orderDetailsPayFlag = finder.castView(view, R.id.order_details_pay_flag, "field 'orderDetailsPayFlag'");
    view = finder.findRequiredView(source, R.id.order_details_integral, "field 'orderDetailsIntegral'");
    target.orderDetailsIntegral = finder.castView(view, R.id.order_details_integral, "field 'orderDetailsIntegral'");
    view = finder.findRequiredView(source, R.id.order_details_integral_tx, "field 'orderDetailsIntegralTx'");
    target.orderDetailsIntegralTx = finder.castView(view, R.id.order_details_integral_tx, "field 'orderDetailsIntegralTx'");
    view = finder.findRequiredView(source, R.id.order_details_discount_tx, "field 'orderDetailsDiscountTx'");
    target.orderDetailsDiscountTx = finder.castView(view, R.id.order_details_discount_tx, "field 'orderDetailsDiscountTx'");
    view = finder.findRequiredView(source, R.id.order_details_discount, "field 'orderDetailsDiscount'");
    target.orderDetailsDiscount = finder.castView(view, R.id.order_details_discount, "field 'orderDetailsDiscount'");
    // Customer service appears twice in the layout: this labelled button here, and a second entry
    // in the "more" menu further down. Both lead to the same permission-checked call flow.
    view = finder.findRequiredView(source, R.id.order_details_customerservice, "field 'orderDetailsCustomerservice' and method 'onClick'");
    target.orderDetailsCustomerservice = finder.castView(view, R.id.order_details_customerservice, "field 'orderDetailsCustomerservice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_details_more, "field 'orderDetailsMore' and method 'onClick'");
    target.orderDetailsMore = finder.castView(view, R.id.order_details_more, "field 'orderDetailsMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_details_extendcollection, "field 'orderDetailsExtendcollection' and method 'onClick'");
    target.orderDetailsExtendcollection = finder.castView(view, R.id.order_details_extendcollection, "field 'orderDetailsExtendcollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The "more" layout is clickable itself, so a tap on its background reaches onClick, which
    // then hides it.
    view = finder.findRequiredView(source, R.id.order_details_more_ly, "field 'orderDetailsMoreLy' and method 'onClick'");
    target.orderDetailsMoreLy = finder.castView(view, R.id.order_details_more_ly, "field 'orderDetailsMoreLy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_details_more_returngoods, "field 'orderDetailsMoreReturngoods' and method 'onClick'");
    target.orderDetailsMoreReturngoods = finder.castView(view, R.id.order_details_more_returngoods, "field 'orderDetailsMoreReturngoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // orderDetailsMoreView is declared as a plain View, so the found view is stored as is, with no
    // castView step.
    view = finder.findRequiredView(source, R.id.order_details_more_view, "field 'orderDetailsMoreView'");
    target.orderDetailsMoreView = view;
    // Delete has a click listener but no field. The activity never reads this view; it only reacts
    // to its click.
    view = finder.findRequiredView(source, R.id.order_details_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The menu's customer service entry has no field either; only its click is wired up.
    view = finder.findRequiredView(source, R.id.order_details_more_customerservice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null. The listeners attached in bind are not removed
   * here; only the target's field references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.orderDetailsName = null;
    target.orderDetailsPhone = null;
    target.orderDetailsAddress = null;
    target.orderDetailsOrderid = null;
    target.orderDetailsCreationtime = null;
    target.orderDetailsGoodsList = null;
    target.orderDetailsFreight = null;
    target.orderDetailsFullcut = null;
    target.orderDetailsAllprice = null;
    target.orderDetailsBuyagain = null;
    target.orderDetailsCompletedandcanceled = null;
    target.orderDetailsLogistics = null;
    target.orderDetailsGoodsreceipt = null;
    target.orderDetailsGoodstobereceived = null;
    target.orderDetailsClear = null;
    target.orderDetailsPay = null;
    target.orderDetailsPendingpayment = null;
    target.orderDetailsTxFlag2 = null;
    target.orderDetailsTypeImg = null;
    target.orderDetailsTypeTx = null;
    target.orderDetailsTypePaymentTime = null;
    target.orderDetailsType = null;
    target.orderDetailsTotalPrice = null;
    target.orderDetailsType2 = null;
    target.orderDetailsTypePaymentTimeShow = null;
    target.orderDetailsTypePaymentPriceShow = null;
    target.orderDetailsReturngoods = null;
    target.orderDetailsType2Tx = null;
    target.orderDetailsPayFlag = null;
    target.orderDetailsIntegral = null;
    target.orderDetailsIntegralTx = null;
    target.orderDetailsDiscountTx = null;
    target.orderDetailsDiscount = null;
    target.orderDetailsCustomerservice = null;
    target.orderDetailsMore = null;
    target.orderDetailsExtendcollection = null;
    target.orderDetailsMoreLy = null;
    target.orderDetailsMoreReturngoods = null;
    target.orderDetailsMoreView = null;
  }
}
