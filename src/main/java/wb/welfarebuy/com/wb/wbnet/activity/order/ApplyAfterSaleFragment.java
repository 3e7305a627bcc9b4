/*
 * Shows a paged list of orders for after-sale service, and opens the application screen for a
 * whole order or for one item. Each onResume resets page to 1, and init requests the first page of
 * 8. Success merges each response into list and hands it to a ShareListUtil. That helper's
 * getUpLoad override requests whatever page number it is given. Page and list are the shared
 * state: page decides whether a response replaces list or extends it, and OnClick reads orders
 * from list by the clicked position.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.method.topdown.ShareListUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbnet.adapter.order.ApplyAfterSaleAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseFragment;
import wb.welfarebuy.com.wb.wbnet.entity.ApplyStatusOrderList;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 申请售后
 */
public class ApplyAfterSaleFragment extends WBBaseFragment implements SuccessAndFailed<ApplyStatusOrderList>, ListItemClickHelp {

    @Bind(R.id.list_recyclerview)
    RecyclerViewWithFooter listRecyclerview;
    @Bind(R.id.list_materialLayout)
    MaterialRefreshLayout listMaterialLayout;
    @Bind(R.id.apply_null_ly)
    RelativeLayout applyNullLy;
    private View main_layout;
    /**
     * 适配器
     */
    private ApplyAfterSaleAdapter saleAdapter;
    /**
     * 页码
     */
    private int page = 1;
    /**
     * 申请售后集合
     */
    List<ApplyStatusOrderList.OrderInfoListBean> list = new ArrayList<>();
    /**
     * Taken from the host in onAttach; Success checks it before it touches any view.
     */
    AfterSaleActivity baseActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        main_layout = inflater.inflate(R.layout.fragment_apply_after_sale, container, false);
        // Runs the generated ViewBinder, which fills listRecyclerview, listMaterialLayout and
        // applyNullLy. These fields are null before this line and null again after onDestroyView.
        ButterKnife.bind(this, main_layout);
        return main_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page, so the next Success clears list
        // instead of appending to old pages.
        page = 1;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("currentPage", page + "");
        // getUpLoad sends the same 8, and the same 8 is passed to getData as the page size.
        info.put("pageSize", "8");
        // The first page uses requestHttpFailed and later pages use requestHttpFailedNoDialog;
        // both take this fragment as the SuccessAndFailed callback.
        HttpRequest.requestHttpFailed("URL_QUERTSTATUSORDERLIST", mContext, this, "http://m.shop.example/quertStatusOrderList?", info);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the three bound view fields to null through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host, so a host that is not an AfterSaleActivity throws ClassCastException
        // here.
        baseActivity = ((AfterSaleActivity) activity).getAfterSaleActivity();
    }

    @Override
    public void Success(ApplyStatusOrderList dataBase, String flag) {
        // Nothing is updated unless OtherUtils.isActivityAlive accepts baseActivity.
        if (OtherUtils.isActivityAlive(baseActivity)) {
            if (dataBase != null) {
                if (dataBase.getOrderInfoList() != null && dataBase.getOrderInfoList().size() > 0) {
                    applyNullLy.setVisibility(View.GONE);
                    listMaterialLayout.setVisibility(View.VISIBLE);
                    // Page 1 replaces the stored orders and any later page appends to them; after
                    // pages 1 and 2, list holds up to 16 orders.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(dataBase.getOrderInfoList());
                    // Built anew on each response. getUpLoad stores the requested page before it
                    // sends the request, so the next Success knows whether to clear list.
                    ShareListUtil listdata = new ShareListUtil() {
                        @Override
                        protected void getUpLoad(int page) {
                            ApplyAfterSaleFragment.this.page = page;
                            HashMap<String, Object> info = new HashMap<>();
                            info.put("currentPage", page + "");
                            info.put("pageSize", "8");
                            HttpRequest.requestHttpFailedNoDialog("URL_QUERTSTATUSORDERLIST", ApplyAfterSaleFragment.this.mContext, ApplyAfterSaleFragment.this, "http://m.shop.example/quertStatusOrderList?", info);
                        }
                    };
                    // The total count is read from the first order of this response with
                    // Integer.parseInt, which throws NumberFormatException if that value is not a
                    // decimal integer. A new adapter over list is passed each time, with this
                    // fragment as its click listener.
                    listdata.getData(page, 8, Integer.parseInt(dataBase.getOrderInfoList().get(0).getTotalSize()), list, dataBase.getOrderInfoList(), new ApplyAfterSaleAdapter(mContext, list, R.layout.apply_after_service_item, ApplyAfterSaleFragment.this, 1000), mContext, listRecyclerview, listMaterialLayout);
                } else if (page == 1) {
                    applyNullLy.setVisibility(View.VISIBLE);
                    listMaterialLayout.setVisibility(View.GONE);
                }
            } else {
                // A null response shows the empty view whatever the page.
                applyNullLy.setVisibility(View.VISIBLE);
                listMaterialLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }

    @Override
    public void OnClick(View convertView, int position, int which, String itemData) {
        // which is the id of the clicked view inside the row; any other id does nothing.
        switch (which) {
            case R.id.apply_item_order_apply://整单申请
                if (!"1002".equals(list.get(position).getAFTER_TIME())) {//申请时间是否已过
                    // id collects the ids of the matching items, joined by commas. For items 11,
                    // 12 and 13 where only 11 and 13 have status 1000, id becomes "11,13" and
                    // canRefundList holds those two items.
                    String id = "";
                    List<ApplyStatusOrderList.OrderInfoListBean.ProductInfolistBean> canRefundList = new ArrayList<>();
                    for (int i = 0; i < list.get(position).getProductInfolist().size(); i++) {
                        if ("1000".equals(list.get(position).getProductInfolist().get(i).getStatus())) {
                            //只把可以退货的信息放到集合中
                            canRefundList.add(list.get(position).getProductInfolist().get(i));
                            // The emptiness test decides whether a comma goes before the next id.
                            if (id.trim().isEmpty()) {
                                id += list.get(position).getProductInfolist().get(i).getId();
                            } else {
                                id += "," + list.get(position).getProductInfolist().get(i).getId();
                            }
                        }
                    }
                    Intent intent = new Intent(mContext, ApplyAfterSaleDetailActivity.class);
                    // The detail screen receives only the filtered items, along with the order
                    // code and the joined ids.
                    intent.putExtra("order", (Serializable) canRefundList);
                    intent.putExtra("orderId", list.get(position).getOrderCode());
                    intent.putExtra("type", "single");
                    intent.putExtra("productId", id);
                    startActivity(intent);
                }
                break;
            case R.id.apply_item_detail_apply://单品申请
                if (!"1002".equals(list.get(position).getAFTER_TIME())) {//申请时间是否已过
                    // The item comes from the itemData JSON passed by the adapter, not from list;
                    // list gives only the order code at position.
                    Gson gson = new Gson();
                    //当前点击item对象转换后
                    ApplyStatusOrderList.OrderInfoListBean.ProductInfolistBean productInfolistBean =
                            gson.fromJson(itemData,
                                    ApplyStatusOrderList.OrderInfoListBean.ProductInfolistBean.class);
                    List<ApplyStatusOrderList.OrderInfoListBean.ProductInfolistBean> productInfolistBeans=new ArrayList<>();
                    // Wrapped in a one-item list so the order extra has the same shape as for a
                    // whole order.
                    productInfolistBeans.add(productInfolistBean);
                    Intent singleintent = new Intent(mContext, ApplyAfterSaleDetailActivity.class);
                    singleintent.putExtra("order", (Serializable) productInfolistBeans);
                    singleintent.putExtra("orderId", list.get(position).getOrderCode());
                    singleintent.putExtra("type", "single");
                    singleintent.putExtra("productId", productInfolistBean.getId());
                    startActivity(singleintent);
                }
                break;
        }
    }
}
