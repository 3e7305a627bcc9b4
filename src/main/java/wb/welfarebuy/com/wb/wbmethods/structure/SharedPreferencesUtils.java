/*
 * An empty base class with a protected constructor, so only subclasses and same-package code can
 * create instances.
 */
package wb.welfarebuy.com.wb.wbmethods.structure;

/**
 * SharedPreferences工具类的基类（APPSharedPreferences继承它）
 */
public class SharedPreferencesUtils {

    protected SharedPreferencesUtils() {
    }
}
