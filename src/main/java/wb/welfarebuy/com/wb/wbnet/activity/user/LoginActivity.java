/*
 * Password login screen that also opens phone-code login, registration and password recovery, and
 * starts WeChat authorisation. Each click first passes AntiShake, then onClick either opens
 * another screen or starts a request. Password login sends the trimmed phone number and the MD5 of
 * the password; WeChat login hands the Umeng authorisation result to Presenter.weiXinLogin. Both
 * replies come back to Success, tagged with a flag naming the request. On success the stored user
 * is replaced, a JPush tag is set, and MainActivity is brought up with CLEAR_TOP before this
 * screen finishes.
 */
package wb.welfarebuy.com.wb.wbnet.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import wb.welfarebuy.com.wb.MainActivity;
import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.DBUserUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.MD5Utils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbnet.activity.set.ModifyPasswordActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.Presenter;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 账号密码登录
 * Every login gate opens it. "backMain" (from the cart tab and from a forced re-login) means that
 * leaving without logging in returns to a fresh MainActivity. "recommendCode" comes back from
 * RegisterActivity and is handed to it again. WeChat login: the Umeng WeChat authorisation (configured by
 * PlatformConfig.setWeixin) gives the tokens Presenter.weiXinLogin sends; status 3001 (no phone yet) keeps
 * the WeChat user and opens WeChatBindActivity, whose back key deletes it again.
 */
public class LoginActivity extends WBBaseActivity implements SuccessAndFailed, View.OnClickListener {

    /**
     * OkUrlUtils/Presenter finish the open login screen before a forced re-login opens a new one.
     */
    public static LoginActivity instance = null;

    View view = null;
    private EditText loginPhone;
    private EditText loginPassword;
    private String backMain;
    private String recommendCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new login screen overwrites the static reference, so it always points at the newest
        // one; onDestroy clears it only while it still points here.
        instance = this;
        view = LayoutInflater.from(this).inflate(R.layout.activity_login, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "登录", "", false, 0, null);
        // Only emptiness is tested in goBack, so any non-empty value turns on the return to
        // MainActivity.
        backMain = getIntent().getStringExtra("backMain");
        // May be null; it is passed on unchanged when RegisterActivity is opened.
        recommendCode = getIntent().getStringExtra("recommendCode");

        loginPhone = (EditText) view.findViewById(R.id.login_phone);
        loginPassword = (EditText) view.findViewById(R.id.login_password);
        view.findViewById(R.id.tv_titlebar_back_icon).setOnClickListener(this);
        view.findViewById(R.id.login_btn).setOnClickListener(this);
        view.findViewById(R.id.login_phone_login).setOnClickListener(this);
        view.findViewById(R.id.login_register).setOnClickListener(this);
        view.findViewById(R.id.login_forget_password).setOnClickListener(this);
        view.findViewById(R.id.login_wechat).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An older screen destroyed after a newer one was created must not wipe the newer screen's
        // reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the title bar back icon, so backMain applies
        // to both.
        goBack();
    }

    /**
     * 未登录返回：带 backMain 时回到首页（CLEAR_TOP 重建首页，避免购物车页再次拉起登录）
     */
    private void goBack() {
        if (!StringUtils.isEmpty(backMain)) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Runs whether or not backMain is set, so this screen always closes here.
        finish();
    }

    @Override
    public void onClick(View v) {
        // A true result drops the click, so a quick double tap on the login button does not send
        // two requests.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_titlebar_back_icon:
                goBack();
                break;
            case R.id.login_btn:
                // Only the phone number is trimmed; spaces typed in the password are kept and go
                // into the hash.
                String loginName = loginPhone.getText().toString().trim();
                String password = loginPassword.getText().toString();
                if (StringUtils.isEmpty(loginName)) {
                    ToastUtils.show(mContext, "手机号码不能为空！");
                } else if (StringUtils.isEmpty(password)) {
                    ToastUtils.show(mContext, "密码不能为空！");
                } else {
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("loginName", loginName);
                    // Only the MD5 of the raw password goes into the request map.
                    info.put("password", MD5Utils.encode(password));
                    // The first argument is the flag that Success matches later, so both places
                    // must change together.
                    HttpRequest.requestHttpFailed("URL_APPLOGIN", mContext, this, "https://m.shop.example/appLogin?", info);
                }
                break;
            case R.id.login_phone_login://手机号快捷登录
                startActivity(new Intent(mContext, PhoneLoginActivity.class));
                break;
            case R.id.login_register://注册
                Intent register = new Intent(mContext, RegisterActivity.class);
                register.putExtra("recommendCode", recommendCode);
                startActivity(register);
                break;
            case R.id.login_forget_password://忘记密码
                Intent forget = new Intent(mContext, ModifyPasswordActivity.class);
                forget.putExtra("inType", "忘记密码");
                startActivity(forget);
                break;
            case R.id.login_wechat://微信登录
                // The outcome arrives in authListener below.
                UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
        }
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A key missing from the Umeng result map comes through as null and is passed on as
            // is.
            new Presenter(mContext, LoginActivity.this).weiXinLogin(data.get("openid"), data.get("access_token"),
                    data.get("refresh_token"), data.get("unionid"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Every authorisation error is reported to the user as a missing WeChat client.
            ToastUtils.show(mContext, "请先安装微信客户端！");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.show(mContext, "微信授权已取消");
        }
    };

    @Override
    public void Success(Object dataBase, String flag) {
        // Flags are compared as exact strings. This branch stores the user but sets no JPush tag
        // and does not go home.
        if ("3001URL_APPWXLOGIN".equals(flag)) {
            // The bind screen sends this user's token, and deletes the user when left unbound.
            DBUserUtils.getInstance(mContext).deleteUserInfo();
            WBApplication.saveLoginUser((User) dataBase);
            startActivity(new Intent(mContext, WeChatBindActivity.class));
            finish();
        } else if ("URL_APPLOGIN".equals(flag) || "URL_APPWXLOGIN".equals(flag)) {
            User bean = (User) dataBase;
            // One stored user at a time, as the other login screens keep it.
            DBUserUtils.getInstance(mContext).deleteUserInfo();
            WBApplication.saveLoginUser(bean);

            Set<String> set = new HashSet<String>();
            // The push tag is the MD5 of the user ID, not the raw ID.
            set.add(MD5Utils.encode(bean.getUserId()));
            JPushInterface.setTags(this, set, null);

            Intent home = new Intent(mContext, MainActivity.class);
            // CLEAR_TOP brings MainActivity back in place of the screens stacked above it, so
            // login screens are not left behind.
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
            finish();
        }
    }

    /**
     * A wrong password arrives as a non-1001 status, which Processor already shows as a toast.
     */
    @Override
    public void Failed(String errorMessage) {

    }
}
