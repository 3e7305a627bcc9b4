// Stand-in for GalleryFinal's picker screen (cn.finalteam.galleryfinal). No gallery or camera here:
// the "picked" photo is the file named by the system property stub.gallery.photo. It is shown
// through the app's ImageLoader, then handed back; without the property the pick is cancelled.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.File;

import cn.finalteam.galleryfinal.widget.GFImageView;

public class PhotoPickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty("stub.gallery.photo");
        if (path == null || path.isEmpty()) {
            finishWith(null, "已取消");
            return;
        }
        final File file = new File(path);
        if (!file.isFile()) {
            finishWith(null, "图片不存在: " + path);
            return;
        }
        GFImageView imageView = new GFImageView(this);
        setContentView(imageView);
        ImageLoader loader = GalleryFinal.getImageLoader();
        if (loader != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            loader.displayImage(this, file.getAbsolutePath(), imageView, null, dm.widthPixels, dm.heightPixels);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                finishWith(file.getAbsolutePath(), null);
            }
        });
    }

    private void finishWith(String path, String errorMsg) {
        finish();
        GalleryFinal.deliver(path, errorMsg);
    }

    @Override
    protected void onDestroy() {
        ImageLoader loader = GalleryFinal.getImageLoader();
        if (loader != null) {
            loader.clearMemoryCache();
        }
        super.onDestroy();
    }
}
