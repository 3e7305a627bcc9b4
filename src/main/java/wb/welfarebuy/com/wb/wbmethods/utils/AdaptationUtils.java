/*
 * Decides whether the screen has a cutout. On Android 9 and later the platform API is checked
 * first. Several vendor-specific probes follow, using reflection, system properties and a system
 * feature flag. Any probe that throws counts as no cutout.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Display;
import android.view.WindowInsets;

import java.lang.reflect.Method;

/**
 * 屏幕适配：刘海屏（异形屏）判断
 */
public class AdaptationUtils {

    /**
     * 是否为刘海屏：系统DisplayCutout（API 28+），以及华为、小米、OPPO、vivo各自的判断方式
     */
    public static boolean hasNotchScreen(Activity activity) {
        // On Android 10 and later, the Display reports the cutout directly. On Android 9 it comes
        // from the decor view's root insets, which are null before the view is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            if (display != null && display.getCutout() != null) {
                return true;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (insets != null && insets.getDisplayCutout() != null) {
                return true;
            }
        }
        // Reached when the platform reports nothing, so the vendor probes also run on newer
        // releases.
        return hasNotchHuawei(activity) || hasNotchXiaomi() || hasNotchOppo(activity) || hasNotchVivo(activity);
    }

    private static boolean hasNotchHuawei(Activity activity) {
        try {
            // hasNotchInScreen is invoked as a static method, so the receiver passed to invoke is
            // ignored.
            Class<?> cls = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = cls.getMethod("hasNotchInScreen");
            return (Boolean) method.invoke(cls);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasNotchXiaomi() {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("getInt", String.class, int.class);
            // Reads the hidden SystemProperties.getInt through reflection. A value of 1 counts as
            // a cutout, and 0 is the default.
            return (Integer) method.invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasNotchOppo(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private static boolean hasNotchVivo(Activity activity) {
        try {
            Class<?> cls = activity.getClassLoader().loadClass("android.util.FtFeature");
            Method method = cls.getMethod("isFeatureSupport", int.class);
            // 0x20：是否有凹槽
            return (Boolean) method.invoke(cls, 0x20);
        } catch (Exception e) {
            return false;
        }
    }
}
