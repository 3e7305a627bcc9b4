/*
 * Shows the user's points balance above a paged list of point history. Each onResume first fetches
 * the balance. Its Success branch stores the value in integral and only then requests history page
 * 1, so the adapter built for page 1 gets the balance just read. History pages also arrive through
 * Success. showHistory merges them into the shared list and hands paging to ShareListUtil, whose
 * load-more callback calls requestHistory with the next page. Taps on the header row come back
 * through OnClick with the id of the tapped view.
 */
package wb.welfarebuy.com.wb.wbnet.activity.myintegral;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.method.topdown.ShareListUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.IntegralRulesDialog;
import wb.welfarebuy.com.wb.wbnet.activity.task.SignActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.integral.IntegralDetailAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.myintegral.IntegralList;
import wb.welfarebuy.com.wb.wbnet.entity.myintegral.IntegralReturn;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 我的积分
 * The balance (getAssetsInformation) is loaded first, then the paged history. Row 0 of the
 * history list carries the header: back, balance, rules, tasks (sign-in) and coupon exchange.
 */
public class MyIntegralActivity extends WBBaseActivity implements SuccessAndFailed, ListItemClickHelp {

    /**
     * Rows asked for per page. A reply with exactly this many rows is also taken as a sign that
     * another page may follow.
     */
    private static final int PAGE_SIZE = 10;

    private RecyclerViewWithFooter myIntegralRecycler;
    private MaterialRefreshLayout myIntegralRefresh;
    private IntegralDetailAdapter integralDetailAdapter;
    private List<IntegralList.RowsBean> list = new ArrayList<>();
    /**
     * Page of the latest request. It is set before the reply arrives, and showHistory reads it to
     * choose between rebuilding the list and appending to it.
     */
    private int page = 1;
    /**
     * Current balance as the server sends it; also handed to IntegralCouponActivity.
     */
    private String integral = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = LayoutInflater.from(this).inflate(R.layout.activity_my_integral, null);
        setContentView(layout);
        myIntegralRecycler = (RecyclerViewWithFooter) layout.findViewById(R.id.my_integral_recycler);
        myIntegralRefresh = (MaterialRefreshLayout) layout.findViewById(R.id.my_integral_refresh);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, since sign-in and exchanges change the balance.
        HttpRequest.requestHttpFailed("URL_APPGETASSETSINFORMATION", mContext, this, "http://m.shop.example/app/getAssetsInformation?", null);
    }

    /**
     * Stores currentPage in page before sending, so the reply is read as belonging to the page
     * asked for last. It is called with 1 after each balance reply and with later pages from the
     * load-more callback, always without a loading dialog.
     */
    private void requestHistory(int currentPage) {
        page = currentPage;
        HashMap<String, Object> info = new HashMap<>();
        info.put("currentPage", page + "");
        info.put("pageSize", PAGE_SIZE + "");
        HttpRequest.requestHttpFailedNoDialog("URL_APPQUERYUSERREBATEINFOLIST", mContext, this, "http://m.shop.example/queryUserRebateInfoList?", info);
    }

    /**
     * On page 1 the list is cleared and a new adapter is built with the current balance. Later
     * pages append to the same list and adapter, so the balance shown in the header is the one
     * read before page 1.
     */
    private void showHistory(List<IntegralList.RowsBean> rows) {
        if (page == 1) {
            list.clear();
            integralDetailAdapter = new IntegralDetailAdapter(mContext, list, R.layout.integral_detail_item, this, integral);
        }
        list.addAll(rows);
        if (list.isEmpty()) {
            // No history yet: one empty row so that the header (back, balance, buttons) shows.
            list.add(new Gson().fromJson("{}", IntegralList.RowsBean.class));
        }
        ShareListUtil listdata = new ShareListUtil() {
            @Override
            protected void getUpLoad(int init) {
                requestHistory(init);
            }
        };
        // No total is read from the reply: a full page means there may be another one.
        int total = list.size() + (rows.size() == PAGE_SIZE ? 1 : 0);
        // Example: page 1 with 10 rows gives a list of 10 and a total of 11, so another page can
        // be offered. Page 2 with 4 rows gives 14 and 14. An empty first page gives the one
        // placeholder row and a total of 1.
        listdata.getData(page, PAGE_SIZE, total, list, rows, integralDetailAdapter, mContext, myIntegralRecycler, myIntegralRefresh);
    }

    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_APPGETASSETSINFORMATION".equals(flag)) {
            IntegralReturn bean = (IntegralReturn) dataBase;
            // A blank or missing balance is shown, and passed to the coupon screen, as "0".
            integral = StringUtils.isEmpty(bean.getIntegral()) ? "0" : bean.getIntegral();
            // History is requested only after the balance is known, because the page-1 adapter
            // takes it as an argument.
            requestHistory(1);
        } else if ("URL_APPQUERYUSERREBATEINFOLIST".equals(flag)) {
            IntegralList bean = (IntegralList) dataBase;
            List<IntegralList.RowsBean> rows = bean.getRows();
            // A null rows field counts as an empty page, so showHistory can still add the
            // placeholder row.
            showHistory(rows == null ? new ArrayList<IntegralList.RowsBean>() : rows);
        }
    }

    @Override
    public void Failed(String errorMessage) {
        // Both requests end here on failure with only a toast. A failed balance request never goes
        // on to request the history.
        ToastUtils.show(mContext, errorMessage);
    }

    @Override
    public void OnClick(View convertView, int position, int which, String itemData) {
        // which is the id of the tapped view inside the header row. Ids not listed below are
        // ignored.
        switch (which) {
            case R.id.detail_integral_back:
                finish();
                break;
            case R.id.detail_integral_rules://积分规则
                new IntegralRulesDialog(mContext).show();
                break;
            case R.id.detail_integral_task://做任务（签到）
                startActivity(new Intent(mContext, SignActivity.class));
                break;
            case R.id.detail_integral_coupon://积分兑换优惠券
                Intent intent = new Intent(mContext, IntegralCouponActivity.class);
                // IntegralCouponActivity reads it with getStringExtra.
                intent.putExtra("userIntegral", integral);
                startActivity(intent);
                break;
        }
    }
}
