/*
 * Binds collected goods into a RecyclerView list, showing a pin marker, image, name, price and
 * either an add-to-cart button or a watermark depending on the item's status. bindData handles one
 * row at a time and passes the add button to the base class's clickBtn with the row position and
 * the goods ID. onBindViewHolder lets the base class bind first, then adds long-click and click
 * listeners to the row. It adds each listener only if it was set before that row was bound, so a
 * listener set later reaches only rows bound afterwards.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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
import wb.welfarebuy.com.wb.wbnet.entity.GoodsCollection;

public class GoodsCollectListAdapter extends BaseRecyclerViewAdapter {
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds the same list reference that was handed to the base constructor.
     */
    protected List datas;
    public GoodsCollectListAdapter(Context context, List datas, int layoutId, ListItemClickHelp listItemClickhelp) {
        super(context, datas, layoutId, listItemClickhelp);
        this.datas = datas;
    }

    /**
     * 删除单条商品
     * @param position
     */
    public void deleteItemData(int position){
        // Neither call changes the list, so the row disappears only if it was already removed from
        // the list this adapter was built with. notifyDataSetChanged then redraws every row, which
        // covers the shifted positions too.
        notifyItemChanged(position);
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object data, int position) {
        // Each item must be a GoodsCollection.RowsBean; any other type in the list throws
        // ClassCastException here.
        final GoodsCollection.RowsBean goodsCollection = (GoodsCollection.RowsBean) data;
        final ImageView setTop = (ImageView) holder.getView(R.id.item_collection_set_top);
        final SimpleDraweeView goodsIv = (SimpleDraweeView) holder.getView(R.id.item_collection_drawable);
        final TextView name = (TextView) holder.getView(R.id.item_collection_goods_name);
        final TextView price = (TextView) holder.getView(R.id.item_collection_goods_price);
        final ImageView add = (ImageView) holder.getView(R.id.item_collection_add_shoppingcart);
        final ImageView shortApply = (ImageView) holder.getView(R.id.item_collection_out_watermark);

        // When SET_TOP is empty the pin marker is hidden. "0" hides it and any other value shows it.
        if (!StringUtils.isEmpty(goodsCollection.getSET_TOP())) {
            if (goodsCollection.getSET_TOP().equals("0")) {
                setTop.setVisibility(View.GONE);
            } else {
                setTop.setVisibility(View.VISIBLE);
                }
            } else {
                setTop.setVisibility(View.GONE);
            }

        // The image address is the application-wide goodsImgUrl prefix followed by the item's
        // IMG_PATH.
        ImgUtils.set(WBApplication.goodsImgUrl+goodsCollection.getIMG_PATH(),goodsIv);

        // An empty name or price leaves the view's text untouched, so a recycled row keeps
        // whatever text it showed last.
        if(!StringUtils.isEmpty(goodsCollection.getNAME())){
            name.setText(goodsCollection.getNAME());
        }
        if(!StringUtils.isEmpty(goodsCollection.getPRICE_SELL())){
            // The price is shown as given after the currency sign, e.g. PRICE_SELL "12.50" becomes
            // "￥12.50".
            price.setText("￥"+goodsCollection.getPRICE_SELL());
        }

        // Status "1001" shows the add button and hides the watermark; any other status, null
        // included, does the reverse, since the constant is on the left of equals.
        if ("1001".equals(goodsCollection.getSTATUS())){
            add.setVisibility(View.VISIBLE);
            shortApply.setVisibility(View.GONE);
        }else {
            add.setVisibility(View.GONE);
            shortApply.setVisibility(View.VISIBLE);
        }

        // Only the add button is wired through clickBtn, carrying the bind-time position, its own
        // view ID and the goods ID.
        clickBtn(add,position,add.getId(),goodsCollection.getID());

    }


    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position is read from the holder at click time rather than captured at
                    // bind time, so it stays correct after rows shift. Returning true consumes the
                    // long press, so no plain click follows it.
                    int position = holder.getLayoutPosition();
                    mOnItemLongClickListener.onItemLongClick(holder.itemView, position);
                    return true;
                }
            });
        }

        // The plain click listener is attached only when a click listener has been set.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As with the long click, the holder's current position is used, not the one
                    // from binding.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    /**
     * Takes effect only for rows bound after this call, because onBindViewHolder checks the field
     * when it binds.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //创建一个回调接口
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, final int postion);
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
