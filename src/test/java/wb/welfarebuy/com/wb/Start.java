package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under its host as Android starts it: the manifest's application, then the LAUNCHER
 * activity, following each screen the app opens until MainActivity shows; prints what each screen
 * shows and writes a PNG of the last one under target/. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        for (Failure failure : JUnitCore.runClasses(Start.class).getFailures()) {
            System.out.println(failure.getTrace());
        }
    }

    @Test
    public void start() throws Exception {
        AppRun.backend();
        AppRun.grantAll();
        Intent launch = AppRun.app().getPackageManager().getLaunchIntentForPackage(AppRun.app().getPackageName());
        Activity screen = AppRun.open(launch);
        while (screen != null && !(screen instanceof MainActivity)) {
            System.out.println("== " + screen.getClass().getSimpleName() + "\n" + AppRun.texts(screen.getWindow().getDecorView()));
            AppRun.later(3000);
            Activity next = AppRun.next(screen);
            if (next == null) {
                next = AppRun.leaveGuide(screen);
            }
            screen = next;
        }
        if (screen == null) {
            throw new AssertionError("the app never reached MainActivity");
        }
        final Activity main = screen;
        // The home tab is filled once appHome has answered (it follows the location fix): wait for it.
        AppRun.until(() -> AppRun.texts(main.getWindow().getDecorView()).contains("距离您最近的门店是"));
        AppRun.idle(500);
        System.out.println("== " + screen.getClass().getSimpleName() + "\n" + AppRun.texts(screen.getWindow().getDecorView()));
        ViewPager banners = (ViewPager) screen.findViewById(R.id.vp_index_top);
        System.out.println("Banners: " + (banners == null || banners.getAdapter() == null ? 0 : banners.getAdapter().getCount()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                System.out.println("== dialog over it\n" + AppRun.texts(dialog.getWindow().getDecorView()));
            }
        }
        System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        AppRun.png(screen, "target/start.png");
        System.out.println("Screen written to target/start.png");
    }
}
