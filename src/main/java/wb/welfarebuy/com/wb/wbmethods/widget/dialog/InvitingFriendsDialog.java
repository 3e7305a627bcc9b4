/*
 * Frameless invitation popup with two image buttons. One starts InvitingFriendsActivity and closes
 * the popup; the other only closes it. Outside taps are ignored, but back still cancels.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbnet.activity.invitation.InvitingFriendsActivity;

/**
 * 邀请好友
 */

public class InvitingFriendsDialog extends Dialog {

    /**
     * startActivity is called on this context with an intent that carries no flags, so an Activity
     * context is expected.
     */
    Context mContext;

    public InvitingFriendsDialog(Context context) {
        super(context, R.style.allDialogNoFrame);
        mContext = context;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){

        setContentView(R.layout.dialog_inviting_friends);

        ImageView dialog_inviting_friends_btn = (ImageView) findViewById(R.id.dialog_inviting_friends_btn);
        ImageView dialog_inviting_friends_clear = (ImageView) findViewById(R.id.dialog_inviting_friends_clear);

        dialog_inviting_friends_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it = new Intent(mContext, InvitingFriendsActivity.class);

                mContext.startActivity(it);
                // Dismissed right after starting the activity, so the popup is gone when the user
                // returns.
                dismiss();

            }
        });

        dialog_inviting_friends_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();


            }
        });

    }


}
