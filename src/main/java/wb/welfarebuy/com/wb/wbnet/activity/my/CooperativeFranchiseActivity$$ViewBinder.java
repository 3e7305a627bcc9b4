/*
 * Looks up CooperativeFranchiseActivity's back icon and four image views by id and stores each one
 * in the matching field. Each of these five views gets its own debouncing click listener. Every
 * listener passes the tapped view to the single onClick(View), so the activity decides what to do
 * from the view's id. unbind nulls the same five fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class CooperativeFranchiseActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.my.CooperativeFranchiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is not in the layout, so binding
    // stops at the first view that is missing.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 instead of a fixed id is what lets one onClick method handle all five views.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cooperative_img, "field 'cooperativeImg' and method 'onClick'");
    target.cooperativeImg = finder.castView(view, R.id.cooperative_img, "field 'cooperativeImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cooperative_img2, "field 'cooperativeImg2' and method 'onClick'");
    target.cooperativeImg2 = finder.castView(view, R.id.cooperative_img2, "field 'cooperativeImg2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cooperative_img3, "field 'cooperativeImg3' and method 'onClick'");
    target.cooperativeImg3 = finder.castView(view, R.id.cooperative_img3, "field 'cooperativeImg3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cooperative_img4, "field 'cooperativeImg4' and method 'onClick'");
    target.cooperativeImg4 = finder.castView(view, R.id.cooperative_img4, "field 'cooperativeImg4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, each of the five fields reads null, so the views can be released.
    target.tvTitlebarBackIcon = null;
    target.cooperativeImg = null;
    target.cooperativeImg2 = null;
    target.cooperativeImg3 = null;
    target.cooperativeImg4 = null;
  }
}
