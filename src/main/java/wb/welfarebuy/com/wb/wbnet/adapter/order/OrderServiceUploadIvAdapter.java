/*
 * Shows picked images as thumbnails, each with its own delete icon, in a list backed by
 * GroupBaseAdapter. Each item is a Uri loaded straight into the image view. A tap on a delete icon
 * reports that row's position through ButtonClick, and the registered callback decides what to
 * remove. The callback must be set through onImageButtonClick before any tap.
 */
package wb.welfarebuy.com.wb.wbnet.adapter.order;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;

public class OrderServiceUploadIvAdapter extends GroupBaseAdapter {
    public OrderServiceUploadIvAdapter(Context context, int resLayoutId, List datas) {
        super(context, resLayoutId, datas);
    }

    @Override
    public void initialize(GroupBaseViewHolder viewHolder, Object item, final int position) {
        // Every item must be a Uri; any other type throws ClassCastException.
        final Uri uri = (Uri) item;
        ImageView goodsIv = (ImageView) viewHolder.getConvertView().findViewById(R.id.service_item_iv);
        ImageView deleteIv = (ImageView) viewHolder.getConvertView().findViewById(R.id.service_item_delete_iv);

        // Clears any background first so a recycled view shows only the new image.
        goodsIv.setBackgroundDrawable(null);
        goodsIv.setImageURI(uri);

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, so it goes stale if the list
                // changes without a redraw.
                buttonClick.onButtonClick(position);

            }
        });
    }


    /**
     * Holds a single callback; a later onImageButtonClick call replaces it.
     */
    private ButtonClick buttonClick;
    public void onImageButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }
    public interface ButtonClick{
        public void onButtonClick(int pos);
    }
}
