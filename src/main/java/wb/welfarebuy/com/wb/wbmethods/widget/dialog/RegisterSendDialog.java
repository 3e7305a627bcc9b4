/*
 * Shows a frameless dialog that announces the coupons given out at registration. The constructor
 * stores the coupon list. onCreate then inflates the payment-coupon layout, writes an
 * HTML-formatted count message, hides the second info text and the empty-state image, and fills
 * the list view through PaymentCouponAdapter. The button in the layout closes it.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbnet.adapter.PaymentCouponAdapter;
import wb.welfarebuy.com.wb.wbnet.entity.SendCoupon;

/**
 * 注册赠送优惠券弹出框
 */
public class RegisterSendDialog extends Dialog {
    private Context mContext;
    /**
     * The empty ArrayList is replaced by the constructor argument, so this field refers to the
     * caller's own list object.
     */
    private List<SendCoupon> list = new ArrayList<SendCoupon>();

    public RegisterSendDialog(Context context, List<SendCoupon> sendCouponList) {
        super(context, R.style.allDialogNoFrame);
        mContext = context;
        // sendCouponList must not be null, because initView reads its size for the message and
        // hands it to the adapter.
        this.list = sendCouponList;
        // Touching outside does not close the dialog, so the user closes it with the button wired
        // in initView.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        this.setContentView(R.layout.dialog_payment_coupon);
        TextView payment_coupon_title = (TextView) findViewById(R.id.payment_coupon_title);
        TextView payment_coupon_info = (TextView) findViewById(R.id.payment_coupon_info);
        TextView payment_coupon_info2 = (TextView) findViewById(R.id.payment_coupon_info2);
        TextView payment_coupon_price = (TextView) findViewById(R.id.payment_coupon_price);
        TextView payment_coupon_type = (TextView) findViewById(R.id.payment_coupon_type);
        TextView payment_coupon_time = (TextView) findViewById(R.id.payment_coupon_time);
        TextView payment_coupon_price2 = (TextView) findViewById(R.id.payment_coupon_price2);
        TextView payment_coupon_type2 = (TextView) findViewById(R.id.payment_coupon_type2);
        TextView payment_coupon_time2 = (TextView) findViewById(R.id.payment_coupon_time2);
        ImageView payment_coupon_null = (ImageView) findViewById(R.id.payment_coupon_null);
        RelativeLayout payment_coupon_ly1 = (RelativeLayout) findViewById(R.id.payment_coupon_ly1);
        RelativeLayout payment_coupon_ly2 = (RelativeLayout) findViewById(R.id.payment_coupon_ly2);
        ListView payment_coupon_list = (ListView) findViewById(R.id.payment_coupon_list);
        TextView payment_coupon_btn = (TextView) findViewById(R.id.payment_coupon_btn);
        // The count is wrapped in red bold tags, and the hint goes on a second line after the
        // break; with three coupons, 3 is the part shown in red.
        String str = "获得<font color = #DA0B0B><b><tt>" + list.size() + "</tt></b></font>张优惠券!<br></br>可在 我的-优惠券中查看";
        // From API 24 the flag-taking fromHtml is used; older releases only have the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            payment_coupon_info.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
        } else {
            payment_coupon_info.setText(Html.fromHtml(str));
        }
        payment_coupon_title.setVisibility(View.VISIBLE);
        payment_coupon_info.setVisibility(View.VISIBLE);
        // The second info line and the empty-state image are hidden whatever the list size, so an
        // empty list shows a count of 0 above an empty list view.
        payment_coupon_info2.setVisibility(View.GONE);
        payment_coupon_null.setVisibility(View.GONE);
        payment_coupon_list.setVisibility(View.VISIBLE);
        // The list that produced the count also backs the list view, so the message and the rows
        // come from one source.
        payment_coupon_list.setAdapter(new PaymentCouponAdapter(mContext, R.layout.item_payment_coupon, list, 1));
        payment_coupon_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }

        });
    }
}
