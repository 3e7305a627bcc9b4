/*
 * Attaches SetPayPasswordActivity's bound fields to the views of its layout. Taps on the back icon
 * and the submit view go through a debounced listener to the activity's single onClick, and unbind
 * nulls each field again.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class SetPayPasswordActivity$$ViewBinder<T extends SetPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field and method names appear in the error raised when this id is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
        target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The password entry and the title get no click listener, because the activity drives them
        // through its own text-finish callback.
        view = finder.findRequiredView(source, R.id.set_paypwd_ed, "field 'setPaypwdEd'");
        target.setPaypwdEd = finder.castView(view, R.id.set_paypwd_ed, "field 'setPaypwdEd'");
        view = finder.findRequiredView(source, R.id.set_paypwd_btn, "field 'setPaypwdBtn' and method 'onClick'");
        target.setPaypwdBtn = finder.castView(view, R.id.set_paypwd_btn, "field 'setPaypwdBtn'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.set_paypwd_title, "field 'setPaypwdTitle'");
        target.setPaypwdTitle = finder.castView(view, R.id.set_paypwd_title, "field 'setPaypwdTitle'");
    }

    @Override public void unbind(T target) {
        target.tvTitlebarBackIcon = null;
        target.setPaypwdEd = null;
        target.setPaypwdBtn = null;
        target.setPaypwdTitle = null;
    }
}
