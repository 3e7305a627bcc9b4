/*
 * Fills the article list on an information details screen, showing for each item an image from
 * WBApplication.homepageImgUrl plus its title image path, its title and a line with a fixed prefix
 * followed by the creation time. Rows have no click handling here.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.information.Information;

public class InformationDetailsAdapter extends GroupBaseAdapter {

    public InformationDetailsAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void initialize(GroupBaseViewHolder holder, Object item, int position) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getConvertView().findViewById(R.id.information_details_list_item_img);

        // Items must be Information objects for this cast to succeed.
        Information bean = (Information) item;
        ImgUtils.set(WBApplication.homepageImgUrl +bean.getImgTitle(),simpleDraweeView);
        holder.setText(R.id.information_details_list_item_title, bean.getTitle());
        // The number at the start of this line is fixed text; only the creation time comes from
        // the item.
        holder.setText(R.id.information_details_list_item_brownandtime, "1234 "+" 发布于"+bean.getCreateTime());

    }
}
