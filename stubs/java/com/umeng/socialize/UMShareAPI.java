// Stand-in for the Umeng share SDK (com.umeng.socialize): third-party sign-in. There is no WeChat here.
// The system property stub.wechat.code is the authorisation code the signed-in WeChat account hands back;
// the stand-in turns it into what the SDK's exchange with WeChat would give (openid, unionid, tokens,
// all derived from that code, so one code is one WeChat account). Without it WeChat is not installed
// (onError), or, when stub.wechat.installed is "true", the user cancels (onCancel).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** Answers on the main thread, like the SDK does after the WeChat screen returns. */
    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String code = System.getProperty("stub.wechat.code");
        final boolean installed = "true".equals(System.getProperty("stub.wechat.installed"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (platform == SHARE_MEDIA.WEIXIN && code != null && !code.isEmpty()) {
                    Map<String, String> data = new HashMap<>();
                    data.put("openid", "o" + code);
                    data.put("unionid", "u" + code);
                    data.put("access_token", "at" + code);
                    data.put("refresh_token", "rt" + code);
                    listener.onComplete(platform, ACTION_AUTHORIZE, data);
                } else if (platform == SHARE_MEDIA.WEIXIN && installed) {
                    listener.onCancel(platform, ACTION_AUTHORIZE);
                } else {
                    listener.onError(platform, ACTION_AUTHORIZE, new IllegalStateException("not installed: " + platform));
                }
            }
        });
    }
}
