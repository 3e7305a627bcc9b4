/*
 * Wraps the user table behind a lazily created singleton built on the shared dao manager. Reads
 * treat the first loaded row as the logged-in user. Writes insert or replace a user, delete one or
 * all rows, or drop the table. Each DAO call catches and prints its exceptions, so a failure shows
 * up only as a null user or an unchanged table.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.greenrobot.greendao.database.Database;

import wb.welfarebuy.com.wb.wbnet.config.Config;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.entity.user.UserDao;

public class DBUserUtils {

    private static DBUserUtils dbUserUtils;
    private MyDaoManager myDaoManager;
    private Context mContext;

    private DBUserUtils(Context context) {
        myDaoManager = MyDaoManager.getInstance(context);
        mContext = context;
    }

    /**
     * Only the context passed on the first call is kept; contexts passed on later calls are
     * ignored.
     */
    public static DBUserUtils getInstance(Context context) {
        if (dbUserUtils == null) {
            synchronized (DBUserUtils.class) {
                if (dbUserUtils == null) {
                    dbUserUtils = new DBUserUtils(context);
                }
            }
        }

        return dbUserUtils;
    }

    /**
     * 判断 tab_newuser 表是否存在
     *
     * @return
     */
    private boolean ifExistTableUser() {
        // Opens the database file named in Config through GreenDaoContext and counts sqlite_master
        // entries for tab_newuser, returning true when the count is 1 or more. Any exception
        // leaves the result false.
        boolean result = false;
        try {
            Context dbContext = new GreenDaoContext(mContext);

            SQLiteDatabase db = dbContext.openOrCreateDatabase(Config.sys_file_dbname, Context.MODE_PRIVATE, null);

            String sql = "select count(*) from sqlite_master where type='table' and name='tab_newuser'";

            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
            cursor.close();
            db.close();
        } catch (Exception e) {

        }

        return result;

    }

    /**
     * Returns the first row from loadAll, or null when the table is empty or the load throws.
     */
    public User selectUserInfo() {
        User user = null;

        try {
            List<User> userList = myDaoManager.getDaoSession().getUserDao().loadAll();
            if (userList != null && userList.size() > 0) {
                user = userList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return user;
    }

    public void deleteUserInfo() {
        try {
            myDaoManager.getDaoSession().getUserDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteSingleUserInfo(User user) {

        try {
            myDaoManager.getDaoSession().getUserDao().delete(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除 tab_newuser 表结构以及数据
     */
    public void dropTable(Database mDB, boolean isExist) {
        try {
            myDaoManager.getDaoSession().getUserDao();
            // isExist goes straight to the generated greenDAO drop, where true adds IF EXISTS so a
            // missing table raises no error.
            UserDao.dropTable(mDB, isExist);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null user is skipped; otherwise a row with the same key is overwritten rather than
     * duplicated.
     */
    public void saveOrReplaceUser(User user) {
        if (user != null) {
            try {
                myDaoManager.getDaoSession().getUserDao().insertOrReplace(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
