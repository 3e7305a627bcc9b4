package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wbstub.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app under Robolectric the way Android would: starts what the app starts, runs its looper. */
public final class AppRun {
    public static final String[] GRANTED = {
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.CALL_PHONE", "android.permission.CAMERA"};

    private AppRun() {
    }

    /** Starts the backend stand-in once per JVM and gives it its data file's state. */
    public static void backend() {
        Backend.start();
        Backend.reset();
        freshProcess();
    }

    /**
     * Statics outlive a test's application in one JVM, where a device would have started a new process: the
     * user database singletons (bound to the last test's files, so nobody is logged in), ButterKnife's
     * one-tap-per-frame flag, the taps AntiShake remembers, and the application's process-wide flags.
     */
    private static void freshProcess() {
        try {
            setStatic(wb.welfarebuy.com.wb.wbmethods.utils.MyDaoManager.class, "instance", null);
            setStatic(wb.welfarebuy.com.wb.wbmethods.utils.DBUserUtils.class, "dbUserUtils", null);
            setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            java.lang.reflect.Field taps = wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake.class.getDeclaredField("lastClickTimes");
            taps.setAccessible(true);
            ((java.util.Map<?, ?>) taps.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        WBApplication.lodingdialog = null;
        WBApplication.showDialog = false;
        WBApplication.inAppFlag = true;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantAll() {
        shadowOf(app()).grantPermissions(GRANTED);
    }

    /** Logs in as the backend's seeded user (13800000000 / 123456) through the app's login screen. */
    public static void login() {
        login("13800000000", "123456");
    }

    /** Types a phone and a password into the login screen and presses "log in"; returns the screen. */
    public static Activity login(String phone, String password) {
        Activity login = open(wb.welfarebuy.com.wb.wbnet.activity.user.LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        idle(1500);
        return login;
    }

    /** Creates, starts and resumes an activity from an intent, as the system does after startActivity. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(app(), type));
    }

    /** The activity that {@code from} started last, opened; null when it started none. */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : (T) open(intent);
    }

    /** Pages the first-run guide to its last page and presses its button; the screen that opens, or null. */
    public static <T extends Activity> T leaveGuide(Activity guide) {
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
        if (pager == null) {
            return null;
        }
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle(100);
        View start = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.guide_page_start);
        start.performClick();
        return next(guide);
    }

    /** The intent {@code from} started last, not opened. */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Runs the main looper for about {@code millis} of real time, so network replies arrive; its clock
     * moves on with the time that passes, so delayed messages fire as they would on a device.
     */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idle();
        sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** Runs the main looper until {@code done} holds, at most ten seconds. */
    public static boolean until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step();
        }
        return true;
    }

    /** Moves the main looper's clock on, firing delayed messages (a splash wait, a countdown). */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The texts of the visible views under {@code view}, one per line, indented by depth. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, 0, out);
        return out.toString();
    }

    private static void texts(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getClass().getSimpleName();
        String id = view.getId() > 0 ? idName(view) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!text.isEmpty() || !id.isEmpty()) {
            out.append(new String(new char[depth * 2]).replace('\0', ' '))
                    .append(name).append(id.isEmpty() ? "" : " #" + id)
                    .append(text.isEmpty() ? "" : " \"" + text + "\"").append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void png(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
