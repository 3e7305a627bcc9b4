/*
 * Builds a three-item bottom sheet with the shared helpers in BottomItemPopuwindows and hands the
 * camera or gallery choice to GalleryFinal. The constructor fixes the request code from the tag
 * and registers the item clicks. Each click dismisses the sheet first, then opens the camera or
 * the single-image gallery with resultCallback. The callback turns the first returned photo path
 * into a file Uri and forwards it to the ButtonClick set by onImageButtonClick; a failure shows
 * GalleryFinal's message as a toast.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import wb.welfarebuy.com.wb.R;

/**
 * Bottom sheet to take a photo or pick one from the gallery. The chosen image comes back through
 * ButtonClick with its file Uri, the request code of the tag ("TP" adds a photo: 1000, "replace"
 * replaces one: 1101) and its local file path. The sheet dismisses itself on any choice.
 */
public class BottomChoosePhotoPop extends PopupWindow {

    public interface ButtonClick {
        void onButtonClick(Uri uri, int requestCode, String getPhotoString);
    }

    private static final int REQUEST_CODE_CAMERA = 1000;
    private static final int REQUEST_REPLACE_PHOTO = 1101;

    private final Context context;
    private final int requestCode;
    private ButtonClick buttonClick;

    public BottomChoosePhotoPop(Context context, String tag) {
        super(context);
        this.context = context;
        // Only the exact tag "replace" selects 1101; any other tag, null included, gives 1000.
        this.requestCode = "replace".equals(tag) ? REQUEST_REPLACE_PHOTO : REQUEST_CODE_CAMERA;

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.parseColor("#F2F2F2"));
        BottomItemPopuwindows.addItem(sheet, R.id.tv_take_photo, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                GalleryFinal.openCamera(requestCode, resultCallback);
            }
        });
        BottomItemPopuwindows.addItem(sheet, R.id.tv_gallery, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                GalleryFinal.openGallerySingle(requestCode, resultCallback);
            }
        });
        BottomItemPopuwindows.addItem(sheet, R.id.tv_cancel, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // This only configures the window; the caller still has to display it, e.g. with
        // showAtLocation.
        BottomItemPopuwindows.show(this, sheet);
    }

    public void onImageButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    private final GalleryFinal.OnHanlderResultCallback resultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // An empty result or a missing path is dropped silently, so the listener is never
            // called with a null path.
            if (resultList == null || resultList.isEmpty() || resultList.get(0).getPhotoPath() == null) {
                return;
            }
            String path = resultList.get(0).getPhotoPath();
            if (buttonClick != null) {
                // Passes the requestCode field fixed in the constructor, not the code GalleryFinal
                // hands back.
                buttonClick.onButtonClick(Uri.fromFile(new File(path)), requestCode, path);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
}
