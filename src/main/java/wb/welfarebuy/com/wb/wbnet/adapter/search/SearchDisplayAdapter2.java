/*
 * Binds product beans into two-column grid cells with a name, a price, a struck-through old price
 * and an image. The constructor edits the caller's list: when the count is odd it appends one
 * blank bean so the last row is full, for example 5 becomes 6. bindData clears blank cells and
 * removes their click handlers. Real cells get their handlers wired through clickBtn with the
 * templet id.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.search;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class SearchDisplayAdapter2 extends BaseRecyclerViewAdapter {
    public SearchDisplayAdapter2(Context context, final List<ProductInfo.ProductListBean> datas, int layoutId, ListItemClickHelp listItemClickhelp) {
        super(context, datas, layoutId, listItemClickhelp);
        // Pad with a blank item so the two-column grid has an even count
        if (datas.size() % 2 != 0) {
            // Every field is an empty string, so bindData treats the bean as blank, and its empty
            // templet id stops it from taking clicks.
            datas.add(new ProductInfo.ProductListBean("", "", "", "", ""));
        }
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object thisPosition, int position) {
        ProductInfo.ProductListBean goods = (ProductInfo.ProductListBean) thisPosition;
        SimpleDraweeView gvIcon = (SimpleDraweeView) holder.getView(R.id.gv_goods_icon);
        TextView gvName = (TextView) holder.getView(R.id.gv_goods_name);
        TextView gvPrice = (TextView) holder.getView(R.id.gv_goods_now_price);
        TextView gvOldPrice = (TextView) holder.getView(R.id.gv_goods_original_price);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.gv_layout);
        ImageView addGoods = (ImageView) holder.getView(R.id.gv_goods_add);
        if (goods.getName().isEmpty() && goods.getPrice_sell().isEmpty()) {
            gvPrice.setText("");
            gvName.setText("");
            gvOldPrice.setText("");
            // Setting a null URI clears an image a recycled holder may still show from an earlier
            // product.
            gvIcon.setImageURI((Uri) null);
            gvIcon.setBackgroundResource(R.color.white);
        } else {
            gvName.setText(goods.getName());
            // The old price is shown without the currency sign that the current price gets.
            gvOldPrice.setText(goods.getPrice_sell());
            gvPrice.setText("¥" + goods.getPrice_sell());
            gvOldPrice.getPaint().setFlags(gvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (!StringUtils.isEmpty(goods.getImg_path())) {
                ImgUtils.set(WBApplication.imgUrl + goods.getImg_path(), gvIcon);
            } else {
                gvIcon.setBackgroundResource(R.drawable.goods_no_img);
            }
        }
        // Listeners are removed outright because holders are reused, and a blank cell would
        // otherwise keep the previous product's handlers.
        if (!StringUtils.isEmpty(goods.getTemplet_id())) {
            clickBtn(addGoods, position, R.id.gv_goods_add, goods.getTemplet_id());
            clickBtn(linearLayout, position, R.id.gv_layout, goods.getTemplet_id());
        } else {
            addGoods.setOnClickListener(null);
            linearLayout.setOnClickListener(null);
        }
    }
}
