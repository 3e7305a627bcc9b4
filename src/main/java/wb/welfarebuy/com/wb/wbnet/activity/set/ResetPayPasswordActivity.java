/*
 * Screen for resetting the payment password with a verification code sent to the account's bound
 * phone. On creation it inflates the layout, binds the views and asks the server whether a phone
 * is bound. Success then shows the masked number and keeps the full one in phoneNumber. The
 * send-code button posts that number, and a confirmed send starts a resend countdown on the
 * button. The submit view checks the code and the new password locally before posting them, and a
 * successful change closes the screen. All three requests report back through Success, told apart
 * by the tag string passed as the first argument.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.MD5Utils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.button.TimeButton;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.WxBind;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 忘记支付密码
 */
public class ResetPayPasswordActivity extends WBBaseActivity implements SuccessAndFailed {

    @Bind(R.id.reset_phone)
    TextView resetPhone;
    @Bind(R.id.reset_phone_code)
    InputTypeEditText resetPhoneCode;
    @Bind(R.id.reset_phone_btn)
    Button resetPhoneBtn;
    @Bind(R.id.reset_phone_pwd)
    InputTypeEditText resetPhonePwd;
    @Bind(R.id.reset_pwd_btn)
    TextView resetPwdBtn;
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    View view = null;
    /**
     * Filled only when the validation reply says a phone is bound and a user is logged in.
     * Otherwise it keeps its initial empty value and is sent to the server as it is.
     */
    private String phoneNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_reset_paypwd, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "重置支付密码", "", false, 0, null);
        // Binding must follow setContentView, because the bound views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);
        // This tag string must match the one tested in Success, or the reply is not handled.
        HttpRequest.requestHttpFailed("URL_APPWXPHONEVALIDATE", mContext, this
                , "http://m.shop.example/isPhoneValidate?", null);
    }


    @OnClick({R.id.tv_titlebar_back_icon, R.id.reset_pwd_btn, R.id.reset_phone_btn})
    public void onClick(View view) {
        // When AntiShake.check reports true for this id, the click is dropped before any request
        // is sent.
        if (AntiShake.check(view.getId())) {
            return;
        }
        HashMap<String, Object> info;
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.reset_phone_btn:
                info = new HashMap<String, Object>();
                info.put("type", "1004");
                info.put("phone", phoneNumber);
                HttpRequest.requestHttpFailed("URL_SENDCODEFORUSERCHANGEPWD", mContext, this
                        , "http://m.shop.example/sendCodeForUserChangePwd?", info);
                break;
            case R.id.reset_pwd_btn:
                // The checks run in this order and stop at the first failure. For example,
                // password 123456 with code 1234 passes the first two checks and stops at the
                // code-length toast. Both the code and the new password must be exactly six
                // characters.
                if (StringUtils.isEmpty(resetPhonePwd.getText().toString())) {
                    ToastUtils.show(mContext, "请输入新密码！");
                } else if (StringUtils.isEmpty(resetPhoneCode.getText().toString())) {
                    ToastUtils.show(mContext, "请输入验证码！");
                } else if (resetPhoneCode.getText().toString().length() != 6) {
                    ToastUtils.show(mContext, "验证码长度错误！");
                } else if (resetPhonePwd.getText().toString().length() != 6) {
                    ToastUtils.show(mContext, "新密码长度错误！");
                } else {
                    info = new HashMap<String, Object>();
                    // The password is sent only in its MD5Utils.encode form, never as typed.
                    info.put("payPwd", MD5Utils.encode(resetPhonePwd.getText().toString()));
                    info.put("phoneVilidateCode", resetPhoneCode.getText().toString());
                    info.put("verifyType", "1004");
                    HttpRequest.requestHttpFailed("URL_CHANGEPAYPWD", mContext, this
                            , "https://m.shop.example/changePayPwd?", info);
                }
                break;
        }
    }


    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_APPWXPHONEVALIDATE".equals(flag)) {
            WxBind bean = (WxBind) dataBase;
            if (bean.getBoundPhone()) {
                User mUser = WBApplication.getLoginUser(mContext, null);
                if (mUser != null) {
                    // Keeps the first three and the last four characters around four stars, so
                    // 12345678901 becomes 123****8901.
                    String phone = mUser.getPhone().substring(0, 3) + "****" + mUser.getPhone().substring(mUser.getPhone().length() - 4, mUser.getPhone().length());
                    phoneNumber = mUser.getPhone();
                    resetPhone.setText("已绑定手机号  " + phone);
                }
            }
        } else if ("URL_SENDCODEFORUSERCHANGEPWD".equals(flag)) {
            // The countdown is created only here, after the server accepts the send-code request.
            final TimeButton timeButton = new TimeButton(resetPhoneBtn, "重发验证码", "秒后重发", 60, 1);
            timeButton.setOnFinishListener(new TimeButton.OnFinishListener() {
                @Override
                public void finish() {

                }
            });
            timeButton.start();
        } else if ("URL_CHANGEPAYPWD".equals(flag)) {
            ToastUtils.show(mContext, "修改支付密码成功！");
            finish();
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }
}
