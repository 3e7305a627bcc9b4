/*
 * Stores the Activity passed in; it has no other state or methods.
 */
package wb.welfarebuy.com.wb.wbmethods.structure;

import android.app.Activity;

/**
 * 页面加载视图，绑定到所在的Activity
 */
public class LoadView {

    private Activity activity;

    public LoadView(Activity activity) {
        this.activity = activity;
    }
}
