/*
 * Fills one goods line inside an order summary with an image, title, subtitle, unit price and
 * quantity taken from an OrderList entry. MyOrderAdapter uses it for its nested product list.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbnet.entity.OrderList;

public class MyOrderGoodsAdapter extends GroupBaseAdapter {


    public MyOrderGoodsAdapter(Context context, int loyout, List datas) {
        super(context, loyout, datas);
    }

    @Override
    public void initialize(GroupBaseViewHolder vh, Object data, int position) {
        // Each item in datas must be an OrderList, since the cast has no type check.
        OrderList bean = (OrderList) data;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) vh.getConvertView().findViewById(R.id.myorder_item_item_img);
        // imgPath is passed to ImgUtils as is, with no base URL added in front.
        ImgUtils.set(bean.getImgPath(), simpleDraweeView);
        TextView myorder_item_item_title = (TextView) vh.getConvertView().findViewById(R.id.myorder_item_item_title);
        TextView myorder_item_item_subtitle = (TextView) vh.getConvertView().findViewById(R.id.myorder_item_item_subtitle);
        TextView myorder_item_item_price = (TextView) vh.getConvertView().findViewById(R.id.myorder_item_item_price);
        TextView myorder_item_item_num = (TextView) vh.getConvertView().findViewById(R.id.myorder_item_item_num);

        myorder_item_item_title.setText(bean.getTitle());
        myorder_item_item_subtitle.setText(bean.getSubTitle());
        // Price and quantity are shown without formatting, only with the "￥ " and "x " prefixes.
        myorder_item_item_price.setText("￥ " + bean.getBuyPrice());
        myorder_item_item_num.setText("x " + bean.getBuyNum());
    }

}
