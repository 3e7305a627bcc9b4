/*
 * Binds the search-and-buy screen's views to the fields of SearchGoodsBuyActivity and routes their
 * clicks to its onClick method. bind looks up each id in the source through the Finder, casts it
 * to the field's type and stores it on the target. Seven of the views also get a debouncing
 * listener that passes the clicked view to target.onClick, which then switches on the view's id.
 * unbind nulls the same fields, so the activity stops holding its views. bind has to run before
 * any bound field is read.
 */
package wb.welfarebuy.com.wb.wbnet.activity.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

/**
 * Generic over T, so the binder also serves subclasses of the activity. It writes the
 * package-private fields directly, which is why it sits in the activity's package.
 */
public class SearchGoodsBuyActivity$$ViewBinder<T extends SearchGoodsBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string in each lookup is what the Finder reports when a required id is missing
   * from the layout or the view has the wrong type. A layout without any of these ids therefore
   * makes bind fail instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The listener goes on the raw view right after the field is set. Every clickable view
    // forwards to the same target.onClick, so adding a clickable view also needs a matching case
    // there.
    view = finder.findRequiredView(source, R.id.search_goods_back, "field 'searchGoodsBack' and method 'onClick'");
    target.searchGoodsBack = finder.castView(view, R.id.search_goods_back, "field 'searchGoodsBack'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_goods_edittext, "field 'searchGoodsEdittext'");
    target.searchGoodsEdittext = finder.castView(view, R.id.search_goods_edittext, "field 'searchGoodsEdittext'");
    view = finder.findRequiredView(source, R.id.search_goods_btn, "field 'searchGoodsBtn' and method 'onClick'");
    target.searchGoodsBtn = finder.castView(view, R.id.search_goods_btn, "field 'searchGoodsBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_history_title_ly, "field 'searchHistoryTitleLy'");
    target.searchHistoryTitleLy = finder.castView(view, R.id.search_history_title_ly, "field 'searchHistoryTitleLy'");
    view = finder.findRequiredView(source, R.id.search_goods_gridview, "field 'searchGoodsGridview'");
    target.searchGoodsGridview = finder.castView(view, R.id.search_goods_gridview, "field 'searchGoodsGridview'");
    view = finder.findRequiredView(source, R.id.search_goods_view, "field 'searchGoodsView' and method 'onClick'");
    // Assigned without castView because the field is declared as a plain View, so there is no cast
    // that could fail.
    target.searchGoodsView = view;
    // inView later calls setOnClickListener on this same view after binding. A view keeps only its
    // last listener, so that later one replaces this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_goods_clear, "field 'searchGoodsClear' and method 'onClick'");
    target.searchGoodsClear = finder.castView(view, R.id.search_goods_clear, "field 'searchGoodsClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cart list gets no click listener here. Its item buttons are wired through the adapter
    // that Success creates with the activity as callback.
    view = finder.findRequiredView(source, R.id.popupwindow_search_goods_recycler, "field 'popupwindowSearchGoodsRecycler'");
    target.popupwindowSearchGoodsRecycler = finder.castView(view, R.id.popupwindow_search_goods_recycler, "field 'popupwindowSearchGoodsRecycler'");
    view = finder.findRequiredView(source, R.id.search_goods_shoppingcart, "field 'searchGoodsShoppingcart'");
    target.searchGoodsShoppingcart = finder.castView(view, R.id.search_goods_shoppingcart, "field 'searchGoodsShoppingcart'");
    view = finder.findRequiredView(source, R.id.search_goods_allprice, "field 'searchGoodsAllprice'");
    target.searchGoodsAllprice = finder.castView(view, R.id.search_goods_allprice, "field 'searchGoodsAllprice'");
    view = finder.findRequiredView(source, R.id.search_goods_num_tx, "field 'searchGoodsNumTx'");
    target.searchGoodsNumTx = finder.castView(view, R.id.search_goods_num_tx, "field 'searchGoodsNumTx'");
    view = finder.findRequiredView(source, R.id.search_goods_confirmorder, "field 'searchGoodsConfirmorder' and method 'onClick'");
    target.searchGoodsConfirmorder = finder.castView(view, R.id.search_goods_confirmorder, "field 'searchGoodsConfirmorder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_goods_bottom_ly, "field 'searchGoodsBottomLy' and method 'onClick'");
    target.searchGoodsBottomLy = finder.castView(view, R.id.search_goods_bottom_ly, "field 'searchGoodsBottomLy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_goods_shoppingcart_img, "field 'searchGoodsShoppingcartImg' and method 'onClick'");
    target.searchGoodsShoppingcartImg = finder.castView(view, R.id.search_goods_shoppingcart_img, "field 'searchGoodsShoppingcartImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_goods_num, "field 'searchGoodsNum'");
    target.searchGoodsNum = finder.castView(view, R.id.search_goods_num, "field 'searchGoodsNum'");
    view = finder.findRequiredView(source, R.id.search_goods_numly, "field 'searchGoodsNumly'");
    target.searchGoodsNumly = finder.castView(view, R.id.search_goods_numly, "field 'searchGoodsNumly'");
    view = finder.findRequiredView(source, R.id.search_history_ly, "field 'searchHistoryLy'");
    target.searchHistoryLy = finder.castView(view, R.id.search_history_ly, "field 'searchHistoryLy'");
    view = finder.findRequiredView(source, R.id.search_history_title_ly2, "field 'searchHistoryTitleLy2'");
    target.searchHistoryTitleLy2 = finder.castView(view, R.id.search_history_title_ly2, "field 'searchHistoryTitleLy2'");
    view = finder.findRequiredView(source, R.id.search_goods_null_ly, "field 'searchGoodsNullLy'");
    target.searchGoodsNullLy = finder.castView(view, R.id.search_goods_null_ly, "field 'searchGoodsNullLy'");
  }

  /**
   * Clears exactly the fields that bind set. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.searchGoodsBack = null;
    target.searchGoodsEdittext = null;
    target.searchGoodsBtn = null;
    target.searchHistoryTitleLy = null;
    target.searchGoodsGridview = null;
    target.searchGoodsView = null;
    target.searchGoodsClear = null;
    target.popupwindowSearchGoodsRecycler = null;
    target.searchGoodsShoppingcart = null;
    target.searchGoodsAllprice = null;
    target.searchGoodsNumTx = null;
    target.searchGoodsConfirmorder = null;
    target.searchGoodsBottomLy = null;
    target.searchGoodsShoppingcartImg = null;
    target.searchGoodsNum = null;
    target.searchGoodsNumly = null;
    target.searchHistoryLy = null;
    target.searchHistoryTitleLy2 = null;
    target.searchGoodsNullLy = null;
  }
}
