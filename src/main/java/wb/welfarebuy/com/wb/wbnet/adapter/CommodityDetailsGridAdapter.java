/*
 * Binds ShopHome items into grid cells that show an image, a name and a price. The cell's layout
 * is handed to the base adapter's clickBtn together with the item's templet id. Whether like_view
 * shows depends on whether the position is even, while like_view2 always shows.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.shop.ShopHome;

public class CommodityDetailsGridAdapter extends BaseRecyclerViewAdapter<ShopHome> {

    /**
     * Keeps the same click helper that was given to the base class.
     */
    ListItemClickHelp listItemclickhelp;

    public CommodityDetailsGridAdapter(Context context, List<ShopHome> datas, int layoutId, ListItemClickHelp listItemcliCkhelp) {
        super(context, datas, layoutId, listItemcliCkhelp);
        listItemclickhelp = listItemcliCkhelp;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ShopHome data, int position) {
        ShopHome bean = data;
        View like_view = holder.getView(R.id.like_view);
        View like_view2 = holder.getView(R.id.like_view2);
        // like_view shows at positions 0, 2, 4 and is hidden at 1, 3, 5; for position 1, (1+1)%2
        // is 0, so it is hidden. Both branches set visibility because the holder may be reused.
        if ((position + 1) % 2 == 0) {
            like_view.setVisibility(View.GONE);
        } else {
            like_view.setVisibility(View.VISIBLE);
        }
        like_view2.setVisibility(View.VISIBLE);
        LinearLayout like_ly = (LinearLayout) holder.getView(R.id.like_ly);
        SimpleDraweeView like_icon = (SimpleDraweeView) holder.getView(R.id.like_icon);
        TextView like_name = (TextView) holder.getView(R.id.like_name);
        TextView like_price = (TextView) holder.getView(R.id.like_price);

        like_name.setText(bean.getName() + "");
        // An activity price of exactly "0" shows the sell price instead: activityPric "0" with
        // price_sell 19.9 gives ￥ 19.9. Any other value, including null, is shown as the activity
        // price.
        if ("0".equals(bean.getActivityPric())) {
            like_price.setText("￥ " + bean.getPrice_sell());
        } else {
            like_price.setText("￥ " + bean.getActivityPric());
        }
        // The item's img_path is appended to WBApplication.imgUrl to form the image address.
        ImgUtils.set(WBApplication.imgUrl+bean.getImg_path(),like_icon);
        clickBtn(like_ly, position, like_ly.getId(), bean.getTemplet_id());
    }
}
