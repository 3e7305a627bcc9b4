/*
 * Shows the user's coupon list for one status inside MyCouponActivity. Each onResume sends a list
 * request (page 1, at most 300 rows) through HttpRequest with this fragment as the callback.
 * Success then either shows the empty state or fills the ListView through MyCouponAdapter. Views
 * are bound in onCreateView and unbound in onDestroyView, and the host reference set in onAttach
 * decides whether a response is drawn.
 */
package wb.welfarebuy.com.wb.wbnet.activity.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;
import wb.welfarebuy.com.wb.wbnet.adapter.coupon.MyCouponAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseFragment;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.CouponInfoList;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 未使用优惠券
 */
public class CouponNotUsedFragment extends WBBaseFragment implements SuccessAndFailed {

    @Bind(R.id.coupon_not_used_lv)
    ListView couponNotUsedLv;
    private MyCouponAdapter myCouponAdapter;
    MyCouponActivity baseActivity;
    @Bind(R.id.order_list_null)
    InTypeLayout orderListNull;

    private View main_layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        main_layout = getActivity().getLayoutInflater().inflate(R.layout.fragment_coupon_not_used, container, false);
        // Binding must follow inflation: the bound fields are null before this line and again
        // after onDestroyView unbinds them.
        ButterKnife.bind(this, main_layout);
        return main_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // All values are sent as strings, and currentPage 1 with pageSize 300 fetches up to 300
        // rows in one page, so this fragment does no paging.
        HashMap<String, Object> info = new HashMap<>();
        info.put("status", "1001");
        info.put("currentPage", "1");
        info.put("pageSize", "300");
        HttpRequest.requestHttpFailed("URL_APPQUERYUSERCOUPONINFOLIST", mContext, this, "https://m.coupons.example/queryUserCouponInfoList?", info);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is any other activity.
        // getMyCouponActivity returns that same instance, so the next line keeps the same
        // reference.
        baseActivity = (MyCouponActivity) activity;
        baseActivity = baseActivity.getMyCouponActivity();
    }

    @Override
    public void Success(Object dataBase, String flag) {
        CouponInfoList couponInfoList = (CouponInfoList) dataBase;
        // Rows are drawn only when OtherUtils.isActivityAlive returns true for the host;
        // otherwise the response is dropped.
        if (OtherUtils.isActivityAlive(baseActivity)) {
            // A null row list and an empty row list both lead to showCouponNull.
            if (couponInfoList.getRows() == null) {
                orderListNull.showCouponNull();
            } else {
                if (couponInfoList.getRows().size() == 0) {
                    orderListNull.showCouponNull();
                } else {
                    orderListNull.clearShow();
                    couponNotUsedLv.setVisibility(View.VISIBLE);
                    // A new adapter replaces the previous one on every response, and it receives
                    // the same status value, 1001, that the request sent.
                    myCouponAdapter = new MyCouponAdapter(mContext, R.layout.coupon_not_used_item, couponInfoList.getRows(), 1001);
                    couponNotUsedLv.setAdapter(myCouponAdapter);
                }
            }

        }


    }

    /**
     * Failures are ignored, so the views keep whatever the last successful response drew.
     */
    @Override
    public void Failed(String errorMessage) {

    }
}
