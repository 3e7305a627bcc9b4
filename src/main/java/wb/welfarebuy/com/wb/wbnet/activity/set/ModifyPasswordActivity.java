/*
 * Screen for resetting or changing a password with a phone verification code. It runs in two modes
 * chosen by the "inType" intent extra: with the extra, the user types a phone number; without it,
 * the logged-in user's phone is shown masked and used for every request. Each request goes through
 * HttpRequest with a flag string, and the result comes back to Success or Failed on this activity.
 * Success dispatches on that flag. A timestamp fetched at start is stored in isCode and must
 * arrive before a code can be sent in the typed-phone mode. A successful change stores the
 * returned token on the saved user and closes the screen.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.DBUserUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.MD5Utils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.button.ICQStatedButton;
import wb.welfarebuy.com.wb.wbmethods.widget.button.TimeButton;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputMonitor;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class ModifyPasswordActivity extends WBBaseActivity implements SuccessAndFailed {

    /**
     * The inflated root is kept because the title bar update needs it as well as setContentView.
     */
    View view = null;

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.my_set_ModifyPassword_sendcode)
    ICQStatedButton mySetModifyPasswordSendcode;
    @Bind(R.id.my_set_ModifyPassword_phone)
    InputTypeEditText mySetModifyPasswordPhone;
    @Bind(R.id.my_set_ModifyPassword_code)
    InputTypeEditText mySetModifyPasswordCode;
    @Bind(R.id.my_set_ModifyPassword_newPassword)
    InputTypeEditText mySetModifyPasswordNewPassword;
    @Bind(R.id.my_set_ModifyPassword_btn)
    TextView mySetModifyPasswordBtn;

    private User mUser = null;
    /**
     * Holds the "inType" extra. Non-empty means typed-phone mode and also supplies the title;
     * empty or missing means logged-in-user mode.
     */
    String value = null;

    /**
     * Holds the timestamp response after it passes through OtherUtils.encryptedTransmission. It
     * stays empty until the timestamp request succeeds and is sent as "stamp" with the typed-phone
     * code request.
     */
    String isCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_modifypassword, null);
        setContentView(view);
        value = getIntent().getStringExtra("inType");
        // Binding must happen before any of the @Bind fields below are touched.
        ButterKnife.bind(this);
        if (!StringUtils.isEmpty(value)) {
            setTitle.updateTitlebar(this, view, true, value, "", false, 0, null);
        } else {
            setTitle.updateTitlebar(this, view, true, "修改密码", "", false, 0, null);
            // In logged-in mode the phone field is display-only, and requests take the number from
            // mUser instead of the field.
            mySetModifyPasswordPhone.setFocusable(false);
            mySetModifyPasswordPhone.setFocusableInTouchMode(false);
            mUser = WBApplication.getInstance().getLoginUser(mContext, null);
            if (mUser != null) {
                // Keeps the first three and last four characters. For example, 13812345678 becomes
                // 138****5678, which is still 11 characters long. The substring offsets need a
                // phone of at least seven characters.
                String phone = mUser.getPhone().substring(0, 3) + "****" + mUser.getPhone().substring(mUser.getPhone().length() - 4, mUser.getPhone().length());
                mySetModifyPasswordPhone.setText(phone);
            }
        }
        // Requested on every start so that isCode is ready by the time the send-code button is
        // pressed. Success stores the result.
        HttpRequest.requestHttpFailed("URL_APPCREATETIMESTAMP", mContext, this, "http://m.shop.example/createTimeStamp?", null);
        inView();
    }

    private void inView() {
        InputMonitor inputMonitor = new InputMonitor() {
            @Override
            protected void inMonitor() {
                // The registration check fires only when the field holds exactly 11 characters. In
                // typed-phone mode it sends the typed number; otherwise it sends the stored user's
                // number.
                if (mySetModifyPasswordPhone.getText().toString().length() == 11) {
                    if (!StringUtils.isEmpty(value)) {
                        HashMap<String, Object> info = new HashMap<>();
                        info.put("phone", mySetModifyPasswordPhone.getText().toString());
                        HttpRequest.requestHttpFailed("URL_APPISEXSISTMOBILE", mContext, ModifyPasswordActivity.this, "http://m.shop.example/isExsistMobile?", info);
                    } else {
                        HashMap<String, Object> info = new HashMap<>();
                        info.put("phone", mUser.getPhone());
                        HttpRequest.requestHttpFailed("URL_APPISEXSISTMOBILE", mContext, ModifyPasswordActivity.this, "http://m.shop.example/isExsistMobile?", info);
                    }
                }
            }
        };
        // Attaches the monitor after the masked phone text was set above.
        inputMonitor.in(mySetModifyPasswordPhone);
    }

    @OnClick({R.id.tv_titlebar_back_icon, R.id.my_set_ModifyPassword_sendcode, R.id.my_set_ModifyPassword_btn})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.my_set_ModifyPassword_sendcode:
                // Typed-phone mode validates the number locally and needs the timestamp. Logged-in
                // mode uses a different endpoint and sends only the stored phone.
                if (!StringUtils.isEmpty(value)) {
                    if (mySetModifyPasswordPhone.getText().toString().length() != 11) {
                        ToastUtils.show(mContext, "手机号错误！");
                        return;
                    }
                    if (!StringUtils.isMobileNO(mySetModifyPasswordPhone.getText().toString())) {
                        ToastUtils.show(mContext, "手机号码格式错误！");
                        return;
                    }
                    // If the timestamp has not arrived, the button re-requests it and stops here,
                    // so the user has to tap again once Success has filled isCode.
                    if (StringUtils.isEmpty(isCode)) {
                        ToastUtils.show(mContext, "网络异常，请重试！");
                        HttpRequest.requestHttpFailed("URL_APPCREATETIMESTAMP", mContext, this, "http://m.shop.example/createTimeStamp?", null);
                        return;
                    }
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("phone", mySetModifyPasswordPhone.getText().toString());
                    info.put("stamp", isCode);
                    HttpRequest.requestHttpFailed("URL_APPSENDCODEFORUPDATECHANGEPWD", mContext, this, "http://m.shop.example/sendCodeForUpdateChangePwd?", info);
                } else {
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("phone", mUser.getPhone());
                    HttpRequest.requestHttpFailed("URL_APPSENDCODEFORCHANGPWD", mContext, this, "http://m.shop.example/sendCodeForChangePwd?", info);
                }
                break;
            case R.id.my_set_ModifyPassword_btn:
                // Only the length of the field is checked. In logged-in mode the masked text such
                // as 138****5678 has 11 characters, so it passes, and the real number is taken
                // from mUser below.
                if (mySetModifyPasswordPhone.getText().length() != 11) {
                    ToastUtils.show(mContext, "手机号错误！");
                    return;
                }
                if (StringUtils.isEmpty(mySetModifyPasswordCode.getText().toString())) {
                    ToastUtils.show(mContext, "手机验证码不能为空！");
                    return;
                }
                if (mySetModifyPasswordCode.getText().toString().length() != 6) {
                    ToastUtils.show(mContext, "手机验证码为6位数！");
                    return;
                }
                if (StringUtils.isEmpty(mySetModifyPasswordNewPassword.getText().toString())) {
                    ToastUtils.show(mContext, "新密码不能为空！");
                    return;
                }
                // A five-character password such as "abc12" is rejected here. No longer password
                // is refused by this check.
                if (mySetModifyPasswordNewPassword.getText().toString().length() < 6) {
                    ToastUtils.show(mContext, "新密码为6-20位数！");
                    return;
                }
                if (!StringUtils.isEmpty(value)) {
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("phone", mySetModifyPasswordPhone.getText().toString());
                    info.put("phoneVilidateCode", mySetModifyPasswordCode.getText().toString());
                    // The new password is sent as the MD5Utils hash of the typed text, never as
                    // typed. The code is sent under the key "phoneVilidateCode" exactly as
                    // spelled.
                    info.put("password", MD5Utils.encode(mySetModifyPasswordNewPassword.getText().toString()));
                    HttpRequest.requestHttpFailed("URL_APPCHANGPWD", mContext, this, "https://m.shop.example/changePwd?", info);
                } else {
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("phone", mUser.getPhone());
                    info.put("phoneVilidateCode", mySetModifyPasswordCode.getText().toString());
                    info.put("password", MD5Utils.encode(mySetModifyPasswordNewPassword.getText().toString()));
                    HttpRequest.requestHttpFailed("URL_APPCHANGPWD", mContext, this, "https://m.shop.example/changePwd?", info);
                }
                break;
        }
    }

    @Override
    public void Success(Object dataBase, String flag) {
        // The flag is the first argument given to HttpRequest, so each branch here matches one
        // request made above.
        if ("URL_APPCREATETIMESTAMP".equals(flag)) {
            String bean = (String) dataBase;
            isCode = OtherUtils.encryptedTransmission(bean);
        } else if ("URL_APPSENDCODEFORCHANGPWD".equals(flag)) {
            // Both send-code flags start the same TimeButton on the send-code button, with resend
            // labels and an empty finish listener.
            TimeButton timeButton = new TimeButton(mySetModifyPasswordSendcode, "重发验证码", "秒后重发", 60, 1);
            timeButton.setOnFinishListener(new TimeButton.OnFinishListener() {
                @Override
                public void finish() {
                }
            });
            timeButton.start();
        } else if ("URL_APPSENDCODEFORUPDATECHANGEPWD".equals(flag)) {
            TimeButton timeButton = new TimeButton(mySetModifyPasswordSendcode, "重发验证码", "秒后重发", 60, 1);
            timeButton.setOnFinishListener(new TimeButton.OnFinishListener() {
                @Override
                public void finish() {
                }
            });
            timeButton.start();
        } else if ("URL_APPCHANGPWD".equals(flag)) {
            // The response string is treated as the new token. The stored user record is deleted
            // and then saved again with that token. When no user is logged in, nothing is stored,
            // but the screen still closes.
            String bean = (String) dataBase;
            DBUserUtils dbUserUtils = DBUserUtils.getInstance(mContext);
            User user = WBApplication.getInstance().getLoginUser(mContext, null);
            if (user != null) {
                dbUserUtils.deleteUserInfo();
                user.setToken(bean);
                dbUserUtils.saveOrReplaceUser(user);
            }
            finish();
        } else if ("URL_APPISEXSISTMOBILE".equals(flag)) {

        }
    }

    @Override
    public void Failed(String result) {
        // Failed receives no flag, so this one message is shown for a failure of any request made
        // by this screen.
        ToastUtils.show(mContext, "该号码未注册");
    }
}
