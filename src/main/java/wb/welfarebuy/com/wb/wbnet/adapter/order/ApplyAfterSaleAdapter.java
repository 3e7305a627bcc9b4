/*
 * Binds one order per row in one of two modes chosen by from. A value of 1000 lists orders that
 * may still request after-sales service; any other value lists applications with their review
 * status. The data list must hold ApplyStatusOrderList beans in mode 1000 and ApplyOrderList beans
 * otherwise, because bindData casts by mode. Each row embeds a NoScrollListview whose
 * ApplyAfterSaleDetailAdapter renders the products. In mode 1000, product taps and the row's own
 * apply button both reach listItemClickHelp with the row position.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.order;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;
import wb.welfarebuy.com.wb.wbnet.entity.ApplyOrderList;
import wb.welfarebuy.com.wb.wbnet.entity.ApplyStatusOrderList;

public class ApplyAfterSaleAdapter extends BaseRecyclerViewAdapter {

    /**
     * Kept for building each row's child adapter and for reading resources in the review branch.
     */
    private Context context;
    /**
     * Mode switch; it is also passed to the child adapter so both cast items to the same bean
     * family.
     */
    private int from;
    /**
     * Reassigned on every bind, so it refers only to the adapter of the last bound row; each row's
     * list view holds its own instance.
     */
    private ApplyAfterSaleDetailAdapter saleDetailAdapter;

    public ApplyAfterSaleAdapter(Context context, List datas, int layoutId, ListItemClickHelp listItemClickhelp,int from) {
        super(context, datas, layoutId, listItemClickhelp);
        this.context=context;
        this.from=from;
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object data, int position) {
        TextView tvOrderNumber=(TextView) holder.getView(R.id.apply_item_order_number);
        TextView tvOrderTime=(TextView) holder.getView(R.id.apply_item_order_time);
        TextView tvAfterTime=(TextView) holder.getView(R.id.apply_item_order_after);
        NoScrollListview lv=(NoScrollListview) holder.getView(R.id.apply_item_order_lv);
        TextView tvNum=(TextView) holder.getView(R.id.apply_item_order_num);
        TextView tvStatus = (TextView) holder.getView(R.id.apply_item_order_status);
        TextView tvConnect = (TextView) holder.getView(R.id.apply_item_order_connect);
        TextView tvApply = (TextView) holder.getView(R.id.apply_item_order_apply);
            //申请售后
            if (from==1000) {
                ApplyStatusOrderList.OrderInfoListBean orderList = (ApplyStatusOrderList.OrderInfoListBean) data;
                tvConnect.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);

                tvOrderNumber.setText("订单号:"+orderList.getOrderCode());
                tvOrderTime.setText("付款时间 : "+orderList.getPayTime());

				// Only products with status "1000" count as still eligible. For example, statuses
				// "1000" and "1001" leave one item, so the apply button is shown and reports
				// getOrderId as its extra string.
				List<ApplyStatusOrderList.OrderInfoListBean.ProductInfolistBean> normalGoods = new ArrayList<>();
				for (ApplyStatusOrderList.OrderInfoListBean.ProductInfolistBean orderInfoListBean : orderList.getProductInfolist()) {
                    if("1000".equals(orderInfoListBean.getStatus())){
                        normalGoods.add(orderInfoListBean);
                    }
                }
                if(normalGoods.size()==0) {
					// INVISIBLE rather than GONE keeps the button's space in the row layout.
					tvApply.setVisibility(View.INVISIBLE);
				}else{
					tvApply.setVisibility(View.VISIBLE);
					clickBtn(tvApply,position,R.id.apply_item_order_apply,orderList.getOrderId());
				}
                saleDetailAdapter = new ApplyAfterSaleDetailAdapter(context, R.layout.apply_after_service_item_detail_item,  orderList.getProductInfolist(),from,orderList.getAFTER_TIME());
                lv.setAdapter(saleDetailAdapter);

                // The inner position posi is dropped; the listener receives the outer row
                // position, R.id.apply_item_detail_apply and the product JSON. It can tell this
                // apart from the order button, which uses R.id.apply_item_order_apply.
                saleDetailAdapter.singleRefund(new ApplyAfterSaleDetailAdapter.RefundClick() {
                    @Override
                    public void onRefundClick(View view, int posi, int id, String productDetail) {
                        listItemClickHelp.OnClick(view,position,id,productDetail);
                    }
                });

                // This runs after the eligibility check, so AFTER_TIME wins. "1001" shows the
                // apply button and hides the after-time text regardless of the check above. "1002"
                // hides the button and shows the text. Any other value leaves the earlier choice.
                if ("1001".equals(orderList.getAFTER_TIME())) {
                    tvAfterTime.setVisibility(View.GONE);
                    tvApply.setVisibility(View.VISIBLE);
                } else if ("1002".equals(orderList.getAFTER_TIME())) {
                    tvAfterTime.setVisibility(View.VISIBLE);
                    tvApply.setVisibility(View.GONE);
                }

            } else {//审核中
				// Review mode: the apply button is always hidden, and the status and contact views
				// start visible before the status switch adjusts them.
				tvApply.setVisibility(View.GONE);
                tvConnect.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                ApplyOrderList.OrderInfoListBean orderList = (ApplyOrderList.OrderInfoListBean) data;
                tvOrderNumber.setText("订单号:" + orderList.getOrderCode());
                tvOrderTime.setText(orderList.getPayTime());
                // Sums the buy counts of all products; each getBuyNum must parse as an int. For
                // example, counts "2" and "3" give 共5件商品.
                int allNum = 0;
                for (ApplyOrderList.OrderInfoListBean.ProductInfolistBean orderInfoListBean : orderList.getProductInfolist()) {
                    allNum += Integer.parseInt(orderInfoListBean.getBuyNum());
                }
                tvNum.setText("共" + allNum + "件商品 实付:¥" + orderList.getTotalPrice());
                // The first bind of a view caches its layout colours and background under the
                // view's own id. Every bind then restores them before the switch, so the failure
                // styling set for 1012 does not carry over to a recycled row with another status.
                if (tvStatus.getTag(R.id.apply_item_order_status) == null) {
                    tvStatus.setTag(R.id.apply_item_order_status, new Object[]{tvStatus.getTextColors(), tvStatus.getBackground()});
                }
                Object[] statusStyle = (Object[]) tvStatus.getTag(R.id.apply_item_order_status);
                tvStatus.setTextColor((ColorStateList) statusStyle[0]);
                tvStatus.setBackgroundDrawable((Drawable) statusStyle[1]);
                // getOrderStatus must be non-null for the string switch. Only 1012 keeps the
                // contact view visible; 1013, 1011 and 1010 make it INVISIBLE. An unmatched code
                // keeps it visible and leaves the status text from the view's last bind.
                switch (orderList.getOrderStatus()) {
                    case "1013":
                        tvStatus.setText("审核中");
                        tvConnect.setVisibility(View.INVISIBLE);
                        break;
                    case "1011":
                        tvStatus.setText("审核成功");
                        tvConnect.setVisibility(View.INVISIBLE);
                        break;
                    case "1012":
                        tvConnect.setVisibility(View.VISIBLE);
                        tvStatus.setText("审核失败");
                        tvStatus.setTextColor(context.getResources().getColor(R.color.global_bottom_bg));
                        tvStatus.setBackgroundResource(R.drawable.refund_fail_bg);
                        break;
                    case "1010":
                        tvStatus.setText("已完成");
                        tvConnect.setVisibility(View.INVISIBLE);
                        break;
                }
                // An empty afterTime is passed because the child adapter reads it only when from
                // is 1000.
                saleDetailAdapter = new ApplyAfterSaleDetailAdapter(context, R.layout.apply_after_service_item_detail_item,  orderList.getProductInfolist(),from,"");
                lv.setAdapter(saleDetailAdapter);
            }

    }
}
