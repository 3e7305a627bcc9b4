/*
 * Binds TermsOfServiceActivity's web view and back icon from its layout and forwards debounced
 * taps on the back icon to the activity's no-argument onClick. unbind clears both fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class TermsOfServiceActivity$$ViewBinder<T extends TermsOfServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
        target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // No view is passed here, because the activity's handler is declared without a
                // parameter and serves a single id.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.currency_webview, "field 'currencyWebview'");
        target.currencyWebview = finder.castView(view, R.id.currency_webview, "field 'currencyWebview'");
    }

    @Override public void unbind(T target) {
        target.tvTitlebarBackIcon = null;
        target.currencyWebview = null;
    }
}
