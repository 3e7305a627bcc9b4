/*
 * A waiting dialog that neither the back key nor an outside touch can close. It reuses the layout
 * of the generic two-button dialog but shows only the title and one button with a fixed
 * cancel-order label. Pressing that button dismisses the dialog and then calls the subclass's
 * setData.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;

public abstract class FaceScanWaitingDialog extends Dialog {
    String title = "";

    public FaceScanWaitingDialog(Context context, String titleString) {
        super(context, R.style.DialogNoFrame);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        title = titleString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiselectDialog();
    }

    public void MultiselectDialog() {
        setContentView(R.layout.currency_multiselect_dialog);
        TextView multiselect_dialog_title = (TextView) findViewById(R.id.dialog_title);
        View dialog_view = findViewById(R.id.dialog_view);
        View dialog_title_flag = findViewById(R.id.dialog_title_flag);
        TextView multiselect_dialog_btn = (TextView) findViewById(R.id.dialog_btn);
        TextView multiselect_dialog_btn2 = (TextView) findViewById(R.id.dialog_btn2);
        // The shared layout's divider view, title flag and second button are all hidden, leaving
        // the title and a single button.
        dialog_view.setVisibility(View.GONE);
        dialog_title_flag.setVisibility(View.GONE);
        multiselect_dialog_btn.setText("取消订单");
        multiselect_dialog_btn2.setVisibility(View.GONE);
        multiselect_dialog_title.setText(title);
        multiselect_dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before setData here, the reverse of CurrencyStyleDialog, so
                // setData always runs with the dialog already closing.
                dismiss();
                setData();
            }
        });
    }

    //需要做什么操作
    protected abstract void setData();
}
