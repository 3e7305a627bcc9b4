/*
 * Exercises paying in a store: the payment code screen behind a pay password, a till charging that
 * code, and the checkout of a store order reached by scanning its code, with balance, coupon,
 * points, the shop's full cut, a takeover by another user and outside payment ways. Before each
 * test the user is logged in and screens started so far are dropped through drain, so later reads
 * of started intents see only new ones; after each test the looper runs briefly. Scans go through
 * scan, which runs CaptureActivity with the scanned text and hands its result back, and results of
 * screens started for a result go back through back. dialogWith and AppRun.until hold the checks
 * until the screens have caught up.
 */
package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import wb.welfarebuy.com.wb.wbnet.activity.order.OrderUnderLineDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.pay.PaymentCodeActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying in a shop: the payment code, and the checkout of an in-store order by its scanned code. */
@RunWith(RobolectricTestRunner.class)
public class ShopPayTest {

    @Before
    public void loggedIn() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        drain();
    }

    @After
    public void settle() {
        AppRun.idle(50); // lets ButterKnife take clicks again (its re-enable is posted to the looper)
    }

    @Test
    public void paymentCodeWithPayPasswordShowsQrAndPolls() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.fragment_homepage_item5).performClick();
        // The code screen is built from the intent the home tile started, so it gets the same
        // extras it would have in the app.
        ActivityController<PaymentCodeActivity> screen = Robolectric.buildActivity(PaymentCodeActivity.class, AppRun.started(main)).setup();
        PaymentCodeActivity pay = screen.get();
        Dialog pwd = dialogWith(R.id.dialog_input_pay_pwd);
        assertEquals("请输入支付密码，开启当面付款", text(pwd.getWindow().getDecorView(), R.id.dialog_input_pay_title));
        type(pwd, "123123");
        AppRun.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Before the right password, the number field holds only its placeholder, so removing it
        // leaves nothing.
        assertEquals("", text(pay.getWindow().getDecorView(), R.id.payment_code_number).replace("0000 ******", ""));
        type(pwd, "888888");
        // The masked number ending in " ******" is the sign that the code has been issued.
        AppRun.until(() -> text(pay.getWindow().getDecorView(), R.id.payment_code_number).endsWith(" ******"));
        assertTrue(ShadowToast.showedToast("已开启当面付款"));
        String shown = text(pay.getWindow().getDecorView(), R.id.payment_code_number);
        assertEquals("剩余余额: 200.00 元", text(pay.getWindow().getDecorView(), R.id.payment_code_balance));
        String code = qr((ImageView) pay.findViewById(R.id.payment_code_qrcode));
        // The code must be "28" followed by sixteen digits, and the number shown must be its first
        // four digits followed by the mask.
        assertTrue(code, code.matches("28\\d{16}") && shown.equals(code.substring(0, 4) + " ******"));

        // polling: nobody charges the code, it stays shown; then the shop's till charges it for a store order
        AppRun.idle(2500);
        // After 2.5 s of polling with no charge, the image still decodes to the same code.
        assertEquals(code, qr((ImageView) pay.findViewById(R.id.payment_code_qrcode)));
        till(code, "SO2026002");
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("支付成功！") && pay.isFinishing()));
        // inFlag 1 on the started intent marks the list of in-store orders.
        assertEquals(1, AppRun.started(pay).getIntExtra("inFlag", 0));
        screen.pause().stop().destroy();
        // its details label the store's full cut with the offer's title
        Activity store = AppRun.open(new Intent(AppRun.app(), OrderUnderLineDetailsActivity.class).putExtra("orderId", "so2"));
        assertTrue(AppRun.until(() -> "门店满减".equals(text(store.getWindow().getDecorView(), R.id.order_underline_details_full_cut_tip))));

        // the agreement is kept: the next time the code comes without the password
        int dialogs = ShadowDialog.getShownDialogs().size();
        drain();
        ActivityController<PaymentCodeActivity> again = Robolectric.buildActivity(PaymentCodeActivity.class).setup();
        AppRun.until(() -> text(again.get().getWindow().getDecorView(), R.id.payment_code_number).endsWith(" ******"));
        String next = qr((ImageView) again.get().findViewById(R.id.payment_code_qrcode));
        // Each visit issues a new code, so the old one cannot be reused.
        assertFalse(code.equals(next));
        assertEquals("剩余余额: 85.00 元", text(again.get().getWindow().getDecorView(), R.id.payment_code_balance)); // 200.00 - 115.00
        for (Dialog d : ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size())) {
            assertEquals(null, d.findViewById(R.id.dialog_input_pay_pwd));
        }

        // its scan button: the screen stays to take the scanner's answer
        AppRun.idle(50); // ButterKnife takes one click per looper turn
        again.get().findViewById(R.id.payment_code_scan_btn).performClick();
        assertFalse(again.get().isFinishing());
        scan(again.get(), "orderId=so1");
        // The scanned orderId reaches the next screen as its orderId extra.
        assertEquals("so1", AppRun.started(again.get()).getStringExtra("orderId"));

        // charged for more than the balance holds (104.00)
        till(next, "SO2026003");
        // The balance is too low for this order, so a dialog with the shortfall title appears
        // instead of a payment.
        assertEquals("付款余额不足", text(dialogWith(R.id.dialog_btn2).getWindow().getDecorView(), R.id.dialog_title));
        again.pause().stop().destroy();
    }

    @Test
    public void scanCheckoutPaidWithBalance() {
        Activity way = scanOrder("so1");
        View w = way.getWindow().getDecorView();
        // 71.50 is the price before any coupon, points or cut; the other tests reduce it from
        // here.
        assertEquals("￥ 71.50", text(w, R.id.scancode_payway_price));
        assertEquals("示例生活馆 五一广场店", text(w, R.id.scancode_payway_store));
        assertEquals("无可用优惠券", text(w, R.id.scancode_payway_discount));
        // The points line offers 1500 points for 15.00, the amount the points test subtracts.
        assertEquals("积分抵扣(可用1500积分抵扣15.00元)", text(w, R.id.scancode_payway_pay_integral_tx));

        Activity confirm = confirm(way);
        View c = confirm.getWindow().getDecorView();
        assertEquals("余额(￥200.00可用)", text(c, R.id.scancode_payway_pay_balance_tx));
        confirm.findViewById(R.id.scancode_payway_pay_balance).performClick();
        // The balance way is chosen before pay is pressed; the password dialog then shows the same
        // 71.50.
        confirm.findViewById(R.id.payway_pay_btn).performClick();
        Dialog pwd = dialogWith(R.id.dialog_input_pay_pwd);
        assertEquals("￥ 71.50", text(pwd.getWindow().getDecorView(), R.id.dialog_input_pay_price));
        type(pwd, "888888");
        // paid: the gift coupon of the shop's offer, then the in-store orders
        Dialog gift = dialogWith(R.id.payment_coupon_btn);
        assertTrue(ShadowToast.showedToast("余额支付成功"));
        gift.findViewById(R.id.payment_coupon_btn).performClick();
        Intent orders = AppRun.started(confirm);
        // Only the simple class name is compared; the regex drops everything up to the last dot.
        assertEquals("OrderListActivity", orders.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(1, orders.getIntExtra("inFlag", 0));
        // Paying closes both the payment way and the confirm screen.
        assertTrue(way.isFinishing() && confirm.isFinishing());

        // the same code again: already paid; the balance is down by the price
        Activity paid = scanOrder("so1");
        dialogWith(R.id.dialog_title);
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该订单已完成支付!"));
        // An empty order name means the paid order was not loaded onto the payment screen.
        assertEquals("", text(paid.getWindow().getDecorView(), R.id.scancode_payway_name));
    }

    @Test
    public void couponChosenAndDroppedForStoreOrder() {
        // the home page grants the new user's free coupon (5 off from 30)
        MainActivity main = home();
        // The first dialog on the home page is dismissed by its clear button; the gift dialog that
        // follows is closed without using its button.
        dialogWith(R.id.dialog_normal_btn_clear).findViewById(R.id.dialog_normal_btn_clear).performClick();
        dialogWith(R.id.payment_coupon_btn).dismiss();

        Activity way = scanOrder("so1");
        View w = way.getWindow().getDecorView();
        AppRun.until(() -> "有1张可用优惠券".equals(text(w, R.id.scancode_payway_discount)));
        Activity choose = chooseCoupon(way);
        ListView list = choose.findViewById(R.id.coupon_can_use_lv);
        assertEquals(1, list.getAdapter().getCount());
        // getView builds a fresh row for position 0, and its use button is what selects the
        // coupon.
        list.getAdapter().getView(0, null, list).findViewById(R.id.integral_use).performClick();
        back(way, choose);
        AppRun.until(() -> "￥ 66.50".equals(text(w, R.id.scancode_payway_price)));
        // The pay button and the price must share one parent, so the price sits beside the button.
        assertSame(w.findViewById(R.id.scancode_payway_pay_btn).getParent(), w.findViewById(R.id.scancode_payway_price).getParent());
        // Worked number: 71.50 - 5.00 = 66.50, the price waited for above.
        assertEquals("- ￥5.00", text(w, R.id.scancode_payway_discount));

        AppRun.idle(1000); // past the double-tap guard
        choose = chooseCoupon(way);
        // Choosing "not used" takes the coupon off, so the price returns to 71.50 and the coupon
        // is offered again.
        choose.findViewById(R.id.coupon_not_used).performClick();
        back(way, choose);
        AppRun.until(() -> "￥ 71.50".equals(text(w, R.id.scancode_payway_price)));
        AppRun.until(() -> "有1张可用优惠券".equals(text(w, R.id.scancode_payway_discount)));
    }

    @Test
    public void pointsAndStoreFullCut() {
        Activity way = scanOrder("so1");
        View w = way.getWindow().getDecorView();
        Switch points = way.findViewById(R.id.scancode_payway_pay_integral_switch);
        points.performClick();
        // Worked number: points worth 15.00 turn 71.50 into 56.50; a second tap takes them off
        // again.
        AppRun.until(() -> "￥ 56.50".equals(text(w, R.id.scancode_payway_price)));
        points.performClick();
        AppRun.until(() -> "￥ 71.50".equals(text(w, R.id.scancode_payway_price)));

        // an order with the shop's own full cut takes no coupon
        Activity cut = scanOrder("so2");
        View v = cut.getWindow().getDecorView();
        assertEquals("- ￥10", text(v, R.id.scancode_payway_full_cut));
        assertEquals("￥ 115.00", text(v, R.id.scancode_payway_price));
        cut.findViewById(R.id.scancode_payway_discount_rl).performClick();
        // With the shop's full cut in place, tapping the coupon row gives only a toast and starts
        // no screen.
        assertEquals("店铺优惠与优惠券无法同时使用！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppRun.started(cut));
    }

    @Test
    public void orderScannedByAnotherUserIsTakenOver() {
        scanOrder("so1");
        // Logging in as a second user after the first scan makes the same order count as scanned
        // by someone else.
        AppRun.login("13700000007", "123456");
        drain();
        Activity way = scanOrder("so1");
        Dialog ask = dialogWith(R.id.dialog_btn);
        assertEquals("该订单已被其他用户扫描，是否由您支付？", text(ask.getWindow().getDecorView(), R.id.dialog_title));
        // Agreeing to pay loads the order, whose name and price then show as for its first
        // scanner.
        ask.findViewById(R.id.dialog_btn).performClick();
        AppRun.until(() -> "SO2026001".equals(text(way.getWindow().getDecorView(), R.id.scancode_payway_name)));
        assertEquals("￥ 71.50", text(way.getWindow().getDecorView(), R.id.scancode_payway_price));
    }

    @Test
    public void walletAlipayAndWeChatLeaveOrderUnpaid() {
        Activity confirm = confirm(scanOrder("so1"));
        // the wallet app is absent: its web cashier opens
        confirm.findViewById(R.id.payway_pay_hb).performClick();
        confirm.findViewById(R.id.payway_pay_btn).performClick();
        // The wait ends once any screen has been started, here the web cashier that stands in for
        // the missing wallet app.
        AppRun.until(() -> shadowOf(AppRun.app()).peekNextStartedActivity() != null);
        Activity web = AppRun.next(confirm);
        String url = shadowOf((WebView) web.findViewById(R.id.mocam_open_pay_webview)).getLastLoadedUrl();
        // The loaded page must carry the order code SO2026001 inside its session parameter.
        assertTrue(url, url.startsWith("https://p.10086.cn/ptw/tohebaopay.xhtml?sessionId=http://m.shop.example/pay/hebao/cashier?orderCode=SO2026001"));

        AppRun.idle(1000); // past the double-tap guard
        confirm.findViewById(R.id.scancode_payway_pay_zhifubao).performClick();
        confirm.findViewById(R.id.payway_pay_btn).performClick();
        AppRun.until(() -> ShadowToast.showedToast("用户中途取消"));
        // The latest toast must be the cancel text, not only one shown at some time.
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());

        AppRun.idle(1000);
        confirm.findViewById(R.id.scancode_payway_pay_wx).performClick();
        confirm.findViewById(R.id.payway_pay_btn).performClick();
        AppRun.idle(1000);
        // The app records the WeChat way in the static WBApplication.isWXPay, so 1 shows it was
        // chosen.
        assertEquals(1, WBApplication.isWXPay);

        // still unpaid: the code shows its price again
        assertEquals("￥ 71.50", text(scanOrder("so1").getWindow().getDecorView(), R.id.scancode_payway_price));
    }

    /** The home tab, its page loaded. */
    private static MainActivity home() {
        MainActivity main = AppRun.open(MainActivity.class);
        // A greeting beginning with "Hi~" shows the home page has loaded the logged-in user.
        AppRun.until(() -> text(main.getWindow().getDecorView(), R.id.fragment_homepage_user_islogin).startsWith("Hi~"));
        return main;
    }

    /** Scans the checkout code of a store order from the home page; its payment screen, loaded. */
    private static Activity scanOrder(String orderId) {
        MainActivity main = home();
        AppRun.idle(1000); // the home page takes one tap per second on each entry
        main.findViewById(R.id.fragment_homepage_item1).performClick();
        // The scanned text carries the order id as an orderId query parameter.
        scan(main, "http://m.shop.example/pay?orderId=" + orderId);
        Activity way = AppRun.next(main);
        // Either the order's name appears or a dialog shows, as for an order already paid or
        // scanned by another user.
        AppRun.until(() -> text(way.getWindow().getDecorView(), R.id.scancode_payway_name).length() > 0
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Clearing the started screens here keeps them from being read by a later check.
        drain();
        return way;
    }

    /** What the shop's till sends to charge a shown payment code for one of its orders. */
    private static void till(String payNum, String orderCode) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL("http://m.shop.example/pos/payByCode?payNum=" + payNum
                + "&orderCode=" + orderCode).openConnection();
        post.setRequestMethod("POST");
        // Reading the response sends the POST; the stream is closed at once, since only the charge
        // matters.
        post.getInputStream().close();
    }

    /** Forgets the screens opened so far. */
    private static void drain() {
        // Each call takes one started intent off the record, so the loop stops once none are left.
        while (shadowOf(AppRun.app()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Presses "pay now"; the confirm screen, its balance loaded. */
    private static Activity confirm(Activity way) {
        way.findViewById(R.id.scancode_payway_pay_btn).performClick();
        Activity confirm = AppRun.next(way);
        // The balance text ending in "可用" shows the confirm screen has loaded the balance.
        AppRun.until(() -> text(confirm.getWindow().getDecorView(), R.id.scancode_payway_pay_balance_tx).contains("可用"));
        return confirm;
    }

    private static Activity chooseCoupon(Activity way) {
        way.findViewById(R.id.scancode_payway_discount_rl).performClick();
        // Peeking leaves the for-result record in place, so back can take it later.
        Activity choose = AppRun.open(shadowOf(way).peekNextStartedActivityForResult().intent);
        AppRun.until(() -> ((ListView) choose.findViewById(R.id.coupon_can_use_lv)).getAdapter() != null
                || choose.findViewById(R.id.coupon_not_used).isShown());
        return choose;
    }

    /** Hands the result of a screen the other started for a result back to it. */
    private static void back(Activity to, Activity from) {
        ShadowActivity.IntentForResult asked = shadowOf(to).getNextStartedActivityForResult();
        // The result code and intent the chooser set are delivered to the asking screen's result
        // callback.
        shadowOf(to).receiveResult(asked.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The scanner the activity started for a result, run with the text it "sees". */
    private static void scan(Activity from, String text) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        // The activity must have asked for CaptureActivity, or the scan fails at once.
        assertEquals(CaptureActivity.class.getName(), asked.intent.getComponent().getClassName());
        // This takes the scanner's own start off the record, so the next started intent of this
        // activity is the screen it opens with the scan.
        AppRun.started(from);
        System.setProperty("stub.scan.result", text);
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        // The property is set only while the scanner is set up and then cleared, so it cannot
        // carry over to a later scan.
        System.clearProperty("stub.scan.result");
        shadowOf(from).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** Types a pay password into the dialog's six boxes. */
    private static void type(Dialog dialog, String pwd) {
        ViewGroup boxes = dialog.findViewById(R.id.dialog_input_pay_pwd);
        EditText input = null;
        // The loop stops at the first EditText among the boxes; the dialog must hold at least one.
        for (int i = 0; i < boxes.getChildCount() && input == null; i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                input = (EditText) boxes.getChildAt(i);
            }
        }
        // The box is emptied first, so a retry after a wrong password starts from nothing.
        input.setText("");
        input.setText(pwd);
    }

    /** The text a QR image holds, read back with zxing. */
    private static String qr(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The pixels feed a luminance source, HybridBinarizer makes the black-and-white image, and
        // QRCodeReader.decode throws if it finds no code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** The showing dialog holding that view, waited for. */
    private static Dialog dialogWith(int id) {
        // A one-element array holds the match, since the lambda cannot assign a local; it stays
        // null if no matching dialog turns up.
        Dialog[] found = new Dialog[1];
        AppRun.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // A dismissed dialog stays in the shown list, so isShowing is checked too.
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String text(View root, int id) {
        View v = root.findViewById(id);
        // An empty string covers both a missing view and one with no text.
        return v == null ? "" : ((TextView) v).getText().toString();
    }
}
