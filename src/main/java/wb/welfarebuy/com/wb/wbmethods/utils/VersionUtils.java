/*
 * Each method checks the running SDK level. It calls the newer Context or View API when present,
 * otherwise the deprecated one, so callers need no version checks of their own.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * 按系统版本选择可用的资源与控件接口
 */
public class VersionUtils {

    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int colorId) {
        // Context.getColor exists from API 23 (M); below that, the Resources call resolves the
        // colour without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(colorId);
        }
        return context.getResources().getColor(colorId);
    }

    @SuppressWarnings("deprecation")
    public static Drawable getDrawable(Context context, int drawableId) {
        // Context.getDrawable exists from API 21; older releases use Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(drawableId);
        }
        return context.getResources().getDrawable(drawableId);
    }

    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable drawable) {
        // View.setBackground was added in API 16; setBackgroundDrawable does the same job on older
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
