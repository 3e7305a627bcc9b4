/*
 * Lazily builds one shared OkHttpClient with a 15 s connect timeout, 20 s read and write timeouts,
 * a logging interceptor, and an interceptor that copies each response body into the static
 * backMessage. Every call returns the same client, so its connection pool and settings are shared
 * across the app.
 */
package wb.welfarebuy.com.wb.wbmethods.utils.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 全局唯一的OkHttpClient
 */
public class OkHttp3Utils {

    /**
     * 最近一次请求返回的原始内容
     */
    public static String backMessage;

    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpSingletonInstance() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new LoggingInterceptor())
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Response response = chain.proceed(chain.request());
                            // peekBody leaves the body itself unread for the caller.
                            backMessage = response.peekBody(1024 * 1024).string();
                            return response;
                        }
                    })
                    .build();
        }
        return okHttpClient;
    }
}
