/*
 * Parses the banner JSON into ShopHome, falling back to an empty ShopHome when the extra is
 * missing or unreadable, so the getters used later always have an object. inView loads targetUrl.
 * The title bar's "分享" text calls share, which builds a Umeng ShareAction plus a screenshot of the
 * window and passes both to showShare. The back icon steps back through the page history before
 * closing the screen.
 */
package wb.welfarebuy.com.wb.wbnet.activity.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.shop.ShopHome;

/**
 * 广告网页
 * Opened from a home or shop banner with the whole banner as JSON in "webShareInfo". It loads the
 * banner's targetUrl and shares adTitle / adSubTitle / adSharedAddressUrl.
 */
public class WebActivity extends WBBaseActivity implements View.OnClickListener {

    private WebView webView;
    private ShopHome shareInfo;
    View view = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_web, null);
        setContentView(view);
        try {
            // Gson returns null for a null string, and a parse error is caught; both cases reach
            // the fallback below.
            shareInfo = new Gson().fromJson(getIntent().getStringExtra("webShareInfo"), ShopHome.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (shareInfo == null) {
            shareInfo = new ShopHome();
        }
        // An empty adTitle shows "详情" in the title bar, while share() uses "" for the same case.
        String title = StringUtils.isEmpty(shareInfo.getAdTitle()) ? "详情" : shareInfo.getAdTitle();
        setTitle.updateTitlebar(this, view, true, title, "分享", true, 0, null);
        view.findViewById(R.id.tv_titlebar_back_icon).setOnClickListener(this);
        view.findViewById(R.id.tv_titlebar_title_bill).setOnClickListener(this);
        inView();
    }

    private void inView() {
        webView = (WebView) view.findViewById(R.id.web_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links stay inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        if (!StringUtils.isEmpty(shareInfo.getTargetUrl())) {
            webView.loadUrl(shareInfo.getTargetUrl());
        }
    }

    /**
     * 分享：标题 adTitle，内容 adSubTitle，链接 adSharedAddressUrl（没有时用 targetUrl）
     */
    private void share() {
        ShareAction shareAction = new ShareAction(this);
        // The ternary turns an empty subtitle into "", so the share text is never null.
        shareAction.withText("" + (StringUtils.isEmpty(shareInfo.getAdSubTitle()) ? "" : shareInfo.getAdSubTitle()));
        String link = StringUtils.isEmpty(shareInfo.getAdSharedAddressUrl()) ? shareInfo.getTargetUrl() : shareInfo.getAdSharedAddressUrl();
        shareAction.withTargetUrl("" + link);
        shareAction.withTitle("" + (StringUtils.isEmpty(shareInfo.getAdTitle()) ? "" : shareInfo.getAdTitle()));
        if (!StringUtils.isEmpty(shareInfo.getImgUrl())) {
            // The image address is the shopFragmentBanner prefix followed by imgUrl; no image is
            // attached when imgUrl is empty.
            shareAction.withMedia(new UMImage(mContext, WBApplication.shopFragmentBanner + shareInfo.getImgUrl()));
        }
        // Screenshot for the "save picture" target, taken the way InvitingFriendsActivity does.
        View dView = getWindow().getDecorView();
        // The drawing cache has to be enabled and built before getDrawingCache can return the
        // current window contents.
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bitmap = null;
        // If the cache could not be built, bitmap stays null and showShare receives null.
        if (dView.getDrawingCache() != null) {
            bitmap = Bitmap.createBitmap(dView.getDrawingCache());
        }
        // The empty string fills showShare's weiXin argument.
        showShare(shareAction, bitmap, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titlebar_back_icon:
                // Walks back through the WebView history first; the screen closes only when there
                // is no earlier page.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_titlebar_title_bill:
                share();
                break;
        }
    }
}
