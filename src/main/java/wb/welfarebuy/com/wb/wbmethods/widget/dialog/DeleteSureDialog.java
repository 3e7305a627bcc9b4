/*
 * A delete-confirmation dialog showing a message with a confirm button and a cancel button whose
 * labels are given at construction. Each button runs its subclass callback and then dismisses,
 * while an outside touch dismisses without any callback. It uses the default dialog theme and
 * removes the title bar itself in init.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;

/**
 * @Describe:  删除确认的弹窗
 */

public abstract class DeleteSureDialog extends Dialog {
    private String msg;
    private String sure;
    private String cancel;

    public DeleteSureDialog(Context context, String msg, String sure, String cancel) {
        super(context);
        this.msg = msg;
        this.sure = sure;
        this.cancel = cancel;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        getWindow();
        // The feature must be requested before setContentView; requesting it after content is
        // added throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.shoppingcart_delete_dialog);
        TextView msgTv = (TextView) findViewById(R.id.delete_msg_tip);
        TextView sureTv = (TextView) findViewById(R.id.delete_sure);
        TextView cancelTv = (TextView) findViewById(R.id.delete_cancel);
        msgTv.setText(msg);
        sureTv.setText(sure);
        cancelTv.setText(cancel);
        sureTv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the dialog is still showing while
                // yesOnclick executes; noOnclick below follows the same order.
                yesOnclick();
                dismiss();
            }
        });
        cancelTv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOnclick();
                dismiss();
            }
        });
    }

    protected abstract void noOnclick();

    protected abstract void yesOnclick();
}
