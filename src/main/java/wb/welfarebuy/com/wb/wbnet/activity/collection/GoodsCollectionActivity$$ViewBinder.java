/*
 * Connects the collection screen's layout to GoodsCollectionActivity. bind looks up each required
 * view by id and casts it into the matching field. It also attaches debounced click listeners to
 * the back icon, the cart icon and the go-shopping button, and all three call the target's
 * onViewClicked with the clicked view. unbind nulls each of the twelve fields that bind sets, so
 * it belongs after bind, once the views are no longer needed.
 */
package wb.welfarebuy.com.wb.wbnet.activity.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;

import wb.welfarebuy.com.wb.R;

public class GoodsCollectionActivity$$ViewBinder<T extends GoodsCollectionActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * One local view is reused for every lookup. Each listener is attached right after its own
     * lookup and before view is reassigned, which is what ties each listener to the right view.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the handler method, so a missing id yields an
        // error that says what needed it.
        view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onViewClicked'");
        target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // p0 is the clicked view. onViewClicked switches on its id, which lets the three
                // listeners share one handler.
                target.onViewClicked(p0);
            }
        });
        // The title and the empty-state views below are bound without listeners, so they are
        // display-only here.
        view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        view = finder.findRequiredView(source, R.id.iv_titlebar_title_shoppingcart, "field 'ivTitlebarTitleShoppingcart' and method 'onViewClicked'");
        target.ivTitlebarTitleShoppingcart = finder.castView(view, R.id.iv_titlebar_title_shoppingcart, "field 'ivTitlebarTitleShoppingcart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_titlebar, "field 'rlTitlebar'");
        target.rlTitlebar = finder.castView(view, R.id.rl_titlebar, "field 'rlTitlebar'");
        view = finder.findRequiredView(source, R.id.activity_goods_collection_iv_null, "field 'activityGoodsCollectionIvNull'");
        target.activityGoodsCollectionIvNull = finder.castView(view, R.id.activity_goods_collection_iv_null, "field 'activityGoodsCollectionIvNull'");
        view = finder.findRequiredView(source, R.id.activity_goods_collection_tv_null, "field 'activityGoodsCollectionTvNull'");
        target.activityGoodsCollectionTvNull = finder.castView(view, R.id.activity_goods_collection_tv_null, "field 'activityGoodsCollectionTvNull'");
        view = finder.findRequiredView(source, R.id.activity_goods_collection_go_shopping, "field 'activityGoodsCollectionGoShopping' and method 'onViewClicked'");
        target.activityGoodsCollectionGoShopping = finder.castView(view, R.id.activity_goods_collection_go_shopping, "field 'activityGoodsCollectionGoShopping'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_goods_collection_rl_null, "field 'activityGoodsCollectionRlNull'");
        target.activityGoodsCollectionRlNull = finder.castView(view, R.id.activity_goods_collection_rl_null, "field 'activityGoodsCollectionRlNull'");
        // The activity attaches its BadgeView to this view to show the cart count.
        view = finder.findRequiredView(source, R.id.titlebar_title_shoppingcart_num, "field 'titlebarTitleShoppingcartNum'");
        target.titlebarTitleShoppingcartNum = finder.castView(view, R.id.titlebar_title_shoppingcart_num, "field 'titlebarTitleShoppingcartNum'");
        // The recycler view and the refresh layout are both handed to the paging helper in the
        // activity.
        view = finder.findRequiredView(source, R.id.list_recyclerview, "field 'listRecyclerview'");
        target.listRecyclerview = finder.castView(view, R.id.list_recyclerview, "field 'listRecyclerview'");
        view = finder.findRequiredView(source, R.id.list_materialLayout, "field 'listMaterialLayout'");
        target.listMaterialLayout = finder.castView(view, R.id.list_materialLayout, "field 'listMaterialLayout'");
        // The root layout serves as the container in which the add-to-cart animation runs.
        view = finder.findRequiredView(source, R.id.activity_collection, "field 'activityCollection'");
        target.activityCollection = finder.castView(view, R.id.activity_collection, "field 'activityCollection'");
    }

    @Override public void unbind(T target) {
        target.tvTitlebarBackIcon = null;
        target.tvTitlebarTitle = null;
        target.ivTitlebarTitleShoppingcart = null;
        target.rlTitlebar = null;
        target.activityGoodsCollectionIvNull = null;
        target.activityGoodsCollectionTvNull = null;
        target.activityGoodsCollectionGoShopping = null;
        target.activityGoodsCollectionRlNull = null;
        target.titlebarTitleShoppingcartNum = null;
        target.listRecyclerview = null;
        target.listMaterialLayout = null;
        target.activityCollection = null;
    }
}
