/*
 * Lists past search terms through GroupBaseAdapter, one text per row with a clear icon beside it.
 * Only the clear icon reacts to taps: it calls the ListItemClickHelp given to the constructor with
 * the row view, the position and the icon's id, so the caller can remove that entry. The callback
 * is kept in this class and not passed to the base constructor.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbnet.entity.user.Search;

public class HistorySearchAdapter extends GroupBaseAdapter {

    ListItemClickHelp listItemclickHelp;
    public HistorySearchAdapter(Context context, int layoutId, List datas, ListItemClickHelp listItemClickHelp) {
        super(context, layoutId, datas);
        this.listItemclickHelp=listItemClickHelp;
    }

    @Override
    public void initialize(final GroupBaseViewHolder holder, Object item, final int position) {
        // Each item must be a Search, or the cast fails.
        Search bean = (Search) item;
        TextView history_search_item_tx=(TextView) holder.getConvertView().findViewById(R.id.history_search_item_tx);
        history_search_item_tx.setText(""+bean.getName());
        ImageView history_search_item_clear=(ImageView) holder.getConvertView().findViewById(R.id.history_search_item_clear);
        // A new listener is set at each bind, so a recycled row reports the position it shows now
        // and not an old one.
        history_search_item_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument is null because the position alone identifies which history
                // entry to clear.
                listItemclickHelp.OnClick(holder.getConvertView(),position,holder.getView(R.id.history_search_item_clear).getId(),null);
            }
        });
    }
}
