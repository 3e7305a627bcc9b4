/*
 * Robolectric tests that drive the address book through its screens as a user would and check the
 * result by searching all text on screen, gathered by shown(). Every test starts from
 * openAddressBook, which resets the backend, grants permissions, logs in and walks from the main
 * tab to the list; most tests then wait for the seeded first address before acting. Child screens
 * are taken with AppRun.next. Saved edits are checked with backTo, which reruns onResume on the
 * list and waits for its text to change. Results from the map and from the address chooser are
 * handed back by hand with receiveResult, matched by the intent captured before the child opens.
 */
package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import wb.welfarebuy.com.wb.wbnet.activity.address.AddAddressActivity;
import wb.welfarebuy.com.wb.wbnet.activity.address.AddressMapActivity;
import wb.welfarebuy.com.wb.wbnet.activity.address.MyAddressActivity;
import wb.welfarebuy.com.wb.wbnet.activity.order.ConfirmOrderActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void addAnAddressFromTheMyTab() {
        MyAddressActivity book = openAddressBook();
        assertTrue(AppRun.until(() -> shown(book).contains("张三")));

        AddAddressActivity add = AppRun.next(click(book, R.id.frgment_my_myaddress_add));
        // The area field is filled from the location fix, so typing before it is non-empty would
        // save an address without an area.
        assertTrue(AppRun.until(() -> !text(add, R.id.my_addaddress_GoodsreceiptProvincialcity).isEmpty()));
        click(add, R.id.my_addaddress_label_other);
        // Tapping the other label opens a dialog, and the latest shown AlertDialog is that dialog.
        AlertDialog tag = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) tag.findViewById(R.id.dialog_edtx_edtext)).setText("学校");
        tag.findViewById(R.id.dialog_edtx_confirm).performClick();
        assertEquals("学校", text(add, R.id.my_addaddress_label_other));
        fill(add, "李四", "13911112222", "8栋502");
        backTo(book, add);

        String list = shown(book);
        assertTrue(list, list.contains("李四") && list.contains("13911112222") && list.contains("学校"));
        // The list shows area and details joined with no separator, so the seeded area followed by
        // the typed details must appear as one string.
        assertTrue(list, list.contains("湖南省长沙市芙蓉区五一大道与黄兴中路交叉口8栋502"));
    }

    @Test
    public void editAnAddress() {
        MyAddressActivity book = openAddressBook();
        assertTrue(AppRun.until(() -> shown(book).contains("张三")));

        // The edit button on the first card starts the edit screen, which is the same activity
        // class as add but with a different title.
        click(card(book, 0), R.id.my_address_item_chage);
        AddAddressActivity edit = AppRun.next(book);
        assertEquals("修改地址", text(edit, R.id.tv_titlebar_title));
        assertEquals("张三", text(edit, R.id.my_addaddress_GoodsreceiptName));
        type(edit, R.id.my_addaddress_GoodsreceiptName, "张三丰");
        type(edit, R.id.my_addaddress_GoodsreceiptAddress, "100号示例小区5栋101");
        click(edit, R.id.tv_titlebar_title_bill);
        backTo(book, edit);

        String list = shown(book);
        // The old details must be gone and the count must stay 1, so saving an edit replaces the
        // entry instead of adding a second one.
        assertTrue(list, list.contains("张三丰") && list.contains("5栋101") && !list.contains("3栋201"));
        assertEquals(1, cards(book).getAdapter().getItemCount());
    }

    @Test
    public void setTheDefaultThenDeleteIt() {
        MyAddressActivity book = openAddressBook();
        assertTrue(AppRun.until(() -> shown(book).contains("张三")));
        addAddress(book, "李四", "13911112222", "8栋502");
        // The seeded address stays the default after a second one is added, so only the first card
        // shows the yes icon.
        assertEquals(R.drawable.yes, defaultIcon(book, 0));
        assertEquals(R.drawable.no, defaultIcon(book, 1));

        // 编辑 and 删除 stay on the card
        View second = card(book, 1);
        assertTrue(second.findViewById(R.id.my_address_item_delete).getRight() <= second.getWidth());
        // Tapping the default area of the second card moves the default there, and the first card
        // loses it, so at most one default exists.
        click(card(book, 1), R.id.my_address_item_default_ly);
        assertTrue(AppRun.until(() -> defaultIcon(book, 1) == R.drawable.yes));
        assertEquals(R.drawable.no, defaultIcon(book, 0));

        click(card(book, 1), R.id.my_address_item_delete);
        assertTrue(AppRun.until(() -> !shown(book).contains("李四")));
        // Deleting the default entry does not promote the remaining address to default.
        assertEquals(R.drawable.no, defaultIcon(book, 0));
    }

    @Test
    public void pickTheAddressOnTheMap() {
        MyAddressActivity book = openAddressBook();
        AddAddressActivity add = AppRun.next(click(book, R.id.frgment_my_myaddress_add));
        assertTrue(AppRun.until(() -> !text(add, R.id.my_addaddress_GoodsreceiptProvincialcity).isEmpty()));

        click(add, R.id.my_addaddress_GoodsreceiptProvincialcity_location);
        // The request intent is captured now, before AppRun.next takes the map screen, because
        // receiveResult needs it to match the request.
        Intent request = shadowOf(add).peekNextStartedActivityForResult().intent;
        AddressMapActivity map = AppRun.next(add);
        assertTrue(AppRun.until(() -> shown(map).contains("五一广场地铁站")));
        assertEquals("长沙市", text(map, R.id.tv_titlebar_title));

        type(map, R.id.address_map_search, "橘子洲");
        assertTrue(AppRun.until(() -> !shown(map).contains("五一广场地铁站")));
        ListView rows = (ListView) map.findViewById(R.id.address_map_list);
        // The search narrows the list to a single row, and tapping row 0 picks it and finishes the
        // map.
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        assertTrue(map.isFinishing());
        shadowOf(add).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("湖南省长沙市岳麓区橘子洲头2号", text(add, R.id.my_addaddress_GoodsreceiptProvincialcity));

        fill(add, "王五", "13700001111", "游客中心");
        backTo(book, add);
        assertTrue(shown(book).contains("湖南省长沙市岳麓区橘子洲头2号游客中心"));
    }

    @Test
    public void pickTheDeliveryAddressForAnOrder() {
        MyAddressActivity book = openAddressBook();
        assertTrue(AppRun.until(() -> shown(book).contains("张三")));
        addAddress(book, "李四", "13911112222", "8栋502");

        // The order screen is opened directly for one product and first shows the default address,
        // which is the seeded one.
        ConfirmOrderActivity order = AppRun.open(new Intent(AppRun.app(), ConfirmOrderActivity.class).putExtra("buyid", "p05"));
        assertTrue(AppRun.until(() -> "张三".equals(text(order, R.id.order_confirmorder_address_name))));
        click(order, R.id.order_confirmorder_chageaddress);
        Intent request = shadowOf(order).peekNextStartedActivityForResult().intent;
        MyAddressActivity pick = AppRun.next(order);
        assertTrue(AppRun.until(() -> shown(pick).contains("李四")));
        // Tapping the body of a card, not its buttons, picks that address and finishes the chooser
        // instead of opening an edit screen.
        click(card(pick, 1), R.id.my_address_item_ly);
        assertTrue(pick.isFinishing());
        shadowOf(order).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        // Only after the result is delivered and the screen is resumed does the order show the
        // picked name, with the flag view hidden.
        resume(order);
        AppRun.idle(500);
        assertEquals("李四", text(order, R.id.order_confirmorder_address_name));
        assertEquals(View.GONE, order.findViewById(R.id.order_confirmorder_address_flag).getVisibility());
    }

    @Test
    public void refusesAnEmptyNameOrAMalformedPhone() {
        MyAddressActivity book = openAddressBook();
        assertTrue(AppRun.until(() -> shown(book).contains("张三")));
        AddAddressActivity add = AppRun.next(click(book, R.id.frgment_my_myaddress_add));
        assertTrue(AppRun.until(() -> !text(add, R.id.my_addaddress_GoodsreceiptProvincialcity).isEmpty()));

        fill(add, "", "13911112222", "8栋502");
        assertEquals("请填写收货人信息！", ShadowToast.getTextOfLatestToast());
        AppRun.idle(1000);
        // A 10-digit phone is refused, and the add screen stays open while the list still holds
        // just the seeded entry.
        fill(add, "李四", "1391111222", "8栋502");
        assertEquals("联系方式有误！", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        resume(book);
        AppRun.idle(500);
        assertEquals(1, cards(book).getAdapter().getItemCount());
    }

    @Test
    public void aFixWithoutAnAddressStillLetsTheUserSearchTheMap() {
        System.setProperty("stub.location.lat", "28.30"); // 11 km north of the centre: no place near
        // System properties are JVM-wide, so the finally block clears the latitude even when an
        // assertion fails, and later tests get the normal fix.
        try {
            MyAddressActivity book = openAddressBook();
            assertTrue(AppRun.until(() -> shown(book).contains("张三")));
            AddAddressActivity add = AppRun.next(click(book, R.id.frgment_my_myaddress_add));
            assertEquals("请检查应用定位权限是否开启！", ShadowToast.getTextOfLatestToast());
            click(add, R.id.my_addaddress_GoodsreceiptProvincialcity_location);
            // With no area found, the location button does not open the map; the last started
            // intent is something else.
            Intent last = AppRun.started(add);
            assertFalse(last.getComponent().getClassName().endsWith("AddressMapActivity"));

            // Editing an address that already has an area still opens the map, where searching by
            // text works without a nearby fix.
            click(card(book, 0), R.id.my_address_item_chage);
            AddAddressActivity edit = AppRun.next(book);
            AppRun.idle(1000);
            click(edit, R.id.my_addaddress_GoodsreceiptProvincialcity_location);
            Intent request = shadowOf(edit).peekNextStartedActivityForResult().intent;
            AddressMapActivity map = AppRun.next(edit);
            type(map, R.id.address_map_search, "五一广场");
            assertTrue(AppRun.until(() -> shown(map).contains("五一广场地铁站")));
            ((ListView) map.findViewById(R.id.address_map_list)).performItemClick(null, 0, 0);
            shadowOf(edit).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
            assertEquals("湖南省长沙市芙蓉区五一大道与黄兴中路交叉口", text(edit, R.id.my_addaddress_GoodsreceiptProvincialcity));
        } finally {
            System.clearProperty("stub.location.lat");
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Opens "新增收货地址", waits for the location fix to fill the area, types, saves, returns. */
    private static void addAddress(MyAddressActivity book, String name, String phone, String details) {
        // Adding an address uses the same waits as the tests and also picks the company label
        // before fill.
        AddAddressActivity add = AppRun.next(click(book, R.id.frgment_my_myaddress_add));
        assertTrue(AppRun.until(() -> !text(add, R.id.my_addaddress_GoodsreceiptProvincialcity).isEmpty()));
        add.findViewById(R.id.my_addaddress_label_company).performClick();
        fill(add, name, phone, details);
        backTo(book, add);
    }

    /** Types name, phone and details into the add/edit screen and presses 保存. */
    private static void fill(AddAddressActivity add, String name, String phone, String details) {
        type(add, R.id.my_addaddress_GoodsreceiptName, name);
        type(add, R.id.my_addaddress_GoodsreceiptPhone, phone);
        type(add, R.id.my_addaddress_GoodsreceiptAddress, details);
        click(add, R.id.tv_titlebar_title_bill);
    }

    /** Waits until {@code child} finishes, then brings {@code parent} back to the front. */
    private static void backTo(Activity parent, Activity child) {
        // The parent text is captured before resuming so the wait can see it change. The final
        // wait is not asserted, so an unchanged list does not fail here.
        assertTrue(AppRun.until(child::isFinishing));
        String before = shown(parent);
        resume(parent);
        AppRun.until(() -> !shown(parent).equals(before));
    }

    private static void resume(Activity activity) {
        // This calls only onResume, with no pause or stop before it, so the background list
        // reloads without a full lifecycle.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    private static RecyclerView cards(Activity book) {
        return (RecyclerView) book.findViewById(R.id.frgment_my_myaddress_recycler);
    }

    private static View card(Activity book, int position) {
        RecyclerView list = cards(book);
        // The list is measured and laid out at 480 by 800 so the RecyclerView binds its rows.
        // Without this, findViewHolderForAdapterPosition returns null and the caller gets a
        // NullPointerException, and so does any position that does not fit in 800 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int defaultIcon(Activity book, int position) {
        // The shadow records which drawable resource built the default marker's background, so the
        // tests can compare it with R.drawable.yes or R.drawable.no.
        return shadowOf(card(book, position).findViewById(R.id.my_address_item_default).getBackground()).getCreatedFromResId();
    }

    /** Logs in, opens the my tab and taps its "我的地址" grid item, as a user does. */
    private static MyAddressActivity openAddressBook() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        MainActivity main = AppRun.open(MainActivity.class);
        main.findViewById(R.id.tv_my).performClick();
        AppRun.idle(300);
        GridView grid = (GridView) main.findViewById(R.id.frgment_my_gridview);
        // Position and id are both passed as 6 with no item view, so the grid's click listener
        // fires without its children being laid out.
        grid.performItemClick(null, 6, 6);
        return AppRun.next(main);
    }

    private static <T> T click(T screen, int id) {
        // An Activity is searched from its window's decor view, and anything else is cast to View.
        // The argument is returned so that AppRun.next(click(...)) can take the screen that the
        // click started.
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        root.findViewById(id).performClick();
        return screen;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String shown(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }
}
