/*
 * Looks up five views in the activity layout by id, stores them in the target activity's fields,
 * and routes clicks on the back icon, the select-all row and the confirm button to onViewClicked.
 * unbind clears the same five fields. bind must run after the layout is set, because
 * findRequiredView expects each id to be present.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class SelectGoodsListActivity$$ViewBinder<T extends SelectGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onViewClicked'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check-all image gets no listener; its state changes only through the select-all row's
    // click handler.
    view = finder.findRequiredView(source, R.id.select_goods_check_all_iv, "field 'selectGoodsCheckAllIv'");
    target.selectGoodsCheckAllIv = finder.castView(view, R.id.select_goods_check_all_iv, "field 'selectGoodsCheckAllIv'");
    view = finder.findRequiredView(source, R.id.select_goods_select_all_rl, "field 'selectGoodsSelectAllRl' and method 'onViewClicked'");
    target.selectGoodsSelectAllRl = finder.castView(view, R.id.select_goods_select_all_rl, "field 'selectGoodsSelectAllRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_goods_select_sure, "field 'selectGoodsSelectSure' and method 'onViewClicked'");
    target.selectGoodsSelectSure = finder.castView(view, R.id.select_goods_select_sure, "field 'selectGoodsSelectSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_goods_list, "field 'selectGoodsList'");
    target.selectGoodsList = finder.castView(view, R.id.select_goods_list, "field 'selectGoodsList'");
  }

  /**
   * Nulls the fields so the activity keeps no references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.selectGoodsCheckAllIv = null;
    target.selectGoodsSelectAllRl = null;
    target.selectGoodsSelectSure = null;
    target.selectGoodsList = null;
  }
}
