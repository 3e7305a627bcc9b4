/*
 * A generic frameless two-button dialog that neither the back key nor an outside touch can close.
 * The title and button labels stored by the constructors are bound to the layout in onCreate
 * through MultiselectDialog. An empty label hides its button, and an empty second label also hides
 * dialog_view. Each click runs the matching subclass callback and then dismisses only if isDismiss
 * is true, so a subclass can keep the dialog open.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;

/**
 * 这是一个通用的弹窗
 */

public abstract class CurrencyStyleDialog extends Dialog {
    public String title = "";
    public String btn = "";
    public String btn2 = "";
    /**
     * Read on every click rather than once, so setting it to false before or even inside a
     * callback keeps the dialog open for that click.
     */
    public Boolean isDismiss = true;

    public CurrencyStyleDialog(Context context,
                               String titleString,
                               String btnString,
                               String btn2String) {
        super(context, R.style.DialogNoFrame);
        this.title = titleString;
        this.btn = btnString;
        this.btn2 = btn2String;
        // With both turned off, the two buttons are the only way this dialog closes, and only
        // while isDismiss is true.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public CurrencyStyleDialog(Context context,
                               String titleString,
                               String btnString,
                               String btn2String,
                               Boolean isDismiss) {
        super(context, R.style.DialogNoFrame);
        this.title = titleString;
        this.btn = btnString;
        this.btn2 = btn2String;
        this.isDismiss = isDismiss;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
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
        TextView multiselect_dialog_btn = (TextView) findViewById(R.id.dialog_btn);
        TextView multiselect_dialog_btn2 = (TextView) findViewById(R.id.dialog_btn2);

        multiselect_dialog_title.setText("" + title);
        multiselect_dialog_btn.setText("" + btn);
        multiselect_dialog_btn2.setText("" + btn2);

        // The first button is hidden alone, while an empty second label also hides dialog_view, so
        // that view always appears or disappears with the second button.
        if (StringUtils.isEmpty(btn)) {
            multiselect_dialog_btn.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(btn2)) {
            dialog_view.setVisibility(View.GONE);
            multiselect_dialog_btn2.setVisibility(View.GONE);
        }


        multiselect_dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before isDismiss is checked, so a callback that sets isDismiss
                // to false stops this same click from closing the dialog.
                btnOnclick();
                if (isDismiss) {
                    dismiss();
                }
            }
        });
        multiselect_dialog_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn2Onclick();
                if (isDismiss) {
                    dismiss();
                }
            }
        });
    }

    protected abstract void btnOnclick();

    protected abstract void btn2Onclick();
}
