/*
 * Connects ModifyPasswordActivity to the views in its layout through ButterKnife. bind looks up
 * six views by id and stores them in the activity's fields. It gives the back icon, the send-code
 * button and the submit button debouncing listeners, and each of these forwards to the activity's
 * single onClick. unbind clears the same six fields, so the activity must call bind before using
 * any of them.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.button.ICQStatedButton;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;

/**
 * T is the activity or a subclass, so the activity's package-private view fields and its onClick
 * can be assigned and called directly.
 */
public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so a
    // missing view shows up at bind time instead of as a later null dereference.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // All three clickable views share the same shape: a DebouncingOnClickListener that hands the
    // clicked view to target.onClick, where the view id selects the branch.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_set_ModifyPassword_sendcode, "field 'mySetModifyPasswordSendcode' and method 'onClick'");
    target.mySetModifyPasswordSendcode = finder.castView(view, R.id.my_set_ModifyPassword_sendcode, "field 'mySetModifyPasswordSendcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The three input fields are bound without listeners, and the activity reads their text only
    // on demand.
    view = finder.findRequiredView(source, R.id.my_set_ModifyPassword_phone, "field 'mySetModifyPasswordPhone'");
    target.mySetModifyPasswordPhone = finder.castView(view, R.id.my_set_ModifyPassword_phone, "field 'mySetModifyPasswordPhone'");
    view = finder.findRequiredView(source, R.id.my_set_ModifyPassword_code, "field 'mySetModifyPasswordCode'");
    target.mySetModifyPasswordCode = finder.castView(view, R.id.my_set_ModifyPassword_code, "field 'mySetModifyPasswordCode'");
    view = finder.findRequiredView(source, R.id.my_set_ModifyPassword_newPassword, "field 'mySetModifyPasswordNewPassword'");
    target.mySetModifyPasswordNewPassword = finder.castView(view, R.id.my_set_ModifyPassword_newPassword, "field 'mySetModifyPasswordNewPassword'");
    view = finder.findRequiredView(source, R.id.my_set_ModifyPassword_btn, "field 'mySetModifyPasswordBtn' and method 'onClick'");
    target.mySetModifyPasswordBtn = finder.castView(view, R.id.my_set_ModifyPassword_btn, "field 'mySetModifyPasswordBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling each field releases the view references. This mirrors the six assignments in bind,
    // so a field added there needs a matching line here.
    target.tvTitlebarBackIcon = null;
    target.mySetModifyPasswordSendcode = null;
    target.mySetModifyPasswordPhone = null;
    target.mySetModifyPasswordCode = null;
    target.mySetModifyPasswordNewPassword = null;
    target.mySetModifyPasswordBtn = null;
  }
}
