/*
 * Fills grid tiles for goods categories through GroupBaseAdapter, which calls initialize for each
 * item. Each tile shows a picture built from WBApplication.goodsClassImgUrl plus the item's PHOTO
 * value, with the item's value as title. A tap on the tile is sent through clickBtn with the
 * position, the tile's view id and the category code as a string.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.GoodsClassNewList;

public class GoodsClassCommodityNewAdapter extends GroupBaseAdapter {

    public GoodsClassCommodityNewAdapter(Context context, int layoutId, List datas, ListItemClickHelp listitemcliCkhelp) {
        super(context, layoutId, datas, listitemcliCkhelp);
    }

    @Override
    public void initialize(GroupBaseViewHolder holder, Object item, int position) {

        // Items come in as Object, so every element of the list passed in must be a
        // GoodsClassNewList or this cast throws ClassCastException.
        GoodsClassNewList bean = (GoodsClassNewList) item;
        RelativeLayout item_goods_class_new_ly=(RelativeLayout)holder.getView(R.id.item_goods_class_new_ly);
        SimpleDraweeView item_goods_class_new_img=(SimpleDraweeView)holder.getView(R.id.item_goods_class_new_img);
        TextView item_goods_class_new_title=(TextView)holder.getView(R.id.item_goods_class_new_title);

        ImgUtils.set(WBApplication.goodsClassImgUrl +bean.getPHOTO(),item_goods_class_new_img);
        item_goods_class_new_title.setText(bean.getValue());

        // Concatenating the code with an empty string hands the callback a String, and turns a
        // null code into "null".
        clickBtn(item_goods_class_new_ly,position,item_goods_class_new_ly.getId(),bean.getCode()+"");
    }
}
