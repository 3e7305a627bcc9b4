/*
 * Binds the logistics screen's six views from the given source into the activity's fields and
 * sends clicks on the title-bar back icon to the activity's onClick; unbind clears the same six
 * fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.logistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class MyLogisticsActivity$$ViewBinder<T extends MyLogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on the back
    // icon reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.my_logistics_img, "field 'myLogisticsImg'");
    target.myLogisticsImg = finder.castView(view, R.id.my_logistics_img, "field 'myLogisticsImg'");
    view = finder.findRequiredView(source, R.id.my_logistics_list, "field 'myLogisticsList'");
    target.myLogisticsList = finder.castView(view, R.id.my_logistics_list, "field 'myLogisticsList'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.logistics_company, "field 'logisticsCompany'");
    target.logisticsCompany = finder.castView(view, R.id.logistics_company, "field 'logisticsCompany'");
    view = finder.findRequiredView(source, R.id.logistics_number, "field 'logisticsNumber'");
    target.logisticsNumber = finder.castView(view, R.id.logistics_number, "field 'logisticsNumber'");
  }

  /**
   * Nulling every bound field after teardown stops the activity from holding on to views that are
   * no longer shown.
   */
  @Override
  public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.myLogisticsImg = null;
    target.myLogisticsList = null;
    target.goodsName = null;
    target.logisticsCompany = null;
    target.logisticsNumber = null;
  }
}
