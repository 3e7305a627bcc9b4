/*
 * Thin wrappers over Log.e: url prints only while Config.DEBUG_LOG is set, and e always prints.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.util.Log;

import wb.welfarebuy.com.wb.wbnet.config.Config;

public class Logg {
    /**
     * 打印get请求时，key-value字符串，字符串拼接替换阅读性更高
     *
     * @param info
     */
    public static void url(String info) {
        if (Config.DEBUG_LOG) {
            // Text containing "{" has each ", " turned into "&", so "{a=1, b=2}" prints as
            // "{a=1&b=2}".
            Log.e("url", info.contains("{") ? info.replace(", ", "&") : info);
        }
    }

    public static void e(String key, String info) {
        Log.e(key, info);
    }
}
