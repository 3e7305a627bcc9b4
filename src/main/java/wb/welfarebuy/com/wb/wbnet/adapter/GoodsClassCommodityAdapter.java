/*
 * Binds goods-class product rows in a RecyclerView, with image, name, attribute text and one
 * price. The price shown is the activity price unless that is the string "0", in which case the
 * selling price is used. A tap on the row goes through the base class's clickBtn helper with the
 * row's id and the templet id as a string.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.GoodsClassList;

public class GoodsClassCommodityAdapter extends BaseRecyclerViewAdapter<GoodsClassList> {

    ListItemClickHelp listItemclickhelp;

    public GoodsClassCommodityAdapter(Context context, List<GoodsClassList> datas,
                                                int layoutId, ListItemClickHelp listItemcliCkhelp) {
        super(context, datas, layoutId,listItemcliCkhelp);
        listItemclickhelp = listItemcliCkhelp;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final GoodsClassList data, final int position) {

        RelativeLayout item_goods_class_commodity_ly = (RelativeLayout) holder.getView(R.id.item_goods_class_commodity_ly);
        SimpleDraweeView item_goods_class_commodity_img = (SimpleDraweeView) holder.getView(R.id.item_goods_class_commodity_img);
        TextView item_goods_class_commodity_name = (TextView) holder.getView(R.id.item_goods_class_commodity_name);
        TextView item_goods_class_commodity_sub = (TextView) holder.getView(R.id.item_goods_class_commodity_sub);
        TextView item_goods_class_commodity_price = (TextView) holder.getView(R.id.item_goods_class_commodity_price);
        // The image URL is the shared prefix in WBApplication.imgUrl plus the item's relative
        // image path.
        ImgUtils.set(WBApplication.imgUrl +data.getImg_path(),item_goods_class_commodity_img);
        item_goods_class_commodity_name.setText(data.getName());
        item_goods_class_commodity_sub.setText(data.getProduct_attr());
        // "0" stands for no activity price here; "0".equals is null-safe, so a null activity price
        // is not equal to "0" and goes to the second branch.
        if ("0".equals(data.getActivityPric())){
            item_goods_class_commodity_price.setText("￥ "+ OtherUtils.addDecimalPoint(data.getPrice_sell()));
        }else {
            item_goods_class_commodity_price.setText("￥ "+ OtherUtils.addDecimalPoint(data.getActivityPric()));
        }
        // The templet id is concatenated with an empty string, so the callback always gets it as
        // text.
        clickBtn(item_goods_class_commodity_ly,position,item_goods_class_commodity_ly.getId(),data.getTemplet_id()+"");
    }

}
