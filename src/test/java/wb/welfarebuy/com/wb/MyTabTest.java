/*
 * Robolectric tests for the my tab itself: the guest and logged-in summary, the grid's targets,
 * the daily sign-in from the tab and from the task list, points and the coupon exchange, and the
 * message list with paging. Every test resets the backend, grants permissions and mostly logs in
 * before opening the tab. seededUser reaches into the backend's static state by reflection so a
 * test can change the first user's points, sign days and messages before a screen loads them. The
 * view helpers root, text, find, grid and scrollDown are package-visible and imported statically
 * by MoreTest.
 */
package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wb.welfarebuy.com.wb.wbmethods.widget.dialog.CurrencyStyleDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.IntegralRulesDialog;
import wb.welfarebuy.com.wb.wbnet.activity.address.MyAddressActivity;
import wb.welfarebuy.com.wb.wbnet.activity.collection.GoodsCollectionActivity;
import wb.welfarebuy.com.wb.wbnet.activity.coupon.MyCouponActivity;
import wb.welfarebuy.com.wb.wbnet.activity.invitation.InvitingFriendsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.message.NoticeMessageActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.CooperativeFranchiseActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.FeedBackActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.UserGuideActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.VoucherCenterActivity;
import wb.welfarebuy.com.wb.wbnet.activity.myintegral.IntegralCouponActivity;
import wb.welfarebuy.com.wb.wbnet.activity.myintegral.MyIntegralActivity;
import wb.welfarebuy.com.wb.wbnet.activity.task.SignActivity;
import wb.welfarebuy.com.wb.wbnet.activity.user.LoginActivity;

import wbstub.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The my tab: summary, grid, daily sign-in and tasks, points and the coupon exchange, messages. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Test
    public void aGuestIsAskedToLogInAUserSeesTheSummaryAndTheGridOpensEachScreen() {
        AppRun.backend();
        AppRun.grantAll();
        // No login has happened yet in this test, so the tab shows the guest panel and hides the
        // user panel.
        MainActivity guest = myTab();
        assertEquals(View.VISIBLE, guest.findViewById(R.id.frgment_my_no_login).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.frgment_my_login).getVisibility());
        // Tapping the guest panel must start the login screen.
        guest.findViewById(R.id.frgment_my_no_login).performClick();
        assertEquals(LoginActivity.class.getName(), AppRun.started(guest).getComponent().getClassName());

        AppRun.login();
        MainActivity main = myTab();
        // The summary loads after the tab opens, so the name is polled; the balance, points and
        // other fields are read once it appears.
        assertTrue(AppRun.until(() -> "示例用户".equals(text(main, R.id.frgment_my_logon_tx))));
        assertEquals("200.00", text(main, R.id.frgment_my_logon_balance));
        assertEquals("1500", text(main, R.id.frgment_my_logon_integral));
        assertEquals("升级还需740成长值", text(main, R.id.frgment_my_level_progressbar_info));
        assertEquals("签到", text(main, R.id.frgment_my_logon_sign));

        // The grid positions 0 to 9 are checked in this order; other tests open screens by these
        // same positions.
        Class<?>[] opens = {InvitingFriendsActivity.class, MyIntegralActivity.class, MyCouponActivity.class,
                SignActivity.class, GoodsCollectionActivity.class, VoucherCenterActivity.class,
                MyAddressActivity.class, UserGuideActivity.class, CooperativeFranchiseActivity.class,
                FeedBackActivity.class};
        for (int i = 0; i < opens.length; i++) {
            assertEquals(opens[i].getName(), grid(main, i).getComponent().getClassName());
        }
    }

    @Test
    public void signingInOnTheMyTabAddsPointsTheTaskIsDoneAndASecondSignInIsRefused() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        MainActivity main = myTab();
        assertTrue(AppRun.until(() -> "1500".equals(text(main, R.id.frgment_my_logon_integral))));
        // A second main screen is opened while still unsigned, so its sign button keeps offering
        // the sign-in after the first tab signs in.
        MainActivity stale = myTab(); // a second my tab, loaded before the sign-in
        // The result is not asserted: the call only gives the stale tab time to load its points.
        AppRun.until(() -> "1500".equals(text(stale, R.id.frgment_my_logon_integral)));

        main.findViewById(R.id.frgment_my_logon_sign).performClick();
        // Signing in adds 5 points, 1500 to 1505, and the reward is shown in a custom toast view.
        assertTrue(AppRun.until(() -> "1505".equals(text(main, R.id.frgment_my_logon_integral))));
        assertEquals("签到成功获得5积分", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_my_sign_tx)).getText().toString());
        assertEquals("已签到", text(main, R.id.frgment_my_logon_sign));
        AppRun.idle(1000); // the app ignores a second tap within a second
        main.findViewById(R.id.frgment_my_logon_sign).performClick();
        // The already-signed tab refuses on the tap itself, so the toast is read without polling.
        assertEquals("今日已签到！", ShadowToast.getTextOfLatestToast());

        AppRun.idle(1000);
        // The stale tab still offers the sign-in, so its refusal, with a slightly different text,
        // comes later and is polled.
        stale.findViewById(R.id.frgment_my_logon_sign).performClick();
        assertTrue(AppRun.until(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast())));

        // Position 3 opens the task list, where the daily sign-in row now offers to view points
        // while the identity task still offers to be done.
        SignActivity tasks = AppRun.open(grid(main, 3));
        assertTrue(AppRun.until(() -> find(root(tasks), "查看积分") != null));
        View row = row(find(root(tasks), "每日签到"));
        assertEquals("查看积分", text(row, R.id.item_sign_task_sign));
        assertEquals("今日签到可获得5积分", text(row, R.id.item_sign_task_detail));
        assertEquals("做任务", text(row(find(root(tasks), "实名认证")), R.id.item_sign_task_sign));
    }

    @Test
    public void theTaskListSignsInAndThePointsScreenShowsBalanceHistoryRulesAndExchange() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        MainActivity main = myTab();
        SignActivity tasks = AppRun.open(grid(main, 3));
        assertTrue(AppRun.until(() -> find(root(tasks), "签到") != null));
        // The row layout, not the label, takes the tap, so row climbs from the label to it.
        row(find(root(tasks), "签到")).performClick();
        assertTrue(AppRun.until(() -> find(root(tasks), "查看积分") != null));
        assertEquals("+5", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.sign_toast_tv)).getText().toString());
        row(find(root(tasks), "查看积分")).performClick();

        // The points screen is the one the view-points row started; 1505 includes the 5 just
        // earned.
        MyIntegralActivity points = AppRun.next(tasks);
        assertTrue(AppRun.until(() -> find(root(points), "每日签到") != null));
        assertEquals("1505", text(root(points), R.id.detail_integral_existing));
        assertEquals("+5", text(root(points), R.id.detail_data));
        find(root(points), "积分规则").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof IntegralRulesDialog);
        ShadowDialog.getLatestDialog().dismiss();

        root(points).findViewById(R.id.detail_integral_coupon).performClick();
        // The exchange screen receives the user's points as a string extra, not as a number.
        Intent exchange = AppRun.started(points);
        assertEquals("1505", exchange.getStringExtra("userIntegral"));
        IntegralCouponActivity coupons = AppRun.open(exchange);
        assertTrue(AppRun.until(() -> find(root(coupons), "10元无门槛券") != null));
        // The card holding the coupon title also holds its points cost, while the use button sits
        // one level higher.
        View card = (View) find(root(coupons), "10元无门槛券").getParent();
        assertEquals("需要积分：500", text(card, R.id.integral_limit));
        ((ViewGroup) card.getParent()).findViewById(R.id.integral_use).performClick();
        // Two dialogs follow: the confirmation of the exchange, then the success notice once the
        // reply arrives.
        confirm("是否确认兑换优惠券");
        assertTrue(AppRun.until(() -> shown("兑换成功") != null));
        confirm("兑换成功");

        MyIntegralActivity again = AppRun.open(new Intent(AppRun.app(), MyIntegralActivity.class));
        assertTrue(AppRun.until(() -> find(root(again), "积分兑换") != null));
        // Reopened after the exchange, the points are 1505 minus the 500 the coupon cost.
        assertEquals("1005", text(root(again), R.id.detail_integral_existing));
        assertTrue(AppRun.texts(root(again)).contains("\"-500\""));
    }

    @Test
    public void messagesListTheUsersNotices() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        MainActivity main = myTab();
        main.findViewById(R.id.frgment_my_message).performClick();
        NoticeMessageActivity messages = AppRun.next(main);
        assertTrue(AppRun.until(() -> find(root(messages), "通知消息") != null
                && find(root(messages), R.id.notice_message_item_title) != null));
        assertEquals("欢迎", text(root(messages), R.id.notice_message_item_title));
        assertEquals("欢迎使用示例商城。", text(root(messages), R.id.notice_message_item_content));
    }

    @Test
    public void tooFewPointsForACouponAreRefused() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        // The stored points are changed before the tab loads, so every screen reads 200, below
        // this coupon's cost.
        seededUser().addProperty("integral", "200");
        MyIntegralActivity points = AppRun.open(grid(myTab(), 1));
        assertTrue(AppRun.until(() -> "200".equals(text(root(points), R.id.detail_integral_existing))));
        root(points).findViewById(R.id.detail_integral_coupon).performClick();
        IntegralCouponActivity coupons = AppRun.next(points);
        assertTrue(AppRun.until(() -> find(root(coupons), "满50减8") != null));
        ((ViewGroup) find(root(coupons), "满50减8").getParent().getParent()).findViewById(R.id.integral_use).performClick();
        confirm("积分不足");
        // The confirmation dialog must not appear once the too-few-points dialog is dismissed.
        assertEquals(null, shown("是否确认兑换优惠券"));
        // Reading the stored record again shows the refused exchange left the points untouched.
        assertEquals("200", seededUser().get("integral").getAsString());
    }

    /** Candidates: a new day lets the my tab sign in again; returning to the messages does not repeat rows. */
    @Test
    public void aNewDayAllowsSigningInAgainAndReturningToMessagesRepeatsNoRows() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        // The main screen is built through a controller so the test can pause and resume it after
        // changing the stored user.
        ActivityController<MainActivity> tab = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = tab.get();
        main.findViewById(R.id.tv_my).performClick();
        AppRun.idle(200);
        assertTrue(AppRun.until(() -> "1500".equals(text(main, R.id.frgment_my_logon_integral))));
        main.findViewById(R.id.frgment_my_logon_sign).performClick();
        assertTrue(AppRun.until(() -> "1505".equals(text(main, R.id.frgment_my_logon_integral))));
        JsonObject user = seededUser();
        user.add("signDays", new JsonArray()); // the next day: no sign-in yet
        for (int i = 0; i < 9; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("title", "消息" + i);
            m.addProperty("messagecontent", "内容" + i);
            // i stays below 9, so i + 1 is a single digit and the day field keeps two digits.
            m.addProperty("createTime", "2026-02-0" + (i + 1) + " 10:00:00");
            user.getAsJsonArray("messages").add(m);
        }
        // Resuming reloads the tab, which must now show the sign button again.
        tab.pause().resume();
        assertTrue(AppRun.until(() -> "签到".equals(text(main, R.id.frgment_my_logon_sign))));
        AppRun.idle(1000);
        // The tap follows a one-second idle because the app drops a second sign tap within a
        // second; the points then rise by another 5, to 1510.
        main.findViewById(R.id.frgment_my_logon_sign).performClick();
        assertTrue(AppRun.until(() -> "1510".equals(text(main, R.id.frgment_my_logon_integral))));

        // With one stored message plus the nine added, the list spans two pages; 11 items are the
        // ten messages and the footer.
        ActivityController<NoticeMessageActivity> screen = Robolectric.buildActivity(NoticeMessageActivity.class).setup();
        RecyclerView rows = (RecyclerView) screen.get().findViewById(R.id.list_recyclerview);
        assertTrue(AppRun.until(() -> scrollDown(rows) == 11)); // page 2 loaded
        // Resuming must reset the list to its first page of 9 items instead of adding to it, and
        // paging again must reach the same 11.
        screen.pause().resume();
        assertTrue(AppRun.until(() -> rows.getAdapter().getItemCount() == 9)); // page 1 again
        assertTrue(AppRun.until(() -> scrollDown(rows) == 11));
        AppRun.idle(500);
        assertEquals(11, rows.getAdapter().getItemCount()); // 10 messages and the footer, none twice
    }

    // ------------------------------------------------------------------------------------ helpers

    /** The seeded user's record in the backend (its state is package-private: test set-up only). */
    private static JsonObject seededUser() {
        // The backend's state is a static field, so get(null) reads it without an instance;
        // reflection errors are rethrown as unchecked.
        try {
            java.lang.reflect.Field db = Backend.class.getDeclaredField("db");
            db.setAccessible(true);
            // The first entry of the users array is the seeded user; changes made through the
            // returned object apply straight to the backend's record.
            return ((JsonObject) db.get(null)).getAsJsonArray("users").get(0).getAsJsonObject();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the main screen and switches to the my tab; the short idle lets the tab's views be set
     * up before any lookup.
     */
    private static MainActivity myTab() {
        MainActivity main = AppRun.open(MainActivity.class);
        main.findViewById(R.id.tv_my).performClick();
        AppRun.idle(200);
        return main;
    }

    /**
     * Scrolls to the last item so the list can ask for its next page, and returns the count as it
     * stands before any reply. Callers poll it with AppRun.until until the count reaches the
     * expected total; with no adapter yet it returns 0, which keeps them polling.
     */
    static int scrollDown(RecyclerView rows) {
        if (rows.getAdapter() == null) {
            return 0;
        }
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        return rows.getAdapter().getItemCount();
    }

    /** Taps the grid item at a position on the my tab; the intent it starts. */
    static Intent grid(MainActivity main, int position) {
        GridView grid = (GridView) main.findViewById(R.id.frgment_my_gridview);
        // getChildAt needs the item to be laid out, so only visible grid positions can be tapped;
        // the position is passed as the item id too.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Every grid item must start a screen; a null intent fails with the position in the
        // message.
        Intent started = AppRun.started(main);
        assertNotNull("grid item " + position, started);
        return started;
    }

    /** The task row holding a view (the row takes the taps). */
    private static View row(View inside) {
        // Climbs from a view inside a task row to the row's clickable background; it fails with an
        // exception if the view is not inside a task row.
        View v = inside;
        while (v.getId() != R.id.item_sign_task_sign_bg) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View root(Activity activity) {
        // The decor view covers the whole window, title bar included, so lookups also reach the
        // shared title bar views.
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return text(root(activity), id);
    }

    static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView, so a wrong id fails the test where it
        // is read.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first visible text view under root showing exactly this text, or null. */
    static TextView find(View root, String text) {
        // Only the view's own visibility is checked at each step, so any subtree that is not
        // VISIBLE is skipped whole, and a TextView showing a longer text that merely contains the
        // wanted one does not match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched depth-first in order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View root, int id) {
        View v = root.findViewById(id);
        // isShown also checks every ancestor, so a view inside a hidden parent counts as absent.
        return v != null && v.isShown() ? v : null;
    }

    /** The showing CurrencyStyleDialog with this title, or null. */
    private static Dialog shown(String title) {
        // The shown-dialogs list can also hold dialogs that have since been dismissed, hence the
        // isShowing check before the title is compared.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CurrencyStyleDialog && d.isShowing()
                    && title.equals(((TextView) d.findViewById(R.id.dialog_title)).getText().toString())) {
                return d;
            }
        }
        return null;
    }

    private static void confirm(String title) {
        Dialog d = shown(title);
        // The title doubles as the failure message, so a missing dialog names what was expected.
        assertNotNull(title, d);
        d.findViewById(R.id.dialog_btn).performClick();
        // The idle lets the dialog button's effects run before the caller's next check.
        AppRun.idle(50);
    }
}
