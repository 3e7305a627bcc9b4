/*
 * Gives radio behaviour to RadioButtons at any depth. After inflation, watch walks the view tree
 * and sets one shared listener on each RadioButton. When one becomes checked, the listener walks
 * the tree again and unchecks every RadioButton but that one.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.radiogrops;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * LinearLayout that keeps its RadioButtons mutually exclusive, also when they sit inside row
 * layouts: checking one unchecks all the others.
 */
public class IdeaRadioGroup extends LinearLayout {

    /**
     * True while uncheckOthers runs, so the listener ignores the changes it causes itself.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked || updating) {
                return;
            }
            updating = true;
            uncheckOthers(IdeaRadioGroup.this, buttonView);
            updating = false;
        }
    };

    public IdeaRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdeaRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once, after inflation, so only buttons present in the inflated layout get the
        // listener; a button added later, or one whose listener is replaced, is not kept
        // exclusive.
        watch(this);
    }

    private void watch(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(checkedListener);
            } else if (child instanceof ViewGroup) {
                watch((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // Compared by identity, so the button just checked keeps its state.
                if (child != checked) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
