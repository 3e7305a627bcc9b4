/*
 * Connects the cart fragment's layout views to its fields and wires three clickable views to the
 * fragment's single onClick handler. bind looks up each view by resource id in the given source,
 * casts it to the field's type and stores it on the target; unbind clears those same fields. bind
 * must run after the layout is inflated and before any field is used, and unbind must run once the
 * view hierarchy is released so the fragment stops holding views.
 */
package wb.welfarebuy.com.wb.wbnet.frgment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.gridview.NoScrollGridView;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;
import wb.welfarebuy.com.wb.wbmethods.widget.listview.NoScrollListview;

/**
 * T is bounded by the fragment type so the binder can write the fragment's package-private fields
 * directly.
 */
public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so a layout lacking any of these
    // ids fails at bind time instead of leaving a null field; the description string is only used
    // in that error message.
    view = finder.findRequiredView(source, R.id.cart_edit_all, "field 'cartEditAll' and method 'onClick'");
    target.cartEditAll = finder.castView(view, R.id.cart_edit_all, "field 'cartEditAll'");
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onClick, which tells the views apart by id; the same pattern repeats for the settlement
    // button and the select-all row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_goods_list, "field 'cartGoodsList'");
    target.cartGoodsList = finder.castView(view, R.id.cart_goods_list, "field 'cartGoodsList'");
    view = finder.findRequiredView(source, R.id.cart_select_all, "field 'cartSelectAll'");
    target.cartSelectAll = finder.castView(view, R.id.cart_select_all, "field 'cartSelectAll'");
    view = finder.findRequiredView(source, R.id.cart_amount_total, "field 'cartAmountTotal'");
    target.cartAmountTotal = finder.castView(view, R.id.cart_amount_total, "field 'cartAmountTotal'");
    view = finder.findRequiredView(source, R.id.cart_discount_total, "field 'cartDiscountTotal'");
    target.cartDiscountTotal = finder.castView(view, R.id.cart_discount_total, "field 'cartDiscountTotal'");
    view = finder.findRequiredView(source, R.id.cart_settlement_btn, "field 'cartSettlementBtn' and method 'onClick'");
    target.cartSettlementBtn = finder.castView(view, R.id.cart_settlement_btn, "field 'cartSettlementBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_select_all_rl, "field 'cartSelectAllRl' and method 'onClick'");
    target.cartSelectAllRl = finder.castView(view, R.id.cart_select_all_rl, "field 'cartSelectAllRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_select_all_iv, "field 'cartSelectAllIv'");
    target.cartSelectAllIv = finder.castView(view, R.id.cart_select_all_iv, "field 'cartSelectAllIv'");
    view = finder.findRequiredView(source, R.id.cart_amount_ll, "field 'cartAmountLl'");
    target.cartAmountLl = finder.castView(view, R.id.cart_amount_ll, "field 'cartAmountLl'");
    view = finder.findRequiredView(source, R.id.cart_guess_like_gridview, "field 'guessLikeGridView'");
    target.guessLikeGridView = finder.castView(view, R.id.cart_guess_like_gridview, "field 'guessLikeGridView'");
    view = finder.findRequiredView(source, R.id.list_materialLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.list_materialLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.cart_bottom_rl, "field 'cartBottomRl'");
    target.cartBottomRl = finder.castView(view, R.id.cart_bottom_rl, "field 'cartBottomRl'");
    // line1 and rlHasnotchscreen are declared as plain View, so the found view is stored without a
    // cast step.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.order_list_null, "field 'orderListNull'");
    target.orderListNull = finder.castView(view, R.id.order_list_null, "field 'orderListNull'");
    view = finder.findRequiredView(source, R.id.rl_hasnotchscreen, "field 'rlHasnotchscreen'");
    target.rlHasnotchscreen = view;
  }

  /**
   * Clears each field set in bind, in the same order, so the fragment no longer references its
   * views after they are destroyed; the click listeners set on those views are left in place.
   */
  @Override public void unbind(T target) {
    target.cartEditAll = null;
    target.cartGoodsList = null;
    target.cartSelectAll = null;
    target.cartAmountTotal = null;
    target.cartDiscountTotal = null;
    target.cartSettlementBtn = null;
    target.cartSelectAllRl = null;
    target.cartSelectAllIv = null;
    target.cartAmountLl = null;
    target.guessLikeGridView = null;
    target.refreshLayout = null;
    target.cartBottomRl = null;
    target.line1 = null;
    target.orderListNull = null;
    target.rlHasnotchscreen = null;
  }
}
