/*
 * Stores strings on disk, one file per key, under the app cache's ACache directory, with each file
 * named by the key's hashCode. get returns one shared instance per directory path. put and
 * getAsString synchronize on that instance, so calls through it don't interleave. Values are
 * written and read as UTF-8.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 磁盘字符串缓存：每个key一个文件，放在应用缓存目录的ACache目录下，重启后仍在
 */
public class CacheUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Map<String, CacheUtils> instances = new HashMap<>();
    private final File cacheDir;

    private CacheUtils(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized CacheUtils get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // Keyed by absolute path, so every context of the same app maps to the same instance.
        CacheUtils cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new CacheUtils(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public synchronized void put(String key, String value) {
        // The directory is created on the first write. If that fails, the value is silently
        // dropped.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        OutputStream out = null;
        try {
            // FileOutputStream truncates the file, so a put replaces the earlier value. A null
            // value is stored as an empty file.
            out = new FileOutputStream(newFile(key));
            out.write(value == null ? new byte[0] : value.getBytes(UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 没有缓存时返回null
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Reads until the buffer is full or the stream ends, since one read may return fewer
            // bytes.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private File newFile(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
