package wb.welfarebuy.com.wb.wbmethods.interfaces;

import android.view.View;

/**
 * 列表条目及条目内按钮的点击回调
 */
public interface ListItemClickHelp {
    /**
     * @param convertView 被点击的控件
     * @param position    条目位置
     * @param which       被点击控件的id（或调用方约定的值）
     * @param itemData    条目附带的数据
     */
    void OnClick(View convertView, int position, int which, String itemData);
}
