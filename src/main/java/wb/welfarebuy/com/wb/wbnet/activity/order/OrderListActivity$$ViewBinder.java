/*
 * Connects the order list screen's layout views to the fields of an OrderListActivity, and later
 * disconnects them. bind finds each view by resource id in the given source, casts it to the
 * field's type and stores it in the target. The back icon also gets a click listener that calls
 * target.onClick. unbind nulls the same seven fields, so it must come after bind, and the target
 * must not use these views once it has run.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout. The description
    // string names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on the back
    // icon leads to a single finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.order_list_title_tool, "field 'orderListTitleTool'");
    target.orderListTitleTool = finder.castView(view, R.id.order_list_title_tool, "field 'orderListTitleTool'");
    view = finder.findRequiredView(source, R.id.order_list_title_scrollview, "field 'orderListTitleScrollview'");
    target.orderListTitleScrollview = finder.castView(view, R.id.order_list_title_scrollview, "field 'orderListTitleScrollview'");
    view = finder.findRequiredView(source, R.id.order_list_pager, "field 'orderListPager'");
    target.orderListPager = finder.castView(view, R.id.order_list_pager, "field 'orderListPager'");
    view = finder.findRequiredView(source, R.id.order_list_null, "field 'orderListNull'");
    target.orderListNull = finder.castView(view, R.id.order_list_null, "field 'orderListNull'");
    view = finder.findRequiredView(source, R.id.list_recyclerview, "field 'listRecyclerview'");
    target.listRecyclerview = finder.castView(view, R.id.list_recyclerview, "field 'listRecyclerview'");
    view = finder.findRequiredView(source, R.id.list_materialLayout, "field 'listMaterialLayout'");
    target.listMaterialLayout = finder.castView(view, R.id.list_materialLayout, "field 'listMaterialLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.orderListTitleTool = null;
    target.orderListTitleScrollview = null;
    target.orderListPager = null;
    target.orderListNull = null;
    target.listRecyclerview = null;
    target.listMaterialLayout = null;
  }
}
