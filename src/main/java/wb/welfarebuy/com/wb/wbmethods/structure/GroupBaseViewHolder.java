/*
 * Holds one ListView/GridView row. The row layout is inflated once and the holder is stored as the
 * view's tag, so get can recover it from a recycled convertView. Child views that have been looked
 * up are cached by id, and setText returns the holder so calls can chain.
 */
package wb.welfarebuy.com.wb.wbmethods.structure;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView/GridView条目的ViewHolder：条目布局只加载一次，查找过的控件缓存起来
 */
public class GroupBaseViewHolder {

    private SparseArray<View> views = new SparseArray<>();
    private View convertView;

    private GroupBaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get recognizes a reusable row later.
        convertView.setTag(this);
    }

    /**
     * 复用convertView上的holder，没有则加载layoutId新建
     */
    public static GroupBaseViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // Also checks the tag's type, so a convertView tagged by other code gets a fresh inflation
        // instead of a failed cast.
        if (convertView != null && convertView.getTag() instanceof GroupBaseViewHolder) {
            return (GroupBaseViewHolder) convertView.getTag();
        }
        return new GroupBaseViewHolder(context, parent, layoutId);
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public GroupBaseViewHolder setText(int viewId, String text) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
