package wb.welfarebuy.com.wb.wbnet.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 启动页基类：no title bar and no registration, only the context and WBApplication.isActivity.
 */
public class LauncherBaseActivity extends FragmentActivity {

    protected Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WBApplication.isActivity = this;
    }
}
