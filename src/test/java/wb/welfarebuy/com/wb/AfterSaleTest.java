/*
 * Robolectric tests of the return and after-sale flow, built on OrderTest's helpers for login,
 * paid orders, order details, clicks and screen text. One test returns goods from an order's
 * details screen: it picks items, checks the collapsed item list, uploads photos and submits, then
 * opens the after-sale history from the intent that was started. The other applies for one item
 * from the after-sale centre, cycles the centre's lifecycle to reload it, and checks both the
 * history tab and the order's status. Photo picks go through pickPhoto, which reads the file named
 * in the stub.gallery.photo system property. That property is cleared in a finally block.
 */
package wb.welfarebuy.com.wb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import wb.welfarebuy.com.wb.wbnet.activity.order.AfterSaleActivity;
import wb.welfarebuy.com.wb.wbnet.activity.order.OrderDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static wb.welfarebuy.com.wb.OrderTest.click;
import static wb.welfarebuy.com.wb.OrderTest.screen;

/** Issue 11: after-sale from an order's details or the after-sale centre, with photos; history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo grid decodes the picked file (ImageView.setImageURI)
public class AfterSaleTest {

    /**
     * TemporaryFolder gives each test a fresh folder and deletes it afterwards, so the photo files
     * never outlive a test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void applyFromTheOrderDetailsWithPhotos() throws Exception {
        OrderTest.login();
        // A paid order is placed for two products, and its id is used to open its details again.
        String orderId = OrderTest.paidOrder("p05", "p03");
        OrderDetailsActivity details = OrderTest.details(orderId);
        click(details, R.id.order_details_more);
        click(details, R.id.order_details_more_returngoods);
        Activity select = AppRun.next(details);
        AppRun.idle(800);
        assertTrue(screen(select), screen(select).contains("手撕面包 1kg"));
        assertTrue(OrderTest.fits(select, R.id.select_goods_select_sure));
        click(select, R.id.select_goods_select_sure);
        // Confirming with nothing selected only shows a toast. Selecting all is what lets the
        // apply screen open.
        assertEquals("亲，你还没有选择退货商品哟", ShadowToast.getTextOfLatestToast());
        click(select, R.id.select_goods_select_all_rl);
        click(select, R.id.select_goods_select_sure);
        Activity apply = AppRun.next(select);
        assertEquals("展示完整信息", OrderTest.text(apply, R.id.apply_item_order_open_tv));
        // The apply screen starts collapsed and shows only the first item. Tapping the expand row
        // reveals the second one.
        assertFalse(screen(apply).contains("赣南脐橙 3斤装"));
        click(apply, R.id.apply_item_order_open_rl);
        assertTrue(screen(apply), screen(apply).contains("手撕面包 1kg") && screen(apply).contains("赣南脐橙 3斤装"));

        click(apply, R.id.service_sure_btn);
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        // An empty file makes the upload fail. The preview is removed again, so the empty-state
        // photo button becomes visible once more.
        System.setProperty("stub.gallery.photo", dir.newFile("empty.png").getPath());
        try {
            pickPhoto(apply, R.id.service_question_have_not_iv_rl);
            // a refused upload takes its preview away again
            assertEquals("上传文件为空", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, apply.findViewById(R.id.service_question_have_not_iv_rl).getVisibility());
            System.setProperty("stub.gallery.photo", photo().getPath());
            // One pick through the empty-state button and two through the camera button make three
            // photos. A fourth tap is refused with the limit toast.
            pickPhoto(apply, R.id.service_question_have_not_iv_rl);
            pickPhoto(apply, R.id.service_have_iv_camera);
            pickPhoto(apply, R.id.service_have_iv_camera);
            AppRun.idle(1000);
            click(apply, R.id.service_have_iv_camera);
            assertEquals("上传凭证，最多为3张", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("stub.gallery.photo");
        }
        ((EditText) apply.findViewById(R.id.service_question_et)).setText("面包已过期");
        click(apply, R.id.service_sure_btn);
        // The wait is not asserted, but the next line fails with a NullPointerException if no
        // dialog was shown.
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.apply_refund_success_know);
        Intent centre = AppRun.started(apply);
        assertEquals(AfterSaleActivity.class.getName(), centre.getComponent().getClassName());
        // Reading with a default of 0 means a missing extra fails the check, so the centre must be
        // asked to open on tab 1.
        assertEquals(1, centre.getIntExtra("which", 0));
        Activity history = AppRun.open(centre);
        AppRun.idle(800);
        assertTrue(screen(history), screen(history).contains("审核中") && screen(history).contains("手撕面包 1kg"));
    }

    @Test
    public void applyForOneItemFromTheAfterSaleCentre() {
        Activity home = OrderTest.login();
        String orderId = OrderTest.paidOrder("p03", "p05");
        // The controller is kept so the centre's lifecycle can be driven by hand later.
        ActivityController<AfterSaleActivity> screen = Robolectric.buildActivity(AfterSaleActivity.class).setup();
        AfterSaleActivity centre = screen.get();
        AppRun.idle(800);
        assertTrue(screen(centre), screen(centre).contains("赣南脐橙 3斤装"));
        View price = centre.findViewById(R.id.apply_item_detail_price), num = centre.findViewById(R.id.apply_item_detail_num);
        assertTrue(num.getLeft() + num.getPaddingLeft() > price.getRight()); // "¥26.80 数量: 1", not run together
        click(centre, R.id.apply_item_detail_apply);
        Activity apply = AppRun.next(centre);
        ((EditText) apply.findViewById(R.id.service_question_et)).setText("橙子坏了两个");
        click(apply, R.id.service_sure_btn);
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.apply_refund_success_know);
        assertTrue(apply.isFinishing());
        // Pausing, stopping and restarting the centre mimics coming back from the apply screen,
        // which makes it reload its list.
        screen.pause().stop().restart().start().resume();
        AppRun.idle(800);
        ArrayList<View> returning = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label. get(0) throws if
        // none exists, so this also checks that the label was shown.
        centre.getWindow().getDecorView().findViewsWithText(returning, "退货中", View.FIND_VIEWS_WITH_TEXT);
        returning.get(0).performClick();
        assertNull("a 退货中 label opens nothing", AppRun.started(centre));

        click(centre, R.id.after_sale_history);
        AppRun.idle(800);
        assertTrue(screen(centre), screen(centre).contains("审核中") && screen(centre).contains("赣南脐橙 3斤装"));
        OrderDetailsActivity details = OrderTest.details(orderId);
        assertTrue(OrderTest.screen(details), OrderTest.screen(details).contains("退货中"));
    }

    /** The photo button, then 从相册选择 in the sheet: the picker stand-in returns its file, which is uploaded. */
    private static void pickPhoto(Activity apply, int button) {
        click(apply, button);
        PopupWindow sheet = org.robolectric.Shadows.shadowOf(AppRun.app()).getLatestPopupWindow();
        ((ViewGroup) sheet.getContentView()).getChildAt(1).performClick();
        // The intent that the sheet started is taken from the application and run. The idle then
        // gives the upload time to finish.
        AppRun.open(org.robolectric.Shadows.shadowOf(AppRun.app()).getNextStartedActivity());
        AppRun.idle(1000);
    }

    /** A small PNG in the test's folder. */
    private File photo() throws Exception {
        // TemporaryFolder.newFile throws if the file already exists, so photo() works once per
        // test. The image is an 8 by 8 RGB bitmap written as PNG.
        File f = dir.newFile("photo.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }
}
