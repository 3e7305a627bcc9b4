/*
 * Binds coupon cards for two screens chosen by fromWhich. Mode 1 lists free coupons to collect
 * (CouponCenter rows), and mode 2 lists coupons bought with points (IntegralExchangeCoupon rows).
 * Each branch casts the data to its own row type, picks a discount or cash layout from the
 * behavior type, and fills the name, condition and validity text. It then sets a listener on the
 * action button that reports to the base adapter's listItemClickHelp. Any other fromWhich value
 * only makes the divider visible and fills nothing.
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
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.entity.mycoupon.CouponCenter;
import wb.welfarebuy.com.wb.wbnet.entity.myintegral.IntegralExchangeCoupon;

public class CouponCenterAdapter extends BaseRecyclerViewAdapter {
    /**
     * Screen mode, fixed at construction. It also decides which row class every item must be, so a
     * list of the other type fails on the cast.
     */
    private int fromWhich;
    /**
     * Points cost of the last tapped exchange button. It is shared by all rows and rewritten on
     * each click just before it is reported.
     */
    private int needIntegral;
    public CouponCenterAdapter(Context context, List mDatas, int layoutID, ListItemClickHelp listItemClickhelp, int fromWhich) {
        super(context, mDatas, layoutID, listItemClickhelp);
        this.fromWhich =fromWhich;
    }
    @Override
    protected void bindData(BaseViewHolder holder, Object data, final int position) {
        final TextView amount = (TextView) holder.getView(R.id.integral_amount);
        final TextView discount = (TextView) holder.getView(R.id.integral_discount);
        final TextView type = (TextView) holder.getView(R.id.integral_type);
        final TextView name = (TextView) holder.getView(R.id.integral_name);
        final TextView need = (TextView) holder.getView(R.id.integral_limit);
        final TextView time = (TextView) holder.getView(R.id.integral_time);
        final TextView exchange = (TextView) holder.getView(R.id.integral_use);
        final ImageView waterMark = (ImageView)holder.getView(R.id.coupon_watermark);
        final RelativeLayout rl = (RelativeLayout) holder.getView(R.id.coupon_amount_rl);
        final LinearLayout usell = (LinearLayout) holder.getView(R.id.coupon_use_ll);
        View divide = holder.getView(R.id.coupon_divide);
        divide.setVisibility(View.VISIBLE);
        switch (fromWhich) {
            case 1://免费领取
                final CouponCenter.RowsBean coupon = (CouponCenter.RowsBean) data;
                exchange.setText("立刻\n领取");
                // Collect status "yes" shows the action block on the normal background. "no" shows
                // the received watermark on the greyed background. Any other value leaves these
                // views as they were.
                switch (coupon.getCU_COUPON_ID_STATUS()) {
                    case "yes":
                        waterMark.setVisibility(View.GONE);
                        usell.setVisibility(View.VISIBLE);
                        rl.setBackgroundResource(R.drawable.coupon_amount_bg);
                        break;
                    case "no":
                        waterMark.setVisibility(View.VISIBLE);
                        usell.setVisibility(View.GONE);
                        waterMark.setBackgroundResource(R.drawable.coupon_received);
                        rl.setBackgroundResource(R.drawable.coupon_amount_uesed_bg);
                        break;
                    default:
                        break;
                }
                // Behavior type "1001" shows a discount rate and hides the amount, type label and
                // condition. "1000", or an empty type, shows a cash amount with the minimum-spend
                // condition. Any other non-empty value sets none of these fields.
                if (!StringUtils.isEmpty(coupon.getCpBehaviorType())) {
                    if ("1001".equals(coupon.getCpBehaviorType())){//折扣类
                        type.setVisibility(View.GONE);
                        discount.setText(OtherUtils.setDiscount(coupon.getDiscount()) + "折");
                        amount.setText("");
                        need.setVisibility(View.INVISIBLE);
                    }else if ("1000".equals(coupon.getCpBehaviorType())){//抵用类

                        type.setVisibility(View.VISIBLE);
                        discount.setText("");
                        amount.setText("¥" + coupon.getCP_DENOMINATION_AMOUNT());
                        need.setVisibility(View.VISIBLE);
                    }
                } else {
                    discount.setText("");
                    amount.setText("¥" + coupon.getCP_DENOMINATION_AMOUNT());
                    type.setVisibility(View.VISIBLE);
                    need.setVisibility(View.VISIBLE);
                }
                name.setText(coupon.getCP_NAME());
                need.setText("满" + coupon.getCP_FULL_AMOUNT() + "元可用");
                time.setText(coupon.getCP_STARTTIME() + "-" + coupon.getCP_ENDTIME());
                exchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In this mode the third argument is the button's view id and the fourth
                        // is the coupon ID.
                        listItemClickHelp.OnClick(exchange, position, exchange.getId(), coupon.getID());
                    }
                });
                break;
            case 2://积分兑换优惠券
                final IntegralExchangeCoupon.RowsBean rowsBean = (IntegralExchangeCoupon.RowsBean)data;
                // Same discount-or-cash choice as the free branch, except that the condition
                // view's visibility is never changed here.
                if (!StringUtils.isEmpty(rowsBean.getCpBehaviorType())) {
                    if ("1001".equals(rowsBean.getCpBehaviorType())){
                        type.setVisibility(View.GONE);
                        discount.setText(OtherUtils.setDiscount(rowsBean.getDiscount()) + "折");
                        amount.setText("");

                    }else if ("1000".equals(rowsBean.getCpBehaviorType())){
                        discount.setText("");
                        amount.setText("¥" + rowsBean.getCP_DENOMINATION_AMOUNT());
                        type.setVisibility(View.VISIBLE);
                    }
                } else {
                    discount.setText("");
                    amount.setText("¥" + rowsBean.getCP_DENOMINATION_AMOUNT());
                    type.setVisibility(View.VISIBLE);
                }
                // Unlike the free branch, the collect-status views (watermark, action block and
                // amount background) are not touched in this mode.
                exchange.setText("立刻\n兑换");
                name.setText(rowsBean.getCP_NAME());
                need.setText("需要积分：" + rowsBean.getCP_EXCHANGE());
                time.setText(rowsBean.getCP_STARTTIME() + "-" + rowsBean.getCP_ENDTIME());
                exchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The points cost is parsed at click time. Text that does not parse as an
                        // int, such as an empty or decimal string, is reported as 0 instead of
                        // ending the click. For example, CP_EXCHANGE "500" sends 500 as the third
                        // argument.
                        try {
                            needIntegral = Integer.parseInt(rowsBean.getCP_EXCHANGE());
                        }catch (Exception e){
                            e.printStackTrace();
                            needIntegral = 0;
                        }
                        listItemClickHelp.OnClick(exchange, position, needIntegral, rowsBean.getID());
                    }
                });
                break;
        }

    }
}
