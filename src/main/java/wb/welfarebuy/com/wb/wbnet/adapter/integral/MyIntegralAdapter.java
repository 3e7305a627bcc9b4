/*
 * Hands its items, row layout and click helper to BaseRecyclerViewAdapter and binds nothing, so
 * each row shows only what its layout defines.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.integral;

import android.content.Context;

import java.util.List;

import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;

public class MyIntegralAdapter extends BaseRecyclerViewAdapter {
    public MyIntegralAdapter(Context context, List datas, int layoutId, ListItemClickHelp listItemClickhelp) {
        super(context, datas, layoutId, listItemClickhelp);
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object data, int position) {
    }
}
