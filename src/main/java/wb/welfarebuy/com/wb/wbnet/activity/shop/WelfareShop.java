/*
 * Runs a shop screen: a horizontal row of category tabs drives a ViewPager, and each tab change
 * requests that category's products and shows them in one shared list, with a cart bar at the
 * bottom and a cart panel that can be opened. Every request goes through HttpRequest with a flag
 * string, and answers come back to Success, which branches on that flag. Product lists go to
 * inView, cart queries refresh the counters, total and checkout button, and successful add or
 * delete calls trigger a fresh cart query. The selected tab index, the minimum order amount, the
 * cart panel toggle and the adapter reset flag are shared between the click handlers, the page
 * listener and the response handling.
 */
package wb.welfarebuy.com.wb.wbnet.activity.shop;

import android.content.Intent;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.DecimalUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbnet.activity.order.ConfirmOrderActivity;
import wb.welfarebuy.com.wb.wbnet.activity.search.GoodsHistorySearchActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.ShopGoodsAdapter;
import wb.welfarebuy.com.wb.wbnet.adapter.ShopGoodsRecommendAdapter;
import wb.welfarebuy.com.wb.wbnet.adapter.ShoppingCartAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.config.Model;
import wb.welfarebuy.com.wb.wbnet.entity.ShoppingCart;
import wb.welfarebuy.com.wb.wbnet.entity.shop.Product;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class WelfareShop extends WBBaseActivity implements SuccessAndFailed, ListItemClickHelp {
    /**
     * Root view inflated in onCreate and set as the content view. The loop in setTitleList
     * declares its own local view that hides this field.
     */
    View view = null;
    /**
     * Adapter used while tab 0 is selected. adapter2 serves every other tab. inView creates each
     * of them once and afterwards only updates its data.
     */
    ShopGoodsRecommendAdapter adapter;
    ShopGoodsAdapter adapter2;

    private PathMeasure mPathMeasure;
    /**
     * The same two-element array is passed to every goods and cart adapter, so all of them read
     * and write one shared array.
     */
    private float[] mCurrentPosition = new float[2];
    /**
     * True while the cart panel is closed, meaning the next click on the cart bar or cart icon
     * opens it. The close paths set it back to true.
     */
    private Boolean showCart = true;

    /**
     * Refreshed on every onResume. Null means no user is logged in, which blocks checkout and
     * buy-now.
     */
    private User mUser = null;

    /**
     * Minimum order amount kept as a decimal string. It starts at "30" and is replaced by the
     * first product's value in each non-empty product list. The cart branch of Success compares
     * the cart total against it.
     */
    String businessGivePrice = "30";// 默认起送费
    @Bind(R.id.fragment_shop_recycler_goods) RecyclerViewWithFooter fragmentShopRecyclerGoods;
    @Bind(R.id.fragment_shop_goods_shoppingcart) ImageView fragmentShopGoodsShoppingcart;
    @Bind(R.id.fragment_shop_ly) RelativeLayout fragmentShopLy;
    @Bind(R.id.fragment_shop_goods_shoppingcart_num) TextView fragmentShopGoodsShoppingcartNum;
    @Bind(R.id.fragment_shop_bottom_ly) RelativeLayout fragmentShopBottomLy;
    @Bind(R.id.popupwindow_shoppingcart_recycler) RecyclerViewWithFooter popupwindowShoppingcartRecycler;
    @Bind(R.id.fragment_shop_shoppingcart) LinearLayout fragmentShopShoppingcart;
    @Bind(R.id.fragment_shop_shoppingcart_view) View fragmentShopShoppingcartView;
    @Bind(R.id.fragment_shopping_confirmorder) TextView fragmentShoppingConfirmorder;
    @Bind(R.id.fragment_shop_title_tool) LinearLayout fragmentShopTitleTool;
    @Bind(R.id.fragment_shop_title_scrollview) HorizontalScrollView fragmentShopTitleScrollview;
    @Bind(R.id.fragment_shop_pager) ViewPager fragmentShopPager;
    @Bind(R.id.fragment_shop_back_icon) TextView fragmentShopBackIcon;
    @Bind(R.id.fragment_shop_shoppingcart_num) TextView fragmentShopShoppingcartNum;
    @Bind(R.id.fragment_shop_shoppingcart_numly) FrameLayout fragmentShopShoppingcartNumly;
    @Bind(R.id.welfare_shop_sreach) RelativeLayout welfareShopSreach;
    @Bind(R.id.fragment_shop_goods_allprice) TextView fragmentShopGoodsAllprice;
    @Bind(R.id.fragment_shop_shoppingcart_clear) TextView fragmentShopShoppingcartClear;
    @Bind(R.id.fragment_shop_title_ly) RelativeLayout fragmentShopTitleLy;
    @Bind(R.id.fragment_shop_title_view) View fragmentShopTitleView;

    /**
     * 标题栏
     */
    private View[] views;
    /**
     * These four arrays are filled in setTitleList, with slot i belonging to tab i. They run
     * parallel to list (tab titles) and listcode (the code sent with each product request), so
     * listcode must be at least as long as list.
     */
    private LinearLayout[] bgList;
    private TextView[] tvList;
    private View[] imgList;
    private String[] list;
    private String[] listcode;

    private ShopAdapter shopAdapter;

    /**
     * Index of the tab whose products are shown. Only changeTextColor sets it. Every product-list
     * reload uses it to pick listcode, and it decides whether the title view is visible.
     */
    private int itemCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.fragment_map, null);
        setContentView(view);
        // Binding has to follow setContentView so the ids can be found, and setTitleList needs the
        // bound title strip and pager.
        ButterKnife.bind(this);
        setTitleList();
    }

    /**
     * Shows a product list for the current tab. Page 0 uses the recommend adapter, which also
     * receives the second list; every other page uses the class adapter. The tab comes from
     * currentItem.
     */
    private void inView(List<Product> product, List<Product> product2) {
        // changeTextColor clears the flag on every tab switch. Dropping both adapters here makes
        // the next response build a fresh adapter instead of updating one filled with another
        // category's data. Setting the flag back to true keeps later responses for the same tab as
        // in-place updates.
        if (!inViewFlag) {
            adapter = null;
            adapter2 = null;
            inViewFlag = true;
        }

        try {
            if (currentItem == 0) {
                if (product != null && product.size() != 0) {
                    if (product.get(0).getProductList() != null && !product.get(0).getProductList().isEmpty()) {
                        // The minimum order amount is taken from the first product of the first
                        // group. If that group's inner list is null or empty, the previous value
                        // stays.
                        businessGivePrice = product.get(0).getProductList().get(0).getBusinessGivePrice();
                    }
                    fragmentShopRecyclerGoods.setVisibility(View.VISIBLE);
                    // The first response for a tab creates the adapter and attaches it. Later
                    // responses replace the data and notify, which keeps the existing adapter.
                    if (adapter == null) {
                        adapter = new ShopGoodsRecommendAdapter(mContext, product, R.layout.shop_goods_recommend_item, this, fragmentShopLy,
                                fragmentShopGoodsShoppingcart, mPathMeasure, mCurrentPosition, fragmentShopGoodsShoppingcartNum, product2);
                        fragmentShopRecyclerGoods.setAdapter(adapter);
                    } else {
                        adapter.updateData(product);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A null or empty list hides the list, so items from the previous category are
                    // not left on screen.
                    fragmentShopRecyclerGoods.setVisibility(View.GONE);
                }
            } else {
                if (product != null && product.size() != 0) {
                    if (product.get(0).getProductList() != null && product.get(0).getProductList().size() != 0) {
                        businessGivePrice = product.get(0).getProductList().get(0).getBusinessGivePrice();
                    }
                    fragmentShopRecyclerGoods.setVisibility(View.VISIBLE);
                    if (adapter2 == null) {
                        adapter2 = new ShopGoodsAdapter(mContext, product, R.layout.shop_good_class_item, this, fragmentShopLy,
                                fragmentShopGoodsShoppingcart, mPathMeasure, mCurrentPosition, fragmentShopGoodsShoppingcartNum);
                        fragmentShopRecyclerGoods.setAdapter(adapter2);
                    } else {
                        adapter2.updateData(product);
                        adapter2.notifyDataSetChanged();
                    }
                } else {
                    fragmentShopRecyclerGoods.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception while reading the products or building the adapter hides the list and
            // shows an error toast, so a malformed response does not leave partial content.
            fragmentShopRecyclerGoods.setVisibility(View.GONE);
            ToastUtils.show(mContext, "商品信息错误！");
        }


    }

    /**
     * 设置标题栏
     */
    private void setTitleList() {
        // Existing children are cleared first so the tabs are not duplicated.
        fragmentShopTitleTool.removeAllViews();
        LayoutInflater mInflater = LayoutInflater.from(getApplicationContext());
        // The tab titles and codes come from Model. The length of list fixes both the number of
        // tabs and the pager's page count.
        list = Model.toolsList;
        listcode = Model.toolsListcode;
        shopAdapter = new ShopAdapter(getSupportFragmentManager());

        bgList = new LinearLayout[list.length];
        tvList = new TextView[list.length];
        views = new View[list.length];
        imgList = new View[list.length];
        for (int i = 0; i < list.length; i++) {
            View view = mInflater.inflate(R.layout.shop_class_item, null);
            // Each tab's view id is set to its index (0, 1, 2, …). toolsItemListener reads it
            // straight back as a page number, so these ids are positions, not resource ids.
            view.setId(i);
            view.setOnClickListener(toolsItemListener);
            LinearLayout bg = (LinearLayout) view.findViewById(R.id.shop_class_item_ly);
            TextView text = (TextView) view.findViewById(R.id.shop_class_item_name);
            View img = view.findViewById(R.id.shop_class_item_view);
            text.setText(list[i]);
            fragmentShopTitleTool.addView(view);

            bgList[i] = bg;
            tvList[i] = text;
            imgList[i] = img;
            views[i] = view;
        }

        // All tabs are first reset to the unselected colours, then tab 0 is marked selected. No
        // request is sent here; the first product load comes from onResume, which uses itemCode 0.
        for (int i = 0; i < list.length; i++) {
            tvList[i].setTextColor(0xff666666);
            bgList[i].setBackgroundColor(0xffffffff);
            imgList[i].setVisibility(View.GONE);
        }
        bgList[0].setBackgroundColor(0xffffffff);
        tvList[0].setTextColor(0xff289ff3);
        imgList[0].setVisibility(View.VISIBLE);

        //初始化pager
        initPager();
    }

    /**
     * Scrolls the title strip so the chosen tab's left edge sits at the start. Any tab whose left
     * edge is below 513 scrolls the strip fully back. For example, a left edge of 300 scrolls to
     * 0, while 700 scrolls to 700.
     */
    private void changeTextLocation(int clickPosition) {
        //左右滚动
        views[clickPosition].getTop();
        int y = views[clickPosition].getLeft();
        if (y < 513) {
            y = 0;
        }
        fragmentShopTitleScrollview.smoothScrollTo(y, 0);
    }

    /**
     * 初始化pager
     */
    private void initPager() {
        //给ViewPager设置滑动监听
        fragmentShopPager.addOnPageChangeListener(onPageChangeListener);
        //设置ViewPager的适配器
        fragmentShopPager.setAdapter(shopAdapter);
    }

    /**
     * 切换位置改变字体颜色
     *
     * @param id
     */
    private void changeTextColor(int id) {
        // Besides restyling the tabs, this drives the data load. It records the tab in itemCode,
        // marks the adapters for rebuilding and requests that tab's products. page 1 with count
        // 10000 asks for the whole category in one page.
        for (int i = 0; i < list.length; i++) {
            tvList[i].setTextColor(0xff666666);
            bgList[i].setBackgroundColor(0xffffffff);
            imgList[i].setVisibility(View.GONE);
        }
        bgList[id].setBackgroundColor(0xffffffff);
        tvList[id].setTextColor(0xff289ff3);
        imgList[id].setVisibility(View.VISIBLE);
        itemCode = id;
        inViewFlag = false;

        // INVISIBLE hides the title view on tab 0 but keeps its space in the layout.
        if (itemCode == 0) {
            fragmentShopTitleView.setVisibility(View.INVISIBLE);
        } else {
            fragmentShopTitleView.setVisibility(View.VISIBLE);
        }

        HashMap<String, Object> info = new HashMap<String, Object>();
        info.put("page", "1");
        info.put("count", "10000");
        info.put("code", listcode[id]);
        info.put("productName", "");
        info.put("city", WBApplication.locationCity);
        HttpRequest.requestHttpFailed("URL_APPPRODUCTLIST", mContext, this,
                "http://m.shop.example/productList?", info);
    }

    /**
     * 点击标题切换页面
     */
    private View.OnClickListener toolsItemListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The id is the tab index given in setTitleList. setCurrentItem then leads to
            // onPageSelected, which restyles the tabs and loads the products.
            fragmentShopPager.setCurrentItem(v.getId());
        }
    };

    /**
     * Last page handled by onPageSelected. It starts at 0 to match the preselected tab, so
     * selecting tab 0 again sends no request. inView also reads it to choose between the two
     * adapters.
     */
    private int currentItem = 0;
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // setCurrentItem方法会回调这个方法,这里取消再设置一次（产生死循环）
            if (fragmentShopPager.getCurrentItem() != position) {
                fragmentShopPager.setCurrentItem(position);
            }
            //防止重复设置相同的值，也可以在外面判断setCurrentItem
            if (currentItem != position) {
                //判断你现在处在那个页面（或者说你划到那个页面）
                changeTextColor(position);
            }
            // Assigned only after changeTextColor has run, so during that call currentItem still
            // holds the previous page.
            currentItem = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * pager的适配器
     */
    private class ShopAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        public ShopAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Every page is a new empty Fragment. Pages hold no content of their own; swiping only
            // serves to fire onPageSelected, which loads the products.
            return new Fragment();
        }

        @Override
        public int getCount() {
            // One page per tab title.
            return list.length;
        }
    }

    @OnClick({R.id.fragment_shop_back_icon, R.id.welfare_shop_sreach, R.id.fragment_shopping_confirmorder, R.id.fragment_shop_shoppingcart_clear})
    public void onClick(View view) {
        // When AntiShake.check reports a repeated click on the same id, the click is ignored.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.fragment_shop_back_icon:
                finish();
                break;
            case R.id.welfare_shop_sreach:
                Intent intent2 = new Intent(mContext, GoodsHistorySearchActivity.class);
                startActivity(intent2);
                break;
            // Needs a logged-in user, then acts on the button text that the cart branch of Success
            // wrote. The text "去结算" opens order confirmation. Any other non-empty text, such as
            // the amount still missing, is shown as a toast. Empty text gives the network-error
            // toast.
            case R.id.fragment_shopping_confirmorder:
                if (mUser == null) {
                    ToastUtils.show(mContext, "请登录");
                } else {
                    if (!StringUtils.isEmpty(fragmentShoppingConfirmorder.getText().toString())) {
                        if ("去结算".equals(fragmentShoppingConfirmorder.getText().toString())) {
                            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(mContext, fragmentShoppingConfirmorder.getText().toString());
                        }
                    } else {
                        ToastUtils.show(mContext, "网络错误，请稍后再试！");
                    }
                }

                break;
            case R.id.fragment_shop_shoppingcart_clear:
                // An empty id with clearFlag "1" asks for the whole cart to be deleted. The
                // single-row delete in OnClick uses clearFlag "0" with a real id. On success,
                // Success re-queries the cart.
                HashMap<String, Object> info = new HashMap<String, Object>();
                info.put("id", "");
                info.put("clearFlag", "1");
                HttpRequest.requestHttpFailed("URL_APPDELSHOPPINGCART", mContext, this,
                        "http://m.shop.example/delShoppingCar?", info);
                break;
        }
    }

    @Override
    public void OnClick(View convertView, final int position, int which, final String itemData) {
        switch (which) {
            case R.id.shoppingcart_item_num_del:
                HashMap<String, Object> info = new HashMap<String, Object>();
                info.put("id", itemData);
                info.put("clearFlag", "0");
                HttpRequest.requestHttpFailed("URL_APPDELSHOPPINGCART", mContext, this,
                        "http://m.shop.example/delShoppingCar?", info);
                break;
            case R.id.shop_good_recommend_item_item_num:
                // A quantity change in a list row re-queries the cart 100 ms later. Handler()
                // binds to the calling thread's looper, so this must be called on a looper thread
                // such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, WelfareShop.this,
                                "http://m.shop.example/queryMyShoppingCar?", null);
                    }
                }, 100);

                break;
            case R.id.shop_good_class_item_item_num:
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, WelfareShop.this,
                                "http://m.shop.example/queryMyShoppingCar?", null);
                    }
                }, 100);
                break;
            case R.id.dialog_shop_buy_goods_btn: //立即购买
                // When JudgeLogin returns false, nothing is sent. Otherwise one unit of product
                // itemData is added to the cart, and on success Success re-queries the cart.
                if (!OtherUtils.JudgeLogin(mContext, mUser)) {
                    return;
                }
                HashMap<String, Object> buy = new HashMap<String, Object>();
                buy.put("buyNum", "1");
                buy.put("productId", itemData);
                buy.put("nowBuy", "");
                HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", mContext, this,
                        "http://m.shop.example/addProductToShoppingCar?", buy);
                break;
            case R.id.shoppingcart_item_num_add:
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, WelfareShop.this,
                                "http://m.shop.example/queryMyShoppingCar?", null);
                    }
                }, 100);
                break;
        }
    }

    /**
     * 为false时重新创建商品适配器
     */
    private Boolean inViewFlag = true;

    @Override
    protected void onResume() {
        super.onResume();
        WBApplication.getInstance();
        mUser = WBApplication.getLoginUser(mContext, null);
        if (itemCode == 0) {
            fragmentShopTitleView.setVisibility(View.INVISIBLE);
        } else {
            fragmentShopTitleView.setVisibility(View.VISIBLE);
        }
        if (mUser == null) {
            // When logged out, the button shows "未登录" and the cart is not queried, so the cart bar
            // keeps whatever values it last had.
            fragmentShoppingConfirmorder.setText("未登录");
            HashMap<String, Object> info = new HashMap<String, Object>();
            info.put("page", "1");
            info.put("count", "10000");
            info.put("code", listcode[itemCode]);
            info.put("productName", "");
            info.put("city", WBApplication.locationCity);
            HttpRequest.requestHttpFailed("URL_APPPRODUCTLIST", mContext, this,
                    "http://m.shop.example/productList?", info);
        } else {
            HashMap<String, Object> info = new HashMap<String, Object>();
            info.put("page", "1");
            info.put("count", "10000");
            info.put("code", listcode[itemCode]);
            info.put("productName", "");
            info.put("city", WBApplication.locationCity);
            HttpRequest.requestHttpFailed("URL_APPPRODUCTLIST", mContext, this,
                    "http://m.shop.example/productList?", info);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, WelfareShop.this,
                            "http://m.shop.example/queryMyShoppingCar?", null);
                }
            }, 100);

        }
    }

    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_APPPRODUCTLIST".equals(flag)) {
            final Product bean = (Product) dataBase;
            // getProductlist feeds the goods list, and getAdvertisingMap is passed as the second
            // list, which only the tab 0 adapter uses.
            inView(bean.getProductlist(), bean.getAdvertisingMap());
            // Each product response installs these listeners again, replacing the previous ones.
            // The cart bar and the cart icon share the same open/close logic.
            fragmentShopBottomLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 判断是否登录
                    WBApplication.getInstance();
                    // Reads the login user afresh instead of using mUser, so a login made since
                    // the last onResume already counts.
                    User mUser = WBApplication.getLoginUser(mContext, null);
                    if (mUser == null) {
                        // A logged-out tap goes through JudgeLogin, and the branch then ends
                        // either way, leaving the panel unchanged.
                        if (!OtherUtils.JudgeLogin(mContext, mUser)) {
                            return;
                        }
                    } else {
                        // The cart is queried on both opening and closing.
                        HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, WelfareShop.this,
                                "http://m.shop.example/queryMyShoppingCar?", null);
                        // Opening shows the title overlay and the cart panel. Closing hides both,
                        // reloads the current tab's product list and resets showCart to true.
                        if (showCart) {
                            fragmentShopTitleLy.setVisibility(View.VISIBLE);
                            fragmentShopShoppingcart.setVisibility(View.VISIBLE);
                            showCart = false;
                        } else {
                            fragmentShopTitleLy.setVisibility(View.GONE);
                            HashMap<String, Object> info = new HashMap<String, Object>();
                            info.put("page", "1");
                            info.put("count", "10000");
                            info.put("code", listcode[itemCode]);
                            info.put("productName", "");
                            info.put("city", WBApplication.locationCity);
                            HttpRequest.requestHttpFailed("URL_APPPRODUCTLIST", mContext, WelfareShop.this,
                                    "http://m.shop.example/productList?", info);
                            fragmentShopShoppingcart.setVisibility(View.GONE);
                            showCart = true;
                        }
                    }
                }
            });
            fragmentShopGoodsShoppingcart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 判断是否登录
                    WBApplication.getInstance();
                    User mUser = WBApplication.getLoginUser(mContext, null);
                    if (mUser == null) {
                        if (!OtherUtils.JudgeLogin(mContext, mUser)) {
                            return;
                        }
                    } else {
                        HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, WelfareShop.this,
                                "http://m.shop.example/queryMyShoppingCar?", null);
                        if (showCart) {
                            fragmentShopTitleLy.setVisibility(View.VISIBLE);
                            fragmentShopShoppingcart.setVisibility(View.VISIBLE);
                            showCart = false;
                        } else {
                            fragmentShopTitleLy.setVisibility(View.GONE);
                            HashMap<String, Object> info = new HashMap<String, Object>();
                            info.put("page", "1");
                            info.put("count", "10000");
                            info.put("code", listcode[itemCode]);
                            info.put("productName", "");
                            info.put("city", WBApplication.locationCity);
                            HttpRequest.requestHttpFailed("URL_APPPRODUCTLIST", mContext, WelfareShop.this,
                                    "http://m.shop.example/productList?", info);
                            fragmentShopShoppingcart.setVisibility(View.GONE);
                            showCart = true;
                        }
                    }
                }
            });
            fragmentShopShoppingcartView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only acts while the panel is open. It closes the panel the same way as a
                    // second cart-bar click, including the product reload, and resets showCart so
                    // the next bar click opens it again.
                    if (fragmentShopShoppingcart.getVisibility() == View.VISIBLE) {
                        fragmentShopTitleLy.setVisibility(View.GONE);
                        HashMap<String, Object> info = new HashMap<String, Object>();
                        info.put("page", "1");
                        info.put("count", "10000");
                        info.put("code", listcode[itemCode]);
                        info.put("productName", "");
                        info.put("city", WBApplication.locationCity);
                        HttpRequest.requestHttpFailed("URL_APPPRODUCTLIST", mContext, WelfareShop.this,
                                "http://m.shop.example/productList?", info);
                        fragmentShopShoppingcart.setVisibility(View.GONE);
                        showCart = true;
                    }
                }
            });
        } else if ("URL_APPQUERYMYSHOPPINGCART".equals(flag)) {
            final ShoppingCart bean = (ShoppingCart) dataBase;
            if (bean.getResult().getRows() != null && bean.getResult().getRows().size() > 0) {
                // getAllBuyNum must be an integer string, or parseInt throws
                // NumberFormatException. The count is stored in WBApplication.goodsBuyNum, which
                // is shared across the app.
                WBApplication.goodsBuyNum = Integer.parseInt(bean.getAllBuyNum());
                popupwindowShoppingcartRecycler.setVisibility(View.VISIBLE);
                fragmentShopShoppingcartNumly.setVisibility(View.VISIBLE);
                fragmentShopShoppingcartNum.setText(bean.getAllBuyNum()+"");
                //设置购物车下面的东西
                // 设置已选商品数量
                fragmentShopGoodsShoppingcartNum.setText("已选商品 " + bean.getAllBuyNum() + " 件");
                // 设置总价格
                fragmentShopGoodsAllprice.setText("￥ " + bean.getAllPrice());
                if (!StringUtils.isEmpty(businessGivePrice)) {
                    // The total minus the threshold is computed, and a result containing '-' means
                    // the total is below the minimum. For example, total 12 with threshold 30
                    // gives a negative result, so the label reads 还差, then 30 minus 12 from
                    // subtract, then 起送. A total of 45 gives "去结算", which onClick turns into
                    // checkout. An empty threshold leaves the button as it was.
                    if(DecimalUtil.subtract(bean.getAllPrice(), businessGivePrice).contains("-")){
                        fragmentShoppingConfirmorder.setText("还差" + DecimalUtil.subtract(businessGivePrice, bean.getAllPrice()) + "起送");
                        fragmentShoppingConfirmorder.setBackgroundColor(0xff4a4a4a);
                    }else{
                        fragmentShoppingConfirmorder.setText("去结算");
                        fragmentShoppingConfirmorder.setBackgroundColor(0xfff76d22);
                    }
                }
                // 设置适配器
                popupwindowShoppingcartRecycler.setAdapter(new ShoppingCartAdapter(mContext, bean.getResult().getRows(), R.layout.shoppingcart_item, this, fragmentShopLy,
                        fragmentShopGoodsShoppingcart, mPathMeasure, mCurrentPosition, fragmentShopGoodsShoppingcartNum));
            } else {
                // With an empty cart, the shared count is reset to zero, the cart list and badge
                // are hidden, and the button shows the full minimum still needed.
                WBApplication.goodsBuyNum = 0;
                popupwindowShoppingcartRecycler.setVisibility(View.GONE);
                fragmentShopShoppingcartNumly.setVisibility(View.GONE);
                fragmentShopShoppingcartNum.setText("0");
                // 设置已选商品数量
                fragmentShopGoodsShoppingcartNum.setText("已选商品 0 件");
                // 设置总价格
                fragmentShopGoodsAllprice.setText("￥ 0");
                if (!StringUtils.isEmpty(businessGivePrice)) {
                    fragmentShoppingConfirmorder.setText("还差" + businessGivePrice + "起送");
                    fragmentShoppingConfirmorder.setBackgroundColor(0xff4a4a4a);
                }
            }
        } else if ("URL_APPDELSHOPPINGCART".equals(flag)) {
            // After a successful delete, or an add below, the cart is queried again so the
            // counters, total and checkout button reflect the change.
            HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, WelfareShop.this,
                    "http://m.shop.example/queryMyShoppingCar?", null);
        } else if ("URL_APPADDPRODUCTTOSHOPPINGCART".equals(flag)) {
            HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, WelfareShop.this,
                    "http://m.shop.example/queryMyShoppingCar?", null);
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }
}
