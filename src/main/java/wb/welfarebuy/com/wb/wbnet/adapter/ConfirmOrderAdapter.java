/*
 * Binds each ShoppingCart line of the order confirmation list: image, shortened title, price,
 * subtitle and quantity. Every text field is set on each branch, empty ones included, so a reused
 * holder never keeps text from an earlier item.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.entity.ShoppingCart;

public class ConfirmOrderAdapter extends BaseRecyclerViewAdapter<ShoppingCart> {

    public ConfirmOrderAdapter(Context context, List<ShoppingCart> datas, int layoutId, ListItemClickHelp listItemClickhelp) {
        super(context, datas, layoutId, listItemClickhelp);
    }

    @Override
    protected void bindData(BaseViewHolder holder, ShoppingCart data, int position) {
        SimpleDraweeView confirmorder_item_img = (SimpleDraweeView) holder.getView(R.id.confirmorder_item_img);
        TextView confirmorder_item_goodsname = (TextView) holder.getView(R.id.confirmorder_item_goodsname);
        TextView confirmorder_item_goodnum = (TextView) holder.getView(R.id.confirmorder_item_goodnum);
        TextView confirmorder_item_goodsprice = (TextView) holder.getView(R.id.confirmorder_item_goodsprice);
        TextView confirmorder_item_specifications = (TextView) holder.getView(R.id.confirmorder_item_specifications);

        // getImgPath() is passed to ImgUtils as it is, with no base address added.
        ImgUtils.set(data.getImgPath(),confirmorder_item_img);
        if (!StringUtils.isEmpty(data.getTitle())){
            // Titles longer than 12 characters are cut to their first 11 plus "...": a
            // 15-character title shows 11 characters and "...", while a title of exactly 12 is
            // shown whole.
            if (data.getTitle().length() > 12){
                confirmorder_item_goodsname.setText(data.getTitle().substring(0,11)  + "...");
            }else {
                confirmorder_item_goodsname.setText(""+data.getTitle());
            }
        }else {
            confirmorder_item_goodsname.setText("");
        }
        // A non-empty activity price wins over the sell price; when neither is set, the price
        // stays blank.
        if (!StringUtils.isEmpty(data.getActPrice())) {
            confirmorder_item_goodsprice.setText("￥ "+data.getActPrice());
        }else if (!StringUtils.isEmpty(data.getPriceSell())){
            confirmorder_item_goodsprice.setText("￥ "+data.getPriceSell());
        }else {
            confirmorder_item_goodsprice.setText("");
        }
        if (!StringUtils.isEmpty(data.getSubTitle())){
            confirmorder_item_specifications.setText(data.getSubTitle());
        }else {
            confirmorder_item_specifications.setText("");
        }
        // getBuyNum() is concatenated directly, so a null quantity would show as null.
        confirmorder_item_goodnum.setText("数量 "+data.getBuyNum());
    }
}
