/*
 * Connects RechargeDetailsActivity's view fields and back handler to its layout. bind finds each
 * required id in source and casts it into the matching target field. Only the title back icon gets
 * a debouncing click listener, which calls the no-argument target.onClick. unbind nulls the five
 * fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;

import wb.welfarebuy.com.wb.R;

public class RechargeDetailsActivity$$ViewBinder<T extends RechargeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    // These four views are fields only. findRequiredView and castView fail with the quoted
    // description if an id is missing or the view has a different type.
    view = finder.findRequiredView(source, R.id.list_recyclerview, "field 'listRecyclerview'");
    target.listRecyclerview = finder.castView(view, R.id.list_recyclerview, "field 'listRecyclerview'");
    view = finder.findRequiredView(source, R.id.list_materialLayout, "field 'listMaterialLayout'");
    target.listMaterialLayout = finder.castView(view, R.id.list_materialLayout, "field 'listMaterialLayout'");
    view = finder.findRequiredView(source, R.id.recharge_details_recylerview_ly, "field 'rechargeDetailsRecylerviewLy'");
    target.rechargeDetailsRecylerviewLy = finder.castView(view, R.id.recharge_details_recylerview_ly, "field 'rechargeDetailsRecylerviewLy'");
    view = finder.findRequiredView(source, R.id.recharge_details_null, "field 'rechargeDetailsNull'");
    target.rechargeDetailsNull = finder.castView(view, R.id.recharge_details_null, "field 'rechargeDetailsNull'");
  }

  @Override public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.listRecyclerview = null;
    target.listMaterialLayout = null;
    target.rechargeDetailsRecylerviewLy = null;
    target.rechargeDetailsNull = null;
  }
}
