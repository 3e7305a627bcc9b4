/*
 * Binds AboutMyActivity's back icon and version label from the layout. A debouncing listener
 * routes back-icon taps to onClick, and unbind nulls both fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class AboutMyActivity$$ViewBinder<T extends AboutMyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description in its message when the id is not in the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.my_about_verson, "field 'myAboutVerson'");
    target.myAboutVerson = finder.castView(view, R.id.my_about_verson, "field 'myAboutVerson'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields lets the views be released once the target is unbound.
    target.tvTitlebarBackIcon = null;
    target.myAboutVerson = null;
  }
}
