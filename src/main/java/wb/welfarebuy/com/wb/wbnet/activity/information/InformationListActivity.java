/*
 * Lists news items under two tabs, keyed by the type strings 1002 and 1001. onCreate and each tab
 * tap store the selected type in the type field and request that type's rows over HTTP. Each reply
 * goes through a wrapper from forType, which forwards it to Success only if the tab that asked is
 * still selected. Success fills the recycler with InformationListAdapter for 1002 or
 * NoticeListAdapter for 1001, or shows the empty-state view when no rows come back.
 */
package wb.welfarebuy.com.wb.wbnet.activity.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.HashMap;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;
import wb.welfarebuy.com.wb.wbnet.adapter.InformationListAdapter;
import wb.welfarebuy.com.wb.wbnet.adapter.NoticeListAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.information.Information;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class InformationListActivity extends WBBaseActivity implements SuccessAndFailed {
    View view = null;

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.information_list_recycler)
    RecyclerViewWithFooter informationListRecycler;
    @Bind(R.id.information_list_title_one)
    TextView informationListTitleOne;
    @Bind(R.id.information_list_title_two)
    TextView informationListTitleTwo;
    @Bind(R.id.information_list_null)
    InTypeLayout informationListNull;

    /**
     * Holds the currently selected tab and starts as 1002, matching the first tab. Success and the
     * forType wrappers both compare against it, so it must be set before each request is sent.
     */
    private String type = "1002";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_information_list, null);
        setContentView(view);
        ButterKnife.bind(this);


        HashMap<String, Object> info = new HashMap<>();
        info.put("type", type);
        // The first load needs no tab click; forType(type) tags this request with 1002.
        HttpRequest.requestHttpFailed("URL_APPINFOLISTBYTYPE", mContext, forType(type), "http://m.store.example/infoListByType?", info);
    }

    @OnClick({R.id.tv_titlebar_back_icon, R.id.information_list_title_one, R.id.information_list_title_two})
    public void onClick(View view) {
        //***非快速点击触发**
        if (AntiShake.check(view.getId())) {
            // A tap that AntiShake.check flags for this view id stops here, so no back action, tab
            // switch or request happens.
            return;
        }
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            // Tab one gets the highlighted text color and selected background while tab two is
            // reset. type flips to 1002 before the request, so the reply passes the forType check.
            case R.id.information_list_title_one:
                informationListTitleOne.setTextColor(getResources().getColor(R.color.my_name_color));
                informationListTitleTwo.setTextColor(getResources().getColor(R.color.white));
                informationListTitleOne.setBackgroundResource(R.drawable.information_left_one);
                informationListTitleTwo.setBackgroundResource(R.drawable.information_right_two);
                type = "1002";

                HashMap<String, Object> info1 = new HashMap<>();
                info1.put("type", type);
                HttpRequest.requestHttpFailed("URL_APPINFOLISTBYTYPE", mContext, forType(type), "http://m.store.example/infoListByType?", info1);
                break;
            // Mirrors tab one: the styling swaps and type becomes 1001 before its request is sent.
            case R.id.information_list_title_two:
                informationListTitleOne.setTextColor(getResources().getColor(R.color.white));
                informationListTitleTwo.setTextColor(getResources().getColor(R.color.my_name_color));
                informationListTitleTwo.setBackgroundResource(R.drawable.information_right_one);
                informationListTitleOne.setBackgroundResource(R.drawable.information_left_two);
                type = "1001";

                HashMap<String, Object> info2 = new HashMap<>();
                info2.put("type", type);
                HttpRequest.requestHttpFailed("URL_APPINFOLISTBYTYPE", mContext, forType(type), "http://m.store.example/infoListByType?", info2);
                break;
        }
    }


    @Override
    public void Success(Object dataBase, String flag) {
        // Only replies flagged for the list request are handled; any other flag is ignored.
        if ("URL_APPINFOLISTBYTYPE".equals(flag)) {
            final Information bean = (Information) dataBase;
            // A missing or empty rows list shows the empty-state view instead; the recycler keeps
            // its old adapter.
            if (bean.getRows() != null && bean.getRows().size() != 0) {
                informationListNull.clearShow();

                // The adapter is chosen from the current type, which forType has already matched
                // to the request's type.
                if ("1002".equals(type)) {
                    informationListRecycler.setAdapter(
                            new InformationListAdapter(mContext, bean.getRows(), R.layout.information_list_item, null));
                } else if ("1001".equals(type)) {
                    informationListRecycler.setAdapter(
                            new NoticeListAdapter(mContext, bean.getRows(), R.layout.notice_list_item, null));
                }

            } else {
                informationListNull.showNewsNull();
            }
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }

    /**
     * Wraps the activity so that replies for an outdated tab are dropped. For example, tapping tab
     * two sends a request tagged 1001, then tapping tab one sets type to 1002 and sends another.
     * If the 1001 reply arrives last, requestType 1001 differs from type 1002 and Success is
     * skipped. Failures are forwarded whatever the tab.
     */
    private SuccessAndFailed forType(final String requestType) {
        return new SuccessAndFailed() {
            @Override
            public void Success(Object dataBase, String flag) {
                if (requestType.equals(type)) {
                    InformationListActivity.this.Success(dataBase, flag);
                }
            }

            @Override
            public void Failed(String errorMessage) {
                InformationListActivity.this.Failed(errorMessage);
            }
        };
    }
}
