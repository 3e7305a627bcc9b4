/*
 * Binds the feedback screen's views into the activity's fields. Each view is looked up by id in
 * the source and cast to the field's type. The back icon, the title-bar button and the image also
 * get a click listener that forwards to target.onClick. The text field gets only its field
 * binding. unbind clears all four fields.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import wb.welfarebuy.com.wb.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that carries this description if the id is missing from
    // the layout, so a renamed id breaks binding at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity's
    // single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_title_bill, "field 'tvTitlebarTitleBill' and method 'onClick'");
    target.tvTitlebarTitleBill = finder.castView(view, R.id.tv_titlebar_title_bill, "field 'tvTitlebarTitleBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field only has its contents read at submit time, so it needs no listener.
    view = finder.findRequiredView(source, R.id.my_feedback_text, "field 'myFeedbackText'");
    target.myFeedbackText = finder.castView(view, R.id.my_feedback_text, "field 'myFeedbackText'");
    view = finder.findRequiredView(source, R.id.my_feedback_img, "field 'myFeedbackImg' and method 'onClick'");
    target.myFeedbackImg = finder.castView(view, R.id.my_feedback_img, "field 'myFeedbackImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the activity holds no references to these views after unbinding.
    target.tvTitlebarBackIcon = null;
    target.tvTitlebarTitleBill = null;
    target.myFeedbackText = null;
    target.myFeedbackImg = null;
  }
}
