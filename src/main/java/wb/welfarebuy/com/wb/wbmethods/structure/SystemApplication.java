package wb.welfarebuy.com.wb.wbmethods.structure;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base Application that keeps the live activities, so one screen can close others by class.
 */
public class SystemApplication extends Application {

    private final List<Activity> activityList = new ArrayList<>();

    public SystemApplication() {
    }

    /**
     * Adds an activity once; the same activity may be passed several times (once per fragment).
     * Activities that are already finishing are dropped from the list here.
     */
    public void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Iterator<Activity> it = activityList.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a != activity && a.isFinishing()) {
                it.remove();
            }
        }
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /** Drops an activity that is being destroyed. */
    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes and forgets every tracked activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityList.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a.getClass().equals(cls)) {
                it.remove();
                if (!a.isFinishing()) {
                    a.finish();
                }
            }
        }
    }
}
