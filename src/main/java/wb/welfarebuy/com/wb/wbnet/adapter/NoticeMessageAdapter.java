/*
 * Binds system message rows in a RecyclerView, each showing the app logo with a Message's creation
 * time, title and content. Rows have no click handling of their own here.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseRecyclerViewAdapter;
import wb.welfarebuy.com.wb.wbmethods.adapter.BaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbnet.entity.Message;

public class NoticeMessageAdapter extends BaseRecyclerViewAdapter<Message> {
    Context mContext;

    public NoticeMessageAdapter(Context context, List<Message> datas, int layoutResId, ListItemClickHelp listItemClickhelp) {
        super(context, datas, layoutResId, listItemClickhelp);
        this.mContext = context;
    }

    /**
     * TargetApi only silences lint for API-level checks; it adds no runtime version check.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void bindData(BaseViewHolder holder, final Message data, int position) {
        SimpleDraweeView notice_message_item_img = (SimpleDraweeView) holder.getView(R.id.notice_message_item_img);
        // No image URL is loaded; every row uses the logo drawable as its background.
        notice_message_item_img.setBackgroundResource(R.drawable.logo);
        TextView notice_message_item_time = (TextView) holder.getView(R.id.notice_message_item_time);
        TextView notice_message_item_title = (TextView) holder.getView(R.id.notice_message_item_title);
        TextView notice_message_item_content = (TextView) holder.getView(R.id.notice_message_item_content);


        // Joining with "" turns any value into text, so a null field shows as the word "null".
        notice_message_item_time.setText("" + data.getCreateTime());
        notice_message_item_title.setText("" + data.getTitle());
        notice_message_item_content.setText("" + data.getMessagecontent());
    }
}
