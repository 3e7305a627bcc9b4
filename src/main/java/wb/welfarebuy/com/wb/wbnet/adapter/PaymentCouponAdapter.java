/*
 * Fills a coupon list row in one of three modes, chosen by the flag given to the constructor, and
 * looks up views by id in the row's convert view. Mode 0 reads PaymentCoupon items and shows
 * amount, name and validity period. Mode 1 reads SendCoupon items and mode 2 reads PaymentCoupon
 * items; both switch between an amount display and a discount display by behavior type. Each
 * branch casts the item directly, so the list must hold the class that its mode expects.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.entity.PaymentCoupon;
import wb.welfarebuy.com.wb.wbnet.entity.SendCoupon;

public class PaymentCouponAdapter extends GroupBaseAdapter {

    /**
     * Display mode. It stays 0 unless the four-argument constructor sets it. Any value other than
     * 0, 1 or 2 makes initialize bind nothing.
     */
    int Flag = 0;

    /**
     * This form keeps Flag at 0, so its data list must contain PaymentCoupon items.
     */
    public PaymentCouponAdapter(Context context, int resource, List datas) {
        super(context, resource, datas);
    }

    public PaymentCouponAdapter(Context context, int resource, List datas, int flag) {
        super(context, resource, datas);
        this.Flag = flag;
    }

    @Override
    public void initialize(GroupBaseViewHolder holder, Object item, int position) {

        if (Flag == 0) {
            PaymentCoupon bean = (PaymentCoupon) item;
            TextView item_payment_coupon_price = (TextView) holder.getConvertView().findViewById(R.id.item_payment_coupon_price);
            TextView item_payment_coupon_type = (TextView) holder.getConvertView().findViewById(R.id.item_payment_coupon_type);
            TextView item_payment_coupon_time = (TextView) holder.getConvertView().findViewById(R.id.item_payment_coupon_time);

            item_payment_coupon_price.setText("" + bean.getCP_DENOMINATION_AMOUNT());
            item_payment_coupon_type.setText("" + bean.getCP_NAME());
            // The period "start至end" appears only when the start time is non-empty; otherwise the
            // text is cleared so a reused row shows no stale period. The end time is not checked.
            if (!StringUtils.isEmpty(bean.getCP_STARTTIME())) {
                item_payment_coupon_time.setText(bean.getCP_STARTTIME() + "至" + bean.getCP_ENDTIME());
            } else {
                item_payment_coupon_time.setText("");
            }
        } else if (Flag == 1) {
            SendCoupon bean = (SendCoupon) item;
            TextView item_payment_coupon_price = (TextView) holder.getConvertView().findViewById(R.id.item_payment_coupon_price);
            TextView item_payment_coupon_price2 = (TextView) holder.getConvertView().findViewById(R.id.item_payment_coupon_price2);
            TextView item_payment_coupon_flag = (TextView) holder.getConvertView().findViewById(R.id.item_payment_coupon_flag);
            TextView item_payment_coupon_type = (TextView) holder.getConvertView().findViewById(R.id.item_payment_coupon_type);
            TextView item_payment_coupon_time = (TextView) holder.getConvertView().findViewById(R.id.item_payment_coupon_time);
            // Type 1000 puts the amount in price, shows flag and empties price2. Type 1001 empties
            // price, writes the OtherUtils.setDiscount result plus 折 into price2 and hides flag.
            // Each branch writes both price fields, so a reused row never shows both.
            if ("1000".equals(bean.getCP_BEHAVIOR_TYPE())) {
                item_payment_coupon_price2.setText("");
                item_payment_coupon_flag.setVisibility(View.VISIBLE);
                item_payment_coupon_price.setText(bean.getCP_DENOMINATION_AMOUNT());
                item_payment_coupon_type.setText("" + bean.getCP_NAME());
                // Mode 1 builds the period from CU_CREATE_TIME and CU_EXPIRY_DATE, while modes 0
                // and 2 use CP_STARTTIME and CP_ENDTIME.
                item_payment_coupon_time.setText(bean.getCU_CREATE_TIME() + "至" + bean.getCU_EXPIRY_DATE());

            } else if ("1001".equals(bean.getCP_BEHAVIOR_TYPE())) {
                item_payment_coupon_price.setText("");
                item_payment_coupon_price2.setText(OtherUtils.setDiscount(bean.getDISCOUNT()) + "折");
                item_payment_coupon_flag.setVisibility(View.GONE);
                item_payment_coupon_type.setText("" + bean.getCP_NAME());
                item_payment_coupon_time.setText(bean.getCU_CREATE_TIME() + "至" + bean.getCU_EXPIRY_DATE());
            }
        } else if (Flag == 2) {
            // Mode 2 repeats mode 1's display logic on PaymentCoupon items and differs only in the
            // period fields, so keep the two branches in step when changing either.
            PaymentCoupon bean = (PaymentCoupon) item;
            TextView item_payment_coupon_price = (TextView) holder.getConvertView().findViewById(R.id.item_payment_coupon_price);
            TextView item_payment_coupon_price2 = (TextView) holder.getConvertView().findViewById(R.id.item_payment_coupon_price2);
            TextView item_payment_coupon_flag = (TextView) holder.getConvertView().findViewById(R.id.item_payment_coupon_flag);
            TextView item_payment_coupon_type = (TextView) holder.getConvertView().findViewById(R.id.item_payment_coupon_type);
            TextView item_payment_coupon_time = (TextView) holder.getConvertView().findViewById(R.id.item_payment_coupon_time);
            if ("1000".equals(bean.getCP_BEHAVIOR_TYPE())) {
                item_payment_coupon_price2.setText("");
                item_payment_coupon_flag.setVisibility(View.VISIBLE);
                item_payment_coupon_price.setText(bean.getCP_DENOMINATION_AMOUNT());
                item_payment_coupon_type.setText("" + bean.getCP_NAME());
                item_payment_coupon_time.setText(bean.getCP_STARTTIME() + "至" + bean.getCP_ENDTIME());
            } else if ("1001".equals(bean.getCP_BEHAVIOR_TYPE())) {
                item_payment_coupon_price.setText("");
                item_payment_coupon_price2.setText(OtherUtils.setDiscount(bean.getDISCOUNT()) + "折");
                item_payment_coupon_flag.setVisibility(View.GONE);
                item_payment_coupon_type.setText("" + bean.getCP_NAME());
                item_payment_coupon_time.setText(bean.getCP_STARTTIME() + "至" + bean.getCP_ENDTIME());
            }
        }
    }

}
