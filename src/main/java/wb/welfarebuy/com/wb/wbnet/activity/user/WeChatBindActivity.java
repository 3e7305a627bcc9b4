/*
 * Lets a user who signed in through WeChat attach a phone number by SMS code. It talks to the
 * server through HttpRequest and receives every reply in Success or Failed, where the flag string
 * tells the replies apart. On create it requests a timestamp, and the encrypted form is kept in
 * isCode; a code can only be requested once that exists. The code button sends the phone with a
 * locally built code, and only a successful send copies that code into vilidateCode, which the
 * bind button later sends with the typed code. A successful bind stores the returned user, retags
 * push and opens MainActivity, while backing out deletes the login user record.
 */
package wb.welfarebuy.com.wb.wbnet.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import java.security.SecureRandom;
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
import wb.welfarebuy.com.wb.wbmethods.widget.button.ICQStatedButton;
import wb.welfarebuy.com.wb.wbmethods.widget.button.TimeButton;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 微信登录后绑定手机号
 */
public class WeChatBindActivity extends WBBaseActivity implements SuccessAndFailed {
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.wechatbind_bind_phone)
    InputTypeEditText wechatbindBindPhone;
    @Bind(R.id.wechatbind_bind_code)
    InputTypeEditText wechatbindBindCode;
    @Bind(R.id.wechatbind_code_btn)
    ICQStatedButton wechatbindCodeBtn;
    @Bind(R.id.wechatbind_bind_btn)
    TextView wechatbindBindBtn;

    View view = null;
    private String code = "";//验证码
    /**
     * Rebuilt together with code on every send request and sent as the code parameter; the bind
     * request does not use it.
     */
    private String code2 = "";
    /**
     * Only the send-code Success branch assigns this, so until a send succeeds the bind request
     * carries an empty string here.
     */
    private String vilidateCode = "";//短信验证码
    private Handler handler = new Handler();
    /**
     * Stays empty until the timestamp reply arrives, and the code button refuses to send while it
     * is empty.
     */
    String isCode = "";//加密后的时间戳

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_wechatbind_ly, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "绑定手机号", "", false, 0, null);
        //与服务器通信验证
        HttpRequest.requestHttpFailed("URL_APPCREATETIMESTAMP", mContext, this,
                "http://m.shop.example/createTimeStamp?", null);
        // Runs after setContentView because the bound views are looked up in the content that was
        // just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_titlebar_back_icon, R.id.wechatbind_code_btn, R.id.wechatbind_bind_btn})
    public void onClick(View view) {
        // When AntiShake.check reports true for this view id, the click is ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon://返回键
                // Backing out deletes the stored record of the current login user and replaces the
                // push tags with one fixed tag before closing; onKeyDown repeats these steps for
                // the hardware back key.
                User mUser = WBApplication.getInstance().getLoginUser(mContext, null);
                DBUserUtils dbUserUtils = DBUserUtils.getInstance(mContext);
                dbUserUtils.deleteSingleUserInfo(mUser);
                Set<String> set = new HashSet<>();
                set.add("freego");
                JPushInterface.setTags(mContext, set, null);
                finish();
                break;
            case R.id.wechatbind_code_btn://验证码
                // Only the character count is checked: a 10-digit entry is rejected with a toast,
                // while any 11-character entry passes.
                if (wechatbindBindPhone.getText().toString().length() != 11) {
                    ToastUtils.show(mContext, "手机号码为11位数！");
                    return;
                }
                // A send cannot go out without a stamp, so the timestamp is requested again and
                // the user has to tap once more after it arrives.
                if (StringUtils.isEmpty(isCode)) {
                    ToastUtils.show(mContext, "网络异常，请重试！");
                    HttpRequest.requestHttpFailed("URL_APPCREATETIMESTAMP", mContext, this, "http://m.shop.example/createTimeStamp?", null);
                    return;
                }
                // nextInt(9) yields 0 to 8. If getCurrentTime() returns T and the draws are 3, 0,
                // 8, 5, then code is T3085, and code2 is T followed by one more draw.
                Random random = new SecureRandom();
                code = DateUtils.getCurrentTime() + "" + random.nextInt(9) +
                        "" + random.nextInt(9) + "" + random.nextInt(9)
                        + "" + random.nextInt(9);
                code2 = DateUtils.getCurrentTime() + "" + random.nextInt(9);
                HashMap<String, Object> info = new HashMap<>();
                info.put("phone", wechatbindBindPhone.getText().toString());
                info.put("phoneVilidateCode", code);
                info.put("source", "android");
                info.put("code", code2);
                info.put("stamp", isCode);
                // The countdown starts only from Success, so the button is left unchanged when
                // this request fails.
                HttpRequest.requestHttpFailed("URL_APPSENDCODE", mContext, this,
                        "http://m.shop.example/sendCode?", info);
                break;
            case R.id.wechatbind_bind_btn://绑定
                if (wechatbindBindPhone.getText().toString().length() != 11) {
                    ToastUtils.show(mContext, "手机号码为11位数！");
                    return;
                }
                // The typed code must be exactly six characters; the app does not compare it with
                // vilidateCode and sends both instead.
                if (wechatbindBindCode.getText().toString().length() != 6) {
                    ToastUtils.show(mContext, "手机验证码错误！");
                    return;
                }
                HashMap<String, Object> info2 = new HashMap<>();
                info2.put("phone", wechatbindBindPhone.getText().toString());
                info2.put("phoneVilidateCode", vilidateCode);
                info2.put("vilidateCode", wechatbindBindCode.getText().toString());
                HttpRequest.requestHttpFailed("URL_APPWXLOGINVALIDATE", mContext, this,
                        "http://m.shop.example/wxLoginValidate?", info2);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Does the same cleanup as the title bar back icon, then still passes the event on to
            // super.onKeyDown.
            case KeyEvent.KEYCODE_BACK:
                User mUser = WBApplication.getInstance().getLoginUser(mContext, null);
                DBUserUtils dbUserUtils = DBUserUtils.getInstance(mContext);
                dbUserUtils.deleteSingleUserInfo(mUser);
                Set<String> set = new HashSet<>();
                set.add("freego");
                JPushInterface.setTags(mContext, set, null);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void Success(Object dataBase, String flag) {
        //短信验证码
        if ("URL_APPSENDCODE".equals(flag)) {
            // The send succeeded, so the code built for it becomes the one the bind request will
            // send.
            vilidateCode = code;
            // Counts down on the code button from 60 in steps of 1, showing the given labels.
            final TimeButton timeButton = new TimeButton(wechatbindCodeBtn, "重发验证码", "秒后重发", 60, 1);
            timeButton.setOnFinishListener(new TimeButton.OnFinishListener() {
                @Override
                public void finish() {
                }
            });
            timeButton.start();
        } else if ("URL_APPWXLOGINVALIDATE".equals(flag)) {
            User bean = (User) dataBase;
            mDialogFactory.showProgressDialog("绑定账户中...", true);
            DBUserUtils dbUserUtils = DBUserUtils.getInstance(mContext);
            dbUserUtils.deleteUserInfo();
            dbUserUtils.saveOrReplaceUser(bean);
            String userId = bean.getUserId();
            Set<String> set = new HashSet<>();
            // Push is tagged with the MD5 of the user id rather than the raw id, replacing the tag
            // set that was there before.
            set.add(MD5Utils.encode(userId));
            JPushInterface.setTags(this, set, null);
            mDialogFactory.dissProgressDialog();
            Intent exintent = new Intent(mContext, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing MainActivity, and
            // finish() closes this screen as well.
            exintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(exintent);
            finish();
        } else if ("URL_APPCREATETIMESTAMP".equals(flag)) {
            // The timestamp reply must be a String; its encrypted form becomes the stamp sent with
            // each later code request.
            String bean = (String) dataBase;
            isCode = OtherUtils.encryptedTransmission(bean);
        }
    }

    @Override
    public void Failed(String errorMessage) {
        // Failed carries no flag, so every request's failure ends here with only a toast and no
        // state reset; a null message shows as the text null.
        ToastUtils.show(mContext, "" + errorMessage);
    }
}
