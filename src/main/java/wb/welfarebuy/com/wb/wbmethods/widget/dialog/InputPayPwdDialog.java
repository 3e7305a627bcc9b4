/*
 * Payment-password dialog that shows an amount, an optional title and a PayPwdEditText, then hands
 * the field to the subclass through inData. The layout is built in onCreate through
 * MultiselectDialog, and inData runs once at the end of that build. Subclasses therefore attach
 * their completion handling to the field there. The close icon only dismisses, and no callback
 * fires.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.PayPwdEditText;

/**
 * 输入支付密码dialog
 */

public abstract class InputPayPwdDialog extends Dialog {

    public InputPayPwdDialog(Context context,String price,String title) {
        super(context, R.style.DialogNoFrame);
        this.price = price;
        this.title = title;
        setCanceledOnTouchOutside(false);
    }
    /**
     * title stays null with this constructor, so the layout's own title text is kept.
     */
    public InputPayPwdDialog(Context context,String price) {
        super(context, R.style.DialogNoFrame);
        this.price = price;
        setCanceledOnTouchOutside(false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiselectDialog();
    }

    String title,price;
    public  void MultiselectDialog() {
        setContentView(R.layout.dialog_input_pay);
        TextView dialog_input_pay_title = (TextView) findViewById(R.id.dialog_input_pay_title);
        TextView dialog_input_pay_price = (TextView) findViewById(R.id.dialog_input_pay_price);
        ImageView dialog_input_pay_clear = (ImageView) findViewById(R.id.dialog_input_pay_clear);
        PayPwdEditText dialog_input_pay_pwd = (PayPwdEditText) findViewById(R.id.dialog_input_pay_pwd);

        // The title is applied only when it is non-empty; otherwise the layout default stays.
        if(!StringUtils.isEmpty(title)){

            dialog_input_pay_title.setText(title);

        }

        dialog_input_pay_pwd.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.global_bottom_bg, R.color.global_bottom_bg, 20);
        // The "" concatenation shows a null price as the text "null" instead of throwing.
        dialog_input_pay_price.setText(""+price);


        dialog_input_pay_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Keeps the soft keyboard up while this window has focus, so the password can be typed
        // without first tapping the field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
       // Called last, after styling and listeners, so the subclass receives a fully set-up field.
       inData(dialog_input_pay_pwd);
    }

    /*
    * 这里写输入支付密码完成后的处理
    * info:dialog_input_pay_pwd  PayPwdEditText类
    * */
    protected abstract void inData(PayPwdEditText dialog_input_pay_pwd);

}
