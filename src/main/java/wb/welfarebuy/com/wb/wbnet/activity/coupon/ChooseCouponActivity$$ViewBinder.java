/*
 * Generated ButterKnife binder that looks up four views by id in the inflated source and casts
 * each into the matching ChooseCouponActivity field. The back icon and the two tab labels are
 * bound as TextViews, and the fragment container as a FrameLayout. unbind clears the same four
 * fields back to null.
 */
package wb.welfarebuy.com.wb.wbnet.activity.coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import wb.welfarebuy.com.wb.R;

public class ChooseCouponActivity$$ViewBinder<T extends ChooseCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is not in the layout,
    // so all four ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    view = finder.findRequiredView(source, R.id.tv_can_used, "field 'tvCanUsed'");
    target.tvCanUsed = finder.castView(view, R.id.tv_can_used, "field 'tvCanUsed'");
    view = finder.findRequiredView(source, R.id.tv_can_not_used, "field 'tvCanNotUsed'");
    target.tvCanNotUsed = finder.castView(view, R.id.tv_can_not_used, "field 'tvCanNotUsed'");
    view = finder.findRequiredView(source, R.id.coupon_fragment, "field 'couponFragment'");
    target.couponFragment = finder.castView(view, R.id.coupon_fragment, "field 'couponFragment'");
  }

  /**
   * Drops the activity's view references once unbinding happens; the fields are null until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.tvCanUsed = null;
    target.tvCanNotUsed = null;
    target.couponFragment = null;
  }
}
