/*
 * Binds each RechargeDetails to a recharge history row: a title and credited amount built from the
 * pay price, the creation time, and an icon picked by pay type. A divider appears under every row
 * except the last.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbnet.entity.RechargeDetails;

public class RechargeDetailsAdapter extends BaseRecyclerViewAdapter<RechargeDetails> {

    Context mContext;
    /**
     * After construction it is the same list reference that was passed to the base adapter, so the
     * last-row check uses that list's current size.
     */
    List<RechargeDetails> list = new ArrayList<>();

    public RechargeDetailsAdapter(Context context, List<RechargeDetails> datas, int layoutId, ListItemClickHelp listItemClickhelp) {
        super(context, datas, layoutId, listItemClickhelp);
        mContext = context;
        list = datas;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void bindData(BaseViewHolder holder, RechargeDetails data, final int position) {

        ImageView item_recharge_details_img = holder.getView(R.id.item_recharge_details_img);
        TextView item_recharge_details_title = holder.getView(R.id.item_recharge_details_title);
        TextView item_recharge_details_time = holder.getView(R.id.item_recharge_details_time);
        TextView item_recharge_details_price = holder.getView(R.id.item_recharge_details_price);
        View item_recharge_details_view = holder.getView(R.id.item_recharge_details_view);
        // the divider is hidden only under the last item
        if ((position + 1) == list.size()) {
            item_recharge_details_view.setVisibility(View.GONE);
        } else {
            item_recharge_details_view.setVisibility(View.VISIBLE);
        }
        // A pay price of 50 gives the title 充值50元 and the amount column +50.
        item_recharge_details_title.setText("充值" + data.getPayPrice() + "元");
        item_recharge_details_time.setText(data.getCreateTime() + "");
        item_recharge_details_price.setText("+" + data.getPayPrice());
        if ("1001".equals(data.getPayType())) {
            item_recharge_details_img.setBackgroundResource(R.drawable.recharge_details_weixin);
        } else if ("1002".equals(data.getPayType())) {
            item_recharge_details_img.setBackgroundResource(R.drawable.recharge_details_alipay);
        }
    }
}
