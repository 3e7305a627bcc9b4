/*
 * Connects ResetPayPasswordActivity's annotated fields and its onClick handler to the views of the
 * inflated layout. bind looks up each id in source, casts the view to the field's type and stores
 * it on target. The back icon, the send-code button and the submit view also get a debounced
 * listener that forwards to the single onClick, which then switches on the view id. unbind clears
 * every bound field so the activity no longer holds the views.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class ResetPayPasswordActivity$$ViewBinder<T extends ResetPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the quoted field and method when the id is
        // missing from the layout, so a view id renamed in the XML must also be renamed here.
        view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
        target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.reset_phone, "field 'resetPhone'");
        target.resetPhone = finder.castView(view, R.id.reset_phone, "field 'resetPhone'");
        view = finder.findRequiredView(source, R.id.reset_phone_btn, "field 'resetPhoneBtn' and method 'onClick'");
        target.resetPhoneBtn = finder.castView(view, R.id.reset_phone_btn, "field 'resetPhoneBtn'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.reset_phone_code, "field 'resetPhoneCode'");
        target.resetPhoneCode = finder.castView(view, R.id.reset_phone_code, "field 'resetPhoneCode'");
        view = finder.findRequiredView(source, R.id.reset_phone_pwd, "field 'resetPhonePwd'");
        target.resetPhonePwd = finder.castView(view, R.id.reset_phone_pwd, "field 'resetPhonePwd'");
        view = finder.findRequiredView(source, R.id.reset_pwd_btn, "field 'resetPwdBtn' and method 'onClick'");
        target.resetPwdBtn = finder.castView(view, R.id.reset_pwd_btn, "field 'resetPwdBtn'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.tvTitlebarBackIcon = null;
        target.resetPhone = null;
        target.resetPhoneBtn = null;
        target.resetPhoneCode = null;
        target.resetPhonePwd = null;
        target.resetPwdBtn = null;
    }
}
