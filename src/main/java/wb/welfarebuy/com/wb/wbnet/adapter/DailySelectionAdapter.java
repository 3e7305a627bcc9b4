/*
 * Binds shop-home products into cards in a RecyclerView through BaseRecyclerViewAdapter, which
 * calls bindData once per visible row. Each card shows name, image, current price and a
 * struck-through earlier price, and its side margins depend on whether the position is even or
 * odd. A tap on the card goes to the ListItemClickHelp callback with the row position, the card's
 * view id and the product's templet id.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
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

/**
 * Keeps its own reference to the data list and the click callback next to the ones handed to the
 * base class.
 */
public class DailySelectionAdapter extends BaseRecyclerViewAdapter<ShopHome> {

    ListItemClickHelp listItemclickhelp;
    List<ShopHome> list = new ArrayList<>();

    public DailySelectionAdapter(Context context, List<ShopHome> datas,
                                                int layoutId, ListItemClickHelp listItemcliCkhelp) {
        super(context, datas, layoutId,listItemcliCkhelp);
        this.list = datas;
        listItemclickhelp = listItemcliCkhelp;
    }
    @Override
    protected void bindData(BaseViewHolder holder, final ShopHome data, final int position) {

        // Final because the anonymous click listener below reads it.
        final LinearLayout item_shop_recommend_ly2 = (LinearLayout) holder.getView(R.id.item_shop_recommend_ly2);
        SimpleDraweeView item_shop_recommend_img = (SimpleDraweeView) holder.getView(R.id.item_shop_recommend_img);
        TextView item_shop_recommend_tx = (TextView) holder.getView(R.id.item_shop_recommend_tx);
        TextView item_shop_recommend_price = (TextView) holder.getView(R.id.item_shop_recommend_price);
        TextView item_shop_recommend_price2 = (TextView) holder.getView(R.id.item_shop_recommend_price2);
        // OR-ing the strike-through bit into the current flags keeps any flags the paint already
        // has, so binding a row again does not clear them.
        item_shop_recommend_price2.getPaint().setFlags(item_shop_recommend_price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Even positions get a wide left and narrow right margin, odd positions the reverse, e.g.
        // position 4 gives 20,0,5,10 and position 5 gives 5,0,20,10; setMargins takes pixels.
        if (position%2==0){
            layoutParams.setMargins(20, 0, 5, 10);
        }else {
            layoutParams.setMargins(5, 0, 20, 10);
        }
        item_shop_recommend_ly2.setLayoutParams(layoutParams);
        // Concatenating with an empty string turns a null name into the text "null".
        item_shop_recommend_tx.setText(""+data.getName());
        //是否显示折前价
        OtherUtils.activePrice(data.getActivityPric(), data.getPrice_sell(), item_shop_recommend_price, item_shop_recommend_price2);
        ImgUtils.setRoundingFourCorners(WBApplication.imgUrl+data.getImg_path(),item_shop_recommend_img,mcontext,10,10,0,0);
        item_shop_recommend_ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the card view, its position, its id and the templet id, so the listener
                // can tell which product was tapped.
                listItemclickhelp.OnClick(item_shop_recommend_ly2,position,item_shop_recommend_ly2.getId(),data.getTemplet_id());
            }
        });
    }
}
