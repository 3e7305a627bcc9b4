// Stand-in for ToolsFinal (cn.finalteam.toolsfinal): the app's cache directory.
package cn.finalteam.toolsfinal;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /** The external cache directory when there is one, else the internal one. */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
