/*
 * Lays out hot-search words in a three-column grid and hides the divider lines that would fall on
 * the outer edges. Each row starts with both its right and bottom dividers visible, then hides the
 * right one at the end of each group of three and on the last word. It hides the bottom one for
 * every position in the last row, where the start of that row comes from the array length.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseStringAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;

public class HotSearchAdapter extends GroupBaseStringAdapter {

    /**
     * The same array the base class holds; the divider rules read its length.
     */
    String[] data;
    public HotSearchAdapter(Context context, int layoutId, String[] datas) {
        super(context, layoutId, datas);
        this.data=datas;
    }

    @Override
    public void initialize(GroupBaseViewHolder holder, Object item, int position) {
       String bean = (String) item;
        TextView hot_search_item_tx=(TextView) holder.getConvertView().findViewById(R.id.hot_search_item_tx);
        hot_search_item_tx.setText(bean);
        View hot_search_item_right=holder.getConvertView().findViewById(R.id.hot_search_item_right);
        View hot_search_item_bottom=holder.getConvertView().findViewById(R.id.hot_search_item_bottom);
        // Both dividers are turned on first so that a reused view does not keep a divider hidden
        // by its former position.
        hot_search_item_right.setVisibility(View.VISIBLE);
        hot_search_item_bottom.setVisibility(View.VISIBLE);
        // Positions 2, 5, 8 and so on close a group of three and so lose their right divider.
        if (position!=0&&(position+1)%3 ==0){
            hot_search_item_right.setVisibility(View.GONE);
        }
        if (data.length==position+1){
            hot_search_item_right.setVisibility(View.GONE);
        }

        // Start index of the last row: for 7 words, 7%3 is 1, so total is 7/3*3 = 6 and only
        // position 6 loses its bottom line; for 6 words total is (2-1)*3 = 3, so positions 3 to 5
        // lose it.
        int total=data.length%3==0?(data.length/3-1)*3:data.length/3*3;

        if (total<=position){
            hot_search_item_bottom.setVisibility(View.GONE);
        }

    }
}
