/*
 * Shows an order's goods as rows, each with a tap-to-toggle selection icon, and keeps the
 * selection in the static checked list, where index i belongs to data item i. The constructor
 * keeps the existing flags when their count matches the new data; otherwise it rebuilds the list
 * as all false. setAllChecked overwrites every flag, while a tap on one icon flips only that row's
 * flag, redraws, and then runs the callback stored by onImageButtonClick. That callback must be
 * registered before the first tap, because the click handler calls it directly.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetails;

public class SelectGoodListAdapter extends GroupBaseAdapter {
    /**
     * Static, so a later adapter over a list of the same size inherits the earlier selections,
     * even if the items differ.
     */
    public static List<Boolean> checked;
    private ButtonClick buttonClick;

    public SelectGoodListAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        // Example: 3 stored flags and 4 new items gives a fresh list of four false values; 3 flags
        // and 3 items keeps the old flags untouched.
        if (checked != null) {
            if (checked.size() != datas.size()) {
                checked = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    checked.add(i, false);
                }
            }
        } else {
            checked = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                checked.add(i, false);
            }
        }
    }

    public void setAllChecked(boolean check) {
        // Only values change and the length stays the same, so flag positions still match data
        // positions.
        for (int i = 0; i < checked.size(); i++) {
            checked.set(i, check);
        }
        notifyDataSetChanged();
    }

    @Override
    public void initialize(GroupBaseViewHolder holder, Object o, final int position) {
        OrderDetails bean = (OrderDetails) o;
        ImageView selectIv = (ImageView) holder.getConvertView().findViewById(R.id.item_select_goods_select_iv);
        SimpleDraweeView drawable = (SimpleDraweeView) holder.getConvertView().findViewById(R.id.item_select_goods_iv);
        TextView name = (TextView) holder.getConvertView().findViewById(R.id.item_select_goods_name);
        TextView price = (TextView) holder.getConvertView().findViewById(R.id.item_select_goods_price);
        TextView desc = (TextView) holder.getConvertView().findViewById(R.id.item_select_goods_desc);
        TextView num = (TextView) holder.getConvertView().findViewById(R.id.item_select_goods_num);
        // The raw image path goes straight to ImgUtils here, while the search adapters prefix
        // WBApplication.imgUrl.
        if (!StringUtils.isEmpty(bean.getImgPath())) {
            ImgUtils.set(bean.getImgPath(), drawable);
        } else {
            drawable.setBackgroundResource(R.drawable.goods_no_img);
        }
        name.setText(bean.getTitle());
        desc.setText("规格: " + bean.getProperty());
        num.setText("X" + bean.getBuyNum());
        price.setText("￥ " + bean.getBuyPrice());
        // position must be below checked.size(), which holds when the constructor sized the list
        // from this same data.
        if (checked.get(position)) {
            selectIv.setImageResource(R.drawable.yes);
        } else {
            selectIv.setImageResource(R.drawable.no);
        }
        selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the callback runs, so a listener that reads checked
                // already sees the new state.
                if (checked.get(position)) {
                    checked.set(position, false);
                } else {
                    checked.set(position, true);
                }
                notifyDataSetChanged();
                buttonClick.onButtonClick();
            }
        });
    }

    /**
     * Lets the host react to a selection change, for example to recount totals from checked.
     */
    public interface ButtonClick {
        void onButtonClick();
    }

    public void onImageButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }
}
