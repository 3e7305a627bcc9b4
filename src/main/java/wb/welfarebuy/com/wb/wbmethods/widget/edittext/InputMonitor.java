/*
 * A subclass supplies inMonitor(). in() attaches a TextWatcher that calls it once after each edit,
 * without passing the new text.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches an EditText and calls inMonitor() after every change of its text.
 */
public abstract class InputMonitor {

    protected abstract void inMonitor();

    /**
     * Each call adds another watcher. Calling in() twice on one field runs inMonitor twice per
     * edit, and one monitor can watch several fields.
     */
    public void in(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                inMonitor();
            }
        });
    }
}
