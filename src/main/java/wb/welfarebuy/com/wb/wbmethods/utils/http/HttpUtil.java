/*
 * Sends xUtils HTTP requests through one shared HttpUtils client, configured once in the static
 * block. sendRequest and sendTokenNullRequest add a device label, mt and the app version, with
 * sendRequest also adding the login token, then log the URL, switch http: to https:, parse the
 * reply as BaseEntity and report to an IOAuthCallBack. uploadFile adds none of these and hands
 * back the raw body. The device label comes from getPhoneImei when READ_PHONE_STATE is granted,
 * otherwise from a value generated once and kept in SharedPreferences.
 */
package wb.welfarebuy.com.wb.wbmethods.utils.http;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Random;

import wb.welfarebuy.com.wb.wbmethods.utils.DateUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.Logg;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.BaseEntity;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;

/**
 * @Description: http请求封装
 */
public class HttpUtil {

    /**
     * Shared by every request here, so a configuration change on it applies to all later sends.
     */
    private static HttpUtils http = new HttpUtils();

    static {
        // Cache expiry 0 keeps GET replies from being served from cache; connect and socket
        // timeouts are both 10000 ms.
        http.configCurrentHttpCacheExpiry(0);
        http.configTimeout(10 * 1000);
        http.configSoTimeout(10 * 1000);
    }

    public static void sendRequest(final Context context, HttpRequest.HttpMethod method, final String url, RequestParams params,
        final IOAuthCallBack iOAuthCallBack, final String tag) {

        // With no logged-in user the token parameter is still sent, as an empty string.
        User mUser = WBApplication.getInstance().getLoginUser(context, null);
        String token = "";
        if (mUser != null) {
            token = mUser.getToken();
        }
        params.addQueryStringParameter("token", token);

        //添加手机标识
        setPhoneImeiDB(context, params);
        params.addQueryStringParameter("mt", "a");
        params.addQueryStringParameter("version", getApkVersion(context));
        //打印地址
        String queryString = null;
        // Builds name=value pairs joined by & only for the log line; the token is masked as ***
        // there, while the real token still goes in the request.
        for (int i = 0; i < params.getQueryStringParams().size(); i++) {
            String name = params.getQueryStringParams().get(i).getName();
            // 日志中不输出token
            String value = "token".equals(name) ? "***" : params.getQueryStringParams().get(i).getValue();
            if (i == 0) {
                queryString = name + "=" + value;
            } else {
                queryString = queryString + "&" + name + "=" + value;
            }
        }
        Logg.url("url连接地址：" + url + queryString);

        // Re-applies the zero cache expiry on the shared client before each GET.
        if (method == HttpRequest.HttpMethod.GET) {
            http.configCurrentHttpCacheExpiry(0);
        }

        // The parameters carry the token and the device id, so the request goes over https.
        http.send(method, url.replaceFirst("^http:", "https:"), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String resultJson = responseInfo.result;
                System.out.println(resultJson + "");

                // A null body reaches the callback as null with the caller's tag, the same shape
                // as a network failure.
                if (resultJson == null) {
                    iOAuthCallBack.getIOAuthCallBack(null, tag);
                } else {
                    BaseEntity bean;
                    try {
                        // A parse error only shows a toast and returns, so the callback is not
                        // invoked for that request.
                        bean = new Gson().fromJson(resultJson,new TypeToken<BaseEntity>(){}.getType());
                    } catch (Exception e) {
                        ToastUtils.show(context, "服务器数据解析失败！");
                        return;
                    }
                    if (bean != null) {
                        // Status -1 replaces the tag with "-1" and passes the server message
                        // instead of JSON, so callbacks must check the tag before parsing; any
                        // other status passes the raw JSON with the original tag.
                        if ("-1".equals(bean.getStatus())) {
                            iOAuthCallBack.getIOAuthCallBack(bean.getMsg(), "-1");
                        } else {
                            iOAuthCallBack.getIOAuthCallBack(resultJson, tag);
                        }
                    } else {
                        // Gson returns null for an empty body; that case also only shows a toast,
                        // with no callback.
                        ToastUtils.show(context, "服务器数据错误！");
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Network failures reach the callback as null with the original tag.
                iOAuthCallBack.getIOAuthCallBack(null, tag);
            }
        });
    }

    /**
     * 没有token的请求方法
     */
    public static void sendTokenNullRequest(final Context context, HttpRequest.HttpMethod method, final String url, RequestParams params,
                                            final IOAuthCallBack iOAuthCallBack, final String tag) {

        //添加手机标识
        setPhoneImeiDB(context, params);
        params.addQueryStringParameter("mt", "a");
        params.addQueryStringParameter("version", getApkVersion(context));
        //打印地址
        String queryString = null;
        // Every value is logged as is, since no token is added on this path.
        for (int i = 0; i < params.getQueryStringParams().size(); i++) {
            if (i == 0) {
                queryString = params.getQueryStringParams().get(i).getName() + "="
                        + params.getQueryStringParams().get(i).getValue();
            } else {
                queryString = queryString + "&" + params.getQueryStringParams().get(i).getName() + "="
                        + params.getQueryStringParams().get(i).getValue();
            }
        }
        Logg.url("url连接地址：" + url + queryString);

        if (method == HttpRequest.HttpMethod.GET) {
            http.configCurrentHttpCacheExpiry(0);
        }

        // The parameters carry the device id, so the request goes over https.
        http.send(method, url.replaceFirst("^http:", "https:"), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String resultJson = responseInfo.result;
                Logg.url("resultJson：" + resultJson);

                BaseEntity bean;
                try {
                    // There is no null-body check here; Gson returns null for a null body, which
                    // lands in the toast branch below.
                    bean = new Gson().fromJson(resultJson,new TypeToken<BaseEntity>(){}.getType());
                } catch (Exception e) {
                    ToastUtils.show(context, "服务器数据解析失败！");
                    return;
                }
                if (bean != null) {
                    if ("-1".equals(bean.getStatus())) {
                        iOAuthCallBack.getIOAuthCallBack(bean.getMsg(), "-1");
                    } else {
                        iOAuthCallBack.getIOAuthCallBack(resultJson, tag);
                    }
                } else {
                    ToastUtils.show(context, "服务器数据错误！");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                iOAuthCallBack.getIOAuthCallBack(null, tag);
            }
        });
    }

    /**
     * 获取手机串号
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")

    public static String getPhoneImei(Context context) {
        // From Android Q on this reads ANDROID_ID; below Q it calls TelephonyManager.getDeviceId,
        // which needs READ_PHONE_STATE, and setPhoneImeiDB only calls it after checking that
        // permission.
        String Imei = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Imei = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Imei = tm.getDeviceId();
        }
        return Imei;
    }

    /**
     * 获取版本号
     * @param context
     * @return
     */
    public static String getApkVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo pinfo = null;
        try {
            pinfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pinfo.versionName;
    }

    public static String getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionCode = "";
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // versionCode is the integer code as a string; a failed lookup leaves the empty
            // string.
            versionCode = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * @Description 上传文件
     */
    public static void uploadFile(Context context, String url, RequestParams params, String savePath,
        final IOAuthCallBack iOAuthCallBack, final String tag) {
        // Posts to url as given: no token, device label or version is added and the scheme is not
        // rewritten.
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                System.out.println("上传开始");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                System.out.println("上传中");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                System.out.println("上传成功");
                // The raw body goes to the callback unparsed, so status -1 gets no special tag
                // here, unlike sendRequest.
                iOAuthCallBack.getIOAuthCallBack(responseInfo.result, tag);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                iOAuthCallBack.getIOAuthCallBack(null, tag);
                System.out.println("上传失败");
                System.out.println(msg);
            }
        });
    }

    /**
     * 方法作用：设置手机标识参数，无权限时使用本地生成并保存的标识
     * @param context
     * @param params
     */
    private static void setPhoneImeiDB(Context context, RequestParams params) {
        if (OtherUtils.isPermission(WBApplication.isActivity, Manifest.permission.READ_PHONE_STATE)) {
            params.addQueryStringParameter("mobileLabel", getPhoneImei(context));
        } else {
            // Without the permission, a label is generated once and stored under mobileLabel in
            // user_imei_pref, so later requests send the same value.
            SharedPreferences sp = context.getSharedPreferences("user_imei_pref", Context.MODE_PRIVATE);
            if (StringUtils.isEmpty(sp.getString("mobileLabel", null))) {
                Random random = new Random();
                // nextInt(9) yields 0 to 8, so each random term is a single value from 0 to 8.
                String imeiDB = "" + (DateUtils.getCurrentTime() + random.nextInt(9) + random.nextInt(9)
                    + random.nextInt(9) + random.nextInt(9));
                // commit writes synchronously, so the read on the following line sees the stored
                // value.
                sp.edit().putString("mobileLabel", String.valueOf(imeiDB)).commit();
            }
            params.addQueryStringParameter("mobileLabel", sp.getString("mobileLabel", null));
        }
    }
}
