/*
 * Provides blank checks that treat null as blank and an 11-digit mobile-number check.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import java.util.regex.Pattern;

/**
 * 字符串判断工具
 */
public class StringUtils {

    /**
     * Anchored at both ends, so "13912345678" matches, while "+8613912345678" or "23912345678" do
     * not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * null、空串或只有空白字符时为true
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * 是否为手机号（1开头，第二位3-9，共11位数字）
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }

    /**
     * 为空时返回""，否则原样返回
     */
    public static String isBackString(String str) {
        // A whitespace-only string also becomes "", because isEmpty trims before measuring.
        return isEmpty(str) ? "" : str;
    }
}
