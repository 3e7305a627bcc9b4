/*
 * Connects InvitingFriendsActivity to its inflated layout. bind looks up each view by id and
 * stores it in the matching field of the activity, and for the back and share views it routes
 * clicks to the activity's single onClick. unbind later clears those fields. bind must run after
 * the layout is set, because every lookup is required and fails when its id is absent.
 */
package wb.welfarebuy.com.wb.wbnet.activity.invitation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import wb.welfarebuy.com.wb.R;

public class InvitingFriendsActivity$$ViewBinder<T extends InvitingFriendsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description passed with each lookup names the field and method it serves, so a failed
   * lookup reports which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inviting_friends_back, "field 'invitingFriendsBack' and method 'onClick'");
    target.invitingFriendsBack = finder.castView(view, R.id.inviting_friends_back, "field 'invitingFriendsBack'");
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // quick double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inviting_friends_bill, "field 'invitingFriendsBill' and method 'onClick'");
    target.invitingFriendsBill = finder.castView(view, R.id.inviting_friends_bill, "field 'invitingFriendsBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inviting_friends_code_img, "field 'invitingFriendsCodeImg'");
    target.invitingFriendsCodeImg = finder.castView(view, R.id.inviting_friends_code_img, "field 'invitingFriendsCodeImg'");
    view = finder.findRequiredView(source, R.id.inviting_friends_code, "field 'invitingFriendsCode'");
    target.invitingFriendsCode = finder.castView(view, R.id.inviting_friends_code, "field 'invitingFriendsCode'");
    view = finder.findRequiredView(source, R.id.rl_hasnotchscreen, "field 'rlHasnotchscreen'");
    // This view is kept as a plain View, so no cast is needed.
    target.rlHasnotchscreen = view;
  }

  /**
   * Only the fields are cleared here; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.invitingFriendsBack = null;
    target.invitingFriendsBill = null;
    target.invitingFriendsCodeImg = null;
    target.invitingFriendsCode = null;
    target.rlHasnotchscreen = null;
  }
}
