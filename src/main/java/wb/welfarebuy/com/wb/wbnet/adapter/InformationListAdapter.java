/*
 * Binds information articles in a RecyclerView with title, subtitle, publish time, page views and
 * a title image from WBApplication.homepageImgUrl. A tap on the row starts
 * InformationDetailsActivity directly from here instead of going through the ListItemClickHelp
 * handed to the base class. The article id and a type string go along as intent extras, which the
 * details screen reads back.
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

public class InformationListAdapter extends BaseRecyclerViewAdapter<Information> {
    public InformationListAdapter(Context context, List<Information> datas, int layoutId, ListItemClickHelp listItemClickhelp) {
        super(context, datas, layoutId, listItemClickhelp);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final Information data, int position) {

        LinearLayout information_list_item_ly=(LinearLayout)holder.getView(R.id.information_list_item_ly);
        SimpleDraweeView information_list_item_img = (SimpleDraweeView) holder.getView(R.id.information_list_item_img);
        TextView information_list_item_hot_title=(TextView)holder.getView(R.id.information_list_item_hot_title);
        TextView information_list_item_hot_subtitle=(TextView)holder.getView(R.id.information_list_item_hot_subtitle);
        TextView information_list_item_hot_browse=(TextView)holder.getView(R.id.information_list_item_hot_browse);
        TextView information_list_item_time=(TextView)holder.getView(R.id.information_list_item_time);
        // Prefixing an empty string turns nulls into the text "null" instead of throwing.
        information_list_item_hot_title.setText(""+data.getTitle());
        information_list_item_hot_subtitle.setText(""+data.getSubTitle());
        information_list_item_time.setText("发布: "+data.getCreateTime());
        ImgUtils.set(WBApplication.homepageImgUrl +data.getImgTitle(),information_list_item_img);
        // The leading space separates the count from whatever sits before the text view.
        information_list_item_hot_browse.setText(" "+data.getPageViews());

        information_list_item_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mcontext is the context held by the base adapter, and it is also used to start
                // the activity.
                Intent intent = new Intent(mcontext,InformationDetailsActivity.class);
                // The details screen gets the article id under "id" and the fixed value "1002"
                // under "type".
                intent.putExtra("id",data.getAiId());
                intent.putExtra("type","1002");
                mcontext.startActivity(intent);
            }
        });

    }
}
