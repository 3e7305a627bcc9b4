/*
 * Connects each view field of the order-details screen to its view in the inflated layout, and
 * detaches them again. bind looks up every id in the source through the finder, casts the view to
 * the field's declared type and stores it on the target. The back icon and the customer-service
 * entry also get a click listener that forwards to the target's onClick, which tells them apart by
 * id. unbind clears the same fifteen fields that bind sets.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;

public class OrderUnderLineDetailsActivity$$ViewBinder<T extends OrderUnderLineDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail at
   * once with the quoted description in the error, rather than leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the onClick method because this one view serves
    // both. The reused local view is the one the listener below is attached to.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // ButterKnife's debouncing listener drops a second click that arrives before it re-enables
    // itself, so a fast double tap finishes the screen or starts the call flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain text fields get no listener; they are only filled in later, when the order details
    // arrive.
    view = finder.findRequiredView(source, R.id.order_underline_details_ordercode, "field 'orderUnderlineDetailsOrdercode'");
    target.orderUnderlineDetailsOrdercode = finder.castView(view, R.id.order_underline_details_ordercode, "field 'orderUnderlineDetailsOrdercode'");
    view = finder.findRequiredView(source, R.id.order_underline_details_store, "field 'orderUnderlineDetailsStore'");
    target.orderUnderlineDetailsStore = finder.castView(view, R.id.order_underline_details_store, "field 'orderUnderlineDetailsStore'");
    view = finder.findRequiredView(source, R.id.order_underline_details_time, "field 'orderUnderlineDetailsTime'");
    target.orderUnderlineDetailsTime = finder.castView(view, R.id.order_underline_details_time, "field 'orderUnderlineDetailsTime'");
    view = finder.findRequiredView(source, R.id.order_underline_details_customerservice, "field 'orderUnderlineDetailsCustomerservice' and method 'onClick'");
    target.orderUnderlineDetailsCustomerservice = finder.castView(view, R.id.order_underline_details_customerservice, "field 'orderUnderlineDetailsCustomerservice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView yields the field's NoScrollListview type here; a view of another class under this
    // id fails at bind time instead of at first use.
    view = finder.findRequiredView(source, R.id.order_underline_details_goods_list, "field 'orderUnderlineDetailsGoodsList'");
    target.orderUnderlineDetailsGoodsList = finder.castView(view, R.id.order_underline_details_goods_list, "field 'orderUnderlineDetailsGoodsList'");
    view = finder.findRequiredView(source, R.id.order_underline_details_allprice, "field 'orderUnderlineDetailsAllprice'");
    target.orderUnderlineDetailsAllprice = finder.castView(view, R.id.order_underline_details_allprice, "field 'orderUnderlineDetailsAllprice'");
    view = finder.findRequiredView(source, R.id.order_underline_details_full_discount, "field 'orderUnderlineDetailsFullDiscount'");
    target.orderUnderlineDetailsFullDiscount = finder.castView(view, R.id.order_underline_details_full_discount, "field 'orderUnderlineDetailsFullDiscount'");
    // The *Rl containers are bound apart from their text views so that a whole row can be hidden
    // when its amount does not apply.
    view = finder.findRequiredView(source, R.id.order_underline_details_full_discount_rl, "field 'orderUnderlineDetailsFullDiscountRl'");
    target.orderUnderlineDetailsFullDiscountRl = finder.castView(view, R.id.order_underline_details_full_discount_rl, "field 'orderUnderlineDetailsFullDiscountRl'");
    view = finder.findRequiredView(source, R.id.order_underline_details_full_cut_tip, "field 'orderUnderlineDetailsFullCutTip'");
    target.orderUnderlineDetailsFullCutTip = finder.castView(view, R.id.order_underline_details_full_cut_tip, "field 'orderUnderlineDetailsFullCutTip'");
    view = finder.findRequiredView(source, R.id.order_underline_details_full_cut, "field 'orderUnderlineDetailsFullCut'");
    target.orderUnderlineDetailsFullCut = finder.castView(view, R.id.order_underline_details_full_cut, "field 'orderUnderlineDetailsFullCut'");
    view = finder.findRequiredView(source, R.id.order_underline_details_full_cut_rl, "field 'orderUnderlineDetailsFullCutRl'");
    target.orderUnderlineDetailsFullCutRl = finder.castView(view, R.id.order_underline_details_full_cut_rl, "field 'orderUnderlineDetailsFullCutRl'");
    view = finder.findRequiredView(source, R.id.order_underline_details_integral, "field 'orderUnderlineDetailsIntegral'");
    target.orderUnderlineDetailsIntegral = finder.castView(view, R.id.order_underline_details_integral, "field 'orderUnderlineDetailsIntegral'");
    view = finder.findRequiredView(source, R.id.order_underline_details_integral_rl, "field 'orderUnderlineDetailsIntegralRl'");
    target.orderUnderlineDetailsIntegralRl = finder.castView(view, R.id.order_underline_details_integral_rl, "field 'orderUnderlineDetailsIntegralRl'");
    view = finder.findRequiredView(source, R.id.order_details_pay_price, "field 'orderDetailsPayPrice'");
    target.orderDetailsPayPrice = finder.castView(view, R.id.order_details_pay_price, "field 'orderDetailsPayPrice'");
  }

  /**
   * Nulling each field drops the target's references to the view tree, so these fields no longer
   * keep views reachable; they cannot be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.orderUnderlineDetailsOrdercode = null;
    target.orderUnderlineDetailsStore = null;
    target.orderUnderlineDetailsTime = null;
    target.orderUnderlineDetailsCustomerservice = null;
    target.orderUnderlineDetailsGoodsList = null;
    target.orderUnderlineDetailsAllprice = null;
    target.orderUnderlineDetailsFullDiscount = null;
    target.orderUnderlineDetailsFullDiscountRl = null;
    target.orderUnderlineDetailsFullCutTip = null;
    target.orderUnderlineDetailsFullCut = null;
    target.orderUnderlineDetailsFullCutRl = null;
    target.orderUnderlineDetailsIntegral = null;
    target.orderUnderlineDetailsIntegralRl = null;
    target.orderDetailsPayPrice = null;
  }
}
