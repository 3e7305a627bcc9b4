/*
 * Shows a paged list of past after-sale records, reloading from page 1 on each onResume. Later
 * pages are appended through a ShareListUtil whose getUpLoad override requests them. The flow
 * matches ApplyAfterSaleFragment: page decides whether Success replaces or extends list, and an
 * empty first page or a null response swaps the list for applyNullLy. Rows here get no click
 * listener.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.method.topdown.ShareListUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbnet.adapter.order.ApplyAfterSaleHistoryAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseFragment;
import wb.welfarebuy.com.wb.wbnet.entity.OrderLineReturnGoodsHistory;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 售后历史
 */
public class ApplyAfterSaleHistoryFragment extends WBBaseFragment implements SuccessAndFailed<OrderLineReturnGoodsHistory> {

    /**
     * 售后历史适配器
     */
    private ApplyAfterSaleHistoryAdapter afterSaleHistoryLv;
    private View main_layout;
    /**
     * 订单集合
     */
    List<OrderLineReturnGoodsHistory.OrderInfoListBean> list = new ArrayList<>();
    /**
     * 页码
     */
    private int page = 1;
    @Bind(R.id.list_materialLayout)
    MaterialRefreshLayout listMaterialLayout;
    @Bind(R.id.apply_null_ly)
    RelativeLayout applyNullLy;
    @Bind(R.id.list_recyclerview)
    RecyclerViewWithFooter listRecyclerview;
    /**
     * Set in onAttach; Success skips all view updates unless OtherUtils.isActivityAlive accepts
     * it.
     */
    AfterSaleActivity baseActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        main_layout = inflater.inflate(R.layout.fragment_apply_after_sale_history, container, false);
        // Fills the bound view fields; they stay null until this runs and become null again in
        // onDestroyView.
        ButterKnife.bind(this, main_layout);
        return main_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 1 makes the next Success clear list before it adds the response.
        page = 1;
        HashMap<String, Object> info = new HashMap<>();
        info.put("currentPage", page + "");
        info.put("pageSize", "8");
        HttpRequest.requestHttpFailed("URL_QUERYLINERETURNGOODS", mContext, this, "http://m.shop.example/app/queryLineReturnGoods?", info);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not an AfterSaleActivity.
        baseActivity = ((AfterSaleActivity) activity).getAfterSaleActivity();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void Success(OrderLineReturnGoodsHistory dataBase, String flag) {
        if (OtherUtils.isActivityAlive(baseActivity)) {
            if (dataBase != null) {
                if (dataBase.getOrderInfoList() != null && dataBase.getOrderInfoList().size() > 0) {
                    applyNullLy.setVisibility(View.GONE);
                    listMaterialLayout.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list and later pages append to it, so two full pages
                    // leave 16 records.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(dataBase.getOrderInfoList());
                    ShareListUtil listdata = new ShareListUtil() {
                        @Override
                        protected void getUpLoad(int page) {
                            // Stored before the request so the reply is merged as that page.
                            ApplyAfterSaleHistoryFragment.this.page = page;
                            HashMap<String, Object> info = new HashMap<>();
                            info.put("currentPage", page + "");
                            info.put("pageSize", "8");
                            HttpRequest.requestHttpFailedNoDialog("URL_QUERYLINERETURNGOODS", ApplyAfterSaleHistoryFragment.this.mContext, ApplyAfterSaleHistoryFragment.this, "http://m.shop.example/app/queryLineReturnGoods?", info);
                        }
                    };
                    // totalSize of the first record is parsed with Integer.parseInt, which throws
                    // NumberFormatException if the value is not a decimal integer. The new adapter
                    // is given null as its click listener.
                    listdata.getData(page, 8, Integer.parseInt(dataBase.getOrderInfoList().get(0).getTotalSize()), list, dataBase.getOrderInfoList(), new ApplyAfterSaleHistoryAdapter(mContext, list, R.layout.apply_after_service_histroy_item, null, 1001), mContext, listRecyclerview, listMaterialLayout);
                } else if (page == 1) {
                    applyNullLy.setVisibility(View.VISIBLE);
                    listMaterialLayout.setVisibility(View.GONE);
                }
            } else {
                applyNullLy.setVisibility(View.VISIBLE);
                listMaterialLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }
}
