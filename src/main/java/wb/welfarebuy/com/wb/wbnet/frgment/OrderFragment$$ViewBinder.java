/*
 * Connects OrderFragment's fields to the views of its inflated layout through ButterKnife's
 * ViewBinder contract. bind looks up each view by id in source, casts it to the field's type and
 * stores it on the fragment, and gives the three tab text views a debounced click listener that
 * forwards to the fragment's onClick. unbind clears the same eight fields. The fragment drives
 * both through ButterKnife.bind and ButterKnife.unbind.
 */
package wb.welfarebuy.com.wb.wbnet.frgment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;

import wb.welfarebuy.com.wb.R;

public class OrderFragment$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.frgment.OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, with each assignment replacing the previous view.
    View view;
    // A required lookup fails with an exception naming this description when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.fragment_order_item1, "field 'fragmentOrderItem1' and method 'onClick'");
    // The cast also reports the description if the view is not a TextView.
    target.fragmentOrderItem1 = finder.<TextView>castView(view, R.id.fragment_order_item1, "field 'fragmentOrderItem1'");
    // The debouncing listener drops a repeat click that arrives before it is re-enabled, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed on so onClick can tell the tabs apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_order_item2, "field 'fragmentOrderItem2' and method 'onClick'");
    target.fragmentOrderItem2 = finder.<TextView>castView(view, R.id.fragment_order_item2, "field 'fragmentOrderItem2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_order_item3, "field 'fragmentOrderItem3' and method 'onClick'");
    target.fragmentOrderItem3 = finder.<TextView>castView(view, R.id.fragment_order_item3, "field 'fragmentOrderItem3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_order_recycler, "field 'fragmentOrderRecycler'");
    target.fragmentOrderRecycler = finder.<RecyclerViewWithFooter>castView(view, R.id.fragment_order_recycler, "field 'fragmentOrderRecycler'");
    view = finder.findRequiredView(source, R.id.fragment_order_ly_view, "field 'fragmentOrderLyView'");
    target.fragmentOrderLyView = finder.<LinearLayout>castView(view, R.id.fragment_order_ly_view, "field 'fragmentOrderLyView'");
    // The underline is only moved and scaled, so it is stored as a plain View with no cast.
    view = finder.findRequiredView(source, R.id.fragment_order_view_hotunderline, "field 'fragmentOrderViewHotunderline'");
    target.fragmentOrderViewHotunderline = view;
    view = finder.findRequiredView(source, R.id.fragment_order_null, "field 'fragmentOrderNull'");
    target.fragmentOrderNull = finder.<ImageView>castView(view, R.id.fragment_order_null, "field 'fragmentOrderNull'");
    view = finder.findRequiredView(source, R.id.fragment_order_materialLayout, "field 'fragmentOrderMaterialLayout'");
    target.fragmentOrderMaterialLayout = finder.<MaterialRefreshLayout>castView(view, R.id.fragment_order_materialLayout, "field 'fragmentOrderMaterialLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so a use after unbind sees null instead of a detached view.
    target.fragmentOrderItem1 = null;
    target.fragmentOrderItem2 = null;
    target.fragmentOrderItem3 = null;
    target.fragmentOrderRecycler = null;
    target.fragmentOrderLyView = null;
    target.fragmentOrderViewHotunderline = null;
    target.fragmentOrderNull = null;
    target.fragmentOrderMaterialLayout = null;
  }
}
