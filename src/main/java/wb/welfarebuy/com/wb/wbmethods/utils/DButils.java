/*
 * Holds no state or behaviour; its only member is an empty public constructor.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

/**
 * 数据库工具（用户表见DBUserUtils，搜索历史见DBSearchHistory）
 */
public class DButils {

    public DButils() {
    }
}
