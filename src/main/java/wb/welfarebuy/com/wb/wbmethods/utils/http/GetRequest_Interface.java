/*
 * Retrofit service that POSTs to a full URL given per call, sends call's params as a query string,
 * and emits the reply as a Gson JsonObject.
 */
package wb.welfarebuy.com.wb.wbmethods.utils.http;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface GetRequest_Interface {
    @POST
    Observable<JsonObject> call(@Url String url, @QueryMap Map<String, Object> params);

    @POST
    @Multipart
    Observable<JsonObject> upload(@Url String url, @Part("file\"; filename=\"image.png") RequestBody images);
}
