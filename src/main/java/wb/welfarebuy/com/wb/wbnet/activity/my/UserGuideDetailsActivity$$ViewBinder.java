/*
 * Binds the back icon and the details WebView into the target activity. A tap on the icon,
 * debounced, calls the target's no-argument onClick. unbind clears both fields again.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import butterknife.ButterKnife;

public class UserGuideDetailsActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.my.UserGuideDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, wb.welfarebuy.com.wb.R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          // The target's onClick takes no view, since only this one view is wired to it.
          target.onClick();
        }
      });
    // A required view with no listener; a layout without this ID fails at bind time.
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.userguide_details_webview, "field 'userguideDetailsWebview'");
    target.userguideDetailsWebview = finder.castView(view, wb.welfarebuy.com.wb.R.id.userguide_details_webview, "field 'userguideDetailsWebview'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.userguideDetailsWebview = null;
  }
}
