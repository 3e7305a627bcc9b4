// Stand-in for the WeChat SDK, old package (com.tencent.mm.sdk). WeChat counts as installed only when
// the system property stub.wechat.installed is "true"; otherwise registering and sending fail.
// A payment sent to an "installed" WeChat is never paid: WeChat returns to the app's
// <package>.wxapi.WXPayEntryActivity (when the app has one) with errCode -2 (cancelled).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    private static final String EXTRA_ERR_CODE = "stub_wxapi_errCode";
    private static final int ERR_USER_CANCEL = -2;

    /**
     * The appId argument is ignored here, while the real SDK ties the API to that app id.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context.getApplicationContext());
    }

    private static boolean installed() {
        return "true".equals(System.getProperty("stub.wechat.installed"));
    }

    private static class StandInApi implements IWXAPI {

        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // The appId is not registered anywhere; this stub only reports the system property.
            return installed();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!installed()) {
                return false;
            }
            if (req instanceof PayReq) {
                final String entry = context.getPackageName() + ".wxapi.WXPayEntryActivity";
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent().setClassName(context, entry);
                        if (intent.resolveActivity(context.getPackageManager()) == null) {
                            return;
                        }
                        intent.putExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Only this stub's own extra is read; the real SDK reads WeChat's answer and may call
            // onReq as well.
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResp resp = new BaseResp() {
            };
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }
    }
}
