/*
 * Shows the products of one order that can be chosen for an after-sale return and passes the
 * chosen ones on. onCreate requests the order details for the orderId from the intent. Success
 * keeps only products whose status is "1000", shows them through SelectGoodListAdapter and hooks
 * the adapter's button callback to initSelectAll. Selection state lives in the adapter's static
 * checked list: onViewClicked reads it by position when the user confirms, and onDestroy resets
 * it. Confirming opens ApplyAfterSaleDetailActivity with the chosen products and their ids joined
 * by commas.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbnet.adapter.order.SelectGoodListAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetails;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class SelectGoodsListActivity extends WBBaseActivity implements SuccessAndFailed {

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.select_goods_check_all_iv)
    ImageView selectGoodsCheckAllIv;
    @Bind(R.id.select_goods_select_all_rl)
    RelativeLayout selectGoodsSelectAllRl;
    @Bind(R.id.select_goods_select_sure)
    TextView selectGoodsSelectSure;
    @Bind(R.id.select_goods_list)
    ListView selectGoodsList;
    View view=null;
    private String orderId;
    private SelectGoodListAdapter listAdapter;
    OrderDetails bean;
    /**
     * Returnable products in display order; the confirm handler indexes this list with the same
     * positions as SelectGoodListAdapter.checked.
     */
    private List<OrderDetails> orderDetailses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view= LayoutInflater.from(this).inflate(R.layout.activity_select_goods_list, null);
        setContentView(view);
        // Must follow setContentView so the @Bind fields can be found in the inflated layout.
        ButterKnife.bind(this);
        setTitle.updateTitlebar(this, view, true, "选择商品列表", "", false, 0, null);//头部的设置
        orderId = getIntent().getStringExtra("orderId");
        HashMap<String, Object> info = new HashMap<>();
        info.put("orderId", orderId);
        // The reply arrives in Success or Failed with the flag URL_APPORDERDETAILS; until then
        // listAdapter and bean stay null.
        HttpRequest.requestHttpFailed("URL_APPORDERDETAILS", mContext, this, "http://m.shop.example/order/orderDetail?", info);

    }

    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_APPORDERDETAILS".equals(flag)) {
            bean = (OrderDetails) dataBase;
            if (bean.getOrderInfo() != null) {
                // Filters the order's products so only entries with status "1000" are listed. If
                // none pass, no adapter is created and the select-all row does nothing.
                for (int i = 0; i < bean.getOrderInfo().getProductInfolist().size(); i++) {
                    if ("1000".equals(bean.getOrderInfo().getProductInfolist().get(i).getStatus())) {
                        orderDetailses.add(bean.getOrderInfo().getProductInfolist().get(i));
                    }
                }
                if (orderDetailses.size() > 0) {
                    listAdapter = new SelectGoodListAdapter(mContext, R.layout.item_select_goods_list, orderDetailses);
                    selectGoodsList.setAdapter(listAdapter);
                    // Each time an item's button is pressed, the select-all icon is re-checked
                    // against the item states.
                    listAdapter.onImageButtonClick(new SelectGoodListAdapter.ButtonClick() {
                        @Override
                        public void onButtonClick() {
                            initSelectAll();
                        }
                    });
                } else {
                    ToastUtils.show(mContext, "暂无可退货商品！");
                }
            } else {
                ToastUtils.show(mContext, "订单信息错误！");
            }
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }

    @OnClick({R.id.tv_titlebar_back_icon, R.id.select_goods_select_all_rl, R.id.select_goods_select_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.select_goods_select_all_rl:
                if (listAdapter != null) {
                    try{
                        // The tag stores the drawable id currently shown. Before the first tap
                        // there is no tag, so getTag() returns null and the NullPointerException
                        // branch selects everything; the first tap therefore always checks all
                        // items.
                        if (selectGoodsCheckAllIv.getTag().equals(R.drawable.yes)) {
                            selectGoodsCheckAllIv.setImageResource(R.drawable.no);
                            selectGoodsCheckAllIv.setTag(R.drawable.no);
                            listAdapter.setAllChecked(false);
                        } else {
                            selectGoodsCheckAllIv.setImageResource(R.drawable.yes);
                            selectGoodsCheckAllIv.setTag(R.drawable.yes);
                            listAdapter.setAllChecked(true);
                        }
                    }catch (NullPointerException e){
                        selectGoodsCheckAllIv.setImageResource(R.drawable.yes);
                        selectGoodsCheckAllIv.setTag(R.drawable.yes);
                        listAdapter.setAllChecked(true);
                    }
                    listAdapter.notifyDataSetChanged();

                }
                break;
            case R.id.select_goods_select_sure:
                int num=0;
                List<OrderDetails>  productInfolistBeans=new ArrayList<>();
                // Walks the shared checked list by position. For example, checked = [true, false,
                // true] picks orderDetailses entries 0 and 2 and sets num to 2.
                for (int i = 0; i < SelectGoodListAdapter.checked.size(); i++) {
                    if(SelectGoodListAdapter.checked.get(i)){
                        num++;
                        productInfolistBeans.add(orderDetailses.get(i));
                    }
                }
                if(num==0){
                    ToastUtils.show(mContext,"亲，你还没有选择退货商品哟");
                }else{
                    String id="";
                    // Joins the chosen ids with commas and no leading comma: ids 12 and 15 give
                    // "12,15".
                    for (int i = 0; i < productInfolistBeans.size(); i++) {
                        if (id.trim().isEmpty()) {
                            id = id + productInfolistBeans.get(i).getId();
                        } else {
                            id = id + "," + productInfolistBeans.get(i).getId();
                        }
                    }
                    Intent intent = new Intent(mContext, ApplyAfterSaleDetailActivity.class);
                    intent.putExtra("type", "select");
                    intent.putExtra("order", (Serializable) productInfolistBeans);
                    // bean is non-null here only if Success has run. The orderId passed on is the
                    // order code from the reply, not the id from the incoming intent.
                    intent.putExtra("orderId", bean.getOrderInfo().getOrderCode());
                    intent.putExtra("productId", id);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * Clears the select-all icon when any item is unchecked. It never sets the icon back to
     * checked, so checking every item by hand leaves the icon showing unchecked.
     */
    private void initSelectAll() {
        boolean selectAll = true;
        if (listAdapter != null) {
            for (int i = 0; i < SelectGoodListAdapter.checked.size(); i++) {
                if(SelectGoodListAdapter.checked.get(i)==false)
                    selectAll=false;
            }
        }
        if (!selectAll) {
            selectGoodsCheckAllIv.setImageResource(R.drawable.no);
            selectGoodsCheckAllIv.setTag(R.drawable.no);
        }
    }

    @Override
    protected void onDestroy() {
        // checked is static on the adapter and outlives this screen, so it is reset here to keep
        // selections from carrying over the next time the screen opens.
        super.onDestroy();
        if (listAdapter != null) {
            listAdapter.setAllChecked(false);
        }
    }
}
