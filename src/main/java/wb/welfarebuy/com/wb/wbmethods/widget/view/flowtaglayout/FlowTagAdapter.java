/*
 * Supplies FlowTagLayout with tag views built in code. The list only grows, through onlyAddAll,
 * which notifies observers so the layout rebuilds. getView styles a TextView with a new rounded
 * GradientDrawable whose border and text take the accent colour when position equals
 * checkedPosition.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.view.flowtaglayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of tags for FlowTagLayout: one rounded TextView per item showing String.valueOf(item);
 * the tag at the checked position (-1 for none) is drawn highlighted.
 */
public class FlowTagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();
    private int checkedPosition = -1;

    public FlowTagAdapter(Context context) {
        this.mContext = context;
    }

    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Only stores the position; tags show the new state the next time getView runs, for example
     * after a data change notification.
     */
    public void setChecked(int position) {
        this.checkedPosition = position;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a TextView convertView when given one; FlowTagLayout always passes null, so there
        // a new view is built for each item.
        TextView tag = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        int padH = (int) (12 * density);
        int padV = (int) (5 * density);
        tag.setPadding(padH, padV, padH, padV);
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tag.setText(String.valueOf(mDataList.get(position)));

        boolean checked = position == checkedPosition;
        int accent = Color.parseColor("#F25C3C");
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(14 * density);
        bg.setColor(Color.WHITE);
        // The border is at least 1 px wide; e.g. density 1.5 truncates to 1, and density 3.0 gives
        // 3 px.
        bg.setStroke(Math.max(1, (int) density), checked ? accent : Color.parseColor("#CCCCCC"));
        tag.setBackgroundDrawable(bg);
        tag.setTextColor(checked ? accent : Color.parseColor("#333333"));
        return tag;
    }
}
