/*
 * Checks whether the given activity has a connected active network. When offline, it dismisses any
 * earlier prompt and shows a new one that the back key cannot close; when online, it dismisses any
 * prompt still showing. Because the dialog field is shared between calls, reusing one instance
 * keeps repeated checks from stacking prompts. The confirm button re-checks connectivity at click
 * time: if still offline it opens a system settings screen and leaves the prompt up, and if the
 * network is back it closes the prompt.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;

/**
 * 检查网络连接，未连接时弹窗提示
 */
public class GetUrlNetWork {

    /**
     * Holds the most recently created prompt so the next call, or a click, can dismiss it; it is
     * never reset to null.
     */
    AlertDialog dialog;

    public void getNetWorl(final Activity context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = new AlertDialog.Builder(context).create();
            View customView = View.inflate(context, R.layout.share_yes_or_no_dialog, null);
            dialog.setView(customView);
            TextView community_prompt_tx = (TextView) customView.findViewById(R.id.share_context_tx);
            TextView community_prompt_no = (TextView) customView.findViewById(R.id.share_no);
            TextView community_prompt_yes = (TextView) customView.findViewById(R.id.share_yes);
            community_prompt_tx.setText("网络没有连接，请进行网络设置！");
            dialog.setCancelable(true);
            dialog.show();

            community_prompt_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

            community_prompt_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        ConnectivityManager manager = (ConnectivityManager) context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo info = manager.getActiveNetworkInfo();
                        if (info == null || !info.isConnected()) {
                            Intent intent;
                            // GINGERBREAD_MR1 is API level 10, so API 11 and later open the
                            // general settings screen and older versions open wireless settings.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                intent = new Intent(Settings.ACTION_SETTINGS);
                                context.startActivity(intent);
                            } else {
                                intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                context.startActivity(intent);
                            }
                        } else {
                            // The network came back while the prompt was open, so the prompt
                            // closes without opening settings.
                            dialog.dismiss();
                        }
                    }
                }
            });
            // Overrides the earlier setCancelable(true), so the shown prompt ends up closable only
            // through its two buttons.
            dialog.setCancelable(false);
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
