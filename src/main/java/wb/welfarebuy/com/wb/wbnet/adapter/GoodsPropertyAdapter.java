/*
 * Shows a product's selectable attributes as chips, only one of which, the one at clickStatus, is
 * drawn as selected. initialize gives the selected chip one bordered background with the title
 * color, and every other chip another background with gray text. setSeclection changes only the
 * index; the list must be bound again for the chips to update.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbnet.entity.shop.Product;

public class GoodsPropertyAdapter extends GroupBaseAdapter {

    /**
     * Selected chip index, starting at 0 so the first attribute is shown as chosen.
     */
    private int clickStatus =0;
    public GoodsPropertyAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }


    public void setSeclection(int position){
        clickStatus=position;
    }

    @Override
    public void initialize(GroupBaseViewHolder holder, Object item, int position) {

        Product bean = (Product) item;
        TextView goods_property_item_tx=(TextView) holder.getConvertView().findViewById(R.id.goods_property_item_tx);
        // Concatenating with an empty string shows "null" when the attribute text is missing.
        goods_property_item_tx.setText(""+bean.getSelectAttr());
        // Both background and text color are set in each branch, so reused views are fully reset.
        if (clickStatus==position){
            goods_property_item_tx.setBackgroundResource(R.drawable.biankuang_lan_yuanjiao);
            goods_property_item_tx.setTextColor(ContextCompat.getColor(context,R.color.titlebg));
        }else {
            goods_property_item_tx.setBackgroundResource(R.drawable.biankuang_hui_yuanjiao);
            goods_property_item_tx.setTextColor(Color.GRAY);
        }


    }
}
