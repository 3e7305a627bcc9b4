package wb.welfarebuy.com.wb.wbmethods.widget.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;

/**
 * Bottom sheet of choices. Tag "MAP" offers the Baidu, Gaode and Tencent maps; any other tag
 * (the avatar pick, "TX") offers the camera and the gallery. Every item, and cancel, goes to the
 * given click listener, which tells them apart by id (tv_take_photo, tv_gallery, tv_trhee,
 * tv_cancel) and dismisses the sheet.
 */
public class BottomItemPopuwindows extends PopupWindow {

    public BottomItemPopuwindows(Context context, View.OnClickListener itemClick, String tag) {
        super(context);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.parseColor("#F2F2F2"));
        if ("MAP".equals(tag)) {
            addItem(sheet, R.id.tv_take_photo, "百度地图", itemClick);
            addItem(sheet, R.id.tv_gallery, "高德地图", itemClick);
            addItem(sheet, R.id.tv_trhee, "腾讯地图", itemClick);
        } else {
            addItem(sheet, R.id.tv_take_photo, "拍照", itemClick);
            addItem(sheet, R.id.tv_gallery, "从相册选择", itemClick);
        }
        addItem(sheet, R.id.tv_cancel, "取消", itemClick);

        show(this, sheet);
    }

    /** Makes {@code sheet} the full-width content of {@code pop}, dismissed by a touch outside. */
    static void show(PopupWindow pop, LinearLayout sheet) {
        pop.setContentView(sheet);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    static void addItem(LinearLayout sheet, int id, String text, View.OnClickListener click) {
        Context context = sheet.getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        TextView item = new TextView(context);
        item.setId(id);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setBackgroundColor(Color.WHITE);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(click);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = id == R.id.tv_cancel ? pad / 2 : (sheet.getChildCount() > 0 ? 1 : 0);
        sheet.addView(item, lp);
    }
}
