/*
 * Shows product search results for a keyword next to a shopping cart panel, and keeps the cart
 * badge, totals and checkout button in step with the server. Each network call goes through
 * HttpRequest.requestHttpFailed with a flag string and this activity as callback, and Success
 * branches on those same flag strings. A product list result fills the grid, and a cart query
 * result fills the cart panel. A successful cart add or delete is answered by querying the cart
 * again. View clicks arrive in onClick, adapter button clicks arrive in OnClick, and onResume
 * refreshes the cart for a logged-in user; keyWord, showCart and businessGivePrice carry state
 * between these paths.
 */
package wb.welfarebuy.com.wb.wbnet.activity.search;

import android.content.Intent;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.HashMap;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.DecimalUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputMonitor;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbnet.activity.order.ConfirmOrderActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.SearchGoodsBuyAdapter;
import wb.welfarebuy.com.wb.wbnet.adapter.ShoppingCartAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.ShoppingCart;
import wb.welfarebuy.com.wb.wbnet.entity.shop.Product;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * SuccessAndFailed receives the request results. ListItemClickHelp lets both adapters report item
 * button taps back to this activity.
 */
public class SearchGoodsBuyActivity extends WBBaseActivity implements SuccessAndFailed, ListItemClickHelp {

    @Bind(R.id.search_goods_back)
    TextView searchGoodsBack;//后退
    @Bind(R.id.search_goods_edittext)
    InputTypeEditText searchGoodsEdittext;//输入框
    @Bind(R.id.search_goods_btn)
    TextView searchGoodsBtn;//搜索按钮
    @Bind(R.id.search_history_title_ly)
    RelativeLayout searchHistoryTitleLy;//搜索记录
    @Bind(R.id.search_goods_gridview)
    GridView searchGoodsGridview;//搜索列 表
    @Bind(R.id.search_goods_view)
    View searchGoodsView;//透明布局
    @Bind(R.id.search_goods_clear)
    TextView searchGoodsClear;//清空 购物车
    @Bind(R.id.popupwindow_search_goods_recycler)
    RecyclerViewWithFooter popupwindowSearchGoodsRecycler;//购物车 列表
    @Bind(R.id.search_goods_shoppingcart)
    LinearLayout searchGoodsShoppingcart;
    @Bind(R.id.search_goods_allprice)
    TextView searchGoodsAllprice;//总 金额
    @Bind(R.id.search_goods_num_tx)
    TextView searchGoodsNumTx;// 已选 商品多少 件
    @Bind(R.id.search_goods_confirmorder)
    TextView searchGoodsConfirmorder;//去结算
    @Bind(R.id.search_goods_bottom_ly)
    RelativeLayout searchGoodsBottomLy;//底部 父布局
    @Bind(R.id.search_goods_shoppingcart_img)
    ImageView searchGoodsShoppingcartImg;//购物车 图片
    @Bind(R.id.search_goods_num)
    TextView searchGoodsNum;// 商品数量
    @Bind(R.id.search_goods_numly)
    FrameLayout searchGoodsNumly;//数量布局
    @Bind(R.id.search_history_ly)
    RelativeLayout searchHistoryLy;
    @Bind(R.id.search_history_title_ly2)
    RelativeLayout searchHistoryTitleLy2;
    @Bind(R.id.search_goods_null_ly)
    RelativeLayout searchGoodsNullLy;//搜索不到商品 提示

    View view = null;
    private PathMeasure mPathMeasure;//路径测量
    /**
     * The same array instance is handed to every adapter built in Success, so any coordinates one
     * of them writes can be seen by the others.
     */
    private float[] mCurrentPosition = new float[2];// 起点 x，y坐标集合
    /**
     * True means the cart panel is closed and the next cart tap should open it. Every path that
     * closes the panel sets it back to true.
     */
    private Boolean showCart = true;
    /**
     * Set from the intent extra and replaced only when the search button is tapped. Closing the
     * cart therefore repeats that remembered search, even if the text in the box was edited since.
     */
    private String keyWord = null;//搜索内容
    /**
     * Kept as text. The default "35" applies until a product list result replaces it with the
     * first product's value, and Success compares the cart total against it to choose the checkout
     * label.
     */
    String businessGivePrice = "35";//起送价
    /**
     * Re-read on the cart, overlay and resume paths because the user may log in or out while the
     * screen exists. The token is read only once, in onCreate.
     */
    User mUser = null;
    String token = null;

    /**
     * The order matters. The layout must be set before ButterKnife.bind looks up the ids, and
     * inView runs last because it writes into the bound fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_search_goods, null);
        setContentView(view);
        // getLoginUser may return null for a guest, and in that case token stays null.
        mUser = WBApplication.getInstance().getLoginUser(mContext, null);
        if (mUser != null) {
            token = mUser.getToken();
        }
        ButterKnife.bind(this);
        keyWord = getIntent().getStringExtra("keyWord");
        inView();
    }

    /**
     * If the intent carried a keyword, this fills the box, puts the cursor at the end and starts
     * the search at once. It then installs the input watcher and the outside-tap handler.
     */
    private void inView() {
        if (StringUtils.isEmpty(keyWord) == false) {
            searchGoodsEdittext.setText(keyWord);
            searchGoodsEdittext.setSelection(keyWord.length());
            HashMap<String, Object> info = new HashMap<String, Object>();
            info.put("page", "1");
            // page 1 with count 10000 asks for all matches in one page. That is why the grid has
            // no paging, and results are filtered by the app's location city.
            info.put("count", "10000");
            info.put("code", "");
            info.put("productName", keyWord);
            info.put("city", mApplication.locationCity);
            HttpRequest.requestHttpFailed("URL_APPPRODUCTLIST", mContext, this, "http://m.shop.example/productList?", info);
        }
        searchEdittextMonitor();
        // Installed after ButterKnife.bind, this listener replaces the binder's one, so taps on
        // the overlay land here and not in onClick. It acts only while the cart panel is visible:
        // it reloads the list for keyWord, hides the panel and its title bar, and resets showCart.
        searchGoodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchGoodsShoppingcart.getVisibility() == View.VISIBLE) {
                    HashMap<String, Object> info = new HashMap<String, Object>();
                    info.put("page", "1");
                    info.put("count", "10000");
                    info.put("code", "");
                    info.put("productName", keyWord);
                    info.put("city", mApplication.locationCity);
                    HttpRequest.requestHttpFailed("URL_APPPRODUCTLIST", mContext, SearchGoodsBuyActivity.this, "http://m.shop.example/productList?", info);
                    searchGoodsShoppingcart.setVisibility(View.GONE);
                    searchHistoryTitleLy2.setVisibility(View.GONE);
                    showCart = true;
                }
            }
        });
    }

    //商品搜索输入监听
    private void searchEdittextMonitor() {
        InputMonitor input = new InputMonitor() {
            @Override
            protected void inMonitor() {
                // Switches the search button between two backgrounds depending on whether the box
                // holds at least one character. This is only a visual cue; an empty search is
                // still rejected in onClick.
                if (searchGoodsEdittext.length() < 1) {
                    searchGoodsBtn.setBackgroundResource(R.drawable.yuanjiao_hui_yuan);
                } else {
                    searchGoodsBtn.setBackgroundResource(R.drawable.yuanjiao_huang_yuan);
                }
            }
        };
        input.in(searchGoodsEdittext);
    }

    @OnClick({R.id.search_goods_back, R.id.search_goods_btn, R.id.search_goods_clear, R.id.search_goods_confirmorder, R.id.search_goods_bottom_ly, R.id.search_goods_shoppingcart_img, R.id.search_goods_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_goods_back://后退
                finish();
                break;
            case R.id.search_goods_btn:
                // The box is copied into keyWord before the emptiness check. An empty attempt
                // therefore also blanks the keyword that later list reloads send.
                keyWord = searchGoodsEdittext.getText().toString();
                if (StringUtils.isEmpty(keyWord) == false) {
                    HashMap<String, Object> info = new HashMap<String, Object>();
                    info.put("page", "1");
                    info.put("count", "10000");
                    info.put("code", "");
                    info.put("productName", keyWord);
                    info.put("city", mApplication.locationCity);
                    HttpRequest.requestHttpFailed("URL_APPPRODUCTLIST", mContext, SearchGoodsBuyActivity.this, "http://m.shop.example/productList?", info);
                } else {
                    ToastUtils.show(mContext, "请输入搜索内容！");
                }
                break;
            case R.id.search_goods_clear:
                // An empty id with clearFlag "1" asks to remove the whole cart, whereas the item
                // minus button sends a row id with clearFlag "0". Success re-queries the cart
                // after either one.
                HashMap<String, Object> info = new HashMap<String, Object>();
                info.put("id", "");
                info.put("clearFlag", "1");
                HttpRequest.requestHttpFailed("URL_APPDELSHOPPINGCART", mContext, this, "http://m.shop.example/delShoppingCar?", info);
                break;
            case R.id.search_goods_bottom_ly://购物车
            case R.id.search_goods_shoppingcart_img:
                // With no logged-in user, JudgeLogin is called and the panel keeps its current
                // state.
                mUser = WBApplication.getInstance().getLoginUser(mContext, null);
                if (mUser == null) {
                    OtherUtils.JudgeLogin(mContext, mUser);
                    break;
                }
                // The cart is queried on both opening and closing, so the totals refresh whichever
                // way the toggle goes.
                HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, this, "http://m.shop.example/queryMyShoppingCar?", null);
                // The first tap shows the panel and its title bar and sets showCart to false. The
                // next tap reloads the product list, hides both again and sets showCart back to
                // true.
                if (showCart == true) {
                    searchGoodsShoppingcart.setVisibility(View.VISIBLE);
                    searchHistoryTitleLy2.setVisibility(View.VISIBLE);
                    showCart = false;
                } else {
                    HashMap<String, Object> info2 = new HashMap<String, Object>();
                    info2.put("page", "1");
                    info2.put("count", "10000");
                    info2.put("code", "");
                    info2.put("productName", keyWord);
                    info2.put("city", mApplication.locationCity);
                    HttpRequest.requestHttpFailed("URL_APPPRODUCTLIST", mContext, SearchGoodsBuyActivity.this, "http://m.shop.example/productList?", info2);
                    searchGoodsShoppingcart.setVisibility(View.GONE);
                    searchHistoryTitleLy2.setVisibility(View.GONE);
                    showCart = true;
                }
                break;
            case R.id.search_goods_view://点击外部 全部
                mUser = WBApplication.getInstance().getLoginUser(mContext, null);
                if (mUser != null) {
                    mUser.getToken();
                }
                // Same closing behaviour as the overlay listener set in inView.
                if (searchGoodsShoppingcart.getVisibility() == View.VISIBLE) {
                    HashMap<String, Object> info2 = new HashMap<String, Object>();
                    info2.put("page", "1");
                    info2.put("count", "10000");
                    info2.put("code", "");
                    info2.put("productName", keyWord);
                    info2.put("city", mApplication.locationCity);
                    HttpRequest.requestHttpFailed("URL_APPPRODUCTLIST", mContext, SearchGoodsBuyActivity.this, "http://m.shop.example/productList?", info2);
                    searchGoodsShoppingcart.setVisibility(View.GONE);
                    searchHistoryTitleLy2.setVisibility(View.GONE);
                    showCart = true;
                }
                break;
            case R.id.search_goods_confirmorder:
                // The button's own text decides the action. That text comes from onResume or
                // Success: the checkout label opens ConfirmOrderActivity, and any other text, such
                // as "not logged in" or a shortfall message, is only shown as a toast. Empty text
                // means no cart result has arrived yet.
                if (StringUtils.isEmpty(searchGoodsConfirmorder.getText().toString()) == false) {
                    if ("去结算".equals(searchGoodsConfirmorder.getText().toString())) {
                        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.show(mContext, searchGoodsConfirmorder.getText().toString());
                    }
                } else {
                    ToastUtils.show(mContext, "网络错误，请稍后再试！");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void OnClick(View convertView, int position, int which, String itemData) {
        switch (which) {
            case R.id.dialog_shop_buy_goods_btn://+
                HashMap<String, Object> info = new HashMap<String, Object>();
                // Adds one unit. The cart is refreshed in Success once the add succeeds.
                info.put("buyNum", "1");
                info.put("productId", itemData);
                info.put("nowBuy", "");
                HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", mContext, this, "http://m.shop.example/addProductToShoppingCar?", info);
                break;
            case R.id.search_goods_item_num:
                // This case sends no change of its own; it only refreshes the cart, posted 100 ms
                // later on the current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, SearchGoodsBuyActivity.this, "http://m.shop.example/queryMyShoppingCar?", null);
                    }
                }, 100);
                break;
            case R.id.shoppingcart_item_num_del://-
                // Deletes by cart row id with clearFlag "0". The delete's success then triggers a
                // cart re-query.
                HashMap<String, Object> infow = new HashMap<String, Object>();
                infow.put("id", itemData);
                infow.put("clearFlag", "0");
                HttpRequest.requestHttpFailed("URL_APPDELSHOPPINGCART", mContext, this, "http://m.shop.example/delShoppingCar?", infow);
                break;
            case R.id.shoppingcart_item_num_add://+
                // The same delayed cart refresh as the item number case.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, SearchGoodsBuyActivity.this, "http://m.shop.example/queryMyShoppingCar?", null);
                    }
                }, 100);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the first show and on every return to this screen, for example coming back from
     * ConfirmOrderActivity. Without a user, the checkout button reads "not logged in", so tapping
     * it only shows a toast. With a user, the cart is queried 100 ms later.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mUser = WBApplication.getInstance().getLoginUser(mContext, null);
        if (mUser == null) {
            searchGoodsConfirmorder.setText("未登录");
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, SearchGoodsBuyActivity.this, "http://m.shop.example/queryMyShoppingCar?", null);
                }
            }, 100);
        }
    }

    /**
     * Errors are ignored, so a failed request leaves every view and the checkout text as they
     * were.
     */
    @Override
    public void Failed(String errorMessage) {

    }

    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_APPPRODUCTLIST".equals(flag)) {
            Product bean = (Product) dataBase;
            // A null or empty product list shows the "no goods found" layout in place of the grid.
            if (bean.getProductlist() != null && bean.getProductlist().size() > 0) {
                searchGoodsNullLy.setVisibility(View.GONE);
                searchGoodsGridview.setVisibility(View.VISIBLE);
                // The delivery threshold is taken from the first product only.
                businessGivePrice = bean.getProductlist().get(0).getBusinessGivePrice();
                // A new adapter is built for each result; it gets this activity as its item click
                // callback.
                SearchGoodsBuyAdapter gridViewAdapter = new SearchGoodsBuyAdapter(mContext, R.layout.search_goods_item, bean.getProductlist(), searchHistoryLy, searchGoodsShoppingcartImg, mPathMeasure, mCurrentPosition, searchGoodsNumTx, this);
                searchGoodsGridview.setAdapter(gridViewAdapter);
            } else {
                searchGoodsNullLy.setVisibility(View.VISIBLE);
                searchGoodsGridview.setVisibility(View.GONE);
            }
        } else if ("URL_APPQUERYMYSHOPPINGCART".equals(flag)) {
            ShoppingCart bean = (ShoppingCart) dataBase;
            if (bean.getResult().getRows() != null && bean.getResult().getRows().size() > 0) {
                // parseInt throws if allBuyNum is not a plain integer. The count is also stored on
                // the application object.
                mApplication.goodsBuyNum = Integer.parseInt(bean.getAllBuyNum());
                popupwindowSearchGoodsRecycler.setVisibility(View.VISIBLE);
                searchGoodsNumly.setVisibility(View.VISIBLE);
                searchGoodsNum.setText(bean.getAllBuyNum() + "");
                searchGoodsNumTx.setText("已选商品 " + bean.getAllBuyNum() + " 件");
                searchGoodsAllprice.setText("￥ " + bean.getAllPrice());
                // If the threshold is empty, the checkout button keeps its previous text and
                // color.
                if (StringUtils.isEmpty(businessGivePrice) == false) {
                    // The choice rests on whether the difference text contains a minus sign. For
                    // example, if subtract("20", "35") gives "-15", the label shows the shortfall
                    // subtract("35", "20"), meaning 15 more before delivery, with the greyed
                    // background. A total of 35 or more gives the checkout label.
                    if (DecimalUtil.subtract(bean.getAllPrice(), businessGivePrice).contains("-")) {
                        searchGoodsConfirmorder.setText("还差" + DecimalUtil.subtract(businessGivePrice, bean.getAllPrice()) + "起送");
                        searchGoodsConfirmorder.setBackgroundColor(0xff4a4a4a);
                    } else {
                        searchGoodsConfirmorder.setText("去结算");
                        searchGoodsConfirmorder.setBackgroundColor(0xfff76d22);
                    }
                }
                ShoppingCartAdapter shoppingCartAdapter = new ShoppingCartAdapter(mContext, bean.getResult().getRows(), R.layout.shoppingcart_item, this, searchHistoryLy, searchGoodsShoppingcartImg, mPathMeasure, mCurrentPosition, searchGoodsNumTx);
                popupwindowSearchGoodsRecycler.setAdapter(shoppingCartAdapter);
            } else {

                // For an empty cart, the count and badge are reset and the list is hidden. The
                // button shows the whole threshold as the shortfall, for example 35 with the
                // default.
                mApplication.goodsBuyNum = 0;
                popupwindowSearchGoodsRecycler.setVisibility(View.GONE);
                searchGoodsNumly.setVisibility(View.GONE);
                searchGoodsNum.setText("0");
                searchGoodsNumTx.setText("已选商品 0 件");
                searchGoodsAllprice.setText("￥ 0");
                if (StringUtils.isEmpty(businessGivePrice) == false) {
                    searchGoodsConfirmorder.setText("还差" + businessGivePrice + "起送");
                    searchGoodsConfirmorder.setBackgroundColor(0xff4a4a4a);
                }
            }
        } else if ("URL_APPDELSHOPPINGCART".equals(flag)) {
            // After a delete, the cart is queried again so the list and totals are rebuilt from
            // the server's state.
            HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, SearchGoodsBuyActivity.this, "http://m.shop.example/queryMyShoppingCar?", null);
        } else if ("URL_APPADDPRODUCTTOSHOPPINGCART".equals(flag)) {
            // After an add, the cart is refreshed the same way.
            HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, this, "http://m.shop.example/queryMyShoppingCar?", null);
        }
    }

}
