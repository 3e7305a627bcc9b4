/*
 * Fills one goods line on the order details screen from an OrderDetails entry. A status code picks
 * a return or refund label, and an image path picks between loading a remote image and showing a
 * placeholder drawable. Name, specification, quantity and formatted price are then set as text.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetails;

/**
 * 商品列表
 */
public class OrderDetailsGoodsAdapter extends GroupBaseAdapter {

    public OrderDetailsGoodsAdapter(Context context, int loyout, List datas) {
        super(context, loyout, datas);
    }

    @Override
    public void initialize(GroupBaseViewHolder vh, Object data, int position) {
        // Each item in datas must be an OrderDetails, since the cast has no type check.
        OrderDetails bean = (OrderDetails) data;
        SimpleDraweeView order_details_item_goodsimg = (SimpleDraweeView) vh.getConvertView().findViewById(R.id.order_details_item_goodsimg);

        TextView order_details_item_goodsname = (TextView) vh.getConvertView().findViewById(R.id.order_details_item_goodsname);
        TextView order_details_item_specifications = (TextView) vh.getConvertView().findViewById(R.id.order_details_item_specifications);
        TextView order_details_item_goodnum = (TextView) vh.getConvertView().findViewById(R.id.order_details_item_goodnum);
        TextView order_details_item_goodsprice = (TextView) vh.getConvertView().findViewById(R.id.order_details_item_goodsprice);
        TextView order_details_item_status = (TextView) vh.getConvertView().findViewById(R.id.order_details_item_status);
        // Status "1001" shows the returning label and "1002" the refund complete label, while any
        // other non-empty code hides it. An empty status leaves the label's visibility as it
        // already was.
        if (!StringUtils.isEmpty(bean.getStatus())) {
            if ("1001".equals(bean.getStatus())) {
                order_details_item_status.setVisibility(View.VISIBLE);
                order_details_item_status.setText("退货中");
            } else if ("1002".equals(bean.getStatus())) {
                order_details_item_status.setVisibility(View.VISIBLE);
                order_details_item_status.setText("退款完成");
            } else {
                order_details_item_status.setVisibility(View.GONE);
            }
        }
        // An empty image path uses the goods_no_img drawable as the background instead of loading
        // an image.
        if (!StringUtils.isEmpty(bean.getImgPath())) {
            ImgUtils.set(bean.getImgPath(), order_details_item_goodsimg);
        } else {
            order_details_item_goodsimg.setBackgroundResource(R.drawable.goods_no_img);
        }
        order_details_item_goodsname.setText(bean.getTitle());
        order_details_item_specifications.setText("规格: " + bean.getProperty());
        order_details_item_goodnum.setText("数量: " + bean.getBuyNum());
        // The buy price goes through OtherUtils.addDecimalPoint before the "￥ " prefix is added,
        // unlike the raw price in MyOrderGoodsAdapter.
        order_details_item_goodsprice.setText("￥ " + OtherUtils.addDecimalPoint(bean.getBuyPrice()));
    }
}
