/*
 * Adapts a raw List to a ListView or GridView. getView asks GroupBaseViewHolder for a recycled or
 * newly inflated row, passes it with the item to the subclass's initialize, then returns the
 * holder's root view. Positions double as item ids. clickBtn attaches a listener that forwards to
 * the ListItemClickHelp given at construction.
 */
package wb.welfarebuy.com.wb.wbmethods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;

/**
 * ListView/GridView通用适配器：每个条目加载同一个layoutId，子类在initialize中填充
 */
public abstract class GroupBaseAdapter extends BaseAdapter {

    protected Context context;
    private int layoutId;
    /**
     * A raw List held by reference and protected so subclasses can read items directly. A null
     * list gives a count of zero.
     */
    protected List datas;
    private ListItemClickHelp listItemClickHelp;

    public GroupBaseAdapter(Context context, int layoutId, List datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public GroupBaseAdapter(Context context, int layoutId, List datas, ListItemClickHelp listItemClickHelp) {
        this(context, layoutId, datas);
        this.listItemClickHelp = listItemClickHelp;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position is passed along, but GroupBaseViewHolder.get does not use it. Reuse depends
        // only on the convertView's tag.
        GroupBaseViewHolder holder = GroupBaseViewHolder.get(context, convertView, parent, layoutId, position);
        initialize(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void initialize(GroupBaseViewHolder holder, Object item, int position);

    /**
     * 点击v时把position、id、itemData交给构造时传入的ListItemClickHelp
     */
    public void clickBtn(View v, final int position, final int id, final String itemData) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listItemClickHelp.OnClick(view, position, id, itemData);
            }
        });
    }
}
