/*
 * Binds the user's coupon list for one tab, given by status. Each row fills a discount or cash
 * card from its CouponInfoList.RowsBean. The status then sets the watermark and amount background
 * the same way for all rows. Rows have no action button or listener and are display only.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.coupon;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.CouponInfoList;

/**
 * Description: 我的优惠券适配器
 */
public class MyCouponAdapter extends GroupBaseAdapter {
    /**
     * Tab state applied to every row: 1001 usable, 1002 used, 1003 expired. Any other value leaves
     * the watermark and background untouched.
     */
    private int status;

    public MyCouponAdapter(Context context, int layoutId, List list,int status) {
        super(context, layoutId, list);
        this.status = status;
    }

    @Override
    public void initialize(GroupBaseViewHolder viewHolder, Object item, int position) {
        CouponInfoList.RowsBean rowsBean = (CouponInfoList.RowsBean) item;
        TextView amount = (TextView)viewHolder.getConvertView().findViewById(R.id.coupon_amount_tv);
        TextView discount = (TextView)viewHolder.getConvertView().findViewById(R.id.integral_discount);
        TextView type = (TextView)viewHolder.getConvertView().findViewById(R.id.coupon_type);
        TextView name = (TextView)viewHolder.getConvertView().findViewById(R.id.coupon_name);
        TextView limit = (TextView)viewHolder.getConvertView().findViewById(R.id.coupon_limit);
        TextView time = (TextView)viewHolder.getConvertView().findViewById(R.id.coupon_time);
        ImageView watermark = (ImageView)viewHolder.getConvertView().findViewById(R.id.coupon_watermark);
        RelativeLayout rl = (RelativeLayout)viewHolder.getConvertView().findViewById(R.id.coupon_amount_rl);
        type.setText("代金券");
        // Behavior type "1001" shows a discount rate and hides the label, amount and minimum
        // spend. "1000", or an empty type, shows the cash amount, label and minimum spend. Any
        // other non-empty type sets none of these.
        if (!StringUtils.isEmpty(rowsBean.getCpBehaviorType())){
        if ("1001".equals(rowsBean.getCpBehaviorType())){
            type.setVisibility(View.GONE);
            discount.setText(OtherUtils.setDiscount(rowsBean.getDiscount()) + "折");
            amount.setText("");
            limit.setVisibility(View.INVISIBLE);
        }else if ("1000".equals(rowsBean.getCpBehaviorType())){
            type.setVisibility(View.VISIBLE);
            discount.setText("");
            amount.setText("¥" + rowsBean.getCpDenominationAmount());
            limit.setVisibility(View.VISIBLE);
        }
        }else {
            discount.setText("");
            amount.setText("¥" + rowsBean.getCpDenominationAmount());
            type.setVisibility(View.VISIBLE);
            limit.setVisibility(View.VISIBLE);
        }
        name.setText(rowsBean.getCpName());
        limit.setText("满" + rowsBean.getCpFullAmount() + "元可用");
        // The period is always written, with no check for a missing creation time.
        time.setText(rowsBean.getCuCreateTime() + "至" + rowsBean.getCuExpiryDate());

        switch (status){
            case 1001://可用
                // INVISIBLE rather than GONE keeps the watermark's space reserved in the layout.
                watermark.setVisibility(View.INVISIBLE);
                rl.setBackgroundResource(R.drawable.coupon_amount_bg);
                break;
            case 1002://已使用
                watermark.setVisibility(View.VISIBLE);
                // Status "1003" on the coupon itself gets the in-use watermark; any other status
                // shows the used mark.
                if (rowsBean.getCuStatus().equals("1003")) {//正在使用中
                    watermark.setBackgroundResource(R.drawable.coupon_using);
                }else {
                    watermark.setBackgroundResource(R.drawable.coupon_used_bg);
                }
                rl.setBackgroundResource(R.drawable.coupon_amount_uesed_bg);
                break;
            case 1003://已过期
                watermark.setVisibility(View.VISIBLE);
                watermark.setBackgroundResource(R.drawable.coupon_expired_bg);
                rl.setBackgroundResource(R.drawable.coupon_amount_uesed_bg);
                break;
        }


    }
}
