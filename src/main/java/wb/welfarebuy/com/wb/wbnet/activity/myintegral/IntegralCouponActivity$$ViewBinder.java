/*
 * Binds four views into the coupon exchange activity: the back icon, the paging list, its refresh
 * layout and the empty-state layout. A tap on the back icon, debounced, reaches the target's
 * no-argument onClick. unbind nulls all four fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.myintegral;

import butterknife.ButterKnife;

public class IntegralCouponActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.myintegral.IntegralCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, wb.welfarebuy.com.wb.R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          // Only the back icon gets a listener; list item clicks are handled by the adapter in the
          // activity.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.list_recyclerview, "field 'listRecyclerview'");
    target.listRecyclerview = finder.castView(view, wb.welfarebuy.com.wb.R.id.list_recyclerview, "field 'listRecyclerview'");
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.list_materialLayout, "field 'listMaterialLayout'");
    target.listMaterialLayout = finder.castView(view, wb.welfarebuy.com.wb.R.id.list_materialLayout, "field 'listMaterialLayout'");
    view = finder.findRequiredView(source, wb.welfarebuy.com.wb.R.id.order_list_null, "field 'orderListNull'");
    // castView requires this ID to hold the type of the orderListNull field.
    target.orderListNull = finder.castView(view, wb.welfarebuy.com.wb.R.id.order_list_null, "field 'orderListNull'");
  }

  /**
   * Releases the view references set in bind.
   */
  @Override
  public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.listRecyclerview = null;
    target.listMaterialLayout = null;
    target.orderListNull = null;
  }
}
