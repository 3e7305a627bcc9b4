/*
 * Shows an about screen whose label holds the app version prefixed with "v", and closes when the
 * back icon is tapped.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.http.HttpUtil;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;

public class AboutMyActivity extends WBBaseActivity {

    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.my_about_verson)
    TextView myAboutVerson;
    /**
     * Root view inflated in onCreate, which is also passed to the title bar setup.
     */
    View view = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_my_aboutmy, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "关于我们", "", false, 0, null);
        // Binding has to come before inView, because inView writes to the bound version label.
        ButterKnife.bind(this);
        inView();
    }

    /**
     * inview初始化
     **/
    private void inView() {
            // If getApkVersion returns 1.3, the label reads v1.3.
            myAboutVerson.setText("v" + HttpUtil.getApkVersion(mContext));
    }

    @OnClick(R.id.tv_titlebar_back_icon)
    public void onClick() {
        finish();
    }
}
