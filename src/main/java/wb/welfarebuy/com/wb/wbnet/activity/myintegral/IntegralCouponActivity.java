/*
 * Lists coupons that can be bought with points, eight per page, and exchanges one once the user
 * confirms. Requests go through HttpRequest, which reports back through Success with a flag naming
 * the request, or through Failed. A list response fills `list`, rebuilds the adapter and hands
 * paging to ShareListUtil, whose getUpLoad callback asks for the next page. An exchange response
 * lowers the local point balance and reloads page 1 after its dialog. The fields page, list,
 * userIntegral and needIntegral are shared by all these callbacks.
 */
package wb.welfarebuy.com.wb.wbnet.activity.myintegral;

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
import wb.welfarebuy.com.wb.wbmethods.utils.DecimalUtil;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CurrencyStyleDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;
import wb.welfarebuy.com.wb.wbnet.adapter.coupon.CouponCenterAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.myintegral.IntegralExchangeCoupon;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class IntegralCouponActivity extends WBBaseActivity implements SuccessAndFailed {

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.list_recyclerview)
    RecyclerViewWithFooter listRecyclerview;
    @Bind(R.id.list_materialLayout)
    MaterialRefreshLayout listMaterialLayout;
    @Bind(R.id.order_list_null)
    InTypeLayout orderListNull;
    /**
     * The page most recently requested, counted from 1. Success clears `list` only when this is 1,
     * so it must be set before a request is sent.
     */
    private int page = 1;
    /**
     * Collects rows across pages and is the list the adapter shows.
     */
    private List<IntegralExchangeCoupon.RowsBean> list = new ArrayList<>();
    private CouponCenterAdapter couponCenterAdapter;
    /**
     * The user's point balance as a string. onCreate replaces it with the intent extra, and each
     * successful exchange lowers it.
     */
    String userIntegral = "0";
    /**
     * Cost of the coupon last tapped, saved so that the exchange response can subtract it.
     */
    String needIntegral="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = LayoutInflater.from(this).inflate(R.layout.activity_my_integral_coupon, null);
        setContentView(layout);
        ButterKnife.bind(this);
        setTitle.updateTitlebar(IntegralCouponActivity.this, layout, true, "优惠券兑换", "", false, 0, null);
        userIntegral = getIntent().getStringExtra("userIntegral");
        inView();
    }

    private void inView() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("currentPage", page + "");
        info.put("pageSize", 8 + "");
        // The flag passed first comes back unchanged in Success, and is how the response is told
        // apart from the exchange request's.
        HttpRequest.requestHttpFailed("URL_QUERYEXCHANGECOUPONINFOLIST", mContext,
                IntegralCouponActivity.this,
                "http://m.shop.example//queryExchangeCouponInfoList?", info);
    }

    @Override
    public void Success(Object dataBase, String flag) {
        // The cast below assumes HttpRequest has already parsed this flag's response into an
        // IntegralExchangeCoupon.
        if (flag.equals("URL_QUERYEXCHANGECOUPONINFOLIST")) {
            IntegralExchangeCoupon exchangeCoupon = (IntegralExchangeCoupon) dataBase;
            try {
                // Null or empty rows on page 1 show the empty-coupon view. An empty later page
                // keeps the coupons already loaded.
                if (exchangeCoupon.getRows() != null && exchangeCoupon.getRows().size() > 0) {
                    orderListNull.clearShow();
                    // Page 1 replaces the list and later pages append to it: two full pages give
                    // 16 rows.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(exchangeCoupon.getRows());
                    // A new ShareListUtil is made for each response. Its getUpLoad gets the page
                    // to load and requests it with the variant that shows no dialog.
                    ShareListUtil listdata = new ShareListUtil() {
                        @Override
                        protected void getUpLoad(int init) {
                            // page is updated before the request, so the next Success appends
                            // instead of clearing.
                            page = init;
                            HashMap<String, Object> info = new HashMap<>();
                            info.put("currentPage", page + "");
                            info.put("pageSize", 8 + "");
                            HttpRequest.requestHttpFailedNoDialog("URL_QUERYEXCHANGECOUPONINFOLIST", mContext,
                                    IntegralCouponActivity.this,
                                    "http://m.shop.example//queryExchangeCouponInfoList?", info);
                        }

                    };

                    // The adapter is rebuilt over the whole accumulated list on every response.
                    // Its click callback supplies the coupon's point cost and an item string that
                    // becomes the actId.
                    couponCenterAdapter = new CouponCenterAdapter(mContext, list,
                            R.layout.coupon_choose_item, new ListItemClickHelp() {
                        @Override
                        public void OnClick(View convertView, int position, int needCoupon,String itemData) {
                            needIntegral = needCoupon+"";
                            Double integral;
                            try {
                                // A balance that cannot be parsed counts as 0 points, so any
                                // coupon that costs more than 0 gets the not-enough-points dialog.
                                integral = Double.valueOf(userIntegral);
                            } catch (Exception e) {
                                e.printStackTrace();
                                integral = 0.0;
                            }
                            // For example, a balance of 120 against a cost of 100 opens the
                            // confirm dialog, while 80 opens the not-enough-points one.
                            if (integral>=needCoupon) {//判断优惠券积分可兑换
                                CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "是否确认兑换优惠券", "确认", "取消") {
                                    @Override
                                    protected void btn2Onclick() {

                                    }

                                    @Override
                                    protected void btnOnclick() {
                                        HashMap<String, Object> info = new HashMap<>();
                                        info.put("actId", itemData);
                                        try {
                                            // Sends the whole balance rounded down, not the coupon
                                            // cost: "150.7" goes out as 150. If parsing fails, the
                                            // raw string is sent instead.
                                            info.put("integral", (int)Math.floor(Double.valueOf(userIntegral)));
                                        } catch (Exception e) {
                                            info.put("integral", userIntegral);
                                            e.printStackTrace();
                                        }
                                        HttpRequest.requestHttpFailed("URL_EXCHANGESHOPPINGCOUPONINFO", mContext,
                                                IntegralCouponActivity.this,
                                                "http://m.shop.example//exchangeShoppingCouponInfo?", info);
                                    }
                                };
                                currencyStyleDialog.show();
                            } else {
                                CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "积分不足", "确认", "") {
                                    @Override
                                    protected void btn2Onclick() {

                                    }

                                    @Override
                                    protected void btnOnclick() {

                                    }
                                };
                                currencyStyleDialog.show();
                            }
                        }
                    }, 2);

                    // Passes the page, page size, server total, accumulated list, new rows,
                    // adapter and views to ShareListUtil.
                    listdata.getData(page, 8, exchangeCoupon.getTotal(), list, exchangeCoupon.getRows(),
                            couponCenterAdapter, mContext, listRecyclerview, listMaterialLayout);
                } else if (page == 1) {
                    orderListNull.showCouponNull();
                }
            } catch (Exception e1) {
                // Any exception here, including a failed cast or a null response, shows the empty
                // view even when earlier pages had rows.
                orderListNull.showCouponNull();
            }
        }else if(flag.equals("URL_EXCHANGESHOPPINGCOUPONINFO")){
            // The local balance is updated from needIntegral so that later affordability checks
            // use the new figure without another request.
            userIntegral = DecimalUtil.subtract(userIntegral,needIntegral);
            CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "兑换成功", "确认", "") {
                @Override
                protected void btn2Onclick() {

                }

                @Override
                protected void btnOnclick() {
                    // Resetting to page 1 makes the reload clear the list and start again, instead
                    // of appending.
                    page = 1;
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("currentPage", page + "");
                    info.put("pageSize", 8 + "");
                    HttpRequest.requestHttpFailed("URL_QUERYEXCHANGECOUPONINFOLIST", mContext,
                            IntegralCouponActivity.this,
                            "http://m.shop.example//queryExchangeCouponInfoList?", info);
                }
            };
            currencyStyleDialog.show();
        }
    }

    @Override
    public void Failed(String errorMessage) {
        // Every failure, whichever request caused it, shows the error and then reloads page 1 once
        // the user confirms.
        CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, errorMessage, "确认", "") {
            @Override
            protected void btn2Onclick() {

            }

            @Override
            protected void btnOnclick() {
                page = 1;
                HashMap<String, Object> info = new HashMap<>();
                info.put("currentPage", page + "");
                info.put("pageSize", 8 + "");
                HttpRequest.requestHttpFailed("URL_QUERYEXCHANGECOUPONINFOLIST", mContext,
                        IntegralCouponActivity.this,
                        "http://m.shop.example//queryExchangeCouponInfoList?", info);
            }
        };
        currencyStyleDialog.show();
    }

    @OnClick(R.id.tv_titlebar_back_icon)
    public void onClick() {
        // Closes the screen and returns to the one that started it.
        finish();
    }
}
