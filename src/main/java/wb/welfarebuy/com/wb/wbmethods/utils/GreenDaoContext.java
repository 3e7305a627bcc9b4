/*
 * Wraps a Context so that database files resolve into a database folder inside the app-specific
 * external files directory. The folder is created when needed. If that directory is unavailable,
 * the path falls back to the base context's default location. Both openOrCreateDatabase overrides
 * go through getDatabasePath, so an open helper that opens by name reaches the same file.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 把数据库文件放到应用外部存储目录下的database目录（外部存储不可用时用系统默认位置）
 */
public class GreenDaoContext extends ContextWrapper {

    public GreenDaoContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        File dir = getExternalFilesDir("database");
        if (dir == null) {
            return super.getDatabasePath(name);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode argument is not used; the file is opened directly by its full path.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
