/*
 * Connects the views of the shop activity's layout to its fields and sends back-arrow clicks to
 * the activity's onClick. bind must run after the layout is set. unbind clears the four fields and
 * leaves the click listener in place.
 */
package wb.welfarebuy.com.wb.wbnet.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;

import wb.welfarebuy.com.wb.R;

public class OtherShopActivity$$ViewBinder<T extends OtherShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, so a renamed or removed view fails
    // at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // The debouncing listener drops rapid repeat taps, so a double tap on the back arrow calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_title_bill, "field 'tvTitlebarTitleBill'");
    target.tvTitlebarTitleBill = finder.castView(view, R.id.tv_titlebar_title_bill, "field 'tvTitlebarTitleBill'");
    view = finder.findRequiredView(source, R.id.list_recyclerview, "field 'listRecyclerview'");
    target.listRecyclerview = finder.castView(view, R.id.list_recyclerview, "field 'listRecyclerview'");
    view = finder.findRequiredView(source, R.id.list_materialLayout, "field 'listMaterialLayout'");
    target.listMaterialLayout = finder.castView(view, R.id.list_materialLayout, "field 'listMaterialLayout'");
  }

  @Override public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.tvTitlebarTitleBill = null;
    target.listRecyclerview = null;
    target.listMaterialLayout = null;
  }
}
