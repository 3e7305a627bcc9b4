/*
 * Shows one article. It reads an id and a type from the launching Intent and requests the item's
 * data over HTTP, with itself as the callback. On success it fills the title, subtitle, publish
 * line and a WebView, then a non-scrolling list of related items. Article HTML passes through
 * changeImgWidth, so each image is stretched to the WebView width. Tapping the back icon finishes
 * the activity.
 */
package wb.welfarebuy.com.wb.wbnet.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;
import wb.welfarebuy.com.wb.wbnet.adapter.InformationDetailsAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.information.Information;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class InformationDetailsActivity extends WBBaseActivity implements SuccessAndFailed {
    View view = null;

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.information_details_title)
    TextView informationDetailsTitle;
    @Bind(R.id.information_details_subtitle)
    TextView informationDetailsSubtitle;
    @Bind(R.id.information_details_browseandtime)
    TextView informationDetailsBrowseandtime;
    @Bind(R.id.information_details_webcontext)
    WebView informationDetailsWebcontext;
    @Bind(R.id.information_details_list)
    NoScrollListview informationDetailsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept in view because updateTitlebar needs it. ButterKnife.bind must
        // come after setContentView so the bound ids can be found.
        view = LayoutInflater.from(this).inflate(R.layout.activity_information_details, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "资讯详情", "", false, 0, null);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String type = intent.getStringExtra("type");

        // The title bar is first drawn with the default heading and redrawn with the second
        // heading only when type equals 1001. A missing type leaves the default heading.
        if ("1001".equals(type)) {
            setTitle.updateTitlebar(this, view, true, "公告详情", "", false, 0, null);
        }

        HashMap<String, Object> info = new HashMap<>();
        info.put("aiId", id);
        // The id is sent under the key aiId. The reply arrives in Success, which handles it the
        // same way whatever its flag.
        HttpRequest.requestHttpFailed("URL_APPPINFODATA", mContext, this, "http://m.store.example/infoData?", info);
    }

    private void inList(List<Information> infoList) {
        informationDetailsList.setAdapter(
                new InformationDetailsAdapter(mContext, R.layout.information_details_list_item, infoList));
    }


    @OnClick(R.id.tv_titlebar_back_icon)
    public void onClick() {
        finish();
    }

    @Override
    public void Success(Object dataBase, String flag) {
        Information bean = (Information) dataBase;
        informationDetailsTitle.setText(bean.getInfoData().getTitle());
        informationDetailsSubtitle.setText(bean.getInfoData().getSubTitle());
        // The publish line is the fixed prefix followed by the raw createTime value, with no
        // formatting.
        informationDetailsBrowseandtime.setText("发布于" + bean.getInfoData().getCreateTime());
        // Prefixing with an empty string guarantees a non-null argument; a null wapContent becomes
        // the text null.
        informationDetailsWebcontext.loadDataWithBaseURL("about:blank",
                changeImgWidth("" + bean.getInfoData().getWapContent()), "text/html", "utf-8", null);

        // The related list gets an adapter only when infoList is present; otherwise the list keeps
        // whatever it showed before.
        if (bean.getInfoList() != null) inList(bean.getInfoList());
    }

    @Override
    public void Failed(String errorMessage) {

    }

    /**
     * Jsoup,实现html中图片宽度自适应手机屏幕
     */
    public static String changeImgWidth(String html) {

        //实例化一个字符串为参数文档的对象
        Document doc_Dis = Jsoup.parse(html);
        //检索所有带有img标签的HTML元素
        Elements ele_Img = doc_Dis.getElementsByTag("img");

        if (ele_Img.size() != 0) {
            for (Element element : ele_Img) {
                // Setting style replaces any inline style the img already had, so for an img with
                // style height:50px only width:100% remains. Jsoup.parse wraps a fragment in html,
                // head and body, so the returned text is a full document even for plain input.
                element.attr("style", "width:100%");
            }
        }
        //由doc中的元素构成的字符串
        return doc_Dis.toString();
    }
}
