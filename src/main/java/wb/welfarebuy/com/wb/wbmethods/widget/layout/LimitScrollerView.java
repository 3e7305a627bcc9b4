/*
 * Cycles through adapter rows inside a FrameLayout. setDataAdapter resets to row 0 and adds it.
 * startScroll posts scrollTask, which calls scrollNext and reposts itself every durationTime ms
 * until cancel removes it; it keeps reposting even while scrollNext has nothing to do. scrollNext
 * asks the adapter for a fresh view each time, slides it up from below while the old row slides
 * out above, and removes the old row when its animation ends. All rows share one click listener
 * that forwards the view's tag.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Vertical ticker: shows the adapter's rows one at a time and, once started, moves the next row
 * up into view every duration milliseconds, wrapping around. A tap on a row hands the row's tag
 * to the item-click listener.
 */
public class LimitScrollerView extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(Object obj);
    }

    public interface LimitScrollAdapter {
        int getCount();

        View getView(int index);
    }

    /**
     * Length in ms of each slide animation, separate from durationTime, which is the gap between
     * slide starts.
     */
    private static final long ANIM_TIME = 400;

    private LimitScrollAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private long durationTime = 3000;
    /**
     * Adapter position of the row now shown, kept in range by taking it modulo getCount.
     */
    private int index;
    private View current;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollNext();
            postDelayed(this, durationTime);
        }
    };

    private final OnClickListener rowClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v.getTag());
            }
        }
    };

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Sets the rows and shows the first one.
     */
    public void setDataAdapter(LimitScrollAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        current = null;
        index = 0;
        if (adapter != null && adapter.getCount() > 0) {
            current = makeRow(0);
            addView(current);
        }
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    public void startScroll() {
        // Removing first means repeated calls never stack two copies of the task; the first slide
        // comes durationTime after this call.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, durationTime);
    }

    public void cancel() {
        removeCallbacks(scrollTask);
    }

    private View makeRow(int i) {
        View row = adapter.getView(i);
        row.setOnClickListener(rowClick);
        return row;
    }

    private void scrollNext() {
        if (adapter == null || adapter.getCount() < 2 || current == null) {
            return;
        }
        // Wraps to 0 after the last row; e.g. with 3 rows the index goes 0, 1, 2, 0.
        index = (index + 1) % adapter.getCount();
        final View old = current;
        View next = makeRow(index);
        addView(next);
        current = next;
        // The slide distance is the view's own height, so the new row starts just below the
        // visible area and the old one ends just above it.
        float height = getHeight();
        next.setTranslationY(height);
        next.animate().translationY(0).setDuration(ANIM_TIME).start();
        old.animate().translationY(-height).setDuration(ANIM_TIME).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(old);
            }
        }).start();
    }
}
