/*
 * Pops up a menu-like frameless list of strings, with the item at a given index shown as selected;
 * a subclass supplies listOnItemClick to react to the choice. The adapter is built in the
 * constructor and attached in onCreate, where selectWhich marks the starting index. Tapping a row
 * calls listOnItemClick and then dismisses. Tapping the enclosing layout or outside the dialog
 * only dismisses.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbnet.adapter.search.SearchByAdapter;

/**
 * 弹出菜单类似的Dialog
 * 点击条目后关闭Dialog
 * 点击Dialog框外关闭
 * 可接收一个list的String集合设置条目内容
 * 构造时传入的position为显示选中样式的条目下标
 */

public abstract class SelectDisplayByDialog extends Dialog {
    /**
     * Created in the constructor, so it already exists when onCreate attaches it to the list view.
     */
    private SearchByAdapter searchByAdapter;
    /**
     * Index handed to selectWhich once in inView; it is not changed when the user taps another
     * row.
     */
    private int itemPosition;

    public SelectDisplayByDialog(Context context, List<String> stringList, int position) {
        super(context, R.style.allDialogNoFrame);
        this.itemPosition = position;
        this.setCanceledOnTouchOutside(true);
        searchByAdapter = new SearchByAdapter(context, R.layout.select_display_by_item, stringList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inView();
    }

    private void inView() {
        this.setContentView(R.layout.select_display_by_dialog);

        ListView lv_select_store = (ListView) findViewById(R.id.info_lv_select_store);
        RelativeLayout info_lv_select_store_ly = (RelativeLayout) findViewById(R.id.info_lv_select_store_ly);

        lv_select_store.setAdapter(searchByAdapter);
        //调用选择选中条目的方法
        searchByAdapter.selectWhich(itemPosition);

        // A tap on the layout holding the list closes the dialog without calling listOnItemClick.
        info_lv_select_store_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        lv_select_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //调用条目点击(对外的)方法
                listOnItemClick(position);
                // dismiss runs after the callback, so a dismiss listener fires only once the
                // subclass has handled the choice.
                dismiss();
            }
        });
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
    /**
     * Receives the tapped row's position in the list view, before the dialog closes.
     */
    protected abstract void listOnItemClick(int position);
}
