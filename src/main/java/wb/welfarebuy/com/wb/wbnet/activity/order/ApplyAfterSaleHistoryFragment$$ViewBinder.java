/*
 * Fills the three @Bind view fields of ApplyAfterSaleHistoryFragment from an inflated view tree in
 * bind, and sets them back to null in unbind. ButterKnife.bind and ButterKnife.unbind in the
 * fragment trigger these two calls.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;

import wb.welfarebuy.com.wb.R;

public class ApplyAfterSaleHistoryFragment$$ViewBinder<T extends ApplyAfterSaleHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the id is missing, so the
    // history layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.list_recyclerview, "field 'listRecyclerview'");
    target.listRecyclerview = finder.castView(view, R.id.list_recyclerview, "field 'listRecyclerview'");
    view = finder.findRequiredView(source, R.id.list_materialLayout, "field 'listMaterialLayout'");
    target.listMaterialLayout = finder.castView(view, R.id.list_materialLayout, "field 'listMaterialLayout'");
    view = finder.findRequiredView(source, R.id.apply_null_ly, "field 'applyNullLy'");
    target.applyNullLy = finder.castView(view, R.id.apply_null_ly, "field 'applyNullLy'");
  }

  @Override public void unbind(T target) {
    target.listRecyclerview = null;
    target.listMaterialLayout = null;
    target.applyNullLy = null;
  }
}
