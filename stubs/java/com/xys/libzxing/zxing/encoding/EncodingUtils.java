// Stand-in for the libzxing module (com.xys.libzxing.zxing.encoding): QR and bar codes drawn for real
// with zxing core into Bitmaps (black on white).
package com.xys.libzxing.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class EncodingUtils {

    /**
     * A QR code of the text, widthPix x heightPix (a size of 0 or less gives the code's own size),
     * with the logo, if any, in the middle at a fifth of the width. Null when it cannot be encoded.
     */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logo) {
        try {
            Bitmap bitmap = encode(content, BarcodeFormat.QR_CODE, Math.max(widthPix, 0), Math.max(heightPix, 0));
            if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
                int w = bitmap.getWidth() / 5;
                int h = w * logo.getHeight() / logo.getWidth();
                int left = (bitmap.getWidth() - w) / 2;
                int top = (bitmap.getHeight() - h) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + w, top + h), null);
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    /** A CODE_128 bar code of the text. */
    public static Bitmap creatBarcode(String content, int widthPix, int heightPix) throws WriterException {
        return encode(content, BarcodeFormat.CODE_128, widthPix, heightPix);
    }

    /** A QR code of the text. */
    public static Bitmap CreateTwoDCode(String content, int widthPix, int heightPix) throws WriterException {
        return encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
