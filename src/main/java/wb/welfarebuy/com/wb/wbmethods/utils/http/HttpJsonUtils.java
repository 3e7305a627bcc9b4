/*
 * Base for response handlers: a non-null result triggers the subclass's jsonAnalysis, and null
 * shows a network-error toast; result itself is not passed on.
 */
package wb.welfarebuy.com.wb.wbmethods.utils.http;

import android.content.Context;
import android.widget.Toast;

public abstract class HttpJsonUtils {

    /**
     * 服务器数据返回
     * 
     * @param result
     */
    public void receiveServerJson(Context context, String result) {
        if (result != null) {
            jsonAnalysis();
        } else {
            Toast.makeText(context, "网络出现错误，请重新检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 解析JSon
     */
    protected abstract void jsonAnalysis();
}
