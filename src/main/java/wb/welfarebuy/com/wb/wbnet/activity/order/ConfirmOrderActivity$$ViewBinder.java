/*
 * Connects ConfirmOrderActivity's view fields to the views in its layout and routes the clicks of
 * four of those views to the activity's onClick. bind looks each id up through the ButterKnife
 * Finder, casts the view to the field's type and stores it on the target. unbind later clears the
 * same fields. The target's layout must already be set when bind runs, because every lookup is
 * required and a missing id stops binding with an error that names the field.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.loadmore.RecyclerViewWithFooter;

import wb.welfarebuy.com.wb.R;

/**
 * Typed as T extends ConfirmOrderActivity so that any subclass instance can be passed as the
 * target. Only fields and the onClick method declared in ConfirmOrderActivity are touched.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in. The single local view is reassigned for each
   * lookup, so each click listener is attached right after its own lookup and before the variable
   * moves on.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string becomes part of the error text if the id is missing. It names both
    // the field and onClick because this view also carries a click handler.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    // castView checks that the found view fits the field's type, a TextView here, and fails with
    // the field name in the message otherwise.
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // debounced. The activity's onClick adds its own AntiShake check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every click listener here forwards to the same target.onClick, which tells the views
        // apart by their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_confirmorder_addaddress, "field 'orderConfirmorderAddaddress' and method 'onClick'");
    target.orderConfirmorderAddaddress = finder.castView(view, R.id.order_confirmorder_addaddress, "field 'orderConfirmorderAddaddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_confirmorder_chageaddress, "field 'orderConfirmorderChageaddress' and method 'onClick'");
    target.orderConfirmorderChageaddress = finder.castView(view, R.id.order_confirmorder_chageaddress, "field 'orderConfirmorderChageaddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are only looked up and stored, except the coupon row further down, which
    // is wired to onClick.
    view = finder.findRequiredView(source, R.id.order_confirmorder_recycler, "field 'orderConfirmorderRecycler'");
    target.orderConfirmorderRecycler = finder.castView(view, R.id.order_confirmorder_recycler, "field 'orderConfirmorderRecycler'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_settlement, "field 'orderConfirmorderSettlement'");
    target.orderConfirmorderSettlement = finder.castView(view, R.id.order_confirmorder_settlement, "field 'orderConfirmorderSettlement'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_address_name, "field 'orderConfirmorderAddressName'");
    target.orderConfirmorderAddressName = finder.castView(view, R.id.order_confirmorder_address_name, "field 'orderConfirmorderAddressName'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_address_phone, "field 'orderConfirmorderAddressPhone'");
    target.orderConfirmorderAddressPhone = finder.castView(view, R.id.order_confirmorder_address_phone, "field 'orderConfirmorderAddressPhone'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_address_label, "field 'orderConfirmorderAddressLabel'");
    target.orderConfirmorderAddressLabel = finder.castView(view, R.id.order_confirmorder_address_label, "field 'orderConfirmorderAddressLabel'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_address_address, "field 'orderConfirmorderAddressAddress'");
    target.orderConfirmorderAddressAddress = finder.castView(view, R.id.order_confirmorder_address_address, "field 'orderConfirmorderAddressAddress'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_distribution, "field 'orderConfirmorderDistribution'");
    target.orderConfirmorderDistribution = finder.castView(view, R.id.order_confirmorder_distribution, "field 'orderConfirmorderDistribution'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_price, "field 'orderConfirmorderPrice'");
    target.orderConfirmorderPrice = finder.castView(view, R.id.order_confirmorder_price, "field 'orderConfirmorderPrice'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_time, "field 'orderConfirmorderTime'");
    target.orderConfirmorderTime = finder.castView(view, R.id.order_confirmorder_time, "field 'orderConfirmorderTime'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_coupon, "field 'orderConfirmorderCoupon'");
    target.orderConfirmorderCoupon = finder.castView(view, R.id.order_confirmorder_coupon, "field 'orderConfirmorderCoupon'");
    // The coupon row is the fourth and last view wired to onClick. These four ids are the same
    // ones listed in the activity's @OnClick annotation.
    view = finder.findRequiredView(source, R.id.order_confirmorder_coupon_layout, "field 'orderConfirmorderCouponLayout' and method 'onClick'");
    target.orderConfirmorderCouponLayout = finder.castView(view, R.id.order_confirmorder_coupon_layout, "field 'orderConfirmorderCouponLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_confirmorder_integral_tx, "field 'orderConfirmorderIntegralTx'");
    target.orderConfirmorderIntegralTx = finder.castView(view, R.id.order_confirmorder_integral_tx, "field 'orderConfirmorderIntegralTx'");
    // The layout view for this id must be a Switch, since castView targets the Switch field.
    view = finder.findRequiredView(source, R.id.order_confirmorder_integral_switch, "field 'orderConfirmorderIntegralSwitch'");
    target.orderConfirmorderIntegralSwitch = finder.castView(view, R.id.order_confirmorder_integral_switch, "field 'orderConfirmorderIntegralSwitch'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_integral, "field 'orderConfirmorderIntegral'");
    target.orderConfirmorderIntegral = finder.castView(view, R.id.order_confirmorder_integral, "field 'orderConfirmorderIntegral'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_discount, "field 'orderConfirmorderDiscount'");
    target.orderConfirmorderDiscount = finder.castView(view, R.id.order_confirmorder_discount, "field 'orderConfirmorderDiscount'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_discount_layout, "field 'orderConfirmorderDiscountLayout'");
    target.orderConfirmorderDiscountLayout = finder.castView(view, R.id.order_confirmorder_discount_layout, "field 'orderConfirmorderDiscountLayout'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_address_flag, "field 'orderConfirmorderAddressFlag'");
    target.orderConfirmorderAddressFlag = finder.castView(view, R.id.order_confirmorder_address_flag, "field 'orderConfirmorderAddressFlag'");
    view = finder.findRequiredView(source, R.id.order_confirmorder_allprice, "field 'orderConfirmorderAllprice'");
    target.orderConfirmorderAllprice = finder.castView(view, R.id.order_confirmorder_allprice, "field 'orderConfirmorderAllprice'");
  }

  /**
   * unbind only nulls the fields; the listeners set in bind stay on their views. Any target code
   * that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.orderConfirmorderAddaddress = null;
    target.orderConfirmorderChageaddress = null;
    target.orderConfirmorderRecycler = null;
    target.orderConfirmorderSettlement = null;
    target.orderConfirmorderAddressName = null;
    target.orderConfirmorderAddressPhone = null;
    target.orderConfirmorderAddressLabel = null;
    target.orderConfirmorderAddressAddress = null;
    target.orderConfirmorderDistribution = null;
    target.orderConfirmorderPrice = null;
    target.orderConfirmorderTime = null;
    target.orderConfirmorderCoupon = null;
    target.orderConfirmorderCouponLayout = null;
    target.orderConfirmorderIntegralTx = null;
    target.orderConfirmorderIntegralSwitch = null;
    target.orderConfirmorderIntegral = null;
    target.orderConfirmorderDiscount = null;
    target.orderConfirmorderDiscountLayout = null;
    target.orderConfirmorderAddressFlag = null;
    target.orderConfirmorderAllprice = null;
  }
}
