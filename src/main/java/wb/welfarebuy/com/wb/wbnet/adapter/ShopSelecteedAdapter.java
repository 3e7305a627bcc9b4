/*
 * Binds one product card in the two-column selected-goods grid that the shop home header puts
 * inside its first row. Each card shows name, image and prices. Its outer margins depend on the
 * position, so cards at the first four even positions get a wide left margin and every other card
 * gets a wide right margin. Tapping the card reports the product's templet id, and the "more" area
 * reports an empty string, both through the base class's clickBtn.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.shop.ShopHome;

public class ShopSelecteedAdapter extends BaseRecyclerViewAdapter<ShopHome> {

    ListItemClickHelp listItemclickhelp;

    /**
     * Holds the same list that was passed to the superclass.
     */
    List<ShopHome> list = new ArrayList<>();

    public ShopSelecteedAdapter(Context context, List<ShopHome> datas,
                                final int layoutId, ListItemClickHelp listItemcliCkhelp) {
        super(context, datas, layoutId, listItemcliCkhelp);
        list = datas;
        listItemclickhelp = listItemcliCkhelp;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, ShopHome data,
                            final int position) {


        final LinearLayout item_shop_selecte_ly = (LinearLayout) holder
                .getView(R.id.item_shop_selecte_ly);

        final SimpleDraweeView item_shop_selecte_img = (SimpleDraweeView) holder
                .getView(R.id.item_shop_selecte_img);
        final TextView item_shop_selecte_tx = (TextView) holder
                .getView(R.id.item_shop_selecte_tx);
        final TextView item_shop_selecte_price = (TextView) holder
                .getView(R.id.item_shop_selecte_price);
        final TextView item_shop_selecte_price2 = (TextView) holder
                .getView(R.id.item_shop_selecte_price2);
        final RelativeLayout item_shop_selecte_more = (RelativeLayout) holder
                .getView(R.id.item_shop_selecte_more);

        // Adds strike-through to the paint's existing flags on the original price.
        item_shop_selecte_price2.getPaint().setFlags(
                item_shop_selecte_price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        item_shop_selecte_tx.setText(data.getName());


        // Fills the price view and the struck-through original price view from the activity price
        // and the selling price.
        OtherUtils.activePrice(data.getActivityPric(), data.getPrice_sell(),
                item_shop_selecte_price, item_shop_selecte_price2
        );

        item_shop_selecte_tx.setText("" + data.getName());
        ImgUtils.setRoundingFourCorners(WBApplication.imgUrl + data.getImg_path(), item_shop_selecte_img, mcontext, 10, 10, 0, 0);


        clickBtn(item_shop_selecte_ly, position, item_shop_selecte_ly.getId(), data.getTemplet_id());
        // Passes an empty string, so the click helper gets no product id for the "more" area.
        clickBtn(item_shop_selecte_more, position, item_shop_selecte_more.getId(), "");

        // New params are set on each bind, so a recycled card never keeps the margins of its
        // earlier position.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Positions 0, 2, 4 and 6 get 20 left and 5 right; every other position, including even
        // ones from 8 up, gets 5 left and 20 right.
        if (position == 0 || position == 2 || position == 4 || position == 6) {

            layoutParams.setMargins(20, 0, 5, 10);

        } else {

            layoutParams.setMargins(5, 0, 20, 10);

        }
        item_shop_selecte_ly.setLayoutParams(layoutParams);
    }


}
