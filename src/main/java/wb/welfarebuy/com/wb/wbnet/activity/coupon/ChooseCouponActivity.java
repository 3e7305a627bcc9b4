/*
 * Screen for picking a coupon, split into two tabs that swap fragments inside one container.
 * onCreate inflates and binds the views, recovers any fragments the FragmentManager already holds
 * by tag, and wires the tab clicks. Each onResume rereads the intent extras, requests coupon
 * counts for the two tab labels, and reselects the current tab. setTabSelection hides both
 * fragments and then shows or lazily adds the chosen one. The orderId, orderCode and from values
 * are copied into the fragment's arguments when it is created.
 */
package wb.welfarebuy.com.wb.wbnet.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbnet.base.WBFragmentBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.CouponInfoList;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 选择优惠券activity.
 */
public class ChooseCouponActivity extends WBFragmentBaseActivity implements View.OnClickListener, SuccessAndFailed {
    /**
     * Filled by ButterKnife.bind in onCreate through the generated binder, so these are null
     * before that call.
     */
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.tv_can_used)
    TextView tvCanUsed;
    @Bind(R.id.tv_can_not_used)
    TextView tvCanNotUsed;
    @Bind(R.id.coupon_fragment)
    FrameLayout couponFragment;
    View layoutView = null;
    String orderCode;
    String orderId;
    Intent payIntent;
    /**
     * Replaced in onResume by the "from" extra, which may be null. Every check on it is written as
     * "onLine".equals(from) so that null is handled.
     */
    String from = "";
    private FragmentManager fragmentManager;
    private Bundle bundle;
    private CouponCanUseFragment couponCanUseFragment;
    private CouponCanNotUsedFragment couponCanNotUsedFragment;
    private TextView[] textViews;
    /**
     * Holds the selected tab: 0 for the first, 1 for the second, and -1 before any selection.
     * selecteTab treats -1 like 0.
     */
    public int showWhatSelect = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutView = LayoutInflater.from(this).inflate(R.layout.activity_choose_coupon, null);
        setContentView(layoutView);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // Fragments re-created by the FragmentManager after the activity is recreated are found
        // again by their tags. setTabSelection then shows them instead of adding a second copy to
        // the container.
        couponCanUseFragment = (CouponCanUseFragment) fragmentManager.findFragmentByTag("couponCanUse");
        couponCanNotUsedFragment = (CouponCanNotUsedFragment) fragmentManager.findFragmentByTag("couponCanNotUsed");
        init();

    }

    /**
     * CouponCanNotUsedFragment calls this from onAttach to keep a reference to its host.
     */
    public ChooseCouponActivity getChooseCouponActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvTitlebarBackIcon.setOnClickListener(this);
        //接收传递的值
        payIntent = getIntent();
        from = payIntent.getStringExtra("from");
        orderId = payIntent.getStringExtra("orderId");
        orderCode=payIntent.getStringExtra("orderCode");
        //请求网络
        if ("onLine".equals(from)) {
            HashMap<String, Object> info = new HashMap<>();
            info.put("carIds",orderId);
            info.put("status", "1001");
            info.put("currentPage", "1");
            info.put("pageSize", "300");
            HttpRequest.requestHttpFailed("URL_QUERYCONFIRMORDERUSERCOUPONINFOLIST", mContext, this, "https://m.shop.example/queryConfirmOrderUserCouponInfoList?", info);
        } else {
            HashMap<String, Object> info = new HashMap<>();
            info.put("status", "1001");
            info.put("orderId", orderId);
            info.put("currentPage", "1");
            info.put("pageSize", "300");
            HttpRequest.requestHttpFailed("URL_APPQUERYUSERORDERCOUPONINFOLIST", mContext, this, "https://m.shop.example/queryUserOrderCouponInfoList?", info);
        }
        //默认选中第一个
        selecteTab();
    }


    private void init() {
        // Collects the two tab labels so setTabSelection can loop over them and toggle their
        // enabled state together.
        textViews = new TextView[2];
        tvCanUsed.setOnClickListener(this);
        textViews[0] = tvCanUsed;
        tvCanNotUsed.setOnClickListener(this);
        textViews[1] = tvCanNotUsed;
    }

    @Override
    public void onClick(View view) {
        // A tab label that is already selected is disabled and, being disabled, does not deliver
        // clicks. Only switching to the other tab reaches setTabSelection.
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                this.finish();
                break;
            case R.id.tv_can_used:
                setTabSelection(R.id.tv_can_used);
                break;
            case R.id.tv_can_not_used:
                setTabSelection(R.id.tv_can_not_used);
                break;
        }

    }

    //默认提前选中哪个页
    private void selecteTab() {
        // Any value other than 1 falls through to the first tab. For example, the initial -1
        // selects tv_can_used.
        if (showWhatSelect == 0) {
            setTabSelection(R.id.tv_can_used);
        } else if (showWhatSelect == 1) {
            setTabSelection(R.id.tv_can_not_used);
        } else {
            setTabSelection(R.id.tv_can_used);
        }
    }

    /**
     * Hiding both fragments first leaves only the chosen one visible in coupon_fragment. An id
     * outside the two cases adds nothing, but the label loop and the commit still run.
     */
    private void setTabSelection(int id) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        hideFragments(transaction);
        switch (id) {
            case R.id.tv_can_used:
                showWhatSelect = 0;
                // Each fragment is created once per activity instance. Its arguments are fixed at
                // that moment, so later changes to the intent extras do not reach an existing
                // fragment.
                if (couponCanUseFragment == null) {
                    couponCanUseFragment = new CouponCanUseFragment();
                    bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("orderCode", orderCode);
                    bundle.putString("from", from);
                    // Only the can-use fragment also receives orderCode; the can-not-used
                    // fragment's bundle carries only orderId and from.
                    couponCanUseFragment.setArguments(bundle);
                    transaction.add(R.id.coupon_fragment, couponCanUseFragment, "couponCanUse");
                } else {
                    transaction.show(couponCanUseFragment);
                }
                break;
            case R.id.tv_can_not_used:
                showWhatSelect = 1;
                if (couponCanNotUsedFragment == null) {
                    couponCanNotUsedFragment = new CouponCanNotUsedFragment();
                    bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("from", from);
                    couponCanNotUsedFragment.setArguments(bundle);
                    transaction.add(R.id.coupon_fragment, couponCanNotUsedFragment, "couponCanNotUsed");
                } else {
                    transaction.show(couponCanNotUsedFragment);
                }
                break;
        }
        // The selected label is disabled to mark it as current and the other is re-enabled. For
        // example, choosing tv_can_not_used disables it and enables tv_can_used.
        for (TextView i : textViews) {
            if (i.getId() == id) {
                i.setEnabled(false);
            } else {
                if (!i.isEnabled()) {
                    i.setEnabled(true);
                }
            }
        }
        // commitAllowingStateLoss does not throw if the state has already been saved, for example
        // when onResume runs late; such a change may simply be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The null checks are needed because the fragments are only created when their tab is first
     * chosen.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (couponCanUseFragment != null) {
            transaction.hide(couponCanUseFragment);
        }
        if (couponCanNotUsedFragment != null) {
            transaction.hide(couponCanNotUsedFragment);
        }
    }


    @Override
    public void Success(Object dataBase, String flag) {
        // The reply is cast to CouponInfoList whichever request flag produced it.
        CouponInfoList couponInfoList = (CouponInfoList) dataBase;
        // Any exception while reading the counts, such as a null extParamMap, falls back to
        // showing 0 on both labels.
        try {
            tvCanUsed.setText("可用优惠券(" + couponInfoList.getExtParamMap().get_$1001() + ")");
            tvCanNotUsed.setText("不可用优惠券(" + couponInfoList.getExtParamMap().get_$1002() + ")");
        } catch (Exception e) {
            tvCanUsed.setText("可用优惠券(0)");
            tvCanNotUsed.setText("不可用优惠券(0)");

        }
    }


    @Override
    public void Failed(String message) {

    }
}
