package wb.welfarebuy.com.wb.wbnet.activity.coupon;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;

/**
 * Binds the list and the empty view from fragment_coupon_can_not_used. A missing id fails and
 * names the field. unbind clears both after onDestroyView.
 */
public class CouponCanNotUsedFragment$$ViewBinder<T extends CouponCanNotUsedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_can_not_use_lv, "field 'couponCanNotUseLv'");
    target.couponCanNotUseLv = finder.castView(view, R.id.coupon_can_not_use_lv, "field 'couponCanNotUseLv'");
    view = finder.findRequiredView(source, R.id.order_list_null, "field 'orderListNull'");
    target.orderListNull = finder.castView(view, R.id.order_list_null, "field 'orderListNull'");
  }

  @Override public void unbind(T target) {
    target.couponCanNotUseLv = null;
    target.orderListNull = null;
  }
}
