/*
 * Starts the target activity with optional extras. Only when the caller is an Activity does it
 * also apply the chosen transition and, if requested, finish the caller.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import wb.welfarebuy.com.wb.wbmethods.structure.RunModel;

/**
 * 页面跳转
 */
public class RunUtils {

    /**
     * @param cls      目标页面
     * @param isFinish 跳转后是否关闭当前页面（context为Activity时）
     * @param model    切换动画
     * @param bundle   传给目标页面的参数，可为null
     */
    public static void openActivity(Context context, Class<?> cls, boolean isFinish, RunModel model, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an Activity, such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (model == RunModel.X) {
                // overridePendingTransition must come right after startActivity to affect this
                // switch. Any model other than X keeps the default animation.
                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
            if (isFinish) {
                activity.finish();
            }
        }
    }
}
