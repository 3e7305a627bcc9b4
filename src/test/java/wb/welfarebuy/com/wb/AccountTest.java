/*
 * Drives the account screens end to end under Robolectric, each test first calling
 * AppRun.backend(). It covers password, SMS and WeChat login, registering, logout, login and pay
 * passwords, profile and real-name edits, and refusals of bad input. Tests press views and follow
 * the activity each press starts through open(). SMS codes are read from standard output: the
 * static block copies everything printed into CONSOLE, and code() waits there for the line for a
 * given phone. The properties stub.wechat.code and stub.gallery.photo steer WeChat login and photo
 * picking.
 */
package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wb.welfarebuy.com.wb.wbmethods.utils.DBUserUtils;
import wb.welfarebuy.com.wb.wbnet.activity.my.UserLevelActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.ModifyPasswordActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.NameAuthenticationActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.ResetPayPasswordActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.SetPayPasswordActivity;
import wb.welfarebuy.com.wb.wbnet.activity.user.LoginActivity;
import wb.welfarebuy.com.wb.wbnet.activity.user.WeChatBindActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each from the screen the app opens it from, on input typed for it. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The account the backend already knows. Its password is 123456, its nickname is 示例用户, and it
     * already has a pay password, as the tests below expect.
     */
    private static final String PHONE = "13800000000";
    /**
     * Receives a copy of every byte written to System.out. All access locks on it, so printing and
     * the reads in code() never interleave within one byte write or reset.
     */
    private static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();

    @Before
    public void emptyConsole() {
        // Emptied before each test, so code() never picks up a code printed for an earlier test.
        synchronized (CONSOLE) {
            CONSOLE.reset();
        }
    }

    @After
    public void clearSettings() {
        // System properties last for the whole JVM; if left set, they would change WeChat login
        // and photo picking in later tests.
        System.clearProperty("stub.wechat.code");
        System.clearProperty("stub.gallery.photo");
    }

    @Test
    public void logInWithPhoneAndPasswordFromTheMyTab() {
        AppRun.backend();
        AppRun.grantAll();
        // frgment_my_no_login is the my tab's guest view; pressing it opens the login screen.
        Activity login = open(myTab(), R.id.frgment_my_no_login);
        type(login, R.id.login_phone, PHONE);
        type(login, R.id.login_password, "123456");
        // A successful login starts MainActivity and finishes the login screen, as the next checks
        // confirm.
        MainActivity home = open(login, R.id.login_btn);
        assertEquals(PHONE, user().getPhone());
        assertTrue(login.isFinishing());
        home.findViewById(R.id.tv_my).performClick();
        AppRun.idle(300);
        // The my tab fills the nickname after the switch, so the test waits for it instead of
        // reading once.
        assertTrue(AppRun.until(() -> "示例用户".equals(text(home, R.id.frgment_my_logon_tx))));
    }

    @Test
    public void leavingTheCartTabsLoginGoesBackHome() {
        AppRun.backend();
        MainActivity main = AppRun.open(MainActivity.class);
        Activity login = open(main, R.id.tv_order);
        // The cart tab passes backMain, and leaving that login screen must lead back to
        // MainActivity.
        assertEquals("backMain", login.getIntent().getStringExtra("backMain"));
        login.onBackPressed();
        assertTrue(login.isFinishing());
        MainActivity home = AppRun.next(login);
        assertEquals(0, home.showCartCenter);
    }

    @Test
    public void quickLoginWithTheSmsCode() {
        AppRun.backend();
        Activity quick = fromLogin(R.id.login_phone_login);
        type(quick, R.id.phone_login_input_phone, PHONE);
        // The code button must be pressed first, because it makes the backend print the code that
        // code() then waits for.
        quick.findViewById(R.id.phone_login_input_codebtn).performClick();
        type(quick, R.id.phone_login_input_incode, code(PHONE));
        open(quick, R.id.phone_login_input_btn);
        assertEquals(PHONE, user().getPhone());
        assertTrue(quick.isFinishing());
    }

    @Test
    public void registerWithCodeAndReferralThenLogIn() {
        AppRun.backend();
        // register() returns only once a user is stored, so the toast and phone checks run after
        // the new account is logged in.
        Activity register = register("13900000001", "abcdef", "WB2026");
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000001", user().getPhone());
        assertTrue(register.isFinishing());
        // Deleting the local user logs out; logging in again with the same password shows that the
        // backend kept the new account.
        DBUserUtils.getInstance(AppRun.app()).deleteUserInfo();
        AppRun.login("13900000001", "abcdef");
        assertEquals("13900000001", user().getPhone());
    }

    @Test
    public void weChatLoginBindsAPhoneOrReportsNoWeChat() {
        AppRun.backend();
        Activity login = AppRun.open(LoginActivity.class);
        login.findViewById(R.id.login_wechat).performClick();
        AppRun.idle(100);
        // With stub.wechat.code unset, the press reports that WeChat is not installed.
        assertEquals("请先安装微信客户端！", ShadowToast.getTextOfLatestToast());

        System.setProperty("stub.wechat.code", "wx001");
        AppRun.idle(1000);
        // A WeChat code for an account without a phone opens the bind screen and already stores a
        // user whose phone is the empty string.
        WeChatBindActivity bind = open(login, R.id.login_wechat);
        assertEquals("", user().getPhone());
        type(bind, R.id.wechatbind_bind_phone, "13900000002");
        bind.findViewById(R.id.wechatbind_code_btn).performClick();
        // Waits for the sent toast, so the code request has finished before code() reads the code.
        assertTrue(AppRun.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        type(bind, R.id.wechatbind_bind_code, code("13900000002"));
        open(bind, R.id.wechatbind_bind_btn);
        assertEquals("13900000002", user().getPhone());

        // The same WeChat account now logs in at once.
        DBUserUtils.getInstance(AppRun.app()).deleteUserInfo();
        AppRun.idle(1000);
        Activity again = AppRun.open(LoginActivity.class);
        // Once bound, the same code logs straight in: the press starts MainActivity instead of the
        // bind screen.
        assertTrue(open(again, R.id.login_wechat) instanceof MainActivity);
        assertEquals("13900000002", user().getPhone());
    }

    @Test
    public void logOutFromSettingsShowsTheGuestTab() {
        AppRun.backend();
        AppRun.login();
        Activity set = settings();
        set.findViewById(R.id.my_set_ExitLogin).performClick();
        // Logout removes the stored user at once, but the screen finishes only later, hence
        // AppRun.later before checking it.
        assertNull(user());
        AppRun.later(1000);
        assertTrue(set.isFinishing());
        MainActivity main = AppRun.next(set);
        main.findViewById(R.id.tv_my).performClick();
        AppRun.idle(200);
        // With no user, the my tab shows its guest view again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.frgment_my_no_login).getVisibility());
    }

    @Test
    public void changeLoginPasswordGivesANewToken() {
        AppRun.backend();
        AppRun.login();
        // Read before the change, to show that the new password comes with a new token.
        String oldToken = user().getToken();
        ModifyPasswordActivity modify = open(settings(), R.id.my_set_ModifyPassword);
        // The phone is masked: 13800000000 keeps its first three and last four digits, giving
        // 138****0000.
        assertEquals("138****0000", text(modify, R.id.my_set_ModifyPassword_phone));
        modify.findViewById(R.id.my_set_ModifyPassword_sendcode).performClick();
        type(modify, R.id.my_set_ModifyPassword_code, code(PHONE));
        type(modify, R.id.my_set_ModifyPassword_newPassword, "654321");
        modify.findViewById(R.id.my_set_ModifyPassword_btn).performClick();
        assertTrue(AppRun.until(modify::isFinishing));
        assertNotEquals(oldToken, user().getToken());
        DBUserUtils.getInstance(AppRun.app()).deleteUserInfo();
        // Logging in with 654321 after dropping the local user confirms that the backend changed
        // the password.
        AppRun.login(PHONE, "654321");
        assertEquals(PHONE, user().getPhone());
    }

    @Test
    public void forgottenPasswordIsResetBySms() {
        AppRun.backend();
        ModifyPasswordActivity forgot = fromLogin(R.id.login_forget_password);
        // ModifyPasswordActivity also serves as the forgotten-password screen. Opened from login,
        // it is titled 忘记密码, and the phone must be typed in.
        assertEquals("忘记密码", text(forgot, R.id.tv_titlebar_title));
        type(forgot, R.id.my_set_ModifyPassword_phone, PHONE);
        forgot.findViewById(R.id.my_set_ModifyPassword_sendcode).performClick();
        type(forgot, R.id.my_set_ModifyPassword_code, code(PHONE));
        type(forgot, R.id.my_set_ModifyPassword_newPassword, "777777");
        forgot.findViewById(R.id.my_set_ModifyPassword_btn).performClick();
        assertTrue(AppRun.until(forgot::isFinishing));
        // The reset does not log anyone in; the new password is proved only by a fresh login.
        assertNull(user());
        AppRun.login(PHONE, "777777");
        assertEquals(PHONE, user().getPhone());
    }

    @Test
    public void setThenResetThePayPassword() {
        AppRun.backend();
        // A fresh account is used because PHONE already has a pay password, and this settings row
        // opens SetPayPasswordActivity only while none is set.
        register("13900000003", "abcdef", "");
        Activity set = settings();
        SetPayPasswordActivity first = open(set, R.id.my_set_PayModifyPassword);
        // The six digits are typed twice, as the password and its confirmation; a mismatch is
        // tested in wrongCodesAndMismatchedPayPasswordsAreRefused.
        typePay(first, "135790");
        typePay(first, "135790");
        first.findViewById(R.id.set_paypwd_btn).performClick();
        assertTrue(AppRun.until(first::isFinishing));
        assertEquals("设置支付密码成功！", ShadowToast.getTextOfLatestToast());

        AppRun.idle(1000);
        // With a pay password now set, the same row opens ResetPayPasswordActivity instead.
        ResetPayPasswordActivity reset = open(set, R.id.my_set_PayModifyPassword);
        // 139****0003 is 13900000003 masked the same way as 138****0000.
        assertTrue(AppRun.until(() -> text(reset, R.id.reset_phone).contains("139****0003")));
        reset.findViewById(R.id.reset_phone_btn).performClick();
        type(reset, R.id.reset_phone_code, code("13900000003"));
        type(reset, R.id.reset_phone_pwd, "246802");
        reset.findViewById(R.id.reset_pwd_btn).performClick();
        assertTrue(AppRun.until(reset::isFinishing));
        assertEquals("修改支付密码成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editNicknameAndHeadPhoto() throws Exception {
        AppRun.backend();
        AppRun.login();
        // A real file on disk, so the upload can later be compared byte for byte with what the
        // server serves.
        String photo = photo();
        System.setProperty("stub.gallery.photo", photo);
        Activity profile = open(myTab(), R.id.frgment_my_logon_img);
        // Waits until the profile shows the current nickname before any edit is made.
        assertTrue(AppRun.until(() -> "示例用户".equals(text(profile, R.id.my_set_perfectinformation_nickname))));
        pickPhoto(profile, R.id.my_set_perfectinformation_img_ly);
        AppRun.idle(500);
        type(profile, R.id.my_set_perfectinformation_nickname, "新昵称");
        profile.findViewById(R.id.frgment_my_perfectinformation_btn).performClick();
        assertTrue(AppRun.until(profile::isFinishing));
        MainActivity back = myTab();
        assertTrue(AppRun.until(() -> "新昵称".equals(text(back, R.id.frgment_my_logon_tx))));
        assertTrue(WBApplication.myHeadportrait.startsWith("http://m.shop.example/img/upload/"));
        // Downloads the new head photo from its URL; equal bytes show that the picked file was
        // uploaded unchanged.
        try (java.io.InputStream served = new java.net.URL(WBApplication.myHeadportrait).openStream()) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(new File(photo).toPath()), served.readAllBytes());
        }
    }

    @Test
    public void realNameFromTheIdCardPhotos() throws Exception {
        AppRun.backend();
        AppRun.login();
        System.setProperty("stub.gallery.photo", photo());
        NameAuthenticationActivity auth = open(settings(), R.id.my_set_NameAuthentication);
        AppRun.idle(300);
        // An account without real-name data shows the input panel.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.my_set_nameauthentication_input).getVisibility());
        pickPhoto(auth, R.id.my_set_nameauthentication_photo_id_img);
        AppRun.idle(800);
        pickPhoto(auth, R.id.my_set_nameauthentication_photo_id2_img);
        AppRun.idle(500);
        auth.findViewById(R.id.frgment_my_nameauthentication_btn_tx).performClick();
        assertTrue(AppRun.until(() -> "实名认证成功".equals(ShadowToast.getTextOfLatestToast())));

        // Reopening shows the finished panel, with the verified name and the ID number masked
        // except for its first and last digit.
        NameAuthenticationActivity done = AppRun.open(NameAuthenticationActivity.class);
        assertTrue(AppRun.until(() -> done.findViewById(R.id.nameauthentication_finsh).getVisibility() == View.VISIBLE));
        assertEquals("张三", text(done, R.id.nameauthentication_finsh_name));
        assertEquals("4****************4", text(done, R.id.nameauthentication_finsh_idcard));
    }

    @Test
    public void accountSecurityShowsPhoneAndPayPassword() {
        AppRun.backend();
        AppRun.login();
        Activity security = open(settings(), R.id.my_set_AccountSecurity);
        assertEquals("138****0000", text(security, R.id.account_security_phone));
        assertTrue(AppRun.until(() -> "已设置".equals(text(security, R.id.account_security_pay_state))));
        // Because PHONE already has a pay password, the pay row here leads to the reset screen.
        assertTrue(open(security, R.id.account_security_pay_password) instanceof ResetPayPasswordActivity);
    }

    @Test
    public void memberLevelFromTheMyTab() {
        AppRun.backend();
        AppRun.login();
        MainActivity main = myTab();
        // The level badge is pressed only after the nickname appears, that is, once the my tab has
        // its user data.
        assertTrue(AppRun.until(() -> !text(main, R.id.frgment_my_logon_tx).isEmpty()));
        Activity level = open(main, R.id.frgment_my_logon_level);
        assertTrue(level instanceof UserLevelActivity);
        assertEquals("示例用户", text(level, R.id.user_level_name));
        assertEquals("成长值：260", text(level, R.id.user_level_growth));
    }

    @Test
    public void loginAndRegisterRefusals() {
        AppRun.backend();
        AppRun.login(PHONE, "wrong1");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // An empty password and an empty phone each give their own toast, and no attempt stores a
        // user.
        AppRun.login(PHONE, "");
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        AppRun.login("", "123456");
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(user());

        Activity register = fromLogin(R.id.login_register);
        type(register, R.id.user_register_phone, PHONE);
        // Merely typing a registered number into the register screen triggers the check, and the
        // field is then emptied.
        assertTrue(AppRun.until(() -> "该用户已存在！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", text(register, R.id.user_register_phone));

        // A forgotten password for a number nobody registered: the code is refused.
        Activity forgot = fromLogin(R.id.login_forget_password);
        type(forgot, R.id.my_set_ModifyPassword_phone, "13900000009");
        forgot.findViewById(R.id.my_set_ModifyPassword_sendcode).performClick();
        assertTrue(AppRun.until(() -> "该号码未注册".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void wrongCodesAndMismatchedPayPasswordsAreRefused() {
        AppRun.backend();
        Activity quick = fromLogin(R.id.login_phone_login);
        type(quick, R.id.phone_login_input_phone, PHONE);
        type(quick, R.id.phone_login_input_incode, "000000");
        quick.findViewById(R.id.phone_login_input_btn).performClick();
        // Pressing login before any code was requested is refused with its own message.
        assertTrue(AppRun.until(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast())));
        quick.findViewById(R.id.phone_login_input_codebtn).performClick();
        // Picks a code sure to differ from the real one: if the real code were 000000 it types
        // 000001, otherwise 000000.
        String wrong = code(PHONE).equals("000000") ? "000001" : "000000";
        type(quick, R.id.phone_login_input_incode, wrong);
        quick.findViewById(R.id.phone_login_input_btn).performClick();
        assertTrue(AppRun.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(user());

        // Registering logs this new account in, so the pay password screen opened next has a user
        // without a pay password.
        register("13900000004", "abcdef", "");
        SetPayPasswordActivity pay = AppRun.open(SetPayPasswordActivity.class);
        typePay(pay, "111111");
        typePay(pay, "222222");
        // A mismatch is reported in a dialog rather than a toast, so the texts in the latest
        // dialog are searched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("两次支付密码输入不一致"));
    }

    // ------------------------------------------------------------------------------------ helpers

    private static User user() {
        // null when nobody is logged in, as the logout and refusal tests assert.
        return WBApplication.getLoginUser(AppRun.app(), null);
    }

    private static MainActivity myTab() {
        // Each call opens a new MainActivity and switches it to the my tab.
        MainActivity main = AppRun.open(MainActivity.class);
        main.findViewById(R.id.tv_my).performClick();
        AppRun.idle(300);
        return main;
    }

    /** The settings screen, from the my tab's settings icon. */
    private static Activity settings() {
        return open(myTab(), R.id.frgment_my_set);
    }

    /** The screen a link of the login screen opens. */
    private static <T extends Activity> T fromLogin(int link) {
        // Always starts from a new LoginActivity, so the link is pressed on a screen in its
        // initial state.
        T screen = open(AppRun.open(LoginActivity.class), link);
        AppRun.idle(200);
        return screen;
    }

    /**
     * Presses a view and opens the screen the press starts, once the app starts it (the host keeps one
     * list of started screens, so the ones started before are dropped first).
     */
    private static <T extends Activity> T open(Activity from, int id) {
        return open(from, from.findViewById(id));
    }

    private static <T extends Activity> T open(Activity from, View view) {
        // Drains every start already recorded for from, so the peek below can only see the start
        // this press causes.
        while (AppRun.started(from) != null) {
            continue;
        }
        view.performClick();
        // Waits for a start without taking it, then AppRun.next takes that activity. T is
        // unchecked, so a wrong expected type fails with a ClassCastException at the caller.
        assertTrue(AppRun.until(() -> shadowOf(from).peekNextStartedActivity() != null));
        return AppRun.next(from);
    }

    /** Registers through login → register, asking the SMS code; returns the register screen. */
    private static Activity register(String phone, String password, String referral) {
        Activity register = fromLogin(R.id.login_register);
        type(register, R.id.user_register_phone, phone);
        // The register screen checks a typed number with the backend, as loginAndRegisterRefusals
        // shows; the pause lets that check finish before the code is requested.
        AppRun.idle(300);
        register.findViewById(R.id.user_register_code_btn).performClick();
        type(register, R.id.user_register_code, code(phone));
        type(register, R.id.user_register_userpwd, password);
        type(register, R.id.user_register_recommendcode, referral);
        register.findViewById(R.id.user_register_btn).performClick();
        // A stored user is the signal that registration succeeded and logged in.
        assertTrue(AppRun.until(() -> user() != null));
        return register;
    }

    /** Presses the photo area, picks "gallery" in the popup; the picker stand-in returns stub.gallery.photo. */
    private static void pickPhoto(Activity screen, int area) {
        screen.findViewById(area).performClick();
        // The gallery choice sits in a popup window, found as the latest one the app showed.
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        // Choosing gallery starts the picker activity, which open waits for; the picker answers
        // with the path in stub.gallery.photo.
        open(screen, popup.getContentView().findViewById(R.id.tv_gallery));
    }

    /** A small PNG file for the photo picker stand-in to hand back. */
    private static String photo() throws Exception {
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        // An 8 by 8 RGB image with its pixels left at their default, which keeps the file small
        // and fixed.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types six digits into the pay password boxes (the EditText inside PayPwdEditText). */
    private static void typePay(Activity screen, String digits) {
        View box = screen.findViewById(R.id.set_paypwd_ed);
        EditText edit = firstEditText(box);
        // All six digits go into the inner EditText in one call, followed by a short pause before
        // the next step.
        edit.setText(digits);
        AppRun.idle(50);
    }

    /**
     * Depth-first search that tries the first child before later siblings; returns null when the
     * tree holds no EditText.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        // Also works on input fields, since EditText is a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for the next code the backend's stand-in SMS gateway prints ("SMS to <phone>: <code>"). */
    private static String code(String phone) {
        // The trailing line break is required, so a line still being written cannot be matched
        // with a partial code. For phone 13800000000, the line "SMS to 13800000000: 123456" yields
        // 123456.
        Pattern line = Pattern.compile("SMS to " + phone + ": (\\d+)\\r?\\n");
        final String[] code = new String[1];
        AppRun.until(() -> {
            synchronized (CONSOLE) {
                Matcher m = line.matcher(new String(CONSOLE.toByteArray(), StandardCharsets.UTF_8));
                if (m.find()) {
                    code[0] = m.group(1);
                    // Resetting after a match makes the next call wait for a newly printed code
                    // instead of finding this one again.
                    CONSOLE.reset();
                }
            }
            return code[0] != null;
        });
        AppRun.idle(100);
        return code[0];
    }

    static {
        // Runs once when the class loads, before any test. Every printed byte still reaches the
        // real standard output and is also copied into CONSOLE, with auto-flush on.
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (CONSOLE) {
                    CONSOLE.write(b);
                }
            }
        }, true));
    }
}
