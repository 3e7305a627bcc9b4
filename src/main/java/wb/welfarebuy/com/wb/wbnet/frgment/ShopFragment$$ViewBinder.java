/*
 * Binds ShopFragment's annotated view fields by id from the inflated layout, and forwards clicks
 * on the search bar, the title-right icon and the go-top icon to the fragment's single
 * onClick(View). unbind nulls the same six fields, so the two methods must stay in step whenever a
 * binding is added or removed.
 */
package wb.welfarebuy.com.wb.wbnet.frgment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method, so a missing view fails with
        // a message naming what needed it, rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.fragment_shop_sreach, "field 'fragmentShopSreach' and method 'onClick'");
        target.fragmentShopSreach = finder.castView(view, R.id.fragment_shop_sreach, "field 'fragmentShopSreach'");
        // The debouncing wrapper drops rapid repeat taps before they reach onClick, which then
        // applies its own AntiShake check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_shop_title_right, "field 'fragmentShopTitleRight' and method 'onClick'");
        target.fragmentShopTitleRight = finder.castView(view, R.id.fragment_shop_title_right, "field 'fragmentShopTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The recycler view and the two layouts bound below get no listener, only a field
        // assignment.
        view = finder.findRequiredView(source, R.id.fragment_shop_recommend_recyclerview, "field 'fragmentShopRecommendRecyclerview'");
        target.fragmentShopRecommendRecyclerview = finder.castView(view, R.id.fragment_shop_recommend_recyclerview, "field 'fragmentShopRecommendRecyclerview'");
        view = finder.findRequiredView(source, R.id.fragment_shop_go_top, "field 'fragmentShopGoTop' and method 'onClick'");
        target.fragmentShopGoTop = finder.castView(view, R.id.fragment_shop_go_top, "field 'fragmentShopGoTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_shop_ly, "field 'fragmentShopLy'");
        target.fragmentShopLy = finder.castView(view, R.id.fragment_shop_ly, "field 'fragmentShopLy'");
        // rlHasnotchscreen is typed as a plain View, so the found view is assigned without
        // castView.
        view = finder.findRequiredView(source, R.id.rl_hasnotchscreen, "field 'rlHasnotchscreen'");
        target.rlHasnotchscreen = view;
    }

    @Override
    public void unbind(T target) {
        // Clears every field bound above so the fragment keeps no references into a destroyed view
        // hierarchy; ShopFragment triggers this through ButterKnife.unbind in onDestroyView.
        target.fragmentShopSreach = null;
        target.fragmentShopTitleRight = null;
        target.fragmentShopRecommendRecyclerview = null;
        target.fragmentShopGoTop = null;
        target.fragmentShopLy = null;
        target.rlHasnotchscreen = null;
    }
}
