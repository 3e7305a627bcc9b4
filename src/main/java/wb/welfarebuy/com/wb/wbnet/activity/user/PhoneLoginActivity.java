/*
 * Logs a user in by phone number and verification code. onCreate asks the server for a timestamp,
 * and its reply is passed through OtherUtils.encryptedTransmission and kept in isCode. Typing an
 * 11-character number triggers an existence check. The code button sends the phone, two generated
 * values and isCode, then starts a countdown once the server answers. The login button posts the
 * typed code together with the vilidateCode from that send. Each request names this activity as
 * its callback, and Success picks the branch by the flag string given to that request.
 */
package wb.welfarebuy.com.wb.wbnet.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import wb.welfarebuy.com.wb.wbmethods.widget.button.TimeButton;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputMonitor;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class PhoneLoginActivity extends WBBaseActivity implements SuccessAndFailed {

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.phone_login_input_phone)
    InputTypeEditText phoneLoginInputPhone;
    @Bind(R.id.phone_login_input_incode)
    InputTypeEditText phoneLoginInputIncode;
    @Bind(R.id.phone_login_input_codebtn)
    Button phoneLoginInputCodebtn;
    @Bind(R.id.phone_login_input_btn)
    TextView phoneLoginInputBtn;

    //时间戳
    String isCode = "";

    /**
     * This is rebuilt on each code request and is sent again unchanged as phoneVilidateCode at
     * login.
     */
    private String vilidateCode = "";
    /**
     * This is sent only with the code request.
     */
    private String code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated once so that the same view goes to both setContentView and the
        // title bar helper.
        View views = LayoutInflater.from(this).inflate(R.layout.activity_phone_login, null);
        setContentView(views);
        setTitle.updateTitlebar(this, views, true, "手机号快捷登录", "", false, 0, null);
        // This has to come after setContentView, because the bound views are looked up in the
        // content just set.
        ButterKnife.bind(this);


        //时间戳请求
        HttpRequest.requestHttpFailed("URL_APPCREATETIMESTAMP", mContext, this, "https://m.shop.example/createTimeStamp?", null);

        inView();
    }

    private void inView() {
        InputMonitor Monitor = new InputMonitor() {
            @Override
            protected void inMonitor() {
                // Only exactly 11 characters starts the lookup, so lengths such as 10 or 12 send
                // nothing.
                if (phoneLoginInputPhone.getText().toString().length() == 11) {
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("phone", phoneLoginInputPhone.getText().toString());
                    HttpRequest.requestHttpFailed("URL_APPISEXSISTMOBILE", mContext, PhoneLoginActivity.this, "https://m.shop.example/isExsistMobile?", info);
                }
            }
        };
        Monitor.in(phoneLoginInputPhone);
    }


    @Override
    public void Success(Object dataBase, String flag) {
        // What dataBase holds depends on the flag: a String for the existence check and the
        // timestamp, and a User for login.
        if ("URL_APPISEXSISTMOBILE".equals(flag)) {
            String bean = (String) dataBase;
            // On "1001" the typed number is passed to RegisterActivity as "phone", and then the
            // field is cleared.
            if ("1001".equals(bean)) {
                ToastUtils.show(mContext, "该号码还未注册,请注册示例商城会员！");
                Intent view = new Intent(mContext, RegisterActivity.class);
                view.putExtra("phone", phoneLoginInputPhone.getText().toString());
                startActivity(view);
                phoneLoginInputPhone.setText("");
            } else if ("1002".equals(bean)) {

            }
        } else if ("URL_APPSENDCODE".equals(flag)) {
            // The countdown starts only after a successful send, so the button keeps its state if
            // the request never succeeds.
            TimeButton timeButton = new TimeButton(phoneLoginInputCodebtn, "重发验证码", "秒后重发", 60, 1);
            timeButton.setOnFinishListener(new TimeButton.OnFinishListener() {
                @Override
                public void finish() {

                }
            });
            timeButton.start();
        } else if ("URL_APPFASTLOGIN".equals(flag)) {
            User bean = (User) dataBase;

            DBUserUtils db = DBUserUtils.getInstance(mContext);
            // The stored user data is cleared before the new User is saved.
            db.deleteUserInfo();
            db.saveOrReplaceUser(bean);

            String userId = bean.getUserId();
            Set<String> set = new HashSet<String>();
            // The MD5 of the user id, not the raw id, becomes this device's JPush tag.
            set.add(MD5Utils.encode(userId));
            JPushInterface.setTags(this, set, null);

            Intent views = new Intent(mContext, MainActivity.class);
            // If MainActivity is already in the back stack, CLEAR_TOP removes the activities above
            // it, and finish then closes this one.
            views.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(views);
            finish();
        } else if ("URL_APPCREATETIMESTAMP".equals(flag)) {
            String bean = (String) dataBase;
            // sendCode sends whatever isCode holds at click time. A tap before this reply arrives
            // asks for the stamp again.
            isCode = OtherUtils.encryptedTransmission(bean);
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }

    @OnClick({R.id.tv_titlebar_back_icon, R.id.phone_login_input_btn, R.id.phone_login_input_codebtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.phone_login_input_codebtn:

                if (phoneLoginInputPhone.getText().toString().length() == 11) {
                    // With no stamp, no code is requested: the timestamp is fetched again, and the
                    // user has to tap once more.
                    if (StringUtils.isEmpty(isCode)) {
                        ToastUtils.show(mContext, "网络异常，请重试！");
                        HttpRequest.requestHttpFailed("URL_APPCREATETIMESTAMP", mContext, this, "https://m.shop.example/createTimeStamp?", null);
                        break;
                    }
                    //随机数
                    Random random = new SecureRandom();
                    // Both values start with the current time from DateUtils: vilidateCode adds
                    // four random digits and code adds one. For example, a time string T with
                    // draws 3, 0, 7, 1 gives "T3071".
                    vilidateCode = DateUtils.getCurrentTime() + "" + (random.nextInt(9))
                            + "" + (random.nextInt(9)) + "" + (random.nextInt(9)) + "" + (random.nextInt(9));
                    code = DateUtils.getCurrentTime() + "" + (random.nextInt(9));

                    HashMap<String, Object> info = new HashMap<>();
                    info.put("phone", phoneLoginInputPhone.getText().toString());
                    info.put("phoneVilidateCode", vilidateCode);
                    info.put("source", "android");
                    info.put("code", code);
                    info.put("stamp", isCode);
                    HttpRequest.requestHttpFailed("URL_APPSENDCODE", mContext, this, "https://m.shop.example/sendCode?", info);
                } else {
                    ToastUtils.show(mContext, "手机号码为11位数！");
                }
                break;
            case R.id.phone_login_input_btn:

                // The checks run in order and stop at the first failure, which shows a toast and
                // sends nothing. For example, a valid 11-character phone with a 5-character code
                // shows the 6-digit message.
                if (StringUtils.isEmpty(phoneLoginInputPhone.getText().toString())) {
                    ToastUtils.show(mContext, "手机号码不能为空！");
                } else if (phoneLoginInputPhone.getText().toString().length() != 11) {
                    ToastUtils.show(mContext, "手机号码为11位数！");
                } else if (StringUtils.isEmpty(phoneLoginInputIncode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空！");
                } else if (phoneLoginInputIncode.getText().toString().length() != 6) {
                    ToastUtils.show(mContext, "验证码为6位数！");
                } else {
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("vilidateCode", phoneLoginInputIncode.getText().toString());
                    info.put("phone", phoneLoginInputPhone.getText().toString());
                    // This must be the vilidateCode from the last send. It is empty if no code was
                    // requested in this activity.
                    info.put("phoneVilidateCode", vilidateCode);
                    // On success, the reply comes back to Success under this flag as a User.
                    HttpRequest.requestHttpFailed("URL_APPFASTLOGIN", mContext, this, "https://m.shop.example/fastLogin?", info);
                }
                break;
        }
    }
}
