/*
 * Fills each row of the product list nested inside an order row with image, title, property text,
 * quantity and price. GroupBaseAdapter supplies the row holder and the item. initialize casts each
 * item to OrderList and copies its fields straight into the views.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.order;

import android.content.Context;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbnet.entity.OrderList;

public class OrderListGoodsAdapter extends GroupBaseAdapter {
    /**
     * Holds the same list reference given to the base class.
     */
    List<String> list = new ArrayList<>();

    public OrderListGoodsAdapter(Context mContext, int item_layout_id, List datas, ListItemClickHelp listItemclickhelp) {
        super(mContext, item_layout_id, datas);
        this.list = datas;
    }

    @Override
    public void initialize(GroupBaseViewHolder viewHolder, final Object item, int position) {
        // Every item must be an OrderList; any other type throws ClassCastException.
        OrderList bean = (OrderList) item;
        SimpleDraweeView order_item_goods_img = (SimpleDraweeView) viewHolder.getConvertView().findViewById(R.id.order_item_goods_img);
        TextView order_item_goods_title = (TextView) viewHolder.getConvertView().findViewById(R.id.order_item_goods_title);
        TextView order_item_goods_subtitle = (TextView) viewHolder.getConvertView().findViewById(R.id.order_item_goods_subtitle);
        TextView order_item_goods_num = (TextView) viewHolder.getConvertView().findViewById(R.id.order_item_goods_num);
        TextView order_item_goods_price = (TextView) viewHolder.getConvertView().findViewById(R.id.order_item_goods_price);

        // The image path goes to ImgUtils.set exactly as stored, with no base address added in
        // front.
        ImgUtils.set(bean.getImgPath(), order_item_goods_img);

        order_item_goods_title.setText(""+bean.getTitle());

        order_item_goods_subtitle.setText(""+bean.getProperty());
        // The quantity is shown after a label, e.g. buyNum 2 reads "数量: 2".
        order_item_goods_num.setText("数量: "+bean.getBuyNum());
        // The price goes through addDecimalPoint and is shown after "￥ ".
        order_item_goods_price.setText("￥ "+
                OtherUtils.addDecimalPoint(bean.getBuyPrice()));
    }



}
