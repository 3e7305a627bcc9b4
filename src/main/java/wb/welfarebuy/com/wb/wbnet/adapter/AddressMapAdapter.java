/*
 * Fills each row of an address list with the name and address of a MapAddress. A marker view is
 * shown only on the row whose position matches the stored selection, which starts at 0, so the
 * first row is marked at first.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbnet.entity.MapAddress;

public class AddressMapAdapter extends GroupBaseAdapter {
    private int clickStatus = 0 ;

    public AddressMapAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    /**
     * Only stores the index; nothing here redraws the list, so the marker moves only when rows are
     * bound again.
     */
    public void setSeclection(int position){
        clickStatus = position ;
    }
    @Override
    public void initialize(GroupBaseViewHolder holder, final Object item, int position) {
        MapAddress bean = (MapAddress) item;
        View address_map_item_view = holder.getConvertView().findViewById(R.id.address_map_item_view);
        TextView address_map_item_name = (TextView) holder.getConvertView().findViewById(R.id.address_map_item_name);
        TextView address_map_item_address = (TextView) holder.getConvertView().findViewById(R.id.address_map_item_address);

        // Concatenating with an empty string makes a null name or address show as null instead of
        // throwing.
        address_map_item_name.setText(""+bean.getName());
        address_map_item_address.setText(""+bean.getAddress());
        if (clickStatus == position){
            address_map_item_view.setVisibility(View.VISIBLE);
        }else {
            address_map_item_view.setVisibility(View.GONE);
        }
    }
}
