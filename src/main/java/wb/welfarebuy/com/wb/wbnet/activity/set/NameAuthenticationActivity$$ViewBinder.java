/*
 * Binds the name-authentication screen's layout views into the activity's fields and wires its
 * click handling, in the form ButterKnife's ViewBinder interface expects. bind looks up each view
 * by resource id through the Finder, casts it to the field's declared widget type and stores it on
 * the target. For eight of those views it also attaches a listener that routes clicks to the
 * target's single onClick(View) method. unbind clears the same 23 fields, so bind must run before
 * the activity reads any bound field, and those fields read null after unbind.
 */
package wb.welfarebuy.com.wb.wbnet.activity.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbmethods.widget.radiogrops.IdeaRadioGroup;

/**
 * Generic over T so the same binder serves the activity or any subclass of it; because it assigns
 * the target's fields directly, those fields cannot be private in the activity.
 */
public class NameAuthenticationActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.set.NameAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides where views are searched and source is the object searched; with
   * ButterKnife.bind(activity) that is the activity's own content view, so the layout must already
   * be set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each looked-up view just long enough to cast it and, where needed,
    // attach a listener to it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent; the description
    // names both the field and the handler so the error says which binding failed.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    // castView does the cast to the field's type and reports the field name if the layout declares
    // a different widget type under that id.
    target.tvTitlebarBackIcon = (TextView) finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // The listener goes on the looked-up view, which is the same object just stored in the field.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // ButterKnife's debouncing listener drops a repeat click arriving before the previous one
        // has been dispatched, then calls doClick.
        @Override
        public void doClick(
          View p0
        ) {
          // Every clickable view forwards to the same onClick, which switches on the view id, so a
          // new click target needs both a listener here and a case there.
          target.onClick(p0);
        }
      });
    // The name input gets no listener; it is bound only so the activity can fill in its text.
    view = finder.findRequiredView(source, R.id.my_set_nameauthentication_name, "field 'mySetNameauthenticationName'");
    target.mySetNameauthenticationName = (InputTypeEditText) finder.castView(view, R.id.my_set_nameauthentication_name, "field 'mySetNameauthenticationName'");
    // Clicks on either gender button reach onClick, which checks the clicked button.
    view = finder.findRequiredView(source, R.id.my_set_nameauthentication_sex_man, "field 'mySetNameauthenticationSexMan' and method 'onClick'");
    target.mySetNameauthenticationSexMan = (RadioButton) finder.castView(view, R.id.my_set_nameauthentication_sex_man, "field 'mySetNameauthenticationSexMan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_set_nameauthentication_sex_woman, "field 'mySetNameauthenticationSexWoman' and method 'onClick'");
    target.mySetNameauthenticationSexWoman = (RadioButton) finder.castView(view, R.id.my_set_nameauthentication_sex_woman, "field 'mySetNameauthenticationSexWoman'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The gender group is bound without a listener; selection changes come only through the two
    // buttons' clicks.
    view = finder.findRequiredView(source, R.id.my_set_nameauthentication_genderGroup, "field 'mySetNameauthenticationGenderGroup'");
    target.mySetNameauthenticationGenderGroup = (IdeaRadioGroup) finder.castView(view, R.id.my_set_nameauthentication_genderGroup, "field 'mySetNameauthenticationGenderGroup'");
    // This layout and the next are the placeholders over the two ID images; the activity hides one
    // once its image is picked and shows it again on a failed upload.
    view = finder.findRequiredView(source, R.id.my_set_nameauthentication_photo_id, "field 'mySetNameauthenticationPhotoId'");
    target.mySetNameauthenticationPhotoId = (LinearLayout) finder.castView(view, R.id.my_set_nameauthentication_photo_id, "field 'mySetNameauthenticationPhotoId'");
    view = finder.findRequiredView(source, R.id.my_set_nameauthentication_photo_id2, "field 'mySetNameauthenticationPhotoId2'");
    target.mySetNameauthenticationPhotoId2 = (LinearLayout) finder.castView(view, R.id.my_set_nameauthentication_photo_id2, "field 'mySetNameauthenticationPhotoId2'");
    // Tapping the hand-held photo starts a pick for the third image slot.
    view = finder.findRequiredView(source, R.id.my_set_nameauthentication_photo_oneself, "field 'mySetNameauthenticationPhotoOneself' and method 'onClick'");
    target.mySetNameauthenticationPhotoOneself = (SimpleDraweeView) finder.castView(view, R.id.my_set_nameauthentication_photo_oneself, "field 'mySetNameauthenticationPhotoOneself'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The submit button; its click sends the verification request when both ID images have
    // uploaded paths.
    view = finder.findRequiredView(source, R.id.frgment_my_nameauthentication_btn_tx, "field 'frgmentMyNameauthenticationBtnTx' and method 'onClick'");
    target.frgmentMyNameauthenticationBtnTx = (TextView) finder.castView(view, R.id.frgment_my_nameauthentication_btn_tx, "field 'frgmentMyNameauthenticationBtnTx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Tapping either ID image opens the photo-source popup for that slot.
    view = finder.findRequiredView(source, R.id.my_set_nameauthentication_photo_id_img, "field 'mySetNameauthenticationPhotoIdImg' and method 'onClick'");
    target.mySetNameauthenticationPhotoIdImg = (SimpleDraweeView) finder.castView(view, R.id.my_set_nameauthentication_photo_id_img, "field 'mySetNameauthenticationPhotoIdImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_set_nameauthentication_photo_id2_img, "field 'mySetNameauthenticationPhotoId2Img' and method 'onClick'");
    target.mySetNameauthenticationPhotoId2Img = (SimpleDraweeView) finder.castView(view, R.id.my_set_nameauthentication_photo_id2_img, "field 'mySetNameauthenticationPhotoId2Img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The fields from here to nameauthenticationFinsh make up the panel shown once verification is
    // complete.
    view = finder.findRequiredView(source, R.id.nameauthentication_finsh_name, "field 'nameauthenticationFinshName'");
    target.nameauthenticationFinshName = (TextView) finder.castView(view, R.id.nameauthentication_finsh_name, "field 'nameauthenticationFinshName'");
    view = finder.findRequiredView(source, R.id.nameauthentication_finsh_idcard, "field 'nameauthenticationFinshIdcard'");
    target.nameauthenticationFinshIdcard = (TextView) finder.castView(view, R.id.nameauthentication_finsh_idcard, "field 'nameauthenticationFinshIdcard'");
    view = finder.findRequiredView(source, R.id.nameauthentication_finsh_img, "field 'nameauthenticationFinshImg'");
    target.nameauthenticationFinshImg = (SimpleDraweeView) finder.castView(view, R.id.nameauthentication_finsh_img, "field 'nameauthenticationFinshImg'");
    view = finder.findRequiredView(source, R.id.nameauthentication_finsh, "field 'nameauthenticationFinsh'");
    target.nameauthenticationFinsh = (RelativeLayout) finder.castView(view, R.id.nameauthentication_finsh, "field 'nameauthenticationFinsh'");
    // The back text on the pending-review panel closes the screen, like the title-bar back icon.
    view = finder.findRequiredView(source, R.id.nameauthentication_loading_back, "field 'nameauthenticationLoadingBack' and method 'onClick'");
    target.nameauthenticationLoadingBack = (TextView) finder.castView(view, R.id.nameauthentication_loading_back, "field 'nameauthenticationLoadingBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The pending-review panel, shown for status code 1003.
    view = finder.findRequiredView(source, R.id.nameauthentication_loading, "field 'nameauthenticationLoading'");
    target.nameauthenticationLoading = (RelativeLayout) finder.castView(view, R.id.nameauthentication_loading, "field 'nameauthenticationLoading'");
    // The scrolling input form, shown when the user still has to submit or resubmit.
    view = finder.findRequiredView(source, R.id.my_set_nameauthentication_input, "field 'mySetNameauthenticationInput'");
    target.mySetNameauthenticationInput = (ScrollView) finder.castView(view, R.id.my_set_nameauthentication_input, "field 'mySetNameauthenticationInput'");
    // Error text shown under the front-ID image when its upload or card check fails.
    view = finder.findRequiredView(source, R.id.my_set_nameauthentication_photo_error, "field 'mySetNameauthenticationPhotoError'");
    target.mySetNameauthenticationPhotoError = (TextView) finder.castView(view, R.id.my_set_nameauthentication_photo_error, "field 'mySetNameauthenticationPhotoError'");
    // The next four fields form the user-info block, filled only when the screen was opened with a
    // scan-code extra.
    view = finder.findRequiredView(source, R.id.nameauthentication_user_phone, "field 'nameauthenticationUserPhone'");
    target.nameauthenticationUserPhone = (TextView) finder.castView(view, R.id.nameauthentication_user_phone, "field 'nameauthenticationUserPhone'");
    view = finder.findRequiredView(source, R.id.nameauthentication_user_level, "field 'nameauthenticationUserLevel'");
    target.nameauthenticationUserLevel = (TextView) finder.castView(view, R.id.nameauthentication_user_level, "field 'nameauthenticationUserLevel'");
    view = finder.findRequiredView(source, R.id.nameauthentication_user_time, "field 'nameauthenticationUserTime'");
    target.nameauthenticationUserTime = (TextView) finder.castView(view, R.id.nameauthentication_user_time, "field 'nameauthenticationUserTime'");
    view = finder.findRequiredView(source, R.id.nameauthentication_user_info, "field 'nameauthenticationUserInfo'");
    target.nameauthenticationUserInfo = (LinearLayout) finder.castView(view, R.id.nameauthentication_user_info, "field 'nameauthenticationUserInfo'");
  }

  /**
   * Clears every field assigned in bind; listeners stay on the views, but the activity no longer
   * holds any reference to them.
   */
  @Override
  public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.mySetNameauthenticationName = null;
    target.mySetNameauthenticationSexMan = null;
    target.mySetNameauthenticationSexWoman = null;
    target.mySetNameauthenticationGenderGroup = null;
    target.mySetNameauthenticationPhotoId = null;
    target.mySetNameauthenticationPhotoId2 = null;
    target.mySetNameauthenticationPhotoOneself = null;
    target.frgmentMyNameauthenticationBtnTx = null;
    target.mySetNameauthenticationPhotoIdImg = null;
    target.mySetNameauthenticationPhotoId2Img = null;
    target.nameauthenticationFinshName = null;
    target.nameauthenticationFinshIdcard = null;
    target.nameauthenticationFinshImg = null;
    target.nameauthenticationFinsh = null;
    target.nameauthenticationLoadingBack = null;
    target.nameauthenticationLoading = null;
    target.mySetNameauthenticationInput = null;
    target.mySetNameauthenticationPhotoError = null;
    target.nameauthenticationUserPhone = null;
    target.nameauthenticationUserLevel = null;
    target.nameauthenticationUserTime = null;
    target.nameauthenticationUserInfo = null;
  }
}
