/*
 * Robolectric tests that drive the shop screens against the stub backend: the shop tab, category
 * and sub-category lists, daily selection, offline shops, the commodity details page with its
 * cart, buy-now and collection actions, and adding to the cart from a store's list. Each test
 * first calls AppRun.backend() and AppRun.grantAll(), and calls AppRun.login() where the action
 * needs a user. It then opens a screen, taps views and waits with AppRun.until before reading
 * texts. The helpers search the window's view tree by id and count only visible views, so tabs and
 * panels that are hidden never match.
 */
package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.wbnet.activity.order.ConfirmOrderActivity;
import wb.welfarebuy.com.wb.wbnet.activity.search.SearchDisplayActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.CommodityDetailsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.DailySelectionActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.GoodsClassActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.OtherShopActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.WelfareShop;
import wb.welfarebuy.com.wb.wbnet.activity.user.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issue 5: the shop tab, categories, daily selection, shops, commodity details, cart, buy now, collection. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Each page of eight goods shows as four two-column rows, and the adapter holds one item
     * beyond those rows.
     */
    @Test
    public void shopTabShowsCategoriesSelectionAndRecommendations() {
        MainActivity main = shopTab();
        String screen = AppRun.texts(main.getWindow().getDecorView());
        // The dump from AppRun.texts puts a view's id name before its quoted text, so this checks
        // that the text sits in that view. Passing the dump as the message prints the whole screen
        // when the check fails.
        assertTrue(screen, screen.contains("fragment_shop_item_tx \"新鲜水果\""));
        assertTrue(screen, screen.contains("item_shop_selecte_tx \"烟台红富士苹果 5斤装\""));
        // the first recommendation row: the two best sellers, each with its own price
        assertEquals("抽纸 3层120抽×10包", text(main, R.id.item_shop_goods_title));
        assertEquals("￥ 29.90", text(main, R.id.item_shop_recommend_price));
        assertEquals("手撕面包 1kg", text(main, R.id.item_shop_goods_title2));
        assertEquals("￥ 19.90", text(main, R.id.item_shop_recommend_price2));
        // two goods a row, eight a page: scrolled to the end, the next page arrives
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fragment_shop_recommend_recyclerview);
        // One page gives 4 rows plus the extra item. Scrolling to row index 4, the last, must
        // bring a second page, so the count reaches 8 + 1.
        assertEquals(4 + 1, list.getAdapter().getItemCount());
        list.scrollToPosition(4);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 8 + 1));
    }

    @Test
    public void categoryTileOpensItsSubCategoriesAndTheirGoods() {
        MainActivity main = shopTab();
        // Index 1 is the second visible category tile, in the tree order that collect walks.
        all(main, R.id.fragment_shop_item_ly).get(1).performClick();
        GoodsClassActivity classes = AppRun.next(main);
        assertTrue(AppRun.until(() -> all(classes, R.id.item_goods_class_new_title).size() == 2));
        assertEquals("坚果炒货", ((TextView) all(classes, R.id.item_goods_class_new_title).get(0)).getText().toString());
        all(classes, R.id.item_goods_class_new_ly).get(0).performClick();
        SearchDisplayActivity goods = AppRun.next(classes);
        // The code the search screen receives comes from the sub-category tile that was tapped,
        // not from the top category.
        assertEquals("C0201", goods.getIntent().getStringExtra("code"));
        assertTrue(AppRun.until(() -> all(goods, R.id.list_goods_name).size() == 1));
        assertEquals("每日坚果 25g×30包", text(goods, R.id.list_goods_name));
    }

    @Test
    public void dailySelectionAndOfflineShops() {
        MainActivity main = shopTab();
        main.findViewById(R.id.fragment_shop_more).performClick();
        DailySelectionActivity daily = AppRun.next(main);
        // Waits for the first daily-selection row to show before reading its text.
        assertTrue(AppRun.until(() -> !all(daily, R.id.item_shop_recommend_tx).isEmpty()));
        assertEquals("烟台红富士苹果 5斤装", text(daily, R.id.item_shop_recommend_tx));

        // Switches to the home tab and lets the looper run, so the home fragment's all-shop entry
        // is visible before the tap.
        main.findViewById(R.id.tv_home).performClick();
        AppRun.idle(100);
        main.findViewById(R.id.fragment_homepage_all_shop).performClick();
        OtherShopActivity shops = AppRun.next(main);
        // The stub backend must list three shops; the first name read is the first row in tree
        // order.
        assertTrue(AppRun.until(() -> all(shops, R.id.other_shop_item_shopname).size() == 3));
        assertEquals("示例生活馆 五一广场店", text(shops, R.id.other_shop_item_shopname));
    }

    @Test
    public void detailsShowTheProductAndCallTheShop() {
        MainActivity main = shopTab();
        all(main, R.id.item_shop_selecte_ly).get(0).performClick();
        CommodityDetailsActivity details = AppRun.next(main);
        // Waits on the list of liked goods rather than on the name. Once it shows, the product
        // fields below have been filled.
        assertTrue(AppRun.until(() -> !all(details, R.id.like_name).isEmpty()));
        assertEquals("烟台红富士苹果 5斤装", text(details, R.id.commodity_details_name));
        assertEquals("￥29.90", text(details, R.id.commodity_details_price));
        assertEquals("重量 2500g", text(details, R.id.commodity_details_weight));
        assertEquals("月销 320", text(details, R.id.commodity_details_sale));
        // The choice line holds more than the property, so only the property text is checked.
        assertTrue(text(details, R.id.commodity_details_choice).contains("5斤/箱"));

        details.findViewById(R.id.commodity_details_call).performClick();
        AppRun.idle(100);
        // The call button opens a dialog first; only its confirm button starts the call.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn).performClick();
        Intent call = AppRun.started(details);
        // The started intent must dial at once (ACTION_CALL) the shop's number as a tel: URI.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-123-4567", call.getData().toString());
    }

    @Test
    public void addToCartWithQuantity() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        CommodityDetailsActivity details = details("p01");
        // Opens the buy panel; each tap on the add button raises the quantity by one, here from 1
        // to 2.
        click(details, R.id.commodity_details_add_shoppingcart);
        click(details, R.id.commodity_details_buy_add);
        assertEquals("2", text(details, R.id.commodity_details_buy_num));
        // The price view must have been laid out with a width, not left empty at zero.
        assertTrue(details.findViewById(R.id.commodity_details_buy_price).getWidth() > 0);
        click(details, R.id.commodity_details_buy_bootom_btn);
        assertTrue(AppRun.until(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast())));
        // After a successful add the buy panel closes; when the backend refuses, it stays open.
        assertEquals(View.GONE, details.findViewById(R.id.commodity_details_buy_ly).getVisibility());
        // the backend keeps it: the cart tab shows the row with the quantity
        MainActivity main = main();
        main.findViewById(R.id.tv_order).performClick();
        assertTrue(AppRun.until(() -> !all(main, R.id.goods_name).isEmpty()));
        assertEquals("烟台红富士苹果 5斤装", text(main, R.id.goods_name));
        assertTrue(text(main, R.id.goods_num), text(main, R.id.goods_num).contains("2"));
    }

    @Test
    public void addToCartWithAPropertyFromTheList() throws Exception {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        WelfareShop shop = AppRun.open(WelfareShop.class);
        assertTrue(AppRun.until(() -> !all(shop, R.id.shop_good_recommend_item_item_num).isEmpty()));
        // The quantity stepper has no separate plus view, so a touch near its right edge is sent
        // instead of a click.
        tapPlus(all(shop, R.id.shop_good_recommend_item_item_num).get(0));
        assertTrue(AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        GridView properties = (GridView) dialog.findViewById(R.id.dialog_shop_buy_goods_gridview);
        // Selects the second property (position 1, id 1); the dialog's name must switch to that
        // variant.
        properties.performItemClick(properties.getChildAt(1), 1, 1);
        assertEquals("烟台红富士苹果 10斤装", ((TextView) dialog.findViewById(R.id.dialog_shop_buy_goods_name)).getText().toString());
        dialog.findViewById(R.id.dialog_shop_buy_goods_btn).performClick();
        // The bar's count and total update only after the dialog's confirm button adds the goods.
        assertTrue(AppRun.until(() -> "已选商品 1 件".equals(text(shop, R.id.fragment_shop_goods_shoppingcart_num))));
        assertEquals("￥ 69.90", text(shop, R.id.fragment_shop_goods_allprice));
        assertEquals("去结算", text(shop, R.id.fragment_shopping_confirmorder));
    }

    @Test
    public void guestIsSentToLoginAndTheBackendRefusesMoreThanTheStock() {
        AppRun.backend();
        AppRun.grantAll();
        CommodityDetailsActivity guest = details("p01");
        click(guest, R.id.commodity_details_add_shoppingcart);
        // With no login, both the cart button and the collection heart start the login screen
        // instead of acting.
        assertEquals(LoginActivity.class.getName(), AppRun.started(guest).getComponent().getClassName());
        click(guest, R.id.commodity_details_collection);
        assertEquals(LoginActivity.class.getName(), AppRun.started(guest).getComponent().getClassName());

        AppRun.login();
        // p07 is a product the stub backend holds with too little stock for a cart add.
        CommodityDetailsActivity soldOut = details("p07");
        click(soldOut, R.id.commodity_details_add_shoppingcart);
        click(soldOut, R.id.commodity_details_buy_bootom_btn);
        assertTrue(AppRun.until(() -> "商品库存不足".equals(ShadowToast.getTextOfLatestToast())));
        // A refused add leaves the buy panel visible so the quantity can be changed.
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.commodity_details_buy_ly).getVisibility());
    }

    @Test
    public void buyNowHandsTheGoodsToOrderConfirmation() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        CommodityDetailsActivity details = details("p03");
        click(details, R.id.commodity_details_buy);
        click(details, R.id.commodity_details_buy_bootom_btn);
        // Buy now finishes the details page after handing off to order confirmation.
        assertTrue(AppRun.until(details::isFinishing));
        Intent confirm = AppRun.started(details);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The product id travels to order confirmation as the buyid extra.
        assertEquals("p03", confirm.getStringExtra("buyid"));
    }

    @Test
    public void collectAndUncollect() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        CommodityDetailsActivity details = details("p04");
        click(details, R.id.commodity_details_collection);
        // The first tap on the heart collects the product.
        assertTrue(AppRun.until(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast())));
        // opened again, the page reads the collected state from the backend: the heart now uncollects
        CommodityDetailsActivity again = details("p04");
        // Gives the second page time to load the collected state before the heart is tapped, or
        // the tap would collect again.
        AppRun.idle(1000);
        click(again, R.id.commodity_details_collection);
        assertTrue(AppRun.until(() -> "已取消收藏！".equals(ShadowToast.getTextOfLatestToast())));
    }

    // ------------------------------------------------------------------------------------ helpers

    private static MainActivity shopTab() {
        // Sets up the backend and permissions, opens the main screen, switches to the shop tab and
        // waits until a recommendation title is visible.
        AppRun.backend();
        AppRun.grantAll();
        MainActivity main = main();
        main.findViewById(R.id.tv_shop).performClick();
        assertTrue(AppRun.until(() -> !all(main, R.id.item_shop_goods_title).isEmpty()));
        return main;
    }

    private static MainActivity main() {
        // The 300 ms idle lets the main screen's first looper work run before a tab is tapped.
        MainActivity main = AppRun.open(MainActivity.class);
        AppRun.idle(300);
        return main;
    }

    /** The details page as the shop's lists open it. */
    private static CommodityDetailsActivity details(String pid) {
        // Starts the page the way the lists do, with the product id in the pid extra.
        Intent intent = new Intent(AppRun.app(), CommodityDetailsActivity.class);
        intent.putExtra("pid", pid);
        CommodityDetailsActivity details = AppRun.open(intent);
        // text returns an empty string while no name view is visible, so this waits until the
        // product has loaded.
        assertTrue(AppRun.until(() -> !text(details, R.id.commodity_details_name).isEmpty()));
        return details;
    }

    /** A tap, then the looper runs so the next tap is not taken for a double tap. */
    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Fails here, with a clear message, if the id is absent from the window, rather than with
        // a null dereference.
        assertNotNull(view);
        view.performClick();
        AppRun.idle(100);
    }

    /** Taps the "+" circle of a quantity stepper. */
    private static void tapPlus(View stepper) {
        long t = android.os.SystemClock.uptimeMillis();
        // Two pixels inside the right edge at mid height. For example, a stepper 200 wide and 60
        // high is touched at (198, 30).
        float x = stepper.getWidth() - 2, y = stepper.getHeight() / 2f;
        stepper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, with both at the same point, so the stepper
        // sees a tap.
        stepper.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(Activity activity, int id) {
        List<View> views = all(activity, id);
        // Reads the first visible match in tree order, or an empty string when none is visible.
        return views.isEmpty() ? "" : ((TextView) views.get(0)).getText().toString();
    }

    private static List<View> all(Activity activity, int id) {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        // A view that has the id but is not VISIBLE is skipped; its children are still searched.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            out.add(view);
        }
        // Walks the tree depth-first, parent before children, so the list order matches the
        // on-screen tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
