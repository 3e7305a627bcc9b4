package wb.welfarebuy.com.wb.wbmethods.utils;

import android.content.Context;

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
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MyDaoManager getInstance(Context context) {
        if (instance == null) {
            instance = new MyDaoManager(context);
        }
        return instance;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(new GreenDaoContext(context), Config.sys_file_dbname);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
