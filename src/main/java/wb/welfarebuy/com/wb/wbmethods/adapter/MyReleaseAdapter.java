/*
 * Row adapter for User records; its constructor hands context, list, row layout and click callback
 * unchanged to BaseRecyclerViewAdapter.
 */
package wb.welfarebuy.com.wb.wbmethods.adapter;

import android.content.Context;

import java.util.List;

import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;

public class MyReleaseAdapter extends BaseRecyclerViewAdapter<User> {

    public MyReleaseAdapter(Context context, List<User> datas, int layoutId, ListItemClickHelp listItemClickhelp) {
        super(context, datas, layoutId, listItemClickhelp);
    }

    @Override
    protected void bindData(BaseViewHolder holder2, User data, int positon) {
    }
}
