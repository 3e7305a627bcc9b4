/*
 * Binds the user's coupons in a list where one can be chosen. Each CouponInfoList.RowsBean fills a
 * discount or cash card, and the list-wide status decides whether the cards look selectable. A tap
 * on a card's use button is forwarded to the ButtonClick listener with the coupon id, row position
 * and face amount. The listener is set through onImageButtonClick and must be registered before
 * any button is tapped, because the click handler calls it directly.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.coupon;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Description: 可用券列表适配器
 */
public class CouponChooseAdapter extends GroupBaseAdapter {
    /**
     * List-wide state applied to every row: 1001 draws cards as usable, and 1002 as not choosable.
     * Other values leave the watermark, action block and background untouched.
     */
    private int status;
    private ButtonClick buttonClick;

    public CouponChooseAdapter(Context context, int layoutId, List list, int status) {
        super(context, layoutId, list);
        this.status = status;
    }

    @Override
    public void initialize(GroupBaseViewHolder viewHolder, Object item, final int position) {
        final CouponInfoList.RowsBean rowsBean = (CouponInfoList.RowsBean)item;
        TextView discount = (TextView)viewHolder.getConvertView().findViewById(R.id.integral_discount);
        TextView amount = (TextView)viewHolder.getConvertView().findViewById(R.id.integral_amount);
        TextView type = (TextView)viewHolder.getConvertView().findViewById(R.id.integral_type);
        TextView name = (TextView)viewHolder.getConvertView().findViewById(R.id.integral_name);
        TextView limit = (TextView)viewHolder.getConvertView().findViewById(R.id.integral_limit);
        TextView time = (TextView)viewHolder.getConvertView().findViewById(R.id.integral_time);
        TextView use = (TextView)viewHolder.getConvertView().findViewById(R.id.integral_use);
        ImageView watermark = (ImageView)viewHolder.getConvertView().findViewById(R.id.coupon_watermark);
        RelativeLayout rl = (RelativeLayout)viewHolder.getConvertView().findViewById(R.id.coupon_amount_rl);
        LinearLayout usell = (LinearLayout)viewHolder.getConvertView().findViewById(R.id.coupon_use_ll);
        // The label text is reset for every row. The discount branch then hides it, while the cash
        // branch shows it.
        type.setText("代金券");
        // Behavior type "1001" shows a discount rate and hides the amount, label and minimum-spend
        // line. "1000", or an empty type, shows the cash amount with its minimum spend. Any other
        // non-empty type sets none of these.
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
        // The validity period runs from creation time to expiry and is shown only when a creation
        // time exists. Otherwise the text is cleared so the row shows no period.
        if (!StringUtils.isEmpty(rowsBean.getCuCreateTime())){
            time.setText(rowsBean.getCuCreateTime() + "至" + rowsBean.getCuExpiryDate());
        }else {
            time.setText("");
        }
        switch (status){
            case 1001:
                watermark.setVisibility(View.GONE);
                usell.setVisibility(View.VISIBLE);
                rl.setBackgroundResource(R.drawable.coupon_amount_bg);
                break;
            case 1002:
                watermark.setVisibility(View.VISIBLE);
                usell.setVisibility(View.GONE);
                // Within the non-choosable state, coupon status "1003" gets the in-use watermark
                // and every other status gets the cannot-choose one.
                if (rowsBean.getCuStatus().equals("1003")) {//正在使用中
                    watermark.setBackgroundResource(R.drawable.coupon_using);
                }else {
                    watermark.setBackgroundResource(R.drawable.watermark_can_not_choose);
                }
                rl.setBackgroundResource(R.drawable.coupon_amount_uesed_bg);
                break;
            default:
                break;
        }

        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The face amount is reported even for discount coupons, whose card shows no
                // amount.
                buttonClick.onButtonClick(rowsBean.getId(),position,rowsBean.getCpDenominationAmount());
            }
        });

    }

    public void onImageButtonClick(ButtonClick buttonClick){
        this.buttonClick = buttonClick;
    }

    public interface ButtonClick{
        void onButtonClick(String couponId,int position,String amount);
    }


}
