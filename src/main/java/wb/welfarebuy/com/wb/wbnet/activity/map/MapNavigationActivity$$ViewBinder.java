/*
 * Binds the map screen's WebView and title-bar back icon into the activity's fields and sends
 * debounced clicks on the icon to the activity's onClick; unbind nulls both fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.map;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class MapNavigationActivity$$ViewBinder<T extends MapNavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the given description.
    view = finder.findRequiredView(source, R.id.map_navigation_webview, "field 'mapNavigationWebview'");
    target.mapNavigationWebview = finder.castView(view, R.id.map_navigation_webview, "field 'mapNavigationWebview'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mapNavigationWebview = null;
    target.tvTitlebarBackIcon = null;
  }
}
