/*
 * Static helpers with no shared state: an MD5 hex digest, percent-encoding, formatting of
 * second-based timestamps and countdowns, styling of one span range, and byte counts shown as B,
 * KB, MB or GB. The String and one-argument overloads only convert or default their input and
 * delegate to the fuller overload. Several helpers catch every exception and return null or an
 * empty string instead, so callers must check the result rather than expect a throw.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description 字符串工具类
 */
public class StringUtil {

    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters; a null input
     * throws inside the try and yields null.
     */
    public static String encrypt(String inStr) {
        String s = null;
        try {
            // byte array of string，8 bit
            byte[] btInput = inStr.getBytes("utf-8");

            // getting message digest from MD5
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // string to be encrypted
            mdInst.update(btInput);
            // get result
            byte[] md = mdInst.digest();
            // converts to hex form
            StringBuffer sb = new StringBuffer();
            for (byte i : md) {
                // Masking with 0xff turns a negative byte such as -1 into 255, and values below 16
                // get a leading zero so every byte takes two characters, e.g. 10 becomes 0a.
                int val = ((int) i) & 0xff;
                if (val < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(val));
            }
            s = sb.toString();
        } catch (Exception e) {

        }
        return s;
    }

    /**
     * Percent-encodes s: ASCII letters, digits and . - * _ pass through, and any other char
     * becomes %XX per byte of its platform-default-charset encoding, in upper-case hex; a space
     * becomes %20, not +, so "a b" gives "a%20b".
     */
    public static String encode(String s) {
        String digits = "0123456789ABCDEF";
        StringBuilder buf = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (((ch >= 'a') && (ch <= 'z')) || ((ch >= 'A') && (ch <= 'Z')) || ((ch >= '0') && (ch <= '9')) || (".-*_".indexOf(ch) > -1)) {

                buf.append(ch);
            } else {
                byte[] bytes = new String(new char[] {ch}).getBytes();
                for (int j = 0; j < bytes.length; j++) {
                    buf.append('%');
                    buf.append(digits.charAt((bytes[j] & 0xf0) >> 4));
                    buf.append(digits.charAt(bytes[j] & 0xf));
                }
            }
        }
        return buf.toString();
    }

    /***
     * 日期格式方法
     */
    public static String getDate(String formatTime, String date) {
        String time = "";
        long l = 0;
        try {
            // A date that is not a whole number leaves l at 0, so time zero is formatted instead
            // of an error being reported.
            l = Long.valueOf(date);
        } catch (Exception w) {

        }
        time = getDate(formatTime, l);
        return time;
    }

    public static String getDate(String formatTime, long date) {
        String time = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatTime, Locale.CHINA);
            // date is in seconds and is scaled to milliseconds for Date; an invalid pattern throws
            // and leaves the empty string.
            time = sdf.format(new Date(date * 1000));
        } catch (Exception e) {

        }
        return time;
    }

    /**
     * @Description 倒计时
     * @param second 秒数
     */
    public static String getHHmmss(long second) {
        // Hours are not wrapped into days: 3725 gives 01:02:05 and 90000 gives 25:00:00.
        long minute = second / 60;
        long hour = minute / 60;
        minute -= hour * 60;
        second = second - hour * 60 * 60 - minute * 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * @Description 倒计时
     * @param second 秒数
     */
    public static String getDDHHmmss(long second) {
        // 90061 gives day 1, hour 1, minute 1, so "1天01小时01分"; with no whole day, 3660 gives
        // "01小时01分".
        long day = second / 60 / 60 / 24;
        long hour = second / 60 / 60 % 24;
        long minute = second / 60 % 60;
        second %= 60;
        if(day>0){
            // The pattern has no placeholder for the trailing second argument, and String.format
            // ignores extra arguments, so seconds are not shown.
            return String.format(Locale.CHINA, "%d天%02d小时%02d分", day,hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d小时%02d分", hour, minute, second);
    }

    /**
     * @Description 倒计时
     * @param second 秒数
     */
    public static String getHHmm(long second) {
        // Leftover seconds are dropped: 3725 gives 01:02 and 59 gives 00:00.
        long minute = second / 60;
        long hour = minute / 60;
        minute -= hour * 60;
        return String.format(Locale.CHINA, "%02d:%02d", hour, minute);
    }

    /**
     * Returns null for a null str. All three spans cover the same range [typefacestart,
     * typefaceend). color is a color int, and size is in dip. A range outside str throws.
     */
    public static SpannableStringBuilder setString(String str, int typefacestart, int typefaceend, int color,
        int size) {
        SpannableStringBuilder p = null;
        if (str != null) {
            p = new SpannableStringBuilder(str);
            p.setSpan(new StyleSpan(Typeface.NORMAL), typefacestart, typefaceend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            p.setSpan(new ForegroundColorSpan(color), typefacestart, typefaceend,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            p.setSpan(new AbsoluteSizeSpan(size, true), typefacestart, typefaceend,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return p;
    }

    /**
     * size is in bytes; only values strictly above 1048576 use the M form, so exactly 1048576
     * shows 1024K, and smaller values are truncated to whole K, e.g. 1500 gives 1K.
     */
    public static String getSizeString(float size) {
        String s;
        if (size > (1024 * 1024)) {
            s = String.format(Locale.getDefault(), "%.2fM", size / 1024 / 1024);
        } else {
            s = String.format(Locale.getDefault(), "%dK", (int) (size / 1024));
        }
        return s;
    }

    /**
     * 直接传入文件大小字节数，输出文件大小方案的便捷api
     * 
     * @param len 文件大小字节数
     * @return 文件大小显示字符串 
     */
    public static String formatFileSize(long len) {
        return formatFileSize(len, false);
    }

    /**
     * 根据文件大小字节数，根据需求的选择，输出两种模式的文件大小显示方案
     * 
     * @param len 文件大小字节数
     * @param keepNumber 是否需要补齐位数
     * @return 文件大小显示字符串
     */
    public static String formatFileSize(long len, boolean keepNumber) {
        // keepNumber only matters in the 1 MB to 100 MB tiers, where these patterns pad the
        // decimals.
        DecimalFormat formatKeepTwoZero = new DecimalFormat("#.00");
        DecimalFormat formatKeepOneZero = new DecimalFormat("#.0");
        String returnValue = null;
        if (len < 1024)
            returnValue = String.valueOf(len + "B");
        else if (len < 10 * 1024) {
            // Long division truncates before the float division, so digits are cut, not rounded:
            // 5000 gives 500000/1024 = 488, then 4.88KB.
            returnValue = String.valueOf(len * 100 / 1024 / 100f)
                + "KB";
        } else if (len < 100 * 1024) {
            returnValue = String.valueOf(len * 10 / 1024 / 10f)
                + "KB";
        } else if (len < 1024 * 1024) {
            returnValue = String.valueOf(len / 1024) + "KB";
        } else if (len < 10 * 1024 * 1024) {
            // 这里不足两位补零
            if (keepNumber) {
                // For exactly 1048576 bytes the value is 1.0; "#.00" prints 1.00MB, while
                // String.valueOf below prints 1.0MB.
                returnValue = formatKeepTwoZero.format(len * 100 / 1024 / 1024 / 100f)
                    + "MB";
            } else {
                returnValue = String.valueOf(len * 100 / 1024 / 1024 / 100f)
                    + "MB";
            }
        } else if (len < 100 * 1024 * 1024) {
            // 这里不足一位补零
            if (keepNumber) {
                returnValue = formatKeepOneZero.format(len * 10 / 1024 / 1024 / 10f)
                    + "MB";
            } else {
                returnValue = String.valueOf(len * 10 / 1024 / 1024 / 10f)
                    + "MB";
            }
        } else if (len < 1024 * 1024 * 1024) {
            returnValue = String.valueOf(len / 1024 / 1024) + "MB";
        } else {
            // From 1 GB up there is no padding: 1610612736 bytes gives 150/100f, shown as 1.5GB.
            returnValue = String.valueOf(len * 100 / 1024 / 1024 / 1024
                / 100f)
                + "GB";
        }
        return returnValue;
    }
}
