/*
 * Connects the shopping-cart screen's layout views to fifteen fields of the activity and routes
 * clicks on four of them into the activity's single onClick. bind must run once the layout is the
 * activity's content, because each lookup searches the source for an id and stops with an error if
 * it is absent. unbind clears the same fifteen fields, so the activity no longer holds references
 * to those views.
 */
package wb.welfarebuy.com.wb.wbnet.activity.shoppingcart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class ShoppingCartActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.shoppingcart.ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView throws if the source has no such view, and the description
   * string names the field and method in the error. castView then converts the view to the field's
   * declared type, failing with the same kind of message on a mismatch. One local variable is
   * reused for every lookup, so a listener is attached right after its own lookup and before the
   * next one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_edit_all, "field 'cartEditAll' and method 'onClick'");
    target.cartEditAll = finder.castView(view, R.id.cart_edit_all, "field 'cartEditAll'");
    // The debouncing listener drops a click that arrives before earlier click handling has been
    // released, so a fast double tap cannot fire onClick twice. All four clickable views share the
    // activity's one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_select_all_rl, "field 'cartSelectAllRl' and method 'onClick'");
    target.cartSelectAllRl = finder.castView(view, R.id.cart_select_all_rl, "field 'cartSelectAllRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 is declared as a plain View, so it is assigned without a cast.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_list_null, "field 'orderListNull'");
    target.orderListNull = finder.castView(view, R.id.order_list_null, "field 'orderListNull'");
  }

  /**
   * Clears every field that bind set, in the same order; code that touches these views after
   * unbind would meet null.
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
    target.tvTitlebarBackIcon = null;
    target.orderListNull = null;
  }
}
