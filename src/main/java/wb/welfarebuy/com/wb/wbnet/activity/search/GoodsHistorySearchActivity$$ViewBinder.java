/*
 * Binds the history search screen's six views to their fields by id, casting each into its field
 * type. The back button, search button and clear view are also wired to the activity's single
 * onClick, which switches on the view id. The edit text, hot grid and history list are only
 * assigned, and unbind nulls all six fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbmethods.widget.gridview.NoScrollGridView;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;

public class GoodsHistorySearchActivity$$ViewBinder<T extends GoodsHistorySearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, naming the field and method in its message,
    // so a layout without this view fails at bind time.
    view = finder.findRequiredView(source, R.id.search_history_back, "field 'searchHistoryBack' and method 'onClick'");
    target.searchHistoryBack = finder.castView(view, R.id.search_history_back, "field 'searchHistoryBack'");
    // The debouncing listener drops a tap that follows another too closely, so rapid repeats on
    // back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_history_btn, "field 'searchHistoryBtn' and method 'onClick'");
    target.searchHistoryBtn = finder.castView(view, R.id.search_history_btn, "field 'searchHistoryBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_history_edittext, "field 'searchHistoryEdittext'");
    target.searchHistoryEdittext = finder.castView(view, R.id.search_history_edittext, "field 'searchHistoryEdittext'");
    view = finder.findRequiredView(source, R.id.search_hot_history_gridview, "field 'searchHotHistoryGridview'");
    target.searchHotHistoryGridview = finder.castView(view, R.id.search_hot_history_gridview, "field 'searchHotHistoryGridview'");
    view = finder.findRequiredView(source, R.id.search_user_history_listview, "field 'searchUserHistoryListview'");
    target.searchUserHistoryListview = finder.castView(view, R.id.search_user_history_listview, "field 'searchUserHistoryListview'");
    view = finder.findRequiredView(source, R.id.search_user_history_clear, "field 'searchUserHistoryClear' and method 'onClick'");
    target.searchUserHistoryClear = finder.castView(view, R.id.search_user_history_clear, "field 'searchUserHistoryClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After unbind, the activity reads null from every one of these fields.
   */
  @Override public void unbind(T target) {
    target.searchHistoryBack = null;
    target.searchHistoryBtn = null;
    target.searchHistoryEdittext = null;
    target.searchHotHistoryGridview = null;
    target.searchUserHistoryListview = null;
    target.searchUserHistoryClear = null;
  }
}
