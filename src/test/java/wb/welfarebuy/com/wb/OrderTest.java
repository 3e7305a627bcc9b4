/*
 * Robolectric tests that walk order flows through the real screens. The flows are confirming an
 * order from the cart or from buy-now, coupons and points, paying by balance, the order-list tabs,
 * details, cancelling and deleting, extending and confirming receipt, logistics, and buying again.
 * Each test logs in through login(), then drives screens with click, which clicks a view and idles
 * briefly, and checks shown texts, toasts and dialogs literally, currency signs and spacing
 * included. The confirmScreen and asked fields link the helpers: buyNow sets confirmScreen,
 * chooseCoupon pauses it and records asked, and back restarts it and hands the chooser's result
 * back. chooseCoupon and back therefore work only after a buyNow in the same test.
 */
package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wb.welfarebuy.com.wb.wbnet.activity.myintegral.MyIntegralActivity;
import wb.welfarebuy.com.wb.wbnet.activity.order.ConfirmOrderActivity;
import wb.welfarebuy.com.wb.wbnet.activity.order.OrderDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.order.OrderListActivity;
import wb.welfarebuy.com.wb.wbnet.activity.pay.PayWayActivity;
import wb.welfarebuy.com.wb.wbnet.activity.pay.ScanCodePayWayActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.CommodityDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shoppingcart.ShoppingCartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: confirm an order, pay it, list, details, cancel, delete, receipt, logistics, buy again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its drawn width, so a button pushed off its order-list row shows
public class OrderTest {

    // ------------------------------------------------------------------------------------ jobs

    @Test
    public void confirmFromTheCartShowsFreightAndCreatesTheOrder() {
        login();
        addToCart("p03");
        addToCart("p05");
        Activity details = AppRun.open(new Intent(AppRun.app(), CommodityDetailsActivity.class).putExtra("pid", "p03"));
        // The cart opened from the product screen, not the cart tab, is the one checked out below.
        click(details, R.id.commodity_details_go_shoppingcart);
        Activity confirm = checkoutAll(AppRun.next(details));
        String shown = screen(confirm);
        assertTrue(shown, shown.contains("赣南脐橙 3斤装") && shown.contains("手撕面包 1kg"));
        assertEquals("+￥ 6.00", text(confirm, R.id.order_confirmorder_distribution));
        assertEquals("￥ 51.70", text(confirm, R.id.order_confirmorder_price));
        // the amount to pay stands beside 提交订单
        assertSame(confirm.findViewById(R.id.order_confirmorder_settlement).getParent(),
                confirm.findViewById(R.id.order_confirmorder_price).getParent());

        PayWayActivity pay = submit(confirm);
        assertEquals("￥ 51.70", text(pay, R.id.payway_price));
        // After submitting, the ordered items are gone from the cart, so the cart screen shows its
        // empty text.
        Activity cartAgain = AppRun.open(ShoppingCartActivity.class);
        AppRun.idle(800);
        assertTrue(screen(cartAgain), screen(cartAgain).contains("购物车还是空的"));
    }

    @Test
    public void checkoutFromTheSearchScreenTakesTheCart() {
        login();
        addToCart("p03");
        // the search screen's 去结算 opens the confirmation without product ids
        Activity confirm = loaded(AppRun.open(new Intent(AppRun.app(), ConfirmOrderActivity.class)));
        assertTrue(screen(confirm), screen(confirm).contains("赣南脐橙 3斤装"));
        // Only p03 is in the cart, so this total is for that one item.
        assertEquals("￥ 31.80", text(confirm, R.id.order_confirmorder_price));
    }

    @Test
    public void buyNowWithActivityDiscountAndPoints() {
        login();
        // Two of p04: the rows below show 158.00 of goods less a 10.00 activity discount and no
        // freight, giving 148.00.
        ConfirmOrderActivity confirm = buyNow("p04", 2);
        assertEquals("- ￥10.00", text(confirm, R.id.order_confirmorder_discount));
        assertEquals("+￥ 0.00", text(confirm, R.id.order_confirmorder_distribution));
        assertEquals("￥ 148.00", text(confirm, R.id.order_confirmorder_price));
        assertEquals("积分抵扣(可用1500积分抵扣15.00元)", text(confirm, R.id.order_confirmorder_integral_tx));
        // Switching points on takes off 15.00 for 1500 points (100 points per yuan): 148.00 -
        // 15.00 = 133.00.
        confirm.findViewById(R.id.order_confirmorder_integral_switch).performClick();
        assertEquals("￥ 133.00", text(confirm, R.id.order_confirmorder_price));

        PayWayActivity pay = submit(confirm);
        assertEquals("￥ 133.00", text(pay, R.id.payway_price));
        OrderDetailsActivity details = details(pay);
        // row joins the shown label and value of each line, so each check covers both texts.
        assertEquals("商品金额 ￥ 158.00", row(details, R.id.order_details_totalPrice));
        assertEquals("满减优惠 - ￥ 10.00", row(details, R.id.order_details_fullcut));
        assertEquals("积分抵扣 - ￥ 15.00", row(details, R.id.order_details_integral_tx));
        assertEquals("需付款: ￥ 133.00", row(details, R.id.order_details_allprice));
    }

    @Test
    public void chooseThenDropACoupon() {
        login();
        ConfirmOrderActivity confirm = buyNow("p04", 2);
        // Before a coupon is picked, the row shows how many coupons can be used.
        assertEquals("有1张可用优惠券", text(confirm, R.id.order_confirmorder_coupon));
        Activity choose = chooseCoupon(confirm);
        assertTrue(screen(choose), screen(choose).contains("满99减15"));
        // The R.id.integral_use button in the chooser picks the coupon and finishes the chooser,
        // which back asserts.
        click(choose, R.id.integral_use);
        back(confirm, choose);
        assertEquals("- ￥15", text(confirm, R.id.order_confirmorder_coupon));
        // 143.00 is 158.00 less the 15 coupon, so the 10.00 activity discount is not also taken
        // off once a coupon is chosen.
        assertEquals("￥ 143.00", text(confirm, R.id.order_confirmorder_price));

        choose = chooseCoupon(confirm);
        // Choosing no coupon brings back the count text and the 148.00 total.
        click(choose, R.id.coupon_not_used);
        back(confirm, choose);
        assertEquals("有1张可用优惠券", text(confirm, R.id.order_confirmorder_coupon));
        assertEquals("￥ 148.00", text(confirm, R.id.order_confirmorder_price));
    }

    @Test
    public void payWithTheBalanceAndPayPassword() {
        login();
        PayWayActivity pay = submit(buyNow("p05", 1));
        // One p05 at 25.90 against a 200.00 balance.
        assertEquals("余额(￥200.00可用)", text(pay, R.id.payway_pay_balance_tx));
        payByBalance(pay, "888888");
        // Either the success toast or a shown dialog ends the wait; the idle that follows lets the
        // gift dialog appear.
        assertTrue(AppRun.until(() -> "余额支付成功".equals(ShadowToast.getTextOfLatestToast())
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        AppRun.idle(800);
        Dialog gift = ShadowDialog.getLatestDialog();
        // 25.90 paid: below the 50 the payment gift asks for
        assertTrue(AppRun.texts(gift.getWindow().getDecorView()).contains("24.10"));
        // The gift dialog's button makes the pay screen start the order list on tab 3, the same
        // tab list(3) opens for orders awaiting receipt.
        click(gift.getWindow().getDecorView(), R.id.payment_coupon_btn);
        Intent list = AppRun.started(pay);
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(3, list.getIntExtra("inFlag", 0));
        Activity received = AppRun.open(list);
        AppRun.idle(800);
        assertTrue(screen(received), screen(received).contains("手撕面包 1kg"));
    }

    @Test
    public void payWithPointsOnly() {
        AppRun.backend();
        AppRun.login("13700000007", "123456"); // the second seeded user holds 8000 points
        ConfirmOrderActivity confirm = buyNow("p18", 2); // 71.60: 7160 points, no cent left over
        assertEquals("积分抵扣(可用7160积分抵扣71.60元)", text(confirm, R.id.order_confirmorder_integral_tx));
        confirm.findViewById(R.id.order_confirmorder_integral_switch).performClick();
        PayWayActivity pay = submit(confirm);
        // When points cover the whole amount the payment-method group is hidden, and the pay
        // button alone completes the payment.
        assertEquals(View.GONE, pay.findViewById(R.id.payway_pay_gendergroup).getVisibility());
        click(pay, R.id.payway_pay_btn);
        assertTrue(AppRun.until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast())));
        OrderDetailsActivity details = details(pay);
        assertEquals(View.VISIBLE, details.findViewById(R.id.order_details_goodstobereceived).getVisibility());
        // The whole 71.60 is shown as the points deduction, and the full-cut row is hidden for
        // this order.
        assertEquals("- ￥ 71.60", text(details, R.id.order_details_integral_tx));
        assertEquals(View.GONE, details.findViewById(R.id.order_details_fullcut).getVisibility());
        Activity points = AppRun.open(MyIntegralActivity.class);
        // 8000 - 7160, plus the 10 the day's first order earns
        assertTrue(AppRun.until(() -> "850".equals(text(points, R.id.detail_integral_existing))));
    }

    @Test
    public void aWrongPayPasswordOrAShortBalanceIsRefused() {
        login();
        // Three of p09 cost more than the balance; payByBalance returns at once when no password
        // dialog shows, so the refusal toast can be checked straight away.
        PayWayActivity pay = submit(buyNow("p09", 3));
        payByBalance(pay, "888888");
        assertEquals("您的余额不足", ShadowToast.getTextOfLatestToast());

        pay = submit(buyNow("p05", 1));
        payByBalance(pay, "123456");
        assertTrue(AppRun.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // After a wrong password the password dialog is closed, and the order below stays unpaid.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        OrderDetailsActivity details = details(pay);
        assertEquals("等待付款", text(details, R.id.order_details_type_tx));
    }

    @Test
    public void alipayAndWechatStandInsLeaveTheOrderUnpaid() {
        login();
        PayWayActivity pay = submit(buyNow("p05", 1));
        click(pay, R.id.payway_pay_zhifubao);
        click(pay, R.id.payway_pay_btn);
        assertTrue(AppRun.until(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast())));
        // The pay screen stays open after the cancelled payment, so a second method is tried on
        // the same screen.
        assertFalse(pay.isFinishing());

        // The property is set only around the WeChat attempt and cleared in finally, so later
        // tests run without it.
        System.setProperty("stub.wechat.installed", "true");
        try {
            AppRun.idle(1100);
            click(pay, R.id.payway_pay_wx);
            click(pay, R.id.payway_pay_btn);
            assertTrue(AppRun.until(() -> shadowOf(AppRun.app()).peekNextStartedActivity() != null));
            // Running the screen the payment started makes it finish at once, leaving the payment
            // flag false and a cancel toast.
            Activity wx = AppRun.open(shadowOf(AppRun.app()).getNextStartedActivity());
            assertTrue(wx.isFinishing());
            assertFalse(wb.welfarebuy.com.wb.wbnet.base.WBApplication.isWXPayOk);
            assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("stub.wechat.installed");
        }
        OrderDetailsActivity details = details(pay);
        assertEquals("等待付款", text(details, R.id.order_details_type_tx));
    }

    @Test
    public void listByStatusWithTheEmptyView() {
        login();
        // Tab 2 lists unpaid orders; with none yet it shows the empty text.
        OrderListActivity unpaid = AppRun.open(new Intent(AppRun.app(), OrderListActivity.class).putExtra("inFlag", 2));
        AppRun.idle(800);
        assertTrue(screen(unpaid), screen(unpaid).contains("暂无"));
        submit(buyNow("p05", 1));
        unpaid = AppRun.open(new Intent(AppRun.app(), OrderListActivity.class).putExtra("inFlag", 2));
        AppRun.idle(800);
        assertTrue(screen(unpaid), screen(unpaid).contains("手撕面包 1kg") && screen(unpaid).contains("等待付款"));
        ((ViewGroup) unpaid.findViewById(R.id.order_list_title_tool)).getChildAt(4).performClick();
        AppRun.idle(800);
        assertTrue(screen(unpaid), screen(unpaid).contains("暂无") && !screen(unpaid).contains("手撕面包 1kg"));
    }


    @Test
    public void detailsCountDownAndInStoreDetails() {
        login();
        PayWayActivity pay = submit(buyNow("p05", 1));
        // The details screen is opened with the order id that the pay screen was given.
        OrderDetailsActivity details = details(pay.getIntent().getStringExtra("orderId"));
        assertEquals("等待付款", text(details, R.id.order_details_type_tx));
        assertEquals("需付款 :￥ 25.90", text(details, R.id.order_details_type_payment_price_show));
        // The countdown text only appears once it is first computed; a fresh order then shows 0
        // hours 29 minutes left.
        assertTrue(AppRun.until(() -> text(details, R.id.order_details_type_payment_time_show).startsWith("剩余")));
        assertEquals("剩余 :0 小时29 分", text(details, R.id.order_details_type_payment_time_show));

        // an in-store order the user scanned (ScanningCode opens its pay screen with the order id)
        AppRun.open(new Intent(AppRun.app(), ScanCodePayWayActivity.class).putExtra("orderId", "so1"));
        AppRun.idle(800);
        // Tab 1 lists in-store orders; the row shows shop, order code, item count and amount paid.
        OrderListActivity inStore = list(1);
        String rows = screen(inStore);
        assertTrue(rows, rows.contains("示例生活馆 五一广场店")
                && rows.contains("订单号: SO2026001") && rows.contains("共2件商品 实付款: ￥71.50"));
        click(inStore, R.id.item_order_ly);
        Activity store = AppRun.next(inStore);
        AppRun.idle(800);
        assertEquals("SO2026001", text(store, R.id.order_underline_details_ordercode));
        assertEquals("￥ 71.50", text(store, R.id.order_underline_details_allprice));
    }

    @Test
    public void cancelAndDeleteAnUnpaidOrder() {
        login();
        submit(buyNow("p05", 1));
        OrderListActivity unpaid = list(2);
        // fits checks that the buy button is not pushed past its row's edge, which real text
        // widths make possible.
        assertTrue(fits(unpaid, R.id.item_order_goods_buy));
        // The clear button cancels the order once the dialog is confirmed, which empties the
        // unpaid tab.
        click(unpaid, R.id.item_order_goods_clear);
        confirmDialog();
        AppRun.idle(800);
        assertTrue(screen(unpaid), screen(unpaid).contains("暂无订单"));

        // Tab 5 lists cancelled orders, where the cancelled order and its delete button must show.
        OrderListActivity cancelled = list(5);
        assertTrue(screen(cancelled), screen(cancelled).contains("交易取消"));
        assertTrue(fits(cancelled, R.id.item_order_goods_clearbtn));
        click(cancelled, R.id.item_order_ly);
        Activity details = AppRun.next(cancelled);
        AppRun.idle(800);
        assertEquals("已取消", text(details, R.id.order_details_type_tx));
        click(details, R.id.order_details_delete);
        confirmDialog();
        assertTrue(AppRun.until(() -> "订单删除成功！".equals(ShadowToast.getTextOfLatestToast())));
        // Tab 0 lists every order; after the delete it is empty.
        assertTrue(screen(list(0)).contains("暂无订单"));
    }

    @Test
    public void extendTheReceiptThenConfirmIt() {
        login();
        String orderId = paidOrder("p05");
        OrderDetailsActivity details = details(orderId);
        // A paid order offers to extend receipt; the second press opens a dialog that counts the
        // extensions already made.
        assertEquals(View.VISIBLE, details.findViewById(R.id.order_details_extendcollection).getVisibility());
        click(details, R.id.order_details_extendcollection);
        confirmDialog();
        assertTrue(AppRun.until(() -> "延长收货时间成功!".equals(ShadowToast.getTextOfLatestToast())));
        AppRun.idle(800);
        click(details, R.id.order_details_extendcollection);
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("这是你第1次"));
        ShadowDialog.getLatestDialog().dismiss();

        click(details, R.id.order_details_goodsreceipt);
        confirmDialog();
        // Confirming receipt closes the details screen, and details opened again show the order as
        // finished.
        assertTrue(AppRun.until(details::isFinishing));
        assertEquals("已完成", text(details(orderId), R.id.order_details_type_tx));
    }

    @Test
    public void logisticsOfAShippedOrder() {
        login();
        String orderId = paidOrder("p05");
        // The order is marked shipped in the backend so that it has logistics and appears on tab
        // 3.
        wbstub.backend.Backend.shipOrder(orderId);
        OrderListActivity toReceive = list(3);
        click(toReceive, R.id.item_order_goods_logistics);
        Activity logistics = AppRun.next(toReceive);
        AppRun.idle(1000);
        assertEquals("手撕面包 1kg", text(logistics, R.id.goods_name));
        assertTrue(screen(logistics), screen(logistics).contains("顺丰速运已收取快件"));
        OrderDetailsActivity details = details(orderId);
        assertEquals("物流动态:顺丰速运已收取快件", text(details, R.id.order_details_type2_tx));
    }

    @Test
    public void buyAgainFromAFinishedOrder() {
        login();
        String orderId = paidOrder("p03");
        OrderDetailsActivity details = details(orderId);
        click(details, R.id.order_details_goodsreceipt);
        confirmDialog();
        // The wait's result is not asserted; the finished tab and its buy-again button are checked
        // next.
        AppRun.until(details::isFinishing);
        OrderListActivity finished = list(4);
        click(finished, R.id.item_order_goods_buyagain);
        AppRun.until(() -> shadowOf(AppRun.app()).peekNextStartedActivity() != null);
        // Buy again opens the confirmation with the same product and the same 31.80 total as the
        // cart checkout of p03 alone.
        Activity confirm = loaded(AppRun.next(finished));
        assertTrue(screen(confirm), screen(confirm).contains("赣南脐橙 3斤装"));
        assertEquals("￥ 31.80", text(confirm, R.id.order_confirmorder_price));
    }

    // ------------------------------------------------------------------------------------ helpers

    /** The last confirmation screen buyNow opened, kept to move it through its life cycle. */
    private static ActivityController<ConfirmOrderActivity> confirmScreen;
    /**
     * The intent the coupon row started, kept so back can deliver the chooser's result against it.
     */
    private static Intent asked;

    /** Logs in through the login screen and opens the main screen it starts. */
    static Activity login() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        // Logging in starts the main screen; taking its intent off the queue also lets it be
        // opened here.
        Intent main = shadowOf(AppRun.app()).getNextStartedActivity();
        Activity home = AppRun.open(main);
        // Empties the queue of started intents so that later started and next lookups see only
        // intents started after login.
        while (shadowOf(AppRun.app()).getNextStartedActivity() != null) {
            // screens the main screen started itself (none the tests use)
        }
        return home;
    }

    /** Product details → 加入购物车 → 确定. */
    private static void addToCart(String pid) {
        Activity details = AppRun.open(new Intent(AppRun.app(), CommodityDetailsActivity.class).putExtra("pid", pid));
        AppRun.idle(500);
        click(details, R.id.commodity_details_add_shoppingcart);
        click(details, R.id.commodity_details_buy_bootom_btn);
        AppRun.until(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast stops a later wait on the same text from matching this add.
        ShadowToast.reset();
    }

    /** Product details → 立即购买 → (+ up to count) → 确定: the order confirmation screen, loaded. */
    private static ConfirmOrderActivity buyNow(String pid, int count) {
        Activity details = AppRun.open(new Intent(AppRun.app(), CommodityDetailsActivity.class).putExtra("pid", pid));
        AppRun.idle(500);
        click(details, R.id.commodity_details_buy);
        // The first press opens the panel, so the loop presses + count - 1 times, idling before
        // each press.
        for (int i = 1; i < count; i++) {
            AppRun.idle(1050);
            click(details, R.id.commodity_details_buy_add);
        }
        click(details, R.id.commodity_details_buy_bootom_btn);
        // Waits until the product screen has queued the intent for the next screen.
        AppRun.until(() -> shadowOf(AppRun.app()).peekNextStartedActivity() != null);
        Intent intent = AppRun.started(details);
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        // Built with Robolectric rather than AppRun.open so the controller can later be paused,
        // stopped, restarted and resumed by chooseCoupon and back.
        confirmScreen = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup();
        return loaded(confirmScreen.get());
    }

    /** The coupon row of the confirmation screen: ChooseCouponActivity, opened over it. */
    private static Activity chooseCoupon(ConfirmOrderActivity confirm) {
        click(confirm, R.id.order_confirmorder_coupon_layout);
        asked = AppRun.started(confirm);
        // The confirmation is paused and stopped before the chooser opens, as a screen covered by
        // another would be.
        confirmScreen.pause().stop();
        Activity choose = AppRun.open(asked);
        AppRun.idle(500);
        return choose;
    }

    /** The chooser has finished: the confirmation screen restarts, gets its result, resumes. */
    private static void back(ConfirmOrderActivity confirm, Activity choose) {
        assertTrue(choose.isFinishing());
        // Restart, then the result, then resume: the order Android uses, with onActivityResult
        // before onResume.
        confirmScreen.restart();
        shadowOf(confirm).receiveResult(asked, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        confirmScreen.resume();
        AppRun.idle(1500);
    }

    /** 全选 → 结算 on the cart once it shows: the confirmation screen, loaded. */
    private static Activity checkoutAll(Activity cart) {
        // Gives the cart time to load its items before it is ticked.
        AppRun.idle(800);
        click(cart, R.id.cart_select_all_rl);
        click(cart, R.id.cart_settlement_btn);
        return loaded(AppRun.next(cart));
    }

    /** Waits until the confirmation screen has its freight and coupon answers. */
    private static <T extends Activity> T loaded(T confirm) {
        // A non-empty coupon row is taken as the sign that the confirmation has its answers; the
        // wait's result is not asserted.
        AppRun.until(() -> text(confirm, R.id.order_confirmorder_coupon).length() > 0);
        return confirm;
    }

    /** 提交订单: the payment screen. */
    private static PayWayActivity submit(Activity confirm) {
        click(confirm, R.id.order_confirmorder_settlement);
        // Submitting finishes the confirmation; the pay screen is the one it started.
        AppRun.until(() -> confirm.isFinishing());
        PayWayActivity pay = AppRun.next(confirm);
        AppRun.idle(500);
        return pay;
    }

    /** 余额支付 → 确认支付 → types the pay password into the dialog. */
    private static void payByBalance(PayWayActivity pay, String password) {
        click(pay, R.id.payway_pay_balance);
        click(pay, R.id.payway_pay_btn);
        AppRun.idle(800);
        Dialog input = ShadowDialog.getLatestDialog();
        // With no dialog, as when the balance is short, nothing is typed and the caller checks the
        // toast.
        if (input == null || !input.isShowing()) {
            return;
        }
        ViewGroup box = (ViewGroup) input.findViewById(R.id.dialog_input_pay_pwd);
        ((EditText) box.getChildAt(0)).setText(password);
        AppRun.idle(800);
    }

    /** An order of one item bought now, or of several ticked in the cart, paid with the balance; its id. */
    static String paidOrder(String... pids) {
        PayWayActivity pay;
        // One product is bought now as a single item; more than one go through the cart and are
        // checked out together.
        if (pids.length == 1) {
            pay = submit(buyNow(pids[0], 1));
        } else {
            for (String pid : pids) {
                addToCart(pid);
            }
            pay = submit(checkoutAll(AppRun.open(ShoppingCartActivity.class)));
        }
        payByBalance(pay, "888888");
        assertTrue(AppRun.until(() -> "余额支付成功".equals(ShadowToast.getTextOfLatestToast())));
        AppRun.idle(500);
        // The order id is the extra the pay screen was started with.
        return pay.getIntent().getStringExtra("orderId");
    }

    /** The order list on a tab, as the my tab's order row opens it. */
    private static OrderListActivity list(int tab) {
        OrderListActivity list = AppRun.open(new Intent(AppRun.app(), OrderListActivity.class).putExtra("inFlag", tab));
        AppRun.idle(800);
        return list;
    }

    /** Presses 确认 in the confirm dialog on screen. */
    static void confirmDialog() {
        // Clicks R.id.dialog_btn inside the latest dialog's window, then idles.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_btn);
        AppRun.idle(500);
    }

    private static OrderDetailsActivity details(PayWayActivity pay) {
        return details(pay.getIntent().getStringExtra("orderId"));
    }

    /** An order's details, opened as the order list opens them. */
    static OrderDetailsActivity details(String orderId) {
        OrderDetailsActivity details = AppRun.open(new Intent(AppRun.app(), OrderDetailsActivity.class)
                .putExtra("orderId", orderId));
        AppRun.idle(800);
        return details;
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Every click is followed by a short idle so work it posts runs before the next step.
        AppRun.idle(300);
    }

    /** Whether the view {@code id} ends within its row, so none of it is cut off. */
    static boolean fits(Activity a, int id) {
        View view = a.findViewById(id);
        // Compares the view's right edge with its parent's width; this relies on real text widths
        // from the native graphics mode.
        return view.getRight() <= ((View) view.getParent()).getWidth();
    }

    static String text(Activity a, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown texts of the row that holds the view {@code id}: its label and its value. */
    private static String row(Activity a, int id) {
        ViewGroup row = (ViewGroup) a.findViewById(id).getParent();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // Only shown TextViews count; each is added after a space, and the result is trimmed.
            if (row.getChildAt(i).isShown() && row.getChildAt(i) instanceof TextView) {
                out.append(' ').append(((TextView) row.getChildAt(i)).getText());
            }
        }
        return out.toString().trim();
    }

    static String screen(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }
}
