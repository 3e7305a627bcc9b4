package wb.welfarebuy.com.wb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wb.welfarebuy.com.wb.wbnet.base.WBApplication;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class NetworkCoreTest {

    @Test
    public void loginThroughTheAppStoresTheUser() {
        AppRun.backend();
        AppRun.grantAll();
        AppRun.login();
        User user = WBApplication.getLoginUser(AppRun.app(), "");
        assertNotNull(user);
        assertEquals("13800000000", user.getPhone());
    }
}
