/*
 * Shows a scanned in-store order and lets the user pick a coupon, toggle points deduction and go
 * on to the payment confirm screen. onCreate reads orderId from the intent and requests the order
 * detail. Responses and errors come back through Success and Failed, which branch on the same flag
 * strings the requests here pass. The order-detail branch fills the screen and may start follow-up
 * requests (coupon list, face-check polling) and dialogs for real-name and age checks. Coupon,
 * coupon-cancel, points and different-user responses update orderId and orderCode, and most of
 * them re-request the detail, so the detail branch is where display state is rebuilt.
 */
package wb.welfarebuy.com.wb.wbnet.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.method.click.NoDoubleClick;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CurrencyStyleDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.FaceScanWaitingDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.InputPayPwdDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.radiogrops.IdeaRadioGroup;
import wb.welfarebuy.com.wb.wbnet.activity.coupon.ChooseCouponActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.NameAuthenticationActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.config.URLConfig;
import wb.welfarebuy.com.wb.wbnet.entity.OrderCancleUsing;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetails;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetailsData;
import wb.welfarebuy.com.wb.wbnet.entity.UserIntegral;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.CouponInfoList;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.UseCouponReturn;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/*在线支付方式选择*/
public class ScanCodePayWayActivity extends WBBaseActivity implements SuccessAndFailed {


    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;

    @Bind(R.id.scancode_payway_name)
    TextView scancodePaywayName;//收银编号
    @Bind(R.id.scancode_payway_price)
    TextView scancodePaywayPrice;//应支付金额
    @Bind(R.id.scancode_payway_pay_zhifubao_radiobutton)
    RadioButton scancodePaywayPayZhifubaoRadiobutton;
    @Bind(R.id.scancode_payway_pay_zhifubao)
    RelativeLayout scancodePaywayPayZhifubao;//支付宝
    @Bind(R.id.scancode_payway_pay_weiuxin_radiobutton)
    RadioButton scancodePaywayPayWeiuxinRadiobutton;
    @Bind(R.id.scancode_payway_pay_wx)
    RelativeLayout scancodePaywayPayWx;//微信
    @Bind(R.id.scancode_payway_pay_btn)
    TextView scancodePaywayPayBtn;//立即支付
    @Bind(R.id.scancode_payway_store)
    TextView scancodePaywayStore;
    @Bind(R.id.scancode_payway_time)
    TextView scancodePaywayTime;
    @Bind(R.id.scancode_payway_discount)
    TextView scancodePaywayDiscount;
    @Bind(R.id.scancode_payway_discount_rl)
    RelativeLayout scancodePaywayDiscountRl;
    @Bind(R.id.scancode_payway_full_cut)
    TextView scancodePaywayFullCut;
    @Bind(R.id.scancode_payway_full_cut_rl)
    RelativeLayout scancodePaywayFullCutRl;
    @Bind(R.id.scancode_payway_pay_balance_radiobutton)
    RadioButton scancodePaywayPayBalanceRadiobutton;
    @Bind(R.id.scancode_payway_pay_balance)
    RelativeLayout scancodePaywayPayBalance;//余额
    @Bind(R.id.scancode_payway_pay_balance_tx)
    TextView scancodePaywayPayBalanceTx;
    @Bind(R.id.scancode_payway_full_discount)
    TextView scancodePaywayFullDiscount;//满减
    @Bind(R.id.scancode_payway_full_discount_rl)
    RelativeLayout scancodePaywayFullDiscountRl;//满减
    @Bind(R.id.scancode_payway_pay_type)
    TextView scancodePaywayPayType;//优惠类型
    @Bind(R.id.scancode_payway_allprice)
    TextView scancodePaywayAllprice;//订单金额
    @Bind(R.id.scancode_payway_pay_integral_tx)
    TextView scancodePaywayPayIntegralTx;
    @Bind(R.id.scancode_payway_pay_integral_switch)
    Switch scancodePaywayPayIntegralSwitch;
    @Bind(R.id.scancode_payway_pay_integral)
    RelativeLayout scancodePaywayPayIntegral;
    @Bind(R.id.scancode_payway_pay_tx)
    TextView scancodePaywayPayTx;//线下用户新人红包说明
    @Bind(R.id.scancode_payway_pay_gendergroup)
    IdeaRadioGroup scancodePaywayPayGendergroup;

    /**
     * Set to the newest instance in onCreate and cleared in onDestroy when it still points at this
     * activity and that is finishing.
     */
    public static ScanCodePayWayActivity instance = null;
    /**
     * The logged-in user is read once in onCreate; if it is null, setup stops and orderId and the
     * bound fields stay unset.
     */
    User mUser = null;
    /**
     * Set from the order source in the detail response: true for "1002", false for "1001", and
     * unchanged for any other value.
     */
    Boolean orderonline = true;
    /**
     * Set true only when the detail shows a positive coupon price with no coupon id. While it is
     * true, tapping the discount row shows a toast instead of opening coupon choice.
     */
    Boolean orderIsFullCut = false;//满减红包是否包含订单
    /**
     * orderId keys the detail and face-check requests, while orderCode keys the coupon, cancel and
     * points requests. Both are replaced by the coupon, cancel, points and different-user
     * responses, so later requests use the server's latest values.
     */
    String orderId;
    String orderCode;
    FaceScanWaitingDialog faceScanWaitingDialog;
    CurrencyStyleDialog nameAuthenticationDialog;
    InputPayPwdDialog inputPayPwdDialog;
    /**
     * Points amount passed to the confirm screen. It is set to an empty string when the switch is
     * turned off, then overwritten by the points response.
     */
    String Integral;
    Boolean isIntegralPay = false;
    /**
     * Raw payable amount string from the latest detail or points response. The pay button parses
     * it with Float.valueOf, so it must hold a numeric string before that tap.
     */
    String payprice;
    Boolean integralPayPriceIs0 = false;
    /**
     * True while a coupon is applied. A detail response that leaves it false sends the request for
     * the user's order coupon list.
     */
    Boolean isConpon = false;
    /**
     * Discount value and behavior type come from the coupon picker. The discount row shows
     * OtherUtils.setDiscount(couponDiscount) with a "折" suffix only when couponDiscount is
     * non-empty and the type is "1001".
     */
    String couponDiscount = "";
    String cpBehaviorType = "";//优惠券行为类型 （1001:折扣）

    /**
     * The layout is inflated here so the same view can go to the title bar helper. setContentView
     * must run before ButterKnife.bind, which looks the views up in the activity's window.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_scancode_payway, null);
        setContentView(view);
        instance = this;
        WBApplication.getInstance();
        mUser = WBApplication.getLoginUser(mContext, null);
        setTitle.updateTitlebar(ScanCodePayWayActivity.this, view,
                true, "在线支付", "", false, 0,
                null);
        // Without a login only a toast is shown; the activity stays open and no request is made.
        if (mUser == null) {
            ToastUtils.show(mContext, "请登录");
        } else {
            ButterKnife.bind(this);
            // If the intent has no orderId extra, this is null and the params map below holds null
            // for it.
            orderId = getIntent().getStringExtra("orderId");
            // inView uses the bound pay button, so it must run after ButterKnife.bind.
            inView();
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderId", orderId);
            HttpRequest.requestHttpFailed("URL_APPQUERYORDERDETAIL", mContext, this, "https://m.shop.example/order/queryOrderDetail?", params);
        }

    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance, already stored by its own onCreate, from
        // being cleared when this older one is destroyed.
        if (instance == this && isFinishing()) {
            instance = null;
        }
        super.onDestroy();
    }

    private void inView() {
        // NoDoubleClick's listener wraps the tap. The extras give the confirm screen the displayed
        // price, both order keys and the current points choice.
        scancodePaywayPayBtn.setOnClickListener(new NoDoubleClick.noDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                final Intent intent = new Intent(mContext, ScanCodeConfirmPayActivity.class);
                // The displayed text is sent, including its currency prefix, while the zero check
                // below uses the raw payprice string.
                intent.putExtra("payprice", scancodePaywayPrice.getText().toString());
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderCode", orderCode);
                intent.putExtra("integral", Integral);
                intent.putExtra("isIntegralPay", isIntegralPay);
                // payprice "0" or "0.00" parses to 0.0 and sets the flag true, while "12.50" sets
                // it false. A null payprice, before any detail has loaded, makes Float.valueOf
                // throw.
                if (Float.valueOf(payprice) == 0.0) {
                    integralPayPriceIs0 = true;
                } else {
                    integralPayPriceIs0 = false;
                }
                intent.putExtra("integralPayPriceIs0", integralPayPriceIs0);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_titlebar_back_icon, R.id.scancode_payway_discount_rl})
    public void onClick(View view) {
        // The tap is handled only when AntiShake.check returns false for this view id; otherwise
        // it is ignored entirely.
        if (!AntiShake.check(view.getId())) {
            switch (view.getId()) {
                case R.id.tv_titlebar_back_icon:
                    finish();
                    break;
                case R.id.scancode_payway_discount_rl:
                    // Coupons and a store full-cut exclude each other, so with orderIsFullCut set
                    // only a toast appears.
                    if (orderIsFullCut) {
                        ToastUtils.show(mContext, "店铺优惠与优惠券无法同时使用！");
                    } else {
                        Intent intent = new Intent(mContext, ChooseCouponActivity.class);
                        intent.putExtra("from", "offLine");
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderCode", orderCode);
                        // Request code 1 is passed, but onActivityResult branches only on
                        // resultCode.
                        startActivityForResult(intent, 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 1 carries a coupon choice. Codes 2 and 3 only trigger a fresh detail request,
        // and 3 also closes the name-authentication dialog.
        if (resultCode == 1) {
            // The catch covers a null data intent or a missing couponId extra; the choice is then
            // dropped and no request is sent.
            try {
                String couponId = data.getStringExtra("couponId");
                // The value "no" resets the local coupon state and asks the server to cancel
                // coupon use on this orderCode.
                if (couponId.equals("no")) {
                    couponDiscount = "";
                    isConpon = false;
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("orderCode", orderCode);
                    HttpRequest.requestHttpFailed("URL_USERCANCELUSINGCOUPON", mContext, this, "https://m.shop.example/pay/userCancelUsingCoupon?", params);
                } else {
                    // These are kept for display: the coupon-success and later detail responses
                    // read them to choose between an amount and a rate.
                    couponDiscount = data.getStringExtra("couponDiscount");
                    cpBehaviorType = data.getStringExtra("cpBehaviorType");
                    Log.e("url", "couponDiscount: " + couponDiscount);
                    isConpon = true;
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("orderCode", orderCode);
                    params.put("couponId", couponId);
                    HttpRequest.requestHttpFailed("URL_APPUSECOUPON", mContext, this, URLConfig.URL_APPUSECOUPON, params);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else if (resultCode == 2) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderId", orderId);
            HttpRequest.requestHttpFailed("URL_APPQUERYORDERDETAIL", mContext, this, "https://m.shop.example/order/queryOrderDetail?", params);
        } else if (resultCode == 3) {
            if (nameAuthenticationDialog != null)
                nameAuthenticationDialog.dismiss();
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderId", orderId);
            HttpRequest.requestHttpFailed("URL_APPQUERYORDERDETAIL", mContext, this, "https://m.shop.example/order/queryOrderDetail?", params);
        }
    }


    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_APPQUERYORDERDETAIL".equals(flag)) {
            OrderDetails orderDetailsBean = (OrderDetails) dataBase;

            // A missing orderInfo only shows a toast, and all fields keep their previous values.
            if (orderDetailsBean.getOrderInfo() != null) {
                // Order status "1002" stops here with a dialog whose button finishes the activity.
                // None of the fields, dialogs or follow-up requests below run.
                if ("1002".equals(orderDetailsBean.getOrderInfo().getOrderStaus())) {
                    final CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "该订单已完成支付!", "确定", null) {
                        @Override
                        protected void btnOnclick() {
                            ScanCodePayWayActivity.this.finish();
                        }

                        @Override
                        protected void btn2Onclick() {

                        }
                    };
                    currencyStyleDialog.show();
                } else {
                    // orderCode is refreshed first because the coupon, cancel and points requests
                    // made later all key on it.
                    orderCode = orderDetailsBean.getOrderInfo().getOrderCode();
                    scancodePaywayName.setText(orderDetailsBean.getOrderInfo().getOrderCode() + "");
                    // Payable and total amounts go through OtherUtils.addDecimalPoint for display,
                    // while payprice keeps the unformatted payable string.
                    scancodePaywayPrice.setText("￥ " + OtherUtils.addDecimalPoint(orderDetailsBean.getOrderInfo().getPayPrice()));
                    scancodePaywayAllprice.setText("￥ " + OtherUtils.addDecimalPoint(orderDetailsBean.getOrderInfo().getTotalPrice()));
                    scancodePaywayStore.setText(orderDetailsBean.getOrderInfo().getShopName());
                    scancodePaywayTime.setText(orderDetailsBean.getOrderInfo().getCreateTime());
                    payprice = orderDetailsBean.getOrderInfo().getPayPrice();
                    if ("1002".equals(orderDetailsBean.getOrderInfo().getOrderSource()))
                        orderonline = true;
                    else if ("1001".equals(orderDetailsBean.getOrderInfo().getOrderSource()))
                        orderonline = false;
                    // A NullPointerException anywhere in this discount block is caught. The catch
                    // resets the discount rows, makes the coupon row not clickable and shows an
                    // error toast.
                    try {
                        // A non-empty discountPrice shows the full-discount row. An empty one
                        // hides the full-discount, full-cut and discount-type rows.
                        if (!StringUtils.isEmpty(orderDetailsBean.getOrderInfo().getDiscountPrice())) {
                            scancodePaywayFullDiscountRl.setVisibility(View.VISIBLE);
                            scancodePaywayFullDiscount.setText("- ￥" + orderDetailsBean.getOrderInfo().getDiscountPrice());
                            scancodePaywayDiscount.setText("");
                        } else {
                            scancodePaywayFullDiscountRl.setVisibility(View.GONE);
                            scancodePaywayFullCutRl.setVisibility(View.GONE);
                            scancodePaywayPayType.setVisibility(View.GONE);
                            scancodePaywayDiscount.setText("");
                        }
                        // An empty couponPrice resets both the full-cut and coupon flags, which
                        // lets the coupon list request below run.
                        if (StringUtils.isEmpty(orderDetailsBean.getOrderInfo().getCouponPrice())) {
                            orderIsFullCut = false;
                            isConpon = false;
                        } else {
                            scancodePaywayPayType.setVisibility(View.VISIBLE);
                            // A positive couponPrice is split by couponId: no id marks a store
                            // full-cut, and an id marks a user coupon. For example, couponPrice
                            // "5" with an empty couponId shows "- ￥5" in the full-cut row.
                            if (Double.parseDouble(orderDetailsBean.getOrderInfo().getCouponPrice()) > 0) {
                                if (StringUtils.isEmpty(orderDetailsBean.getOrderInfo().getCouponId())) {//满减
                                    orderIsFullCut = true;
                                    scancodePaywayFullCutRl.setVisibility(View.VISIBLE);
                                    scancodePaywayFullCut.setText("- ￥" + orderDetailsBean.getOrderInfo().getCouponPrice());
                                } else {
                                    isConpon = true;
                                    scancodePaywayFullDiscountRl.setVisibility(View.GONE);
                                    scancodePaywayFullCutRl.setVisibility(View.GONE);
                                    Log.e("url", "couponDiscount11111111: " + couponDiscount);
                                    scancodePaywayDiscount.setText("- ￥" + orderDetailsBean.getOrderInfo().getCouponPrice());
                                    // For the rate type "1001", the amount text is replaced by the
                                    // rate. couponDiscount only has a value after a coupon was
                                    // picked on this screen.
                                    if (!StringUtils.isEmpty(couponDiscount) && "1001".equals(cpBehaviorType)) {
                                        scancodePaywayDiscount.setText(OtherUtils.setDiscount(couponDiscount) + "折");
                                    }
                                    scancodePaywayDiscountRl.setClickable(true);
                                }
                            } else {
                                // A zero or negative couponPrice clears the discount rows but
                                // keeps the coupon row clickable. orderIsFullCut and isConpon keep
                                // their previous values here.
                                scancodePaywayFullDiscountRl.setVisibility(View.GONE);
                                scancodePaywayDiscount.setText("");
                                scancodePaywayFullCutRl.setVisibility(View.GONE);
                                scancodePaywayDiscountRl.setClickable(true);
                            }
                        }
                        Log.e("url", "couponDiscount11111111订单: " + scancodePaywayDiscount.getText().toString());

                        // With no coupon applied, the user's coupons for this order are requested:
                        // status "1001", page 1, page size 300.
                        if (!isConpon) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("status", "1001");
                            params.put("orderId", orderId);
                            params.put("currentPage", "1");
                            params.put("pageSize", "300");
                            HttpRequest.requestHttpFailed("URL_APPQUERYUSERORDERCOUPONINFOLIST", mContext, this, "https://m.shop.example/queryUserOrderCouponInfoList?", params);
                        }
                    } catch (NullPointerException e) {
                        ToastUtils.show(mContext, "优惠信息错误！");
                        scancodePaywayFullDiscountRl.setVisibility(View.GONE);
                        scancodePaywayDiscount.setText("");
                        scancodePaywayFullCutRl.setVisibility(View.GONE);
                        scancodePaywayDiscountRl.setClickable(false);
                    }

                    // Check status "1002" starts the checks described in the dialog texts.
                    // realName "0" asks for name authentication, and realName "1" branches on
                    // validateAge.
                    if ("1002".equals(orderDetailsBean.getOrderInfo().getCheckStatus())) {
                        if ("0".equals(orderDetailsBean.getRealName())) {
                            // This dialog is kept in a field so that resultCode 3 in
                            // onActivityResult can dismiss it.
                            nameAuthenticationDialog = new CurrencyStyleDialog(mContext, "购买的商品中有香烟,需先进行实名认证才可购买", "放弃香烟", "实名认证", false) {

                                @Override
                                protected void btnOnclick() {
                                    // Choosing to give up the cigarettes opens an instruction
                                    // dialog whose button finishes the activity, and then this
                                    // dialog closes itself.
                                    final CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(ScanCodePayWayActivity.this.mContext, "请将香烟放到回收框消除销售记录后放回原处,谢谢您的配合", "知道了", null) {
                                        @Override
                                        protected void btnOnclick() {
                                            ScanCodePayWayActivity.this.finish();
                                        }

                                        @Override
                                        protected void btn2Onclick() {

                                        }
                                    };
                                    currencyStyleDialog.show();
                                    dismiss();
                                }

                                @Override
                                protected void btn2Onclick() {
                                    // Name authentication opens with request code 2. This dialog
                                    // stays open here; only resultCode 3 in onActivityResult
                                    // dismisses it.
                                    Intent intent = new Intent(ScanCodePayWayActivity.this.mContext, NameAuthenticationActivity.class);
                                    intent.putExtra("isScanCode", "isScanCode");
                                    ScanCodePayWayActivity.this.startActivityForResult(intent, 2);
                                }
                            };
                            nameAuthenticationDialog.show();
                        } else if ("1".equals(orderDetailsBean.getRealName())) {
                            // validateAge "0" ends the flow with a finish-only dialog, and "1"
                            // starts the face-check wait.
                            if ("0".equals(orderDetailsBean.getValidateAge())){
                                final CurrencyStyleDialog currencyStyleDialog1 = new CurrencyStyleDialog(mContext, "国家规定,禁止向未成年售卖香烟,请将香烟放到回收框内消除销售记录后放回原处,谢谢您的配合", "知道了", null) {
                                    @Override
                                    protected void btnOnclick() {
                                        ScanCodePayWayActivity.this.finish();
                                    }

                                    @Override
                                    protected void btn2Onclick() {

                                    }
                                };
                                currencyStyleDialog1.show();
                            }else if ("1".equals(orderDetailsBean.getValidateAge())){
                                // setData is overridden to finish the activity; when it is called
                                // is up to FaceScanWaitingDialog.
                                faceScanWaitingDialog = new FaceScanWaitingDialog(mContext, "购买商品中有香烟,请看向结算台进行人脸识别") {
                                    @Override
                                    protected void setData() {
                                        ScanCodePayWayActivity.this.finish();
                                    }
                                };
                                faceScanWaitingDialog.show();
                                // This query uses the no-dialog request variant. The
                                // URL_APPQUERYORDERINFODATA branch repeats it until checkStatus
                                // reads "1003".
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("orderId", orderId);
                                HttpRequest.requestHttpFailedNoDialog("URL_APPQUERYORDERINFODATA", mContext, this, "https://m.shop.example/order/queryOrderInfoData?", params);
                            }
                        }
                    }
                    // The points block runs outside the discount try. An empty or non-positive
                    // deductibleAmount hides the switch. Otherwise, for example, integral "200"
                    // and deductible "2" produce text offering 200 points for 2 yuan.
                    String deductible = orderDetailsBean.getOrderInfo().getDeductibleAmount();
                    String integral = orderDetailsBean.getOrderInfo().getDeductibleIntegral();
                    if (StringUtils.isEmpty(deductible)) {
                        isIntegralPay = false;
                        scancodePaywayPayIntegralTx.setText("暂无可用积分");
                        scancodePaywayPayIntegralSwitch.setVisibility(View.GONE);
                    } else if (Float.valueOf(deductible) <= 0) {
                        isIntegralPay = false;
                        scancodePaywayPayIntegralTx.setText("暂无可用积分");
                        scancodePaywayPayIntegralSwitch.setVisibility(View.GONE);
                    } else {
                        scancodePaywayPayIntegralSwitch.setVisibility(View.VISIBLE);
                        scancodePaywayPayIntegralTx.setText("积分抵扣(可用" + integral + "积分抵扣" + deductible + "元)");
                        Integral = integral;
                        // These copies are captured per response, and each detail refresh installs
                        // a new listener with its own values.
                        final String finalDeductible = deductible;
                        final String finalIntegral = integral;
                        scancodePaywayPayIntegralSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("orderCode", orderCode);
                                // Checked sends flag "1" and keeps the points for the confirm
                                // screen. Unchecked sends "0" and clears Integral. Both cases send
                                // the same integral and money values.
                                if (isChecked) {
                                    Integral = finalIntegral;
                                    isIntegralPay = true;
                                    params.put("flag", "1");
                                } else {
                                    Integral = "";
                                    isIntegralPay = false;
                                    params.put("flag", "0");
                                }
                                params.put("integral", finalIntegral);
                                params.put("money", finalDeductible);
                                HttpRequest.requestHttpFailed("URL_USERINTEGRAL", mContext, ScanCodePayWayActivity.this, "https://m.shop.example/pay/userIntegral?", params);
                            }
                        });
                        // The listener is installed first, and setChecked calls it only when the
                        // state changes. So matching integralType can itself send a points
                        // request; for example, an unchecked switch with integralType "1" sends
                        // flag "1".
                        if ("1".equals(orderDetailsBean.getOrderInfo().getIntegralType())) {
                            scancodePaywayPayIntegralSwitch.setChecked(true);
                        } else {
                            scancodePaywayPayIntegralSwitch.setChecked(false);
                        }
                    }
                }


            } else {
                ToastUtils.show(mContext, "订单信息错误！");
            }
        } else if ("URL_APPUSECOUPON".equals(flag)) {
            // The coupon response replaces orderId and orderCode. The price is shown without
            // addDecimalPoint until the detail re-request below overwrites it.
            isConpon = true;
            UseCouponReturn useCouponReturnBean = (UseCouponReturn) dataBase;
            orderId = useCouponReturnBean.getOrderId();
            orderCode = useCouponReturnBean.getOrderCode();
            scancodePaywayName.setText(orderCode + "");
            scancodePaywayPrice.setText("￥ " + useCouponReturnBean.getPayPrice());
            Log.e("url", "couponDiscount222222222: " + couponDiscount);
            scancodePaywayDiscount.setText("- ￥" + useCouponReturnBean.getCouponPrice());
            if (!StringUtils.isEmpty(couponDiscount)&&"1001".equals(cpBehaviorType)) {
                scancodePaywayDiscount.setText(OtherUtils.setDiscount(couponDiscount) + "折");
            }
            scancodePaywayName.setText(useCouponReturnBean.getOrderCode());
            scancodePaywayFullDiscountRl.setVisibility(View.GONE);
            scancodePaywayFullCutRl.setVisibility(View.GONE);
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderId", orderId);
            // The follow-up detail response reruns the discount and points logic with the coupon
            // the server now holds.
            HttpRequest.requestHttpFailed("URL_APPQUERYORDERDETAIL", mContext, this, "https://m.shop.example/order/queryOrderDetail?", params);
            Log.e("url", "couponDiscount22222222订单: " + scancodePaywayDiscount.getText().toString());
        } else if (flag.equals("URL_USERCANCELUSINGCOUPON")) {
            isConpon = false;
            OrderCancleUsing useCouponReturnBean = (OrderCancleUsing) dataBase;
            // A null response leaves orderId and orderCode unchanged and sends no refresh.
            if (useCouponReturnBean != null) {
                orderId = useCouponReturnBean.getOrderId();
                orderCode = useCouponReturnBean.getOrderCode();
                scancodePaywayName.setText(orderCode + "");
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", orderId);
                HttpRequest.requestHttpFailed("URL_APPQUERYORDERDETAIL", mContext, this, "https://m.shop.example/order/queryOrderDetail?", params);
            }
        } else if (flag.equals("URL_USERINTEGRAL")) {
            // The points response updates the payable text, payprice and both order keys without
            // re-querying the detail. Integral takes the server's deductible points even after the
            // switch was turned off.
            UserIntegral userIntegral = (UserIntegral) dataBase;
            scancodePaywayPrice.setText("￥ " + OtherUtils.addDecimalPoint(userIntegral.getPayPrice()));
            orderId = userIntegral.getOrderId();
            orderCode = userIntegral.getOrderCode();
            scancodePaywayName.setText(orderCode + "");
            payprice = userIntegral.getPayPrice();
            scancodePaywayPayIntegralTx.setText("积分抵扣(可用" + userIntegral.getDeductibleIntegral() + "积分抵扣" + userIntegral.getDeductibleAmount() + "元)");
            Integral = userIntegral.getDeductibleIntegral();
        } else if (flag.equals("URL_APPQUERYORDERINFODATA")) {
            // A response that arrives while the activity is finishing is dropped, which ends the
            // polling chain.
            if (!isFinishing()) {
                OrderDetailsData orderDetailsDataBean = (OrderDetailsData) dataBase;
                // checkStatus "1003" ends polling and closes the waiting dialog. Any other value
                // schedules the same query one second later, with no limit on attempts.
                if ("1003".equals(orderDetailsDataBean.getCheckStatus())) {
                    if (faceScanWaitingDialog.isShowing())
                        faceScanWaitingDialog.dismiss();
                } else {
                    // poll the face check status again after one second
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("orderId", orderId);
                            HttpRequest.requestHttpFailedNoDialog("URL_APPQUERYORDERINFODATA", mContext, ScanCodePayWayActivity.this, "https://m.shop.example/order/queryOrderInfoData?", params);
                        }
                    }, 1000);
                }
            }
        } else if ("URL_APPQUERYUSERCOUPONINFOLIST".equals(flag)) {
            // Rows whose cuStatus is "1001" are counted. Statuses "1001", "1002", "1001" give a
            // count of 2, and a null rows list gives zero.
            CouponInfoList couponInfoListBean = (CouponInfoList) dataBase;
            int canUse = 0;
            if (couponInfoListBean.getRows() != null) for (CouponInfoList.RowsBean rowsBean : couponInfoListBean.getRows()) {
                if (rowsBean.getCuStatus().equals("1001"))
                    canUse++;
            }
            if (canUse == 0)
                scancodePaywayDiscount.setText("无可用优惠券");
            else
                scancodePaywayDiscount.setText("有" + canUse + "张可用优惠券");
        } else if ("URL_APPDIFFERENTUSERCONFIRMPAY".equals(flag)) {
            // This response carries the order id as a plain String; it replaces orderId, and the
            // detail is fetched again for it.
            String orderID = (String) dataBase;
            orderId = orderID;
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderId", orderId);
            HttpRequest.requestHttpFailed("URL_APPQUERYORDERDETAIL", mContext, this, "https://m.shop.example/order/queryOrderDetail?", params);
        }
    }

    @Override
    public void Failed(String error) {
        // The error string is tested against flag markers in order. The substring calls below
        // assume the marker sits at the start of the string.
        if ("URL_BALANCEPAY".equals(error)) {
            inputPayPwdDialog.dismiss();
        } else if (error.contains("1003URL_APPQUERYORDERDETAIL")) {
            // This drops the 27 characters of "1003URL_APPQUERYORDERDETAIL", so the marker
            // followed by a message leaves just the message for the dialog.
            String substring = error.substring("1003URL_APPQUERYORDERDETAIL".length(), error.length());
            // Confirm sends the URL_APPDIFFERENTUSERCONFIRMPAY request, whose success re-queries
            // the detail; cancel finishes the activity.
            final CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "" + substring, "确定", "取消") {
                @Override
                protected void btnOnclick() {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("orderId", ScanCodePayWayActivity.this.orderId);
                    HttpRequest.requestHttpFailedNoDialog("URL_APPDIFFERENTUSERCONFIRMPAY", ScanCodePayWayActivity.this.mContext, ScanCodePayWayActivity.this, "https://m.shop.example/order/differentUserConfirmPay?", params);
                }

                @Override
                protected void btn2Onclick() {
                    ScanCodePayWayActivity.this.finish();
                }
            };
            currencyStyleDialog.show();
        } else if (error.contains("URL_APPUSECOUPON")) {
            // A coupon failure shows the text after the flag with a dismiss-only button and leaves
            // the activity open. couponDiscount and isConpon keep what onActivityResult set.
            String showTitle = error.substring(("URL_APPUSECOUPON").length(), error.length());
            final CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "" + showTitle, "知道了", "") {
                @Override
                protected void btnOnclick() {
                    dismiss();
                }

                @Override
                protected void btn2Onclick() {

                }
            };
            currencyStyleDialog.show();
        } else {
            // Any other error shows the whole string, and its button finishes the activity.
            final CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "" + error, "知道了", "") {
                @Override
                protected void btnOnclick() {
                    ScanCodePayWayActivity.this.finish();
                }

                @Override
                protected void btn2Onclick() {

                }
            };
            currencyStyleDialog.show();
        }
    }
}
