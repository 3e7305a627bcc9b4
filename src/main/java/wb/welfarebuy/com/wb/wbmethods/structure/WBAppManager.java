/*
 * Keeps a lazily created activity stack. addActivity pushes an activity only if it is absent, and
 * removeActivity drops one. The stack is static, and the manager is a lazily created singleton.
 */
package wb.welfarebuy.com.wb.wbmethods.structure;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity堆栈管理
 */
public class WBAppManager {

    private static Stack<Activity> activityStack;
    private static WBAppManager instance;

    private WBAppManager() {
    }

    public static WBAppManager getAppManager() {
        if (instance == null) {
            instance = new WBAppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈，已在堆栈中的不重复添加
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 从堆栈中移除已销毁的Activity
     */
    public void removeActivity(Activity activity) {
        // Before any add, the stack is null, so removal is then a no-op.
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }
}
