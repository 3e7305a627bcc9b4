// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): the photo picker. Opening the camera or
// the gallery starts PhotoPickActivity, which takes the image file named by the system property
// stub.gallery.photo (shown through the app's ImageLoader) or reports a cancel when it is unset.
package cn.finalteam.galleryfinal;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    private static CoreConfig coreConfig;
    private static int requestCode;
    private static OnHanlderResultCallback callback;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback);
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback);
    }

    private static void open(int code, OnHanlderResultCallback resultCallback) {
        if (coreConfig == null) {
            if (resultCallback != null) {
                resultCallback.onHanlderFailure(code, "GalleryFinal.init was not called");
            }
            return;
        }
        requestCode = code;
        callback = resultCallback;
        Intent intent = new Intent(coreConfig.getContext(), PhotoPickActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.getContext().startActivity(intent);
    }

    static ImageLoader getImageLoader() {
        return coreConfig == null ? null : coreConfig.getImageLoader();
    }

    /** Hands the result to the waiting caller once; a null path means the pick failed. */
    static void deliver(String path, String errorMsg) {
        OnHanlderResultCallback resultCallback = callback;
        callback = null;
        if (resultCallback == null) {
            return;
        }
        if (path == null) {
            resultCallback.onHanlderFailure(requestCode, errorMsg);
            return;
        }
        PhotoInfo photo = new PhotoInfo();
        photo.setPhotoPath(path);
        List<PhotoInfo> list = new ArrayList<>();
        list.add(photo);
        resultCallback.onHanlderSuccess(requestCode, list);
    }
}
