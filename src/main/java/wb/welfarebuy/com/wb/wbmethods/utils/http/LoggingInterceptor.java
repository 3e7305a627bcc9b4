/*
 * OkHttp interceptor that passes the request on unchanged and returns the response it gets back;
 * peekBody reads up to 1 MiB into a copy, leaving the original body readable.
 */
package wb.welfarebuy.com.wb.wbmethods.utils.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {
        //这个chain里面包含了request和response，所以你要什么都可以从这里拿
        Request request = chain.request();

        System.nanoTime();//请求发起的时间
        Response response = chain.proceed(request);

        System.nanoTime();//收到响应的时间

        response.peekBody(1024 * 1024);
        return response;
    }
}
