/*
 * A small red pill-shaped count label, hidden until setBadgeCount gets a value that is not empty
 * and not zero. setTargetView overlays it on the top-right corner of another view. It either joins
 * the target's FrameLayout parent or inserts a FrameLayout in the target's place and moves the
 * target into it.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：贴在目标控件的右上角显示数量，数量为空或0时隐藏
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These params apply when the badge joins a FrameLayout; END|TOP places it at the corner.
        params.gravity = Gravity.END | Gravity.TOP;
        setLayoutParams(params);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (16 * density));
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(Color.RED);
        setBackground(background);
        // Starts hidden so an unset badge takes no space.
        setVisibility(View.GONE);
    }

    /**
     * 把角标放到target上：target的父布局是FrameLayout时直接加入，否则用一个FrameLayout替换target并包住它
     */
    public void setTargetView(View target) {
        // Detaches from any earlier target first, so the badge can be moved.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this);
        } else if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            // The container takes over the target's id, index and layout params. Rules and lookups
            // aimed at the target's id now find the container.
            container.setId(target.getId());
            target.setId(View.NO_ID);
            parent.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(this);
        }
    }

    /**
     * 显示数量，空或"0"时隐藏
     */
    public void setBadgeCount(String count) {
        // Whitespace is trimmed only for the checks. The text shown is the original string, so " 5
        // " displays with its spaces.
        if (count == null || count.trim().length() == 0 || "0".equals(count.trim())) {
            setVisibility(View.GONE);
        } else {
            setText(count);
            setVisibility(View.VISIBLE);
        }
    }
}
