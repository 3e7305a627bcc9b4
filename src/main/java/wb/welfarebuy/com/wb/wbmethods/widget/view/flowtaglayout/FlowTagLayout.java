/*
 * Lays out tag views left to right and wraps them onto new lines, with 8dp spacing between tags
 * and between lines. setAdapter swaps the data observer and calls reloadData, which drops all
 * children and rebuilds one per adapter item with a click handler; any later notifyDataSetChanged
 * repeats that rebuild. onMeasure and onLayout apply the same line-breaking rule and skip GONE
 * children, so the measured size and the placed positions agree.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.view.flowtaglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Wrapping row layout with one tag per adapter item, rebuilt when the adapter's data changes.
 * A tap calls the tag-click listener; in single-check mode it also marks the tapped position in
 * mCheckedTagArray and clears the others.
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;

    /** Checked state of each tag position. */
    public SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();

    private ListAdapter mAdapter;
    private DataSetObserver mObserver;
    private OnTagClickListener mOnTagClickListener;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private final int spacing;

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckMode = tagMode;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter first, so its later changes no longer rebuild this
        // layout.
        if (mAdapter != null && mObserver != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View child = mAdapter.getView(i, null, this);
            addView(child, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                        // Clearing before putting keeps at most one true entry; tapping the same
                        // tag again leaves it checked.
                        mCheckedTagArray.clear();
                        mCheckedTagArray.put(position, true);
                    }
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onItemClick(FlowTagLayout.this, child, position);
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Available line width inside the padding; with an UNSPECIFIED width nothing wraps and all
        // tags share one line.
        int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag moves to a new line only when the line already holds one, so a tag wider than
            // the line still gets a line to itself. E.g. maxLine 300, spacing 16, tags 120, 120,
            // 100: 120 first, then 120+16+120=256 fits, then 256+16+100=372 is too wide, so the
            // third tag starts line two.
            if (lineWidth > 0 && lineWidth + spacing + w > maxLine) {
                totalHeight += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last line's height, which the loop never adds itself; with no visible children
        // it stays 0.
        totalHeight += lineHeight;

        // An EXACTLY width is used as given; otherwise the widest line plus padding, clipped by an
        // AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same break rule as onMeasure, here with x already including the left padding and
            // maxRight the right edge inside the padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // Adds the spacing after every tag, so the break test x + w checks the next tag's
            // right edge, matching lineWidth + spacing + w in onMeasure.
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
