package wb.welfarebuy.com.wb.wbmethods.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text input field used by the forms; behaves as a plain EditText.
 */
public class InputTypeEditText extends EditText {

    public InputTypeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputTypeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
