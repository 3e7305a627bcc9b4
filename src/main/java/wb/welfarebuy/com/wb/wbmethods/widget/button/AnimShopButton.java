/*
 * Draws a quantity stepper directly on the canvas, without child views. radius() sizes the circles
 * from the padded area, and hit() maps an x position to the add or delete circle. onTouchEvent
 * fires a click only when down and up land on the same circle. The count changes through setCount,
 * onDelClick2 or those clicks, and each change invalidates so onDraw repaints. The listener hears
 * only clicks; setCount and onDelClick2 stay silent.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Quantity stepper: a "-" circle, the count and a "+" circle. The "-" circle and the count show
 * only while the count is above zero. "+" raises the count up to the max count, "-" lowers it;
 * the listener hears each result. With the flag set, "-" does not take the count from 1 to 0 and
 * shows the flag text instead.
 */
public class AnimShopButton extends View {

    private static final int TAP_NONE = 0;
    private static final int TAP_DEL = 1;
    private static final int TAP_ADD = 2;

    private int count;
    /**
     * Effectively unlimited until setMaxCount is called.
     */
    private int maxCount = Integer.MAX_VALUE;
    private boolean flag;
    private String flagString;
    private IOnAddDelListener onAddDelListener;

    private final Paint addPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint delPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared paint for the plus and minus strokes. onDraw resets its colour and width before each
     * use.
     */
    private final Paint sign = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The circle the current gesture went down on. It is compared with the circle under ACTION_UP.
     */
    private int tapDown = TAP_NONE;

    public AnimShopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimShopButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addPaint.setColor(Color.parseColor("#F25C3C"));
        addPaint.setStyle(Paint.Style.FILL);
        delPaint.setColor(Color.parseColor("#999999"));
        delPaint.setStyle(Paint.Style.STROKE);
        // A 1 dp outline. onDraw shrinks the minus circle by half this width so the stroke stays
        // within the same bounds as the filled add circle.
        delPaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        // Converts dp to pixels, for example 28 dp is 84 px at density 3.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setCount(int count) {
        // Stored as given and repainted, without comparing to maxCount or calling the listener.
        this.count = count;
        invalidate();
    }

    public void setMaxCount(int maxCount) {
        // Read only when adding. Lowering it below the current count leaves the count unchanged
        // and makes every later add fail.
        this.maxCount = maxCount;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setFlagString(String flagString) {
        this.flagString = flagString;
    }

    public void setOnAddDelListener(IOnAddDelListener onAddDelListener) {
        this.onAddDelListener = onAddDelListener;
    }

    /**
     * Takes one back from the count without telling the listener (undoes an increment).
     */
    public void onDelClick2() {
        if (count > 0) {
            count--;
            invalidate();
        }
    }

    private void onAddClick() {
        // With maxCount 3 and count 3, a tap reports onAddFailed(3, COUNT_MAX) and the count stays
        // 3.
        if (count < maxCount) {
            count++;
            invalidate();
            if (onAddDelListener != null) {
                onAddDelListener.onAddSuccess(count);
            }
        } else if (onAddDelListener != null) {
            onAddDelListener.onAddFailed(count, IOnAddDelListener.FailType.COUNT_MAX);
        }
    }

    private void onDelClick() {
        if (count <= 0) {
            if (onAddDelListener != null) {
                onAddDelListener.onDelFaild(count, IOnAddDelListener.FailType.COUNT_MIN);
            }
            return;
        }
        // With the flag set, a count of 1 stays 1. The flag text is shown if present, and the
        // listener is not called.
        if (flag && count == 1) {
            if (flagString != null) {
                Toast.makeText(getContext(), flagString, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        count--;
        invalidate();
        if (onAddDelListener != null) {
            onAddDelListener.onDelSuccess(count);
        }
    }

    private float radius() {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        // The diameter is the padded height or a third of the padded width, whichever is smaller,
        // with a 1 px minimum radius. For example, 96x28 dp at density 2 is 192x56 px; min(56, 64)
        // is 56, so the radius is 28 px.
        return Math.max(1, Math.min(h, w / 3) / 2);
    }

    private int hit(float x) {
        float r = radius();
        // The add circle sits against the right padding edge, so any x from its left edge
        // rightward counts as add, right padding included.
        float addLeft = getWidth() - getPaddingRight() - 2 * r;
        if (x >= addLeft) {
            return TAP_ADD;
        }
        // The delete zone runs from the left edge to the delete circle's right edge and exists
        // only while that circle is drawn. Touches on the count text between the circles give
        // TAP_NONE.
        if (count > 0 && x <= getPaddingLeft() + 2 * r) {
            return TAP_DEL;
        }
        return TAP_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tapDown = hit(event.getX());
                // Returning false for a down outside both circles lets the touch go to the parent.
                // Returning true keeps the rest of the gesture coming here.
                return tapDown != TAP_NONE;
            case MotionEvent.ACTION_UP:
                int tap = hit(event.getX());
                // A click needs the up on the same circle as the down, so sliding from plus to
                // minus does nothing.
                if (tap == tapDown) {
                    if (tap == TAP_ADD) {
                        onAddClick();
                    } else if (tap == TAP_DEL) {
                        onDelClick();
                    }
                }
                tapDown = TAP_NONE;
                // The up is consumed even when no click fires.
                return true;
            case MotionEvent.ACTION_CANCEL:
                tapDown = TAP_NONE;
                return true;
            default:
                return tapDown != TAP_NONE;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 96x28 dp plus padding. resolveSize lets an exact parent size win and
        // caps the size at an AT_MOST limit.
        int w = (int) dp(96) + getPaddingLeft() + getPaddingRight();
        int h = (int) dp(28) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        // Vertical centre of the padded area; both circles and the count text share it.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Each arm of a sign reaches half the radius from the centre, so a whole sign spans one
        // radius.
        float line = r * 0.5f;
        // The sign stroke is a sixth of the radius with a 1 px minimum; a 28 px radius gives about
        // 4.7 px.
        float stroke = Math.max(1, r / 6);

        float addCx = getWidth() - getPaddingRight() - r;
        canvas.drawCircle(addCx, cy, r, addPaint);
        sign.setColor(Color.WHITE);
        sign.setStrokeWidth(stroke);
        canvas.drawLine(addCx - line, cy, addCx + line, cy, sign);
        canvas.drawLine(addCx, cy - line, addCx, cy + line, sign);

        if (count > 0) {
            float delCx = getPaddingLeft() + r;
            // The radius is reduced by half the stroke so the outline fits the same bounds as the
            // filled add circle.
            canvas.drawCircle(delCx, cy, r - delPaint.getStrokeWidth() / 2, delPaint);
            sign.setColor(delPaint.getColor());
            canvas.drawLine(delCx - line, cy, delCx + line, cy, sign);

            // Horizontal midpoint between the delete circle's right edge and the add circle's left
            // edge.
            float textX = (delCx + r + addCx - r) / 2;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // until the digits sit centred on cy.
            canvas.drawText(String.valueOf(count), textX, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
