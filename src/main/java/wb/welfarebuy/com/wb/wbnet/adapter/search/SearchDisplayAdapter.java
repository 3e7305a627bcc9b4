/*
 * Binds product beans into list rows showing a name, a struck-through price, a now price and an
 * image loaded from WBApplication.imgUrl plus the bean's path. Taps on the row and on the add icon
 * go through the base class's clickBtn, tagged with the bean's templet id. The constructor edits
 * the caller's list in place, so the caller sees one fewer item if a blank tail, such as the one
 * SearchDisplayAdapter2 appends, is present.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.search;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.ProductInfo;

public class SearchDisplayAdapter extends BaseRecyclerViewAdapter {
    public SearchDisplayAdapter(Context context, final List<ProductInfo.ProductListBean> datas, int layoutId, ListItemClickHelp listItemClickhelp) {
        super(context, datas, layoutId, listItemClickhelp);
        // Drop a trailing blank placeholder item left over from the grid layout
        if (!datas.isEmpty() && StringUtils.isEmpty(datas.get(datas.size() - 1).getName())) {
            // At most one item is removed; for example five items ending in a blank name leave
            // four. The isEmpty test keeps get from reading index -1.
            datas.remove(datas.size() - 1);
        }
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object thisPosition, int position) {
        ProductInfo.ProductListBean goods = (ProductInfo.ProductListBean) thisPosition;
        TextView lvName = (TextView) holder.getView(R.id.list_goods_name);
        TextView lvOrignalPrice = (TextView) holder.getView(R.id.list_goods_original_price);
        TextView lvNowPrice = (TextView) holder.getView(R.id.list_goods_now_price);
        SimpleDraweeView lvIcon = (SimpleDraweeView) holder.getView(R.id.list_goods_icon);
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.lv_layout);
        ImageView addShoppingcart = (ImageView) holder.getView(R.id.list_goods_add);
        // An item with both name and price empty is drawn as a blank white cell, without text or
        // image.
        if (goods.getName().isEmpty() && goods.getPrice_sell().isEmpty()) {
            lvNowPrice.setText("");
            lvName.setText("");
            lvIcon.setBackgroundResource(R.color.white);
        } else {
            lvName.setText(goods.getName());
            // Both price views show price_sell; only the strike-through tells the original price
            // apart.
            lvOrignalPrice.setText("￥" + goods.getPrice_sell());
            lvNowPrice.setText("￥" + goods.getPrice_sell());
            // Adding the flag with OR keeps the paint's other flags, and repeating it on a
            // recycled view changes nothing.
            lvOrignalPrice.getPaint().setFlags(lvOrignalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            if (!StringUtils.isEmpty(goods.getImg_path())) {
                ImgUtils.set(WBApplication.imgUrl + goods.getImg_path(), lvIcon);
            } else {
                lvIcon.setBackgroundResource(R.drawable.goods_no_img);
            }
        }
        // Click handlers are attached for every item, blank or not, and carry the templet id for
        // the listener.
        clickBtn(addShoppingcart, position, R.id.list_goods_add, goods.getTemplet_id());
        clickBtn(layout, position, R.id.lv_layout, goods.getTemplet_id());
    }
}
