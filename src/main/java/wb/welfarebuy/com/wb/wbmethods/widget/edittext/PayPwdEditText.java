/*
 * Stacks two full-size children in a RelativeLayout: a transparent numeric EditText that receives
 * the input and, drawn above it, a row of TextView cells built by initStyle. Each text change runs
 * showDots, which fills one cell per typed digit, and fires onFinish when the length reaches
 * pwdLength. Until initStyle runs, cells is empty and pwdLength is 0, so typing shows nothing and
 * the listener is never called.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.edittext;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Pay password box: a row of cells, one masked dot per typed digit, over a hidden number field.
 * When the field holds the full length, the listener gets the text.
 */
public class PayPwdEditText extends RelativeLayout {

    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    private EditText editText;
    private LinearLayout cellRow;
    /**
     * Starts empty so showDots loops zero times before initStyle has built the cells.
     */
    private TextView[] cells = new TextView[0];
    private int pwdLength;
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Transparent text, background and cursor hide the field itself. It still takes focus and
        // keyboard input, and touches reach it through the non-clickable cell row above.
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // The number class brings up a numeric keyboard. Long click is turned off, so the text
        // selection menu does not appear.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setLongClickable(false);
        // Added before the cell row, so the row is drawn on top of it.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        cellRow = new LinearLayout(context);
        cellRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(cellRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including deletions and clearText, so the dots always
                // match the current length.
                showDots(s.length());
                // Fires each time the length reaches pwdLength. With pwdLength 6, typing the sixth
                // digit passes all six; clearing and typing six again fires once more.
                if (pwdLength > 0 && s.length() == pwdLength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * Styles the box: background of the box, number of cells, width (dp) and colour of the lines
     * between the cells, colour and size (sp) of the dots. Colours are resource ids.
     */
    public void initStyle(int bgDrawableRes, int pwdLength, float splitLineWidth, int splitLineColorRes,
                          int pwdColorRes, int pwdTextSize) {
        this.pwdLength = pwdLength;
        Context context = getContext();
        setBackgroundResource(bgDrawableRes);
        // The length filter stops input at pwdLength characters, so the equality check in the
        // watcher is reached but never passed.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});

        // Line width in pixels, at least 1. For example, 0.5 dp at density 1.5 is 0.75, which
        // truncates to 0 and is raised to 1.
        int lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                splitLineWidth, getResources().getDisplayMetrics()));
        int lineColor = ContextCompat.getColor(context, splitLineColorRes);
        int pwdColor = ContextCompat.getColor(context, pwdColorRes);

        cellRow.removeAllViews();
        cells = new TextView[pwdLength];
        // n cells get n-1 lines, one before every cell except the first. The cells split the
        // remaining width equally through zero width and weight 1.
        for (int i = 0; i < pwdLength; i++) {
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(lineColor);
                cellRow.addView(line, new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(pwdColor);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdTextSize);
            cellRow.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            cells[i] = cell;
        }
        // Shows dots for any text already typed before styling.
        showDots(editText.length());
        // Focus goes to the hidden field so that keyboard input reaches it.
        editText.requestFocus();
    }

    private void showDots(int typed) {
        for (int i = 0; i < cells.length; i++) {
            // Typed count 3 of 6 fills cells 0 to 2 and blanks cells 3 to 5; any count above the
            // cell count fills every cell.
            cells[i].setText(i < typed ? "\u25CF" : "");
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    public String getPwdText() {
        return editText.getText().toString();
    }

    public void clearText() {
        // Clearing goes through the watcher, which blanks every cell. The listener is not called,
        // because length 0 never equals a positive pwdLength.
        editText.setText("");
    }
}
