/*
 * Sends form requests and file uploads through Retrofit with RxJava on a shared OkHttp client, and
 * hands each accepted JSON reply to the subclass through okHttpBack. Every request URL has a
 * leading http: rewritten to https:, and the two form-request paths add common parameters through
 * backMap: app version, platform flag, a device label and the login token. Each reply is first
 * parsed into BaseEntity; status "-1" goes to reLogin instead of the subclass, while a parse
 * failure or a null entity only shows a toast. Two of the three entry points show and hide one
 * loading dialog kept in a static field on WBApplication, so showDialog and dismissDialog share
 * that state across all instances.
 */
package wb.welfarebuy.com.wb.wbmethods.utils.http;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import wb.welfarebuy.com.wb.wbmethods.utils.DBUserUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.DateUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.Logg;
import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.LodingProgressDialog;
import wb.welfarebuy.com.wb.wbnet.activity.user.LoginActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.BaseEntity;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;

/**
 * 封装方法
 */
public abstract class OkUrlUtils {
    /**
     * Only the request is built on the caller's thread; the network call runs on the io scheduler
     * and the onNext, onError and onComplete callbacks run on the main thread, so okHttpBack may
     * touch views. A non-null info map is changed in place by backMap.
     */
    public void okHttpStart(final Context context, final String urlAddress, Map<String,Object> info) {
        Logg.url("urlAddress:"+urlAddress);
        OkHttpClient client= OkHttp3Utils.getOkHttpSingletonInstance();
        // A new Retrofit instance and service proxy are built on every call; only the OkHttpClient
        // comes from a shared singleton.
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://m.mall.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        GetRequest_Interface request=retrofit.create(GetRequest_Interface.class);
        // The parameters carry the token and the device id, so the request goes over https.
        Observable<JsonObject> observable1=request.call(urlAddress.replaceFirst("^http:", "https:"), backMap(info,context));
        observable1.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls onSubscribe from the thread that subscribes, so the dialog
                        // is opened from the thread calling okHttpStart before the request runs.
                        showDialog(context);
                    }
                    @Override
                    public void onNext(JsonObject result) {
                        // The dialog is closed before parsing, so it goes away even when parsing
                        // fails and the method returns early.
                        dismissDialog();
                        BaseEntity dataBase;
                        try {
                            Gson gson=new Gson();
                            // Only the envelope fields of BaseEntity are read here; the subclass
                            // receives the raw JsonObject, not this entity.
                            dataBase=gson.fromJson(result,new TypeToken<BaseEntity>(){}.getType());
                        }catch (Exception e){
                            ToastUtils.show(context,"服务器数据解析失败！");
                            return;
                        }
                        if(dataBase!=null){
                            // The status is compared as a string. Any status other than "-1",
                            // including error codes, reaches okHttpBack, which must check the
                            // status itself.
                            if("-1".equals(dataBase.getStatus())){
                                reLogin(context,dataBase.getMsg());
                            }else {
                                Logg.url(result.toString());//日志
                                okHttpBack(result);
                            }
                        }else {
                            ToastUtils.show(context,"服务器数据错误！");
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        Logg.url("onError:"+urlAddress);
                        Logg.url("onError:"+e.getMessage());
                        // Concatenating with an empty string turns a null exception message into
                        // the text null, so the toast call still gets a string.
                        ToastUtils.show(context,""+e.getMessage());
                        dismissDialog();
                    }
                    @Override
                    public void onComplete() {
                        // After a normal reply onNext has already cleared the shared dialog field,
                        // so this call finds null and does nothing unless another request opened a
                        // dialog meanwhile.
                        dismissDialog();
                    }
                });
    }

    ;
    /**
     * Same flow as okHttpStart, but no loading dialog is shown or closed and the reply body is not
     * logged.
     */
    public void okHttpStartNoDialog(final Context context, final String urlAddress, Map<String,Object> info) {
        OkHttpClient client= OkHttp3Utils.getOkHttpSingletonInstance();
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://m.mall.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        GetRequest_Interface request=retrofit.create(GetRequest_Interface.class);
        Observable<JsonObject> observable1=request.call(urlAddress.replaceFirst("^http:", "https:"), backMap(info,context));
        Logg.url("urlAddress:"+urlAddress);
        observable1.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(JsonObject result) {
                        BaseEntity dataBase;
                        try {
                            Gson gson=new Gson();
                            dataBase=gson.fromJson(result,new TypeToken<BaseEntity>(){}.getType());
                        }catch (Exception e){
                            ToastUtils.show(context,"服务器数据解析失败！");
                            return;
                        }
                        if(dataBase!=null){
                            if("-1".equals(dataBase.getStatus())){
                                reLogin(context,dataBase.getMsg());
                            }else {
                                okHttpBack(result);
                            }
                        }else {
                            ToastUtils.show(context,"服务器数据错误！");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logg.url("onError:"+urlAddress);
                        Logg.url("onError:"+e.getMessage());
                        ToastUtils.show(context,""+e.getMessage());
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    ;

    /**
     * The file at path becomes the whole request body with media type multipart/form-data. Unlike
     * the other entry points, no common parameters are added, so no token, version or device label
     * is sent with the upload. The file is read only when OkHttp writes the body on the io thread,
     * so an unreadable path ends in onError.
     */
    public void okHttpStartUpLoad(final Context context, final String urlAddress,String path) {
        File file=new File(path);
        RequestBody requestFile=RequestBody.create(MediaType.parse("multipart/form-data"),file);
        Logg.url("urlAddress:"+urlAddress);
        OkHttpClient client=OkHttp3Utils.getOkHttpSingletonInstance();
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://m.mall.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        GetRequest_Interface request=retrofit.create(GetRequest_Interface.class);
        Observable<JsonObject> observable1=request.upload(urlAddress.replaceFirst("^http:", "https:"), requestFile);
        observable1.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog(context);
                    }
                    @Override
                    public void onNext(JsonObject result) {
                        dismissDialog();
                        BaseEntity dataBase;
                        try {
                            Gson gson=new Gson();
                            dataBase=gson.fromJson(result,new TypeToken<BaseEntity>(){}.getType());
                        }catch (Exception e){
                            ToastUtils.show(context,"服务器数据解析失败！");
                            return;
                        }
                        if(dataBase!=null){
                            if("-1".equals(dataBase.getStatus())){
                                reLogin(context,dataBase.getMsg());
                            }else {
                                okHttpBack(result);
                            }
                        }else {
                            ToastUtils.show(context,"服务器数据错误！");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        Logg.url("onError:"+urlAddress);
                        Logg.url("onError:"+e.getMessage());
                        ToastUtils.show(context,""+e.getMessage());
                    }
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }
    ;
    /**
     * Called on the main thread with the full reply for any status other than "-1"; subclasses
     * decide what the payload means.
     */
    protected abstract void okHttpBack(JsonObject result);


    /**
     * 参数后边添加通用参数
     */
    private static Map backMap(Map<String,Object> info,Context context) {
        // With null info a fresh HashMap is used, so callers may pass null for a request carrying
        // only the common keys; otherwise the caller's own map receives the keys and is returned.
        // Caller values under the same key names are overwritten.
        Map<String,Object> map;
        User mUser=WBApplication.getLoginUser(context,null);
        // Logged-out users keep this empty default, which addUrlInfo still sends because it only
        // skips null; a logged-in user whose token is null gets no token key at all.
        String token="";
        if(mUser!=null){
            token=mUser.getToken();
        }
        if(info==null){
            map=new HashMap<>();
            addUrlInfo(token,map,context);
        }else {
            addUrlInfo(token,info,context);
            map=info;
        }
        return map;

    }


    private static void addUrlInfo(String token,Map<String,Object> info,Context context) {

        // The version value is the app's versionName from getApkVersion.
        info.put("version",getApkVersion(context));//版本号
        info.put("mt","a");//安卓
        // 获取设备标识
        setPhoneImeiDB(context,info);
        if(token!=null){
            info.put("token",token);
        }
        // The logged map includes the token and the device label.
        Logg.url("addUrlInfo:"+info.toString());
    }



    /**
     * 获取版本号
     */
    private static String getApkVersion(Context context) {
        // Looks up this app's own package with no extra flags and returns its versionName.
        PackageManager p=context.getPackageManager();
        PackageInfo pinfo=null;
        try {
            pinfo=p.getPackageInfo(context.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pinfo.versionName;
    }

    private static void setPhoneImeiDB(Context context, Map<String, Object> info) {

        // The permission check uses the activity held in WBApplication.isActivity, not the context
        // passed in.
        if (OtherUtils.isPermission(WBApplication.isActivity, Manifest.permission.READ_PHONE_STATE)) {
            info.put("mobileLabel", HttpUtil.getPhoneImei(context));
        } else {
            // Without the permission, a generated label is stored in private preferences so later
            // requests send the same value until the app's data is cleared.
            SharedPreferences sp = context.getSharedPreferences("user_imei_pref", Context.MODE_PRIVATE);
            String uuid = sp.getString("mobileLabel", null);
            if (StringUtils.isEmpty(uuid)) {
                String imeiDB = "";
                Random random = new Random();
                // The label is the text from DateUtils.getCurrentTime followed by four random
                // digits, each 0 to 8 because nextInt(9) never returns 9; for time text T and
                // draws 3, 0, 8, 5 the label is T3085.
                imeiDB += DateUtils.getCurrentTime() + random.nextInt(9) + random.nextInt(9) + random.nextInt(9) + random.nextInt(9);
                // commit writes synchronously, so the read two lines below already sees the new
                // value.
                sp.edit().putString("mobileLabel", String.valueOf(imeiDB)).commit();

            }
            info.put("mobileLabel", sp.getString("mobileLabel", null));
        }


    }

    /**
     * 显示loading
     * <p/>
     * 用于耗时操作的 提示框
     */
    private void showDialog(Context mContext) {
        // A null context shows nothing and leaves the shared dialog untouched.
        if (mContext == null) {
            return;
        }
        // Three cases: with no dialog, one is created and shown for this context; a hidden dialog
        // is shown again; a showing dialog whose base context differs from the caller's is
        // dismissed, cleared and rebuilt by the recursive call, which then takes the first case.
        if (WBApplication.lodingdialog == null) {
            WBApplication.lodingdialog = new LodingProgressDialog(mContext);
            WBApplication.lodingdialog.show();
        } else if (!WBApplication.lodingdialog.isShowing()) {
            WBApplication.lodingdialog.show();
        } else if (((ContextWrapper) WBApplication.lodingdialog.getContext()).getBaseContext() != mContext) {
            Context context = ((ContextWrapper) WBApplication.lodingdialog.getContext()).getBaseContext();
            if (context instanceof Activity) {
                // Below JELLY_BEAN_MR1 an old dialog on an Activity is not dismissed, only dropped
                // from the field; from that level on it is dismissed only while its Activity is
                // neither finishing nor destroyed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {

                        WBApplication.lodingdialog.dismiss();
                    }
                }
            } else {
                WBApplication.lodingdialog.dismiss();
            }

            WBApplication.lodingdialog = null;
            // The field is null now, so this recursive call creates a new dialog for mContext and
            // returns without recursing again.
            showDialog(mContext);
        }
    }

    /**
     * Clears the shared field even when dismiss throws, so the next showDialog creates a new
     * dialog.
     */
    private void dismissDialog() {
        try {
            if (WBApplication.lodingdialog != null) {
                if (WBApplication.lodingdialog.isShowing()) {
                    WBApplication.lodingdialog.dismiss();
                }
                WBApplication.lodingdialog=null;
            }
        } catch (Exception e) {
            WBApplication.lodingdialog=null;
            e.printStackTrace();
        }

    }

    /**
     * 用户未登录或者在别的手机上登录
     */
    private static void reLogin(Context context,String msg) {
        DBUserUtils userUtils=DBUserUtils.getInstance(context);
        User user=WBApplication.getLoginUser(context,null);
        // The server message is shown only when a local user existed and was deleted.
        if(user!=null){
            userUtils.deleteSingleUserInfo(user);
            ToastUtils.show(context,""+msg);
        }
        // Push tags are set to the single tag freego.
        Set<String> set = new HashSet<String>();
        set.add("freego");
        JPushInterface.setTags(context, set, null);
        // An existing LoginActivity is finished first, so the one started below is the only login
        // screen.
        if(LoginActivity.instance!=null){
            LoginActivity.instance.finish();
        }
        Intent exintent=new Intent(context, LoginActivity.class);
        // The backMain extra is set; FLAG_ACTIVITY_CLEAR_TOP clears activities above a
        // LoginActivity already in the task.
        exintent.putExtra("backMain","backMain");
        exintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(exintent);
    }

}
