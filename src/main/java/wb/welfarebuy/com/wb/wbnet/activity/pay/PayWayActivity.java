/*
 * Runs the checkout screen for one order: it shows the order code, address and price, lets the
 * user pick Alipay, WeChat or account balance, and pays with points when the price is zero. The
 * order data comes from intent extras, or from an order-detail request when opened from the order
 * list. Every network call goes through HttpRequest with a flag string, and Success and Failed
 * dispatch on that flag, often starting the next request. For example, a successful payment leads
 * to a coupon-delivery query, whose reply ends on the order list. Alipay runs on a worker thread
 * and reports back through mHandler, while WeChat receives a PayReq through msgApi. Shared fields
 * such as orderCode, payprice, balance, isIntegralPay and isShowPwd carry state between these
 * callbacks.
 */
package wb.welfarebuy.com.wb.wbnet.activity.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.method.click.NoDoubleClick;
import wb.welfarebuy.com.wb.wbmethods.utils.DecimalUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.MD5Utils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CurrencyStyleDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.InputPayPwdDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.PaymentCouponDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.PayPwdEditText;
import wb.welfarebuy.com.wb.wbmethods.widget.radiogrops.IdeaRadioGroup;
import wb.welfarebuy.com.wb.wbnet.activity.order.OrderListActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.SetPayPasswordActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetails;
import wb.welfarebuy.com.wb.wbnet.entity.PaymentCoupon;
import wb.welfarebuy.com.wb.wbnet.entity.pay.WeiXinPays;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.pay.alipay.PayResult;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;
import wb.welfarebuy.com.wb.wxapi.Constant;

/**
 * All request replies arrive through the SuccessAndFailed callbacks, keyed by the flag passed to
 * HttpRequest.
 */
public class PayWayActivity extends WBBaseActivity implements SuccessAndFailed{

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at that activity, so a
     * newer screen is not cleared when an older one is destroyed.
     */
    public static PayWayActivity instance = null;
    /**
     * Created only when the pay-password check answers "1001", and dismissed from onResume, after
     * a balance payment succeeds, or in Failed.
     */
    InputPayPwdDialog inputPayPwdDialog;

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;

    @Bind(R.id.payway_pay_zhifubao_radiobutton)
    RadioButton paywayPayZhifubaoRadiobutton;
    @Bind(R.id.payway_pay_zhifubao)
    RelativeLayout paywayPayZhifubao;
    @Bind(R.id.payway_pay_weiuxin_radiobutton)
    RadioButton paywayPayWeiuxinRadiobutton;
    @Bind(R.id.payway_pay_wx)
    RelativeLayout paywayPayWx;
    @Bind(R.id.payway_pay_btn)
    TextView paywayPayBtn;
    @Bind(R.id.payway_pay_gendergroup)
    IdeaRadioGroup paywayPayGendergroup;
    @Bind(R.id.payway_name)
    TextView paywayName;
    @Bind(R.id.payway_address)
    TextView paywayAddress;
    @Bind(R.id.payway_price)
    TextView paywayPrice;
    @Bind(R.id.payway_pay_balance_radiobutton)
    RadioButton paywayPayBalanceRadiobutton;
    @Bind(R.id.payway_pay_balance)
    RelativeLayout paywayPayBalance;
    @Bind(R.id.payway_pay_balance_tx)
    TextView paywayPayBalanceTx;
    @Bind(R.id.payway_pay_tx)
    RelativeLayout paywayPayTx;

    /**
     * orderId comes from the intent; payprice is the bare numeric amount, without the currency
     * prefix shown in paywayPrice.
     */
    String orderId="";
    /**
     * Filled by the URL_PERSONALMONEY reply on each resume; the balance-pay check refuses to
     * proceed while it is still empty.
     */
    String balance = "";
    String payprice = "";
    User mUser = null;
    /**
     * Holds the password last typed into the dialog; non-empty means it was entered but no balance
     * payment has succeeded since.
     */
    String isShowPwd="";
    String isIntegral = "";
    /**
     * Set when payprice parses to zero, which makes the pay button send a points payment instead
     * of reading the radio buttons.
     */
    boolean isIntegralPay = false;
    String orderCode="";
    /**
     * Equals "orderListPay" only when the screen was opened from the order list; this selects
     * where the order data comes from.
     */
    String orderListPay = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_payway, null);
        setContentView(view);
        instance =this;

        // Without a logged-in user only a toast is shown: views are not bound, inView does not run
        // and msgApi stays null.
        mUser =  WBApplication.getInstance().getLoginUser(mContext,null);
        if (mUser==null){
            ToastUtils.show(mContext,"请登录");
        }else{
            setTitle.updateTitlebar(this, view, true, "在线支付", "", false, 0, null);
            // The WeChat API is created and registered before inView so that weixinpays can send
            // requests through msgApi later.
            msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
            msgApi.registerApp(Constant.APP_ID);
            // Binding must come before inView, which reads and writes the bound view fields.
            ButterKnife.bind(this);
            inView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the balance is refreshed after the WeChat app or
        // the password-setup screen. Its reply also re-checks the order status when the screen was
        // not opened from the order list.
        HttpRequest.requestHttpFailed("URL_PERSONALMONEY",mContext,this,"http://m.shop.example/personalMoney?",null);
        // A password was entered but no balance payment has succeeded yet, so the stale password
        // dialog is closed on return.
        if (!StringUtils.isEmpty(isShowPwd)){//判断是否有弹框
            if (inputPayPwdDialog != null) {
                inputPayPwdDialog.dismiss();
            }
        }
    }

    private void inView() {
        Intent intent = getIntent();
        orderListPay = intent.getStringExtra("orderListPay");
        orderId = intent.getStringExtra("orderId");
        // From the order list only the id is known, so the details are fetched and the labels are
        // filled in Success under URL_APPORDERDETAILS.
        if ("orderListPay".equals(orderListPay)){//是否从订单列表进入
            HashMap<String, Object> info = new HashMap<>();
            info.put("orderId", orderId);
            HttpRequest.requestHttpFailed("URL_APPORDERDETAILS", mContext, this, "http://m.shop.example/order/orderDetail?", info);
        }else{
            // Otherwise every value the screen needs is passed directly in the intent extras.
            orderCode = intent.getStringExtra("orderCode");
            intent.getStringExtra("addressLinkman");
            String addressPhone = intent.getStringExtra("addressPhone");
            String address = intent.getStringExtra("address");
            String allprice = intent.getStringExtra("allprice");
            intent.getStringExtra("getallprice");

            paywayName.setText(""+orderCode);
            String s = addressPhone.substring(0, 4) +
                    "****" +
                    addressPhone.substring(addressPhone.length() - 4, addressPhone.length());
            paywayAddress.setText(address);
            paywayPrice.setText(""+allprice);
            // Drops the first two characters of the displayed total, for example "￥ 12.50" becomes
            // "12.50". The later Float.valueOf calls depend on this being numeric.
            payprice = allprice.substring(2, allprice.length());

            isIntegral = intent.getStringExtra("isIntegral");
            // A zero amount means the order is covered by points, so the payment-method group and
            // its row are hidden.
            if (Float.valueOf(payprice)==0.0f){//判断使用积分支付
                isIntegralPay = true;
                paywayPayGendergroup.setVisibility(View.GONE);
                paywayPayTx.setVisibility(View.GONE);
            }
        }

        // Uses NoDoubleClick's listener, so repeated taps in quick succession do not send several
        // payment requests.
        paywayPayBtn.setOnClickListener(new NoDoubleClick.noDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The points payment sends an empty payType and only the orderCode; a successful
                // reply goes on to the coupon-delivery query.
                if (isIntegralPay){//判断使用积分支付
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("payType","");
                    info.put("orderCode",orderCode);
                    HttpRequest.requestHttpFailed("URL_DISPOSEDEDUCTIBLEPAY", mContext, PayWayActivity.this, "http://m.shop.example/pay/disposeDeductiblePay?", info);
                }else{
                    // Each checked method is handled in turn; on an invalid amount its radio
                    // button is unchecked and the handler returns before sending anything.
                    if (paywayPayZhifubaoRadiobutton.isChecked()) {
                        /**
                         * 支付宝支付业务
                         */
                        if (TextUtils.isEmpty(payprice) || Float.valueOf(payprice)<0){
                            ToastUtils.show(mContext,"支付金额错误！");
                            paywayPayZhifubaoRadiobutton.setChecked(false);
                            return;
                        }
                        HashMap<String, Object> info = new HashMap<>();
                        // The key orderId is sent empty; orderCode is the value filled in from the
                        // intent or the order-detail reply.
                        info.put("orderId", "");
                        info.put("orderCode",orderCode);
                        info.put("longX",WBApplication.locationLonX);
                        info.put("latY",WBApplication.locationLatY);
                        info.put("userAddress",WBApplication.locationAddress);
                        // The reply is the order string that Success passes to pays to start the
                        // Alipay SDK.
                        HttpRequest.requestHttpFailed("URL_APPALIPAY", mContext, PayWayActivity.this, "http://m.shop.example/pay/getAPPAliPay?", info);
                    }
                    if (paywayPayWeiuxinRadiobutton.isChecked()) {
                        /**
                         * 微信 支付业务
                         */
                        if (TextUtils.isEmpty(payprice) || Float.valueOf(payprice)<0){
                            ToastUtils.show(mContext,"支付金额错误！");
                            paywayPayWeiuxinRadiobutton.setChecked(false);
                            return;
                        }
                        HashMap<String, Object> info = new HashMap<>();
                        info.put("orderId", "");
                        info.put("orderCode",orderCode);
                        info.put("longX",WBApplication.locationLonX);
                        info.put("latY",WBApplication.locationLatY);
                        info.put("userAddress",WBApplication.locationAddress);
                        // The reply is a WeiXinPays object that Success uses to build the WeChat
                        // PayReq.
                        HttpRequest.requestHttpFailed("URL_APPWXPAY", mContext, PayWayActivity.this, "http://m.shop.example/pay/getAPPWxPay?", info);

                    }
                    if (paywayPayBalanceRadiobutton.isChecked()) {
                        /**
                         * 余额支付业务
                         */
                        if (TextUtils.isEmpty(payprice) || Float.valueOf(payprice)<0){
                            ToastUtils.show(mContext,"支付金额错误！");
                            paywayPayBalanceRadiobutton.setChecked(false);
                            return;
                        }
                        // balance is only set once the URL_PERSONALMONEY reply has arrived, so a
                        // tap before that shows the balance error.
                        if(TextUtils.isEmpty(balance) || Float.valueOf(balance)<0){
                            ToastUtils.show(mContext,"余额错误！");
                            paywayPayBalanceRadiobutton.setChecked(false);
                            return;
                        }

                        // DecimalUtil.subtract returns a string. With balance "50.00" and payprice
                        // "12.50" the result is 37.5 and the flow continues; with payprice "60" it
                        // is -10 and the insufficient-balance toast is shown.
                        float balanceAfterPay = Float.valueOf(DecimalUtil.subtract(balance, payprice));
                        if (balanceAfterPay < 0) {
                            ToastUtils.show(mContext,"您的余额不足");
                            paywayPayBalanceRadiobutton.setChecked(false);
                            return;
                        }
                        // Only checks whether a pay password exists; the password dialog or the
                        // setup prompt is opened from Success.
                        HttpRequest.requestHttpFailed("URL_EXISTPAYPWD",mContext,PayWayActivity.this, "http://m.shop.example/existPayPwd?",null);

                    }
                    // Reached when no method is checked, including after one of the checks above
                    // unchecked its button.
                    if (!paywayPayZhifubaoRadiobutton.isChecked() &&
                            !paywayPayWeiuxinRadiobutton.isChecked() &&
                            !paywayPayBalanceRadiobutton.isChecked()) {
                        ToastUtils.show(mContext,"请选择支付方式！");
                    }
                }
            }
        });
    }

    /**
     * Message code used to route the Alipay result from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw result string returned by PayTask.pay into fields
                    // such as the result status.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为								4000: 订单支付失败   6001：用户中途取消     6002：网络连接出错
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付宝支付成功!", Toast.LENGTH_SHORT).show();
                        HashMap<String, Object> info = new HashMap<>();
                        info.put("orderId", orderId);
                        info.put("orderCode",orderCode);
                        HttpRequest.requestHttpFailed("URL_QUERYCOUPONDELIVERY",mContext,PayWayActivity.this,"http://m.shop.example/app/queryCouponDelivery?",info);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            Toast.makeText(PayWayActivity.this, "订单支付失败", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(PayWayActivity.this, "用户中途取消", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            Toast.makeText(PayWayActivity.this, "网络连接出错", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and the result is
     * posted back to mHandler.
     */
    public void pays(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayWayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // sendMessage queues the result on the main thread, where handleMessage reads
                // msg.obj as a String.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Copies the server-signed fields into a PayReq and sends it through msgApi on a background
     * thread; any exception is only printed. The payment result is not received here; it is
     * checked on the next resume through the URL_APPQUERYORDERDETAIL reply.
     */
    public void weixinpays(final WeiXinPays pays){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final PayReq req = new PayReq();
                    req.appId = pays.getAppid();
                    req.partnerId = pays.getPartnerid();
                    req.prepayId = pays.getPrepayid();
                    req.nonceStr = pays.getNoncestr();
                    req.timeStamp = pays.getTimestamp();
                    req.packageValue = pays.getPackages();
                    req.sign = pays.getSign();
                    msgApi.sendReq(req);
                } catch (Exception e) {
                    System.out.println("WEIXIN_PAY_GET异常："+e.getMessage());
                }

            }
        });
        thread.start();
    }

    /**
     * Back press asks for confirmation and returns true, so the default back handling never closes
     * the screen without the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                CurrencyStyleDialog currencyStyleDialogDelete = new CurrencyStyleDialog(mContext,"是否离开支付?","确认","取消") {
                    @Override
                    protected void btnOnclick() {
                        // Confirming opens the order list with inFlag 2 and closes this screen;
                        // cancel does nothing.
                        Intent intent = new Intent(PayWayActivity.this, OrderListActivity.class);
                        intent.putExtra("inFlag", 2);
                        startActivity(intent);
                        finish();
                    }
                    @Override
                    protected void btn2Onclick() {

                    }
                };
                currencyStyleDialogDelete.show();
                return true;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stays null when no user is logged in, because onCreate creates it only in the logged-in
     * branch.
     */
    private IWXAPI msgApi;
    /**
     * Wired by the generated view binder through debouncing listeners; AntiShake below adds a
     * second per-id repeat check.
     */
    @OnClick({R.id.tv_titlebar_back_icon ,R.id.payway_pay_zhifubao, R.id.payway_pay_wx, R.id.payway_pay_balance})
    public void onClick(View v) {
        if (AntiShake.check(v.getId())) {        //判断是否多次点击
            return;
        }
        switch (v.getId()) {
            case R.id.tv_titlebar_back_icon:{
                CurrencyStyleDialog currencyStyleDialogDelete = new CurrencyStyleDialog(mContext,"是否离开支付?","确认","取消") {
                    @Override
                    protected void btnOnclick() {
                        Intent intent = new Intent(PayWayActivity.this, OrderListActivity.class);
                        intent.putExtra("inFlag", 2);
                        startActivity(intent);
                        finish();
                    }
                    @Override
                    protected void btn2Onclick() {

                    }
                };
                currencyStyleDialogDelete.show();
            }
            break;
            case R.id.payway_pay_zhifubao: {
                // Clicking a whole row checks its radio button, and the pay button reads these
                // checked states.
                paywayPayZhifubaoRadiobutton.setChecked(true);
            }
            break;
            case R.id.payway_pay_wx: {
                paywayPayWeiuxinRadiobutton.setChecked(true);
            }
            break;
            case R.id.payway_pay_balance: {
                paywayPayBalanceRadiobutton.setChecked(true);
            }
            break;
            default:

                break;
        }
    }
    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_APPORDERDETAILS".equals(flag)) {
            OrderDetails bean = (OrderDetails) dataBase;
            if (bean.getOrderInfo()!=null){
                // The order code from the server replaces the empty default, and later payment
                // requests use it.
                orderCode = bean.getOrderInfo().getOrderCode()+"";
                paywayName.setText(""+bean.getOrderInfo().getOrderCode());
                paywayAddress.setText(""+bean.getOrderInfo().getRecrivedAddress());
                // The label gets a "￥ " prefix while payprice keeps the raw amount for the numeric
                // checks.
                paywayPrice.setText("￥ "+OtherUtils.addDecimalPoint(bean.getOrderInfo().getPayPrice()));
                payprice = bean.getOrderInfo().getPayPrice();
                if (!TextUtils.isEmpty(payprice) && Float.valueOf(payprice)==0.0f){//判断使用积分支付
                    isIntegralPay = true;
                    paywayPayGendergroup.setVisibility(View.GONE);
                    paywayPayTx.setVisibility(View.GONE);
                }
                // Any order status other than "1001" shows a dialog whose button closes this
                // screen.
                if(!"1001".equals(bean.getOrderInfo().getOrderStaus())){
                    CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext,"该订单非支付状态!","确定",null) {
                        @Override
                        protected void btnOnclick() {
                            finish();
                        }
                        @Override
                        protected void btn2Onclick() {

                        }
                    };
                    currencyStyleDialog.show();
                }
            }else {
                ToastUtils.show(mContext,"订单信息错误！");
            }

        }else if ("URL_APPALIPAY".equals(flag)) {
            String bean = (String) dataBase;
            pays(bean);
        }else if ("URL_APPWXPAY".equals(flag)) {
            final WeiXinPays bean = (WeiXinPays) dataBase;
            // The reply's app id and the isWXPay flag are stored in shared static fields before
            // the request is sent, so code outside this class can read them.
            Constant.APP_ID = bean.getAppid();
            WBApplication.isWXPay = 2;
            weixinpays(bean);
        }else if (flag.equals("URL_EXISTPAYPWD")) {
            String bean = (String) dataBase;
            // "1001" opens the password dialog and "1002" offers the password setup screen; any
            // other reply does nothing.
            if ("1001".equals(bean)) {
                inputPayPwdDialog = new InputPayPwdDialog(mContext,paywayPrice.getText().toString()) {
                    @Override
                    protected void inData( PayPwdEditText dialog_input_pay_pwd) {

                        dialog_input_pay_pwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                            @Override
                            public void onFinish(String str) {
                                // The typed password is kept in isShowPwd, and only its
                                // MD5Utils.encode form is sent with the balance-pay request.
                                isShowPwd = str;
                                HashMap<String, Object> info = new HashMap<>();
                                info.put("orderCode", orderCode);
                                info.put("payPwd", MD5Utils.encode(str));
                                HttpRequest.requestHttpFailed("URL_BALANCEPAY", PayWayActivity.this.mContext, PayWayActivity.this, "https://m.shop.example/pay/balancePay?", info);
                            }
                        });
                    }
                };
                inputPayPwdDialog.show();
            } else if ("1002".equals(bean))  {
                CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext,"您还未设置支付密码\n请前去设置","返回","设置") {
                    @Override
                    protected void btnOnclick() {
                    }

                    @Override
                    protected void btn2Onclick() {
                        Intent exintent = new Intent(PayWayActivity.this.mContext, SetPayPasswordActivity.class);
                        startActivity(exintent);
                    }
                };
                currencyStyleDialog.show();
            }
        }else if (flag.equals("URL_BALANCEPAY")) {
            // Cleared first so a later onResume does not treat the finished payment as a pending
            // password entry.
            isShowPwd = "";
            ToastUtils.show(mContext,"余额支付成功");
            inputPayPwdDialog.dismiss();
            HashMap<String, Object> info = new HashMap<>();
            info.put("orderId", orderId);
            info.put("orderCode",orderCode);
            HttpRequest.requestHttpFailed("URL_QUERYCOUPONDELIVERY",mContext,this,"http://m.shop.example/app/queryCouponDelivery?",info);

        }else if (flag.equals("URL_PERSONALMONEY")) {
            String bean = (String) dataBase;
            // Stored as the server's string; the balance-pay check parses it and subtracts
            // payprice from it.
            balance = bean;
            paywayPayBalanceTx.setText("余额(￥"+balance+"可用)");
            // For orders passed by extras, the order's current status is fetched so that a payment
            // already finished elsewhere is noticed.
            if(!"orderListPay".equals(orderListPay)){
                HashMap<String, Object> info = new HashMap<>();
                info.put("orderId", orderId);
                HttpRequest.requestHttpFailed("URL_APPQUERYORDERDETAIL",mContext,this,"http://m.shop.example/order/queryOrderDetail?",info);
            }
        }else if (flag.equals("URL_DISPOSEDEDUCTIBLEPAY")) {
            ToastUtils.show(mContext,"支付成功");
            HashMap<String, Object> info = new HashMap<>();
            info.put("orderId", orderId);
            info.put("orderCode",orderCode);
            HttpRequest.requestHttpFailed("URL_QUERYCOUPONDELIVERY",mContext,this,"http://m.shop.example/app/queryCouponDelivery?",info);

        }else if ("URL_APPQUERYORDERDETAIL".equals(flag)){
            OrderDetails bean = (OrderDetails) dataBase;
            if (bean.getOrderInfo()!=null && "1002".equals(bean.getOrderInfo().getOrderStaus())){
                // The flag is reset before the query so a later resume shows the already-paid
                // dialog instead of querying coupons again.
                if (WBApplication.isWXPayOk){
                    WBApplication.isWXPayOk = false;
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("orderId", orderId);
                    info.put("orderCode",orderCode);
                    HttpRequest.requestHttpFailed("URL_QUERYCOUPONDELIVERY",mContext,this,"http://m.shop.example/app/queryCouponDelivery?",info);
                }else{
                    CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "该订单已完成支付!", "确定", null) {
                        @Override
                        protected void btnOnclick() {
                            finish();
                        }

                        @Override
                        protected void btn2Onclick() {

                        }
                    };
                    currencyStyleDialog.show();
                }
            }

        }else if ("URL_QUERYCOUPONDELIVERY".equals(flag)) {
            final PaymentCoupon bean = (PaymentCoupon) dataBase;
            // "1003" offers a call or a return to the order list, "1006" goes straight to the
            // list, and any other status shows the coupon dialog. Each path except the call button
            // ends on the order list with inFlag 3.
            if ("1003".equals(bean.getStatus())) {
                CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "您无法参与本次活动，详情联系400-0000-000", "取消", "拨打") {
                    @Override
                    protected void btnOnclick() {
                        dismiss();
                        Intent intent = new Intent(PayWayActivity.this,OrderListActivity.class);
                        intent.putExtra("inFlag",3);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    protected void btn2Onclick() {
                        OtherUtils.call(PayWayActivity.this);
                    }
                };
                currencyStyleDialog.show();
            }else if ("1006".equals(bean.getStatus())) {
                Intent intent = new Intent(this,OrderListActivity.class);
                intent.putExtra("inFlag",3);
                startActivity(intent);
                finish();
            }else {
                PaymentCouponDialog paymentCouponDialog = new PaymentCouponDialog(mContext, bean) {
                    @Override
                    protected void setData(TextView payment_coupon_btn) {

                        payment_coupon_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                                Intent intent = new Intent(PayWayActivity.this,OrderListActivity.class);
                                intent.putExtra("inFlag",3);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }


                };
                paymentCouponDialog.show();
            }
        }
    }

    @Override
    public void Failed(String errorMessage) {
        // errorMessage is compared with flag-like strings: a failed balance payment closes the
        // password dialog, and the coupon query failure "URL_QUERYCOUPONDELIVERY1002" closes the
        // screen.
        if ("URL_BALANCEPAY".equals(errorMessage)){
            inputPayPwdDialog.dismiss();
        }else if ("URL_QUERYCOUPONDELIVERY1002".equals(errorMessage)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is dropped when the screen is destroyed, and instance is released only if no
        // newer screen has replaced it.
        mHandler = null;
        if (instance == this) {
            instance = null;
        }
    }
}
