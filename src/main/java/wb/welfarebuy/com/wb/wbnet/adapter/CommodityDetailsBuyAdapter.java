/*
 * Shows one row per string in datas, each with the string as a heading and a tag strip listing
 * every string of that same list. Each bind creates a fresh FlowTagAdapter, marks its first tag
 * checked and fills it. So every row offers the same tags, and a tag picked in a row is reset to
 * the first when that row is bound again.
 */
package wb.welfarebuy.com.wb.wbnet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.adapter.GroupBaseAdapter;
import wb.welfarebuy.com.wb.wbmethods.interfaces.ListItemClickHelp;
import wb.welfarebuy.com.wb.wbmethods.structure.GroupBaseViewHolder;
import wb.welfarebuy.com.wb.wbmethods.widget.view.flowtaglayout.FlowTagAdapter;
import wb.welfarebuy.com.wb.wbmethods.widget.view.flowtaglayout.FlowTagLayout;
import wb.welfarebuy.com.wb.wbmethods.widget.view.flowtaglayout.OnTagClickListener;

public class CommodityDetailsBuyAdapter extends GroupBaseAdapter {

    /**
     * Holds the same list object passed to the base adapter, so the headings and the tags come
     * from one source.
     */
    List<String> list  = new ArrayList<>();
    public CommodityDetailsBuyAdapter(Context context, int layoutId, List datas,ListItemClickHelp listItemclickhelp) {
        super(context, layoutId, datas);
        list = datas;
    }

    @Override
    public void initialize(GroupBaseViewHolder holder, final Object item, int position) {
        // The cast requires datas to hold only strings.
        String itemText = (String) item;
        TextView mainTextView = (TextView) holder.getConvertView().findViewById(R.id.item_commodity_details_buy_main_tx);
        mainTextView.setText(itemText);
        FlowTagLayout item_commodity_details_buy_main_flowtaglayout = (FlowTagLayout) holder.getConvertView().findViewById(R.id.item_commodity_details_buy_main_flowtaglayout);
        item_commodity_details_buy_main_flowtaglayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {

            }
        });
        FlowTagAdapter mAdapter = new FlowTagAdapter(context);
        item_commodity_details_buy_main_flowtaglayout.setTagCheckedMode(1);
        item_commodity_details_buy_main_flowtaglayout.setAdapter(mAdapter);
        mAdapter.setChecked(0);//默认选择第一项
        mAdapter.onlyAddAll(list);
    }
}
