/*
 * Binds one after-sales application per row from OrderLineReturnGoodsHistory beans. A row shows
 * the service code, apply time, review remark, refund amount and refund note, plus an embedded
 * product list. The auditStatus code picks the status label and colour and decides which of the
 * remark, amount and note lines are visible. Product rows use ApplyAfterSaleDetailAdapter with
 * this adapter's from value. Its read-only history branch runs only when from is not 1000.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.order;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;
import wb.welfarebuy.com.wb.wbnet.entity.OrderLineReturnGoodsHistory;

public class ApplyAfterSaleHistoryAdapter extends BaseRecyclerViewAdapter {

    /**
     * Kept for building each row's child adapter.
     */
    private Context context;
    /**
     * Passed to the child adapter; it must not be 1000 here, or the child casts products to
     * ApplyStatusOrderList types.
     */
    private int from;
    /**
     * Reassigned on every bind, so it refers only to the last bound row's adapter.
     */
    private ApplyAfterSaleDetailAdapter saleDetailAdapter;


    public ApplyAfterSaleHistoryAdapter(Context context, List datas, int layoutId, ListItemClickHelp listItemClickhelp, int from) {
        super(context, datas, layoutId, listItemClickhelp);
        this.context=context;
        this.from=from;
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object data, int position) {
        TextView tvOrderNumber=(TextView) holder.getView(R.id.apply_history_item_order_number);
        NoScrollListview lv=(NoScrollListview) holder.getView(R.id.apply_history_item_order_lv);
        TextView tvOrderStatus=(TextView) holder.getView(R.id.apply_history_item_order_status);
        TextView tvOrderTime=(TextView) holder.getView(R.id.apply_history_item_order_time);
        TextView tvAuditRemarks=(TextView) holder.getView(R.id.apply_history_item_order_leaving_message);
        TextView tvMoneyNum=(TextView) holder.getView(R.id.apply_history_item_order_refund_amount);
        TextView tvRefundsRemarks=(TextView) holder.getView(R.id.apply_history_item_order_refund_remarks);
        //申请售后
        OrderLineReturnGoodsHistory.OrderInfoListBean orderInfoListBean=(OrderLineReturnGoodsHistory.OrderInfoListBean)data;
        // Each text is set only when its field is non-empty; the remark and refund texts are
        // cleared otherwise. Visibility of the remark and refund
        // lines is decided later by the audit status.
        if (!StringUtils.isEmpty(orderInfoListBean.getServiceCode())) {
            // The label shows the service code, not an order code, under the order-number text.
            tvOrderNumber.setText("订单号:"+orderInfoListBean.getServiceCode());
        }

        if (!StringUtils.isEmpty(orderInfoListBean.getApplyTime())) {
            tvOrderTime.setText("申请时间:"+orderInfoListBean.getApplyTime());
        }

        if (!StringUtils.isEmpty(orderInfoListBean.getReturnRemarks())) {
            tvAuditRemarks.setText("审批留言:"+orderInfoListBean.getReturnRemarks());
        } else {
            tvAuditRemarks.setText("");
        }
        if (!StringUtils.isEmpty(orderInfoListBean.getRetreatingAmount())) {
            tvMoneyNum.setText("退款金额:"+orderInfoListBean.getRetreatingAmount());
        } else {
            tvMoneyNum.setText("");
        }
        if (!StringUtils.isEmpty(orderInfoListBean.getRefundsMessage())) {
            tvRefundsRemarks.setText("退款备注:"+orderInfoListBean.getRefundsMessage());
        } else {
            tvRefundsRemarks.setText("");
        }
        //2001审核中，2002处理中，2003已完成，2004审核失败
        switch (orderInfoListBean.getAuditStatus()) {
            // Only 2003 shows all three detail lines. 2002 and 2004 show only the review remark,
            // and 2001 hides all three.
            case "2001":
                tvOrderStatus.setText("审核中");
                // Each colour is parsed from its hex string on every bind.
                tvOrderStatus.setTextColor(Color.parseColor("#FFB120"));
                tvAuditRemarks.setVisibility(View.GONE);
                tvRefundsRemarks.setVisibility(View.GONE);
                tvMoneyNum.setVisibility(View.GONE);
                break;
            case "2002":
                tvOrderStatus.setText("处理中");
                tvOrderStatus.setTextColor(Color.parseColor("#FFB31E"));
                tvAuditRemarks.setVisibility(View.VISIBLE);
                tvRefundsRemarks.setVisibility(View.GONE);
                tvMoneyNum.setVisibility(View.GONE);
                break;
            case "2003":
                tvOrderStatus.setText("已完成");
                tvOrderStatus.setTextColor(Color.parseColor("#555555"));
                tvAuditRemarks.setVisibility(View.VISIBLE);
                tvRefundsRemarks.setVisibility(View.VISIBLE);
                tvMoneyNum.setVisibility(View.VISIBLE);
                break;
            case "2004":
                tvOrderStatus.setText("审核失败");
                tvOrderStatus.setTextColor(Color.parseColor("#E52323"));
                tvAuditRemarks.setVisibility(View.VISIBLE);
                tvRefundsRemarks.setVisibility(View.GONE);
                tvMoneyNum.setVisibility(View.GONE);
                break;
        }
        // A new child adapter is built on every bind. An empty afterTime is enough because the
        // history branch of the child never reads it.
        saleDetailAdapter = new ApplyAfterSaleDetailAdapter(context, R.layout.apply_after_service_item_detail_item,  orderInfoListBean.getProductInfolist(),from,"");
        lv.setAdapter(saleDetailAdapter);
    }
}
