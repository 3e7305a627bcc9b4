/*
 * Shows parameter rows that pair a label from listName with a value from datas at the same
 * position.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;

public class CommodityDetailsParameterAdapter extends BaseRecyclerViewAdapter<String> {

    List<String> name  =  new ArrayList<>();
    public CommodityDetailsParameterAdapter(Context context, List<String> datas, int layoutId, ListItemClickHelp listItemcliCkhelp ,List<String> listName ) {
        super(context, datas, layoutId, listItemcliCkhelp);
        // listName must be at least as long as datas, because bindData reads name.get(position)
        // for every value position and otherwise throws IndexOutOfBoundsException.
        name = listName;
    }


    @Override
    protected void bindData(BaseViewHolder holder, String data, int position) {
        TextView item_commodity_details_parameter_tx = (TextView) holder.getView(R.id.item_commodity_details_parameter_tx);
        TextView item_commodity_details_parameter_tx2 = (TextView) holder.getView(R.id.item_commodity_details_parameter_tx2);

        item_commodity_details_parameter_tx.setText(""+name.get(position));
        // A null value is shown as the text null.
        item_commodity_details_parameter_tx2.setText(""+data);

    }

}
