/*
 * Binds each LineShop to a reusable shop-list row: image, name, address, distance and opening
 * time, then the type badge and the go button styled by business status. The base adapter calls
 * bindData for every row. Rows are reused, so each branch below sets every view it touches,
 * including visibility, text, background, color and icon. Taps on the go area and on the whole row
 * are both handed to the base class's clickBtn.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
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
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.shop.LineShop;

public class OtherShopAdapter extends BaseRecyclerViewAdapter<LineShop> {

    /**
     * Context kept from the constructor for the string, drawable and color lookups in bindData.
     */
    Context mContext;

    public OtherShopAdapter(Context context, List<LineShop> datas, int layoutId, ListItemClickHelp listItemClickhelp) {
        super(context, datas, layoutId, listItemClickhelp);
        mContext = context;
    }

    /**
     * Marks the method for API 16, since View.setBackground(Drawable), used on the type badge,
     * only exists from that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void bindData(BaseViewHolder holder, LineShop data, int position) {

        LinearLayout other_shop_item_ly = holder.getView(R.id.other_shop_item_ly);

        SimpleDraweeView other_shop_item_img = holder.getView(R.id.other_shop_item_img);
        // The image address is WBApplication's shared homepageImgUrl prefix with the shop's own
        // image path appended.
        ImgUtils.set(WBApplication.homepageImgUrl + data.getShopImg(), other_shop_item_img);
        TextView other_shop_item_shopname = holder.getView(R.id.other_shop_item_shopname);
        TextView other_shop_item_location = holder.getView(R.id.other_shop_item_location);
        TextView other_shop_item_distance = holder.getView(R.id.other_shop_item_distance);
        TextView other_shop_item_businessStatus_tx = holder.getView(R.id.other_shop_item_businessStatus_tx);
        RelativeLayout other_shop_item_go_ly = holder.getView(R.id.other_shop_item_go_ly);
        RelativeLayout other_shop_item_businessStatus = holder.getView(R.id.other_shop_item_businessStatus);
        other_shop_item_shopname.setText("" + data.getShopName());
        other_shop_item_location.setText("" + data.getShopAddr());
        // A non-empty next opening time T shows as "T 营业"; otherwise the text is cleared, so a
        // reused row does not keep another shop's time.
        if (!StringUtils.isEmpty(data.getNextBusinessTime())) {
            other_shop_item_businessStatus_tx.setText(data.getNextBusinessTime() + " 营业");
        } else {
            other_shop_item_businessStatus_tx.setText("");
        }
        other_shop_item_distance.setText("距离: " + OtherUtils.MToKm(data.getShopDistance()));

        //如果businessStatus：1001  未营业 （status、nextBusinessTime） 默认已营业
        TextView other_shop_item_type = holder.getView(R.id.other_shop_item_type);
        TextView other_shop_item_go = holder.getView(R.id.other_shop_item_go);
        // setCompoundDrawables draws with the drawable's own bounds, and a drawable with empty
        // bounds draws nothing, so each icon gets bounds of its minimum size before it is
        // attached.
        Drawable go_no = ContextCompat.getDrawable(mContext, R.drawable.shop_go_no);
        assert go_no != null;
        go_no.setBounds(0, 0, go_no.getMinimumWidth(), go_no.getMinimumHeight());
        // Status 1001 shows the status strip, the otherShopTypeTx2 label on yuanjiao_hui_yuan, the
        // dddddd text color and the shop_go_no icon. Any other value, null included, takes the
        // else branch because the constant is on the left of equals.
        if ("1001".equals(data.getBusinessStatus())) {
            other_shop_item_businessStatus.setVisibility(View.VISIBLE);
            other_shop_item_type.setText(mContext.getResources().getString(R.string.otherShopTypeTx2));
            other_shop_item_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.yuanjiao_hui_yuan));
            other_shop_item_go.setTextColor(ContextCompat.getColor(mContext, R.color.dddddd));
            other_shop_item_go.setCompoundDrawables(null, go_no, null, null);
        } else {
            other_shop_item_businessStatus.setVisibility(View.GONE);
            other_shop_item_type.setText(mContext.getResources().getString(R.string.otherShopTypeTx));
            other_shop_item_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.yuanjiao_yuan_lan));
            // A recycled row of a closed shop gets the layout's color and icon back.
            Drawable go = ContextCompat.getDrawable(mContext, R.drawable.shop_go);
            go.setBounds(0, 0, go.getMinimumWidth(), go.getMinimumHeight());
            other_shop_item_go.setTextColor(ContextCompat.getColor(mContext, R.color.titlebg));
            other_shop_item_go.setCompoundDrawables(null, go, null, null);
        }

        // Both the go area and the whole row are registered with the same position and shop
        // address but different view ids.
        clickBtn(other_shop_item_go_ly, position, other_shop_item_go_ly.getId(), data.getShopAddr());
        clickBtn(other_shop_item_ly, position, other_shop_item_ly.getId(), data.getShopAddr());
    }
}
