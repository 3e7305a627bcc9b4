/*
 * Displays a shopping cart list with per-row checkboxes, a running total and a settle/delete
 * button, plus a grid of suggested products. Requests go through HttpRequest with a flag string,
 * and responses come back to Success or Failed, where the flag picks the branch; a cart reload
 * rebuilds the list adapter and recomputes totals via initActivityData. Check state lives in the
 * adapter's static checked list, read by index alongside shoppingCarts, so both must stay aligned.
 * deleteStatus switches the bottom button between settling and deleting, and deletePosition tells
 * the delete response which rows to remove locally.
 */
package wb.welfarebuy.com.wb.wbnet.frgment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.MainActivity;
import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.DeleteSureDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.gridview.NoScrollGridView;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;
import wb.welfarebuy.com.wb.wbnet.activity.order.ConfirmOrderActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.CommodityDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.shoppingCart.GuessLikeGridAdapter;
import wb.welfarebuy.com.wb.wbnet.adapter.shoppingCart.ShoppingCartListAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseFragment;
import wb.welfarebuy.com.wb.wbnet.entity.ProductInfo;
import wb.welfarebuy.com.wb.wbnet.entity.ShoppingCart;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class ShoppingCartFragment extends WBBaseFragment implements SuccessAndFailed {
    // cart_edit_all 编辑
    @Bind(R.id.cart_edit_all)
    TextView cartEditAll;
    // 商品列表listView
    @Bind(R.id.cart_goods_list)
    NoScrollListview cartGoodsList;
    // 全选
    @Bind(R.id.cart_select_all)
    TextView cartSelectAll;
    // 总价
    @Bind(R.id.cart_amount_total)
    TextView cartAmountTotal;
    // 可优惠
    @Bind(R.id.cart_discount_total)
    TextView cartDiscountTotal;
    // 结算按钮
    @Bind(R.id.cart_settlement_btn)
    Button cartSettlementBtn;
    // 全选整行
    @Bind(R.id.cart_select_all_rl)
    RelativeLayout cartSelectAllRl;
    // 全选框
    @Bind(R.id.cart_select_all_iv)
    ImageView cartSelectAllIv;

    @Bind(R.id.cart_amount_ll)
    LinearLayout cartAmountLl;

    @Bind(R.id.cart_guess_like_gridview)
    NoScrollGridView guessLikeGridView;

    @Bind(R.id.list_materialLayout)
    MaterialRefreshLayout refreshLayout;

    @Bind(R.id.cart_bottom_rl)
    RelativeLayout cartBottomRl;

    @Bind(R.id.line1)
    View line1;

    @Bind(R.id.order_list_null)
    InTypeLayout orderListNull;

    @Bind(R.id.rl_hasnotchscreen)
    View rlHasnotchscreen;

    /**
     * Recreated on each non-empty cart response and null until the first one arrives, which is why
     * the click and stop handlers check it.
     */
    private ShoppingCartListAdapter cartListAdapter;
    private GuessLikeGridAdapter  guessLikeGridAdapter;
    // 记录选中了多少个商品
    private int checkedGoodsNum = 0;
    // 记录选中商品的总金额
    private double checkedGoodsMoney;
    // 是否处于删除商品状态
    private boolean deleteStatus = false;
    // 购物车数据
    private List<ShoppingCart> shoppingCarts;
    private View main_layout;
    /**
     * Copied from the host activity in onAttach, which runs before onCreateView, so the notch
     * spacer's visibility is decided from it at inflate time.
     */
    boolean hasNotchScreen = false;

    /**
     * Sent as the page parameter of the suggestion request, together with a fixed page size of 16.
     */
    private int page = 1;
    // 删除的item的位置
    private int deletePosition;
    int total = 0;//记录商品总数
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        main_layout = getActivity().getLayoutInflater().inflate(R.layout.fragment_shoppingcart, container, false);
        // Binding must come before the listener and visibility calls below, which dereference the
        // bound fields.
        ButterKnife.bind(this, main_layout);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh reloads the cart alone; the suggestion grid is requested from
                // onResume.
                HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, ShoppingCartFragment.this, "http://m.shop.example/queryMyShoppingCar?", null);
            }
        });
        refreshLayout.setWaveColor(0);
        if(hasNotchScreen){
            rlHasnotchscreen.setVisibility(View.VISIBLE);
        }else{
            rlHasnotchscreen.setVisibility(View.GONE);
        }
        return main_layout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        hasNotchScreen = ((MainActivity) activity).gethasNotchScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the cart and the suggestion grid are requested on every resume, so returning from
        // the order or detail screens shows fresh data; each response arrives in Success under its
        // flag.
        HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, ShoppingCartFragment.this, "http://m.shop.example/queryMyShoppingCar?", null);
        HashMap<String, Object> info = new HashMap<>();
        info.put("page", "" + page);
        info.put("pageSize", "16");
        HttpRequest.requestHttpFailed("URL_SELECTPRODUCTBYGROUP", mContext, ShoppingCartFragment.this, "http://m.shop.example/selectProductByGroup?", info);
        guessLikeGridView.setFocusable(false);
    }



    @Override
    public void onStop() {
        super.onStop();

        // fragment 停止时重置为不可删除状态
        deleteStatus = false;
        // The adapter may not exist yet if no non-empty cart has loaded, so edit mode is reset on
        // it only when it does.
        if (cartListAdapter != null) {
            cartListAdapter.changeEditStatus(deleteStatus);
        }
    }

    /**
     * 在进行购物车的页面初始化加载时，进行如下的初始化操作：
     * 1，初始化价格，商品数量
     * 2，设置全选是否被选中
     * 3，根据多选框的选中状态更新UI
     */
    private void initActivityData() {
        // Both counters are rebuilt from zero on each call, so the method can run after any check
        // change without double counting.
        checkedGoodsMoney = 0;
        checkedGoodsNum = 0;
        boolean selectAll = true;

        // Iterates over the adapter's static checked list and reads shoppingCarts at the same
        // index, so both must share order and the cart must have at least as many rows as checked
        // entries.
        for (int i = 0; i < ShoppingCartListAdapter.checked.size(); i++) {
            // Only rows with sell status "0" and stock status "1001" affect the total, the count
            // and select-all; other rows are ignored even when checked. Example: A (sellable,
            // checked, totalPrice 10.5), B (sellable, unchecked), C (sell status 1, checked) give
            // money 10.5, count 1 and selectAll false.
            if("0".equals(shoppingCarts.get(i).getSellStatus()) && "1001".equals(shoppingCarts.get(i).getKyStatus())) {
                if (ShoppingCartListAdapter.checked.get(i)) {
                    //累加多选框中被选中商品的价格
                    checkedGoodsMoney += Double.parseDouble(shoppingCarts.get(i).getTotalPrice());
                    //记录选中的商品数量
                    checkedGoodsNum++;
                } else {
                    selectAll = false;
                }
            }
        }

        // The icon is only switched to unchecked here; when every sellable row is checked, the
        // icon keeps whatever state the select-all click left.
        if (!selectAll) {
            cartSelectAllIv.setImageResource(R.drawable.no);
            cartSelectAllIv.setTag(R.drawable.no);
        }
        // The total is rounded half-up to two decimals, e.g. 19.9 + 5.06 = 24.96 stays 24.96.
        double roundedTotal = new BigDecimal(checkedGoodsMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // In delete mode the amount row is INVISIBLE, which keeps its layout space, and the settle
        // label with the count is written only outside delete mode.
        if (deleteStatus) {
            cartEditAll.setText("完成");
            cartSettlementBtn.setText("删除");
            cartAmountLl.setVisibility(View.INVISIBLE);
        } else {
            cartEditAll.setText("编辑");
            cartAmountLl.setVisibility(View.VISIBLE);
            cartAmountTotal.setText("合计：¥" + OtherUtils.addDecimalPoint(roundedTotal + ""));
            cartSettlementBtn.setText("结算" + "  (" + checkedGoodsNum + ")");
        }

    }

    @OnClick({R.id.cart_edit_all, R.id.cart_select_all_rl, R.id.cart_settlement_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cart_edit_all:
                //判断编辑状态
                if (!deleteStatus) {
                    cartEditAll.setText("完成");
                    deleteStatus = !deleteStatus;
                    if (cartListAdapter != null) {
                        //设置为删除状态
                        cartListAdapter.changeEditStatus(deleteStatus);
                        cartListAdapter.setAllChecked(false);
                    }
                } else {
                    cartEditAll.setText("编辑");
                    deleteStatus = !deleteStatus;
                    if (cartListAdapter != null) {
                        cartListAdapter.changeEditStatus(deleteStatus);
                    }
                }

                // Recomputing after the toggle updates the button label and amount row for the new
                // mode, then the list redraws with the adapter's new edit state.
                initActivityData();
                if (cartListAdapter != null) {
                    cartListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.cart_select_all_rl://全选
                if (cartListAdapter == null) {
                    break;
                }
                // The icon's tag holds the drawable id it shows; before any tag is set getTag
                // returns null, equals throws NullPointerException, and the catch treats that as
                // unchecked and selects every row.
                try {
                    if (cartSelectAllIv.getTag().equals(R.drawable.yes_shoppingcart)) {
                        cartSelectAllIv.setImageResource(R.drawable.no);
                        cartSelectAllIv.setTag(R.drawable.no);
                        cartListAdapter.setAllChecked(false);
                    } else {
                        cartSelectAllIv.setImageResource(R.drawable.yes_shoppingcart);
                        cartSelectAllIv.setTag(R.drawable.yes_shoppingcart);
                        cartListAdapter.setAllChecked(true);
                    }
                } catch (NullPointerException e) {
                    cartSelectAllIv.setImageResource(R.drawable.yes_shoppingcart);
                    cartSelectAllIv.setTag(R.drawable.yes_shoppingcart);
                    cartListAdapter.setAllChecked(true);
                }

                // Redraw first so rows show the new checks, then recompute totals from the updated
                // checked list.
                cartListAdapter.notifyDataSetChanged();
                initActivityData();
                break;
            case R.id.cart_settlement_btn:
                // 判断点击结算按钮时的状态
                if (cartSettlementBtn.getText().toString().equals("删除")) {
                    String id = "";
                    // Collects the product ids of every checked row, with no sell or stock filter,
                    // joined by commas: checked rows with ids 11 and 33 give "11,33".
                    for (int i = 0; i < ShoppingCartListAdapter.checked.size(); i++) {
                        if (ShoppingCartListAdapter.checked.get(i)) {
                            if (id.trim().isEmpty()) {
                                id = id + shoppingCarts.get(i).getProductId();
                            } else {
                                id = id + "," + shoppingCarts.get(i).getProductId();
                            }
                        }
                    }

                    // -2 tells the delete response to remove all checked rows locally rather than
                    // one position.
                    deletePosition = -2;
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("id", id);
                    info.put("clearFlag", "1");
                    HttpRequest.requestHttpFailed("URL_APPDELSHOPPINGCART", mContext, ShoppingCartFragment.this, "http://m.shop.example/delShoppingCar?", info);
                    // Totals are recomputed right away from the unchanged checked list; rows are
                    // removed only when the delete response arrives.
                    initActivityData();
                } else {//点击了结算
                    /**
                     * 判断是否有选中的商品，没有商品无法进行结算
                     */
                    if (checkedGoodsNum == 0) {
                        ToastUtils.show(getActivity(), "您还没有选择商品哦");
                    } else {
                        String id = "";
                        // Unlike the delete path, only sellable, in-stock checked rows are
                        // included, matching what initActivityData counted; the comma-joined ids
                        // go to the order screen as buyid.
                        for (int i = 0; i < ShoppingCartListAdapter.checked.size(); i++) {
                            if("0".equals(shoppingCarts.get(i).getSellStatus()) && "1001".equals(shoppingCarts.get(i).getKyStatus())) {
                                if (ShoppingCartListAdapter.checked.get(i)) {
                                    if (id.trim().isEmpty()) {
                                        id = id + shoppingCarts.get(i).getProductId();
                                    } else {
                                        id = id + "," + shoppingCarts.get(i).getProductId();
                                    }
                                }
                            }
                        }
                        Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                        intent.putExtra("buyid", id);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView so the fragment drops its view references while
        // its view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void Success(Object dataBase, String flag) {
        // Each branch is chosen by the flag passed when the request was made.
        if ("URL_APPQUERYMYSHOPPINGCART".equals(flag)) {//购物车列表
            refreshLayout.finishRefresh();
            final ShoppingCart shoppingCart = (ShoppingCart) dataBase;
            // A null or empty rows list is treated as an empty cart.
            if (shoppingCart.getResult().getRows() != null && shoppingCart.getResult().getRows().size()>0) {
                orderListNull.clearShow();
                cartEditAll.setVisibility(View.VISIBLE);
                cartBottomRl.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                shoppingCarts = shoppingCart.getResult().getRows();
                total = shoppingCarts.size();
                // A new adapter is built on every reload, carrying the current deleteStatus so
                // edit mode survives a refresh; its row callbacks are attached by initCartListData
                // just after.
                cartListAdapter = new ShoppingCartListAdapter(mContext, R.layout.shoppingcart_goods_list_item, shoppingCart.getResult().getRows(), deleteStatus);
                cartGoodsList.setAdapter(cartListAdapter);
                cartGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        if(!deleteStatus){
                            // The click listener reads rows from the captured response rather than
                            // shoppingCarts, so it matches the list this adapter shows.
                            if("0".equals(shoppingCart.getResult().getRows().get(position).getSellStatus()) && "1001".equals(shoppingCart.getResult().getRows().get(position).getKyStatus()) ){
                                Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                                intent.putExtra("pid", shoppingCart.getResult().getRows().get(position).getProductId());
                                startActivity(intent);
                            }else{
                                // Non-sellable rows only produce a message: sell status 1 is
                                // reported as delisted, any other case as out of stock.
                                if("1".equals(shoppingCart.getResult().getRows().get(position).getSellStatus())){//上下架状态  0上1下
                                    ToastUtils.show(mContext, "商品已经下架");
                                }else{
                                    ToastUtils.show(mContext, "商品库存不足");
                                }
                            }
                        }
                    }
                });
                // allBuyNum is parsed as an int and handed to the application as the cart count; a
                // non-numeric value throws NumberFormatException here.
                WBApplication.getShopNum(Integer.parseInt(shoppingCart.getAllBuyNum()));
                // Wires the row buttons and long-press delete for the new rows, then computes
                // totals and labels from them.
                initCartListData(shoppingCart.getResult().getRows());
                initActivityData();
            } else {//空
                // An empty cart resets the app-level count to 0, hides the bottom bar and edit
                // label, and leaves edit mode so the next non-empty load starts in settle mode.
                WBApplication.getShopNum(0);
                shoppingCarts = new ArrayList<>();
                cartBottomRl.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                orderListNull.showShoppingNull();
                cartEditAll.setVisibility(View.INVISIBLE);
                deleteStatus = false;
                if (cartListAdapter != null) {
                    cartListAdapter.changeEditStatus(deleteStatus);
                }

                //清空购物车时把数量清空
                checkedGoodsNum = 0;
                cartSettlementBtn.setText("结算" + "  (" + checkedGoodsNum + ")");
            }
        } else if("URL_APPDELSHOPPINGCART".equals(flag)) {
            // deletePosition picks the local removal: -2 removes every checked row, -1 (a quantity
            // decrease) removes nothing, and any other value is the long-pressed row index; the
            // cart is reloaded in every case.
            if (deletePosition == -2) {
                cartListAdapter.deleteAllChecked();

            } else if (deletePosition != -1) {
                cartListAdapter.deleteChecked(deletePosition);
            }
            HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, ShoppingCartFragment.this, "http://m.shop.example/queryMyShoppingCar?", null);
        } else if("URL_APPADDPRODUCTTOSHOPPINGCART".equals(flag)){
            // After adding one unit the cart is reloaded to pick up the new quantity and totals.
            HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, ShoppingCartFragment.this, "http://m.shop.example/queryMyShoppingCar?", null);
        } else if("URL_SELECTPRODUCTBYGROUP".equals(flag)){
            final ProductInfo productInfo = (ProductInfo) dataBase;
            // The grid adapter is replaced only when the response has products; an empty result
            // leaves the previous grid as it was.
            if(productInfo.getProductList() != null && productInfo.getProductList().size() > 0){
                guessLikeGridAdapter = new GuessLikeGridAdapter(mContext, R.layout.shoppingcart_guess_like_gridview_item, productInfo.getProductList());
                guessLikeGridView.setAdapter(guessLikeGridAdapter);
                guessLikeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                        // Suggestion items open the detail screen with their templet id as pid,
                        // whereas cart rows pass productId.
                        intent.putExtra("pid", productInfo.getProductList().get(position).getTemplet_id());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void Failed(String errorMessage) {
        // The view may already be unbound when a failure arrives, so refreshLayout is checked
        // before stopping the spinner.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        ToastUtils.show(mContext, errorMessage);
    }

    /**
     * Attaches the adapter's button callback and a long-press delete to the list; cartListAdapter
     * must already be set, as Success does just before calling this.
     */
    public void initCartListData(final List<ShoppingCart> shoppingCartList) {
        cartListAdapter.onImageButtonClick(new ShoppingCartListAdapter.ButtonClick() {
            @Override
            public void onButtonClick(String which, String itemId, int position) {

                switch (which) {
                    // Adds one unit of the product; the add response triggers a cart reload in
                    // Success.
                    case "add":
                        HashMap<String, Object> info = new HashMap<>();
                        info.put("buyNum", "1");
                        info.put("productId", itemId);
                        info.put("nowBuy", "");
                        HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", mContext, ShoppingCartFragment.this, "http://m.shop.example/addProductToShoppingCar?", info);
                        break;
                    case "subtract":
                        // A decrease is sent only when the position argument exceeds 1; otherwise
                        // no request is made. It uses clearFlag 0, while full removals send 1.
                        if (position > 1) {
                            HashMap<String, Object> info2 = new HashMap<>();
                            info2.put("id", itemId);
                            info2.put("clearFlag", "0");
                            HttpRequest.requestHttpFailed("URL_APPDELSHOPPINGCART", mContext, ShoppingCartFragment.this, "http://m.shop.example/delShoppingCar?", info2);
                            // -1 marks this delete as a decrease so the response removes no row
                            // locally.
                            deletePosition = -1;
                        }
                        break;
                    case "select":
                        break;
                }
                // Runs after every button, including select, so check changes made by the adapter
                // show up in the totals.
                cartListAdapter.notifyDataSetChanged();

                initActivityData();
            }
        });

        cartGoodsList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Long-press delete is offered only outside edit mode; in edit mode rows are
                // removed through the bottom button.
                if(!deleteStatus) {
                    DeleteSureDialog deleteSureDialog = new DeleteSureDialog(mContext, "是否删除此件商品", "删除", "取消") {
                        @Override
                        protected void yesOnclick() {
                            // The index is stored before the request so the delete response
                            // removes this row locally.
                            deletePosition = position;
                            HashMap<String, Object> info = new HashMap<>();
                            info.put("id", shoppingCartList.get(position).getProductId());
                            info.put("clearFlag", "1");
                            HttpRequest.requestHttpFailed("URL_APPDELSHOPPINGCART", mContext, ShoppingCartFragment.this, "http://m.shop.example/delShoppingCar?", info);
                        }

                        @Override
                        protected void noOnclick() {

                        }
                    };
                    deleteSureDialog.show();
                }
                // Returning true consumes the long press so it is not also delivered as a normal
                // item click.
                return true;
            }
        });
    }


}
