/*
 * Binds the three views CouponCanUseFragment reads from the layout given as source into its
 * fields, and routes clicks on coupon_not_used to the fragment's onViewClicked; unbind clears the
 * same fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class CouponCanUseFragment$$ViewBinder<T extends CouponCanUseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_can_use_lv, "field 'couponCanUseLv'");
    target.couponCanUseLv = finder.castView(view, R.id.coupon_can_use_lv, "field 'couponCanUseLv'");
    view = finder.findRequiredView(source, R.id.order_list_null, "field 'orderListNull'");
    target.orderListNull = finder.castView(view, R.id.order_list_null, "field 'orderListNull'");
    // The same view gets both the field and the click listener, so a tap on it always ends in
    // target.onViewClicked; DebouncingOnClickListener drops repeat clicks arriving together.
    view = finder.findRequiredView(source, R.id.coupon_not_used, "field 'couponNotUsed' and method 'onViewClicked'");
    target.couponNotUsed = finder.castView(view, R.id.coupon_not_used, "field 'couponNotUsed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after the view is destroyed stops the fragment keeping references to old
    // views.
    target.couponCanUseLv = null;
    target.orderListNull = null;
    target.couponNotUsed = null;
  }
}
