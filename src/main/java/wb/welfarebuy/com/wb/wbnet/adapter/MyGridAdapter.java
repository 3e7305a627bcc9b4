/*
 * Fills a grid of menu items through GroupBaseAdapter, giving each cell the MyItem's image
 * resource as background and its title as text.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbnet.entity.MyItem;

public class MyGridAdapter extends GroupBaseAdapter {

    public MyGridAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }
    @Override
    public void initialize(GroupBaseViewHolder holder, Object item, int position) {

        MyItem bean = (MyItem) item;
        ImageView my_grid_img=(ImageView) holder.getConvertView().findViewById(R.id.my_grid_img);
        TextView my_grid_tx=(TextView) holder.getConvertView().findViewById(R.id.my_grid_tx);
        // getImg is used as a drawable resource id, so it has to be a valid resource or this call
        // throws.
        my_grid_img.setBackgroundResource(bean.getImg());
        my_grid_tx.setText(bean.getTitle());

    }

}
