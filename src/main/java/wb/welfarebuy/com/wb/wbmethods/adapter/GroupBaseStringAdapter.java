/*
 * Follows the same row flow as GroupBaseAdapter, but for a String array. getView reuses or
 * inflates a row through GroupBaseViewHolder and hands it, with the string at that position, to
 * initialize. No click helper is provided.
 */
package wb.welfarebuy.com.wb.wbmethods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;

/**
 * 数据为String[]的ListView/GridView通用适配器
 */
public abstract class GroupBaseStringAdapter extends BaseAdapter {

    protected Context context;
    private int layoutId;
    /**
     * Held by reference. A null array gives zero rows, so getItem is never called for it.
     */
    private String[] datas;

    public GroupBaseStringAdapter(Context context, int layoutId, String[] datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.length;
    }

    @Override
    public Object getItem(int position) {
        return datas[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupBaseViewHolder holder = GroupBaseViewHolder.get(context, convertView, parent, layoutId, position);
        initialize(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void initialize(GroupBaseViewHolder holder, Object item, int position);
}
