/*
 * Runs the splash screen. It starts CrashService unless a service with that class name is already
 * running, asks TinkerPatch for a patch update, and then goes through the permissions dispatcher
 * to get storage access. Once access is granted, getSharedPreferences reads the first-launch flag
 * and posts a delayed message, and the handler opens the guide screen on a first launch or the
 * main screen otherwise. If access is refused, a toast is shown and the handler opens the app's
 * system settings page and ends the process.
 */
package wb.welfarebuy.com.wb.wbnet.activity.launcher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tinkerpatch.sdk.TinkerPatch;

import java.io.File;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import wb.welfarebuy.com.wb.MainActivity;
import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.DBUserUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.DButils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbnet.activity.user.LoginActivity;
import wb.welfarebuy.com.wb.wbnet.base.LauncherBaseActivity;
import wb.welfarebuy.com.wb.wbnet.carsh.CrashService;
import wb.welfarebuy.com.wb.wbnet.config.Config;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;

@RuntimePermissions
public class LauncherActivity extends LauncherBaseActivity {
    /**
     * Starts as false and is overwritten from preferences before the handler reads it, because
     * MSG_GO_HOME is only posted after that read.
     */
    boolean isFirstIn = false;
    /**
     * Duration of wait
     **/
    private static final int GO_HOME_TIME = 3000;
    /**
     * A shorter delay, used before leaving for the settings page when storage access is refused.
     */
    private static final int GO_HOME_TIME2 = 1000;

    private static final int MSG_GO_HOME = 1;
    private static final int MSG_GO_HOME_PERMISSIONS = 2;

    private long startTime;

    /**
     * Cleared after the first pass, so the waiting loop in the handler runs its body at most once.
     */
    private boolean mThreadFlag = true;

    ViewGroup.LayoutParams lp;

    User user = new User();

    private Boolean Denied = true;

    private Boolean inPermissions = true;

    DButils sql = new DButils();

    /**
     * Deletes depth first: files are removed and subdirectories are emptied by recursion before
     * dir.delete, because a directory can only be removed once it is empty. A null, missing or
     * non-directory argument is ignored.
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete();
            // 删除所有的文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);

        // The service is skipped when one with this class name already shows up as running.
        if(!isServiceWork(mContext,CrashService.class.getName())){
            //启动服务
            Intent intent = new Intent(this, CrashService.class);
            startService(intent);
        }

        TinkerPatch.with().fetchPatchUpdate(true);

        // Nothing else happens in onCreate. Navigation starts only after the dispatcher reaches
        // one of the permission callbacks below.
        LauncherActivityPermissionsDispatcher.getSharedPreferencesWithCheck(LauncherActivity.this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result so the dispatcher can call getSharedPreferences or one of the
        // refusal callbacks. Without this call, an answer to a fresh request would never reach the
        // navigation code.
        LauncherActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    private void getDbFlag() {
        DBUserUtils dbUserUtils = DBUserUtils.getInstance(mContext);
        //查询本地数据库储存的用户密码
        //判断数据库
        if (dbUserUtils.selectUserInfo() != null) {
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.welcome_out);
    }

    /**
     * 判断服务是否正在运行  true 是  false 否
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> myList = myManager.getRunningServices(40); //maybe change a little value
        if (myList.size() > 0) {
            for (int i = 0; i < myList.size(); i++) {
                String mName = myList.get(i).service.getClassName().toString();
                if (mName.equals(serviceName)) {
                    isWork = true;
                    break;
                }
            }
        } else {
            return false;
        }
        return isWork;
    }

    /**
     * Runs only with both storage permissions held, and is called by the dispatcher. isFirstIn is
     * true when the key was never stored in first_pref, and the handler acts on it after
     * GO_HOME_TIME, which is 3000 ms.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void getSharedPreferences() {
        SharedPreferences preferences = getSharedPreferences("first_pref",
                MODE_PRIVATE);
        isFirstIn = preferences.getBoolean("isFirstIn", true);
        // 延迟3秒，如果是第一次进入则跳转到引导页面
        mHandler.sendEmptyMessageDelayed(MSG_GO_HOME, GO_HOME_TIME);

    }

    /**
     * Shows no explanation and goes straight to the system permission request again.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showSharedPreferencesForRecord(final PermissionRequest request) {

        Log.e("aaaaaa", "111111111111111111111111111" + "");
        request.proceed();
    }

    /**
     * Reached when the request was refused and the system will no longer ask. The dialog cannot be
     * dismissed with back. Its positive button opens this app's detail page in system settings,
     * and its negative button only closes the dialog; this callback starts no other screen.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onSharedPreferencesAskAgain() {

        Log.e("aaaaaa", "111111111" + "");

        AlertDialog.Builder lDialog = new AlertDialog.Builder(mContext);
        lDialog.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }

        }).setCancelable(false)
                .setMessage("拒绝存储权限部分功能可能无法正常使用,是否现在去开启")
                .show();

    }

    /**
     * Reached on a plain refusal. After GO_HOME_TIME2, which is 1000 ms, the handler opens the
     * settings page and ends the process.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showSharedPreferencesDenied() {
        Log.e("aaaaaa", "1111111112222222" + "");

        ToastUtils.show(mContext, "拒绝存储权限app可能无法正常使用,请打开存储权限");

        mHandler.sendEmptyMessageDelayed(MSG_GO_HOME_PERMISSIONS, GO_HOME_TIME2);

    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GO_HOME:

                    if (!isFirstIn) {

                        // Waits out the rest of GO_HOME_TIME measured from startTime. For example,
                        // if diffTime is 1200 ms, it sleeps 1800 ms, and then the cleared flag
                        // ends the loop.
                        while (mThreadFlag) {
                            long endTime = System.currentTimeMillis();
                            long diffTime = endTime - startTime;
                            // 判断耗时是否小于GO_HOME_TIME
                            if (diffTime < GO_HOME_TIME) {
                                try {
                                    Thread.sleep(GO_HOME_TIME - diffTime);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            mThreadFlag = false;
                        }
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.welcome_out);
                    } else {
                        try {
                            // The path is the external storage root with Config.sys_file_db
                            // appended. Any failure while deleting is logged, and the guide screen
                            // still opens.
                            String dbDir = Environment.getExternalStorageDirectory() + Config.sys_file_db;
                            File dir = new File(dbDir);
                            deleteDirWihtFile(dir);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(mContext, GuideFragmentActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.welcome_out);
                    }
                    break;
                case MSG_GO_HOME_PERMISSIONS:

                    // Opens this app's settings page so the user can grant storage access, then
                    // finishes the activity and ends the whole process with System.exit.
                    Intent intents = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                    intents.setData(uri);
                    startActivity(intents);
                    finish();
                    System.exit(0);

                    break;
            }

        }
    };

}
