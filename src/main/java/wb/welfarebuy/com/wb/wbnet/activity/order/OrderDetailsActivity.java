/*
 * Shows the details of one order, found by the "orderId" intent extra, and offers the actions that
 * fit its status. Each onResume requests the order from the server. Success then sends each
 * response by its request flag, either to fill the address, price and goods views or to react to
 * an action such as cancel, delete, confirm receipt, extend receipt or buy again.
 * setOrderDetailsShow uses the order status to show or hide the action panels, and for an unpaid
 * order starts a countdown thread that updates the remaining time and closes the screen when it
 * runs out. Customer service calls go through a runtime CALL_PHONE permission check.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.thread.OneSecondThread;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CurrencyStyleDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;
import wb.welfarebuy.com.wb.wbnet.activity.logistics.MyLogisticsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.pay.PayWayActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.CommodityDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.OrderDetailsGoodsAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.Logistics;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetails;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

@RuntimePermissions
public class OrderDetailsActivity extends WBBaseActivity implements SuccessAndFailed {
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.order_details_name)
    TextView orderDetailsName;
    @Bind(R.id.order_details_phone)
    TextView orderDetailsPhone;
    @Bind(R.id.order_details_address)
    TextView orderDetailsAddress;
    @Bind(R.id.order_details_orderid)
    TextView orderDetailsOrderid;
    @Bind(R.id.order_details_creationtime)
    TextView orderDetailsCreationtime;
    @Bind(R.id.order_details_goods_list)
    NoScrollListview orderDetailsGoodsList;
    @Bind(R.id.order_details_freight)
    TextView orderDetailsFreight;
    @Bind(R.id.order_details_fullcut)
    TextView orderDetailsFullcut;
    @Bind(R.id.order_details_allprice)
    TextView orderDetailsAllprice;
    @Bind(R.id.order_details_buyagain)
    TextView orderDetailsBuyagain;
    @Bind(R.id.order_details_completedandcanceled)
    RelativeLayout orderDetailsCompletedandcanceled;
    @Bind(R.id.order_details_logistics)
    TextView orderDetailsLogistics;
    @Bind(R.id.order_details_goodsreceipt)
    TextView orderDetailsGoodsreceipt;
    @Bind(R.id.order_details_goodstobereceived)
    RelativeLayout orderDetailsGoodstobereceived;
    @Bind(R.id.order_details_clear)
    TextView orderDetailsClear;
    @Bind(R.id.order_details_pay)
    TextView orderDetailsPay;
    @Bind(R.id.order_details_pendingpayment)
    RelativeLayout orderDetailsPendingpayment;
    @Bind(R.id.order_details_tx_flag2)
    TextView orderDetailsTxFlag2;
    @Bind(R.id.order_details_type_img)
    ImageView orderDetailsTypeImg;
    @Bind(R.id.order_details_type_tx)
    TextView orderDetailsTypeTx;
    @Bind(R.id.order_details_type_payment_time)
    RelativeLayout orderDetailsTypePaymentTime;
    @Bind(R.id.order_details_type)
    RelativeLayout orderDetailsType;
    @Bind(R.id.order_details_totalPrice)
    TextView orderDetailsTotalPrice;
    @Bind(R.id.order_details_type2)
    RelativeLayout orderDetailsType2;
    @Bind(R.id.order_details_type_payment_time_show)
    TextView orderDetailsTypePaymentTimeShow;
    @Bind(R.id.order_details_type_payment_price_show)
    TextView orderDetailsTypePaymentPriceShow;
    @Bind(R.id.order_details_returngoods)
    RelativeLayout orderDetailsReturngoods;
    @Bind(R.id.order_details_type2_tx)
    TextView orderDetailsType2Tx;
    @Bind(R.id.order_details_pay_flag)
    TextView orderDetailsPayFlag;
    @Bind(R.id.order_details_integral)
    RelativeLayout orderDetailsIntegral;
    @Bind(R.id.order_details_integral_tx)
    TextView orderDetailsIntegralTx;
    @Bind(R.id.order_details_discount_tx)
    TextView orderDetailsDiscountTx;
    @Bind(R.id.order_details_discount)
    RelativeLayout orderDetailsDiscount;
    @Bind(R.id.order_details_customerservice)
    TextView orderDetailsCustomerservice;
    @Bind(R.id.order_details_more)
    TextView orderDetailsMore;
    @Bind(R.id.order_details_extendcollection)
    TextView orderDetailsExtendcollection;
    @Bind(R.id.order_details_more_ly)
    RelativeLayout orderDetailsMoreLy;
    @Bind(R.id.order_details_more_returngoods)
    TextView orderDetailsMoreReturngoods;
    @Bind(R.id.order_details_more_view)
    View orderDetailsMoreView;
    /**
     * Order id taken from the launching intent. Every request this screen sends, and every screen
     * it opens, is keyed by this value.
     */
    String oid;
    String orderType;
    /**
     * Comma-joined product ids saved by the buy-again click, so Success can pass them to
     * ConfirmOrderActivity once the server accepts the re-buy.
     */
    String buyid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into a local view so the same root can go to updateTitlebar as
        // well as setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_order_details, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "订单详情", "", false, 0, null);
        oid = getIntent().getStringExtra("orderId");
        // Must come after setContentView: binding looks the ids up in the content view, and any
        // missing id throws.
        ButterKnife.bind(this);
    }

    /**
     * Most recent details response. The click handlers and the status logic read it, so any button
     * that uses it is only safe once the first details request has succeeded.
     */
    OrderDetails bean;

    /**
     * The details are fetched on every resume, not only in onCreate. Coming back from the pay,
     * return-goods or logistics screens therefore refreshes the status and buttons.
     */
    @Override
    protected void onResume() {
        super.onResume();
        orderDetailsGoodsList.setFocusable(false);
        orderDetailsGoodsList.setFocusableInTouchMode(false);
        HashMap<String, Object> info = new HashMap<String, Object>();
        info.put("orderId", oid);
        // The first argument is a flag that comes back as the flag parameter of Success, which is
        // how responses are told apart.
        HttpRequest.requestHttpFailed("URL_APPORDERDETAILS", mContext, this, "https://m.shop.example/order/orderDetail?", info);
    }

    /**
     * Handles every request this screen sends. dataBase is cast according to the flag:
     * OrderDetails for the details request, Logistics for the express query. The action flags only
     * trigger navigation or a toast.
     */
    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_APPORDERDETAILS".equals(flag)) {
            bean = (OrderDetails) dataBase;
            if (bean.getOrderInfo() != null) {
                // setViewInfo must run before setOrderDetailsShow, because the pending-payment
                // branch copies the text already placed in orderDetailsAllprice.
                setViewInfo(bean.getOrderInfo());
                setViewGoods(bean.getOrderInfo().getProductInfolist());
                if (!StringUtils.isEmpty(bean.getOrderInfo().getOrderStaus())) {
                    setOrderDetailsShow(bean.getOrderInfo().getOrderStaus(), bean.getOrderInfo());
                } else {
                    ToastUtils.show(mContext, "订单状态信息错误！");
                }
            } else {
                ToastUtils.show(mContext, "订单信息错误！");
            }
        } else if ("URL_UPDATEORDERINFO".equals(flag)) {//确认收货成功
            finish();
        } else if ("URL_ADDPRODUCTTOSHOPINGCARREBUY".equals(flag)) {//跳入确认订单界面
            // Re-buy succeeded on the server; the confirm screen gets the same comma-joined
            // product ids that were sent.
            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
            intent.putExtra("buyid", buyid);
            startActivity(intent);
        } else if ("URL_CANCLEPRODUCTORDER".equals(flag)) {//已取消
            ToastUtils.show(mContext, "订单取消成功！");
            finish();
        } else if ("URL_DELETEPRODUCTORDER".equals(flag)) {//已删除
            ToastUtils.show(mContext, "订单删除成功！");
            finish();
        } else if ("URL_QUERYEXPRESSLIST".equals(flag)) {
            try {
                Logistics logistics = (Logistics) dataBase;
                // The express response carries its entries as a JSON array string, which Gson
                // parses into a list of LogisticsDetail.
                List<Logistics.LogisticsDetail> listBaseEntity = new Gson().fromJson(logistics.getISREADDB(), new TypeToken<List<Logistics.LogisticsDetail>>() {
                }.getType());
                // Only the first entry is shown. An empty list or malformed JSON throws, the catch
                // below ignores it, and the label keeps its previous text.
                orderDetailsType2Tx.setText("物流动态:" + listBaseEntity.get(0).getContext());
            } catch (Exception e) {

            }
        } else if ("URL_CONFIRMATIONRECEIPT".equals(flag)) {
            ToastUtils.show(mContext, "延长收货时间成功!");
            // After an extension the details are fetched again, so the extend button and the
            // counts in its dialog reflect the new state.
            HashMap<String, Object> info = new HashMap<String, Object>();
            info.put("orderId", oid);
            HttpRequest.requestHttpFailed("URL_APPORDERDETAILS", mContext, this, "https://m.shop.example/order/orderDetail?", info);
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }

    /**
     * Switches panels, icon and title text by status code: 1001 pending payment, 1002 or 1003
     * awaiting receipt, 1005 completed, 1009 cancelled. Any other code leaves all the views as the
     * layout or an earlier call left them.
     */
    private void setOrderDetailsShow(String orderDetailsStaus, OrderDetails order) {
        Log.e("url", "1111111111");
        Log.e("url", "orderDetailsStaus:" + orderDetailsStaus);
        // The payment countdown only applies while the order is pending payment.
        if (!"1001".equals(orderDetailsStaus) && oneSecondThread != null) {
            oneSecondThread.stopThread();
            oneSecondThread = null;
        }
        if ("1001".equals(orderDetailsStaus)) {//待支付
            orderDetailsCustomerservice.setVisibility(View.VISIBLE);
            orderDetailsMore.setVisibility(View.GONE);
            orderDetailsTypeTx.setText("等待付款");
            orderDetailsTypeImg.setBackgroundResource(R.drawable.order_details_payment);
            orderDetailsTypePaymentTime.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(order.getEndPayTime())) {
                // The countdown starts only when the server gives an end pay time; otherwise the
                // time row stays visible with whatever text it already has.
                CountDownTime(order.getEndPayTime());
            }
            orderDetailsTypePaymentPriceShow.setText("需付款 :" + orderDetailsAllprice.getText().toString());
            orderDetailsPendingpayment.setVisibility(View.VISIBLE);
            orderDetailsPayFlag.setText("需付款:");
        } else if ("1002".equals(orderDetailsStaus) || "1003".equals(orderDetailsStaus)) {//待收货
            orderDetailsPendingpayment.setVisibility(View.GONE);
            orderDetailsCustomerservice.setVisibility(View.GONE);
            orderDetailsMore.setVisibility(View.VISIBLE);
            orderDetailsType.setVisibility(View.GONE);
            orderDetailsType2.setVisibility(View.VISIBLE);
            orderDetailsGoodstobereceived.setVisibility(View.VISIBLE);
            // The extend button is shown only when identification is "1". If there is no
            // actomaticOrder object at all, the button's visibility is left as it was.
            if (bean.getActomaticOrder() != null) {
                if ("1".equals(bean.getActomaticOrder().getIdentification())) {
                    orderDetailsExtendcollection.setVisibility(View.VISIBLE);
                } else {
                    orderDetailsExtendcollection.setVisibility(View.GONE);
                }
            }

            // With no express code, return goods is offered if any product has a status other than
            // 1001 or 1002. For example, statuses [1001, 1004] show it, while [1001, 1002] hide it
            // along with its divider view.
            if (StringUtils.isEmpty(order.getExpCode())) {
                boolean isGoods = false;
                for (int i = 0, len = order.getProductInfolist().size(); i < len; i++) {
                    if (!"1001".equals(order.getProductInfolist().get(i).getStatus()) && !"1002".equals(order.getProductInfolist().get(i).getStatus())) {
                        isGoods = true;
                        break;
                    }
                }
                if (isGoods) {
                    orderDetailsMoreReturngoods.setVisibility(View.VISIBLE);
                    orderDetailsMoreView.setVisibility(View.VISIBLE);
                } else {
                    orderDetailsMoreReturngoods.setVisibility(View.GONE);
                    orderDetailsMoreView.setVisibility(View.GONE);
                }

            } else {
                orderDetailsMoreReturngoods.setVisibility(View.GONE);
                orderDetailsMoreView.setVisibility(View.GONE);
                HashMap<String, Object> info = new HashMap<String, Object>();
                info.put("orderId", oid);
                // With an express code, the latest logistics line is fetched; the
                // URL_QUERYEXPRESSLIST branch of Success fills orderDetailsType2Tx with it.
                HttpRequest.requestHttpFailed("URL_QUERYEXPRESSLIST", mContext, this, "https://m.shop.example/app/queryExpressList?", info);
            }
        } else if ("1005".equals(orderDetailsStaus)) {//完成
            orderDetailsCustomerservice.setVisibility(View.VISIBLE);
            orderDetailsMore.setVisibility(View.GONE);
            orderDetailsTypeImg.setBackgroundResource(R.drawable.order_details_finished);
            orderDetailsTypeTx.setText("已完成");
            orderDetailsReturngoods.setVisibility(View.GONE);
            orderDetailsCompletedandcanceled.setVisibility(View.VISIBLE);
        } else if ("1009".equals(orderDetailsStaus)) {//取消
            orderDetailsCustomerservice.setVisibility(View.VISIBLE);
            orderDetailsMore.setVisibility(View.GONE);
            orderDetailsTypeImg.setBackgroundResource(R.drawable.order_details_cancel);
            orderDetailsTypeTx.setText("已取消");
            orderDetailsReturngoods.setVisibility(View.GONE);
            orderDetailsCompletedandcanceled.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the receiver, time, price and discount rows from the order info. Rows with no data are
     * hidden rather than left blank.
     */
    private void setViewInfo(OrderDetails viewInfo) {
        orderDetailsOrderid.setText("订单编号: " + viewInfo.getOrderCode());
        orderDetailsName.setText("收货人: " + viewInfo.getRecrivedName());
        orderDetailsPhone.setText(viewInfo.getRecrivedPhone() + "");
        orderDetailsAddress.setText("收货地址: " + viewInfo.getRecrivedAddress());
        String allTime = "";
        // The time lines build on each other: the pay time is added only if a create time exists,
        // and the receipt time only if a pay time exists. A create time plus a receipt time with
        // no pay time shows just the order time.
        if (!StringUtils.isEmpty(viewInfo.getCreateTime())) {
            allTime += "下单时间: " + viewInfo.getCreateTime();
            if (!StringUtils.isEmpty(viewInfo.getPayTime())) {
                allTime += "\n付款时间: " + viewInfo.getPayTime();
                if (!StringUtils.isEmpty(viewInfo.getConfirmationTime())) {
                    allTime += "\n收货时间: " + viewInfo.getConfirmationTime();
                }
            }
        }
        orderDetailsCreationtime.setText(allTime);
        orderDetailsFreight.setText("￥ " + OtherUtils.addDecimalPoint(viewInfo.getTransportPrice()));
        orderDetailsAllprice.setText("￥ " + OtherUtils.addDecimalPoint(viewInfo.getPayPrice()));
        orderDetailsTotalPrice.setText("￥ " + OtherUtils.addDecimalPoint(viewInfo.getTotalPrice()));
        // The coupon row is hidden when the price is null or "0". When a price is present, a null
        // couponId means an activity discount, labelled with the activity title; otherwise the
        // label reads "优惠券" (coupon).
        if (viewInfo.getCouponPrice() != null) {
            if (!"0".equals(viewInfo.getCouponPrice())) {
                if (viewInfo.getCouponId() == null) {
                    orderDetailsTxFlag2.setText(StringUtils.isBackString(viewInfo.getActTitle()));
                    orderDetailsFullcut.setText("- ￥ " + viewInfo.getCouponPrice());
                } else {
                    orderDetailsTxFlag2.setText("优惠券");
                    orderDetailsFullcut.setText("- ￥ " + viewInfo.getCouponPrice());
                }
            } else {
                orderDetailsTxFlag2.setVisibility(View.GONE);
                orderDetailsFullcut.setVisibility(View.GONE);
            }
        } else {
            orderDetailsTxFlag2.setVisibility(View.GONE);
            orderDetailsFullcut.setVisibility(View.GONE);
        }
        // The points deduction row stays visible only when integralType is "1" and a deductible
        // amount is given.
        if ("1".equals(viewInfo.getIntegralType())) {
            if (StringUtils.isEmpty(viewInfo.getDeductibleAmount())) {
                orderDetailsIntegral.setVisibility(View.GONE);
            } else {
                orderDetailsIntegralTx.setText("- ￥ " + viewInfo.getDeductibleAmount());
            }
        } else {
            orderDetailsIntegral.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(viewInfo.getDiscountPrice())) {
            orderDetailsDiscount.setVisibility(View.GONE);
        } else {
            orderDetailsDiscountTx.setText("- ￥ " + viewInfo.getDiscountPrice());
        }
    }

    private List<OrderDetails> viewGoods;

    /**
     * The item-click listener reads the final parameter, not the field of the same name, so
     * positions match the list that was given to the adapter.
     */
    private void setViewGoods(final List<OrderDetails> viewGoods) {
        orderDetailsGoodsList.setAdapter(new OrderDetailsGoodsAdapter(mContext, R.layout.order_details_goods_item, viewGoods));
        orderDetailsGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent recommendDetails = new Intent(mContext, CommodityDetailsActivity.class);
                // The product id goes to CommodityDetailsActivity under the "pid" extra.
                recommendDetails.putExtra("pid", viewGoods.get(position).getProductId());
                startActivity(recommendDetails);
            }
        });
    }

    private OrderDetails viewInfo;

    /**
     * At most one countdown runs at a time. It is stopped and cleared by setOrderDetailsShow for
     * non-pending statuses and stopped in onDestroy.
     */
    OneSecondThread oneSecondThread;
    /**
     * Seconds left to pay. CountDownTime sets it and the countdown callback decrements it.
     */
    private long time = 400;

    /**
     * Expects orderTime as "H:M:S". A value with fewer than three parts, or with non-numeric
     * parts, throws here.
     */
    private void CountDownTime(String orderTime) {
        String[] split = orderTime.split(":");
        // For example, "01:30:05" gives 1*3600 + 30*60 + 5 = 5405 seconds.
        time = Integer.valueOf(split[0]) * 60 * 60 + Integer.valueOf(split[1]) * 60 + Integer.valueOf(split[2]);
        // On a reload, the running thread is kept and only time is reset, so repeated onResume
        // calls do not start extra threads.
        if (oneSecondThread == null) {
            oneSecondThread = new OneSecondThread() {
                @Override
                protected void getTime(int recLen) {
                    time--;
                    // When the time reaches zero, static flags on OrderListActivity are set before
                    // the screen closes; that activity reads them.
                    if (time <= 0) {
                        OrderListActivity.inFlag = 5;
                        OrderListActivity.itemCode = -1;
                        finish();
                    }
                    // The split uses the full-width colon "：" because formatLongToTimeStr joins
                    // its parts with that character, not an ASCII colon.
                    final String[] split = formatLongToTimeStr(time).split("：");
                    // The countdown runs on its own Thread, so the label is updated through
                    // runOnUiThread. Only hours and minutes are shown; seconds are dropped.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            orderDetailsTypePaymentTimeShow.setText("剩余 :" + split[0] + " 小时" + split[1] + " 分");
                        }
                    });
                }
            };
            new Thread(oneSecondThread).start();
        }
    }

    /**
     * Single handler for every clickable view; the binder attaches a debouncing listener to each
     * of these ids.
     */
    @OnClick({R.id.tv_titlebar_back_icon, R.id.order_details_buyagain, R.id.order_details_delete, R.id.order_details_logistics, R.id.order_details_goodsreceipt, R.id.order_details_pay, R.id.order_details_clear, R.id.order_details_customerservice, R.id.order_details_more, R.id.order_details_more_ly, R.id.order_details_returngoods, R.id.order_details_extendcollection, R.id.order_details_more_returngoods, R.id.order_details_more_customerservice})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {     //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon://返回
                finish();
                break;
            case R.id.order_details_returngoods: //申请退货
                Intent selectGoodsList = new Intent(mContext, SelectGoodsListActivity.class);
                selectGoodsList.putExtra("orderId", oid);
                startActivity(selectGoodsList);
                break;
            case R.id.order_details_buyagain: //再次购买
                // Builds matching comma lists of ids and quantities in product order. For example,
                // product A × 2 and product B × 1 give productId "A,B" and buyNum "2,1".
                String goodsIdReBuy = "";
                String numReBuy = "";
                for (int i = 0; i < bean.getOrderInfo().getProductInfolist().size(); i++) {
                    if (i == 0) {
                        goodsIdReBuy = bean.getOrderInfo().getProductInfolist().get(i).getProductId();
                        numReBuy = bean.getOrderInfo().getProductInfolist().get(i).getBuyNum();
                    } else {
                        goodsIdReBuy += "," + bean.getOrderInfo().getProductInfolist().get(i).getProductId();
                        numReBuy += "," + bean.getOrderInfo().getProductInfolist().get(i).getBuyNum();
                    }
                }
                buyid = goodsIdReBuy;
                HashMap<String, Object> info = new HashMap<String, Object>();
                info.put("productId", goodsIdReBuy);
                info.put("buyNum", numReBuy);
                HttpRequest.requestHttpFailed("URL_ADDPRODUCTTOSHOPINGCARREBUY", mContext, this, "https://m.shop.example/addProductToShoppingCarReBuy?", info);
                break;
            case R.id.order_details_delete: //删除订单
                // Inside the dialog's anonymous subclass, this refers to the dialog, so the
                // request uses OrderDetailsActivity.this for both the context and the callback.
                new CurrencyStyleDialog(mContext, "是否删除订单?", "确认", "取消") {
                    @Override
                    protected void btnOnclick() {//确认
                        HashMap<String, Object> info = new HashMap<String, Object>();
                        info.put("orderId", oid);
                        HttpRequest.requestHttpFailed("URL_DELETEPRODUCTORDER", OrderDetailsActivity.this.mContext, OrderDetailsActivity.this, "https://m.shop.example/order/deleteProductOrder?", info);
                    }

                    @Override
                    protected void btn2Onclick() {//取消

                    }
                }.show();
                break;
            case R.id.order_details_logistics: //物流
                Intent myLogistics = new Intent(mContext, MyLogisticsActivity.class);
                myLogistics.putExtra("orderId", oid);
                startActivity(myLogistics);
                break;
            case R.id.order_details_extendcollection: //延长收货
                if (bean.getActomaticOrder() != null) {
                    // The dialog text is built from the server's numbers: the maximum number of
                    // extensions, which extension this is, and how many days it adds.
                    new CurrencyStyleDialog(mContext, "每笔订单最多延迟收货" + bean.getActomaticOrder().getTotalNum() + "次，这是你第" + bean.getActomaticOrder().getFrequency() + "次延长收货时间，延迟收货" + bean.getActomaticOrder().getNumber() + "天，是否延迟收货?", "确认", "取消") {
                        @Override
                        protected void btnOnclick() {//确认
                            HashMap<String, Object> info = new HashMap<String, Object>();
                            info.put("orderId", oid);
                            HttpRequest.requestHttpFailed("URL_CONFIRMATIONRECEIPT", OrderDetailsActivity.this.mContext, OrderDetailsActivity.this, "https://m.shop.example/order/confirmationReceipt?", info);
                        }

                        @Override
                        protected void btn2Onclick() {//取消

                        }
                    }.show();
                } else {
                    ToastUtils.show(mContext, "延长收货信息错误！");
                }
                break;
            case R.id.order_details_goodsreceipt: //确认收货
                CurrencyStyleDialog currencyStyleDialog = new CurrencyStyleDialog(mContext, "是否确认收货?", "确认", "取消") {
                    @Override
                    protected void btnOnclick() {//确认
                        HashMap<String, Object> info = new HashMap<String, Object>();
                        info.put("orderId", oid);
                        HttpRequest.requestHttpFailed("URL_UPDATEORDERINFO", OrderDetailsActivity.this.mContext, OrderDetailsActivity.this, "https://m.shop.example/updeteOrderInfo?", info);
                    }

                    @Override
                    protected void btn2Onclick() {//取消

                    }
                };

                currencyStyleDialog.show();

                break;
            case R.id.order_details_pay: //付款
                Intent payWay = new Intent(mContext, PayWayActivity.class);
                // The "orderListPay" extra tells PayWayActivity the payment starts from an
                // existing order, whose id comes with it.
                payWay.putExtra("orderListPay","orderListPay");
                payWay.putExtra("orderId", oid);
                startActivity(payWay);
                break;
            case R.id.order_details_clear: //取消订单
                CurrencyStyleDialog currencyStyleDialogCancel = new CurrencyStyleDialog(mContext, "是否取消订单?", "确认", "取消") {
                    @Override
                    protected void btnOnclick() {//确认
                        HashMap<String, Object> info = new HashMap<String, Object>();
                        info.put("orderId", oid);
                        HttpRequest.requestHttpFailed("URL_CANCLEPRODUCTORDER", OrderDetailsActivity.this.mContext, OrderDetailsActivity.this, "https://m.shop.example/order/cancelProductOrder?", info);
                    }

                    @Override
                    protected void btn2Onclick() {//取消

                    }
                };
                currencyStyleDialogCancel.show();
                break;
            case R.id.order_details_customerservice: //客服电话
                // Goes through the permission dispatcher instead of calling callPhone directly, so
                // the CALL_PHONE check and its callbacks run first.
                OrderDetailsActivityPermissionsDispatcher.callPhoneWithCheck(OrderDetailsActivity.this);

                break;
            case R.id.order_details_more:
                // The "more" button toggles the menu layout; tapping the menu's own background
                // (the next case) only closes it.
                if (orderDetailsMoreLy.getVisibility() != View.VISIBLE) {
                    orderDetailsMoreLy.setVisibility(View.VISIBLE);
                } else {
                    orderDetailsMoreLy.setVisibility(View.GONE);
                }
                break;
            case R.id.order_details_more_ly:
                orderDetailsMoreLy.setVisibility(View.GONE);
                break;
            case R.id.order_details_more_customerservice: //客服电话
                OrderDetailsActivityPermissionsDispatcher.callPhoneWithCheck(OrderDetailsActivity.this);
                break;
            case R.id.order_details_more_returngoods: //申请退货
                Intent selectGoodsList2 = new Intent(mContext, SelectGoodsListActivity.class);
                selectGoodsList2.putExtra("orderId", oid);
                startActivity(selectGoodsList2);
                break;
        }
    }


    /**
     * Splits a second count into hours, minutes and seconds joined by full-width colons. For
     * example, 5405 gives 90 minutes and 5 seconds, then 1 hour and 30 minutes, so the result is
     * "1：30：5". Values are not zero-padded.
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();

        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strtime = hour + "：" + minute + "："
                + second;
        return strtime;
    }

    /**
     * Stops the countdown so that, once the screen is gone, its callbacks no longer update the
     * label or call finish.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (oneSecondThread != null) {
            oneSecondThread.stopThread();
        }
    }

    /**
     * Runs only after CALL_PHONE is granted. It shows the service number in a dialog; dialling
     * happens only when the user presses the dial button.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        CurrencyStyleDialog customerservice = new CurrencyStyleDialog(mContext, "400-0000-000", "拨号", "取消") {
            @Override
            protected void btnOnclick() {//拨号
                OtherUtils.call(OrderDetailsActivity.this);

            }

            @Override
            protected void btn2Onclick() {//取消
                this.dismiss();
            }
        };
        customerservice.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        OrderDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * No rationale is shown; proceed asks the system for the permission again straight away.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showCallForRecord(final PermissionRequest request) {
        request.proceed();
    }

    /**
     * Both buttons only close the dialog. Because it is not cancelable, it cannot be dismissed by
     * tapping outside it; the user has to press one of the buttons.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallAskAgain() {
        new AlertDialog.Builder(mContext)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("您已经禁止了电话权限,是否现在去开启").show();
    }

    /**
     * Called when the user refuses CALL_PHONE this time; no call dialog appears.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showCallDenied() {
        ToastUtils.show(mContext, "拒绝电话权限将无法进行拨打客服");
    }

}
