/*
 * Checks the my-coupons screen and the coupon centre against a reset backend, logged in as the
 * seeded user. The first test reaches my coupons from the my tab and walks through its three state
 * tabs. The second claims a coupon in the centre and checks that a repeat claim is refused. It
 * then brings my coupons back to the front so its counts reload. Rows and lists are matched by the
 * text AppRun.texts collects, and each asynchronous change is awaited with AppRun.until.
 */
package wb.welfarebuy.com.wb;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wb.welfarebuy.com.wb.wbnet.activity.coupon.CouponCenterActivity;
import wb.welfarebuy.com.wb.wbnet.activity.coupon.MyCouponActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 13: my coupons by state and the coupon centre, as the seeded user (one unused and one expired coupon). */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void myCouponsFromTheMyTabShowEachStateOrTheEmptyView() {
        MainActivity main = start();
        tap(main.findViewById(R.id.tv_my));
        GridView grid = (GridView) main.findViewById(R.id.frgment_my_gridview);
        // performItemClick goes through the grid's item listener; item 2 is the entry that starts
        // my coupons.
        grid.performItemClick(grid.getChildAt(2), 2, grid.getItemIdAtPosition(2));
        MyCouponActivity coupons = AppRun.next(main);
        // The counts in the tab labels come from the backend, so the wait covers the reply.
        assertTrue(AppRun.until(() -> "未使用(1)".equals(text(coupons, R.id.tv_not_used))));
        assertEquals("已使用(0)", text(coupons, R.id.tv_Already_used));
        assertEquals("已过期(1)", text(coupons, R.id.tv_Expired));
        assertTrue(AppRun.until(() -> shown(coupons).contains("满99减15")));

        tap(coupons.findViewById(R.id.tv_Already_used));
        // The used tab has no coupons, so the fragment shows its empty text.
        assertTrue(AppRun.until(() -> shown(coupons).contains("暂无优惠券")));
        tap(coupons.findViewById(R.id.tv_Expired));
        assertTrue(AppRun.until(() -> shown(coupons).contains("满50减8")));
        // Switching tabs replaces the list, so the unused coupon must no longer show under
        // expired.
        assertTrue(!shown(coupons).contains("满99减15"));
    }

    @Test
    public void aClaimedCouponShowsUnderUnusedAndASecondClaimIsRefused() {
        start();
        // An ActivityController is used so my coupons can be taken through restart later, as when
        // the user comes back from the centre.
        ActivityController<MyCouponActivity> mine = Robolectric.buildActivity(MyCouponActivity.class).setup();
        tap(mine.get().findViewById(R.id.coupon_center));
        CouponCenterActivity centre = AppRun.next(mine.get());
        RecyclerView list = (RecyclerView) centre.findViewById(R.id.list_recyclerview);
        assertTrue(AppRun.until(() -> list.getChildCount() >= 2));
        View row = row(list, "全场85折");
        View claim = row.findViewById(R.id.integral_use);
        // A coupon the user already holds shows no claim block in the centre.
        assertEquals(View.GONE, row(list, "满99减15").findViewById(R.id.coupon_use_ll).getVisibility());
        tap(claim);
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("领取优惠券成功")));
        Dialog done = ShadowDialog.getLatestDialog();
        // A second tap on the same button, while the success dialog is still up, is refused with a
        // toast.
        tap(claim);
        assertTrue(AppRun.until(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast())));
        tap(done.findViewById(R.id.dialog_btn));
        // Closing the dialog hides the claim block on the claimed row.
        assertTrue(AppRun.until(() -> row(list, "全场85折").findViewById(R.id.coupon_use_ll).getVisibility() == View.GONE));

        centre.finish();
        // Resuming my coupons after the centre finishes must reload it: the unused count goes from
        // 1 to 2 and the list shows the claimed coupon.
        mine.pause().stop().restart().start().resume();
        assertTrue(AppRun.until(() -> "未使用(2)".equals(text(mine.get(), R.id.tv_not_used))
                && shown(mine.get()).contains("全场85折")));
    }

    private static MainActivity start() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        MainActivity main = AppRun.open(MainActivity.class);
        // Each started() call pops one recorded intent, so the loop repeats until the queue is
        // empty.
        while (AppRun.started(main) != null) {
            // drops the starts of the login and the splash: tests read the starts that follow
        }
        return main;
    }

    /** A tap, then the frame after it (ButterKnife's listeners take one tap per frame). */
    private static void tap(View v) {
        v.performClick();
        AppRun.idle(0);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String shown(android.app.Activity a) {
        return AppRun.texts(a.findViewById(R.id.coupon_fragment));
    }

    /**
     * Returns the first laid-out row whose text tree contains name. If none matches, the assertion
     * message dumps the whole list, so the failure shows what was there.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not in " + AppRun.texts(list));
    }
}
