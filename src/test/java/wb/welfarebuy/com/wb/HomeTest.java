/*
 * Drives the home tab as a guest and as the seeded user. It covers the page content, a refresh
 * after the device moves, a refused location permission and the banners. It also covers the coupon
 * dialogs, the shop list with its map routes, and the shortcut buttons, including the scanner.
 * Each test starts from a reset backend, and location and scan results are fed in through system
 * properties that the teardown clears. Started screens are mostly read as recorded intents, and
 * are opened with AppRun.next only where a test goes on inside them.
 */
package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wb.welfarebuy.com.wb.wbmethods.widget.Parallax.ParallaxPtrFrameLayout;
import wb.welfarebuy.com.wb.wbnet.activity.message.NoticeMessageActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.VoucherCenterActivity;
import wb.welfarebuy.com.wb.wbnet.activity.pay.PaymentCodeActivity;
import wb.welfarebuy.com.wb.wbnet.activity.pay.ScanCodePayWayActivity;
import wb.welfarebuy.com.wb.wbnet.activity.web.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: what it shows, its banners, the new-user coupons, the shop list and its shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void freshProcess() {
        // Runs before every test, so the backend data and the app's statics start out as in a new
        // process.
        AppRun.backend();
    }

    @After
    public void device() {
        AppRun.idle(50); // lets ButterKnife take clicks again (its re-enable is posted to the looper)
        // The properties are cleared after every test, pass or fail, so a test that set a location
        // or a scan text cannot affect the next one.
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
        System.clearProperty("stub.scan.result");
    }

    @Test
    public void guestBrowsesHomeAndPullsToRefresh() {
        // Permissions are granted before the main screen opens, so it can locate without asking.
        AppRun.grantAll();
        MainActivity main = home();
        assertEquals("Hi~您还未登录, ", text(main, R.id.fragment_homepage_user_islogin));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_homepage_user_islogin_btn).getVisibility());
        // The backend's home data has two banners.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_index_top)).getAdapter().getCount());
        assertEquals("积分抵现规则说明", text(main, R.id.item_homepage_information_tx));
        assertEquals("芙蓉区", text(main, R.id.fragment_homepage_location));
        String page = AppRun.texts(main.getWindow().getDecorView());
        // The shop list depends on location: at the starting position only the nearby shop shows.
        assertTrue(page, page.contains("五一广场店") && !page.contains("岳麓山店"));

        // the device moves a few kilometres; pulling the page down locates again and reloads it
        System.setProperty("stub.location.lat", "28.186");
        System.setProperty("stub.location.lng", "112.938");
        ((ParallaxPtrFrameLayout) main.findViewById(R.id.refresh_layout)).autoRefresh(true, 1);
        AppRun.until(() -> AppRun.texts(main.getWindow().getDecorView()).contains("岳麓山店"));
        assertEquals("岳麓区", text(main, R.id.fragment_homepage_location));

        ((View) main.findViewById(R.id.item_homepage_information_tx).getParent()).performClick();
        assertEquals("InformationListActivity", startedName(main));
    }

    @Test
    public void refusedLocationStillLoadsHome() {
        // Without grantAll, opening the main screen makes it ask for coarse location first.
        MainActivity main = AppRun.open(MainActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.permission.ACCESS_COARSE_LOCATION", asked.requestedPermissions[0]);
        // The denial is fed back through onRequestPermissionsResult with the recorded request
        // code, as the system would do.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("拒绝定位权限将无法当前位置", ShadowToast.getTextOfLatestToast());
        AppRun.until(() -> text(main, R.id.fragment_homepage_user_islogin).startsWith("Hi~"));
        assertEquals("Hi~您还未登录, ", text(main, R.id.fragment_homepage_user_islogin));
        // Without a location the label falls back to the city name, and the guest greeting still
        // loads.
        assertEquals("长沙市", text(main, R.id.fragment_homepage_location));
    }

    @Test
    public void bannerWithWebTargetOpensPageAndShare() {
        AppRun.grantAll();
        MainActivity main = home();
        ViewPager banners = main.findViewById(R.id.vp_index_top);
        banners.getChildAt(1).performClick();
        assertNull("a banner without a web address opens nothing", AppRun.started(main));

        // The first banner opens the web screen with the banner's title and address.
        banners.getChildAt(0).performClick();
        Activity web = AppRun.next(main);
        assertTrue(web instanceof WebActivity);
        assertEquals("新鲜水果季", text(web, R.id.tv_titlebar_title));
        assertEquals("http://m.shop.example/view/activity/fruit.html",
                shadowOf((WebView) web.findViewById(R.id.web_webview)).getLastLoadedUrl());
        // The title bar's right-hand button opens a share dialog; dialogWith waits for the dialog
        // that holds the share button.
        web.findViewById(R.id.tv_titlebar_title_bill).performClick();
        Dialog share = dialogWith(R.id.dialog_share_weixin);
        share.findViewById(R.id.dialog_share_weixin).performClick();
        AppRun.idle(100);
        // no WeChat on the device: nothing is shared, the dialog stays for another target
        assertTrue(share.isShowing());
    }

    @Test
    public void guestSeesNewUserCouponOffer() {
        AppRun.grantAll();
        MainActivity main = home();
        // The update dialog shown at start is answered first, and then the offer dialog is
        // awaited.
        laterUpdate();
        Dialog offer = dialogWith(R.id.dialog_in_homepage_send_btn);
        assertEquals("20.00", ((TextView) offer.findViewById(R.id.dialog_in_homepage_send_price_tx)).getText().toString());
        offer.findViewById(R.id.dialog_in_homepage_send_btn).performClick();
        assertEquals("RegisterActivity", startedName(main));
    }

    @Test
    public void loggedInUserIsGrantedFreeCouponsOnce() {
        AppRun.grantAll();
        AppRun.login();
        MainActivity main = home();
        // Once logged in, the greeting addresses the user and the login button is gone.
        assertTrue(text(main, R.id.fragment_homepage_user_islogin).startsWith("Hi~尊敬的"));
        assertEquals(View.GONE, main.findViewById(R.id.fragment_homepage_user_islogin_btn).getVisibility());
        laterUpdate();
        Dialog granted = dialogWith(R.id.payment_coupon_btn);
        String shown = AppRun.texts(granted.getWindow().getDecorView());
        assertTrue(shown, shown.contains("获得1张优惠券!"));
        granted.dismiss();

        // the next start finds the coupon already held: nothing more to grant
        int dialogs = ShadowDialog.getShownDialogs().size();
        home();
        laterUpdate();
        // Extra looper time gives a late grant dialog the chance to appear before the check.
        AppRun.idle(1500);
        for (Dialog d : ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size())) {
            assertNull(d.findViewById(R.id.payment_coupon_btn));
        }
    }

    @Test
    public void allShopsByDistanceAndNavigation() {
        AppRun.grantAll();
        MainActivity main = home();
        main.findViewById(R.id.fragment_homepage_all_shop).performClick();
        Activity shops = AppRun.next(main);
        ViewGroup list = shops.findViewById(R.id.list_recyclerview);
        // The three shops must come in order of distance from the starting position.
        AppRun.until(() -> list.getChildCount() == 3);
        String[] order = {"示例生活馆 五一广场店", "示例生活馆 岳麓山店", "示例生活馆 星沙店"};
        for (int i = 0; i < 3; i++) {
            assertEquals(order[i], ((TextView) list.getChildAt(i).findViewById(R.id.other_shop_item_shopname)).getText());
        }
        // no map app installed: the web route, from here (28.196N 112.977E) to the shop, latitude first
        list.getChildAt(2).findViewById(R.id.other_shop_item_go_ly).performClick();
        String tencent = route(shops, R.id.tv_trhee);
        // The pattern allows any further digits after the checked prefixes, so small rounding
        // differences in the coordinates do not matter.
        assertTrue(tencent, tencent.matches(".*fromcoord=28\\.19\\d*,112\\.97\\d*&to=&tocoord=28\\.23\\d*,113\\.07.*"));

        // the nearest shop from the home card
        main.findViewById(R.id.fragment_homepage_shop_go).performClick();
        String gaode = route(main, R.id.tv_gallery);
        // For the nearest shop both ends round to the same point, so from and to share the same
        // prefixes.
        assertTrue(gaode, gaode.matches(".*from=28\\.190\\d*,112\\.970\\d*\\(from\\)&to=28\\.190\\d*,112\\.970\\d*\\(to\\).*"));

        // with the map app installed, the route opens in it
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a package under the map app's name with the shadow package manager is enough
        // for the app to choose it.
        shadowOf(AppRun.app().getPackageManager()).installPackage(amap);
        AppRun.idle(1000); // past the double-tap guard
        main.findViewById(R.id.fragment_homepage_shop_go).performClick();
        // The same sheet entry now starts an intent aimed at that package with its own navigation
        // URI, instead of opening the web screen.
        shadowOf(AppRun.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_gallery).performClick();
        Intent app = AppRun.started(main);
        assertEquals("com.autonavi.minimap", app.getPackage());
        assertTrue(app.getDataString(), app.getDataString().startsWith("androidamap://navi?"));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        AppRun.grantAll();
        MainActivity guest = home();
        // For a guest the first shortcut leads to the login screen.
        guest.findViewById(R.id.fragment_homepage_item5).performClick();
        assertEquals("LoginActivity", startedName(guest));

        AppRun.login();
        MainActivity main = home();
        while (AppRun.started(main) != null) {
            // what the login screen opened
        }
        // ids and screens are parallel arrays: each shortcut must start the screen at the same
        // index.
        int[] ids = {R.id.fragment_homepage_item5, R.id.fragment_homepage_item3, R.id.fragment_homepage_message};
        Class<?>[] screens = {PaymentCodeActivity.class, VoucherCenterActivity.class, NoticeMessageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            AppRun.idle(50); // ButterKnife takes one click per looper turn
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getSimpleName(), startedName(main));
        }

        // scan: a cancelled scan does nothing; a checkout code opens the payment of that order
        AppRun.idle(50);
        // The scan shortcut starts the scanner for a result; scan runs it and delivers its result
        // back.
        main.findViewById(R.id.fragment_homepage_item1).performClick();
        scan(main, null);
        assertNull(AppRun.started(main));
        AppRun.idle(1000); // past the double-tap guard
        main.findViewById(R.id.fragment_homepage_item1).performClick();
        scan(main, "http://m.shop.example/pay?orderId=so1");
        Intent pay = AppRun.started(main);
        assertEquals(ScanCodePayWayActivity.class.getName(), pay.getComponent().getClassName());
        // The order id is taken from the scanned address and passed on as the orderId extra.
        assertEquals("so1", pay.getStringExtra("orderId"));
    }

    /** Opens the home tab and waits for its page from the backend. */
    private static MainActivity home() {
        MainActivity main = AppRun.open(MainActivity.class);
        // Both the greeting and the information line come from the backend, so once both are
        // filled the home page has loaded.
        AppRun.until(() -> text(main, R.id.fragment_homepage_user_islogin).startsWith("Hi~")
                && text(main, R.id.item_homepage_information_tx).length() > 0);
        return main;
    }

    /** Answers "later" in the update dialog the home page shows at start. */
    private static void laterUpdate() {
        dialogWith(R.id.dialog_normal_btn_clear).findViewById(R.id.dialog_normal_btn_clear).performClick();
    }

    /** Picks a map in the navigation sheet; the route URL the opened screen loads. */
    private static String route(Activity from, int map) {
        shadowOf(AppRun.app()).getLatestPopupWindow().getContentView().findViewById(map).performClick();
        // next opens the navigation screen the sheet started, and the short idle lets its web view
        // load the route.
        Activity nav = AppRun.next(from);
        AppRun.idle(100);
        return shadowOf((WebView) nav.findViewById(R.id.map_navigation_webview)).getLastLoadedUrl();
    }

    /** The scanner the activity started for a result, run with the text it "sees" (null: cancelled). */
    private static void scan(Activity from, String text) {
        // This pops the for-result record, and started() then pops the same start from the plain
        // list, so later reads do not see it as a new screen.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), asked.intent.getComponent().getClassName());
        AppRun.started(from);
        if (text != null) {
            // The property is set only when there is a text, so a null text leaves it unset and
            // the scan ends cancelled.
            System.setProperty("stub.scan.result", text);
        }
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        // The scanner's result code and data go back to the starting screen, as onActivityResult
        // would receive them on a device.
        shadowOf(from).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        System.clearProperty("stub.scan.result");
    }

    /** The showing dialog holding that view, waited for. */
    private static Dialog dialogWith(int id) {
        // A one-element array lets the lambda hand back the dialog it found; if none shows within
        // ten seconds, null is returned.
        Dialog[] found = new Dialog[1];
        AppRun.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only showing dialogs count, so an earlier dismissed dialog holding the same view
                // is skipped.
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String startedName(Activity from) {
        Intent i = AppRun.started(from);
        // The pattern drops everything up to the last dot, so a full name or a short one such as
        // ".wbnet.activity.user.LoginActivity" reduces to "LoginActivity"; no start gives "".
        return i == null ? "" : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // A missing view reads as empty text, so a wait on it keeps looping instead of throwing.
        return v == null ? "" : ((TextView) v).getText().toString();
    }
}
