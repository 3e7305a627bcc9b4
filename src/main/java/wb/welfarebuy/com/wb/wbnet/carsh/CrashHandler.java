/*
 * Singleton default handler for uncaught exceptions. init stores the application context and
 * remembers the handler installed before it. On a crash it logs the error, then takes one of two
 * paths. With no CrashService instance, it hands the exception to the remembered handler.
 * Otherwise it sends the collected device and stack details to the service and kills the process.
 */
package wb.welfarebuy.com.wb.wbnet.carsh;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import wb.welfarebuy.com.wb.wbmethods.utils.http.HttpUtil;

/**
 * 全局异常处理
 * Hands the crash details to the running CrashService, which opens CarshActivity; that screen
 * posts them to //app/addErrorLogInfo and restarts the app. Without the service the previous
 * handler runs.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        // Created lazily; synchronized keeps two threads from building two instances.
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context outlives any activity; the given context is used only when it
        // has none.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Skipped when this handler is already installed, so a second init cannot record this
        // handler as its own predecessor.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "uncaught exception", ex);
        CrashService service = CrashService.getInstance();
        // With no service and no earlier handler, the method simply returns and nothing else
        // handles the crash.
        if (service == null) {
            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(thread, ex);
            }
            return;
        }
        service.sendError(collect(ex));
        // The process is killed only after sendError has been called, so the service gets the
        // details first.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * The six keys CrashService.sendError copies: imei, sdk, model, release, type, error_msg.
     */
    private Bundle collect(Throwable ex) {
        Bundle bundle = new Bundle();
        String imei = "";
        String type = "";
        try {
            // Both values are read in one try block: if reading the IMEI throws, type also stays
            // "".
            imei = HttpUtil.getPhoneImei(mContext);
            type = HttpUtil.getApkVersion(mContext);
        } catch (Exception e) {
            Log.e("CrashHandler", "device info", e);
        }
        StringWriter writer = new StringWriter();
        // The full stack trace, causes included, is stored as text under error_msg.
        ex.printStackTrace(new PrintWriter(writer));
        bundle.putString("imei", imei);
        bundle.putString("sdk", String.valueOf(Build.VERSION.SDK_INT));
        bundle.putString("model", Build.MODEL);
        bundle.putString("release", Build.VERSION.RELEASE);
        bundle.putString("type", type);
        bundle.putString("error_msg", writer.toString());
        return bundle;
    }
}
