/*
 * Wires HomepageFragment's layout into its fields and its click handler. bind looks up each view
 * by resource id on the given source, casts it to the field's type and stores it on the target.
 * For the clickable ids it also attaches a listener that passes the clicked view to
 * target.onClick, which branches on the view id. unbind only clears the same fields. So bind must
 * run after the layout is inflated and before any field is read, and unbind must run once the
 * fragment no longer touches its views.
 */
package wb.welfarebuy.com.wb.wbnet.frgment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import wb.welfarebuy.com.wb.R;

/**
 * Typed on T extends HomepageFragment so the field writes and onClick calls compile against the
 * fragment's fields, which have no access modifier; that package-private access is also why this
 * class lives in the same package.
 */
public class HomepageFragment$$ViewBinder<T extends HomepageFragment> implements ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence, reusing one local. The first id missing from source
   * makes findRequiredView throw, which leaves every later field unset. So a layout edit that
   * drops or renames any of these ids breaks the whole bind, not just one field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The third argument is only the text ButterKnife puts in its error when the id is absent; a
    // successful lookup ignores it.
    view = finder.findRequiredView(source, R.id.fragment_homepage_location, "field 'fragmentHomepageLocation'");
    // castView casts to the declared type of the field, a TextView here. If the layout changes
    // this id to an incompatible widget, the cast fails at this point and the same description
    // appears in the message.
    target.fragmentHomepageLocation = finder.castView(view, R.id.fragment_homepage_location, "field 'fragmentHomepageLocation'");
    // The description names both the field and onClick because this one view serves both. The
    // listener below is attached to this same view object after the field is assigned.
    view = finder.findRequiredView(source, R.id.fragment_homepage_title_img2, "field 'fragmentHomepageTitleImg2' and method 'onClick'");
    target.fragmentHomepageTitleImg2 = finder.castView(view, R.id.fragment_homepage_title_img2, "field 'fragmentHomepageTitleImg2'");
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly before calling
    // doClick. The fragment's onClick adds its own AntiShake check by view id on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every clickable view forwards to the one onClick. A new clickable id added here
        // therefore also needs a case in the fragment's switch, or the click falls through and
        // does nothing.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_homepage_title_img3, "field 'fragmentHomepageTitleImg3'");
    target.fragmentHomepageTitleImg3 = finder.castView(view, R.id.fragment_homepage_title_img3, "field 'fragmentHomepageTitleImg3'");
    // refreshLayout is the pull-to-refresh container. The fragment sets its handler in inView and
    // later hands it the banner pager, so it must already be bound when onCreateView calls inView
    // right after ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_homepage_item1, "field 'fragmentHomepageItem1' and method 'onClick'");
    target.fragmentHomepageItem1 = finder.castView(view, R.id.fragment_homepage_item1, "field 'fragmentHomepageItem1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_homepage_item2, "field 'fragmentHomepageItem2' and method 'onClick'");
    target.fragmentHomepageItem2 = finder.castView(view, R.id.fragment_homepage_item2, "field 'fragmentHomepageItem2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_homepage_item3, "field 'fragmentHomepageItem3' and method 'onClick'");
    target.fragmentHomepageItem3 = finder.castView(view, R.id.fragment_homepage_item3, "field 'fragmentHomepageItem3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_homepage_item4, "field 'fragmentHomepageItem4' and method 'onClick'");
    target.fragmentHomepageItem4 = finder.castView(view, R.id.fragment_homepage_item4, "field 'fragmentHomepageItem4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_homepage_Online, "field 'fragmentHomepageOnline' and method 'onClick'");
    target.fragmentHomepageOnline = finder.castView(view, R.id.fragment_homepage_Online, "field 'fragmentHomepageOnline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_homepage_Line, "field 'fragmentHomepageLine' and method 'onClick'");
    target.fragmentHomepageLine = finder.castView(view, R.id.fragment_homepage_Line, "field 'fragmentHomepageLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_homepage_shop_name, "field 'fragmentHomepageShopName'");
    target.fragmentHomepageShopName = finder.castView(view, R.id.fragment_homepage_shop_name, "field 'fragmentHomepageShopName'");
    view = finder.findRequiredView(source, R.id.fragment_homepage_shop_type, "field 'fragmentHomepageShopType'");
    target.fragmentHomepageShopType = finder.castView(view, R.id.fragment_homepage_shop_type, "field 'fragmentHomepageShopType'");
    view = finder.findRequiredView(source, R.id.fragment_homepage_shop_subnameanddistance, "field 'fragmentHomepageShopSubnameanddistance'");
    target.fragmentHomepageShopSubnameanddistance = finder.castView(view, R.id.fragment_homepage_shop_subnameanddistance, "field 'fragmentHomepageShopSubnameanddistance'");
    view = finder.findRequiredView(source, R.id.fragment_homepage_appshop_title, "field 'fragmentHomepageAppshopTitle'");
    target.fragmentHomepageAppshopTitle = finder.castView(view, R.id.fragment_homepage_appshop_title, "field 'fragmentHomepageAppshopTitle'");
    view = finder.findRequiredView(source, R.id.fragment_homepage_appshop_subtitle, "field 'fragmentHomepageAppshopSubtitle'");
    target.fragmentHomepageAppshopSubtitle = finder.castView(view, R.id.fragment_homepage_appshop_subtitle, "field 'fragmentHomepageAppshopSubtitle'");
    view = finder.findRequiredView(source, R.id.fragment_homepage_message, "field 'fragmentHomepageMessage' and method 'onClick'");
    target.fragmentHomepageMessage = finder.castView(view, R.id.fragment_homepage_message, "field 'fragmentHomepageMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_homepage_shop_go, "field 'fragmentHomepageShopGo' and method 'onClick'");
    target.fragmentHomepageShopGo = finder.castView(view, R.id.fragment_homepage_shop_go, "field 'fragmentHomepageShopGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The field is declared as SquareLayout on the fragment, so castView yields that type here.
    view = finder.findRequiredView(source, R.id.fragment_homepage_title_img, "field 'fragmentHomepageTitleImg'");
    target.fragmentHomepageTitleImg = finder.castView(view, R.id.fragment_homepage_title_img, "field 'fragmentHomepageTitleImg'");
    // vpIndexTop is used only by carouselFigure, which hands it to refreshLayout; IndexViewPager
    // builds the banner from the whole inflated layout, not from this field.
    view = finder.findRequiredView(source, R.id.vp_index_top, "field 'vpIndexTop'");
    target.vpIndexTop = finder.castView(view, R.id.vp_index_top, "field 'vpIndexTop'");
    view = finder.findRequiredView(source, R.id.fragmenthomepagetitlerollingview_ly, "field 'fragmenthomepagetitlerollingviewLy'");
    target.fragmenthomepagetitlerollingviewLy = finder.castView(view, R.id.fragmenthomepagetitlerollingview_ly, "field 'fragmenthomepagetitlerollingviewLy'");
    view = finder.findRequiredView(source, R.id.fragment_homepage_fragmenthomepagetitle, "field 'fragmentHomepageFragmenthomepagetitle'");
    target.fragmentHomepageFragmenthomepagetitle = finder.castView(view, R.id.fragment_homepage_fragmenthomepagetitle, "field 'fragmentHomepageFragmenthomepagetitle'");
    view = finder.findRequiredView(source, R.id.fragment_homepage_user_islogin, "field 'fragmentHomepageUserIslogin'");
    target.fragmentHomepageUserIslogin = finder.castView(view, R.id.fragment_homepage_user_islogin, "field 'fragmentHomepageUserIslogin'");
    view = finder.findRequiredView(source, R.id.fragment_homepage_user_islogin_btn, "field 'fragmentHomepageUserIsloginBtn' and method 'onClick'");
    target.fragmentHomepageUserIsloginBtn = finder.castView(view, R.id.fragment_homepage_user_islogin_btn, "field 'fragmentHomepageUserIsloginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_homepage_location_islocation, "field 'fragmentHomepageLocationIslocation'");
    target.fragmentHomepageLocationIslocation = finder.castView(view, R.id.fragment_homepage_location_islocation, "field 'fragmentHomepageLocationIslocation'");
    view = finder.findRequiredView(source, R.id.fragment_homepage_location_islocation_btn, "field 'fragmentHomepageLocationIslocationBtn' and method 'onClick'");
    target.fragmentHomepageLocationIslocationBtn = finder.castView(view, R.id.fragment_homepage_location_islocation_btn, "field 'fragmentHomepageLocationIslocationBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_homepage_all_shop, "field 'fragmentHomepageAllShop' and method 'onClick'");
    target.fragmentHomepageAllShop = finder.castView(view, R.id.fragment_homepage_all_shop, "field 'fragmentHomepageAllShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_homepage_userlocation, "field 'fragmentHomepageUserlocation'");
    target.fragmentHomepageUserlocation = finder.castView(view, R.id.fragment_homepage_userlocation, "field 'fragmentHomepageUserlocation'");
    // rlHasnotchscreen is declared as a plain View, so the found view is stored without a cast.
    // onCreateView then shows or hides it from the host activity's notch flag.
    view = finder.findRequiredView(source, R.id.rl_hasnotchscreen, "field 'rlHasnotchscreen'");
    target.rlHasnotchscreen = view;
    // fragment_homepage_item5 has a click handler but no field. It is looked up only to attach the
    // listener, so unbind has nothing to clear for it. In onClick it opens the payment-code screen
    // after a login check.
    view = finder.findRequiredView(source, R.id.fragment_homepage_item5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the fragment drops its view references once its view
   * is destroyed. The click listeners set in bind stay on the views and still hold target.
   */
  @Override public void unbind(T target) {
    target.fragmentHomepageLocation = null;
    target.fragmentHomepageTitleImg2 = null;
    target.fragmentHomepageTitleImg3 = null;
    target.refreshLayout = null;
    target.fragmentHomepageItem1 = null;
    target.fragmentHomepageItem2 = null;
    target.fragmentHomepageItem3 = null;
    target.fragmentHomepageItem4 = null;
    target.fragmentHomepageOnline = null;
    target.fragmentHomepageLine = null;
    target.fragmentHomepageShopName = null;
    target.fragmentHomepageShopType = null;
    target.fragmentHomepageShopSubnameanddistance = null;
    target.fragmentHomepageAppshopTitle = null;
    target.fragmentHomepageAppshopSubtitle = null;
    target.fragmentHomepageMessage = null;
    target.fragmentHomepageShopGo = null;
    target.fragmentHomepageTitleImg = null;
    target.vpIndexTop = null;
    target.fragmenthomepagetitlerollingviewLy = null;
    target.fragmentHomepageFragmenthomepagetitle = null;
    target.fragmentHomepageUserIslogin = null;
    target.fragmentHomepageUserIsloginBtn = null;
    target.fragmentHomepageLocationIslocation = null;
    target.fragmentHomepageLocationIslocationBtn = null;
    target.fragmentHomepageAllShop = null;
    target.fragmentHomepageUserlocation = null;
    // HomepageFragment.onDestroyView stops the location service before calling ButterKnife.unbind.
    // The location listener writes to fragmentHomepageLocation and other fields, and those are
    // null after this method runs.
    target.rlHasnotchscreen = null;
  }
}
