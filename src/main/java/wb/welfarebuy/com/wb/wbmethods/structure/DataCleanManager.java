/*
 * Measures and clears the app's internal cache directory, and also the external cache directory
 * when external storage is mounted. Sizes are summed recursively and formatted by
 * StringUtil.formatFileSize. Clearing deletes each tree depth first.
 */
package wb.welfarebuy.com.wb.wbmethods.structure;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import wb.welfarebuy.com.wb.wbmethods.utils.StringUtil;

/**
 * 应用缓存（内部缓存目录和外部缓存目录）的统计与清除
 */
public class DataCleanManager {

    /**
     * 缓存总大小，如"1.5MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return StringUtil.formatFileSize(cacheSize);
    }

    /**
     * 删除缓存目录下的全部内容
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes children before the directory itself, since a non-empty directory can't be deleted.
     * Stops at the first failure and returns false. The cache directory itself is removed too, not
     * just its contents. A null directory counts as success.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        // listFiles returns null for a plain file or an unreadable directory. For a file, its
        // length is returned.
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File child : fileList) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }
}
