/*
 * Connects RegisterActivity's ten annotated view fields to the views in its layout, and sends
 * clicks from six of those views to its onClick method. ButterKnife.bind calls bind with a Finder
 * and the source to search. For each id, bind looks up the view and casts it into the matching
 * field; where a click method is declared, it also attaches a debounced listener. unbind clears
 * the same ten fields so the activity no longer holds view references.
 */
package wb.welfarebuy.com.wb.wbnet.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception when the id is absent, and the description
        // string is only used in that message. Every id here must therefore exist in the layout
        // that source holds.
        view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
        // castView gives the found view the field's declared type, here TextView, and reports the
        // same description if the view is of another class.
        target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
        // Each clickable view gets its own DebouncingOnClickListener, which drops repeated taps
        // that arrive before it re-enables and forwards the rest to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on, so the single onClick method can tell the
                // six sources apart by getId().
                target.onClick(p0);
            }
        });
        // Input fields that declare no click method are only looked up and assigned, with no
        // listener attached.
        view = finder.findRequiredView(source, R.id.user_register_phone, "field 'userRegisterPhone'");
        target.userRegisterPhone = finder.castView(view, R.id.user_register_phone, "field 'userRegisterPhone'");
        view = finder.findRequiredView(source, R.id.user_register_code, "field 'userRegisterCode'");
        target.userRegisterCode = finder.castView(view, R.id.user_register_code, "field 'userRegisterCode'");
        view = finder.findRequiredView(source, R.id.user_register_code_btn, "field 'userRegisterCodeBtn' and method 'onClick'");
        target.userRegisterCodeBtn = finder.castView(view, R.id.user_register_code_btn, "field 'userRegisterCodeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_register_userpwd, "field 'userRegisterUserpwd'");
        target.userRegisterUserpwd = finder.castView(view, R.id.user_register_userpwd, "field 'userRegisterUserpwd'");
        view = finder.findRequiredView(source, R.id.user_register_btn, "field 'userRegisterBtn' and method 'onClick'");
        target.userRegisterBtn = finder.castView(view, R.id.user_register_btn, "field 'userRegisterBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_register_agreement, "field 'userRegisterAgreement' and method 'onClick'");
        target.userRegisterAgreement = finder.castView(view, R.id.user_register_agreement, "field 'userRegisterAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_register_recommendcode, "field 'userRegisterRecommendcode'");
        target.userRegisterRecommendcode = finder.castView(view, R.id.user_register_recommendcode, "field 'userRegisterRecommendcode'");
        view = finder.findRequiredView(source, R.id.user_register_agreement_yes, "field 'userRegisterAgreementYes' and method 'onClick'");
        target.userRegisterAgreementYes = finder.castView(view, R.id.user_register_agreement_yes, "field 'userRegisterAgreementYes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_register_login, "field 'userRegisterLogin' and method 'onClick'");
        target.userRegisterLogin = finder.castView(view, R.id.user_register_login, "field 'userRegisterLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears exactly the ten fields that bind assigned; the listeners set in bind stay on the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.tvTitlebarBackIcon = null;
        target.userRegisterPhone = null;
        target.userRegisterCode = null;
        target.userRegisterCodeBtn = null;
        target.userRegisterUserpwd = null;
        target.userRegisterBtn = null;
        target.userRegisterAgreement = null;
        target.userRegisterRecommendcode = null;
        target.userRegisterAgreementYes = null;
        target.userRegisterLogin = null;
    }
}
