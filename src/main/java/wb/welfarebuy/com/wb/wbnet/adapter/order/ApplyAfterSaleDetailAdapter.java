/*
 * Fills one product row inside an order's embedded list, in the same two modes as its parent
 * adapters. A from value of 1000 binds ApplyStatusOrderList products and may offer a per-product
 * after-sales request. Any other value binds OrderLineReturnGoodsHistory products read-only with
 * the button hidden. afterTime, taken from the order, decides whether a tapped request is passed
 * on. A passed-on request is serialised to JSON with Gson and handed to the RefundClick set
 * through singleRefund.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.order;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.entity.ApplyStatusOrderList;
import wb.welfarebuy.com.wb.wbnet.entity.OrderLineReturnGoodsHistory;

public class ApplyAfterSaleDetailAdapter extends GroupBaseAdapter {

	private int from;
	private RefundClick singleRefundClick;
	/**
	 * Order-level after-sales flag; it is read only in mode 1000, where "1002" disables requests.
	 */
	private String afterTime;
	private Context mContext;

	/**
	 * Receives the tapped view, the product's position in this inner list,
	 * R.id.apply_item_detail_apply and the product as JSON.
	 */
	public interface RefundClick {
		void onRefundClick(View view, int posi, int id, String productDetail);
	}

	public ApplyAfterSaleDetailAdapter(Context context, int item, List list, int from,String after) {
        super(context, item, list);
        this.from=from;
		mContext = context;
		afterTime = after;
    }

    @Override
    public void initialize(GroupBaseViewHolder holder, Object data, int position) {
        TextView tvName=(TextView) holder.getConvertView().findViewById(R.id.apply_item_detail_name);
        SimpleDraweeView mImg=(SimpleDraweeView)holder.getConvertView().findViewById(R.id.apply_item_detail_iv);
		TextView tvSpec=(TextView) holder.getConvertView().findViewById(R.id.apply_item_detail_spec);
		TextView tvApply=(TextView) holder.getConvertView().findViewById(R.id.apply_item_detail_apply);
		TextView tvNum=(TextView) holder.getConvertView().findViewById(R.id.apply_item_detail_num);
		TextView tvPrice=(TextView) holder.getConvertView().findViewById(R.id.apply_item_detail_price);
		// The list given to the constructor must match the mode, because each branch casts data to
		// a different bean type.
		if (from==1000) {
			ApplyStatusOrderList.OrderInfoListBean.ProductInfolistBean productInfolistBean=(ApplyStatusOrderList.OrderInfoListBean.ProductInfolistBean)data;
			ImgUtils.set(productInfolistBean.getImgPath(),mImg);
			// An empty price, spec or title leaves the view's previous text in place.
			if (!StringUtils.isEmpty(productInfolistBean.getBuyPrice())) {
				tvPrice.setText("¥ "+productInfolistBean.getBuyPrice());
			}
			if (!StringUtils.isEmpty(productInfolistBean.getProperty())) {
				tvSpec.setText(productInfolistBean.getProperty());
			}
			if (!StringUtils.isEmpty(productInfolistBean.getTitle())) {
				tvName.setText(productInfolistBean.getTitle());
			}
			tvNum.setText("数量: "+productInfolistBean.getBuyNum());

			tvApply.setVisibility(View.VISIBLE);
			// Requests start enabled. "1002" disables them and greys the label; "1001" uses the
			// active colour. Any other value, such as "", keeps them enabled without touching the
			// colour.
			boolean isApply = true;
			if ("1001".equals(afterTime)) {
				tvApply.setTextColor(ContextCompat.getColor(mContext,R.color.integral_item_tv));
			}else if ("1002".equals(afterTime)) {
				isApply = false;
				tvApply.setTextColor(ContextCompat.getColor(mContext,R.color.AAAAAA));
			}


			// Only status 1000 gets a listener, so a reused row drops the one it had. Statuses 1001
			// and 1002 only change the label.
			tvApply.setOnClickListener(null);
			if ("1000".equals(productInfolistBean.getStatus())) {
                tvApply.setText("申请售后");
                // Copied into an effectively final local so the anonymous listener can read it.
                boolean finalIsApply = isApply;
                tvApply.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// When disabled, the tap is still received but ignored. Otherwise
						// singleRefundClick must already be set, or the call fails.
						if (finalIsApply) {
							Gson gson = new Gson();
							//转成json数据
							String jsonStr = gson.toJson(productInfolistBean, ApplyStatusOrderList.OrderInfoListBean.ProductInfolistBean.class);
							singleRefundClick.onRefundClick(tvApply,position,R.id.apply_item_detail_apply,jsonStr);
						}
					}
                });
            }else if ("1001".equals(productInfolistBean.getStatus())) {
                tvApply.setText("退货中");
            }else if("1002".equals(productInfolistBean.getStatus())){
                tvApply.setText("退货完成");
            }

		}else{
			// History mode reads the selling price and the returned quantity rather than the buy
			// price and count.
			OrderLineReturnGoodsHistory.OrderInfoListBean.ProductInfolistBean productInfolistBean=(OrderLineReturnGoodsHistory.OrderInfoListBean.ProductInfolistBean)data;
			ImgUtils.set(productInfolistBean.getImgPath(),mImg);

			tvApply.setVisibility(View.GONE);
			if (!StringUtils.isEmpty(productInfolistBean.getPriceSell())) {
				tvPrice.setText("¥ "+productInfolistBean.getPriceSell());
			}
			if (!StringUtils.isEmpty(productInfolistBean.getProperty())) {
				tvSpec.setText(productInfolistBean.getProperty());
			}
			if (!StringUtils.isEmpty(productInfolistBean.getProductName())) {
				tvName.setText(productInfolistBean.getProductName());
			}
			tvNum.setText("数量: "+productInfolistBean.getReturnNum());
		}

    }

	/**
	 * Holds a single callback; a later call replaces the earlier one.
	 */
	public void singleRefund(RefundClick refundClick){
		singleRefundClick = refundClick;
	}
}
