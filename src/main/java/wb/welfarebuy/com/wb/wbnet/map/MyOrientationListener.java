/*
 * Keeps the Context it was built with and at most one OnOrientationListener, replaced on each set
 * call, whose onOrientationChanged receives a single float.
 */
package wb.welfarebuy.com.wb.wbnet.map;

import android.content.Context;

/**
 * 方向监听：hands the compass heading (degrees, clockwise 0-360) to its listener.
 */
public class MyOrientationListener {

    private Context context;
    private OnOrientationListener onOrientationListener;

    public MyOrientationListener(Context context) {
        this.context = context;
    }

    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }
}
