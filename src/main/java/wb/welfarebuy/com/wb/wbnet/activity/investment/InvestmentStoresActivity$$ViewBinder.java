/*
 * Binds the title-bar back icon and four images of the investment-store screen to
 * InvestmentStoresActivity, and sends a click on any of the five views to the same onClick. unbind
 * releases the five references.
 */
package wb.welfarebuy.com.wb.wbnet.activity.investment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class InvestmentStoresActivity$$ViewBinder<T extends InvestmentStoresActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id, cast to its field type, stored on target and given a listener. A
   * missing id stops binding with an error that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // Repeat taps that arrive before the previous one is handled are dropped before reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All four images share one listener shape and one handler, so the activity must switch on
    // view id to decide which screen to open.
    view = finder.findRequiredView(source, R.id.cooperative_img, "field 'cooperativeImg' and method 'onClick'");
    target.cooperativeImg = finder.castView(view, R.id.cooperative_img, "field 'cooperativeImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cooperative_img2, "field 'cooperativeImg2' and method 'onClick'");
    target.cooperativeImg2 = finder.castView(view, R.id.cooperative_img2, "field 'cooperativeImg2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cooperative_img3, "field 'cooperativeImg3' and method 'onClick'");
    target.cooperativeImg3 = finder.castView(view, R.id.cooperative_img3, "field 'cooperativeImg3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cooperative_img4, "field 'cooperativeImg4' and method 'onClick'");
    target.cooperativeImg4 = finder.castView(view, R.id.cooperative_img4, "field 'cooperativeImg4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the views keep their listeners, which still point at
   * the activity.
   */
  @Override public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.cooperativeImg = null;
    target.cooperativeImg2 = null;
    target.cooperativeImg3 = null;
    target.cooperativeImg4 = null;
  }
}
