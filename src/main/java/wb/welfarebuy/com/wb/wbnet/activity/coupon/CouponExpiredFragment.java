/*
 * Shows the user's coupons with status 1003 in a ListView. Each onResume requests up to 300 of
 * them, and Success either shows the empty view or sets a MyCouponAdapter in mode 1003. View
 * changes happen only while the host MyCouponActivity is alive.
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

public class CouponExpiredFragment extends WBBaseFragment implements SuccessAndFailed {
	@Bind(R.id.coupon_expired_lv)
	ListView couponExpiredLv;
	MyCouponActivity baseActivity;
	@Bind(R.id.order_list_null)
	InTypeLayout orderListNull;
	private View main_layout;
	private MyCouponAdapter myCouponAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		main_layout = getActivity().getLayoutInflater().inflate(R.layout.fragment_coupon_expired, container, false);
		ButterKnife.bind(this, main_layout);
		return main_layout;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sent on every resume, so returning to the fragment reloads the list.
		HashMap<String, Object> stringObjectHashMap = new HashMap<>();
		stringObjectHashMap.put("status", "1003");
		stringObjectHashMap.put("currentPage", "1");
		stringObjectHashMap.put("pageSize", "300");
		HttpRequest.requestHttpFailed("URL_APPQUERYUSERCOUPONINFOLIST", mContext, this,
				"https://m.shop.example/queryUserCouponInfoList?", stringObjectHashMap);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a MyCouponActivity, or this cast throws.
		this.baseActivity = ((MyCouponActivity) activity).getMyCouponActivity();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void Success(Object dataBase, String flag) {
		CouponInfoList couponInfoList = (CouponInfoList) dataBase;
		if (OtherUtils.isActivityAlive(baseActivity)) {
			if (OtherUtils.isActivityAlive(baseActivity)) {
				// A null row list and an empty one both show the no-coupon view.
				if (couponInfoList.getRows() == null) {
					orderListNull.showCouponNull();
				}else if (couponInfoList.getRows().size() == 0) {
					orderListNull.showCouponNull();
				}else {
					orderListNull.clearShow();
					// The rows are passed to the adapter as received; unlike the usable-coupons
					// list, no status filter is applied here.
					myCouponAdapter = new MyCouponAdapter(mContext, R.layout.coupon_not_used_item, couponInfoList.getRows(), 1003);
					couponExpiredLv.setAdapter(myCouponAdapter);
				}
			}
		}
	}

	@Override
	public void Failed(String errorMessage) {

	}
}
