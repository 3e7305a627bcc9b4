// Stand-in for the Alipay SDK (com.alipay.sdk.app): every payment ends as cancelled by the user
// (resultStatus 6001); nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocking in the real SDK; here it answers at once. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
