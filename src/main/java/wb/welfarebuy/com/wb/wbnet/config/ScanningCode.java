package wb.welfarebuy.com.wb.wbnet.config;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import wb.welfarebuy.com.wb.wbmethods.utils.OtherUtils;
import wb.welfarebuy.com.wb.wbnet.activity.pay.ScanCodePayWayActivity;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;

/**
 * 扫码结果处理
 * A checkout code carries "orderId=..." (as a URL query or plain text) and opens the in-store
 * payment for that order; the user must be logged in.
 */
public class ScanningCode {

    public void scanningCode(String result, Context context, User user) {
        String orderId = getValue(result, "orderId");
        if (orderId != null && orderId.length() > 0) {
            if (OtherUtils.JudgeLogin(context, user)) {
                Intent intent = new Intent(context, ScanCodePayWayActivity.class);
                intent.putExtra("orderId", orderId);
                context.startActivity(intent);
            }
        } else {
            Toast.makeText(context, "无法识别的二维码！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Value after "key=" up to the next '&' or the end, or null.
     */
    private String getValue(String text, String key) {
        if (text == null) {
            return null;
        }
        int start = text.indexOf(key + "=");
        if (start < 0) {
            return null;
        }
        start += key.length() + 1;
        int end = text.indexOf('&', start);
        return (end < 0 ? text.substring(start) : text.substring(start, end)).trim();
    }
}
