/*
 * Draws a column of category names in which exactly one row, the one at clickStatus, is
 * highlighted. initialize compares each row's position against clickStatus: the selected row shows
 * its indicator view, colored text and a white background, while the others hide the indicator and
 * use the plain colors. setSeclection only updates the stored index, so rows already on screen
 * change only when they are bound again.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbnet.entity.shop.ShopHome;

public class GoodsClassNameAdapter extends GroupBaseAdapter {

    /**
     * Index of the highlighted row; 0 means the first row is selected before any call to
     * setSeclection.
     */
    private int clickStatus =0;
    List<String> list = new ArrayList<>();
    public GoodsClassNameAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        list = datas;
    }

    /**
     * Rows already drawn keep their look until the list binds them again, so the caller has to
     * refresh the list after calling this.
     */
    public void setSeclection(int position){
        clickStatus=position;
    }

    @Override
    public void initialize(GroupBaseViewHolder holder, Object item, int position) {
        // Items are cast to ShopHome, so each element of the list passed in must be one.
        ShopHome bean = (ShopHome) item;
        View item_goods_class_view=(View) holder.getConvertView().findViewById(R.id.item_goods_class_view);
        TextView item_goods_class_tx=(TextView) holder.getConvertView().findViewById(R.id.item_goods_class_tx);
        item_goods_class_tx.setText(bean.getValue());
        // Every row sets both branches' properties explicitly, so a recycled row never keeps the
        // highlight from a different position.
        if (clickStatus==position){
            item_goods_class_view.setVisibility(View.VISIBLE);
            item_goods_class_tx.setTextColor(ContextCompat.getColor(context,R.color.titlebg));
            item_goods_class_tx.setBackgroundResource(R.color.white);
        }else {
            item_goods_class_view.setVisibility(View.GONE);
            item_goods_class_tx.setTextColor(ContextCompat.getColor(context,R.color.text_10));
            item_goods_class_tx.setBackgroundResource(R.color.cl_comment_content_bg);
        }
    }
}
