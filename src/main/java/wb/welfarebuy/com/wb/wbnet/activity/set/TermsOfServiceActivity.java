/*
 * Shows the service terms by loading an HTML page bundled in the app's assets into a web view, and
 * the title bar's back icon closes the screen.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;

/**
 * 服务条款
 */
public class TermsOfServiceActivity extends WBBaseActivity {


    @Bind(R.id.currency_webview)
    WebView currencyWebview;
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;

    View view = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_currency_webview, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "服务条款", "", false, 0, null);
        // Binding must come before inView, since loadUrl uses the bound web view.
        ButterKnife.bind(this);
        inView();
    }

    private void inView() {
        // The android_asset path reads from the app's assets folder, so serviceAgreement.html must
        // be packaged there.
        currencyWebview.loadUrl("file:///android_asset/serviceAgreement.html");
    }


    @OnClick(R.id.tv_titlebar_back_icon)
    public void onClick() {
        finish();
    }


}
