/*
 * Binds the expired-coupon ListView and the empty-state layout of CouponExpiredFragment to its
 * fields from the layout given as source; unbind sets both to null.
 */
package wb.welfarebuy.com.wb.wbnet.activity.coupon;

import android.view.View;

import butterknife.ButterKnife;

import wb.welfarebuy.com.wb.R;

public class CouponExpiredFragment$$ViewBinder<T extends CouponExpiredFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_expired_lv, "field 'couponExpiredLv'");
    target.couponExpiredLv = finder.castView(view, R.id.coupon_expired_lv, "field 'couponExpiredLv'");
    view = finder.findRequiredView(source, R.id.order_list_null, "field 'orderListNull'");
    target.orderListNull = finder.castView(view, R.id.order_list_null, "field 'orderListNull'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these after the view is destroyed stops the fragment keeping old views.
    target.couponExpiredLv = null;
    target.orderListNull = null;
  }
}
