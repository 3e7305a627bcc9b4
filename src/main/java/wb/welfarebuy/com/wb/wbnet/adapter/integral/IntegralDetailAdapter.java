/*
 * Binds one points-history record per row on top of BaseRecyclerViewAdapter. Each row's layout
 * also holds a header block with back, rules, task and coupon controls and the current balance.
 * That header is shown only on the first row, so it scrolls with the list. The record's TYPE
 * string picks the label, the amount colour and whether a plus sign goes before RB_VALUE. Header
 * taps go through clickBtn to the ListItemClickHelp given at construction.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.integral;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.entity.myintegral.IntegralList;

public class IntegralDetailAdapter extends BaseRecyclerViewAdapter {
    /**
     * Balance text for the header; the constructor always replaces the "0" default with its
     * integral argument.
     */
    String num = "0";
    public IntegralDetailAdapter(Context context, List datas, int layoutId, ListItemClickHelp listItemClickhelp, String integral) {
        super(context, datas, layoutId, listItemClickhelp);
        this.num = integral;
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object data, int position) {

        IntegralList.RowsBean rowsBean = (IntegralList.RowsBean) data;
        LinearLayout detail_top=(LinearLayout) holder.getView(R.id.detail_top);
        TextView detail_integral_back=(TextView) holder.getView(R.id.detail_integral_back);
        TextView detail_integral_existing=(TextView) holder.getView(R.id.detail_integral_existing);
        TextView detail_integral_rules=(TextView) holder.getView(R.id.detail_integral_rules);
        ImageView detail_integral_task=(ImageView) holder.getView(R.id.detail_integral_task);
        ImageView detail_integral_coupon=(ImageView) holder.getView(R.id.detail_integral_coupon);

        TextView time=(TextView) holder.getView(R.id.detail_time);
        TextView data1=(TextView) holder.getView(R.id.detail_data);
        TextView name=(TextView) holder.getView(R.id.detail_name);
        // The balance is written on every row even though only row 0 shows it; concatenating with
        // "" turns num into text.
        detail_integral_existing.setText(""+num);

        // The else branch is needed because a holder recycled from row 0 would otherwise keep its
        // header visible on a later row.
        if(position==0){
            detail_top.setVisibility(View.VISIBLE);
        }else{
            detail_top.setVisibility(View.GONE);
        }

        // With an empty TYPE this bind writes neither the amount text nor the label; only the time
        // below is set.
        if (!StringUtils.isEmpty(rowsBean.getTYPE())) {

            // Codes "1", "3", "4", "7", "8" and "12" prefix "+" and use the FFA200 colour; "2",
            // "9", "10", "11" and "88" show RB_VALUE as given in the F49D21A colour. Example: TYPE
            // "3" with RB_VALUE "5" shows "+5" labelled 每日签到. Matching is exact, so "03" falls
            // through to the unknown branch.
            if (rowsBean.getTYPE().equals("1")) {
                data1.setTextColor(ContextCompat.getColor(mcontext, R.color.FFA200));
                data1.setText("+" + rowsBean.getRB_VALUE());
                name.setText("消费获得");
            } else if (rowsBean.getTYPE().equals("2")) {
                data1.setTextColor(ContextCompat.getColor(mcontext, R.color.F49D21A));
                data1.setText(rowsBean.getRB_VALUE());
                name.setText("积分兑换");
            } else if (rowsBean.getTYPE().equals("3")) {
                data1.setTextColor(ContextCompat.getColor(mcontext, R.color.FFA200));
                data1.setText("+" + rowsBean.getRB_VALUE());
                name.setText("每日签到");
            }  else if (rowsBean.getTYPE().equals("4")) {
                data1.setTextColor(ContextCompat.getColor(mcontext, R.color.FFA200));
                data1.setText("+" + rowsBean.getRB_VALUE());
                name.setText("实名认证");
            } else if (rowsBean.getTYPE().equals("7")) {
                data1.setTextColor(ContextCompat.getColor(mcontext, R.color.FFA200));
                data1.setText("+" + rowsBean.getRB_VALUE());
                name.setText("首次充值");
            } else if (rowsBean.getTYPE().equals("8")) {
                data1.setTextColor(ContextCompat.getColor(mcontext, R.color.FFA200));
                data1.setText("+" + rowsBean.getRB_VALUE());
                name.setText("每日首单");
            } else if (rowsBean.getTYPE().equals("9")) {
                data1.setTextColor(ContextCompat.getColor(mcontext, R.color.F49D21A));
                data1.setText(rowsBean.getRB_VALUE());
                name.setText("消费抵扣");
            } else if (rowsBean.getTYPE().equals("10")) {
                data1.setTextColor(ContextCompat.getColor(mcontext, R.color.F49D21A));
                data1.setText(rowsBean.getRB_VALUE());
                name.setText("退款扣除");
            } else if (rowsBean.getTYPE().equals("11")) {
                data1.setTextColor(ContextCompat.getColor(mcontext, R.color.F49D21A));
                data1.setText(rowsBean.getRB_VALUE());
                name.setText("冻结积分");
            } else if (rowsBean.getTYPE().equals("12")) {
                data1.setTextColor(ContextCompat.getColor(mcontext, R.color.FFA200));
                data1.setText("+" + rowsBean.getRB_VALUE());
                name.setText("冻结返回");
            } else if (rowsBean.getTYPE().equals("88")) {
                data1.setTextColor(ContextCompat.getColor(mcontext, R.color.F49D21A));
                data1.setText(rowsBean.getRB_VALUE());
                name.setText("积分消费");
            } else {
                data1.setText(rowsBean.getRB_VALUE());
                name.setText("未知");
            }

        }

        // The time is set for every record, whatever its TYPE.
        time.setText(rowsBean.getCreateTime());

        // Each header control reports its own view id with an empty extra string, so the listener
        // tells them apart by id; every row registers them, but only row 0 has them visible.
        clickBtn(detail_integral_back, position, detail_integral_back.getId(), "");
        clickBtn(detail_integral_rules, position, detail_integral_rules.getId(), "");
        clickBtn(detail_integral_task, position, detail_integral_task.getId(), "");
        clickBtn(detail_integral_coupon, position, detail_integral_coupon.getId(), "");

    }
}
