/*
 * Keeps two app-wide boolean flags, "start" and "system.isIgnore", in one private preferences
 * file. Each setter uses commit, so the value is written before the call returns. Each getter
 * returns false when the key was never written.
 */
package wb.welfarebuy.com.wb.wbmethods.structure;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 程序常用信息全局变量：SharedPreferences
 */
public class APPSharedPreferences extends SharedPreferencesUtils {
    private APPSharedPreferences() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("wb.welfarebuy.com.wb", Context.MODE_PRIVATE);
    }

    public static void setIsStart(Context context, boolean start) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean("start", start);
        editor.commit();
    }

    public static boolean getIsStart(Context context) {
        return getSharedPreferences(context).getBoolean("start", false);
    }

    public static void cacheIsIgnore(Context context, boolean isIgnore) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean("system.isIgnore", isIgnore);
        editor.commit();
    }

    public static boolean getIsIgnore(Context context) {
        // A null context returns false without opening the preferences file.
        if (context != null) {
            return getSharedPreferences(context).getBoolean("system.isIgnore", false);
        } else {
            return false;
        }
    }
}
