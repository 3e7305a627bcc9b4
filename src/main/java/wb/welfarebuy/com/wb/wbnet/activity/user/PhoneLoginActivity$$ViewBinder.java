/*
 * Binds PhoneLoginActivity's five view fields to the views found by resource id in the given
 * source, and routes clicks from three of them to the target's single onClick. bind must run
 * before the activity touches any of these fields, and unbind sets all five back to null. Every
 * listener is a ButterKnife DebouncingOnClickListener, which filters out rapid repeat clicks.
 */
package wb.welfarebuy.com.wb.wbnet.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;

public class PhoneLoginActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.user.PhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for each lookup. findRequiredView fails when an id is not in the
    // layout, and the quoted text names the field and method in that error.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = (TextView) finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // The back icon, the code button and the login button all share one handler, which chooses its
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields are only looked up and cast, and get no listener here.
    view = (View) finder.findRequiredView(source, R.id.phone_login_input_phone, "field 'phoneLoginInputPhone'");
    target.phoneLoginInputPhone = (InputTypeEditText) finder.castView(view, R.id.phone_login_input_phone, "field 'phoneLoginInputPhone'");
    view = (View) finder.findRequiredView(source, R.id.phone_login_input_incode, "field 'phoneLoginInputIncode'");
    target.phoneLoginInputIncode = (InputTypeEditText) finder.castView(view, R.id.phone_login_input_incode, "field 'phoneLoginInputIncode'");
    view = (View) finder.findRequiredView(source, R.id.phone_login_input_codebtn, "field 'phoneLoginInputCodebtn' and method 'onClick'");
    target.phoneLoginInputCodebtn = (Button) finder.castView(view, R.id.phone_login_input_codebtn, "field 'phoneLoginInputCodebtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.phone_login_input_btn, "field 'phoneLoginInputBtn' and method 'onClick'");
    target.phoneLoginInputBtn = (TextView) finder.castView(view, R.id.phone_login_input_btn, "field 'phoneLoginInputBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared, and the click listeners stay set on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.phoneLoginInputPhone = null;
    target.phoneLoginInputIncode = null;
    target.phoneLoginInputCodebtn = null;
    target.phoneLoginInputBtn = null;
  }
}
