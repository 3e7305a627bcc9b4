/*
 * Lists plain string options and highlights one row, index 0 at first. selectWhich moves the
 * highlight and redraws only when the index really changes. initialize gives the chosen row a
 * visible marker and the highlight colour, and gives every other row a hidden marker and the
 * normal colour.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;

public class SearchByAdapter extends GroupBaseAdapter {
    private Context context;
    private int selectWhich = 0;

    public SearchByAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    /**
     * The index is not range-checked, so a value outside the list leaves no row highlighted.
     */
    public void selectWhich(int which) {
        if (which != selectWhich) {
            selectWhich = which;
            notifyDataSetChanged();
        }
    }

    @Override
    public void initialize(GroupBaseViewHolder holder, Object o, int position) {
        String by = (String) o;
        TextView name = (TextView) holder.getConvertView().findViewById(R.id.select_by_tv);
        View iv = holder.getConvertView().findViewById(R.id.select_by_item_iv);
        if (selectWhich == position) {
            iv.setVisibility(View.VISIBLE);
            name.setTextColor(ContextCompat.getColor(context, R.color.shop_cart));
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the text does not shift when
            // the highlight moves.
            iv.setVisibility(View.INVISIBLE);
            name.setTextColor(ContextCompat.getColor(context, R.color.cl_comment_twolvmenutext));
        }
        name.setText(by);
    }
}
