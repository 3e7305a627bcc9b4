package wb.welfarebuy.com.wb.wbnet.presenter;

/*
 * 请求成功处理
 * 请求失败处理
 * 解析成功后通过这个接口 把数据返回给相应页面去处理
 * */

public interface SuccessAndFailed<T> {
    /**
     * Gets the parsed data of type T together with the request flag.
     */
    void Success(T data, String flag);
    void Failed(String msg);
}
