/*
 * Wires SignActivity's views to its fields and clears them again. bind looks up each required view
 * by id in the source, casts it to the field's type and stores it, and gives the back icon a
 * debounced click listener that calls onViewClicked. unbind nulls the same four fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.task;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.loadmore.RecyclerViewWithFooter;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;

public class SignActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.task.SignActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is absent, so every bound id must
    // exist in the source layout.
    view = finder.findRequiredView(source, R.id.order_list_null, "field 'orderListNull'");
    target.orderListNull = finder.castView(view, R.id.order_list_null, "field 'orderListNull'");
    view = finder.findRequiredView(source, R.id.list_recyclerview, "field 'listRecyclerview'");
    target.listRecyclerview = finder.castView(view, R.id.list_recyclerview, "field 'listRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onViewClicked'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hasnotchscreen, "field 'rlHasnotchscreen'");
    // Stored without a cast because the field is a plain View.
    target.rlHasnotchscreen = view;
  }

  @Override public void unbind(T target) {
    target.orderListNull = null;
    target.listRecyclerview = null;
    target.tvTitlebarBackIcon = null;
    target.rlHasnotchscreen = null;
  }
}
