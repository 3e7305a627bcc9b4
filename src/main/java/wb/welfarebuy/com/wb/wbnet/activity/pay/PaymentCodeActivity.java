/*
 * Shows a payment barcode, QR code and remaining balance after a chain of server checks that
 * reruns each time the screen resumes. onResume asks whether a pay password exists; Success then
 * moves through the balance agreement, optional password entry and verification, and finally
 * fetches a pay number that inView renders. Once a number is shown, a background OneSecondThread
 * asks whether it is still valid, with isNetWork allowing one such request at a time; Failed reads
 * the status appended to the flag to refresh the code, offer a top-up or finish after payment. The
 * scan button opens a camera scanner behind a CAMERA permission check.
 */
package wb.welfarebuy.com.wb.wbnet.activity.pay;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.WriterException;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.thread.OneSecondThread;
import wb.welfarebuy.com.wb.wbmethods.utils.MD5Utils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CurrencyStyleDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.InputPayPwdDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.PayPwdEditText;
import wb.welfarebuy.com.wb.wbnet.activity.my.VoucherCenterActivity;
import wb.welfarebuy.com.wb.wbnet.activity.order.OrderListActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.SetPayPasswordActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.config.ScanningCode;
import wb.welfarebuy.com.wb.wbnet.entity.PaymentCode;
import wb.welfarebuy.com.wb.wbnet.entity.pay.BalanceAgreement;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

@RuntimePermissions
public class PaymentCodeActivity extends WBBaseActivity implements SuccessAndFailed {
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.payment_code_barcode)
    SimpleDraweeView paymentCodeBarcode;
    @Bind(R.id.payment_code_number)
    TextView paymentCodeNumber;
    @Bind(R.id.payment_code_qrcode)
    SimpleDraweeView paymentCodeQrcode;
    @Bind(R.id.payment_code_balance)
    TextView paymentCodeBalance;
    @Bind(R.id.payment_code_scan_btn)
    RelativeLayout paymentCodeScanBtn;
    @Bind(R.id.payment_code_scan_btn_tx)
    TextView paymentCodeScanBtnTx;
    private int recLen = 0;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_payment_code, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "付款","", false, 0, null);
        // Binding must follow setContentView, since the binder searches the activity's content
        // view; every @Bind field stays null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLight(this);
        // Start of the chain, answered in Success under URL_EXISTPAYPWD; because it runs on every
        // resume, coming back from SetPayPasswordActivity repeats the whole check.
        HttpRequest.requestHttpFailed("URL_EXISTPAYPWD",mContext,this, "http://m.shop.example/existPayPwd?",null);
    }
    private void setLight(Activity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // 255 * (1/255f) comes to 1.0, the top of the 0 to 1 screenBrightness range, so this
        // window is shown at full brightness.
        lp.screenBrightness =  Float.valueOf(255) * (1 / 255f);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Dispatches each successful reply by the flag given to its request; each branch either
     * renders data or sends the next request, in the order EXISTPAYPWD, BALANCEAGREEMENT, then
     * RETRUNPAYNUM directly or after VERIFYPAYPWD.
     */
    @Override
    public void Success(Object dataBase, String flag) {
        if("URL_RETRUNPAYNUM".equals(flag)){
            isNetWork=true;
            PaymentCode bean= (PaymentCode) dataBase;
            inView(bean.getPayNum(),bean.getValueTotal());
            // The poller is created only once; later pay-number replies, such as the refresh after
            // status 1002, just redraw the views while the same thread keeps running.
            if(oneSecondThread==null){
                oneSecondThread=new OneSecondThread() {
                    @Override
                    protected void getTime(int recLen) {
                        // isNetWork is a gate: it is cleared before sending and set again only
                        // when a reply arrives, so a new validity request waits for the previous
                        // one to be answered however often getTime fires.
                        if(isNetWork){
                            isNetWork=false;
                            HashMap<String, Object> info = new HashMap<String, Object>();
                            info.put("payNum",payCode);
                            HttpRequest.requestHttpFailedNoDialog("URL_ISINVALID",PaymentCodeActivity.this.mContext,PaymentCodeActivity.this, "http://m.shop.example//isInvalid?",info);
                        }
                    }
                };
                new Thread(oneSecondThread).start();
            }
        }else if("URL_ISINVALID".equals(flag)){
            // A valid-code reply only reopens the gate for the next poll; statuses that need
            // action arrive through Failed instead.
            isNetWork=true;
        }else if (flag.equals("URL_EXISTPAYPWD")){
            String bean= (String) dataBase;
            if("1001".equals(bean)){//不需要
                HttpRequest.requestHttpFailed("URL_BALANCEAGREEMENT",mContext,this, "http://m.shop.example//balanceAgreement?",null);
            }else if("1002".equals(bean)){//需要去设定支付密码
                // btn2Onclick opens SetPayPasswordActivity without finishing, so the check reruns
                // from onResume on return; btnOnclick closes this page.
                CurrencyStyleDialog currencyStyleDialog =new CurrencyStyleDialog(mContext,"您还未设置支付密码\n请前去设置","返回","设置"){
                    @Override
                    protected void btn2Onclick() {
                        Intent exintent = new Intent(PaymentCodeActivity.this.mContext, SetPayPasswordActivity.class);
                        startActivity(exintent);
                    }
                    @Override
                    protected void btnOnclick() {
                        finish();
                    }
                };
                currencyStyleDialog.show();
            }
        }else if("URL_BALANCEAGREEMENT".equals(flag)){//不需要密码
            BalanceAgreement bean= (BalanceAgreement) dataBase;
            // Any value other than Y or N does nothing here, leaving the page without codes.
            if("Y".equals(bean.getBalanceAgreement())){//需要免密支付
                HttpRequest.requestHttpFailed("URL_RETRUNPAYNUM",mContext,this, "http://m.shop.example//retrunPayNum?",null);
            }else if("N".equals(bean.getBalanceAgreement())){//不需要免密支付
                // Kept in a field so the URL_VERIFYPAYPWD branch can dismiss it once the server
                // accepts the password.
                inputPayPwdDialog = new InputPayPwdDialog(mContext,"","请输入支付密码，开启当面付款") {
                    @Override
                    protected void inData(PayPwdEditText dialog_input_pay_pwd) {
                        dialog_input_pay_pwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                            @Override
                            public void onFinish(String str) {//密码输入完毕后调用
                                HashMap<String, Object> info = new HashMap<String, Object>();
                                // The password is sent as its MD5Utils.encode result together with
                                // balanceAgreement Y; the reply is handled in the URL_VERIFYPAYPWD
                                // branch.
                                info.put("payPwd", MD5Utils.encode(dialog_input_pay_pwd.getPwdText()));
                                info.put("balanceAgreement", "Y");
                                HttpRequest.requestHttpFailed("URL_VERIFYPAYPWD",PaymentCodeActivity.this.mContext,PaymentCodeActivity.this, "https://m.shop.example/verifyPayPwd?",info);
                            }
                        });
                    }
                };
                inputPayPwdDialog.show();
            }
        }else if("URL_VERIFYPAYPWD".equals(flag)){//验证密码成功
            if(inputPayPwdDialog!=null){
                inputPayPwdDialog.dismiss();
            }
            String bean= (String) dataBase;
            ToastUtils.show(mContext,""+bean);
            HttpRequest.requestHttpFailed("URL_RETRUNPAYNUM",mContext,this, "http://m.shop.example//retrunPayNum?",null);
        }
    }
    /**
     * Stores the number for the poller and renders it three ways; code needs at least four
     * characters for the substring. For a code 1234567890123456 the text reads "1234 ******", the
     * barcode is drawn at 800 by 200 and the QR code at 800 by 800 pixels.
     */
    private void inView(String code,String total){
        payCode=code;
        payTotal=total;
        paymentCodeNumber.setText(code.substring(0,4)+" ******");
        try {
            paymentCodeBarcode.setImageBitmap(EncodingUtils.creatBarcode(code,800,200));
            paymentCodeQrcode.setImageBitmap(EncodingUtils.CreateTwoDCode(code,800,800));
        } catch (WriterException e) {
            ToastUtils.show(mContext,"生成条形码失败！");
            e.printStackTrace();
        }
        paymentCodeBalance.setText("剩余余额: "+total+" 元");
    }
    @Override
    public void Failed(String errorMessage) {
        // Reopened first so a failure with no matching status lets the poller try again; the
        // status branches below close it once more.
        isNetWork=true;
        if(!StringUtils.isEmpty(errorMessage)){
            if(errorMessage.length()>20){
                if("URL_BALANCEAGREEMENT".equals(errorMessage.substring(0,20))){//查询是否需要免密支付
                    // Same prompt and verify request as the N branch in Success, for when the
                    // agreement status arrives as a failure.
                    if("N".equals(errorMessage.substring(20,errorMessage.length()))){
                        inputPayPwdDialog = new InputPayPwdDialog(mContext,"","请输入支付密码，开启当面付款") {
                            @Override
                            protected void inData(PayPwdEditText dialog_input_pay_pwd) {
                                dialog_input_pay_pwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                                    @Override
                                    public void onFinish(String str) {//密码输入完毕后调用
                                        HashMap<String, Object> info = new HashMap<String, Object>();
                                        info.put("payPwd", MD5Utils.encode(dialog_input_pay_pwd.getPwdText()));
                                        info.put("balanceAgreement", "Y");
                                        HttpRequest.requestHttpFailed("URL_VERIFYPAYPWD",PaymentCodeActivity.this.mContext,PaymentCodeActivity.this, "https://m.shop.example/verifyPayPwd?",info);
                                    }
                                });
                            }
                        };
                        inputPayPwdDialog.show();
                    }
                }
            }else{
                if("URL_ISINVALID".equals(errorMessage.substring(0,13))){
                    // Status 1002: the gate stays closed while a new pay number is fetched; its
                    // success reopens it and the poller checks the new code.
                    if("1002".equals(errorMessage.substring(13,errorMessage.length()))){
                        isNetWork=false;
                        HttpRequest.requestHttpFailed("URL_RETRUNPAYNUM",mContext,this, "http://m.shop.example//retrunPayNum?",null);
                    }else if("1003".equals(errorMessage.substring(13,errorMessage.length()))){
                        isNetWork=false;
                        currencyStyleDialog =new CurrencyStyleDialog(mContext,"付款余额不足","去充值","取消"){
                            @Override
                            protected void btn2Onclick() {
                                PaymentCodeActivity.this.currencyStyleDialog.dismiss();
                                finish();
                            }
                            @Override
                            protected void btnOnclick() {
                                Intent voucherCenter = new Intent(PaymentCodeActivity.this.mContext, VoucherCenterActivity.class);
                                startActivity(voucherCenter);
                                finish();
                            }
                        };
                        currencyStyleDialog.show();
                    }else if("1004".equals(errorMessage.substring(13,errorMessage.length()))){
                        isNetWork=false;
                        ToastUtils.show(mContext,"支付成功！");
                        Intent orderList=new Intent(mContext, OrderListActivity.class);
                        orderList.putExtra("inFlag",1);
                        startActivity(orderList);
                        finish();
                    }
                }
            }
        }
    }
    /**
     * State shared by inView, the poller and the reply handlers: payCode is the number the poller
     * checks and isNetWork gates the next validity request.
     */
    String payCode="";
    String payTotal="";
    boolean isNetWork=true;
    CurrencyStyleDialog currencyStyleDialog;
    OneSecondThread oneSecondThread;
    InputPayPwdDialog inputPayPwdDialog;

    @OnClick({R.id.tv_titlebar_back_icon,R.id.payment_code_scan_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.payment_code_scan_btn:
                // Goes through the dispatcher rather than calling scanCode directly, so the CAMERA
                // permission is checked first.
                PaymentCodeActivityPermissionsDispatcher.scanCodeWithCheck(this);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poller so no validity checks are sent after the page is gone; it is null if no
        // pay number was ever shown.
        if (oneSecondThread!= null) {
            oneSecondThread.stopThread();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan is handled; data is then expected to carry a result extra, which
        // is passed with the logged-in user to ScanningCode.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            if (!StringUtils.isEmpty(result)) {
                ScanningCode s = new ScanningCode();
                User mUser = WBApplication.getInstance().getLoginUser(mContext, null);
                s.scanningCode(result, mContext, mUser);
            } else {
                Toast.makeText(mContext, "扫描二维码错误！", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @NeedsPermission(Manifest.permission.CAMERA)
    public void scanCode() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(intent, 0);
    }
    @OnShowRationale(Manifest.permission.CAMERA)
    void showScanCodeForRecord(final PermissionRequest request) {
        // Proceeds straight to the system request without showing any explanation first.
        request.proceed();
    }
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onScanCodeAskAgain() {
        // Shown when the user has turned off further prompts; the app's settings page, opened by
        // package URI, is the way to grant the permission, and the dialog can only be left through
        // a button.
        new AlertDialog.Builder(mContext)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("拒绝相机权限将无法进行扫码功能,是否现在去开启")
                .show();
    }
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showScanCodeDenied() {
        ToastUtils.show(mContext, "拒绝相机权限将无法进行扫码功能");
    }

}
