/*
 * Shows the goods, address, freight, coupon and points figures of an order before it is placed,
 * and submits it. onStart loads the cart and onResume loads the address list. Every reply comes
 * back through Success, which tells requests apart by their flag string and may start the next
 * one: an address reply schedules the freight request, and a freight reply with no coupon chosen
 * asks for coupons. The payable amount lives in the orderConfirmorderPrice label itself, and its
 * text is parsed back after the two-character "￥ " prefix. The picker screens return through
 * onActivityResult with request code 1 for the address and 2 for the coupon.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.loadmore.RecyclerViewWithFooter;

import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.method.click.NoDoubleClick;
import wb.welfarebuy.com.wb.wbmethods.utils.DecimalUtil;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbnet.activity.address.AddAddressActivity;
import wb.welfarebuy.com.wb.wbnet.activity.address.MyAddressActivity;
import wb.welfarebuy.com.wb.wbnet.activity.coupon.ChooseCouponActivity;
import wb.welfarebuy.com.wb.wbnet.activity.pay.PayWayActivity;
import wb.welfarebuy.com.wb.wbnet.adapter.ConfirmOrderAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.Address;
import wb.welfarebuy.com.wb.wbnet.entity.Order;
import wb.welfarebuy.com.wb.wbnet.entity.ShoppingCart;
import wb.welfarebuy.com.wb.wbnet.entity.TransportPrice;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.CouponInfoList;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class ConfirmOrderActivity extends WBBaseActivity implements SuccessAndFailed {
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.order_confirmorder_addaddress)
    TextView orderConfirmorderAddaddress;
    @Bind(R.id.order_confirmorder_chageaddress)
    RelativeLayout orderConfirmorderChageaddress;
    @Bind(R.id.order_confirmorder_recycler)
    RecyclerViewWithFooter orderConfirmorderRecycler;
    @Bind(R.id.order_confirmorder_settlement)
    TextView orderConfirmorderSettlement;
    @Bind(R.id.order_confirmorder_address_name)
    TextView orderConfirmorderAddressName;
    @Bind(R.id.order_confirmorder_address_phone)
    TextView orderConfirmorderAddressPhone;
    @Bind(R.id.order_confirmorder_address_label)
    TextView orderConfirmorderAddressLabel;
    @Bind(R.id.order_confirmorder_address_address)
    TextView orderConfirmorderAddressAddress;
    @Bind(R.id.order_confirmorder_distribution)
    TextView orderConfirmorderDistribution;
    @Bind(R.id.order_confirmorder_price)
    TextView orderConfirmorderPrice;
    @Bind(R.id.order_confirmorder_time)
    TextView orderConfirmorderTime;
    @Bind(R.id.order_confirmorder_coupon)
    TextView orderConfirmorderCoupon;
    @Bind(R.id.order_confirmorder_coupon_layout)
    RelativeLayout orderConfirmorderCouponLayout;
    @Bind(R.id.order_confirmorder_integral_tx)
    TextView orderConfirmorderIntegralTx;
    @Bind(R.id.order_confirmorder_integral_switch)
    Switch orderConfirmorderIntegralSwitch;
    @Bind(R.id.order_confirmorder_integral)
    RelativeLayout orderConfirmorderIntegral;
    @Bind(R.id.order_confirmorder_discount)
    TextView orderConfirmorderDiscount;
    @Bind(R.id.order_confirmorder_discount_layout)
    RelativeLayout orderConfirmorderDiscountLayout;
    @Bind(R.id.order_confirmorder_address_flag)
    TextView orderConfirmorderAddressFlag;
    @Bind(R.id.order_confirmorder_allprice)
    TextView orderConfirmorderAllprice;


    /**
     * Delivery address id sent with the freight and order requests. Null means there is no usable
     * address, and then the freight request is not sent.
     */
    String addressId = null;
    /**
     * Goods total without freight: the cart total less its discount, or the coupon's money value
     * once a coupon is picked. Freight is added to this value, not to the label.
     */
    String orderAllPrice = "";
    /**
     * True until an address is picked in the address screen. While true, each address list reply
     * replaces addressId with the main address; once false, a picked address survives later
     * reloads from onResume.
     */
    Boolean inFlag = true;
    User mUser = null;
    /**
     * "-1" means no coupon is in effect. Otherwise it holds the money extra returned by the coupon
     * screen, which also becomes orderAllPrice.
     */
    String couponDiscount = "-1";
    /**
     * Coupon type from the coupon screen. Per the comments below, "1000" is a price-deduction
     * coupon and "1001" a discount coupon.
     */
    String couponCpBehaviorType = "";
    String couponCpDiscount = "";
    /**
     * Comma-joined cart row ids: rows a, b and c give "a,b,c". It is sent as carIds, and to the
     * coupon screen under the name orderId.
     */
    private String cartId = "";
    private String couponId = "";
    /**
     * Freight from the last freight reply. It stays an empty string until a reply arrives.
     */
    private String transportPrice = "";
    /**
     * Sent as identification with the order: "1001" while the points switch is on, "1002" while it
     * is off.
     */
    private String isIntegral = "1002";

    /**
     * The layout is set before ButterKnife.bind because binding looks the views up in the content
     * view. Without a logged-in user only a toast is shown and inView is skipped, so the submit
     * button gets no listener, while onStart and onResume still send their requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(this).inflate(R.layout.activity_confirmorder, null);
        setContentView(v);
        setTitle.updateTitlebar(this, v, true, "确认订单", "", false, 0, null);
        ButterKnife.bind(this);
        mUser = WBApplication.getInstance().getLoginUser(mContext, null);
        if (mUser == null) {
            ToastUtils.show(mContext, "请登录");
        } else {
            inView();
        }

    }

    /**
     * A visible add-address prompt stands for having no usable address, so submitting is refused
     * in that state. Otherwise the order request is sent, and its reply reaches Success under
     * "URL_APPADDORDERINFO".
     */
    private void inView() {
        orderConfirmorderSettlement.setOnClickListener(new NoDoubleClick.noDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (orderConfirmorderAddaddress.getVisibility() == View.VISIBLE) {
                    ToastUtils.show(mContext, "请设置默认地址");
                } else {
                    // These values are read at click time, so they reflect the last cart reply,
                    // the last coupon pick and the current switch state. couponId is an empty
                    // string when no coupon was picked.
                    HashMap<String, Object> data = new HashMap<String, Object>();
                    data.put("deliveryAddressId", addressId);
                    data.put("carIds", cartId);
                    data.put("userCouponId", couponId);
                    data.put("identification", isIntegral);
                    HttpRequest.requestHttpFailed("URL_APPADDORDERINFO", mContext, ConfirmOrderActivity.this, "https://m.shop.example/orders/createOrderInfo?", data);
                }

            }
        });
    }

    /**
     * Dispatches on the flag passed to requestHttpFailed and casts dataBase to the type that
     * request returns. All branches run inside one try, so a wrong cast, a null field or an
     * unparsable number ends in the error toast instead of a crash.
     */
    @Override
    public void Success(Object dataBase, String flag) {
        try {
            if ("URL_APPQUERYDELIVERYADDRESSLIST".equals(flag)) {
                // A non-empty list hides the add prompt and shows the address block, then looks
                // for the main address unless one was already picked.
                List<Address> bean = (List<Address>) dataBase;
                if (bean.size() > 0) {
                    orderConfirmorderAddaddress.setVisibility(View.GONE);
                    orderConfirmorderChageaddress.setVisibility(View.VISIBLE);
                    if (inFlag) {
                        // addressId is left null unless some entry has main "1". Each non-main
                        // entry resets it, and the first main entry fills the block and breaks the
                        // loop. With entries [main "0", main "1"], addressId ends as the second
                        // entry's id.
                        for (int i = 0; i < bean.size(); i++) {
                            if ("1".equals(bean.get(i).getMain())) {
                                orderConfirmorderAddressFlag.setVisibility(View.VISIBLE);
                                addressId = bean.get(i).getId();
                                orderConfirmorderSettlement.setText("提交订单");
                                orderConfirmorderSettlement.setBackgroundColor(getResources().getColor(R.color.titlebg));
                                orderConfirmorderAddressName.setText("" + bean.get(i).getLinkman());
                                orderConfirmorderAddressPhone.setText("" + bean.get(i).getPhone());
                                if (StringUtils.isEmpty(bean.get(i).getAddressTag())) {
                                    orderConfirmorderAddressLabel.setVisibility(View.GONE);
                                } else {
                                    orderConfirmorderAddressLabel.setVisibility(View.VISIBLE);
                                }
                                orderConfirmorderAddressLabel.setText("" + bean.get(i).getAddressTag());
                                orderConfirmorderAddressAddress.setText(bean.get(i).getAddress() + bean.get(i).getAddressDetails());
                                break;
                            } else {
                                addressId = null;
                            }
                        }
                    }
                    // If no main address was found, the add prompt comes back in place of the
                    // address block, and inView then refuses to submit.
                    if (null == addressId) {
                        orderConfirmorderAddaddress.setText("请设置默认地址");
                        orderConfirmorderAddaddress.setVisibility(View.VISIBLE);
                        orderConfirmorderChageaddress.setVisibility(View.GONE);
                    }
                } else {
                    // Setting a new listener on the prompt replaces the one bound by ButterKnife.
                    // From then on the prompt opens the add-address screen directly instead of
                    // going through onClick.
                    addressId = null;
                    orderConfirmorderDistribution.setText("");
                    orderConfirmorderSettlement.setText("请设置默认地址");
                    orderConfirmorderAddaddress.setVisibility(View.VISIBLE);
                    orderConfirmorderChageaddress.setVisibility(View.GONE);
                    orderConfirmorderAddaddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, AddAddressActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                // The freight request is posted 200 ms later. It reads addressId, cartId and
                // couponDiscount when it runs, not when it is posted, so a cart reply that arrives
                // within that window is included.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (addressId == null) {
                            // With no address, the submit button is greyed out and no freight is
                            // requested.
                            orderConfirmorderSettlement.setBackgroundColor(0xff4a4a4a);
                        }else {
                            HashMap<String, Object> data = new HashMap<String, Object>();
                            data.put("carIds",cartId);
                            data.put("deliveryAddressId", addressId);
                            // buySell is the goods amount: orderAllPrice when no coupon is in
                            // effect, otherwise the label amount minus freight. For example, label
                            // "￥ 98" with transportPrice 8 sends 90.
                            if ("-1".equals(couponDiscount)) {
                                data.put("buySell", orderAllPrice);
                            } else {
                                data.put("buySell", DecimalUtil.subtract(orderConfirmorderPrice.getText().toString().substring(2, orderConfirmorderPrice.getText().length()), transportPrice));
                            }
                            HttpRequest.requestHttpFailed("URL_UPGETTRANSPORTPRICE", mContext, ConfirmOrderActivity.this, "https://m.shop.example/order/getTransportPrice?", data);
                        }
                    }
                }, 200);
            } else if ("URL_APPDISTRIBUTIONINFO".equals(flag)) {
                // distribution info needs no handling here
            } else if ("URL_APPQUERYMYSHOPPINGCART".equals(flag)) {
                // The price fields are written only while couponDiscount is "-1", so the reload
                // from onStart does not overwrite a picked coupon's amount.
                ShoppingCart bean = (ShoppingCart) dataBase;
                if (!StringUtils.isEmpty(bean.getDiscount())) {
                    // A discount of zero or less hides the discount row. A non-numeric discount
                    // throws into the catch below.
                    if (Float.valueOf(bean.getDiscount()) <= 0) {
                        orderConfirmorderDiscountLayout.setVisibility(View.GONE);
                    } else {
                        if (StringUtils.isEmpty(couponCpBehaviorType)) {
                            if ("-1".equals(couponDiscount)) {
                                orderConfirmorderDiscount.setText("- ￥" + bean.getDiscount());
                                // For example, allPrice 100 and discount 10 give 90. That value
                                // becomes orderAllPrice and is shown in the label, formatted by
                                // OtherUtils.addDecimalPoint.
                                bean.setAllPrice(DecimalUtil.subtract(bean.getAllPrice(), bean.getDiscount()));
                                orderConfirmorderPrice.setText("￥ " + OtherUtils.addDecimalPoint(bean.getAllPrice()));
                                orderAllPrice = bean.getAllPrice();
                            }
                        } else {
                            //抵价优惠券
                            if ("1000".equals(couponCpBehaviorType)) {
                                if ("-1".equals(couponDiscount)) {
                                    orderConfirmorderDiscount.setText("- ￥" + bean.getDiscount());
                                    bean.setAllPrice(DecimalUtil.subtract(bean.getAllPrice(), bean.getDiscount()));
                                    orderConfirmorderPrice.setText("￥ " + OtherUtils.addDecimalPoint(bean.getAllPrice()));
                                    orderAllPrice = bean.getAllPrice();
                                }
                                //折扣优惠券
                            } else if ("1001".equals(couponCpBehaviorType)) {
                            }
                        }
                    }
                } else {
                    orderConfirmorderDiscountLayout.setVisibility(View.GONE);
                    if ("-1".equals(couponDiscount)) {
                        orderConfirmorderPrice.setText("￥ " + OtherUtils.addDecimalPoint(bean.getAllPrice()));
                        orderAllPrice = bean.getAllPrice();
                    }
                }
                Log.e("url", "购物车商品数据:" + orderConfirmorderPrice.getText().toString());
                orderConfirmorderRecycler.setAdapter(new ConfirmOrderAdapter(mContext, bean.getResult().getRows(), R.layout.confirmorder_item, null));
                // Sums the row totals before discount, coupon and freight, so rows of 30 and 70
                // show "￥ 100". The first row restarts cartId and each later row appends a comma
                // and its id. With no rows, cartId keeps its previous value and the total shows "￥
                // 0".
                String all = "0";
                for (int i = 0; i < bean.getResult().getRows().size(); i++) {
                    all = DecimalUtil.add(all, bean.getResult().getRows().get(i).getTotalPrice());
                    if (i == 0) {
                        cartId = bean.getResult().getRows().get(i).getCarId();
                    } else {
                        cartId += "," + bean.getResult().getRows().get(i).getCarId();
                    }
                }
                orderConfirmorderAllprice.setText("￥ " + all);
            } else if ("URL_APPADDORDERINFO".equals(flag)) {
                // The pay screen receives the order ids, the address texts, the label text
                // (freight and any points included) and orderAllPrice (without freight). Then this
                // screen finishes.
                Order bean = (Order) dataBase;
                Intent intent = new Intent(mContext, PayWayActivity.class);
                intent.putExtra("orderCode", bean.getOrderCode());
                intent.putExtra("orderId", bean.getOrderId());
                intent.putExtra("addressLinkman", orderConfirmorderAddressName.getText().toString());
                intent.putExtra("addressPhone", orderConfirmorderAddressPhone.getText().toString());
                intent.putExtra("address", orderConfirmorderAddressAddress.getText().toString());
                intent.putExtra("allprice", orderConfirmorderPrice.getText().toString());
                intent.putExtra("getallprice", orderAllPrice);
                intent.putExtra("isIntegral", isIntegral);
                startActivity(intent);
                finish();

            } else if ("URL_UPGETTRANSPORTPRICE".equals(flag)) {
                // Unchecking the switch first lets a listener from an earlier reply add its
                // deduction back and reset isIntegral to "1002". After that, the label is replaced
                // with orderAllPrice plus freight, for example 90 + 8 = 98.
                final TransportPrice bean = (TransportPrice) dataBase;
                if (!StringUtils.isEmpty(bean.getTransportPrice())) {
                    transportPrice = bean.getTransportPrice();
                    orderConfirmorderDistribution.setText("+￥ " + OtherUtils.addDecimalPoint(bean.getTransportPrice()));
                    orderConfirmorderIntegralSwitch.setChecked(false);
                    orderConfirmorderPrice.setText("￥ " + DecimalUtil.add(orderAllPrice, bean.getTransportPrice()));
                    Log.e("url", "getTransportPrice___couponCpBehaviorType:" + orderConfirmorderPrice.getText().toString());
                }
                // A null or zero deductible hides the switch. A non-numeric deductible throws into
                // the catch.
                if (bean.getDeductible() == null) {
                    orderConfirmorderIntegralTx.setText("暂无可用积分");
                    orderConfirmorderIntegralSwitch.setVisibility(View.GONE);
                } else if (Float.valueOf(bean.getDeductible()) == 0) {
                    orderConfirmorderIntegralTx.setText("暂无可用积分");
                    orderConfirmorderIntegralSwitch.setVisibility(View.GONE);
                } else {
                    orderConfirmorderIntegralSwitch.setVisibility(View.VISIBLE);
                    orderConfirmorderIntegralTx.setText("积分抵扣(可用" + bean.getIntegral() + "积分抵扣" + bean.getDeductible() + "元)");
                    // Each toggle edits the label text in place: turning it on subtracts the
                    // deductible and turning it off adds it back, so "￥ 98" with 5 deductible goes
                    // to 93 and back to 98. The listener holds this reply's bean until a later
                    // reply replaces the listener.
                    orderConfirmorderIntegralSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                isIntegral = "1001";
                                orderConfirmorderPrice.setText("￥ " + DecimalUtil.subtract(orderConfirmorderPrice.getText().toString().substring(2, orderConfirmorderPrice.getText().length()), bean.getDeductible()));

                            } else {
                                isIntegral = "1002";
                                orderConfirmorderPrice.setText("￥ " + DecimalUtil.add(orderConfirmorderPrice.getText().toString().substring(2, orderConfirmorderPrice.getText().length()), bean.getDeductible()));
                            }
                            Log.e("url", "getTransportPrice___onCheckedChanged:" + orderConfirmorderPrice.getText().toString());
                        }
                    });
                }

                // Coupons are requested only while none is picked. The request asks for status
                // 1001, page 1 and up to 300 rows.
                if ("-1".equals(couponDiscount)) {
                    HashMap<String, Object> data = new HashMap<String, Object>();
                    data.put("carIds", cartId);
                    data.put("status", "1001");
                    data.put("currentPage", "1");
                    data.put("pageSize", "300");
                    HttpRequest.requestHttpFailed("URL_QUERYCONFIRMORDERUSERCOUPONINFOLIST", mContext, this, "https://m.shop.example/queryConfirmOrderUserCouponInfoList?", data);
                }
            } else if ("URL_APPQUERYUSERCOUPONINFOLIST".equals(flag)) {
                // Counts the rows whose cuStatus is "1001". A null row list counts as zero, and a
                // row with a null cuStatus throws into the catch.
                CouponInfoList couponInfoList = (CouponInfoList) dataBase;
                int canUse = 0;
                if (couponInfoList.getRows() != null) for (CouponInfoList.RowsBean rowsBean : couponInfoList.getRows()) {
                    if (rowsBean.getCuStatus().equals("1001")) {
                        canUse += 1;
                    }
                }
                if (canUse == 0) {
                    orderConfirmorderCoupon.setText("无可用优惠券");
                } else {
                    orderConfirmorderCoupon.setText("有" + canUse + "张可用优惠券");
                }
            }
        } catch (Exception e) {
            ToastUtils.show(mContext, "请求数据错误！");
            e.printStackTrace();
        }
    }

    /**
     * Failed receives no flag, so any failed request greys the submit button and shows the error
     * both as its text and as a toast. The button keeps its listener, so inView's visibility check
     * still decides whether submitting is attempted.
     */
    @Override
    public void Failed(String errorMessage) {
        orderConfirmorderSettlement.setBackgroundColor(0xff4a4a4a);
        orderConfirmorderSettlement.setText("" + errorMessage);
        ToastUtils.show(mContext, errorMessage);
    }

    /**
     * Reloads the cart each time the screen starts, including on return from a picker. A missing
     * buyid extra is sent as an empty productId.
     */
    @Override
    protected void onStart() {
        super.onStart();
        String buyid = getIntent().getStringExtra("buyid");
        HashMap<String,Object> data=new HashMap<String, Object>();
        data.put("productId",buyid == null ? "" : buyid);
        HttpRequest.requestHttpFailed("URL_APPQUERYMYSHOPPINGCART", mContext, this, "https://m.shop.example/queryMyShoppingCar?", data);

    }

    /**
     * Reloads the address list on every resume. The reply decides whether freight is requested.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HttpRequest.requestHttpFailed("URL_APPQUERYDELIVERYADDRESSLIST", mContext, this, "https://m.shop.example/queryDeliveryAddressList?", null);
    }

    /**
     * The same four ids that the view binder wires to this method.
     */
    @OnClick({R.id.tv_titlebar_back_icon, R.id.order_confirmorder_addaddress, R.id.order_confirmorder_chageaddress, R.id.order_confirmorder_coupon_layout})
    public void onClick(View v) {
        // A true result from AntiShake.check makes the click be ignored.
        if(AntiShake.check(v.getId()))
        {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.order_confirmorder_addaddress:
                Intent intent = new Intent(mContext, MyAddressActivity.class);
                startActivity(intent);
                break;
            // Request code 1: the address screen is told it was opened from here, and its result
            // is read in onActivityResult.
            case R.id.order_confirmorder_chageaddress:
                Intent intent1 = new Intent(mContext, MyAddressActivity.class);
                intent1.putExtra("confirmOrder", "confirmOrder");
                startActivityForResult(intent1, 1);
                break;
            // Request code 2: cartId is sent under the name orderId.
            case R.id.order_confirmorder_coupon_layout:
                Intent intent2 = new Intent(mContext, ChooseCouponActivity.class);
                intent2.putExtra("from", "onLine");
                intent2.putExtra("orderId", cartId);
                startActivityForResult(intent2, 2);
                break;
        }
    }

    /**
     * Runs right before onResume on return from a picker, so the address reload in onResume sees
     * the values set here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A null Intent leaves the address and the switch unchanged.
                if (data != null) {
                    // Unchecking the switch adds any applied deduction back to the label and
                    // resets isIntegral before the address changes.
                    orderConfirmorderIntegralSwitch.setChecked(false);
                    String result = data.getExtras().getString("addressId");
                    String flag = data.getExtras().getString("addressflag");
                    if ("1".equals(flag)) {
                        orderConfirmorderAddressFlag.setVisibility(View.VISIBLE);
                    } else {
                        orderConfirmorderAddressFlag.setVisibility(View.GONE);
                    }
                    String addressName = data.getExtras().getString("addressName");
                    String addressPhone = data.getExtras().getString("addressPhone");
                    String addressAddress = data.getExtras().getString("addressAddress");
                    String addressAddressTag = data.getExtras().getString("addressAddressTag");
                    // Only a non-empty id takes effect. Setting inFlag to false then stops later
                    // address list replies from replacing this choice with the main address.
                    if (!StringUtils.isEmpty(result)) {
                        addressId = result;
                        orderConfirmorderAddressName.setText("" + addressName);
                        orderConfirmorderAddressPhone.setText("" + addressPhone);
                        orderConfirmorderAddressAddress.setText("" + addressAddress);
                        if (StringUtils.isEmpty(addressAddressTag)) {
                            orderConfirmorderAddressLabel.setVisibility(View.GONE);
                        } else {
                            orderConfirmorderAddressLabel.setText("" + addressAddressTag);
                            orderConfirmorderAddressLabel.setVisibility(View.VISIBLE);
                        }
                        inFlag = false;
                    }
                }
                break;
            case 2:
                try {
                    // A null data makes the getExtras call throw, which is caught below after the
                    // switch has already been reset.
                    orderConfirmorderIntegralSwitch.setChecked(false);
                    couponId = data.getExtras().getString("couponId");
                    couponDiscount = data.getExtras().getString("money");
                    couponCpBehaviorType = data.getExtras().getString("cpBehaviorType");
                    couponCpDiscount = data.getExtras().getString("discount");
                    String cpPrice = data.getExtras().getString("cpPrice");
                    Log.e("url", "couponDiscount:" + couponDiscount);
                    Log.e("url", "couponCpBehaviorType:" + couponCpBehaviorType);
                    Log.e("url", "couponCpDiscount:" + couponCpDiscount);

                    // "-1" means the coupon was cleared: the coupon text is emptied and the cart
                    // discount row is shown again, while orderAllPrice is left as it was.
                    if ("-1".equals(couponDiscount)) {
                        orderConfirmorderCoupon.setText("");
                        orderConfirmorderDiscountLayout.setVisibility(View.VISIBLE);
                    } else {
                        // The coupon's money value replaces the goods total. The discount row is
                        // hidden for both coupon types, and the coupon text shows the amount off
                        // or the discount rate instead.
                        orderAllPrice = couponDiscount;
                        //抵价优惠券
                        if ("1000".equals(couponCpBehaviorType)) {
                            orderConfirmorderCoupon.setText("- ￥" + cpPrice);
                            orderConfirmorderDiscountLayout.setVisibility(View.GONE);
                            //折扣优惠券
                        } else if ("1001".equals(couponCpBehaviorType)) {
                            orderConfirmorderCoupon.setText(OtherUtils.setDiscount(couponCpDiscount) + "折");
                            orderConfirmorderDiscountLayout.setVisibility(View.GONE);
                        }
                    }
                    // For example, money 80 with freight 8 shows "￥ 88"; with no freight yet, it
                    // shows 80 through addDecimalPoint.
                    try {
                        // Parsing only checks that a freight value has arrived. The initial empty
                        // string throws, and the fallback shows the total without freight.
                        Double.parseDouble(transportPrice);
                        String allP = DecimalUtil.add(orderAllPrice, transportPrice);
                        orderConfirmorderPrice.setText("￥ " + allP);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        String allP = DecimalUtil.add(orderAllPrice, "0");
                        orderConfirmorderPrice.setText("￥ " + OtherUtils.addDecimalPoint(allP));
                    }
                    Log.e("url", "orderConfirmorderPrice__onActivityResult:" + orderConfirmorderPrice.getText().toString());

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
