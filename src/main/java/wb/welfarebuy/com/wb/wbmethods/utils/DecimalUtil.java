/*
 * Parses each operand string into a BigDecimal, performs one exact operation and returns a
 * plain-digit string. Add, subtract and multiply keep every digit of the exact result, so "0.5"
 * times "0.25" gives "0.125". Only divide rounds.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额等数字字符串的精确运算（BigDecimal），结果为不带科学计数法的字符串；空字符串按0计
 */
public class DecimalUtil {

    /**
     * 除法保留的小数位数
     */
    private static final int DIV_SCALE = 2;

    public static String add(String v1, String v2) {
        return toDecimal(v1).add(toDecimal(v2)).toPlainString();
    }

    public static String subtract(String v1, String v2) {
        return toDecimal(v1).subtract(toDecimal(v2)).toPlainString();
    }

    public static String multiply(String v1, String v2) {
        return toDecimal(v1).multiply(toDecimal(v2)).toPlainString();
    }

    /**
     * v1/v2，四舍五入保留两位小数，如 25/100 = 0.25
     */
    public static String divide(String v1, String v2) {
        // Rounding to a fixed scale with HALF_UP means a quotient that never ends still returns:
        // 1/3 gives 0.33 and 2/3 gives 0.67. A divisor that is zero or blank throws
        // ArithmeticException.
        return toDecimal(v1).divide(toDecimal(v2), DIV_SCALE, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal toDecimal(String value) {
        if (value == null || value.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        // Surrounding spaces are trimmed first. Text that BigDecimal cannot parse, such as "12a",
        // throws NumberFormatException.
        return new BigDecimal(value.trim());
    }
}
