/*
 * Extends the cube-ptr PtrFrameLayout. After inflation it installs a TextView header that also
 * registers as the UI handler, so the library both lays it out and reports pull states to it. On
 * each ACTION_DOWN, dispatchTouchEvent checks whether the touch began inside the pager's visible
 * area and sets disableWhenHorizontalMove to match before the parent handles the event.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.Parallax;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh layout with a text header that slides in above the content. A drag that starts
 * on the banner ViewPager given to setViewPager and goes sideways is left to the pager instead of
 * being taken as a pull.
 */
public class ParallaxPtrFrameLayout extends PtrFrameLayout {

    private ViewPager viewPager;
    /**
     * Reused for every hit test instead of allocating a Rect per touch.
     */
    private final Rect pagerRect = new Rect();

    public ParallaxPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The same object serves as the header view and as the UI handler, so its text follows the
        // states the layout reports.
        HeaderView header = new HeaderView(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A pager that is null, hidden or fully clipped counts as not under the finger. The
            // raw touch point is compared against the pager's visible rectangle.
            boolean onPager = viewPager != null && viewPager.isShown()
                    && viewPager.getGlobalVisibleRect(pagerRect)
                    && pagerRect.contains((int) e.getRawX(), (int) e.getRawY());
            // Decided again on every new gesture, so a pull that starts off the pager is not
            // affected by an earlier touch on it.
            disableWhenHorizontalMove(onPager);
        }
        return super.dispatchTouchEvent(e);
    }

    /** Header text following the pull: pull down, release, refreshing. */
    private static class HeaderView extends TextView implements PtrUIHandler {

        HeaderView(Context context) {
            super(context);
            // 16 dp converted to pixels for the screen density, for example 32 px at density 2.0.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            setPadding(0, pad, 0, pad);
            setGravity(Gravity.CENTER);
            setTextColor(Color.parseColor("#999999"));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            setText("下拉刷新");
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            setText("下拉刷新");
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            setText("下拉刷新");
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            setText("正在刷新...");
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            setText("刷新完成");
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
            // Updates only while the finger is still down in the prepare state; after release, the
            // refresh callbacks set the text.
            if (status == PtrFrameLayout.PTR_STATUS_PREPARE && isUnderTouch) {
                // Crossing offsetToRefresh switches the hint to the release text, and pulling back
                // above it switches it back.
                setText(indicator.getCurrentPosY() >= indicator.getOffsetToRefresh() ? "释放刷新" : "下拉刷新");
            }
        }
    }
}
