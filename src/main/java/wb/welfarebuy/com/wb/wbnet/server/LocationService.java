/*
 * Wraps one Baidu LocationClient behind listener, option, start and stop calls. A caller registers
 * a listener, sets an option and then calls start, and the client runs until stop.
 * getDefaultLocationClientOption creates its option on first use and returns that same object on
 * every later call. start and stop check the client's state under objLock, so repeating either
 * call does nothing.
 */
package wb.welfarebuy.com.wb.wbnet.server;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：wraps one Baidu LocationClient.
 */
public class LocationService {

    private final Object objLock = new Object();
    private LocationClient client;
    private LocationClientOption mOption;

    public LocationService(Context context) {
        synchronized (objLock) {
            if (client == null) {
                client = new LocationClient(context);
            }
        }
    }

    public boolean registerListener(BDLocationListener listener) {
        if (listener == null) {
            return false;
        }
        // Returns false only for a null listener; what a second registration of the same listener
        // does is left to the client.
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * The option takes effect on the next start, so a running client is stopped first.
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        // The client is stopped here and not restarted, so start must be called again for the new
        // option to take effect.
        if (client.isStarted()) {
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
        }
        return mOption;
    }

    public void start() {
        synchronized (objLock) {
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
