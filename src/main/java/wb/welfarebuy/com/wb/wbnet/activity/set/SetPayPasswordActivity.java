/*
 * Screen for setting a payment password by entering it twice. The entry's finish callback holds
 * the state: flag marks whether the first entry or the confirming entry is under way, pwd keeps
 * the first entry, and setPay records whether the second entry matched it. The submit view appears
 * only after a first entry. Its click sends the encoded password once the current entry passes the
 * length and match checks, and a successful reply closes the screen.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CurrencyStyleDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.PayPwdEditText;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 支付密码页面
 */
public class SetPayPasswordActivity extends WBBaseActivity implements SuccessAndFailed {


    @Bind(R.id.set_paypwd_title)
    TextView setPaypwdTitle;
    @Bind(R.id.set_paypwd_ed)
    PayPwdEditText setPaypwdEd;
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.set_paypwd_btn)
    TextView setPaypwdBtn;
    View view = null;
    /**
     * True while waiting for the first entry. It is set back to true only by the first button of
     * the mismatch dialog.
     */
    private Boolean flag = true;
    private String pwd;
    /**
     * Gates submission in onClick. It is cleared on a mismatch and set on a match.
     */
    private Boolean setPay = false;
    CurrencyStyleDialog currencyStyleDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_set_paypwd, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "设置支付密码", "", false, 0, null);
        ButterKnife.bind(this);
        inView();
    }

    private void inView() {
        setPaypwdEd.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.global_bottom_bg, R.color.global_bottom_bg, 20);
        setPaypwdEd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // On the first finish, remember the value, switch the title to confirmation,
                // reveal the submit view and empty the field for the second entry.
                if (flag) {
                    setPaypwdTitle.setText("确认支付密码");
                    pwd = str;
                    flag = false;
                    setPaypwdBtn.setVisibility(View.VISIBLE);
                    setPaypwdEd.clearText();
                } else {
                    // A mismatch opens a dialog. Its first button restarts from the first entry,
                    // and its second button only clears the field, keeping pwd and the
                    // confirmation stage.
                    if(!str.equals(pwd)){
                        setPay = false;
                        currencyStyleDialog = new CurrencyStyleDialog(mContext,
                               "两次支付密码输入不一致", "重新设置","取消") {
                            @Override
                            protected void btnOnclick() {
                                flag = true;
                                setPaypwdTitle.setText("设置支付密码");
                                setPaypwdBtn.setVisibility(View.GONE);
                                setPaypwdEd.clearText();
                            }

                            @Override
                            protected void btn2Onclick() {
                                setPaypwdEd.clearText();
                            }
                        };
                        currencyStyleDialog.show();
                    }else{
                        setPay = true;
                    }
                }
            }
        });
        // Keeps the soft keyboard shown whenever this window takes focus, since the password is
        // typed through it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    @OnClick({R.id.tv_titlebar_back_icon, R.id.set_paypwd_btn})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.set_paypwd_btn:
                // getPwdText here returns the confirming entry, because the field was cleared
                // after the first one. For example, entering 123456 twice sets setPay and passes
                // all three checks.
                if (StringUtils.isEmpty(setPaypwdEd.getPwdText())) {
                    ToastUtils.show(mContext, "请输入支付密码！");
                } else if (setPaypwdEd.getPwdText().length() != 6) {
                    ToastUtils.show(mContext, "支付密码长度错误！");
                } else if(!setPay){
                    ToastUtils.show(mContext, "两次支付密码输入不一致！");
                }else{
                    HashMap<String, Object> info = new HashMap<String, Object>();
                    info.put("payPwd", MD5Utils.encode(setPaypwdEd.getPwdText()));
                    HttpRequest.requestHttpFailed("URL_SETPAYPWD", mContext, this
                            , "https://m.shop.example/setPayPwd?", info);
                }
                break;
        }
    }


    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_SETPAYPWD".equals(flag)) {
            ToastUtils.show(mContext, "设置支付密码成功！");
            finish();
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }
}
