/*
 * Shows the amount due on a scanned-code order, lets the user pick one of four payment methods,
 * and drives the chosen payment through server requests and payment SDKs. Every request goes
 * through HttpRequest with a string flag, and its result returns to Success or Failed, which
 * branch on that flag and often start the next request. Each resume fetches the balance, then the
 * order status. Paying may first confirm points with the server, then sends a per-method request,
 * and ends in a coupon-delivery query that leads to the order list. Alipay results arrive through
 * mHandler and wallet results through listener. The fields shared by these steps are orderId,
 * orderCode, payprice, balance, hbPayUrl and the two points flags.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cmcc.wallet.openpay.MocamOpenPayListener;
import com.cmcc.wallet.openpay.MocamOpenPayManager;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.method.click.NoDoubleClick;
import wb.welfarebuy.com.wb.wbmethods.utils.DecimalUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.MD5Utils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CurrencyStyleDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.InputPayPwdDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.PaymentCouponDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.PayPwdEditText;
import wb.welfarebuy.com.wb.wbmethods.widget.radiogrops.IdeaRadioGroup;
import wb.welfarebuy.com.wb.wbnet.activity.order.OrderListActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.SetPayPasswordActivity;
import wb.welfarebuy.com.wb.wbnet.activity.web.MocamOpenPayWeb;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetails;
import wb.welfarebuy.com.wb.wbnet.entity.PaymentCoupon;
import wb.welfarebuy.com.wb.wbnet.entity.pay.HbPays;
import wb.welfarebuy.com.wb.wbnet.entity.pay.WeiXinPays;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.pay.alipay.PayResult;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;
import wb.welfarebuy.com.wb.wxapi.Constant;

/**
 * 类描述:线下支付选择支付方式页面
 */
public class ScanCodeConfirmPayActivity extends WBBaseActivity implements SuccessAndFailed {

    /**
     * Static reference to the live screen. onDestroy clears it only while it still refers to this
     * object.
     */
    public static ScanCodeConfirmPayActivity instance = null;
    /**
     * Null when no user is logged in. In that case onCreate skips SDK setup, view binding and
     * inView, and onDestroy skips removing the wallet listener.
     */
    User mUser = null;
    String orderId;
    String orderCode;
    /**
     * Shown unchanged in the price view. Each balance check drops its first two characters before
     * using the rest as a number, so a string made of two prefix characters followed by 30.00 is
     * checked as 30.00.
     */
    String payprice;
    /**
     * Passed unchanged as the integral parameter of every confirmPayButton request.
     */
    String integral;
    @Bind(R.id.scancode_tv_zhifubao)
    ImageView scancodeTvZhifubao;
    @Bind(R.id.scancode_payway_pay_zhifubao_radiobutton)
    RadioButton scancodePaywayPayZhifubaoRadiobutton;
    @Bind(R.id.scancode_payway_pay_weiuxin_radiobutton)
    RadioButton scancodePaywayPayWeiuxinRadiobutton;
    @Bind(R.id.scancode_tv_weixin)
    ImageView scancodeTvWeixin;
    @Bind(R.id.scancode_payway_pay_balance_tx)
    TextView scancodePaywayPayBalanceTx;
    @Bind(R.id.scancode_payway_pay_balance_radiobutton)
    RadioButton scancodePaywayPayBalanceRadiobutton;
    @Bind(R.id.scancode_tv_balance)
    ImageView scancodeTvBalance;
    @Bind(R.id.scancode_payway_pay_gendergroup)
    IdeaRadioGroup scancodePaywayPayGendergroup;
    @Bind(R.id.payway_pay_btn)
    TextView paywayPayBtn;
    @Bind(R.id.scancode_payway_pay_price)
    TextView scancodePaywayPayPrice;
    @Bind(R.id.payway_pay_hb_radiobutton)
    RadioButton paywayPayHbRadiobutton;
    /**
     * Set as a string by the URL_PERSONALMONEY result. Each balance check subtracts the price from
     * it.
     */
    String balance;
    /**
     * Filled from a successful createOrderPay result. The listener's -2 branch uses it as the
     * sessionId of the web payment page.
     */
    String hbPayUrl = "";
    String hbAccount = "";
    @Bind(R.id.scancode_payway_pay_zhifubao)
    RelativeLayout scancodePaywayPayZhifubao;
    @Bind(R.id.scancode_payway_pay_wx)
    RelativeLayout scancodePaywayPayWx;
    @Bind(R.id.scancode_payway_pay_balance)
    RelativeLayout scancodePaywayPayBalance;
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.payway_pay_hb)
    RelativeLayout paywayPayHb;
    // 积分是否可以全额抵用
    Boolean integralPayPriceIs0 = false;
    /**
     * When true, the pay button first sends confirmPayButton, and the method-specific request
     * follows only from that request's Success branch. inView forces it to true when points cover
     * the whole price.
     */
    Boolean isIntegralPay = false;
    /**
     * Created only when the server reports that a pay password exists. Dismissed in the
     * URL_BALANCEPAY success branch.
     */
    InputPayPwdDialog inputPayPwdDialog;


//=====================================================================================================
    // 和包支付类======================================================================================
    //=====================================================================================================
    private MocamOpenPayListener listener = new MocamOpenPayListener() {

        // Handles result codes from the wallet SDK. Code 0 leads to the same coupon-delivery query
        // as the other successful methods, -1 is a user cancel, -2 opens a web payment page for
        // the current session, -3 asks the user to install or upgrade, and any other code shows
        // msg and data in a failure toast.
        @Override
        public void onMocamPayResponse(int resultCode, String msg, String data) {
            switch (resultCode) {
                case -2:
                    // 和包未安装或者版本过低,需要升级
                    Intent intent = new Intent(mContext, MocamOpenPayWeb.class);
                    // hbPayUrl was stored by the createOrderPay Success branch just before pay was
                    // called, so the page continues that same session.
                    intent.putExtra("url",
                            "https://p.10086.cn/ptw/tohebaopay.xhtml?sessionId=" + hbPayUrl);
                    mContext.startActivity(intent);
                case -3:
                    // 和包未安装或者版本过低,需要升级
                    Toast.makeText(mContext, "和包未安装或者版本过低,需要升级", 0).show();
                    break;
                case 0:
                    // 支付成功，请求服务器
                    Toast.makeText(mContext, "支付成功", 0).show();
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("orderId", orderId);
                    info.put("orderCode", orderCode);
                    HttpRequest.requestHttpFailed("URL_QUERYCOUPONDELIVERY", mContext, ScanCodeConfirmPayActivity.this, "http://m.shop.example/app/queryCouponDelivery?", info);

                    break;
                case -1:
                    Toast.makeText(mContext, "用户取消支付" , Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(mContext, "支付失败" + msg + "data==" + data, Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    /**
     * 阿里支付
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created on the thread that builds the activity. Results that pays posts from its background
     * thread are therefore handled here, where toasts can be shown and requests started.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay. PayResult parses it so
                    // the status code can be read.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // Only status 9000 goes on to the coupon query. Statuses 8000, 4000, 6001 and
                    // 6002 each get their own toast, any other status gets a generic failure
                    // toast, and none of these sends a further request.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付宝支付成功!", Toast.LENGTH_SHORT).show();
                        HashMap<String, Object> info = new HashMap<>();
                        info.put("orderId", orderId);
                        info.put("orderCode", orderCode);
                        HttpRequest.requestHttpFailed("URL_QUERYCOUPONDELIVERY", mContext, ScanCodeConfirmPayActivity.this, "http://m.shop.example/app/queryCouponDelivery?", info);

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            Toast.makeText(mContext, "订单支付失败", Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(mContext, "用户中途取消", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            Toast.makeText(mContext, "网络连接出错", Toast.LENGTH_SHORT).show();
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
        };
    };

    /**
     * 微信支付
     */
    private IWXAPI msgApi;

    /**
     * <p>本方法是经过创建订单获取到订单号和金额，传获到本页面进行处理。注：刚进入本页面时主意服务器返回的积分抵扣和优惠券信息；
     * 共有四个支付按钮：（1）支付包支付；（2）微信支付；（2）余额支付；（4）和包支付；</p>
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept so that setTitle can update the titlebar inside it.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_scancode_confirm_pay, null);
        setContentView(view);

        ScanCodeConfirmPayActivity.instance = this;
        WBApplication.getInstance();
        // Returns null when nobody is logged in. The toast is then the only setup done.
        mUser = WBApplication.getLoginUser(mContext, null);
        setTitle.updateTitlebar(this, view, true, "在线支付", "", false, 0, null);
        if (mUser == null) {
            ToastUtils.show(mContext, "请登录");
        } else {
            //和包
            MocamOpenPayManager.getInstance().setMocamOpenPayListener(listener);//初始化和包
            //微信
            msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
            // Registers with the APP_ID current at creation. The WeChat branch of Success later
            // overwrites Constant.APP_ID with the value the server sends.
            msgApi.registerApp(Constant.APP_ID);
            //控件绑定
            ButterKnife.bind(this);
            //初始化数据
            Intent intent = getIntent();
            orderId = intent.getStringExtra("orderId");
            orderCode = intent.getStringExtra("orderCode");
            payprice = intent.getStringExtra("payprice");
            integral = intent.getStringExtra("integral");
            // Both flags default to false when the caller passes none. inView may still switch
            // isIntegralPay on.
            isIntegralPay = intent.getBooleanExtra("isIntegralPay", false);
            integralPayPriceIs0 = intent.getBooleanExtra("integralPayPriceIs0", false);
            // Must come after ButterKnife.bind, because inView reads the bound views.
            inView();
        }
    }

    @Override
    protected void onDestroy() {
        // Comparing with this keeps a newer instance that has already replaced the static
        // reference.
        if (ScanCodeConfirmPayActivity.instance == this) {
            ScanCodeConfirmPayActivity.instance = null;
        }
        // Mirrors onCreate, which registered the listener only for a logged-in user.
        if (mUser != null) {
            MocamOpenPayManager.getInstance().setMocamOpenPayListener(null);
        }
        super.onDestroy();
    }

    /**
     * 进入页面,检索余额
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the balance and the order status are
        // refreshed whenever the screen comes back, for example after a payment app or the
        // password screen. The Success branch for this flag chains the order-detail request.
        HttpRequest.requestHttpFailed("URL_PERSONALMONEY", mContext, this, "http://m.shop.example/personalMoney?", null);
    }

    /**
     * <p>InView主要是判断是否选择支付类型</p>
     */
    private void inView() {
        // When points cover the full price, no payment method is needed, so the method group is
        // hidden and payment goes through confirmPayButton alone.
        if (integralPayPriceIs0) {
            isIntegralPay = true;
            scancodePaywayPayGendergroup.setVisibility(View.GONE);
        } else {
            scancodePaywayPayGendergroup.setVisibility(View.VISIBLE);
        }

        scancodePaywayPayPrice.setText(payprice);
        // The decision order is full points payment first, then any checked method, and otherwise
        // a prompt to choose one.
        paywayPayBtn.setOnClickListener(new NoDoubleClick.noDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //积分抵扣金额抵扣
                if (integralPayPriceIs0) {
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("orderCode", orderCode);
                    info.put("flag", "1");
                    info.put("integral", integral);
                    HttpRequest.requestHttpFailed("URL_CONFIRMPAYBUTTON", mContext, ScanCodeConfirmPayActivity.this, "http://m.shop.example/pay/confirmPayButton?", info);
                } else if (paywayPayHbRadiobutton.isChecked() || scancodePaywayPayZhifubaoRadiobutton.isChecked() || scancodePaywayPayWeiuxinRadiobutton.isChecked() || scancodePaywayPayBalanceRadiobutton.isChecked()) {
                    //积分抵扣金额抵扣
                    if (isIntegralPay) {
                        // The balance is checked before points are confirmed, so a short balance
                        // stops the flow on the device and unchecks the balance option. A negative
                        // result from DecimalUtil.subtract is treated as too little balance.
                        if (scancodePaywayPayBalanceRadiobutton.isChecked() && Float.valueOf(DecimalUtil.subtract(balance, payprice.substring(2, payprice.length()))) < 0) {
                            ToastUtils.show(mContext, "您的余额不足");
                            scancodePaywayPayBalanceRadiobutton.setChecked(false);
                        } else {
                            HashMap<String, Object> info = new HashMap<>();
                            info.put("orderCode", orderCode);
                            info.put("flag", "1");
                            info.put("integral", integral);
                            // The method-specific request is not sent here. The
                            // URL_CONFIRMPAYBUTTON Success branch sends it once the server accepts
                            // the points.
                            HttpRequest.requestHttpFailed("URL_CONFIRMPAYBUTTON", mContext, ScanCodeConfirmPayActivity.this, "http://m.shop.example/pay/confirmPayButton?", info);
                        }
                        //普通支付
                    } else {
                        //和包支付
                        if (paywayPayHbRadiobutton.isChecked()) {
                            HashMap<String, Object> info = new HashMap<>();
                            info.put("orderId", orderId);
                            info.put("orderCode", orderCode);
                            HttpRequest.requestHttpFailed("URL_CREATEORDERPAY", mContext, ScanCodeConfirmPayActivity.this, "http://m.shop.example/pay/hebao/createOrderPay.htm?", info);
                        }
                        //阿里支付
                        if (scancodePaywayPayZhifubaoRadiobutton.isChecked()) {
                            HashMap<String, Object> info = new HashMap<>();
                            // For Alipay and WeChat, orderId is sent empty. The order is
                            // identified by orderCode, along with the last location stored in
                            // WBApplication.
                            info.put("orderId", "");
                            info.put("orderCode", orderCode);
                            info.put("longX", WBApplication.locationLonX);
                            info.put("latY", WBApplication.locationLatY);
                            info.put("userAddress", WBApplication.locationAddress);
                            HttpRequest.requestHttpFailed("URL_APPALIPAY", mContext, ScanCodeConfirmPayActivity.this, "http://m.shop.example/pay/getAPPAliPay?", info);
                        }
                        //微信支付
                        if (scancodePaywayPayWeiuxinRadiobutton.isChecked()) {
                            HashMap<String, Object> info = new HashMap<>();
                            info.put("orderId", "");
                            info.put("orderCode", orderCode);
                            info.put("longX", WBApplication.locationLonX);
                            info.put("latY", WBApplication.locationLatY);
                            info.put("userAddress", WBApplication.locationAddress);
                            HttpRequest.requestHttpFailed("URL_APPWXPAY", mContext, ScanCodeConfirmPayActivity.this, "http://m.shop.example/pay/getAPPWxPay?", info);
                        }
                        //余额支付
                        if (scancodePaywayPayBalanceRadiobutton.isChecked()) {
                            // No payment is sent at this point. The existPayPwd answer decides
                            // whether the password dialog that finally sends balancePay is shown.
                            if (Float.valueOf(DecimalUtil.subtract(balance, payprice.substring(2, payprice.length()))) < 0) {
                                ToastUtils.show(mContext, "您的余额不足");
                                scancodePaywayPayBalanceRadiobutton.setChecked(false);
                            } else {
                                //请求余额用户是否有密码
                                HttpRequest.requestHttpFailed("URL_EXISTPAYPWD", mContext, ScanCodeConfirmPayActivity.this, "http://m.shop.example/existPayPwd?", null);
                            }
                        }
                    }
                } else {
                    // Reached when points do not cover the price and no radio button is checked.
                    ToastUtils.show(mContext, "请选择支付方式！");
                }
            }
        });
    }

    @Override
    public void Success(Object dataBase, String flag) {
        // This branch runs after every resume and starts the order-detail request, so a paid order
        // is detected each time the screen returns.
        if (flag.equals("URL_PERSONALMONEY")) {
            String bean = (String) dataBase;
            balance = bean;
            //个人信息查询
            scancodePaywayPayBalanceTx.setText("余额(￥" + bean + "可用)");
            //订单查询
            HashMap<String, Object> info = new HashMap<>();
            info.put("orderId", orderId);
            // Order details are requested only after the balance arrives. The paid-order check
            // therefore always follows a successful balance fetch.
            HttpRequest.requestHttpFailed("URL_APPORDERDETAILS", mContext, this, "http://m.shop.example/order/orderDetail?", info);

        } else if ("URL_APPALIPAY".equals(flag)) {
            //阿里支付
            String bean = (String) dataBase;
            // pays runs the SDK on its own thread. The outcome comes back through mHandler.
            pays(bean);

        } else if ("URL_APPWXPAY".equals(flag)) {
            // 微信支付
            WeiXinPays bean = (WeiXinPays) dataBase;
            // Overwrites the shared Constant.APP_ID with the app id from this payment's
            // parameters, which also affects any later reader of it.
            Constant.APP_ID = bean.getAppid();
            //微信支付成功回调标识
            WBApplication.isWXPay = 1;
            // No callback in this class receives the WeChat outcome. It reaches the coupon query
            // only through the order-status check after a resume, when WBApplication.isWXPayOk is
            // set.
            weixinpays(bean);
        } else if ("URL_CREATEORDERPAY".equals(flag)) {
            //和包信息获取
            HbPays bean = (HbPays) dataBase;

            // Any return code other than 000000 is shown in a failure toast, and the wallet is not
            // started.
            if (!"000000".equals(bean.getReturnCode())) {
                ToastUtils.show(mContext, bean.getReturnCode() + "订单支付失败,请选择其他支付方式进行支付");
            } else {
                // Saved so the listener's -2 branch can open the web page for this same payUrl.
                hbPayUrl = bean.getPayUrl();
                hbAccount = bean.getUserToken();
                MocamOpenPayManager.getInstance().pay(this, bean.getPayUrl(), bean.getUserToken());
            }
        } else if (flag.equals("URL_BALANCEPAY")) {
            //余额支付
            ToastUtils.show(mContext, "余额支付成功");
            // inputPayPwdDialog exists here, because the only balancePay request is sent from
            // inside that dialog.
            inputPayPwdDialog.dismiss();
            HashMap<String, Object> info = new HashMap<>();
            info.put("orderId", orderId);
            info.put("orderCode", orderCode);
            HttpRequest.requestHttpFailed("URL_QUERYCOUPONDELIVERY", mContext, this, "http://m.shop.example/app/queryCouponDelivery?", info);
        } else if (flag.equals("URL_DISPOSEDEDUCTIBLEPAY")) {
            //积分额支付
            ToastUtils.show(mContext, "支付成功");
            // Full points payment ends the same way as the other methods, with the coupon-delivery
            // query.
            HashMap<String, Object> info = new HashMap<>();
            info.put("orderId", orderId);
            info.put("orderCode", orderCode);
            HttpRequest.requestHttpFailed("URL_QUERYCOUPONDELIVERY", mContext, this, "http://m.shop.example/app/queryCouponDelivery?", info);
        } else if (flag.equals("URL_EXISTPAYPWD")) {
            //余额支付是否存在支付密码
            String bean = (String) dataBase;
            // 1001 opens password entry, 1002 offers to open SetPayPasswordActivity, and any other
            // value does nothing.
            if ("1001".equals(bean)) {
                // The dialog shows the price exactly as displayed on this screen.
                inputPayPwdDialog = new InputPayPwdDialog(mContext, scancodePaywayPayPrice.getText().toString()) {

                    @Override
                    protected void inData(PayPwdEditText dialog_input_pay_pwd) {
                        dialog_input_pay_pwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                            @Override
                            public void onFinish(String payPwd) {
                                HashMap<String, Object> info = new HashMap<>();
                                info.put("orderCode", orderCode);
                                // Only the MD5 hash of the entered password is sent. The request
                                // goes out as soon as the input reports it is complete.
                                info.put("payPwd", MD5Utils.encode(payPwd));
                                HttpRequest.requestHttpFailed("URL_BALANCEPAY", mContext, ScanCodeConfirmPayActivity.this, "https://m.shop.example/pay/balancePay?", info);
                            }
                        });
                    }
                };
                inputPayPwdDialog.show();
            } else if ("1002".equals(bean)) {
                CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "您还未设置支付密码\n请前去设置", "返回", "设置") {
                    @Override
                    protected void btnOnclick() {
                    }

                    @Override
                    protected void btn2Onclick() {
                        Intent exintent = new Intent(mContext, SetPayPasswordActivity.class);
                        // The payment is not retried on return. The user must tap pay again after
                        // setting a password.
                        startActivity(exintent);

                    }
                };
                currencyStyleDialog.show();
            }
        } else if ("URL_CONFIRMPAYBUTTON".equals(flag)) {
            //本页面积分以及优惠券信息确认，用户点击支付，首次创建订单之后返回本信息确定接口
            if (integralPayPriceIs0) {
                //积分额支付进行积分正额支付的调起
                HashMap<String, Object> info = new HashMap<>();
                // payType is sent empty. This request's Success branch starts the coupon query.
                info.put("payType", "");
                info.put("orderCode", orderCode);
                HttpRequest.requestHttpFailed("URL_DISPOSEDEDUCTIBLEPAY", mContext, this, "http://m.shop.example/pay/disposeDeductiblePay?", info);
            } else {
                //和包支付
                if (paywayPayHbRadiobutton.isChecked()) {
                    // Otherwise, the same per-method dispatch as the pay button's normal branch
                    // runs, using the radio state at the moment this response arrives.
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("orderId", orderId);
                    info.put("orderCode", orderCode);
                    HttpRequest.requestHttpFailed("URL_CREATEORDERPAY", mContext, this, "http://m.shop.example/pay/hebao/createOrderPay.htm?", info);
                }
                //阿里支付
                if (scancodePaywayPayZhifubaoRadiobutton.isChecked()) {
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("orderId", "");
                    info.put("orderCode", orderCode);
                    info.put("longX", WBApplication.locationLonX);
                    info.put("latY", WBApplication.locationLatY);
                    info.put("userAddress", WBApplication.locationAddress);
                    HttpRequest.requestHttpFailed("URL_APPALIPAY", mContext, this, "http://m.shop.example/pay/getAPPAliPay?", info);
                }
                //微信支付
                if (scancodePaywayPayWeiuxinRadiobutton.isChecked()) {
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("orderId", "");
                    info.put("orderCode", orderCode);
                    info.put("longX", WBApplication.locationLonX);
                    info.put("latY", WBApplication.locationLatY);
                    info.put("userAddress", WBApplication.locationAddress);
                    HttpRequest.requestHttpFailed("URL_APPWXPAY", mContext, this, "http://m.shop.example/pay/getAPPWxPay?", info);
                }
                //余额支付
                if (scancodePaywayPayBalanceRadiobutton.isChecked()) {
                    // The balance is checked again, since it may have changed between the tap and
                    // this response.
                    if (Float.valueOf(DecimalUtil.subtract(balance, payprice.substring(2, payprice.length()))) < 0) {
                        ToastUtils.show(mContext, "您的余额不足");
                        scancodePaywayPayBalanceRadiobutton.setChecked(false);
                    } else {
                        //请求余额用户是否有密码
                        HttpRequest.requestHttpFailed("URL_EXISTPAYPWD", mContext, this, "http://m.shop.example/existPayPwd?", null);
                    }
                }

            }
        } else if ("URL_APPORDERDETAILS".equals(flag)) {
            //查询订单是否处于1002，完成支付状态
            OrderDetails bean = (OrderDetails) dataBase;
            // Acts only when the order is in status 1002. A missing orderInfo or any other status
            // leaves the screen as it is.
            if (bean.getOrderInfo() != null && "1002".equals(bean.getOrderInfo().getOrderStaus())) {
                // The flag is cleared before the coupon query, so a later resume shows the
                // already-paid dialog instead of querying again.
                if (WBApplication.isWXPayOk) {
                    WBApplication.isWXPayOk = false;
                    //优惠券发放查询
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("orderId", orderId);
                    info.put("orderCode", orderCode);
                    HttpRequest.requestHttpFailed("URL_QUERYCOUPONDELIVERY", mContext, this, "http://m.shop.example/app/queryCouponDelivery?", info);
                } else {
                    // Without the flag, the order counts as already paid. Confirming closes both
                    // this screen and the one held in ScanCodePayWayActivity.instance.
                    CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "该订单已完成支付!", "确定", null) {
                        @Override
                        protected void btnOnclick() {
                            ScanCodePayWayActivity.instance.finish();
                            finish();
                        }

                        @Override
                        protected void btn2Onclick() {
                        }
                    };
                    currencyStyleDialog.show();
                }
            }
        } else if ("URL_QUERYCOUPONDELIVERY".equals(flag)) {
            //优惠券发布查询
            PaymentCoupon bean = (PaymentCoupon) dataBase;
            // 无法参与本次活动
            if ("1003".equals(bean.getStatus())) {

                // For status 1003, the first button goes to the order list and the second places a
                // call through OtherUtils.call.
                CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "您无法参与本次活动，详情联系400-000-0000", "取消", "拨打") {
                    @Override
                    protected void btnOnclick() {
                        dismiss();
                        ScanCodePayWayActivity.instance.finish();
                        Intent intent = new Intent(ScanCodeConfirmPayActivity.this, OrderListActivity.class);
                        // inFlag 1 is the same value passed on every route from this screen to the
                        // order list.
                        intent.putExtra("inFlag", 1);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    protected void btn2Onclick() {
                        //调用系统拨打电话
                        OtherUtils.call(ScanCodeConfirmPayActivity.this);
                    }
                };
                currencyStyleDialog.show();
            } else if ("1006".equals(bean.getStatus())) {
                // Status 1006 skips the dialog and goes straight to the order list.
                ScanCodePayWayActivity.instance.finish();
                Intent intent = new Intent(ScanCodeConfirmPayActivity.this, OrderListActivity.class);
                intent.putExtra("inFlag", 1);
                startActivity(intent);
                finish();

            } else {

                // Any other status shows a coupon dialog built from the result. Its button leads
                // to the order list like the other routes.
                PaymentCouponDialog paymentCouponDialog = new PaymentCouponDialog(mContext, bean) {
                    @Override
                    protected void setData(TextView payment_coupon_btn) {
                        payment_coupon_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                                ScanCodePayWayActivity.instance.finish();
                                Intent intent = new Intent(ScanCodeConfirmPayActivity.this, OrderListActivity.class);
                                intent.putExtra("inFlag", 1);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                };
                paymentCouponDialog.show();
                //调用优惠券的弹出
            }
        }
    }


    @Override
    public void Failed(String errorMessage) {
        // Failure messages are compared as whole strings, each a request flag followed by a code.
        // Only these two get handling here, and all other failures are ignored.
        if ("URL_QUERYCOUPONDELIVERY1002".equals(errorMessage)) {
            ScanCodePayWayActivity.instance.finish();
            finish();
        } else if ("URL_CONFIRMPAYBUTTON1003".equals(errorMessage)) {
            CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "您的积分发生变动，需重新确认订单进行支付", "确定", null) {
                @Override
                protected void btnOnclick() {
                    ScanCodePayWayActivity.instance.finish();
                    // Reopens the pay-way screen with the same orderId, so the order is confirmed
                    // again with the current points.
                    Intent intent = new Intent(mContext, ScanCodePayWayActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    finish();
                }

                @Override
                protected void btn2Onclick() {
                }
            };
            currencyStyleDialog.show();
        }
    }


    @OnClick({R.id.tv_titlebar_back_icon, R.id.scancode_payway_pay_zhifubao, R.id.scancode_payway_pay_wx, R.id.payway_pay_hb, R.id.scancode_payway_pay_balance})
    public void onClick(View view) {
        // Row taps only check a radio button. Payment starts from the pay button.
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                // Shows the same leave dialog as the hardware back key in onKeyDown.
                CurrencyStyleDialog currencyStyleDialogDelete = new CurrencyStyleDialog(mContext, "是否离开支付?", "确认", "取消") {
                    @Override
                    protected void btnOnclick() {
                        ScanCodePayWayActivity.instance.finish();
                        finish();

                    }

                    @Override
                    protected void btn2Onclick() {
                    }
                };
                currencyStyleDialogDelete.show();
                break;
            case R.id.scancode_payway_pay_zhifubao:
                scancodePaywayPayZhifubaoRadiobutton.setChecked(true);
                break;
            case R.id.scancode_payway_pay_wx:
                scancodePaywayPayWeiuxinRadiobutton.setChecked(true);
                break;
            case R.id.payway_pay_hb:
                paywayPayHbRadiobutton.setChecked(true);
                break;
            case R.id.scancode_payway_pay_balance:
                scancodePaywayPayBalanceRadiobutton.setChecked(true);
                break;
            default:
                break;
        }

    }

    /**
     * 阿里支付
     */
    public void pays(final String payInfo) {
        // PayTask.pay blocks until the payment flow ends, so it runs on a new thread. Its result
        // string comes back through mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ScanCodeConfirmPayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    public void weixinpays(final WeiXinPays pays) {
        // Builds the PayReq from the fields the server returned and hands it to msgApi on a new
        // thread. Any exception is only printed, with no toast or retry.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PayReq req = new PayReq();
                    req.appId = pays.getAppid();
                    req.partnerId = pays.getPartnerid();
                    req.prepayId = pays.getPrepayid();
                    req.nonceStr = pays.getNoncestr();
                    req.timeStamp = pays.getTimestamp();
                    req.packageValue = pays.getPackages();
                    req.sign = pays.getSign();
                    msgApi.sendReq(req);
                } catch (Exception e) {
                    System.out.println("WEIXIN_PAY_GET异常：" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 返回事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. Other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                CurrencyStyleDialog currencyStyleDialogDelete = new CurrencyStyleDialog(mContext, "是否离开支付?", "确认", "取消") {
                    @Override
                    protected void btnOnclick() {
                        ScanCodePayWayActivity.instance.finish();
                        finish();

                    }

                    @Override
                    protected void btn2Onclick() {
                    }
                };
                currencyStyleDialogDelete.show();

                // Returning true consumes the key, so the activity closes only if the user
                // confirms in the dialog.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
