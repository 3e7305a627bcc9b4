/*
 * Shows a crash screen that receives crash details as intent extras and uploads them to the
 * server's error-log endpoint through HttpRequest, with this activity as the callback. After three
 * seconds it restarts MainActivity and closes itself, whatever the upload's outcome.
 */
package wb.welfarebuy.com.wb.wbnet.carsh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import java.util.HashMap;

import wb.welfarebuy.com.wb.MainActivity;
import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.Presenter;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class CarshActivity extends WBBaseActivity implements SuccessAndFailed {

    View layoutView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutView = LayoutInflater.from(this).inflate(R.layout.activity_carsh_ly, null);
        setContentView(layoutView);
        ButterKnife.bind(this);
        new Presenter(mContext, this);

        // 接收服务传过来的数据
        String imei = getIntent().getStringExtra("imei");
        String sdk = getIntent().getStringExtra("sdk");
        String model = getIntent().getStringExtra("model");
        String release = getIntent().getStringExtra("release");
        String type = getIntent().getStringExtra("type");
        String error_msg = getIntent().getStringExtra("error_msg");

        // appType and terminalType are fixed codes, softwareType comes from the "type" extra, and
        // errorLog carries the crash text. The brand is read from the device itself, not from the
        // extras. A missing extra is stored as a null value, which HashMap accepts.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appType", "1001");
        hashMap.put("terminalType", "1001");
        hashMap.put("softwareType", type);
        hashMap.put("phoneBrand", android.os.Build.BRAND);
        hashMap.put("phoneModel", model);
        hashMap.put("errorLog", error_msg);
        // The restart below is scheduled separately from this request, and the empty callbacks
        // ignore its result.
        HttpRequest.requestHttpFailed("URL_ADDERRORLOGINFO", mContext, this, "http://m.shop.example//app/addErrorLogInfo?", hashMap);

        // 闪屏3秒继续启动应用
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                // 跳转主页面
                Intent m_intent = new Intent(mContext, MainActivity.class);
                // If MainActivity is already in the task, the activities above it are cleared
                // rather than a new copy being stacked on top.
                m_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(m_intent);
                // Finishing keeps the crash screen off the back stack.
                finish();
            }
        }, 3000);

    }

    @Override
    public void Success(Object dataBase, String type) {

    }

    @Override
    public void Failed(String error) {

    }
}
