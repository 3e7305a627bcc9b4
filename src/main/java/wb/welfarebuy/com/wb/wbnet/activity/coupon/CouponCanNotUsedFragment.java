/*
 * Lists the coupons fetched with status "1002" for the order picked in ChooseCouponActivity, or an
 * empty-state layout when there are none. The host must be a ChooseCouponActivity, and the
 * fragment must have the arguments that activity sets when it creates it. Each onResume reads from
 * and orderId from those arguments and sends one of two requests, chosen the same way as in the
 * activity. Success fills the list with a fresh CouponChooseAdapter.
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
import wb.welfarebuy.com.wb.wbnet.adapter.coupon.CouponChooseAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseFragment;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.CouponInfoList;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 不可用优惠券fragment.
 */
public class CouponCanNotUsedFragment extends WBBaseFragment implements SuccessAndFailed{
    private View main_layout;
    /**
     * Set in onAttach. Success checks this reference with isActivityAlive before touching any
     * views.
     */
    ChooseCouponActivity baseActivity;
    private CouponChooseAdapter chooseAdapter;
    @Bind(R.id.coupon_can_not_use_lv)
    ListView couponCanNotUseLv;
    @Bind(R.id.order_list_null)
    InTypeLayout orderListNull;
    private String orderId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        main_layout = getActivity().getLayoutInflater().inflate(R.layout.fragment_coupon_can_not_used, container, false);
        ButterKnife.bind(this, main_layout);
        return main_layout;
    }
    @Override
    public void onResume() {
        super.onResume();
        // getArguments returns null if the fragment was created without arguments, which would
        // make the next line throw. Creating it through ChooseCouponActivity.setTabSelection
        // always supplies a bundle.
        Bundle bundle=getArguments();
        String from=bundle.getString("from");
        orderId=bundle.getString("orderId");
        //请求网络
        if ("onLine".equals(from)) {
            HashMap<String, Object> info = new HashMap<>();
            info.put("carIds",orderId);
            info.put("status", "1002");
            info.put("currentPage", "1");
            info.put("pageSize", "300");
            HttpRequest.requestHttpFailed("URL_QUERYCONFIRMORDERUSERCOUPONINFOLIST", mContext, this, "https://m.shop.example/queryConfirmOrderUserCouponInfoList?", info);
        } else {
            HashMap<String, Object> info = new HashMap<>();
            info.put("status", "1002");
            info.put("orderId", orderId);
            info.put("currentPage", "1");
            info.put("pageSize", "300");
            HttpRequest.requestHttpFailed("URL_APPQUERYUSERORDERCOUPONINFOLIST", mContext, this, "https://m.shop.example/queryUserOrderCouponInfoList?", info);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Activity activity) {//获得fragment所在activity
        super.onAttach(activity);
        // A host that is not a ChooseCouponActivity causes a ClassCastException here.
        baseActivity = ((ChooseCouponActivity) activity).getChooseCouponActivity();
    }


    @Override
    public void Success(Object dataBase, String flag) {
        CouponInfoList couponInfoList = (CouponInfoList) dataBase;
        if (OtherUtils.isActivityAlive(baseActivity)) {
            // Only IndexOutOfBoundsException is turned into the empty state. Any other exception
            // from the rows or the adapter still propagates.
            try{
                if (couponInfoList.getRows() == null) {
                    orderListNull.showCouponNull();
                } else {
                    if (couponInfoList.getRows().size() == 0) {
                        orderListNull.showCouponNull();
                    } else {
                        orderListNull.clearShow();
                        // The 1002 passed to the adapter matches the status sent in the request.
                        chooseAdapter = new CouponChooseAdapter(mContext, R.layout.coupon_choose_item, couponInfoList.getRows(), 1002);
                        couponCanNotUseLv.setAdapter(chooseAdapter);
                    }
                }
            }catch (IndexOutOfBoundsException e){
                orderListNull.showCouponNull();
            }
        }
    }

    @Override
    public void Failed(String message) {

    }
}
