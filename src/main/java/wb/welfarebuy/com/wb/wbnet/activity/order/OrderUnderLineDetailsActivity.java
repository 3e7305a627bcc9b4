/*
 * Shows the details of one order and lets the user phone customer service. onCreate sets up the
 * layout and title bar and binds the views, then requests the order whose id came in the launching
 * intent. The reply arrives in Success, which fills the header, the amounts and the goods list,
 * and hides each reduction row that does not apply. A tap on customer service goes through the
 * generated permissions dispatcher, which calls callPhone only once the call permission is held
 * and otherwise routes to the rationale, denial or never-ask-again handlers.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CurrencyStyleDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;
import wb.welfarebuy.com.wb.wbnet.adapter.OrderDetailsGoodsAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetails;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

@RuntimePermissions
public class OrderUnderLineDetailsActivity extends WBBaseActivity implements SuccessAndFailed {
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.order_underline_details_ordercode)
    TextView orderUnderlineDetailsOrdercode;
    @Bind(R.id.order_underline_details_store)
    TextView orderUnderlineDetailsStore;
    @Bind(R.id.order_underline_details_time)
    TextView orderUnderlineDetailsTime;
    @Bind(R.id.order_underline_details_customerservice)
    TextView orderUnderlineDetailsCustomerservice;
    @Bind(R.id.order_underline_details_goods_list)
    NoScrollListview orderUnderlineDetailsGoodsList;
    @Bind(R.id.order_underline_details_allprice)
    TextView orderUnderlineDetailsAllprice;
    @Bind(R.id.order_underline_details_full_discount)
    TextView orderUnderlineDetailsFullDiscount;
    @Bind(R.id.order_underline_details_full_discount_rl)
    RelativeLayout orderUnderlineDetailsFullDiscountRl;
    @Bind(R.id.order_underline_details_full_cut_tip)
    TextView orderUnderlineDetailsFullCutTip;
    @Bind(R.id.order_underline_details_full_cut)
    TextView orderUnderlineDetailsFullCut;
    @Bind(R.id.order_underline_details_full_cut_rl)
    RelativeLayout orderUnderlineDetailsFullCutRl;
    @Bind(R.id.order_underline_details_integral)
    TextView orderUnderlineDetailsIntegral;
    @Bind(R.id.order_underline_details_integral_rl)
    RelativeLayout orderUnderlineDetailsIntegralRl;
    @Bind(R.id.order_details_pay_price)
    TextView orderDetailsPayPrice;
    /**
     * Order id read from the "orderId" intent extra; it is null if the extra is absent, and it is
     * sent as is in the request map.
     */
    String oid;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_order_underline_details, null);
        setContentView(inflate);
        setTitle.updateTitlebar(this, inflate, true, "订单详情", "", false, 0,null);
        oid = getIntent().getStringExtra("orderId");
        // Binding must follow setContentView, because ButterKnife finds the views in the content
        // already set. It also comes before the request, so the fields are assigned before any
        // Success callback touches them.
        ButterKnife.bind(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", oid);
        // Success receives this tag back as flag and matches on it, so the two strings must
        // change together.
        HttpRequest.requestHttpFailed("URL_APPQUERYORDERDETAIL", mContext, this, "http://m.store.example/order/queryOrderDetail?", map);
        orderUnderlineDetailsGoodsList.setFocusable(false);
        orderUnderlineDetailsGoodsList.setFocusableInTouchMode(false);
    }

    /**
     * Only the reply tagged with the detail request's flag is handled; any other flag is ignored.
     * The data is cast to OrderDetails, so the request layer must deliver that type for this tag.
     */
    @Override
    public void Success(Object dataBase, String flag) {
        if ("URL_APPQUERYORDERDETAIL".equals(flag)) {
            final OrderDetails orderDetails = (OrderDetails) dataBase;
            // A reply without order info leaves every view at its layout default and only shows an
            // error toast.
            if (orderDetails.getOrderInfo() != null) {
                // Concatenating with an empty string turns whatever type the order code has into
                // text.
                orderUnderlineDetailsOrdercode.setText(""+orderDetails.getOrderInfo().getOrderCode());
                orderUnderlineDetailsStore.setText(orderDetails.getOrderInfo().getShopName());
                orderUnderlineDetailsTime.setText(orderDetails.getOrderInfo().getCreateTime());
                // Pay and total prices go through addDecimalPoint, while the coupon, points and
                // discount amounts below are shown as the server returned them.
                orderDetailsPayPrice.setText("实付款: ￥ " + OtherUtils.addDecimalPoint(orderDetails.getOrderInfo().getPayPrice()));
                orderUnderlineDetailsAllprice.setText("￥ " + OtherUtils.addDecimalPoint(orderDetails.getOrderInfo().getTotalPrice()));
                orderUnderlineDetailsGoodsList.setAdapter(new OrderDetailsGoodsAdapter(mContext, R.layout.order_details_goods_item, orderDetails.getOrderInfo().getProductInfolist()));
                orderUnderlineDetailsGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                });
                // The full-cut row is hidden when couponPrice is null or the string "0". Otherwise
                // a null couponId labels the row with actTitle, and a non-null one labels it with
                // the fixed coupon text. For example, couponPrice "5" with couponId null shows
                // actTitle beside "- ￥ 5".
                if (orderDetails.getOrderInfo().getCouponPrice() != null) {
                    if (!"0".equals(orderDetails.getOrderInfo().getCouponPrice())) {
                        if (orderDetails.getOrderInfo().getCouponId() == null) {
                            orderUnderlineDetailsFullCutTip.setText(StringUtils.isBackString(orderDetails.getOrderInfo().getActTitle()));
                            orderUnderlineDetailsFullCut.setText("- ￥ " + orderDetails.getOrderInfo().getCouponPrice());
                        } else {
                            orderUnderlineDetailsFullCutTip.setText("优惠券");
                            orderUnderlineDetailsFullCut.setText("- ￥ " + orderDetails.getOrderInfo().getCouponPrice());
                        }
                    } else {
                        // Nothing in this class makes a hidden row visible again.
                        orderUnderlineDetailsFullCutRl.setVisibility(View.GONE);
                    }
                } else {
                    orderUnderlineDetailsFullCutRl.setVisibility(View.GONE);
                }
                // The points row is hidden when integralType is empty, or when it is "0" and
                // deductibleAmount is empty; any other case shows the deducted amount. For
                // example, type "0" with amount "" hides it, and type "1" with amount "3" shows "-
                // ￥ 3".
                if (!StringUtils.isEmpty(orderDetails.getOrderInfo().getIntegralType())) {
                    if (StringUtils.isEmpty(orderDetails.getOrderInfo().getDeductibleAmount())&&"0".equals(orderDetails.getOrderInfo().getIntegralType())) {
                        orderUnderlineDetailsIntegralRl.setVisibility(View.GONE);
                    } else {
                        orderUnderlineDetailsIntegral.setText("- ￥ " + orderDetails.getOrderInfo().getDeductibleAmount());
                    }
                } else {
                    orderUnderlineDetailsIntegralRl.setVisibility(View.GONE);
                }
                if (StringUtils.isEmpty(orderDetails.getOrderInfo().getDiscountPrice())) {
                    orderUnderlineDetailsFullDiscountRl.setVisibility(View.GONE);
                } else {
                    orderUnderlineDetailsFullDiscount.setText("- ￥ " + orderDetails.getOrderInfo().getDiscountPrice());
                }
            } else {
                ToastUtils.show(mContext,"订单信息错误！");
            }
        }
    }

    @Override
    public void Failed(String errorMessage) {

    }
    /**
     * Both bound clicks arrive here and are told apart by view id. The customer-service tap goes
     * through the dispatcher rather than calling callPhone directly, so the permission is checked
     * first.
     */
    @OnClick({R.id.tv_titlebar_back_icon, R.id.order_underline_details_customerservice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.order_underline_details_customerservice:
                OrderUnderLineDetailsActivityPermissionsDispatcher.callPhoneWithCheck(this);
                break;
        }
    }
    /**
     * Reached from the dispatcher once CALL_PHONE is granted. It opens a confirmation dialog whose
     * dial button hands this activity to OtherUtils.call and whose other button only closes it.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        CurrencyStyleDialog customerservice= new CurrencyStyleDialog(mContext,"400-0000-000","拨号","取消") {
            @Override
            protected void btn2Onclick() {
                dismiss();
            }

            @Override
            protected void btnOnclick() {
                OtherUtils.call(OrderUnderLineDetailsActivity.this);
            }
        };
        customerservice.show();
    }

    /**
     * Proceeds straight to the system request without explaining anything first, so a user who
     * denied once is asked again on the next tap.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showCallForRecord(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Reached after the user has denied the permission and chosen not to be asked again. The
     * dialog cannot be cancelled by tapping outside, and both of its buttons only close it.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallAskAgain() {
        new AlertDialog.Builder(mContext)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        }).setCancelable(false).setMessage("您已经禁止了电话权限,是否现在去开启").show();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showCallDenied() {
        ToastUtils.show(mContext,"拒绝电话权限将无法进行拨打客服");
    }

    /**
     * Requests started by the dispatcher come back here. Without this forward, neither callPhone
     * nor the denial handlers would run after the system prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        OrderUnderLineDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


}
