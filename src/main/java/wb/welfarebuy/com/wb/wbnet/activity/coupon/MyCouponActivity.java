/*
 * Hosts the coupon screen, where three status tabs switch among CouponNotUsedFragment,
 * CouponAlreadyUsedFragment and CouponExpiredFragment in one container, and a coupon list request
 * fills the tab labels with per-status counts. onCreate binds the views, recovers by tag any
 * fragments the FragmentManager already holds and collects the tabs. onResume reselects the tab
 * saved in showWhatSelect, sets the click listeners and sends the request, whose Success writes
 * the counts. Every tab switch goes through setTabSelection, which hides each existing fragment,
 * adds or shows the chosen one, disables the chosen tab and commits.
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
import wb.welfarebuy.com.wb.wbnet.activity.myintegral.MyIntegralActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBFragmentBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.CouponInfoList;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 我的优惠券类
 */
public class MyCouponActivity extends WBFragmentBaseActivity implements View.OnClickListener, SuccessAndFailed {

    /**
     * 标题栏返回按钮
     */
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.tv_not_used)
    TextView tvNotUsed;
    @Bind(R.id.tv_Already_used)
    TextView tvAlreadyUsed;
    @Bind(R.id.tv_Expired)
    TextView tvExpired;
    @Bind(R.id.coupon_fragment)
    FrameLayout couponFragment;
    /**
     * These start null and are filled either by the tag lookup in onCreate or lazily in
     * setTabSelection, and hideFragments hides only those that are set.
     */
    CouponNotUsedFragment couponNotUsedFragment;
    CouponExpiredFragment couponExpiredFragment;
    CouponAlreadyUsedFragment couponAlreadyUsedFragment;
    @Bind(R.id.coupon_center)
    TextView couponCenter;
    @Bind(R.id.coupon_exchange_integral)
    TextView couponExchangeIntegral;

    private TextView textViews[];

    private FragmentManager manager;
    private Bundle bundle;
    View layoutView = null;
    /**
     * Any value other than 0, 1 or 2, including the starting -1, makes selecteTab open the
     * not-used tab.
     */
    public int showWhatSelect = -1;//0-未使用，1-已使用，2-已过期


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutView = LayoutInflater.from(this)
                .inflate(R.layout.activity_my_coupon, null);
        setContentView(layoutView);
        ButterKnife.bind(this);
        manager = getSupportFragmentManager();
        // After recreation the FragmentManager may still hold fragments under these tags, and
        // taking them back here keeps setTabSelection from adding a second copy.
        couponNotUsedFragment = (CouponNotUsedFragment) manager.findFragmentByTag("couponNotUsed");
        couponAlreadyUsedFragment = (CouponAlreadyUsedFragment) manager.findFragmentByTag("couponAlreadyUsed");
        couponExpiredFragment = (CouponExpiredFragment) manager.findFragmentByTag("couponExpired");
        init();
    }

    /**
     * Returns this same instance, and CouponNotUsedFragment calls it after casting its host.
     */
    public MyCouponActivity getMyCouponActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Commits a tab transaction on every resume, so returning to the screen restores the tab
        // last chosen.
        selecteTab();
        couponCenter.setOnClickListener(this);
        couponExchangeIntegral.setOnClickListener(this);
        tvTitlebarBackIcon.setOnClickListener(this);

        // Refreshes the count labels on each resume with the same request the not-used fragment
        // sends, and only the extParamMap counts are read here.
        HashMap<String, Object> info = new HashMap<>();
        info.put("status", "1001");
        info.put("currentPage", "1");
        info.put("pageSize", "300");
        HttpRequest.requestHttpFailed("URL_APPQUERYUSERCOUPONINFOLIST", mContext, this, "https://m.coupons.example/queryUserCouponInfoList?", info);

    }

    private void init() {
        // Index order matches showWhatSelect (0, 1, 2). setTabSelection walks this array, so init
        // must run in onCreate before onResume selects a tab.
        textViews = new TextView[3];
        tvNotUsed.setOnClickListener(this);
        textViews[0] = tvNotUsed;
        tvAlreadyUsed.setOnClickListener(this);
        textViews[1] = tvAlreadyUsed;
        tvExpired.setOnClickListener(this);
        textViews[2] = tvExpired;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titlebar_back_icon://返回按钮
                finish();
                break;
            case R.id.tv_not_used://未使用
                setTabSelection(R.id.tv_not_used);
                break;
            case R.id.tv_Already_used://已使用
                setTabSelection(R.id.tv_Already_used);
                break;
            case R.id.tv_Expired://已过期
                setTabSelection(R.id.tv_Expired);
                break;
            case R.id.coupon_center://优惠券中心
                Intent couponCenter = new Intent(mContext, CouponCenterActivity.class);
                startActivity(couponCenter);
                break;
            case R.id.coupon_exchange_integral://积分兑换优惠券
                Intent integralIntent = new Intent(mContext, MyIntegralActivity.class);
                startActivity(integralIntent);
                break;
        }
    }

    /**
     * Maps showWhatSelect to a tab id: for example, 2 selects tv_Expired, while -1 falls through
     * to tv_not_used.
     */
    private void selecteTab() {
        if (showWhatSelect == 0) {
            setTabSelection(R.id.tv_not_used);
        } else {
            if (showWhatSelect == 1) {
                setTabSelection(R.id.tv_Already_used);
            } else {
                if (showWhatSelect == 2) {
                    setTabSelection(R.id.tv_Expired);
                } else {
                    setTabSelection(R.id.tv_not_used);
                }
            }
        }
    }


    /**
     * 根据传入的控件id来设置选中的tab页。
     *
     * @param res 选项卡的控件id
     */
    private void setTabSelection(int res) {

        // Nothing in this transaction takes effect until commitAllowingStateLoss at the end.
        FragmentTransaction transaction = manager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (res) {
            case R.id.tv_not_used:
                // Set before the commit so that selecteTab reopens this tab on the next onResume.
                showWhatSelect = 0;
                if (couponNotUsedFragment == null) {
                    // 如果couponNotUsedFragment为空，则创建一个并添加到界面上
                    couponNotUsedFragment = new CouponNotUsedFragment();
                    // This tag is the one onCreate looks up after recreation.
                    transaction.add(R.id.coupon_fragment, couponNotUsedFragment, "couponNotUsed");
                } else {
                    // 如果couponNotUsedFragment不为空，则直接将它显示出来
                    transaction.show(couponNotUsedFragment);
                }
                break;
            case R.id.tv_Already_used:
                showWhatSelect = 1;
                if (couponAlreadyUsedFragment == null) {
                    // 如果couponAlreadyUsedFragment为空，则创建一个并添加到界面上
                    couponAlreadyUsedFragment = new CouponAlreadyUsedFragment();
                    transaction.add(R.id.coupon_fragment, couponAlreadyUsedFragment, "couponAlreadyUsed");
                } else {
                    // 如果couponAlreadyUsedFragment不为空，则直接将它显示出来
                    transaction.show(couponAlreadyUsedFragment);
                }
                break;
            case R.id.tv_Expired:
                showWhatSelect = 2;
                if (couponExpiredFragment == null) {
                    // 如果couponExpiredFragment为空，则创建一个并添加到界面上
                    couponExpiredFragment = new CouponExpiredFragment();
                    transaction.add(R.id.coupon_fragment, couponExpiredFragment, "couponExpired");
                } else {
                    // 如果couponExpiredFragment不为空，则直接将它显示出来
                    transaction.show(couponExpiredFragment);
                }
                break;
        }

        // Disables the chosen tab so it reads as selected and ignores clicks, and re-enables the
        // others. For res = tv_Expired, textViews[2] is disabled and indices 0 and 1 are enabled.
        for (TextView i : textViews) {
            if (i.getId() == res) {
                i.setEnabled(false);
            } else {
                if (!i.isEnabled()) {
                    i.setEnabled(true);
                }
            }
        }
        // commitAllowingStateLoss lets the switch run even after state has been saved, though such
        // a change may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 將所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // A fragment not created yet has nothing to hide, hence the null checks.
        if (couponNotUsedFragment != null) {
            transaction.hide(couponNotUsedFragment);
        }
        if (couponAlreadyUsedFragment != null) {
            transaction.hide(couponAlreadyUsedFragment);
        }
        if (couponExpiredFragment != null) {
            transaction.hide(couponExpiredFragment);
        }
    }

    @Override
    public void Success(Object dataBase, String flag) {
        // The cast sits outside the try, so a response of another type throws ClassCastException
        // here.
        CouponInfoList couponInfoList = (CouponInfoList) dataBase;
        try {
            // If get_$1001 returns 3, for example, the label reads 未使用(3).
            tvNotUsed.setText("未使用(" + couponInfoList.getExtParamMap().get_$1001() + ")");
            tvAlreadyUsed.setText("已使用(" + couponInfoList.getExtParamMap().get_$1002() + ")");
            tvExpired.setText("已过期(" + couponInfoList.getExtParamMap().get_$1003() + ")");
        } catch (Exception e) {
            tvNotUsed.setText("未使用(0)");
            tvAlreadyUsed.setText("已使用(0)");
            tvExpired.setText("已过期(0)");
        }

    }

    /**
     * Request failures are ignored, leaving the labels as last set.
     */
    @Override
    public void Failed(String errorMessage) {

    }
}
