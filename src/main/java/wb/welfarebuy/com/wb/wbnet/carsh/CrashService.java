/*
 * Keeps the most recently created instance in a static field so other code can call sendError.
 * sendError starts CarshActivity with six crash fields copied from the given bundle, then stops
 * the service.
 */
package wb.welfarebuy.com.wb.wbnet.carsh;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class CrashService extends Service {


    private static CrashService mInstance = null;

    Bundle bundle;
    @Override
    public IBinder onBind(Intent intent) {

        bundle = intent.getExtras();
        return null;
    }
    // 单例模式，也可以不需要这个
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }
    /**
     * Returns null until onCreate has run.
     */
    public static CrashService getInstance() {
        return mInstance;
    }
    public void sendError(Bundle error_msg){
            Intent millIntent = new Intent(this, CarshActivity.class);
            // The activity is started from a Service context rather than an activity, so it needs
            // NEW_TASK.
            millIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            millIntent.putExtra("imei",error_msg.getString("imei"));
        millIntent.putExtra("sdk",error_msg.getString("sdk"));
        millIntent.putExtra("model",error_msg.getString("model"));
        millIntent.putExtra("release",error_msg.getString("release"));
        millIntent.putExtra("type",error_msg.getString("type"));
        millIntent.putExtra("error_msg",error_msg.getString("error_msg"));
            startActivity(millIntent);
        stopSelf();
    }
}
