/*
 * Runs the phone sign-up screen, which collects a phone number, SMS code, password and optional
 * referral code and sends them to the server through HttpRequest; every reply comes back into
 * Success, keyed by a flag string. Calls must happen in order: onCreate fetches a timestamp that
 * Success turns into isCode; the code button needs isCode, builds vilidateCode and asks for an
 * SMS; registration sends that same vilidateCode back with the typed code. Typing an 11-character
 * phone number checks whether the account already exists. A successful registration replaces the
 * stored user, tags the device for push and opens the main screen.
 */
package wb.welfarebuy.com.wb.wbnet.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import wb.welfarebuy.com.wb.MainActivity;
import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.DBUserUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.DateUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.MD5Utils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.button.TimeButton;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputMonitor;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbnet.activity.agreement.AgreementActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class RegisterActivity extends WBBaseActivity implements SuccessAndFailed {

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.user_register_phone)
    InputTypeEditText userRegisterPhone;
    @Bind(R.id.user_register_code)
    InputTypeEditText userRegisterCode;
    @Bind(R.id.user_register_code_btn)
    Button userRegisterCodeBtn;
    @Bind(R.id.user_register_userpwd)
    InputTypeEditText userRegisterUserpwd;
    @Bind(R.id.user_register_btn)
    TextView userRegisterBtn;
    @Bind(R.id.user_register_agreement)
    TextView userRegisterAgreement;
    @Bind(R.id.user_register_recommendcode)
    InputTypeEditText userRegisterRecommendcode;
    @Bind(R.id.user_register_agreement_yes)
    ImageView userRegisterAgreementYes;
    @Bind(R.id.user_register_login)
    TextView userRegisterLogin;
    /**
     * The inflated root is kept so that the same view can be handed to the title bar helper.
     */
    View layoutView = null;
    /**
     * vilidateCode starts empty and is only filled by a send-code click, and registration sends it
     * unchanged. code is a second value made on the client and is sent only with the send-code
     * request.
     */
    private String vilidateCode = "", code;
    /**
     * onCreate overwrites recommendCode and phone with intent extras, which makes them null when
     * those extras are missing. isCode stays empty until the timestamp reply arrives, and it gates
     * the sending of SMS codes.
     */
    String recommendCode = "", phone = "", isCode = "";
    /**
     * Starts accepted and is flipped by the agreement_yes view; registration is refused while it
     * is false.
     */
    Boolean agreementIsYes = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutView = LayoutInflater.from(this).inflate(R.layout.activity_user_register, null);
        setContentView(layoutView);
        setTitle.updateTitlebar(this, layoutView, true, "注册", "", false, 0, null);
        // Must come after setContentView, because binding searches the activity's content for the
        // ids.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        recommendCode = intent.getStringExtra("recommendCode");
        phone = intent.getStringExtra("phone");
        // Starts the timestamp request early; its reply fills isCode, which the send-code button
        // needs.
        HttpRequest.requestHttpFailed("URL_APPCREATETIMESTAMP", mContext, this, "http://m.shop.example/createTimeStamp?", null);
        // Runs after bind because it works on the bound fields.
        inView();

        if (!StringUtils.isEmpty(recommendCode)) {
            SpannableStringBuilder style = new SpannableStringBuilder(userRegisterLogin.getText().toString());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.FFA628));
            // Colours characters 6 to 9 of the login prompt. The text must be at least 10
            // characters long, or setSpan throws.
            style.setSpan(redSpan, 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            userRegisterLogin.setText(style);
            userRegisterLogin.setVisibility(View.VISIBLE);
        }

    }

    private void inView() {
        // A phone number passed from the previous screen is filled in, and focus moves straight to
        // the code field.
        if (!StringUtils.isEmpty(phone)) {
            userRegisterPhone.setText(phone);
            userRegisterCode.requestFocus();
        }
        InputMonitor monitor = new InputMonitor() {

            @Override
            protected void inMonitor() {
                // InputMonitor calls this for the phone field. It queries the server only when the
                // text is exactly 11 characters: 10 characters send nothing, while 11 send one
                // check whose reply arrives in Success under URL_APPISEXSISTMOBILE.
                if (userRegisterPhone.getText().toString().length() == 11) {
                    HashMap<String, Object> parameters = new HashMap<>();
                    parameters.put("phone", userRegisterPhone.getText().toString());

                    HttpRequest.requestHttpFailed("URL_APPISEXSISTMOBILE", mContext, RegisterActivity.this, "http://m.shop.example/isExsistMobile?", parameters);
                }
            }
        };
        monitor.in(userRegisterPhone);
        // This is a null check, not isEmpty. An empty extra still locks the referral field, while
        // a missing extra leaves it editable.
        if (recommendCode != null) {
            userRegisterRecommendcode.setText(recommendCode);
            userRegisterRecommendcode.setFocusable(false);
            userRegisterRecommendcode.setFocusableInTouchMode(false);
        }

        SpannableStringBuilder style = new SpannableStringBuilder(userRegisterAgreement.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.cccccc));
        // Colours the first 13 characters of the agreement text, so that text needs at least 13
        // characters.
        style.setSpan(redSpan, 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userRegisterAgreement.setText(style);
    }

    @OnClick({R.id.user_register_btn, R.id.user_register_code_btn, R.id.user_register_login, R.id.user_register_agreement, R.id.user_register_agreement_yes, R.id.tv_titlebar_back_icon})
    public void onClick(View view) {
        if (AntiShake.check(view.getId()))//  判断是否多次点击
            return;
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.user_register_btn:
                // The checks run in order, and only the first one that fails shows a toast.
                // Nothing is sent unless every check passes.
                if (StringUtils.isEmpty(userRegisterPhone.getText().toString())) {
                    ToastUtils.show(mContext, "手机号码不能为空！");
                } else if (userRegisterPhone.getText().toString().length() != 11) {
                    ToastUtils.show(mContext, "手机号码为11位数！");
                } else if (StringUtils.isEmpty(userRegisterUserpwd.getText().toString())) {
                    ToastUtils.show(mContext, "注册密码不能为空！");
                } else if (userRegisterUserpwd.getText().toString().length() < 6) {
                    ToastUtils.show(mContext, "注册密码最小为6位数！");

                } else if (StringUtils.isEmpty(userRegisterCode.getText().toString())) {
                    ToastUtils.show(mContext, "手机验证码不能为空！");

                } else if (userRegisterCode.getText().toString().length() < 6) {
                    ToastUtils.show(mContext, "手机验证码为6位数！");

                } else if (!StringUtils.isMobileNO(userRegisterPhone.getText().toString())) {
                    ToastUtils.show(mContext, "手机号码格式错误！");
                } else if ((!StringUtils.isEmpty(userRegisterRecommendcode.getText().toString())) && (userRegisterRecommendcode.getText().toString().length() != 6 && userRegisterRecommendcode.getText().toString().length() != 8)) {
                    ToastUtils.show(mContext, "推荐码格式错误！");
                } else if (!agreementIsYes) {
                    ToastUtils.show(mContext, "您未同意示例购用户协议！");
                } else {
                    HashMap<String, Object> parameters = new HashMap<>();
                    parameters.put("loginName", userRegisterPhone.getText().toString());
                    parameters.put("phone", userRegisterPhone.getText().toString());
                    // The password is sent only as its MD5 hash from MD5Utils.
                    parameters.put("password", MD5Utils.encode(userRegisterUserpwd.getText().toString()));
                    // phoneVilidateCode repeats the value built at the last send-code click, which
                    // pairs this registration with that SMS request; vilidateCode carries the code
                    // the user typed.
                    parameters.put("phoneVilidateCode", vilidateCode);
                    parameters.put("vilidateCode", userRegisterCode.getText().toString());
                    parameters.put("referralCode", userRegisterRecommendcode.getText().toString());
                    HttpRequest.requestHttpFailed("URL_APPREGISTER", mContext, this, "https://m.shop.example/appRegister?", parameters);
                }
                break;
            case R.id.user_register_login:
                Intent login = new Intent(mContext, LoginActivity.class);
                // The referral code, which may be null, is handed on to the login screen before
                // this one closes.
                login.putExtra("recommendCode", recommendCode);
                startActivity(login);
                finish();
                break;
            case R.id.user_register_code_btn:

                if (userRegisterPhone.getText().toString().length() != 11) {
                    ToastUtils.show(mContext, "手机号码为11位数！");
                } else if (StringUtils.isEmpty(isCode)) {
                    ToastUtils.show(mContext, "网络异常，请重试！");
                    HttpRequest.requestHttpFailed("URL_APPCREATETIMESTAMP", mContext, this, "http://m.shop.example/createTimeStamp?", null);
                } else {

                    Random random = new Random();
                    // Both values are built on the client from the current time text. vilidateCode
                    // appends four random digits and code appends one; each digit comes from
                    // nextInt(9), so it is 0 to 8.
                    vilidateCode = DateUtils.getCurrentTime() + "" + random.nextInt(9) + "" + random.nextInt(9) + "" + random.nextInt(9) + "" + random.nextInt(9);
                    code = DateUtils.getCurrentTime() + "" + random.nextInt(9);
                    HashMap<String, Object> parameters = new HashMap<>();
                    parameters.put("phone", userRegisterPhone.getText().toString());
                    parameters.put("phoneVilidateCode", vilidateCode);
                    parameters.put("source", "android");
                    parameters.put("code", code);
                    // stamp carries the isCode derived from the server timestamp.
                    parameters.put("stamp", isCode);
                    HttpRequest.requestHttpFailed("URL_APPSENDCODE", mContext, this, "http://m.shop.example/sendCode?", parameters);
                }
                break;
            case R.id.user_register_agreement_yes:

                // Flipping the flag also swaps the register button background and the checkbox
                // image, so the button's look follows the agreement state.
                if (agreementIsYes) {
                    userRegisterBtn.setBackgroundResource(R.drawable.yuanjiao_hui2);
                    userRegisterAgreementYes.setBackgroundResource(R.drawable.no);
                    agreementIsYes = false;
                } else {
                    userRegisterBtn.setBackgroundResource(R.drawable.yuanjiao_lan);
                    userRegisterAgreementYes.setBackgroundResource(R.drawable.yes);
                    agreementIsYes = true;
                }
                break;
            case R.id.user_register_agreement:
                Intent intent2 = new Intent(mContext, AgreementActivity.class);
                intent2.putExtra("agreement", 0);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_APPREGISTER".equals(flag)) {
            // The cast relies on HttpRequest delivering a User object for this flag.
            User bean = (User) dataBase;
            DBUserUtils dbUserUtils = DBUserUtils.getInstance(mContext);
            // Deleting first means the newly registered user replaces whatever user was stored
            // before.
            dbUserUtils.deleteUserInfo();
            dbUserUtils.saveOrReplaceUser(bean);
            String userName = bean.getUserId();
            Set<String> sets = new HashSet<String>();//不能重复
            // The push tag is the MD5 hash of the user id, not the raw id.
            sets.add(MD5Utils.encode(userName));
            JPushInterface.setTags(this, sets, null);

            ToastUtils.show(mContext, "注册成功！");
            Intent home = new Intent(mContext, MainActivity.class);
            // CLEAR_TOP removes any activities above an existing MainActivity in the task, and
            // finish then closes this screen.
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
            finish();
        } else if ("URL_APPISEXSISTMOBILE".equals(flag)) {
            String strBean = (String) dataBase;
            if ("1001".equals(strBean)) {
                //可以注册

            } else if ("1002".equals(strBean)) {
                // Clearing the field drops its length below 11, so no further existence check
                // fires until a new number is typed.
                ToastUtils.show(mContext, "该用户已存在！");
                userRegisterPhone.setText("");

            }
        } else if ("URL_APPSENDCODE".equals(flag)) {
            // The countdown on the code button starts only after the server confirms the send, and
            // each successful send creates a new TimeButton.
            final TimeButton timeButton = new TimeButton(userRegisterCodeBtn, "重发验证码", "秒后重发", 60, 1);
            //倒计时结束后监听
            timeButton.setOnFinishListener(new TimeButton.OnFinishListener() {
                @Override
                public void finish() {
                }
            });
            timeButton.start();

        } else if ("URL_APPCREATETIMESTAMP".equals(flag)) {
            String strBean = (String) dataBase;
            // Once isCode is set, the code button can request SMS codes.
            isCode = OtherUtils.encryptedTransmission(strBean);
        }
    }

    @Override
    public void Failed(String message) {

    }


}
