/*
 * Notice that real-name verification did not succeed, with the caller's reason placed into a fixed
 * sentence. The single button only dismisses it.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;

public class NameAuthenticationDialog extends Dialog {

    public NameAuthenticationDialog(Context context,String reason) {
        super(context, R.style.allDialogIsTitleFrame);
        mContext = context;
        this.reason = reason;
        setCanceledOnTouchOutside(false);
    }
    /**
     * The "" default is always overwritten by the constructor, so a null reason is shown as "null"
     * inside the sentence.
     */
    String reason = "";
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


   private void initView(){
       setContentView(R.layout.dialog_name_authentication);

       TextView dialog_name_authentication_tx2 = (TextView) findViewById(R.id.dialog_name_authentication_tx2);
       // Example: reason "X" yields "由于X实名认证未成功".
       dialog_name_authentication_tx2.setText("由于"+reason+"实名认证未成功");
       TextView dialog_name_authentication_btn = (TextView) findViewById(R.id.dialog_name_authentication_btn);

       dialog_name_authentication_btn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dismiss();
           }
       });



   }

}
