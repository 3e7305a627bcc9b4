package wb.welfarebuy.com.wb.wbnet.activity.coupon;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;

/**
 * Binds the list and the empty-state view from fragment_coupon_already_used. A missing id fails
 * and names the field. unbind clears both so the destroyed view is not retained.
 */
public class CouponAlreadyUsedFragment$$ViewBinder<T extends CouponAlreadyUsedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_already_lv, "field 'couponAlreadyLv'");
    target.couponAlreadyLv = finder.castView(view, R.id.coupon_already_lv, "field 'couponAlreadyLv'");
    view = finder.findRequiredView(source, R.id.order_list_null, "field 'orderListNull'");
    target.orderListNull = finder.castView(view, R.id.order_list_null, "field 'orderListNull'");
  }

  @Override public void unbind(T target) {
    target.couponAlreadyLv = null;
    target.orderListNull = null;
  }
}
