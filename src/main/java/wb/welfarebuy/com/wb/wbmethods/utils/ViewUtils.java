/*
 * Plays a two-step pulse on a view: it scales to the given factor over 150 ms, then back to 1 over
 * another 150 ms.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.view.View;

/**
 * 控件动画
 */
public class ViewUtils {

    /**
     * 点击反馈：放大到scale倍后恢复原大小
     */
    public static void scaleTo(final View view, float scale) {
        // Cancelling first stops a pulse already running, so quick repeated taps restart from the
        // current scale instead of stacking.
        view.animate().cancel();
        view.animate().scaleX(scale).scaleY(scale).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
            }
        }).start();
    }
}
