/*
 * Connects the product detail activity's fields to the views in its layout and routes taps back to
 * the activity. bind looks up each view by id in the source and stores it in the matching field of
 * the target. For the clickable views it also installs a listener that passes the tapped view to
 * target.onClick, which tells the views apart by id. unbind later sets every one of those fields
 * back to null. bind needs the layout to be in place already, because each lookup requires its
 * view to exist.
 */
package wb.welfarebuy.com.wb.wbnet.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.loadmore.RecyclerViewWithFooter;
import com.facebook.drawee.view.SimpleDraweeView;

import wb.welfarebuy.com.wb.R;

/**
 * The type bound T lets bind and unbind assign the activity's package-private view fields
 * directly, by name, for CommodityDetailsActivity or any subclass of it.
 */
public class CommodityDetailsActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.shop.CommodityDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks 35 ids in a fixed order, looking each up in source through finder. If any id is missing,
   * findRequiredView fails for the whole screen. A layout change that drops or renames one of
   * these ids therefore breaks binding as a whole, not just one field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each block reassigns it before setting the field and
    // the listener, so each listener is attached to the view found just above it.
    View view;
    // The description string names the field and, when there is one, the click method. A failure
    // message therefore shows which binding needed this id.
    view = finder.findRequiredView(source, R.id.commodity_details_back, "field 'commodityDetailsBack' and method 'onClick'");
    // castView casts to the field's declared type, here ImageView. It fails with the description
    // if the layout holds a different kind of view under that id.
    target.commodityDetailsBack = finder.castView(view, R.id.commodity_details_back, "field 'commodityDetailsBack'");
    // Each clickable view gets its own DebouncingOnClickListener, which holds back a click
    // arriving too soon after a previous one. Every listener forwards to the same onClick. Adding
    // a clickable id needs both a listener here and a matching case in that method's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only labels such as the name get no listener; the activity only sets their text.
    view = finder.findRequiredView(source, R.id.commodity_details_name, "field 'commodityDetailsName'");
    target.commodityDetailsName = finder.castView(view, R.id.commodity_details_name, "field 'commodityDetailsName'");
    // Price label, later filled with either the sell price or the activity price of the product.
    view = finder.findRequiredView(source, R.id.commodity_details_price, "field 'commodityDetailsPrice'");
    target.commodityDetailsPrice = finder.castView(view, R.id.commodity_details_price, "field 'commodityDetailsPrice'");
    // The choice row opens the buy panel with the add and buy button pair.
    view = finder.findRequiredView(source, R.id.commodity_details_choice, "field 'commodityDetailsChoice' and method 'onClick'");
    target.commodityDetailsChoice = finder.castView(view, R.id.commodity_details_choice, "field 'commodityDetailsChoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Parameter row; a tap on it makes the parameter panel visible.
    view = finder.findRequiredView(source, R.id.commodity_details_parameter, "field 'commodityDetailsParameter' and method 'onClick'");
    target.commodityDetailsParameter = finder.castView(view, R.id.commodity_details_parameter, "field 'commodityDetailsParameter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Recommended-products grid. The activity sets its layout manager and adapter only when the
    // second request returns, not during binding.
    view = finder.findRequiredView(source, R.id.commodity_details_recyclerview, "field 'commodityDetailsRecyclerview'");
    target.commodityDetailsRecyclerview = finder.castView(view, R.id.commodity_details_recyclerview, "field 'commodityDetailsRecyclerview'");
    // The call entry is a LinearLayout, so the whole row is the click target.
    view = finder.findRequiredView(source, R.id.commodity_details_call, "field 'commodityDetailsCall' and method 'onClick'");
    target.commodityDetailsCall = finder.castView(view, R.id.commodity_details_call, "field 'commodityDetailsCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_details_go_shoppingcart, "field 'commodityDetailsGoShoppingcart' and method 'onClick'");
    target.commodityDetailsGoShoppingcart = finder.castView(view, R.id.commodity_details_go_shoppingcart, "field 'commodityDetailsGoShoppingcart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_details_add_shoppingcart, "field 'commodityDetailsAddShoppingcart' and method 'onClick'");
    target.commodityDetailsAddShoppingcart = finder.castView(view, R.id.commodity_details_add_shoppingcart, "field 'commodityDetailsAddShoppingcart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_details_buy, "field 'commodityDetailsBuy' and method 'onClick'");
    target.commodityDetailsBuy = finder.castView(view, R.id.commodity_details_buy, "field 'commodityDetailsBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Buy panel container. Several click handlers in the activity toggle its visibility, and that
    // is what opens and closes the purchase sheet.
    view = finder.findRequiredView(source, R.id.commodity_details_buy_ly, "field 'commodityDetailsBuyLy'");
    target.commodityDetailsBuyLy = finder.castView(view, R.id.commodity_details_buy_ly, "field 'commodityDetailsBuyLy'");
    // Parameter panel container, shown and hidden the same way as the buy panel.
    view = finder.findRequiredView(source, R.id.commodity_details_parameter_ly, "field 'commodityDetailsParameterLy'");
    target.commodityDetailsParameterLy = finder.castView(view, R.id.commodity_details_parameter_ly, "field 'commodityDetailsParameterLy'");
    view = finder.findRequiredView(source, R.id.commodity_details_buy_img, "field 'commodityDetailsBuyImg'");
    target.commodityDetailsBuyImg = finder.castView(view, R.id.commodity_details_buy_img, "field 'commodityDetailsBuyImg'");
    view = finder.findRequiredView(source, R.id.commodity_details_buy_price, "field 'commodityDetailsBuyPrice'");
    target.commodityDetailsBuyPrice = finder.castView(view, R.id.commodity_details_buy_price, "field 'commodityDetailsBuyPrice'");
    // Close icon of the buy panel; like the other closers, it only hides the panel.
    view = finder.findRequiredView(source, R.id.commodity_details_buy_close, "field 'commodityDetailsBuyClose' and method 'onClick'");
    target.commodityDetailsBuyClose = finder.castView(view, R.id.commodity_details_buy_close, "field 'commodityDetailsBuyClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plus and minus buttons around the quantity label. Both go through the same onClick, where
    // minus stops at 1.
    view = finder.findRequiredView(source, R.id.commodity_details_buy_add, "field 'commodityDetailsBuyAdd' and method 'onClick'");
    target.commodityDetailsBuyAdd = finder.castView(view, R.id.commodity_details_buy_add, "field 'commodityDetailsBuyAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Quantity label, rewritten whenever the plus or minus button changes the count.
    view = finder.findRequiredView(source, R.id.commodity_details_buy_num, "field 'commodityDetailsBuyNum'");
    target.commodityDetailsBuyNum = finder.castView(view, R.id.commodity_details_buy_num, "field 'commodityDetailsBuyNum'");
    view = finder.findRequiredView(source, R.id.commodity_details_buy_del, "field 'commodityDetailsBuyDel' and method 'onClick'");
    target.commodityDetailsBuyDel = finder.castView(view, R.id.commodity_details_buy_del, "field 'commodityDetailsBuyDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close icon of the parameter panel, one of three views that hide it.
    view = finder.findRequiredView(source, R.id.commodity_details_parameter_close, "field 'commodityDetailsParameterClose' and method 'onClick'");
    target.commodityDetailsParameterClose = finder.castView(view, R.id.commodity_details_parameter_close, "field 'commodityDetailsParameterClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView here has to yield a RecyclerViewWithFooter to match the field type. A plain
    // RecyclerView under this id would fail the cast.
    view = finder.findRequiredView(source, R.id.commodity_details_parameter_recyclerview, "field 'commodityDetailsParameterRecyclerview'");
    target.commodityDetailsParameterRecyclerview = finder.castView(view, R.id.commodity_details_parameter_recyclerview, "field 'commodityDetailsParameterRecyclerview'");
    // Fields typed as plain View skip castView and take the found view as is. The activity treats
    // a tap on this view as closing the buy panel.
    view = finder.findRequiredView(source, R.id.commodity_details_buy_ly_view, "field 'commodityDetailsBuyLyView' and method 'onClick'");
    target.commodityDetailsBuyLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain View whose tap the activity treats as closing the parameter panel.
    view = finder.findRequiredView(source, R.id.commodity_details_parameter_ly_view, "field 'commodityDetailsParameterLyView' and method 'onClick'");
    target.commodityDetailsParameterLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // First of the three bottom buttons in the buy panel. The activity shows either this single
    // confirm button or the add and buy pair, depending on how the panel was opened.
    view = finder.findRequiredView(source, R.id.commodity_details_buy_bootom_btn, "field 'commodityDetailsBuyBootomBtn' and method 'onClick'");
    target.commodityDetailsBuyBootomBtn = finder.castView(view, R.id.commodity_details_buy_bootom_btn, "field 'commodityDetailsBuyBootomBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Add button of the pair; in the activity it sends a cart request that keeps the page open.
    view = finder.findRequiredView(source, R.id.commodity_details_buy_bootom_add, "field 'commodityDetailsBuyBootomAdd' and method 'onClick'");
    target.commodityDetailsBuyBootomAdd = finder.castView(view, R.id.commodity_details_buy_bootom_add, "field 'commodityDetailsBuyBootomAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Buy button of the pair; in the activity its reply leads to the order screen.
    view = finder.findRequiredView(source, R.id.commodity_details_buy_bootom_buy, "field 'commodityDetailsBuyBootomBuy' and method 'onClick'");
    target.commodityDetailsBuyBootomBuy = finder.castView(view, R.id.commodity_details_buy_bootom_buy, "field 'commodityDetailsBuyBootomBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close button at the bottom of the parameter panel.
    view = finder.findRequiredView(source, R.id.commodity_details_parameter_btn_close, "field 'commodityDetailsParameterBtnClose' and method 'onClick'");
    target.commodityDetailsParameterBtnClose = finder.castView(view, R.id.commodity_details_parameter_btn_close, "field 'commodityDetailsParameterBtnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Weight and monthly-sales labels, filled from the product part of the details reply.
    view = finder.findRequiredView(source, R.id.commodity_details_weight, "field 'commodityDetailsWeight'");
    target.commodityDetailsWeight = finder.castView(view, R.id.commodity_details_weight, "field 'commodityDetailsWeight'");
    view = finder.findRequiredView(source, R.id.commodity_details_sale, "field 'commodityDetailsSale'");
    target.commodityDetailsSale = finder.castView(view, R.id.commodity_details_sale, "field 'commodityDetailsSale'");
    // Another plain View that is both bound and clickable; its tap also closes the buy panel.
    view = finder.findRequiredView(source, R.id.commodity_details_buy_img_view, "field 'commodityDetailsBuyImgView' and method 'onClick'");
    target.commodityDetailsBuyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_details_buy_img_ly, "field 'commodityDetailsBuyImgLy' and method 'onClick'");
    target.commodityDetailsBuyImgLy = finder.castView(view, R.id.commodity_details_buy_img_ly, "field 'commodityDetailsBuyImgLy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Spec text in the buy panel, set from the first attrList entry of the details reply.
    view = finder.findRequiredView(source, R.id.commodity_details_buy_price_specifications, "field 'commodityDetailsBuyPriceSpecifications'");
    target.commodityDetailsBuyPriceSpecifications = finder.castView(view, R.id.commodity_details_buy_price_specifications, "field 'commodityDetailsBuyPriceSpecifications'");
    // The favourite icon is bound without a listener. Taps are taken by the
    // commodity_details_collection layout bound next, and the icon only changes its background.
    view = finder.findRequiredView(source, R.id.commodity_details_collection_img, "field 'commodityDetailsCollectionImg'");
    target.commodityDetailsCollectionImg = finder.castView(view, R.id.commodity_details_collection_img, "field 'commodityDetailsCollectionImg'");
    view = finder.findRequiredView(source, R.id.commodity_details_collection, "field 'commodityDetailsCollection' and method 'onClick'");
    target.commodityDetailsCollection = finder.castView(view, R.id.commodity_details_collection, "field 'commodityDetailsCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cart-count badge. The activity shows it and sets its text at start-up and after a successful
    // add to the cart.
    view = finder.findRequiredView(source, R.id.commodity_details_go_shoppingcart_num, "field 'commodityDetailsGoShoppingcartNum'");
    target.commodityDetailsGoShoppingcartNum = finder.castView(view, R.id.commodity_details_go_shoppingcart_num, "field 'commodityDetailsGoShoppingcartNum'");
    view = finder.findRequiredView(source, R.id.commodity_details_bottom, "field 'commodityDetailsBottom'");
    target.commodityDetailsBottom = finder.castView(view, R.id.commodity_details_bottom, "field 'commodityDetailsBottom'");
  }

  /**
   * Clears each of the 35 fields that bind filled, so the target keeps no references to the
   * layout's views. Code reading those fields after this sees null.
   */
  @Override
  public void unbind(T target) {
    target.commodityDetailsBack = null;
    target.commodityDetailsName = null;
    target.commodityDetailsPrice = null;
    target.commodityDetailsChoice = null;
    target.commodityDetailsParameter = null;
    target.commodityDetailsRecyclerview = null;
    target.commodityDetailsCall = null;
    target.commodityDetailsGoShoppingcart = null;
    target.commodityDetailsAddShoppingcart = null;
    target.commodityDetailsBuy = null;
    target.commodityDetailsBuyLy = null;
    target.commodityDetailsParameterLy = null;
    target.commodityDetailsBuyImg = null;
    target.commodityDetailsBuyPrice = null;
    target.commodityDetailsBuyClose = null;
    target.commodityDetailsBuyAdd = null;
    target.commodityDetailsBuyNum = null;
    target.commodityDetailsBuyDel = null;
    target.commodityDetailsParameterClose = null;
    target.commodityDetailsParameterRecyclerview = null;
    target.commodityDetailsBuyLyView = null;
    target.commodityDetailsParameterLyView = null;
    target.commodityDetailsBuyBootomBtn = null;
    target.commodityDetailsBuyBootomAdd = null;
    target.commodityDetailsBuyBootomBuy = null;
    target.commodityDetailsParameterBtnClose = null;
    target.commodityDetailsWeight = null;
    target.commodityDetailsSale = null;
    target.commodityDetailsBuyImgView = null;
    target.commodityDetailsBuyImgLy = null;
    target.commodityDetailsBuyPriceSpecifications = null;
    target.commodityDetailsCollectionImg = null;
    target.commodityDetailsCollection = null;
    target.commodityDetailsGoShoppingcartNum = null;
    target.commodityDetailsBottom = null;
  }
}
