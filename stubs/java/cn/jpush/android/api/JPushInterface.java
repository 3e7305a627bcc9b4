// Stand-in for the JPush SDK (cn.jpush.android.api): registers nothing, no push ever arrives.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Tags are not sent anywhere; the callback (always null at the call sites) is not called. */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
    }
}
