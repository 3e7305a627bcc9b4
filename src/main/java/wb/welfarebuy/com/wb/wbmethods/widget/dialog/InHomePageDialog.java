/*
 * Frameless popup that shows a price string and has two image buttons, with subclasses deciding
 * what each button does. The send button calls sendBtn and the close button calls sendClear, and
 * either then dismisses the dialog. The layout is built in onCreate, so the constructor's price is
 * what appears.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;

public abstract class InHomePageDialog extends Dialog {

    public InHomePageDialog(Context context, String price) {
        super(context, R.style.allDialogNoFrame);
        mPrice = price;
        // Outside taps are ignored, so the user must pick a button. Back can still cancel, which
        // skips both callbacks.
        setCanceledOnTouchOutside(false);
    }

    private String mPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_in_homepage_send);
        ImageView dialog_in_homepage_send_btn = (ImageView) findViewById(R.id.dialog_in_homepage_send_btn);
        final TextView view = (TextView) findViewById(R.id.dialog_in_homepage_send_price_tx);
        ImageView dialog_in_homepage_send_clear = (ImageView) findViewById(R.id.dialog_in_homepage_send_clear);
        view.setText(mPrice);
        dialog_in_homepage_send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBtn();
                dismiss();
            }
        });
        dialog_in_homepage_send_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendClear();
                dismiss();
            }
        });
    }

    protected abstract void sendBtn();

    protected abstract void sendClear();
}
