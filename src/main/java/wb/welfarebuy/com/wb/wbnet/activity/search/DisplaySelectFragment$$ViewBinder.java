/*
 * Binds the filter fragment's views to its fields. It looks up each required view by id in the
 * source and casts it into the matching field. The reset and confirm views are also wired to the
 * fragment's single onClick, which tells them apart by view id. unbind nulls the same five fields,
 * so the fragment keeps no views once they are torn down.
 */
package wb.welfarebuy.com.wb.wbnet.activity.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.view.flowtaglayout.FlowTagLayout;

public class DisplaySelectFragment$$ViewBinder<T extends DisplaySelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing view fails at
    // bind time rather than showing up later as a null field.
    view = finder.findRequiredView(source, R.id.select_fragment_reset, "field 'selectFragmentReset' and method 'onClick'");
    target.selectFragmentReset = finder.castView(view, R.id.select_fragment_reset, "field 'selectFragmentReset'");
    // The debouncing listener drops a tap that follows another too closely, so a double tap on
    // reset or confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_fragment_sure, "field 'selectFragmentSure' and method 'onClick'");
    target.selectFragmentSure = finder.castView(view, R.id.select_fragment_sure, "field 'selectFragmentSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.brand_flowlayout, "field 'brandFlowlayout'");
    target.brandFlowlayout = finder.castView(view, R.id.brand_flowlayout, "field 'brandFlowlayout'");
    view = finder.findRequiredView(source, R.id.classification_flowlayout, "field 'classificationFlowlayout'");
    target.classificationFlowlayout = finder.castView(view, R.id.classification_flowlayout, "field 'classificationFlowlayout'");
    view = finder.findRequiredView(source, R.id.address_flowlayout, "field 'addressFlowlayout'");
    target.addressFlowlayout = finder.castView(view, R.id.address_flowlayout, "field 'addressFlowlayout'");
  }

  @Override public void unbind(T target) {
    target.selectFragmentReset = null;
    target.selectFragmentSure = null;
    target.brandFlowlayout = null;
    target.classificationFlowlayout = null;
    target.addressFlowlayout = null;
  }
}
