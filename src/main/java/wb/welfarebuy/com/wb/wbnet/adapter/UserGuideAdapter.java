/*
 * Fills each row of the user-guide list with one string from the items array, written into the
 * row's single text view.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseStringAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;

/**
 * Description: 使用教程
 */
public class UserGuideAdapter extends GroupBaseStringAdapter {

    public UserGuideAdapter(Context context, int layoutId, String[] items) {
        super(context, layoutId, items);
    }

    @Override
    public void initialize(GroupBaseViewHolder viewHolder, Object item, int position) {
        String bean=(String)item;

        viewHolder.setText(R.id.userguide_list_item_tx,bean);

    }
}
