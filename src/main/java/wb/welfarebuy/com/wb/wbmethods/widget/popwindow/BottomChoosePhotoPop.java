package wb.welfarebuy.com.wb.wbmethods.widget.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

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
        this.requestCode = "replace".equals(tag) ? REQUEST_REPLACE_PHOTO : REQUEST_CODE_CAMERA;

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.parseColor("#F2F2F2"));
        addItem(sheet, "拍照", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                GalleryFinal.openCamera(requestCode, resultCallback);
            }
        });
        addItem(sheet, "从相册选择", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                GalleryFinal.openGallerySingle(requestCode, resultCallback);
            }
        });
        addItem(sheet, "取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(sheet);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void onImageButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    private final GalleryFinal.OnHanlderResultCallback resultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList == null || resultList.isEmpty() || resultList.get(0).getPhotoPath() == null) {
                return;
            }
            String path = resultList.get(0).getPhotoPath();
            if (buttonClick != null) {
                buttonClick.onButtonClick(Uri.fromFile(new File(path)), requestCode, path);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private static void addItem(LinearLayout sheet, String text, boolean cancel, View.OnClickListener click) {
        Context context = sheet.getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setBackgroundColor(Color.WHITE);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(click);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = cancel ? pad / 2 : (sheet.getChildCount() > 0 ? 1 : 0);
        sheet.addView(item, lp);
    }
}
