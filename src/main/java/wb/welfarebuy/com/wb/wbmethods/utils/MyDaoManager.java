/*
 * Keeps one process-wide manager built from the first context passed to getInstance; later
 * contexts are ignored. getDaoSession opens the database named by Config.sys_file_dbname through
 * GreenDaoContext on its first call and caches one DaoSession for all callers. Both methods are
 * synchronized, so concurrent first calls still build one manager and one session.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.content.Context;
import android.content.ContextWrapper;

import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.config.Config;
import wb.welfarebuy.com.wb.wbnet.entity.user.DaoMaster;
import wb.welfarebuy.com.wb.wbnet.entity.user.DaoSession;

/**
 * greenDAO管理：数据库Config.sys_file_dbname（经GreenDaoContext定位），DaoSession单例
 */
public class MyDaoManager {

    private static MyDaoManager instance;
    private final Context context;
    private DaoSession daoSession;

    private MyDaoManager(Context context) {
        // An activity asks from its field initializers, before it has a base context: use the
        // running application then.
        Context app = context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null
                ? WBApplication.appContext : context.getApplicationContext();
        // Falls back to the context as given when neither the application field nor an application
        // context is available.
        this.context = app != null ? app : context;
    }

    public static synchronized MyDaoManager getInstance(Context context) {
        if (instance == null) {
            instance = new MyDaoManager(context);
        }
        return instance;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            // greenDAO's DevOpenHelper drops and recreates all tables when the schema version
            // changes. getWritableDb creates the file when it does not exist yet.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(new GreenDaoContext(context), Config.sys_file_dbname);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
