/*
 * Renders one row of a logistics tracking timeline for each LogisticsDetail. Each row's text is
 * the detail's context and time joined by a newline. initialize first resets every connector view,
 * the icon and the text color to a default, then changes them by position. Position 0 gets the
 * highlighted "yes" icon and color, with its end connector hidden. The last position hides the
 * start connector and the middle view.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbnet.entity.Logistics;

public class MyLogisticsAdapter extends GroupBaseAdapter {
    /**
     * Refers to the same list given to the base adapter, so list.size() tells initialize which
     * position is the last row.
     */
    List<Logistics.LogisticsDetail> list = new ArrayList<>();

    String state;

    public MyLogisticsAdapter(Context context, int loyout, List datas, String state) {
        super(context, loyout, datas);
        this.list = datas;
        this.state = state;
    }

    @Override
    public void initialize(GroupBaseViewHolder vh, Object data, int position) {
        Logistics.LogisticsDetail bean = (Logistics.LogisticsDetail) data;

        View item_my_logistics_end = vh.getConvertView().findViewById(R.id.item_my_logistics_end);
        View item_my_logistics_start = vh.getConvertView().findViewById(R.id.item_my_logistics_start);
        TextView item_my_logistics_tx = (TextView) vh.getConvertView().findViewById(R.id.item_my_logistics_tx);
        View item_my_logistics_view = vh.getConvertView().findViewById(R.id.item_my_logistics_view);
        ImageView item_my_logistics_type = (ImageView) vh.getConvertView().findViewById(R.id.item_my_logistics_type);


        // Rows are reused, so every view is put back to its default before the position branches.
        // Without this, a reused first row would keep its end connector hidden and its highlight
        // color.
        item_my_logistics_end.setVisibility(View.VISIBLE);
        item_my_logistics_start.setVisibility(View.VISIBLE);
        item_my_logistics_tx.setText(bean.getContext() + "\n" + bean.getTime());
        item_my_logistics_view.setVisibility(View.VISIBLE);
        item_my_logistics_type.setBackgroundResource(R.drawable.logistics_no);
        item_my_logistics_tx.setTextColor(ContextCompat.getColor(context,R.color.cccccc));
        // With a one-item list, position 0 is also the last position, but this branch wins, so
        // that row keeps its start connector and middle view.
        if (position == 0) {
            item_my_logistics_end.setVisibility(View.GONE);
            item_my_logistics_type.setBackgroundResource(R.drawable.logistics_yes);
            item_my_logistics_tx.setTextColor(ContextCompat.getColor(context,R.color.shop_cart));
        } else if (position == list.size() - 1) {
            item_my_logistics_end.setVisibility(View.VISIBLE);
            item_my_logistics_view.setVisibility(View.GONE);
            item_my_logistics_start.setVisibility(View.GONE);
        } else {
            item_my_logistics_end.setVisibility(View.VISIBLE);
            item_my_logistics_start.setVisibility(View.VISIBLE);
        }

    }
}
