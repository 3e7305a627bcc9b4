/*
 * Binds the agreement screen's back icon and web view from a view hierarchy into an
 * AgreementActivity, and routes back-icon clicks to the target's onClick through a debouncing
 * listener. bind must run before either field is used. unbind nulls both fields so the target
 * stops holding the views.
 */
package wb.welfarebuy.com.wb.wbnet.activity.agreement;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error built from this description string if the id is
        // absent from the source hierarchy.
        view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
        target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.agreement_webview, "field 'agreementWebview'");
        target.agreementWebview = finder.castView(view, R.id.agreement_webview, "field 'agreementWebview'");
    }

    @Override public void unbind(T target) {
        target.tvTitlebarBackIcon = null;
        target.agreementWebview = null;
    }
}
