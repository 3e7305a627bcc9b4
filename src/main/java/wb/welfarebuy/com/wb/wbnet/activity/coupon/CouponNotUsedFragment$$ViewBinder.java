/*
 * ButterKnife view binder for CouponNotUsedFragment. bind looks up the coupon ListView and the
 * empty-state InTypeLayout in the inflated view and stores them in the fragment's fields, and
 * unbind sets both fields back to null.
 */
package wb.welfarebuy.com.wb.wbnet.activity.coupon;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;

public class CouponNotUsedFragment$$ViewBinder<T extends CouponNotUsedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the quoted field name appears in that
    // error, so both ids must exist in fragment_coupon_not_used.
    view = finder.findRequiredView(source, R.id.coupon_not_used_lv, "field 'couponNotUsedLv'");
    target.couponNotUsedLv = finder.castView(view, R.id.coupon_not_used_lv, "field 'couponNotUsedLv'");
    view = finder.findRequiredView(source, R.id.order_list_null, "field 'orderListNull'");
    target.orderListNull = finder.castView(view, R.id.order_list_null, "field 'orderListNull'");
  }

  @Override public void unbind(T target) {
    target.couponNotUsedLv = null;
    target.orderListNull = null;
  }
}
