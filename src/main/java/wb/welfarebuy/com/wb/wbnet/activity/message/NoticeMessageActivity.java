/*
 * Shows a paged list of notice messages. onCreate inflates the layout and sets up the title bar
 * and view binding only when a logged-in user is found. Each onResume requests page 1 with a page
 * size of 8. Success and Failed are the network callbacks and share the page counter and the list.
 * A ShareListUtil built in Success requests further pages through getUpLoad, and those responses
 * come back into Success.
 */
package wb.welfarebuy.com.wb.wbnet.activity.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.method.topdown.ShareListUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;
import wb.welfarebuy.com.wb.wbnet.adapter.NoticeMessageAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.Message;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 通知信息
 */
public class NoticeMessageActivity extends WBBaseActivity implements SuccessAndFailed {

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.list_recyclerview)
    RecyclerViewWithFooter listRecyclerview;
    @Bind(R.id.list_materialLayout)
    MaterialRefreshLayout listMaterialLayout;
    @Bind(R.id.message_recylerview_ly)
    RelativeLayout messageRecylerviewLy;
    @Bind(R.id.message_list_null)
    InTypeLayout messageListNull;

    /**
     * One-based number of the page last requested. Success reads it to choose between replacing
     * the list and appending to it, and getUpLoad overwrites it before each further request.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_notice_message, null);
        setContentView(view);
        WBApplication.getInstance();
        // With no logged-in user, only a toast is shown, and the title bar and the bound fields
        // are not set up.
        User mUser = WBApplication.getLoginUser(mContext, null);
        if (mUser == null) {
            ToastUtils.show(mContext, "请登录！");
        } else {
            setTitle.updateTitlebar(this, view, true, "通知消息", "", false, 0, null);
            ButterKnife.bind(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and starts again from page 1, which replaces the list.
        page = 1;
        HashMap<String, Object> info = new HashMap<>();
        info.put("currentPage", "" + page);
        info.put("pageSize", "8");
        // This first request uses requestHttpFailed, while getUpLoad uses
        // requestHttpFailedNoDialog. Both pass this activity as the callback that receives Success
        // or Failed.
        HttpRequest.requestHttpFailed(
                "URL_APPSELECTISMMESSAGELIST",
                mContext, this,
                "http://m.shop.example/selectIsmMessageList?", info);
    }

    @OnClick(R.id.tv_titlebar_back_icon)
    public void onClick() {
        finish();
    }

    @Override
    public void Success(Object dataBase, String flag) {
        Message bean = (Message) dataBase;
        // A null bean, null rows and an empty row list all count as no data. On page 1 that shows
        // the empty-state layout; on later pages the list is left unchanged.
        if (bean != null && bean.getRows() != null && bean.getRows().size() > 0) {
            messageListNull.clearShow();
            // Clearing only for page 1 keeps earlier pages: if pages 1 and 2 each return 8 rows,
            // the list holds 16.
            if (page == 1)
                list.clear();
            list.addAll(bean.getRows());
            //分享列表
            ShareListUtil listdata = new ShareListUtil() {
                /**
                 * 刷新出现更多页的方法
                 * @param pageNum
                 */
                @Override
                protected void getUpLoad(int pageNum) {
                    page = pageNum;
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("currentPage", "" + page);
                    info.put("pageSize", "8");
                    HttpRequest.requestHttpFailedNoDialog(
                            "URL_APPSELECTISMMESSAGELIST",
                            NoticeMessageActivity.this.mContext,
                            NoticeMessageActivity.this,
                            "http://m.shop.example/selectIsmMessageList?",
                            info);
                }
            };
            // The total is parsed with Integer.parseInt, so a non-numeric total throws
            // NumberFormatException here. The new adapter wraps the same list instance that later
            // pages append to.
            listdata.getData(
                    page,
                    8,
                    Integer.parseInt(bean.getTotal()),
                    list,
                    bean.getRows(),
                    new NoticeMessageAdapter(mContext, list, R.layout.activity_notice_message_item, null),
                    mContext, listRecyclerview, listMaterialLayout);
        } else if (page == 1) {
            messageListNull.showInformationNull();
        }
    }

    /**
     * 消息列表数组
     */
    List<Message> list = new ArrayList<>();


    @Override
    public void Failed(String errorMessage) {
        // Any failure, including one for a later page, shows the empty-state layout.
        messageListNull.showInformationNull();
    }
}
