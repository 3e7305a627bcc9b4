/*
 * Drives the app's search screens under Robolectric: the keyword page with its hot list and stored
 * history, the results list with paging, sort, grid switch and brand filter, and the quick-buy
 * search with its quantity steppers and mini cart. Each test first calls AppRun.backend and
 * AppRun.grantAll, then opens screens, taps views and reads back what they show. Reading goes
 * through all and collect, which walk the decor view and skip any subtree that is not VISIBLE, so
 * first returns an empty string for a hidden view. Taps go through click, which idles the looper
 * after each so the next tap is taken.
 */
package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.wbnet.activity.order.ConfirmOrderActivity;
import wb.welfarebuy.com.wb.wbnet.activity.search.GoodsHistorySearchActivity;
import wb.welfarebuy.com.wb.wbnet.activity.search.SearchDisplayActivity;
import wb.welfarebuy.com.wb.wbnet.activity.search.SearchGoodsActivity;
import wb.welfarebuy.com.wb.wbnet.activity.search.SearchGoodsBuyActivity;
import wb.welfarebuy.com.wb.wbnet.activity.shop.WelfareShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 6: the search page with history, the results with sort, paging and filter, the quick-buy search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its drawn height, so a bar pushed below the screen shows
public class SearchTest {

    @Test
    public void searchPageOpensResultsAndKeepsTheHistory() {
        AppRun.backend();
        AppRun.grantAll();
        MainActivity main = AppRun.open(MainActivity.class);
        click(main, R.id.tv_shop);
        // The shop tab needs the looper to run before its search box is there to tap.
        AppRun.idle(300);
        click(main, R.id.fragment_shop_sreach);
        SearchGoodsActivity search = AppRun.next(main);
        // The first hot keyword is the one the results test later reaches by tapping grid item 0.
        assertEquals("水果", texts(search, R.id.hot_search_item_tx).get(0));
        type(search, R.id.search_entry_edittext, "苹果");
        click(search, R.id.search_entry_btn);
        // The keyword reaches the results screen as the goodsName extra of the started intent.
        assertEquals("苹果", AppRun.started(search).getStringExtra("goodsName"));

        // the next visit lists the keyword; a tap on it searches again; "clear" empties the history
        SearchGoodsActivity again = AppRun.open(SearchGoodsActivity.class);
        List<String> history = texts(again, R.id.history_search_item_tx);
        assertTrue(history.toString(), history.contains("苹果"));
        // The row is found by its text rather than by a fixed index, since the history may hold
        // other keywords in any order.
        tapItem(again, R.id.search_entry_history_listview, history.indexOf("苹果"));
        assertEquals("苹果", AppRun.started(again).getStringExtra("goodsName"));
        click(again, R.id.search_entry_history_clear);
        assertTrue(texts(again, R.id.history_search_item_tx).isEmpty());
        // A freshly opened page still shows no history, so the clear was stored and not only
        // removed from the list.
        assertTrue(texts(AppRun.open(SearchGoodsActivity.class), R.id.history_search_item_tx).isEmpty());
    }

    @Test
    public void emptyKeywordsAreRefused() {
        AppRun.backend();
        AppRun.grantAll();
        SearchGoodsActivity search = AppRun.open(SearchGoodsActivity.class);
        click(search, R.id.search_entry_btn);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // A null started intent means the empty keyword opened no screen.
        assertNull(AppRun.started(search));

        GoodsHistorySearchActivity history = AppRun.open(GoodsHistorySearchActivity.class);
        // Without the reset, the toast left by the first page would meet the second assertion even
        // if the history page showed none.
        ShadowToast.reset();
        click(history, R.id.search_history_btn);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.started(history));
    }

    @Test
    public void resultsPageSortToggleAndFilter() {
        AppRun.backend();
        AppRun.grantAll();
        SearchGoodsActivity search = AppRun.open(SearchGoodsActivity.class);
        // Grid item 0 is the hot keyword checked in the first test, so the results open for that
        // keyword.
        tapItem(search, R.id.search_entry_hot_gridview, 0);
        SearchDisplayActivity results = AppRun.next(search);
        assertEquals("水果", results.getIntent().getStringExtra("goodsName"));
        RecyclerView list = (RecyclerView) results.findViewById(R.id.search_display_recycler);
        // eleven fruits: a page of ten and the footer, then the eleventh when the footer shows
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11));
        // Position 10 is the footer (ten rows, indexes 0 to 9), and bringing it into view is what
        // loads the next page.
        list.scrollToPosition(10);
        // Twelve items: the eleven fruits plus the footer.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 12));

        click(results, R.id.search_display_sort);
        AppRun.idle(100);
        AdapterView<?> sorts = (AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.info_lv_select_store);
        // Option 1 of the sort dialog's list is the one labelled low to high, as the label check
        // below shows.
        sorts.performItemClick(sorts.getChildAt(1), 1, 1);
        // The wait ends once the cheapest item heads the list, which shows the re-sorted page has
        // arrived.
        assertTrue(AppRun.until(() -> "海南香蕉 3斤装".equals(first(results, R.id.list_goods_name))));
        list.scrollToPosition(9); // the rows further down show their price_sell in order too
        AppRun.idle(300);
        List<String> prices = texts(results, R.id.list_goods_now_price);
        // The prices as shown must equal their own string-sorted copy, so the check compares the
        // text and not the numbers.
        assertEquals(prices.stream().sorted().collect(java.util.stream.Collectors.toList()), prices);
        assertEquals("价格从低到高", ((TextView) results.findViewById(R.id.search_display_sort)).getText().toString());

        // After the switch the goods sit in grid cells, so their names are read by the grid id,
        // not the list id.
        click(results, R.id.search_display_switch);
        AppRun.idle(100);
        assertEquals("海南香蕉 3斤装", first(results, R.id.gv_goods_name));

        // filter drawer: brand 烟台果园, then OK
        click(results, R.id.search_display_select);
        // The brand chips fill in only after the drawer's data arrives.
        assertTrue(AppRun.until(() -> ((ViewGroup) results.findViewById(R.id.brand_flowlayout)).getChildCount() > 0));
        ViewGroup brands = (ViewGroup) results.findViewById(R.id.brand_flowlayout);
        int yantai = -1;
        // The loop keeps the last chip whose texts include the brand, so a duplicate further down
        // would win.
        for (int i = 0; i < brands.getChildCount(); i++) {
            if (texts(brands.getChildAt(i)).contains("烟台果园")) {
                yantai = i;
            }
        }
        brands.getChildAt(yantai).performClick();
        AppRun.idle(100);
        click(results, R.id.select_fragment_sure);
        // Three adapter items against the two names listed below: the two filtered goods and one
        // extra row.
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 3));
        assertEquals("[烟台红富士苹果 5斤装, 烟台红富士苹果 10斤装]", texts(results, R.id.gv_goods_name).toString());
    }

    @Test
    public void quickBuySearchAddsToTheMiniCart() throws Exception {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        // nothing in the app starts WelfareShop; the host opens it as its manifest allows
        WelfareShop shop = AppRun.open(WelfareShop.class);
        assertTrue(AppRun.until(() -> !texts(shop, R.id.shop_good_recommend_item_item_name).isEmpty()));
        click(shop, R.id.welfare_shop_sreach);
        GoodsHistorySearchActivity history = AppRun.next(shop);
        type(history, R.id.search_history_edittext, "面包");
        click(history, R.id.search_history_btn);
        SearchGoodsBuyActivity buy = AppRun.next(history);
        assertTrue(AppRun.until(() -> !texts(buy, R.id.search_goods_item_name).isEmpty()));
        // The price text of the first result row, with a space after the currency sign.
        assertEquals("￥ 19.90", first(buy, R.id.search_goods_item_price));

        View stepper = all(buy, R.id.search_goods_item_num).get(0);
        tapPlus(stepper);
        assertTrue(AppRun.until(() -> "已选商品 1 件".equals(first(buy, R.id.search_goods_num_tx))));
        // The stepper draws its number itself, so it is read through count and not from a
        // TextView.
        assertEquals(1, count(stepper));
        assertEquals("￥ 19.90", first(buy, R.id.search_goods_allprice));
        // Worked number: the cart holds 19.90 and the empty cart asks for 30 (see the next test),
        // so 30 - 19.90 = 10.10 is still missing.
        assertEquals("还差10.10起送", first(buy, R.id.search_goods_confirmorder));

        // the mini cart lists the row only while its panel is open, and the bar stays on screen;
        // "去结算" is refused below the minimum order
        assertEquals("", first(buy, R.id.shoppingcart_item_goodsname));
        assertTrue(onScreen(buy, R.id.search_goods_confirmorder));
        click(buy, R.id.search_goods_shoppingcart_img);
        assertTrue(AppRun.until(() -> "手撕面包 1kg".equals(first(buy, R.id.shoppingcart_item_goodsname))));
        assertTrue(onScreen(buy, R.id.search_goods_confirmorder));
        click(buy, R.id.search_goods_confirmorder);
        // The button repeats its own shortfall text as a toast instead of opening the order
        // screen.
        assertEquals("还差10.10起送", ShadowToast.getTextOfLatestToast());
        click(buy, R.id.search_goods_shoppingcart_img);
        // A second tap on the cart icon closes the panel, hiding it with GONE.
        assertEquals(View.GONE, buy.findViewById(R.id.search_goods_shoppingcart).getVisibility());

        // the keyword was kept: the next visit to the history page lists it
        GoodsHistorySearchActivity next = AppRun.open(GoodsHistorySearchActivity.class);
        assertTrue(texts(next, R.id.history_search_item_tx).contains("面包"));
    }

    @Test
    public void quickBuyCheckoutAndClearingTheCart() throws Exception {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        Intent intent = new Intent(AppRun.app(), SearchGoodsBuyActivity.class);
        // The quick-buy screen is opened straight with its keyWord extra, without the history
        // page.
        intent.putExtra("keyWord", "坚果");
        SearchGoodsBuyActivity buy = AppRun.open(intent);
        assertTrue(AppRun.until(() -> !all(buy, R.id.search_goods_item_num).isEmpty()));
        tapPlus(all(buy, R.id.search_goods_item_num).get(0));
        // The button reads "去结算" only once the first item's price reaches the minimum order.
        assertTrue(AppRun.until(() -> "去结算".equals(first(buy, R.id.search_goods_confirmorder))));
        click(buy, R.id.search_goods_confirmorder);
        // The order screen is matched by the component class name of the started intent.
        assertEquals(ConfirmOrderActivity.class.getName(), AppRun.started(buy).getComponent().getClassName());

        click(buy, R.id.search_goods_shoppingcart_img);
        AppRun.idle(100);
        click(buy, R.id.search_goods_clear);
        assertTrue(AppRun.until(() -> "已选商品 0 件".equals(first(buy, R.id.search_goods_num_tx))));
        // With nothing selected the whole minimum of 30 is missing.
        assertEquals("还差30起送", first(buy, R.id.search_goods_confirmorder));
        // the open panel of an empty cart leaves the bar on screen
        assertEquals(View.VISIBLE, buy.findViewById(R.id.search_goods_shoppingcart).getVisibility());
        assertTrue(onScreen(buy, R.id.search_goods_confirmorder));
    }

    @Test
    public void guestQuickBuyIsNotLoggedIn() {
        AppRun.backend();
        AppRun.grantAll();
        WelfareShop shop = AppRun.open(WelfareShop.class);
        assertTrue(AppRun.until(() -> !texts(shop, R.id.shop_good_recommend_item_item_name).isEmpty()));
        // While logged out, the shop's order button carries the not-logged-in label, and a tap
        // gives only a toast.
        assertEquals("未登录", first(shop, R.id.fragment_shopping_confirmorder));
        click(shop, R.id.fragment_shopping_confirmorder);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());

        // a guest on the quick-buy page who logs in meanwhile adds at the next tap
        Intent intent = new Intent(AppRun.app(), SearchGoodsBuyActivity.class);
        intent.putExtra("keyWord", "坚果");
        SearchGoodsBuyActivity buy = AppRun.open(intent);
        assertTrue(AppRun.until(() -> !all(buy, R.id.search_goods_item_num).isEmpty()));
        // The login comes after the page has loaded as a guest, so the plus tap must read the
        // login state at the time of the tap.
        AppRun.login();
        tapPlus(all(buy, R.id.search_goods_item_num).get(0));
        assertTrue(AppRun.until(() -> "已选商品 1 件".equals(first(buy, R.id.search_goods_num_tx))));
    }

    // ------------------------------------------------------------------------------------ helpers

    /** A tap, then the looper runs so the next tap is not taken for a double tap. */
    private static void click(Activity activity, int id) {
        // The tap goes to the first view with this id in the activity's tree, hidden or not.
        activity.findViewById(id).performClick();
        AppRun.idle(100);
    }

    /** Whether the view ends within its window, so it can be tapped. */
    private static boolean onScreen(Activity activity, int id) {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A zero height counts as off screen. Example: top at 1700 and height 100 in a 1776 high
        // root give 1800 > 1776, so false.
        return view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tapItem(Activity activity, int id, int position) {
        AdapterView<?> view = (AdapterView<?>) activity.findViewById(id);
        // getChildAt takes the index among laid-out children, so the position must be a row
        // already on screen; it also serves as the row id.
        view.performItemClick(view.getChildAt(position), position, position);
    }

    /** Taps the "+" circle of a quantity stepper. */
    private static void tapPlus(View stepper) {
        long t = android.os.SystemClock.uptimeMillis();
        // The touch point is two pixels in from the right edge at mid height, where the "+" circle
        // is taken to sit.
        float x = stepper.getWidth() - 2, y = stepper.getHeight() / 2f;
        stepper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 50 ms apart make one short tap rather than a move or long
        // press.
        stepper.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The number a quantity stepper shows (it draws it, so it is read from the widget). */
    private static int count(View stepper) throws Exception {
        // getDeclaredField looks only at the stepper's own class, so a count field declared in a
        // superclass would throw NoSuchFieldException.
        Field count = stepper.getClass().getDeclaredField("count");
        count.setAccessible(true);
        return count.getInt(stepper);
    }

    private static String first(Activity activity, int id) {
        List<String> l = texts(activity, id);
        // An empty string stands for "no visible view", which lets tests assert that a view is
        // hidden.
        return l.isEmpty() ? "" : l.get(0);
    }

    private static List<String> texts(Activity activity, int id) {
        List<String> out = new ArrayList<>();
        for (View v : all(activity, id)) {
            // Every match must be a TextView, or the cast throws.
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static String texts(View view) {
        // Gives all texts under the view as one string, so callers test membership with contains.
        return AppRun.texts(view);
    }

    private static List<View> all(Activity activity, int id) {
        List<View> out = new ArrayList<>();
        // The search starts at the decor view, so views in the activity's own window are found,
        // including side panels, but not those in a separate dialog window.
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        // A view that is INVISIBLE or GONE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the list, and with it first, follows the order of the
            // view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
