/*
 * Shows the user's orders on tabs built from Model.orderList, and lets the user open, cancel,
 * delete, pay, track, confirm receipt of or rebuy an order. The static inFlag and itemCode hold
 * the selected tab index. onCreate reads inFlag from the intent, and onResume copies it to
 * itemCode, rebuilds the tab strip and requests page 1. Tab clicks and page swipes both reach
 * changeTextColor, which highlights the tab, stores the index and requests page 1 again. Every
 * server reply arrives in Success keyed by a flag string; list replies fill orderList and hand
 * paging to ShareListUtil, and cancel, delete and receipt replies re-request the current tab.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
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
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.method.topdown.ShareListUtil;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CurrencyStyleDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;
import wb.welfarebuy.com.wb.wbnet.activity.logistics.MyLogisticsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.pay.PayWayActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.order.OrderListAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.config.Model;
import wb.welfarebuy.com.wb.wbnet.entity.OrderList;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 显示订单列表的
 */
public class OrderListActivity extends WBBaseActivity implements SuccessAndFailed,ListItemClickHelp {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated by hand because setTitle.updateTitlebar needs its root view.
        // ButterKnife.bind comes after setContentView so that the views it looks up already exist.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_order_list_ly, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "我的订单", "", false, 0, null);
        ButterKnife.bind(this);
        // inFlag is the tab to open first and defaults to 0. It indexes Model.orderList,
        // Model.orderCodeline and Model.orderCode, so it must be below their lengths.
        inFlag = getIntent().getIntExtra("inFlag", 0);

        // onResume follows onCreate and overwrites itemCode with inFlag, so this -1 lasts only
        // until then.
        if (inFlag == 0) itemCode=-1;
    }

    //=============01 View==============================================================================================================
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.order_list_title_tool)
    LinearLayout orderListTitleTool;
    @Bind(R.id.order_list_title_scrollview)
    HorizontalScrollView orderListTitleScrollview;
    @Bind(R.id.order_list_pager)
    ViewPager orderListPager;
    @Bind(R.id.order_list_null)
    InTypeLayout orderListNull;
    @Bind(R.id.list_recyclerview)
    RecyclerViewWithFooter listRecyclerview;
    @Bind(R.id.list_materialLayout)
    MaterialRefreshLayout listMaterialLayout;

    //=============01 Even==============================================================================================================
    @OnClick(R.id.tv_titlebar_back_icon)
    public void onClick() {
        finish();
    }

    //传过来的代码
    public static int inFlag = 0;
    /**
     * This field and inFlag are both static, so they outlive the activity instance. onResume and
     * changeTextColor set them to the same tab index.
     */
    public static int itemCode = -1;

    /**
     * Rebuilds the tab strip from Model.orderList and keeps each tab's background, label and
     * indicator in parallel arrays indexed like the pager pages. It runs on every onResume, so the
     * old tab views are removed first to leave a single set.
     */
    private void setTitleList() {
        orderListTitleTool.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        list = Model.orderList;
        shopAdapter = new ShopAdapter(getSupportFragmentManager());
        bgList = new LinearLayout[list.length]; //背景
        tvList = new TextView[list.length];//文字
        imgList = new View[list.length];//指示条
        List<View> views = new ArrayList<View>();
        for (int i = 0; i < list.length; i++) {
            View view = inflater.inflate(R.layout.shop_class_item, null);
            // The tab's view id is its index, which toolsItemListener passes straight to
            // setCurrentItem. A click on tab 2 selects pager page 2.
            view.setId(i);
            // Tab 0 has its own listener because selecting the page already shown fires no
            // onPageSelected, and page 0 is current right after the adapter is set. When page 0 is
            // current, that listener calls changeTextColor itself to highlight the tab and reload
            // it.
            if (i == 0)
                view.setOnClickListener(toolsItemListener2);
            else
                view.setOnClickListener(toolsItemListener);

            LinearLayout item = (LinearLayout) view.findViewById(R.id.shop_class_item_ly);
            TextView tv = (TextView) view.findViewById(R.id.shop_class_item_name);
            View img = view.findViewById(R.id.shop_class_item_view);
            tv.setText(list[i]);
            orderListTitleTool.addView(view);
            bgList[i] = item;
            tvList[i] = tv;
            imgList[i] = img;
            views.add(view);
        }
        // Every tab is first drawn unselected, then only the tab at inFlag gets the titlebg text
        // colour and a visible indicator. This matches the look changeTextColor gives, without its
        // request.
        for (int i = 0; i < list.length; i++) {
            tvList[i].setTextColor(0xff666666);
            bgList[i].setBackgroundColor(0xffffffff);
            imgList[i].setVisibility(View.GONE);
        }
        bgList[inFlag].setBackgroundColor(0xffffffff); // 分别设置背景色
        tvList[inFlag].setTextColor(getResources().getColor(R.color.titlebg)); // 分别设置字体色
        imgList[inFlag].setVisibility(View.VISIBLE);

        initPager();
    }

    private String[] list = null;
    private LinearLayout[] bgList;
    private TextView[] tvList;
    private View[] imgList;
    private ShopAdapter shopAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // The tab index set earlier, from the intent or the last changeTextColor, becomes
        // itemCode. Paging restarts at 1 before the tab strip is rebuilt.
        itemCode = inFlag;
        page = 1;
        setTitleList();
        // itemCode was just set to inFlag, so both branches send the same request: the selected
        // tab's source and status codes, page 1 and eight orders per page.
        if (itemCode == -1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderSource", Model.orderCodeline[inFlag]);
            map.put("orderStatus", Model.orderCode[inFlag]);
            map.put("currentPage", page + "");
            map.put("pageSize", "8");
            // The flag string is how Success tells this reply apart from the other requests that
            // share the callback.
            HttpRequest.requestHttpFailed("URL_APPORDERINFOLIST", mContext, this, "http://m.shop.example/orderInfolist?", map);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderSource", Model.orderCodeline[itemCode]);
            map.put("orderStatus", Model.orderCode[itemCode]);
            map.put("currentPage", page + "");
            map.put("pageSize", "8");
            HttpRequest.requestHttpFailed("URL_APPORDERINFOLIST", mContext, this, "http://m.shop.example/orderInfolist?", map);
        }
    }

    private void initPager() {
        orderListPager.addOnPageChangeListener(onPageChangeListener);
        orderListPager.setAdapter(shopAdapter);
    }

    private View.OnClickListener toolsItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            orderListPager.setCurrentItem(v.getId());
        }
    };

    private View.OnClickListener toolsItemListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (orderListPager.getCurrentItem() != 0) {
                orderListPager.setCurrentItem(0);
            } else {
                changeTextColor(0);
            }
        }
    };

    private int currentItem = 0;
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        //页面滚动
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        //页面选择改变时候被调用
        public void onPageSelected(int arg0) {
            // After a swipe the pager already shows arg0, so this call is skipped. The highlight
            // and reload in changeTextColor run for swipes and tab clicks alike.
            if (orderListPager.getCurrentItem() != arg0) {
                orderListPager.setCurrentItem(arg0);
            }
            changeTextColor(arg0);
        }

        //状态 滚动或者 正在滑动 或者 停止
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * There is one page per tab, because getCount returns the length of the same list the tab
     * strip is built from, so page and tab indices match.
     */
    private class ShopAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        public ShopAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int arg0) {
            return null;
        }

        @Override
        public int getCount() {
            return list.length;
        }
    }


    //=============05 Success And Failed==============================================================================================================

    List<OrderList> orderList = new ArrayList<>();
    /**
     * A new adapter is built on each non-empty list reply. It is null until the first one arrives,
     * hence the null check before notifyDataSetChanged.
     */
    OrderListAdapter orderListAdapter;
    /**
     * The 1-based page last requested. It is reset to 1 on resume, on a tab change and after
     * cancel, delete or receipt, and ShareListUtil's callback sets it when loading more.
     */
    private int page = 1;

    @Override
    public void Success(Object dataBase, String flag) {
        // Replies are dispatched on the flag given to HttpRequest; for list replies dataBase is
        // cast to OrderList.
        if ("URL_APPORDERINFOLIST".equals(flag)) {
            OrderList dataList = (OrderList) dataBase;
            // The empty placeholder appears only for the first page, in place of the earlier rows;
            // an empty later page leaves the loaded orders on screen.
            if (("0".equals(dataList.getNum()) || dataList.getOrderInfoList() == null || dataList.getOrderInfoList().size() == 0) && page == 1) {
                orderListNull.showOrderNull();
                orderList.clear();
                if (orderListAdapter != null) {
                    orderListAdapter.notifyDataSetChanged();
                }
            } else {
                // For a non-empty reply, page 1 replaces the rows and later pages append. After a
                // full page 1 and a full page 2, orderList holds sixteen orders.
                if (dataList.getOrderInfoList() != null && dataList.getOrderInfoList().size() > 0) {
                    orderListNull.clearShow();
                    if (page == 1) {
                        orderList.clear();
                    }
                    orderList.addAll(dataList.getOrderInfoList());
                    // ShareListUtil calls getUpLoad to fetch another page. It records pageNum in
                    // page so the next Success appends, and it requests the current itemCode tab
                    // through requestHttpFailedNoDialog.
                    ShareListUtil listdata = new ShareListUtil() {
                        @Override
                        protected void getUpLoad(int pageNum) {
                            page = pageNum;
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("orderSource", Model.orderCodeline[itemCode]);
                            map.put("orderStatus", Model.orderCode[itemCode]);
                            map.put("currentPage", page + "");
                            map.put("pageSize", "8");
                            HttpRequest.requestHttpFailedNoDialog("URL_APPORDERINFOLIST", mContext, OrderListActivity.this, "http://m.shop.example/orderInfolist?", map);
                        }
                    };
                    // Each reply wraps the same orderList in a fresh adapter with this activity as
                    // the row click handler, so row taps arrive in OnClick.
                    orderListAdapter = new OrderListAdapter(mContext, orderList, R.layout.item_order_list, this);
                    // getData receives the page, page size 8 and the total count parsed as an int
                    // from getnum of the first new item. It also gets the full and new rows, the
                    // adapter and both list views.
                    listdata.getData(page, 8, Integer.parseInt(dataList.getOrderInfoList().get(0).getnum()), orderList, dataList.getOrderInfoList(), orderListAdapter, mContext, listRecyclerview, listMaterialLayout);
                    orderListAdapter.onImageButtonClick(new OrderListAdapter.ButtonClick() {
                        @Override
                        public void onButtonClick(int position, String id, String num) {
                            // The product id waits in buyid until the add-to-cart reply arrives,
                            // and is then passed to ConfirmOrderActivity. A second rebuy before
                            // that reply replaces it.
                            buyid = id;
                            HashMap<String, Object> mapCome = new HashMap<>();
                            mapCome.put("productId", id);
                            mapCome.put("buyNum", num);
                            HttpRequest.requestHttpFailed("URL_ADDPRODUCTTOSHOPINGCARREBUY", mContext, OrderListActivity.this, "http://m.shop.example/addProductToShoppingCarReBuy?", mapCome);
                        }
                    });
                }
            }
        } else if ("URL_CANCLEPRODUCTORDER".equals(flag)) {
            // After a cancel, delete or receipt confirmation succeeds, the current tab is fetched
            // again from page 1 so the row shows its new state.
            page = 1;
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderSource", Model.orderCodeline[itemCode]);
            map.put("orderStatus", Model.orderCode[itemCode]);
            map.put("currentPage", page + "");
            map.put("pageSize", "8");
            HttpRequest.requestHttpFailed("URL_APPORDERINFOLIST", mContext, this, "http://m.shop.example/orderInfolist?", map);
        } else if ("URL_DELETEPRODUCTORDER".equals(flag)) {
            page = 1;
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderSource", Model.orderCodeline[itemCode]);
            map.put("orderStatus", Model.orderCode[itemCode]);
            map.put("currentPage", page + "");
            map.put("pageSize", "8");
            HttpRequest.requestHttpFailed("URL_APPORDERINFOLIST", mContext, this, "http://m.shop.example/orderInfolist?", map);
        } else if ("URL_UPDATEORDERINFO".equals(flag)) {
            page = 1;
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderSource", Model.orderCodeline[itemCode]);
            map.put("orderStatus", Model.orderCode[itemCode]);
            map.put("currentPage", page + "");
            map.put("pageSize", "8");
            HttpRequest.requestHttpFailed("URL_APPORDERINFOLIST", mContext, this, "http://m.shop.example/orderInfolist?", map);
        } else if ("URL_ADDPRODUCTTOSHOPINGCARREBUY".equals(flag)) {
            // Reached once the rebuy request succeeds; the confirm screen receives the product id
            // saved in buyid.
            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
            intent.putExtra("buyid", buyid);
            startActivity(intent);
        }
    }

    @Override
    public void Failed(String errorInfo) {

    }

    /**
     * flag is the id of the tapped row view, and msg carries the order id. Each case either opens
     * a screen or asks for confirmation before sending a request whose reply Success handles.
     */
    @Override
    public void OnClick(View view, int position, int flag, String msg) {
        switch (flag) {
            case R.id.item_order_ly:
                // A msg containing underline: opens OrderUnderLineDetailsActivity with the text
                // after the prefix's length, so "underline:42" passes "42". Any other msg goes
                // whole to OrderDetailsActivity.
                if (msg.contains("underline:")) {
                    Intent intent = new Intent(mContext, OrderUnderLineDetailsActivity.class);
                    intent.putExtra("orderId", msg.substring("underline:".length(), msg.length()));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("orderId", msg);
                    startActivity(intent);
                }
                break;
            case R.id.item_order_goods_clear:
                // Nothing is sent until the dialog's first button runs btnOnclick, which requests
                // the cancel. The reply then reloads page 1 of the current tab.
                CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "是否取消订单?", "确认", "取消") {
                    @Override
                    protected void btnOnclick() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderId", msg);
                        HttpRequest.requestHttpFailed("URL_CANCLEPRODUCTORDER", mContext, OrderListActivity.this, "http://m.shop.example/order/cancelProductOrder?", map);
                    }

                    @Override
                    protected void btn2Onclick() {

                    }
                };
                currencyStyleDialog.show();
                break;
            case R.id.item_order_goods_clearbtn:
                // Deleting follows the same confirm-then-request pattern as cancelling.
                CurrencyStyleDialog currencyStyleDialogDelete = new CurrencyStyleDialog(mContext, "是否删除订单?", "确认", "取消") {
                    @Override
                    protected void btnOnclick() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderId", msg);
                        HttpRequest.requestHttpFailed("URL_DELETEPRODUCTORDER", mContext, OrderListActivity.this, "http://m.shop.example/order/deleteProductOrder?", map);
                    }

                    @Override
                    protected void btn2Onclick() {

                    }
                };
                currencyStyleDialogDelete.show();
                break;
            case R.id.item_order_goods_buy:
                Intent intent = new Intent(mContext, PayWayActivity.class);
                intent.putExtra("orderListPay", "orderListPay");
                intent.putExtra("orderId", msg);
                startActivity(intent);
                // The list finishes after opening payment, so leaving payment does not return to
                // it.
                finish();
                break;
            case R.id.item_order_goods_logistics:
                Intent myZhuiLogistics = new Intent(mContext, MyLogisticsActivity.class);
                myZhuiLogistics.putExtra("orderId", msg);
                startActivity(myZhuiLogistics);
                break;
            case R.id.item_order_goods_goodsreceipt:
                // Confirming receipt sends URL_UPDATEORDERINFO, and its reply also reloads the
                // current tab from page 1.
                CurrencyStyleDialog currencyStyleDialog1 = new CurrencyStyleDialog(mContext, "是否确认收货?", "确认", "取消") {
                    @Override
                    protected void btnOnclick() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderId", msg);
                        HttpRequest.requestHttpFailed("URL_UPDATEORDERINFO", mContext, OrderListActivity.this, "http://m.shop.example/updeteOrderInfo?", map);
                    }

                    @Override
                    protected void btn2Onclick() {

                    }
                };
                currencyStyleDialog1.show();
                break;
        }
    }

    private String buyid = "";

    //====06 Tool================================================================================================

    private void changeTextColor(int arg0) {
        // Selects tab arg0: every tab is redrawn unselected, arg0 is highlighted, and arg0 is
        // stored in both itemCode and inFlag so a later onResume reopens this tab.
        for (int i = 0; i < list.length; i++) {
            tvList[i].setTextColor(0xff666666);
            bgList[i].setBackgroundColor(0xffffffff);
            imgList[i].setVisibility(View.GONE);
        }
        bgList[arg0].setBackgroundColor(0xffffffff); // 分别设置背景色
        tvList[arg0].setTextColor(getResources().getColor(R.color.titlebg)); // 分别设置字体色
        imgList[arg0].setVisibility(View.VISIBLE);
        itemCode = arg0;
        inFlag = itemCode;
        // A tab switch always restarts paging, so the first reply for the new tab replaces the old
        // tab's rows instead of appending to them.
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSource", Model.orderCodeline[itemCode]);
        map.put("orderStatus", Model.orderCode[itemCode]);
        map.put("currentPage", page + "");
        map.put("pageSize", "8");
        HttpRequest.requestHttpFailed("URL_APPORDERINFOLIST", mContext, this, "http://m.shop.example/orderInfolist?", map);
    }
}
