/*
 * Fills NoticeMessageActivity's annotated view fields from its layout. bind looks up each view id
 * in source, casts it to the field's type and stores it on the target; unbind clears the same five
 * fields. Only the back icon gets a click listener, which calls the activity's no-argument
 * onClick.
 */
package wb.welfarebuy.com.wb.wbnet.activity.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cjj.MaterialRefreshLayout;
import com.cjj.loadmore.RecyclerViewWithFooter;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.layout.InTypeLayout;

public class NoticeMessageActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.message.NoticeMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When the id is absent from the layout, findRequiredView throws with this description in its
    // message, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // The debouncing listener drops repeat taps that arrive before an earlier tap has been
    // handled, so a double tap on the back icon calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.list_recyclerview, "field 'listRecyclerview'");
    target.listRecyclerview = finder.castView(view, R.id.list_recyclerview, "field 'listRecyclerview'");
    view = finder.findRequiredView(source, R.id.list_materialLayout, "field 'listMaterialLayout'");
    target.listMaterialLayout = finder.castView(view, R.id.list_materialLayout, "field 'listMaterialLayout'");
    view = finder.findRequiredView(source, R.id.message_recylerview_ly, "field 'messageRecylerviewLy'");
    target.messageRecylerviewLy = finder.castView(view, R.id.message_recylerview_ly, "field 'messageRecylerviewLy'");
    view = finder.findRequiredView(source, R.id.message_list_null, "field 'messageListNull'");
    target.messageListNull = finder.castView(view, R.id.message_list_null, "field 'messageListNull'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the views can be released, and any later read of a field on the target
    // sees null.
    target.tvTitlebarBackIcon = null;
    target.listRecyclerview = null;
    target.listMaterialLayout = null;
    target.messageRecylerviewLy = null;
    target.messageListNull = null;
  }
}
