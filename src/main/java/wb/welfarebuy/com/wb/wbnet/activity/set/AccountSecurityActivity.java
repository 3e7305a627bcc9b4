/*
 * Shows the account's bound phone and pay password state, and routes to the password screens.
 * onResume refreshes both. The phone comes from the logged-in user, and the pay password state
 * from an existPayPwd request whose answer Success stores in existPayPwd. The pay password row's
 * click depends on that stored answer. While it is still unknown, a tap sends the request again,
 * this time with a loading dialog.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbnet.activity.user.WeChatBindActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 账户安全
 * Shows the bound phone (masked) and whether a pay password exists, and links to the login
 * password and pay password screens. "1001" from existPayPwd means a pay password is set.
 */
public class AccountSecurityActivity extends WBBaseActivity implements SuccessAndFailed, View.OnClickListener {

    View view = null;
    private TextView accountSecurityPhone;
    private TextView accountSecurityPayState;
    /**
     * Logged-in user, read again on each resume; null when none is returned.
     */
    private User mUser = null;
    /**
     * Last answer of existPayPwd: "1001" set, "1002" not set, "" not known yet.
     */
    private String existPayPwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_account_security, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "账户安全", "", false, 0, null);
        accountSecurityPhone = (TextView) view.findViewById(R.id.account_security_phone);
        accountSecurityPayState = (TextView) view.findViewById(R.id.account_security_pay_state);
        view.findViewById(R.id.tv_titlebar_back_icon).setOnClickListener(this);
        view.findViewById(R.id.account_security_password).setOnClickListener(this);
        view.findViewById(R.id.account_security_pay_password).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUser = WBApplication.getInstance().getLoginUser(mContext, null);
        // Example: an 11-digit number keeps its first 3 and last 4 digits with "****" between
        // them. A shorter number is shown as is, and a missing phone or user shows "未绑定".
        String phone = mUser == null ? null : mUser.getPhone();
        if (StringUtils.isEmpty(phone)) {
            accountSecurityPhone.setText("未绑定");
        } else if (phone.length() >= 11) {
            accountSecurityPhone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        } else {
            accountSecurityPhone.setText(phone);
        }
        // Re-read on every resume, since the pay password screens may have set one.
        HttpRequest.requestHttpFailedNoDialog("URL_EXISTPAYPWD", mContext, this, "https://m.shop.example/existPayPwd?", null);
    }

    @Override
    public void onClick(View v) {
        // Any click for which AntiShake.check returns true is dropped before every branch,
        // including back.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.account_security_password://登录密码
                // ModifyPasswordActivity masks the stored phone, so an account without one binds
                // it first, as MySetActivity does.
                if (mUser == null || StringUtils.isEmpty(mUser.getPhone())) {
                    ToastUtils.show(mContext, "您还未绑定手机号");
                    startActivity(new Intent(mContext, WeChatBindActivity.class));
                } else {
                    startActivity(new Intent(mContext, ModifyPasswordActivity.class));
                }
                break;
            case R.id.account_security_pay_password://支付密码
                // Until a reply has arrived neither code matches, so a tap asks the server again
                // instead of opening a screen. The user has to tap again after the answer is
                // stored.
                if ("1001".equals(existPayPwd)) {
                    startActivity(new Intent(mContext, ResetPayPasswordActivity.class));
                } else if ("1002".equals(existPayPwd)) {
                    startActivity(new Intent(mContext, SetPayPasswordActivity.class));
                } else {
                    HttpRequest.requestHttpFailed("URL_EXISTPAYPWD", mContext, this, "https://m.shop.example/existPayPwd?", null);
                }
                break;
        }
    }

    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_EXISTPAYPWD".equals(flag)) {
            // The reply is stored as is. A code other than the two below is kept but leaves the
            // label unchanged.
            existPayPwd = (String) dataBase;
            if ("1001".equals(existPayPwd)) {
                accountSecurityPayState.setText("已设置");
            } else if ("1002".equals(existPayPwd)) {
                accountSecurityPayState.setText("未设置");
            }
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }
}
