/*
 * Robolectric tests that drive the my tab's secondary screens by tapping real views and checking
 * texts, toasts, dialogs and started intents. Every test first calls AppRun.backend and
 * AppRun.grantAll, then usually logs in and reaches a screen through myTab and the grid helper
 * shared with MyTabTest, whose positions 0, 5, 7, 8 and 9 open invitations, recharge, the user
 * guide, franchising and feedback. Moves to a new screen are followed with AppRun.next or
 * AppRun.started, and replies that arrive later are polled with AppRun.until. A second tap on the
 * same control within a second is preceded by a one-second idle, because the app drops such taps.
 */
package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import wb.welfarebuy.com.wb.wbmethods.widget.dialog.ShareDialog;
import wb.welfarebuy.com.wb.wbnet.activity.agreement.AgreementActivity;
import wb.welfarebuy.com.wb.wbnet.activity.information.InformationDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.information.InformationListActivity;
import wb.welfarebuy.com.wb.wbnet.activity.investment.AnalysisReturnsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.investment.InvestmentApplyActivity;
import wb.welfarebuy.com.wb.wbnet.activity.investment.InvestmentProblemActivity;
import wb.welfarebuy.com.wb.wbnet.activity.investment.InvestmentProcessActivity;
import wb.welfarebuy.com.wb.wbnet.activity.investment.InvestmentStoresActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.AboutMyActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.MySetActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.RechargeDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.UserGuideDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.my.VoucherCenterActivity;
import wb.welfarebuy.com.wb.wbnet.activity.set.TermsOfServiceActivity;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;
import wbstub.backend.ProviderNotice;

import static wb.welfarebuy.com.wb.MyTabTest.find;
import static wb.welfarebuy.com.wb.MyTabTest.grid;
import static wb.welfarebuy.com.wb.MyTabTest.root;
import static wb.welfarebuy.com.wb.MyTabTest.scrollDown;
import static wb.welfarebuy.com.wb.MyTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rest of the my tab's screens: news, invitations, investment, feedback, recharge, guides and settings. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @Test
    public void newsAndNoticesListAndOpenTheirDetails() {
        AppRun.backend();
        AppRun.grantAll();
        InformationListActivity list = AppRun.open(InformationListActivity.class);
        assertTrue(AppRun.until(() -> find(root(list), "冬季水果怎么挑？") != null));
        // The title text sits deep inside the list row, so up climbs its parents to the row layout
        // that owns the click listener.
        up(find(root(list), "冬季水果怎么挑？"), R.id.information_list_item_ly).performClick();
        // AppRun.next yields the screen the list started, so the detail is checked on the activity
        // the tap opened.
        InformationDetailsActivity details = AppRun.next(list);
        assertTrue(AppRun.until(() -> "冬季水果怎么挑？".equals(text(root(details), R.id.information_details_title))));
        assertEquals("资讯详情", text(root(details), R.id.tv_titlebar_title));

        // Switching to the notices tab must replace the news rows, which is why the news title is
        // then expected to be absent.
        tap(list.findViewById(R.id.information_list_title_two));
        assertTrue(AppRun.until(() -> find(root(list), "系统维护通知") != null));
        assertEquals(null, find(root(list), "冬季水果怎么挑？"));
        // a notice's time goes under its name, so neither runs into the other
        assertTrue(list.findViewById(R.id.notice_item_time).getTop() >= list.findViewById(R.id.notice_item_name).getBottom());
    }

    @Test
    public void inviteFriendsShowsTheCodeAndQrAndSharingReportsNoClientInstalled() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        MainActivity main = myTab();
        // Position 0 of the my tab's grid opens the invitation screen.
        Activity invite = AppRun.open(grid(main, 0));
        assertTrue(AppRun.until(() -> "推荐码:  WB2026".equals(text(root(invite), R.id.inviting_friends_code))));
        assertNotNull(((ImageView) invite.findViewById(R.id.inviting_friends_code_img)).getDrawable()); // the QR code

        tap(invite.findViewById(R.id.inviting_friends_bill));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        // No sharing client exists under Robolectric, so the tap must leave the dialog open
        // instead of handing off and closing it.
        tap(share.findViewById(R.id.dialog_share_weixin));
        AppRun.idle(100);
        assertTrue(share.isShowing());
        tap(share.findViewById(R.id.dialog_share_cancel));
        assertFalse(share.isShowing());
    }

    @Test
    public void anInvestmentApplicationIsSentAndTheInfoPagesOpen() {
        AppRun.backend();
        AppRun.grantAll();
        MainActivity main = myTab();
        // Position 8 opens the franchise screen, whose three tiles are checked in the order of the
        // three arrays below.
        Activity franchise = AppRun.open(grid(main, 8));
        int[] images = {R.id.cooperative_img, R.id.cooperative_img2, R.id.cooperative_img3};
        Class<?>[] pages = {AnalysisReturnsActivity.class, InvestmentProcessActivity.class,
                InvestmentProblemActivity.class};
        String[] titles = {"分析收益", "投资流程", "常见投资问题"};
        // The arrays are indexed together: tile i must carry titles[i] and start pages[i], whose
        // title bar must read the same text.
        for (int i = 0; i < images.length; i++) {
            // each tile reads the title of the page it opens
            assertNotNull(find((View) franchise.findViewById(images[i]).getParent(), titles[i]));
            franchise.findViewById(images[i]).performClick();
            Intent page = AppRun.started(franchise);
            assertEquals(pages[i].getName(), page.getComponent().getClassName());
            // The started intent is opened as a real activity so the title bar text is read from
            // the page itself, not from the intent.
            assertEquals(titles[i], text(root(AppRun.open(page)), R.id.tv_titlebar_title));
        }
        // The stores screen reuses the third tile id and must lead to the same problems page.
        Activity stores = AppRun.open(InvestmentStoresActivity.class);
        tap(stores.findViewById(R.id.cooperative_img3));
        assertEquals(InvestmentProblemActivity.class.getName(), AppRun.started(stores).getComponent().getClassName());

        tap(franchise.findViewById(R.id.cooperative_img4));
        InvestmentApplyActivity apply = AppRun.next(franchise);
        type(apply, R.id.apply_name, "李四");
        // Choosing a sex is required; without it the apply button stops at the sex prompt, as the
        // refusal test shows.
        apply.findViewById(R.id.apply_sex_woman).performClick();
        type(apply, R.id.apply_phone, "13900001111");
        type(apply, R.id.apply_address, "长沙");
        type(apply, R.id.apply_price, "50万");
        type(apply, R.id.apply_address2, "岳麓区");
        tap(apply.findViewById(R.id.apply_btn));
        // A successful submission finishes the screen, so isFinishing is the signal that the reply
        // came back.
        assertTrue(AppRun.until(apply::isFinishing));
        assertEquals("在线申请提交成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentWithAPictureFromThePicker() throws Exception {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        MainActivity main = myTab();
        Activity feedback = AppRun.open(grid(main, 9));
        // The picture is written into the app's cache dir so the path handed to the picker points
        // at a file that exists.
        File photo = new File(AppRun.app().getCacheDir(), "feedback.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // The path is passed through a system property only around the picker steps and cleared in
        // finally, so a failing tap cannot leak it into later tests.
        System.setProperty("stub.gallery.photo", photo.getAbsolutePath());
        try {
            tap(feedback.findViewById(R.id.my_feedback_img));
            PopupWindow pop = shadowOf(AppRun.app()).getLatestPopupWindow();
            // The photo popup is looked up as the latest popup window; its gallery entry starts
            // the picker activity.
            pop.getContentView().findViewById(R.id.tv_gallery).performClick();
            // The picker's intent is taken from the started-activity queue and opened so it can
            // return the photo to the feedback screen.
            AppRun.open(shadowOf(AppRun.app()).getNextStartedActivity());
        } finally {
            System.clearProperty("stub.gallery.photo");
        }
        // The idle gives the picked picture time to reach the feedback screen before the text and
        // send tap.
        AppRun.idle(1000);
        type(feedback, R.id.my_feedback_text, "希望多进些水果");
        tap(feedback.findViewById(R.id.tv_titlebar_title_bill));
        assertTrue(AppRun.until(feedback::isFinishing));
        assertEquals("意见反馈提交成功,感谢您的建议！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRechargeStaysUnpaidWithTheStandInsAndAPaidOneShowsInTheHistory() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        MainActivity main = myTab();
        // Position 5 opens the recharge screen; the grid must hold its five amounts and the
        // balance must have loaded before any tap.
        Activity voucher = AppRun.open(grid(main, 5));
        GridView amounts = (GridView) voucher.findViewById(R.id.voucher_center_gridview);
        assertTrue(AppRun.until(() -> amounts.getChildCount() == 5
                && "200.00".equals(text(root(voucher), R.id.voucher_center_balance))));
        amounts.performItemClick(amounts.getChildAt(1), 1, 1); // 100
        // The first pay method chosen here ends with the cancel toast, and the recharge stays
        // unpaid.
        tap(voucher.findViewById(R.id.voucher_center_pay_zhifubao));
        tap(voucher.findViewById(R.id.voucher_center_btn));
        assertTrue(AppRun.until(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast())));

        // The second method is picked after a one-second idle so the repeated tap on the pay
        // button is not dropped; the balance must stay at 200.00 afterwards.
        tap(voucher.findViewById(R.id.voucher_center_pay_wx));
        AppRun.idle(1000);
        tap(voucher.findViewById(R.id.voucher_center_btn));
        AppRun.idle(1500);
        assertEquals("200.00", text(root(voucher), R.id.voucher_center_balance));

        tap(voucher.findViewById(R.id.tv_titlebar_title_bill));
        RechargeDetailsActivity empty = AppRun.next(voucher);
        // With nothing paid yet, the history shows its empty-state view.
        assertTrue(AppRun.until(() -> empty.findViewById(R.id.recharge_details_null).isShown()));

        // The two recharges started above are both still open here; paying them before reopening
        // the history is what makes them appear there.
        assertEquals(2, ProviderNotice.payOpenRecharges());
        AppRun.idle(1000); // the app ignores a second tap on the link within a second
        tap(voucher.findViewById(R.id.tv_titlebar_title_bill));
        RechargeDetailsActivity history = AppRun.next(voucher);
        assertTrue(AppRun.until(() -> find(root(history), "充值100.00元") != null));
        // One adapter item is the list footer, so the two paid recharges give a count of three.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) history.findViewById(R.id.list_recyclerview))
                .getAdapter().getItemCount() - 1);
        Activity later = AppRun.open(VoucherCenterActivity.class);
        // 404.00 is 200.00 plus two credits of 102.00 for the two 100 recharges, the same 1.02
        // factor that turns 120 into 122.4 in the refusal test.
        assertTrue(AppRun.until(() -> "404.00".equals(text(root(later), R.id.voucher_center_balance))));
        // an amount beyond the int range is refused like any other out-of-range amount
        GridView laterAmounts = (GridView) later.findViewById(R.id.voucher_center_gridview);
        assertTrue(AppRun.until(() -> laterAmounts.getChildCount() == 5));
        tap(later.findViewById(R.id.voucher_center_edtext_show));
        ((EditText) later.findViewById(R.id.voucher_center_edtext)).setText("12345678901");
        assertEquals(View.VISIBLE, later.findViewById(R.id.voucher_center_edtext_error).getVisibility());
    }

    @Test
    public void feedbackWithoutAPictureIsSent() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        // Position 9 opens feedback; no picture is attached and only the text is sent.
        Activity feedback = AppRun.open(grid(myTab(), 9));
        type(feedback, R.id.my_feedback_text, "配送很快");
        tap(feedback.findViewById(R.id.tv_titlebar_title_bill));
        assertTrue(AppRun.until(feedback::isFinishing));
        assertEquals("意见反馈提交成功,感谢您的建议！", ShadowToast.getTextOfLatestToast());
    }

    /** Candidate: returning to the recharge history after loading its second page repeats no rows. */
    @Test
    public void returningToTheRechargeHistoryRepeatsNoRows() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        ActivityController<RechargeDetailsActivity> screen = Robolectric.buildActivity(RechargeDetailsActivity.class);
        // The history screen is built through a controller so the test can pause and resume it
        // directly.
        screen.setup();
        int[] replies = {0};
        // Each reply to a top-up request raises the counter, so the test can wait until all
        // eighteen have answered.
        SuccessAndFailed count = new SuccessAndFailed() {
            @Override
            public void Success(Object dataBase, String flag) {
                replies[0]++;
            }

            @Override
            public void Failed(String errorMessage) {
            }
        };
        for (int i = 0; i < 18; i++) { // eighteen recharges, as the voucher centre asks for them
            HashMap<String, Object> info = new HashMap<>();
            info.put("rechargeAmount", "50");
            // Each call sends one top-up request of 50 through the app's own request path, with
            // the history screen as its context.
            HttpRequest.requestHttpFailed("URL_BALANCETOPUP", screen.get(), count,
                    "https://m.shop.example/balanceTopUp?", info);
        }
        assertTrue(AppRun.until(() -> replies[0] == 18));
        // All eighteen recharges are paid before the history is resumed, so its list has eighteen
        // rows to page through.
        assertEquals(18, ProviderNotice.payOpenRecharges());
        // Resuming makes the screen load its list; scrolling to the end then pulls in the second
        // page, giving eighteen rows and the footer.
        screen.pause().resume();
        RecyclerView rows = (RecyclerView) screen.get().findViewById(R.id.list_recyclerview);
        assertTrue(AppRun.until(() -> scrollDown(rows) == 19)); // both pages and the footer
        screen.pause().resume();
        // A second resume must bring the list back to its first page of 17 items instead of adding
        // to what was shown.
        assertTrue(AppRun.until(() -> rows.getAdapter().getItemCount() == 17)); // page 1 again
        assertTrue(AppRun.until(() -> scrollDown(rows) == 19));
        // The idle lets any late page reply land, so the final count proves no page was added
        // twice.
        AppRun.idle(500);
        assertEquals(19, rows.getAdapter().getItemCount());
    }

    @Test
    public void emptyApplicationFieldsEmptyFeedbackAndAWrongRechargeAmountAreRefused() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        MainActivity main = myTab();
        // The apply form is opened directly; each missing field is reported by a toast and the
        // screen stays open.
        InvestmentApplyActivity apply = AppRun.open(InvestmentApplyActivity.class);
        tap(apply.findViewById(R.id.apply_btn));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.apply_name, "李四");
        // The idle spaces out the second tap on the apply button, which the app would drop within
        // a second.
        AppRun.idle(1000);
        tap(apply.findViewById(R.id.apply_btn));
        assertEquals("请选择性别！", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());

        Activity feedback = AppRun.open(grid(main, 9));
        // Sending empty feedback is refused with a toast and the screen stays open.
        tap(feedback.findViewById(R.id.tv_titlebar_title_bill));
        assertEquals("请输入意见反馈内容！", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        Activity voucher = AppRun.open(grid(main, 5));
        GridView amounts = (GridView) voucher.findViewById(R.id.voucher_center_gridview);
        assertTrue(AppRun.until(() -> amounts.getChildCount() == 5));
        tap(voucher.findViewById(R.id.voucher_center_edtext_show));
        // 125 is shown as an error while it is typed, before any button is pressed.
        type(voucher, R.id.voucher_center_edtext, "125");
        assertTrue(voucher.findViewById(R.id.voucher_center_edtext_error).isShown());
        // Confirming a refused amount puts the other-amount label back on the field's button.
        tap(voucher.findViewById(R.id.voucher_center_edtext_btn));
        assertEquals("其他金额", text(root(voucher), R.id.voucher_center_edtext_show));
        type(voucher, R.id.voucher_center_edtext, "120");
        // For an accepted 120 the screen shows 122.4, 120 multiplied by 1.02.
        assertEquals(" 122.4元", text(root(voucher), R.id.voucher_center_edtext_correct_tx));
    }

    @Test
    public void userGuideAboutTermsAgreementAndClearingTheCache() throws Exception {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        MainActivity main = myTab();
        // Position 7 opens the user guide, which starts on the web page with the underline at its
        // first tab.
        Activity guide = AppRun.open(grid(main, 7));
        View underline = guide.findViewById(R.id.fragment_my_userguide_title_view_hotunderline);
        assertTrue(guide.findViewById(R.id.fragment_my_userguide_webview).isShown());
        assertEquals(0f, underline.getTranslationX(), 0f);
        tap(guide.findViewById(R.id.fragment_my_userguide_title2));
        // The idle lets the underline's slide to the second tab finish before its position is
        // read.
        AppRun.idle(400);
        ListView topics = (ListView) guide.findViewById(R.id.fragment_my_userguide_listview);
        assertTrue(topics.isShown());
        // the underline moves by its own width, a tab's width, to stand under 常见问题
        assertEquals(guide.findViewById(R.id.fragment_my_userguide_title2).getLeft(), underline.getLeft() + underline.getTranslationX(), 1f);
        // The second topic in the list opens the detail screen whose title is checked next.
        topics.performItemClick(topics.getChildAt(1), 1, 1);
        UserGuideDetailsActivity topic = AppRun.next(guide);
        assertEquals("如何下单", text(root(topic), R.id.tv_titlebar_title));

        // A 4096-byte file in the cache dir gives the clear-cache dialog a known size, shown as
        // 4.0KB.
        File junk = new File(AppRun.app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        tap(main.findViewById(R.id.frgment_my_set));
        MySetActivity settings = AppRun.next(main);
        tap(settings.findViewById(R.id.my_set_about_my));
        AboutMyActivity about = AppRun.next(settings);
        assertEquals("v2.0.17", text(root(about), R.id.my_about_verson));
        tap(settings.findViewById(R.id.my_set_TermsOfService));
        TermsOfServiceActivity terms = AppRun.next(settings);
        assertEquals("file:///android_asset/serviceAgreement.html",
                shadowOf((WebView) terms.findViewById(R.id.currency_webview)).getLastLoadedUrl());
        // The agreement screen chooses which agreement to show from the "agreement" extra; 0 gives
        // the user agreement title.
        Intent agreement = new Intent(AppRun.app(), AgreementActivity.class).putExtra("agreement", 0);
        assertEquals("用户协议", text(root(AppRun.open(agreement)), R.id.tv_titlebar_title));

        tap(settings.findViewById(R.id.my_set_ClearCache));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要清除缓存吗?(4.0KB)", text(ask.getWindow().getDecorView(), R.id.currency_clear_cache_tv));
        tap(ask.findViewById(R.id.dialog_clear_cache_btn_confirm));
        // Confirming must delete the cache files at once, so the junk file is gone before any
        // idle.
        assertFalse(junk.exists());
        // The idle spaces out the second tap on the clear-cache entry, which the app would drop
        // within a second; the dialog then reports 0B.
        AppRun.idle(1000);
        tap(settings.findViewById(R.id.my_set_ClearCache));
        assertEquals("确定要清除缓存吗?(0B)",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.currency_clear_cache_tv));
    }

    // ------------------------------------------------------------------------------------ helpers

    private static MainActivity myTab() {
        // Opens the main screen and switches to the my tab; unlike MyTabTest's version, it also
        // empties the queue of started activities.
        MainActivity main = AppRun.open(MainActivity.class);
        tap(main.findViewById(R.id.tv_my));
        AppRun.idle(200);
        // getNextStartedActivity removes each intent it returns, so the loop ends once the queue
        // is empty and later AppRun.next or AppRun.started calls see only intents from this test's
        // own taps.
        while (shadowOf(AppRun.app()).getNextStartedActivity() != null) {
            // a user left from an earlier test is logged out (the backend was reset): drop that login screen
        }
        return main;
    }

    /** Taps a view and lets the main looper run (the view binder ignores taps until it has). */
    private static void tap(View view) {
        // performClick returns true only when a click listener handled the tap, so tapping a view
        // with no listener fails the test.
        assertTrue(view.performClick());
        AppRun.idle(50);
    }

    /**
     * setText runs the field's text watchers at once, so checks that depend on the typed value can
     * be made right after.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Walks up the parents until it reaches the view with the given id; if no ancestor has that
     * id, the walk fails at the top of the tree with an exception instead of returning null.
     */
    private static View up(View inside, int id) {
        View v = inside;
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        return v;
    }

}
