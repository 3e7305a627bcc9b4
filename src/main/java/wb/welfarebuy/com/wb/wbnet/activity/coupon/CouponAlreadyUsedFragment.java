/*
 * Shows the user's coupons fetched with status "1002" in a list, or an empty-state layout when
 * there are none. The view is inflated and bound in onCreateView and unbound in onDestroyView.
 * Every onResume sends a fresh request, and Success either fills the list with a new
 * MyCouponAdapter or shows the empty state. The host must be a MyCouponActivity, because onAttach
 * casts to it.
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
 * 已使用优惠券fragment.
 */
public class CouponAlreadyUsedFragment extends WBBaseFragment implements SuccessAndFailed {
    private View main_layout;
    MyCouponActivity baseActivity;
    private MyCouponAdapter myCouponAdapter;
    @Bind(R.id.coupon_already_lv)
    ListView couponAlreadyLv;
    @Bind(R.id.order_list_null)
    InTypeLayout orderListNull;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated against the container without attaching it; the fragment manager
        // adds it itself.
        main_layout = getActivity().getLayoutInflater().inflate(R.layout.fragment_coupon_already_used, container, false);
        ButterKnife.bind(this, main_layout);
        return main_layout;
    }

    @Override
    public void onAttach(Activity activity) {//获得fragment所在activity
        super.onAttach(activity);
        // A host that is not a MyCouponActivity causes a ClassCastException here.
        baseActivity = ((MyCouponActivity) activity).getMyCouponActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is re-sent on every resume, always for page 1 with a page size of 300, so
        // returning to the fragment reloads the list.
        HashMap<String, Object> info = new HashMap<>();
        info.put("status", "1002");
        info.put("currentPage", "1");
        info.put("pageSize", "300");
        HttpRequest.requestHttpFailed("URL_APPQUERYUSERCOUPONINFOLIST", mContext, this, "https://m.shop.example/queryUserCouponInfoList?", info);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound list and empty-state fields, which Success dereferences.
        ButterKnife.unbind(this);
    }

    @Override
    public void Success(Object dataBase, String flag) {
        CouponInfoList couponInfoList = (CouponInfoList) dataBase;
        // The views are touched only when OtherUtils.isActivityAlive(baseActivity) returns
        // true. Null rows and empty rows both show the empty view.
        if (OtherUtils.isActivityAlive(baseActivity)) {
            if (couponInfoList.getRows() == null) {
                orderListNull.showCouponNull();
            } else {
                if (couponInfoList.getRows().size() == 0) {
                    orderListNull.showCouponNull();
                } else {
                    // The empty-state layout is cleared before the adapter is attached. A new
                    // adapter is built on every reply rather than the old one being updated.
                    orderListNull.clearShow();
                    myCouponAdapter = new MyCouponAdapter(mContext, R.layout.coupon_not_used_item, couponInfoList.getRows(), 1002);
                    couponAlreadyLv.setAdapter(myCouponAdapter);
                }
            }
        }
    }

    @Override
    public void Failed(String message) {

    }
}
