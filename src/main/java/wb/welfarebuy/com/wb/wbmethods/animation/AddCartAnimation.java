/*
 * Plays a fly-to-cart effect. A red dot is added to the given RelativeLayout and moved along a
 * quadratic curve from the center of startView to the center of the cart icon over 800 ms. It is
 * then removed before the subclass's endView runs. Positions are measured in window coordinates
 * and converted to offsets from the parent, so the views may sit in different sub-layouts of one
 * window.
 */
package wb.welfarebuy.com.wb.wbmethods.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 加入购物车动画：一个小圆点沿贝塞尔曲线从点击的控件飞到购物车图标，结束后回调endView
 */
public abstract class AddCartAnimation {

    /**
     * 动画结束时调用
     */
    protected abstract void endView();

    /**
     * @param startView 起点控件（加入购物车按钮）
     * @param parent    页面根布局，飞行的小圆点加在这里
     * @param cartIcon  终点：购物车图标
     */
    public void addCartShopButton(Context context, View startView, final RelativeLayout parent, ImageView cartIcon) {
        // Converts 16 dp to pixels; for example, density 3 gives 48 px.
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        final ImageView goods = new ImageView(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        goods.setImageDrawable(dot);
        parent.addView(goods, new RelativeLayout.LayoutParams(size, size));

        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        int[] startLocation = new int[2];
        startView.getLocationInWindow(startLocation);
        int[] endLocation = new int[2];
        cartIcon.getLocationInWindow(endLocation);

        // The window offset relative to the parent, plus half the size difference, centers the
        // dot. For example, a 100 px wide button at x=300 in a parent at x=0 with a 48 px dot
        // gives 300 + (100-48)/2 = 326.
        float startX = startLocation[0] - parentLocation[0] + (startView.getWidth() - size) / 2f;
        float startY = startLocation[1] - parentLocation[1] + (startView.getHeight() - size) / 2f;
        float toX = endLocation[0] - parentLocation[0] + (cartIcon.getWidth() - size) / 2f;
        float toY = endLocation[1] - parentLocation[1] + (cartIcon.getHeight() - size) / 2f;

        Path path = new Path();
        path.moveTo(startX, startY);
        // Placing the control point at the horizontal midpoint and the start height makes the dot
        // leave level and curve down or up into the icon.
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float[] currentPosition = new float[2];
        // Translation works as an absolute position because the dot has no layout rules and sits
        // at the parent's top-left corner.
        goods.setTranslationX(startX);
        goods.setTranslationY(startY);

        // Animates the distance along the path. With linear interpolation, the dot moves at
        // constant speed.
        ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pathMeasure.getPosTan((Float) animation.getAnimatedValue(), currentPosition, null);
                goods.setTranslationX(currentPosition[0]);
                goods.setTranslationY(currentPosition[1]);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(goods);
                endView();
            }
        });
        animator.start();
    }
}
