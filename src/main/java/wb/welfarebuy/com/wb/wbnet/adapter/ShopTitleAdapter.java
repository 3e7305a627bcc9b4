/*
 * Binds each string in the list as the text of one title item view; the base adapter takes care of
 * the layout and the click helper.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;

public class ShopTitleAdapter extends BaseRecyclerViewAdapter<String> {


    public ShopTitleAdapter(Context context, List<String> datas,
                            final int layoutId, ListItemClickHelp listItemClickhelp) {
        super(context, datas, layoutId, listItemClickhelp);

    }

    /**
     * Sets the string as given, with no formatting; whatever the TextView does with null applies
     * here.
     */
    @Override
    protected void bindData(final BaseViewHolder holder, final String data,
                            final int position) {

        TextView shop_title_item_name = (TextView) holder.getView(R.id.shop_title_item_name);

        shop_title_item_name.setText(data);

    }
}
