// Stand-in for Android-MaterialRefreshLayout (com.cjj): pull-to-refresh for real. Dragging down while
// the content is at its top pulls the content down under a wave in the wave colour; letting go past
// the trigger height holds the header open and calls onRefresh until finishRefresh() closes it.
package com.cjj;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MaterialRefreshLayout extends FrameLayout {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final RectF ring = new RectF();
    private final int touchSlop;
    private final float headerHeight;
    private final float maxPull;
    private MaterialRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float offset;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go to FrameLayout only, so none of the library's own XML attributes (wave colour,
     * overlay, wave height) are read here; the library applies them from XML, while this stub
     * starts from these fixed sizes and colours and changes colour only through setWaveColor.
     */
    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = 70 * density;
        maxPull = 140 * density;
        wavePaint.setColor(0xFF90CAF9);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(0xFF2196F3);
        setWillNotDraw(false);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public void finishRefresh() {
        boolean was = refreshing;
        refreshing = false;
        setOffset(0);
        if (was && listener != null) {
            listener.onfinish();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && !contentCanScrollUp()) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float pulled = ev.getY() - downY - touchSlop;
                if (pulled > 0 && !contentCanScrollUp()) {
                    dragging = true;
                }
                if (dragging) {
                    setOffset(Math.min(maxPull, Math.max(0, pulled) * 0.5f));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= headerHeight) {
                    refreshing = true;
                    setOffset(headerHeight);
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else {
                    setOffset(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean contentCanScrollUp() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content != null && content.canScrollVertically(-1);
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset <= 0) {
            return;
        }
        float w = getWidth();
        float edge = Math.min(offset, headerHeight * 0.8f);
        wavePath.reset();
        wavePath.moveTo(0, 0);
        wavePath.lineTo(w, 0);
        wavePath.lineTo(w, edge);
        wavePath.quadTo(w / 2, offset * 1.3f, 0, edge);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        float r = headerHeight / 5;
        float cy = Math.min(offset, headerHeight) / 2;
        ring.set(w / 2 - r, cy - r, w / 2 + r, cy + r);
        canvas.drawArc(ring, -90, refreshing ? 300 : 300 * Math.min(1f, offset / headerHeight), false, ringPaint);
    }
}
