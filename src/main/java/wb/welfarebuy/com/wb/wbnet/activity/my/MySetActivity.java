/*
 * Shows the account settings screen and routes each row tap to another screen, a server check, the
 * cache dialog or logout. onResume refreshes the logged-in user and the cache size text. onClick
 * then either starts an activity directly or sends a request through HttpRequest, with this class
 * as the SuccessAndFailed callback. For the phone check, onClick records in inFlag which row
 * asked, and Success reads it back to pick the destination, so the flag must be set before the
 * request; it is cleared on every resume. Logout clears stored user data, waits one second on the
 * handler, then returns to MainActivity.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.Set;

import wb.welfarebuy.com.wb.MainActivity;
import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.structure.DataCleanManager;
import wb.welfarebuy.com.wb.wbmethods.utils.DBUserUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbnet.activity.set.AccountSecurityActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.ModifyPasswordActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.NameAuthenticationActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.PerfectInformationActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.ResetPayPasswordActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.SetPayPasswordActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.TermsOfServiceActivity;
import wb.welfarebuy.com.wb.wbnet.activity.user.WeChatBindActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.WxBind;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class MySetActivity extends WBBaseActivity implements SuccessAndFailed{
    /**
     * Kept in a field so the dialog's buttons can dismiss the dialog they belong to. Each
     * clearCacheDialog call replaces it.
     */
    private AlertDialog dialog;
    View view = null;
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.my_set_AccountSecurity)
    RelativeLayout mySetAccountSecurity;
    @Bind(R.id.my_set_PerfectInformation)
    RelativeLayout mySetPerfectInformation;
    @Bind(R.id.my_set_NameAuthentication)
    RelativeLayout mySetNameAuthentication;
    @Bind(R.id.my_set_PayModifyPassword)
    RelativeLayout mySetPayModifyPassword;
    @Bind(R.id.my_set_ModifyPassword)
    RelativeLayout mySetModifyPassword;
    @Bind(R.id.my_set_CopyrightInformation)
    RelativeLayout mySetCopyrightInformation;
    @Bind(R.id.my_set_ClearCache)
    RelativeLayout mySetClearCache;
    @Bind(R.id.my_set_TermsOfService)
    RelativeLayout mySetTermsOfService;
    @Bind(R.id.my_set_ExitLogin)
    TextView mySetExitLogin;
    @Bind(R.id.my_set_about_my)
    RelativeLayout mySetAboutMy;


    private User mUser = null;
    /**
     * Created with the activity on the main thread, so the delayed logout Runnable runs there and
     * may touch views and start activities.
     */
    private Handler handler=new Handler();
    /**
     * Cache size text shown in the clear-cache dialog. It is computed in onResume and again right
     * after a clear, and holds the fallback message if computing it threw.
     */
    private String fCacheSize = "";
    /**
     * Names the row that sent the phone-binding request, either "modifyPassword" or
     * "nameAuthentication". While it is empty, Success ignores a phone-check reply.
     */
    private String inFlag="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_my_set, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "设置", "", false, 0, null);
        // Runs after setContentView so the bound ids can be found in the inflated layout; until
        // this line the view fields are null.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the row flag on each return to this screen, so a phone-check reply handled after
        // a resume with no new tap opens nothing.
        inFlag="";
        mUser = WBApplication.getInstance().getLoginUser(mContext, null);
        // Recomputed on each resume so the dialog shows the current size, not the size when the
        // activity was created.
        fCacheSize = showCacheSize();

    }

    @OnClick({R.id.tv_titlebar_back_icon, R.id.my_set_AccountSecurity, R.id.my_set_PerfectInformation, R.id.my_set_ModifyPassword, R.id.my_set_NameAuthentication,
            R.id.my_set_TermsOfService,R.id.my_set_CopyrightInformation,R.id.my_set_ClearCache,R.id.my_set_ExitLogin,R.id.my_set_PayModifyPassword,R.id.my_set_about_my,R.id.tv_titlebar_title_bill})
    public void onClick(View view) {
        // A tap is handled only when AntiShake.check returns false for this view id; otherwise it
        // is dropped.
        if(!AntiShake.check(view.getId())) {
            switch (view.getId()) {
                case R.id.tv_titlebar_back_icon:
                    finish();
                    break;
                case R.id.my_set_AccountSecurity:
                    Intent intent = new Intent(mContext, AccountSecurityActivity.class);
                    startActivity(intent);
                    break;
                case R.id.my_set_PerfectInformation:
                     intent = new Intent(mContext, PerfectInformationActivity.class);
                    startActivity(intent);
                    break;
                case R.id.my_set_NameAuthentication://姓名认证
                    // Set before the request because Success receives the flag
                    // URL_APPWXPHONEVALIDATE, which this row shares with the password row, and
                    // uses inFlag to tell the two apart.
                    inFlag="nameAuthentication";
                    HttpRequest.requestHttpFailed("URL_APPWXPHONEVALIDATE",mContext,this,"https://m.shop.example/isPhoneValidate?",null);
                    break;
                case R.id.my_set_PayModifyPassword://修改支付密码
                    // No inFlag is needed here: this request has its own flag, and Success chooses
                    // the screen from the returned code.
                    HttpRequest.requestHttpFailed("URL_EXISTPAYPWD",mContext,this,"https://m.shop.example/existPayPwd?",null);
                    break;
                case R.id.my_set_ModifyPassword:
                    inFlag="modifyPassword";
                    HttpRequest.requestHttpFailed("URL_APPWXPHONEVALIDATE",mContext,this,"https://m.shop.example/isPhoneValidate?",null);
                    break;
                case R.id.my_set_TermsOfService:
                     intent = new Intent(mContext, TermsOfServiceActivity.class);
                    startActivity(intent);
                    break;
                case  R.id.my_set_about_my:
                    Intent aboutMy=new Intent(mContext,AboutMyActivity.class);
                    startActivity(aboutMy);
                    break;
                case R.id.my_set_ClearCache:
                    clearCacheDialog();
                    break;
                case R.id.my_set_CopyrightInformation:
                    ToastUtils.show(mContext,"此功能缺少资料，暂无！");
                    break;
                case R.id.my_set_ExitLogin:
                    // The progress dialog stays up through the one-second delay and is dismissed
                    // inside the Runnable, after the activity is finished.
                    mDialogFactory.showProgressDialog("正在退出...", true);
                        /**
                         * 清除用户数据库信息
                         */
                        DBUserUtils.getInstance(mContext).deleteUserInfo();
                        // The local user record is deleted at once, but the remaining steps wait 1
                        // * 1000 ms, that is one second, before running on the handler's thread.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                /**
                                 * 退出时向极光推送注销标签（主要用来给退出状态时的用户推送消息）
                                 */
                                Set<String> set = new HashSet<String>();
                                set.add("freego");
                                JPushInterface.setTags(mContext, set, null);


                                /**
                                 * 退出时清除存放的手机唯一标识
                                 */
                                SharedPreferences sp = mContext.getSharedPreferences("user_imei_pref", MODE_PRIVATE);
                                // commit writes synchronously, so the emptied label is stored
                                // before MainActivity starts.
                                sp.edit().putString("mobileLabel", "").commit();

                                // 返回到主页，页面清空
                                Intent exintent = new Intent(mContext, MainActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                                // MainActivity in the task, so back does not return to this screen
                                // or the ones between.
                                exintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(exintent);
                                MySetActivity.this.finish();
                                mDialogFactory.dissProgressDialog();
                            }
                         },1 * 1000);
                    break;
            }
        }
    }
    /**
     *
     * 清楚缓存dialog
     */
    private void clearCacheDialog(){
        // A new dialog and layout are built on every call. The text uses fCacheSize from the last
        // resume or clear: if it holds "2.5MB", the text reads 确定要清除缓存吗?(2.5MB).
        dialog = new AlertDialog.Builder(this).create();
        View customView = View.inflate(this,R.layout.dialog_clear_cache,null);
        dialog.setView(customView);
        TextView tvClear = (TextView) customView.findViewById(R.id.currency_clear_cache_tv);
        Button btnConfirm = (Button) customView.findViewById(R.id.dialog_clear_cache_btn_confirm);
        Button btnCancel = (Button) customView.findViewById(R.id.dialog_clear_cache_btn_cancel);
        tvClear.setText("确定要清除缓存吗?(" + fCacheSize +")");
        // Cancelable, so the back key also closes it without clearing.
        dialog.setCancelable(true);
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size is read again right after clearing so the next dialog shows what
                // remains. This dialog's text is not updated before it is dismissed.
                DataCleanManager.clearAllCache(mContext);
                fCacheSize = showCacheSize();
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        });
    }
    /*
   *显示缓存大小
   */
    private String showCacheSize(){
        // Any exception from DataCleanManager is caught and replaced by the message 获取数据失败, so
        // callers always get a String to display.
        String totalCacheSize;
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(MySetActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
            totalCacheSize = "获取数据失败";
        }
        return totalCacheSize;
    }
    @Override
    public void Success(Object dataBase, String flag) {
        // Both phone-check branches cast the reply to WxBind. If a phone is bound they open the
        // target screen; if not, they show a toast and open WeChatBindActivity.
        if(flag.equals("URL_APPWXPHONEVALIDATE")){//判断该用户账户是否绑定手机号
            if(inFlag.equals("modifyPassword")){ //判断是否是修改密码页操作
                WxBind bean= (WxBind) dataBase;
                if(bean.getBoundPhone()){ //绑定手机号
                    Intent    intent = new Intent(mContext, ModifyPasswordActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtils.show(mContext,"您还未绑定手机号");
                    Intent  intent = new Intent(mContext, WeChatBindActivity.class);
                    startActivity(intent);
                }
            }else   if(inFlag.equals("nameAuthentication")){  //判断是否是姓名认证操作
                WxBind bean= (WxBind) dataBase;
                if(bean.getBoundPhone()){ //绑定手机号
                    Intent intent = new Intent(mContext, NameAuthenticationActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtils.show(mContext,"您还未绑定手机号");
                    Intent   intent = new Intent(mContext, WeChatBindActivity.class);
                    startActivity(intent);
                }
            }
        }else if(flag.equals("URL_EXISTPAYPWD")){//是否存在支付密码
            // The reply here is a String code. 1001 opens ResetPayPasswordActivity and 1002 opens
            // SetPayPasswordActivity; any other value, null included, does nothing.
            String bean= (String) dataBase;
            if("1001".equals(bean)){  //存在支付密码-更新跳修改密码页
                Intent exintent = new Intent(mContext, ResetPayPasswordActivity.class);
                startActivity(exintent);
            }else if("1002".equals(bean)){  //不存在支付密码-设置支付密码页
                Intent exintent = new Intent(mContext, SetPayPasswordActivity.class);
                startActivity(exintent);
            }
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }
}
