/*
 * Binds announcement rows in a RecyclerView, each showing an Information item's creation time,
 * title, subtitle and title image. A tap on the row opens InformationDetailsActivity for that
 * item.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbnet.activity.information.InformationDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.information.Information;

/**
 * 公告消息
 */
public class NoticeListAdapter extends BaseRecyclerViewAdapter<Information> {

    public NoticeListAdapter(Context context, List<Information> datas, int layoutResId, ListItemClickHelp listItemClickhelp) {
        super(context, datas, layoutResId, listItemClickhelp);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final Information data, int position) {
        LinearLayout notice_item_ly = (LinearLayout) holder.getView(R.id.notice_item_ly);
        SimpleDraweeView notice_item_img = (SimpleDraweeView) holder.getView(R.id.notice_item_img);
        TextView notice_item_name = (TextView) holder.getView(R.id.notice_item_name);
        TextView notice_item_time = (TextView) holder.getView(R.id.notice_item_time);
        TextView notice_item_title = (TextView) holder.getView(R.id.notice_item_title);

        // Joining with "" turns any value into text, so a null field shows as the word "null".
        notice_item_time.setText("" + data.getCreateTime());
        notice_item_name.setText("" + data.getTitle());
        notice_item_title.setText("" + data.getSubTitle());
        // imgTitle is added to the end of WBApplication.homepageImgUrl, so it must be a path
        // relative to that base.
        ImgUtils.set(WBApplication.homepageImgUrl + data.getImgTitle(), notice_item_img);
        notice_item_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the mcontext inherited from the base adapter. The fixed type "1001" goes
                // along with the item's aiId.
                Intent intent = new Intent(mcontext, InformationDetailsActivity.class);
                intent.putExtra("id", data.getAiId());
                intent.putExtra("type", "1001");
                mcontext.startActivity(intent);
            }
        });
    }
}
