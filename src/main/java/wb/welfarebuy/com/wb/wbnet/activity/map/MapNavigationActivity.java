/*
 * Shows a web page inside the app, taking its URL and title from the intent extras. onCreate binds
 * the views and sets the title bar, then inView configures the WebView, creates the progress
 * dialog and the handler, and queues the load. The handler drives the dialog: message 0 shows it
 * and message 1 hides it. loadurl posts the show-and-load step to the handler, and the chrome
 * client sends 1 and reveals the WebView once progress reaches 100.
 */
package wb.welfarebuy.com.wb.wbnet.activity.map;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;

/**
 * desc : 地图导航
 */
public class MapNavigationActivity extends WBBaseActivity {

    //webview加载相关
    @Bind(R.id.map_navigation_webview)
    WebView mapNavigationWebview;
    private ProgressDialog pd;
    String murl; // 导航传过来的url
    String mtitle; // 导航传过来的title
    private Handler handler;
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;

    View layoutView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutView = LayoutInflater.from(this).inflate(R.layout.map_navigation_ly, null);
        setContentView(layoutView);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // An absent key gives an empty string, so the URL and title are never null once the bundle
        // is present.
        murl = bundle.getString("url", "");
        mtitle = bundle.getString("title", "");

        setTitle.updateTitlebar(MapNavigationActivity.this, layoutView, true, mtitle, "", false, 0, null);

        inView();
    }

    /*载入界面*/
    private void inView() {
        /*webview设置*/
        this.mapNavigationWebview.getSettings().setJavaScriptEnabled(true);
        /* 启用DOM存储 */
        mapNavigationWebview.getSettings().setDomStorageEnabled(true);
        this.mapNavigationWebview.requestFocus(View.FOCUS_DOWN);

        //设置移动客户端
        this.mapNavigationWebview.getSettings().setUserAgentString(null);

        // Keeps link navigation inside this WebView instead of handing it to another app.
        this.mapNavigationWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });

        this.mapNavigationWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 means the page finished loading; handler is already set here
                // because loadurl is only called after the handler is created.
                if (newProgress == 100) {
                    // 网页加载完成
                    handler.sendEmptyMessage(1);
                    mapNavigationWebview.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
            @Override
            public void onReceivedTitle(WebView view, String titlea) {
                super.onReceivedTitle(view, titlea);


            }
        });


        // Stays hidden until the first load reaches 100 percent, so only the spinner shows while
        // loading.
        mapNavigationWebview.setVisibility(View.GONE);
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage("数据载入中，请稍候！");

        // Must exist before loadurl runs, since both loadurl and the progress callback send
        // messages to this handler.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (!Thread.currentThread().isInterrupted()) {
                    switch (msg.what) {
                        case 0:
                            pd.show();
                            break;
                        case 1:
                            pd.hide();
                            break;
                        default:
                            break;
                    }
                }
            }
        };

        loadurl(mapNavigationWebview, murl);

    }

    /*加载网页，嵌入到应用*/
    public void loadurl(final WebView view, final String url) {
        // Posting defers the load until after onCreate returns; the runnable shows the dialog
        // first and then starts the load.
        handler.post(new Runnable() {

            @Override
            public void run() {
                handler.sendEmptyMessage(0);
                view.loadUrl(url);

            }
        });
    }

    @OnClick(R.id.tv_titlebar_back_icon)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dropping pending messages and posts stops a queued show or load from running after
        // destroy, and dismiss releases the dialog window.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroy();
    }
}
