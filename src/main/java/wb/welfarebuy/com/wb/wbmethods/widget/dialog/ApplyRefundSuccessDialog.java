/*
 * A frameless, centred dialog that shows a fixed refund-success layout with one button. That
 * button dismisses the dialog and then calls the subclass's knowOnclick. A touch outside also
 * dismisses it, but without calling knowOnclick.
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

public abstract class ApplyRefundSuccessDialog extends Dialog {
    public ApplyRefundSuccessDialog(Context context) {
        super(context, R.style.DialogNoFrame);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the window attributes are adjusted, so the layout is
        // already attached when the position changes.
        initView();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0; // 新位置X坐标
        // With CENTER gravity, a y offset of -100 lifts the dialog 100 pixels above the vertical
        // centre.
        lp.y = -100; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        setContentView(R.layout.dialog_apply_refund_success);
        TextView know = (TextView) findViewById(R.id.apply_refund_success_know);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal is requested before the callback runs, so knowOnclick can show another
                // dialog without this one staying on top.
                ApplyRefundSuccessDialog.this.dismiss();
                knowOnclick();
            }
        });
    }

    protected abstract void knowOnclick();
}
