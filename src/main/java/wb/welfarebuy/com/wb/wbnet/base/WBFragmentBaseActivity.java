package wb.welfarebuy.com.wb.wbnet.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import wb.welfarebuy.com.wb.wbmethods.structure.WBAppManager;

/**
 * 基类Activity（装载Fragment的页面）
 * Registers itself with the application until it is destroyed, becomes WBApplication.isActivity
 * while in front, and finishes when the "exit" broadcast arrives.
 */
public class WBFragmentBaseActivity extends FragmentActivity {

    /**
     * Set here rather than in onCreate, because subclass field initializers already read it.
     */
    protected Context mContext = this;

    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WBApplication.getInstance().addActivity(this);
        WBApplication.isActivity = this;
        IntentFilter filter = new IntentFilter("exit");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(exitReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(exitReceiver, filter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        WBApplication.isActivity = this;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(exitReceiver);
        WBApplication.getInstance().removeActivity(this);
        WBAppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
