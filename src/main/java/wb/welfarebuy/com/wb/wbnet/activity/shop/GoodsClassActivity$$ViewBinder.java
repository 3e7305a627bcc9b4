/*
 * Assigns the six view fields of GoodsClassActivity from its layout. Clicks on the back icon and
 * on the search bar both go to its single onClick(View), which tells them apart by view id. unbind
 * clears all six fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.shop;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.gridview.NoScrollGridView;
import wb.welfarebuy.com.wb.wbmethods.widget.relativelayou.SquareLayout;

public class GoodsClassActivity$$ViewBinder<T extends GoodsClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method in the exception thrown when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.goods_class_back_icon, "field 'goodsClassBackIcon' and method 'onClick'");
    target.goodsClassBackIcon = finder.castView(view, R.id.goods_class_back_icon, "field 'goodsClassBackIcon'");
    // The listener passes the clicked view p0 on, so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_class_sreach, "field 'goodsClassSreach' and method 'onClick'");
    target.goodsClassSreach = finder.castView(view, R.id.goods_class_sreach, "field 'goodsClassSreach'");
    // A separate debouncing listener for the search bar, which calls the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four fields are bound without listeners; their item clicks are set up in the
    // activity itself.
    view = finder.findRequiredView(source, R.id.goods_class_list, "field 'goodsClassList'");
    target.goodsClassList = finder.castView(view, R.id.goods_class_list, "field 'goodsClassList'");
    view = finder.findRequiredView(source, R.id.goods_class_advertisement, "field 'goodsClassAdvertisement'");
    target.goodsClassAdvertisement = finder.castView(view, R.id.goods_class_advertisement, "field 'goodsClassAdvertisement'");
    view = finder.findRequiredView(source, R.id.goods_class_squareLayout, "field 'goodsClassSquareLayout'");
    target.goodsClassSquareLayout = finder.castView(view, R.id.goods_class_squareLayout, "field 'goodsClassSquareLayout'");
    view = finder.findRequiredView(source, R.id.goods_class_gridview, "field 'goodsClassGridview'");
    target.goodsClassGridview = finder.castView(view, R.id.goods_class_gridview, "field 'goodsClassGridview'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once unbound.
    target.goodsClassBackIcon = null;
    target.goodsClassSreach = null;
    target.goodsClassList = null;
    target.goodsClassAdvertisement = null;
    target.goodsClassSquareLayout = null;
    target.goodsClassGridview = null;
  }
}
