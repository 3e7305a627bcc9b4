/*
 * Shows one user guide entry. The title and index arrive in the intent extras from the list
 * screen. The title goes into the title bar, and the entry's HTML from Model.userguide_text[item]
 * is loaded into a WebView. Before loading, jsoup rewrites every img tag so images span the full
 * width.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.config.Model;

public class UserGuideDetailsActivity extends WBBaseActivity {
    View view = null;
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.userguide_details_webview)
    WebView userguideDetailsWebview;
    String title="";int item=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_userguide_details, null);
        setContentView(view);
        Bundle bundle = getIntent().getExtras();
        // A missing "title" extra falls back to an empty title.
        title = bundle.getString("title", "");
        // Bundle.getInt returns 0 when the key is absent, so a missing extra shows the first guide
        // entry.
        item = bundle.getInt("item");
        setTitle.updateTitlebar(UserGuideDetailsActivity.this,view,true,title,"",false,0,null);
        ButterKnife.bind(this);
        inView();
    }

    private void inView() {
        // item indexes Model.userguide_text directly, so it must fall within that array's bounds.
        loadWebview(Model.userguide_text[item]);
    }

    private void loadWebview(String webData){
        // The HTML is passed as a string, with "about:blank" as its base URL and UTF-8 as the
        // encoding for the text.
        userguideDetailsWebview.loadDataWithBaseURL("about:blank", changeImgWidth(webData), "text/html", "utf-8", null);//加载用户指南图文内容
    }

    //将内容中图片宽度改为100%
    public static String changeImgWidth(String htmlContent) {
        // Jsoup.parse wraps a fragment in html, head and body elements, so the returned string is
        // a whole document even when the input is only a fragment.
        Document doc_Dis = Jsoup.parse(htmlContent);
        //imgs 是 img 标签的合集
        Elements ele_Img = doc_Dis.getElementsByTag("img");

        if (ele_Img.size() != 0) {
            for (Element element : ele_Img) {
                //改变 img 标签的 style 属性  width 为百分比
                element.attr("style", "width:100%");
            }
        }

        String newHtmlContent = doc_Dis.toString();

        return newHtmlContent;

    }
    @OnClick(R.id.tv_titlebar_back_icon)
    public void onClick() {finish();
    }
}
