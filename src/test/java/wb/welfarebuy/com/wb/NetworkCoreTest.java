/*
 * Robolectric tests that drive the app's network layer from a screen to a callback. Each
 * HttpRequest call takes a URL tag, a screen, an optional Gson TypeToken type, a Recorder, a URL
 * and a parameter map. Results land on the Recorder, which keeps each Success as an
 * entity-and-flag pair and each Failed message in arrival order. The login test swaps the static
 * OkHttpClient held by OkHttp3Utils for a copy carrying a network interceptor, so it can check the
 * URLs actually sent. It puts the original client back in a finally block.
 */
package wb.welfarebuy.com.wb;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import wb.welfarebuy.com.wb.wbmethods.utils.http.OkHttp3Utils;
import wb.welfarebuy.com.wb.wbnet.activity.launcher.GuideFragmentActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.AppUpdate;
import wb.welfarebuy.com.wb.wbnet.entity.BaseEntity;
import wb.welfarebuy.com.wb.wbnet.entity.Homepage;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkCoreTest {

    @Test
    public void loginThroughTheAppStoresTheUser() throws Exception {
        AppRun.backend();
        AppRun.grantAll();
        // each request made through the app's client, as it goes on the wire
        List<String> sent = java.util.Collections.synchronizedList(new ArrayList<>());
        // The private static field is set by reflection so that requests made through OkHttp3Utils
        // after the swap use the intercepting client.
        Field shared = OkHttp3Utils.class.getDeclaredField("okHttpClient");
        shared.setAccessible(true);
        OkHttpClient client = OkHttp3Utils.getOkHttpSingletonInstance();
        // A network interceptor sees each request as OkHttp sends it, including redirects, so the
        // list holds the final wire URLs rather than the ones passed in.
        shared.set(null, client.newBuilder().addNetworkInterceptor(chain -> {
            sent.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        }).build());
        try {
            AppRun.login();
            // Reads back the user that the login stored; a null here means the login never saved
            // one.
            User user = WBApplication.getLoginUser(AppRun.app(), "");
            assertNotNull(user);
            assertEquals("13800000000", user.getPhone());
            Recorder view = new Recorder();
            // No type and no parameters; the wait below only needs one Success to arrive, which
            // also proves the request carrying the stored token went out.
            HttpRequest.requestHttpFailed("URL_APPSHOWUSERDATA", AppRun.open(GuideFragmentActivity.class), view,
                    "http://m.shop.example/showUserData?", null);
            assertTrue(AppRun.until(() -> !view.got.isEmpty()));
        } finally {
            // Restoring in finally keeps later tests off the intercepting client even when an
            // assertion inside the try fails.
            shared.set(null, client);
        }
        // the token and the device id go over https only
        assertTrue(sent.toString(), sent.stream().anyMatch(u -> u.contains("token=" + WBApplication.getLoginUser(AppRun.app(), "").getToken())));
        assertTrue(sent.toString(), sent.stream().allMatch(u -> u.startsWith("https://")));
    }

    /** HttpRequest -> OkUrlUtils -> ProcessorUtils (typed) and -> Processor (by tag) hand a parsed entity over. */
    @Test
    public void aSuccessReplyDeliversTheParsedEntity() {
        // Two requests are in flight at once, one typed through a TypeToken and one through
        // requestHttpFailed, so their replies may arrive in either order.
        AppRun.backend();
        Activity screen = AppRun.open(GuideFragmentActivity.class);
        Recorder view = new Recorder();
        HashMap<String, Object> at = new HashMap<>();
        at.put("locationX", "112.9770");
        at.put("locationY", "28.1960");
        HttpRequest.requestHttp("URL_APPAPPHOME", screen, new TypeToken<BaseEntity<Homepage>>() {
        }.getType(), view, "http://m.shop.example/appHome?", at);
        HashMap<String, Object> old = new HashMap<>();
        old.put("appType", "1001");
        old.put("numberCode", "38");
        HttpRequest.requestHttpFailed("URL_QUERYVERSIONAPPLIST", screen, view,
                "http://m.shop.example//app/queryVersionAppList?", old);
        // Waits for exactly two Successes; a Failed would leave got short and end the wait false.
        assertTrue(AppRun.until(() -> view.got.size() == 2));
        for (Object[] got : view.got) {
            // got[1] is the flag handed to Success, which is the URL tag, so the loop matches each
            // entity to its request regardless of order.
            if ("URL_APPAPPHOME".equals(got[1])) {
                assertEquals("示例生活馆 五一广场店", ((Homepage) got[0]).getShopMenagementData().getShopName());
            } else {
                assertEquals("2.1.0", ((AppUpdate) got[0]).getVERSION());
            }
        }
        assertTrue(view.failed.isEmpty());
    }

    @Test
    public void aStatusOtherThan1001DeliversNoEntity() {
        AppRun.backend();
        Activity screen = AppRun.open(GuideFragmentActivity.class);
        Recorder view = new Recorder();
        HashMap<String, Object> none = new HashMap<>();
        none.put("aiId", "no-such-article");
        HttpRequest.requestHttp("URL_APPPINFODATA", screen, new TypeToken<BaseEntity<Object>>() {
        }.getType(), view, "http://m.store.example/infoData?", none);
        // The missing article reaches the user as a toast carrying the server's message, not
        // through the Recorder.
        assertTrue(AppRun.until(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast())));
        HashMap<String, Object> latest = new HashMap<>();
        latest.put("appType", "1001");
        latest.put("numberCode", "39");
        // Same query as in the success test but with numberCode 39 instead of 38, which this time
        // must end in Failed.
        HttpRequest.requestHttpFailed("URL_QUERYVERSIONAPPLIST", screen, view,
                "http://m.shop.example//app/queryVersionAppList?", latest);
        assertTrue(AppRun.until(() -> !view.failed.isEmpty()));
        // Failed receives the URL tag as its message on this path.
        assertEquals("URL_QUERYVERSIONAPPLIST", view.failed.get(0));
        assertTrue(view.got.isEmpty());
    }

    /**
     * Keeps every callback it receives so a test can check how many arrived, which flag came with
     * each entity, and which requests failed.
     */
    private static final class Recorder implements SuccessAndFailed {
        final List<Object[]> got = new ArrayList<>();
        final List<String> failed = new ArrayList<>();

        @Override
        public void Success(Object dataBase, String flag) {
            got.add(new Object[]{dataBase, flag});
        }

        @Override
        public void Failed(String errorMessage) {
            failed.add(errorMessage);
        }
    }
}
