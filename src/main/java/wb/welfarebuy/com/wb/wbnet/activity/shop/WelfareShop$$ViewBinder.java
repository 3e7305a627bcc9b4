/*
 * Looks up each view the shop screen needs by resource id in the given source, casts it to the
 * type of the matching field and stores it on the target activity. It then routes clicks on four
 * of those views to the target's onClick. Every lookup is required, so bind can only succeed once
 * the content view holding all twenty ids is in place. unbind clears the same twenty fields, so
 * bind, unbind and the target's fields must change together.
 */
package wb.welfarebuy.com.wb.wbnet.activity.shop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.loadmore.RecyclerViewWithFooter;

import wb.welfarebuy.com.wb.R;

public class WelfareShop$$ViewBinder<T extends WelfareShop> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves each id against source. findRequiredView fails at the first id the layout
   * lacks, and the quoted description goes into the error message. So a missing view stops binding
   * at once instead of leaving a null field for later code to trip over.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_shop_recycler_goods, "field 'fragmentShopRecyclerGoods'");
    // castView checks that the found view fits the field type, here RecyclerViewWithFooter. On a
    // mismatch the same field description appears in the error.
    target.fragmentShopRecyclerGoods = finder.castView(view, R.id.fragment_shop_recycler_goods, "field 'fragmentShopRecyclerGoods'");
    view = finder.findRequiredView(source, R.id.fragment_shop_goods_shoppingcart, "field 'fragmentShopGoodsShoppingcart'");
    target.fragmentShopGoodsShoppingcart = finder.castView(view, R.id.fragment_shop_goods_shoppingcart, "field 'fragmentShopGoodsShoppingcart'");
    view = finder.findRequiredView(source, R.id.fragment_shop_ly, "field 'fragmentShopLy'");
    target.fragmentShopLy = finder.castView(view, R.id.fragment_shop_ly, "field 'fragmentShopLy'");
    view = finder.findRequiredView(source, R.id.fragment_shop_goods_shoppingcart_num, "field 'fragmentShopGoodsShoppingcartNum'");
    target.fragmentShopGoodsShoppingcartNum = finder.castView(view, R.id.fragment_shop_goods_shoppingcart_num, "field 'fragmentShopGoodsShoppingcartNum'");
    view = finder.findRequiredView(source, R.id.fragment_shop_bottom_ly, "field 'fragmentShopBottomLy'");
    target.fragmentShopBottomLy = finder.castView(view, R.id.fragment_shop_bottom_ly, "field 'fragmentShopBottomLy'");
    view = finder.findRequiredView(source, R.id.popupwindow_shoppingcart_recycler, "field 'popupwindowShoppingcartRecycler'");
    target.popupwindowShoppingcartRecycler = finder.castView(view, R.id.popupwindow_shoppingcart_recycler, "field 'popupwindowShoppingcartRecycler'");
    view = finder.findRequiredView(source, R.id.fragment_shop_shoppingcart, "field 'fragmentShopShoppingcart'");
    target.fragmentShopShoppingcart = finder.castView(view, R.id.fragment_shop_shoppingcart, "field 'fragmentShopShoppingcart'");
    view = finder.findRequiredView(source, R.id.fragment_shop_shoppingcart_view, "field 'fragmentShopShoppingcartView'");
    // The field is declared as plain View, so the found view is stored without a cast.
    target.fragmentShopShoppingcartView = view;
    // The description names both the field and the onClick method because this view also gets a
    // click handler below. If the view were absent, both the field and the handler would be lost.
    view = finder.findRequiredView(source, R.id.fragment_shopping_confirmorder, "field 'fragmentShoppingConfirmorder' and method 'onClick'");
    target.fragmentShoppingConfirmorder = finder.castView(view, R.id.fragment_shopping_confirmorder, "field 'fragmentShoppingConfirmorder'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // and forwards the rest to doClick. doClick passes the clicked view on, so the target's single
    // onClick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_shop_title_tool, "field 'fragmentShopTitleTool'");
    target.fragmentShopTitleTool = finder.castView(view, R.id.fragment_shop_title_tool, "field 'fragmentShopTitleTool'");
    view = finder.findRequiredView(source, R.id.fragment_shop_title_scrollview, "field 'fragmentShopTitleScrollview'");
    target.fragmentShopTitleScrollview = finder.castView(view, R.id.fragment_shop_title_scrollview, "field 'fragmentShopTitleScrollview'");
    view = finder.findRequiredView(source, R.id.fragment_shop_pager, "field 'fragmentShopPager'");
    target.fragmentShopPager = finder.castView(view, R.id.fragment_shop_pager, "field 'fragmentShopPager'");
    view = finder.findRequiredView(source, R.id.fragment_shop_back_icon, "field 'fragmentShopBackIcon' and method 'onClick'");
    target.fragmentShopBackIcon = finder.castView(view, R.id.fragment_shop_back_icon, "field 'fragmentShopBackIcon'");
    // The back icon, the search bar and the clear button below use this same forwarding. All four
    // click-wired views share target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_shop_shoppingcart_num, "field 'fragmentShopShoppingcartNum'");
    target.fragmentShopShoppingcartNum = finder.castView(view, R.id.fragment_shop_shoppingcart_num, "field 'fragmentShopShoppingcartNum'");
    view = finder.findRequiredView(source, R.id.fragment_shop_shoppingcart_numly, "field 'fragmentShopShoppingcartNumly'");
    target.fragmentShopShoppingcartNumly = finder.castView(view, R.id.fragment_shop_shoppingcart_numly, "field 'fragmentShopShoppingcartNumly'");
    view = finder.findRequiredView(source, R.id.welfare_shop_sreach, "field 'welfareShopSreach' and method 'onClick'");
    target.welfareShopSreach = finder.castView(view, R.id.welfare_shop_sreach, "field 'welfareShopSreach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_shop_goods_allprice, "field 'fragmentShopGoodsAllprice'");
    target.fragmentShopGoodsAllprice = finder.castView(view, R.id.fragment_shop_goods_allprice, "field 'fragmentShopGoodsAllprice'");
    view = finder.findRequiredView(source, R.id.fragment_shop_shoppingcart_clear, "field 'fragmentShopShoppingcartClear' and method 'onClick'");
    target.fragmentShopShoppingcartClear = finder.castView(view, R.id.fragment_shop_shoppingcart_clear, "field 'fragmentShopShoppingcartClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_shop_title_ly, "field 'fragmentShopTitleLy'");
    target.fragmentShopTitleLy = finder.castView(view, R.id.fragment_shop_title_ly, "field 'fragmentShopTitleLy'");
    view = finder.findRequiredView(source, R.id.fragment_shop_title_view, "field 'fragmentShopTitleView'");
    // This is the last lookup. Like most of the others, it only stores the view and attaches no
    // listener.
    target.fragmentShopTitleView = view;
  }

  /**
   * Nulls exactly the fields that bind filled, in the same order. Listeners set in bind stay on
   * the views themselves; only the target's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.fragmentShopRecyclerGoods = null;
    target.fragmentShopGoodsShoppingcart = null;
    target.fragmentShopLy = null;
    target.fragmentShopGoodsShoppingcartNum = null;
    target.fragmentShopBottomLy = null;
    target.popupwindowShoppingcartRecycler = null;
    target.fragmentShopShoppingcart = null;
    target.fragmentShopShoppingcartView = null;
    target.fragmentShoppingConfirmorder = null;
    target.fragmentShopTitleTool = null;
    target.fragmentShopTitleScrollview = null;
    target.fragmentShopPager = null;
    target.fragmentShopBackIcon = null;
    target.fragmentShopShoppingcartNum = null;
    target.fragmentShopShoppingcartNumly = null;
    target.welfareShopSreach = null;
    target.fragmentShopGoodsAllprice = null;
    target.fragmentShopShoppingcartClear = null;
    target.fragmentShopTitleLy = null;
    target.fragmentShopTitleView = null;
  }
}
