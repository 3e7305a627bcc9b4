package wb.welfarebuy.com.wb.wbmethods.utils.http;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbnet.entity.BaseEntity;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * @Description 将返回的数据转换为实体类
 */
public class HttpOkJsonUtils {

    /**
     * Parses the static OkHttp3Utils.backMessage, not a parameter, and overwrites the dataBase
     * argument. Status "1001" with a non-null rst calls Success. A null rst only shows a toast.
     * Any exception is printed and view.Failed is called.
     */
    public static void sendRequest(final Context context, final SuccessAndFailed view, BaseEntity dataBase,
                                   Type typeToken, final String urlAddress) {
        Gson gson = new Gson();
        try {
            dataBase = gson.fromJson(OkHttp3Utils.backMessage, typeToken);
            if ("1001".equals(dataBase.getStatus())) {
                if (dataBase.getRst()!=null) {
                    view.Success(dataBase.getRst(), urlAddress);
                } else {
                    ToastUtils.show(context, "数据为空！");
                }
            } else {
                ToastUtils.show(context, dataBase.getMsg());
                view.Failed(urlAddress);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.Failed(urlAddress);
        }
    }
}
