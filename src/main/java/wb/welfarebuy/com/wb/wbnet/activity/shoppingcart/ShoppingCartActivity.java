/*
 * Shows the user's shopping cart with totals and a recommendation grid, and drives add, decrement,
 * delete and checkout through HTTP requests whose results come back to Success or Failed, told
 * apart by a flag string. onResume requests the cart and a page of recommendations. A cart result
 * rebuilds the list adapter, wires item clicks and the adapter's button callbacks, then recomputes
 * totals in initActivityData. Each add or delete result triggers a fresh cart query, so the list
 * is redrawn from server rows. Selection lives in the adapter's static checked list, read by index
 * alongside shoppingCarts, and deletePosition records what the next delete result belongs to.
 */
package wb.welfarebuy.com.wb.wbnet.activity.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.ProductInfo;
import wb.welfarebuy.com.wb.wbnet.entity.ShoppingCart;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 购物车页面
 */
public class ShoppingCartActivity extends WBBaseActivity implements SuccessAndFailed {

    /**
     * 分割线
     */
    @Bind(R.id.line1)
    View line1;
    /**
     * 返回按钮
     */
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    /**
     * 主布局
     */
    private View view;
    /**
     * 编辑全部
     */
    @Bind(R.id.cart_edit_all)
    TextView cartEditAll;
    /**
     * 购物车列表
     */
    @Bind(R.id.cart_goods_list)
    NoScrollListview cartGoodsList;
    /**
     * "全选"
     */
    @Bind(R.id.cart_select_all)
    TextView cartSelectAll;
    /**
     * Shows "合计：¥" followed by the rounded checked total; it is written only outside edit mode.
     */
    @Bind(R.id.cart_amount_total)
    TextView cartAmountTotal;
    @Bind(R.id.cart_discount_total)
    TextView cartDiscountTotal;
    /**
     * Its label doubles as the mode flag read by onClick: "删除" means delete the checked rows, any
     * other label means check out.
     */
    @Bind(R.id.cart_settlement_btn)
    Button cartSettlementBtn;
    @Bind(R.id.cart_select_all_rl)
    RelativeLayout cartSelectAllRl;
    /**
     * Its tag holds the drawable id currently shown, which the select-all branch compares to
     * decide whether to clear or set all; the tag stays null until it is first set.
     */
    @Bind(R.id.cart_select_all_iv)
    ImageView cartSelectAllIv;
    @Bind(R.id.cart_amount_ll)
    LinearLayout cartAmountLl;
    @Bind(R.id.cart_guess_like_gridview)
    NoScrollGridView guessLikeGridView;
    @Bind(R.id.list_materialLayout)
    MaterialRefreshLayout refreshLayout;
    private GuessLikeGridAdapter guessLikeGridAdapter;
    private ShoppingCartListAdapter cartListAdapter;
    /**
     * 用户选中的购物车商品总价
     */
    private double checkedGoodsMoney;
    /**
     * 用户选中的购物车商品数量
     */
    private int checkedGoodsNum = 0;
    /**
     * 整个购物车的编辑状态
     */
    private boolean deleteStatus = false;
    /**
     * 用户要删除的某一件商品的位置（-2表示删除全部选中，-1表示加减操作）
     */
    private int deletePosition;
    @Bind(R.id.cart_bottom_rl)
    RelativeLayout cartBottomRl;
    private View main_layout;
    @Bind(R.id.order_list_null)
    InTypeLayout orderListNull;
    /**
     * Rows of the latest cart result, indexed in step with ShoppingCartListAdapter.checked; it
     * becomes an empty list when the cart comes back empty.
     */
    private List<ShoppingCart> shoppingCarts;
    /**
     * Sent as the recommendation page number; nothing here changes it, so each resume asks for
     * page 1.
     */
    private int page = 1;
    int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and set as content before ButterKnife.bind,
        // because binding looks the views up by id and would fail if they were not yet in place.
        view = LayoutInflater.from(this).inflate(R.layout.fragment_shoppingcart, null);

        setContentView(view);
        ButterKnife.bind(this);

        //刷新购物车
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh reissues only the cart query; the spinner stops in Success for
                // the cart flag or in Failed.
                HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, ShoppingCartActivity.this, "http://m.shop.example/queryMyShoppingCar?", null);
            }
        });
        tvTitlebarBackIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coming back from checkout or a detail page shows
        // a freshly loaded cart.
        HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, ShoppingCartActivity.this, "http://m.shop.example/queryMyShoppingCar?", null);
        HashMap<String, Object> info = new HashMap<>();
        info.put("page", page + "");
        // Requests 16 recommended products for the current page.
        info.put("pageSize", "16");
        HttpRequest.requestHttpFailed("URL_SELECTPRODUCTBYGROUP", mContext, this, "http://m.shop.example/selectProductByGroup?", info);
        guessLikeGridView.setFocusable(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Recomputes the checked total and count from the adapter's checked flags and sets up the
     * bottom bar for the current mode. Only rows with sell status "0" and ky status "1001" are
     * counted. Other rows are skipped for both the sum and the select-all test. Example: three
     * such rows priced 5.5, 4.76 and 3, with the first two checked, give 10.26 and "结算(2)". The
     * select-all icon is switched off because the third row is unchecked.
     */
    private void initActivityData() {

        checkedGoodsMoney = 0.0;
        checkedGoodsNum = 0;
        // selectAll starts true, so this method can only turn the icon off, never on; when no row
        // qualifies, the icon is left as it was.
        boolean selectAll = true;
        for (int i = 0; i < ShoppingCartListAdapter.checked.size(); i++) {
            if ("0".equals(shoppingCarts.get(i).getSellStatus()) && "1001".equals(shoppingCarts.get(i).getKyStatus())) {
                if (ShoppingCartListAdapter.checked.get(i)) {
                    // totalPrice is parsed as a double; a non-numeric string throws
                    // NumberFormatException.
                    checkedGoodsMoney += Double.parseDouble(shoppingCarts.get(i).getTotalPrice());
                    checkedGoodsNum++;
                } else {
                    selectAll = false;
                }
            }
        }

        if (!selectAll) {
            cartSelectAllIv.setImageResource(R.drawable.no);
            cartSelectAllIv.setTag(R.drawable.no);
        }
        // Rounds half-up to two decimals from the double's exact binary value, e.g. 10.26 stays
        // 10.26.
        double roundedTotal = new BigDecimal(checkedGoodsMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        // In edit mode the amount area is hidden but keeps its space (INVISIBLE), and the
        // settlement button is relabelled so that onClick treats it as delete.
        if (deleteStatus) {
            cartEditAll.setText("完成");
            cartSettlementBtn.setText("删除");
            cartAmountLl.setVisibility(View.INVISIBLE);
        } else {
            cartEditAll.setText("编辑全部");
            cartAmountLl.setVisibility(View.VISIBLE);
            cartAmountTotal.setText("合计：¥" + OtherUtils.addDecimalPoint(roundedTotal + ""));
            cartSettlementBtn.setText("结算(" + checkedGoodsNum + ")");
        }
    }

    @OnClick({R.id.tv_titlebar_back_icon, R.id.cart_edit_all, R.id.cart_select_all_rl, R.id.cart_settlement_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            // Toggles edit mode. Entering it also calls setAllChecked(false) on the adapter, while
            // leaving it keeps the current checks. initActivityData then relabels the buttons, and
            // the list is redrawn in the new mode.
            case R.id.cart_edit_all:
                if (!deleteStatus) {
                    cartEditAll.setText("完成");
                    deleteStatus = true;

                    if (cartListAdapter != null) {
                        cartListAdapter.changeEditStatus(deleteStatus);
                        cartListAdapter.setAllChecked(false);
                    }
                } else {
                    cartEditAll.setText("编辑全部");
                    deleteStatus = false;
                    if (cartListAdapter != null) {
                        cartListAdapter.changeEditStatus(deleteStatus);
                    }
                }
                initActivityData();
                if (cartListAdapter != null) {
                    cartListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.cart_select_all_rl:
                // There is nothing to select until a non-empty cart has created the adapter.
                if (cartListAdapter == null) {
                    break;
                }
                // The icon's tag decides the direction: the yes drawable means clear all, any
                // other tag means set all. Before any tag is set, getTag() returns null and equals
                // throws, so the catch treats that first tap as select all.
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

                // The list is redrawn before initActivityData recomputes totals from the updated
                // checked flags.
                cartListAdapter.notifyDataSetChanged();

                initActivityData();
                break;
            case R.id.cart_settlement_btn:
                // The label that initActivityData last set decides between deleting and checking
                // out.
                if (cartSettlementBtn.getText().toString().equals("删除")) {
                    String str = "";
                    // Joins the product ids of every checked row with commas and no leading comma,
                    // e.g. checked rows with ids 12 and 40 give "12,40". Rows are not filtered by
                    // status here, unlike checkout.
                    for (int i = 0; i < ShoppingCartListAdapter.checked.size(); i++) {
                        if (ShoppingCartListAdapter.checked.get(i)) {
                            if (str.trim().isEmpty()) {
                                str += shoppingCarts.get(i).getProductId();
                            } else {
                                str += "," + shoppingCarts.get(i).getProductId();
                            }
                        }
                    }
                    // -2 tells the delete result handler to remove all checked rows from the
                    // adapter before the cart is reloaded. This request sends clearFlag "1", as
                    // the long-press delete does, while the minus button sends "0".
                    deletePosition = -2;
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("id", str);
                    info.put("clearFlag", "1");
                    HttpRequest.requestHttpFailed("URL_APPDELSHOPPINGCART", mContext, this, "http://m.shop.example/delShoppingCar?", info);

                    initActivityData();
                } else {
                    // checkedGoodsNum comes from the last initActivityData run, so it counts only
                    // checked rows that passed the status test.
                    if (checkedGoodsNum == 0) {
                        ToastUtils.show(mContext, "您还没有选择商品哦");
                    } else {
                        String str = "";
                        // Uses the same comma joining as delete, but only checked rows that pass
                        // the status test go to ConfirmOrderActivity as buyid.
                        for (int i = 0; i < ShoppingCartListAdapter.checked.size(); i++) {
                            if ("0".equals(shoppingCarts.get(i).getSellStatus()) && "1001".equals(shoppingCarts.get(i).getKyStatus()) && ShoppingCartListAdapter.checked.get(i)) {
                                if (str.trim().isEmpty()) {
                                    str += shoppingCarts.get(i).getProductId();
                                } else {
                                    str += "," + shoppingCarts.get(i).getProductId();
                                }
                            }
                        }
                        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                        intent.putExtra("buyid", str);
                        startActivity(intent);
                    }
                }

                break;
        }
    }

    @Override
    public void Success(Object dataBase, String flag) {
        // Each branch matches the flag sent with a request; a flag that is not listed here is
        // ignored.
        if ("URL_APPQUERYMYSHOPPINGCART".equals(flag)) {
            refreshLayout.finishRefresh();
            final ShoppingCart shoppingCart = (ShoppingCart) dataBase;
            // A non-empty cart shows the list, edit button and bottom bar, and builds a new
            // adapter every time, passing the current edit mode. A null or empty row list takes
            // the else path, which hides these views and shows the empty-cart view.
            if (shoppingCart.getResult().getRows() != null && shoppingCart.getResult().getRows().size() > 0) {
                orderListNull.clearShow();
                cartEditAll.setVisibility(View.VISIBLE);
                cartBottomRl.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                shoppingCarts = shoppingCart.getResult().getRows();
                total = shoppingCarts.size();
                cartListAdapter = new ShoppingCartListAdapter(mContext, R.layout.shoppingcart_goods_list_item, shoppingCart.getResult().getRows(), deleteStatus);
                cartGoodsList.setAdapter(cartListAdapter);

                cartGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Taps do nothing in edit mode. Otherwise a row that passes the status
                        // test opens its details by productId, sell status "1" shows the off-shelf
                        // message, and any other row shows the out-of-stock message. Rows are read
                        // from this response's captured result.
                        if (deleteStatus) {

                        } else {
                            if ("0".equals(shoppingCart.getResult().getRows().get(position).getSellStatus()) && "1001".equals(shoppingCart.getResult().getRows().get(position).getKyStatus())) {
                                Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                                intent.putExtra("pid", shoppingCart.getResult().getRows().get(position).getProductId());
                                startActivity(intent);
                            } else if ("1".equals(shoppingCart.getResult().getRows().get(position).getSellStatus())) {
                                ToastUtils.show(mContext, "商品已经下架");
                            } else {
                                ToastUtils.show(mContext, "商品库存不足");
                            }
                        }

                    }
                });
                // Button callbacks are attached to this new adapter, since any earlier ones
                // belonged to the adapter it replaced.
                initCartListData(shoppingCart.getResult().getRows());
                initActivityData();
                //购物车数量
                WBApplication.getShopNum(Integer.parseInt(shoppingCart.getAllBuyNum()));

            } else {
                // For an empty cart, 0 is passed to WBApplication.getShopNum and edit mode is
                // reset, so the next non-empty result starts in normal mode. The settlement label
                // is reset by hand because initActivityData does not run on this path.
                WBApplication.getShopNum(0);
                shoppingCarts = new ArrayList<>();
                cartBottomRl.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                orderListNull.showShoppingNull();
                cartEditAll.setVisibility(View.INVISIBLE);
                //编辑全部状态更换
                deleteStatus = false;
                if (cartListAdapter != null) {
                    cartListAdapter.changeEditStatus(deleteStatus);
                }

                //结算按钮重置
                checkedGoodsNum = 0;
                cartSettlementBtn.setText("结算(0)");
            }
        } else if ("URL_APPDELSHOPPINGCART".equals(flag)) {

            // deletePosition says what caused this result: -2 is a bulk delete, -1 is a
            // minus-button decrement with no local removal, and any other value is the row index
            // from a long-press delete.
            if (deletePosition == -2) {//删除全部选中的商品

                cartListAdapter.deleteAllChecked();

            } else if (deletePosition == -1) {//执行购物车加减按钮的功能（不执行任何删除的操作）

            } else {//删除单件商品

                cartListAdapter.deleteChecked(deletePosition);
            }

            // Every delete result is followed by a cart reload, so the local removal above is soon
            // replaced by server rows.
            HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, this, "http://m.shop.example/queryMyShoppingCar?", null);
        } else if ("URL_APPADDPRODUCTTOSHOPPINGCART".equals(flag)) {
            // A plus-button add also just reloads the cart.
            HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, this, "http://m.shop.example/queryMyShoppingCar?", null);
        } else if ("URL_SELECTPRODUCTBYGROUP".equals(flag)) {
            final ProductInfo productInfo=(ProductInfo)dataBase;
            // The grid is filled only when recommendations are non-empty; an empty result leaves
            // any earlier grid as it was. A tap opens details using the product's templet id.
            if(productInfo.getProductList()!=null&&productInfo.getProductList().size()>0){
                guessLikeGridAdapter = new GuessLikeGridAdapter(mContext,R.layout.shoppingcart_guess_like_gridview_item,productInfo.getProductList());
                guessLikeGridView.setAdapter(guessLikeGridAdapter);
                guessLikeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent=new Intent(mContext, CommodityDetailsActivity.class);
                        intent.putExtra("pid",productInfo.getProductList().get(position).getTemplet_id());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void Failed(String errorMessage) {
        // Shared by every request: it stops the refresh spinner even for requests that did not
        // start it, then shows the error message.
        refreshLayout.finishRefresh();
        ToastUtils.show(mContext, errorMessage);
    }

    /**
     * 购物车列表中各控件按钮功能方法
     */
    public void initCartListData(final List<ShoppingCart> shoppingCartList) {
        //设置购物车列表中加号减号回调监听

        cartListAdapter.onImageButtonClick(new ShoppingCartListAdapter.ButtonClick() {
            // The adapter calls this for its buttons. "add" sends one unit of the product, and
            // "subtract" sends a decrement with clearFlag "0" only when position is above 1.
            // "select" sends nothing. Every case then redraws the list and recomputes totals, so a
            // checkbox change updates the bottom bar at once; server-side changes appear after the
            // cart reload that their results trigger.
            @Override
            public void onButtonClick(String which, String itemId, int position) {
                switch (which) {
                    case "add":
                        HashMap<String, Object> info = new HashMap<>();
                        info.put("buyNum", "1");
                        info.put("productId", itemId);
                        info.put("nowBuy", "");
                        HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", mContext, ShoppingCartActivity.this, "http://m.shop.example/addProductToShoppingCar?", info);
                        break;
                    case "subtract":
                        if (position > 1) {
                            HashMap<String, Object> info1 = new HashMap<>();
                            info1.put("id", itemId);
                            info1.put("clearFlag", "0");
                            HttpRequest.requestHttpFailed("URL_APPDELSHOPPINGCART", mContext, ShoppingCartActivity.this, "http://m.shop.example/delShoppingCar?", info1);
                            // -1 marks the coming delete result as a decrement, so the result
                            // handler removes no row.
                            deletePosition = -1;
                        }
                        break;
                    case "select":
                        break;
                    default:
                        break;
                }

                cartListAdapter.notifyDataSetChanged();
                initActivityData();
            }
        });

        cartGoodsList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // A single-item delete is offered only outside edit mode. The method returns true
                // either way, so the long press is consumed and no item click follows.
                if (!deleteStatus) {
                    DeleteSureDialog deleteSureDialog = new DeleteSureDialog(mContext, "是否删除此件商品", "删除", "取消") {
                        @Override
                        protected void yesOnclick() {
                            // The row index is stored so the delete result removes that row from
                            // the adapter. The id comes from the rows passed in from the same
                            // response the adapter was built from.
                            ShoppingCartActivity.this.deletePosition = position;
                            HashMap<String, Object> info = new HashMap<>();
                            info.put("id", shoppingCartList.get(position).getProductId());
                            info.put("clearFlag", "1");
                            HttpRequest.requestHttpFailed("URL_APPDELSHOPPINGCART", ShoppingCartActivity.this.mContext, ShoppingCartActivity.this, "http://m.shop.example/delShoppingCar?", info);
                        }

                        @Override
                        protected void noOnclick() {

                        }
                    };
                    deleteSureDialog.show();
                }
                return true;
            }
        });
    }
}
