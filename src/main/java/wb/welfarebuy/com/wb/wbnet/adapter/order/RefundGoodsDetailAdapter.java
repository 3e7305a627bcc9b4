/*
 * Lists the products of a refund or after-sale request, collapsed to one row until it is opened.
 * dataFrom selects the item type: 3 means OrderDetails, and any other value means
 * ApplyStatusOrderList product beans. Both types fill the same image, name, quantity and price
 * views. getItemCount reports 1 while collapsed, so only the first item shows. Because setOpened
 * only stores the flag, the caller must notify the adapter afterwards to redraw.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbnet.entity.ApplyStatusOrderList;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetails;

public class RefundGoodsDetailAdapter extends BaseRecyclerViewAdapter {
    List datas;
    /**
     * The value 3 selects OrderDetails items; every other value selects the ApplyStatus product
     * bean.
     */
    int dataFrom;//数据来源
    /**
     * When false, the list is collapsed to a single row.
     */
    boolean opened;
    public RefundGoodsDetailAdapter(Context context, List datas, int layoutId, ListItemClickHelp listItemClickhelp, boolean opened, int dataFrom) {
        super(context, datas, layoutId, listItemClickhelp);
        this.datas = datas;
        this.opened = opened;
        this.dataFrom = dataFrom;
    }

    /**
     * Only stores the flag; the caller has to trigger a redraw for the row count to change on
     * screen.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object data, int position) {
        RelativeLayout view = (RelativeLayout) holder.getView(R.id.item_apply_refund_detail_rl);
        SimpleDraweeView icon = (SimpleDraweeView) holder.getView(R.id.item_apply_refund_detail_iv);
        TextView name = (TextView) holder.getView(R.id.item_apply_refund_detail_name);
        TextView num = (TextView) holder.getView(R.id.item_apply_refund_detail_num);
        TextView price = (TextView) holder.getView(R.id.item_apply_refund_detail_price);
        View item_apply_bottom_flag = holder.getView(R.id.item_apply_bottom_flag);

        // The bottom divider is hidden on the last visible row, so a single row never shows it.
        // For example, with 4 items opened, positions 0 to 2 show the divider and position 3 hides
        // it.
        if(getItemCount()==1){
            item_apply_bottom_flag.setVisibility(View.GONE);
        }else if((position+1)==getItemCount()){
            item_apply_bottom_flag.setVisibility(View.GONE);
        }else{
            item_apply_bottom_flag.setVisibility(View.VISIBLE);
        }

        // Both branches render alike, e.g. buyNum 2 shows "X2" and the buy price is shown as given
        // after "￥ ".
        if(dataFrom==3){
            OrderDetails bean = (OrderDetails) data;
            ImgUtils.set(bean.getImgPath(), icon);
            name.setText(bean.getTitle());
            num.setText("X"+bean.getBuyNum());
            price.setText("￥ "+bean.getBuyPrice());
        }else{
            ApplyStatusOrderList.OrderInfoListBean.ProductInfolistBean
                    bean = (ApplyStatusOrderList.OrderInfoListBean.ProductInfolistBean) data;
            ImgUtils.set(bean.getImgPath(), icon);
            name.setText(bean.getTitle());
            num.setText("X"+bean.getBuyNum());
            price.setText("￥ "+bean.getBuyPrice());
        }
    }

    @Override
    public int getItemCount() {
        // While collapsed the count is 1 whatever the list size, e.g. 5 items show 1 row closed
        // and 5 rows opened.
        return !opened ? 1 : datas.size();
    }
}
