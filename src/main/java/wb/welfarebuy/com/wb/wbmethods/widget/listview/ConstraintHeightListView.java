/*
 * Caps the ListView's height at a pixel limit computed once in init, by rewriting the height
 * MeasureSpec in onMeasure before ListView measures its rows.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ListView;

/**
 * ListView whose height grows with its rows up to a maximum (300dp), then scrolls.
 */
public class ConstraintHeightListView extends ListView {

    private int maxHeight;

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // An EXACTLY spec at or below the cap is kept; anything else becomes AT_MOST the cap. E.g.
        // with a 600 px cap, UNSPECIFIED gives AT_MOST 600, AT_MOST 400 gives AT_MOST 400, and
        // EXACTLY 800 gives AT_MOST 600.
        if (mode != MeasureSpec.EXACTLY || size > maxHeight) {
            int limit = mode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
