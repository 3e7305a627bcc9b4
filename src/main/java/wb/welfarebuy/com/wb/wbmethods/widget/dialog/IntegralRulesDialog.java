/*
 * Frameless rules popup that closes on its know button or on a tap outside. In onCreate its window
 * is centred and then shifted vertically.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;

public class IntegralRulesDialog extends Dialog {

    public IntegralRulesDialog(Context context) {
        super(context, R.style.DialogNoFrame);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         initView();

        // Done after initView, so the content is set before the window attributes change.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // With CENTER gravity, x and y act as offsets from the centred position. x = 0 keeps it
        // horizontally centred, and y = -100 moves it 100 pixels off the vertical centre.
        lp.x = 0; // 新位置X坐标
        lp.y = -100; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
    }

    private void  initView(){
        setContentView(R.layout.integral_rules_dialog);
        final TextView know = (TextView) findViewById(R.id.know);

        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }
}
