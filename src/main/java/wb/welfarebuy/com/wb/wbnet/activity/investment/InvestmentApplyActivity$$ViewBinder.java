/*
 * Binds the views of the online investment-application form to the fields of
 * InvestmentApplyActivity and routes clicks on the submit button and the title-bar back icon to
 * its onClick. bind must run once the activity's layout is in place, and unbind drops the view
 * references afterwards.
 */
package wb.welfarebuy.com.wb.wbnet.activity.investment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbmethods.widget.radiogrops.IdeaRadioGroup;

public class InvestmentApplyActivity$$ViewBinder<T extends InvestmentApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view by id in source, casts it to the field's declared type and stores it on
   * target; the order of lookups does not matter because each pair of lines is independent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error instead of returning null when the id is absent, and the
    // quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.apply_name, "field 'applyName'");
    target.applyName = finder.castView(view, R.id.apply_name, "field 'applyName'");
    view = finder.findRequiredView(source, R.id.apply_sex_man, "field 'applySexMan'");
    target.applySexMan = finder.castView(view, R.id.apply_sex_man, "field 'applySexMan'");
    view = finder.findRequiredView(source, R.id.apply_sex_woman, "field 'applySexWoman'");
    target.applySexWoman = finder.castView(view, R.id.apply_sex_woman, "field 'applySexWoman'");
    view = finder.findRequiredView(source, R.id.apply_genderGroup, "field 'applyGenderGroup'");
    target.applyGenderGroup = finder.castView(view, R.id.apply_genderGroup, "field 'applyGenderGroup'");
    view = finder.findRequiredView(source, R.id.apply_phone, "field 'applyPhone'");
    target.applyPhone = finder.castView(view, R.id.apply_phone, "field 'applyPhone'");
    view = finder.findRequiredView(source, R.id.apply_address, "field 'applyAddress'");
    target.applyAddress = finder.castView(view, R.id.apply_address, "field 'applyAddress'");
    view = finder.findRequiredView(source, R.id.apply_price, "field 'applyPrice'");
    target.applyPrice = finder.castView(view, R.id.apply_price, "field 'applyPrice'");
    view = finder.findRequiredView(source, R.id.apply_address2, "field 'applyAddress2'");
    target.applyAddress2 = finder.castView(view, R.id.apply_address2, "field 'applyAddress2'");
    // The description mentions both a field and a method because this view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onClick'");
    target.applyBtn = finder.castView(view, R.id.apply_btn, "field 'applyBtn'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, then forwards the view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon uses the same onClick as the submit button; the activity tells the two apart
    // by view id.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every bound field so the activity stops holding its views; the click listeners set in
   * bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.applyName = null;
    target.applySexMan = null;
    target.applySexWoman = null;
    target.applyGenderGroup = null;
    target.applyPhone = null;
    target.applyAddress = null;
    target.applyPrice = null;
    target.applyAddress2 = null;
    target.applyBtn = null;
    target.tvTitlebarBackIcon = null;
  }
}
