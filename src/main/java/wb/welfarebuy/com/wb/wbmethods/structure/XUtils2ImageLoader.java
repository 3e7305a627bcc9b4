/*
 * Loads local images for the GalleryFinal picker. displayImage first shows the placeholder, then
 * decodes the file at a power-of-two sample size fitted to the requested size and shows it.
 * Decoded bitmaps go into an LruCache keyed by path and size. The cache is built on first use and
 * sized to an eighth of the heap, in KB.
 */
package wb.welfarebuy.com.wb.wbmethods.structure;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * 相册选择（GalleryFinal）的图片加载：按显示尺寸采样解码本地图片，解码结果放入内存缓存
 */
public class XUtils2ImageLoader implements ImageLoader {

    private transient Context context;
    private transient LruCache<String, Bitmap> memoryCache;

    public XUtils2ImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        imageView.setImageDrawable(defaultDrawable);
        if (path == null) {
            return;
        }
        // The size is part of the key, so the same file shown at two sizes is cached twice.
        String key = path + "_" + width + "x" + height;
        Bitmap bitmap = getMemoryCache().get(key);
        if (bitmap == null) {
            bitmap = decode(path.startsWith("file://") ? path.substring("file://".length()) : path, width, height);
            if (bitmap != null) {
                getMemoryCache().put(key, bitmap);
            }
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void clearMemoryCache() {
        getMemoryCache().evictAll();
    }

    private synchronized LruCache<String, Bitmap> getMemoryCache() {
        if (memoryCache == null) {
            // For example, a 256 MB max heap gives 32768 KB. sizeOf reports each bitmap in KB to
            // match.
            int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
            memoryCache = new LruCache<String, Bitmap>(maxKb) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount() / 1024;
                }
            };
        }
        return memoryCache;
    }

    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Zero or negative targets skip sampling and decode at full size.
        if (width > 0 && height > 0) {
            // Doubles the sample size while the halved image would still cover both targets. For
            // example, a 4000x3000 image with a 500x500 target stops at 4, giving 1000x750.
            while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
