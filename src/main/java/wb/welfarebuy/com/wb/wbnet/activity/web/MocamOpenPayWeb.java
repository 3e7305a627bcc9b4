/*
 * Shows the wallet's web cashier in a WebView with JavaScript and DOM storage turned on. Every
 * link opens in that same WebView. The title bar back icon closes the screen at once, without
 * stepping back through the pages that were opened.
 */
package wb.welfarebuy.com.wb.wbnet.activity.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;

/**
 * 和包网页支付
 * ScanCodeConfirmPayActivity opens it with the cashier page in "url" when the wallet app is
 * missing. Coming back, that screen re-queries the order in onResume.
 */
public class MocamOpenPayWeb extends WBBaseActivity {

    private WebView webView;
    View view = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_mocam_open_pay_web, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "和包支付", "", false, 0, null);
        view.findViewById(R.id.tv_titlebar_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) view.findViewById(R.id.mocam_open_pay_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        // With a null or empty "url" extra the page stays blank.
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
