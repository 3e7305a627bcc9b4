/*
 * Keeps the latest Toast in a static field so each call can cancel it before showing the next. A
 * null context or message is ignored.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示：新的提示替换还在显示的上一条，不会排队
 */
public class ToastUtils {

    private static Toast toast;

    public static void show(Context context, String msg) {
        if (context == null || msg == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // Uses the application context, so the static field never holds on to an Activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
