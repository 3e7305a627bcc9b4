/*
 * Coupon centre screen. onCreate requests page 1 of shop coupons, eight per page, and Success
 * fills a RecyclerViewWithFooter through CouponCenterAdapter, with ShareListUtil calling getUpLoad
 * for later pages. Tapping an item sends that item's data as cuCouponId to claim the coupon. The
 * claim reply opens a dialog whose confirm resets page to 1 and reloads. Both replies arrive in
 * Success and are told apart by the flag string. The shared page field decides whether a list
 * reply replaces or extends the accumulated list.
 */
package wb.welfarebuy.com.wb.wbnet.activity.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import wb.welfarebuy.com.wb.wbnet.adapter.coupon.CouponCenterAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.CouponCenter;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class CouponCenterActivity extends WBBaseActivity implements SuccessAndFailed{
    View layoutView = null;
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.list_recyclerview)
    RecyclerViewWithFooter listRecyclerview;
    @Bind(R.id.list_materialLayout)
    MaterialRefreshLayout listMaterialLayout;
    @Bind(R.id.order_list_null)
    InTypeLayout orderListNull;
    private CouponCenterAdapter couponCenterAdapter;
    /**
     * Page of the next list reply; 1 makes Success clear the list before adding rows.
     */
    private int page =1;
    /**
     * Accumulates rows across pages and is given to every adapter built in Success.
     */
    private List<CouponCenter.RowsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutView = LayoutInflater.from(this).inflate(R.layout.activity_coupon_center,null);
        setContentView(layoutView);
        ButterKnife.bind(this);
        // 初始化标题栏
        setTitle.updateTitlebar(this, layoutView, true, "领券中心",
                "", false, 0, null);


        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("currentPage",""+page);
        // Page size "8" here matches the 8 given to getData and the later requests in getUpLoad
        // and btnOnclick.
        stringObjectHashMap.put("pageSize","8");

        HttpRequest.requestHttpFailed("URL_QUERYSHOPCOUPONINFOLIST", mContext, this,
                "https://m.shop.example//queryShopCouponInfoList?", stringObjectHashMap);
    }


    @OnClick({R.id.tv_titlebar_back_icon})
    public void onViewClicked() {
        finish();
    }


    @Override
    public void Success(Object dataBase, String flag) {
        if (flag.equals("URL_QUERYSHOPCOUPONINFOLIST")){
            CouponCenter couponCenter = (CouponCenter) dataBase;

            try {
                if (couponCenter.getRows() != null && couponCenter.getRows().size() > 0){

                    //去掉显示暂无优惠券
                    orderListNull.clearShow();

                    // Example: page 1 clears and adds 8 rows; after getUpLoad sets page 2, the
                    // next reply appends to reach 16.
                    if(page ==1){
                        list.clear();
                    }
                    list.addAll(couponCenter.getRows());
                    //分页
                    ShareListUtil listdata = new ShareListUtil() {
                        @Override
                        protected void getUpLoad(int pageNum) {
                            page = pageNum;
                            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                            stringObjectHashMap.put("currentPage",""+page);
                            stringObjectHashMap.put("pageSize","8");
                            HttpRequest.requestHttpFailedNoDialog("URL_QUERYSHOPCOUPONINFOLIST", mContext, CouponCenterActivity.this,
                                    "https://m.shop.example//queryShopCouponInfoList?", stringObjectHashMap);
                        }
                    };
                    // A new adapter is built on each reply over the same list; the itemData a
                    // click supplies becomes cuCouponId in the claim request.
                    couponCenterAdapter = new CouponCenterAdapter(mContext, list,R.layout.coupon_choose_item, new ListItemClickHelp() {
                        @Override
                        public void OnClick(View convertView, int position, int which, String itemData) {

                            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                            stringObjectHashMap.put("cuCouponId",itemData);

                            HttpRequest.requestHttpFailed("URL_RECEIVESHOPCOUPONINFO", mContext, CouponCenterActivity.this,
                                    "https://m.shop.example//receiveShopCouponInfo?", stringObjectHashMap);
                        }
                    },1);
                    // Passes the page, page size 8, server total, the whole list and just the new
                    // rows to ShareListUtil, with the adapter and the two list views.
                    listdata.getData(page, 8, couponCenter.getTotal(), list, couponCenter.getRows(),
                            couponCenterAdapter, mContext, listRecyclerview, listMaterialLayout);

                }else if (page == 1) {
                    // An empty later page leaves the rows already shown; only an empty first page
                    // shows the no-coupon view.
                    orderListNull.showCouponNull();
                }
            } catch (Exception e) {
                // Any exception while building the list falls back to the no-coupon view.
                orderListNull.showCouponNull();
            }

        }else if (flag.equals("URL_RECEIVESHOPCOUPONINFO")){

            // The dialog appears after a successful claim. Confirming reloads the list from page 1.
            final CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "领取优惠券成功", "确认", "") {
                // The dialog is built with "" as its second button label, and this handler does
                // nothing.
                @Override
                protected void btn2Onclick() {
                }

                @Override
                protected void btnOnclick() {
                    // Resetting page makes the reload's reply replace the list, so the claimed
                    // coupon's entry is refreshed.
                    page = 1;
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.put("currentPage",""+page);
                    stringObjectHashMap.put("pageSize","8");

                    HttpRequest.requestHttpFailed("URL_QUERYSHOPCOUPONINFOLIST", mContext, CouponCenterActivity.this,
                            "https://m.shop.example//queryShopCouponInfoList?", stringObjectHashMap);
                }
            };
            currencyStyleDialog.show();
        }
    }

    /**
     * Failures leave the screen as it was; no retry or message happens here.
     */
    @Override
    public void Failed(String errorMessage) {

    }
}
