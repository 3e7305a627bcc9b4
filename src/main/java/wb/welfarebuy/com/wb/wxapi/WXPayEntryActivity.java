package wb.welfarebuy.com.wb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;

/**
 * 微信支付结果回调
 * WeChat returns the pay result here. errCode 0 sets WBApplication.isWXPayOk; the paying screen
 * (PayWayActivity, ScanCodeConfirmPayActivity) reads it in onResume after re-querying the order.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID);
        // Nothing from WeChat in the intent: nothing to report.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WBApplication.isWXPayOk = resp.errCode == 0;
        if (resp.errCode == 0) {
            ToastUtils.show(this, "支付成功");
        } else if (resp.errCode == -2) {
            ToastUtils.show(this, "支付已取消");
        } else {
            ToastUtils.show(this, "支付失败");
        }
        finish();
    }
}
