/*
 * Lists the coupons a user can apply and returns the choice to the hosting ChooseCouponActivity as
 * a result Intent with code 1. Each onResume reads the arguments and sends one request for up to
 * 300 coupons, keyed by carIds when from is "onLine" and by orderId otherwise. Success keeps the
 * rows whose cuStatus is "1001" and shows them through CouponChooseAdapter. On the online path a
 * pick stores the coupon in the back* fields and asks the server for a recalculated amount. That
 * reply reaches Success under its own flag and finishes the activity. The coupon_not_used button
 * returns a result with no coupon.
 */
package wb.welfarebuy.com.wb.wbnet.activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;
import wb.welfarebuy.com.wb.wbnet.activity.order.ConfirmOrderActivity;
import wb.welfarebuy.com.wb.wbnet.activity.pay.ScanCodePayWayActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.coupon.CouponChooseAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseFragment;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.CouponInfoList;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class CouponCanUseFragment extends WBBaseFragment implements SuccessAndFailed{
	@Bind(R.id.coupon_can_use_lv)
	ListView couponCanUseLv;
	/**
	 * Set in onAttach from the host; Success updates views only while this activity is alive.
	 */
	ChooseCouponActivity baseActivity;
	@Bind(R.id.order_list_null)
	InTypeLayout orderListNull;

	@Bind(R.id.coupon_not_used)
	TextView couponNotUsed;
	private String orderId;
	private String from;
	/**
	 * Rebuilt on each list response; the position the adapter reports on a click indexes into this
	 * list, not the raw rows.
	 */
	private ArrayList<CouponInfoList.RowsBean> canUsedcouponInfoLists;
	private View main_layout;
	private CouponChooseAdapter chooseAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		main_layout = getActivity().getLayoutInflater().inflate(R.layout.fragment_coupon_can_use, container, false);
		ButterKnife.bind(this, main_layout);

		return main_layout;
	}

	@Override
	public void onResume() {
		super.onResume();
		Bundle arguments = getArguments();
		// Both values come from the fragment arguments, so the host must set them before the
		// fragment resumes, or getArguments() returns null here.
		orderId = arguments.getString("orderId");
		from = arguments.getString("from");

		// Only the exact string "onLine" takes the carIds request; any other value, null included,
		// takes the orderId request.
		if("onLine".equals(from)){
			HashMap<String, Object> stringObjectHashMap = new HashMap<>();
			stringObjectHashMap.put("carIds", orderId);
			stringObjectHashMap.put("status", "1001");
			stringObjectHashMap.put("currentPage", "1");
			stringObjectHashMap.put("pageSize", "300");
			// The flag string comes back unchanged in Success and is how the responses are told
			// apart.
			HttpRequest.requestHttpFailed("URL_QUERYCONFIRMORDERUSERCOUPONINFOLIST", mContext, this,
					"https://m.shop.example/queryConfirmOrderUserCouponInfoList?", stringObjectHashMap);
		}else {
			HashMap<String, Object> stringObjectHashMap = new HashMap<>();
			stringObjectHashMap.put("status", "1001");
			stringObjectHashMap.put("orderId", orderId);
			stringObjectHashMap.put("currentPage", "1");
			stringObjectHashMap.put("pageSize", "300");
			HttpRequest.requestHttpFailed("URL_APPQUERYUSERORDERCOUPONINFOLIST", mContext, this,
					"https://m.shop.example/queryUserOrderCouponInfoList?", stringObjectHashMap);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.baseActivity=((ChooseCouponActivity) activity).getChooseCouponActivity();
	}

	@Override
	public void Success(Object dataBase, String flag) {
		// The reply to the request made in onButtonClick carries the recalculated amount as a
		// String, and is combined with the coupon stored in the back* fields at click time.
		if ("URL_CANCELORDERINFOUSECOUPON".equals(flag)){//线上点击优惠券后,返回计算后的金额
			String backMoey=(String)dataBase;
			Log.e("url","prrrrrr:"+backMoey);
			Intent intent=new Intent(getActivity(),ConfirmOrderActivity.class);
			intent.putExtra("couponId",backCouponId);
			intent.putExtra("money",backMoey);
			intent.putExtra("discount",backCouponDiscount);
			intent.putExtra("cpBehaviorType",backCouponBehaviorType);
			// A price extra is added only for behavior type "1000", so for other types the
			// receiver gets no cpPrice.
			if("1000".equals(backCouponBehaviorType)){
				intent.putExtra("cpPrice",backCouponPrice);
			}
			getActivity().setResult(1,intent);
			getActivity().finish();
		}else {
			// Any flag other than the amount reply is treated as a coupon list, so both list
			// requests from onResume end here.
			canUsedcouponInfoLists = new ArrayList<>();
			int canUse=0;
			final CouponInfoList couponInfoList=(CouponInfoList)dataBase;
			if(OtherUtils.isActivityAlive(baseActivity)){
				if (couponInfoList.getRows() != null) for (CouponInfoList.RowsBean rowsBean : couponInfoList.getRows()) {
					// Example: rows with cuStatus 1001, 1003, 1001 give canUse 2 and a two-item
					// list; the empty view appears only when no row matches.
					if(rowsBean.getCuStatus().equals("1001")){
						canUse++;
						canUsedcouponInfoLists.add(rowsBean);
					}
				}
				if(canUse==0){
					orderListNull.showCouponNull();
				}else {
					orderListNull.clearShow();
					chooseAdapter = new CouponChooseAdapter(mContext, R.layout.coupon_choose_item, canUsedcouponInfoLists, 1001);
					couponCanUseLv.setAdapter(chooseAdapter);
					chooseAdapter.onImageButtonClick(new CouponChooseAdapter.ButtonClick() {

						@Override
						public void onButtonClick(String couponId, int position, String money) {
							// This local shadows the field and is read fresh from getActivity at
							// click time.
							ChooseCouponActivity baseActivity = (ChooseCouponActivity) getActivity();
							if("onLine".equals(from)){
								// Stored now because the amount reply that uses them arrives later
								// in Success.
								backCouponId=couponId;
								backCouponDiscount = canUsedcouponInfoLists.get(position).getDiscount();
								backCouponBehaviorType = canUsedcouponInfoLists.get(position).getCpBehaviorType();
								if("1000".equals(backCouponBehaviorType)){
									backCouponPrice=canUsedcouponInfoLists.get(position).getCpDenominationAmount();
								}
								HashMap<String, Object> stringObjectHashMap = new HashMap<>();
								stringObjectHashMap.put("carIds", orderId );
								stringObjectHashMap.put("userCouponId", couponId);
								HttpRequest.requestHttpFailed("URL_CANCELORDERINFOUSECOUPON", mContext, CouponCanUseFragment.this,
										"https://m.shop.example/order/cancelOrderInfoUseCoupon?", stringObjectHashMap);
							}else {
								// Off the online path no recalculation is requested, and the
								// result is returned at once.
								Intent intent = new Intent(getActivity(), ScanCodePayWayActivity.class);
								intent.putExtra("couponId", couponId);
								intent.putExtra("couponDiscount", canUsedcouponInfoLists.get(position).getDiscount());
								intent.putExtra("cpBehaviorType", canUsedcouponInfoLists.get(position).getCpBehaviorType());
								baseActivity.setResult(1, intent);
								baseActivity.finish();
							}
						}
					});
				}
			}
		}
	}

	@Override
	public void Failed(String errorMessage) {

	}
	/**
	 * Hold the picked coupon between the click and the server's amount reply; until a pick they
	 * are empty strings.
	 */
	String backCouponId="";
	String backCouponDiscount="";
	String backCouponBehaviorType="";
	String backCouponPrice="";

	@OnClick(R.id.coupon_not_used)
	public void onViewClicked() {
		ChooseCouponActivity baseActivity = (ChooseCouponActivity) getActivity();
		// Online the result carries couponId "" and money "-1"; otherwise couponId is "no",
		// matching the paths in onButtonClick.
		if("onLine".equals(from)){
			Intent intent=new Intent(getActivity(),ConfirmOrderActivity.class);
			intent.putExtra("couponId","");
			intent.putExtra("money","-1");
			baseActivity.setResult(1,intent);
			baseActivity.finish();
		}else {
			Intent intent = new Intent(getActivity(), ScanCodePayWayActivity.class);
			intent.putExtra("couponId", "no");
			baseActivity.setResult(1, intent);
			baseActivity.finish();
		}
	}
}
