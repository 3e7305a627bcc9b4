// Stand-in for the China Mobile wallet SDK (com.cmcc.wallet.openpay): the wallet app is not
// installed, so every payment is answered with code -2 (wallet absent: pay on its web cashier) on the
// main thread; nothing is paid.
package com.cmcc.wallet.openpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MocamOpenPayManager {

    private static final int NOT_INSTALLED = -2;
    private static MocamOpenPayManager instance;
    private MocamOpenPayListener listener;

    public static synchronized MocamOpenPayManager getInstance() {
        if (instance == null) {
            instance = new MocamOpenPayManager();
        }
        return instance;
    }

    public void setMocamOpenPayListener(MocamOpenPayListener listener) {
        this.listener = listener;
    }

    public void pay(Activity activity, String payUrl, String userToken) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onMocamPayResponse(NOT_INSTALLED, "和包客户端未安装", "");
                }
            }
        });
    }
}
