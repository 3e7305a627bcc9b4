/*
 * Drives the cart tab, the cart page and the collection page end to end under Robolectric. Each
 * test starts from a reset backend with the seeded user logged in through the real login screen.
 * Goods and collections are put in place with the same HTTP requests the app's own buttons send,
 * so each test only works the screen it checks. Clicks go through tap so ButterKnife's
 * one-click-per-frame gate reopens between them. Each asynchronous change is awaited with
 * AppRun.until, which gives false after ten seconds instead of hanging.
 */
package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import wb.welfarebuy.com.wb.wbnet.activity.collection.GoodsCollectionActivity;
import wb.welfarebuy.com.wb.wbnet.activity.order.ConfirmOrderActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.CommodityDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shoppingcart.ShoppingCartActivity;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 7: the cart (tab and page) and my collection, as the seeded user. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void cartTabShowsRowsTotalsAndGuessLike() {
        // Every test calls start, which resets the backend and the process-wide statics, so cart
        // contents never carry over from one test to the next.
        MainActivity main = start();
        // Worked total: p01 costs 29.90, so two of them come to 59.80; one p03 at 25.80 brings the
        // ticked total to 85.60, which is checked below.
        put(main, "p01", 2);
        put(main, "p03", 1);
        tap(main.findViewById(R.id.tv_order));
        // The list is looked up again on every check because it may be null until the tab's view
        // exists; the null check keeps the cast from failing while it loads.
        assertTrue(AppRun.until(() -> main.findViewById(R.id.cart_goods_list) != null
                && ((ListView) main.findViewById(R.id.cart_goods_list)).getChildCount() == 2));
        ListView list = (ListView) main.findViewById(R.id.cart_goods_list);
        String rows = AppRun.texts(list);
        // The quantity is matched as "\"2\"" because texts() quotes each TextView's text, so this
        // hits a view whose whole text is 2, not a price that contains a 2.
        assertTrue(rows, rows.contains("烟台红富士苹果 5斤装") && rows.contains("￥ 29.90") && rows.contains("\"2\""));
        assertTrue(rows, rows.contains("赣南脐橙 3斤装") && rows.contains("￥ 25.80"));
        // Select-all ticks both rows, so the total and the count on the button cover every row.
        tap(main.findViewById(R.id.cart_select_all_rl));
        assertEquals("合计：¥85.60", text(main, R.id.cart_amount_total));
        // On the tab the button has two spaces before the count, unlike the cart page's form
        // checked in checkoutSendsTheTickedGoodsOrAsksForOne.
        assertEquals("结算  (2)", text(main, R.id.cart_settlement_btn));
        // A layout check: the total area has been measured to a non-zero width, and the button's
        // right edge ends inside the bottom bar, so neither is pushed off screen.
        assertTrue("the total and 结算 fit the bar", main.findViewById(R.id.cart_amount_ll).getWidth() > 0
                && main.findViewById(R.id.cart_settlement_btn).getRight() < main.findViewById(R.id.cart_bottom_rl).getWidth());
        assertTrue(AppRun.texts(main.findViewById(R.id.cart_guess_like_gridview)).contains("手撕面包 1kg"));
    }

    @Test
    public void emptyCollectionAndEmptyCartShowTheirEmptyViews() {
        // After the reset the seeded user has no collected goods and an empty cart, so both pages
        // must fall back to their empty views.
        start();
        GoodsCollectionActivity collection = AppRun.open(GoodsCollectionActivity.class);
        assertTrue(AppRun.until(() -> collection.findViewById(R.id.activity_goods_collection_rl_null).isShown()));
        // The title bar's cart icon starts the cart page; next opens whatever intent the
        // collection page recorded.
        tap(collection.findViewById(R.id.iv_titlebar_title_shoppingcart));
        ShoppingCartActivity cart = AppRun.next(collection);
        assertTrue(AppRun.until(() -> showsEmptyCart(cart)));
        // With no rows, the bottom bar holding the total and the button is hidden entirely.
        assertEquals(View.GONE, cart.findViewById(R.id.cart_bottom_rl).getVisibility());
    }

    @Test
    public void plusAndMinusChangeTheQuantityAndTheTotal() {
        MainActivity main = start();
        put(main, "p01", 2);
        ShoppingCartActivity cart = AppRun.open(ShoppingCartActivity.class);
        ListView list = (ListView) cart.findViewById(R.id.cart_goods_list);
        assertTrue(AppRun.until(() -> list.getChildCount() == 1));
        tap(cart.findViewById(R.id.cart_select_all_rl));
        // Worked step: the + raises the quantity from 2 to 3, so the ticked total becomes 3 ×
        // 29.90 = 89.70. The wait covers the round trip to the backend before the number changes.
        tap(list.getChildAt(0).findViewById(R.id.icon_add));
        assertTrue(AppRun.until(() -> "合计：¥89.70".equals(text(cart, R.id.cart_amount_total))));
        assertEquals("3", ((TextView) list.getChildAt(0).findViewById(R.id.goods_num)).getText().toString());
        // The − brings the quantity back to 2 and the total to 59.80. If the wait times out, the
        // latest toast becomes the assertion message, showing any error the app reported.
        tap(list.getChildAt(0).findViewById(R.id.icon_subtract));
        assertTrue(ShadowToast.getTextOfLatestToast(),
                AppRun.until(() -> "合计：¥59.80".equals(text(cart, R.id.cart_amount_total))));
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.goods_num)).getText().toString());
    }

    @Test
    public void deleteTickedRowsAndByLongPressAfterConfirming() {
        ShoppingCartActivity cart = threeGoodsPage();
        ListView list = (ListView) cart.findViewById(R.id.cart_goods_list);
        // In edit mode the settle button deletes the ticked rows instead. Ticking row 0 (p01) and
        // pressing it leaves two rows.
        tap(cart.findViewById(R.id.cart_edit_all));
        tap(list.getChildAt(0).findViewById(R.id.goods_iv_check_rl));
        assertEquals("删除", text(cart, R.id.cart_settlement_btn));
        tap(cart.findViewById(R.id.cart_settlement_btn));
        assertTrue(AppRun.until(() -> list.getChildCount() == 2));
        assertFalse(AppRun.texts(list).contains("烟台红富士苹果"));

        tap(cart.findViewById(R.id.cart_edit_all));
        // The list's long-click listener is called directly with position 0, which opens a confirm
        // dialog; cancelling must leave both rows in place.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_cancel));
        AppRun.idle(300);
        assertEquals(2, list.getChildCount());
        // Confirming the second long press deletes the new first row (p03), leaving only the p05
        // row.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        TextView sure = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.delete_sure);
        assertEquals("删除", sure.getText().toString());
        tap(sure);
        assertTrue(AppRun.until(() -> list.getChildCount() == 1));
        assertTrue(AppRun.texts(list).contains("手撕面包 1kg"));

        // Select-all followed by delete in edit mode removes the last row, so the page must show
        // its empty text and the list must have no children.
        tap(cart.findViewById(R.id.cart_edit_all));
        tap(cart.findViewById(R.id.cart_select_all_rl));
        tap(cart.findViewById(R.id.cart_settlement_btn));
        assertTrue(AppRun.until(() -> showsEmptyCart(cart)));
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void longPressingTheLastGoodsOnTheTabEmptiesTheCart() {
        MainActivity main = start();
        put(main, "p01", 1);
        tap(main.findViewById(R.id.tv_order));
        assertTrue(AppRun.until(() -> main.findViewById(R.id.cart_goods_list) != null
                && ((ListView) main.findViewById(R.id.cart_goods_list)).getChildCount() == 1));
        ListView list = (ListView) main.findViewById(R.id.cart_goods_list);
        // Deleting the only row from the tab with a long press and a confirm must switch the tab
        // to its empty view, as it does on the cart page.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_sure));
        assertTrue(AppRun.until(() -> showsEmptyCart(main)));
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void checkoutSendsTheTickedGoodsOrAsksForOne() {
        ShoppingCartActivity cart = threeGoodsPage();
        ListView list = (ListView) cart.findViewById(R.id.cart_goods_list);
        // With nothing ticked, the settle button only shows a toast and starts nothing.
        tap(cart.findViewById(R.id.cart_settlement_btn));
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
        // Rows keep the order the goods were put in, so rows 0 and 2 are p01 and p05.
        tap(list.getChildAt(0).findViewById(R.id.goods_iv_check_rl));
        tap(list.getChildAt(2).findViewById(R.id.goods_iv_check_rl));
        assertEquals("结算(2)", text(cart, R.id.cart_settlement_btn));
        tap(cart.findViewById(R.id.cart_settlement_btn));
        // started pops the intent the settle press recorded; its buyid extra holds the ticked
        // product ids joined by commas in row order.
        Intent order = AppRun.started(cart);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("p01,p05", order.getStringExtra("buyid"));
    }

    @Test
    public void collectionPagesAndReturnsFromDetailsWithoutRepeats() {
        MainActivity main = start();
        // Ten goods are collected so that the collection list needs a second page.
        for (String pid : new String[]{"p01", "p02", "p03", "p04", "p05", "p06", "p08", "p09", "p10", "p12"}) {
            collect(main, pid);
        }
        // The page is built through an ActivityController rather than AppRun.open, so the test can
        // later take it through pause, stop and restart, as when returning from another screen.
        ActivityController<GoodsCollectionActivity> page = Robolectric.buildActivity(GoodsCollectionActivity.class).setup();
        RecyclerView rv = (RecyclerView) page.get().findViewById(R.id.list_recyclerview);
        // The first page shows 8 rows, and the adapter counts one item more than its rows, hence 8
        // + 1.
        assertTrue(AppRun.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 8 + 1));
        // Scrolling to the last row loads the next page, which adds the remaining 2 collected
        // goods: 10 + 1.
        rv.scrollToPosition(8);
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 10 + 1));
        rv.scrollToPosition(0);
        AppRun.idle(100);
        // The first row's click starts the details screen; the intent is only read, never opened,
        // so the collection page stays in front.
        tap(rv.getChildAt(0));
        Intent details = AppRun.started(page.get());
        assertEquals(CommodityDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Coming back must reload from the first page: the count drops back to 8 + 1 instead of
        // adding those rows again, and scrolling must then load the second page once more.
        page.pause().stop().restart().start().resume();
        AppRun.idle(1000);
        assertEquals(8 + 1, rv.getAdapter().getItemCount());
        rv.scrollToPosition(8);
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 10 + 1));
    }

    @Test
    public void collectionRowsPinUnpinRemoveAndGoToTheCart() {
        MainActivity main = start();
        collect(main, "p01");
        collect(main, "p03");
        collect(main, "p05");
        GoodsCollectionActivity page = AppRun.open(GoodsCollectionActivity.class);
        RecyclerView rv = (RecyclerView) page.findViewById(R.id.list_recyclerview);
        // Rows only become children once they are laid out, so the wait is for at least three.
        assertTrue(AppRun.until(() -> rv.getChildCount() >= 3));
        // The third row's name is kept so its move to the top can be checked by name.
        String last = name(rv, 2);
        rv.getChildAt(2).performLongClick();
        TextView top = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.goods_collection_dialog_top);
        assertEquals("置顶商品", top.getText().toString());
        tap(top);
        // Pinning moves the row to position 0 and shows its pin mark.
        assertTrue(AppRun.until(() -> last.equals(name(rv, 0))));
        assertTrue(rv.getChildAt(0).findViewById(R.id.item_collection_set_top).isShown());

        // On a pinned row the same dialog entry reads as unpin, and pressing it hides the mark.
        rv.getChildAt(0).performLongClick();
        top = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.goods_collection_dialog_top);
        assertEquals("取消置顶", top.getText().toString());
        tap(top);
        assertTrue(AppRun.until(() -> !rv.getChildAt(0).findViewById(R.id.item_collection_set_top).isShown()));

        // Un-collecting the first row leaves two collected goods, which is 2 + 1 adapter items.
        String first = name(rv, 0);
        rv.getChildAt(0).performLongClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.goods_collection_dialog_cancel_collect));
        assertTrue(AppRun.until(() -> rv.getAdapter().getItemCount() == 2 + 1));
        assertFalse(AppRun.texts(rv).contains(first));

        String added = name(rv, 0);
        // The row's add-to-cart button sends the product to the cart. After a second of looper
        // time, the cart page opened from the title bar must show just that product.
        tap(rv.getChildAt(0).findViewById(R.id.item_collection_add_shoppingcart));
        AppRun.idle(1000);
        tap(page.findViewById(R.id.iv_titlebar_title_shoppingcart));
        ShoppingCartActivity cart = AppRun.next(page);
        ListView list = (ListView) cart.findViewById(R.id.cart_goods_list);
        assertTrue(AppRun.until(() -> list.getChildCount() == 1));
        assertTrue(AppRun.texts(list).contains(added));
    }

    /**
     * Resets the backend and the statics, and grants the permissions so no request interrupts.
     * Then it logs in through the login screen and opens the main screen.
     */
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

    /** The cart page on 烟台红富士苹果, 赣南脐橙 and 手撕面包, one of each, once its rows show. */
    private static ShoppingCartActivity threeGoodsPage() {
        MainActivity main = start();
        put(main, "p01", 1);
        put(main, "p03", 1);
        put(main, "p05", 1);
        ShoppingCartActivity cart = AppRun.open(ShoppingCartActivity.class);
        // Waits for exactly three rows, one for each product put.
        assertTrue(AppRun.until(() -> ((ListView) cart.findViewById(R.id.cart_goods_list)).getChildCount() == 3));
        return cart;
    }

    private static boolean showsEmptyCart(Activity a) {
        // The empty view is found by id on a cart page or on the main screen's cart tab, and is
        // recognised by its text. texts() returns nothing for a view that is not visible, so a
        // hidden empty view never matches.
        return AppRun.texts(a.findViewById(R.id.order_list_null)).contains("购物车还是空的");
    }

    /** A tap, then the frame after it (ButterKnife's listeners take one tap per frame). */
    private static void tap(View v) {
        v.performClick();
        // idle(0) still runs one loop step: it runs queued messages, sleeps 20 ms and moves the
        // looper clock 20 ms. This lets ButterKnife's posted re-enable run.
        AppRun.idle(0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String name(RecyclerView rv, int i) {
        // Reads the name in the i-th laid-out child, which is not always the adapter position once
        // the list scrolls.
        return ((TextView) rv.getChildAt(i).findViewById(R.id.item_collection_goods_name)).getText().toString();
    }

    /** Puts goods into the cart with the request the cart's + button sends. */
    private static void put(Activity from, String pid, int n) {
        // The quantity is sent as a string, and nowBuy is left empty.
        HashMap<String, Object> info = new HashMap<>();
        info.put("buyNum", String.valueOf(n));
        info.put("productId", pid);
        info.put("nowBuy", "");
        call(from, "URL_APPADDPRODUCTTOSHOPPINGCART", "http://m.shop.example/addProductToShoppingCar?", info);
    }

    /** Collects a product with the request the details page's collect button sends. */
    private static void collect(Activity from, String pid) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("productId", pid);
        call(from, "URL_SAVEORUPDATEUSERCOLLECT", "http://m.shop.example//app/saveOrUpdateUserCollect?", info);
    }

    private static void call(Activity from, String tag, String url, HashMap<String, Object> info) {
        // A one-element array lets the anonymous callback set a flag that the waiting lambda
        // reads.
        final boolean[] done = {false};
        HttpRequest.requestHttpFailed(tag, from, new SuccessAndFailed() {
            @Override
            public void Success(Object dom, String msg) {
                done[0] = true;
            }

            @Override
            public void Failed(String msg) {
                // A failed reply throws an AssertionError carrying the app's message, rather than
                // leaving the wait to time out without a reason.
                throw new AssertionError(msg);
            }
        }, url, info);
        // Returns only once the backend has answered with success, so the next step sees the
        // updated cart or collection.
        assertTrue(AppRun.until(() -> done[0]));
    }
}
