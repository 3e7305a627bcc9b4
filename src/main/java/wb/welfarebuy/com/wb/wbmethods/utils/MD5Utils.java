/*
 * Hashes the UTF-8 bytes of a string with MD5 and renders each digest byte as two lowercase hex
 * digits.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要
 */
public class MD5Utils {

    /**
     * 字符串（UTF-8）的MD5，32位小写十六进制
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking each nibble with 0xf drops the sign bits that >> copies in for a
                // negative byte, so forDigit always receives 0 to 15; byte -1 yields "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this checked exception is not expected in
            // practice.
            throw new IllegalStateException(e);
        }
    }
}
