package wb.welfarebuy.com.wb.wbmethods.utils.http;

/**
 * 网络请求结果回调
 */
public interface IOAuthCallBack {
    /**
     * @param result     返回的json，失败时为null；requestTag为"-1"时为服务器提示信息
     * @param requestTag 请求标识，"-1"表示需要重新登录
     */
    void getIOAuthCallBack(String result, String requestTag);
}
