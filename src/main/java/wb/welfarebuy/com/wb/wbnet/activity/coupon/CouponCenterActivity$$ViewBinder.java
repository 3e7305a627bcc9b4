/*
 * Binds the back icon, the recycler list, its refresh layout and the empty-state layout of
 * CouponCenterActivity to its fields when bind is called. A click on the back icon calls the
 * activity's onViewClicked. unbind sets all four fields back to null.
 */
package wb.welfarebuy.com.wb.wbnet.activity.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class CouponCenterActivity$$ViewBinder<T extends CouponCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon is the only view here with a click listener; a tap calls target.onViewClicked,
    // which finishes the activity, and DebouncingOnClickListener drops repeat clicks.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onViewClicked'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.list_recyclerview, "field 'listRecyclerview'");
    target.listRecyclerview = finder.castView(view, R.id.list_recyclerview, "field 'listRecyclerview'");
    view = finder.findRequiredView(source, R.id.list_materialLayout, "field 'listMaterialLayout'");
    target.listMaterialLayout = finder.castView(view, R.id.list_materialLayout, "field 'listMaterialLayout'");
    view = finder.findRequiredView(source, R.id.order_list_null, "field 'orderListNull'");
    target.orderListNull = finder.castView(view, R.id.order_list_null, "field 'orderListNull'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity must not touch these views, since all four fields are null.
    target.tvTitlebarBackIcon = null;
    target.listRecyclerview = null;
    target.listMaterialLayout = null;
    target.orderListNull = null;
  }
}
