/*
 * Wires the add-address screen's views and click handling to an AddAddressActivity instance. bind
 * looks up each view id in the source, casts it to the field's declared type and stores it on the
 * target. The back icon, the title-bar save text and the location row also get a click listener
 * that forwards to target.onClick. unbind clears the same thirteen fields so the target no longer
 * holds the views.
 */
package wb.welfarebuy.com.wb.wbnet.activity.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

public class AddAddressActivity$$ViewBinder<T extends wb.welfarebuy.com.wb.wbnet.activity.address.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the target's content view is set, since every lookup is required. ButterKnife
   * throws with the quoted description when an id is absent, or when castView finds a view of the
   * wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {    View view;
    // The description names both the field and onClick, so an error message shows that the click
    // binding depends on this view too.
    view = finder.findRequiredView(source, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon' and method 'onClick'");
    target.tvTitlebarBackIcon = finder.castView(view, R.id.tv_titlebar_back_icon, "field 'tvTitlebarBackIcon'");
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding. The target's onClick
    // also runs its own AntiShake check, so a click passes two filters.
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
    // Views from here on are stored as fields only; their listeners, if any, are set by the
    // activity itself.
    view = finder.findRequiredView(source, R.id.my_addaddress_GoodsreceiptName, "field 'myAddaddressGoodsreceiptName'");
    target.myAddaddressGoodsreceiptName = finder.castView(view, R.id.my_addaddress_GoodsreceiptName, "field 'myAddaddressGoodsreceiptName'");
    view = finder.findRequiredView(source, R.id.my_addaddress_sex_man, "field 'myAddaddressSexMan'");
    target.myAddaddressSexMan = finder.castView(view, R.id.my_addaddress_sex_man, "field 'myAddaddressSexMan'");
    view = finder.findRequiredView(source, R.id.my_addaddress_sex_woman, "field 'myAddaddressSexWoman'");
    target.myAddaddressSexWoman = finder.castView(view, R.id.my_addaddress_sex_woman, "field 'myAddaddressSexWoman'");
    view = finder.findRequiredView(source, R.id.my_addaddress_genderGroup, "field 'myAddaddressGenderGroup'");
    target.myAddaddressGenderGroup = finder.castView(view, R.id.my_addaddress_genderGroup, "field 'myAddaddressGenderGroup'");
    view = finder.findRequiredView(source, R.id.my_addaddress_GoodsreceiptPhone, "field 'myAddaddressGoodsreceiptPhone'");
    target.myAddaddressGoodsreceiptPhone = finder.castView(view, R.id.my_addaddress_GoodsreceiptPhone, "field 'myAddaddressGoodsreceiptPhone'");
    view = finder.findRequiredView(source, R.id.my_addaddress_GoodsreceiptProvincialcity, "field 'myAddaddressGoodsreceiptProvincialcity'");
    target.myAddaddressGoodsreceiptProvincialcity = finder.castView(view, R.id.my_addaddress_GoodsreceiptProvincialcity, "field 'myAddaddressGoodsreceiptProvincialcity'");
    view = finder.findRequiredView(source, R.id.my_addaddress_GoodsreceiptAddress, "field 'myAddaddressGoodsreceiptAddress'");
    target.myAddaddressGoodsreceiptAddress = finder.castView(view, R.id.my_addaddress_GoodsreceiptAddress, "field 'myAddaddressGoodsreceiptAddress'");
    view = finder.findRequiredView(source, R.id.my_addaddress_label_home, "field 'myAddaddressLabelHome'");
    target.myAddaddressLabelHome = finder.castView(view, R.id.my_addaddress_label_home, "field 'myAddaddressLabelHome'");
    view = finder.findRequiredView(source, R.id.my_addaddress_label_company, "field 'myAddaddressLabelCompany'");
    target.myAddaddressLabelCompany = finder.castView(view, R.id.my_addaddress_label_company, "field 'myAddaddressLabelCompany'");
    view = finder.findRequiredView(source, R.id.my_addaddress_label_other, "field 'myAddaddressLabelOther'");
    target.myAddaddressLabelOther = finder.castView(view, R.id.my_addaddress_label_other, "field 'myAddaddressLabelOther'");
    // The third and last view whose clicks are forwarded; onClick dispatches on the view id, so
    // all three share one handler.
    view = finder.findRequiredView(source, R.id.my_addaddress_GoodsreceiptProvincialcity_location, "field 'myAddaddressGoodsreceiptProvincialcityLocation' and method 'onClick'");
    target.myAddaddressGoodsreceiptProvincialcityLocation = finder.castView(view, R.id.my_addaddress_GoodsreceiptProvincialcity_location, "field 'myAddaddressGoodsreceiptProvincialcityLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the thirteen fields set in bind. Any field added to bind needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.tvTitlebarBackIcon = null;
    target.tvTitlebarTitleBill = null;
    target.myAddaddressGoodsreceiptName = null;
    target.myAddaddressSexMan = null;
    target.myAddaddressSexWoman = null;
    target.myAddaddressGenderGroup = null;
    target.myAddaddressGoodsreceiptPhone = null;
    target.myAddaddressGoodsreceiptProvincialcity = null;
    target.myAddaddressGoodsreceiptAddress = null;
    target.myAddaddressLabelHome = null;
    target.myAddaddressLabelCompany = null;
    target.myAddaddressLabelOther = null;
    target.myAddaddressGoodsreceiptProvincialcityLocation = null;
  }
}
