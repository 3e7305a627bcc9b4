/*
 * Robolectric tests of the start of the app and its shell. They cover the launcher's storage
 * permission request with its grant and refusal paths, the guide on a first start, the four tabs
 * of the main screen and its cart badge, the update offer and download with a retry, and the
 * reporting of an uncaught exception to the stub backend. Screens are opened through AppRun.
 * Dialogs, toasts, started intents and the killed process are read from Robolectric shadows. The
 * backend's stored crash logs are read by reflection.
 */
package wb.welfarebuy.com.wb;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

import cn.finalteam.toolsfinal.StorageUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtil;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CustomDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.ZYDownLoadDialog;
import wb.welfarebuy.com.wb.wbnet.activity.launcher.GuideFragmentActivity;
import wb.welfarebuy.com.wb.wbnet.activity.launcher.LauncherActivity;
import wb.welfarebuy.com.wb.wbnet.activity.user.LoginActivity;
import wb.welfarebuy.com.wb.wbnet.carsh.CarshActivity;
import wb.welfarebuy.com.wb.wbnet.carsh.CrashService;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;
import wbstub.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start's jobs: launcher, guide and home tab; the four tabs and the cart badge; app update; crash report. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The launcher asks for both: index 0 is read, which the rationale flag is set on, and index 1
     * is write.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Test
    public void firstStartShowsTheGuideThenHomeAndASecondStartSkipsIt() {
        AppRun.backend();
        LauncherActivity launcher = AppRun.open(LauncherActivity.class);
        // The permission request is read back from the shadow and answered by hand, because
        // Robolectric shows no system dialog.
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(STORAGE[1], asked.requestedPermissions[1]);
        AppRun.grantAll();
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The next screen is only read once AppRun.later(3000) has returned.
        AppRun.later(3000);
        GuideFragmentActivity guide = AppRun.next(launcher);
        assertTrue(AppRun.texts(guide.getWindow().getDecorView()).contains("线上商城"));
        MainActivity main = AppRun.leaveGuide(guide);
        // The selected tab's button is disabled; on a first start that is the home tab.
        assertFalse(main.findViewById(R.id.tv_home).isEnabled());
        assertTrue(AppRun.until(() -> AppRun.texts(main.getWindow().getDecorView()).contains("距离您最近的门店是")));

        // A second start skips the guide and starts the main screen directly.
        LauncherActivity again = AppRun.open(LauncherActivity.class);
        AppRun.later(3000);
        assertEquals(MainActivity.class.getName(), AppRun.started(again).getComponent().getClassName());
    }

    @Test
    public void refusingStorageShowsTheToastAndNeverAskAgainOffersSettings() throws Exception {
        AppRun.backend();
        // With the rationale flag true, a refusal leads to the toast path; with it false, to the
        // dialog that offers the settings.
        shadowOf(AppRun.app().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        LauncherActivity launcher = AppRun.open(LauncherActivity.class);
        refuse(launcher);
        assertEquals("拒绝存储权限app可能无法正常使用,请打开存储权限", ShadowToast.getTextOfLatestToast());
        // The code then opens the settings and calls System.exit(0) a second later: stop before that.
        ((Handler) field(launcher, "mHandler")).removeCallbacksAndMessages(null);

        shadowOf(AppRun.app().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        LauncherActivity second = AppRun.open(LauncherActivity.class);
        refuse(second);
        // The settings offer is the latest dialog; its positive button leads to the app's details
        // settings.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle(100);
        Intent settings = AppRun.started(second);
        // Started intents are read one at a time until the first one that is not a permission
        // request.
        while (settings != null && settings.getAction().endsWith("REQUEST_PERMISSIONS")) {
            settings = AppRun.started(second); // the system's permission requests come first
        }
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void fourTabsSwitchTheCartAsksAGuestToLogInAndTheBadgeCounts() {
        AppRun.backend();
        AppRun.grantAll();
        MainActivity guest = AppRun.open(MainActivity.class);
        // For a guest the cart badge is hidden.
        assertEquals(View.GONE, guest.findViewById(R.id.tv_shop_num).getVisibility());
        guest.findViewById(R.id.tv_order).performClick();
        Intent login = AppRun.started(guest);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen gets the backMain extra, whose value is the same string.
        assertEquals("backMain", login.getStringExtra("backMain"));

        AppRun.login();
        HashMap<String, Object> info = new HashMap<>();
        info.put("productId", "p03");
        info.put("buyNum", "3");
        // Puts three of p03 in the backend's cart directly through HttpRequest, with callbacks
        // that do nothing. The idle lets the request finish before a new main screen reads the
        // count.
        HttpRequest.requestHttpFailed("URL_APPADDPRODUCTTOSHOPPINGCART", guest, quiet(),
                "http://m.shop.example/addProductToShoppingCar?", info);
        AppRun.idle(800);
        MainActivity main = AppRun.open(MainActivity.class);
        TextView badge = (TextView) main.findViewById(R.id.tv_shop_num);
        assertTrue(AppRun.until(() -> "3".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE));
        // Each tab id pairs with the fragment class expected at the same index. Home comes last,
        // so the loop ends back on the home tab.
        int[] tabs = {R.id.tv_shop, R.id.tv_order, R.id.tv_my, R.id.tv_home};
        String[] shown = {"ShopFragment", "ShoppingCartFragment", "MyFragment", "HomepageFragment"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppRun.idle(200);
            // After each tap, the tapped tab's button must be disabled and exactly one fragment,
            // of the paired class, must be visible.
            assertFalse(main.findViewById(tabs[i]).isEnabled());
            assertEquals(shown[i], visibleTab(main));
        }

        // the system recreates the screen on the shop tab: the restored tabs are reused, not covered
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        again.get().findViewById(R.id.tv_shop).performClick();
        AppRun.idle(200);
        again.recreate();
        AppRun.idle(200);
        // After recreation the home fragment is the visible one, and visibleTab fails if a second
        // fragment is also visible.
        assertEquals("HomepageFragment", visibleTab(again.get()));
    }

    @Test
    public void anOfferedUpdateDownloadsAndAFailedDownloadOffersARetry() {
        AppRun.backend();
        AppRun.grantAll();
        MainActivity main = AppRun.open(MainActivity.class);
        // At start the backend offers version 2.1.0; the test waits until the offer dialog shows.
        assertTrue(AppRun.until(() -> shown(CustomDialog.class) != null));
        Dialog offer = shown(CustomDialog.class);
        assertEquals("2.1.0", ((TextView) offer.findViewById(R.id.normal_version_show)).getText().toString());
        TextView update = (TextView) offer.findViewById(R.id.dialog_normal_btn_update);
        assertEquals("立即更新", update.getText().toString());

        // The download cannot be written: a directory stands where the file goes.
        String url = "http://m.shop.example/download/wb-2.1.0.apk";
        // The path is built as the app's cache directory plus StringUtil.encrypt of the URL plus
        // ".apk". The test must build it the same way or the blocking directory lands elsewhere.
        File apk = new File(StorageUtils.getCacheDirectory(main), StringUtil.encrypt(url) + ".apk");
        assertTrue(new File(apk, "busy").mkdirs());
        update.performClick();
        Dialog download = shown(ZYDownLoadDialog.class);
        assertTrue(AppRun.until(() -> "下载APK出错了！".equals(ShadowToast.getTextOfLatestToast())));
        TextView progress = (TextView) download.findViewById(R.id.dialog_normal_progressbar_tx);
        assertEquals("下载更新失败，请重新下载", progress.getText().toString());
        View retry = download.findViewById(R.id.dialog_normal_update);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The child goes first, because File.delete does not remove a directory that still holds
        // files.
        new File(apk, "busy").delete();
        apk.delete();
        retry.performClick();
        // The finished download ends with the main screen starting an activity; the wait stops
        // there.
        assertTrue(AppRun.until(() -> AppRun.started(main) != null));
        assertEquals("下载中(100%)", progress.getText().toString());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.VISIBLE, download.findViewById(R.id.dialog_normal_progressbar).getVisibility());
        // The written file holds more than 30000 bytes, so a real body was saved, not an empty
        // file.
        assertTrue(apk.length() > 30000);
    }

    @Test
    public void anUncaughtExceptionIsReportedToTheBackend() throws Exception {
        AppRun.backend();
        AppRun.grantAll();
        // Brand and model are set before the launcher starts so the crash report carries them.
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setModel("MI 8");
        AppRun.open(LauncherActivity.class);
        // Opening the launcher starts CrashService, which is then built by hand so its started
        // activities can be read.
        Intent serviceIntent = shadowOf(AppRun.app()).getNextStartedService();
        assertEquals(CrashService.class.getName(), serviceIntent.getComponent().getClassName());
        CrashService service = Robolectric.buildService(CrashService.class, serviceIntent).create().get();

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in a worker");
        });
        // The exception ends the worker thread uncaught. The process must then be marked killed
        // and the service must have started the crash screen.
        worker.start();
        worker.join();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        Intent crash = shadowOf(service).getNextStartedActivity();
        assertEquals(CarshActivity.class.getName(), crash.getComponent().getClassName());
        CarshActivity screen = AppRun.open(crash);
        // The crash screen posts one report; its errorLog holds the exception's message, with the
        // app version, brand and model beside it.
        assertTrue(AppRun.until(() -> errorLogs().size() == 1));
        JsonObject log = errorLogs().get(0).getAsJsonObject();
        assertTrue(log.get("errorLog").getAsString().contains("boom in a worker"));
        assertEquals("2.0.17", log.get("softwareType").getAsString());
        assertEquals("Xiaomi", log.get("phoneBrand").getAsString());
        assertEquals("MI 8", log.get("phoneModel").getAsString());
        AppRun.later(3000);
        // After the report is sent, the crash screen goes on to the main screen.
        assertEquals(MainActivity.class.getName(), AppRun.started(screen).getComponent().getClassName());
    }

    private static void refuse(LauncherActivity launcher) {
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        assertNotNull(asked);
        // Denies both storage permissions in a single result, then idles so the launcher's
        // response to the refusal runs.
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppRun.idle(100);
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        // Returns the first dialog of that type that is still showing, or null; earlier dialogs
        // that were dismissed are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    private static String visibleTab(MainActivity main) {
        String name = null;
        // The support fragment list can hold null entries, so they are skipped.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isVisible()) {
                assertNull("one tab at a time", name);
                name = f.getClass().getSimpleName();
            }
        }
        return name;
    }

    private static SuccessAndFailed quiet() {
        // Callbacks that ignore both outcomes; the test reads the result from the screen instead.
        return new SuccessAndFailed() {
            @Override
            public void Success(Object dataBase, String flag) {
            }

            @Override
            public void Failed(String errorMessage) {
            }
        };
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there and not in a superclass.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The crash reports the backend keeps (its state is package-private: read it here only). */
    private static JsonArray errorLogs() {
        try {
            java.lang.reflect.Field db = Backend.class.getDeclaredField("db");
            db.setAccessible(true);
            // db is static, so it is read with a null receiver.
            JsonObject state = (JsonObject) db.get(null);
            return state.getAsJsonArray("errorLogs");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
