/*
 * Puts an EditText's cursor after its last character; callers must create an InPutUtils first,
 * since the method is not static.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

/**
 * 输入框光标移动
 */

public class InPutUtils {
    // EditText设置光标移动到最后的位置
    public void setInPut(EditText ed) {
        Editable text = ed.getText();
        Selection.setSelection(text, text.length());
    }
}
