/*
 * Binds the user guide screen's views into the target activity by ID and wires click handling for
 * three of them. The back icon and the two tab titles each get a debouncing listener that forwards
 * the tapped view to target.onClick(View). The remaining four views are assigned to their fields
 * with no listener. bind must run after the content view is set: findRequiredView fails on any ID
 * missing from the layout. unbind nulls the same seven fields so the activity keeps no view
 * references after teardown.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import butterknife.ButterKnife;

public class UserGuideActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.my.UserGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    // The description string names the field and the method only so that the error for an absent
    // ID can say what needed it.
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, wb.welfarebuy.com.wb.R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          // The clicked view is passed on so that the target's switch on view ID can tell the back
          // icon and the two titles apart. The debouncing base class drops a second click that
          // arrives straight after the first.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.fragment_my_userguide_title1, "field 'fragmentMyUserguideTitle1' and method 'onClick'");
    target.fragmentMyUserguideTitle1 = finder.castView(view, wb.welfarebuy.com.wb.R.id.fragment_my_userguide_title1, "field 'fragmentMyUserguideTitle1'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.fragment_my_userguide_title2, "field 'fragmentMyUserguideTitle2' and method 'onClick'");
    target.fragmentMyUserguideTitle2 = finder.castView(view, wb.welfarebuy.com.wb.R.id.fragment_my_userguide_title2, "field 'fragmentMyUserguideTitle2'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The underline is required even though it never takes clicks, so a layout without it fails
    // here rather than later in the animation code.
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.fragment_my_userguide_title_view_hotunderline, "field 'fragmentMyUserguideTitleViewHotunderline'");
    // The field is declared as a plain View, so the found view is stored directly with no cast.
    target.fragmentMyUserguideTitleViewHotunderline = view;
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.fragment_my_userguide_title_ly_view, "field 'fragmentMyUserguideTitleLyView'");
    // castView casts to the field's declared type, here a LinearLayout. If the layout puts another
    // widget type under this ID, the cast fails here.
    target.fragmentMyUserguideTitleLyView = finder.castView(view, wb.welfarebuy.com.wb.R.id.fragment_my_userguide_title_ly_view, "field 'fragmentMyUserguideTitleLyView'");
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.fragment_my_userguide_webview, "field 'fragmentMyUserguideWebview'");
    target.fragmentMyUserguideWebview = finder.castView(view, wb.welfarebuy.com.wb.R.id.fragment_my_userguide_webview, "field 'fragmentMyUserguideWebview'");
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.fragment_my_userguide_listview, "field 'fragmentMyUserguideListview'");
    target.fragmentMyUserguideListview = finder.castView(view, wb.welfarebuy.com.wb.R.id.fragment_my_userguide_listview, "field 'fragmentMyUserguideListview'");
  }

  /**
   * Clears exactly the fields set in bind; the listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.fragmentMyUserguideTitle1 = null;
    target.fragmentMyUserguideTitle2 = null;
    target.fragmentMyUserguideTitleViewHotunderline = null;
    target.fragmentMyUserguideTitleLyView = null;
    target.fragmentMyUserguideWebview = null;
    target.fragmentMyUserguideListview = null;
  }
}
