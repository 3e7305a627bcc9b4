/*
 * Returns the search-history DAO from the shared dao manager's session. It looks both up again on
 * every call and keeps the latest ones in static fields.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.content.Context;

import wb.welfarebuy.com.wb.wbnet.entity.user.SearchDao;

/**
 * 搜索历史记录表 数据库工具类
 */

public class DBSearchHistory {
    private static MyDaoManager myDaoManager;
    private static SearchDao searchDao;

    public static SearchDao getInstance(Context context) {
        myDaoManager = MyDaoManager.getInstance(context);
        searchDao = myDaoManager.getDaoSession().getSearchDao();
        return searchDao;
    }
}
