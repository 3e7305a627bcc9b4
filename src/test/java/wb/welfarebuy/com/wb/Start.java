package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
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
        AppRun.idle(3000);
        System.out.println("== " + screen.getClass().getSimpleName() + "\n" + AppRun.texts(screen.getWindow().getDecorView()));
        System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        AppRun.png(screen, "target/start.png");
        System.out.println("Screen written to target/start.png");
    }
}
