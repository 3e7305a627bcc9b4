/*
 * A frameless dialog that neither the back key nor an outside touch can close. It inflates a fixed
 * layout in onCreate and passes its five views to the subclass's setData. The class attaches no
 * listeners itself, so setData must fill the texts and wire whatever closes the dialog; otherwise
 * nothing can dismiss it.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;

/**
 * 这是一个通用的弹窗
 */
public abstract class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.allDialogNoFrame);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_normal_layout);
        TextView dialog_normal_btn_context = (TextView) findViewById(R.id.dialog_normal_btn_context);
        TextView normal_version_show = (TextView) findViewById(R.id.normal_version_show);
        View dialog_normal_btn_view = findViewById(R.id.dialog_normal_btn_view);
        TextView dialog_normal_btn_update = (TextView) findViewById(R.id.dialog_normal_btn_update);
        TextView dialog_normal_btn_clear = (TextView) findViewById(R.id.dialog_normal_btn_clear);

        // Runs inside onCreate, that is on the first show rather than at construction, so any data
        // setData relies on must be ready by then.
        setData(dialog_normal_btn_context, normal_version_show, dialog_normal_btn_view,
                dialog_normal_btn_update, dialog_normal_btn_clear);
    }

    protected abstract void setData(TextView dialog_normal_btn_context, TextView normal_version_show,
                                    View dialog_normal_btn_view, TextView dialog_normal_btn_update,
                                    TextView dialog_normal_btn_clear);
}
