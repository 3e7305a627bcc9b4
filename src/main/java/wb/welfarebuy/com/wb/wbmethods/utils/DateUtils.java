/*
 * Formats the current moment as a fourteen-digit string: year, month, day, hour, minute and
 * second, in the device's default time zone.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 当前时间，格式yyyyMMddHHmmss
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }
}
