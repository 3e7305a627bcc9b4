/*
 * ButterKnife view binder for MyCouponActivity. bind stores the activity layout's views in the
 * activity's fields: the title-bar back button, the three status tabs, the fragment container and
 * the two link texts for the coupon center and integral exchange. unbind clears all of these
 * fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import wb.welfarebuy.com.wb.R;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws if its id is absent, so all seven ids must be
   * in activity_my_coupon. The quoted string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    view = finder.findRequiredView(source, R.id.tv_not_used, "field 'tvNotUsed'");
    target.tvNotUsed = finder.castView(view, R.id.tv_not_used, "field 'tvNotUsed'");
    view = finder.findRequiredView(source, R.id.tv_Already_used, "field 'tvAlreadyUsed'");
    target.tvAlreadyUsed = finder.castView(view, R.id.tv_Already_used, "field 'tvAlreadyUsed'");
    view = finder.findRequiredView(source, R.id.tv_Expired, "field 'tvExpired'");
    target.tvExpired = finder.castView(view, R.id.tv_Expired, "field 'tvExpired'");
    view = finder.findRequiredView(source, R.id.coupon_fragment, "field 'couponFragment'");
    target.couponFragment = finder.castView(view, R.id.coupon_fragment, "field 'couponFragment'");
    view = finder.findRequiredView(source, R.id.coupon_center, "field 'couponCenter'");
    target.couponCenter = finder.castView(view, R.id.coupon_center, "field 'couponCenter'");
    view = finder.findRequiredView(source, R.id.coupon_exchange_integral, "field 'couponExchangeIntegral'");
    target.couponExchangeIntegral = finder.castView(view, R.id.coupon_exchange_integral, "field 'couponExchangeIntegral'");
  }

  /**
   * Sets all seven bound fields back to null, so any later use of them sees null.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.tvNotUsed = null;
    target.tvAlreadyUsed = null;
    target.tvExpired = null;
    target.couponFragment = null;
    target.couponCenter = null;
    target.couponExchangeIntegral = null;
  }
}
