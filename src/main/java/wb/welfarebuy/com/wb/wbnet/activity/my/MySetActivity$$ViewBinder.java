/*
 * Connects MySetActivity's view fields and its single onClick handler to the views of its layout.
 * bind looks up each id in source through the finder, stores the cast view in the matching field
 * of target, and gives that view a debouncing listener that forwards to target.onClick(view). One
 * switch on the view id in the activity can therefore handle every row. unbind clears only the
 * fields. bind must run before any field is read, which MySetActivity ensures by calling
 * ButterKnife.bind after setContentView.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class MySetActivity$$ViewBinder<T extends MySetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each block repeats the same steps. findRequiredView fails with the quoted description if the
   * id is absent from the inflated layout, and castView fails with it if the view is not of the
   * field's declared type. The local view is reused, so each listener goes on the view just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // The anonymous listener captures the final target, so clicks reach the activity that was
    // bound. The View passed through lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_set_AccountSecurity, "field 'mySetAccountSecurity' and method 'onClick'");
    target.mySetAccountSecurity = finder.castView(view, R.id.my_set_AccountSecurity, "field 'mySetAccountSecurity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_set_PerfectInformation, "field 'mySetPerfectInformation' and method 'onClick'");
    target.mySetPerfectInformation = finder.castView(view, R.id.my_set_PerfectInformation, "field 'mySetPerfectInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_set_ModifyPassword, "field 'mySetModifyPassword' and method 'onClick'");
    target.mySetModifyPassword = finder.castView(view, R.id.my_set_ModifyPassword, "field 'mySetModifyPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_set_TermsOfService, "field 'mySetTermsOfService' and method 'onClick'");
    target.mySetTermsOfService = finder.castView(view, R.id.my_set_TermsOfService, "field 'mySetTermsOfService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_set_ClearCache, "field 'mySetClearCache' and method 'onClick'");
    target.mySetClearCache = finder.castView(view, R.id.my_set_ClearCache, "field 'mySetClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_set_CopyrightInformation, "field 'mySetCopyrightInformation' and method 'onClick'");
    target.mySetCopyrightInformation = finder.castView(view, R.id.my_set_CopyrightInformation, "field 'mySetCopyrightInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_set_ExitLogin, "field 'mySetExitLogin' and method 'onClick'");
    target.mySetExitLogin = finder.castView(view, R.id.my_set_ExitLogin, "field 'mySetExitLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_set_NameAuthentication, "field 'mySetNameAuthentication' and method 'onClick'");
    target.mySetNameAuthentication = finder.castView(view, R.id.my_set_NameAuthentication, "field 'mySetNameAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_set_PayModifyPassword, "field 'mySetPayModifyPassword' and method 'onClick'");
    target.mySetPayModifyPassword = finder.castView(view, R.id.my_set_PayModifyPassword, "field 'mySetPayModifyPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_set_about_my, "field 'mySetAboutMy' and method 'onClick'");
    target.mySetAboutMy = finder.castView(view, R.id.my_set_about_my, "field 'mySetAboutMy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This id is wired only for clicks: no field receives it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_titlebar_title_bill, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Sets each bound field back to null so the activity drops its view references. The listeners
   * attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.mySetAccountSecurity = null;
    target.mySetPerfectInformation = null;
    target.mySetModifyPassword = null;
    target.mySetTermsOfService = null;
    target.mySetClearCache = null;
    target.mySetCopyrightInformation = null;
    target.mySetExitLogin = null;
    target.mySetNameAuthentication = null;
    target.mySetPayModifyPassword = null;
    target.mySetAboutMy = null;
  }
}
