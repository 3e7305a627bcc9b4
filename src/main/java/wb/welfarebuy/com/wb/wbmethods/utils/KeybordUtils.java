/*
 * Shows or hides the soft keyboard for one EditText through the InputMethodManager obtained from
 * the given context.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的打开与关闭
 */
public class KeybordUtils {

    /**
     * 让输入框获得焦点并打开软键盘
     */
    public static void edTextOpenKeybord(EditText editText, Context context) {
        // Making the field focusable in both modes before requestFocus lets the request succeed
        // even on a field that was non-focusable. showSoftInput acts on the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the field must be attached to a window for the
        // keyboard to close.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
