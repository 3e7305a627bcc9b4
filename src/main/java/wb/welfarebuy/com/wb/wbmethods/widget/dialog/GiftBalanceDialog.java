/*
 * A result dialog for claiming a gift balance. The layout as inflated serves as the success look;
 * when success is false, the background, message and button background are swapped for the failure
 * version. The single button dismisses the dialog. Outside touches are ignored, but the back key
 * still closes it because cancelable is left on.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;

/**
 * 礼品余额领取结果弹窗
 */
public class GiftBalanceDialog extends Dialog {
    Boolean success;
    public GiftBalanceDialog(Context context,Boolean success) {
        super(context, R.style.allDialogNoFrame);
        setCanceledOnTouchOutside(false);
        this.success = success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_gift_balance);
        RelativeLayout gift_balance_ly = (RelativeLayout) findViewById(R.id.gift_balance_ly);
        TextView gift_balance_showtx = (TextView) findViewById(R.id.gift_balance_showtx);
        TextView gift_balance_tx = (TextView) findViewById(R.id.gift_balance_tx);
        // Only the failure case changes any view, so the success text and backgrounds come
        // entirely from the layout's defaults.
        if(!success){
            gift_balance_ly.setBackgroundResource(R.drawable.gift_balance_bg2);
            gift_balance_showtx.setText("抱歉!领取不成功");
            gift_balance_tx.setBackgroundResource(R.drawable.yuanjiao_huang);
        }
        gift_balance_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
