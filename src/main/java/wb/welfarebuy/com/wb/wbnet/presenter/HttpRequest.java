/*
 * Sends HTTP requests through OkUrlUtils and routes each reply to a ProcessorUtils analyser, which
 * reports back to a SuccessAndFailed view. Each method builds an anonymous OkUrlUtils whose
 * okHttpBack override turns the JsonObject result back into a JSON string with Gson. It passes
 * that string on with the context, view and urlTag, then starts the request. The methods differ
 * only in the start call (okHttpStart, okHttpStartNoDialog or okHttpStartUpLoad) and in the
 * analyser that gets the reply.
 */
package wb.welfarebuy.com.wb.wbnet.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Map;

import wb.welfarebuy.com.wb.wbmethods.utils.http.ExtendRstHelp;
import wb.welfarebuy.com.wb.wbmethods.utils.http.OkUrlUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.http.ProcessorUtils;

/*
 *
 * 在中间接住转换过的json数据
 * 并数据固定格式返回
 * */
public class HttpRequest<T> {
    //有转圈
    public  static void requestHttp(final String urlTag, final Context context
            , final Type typeToken
            , final SuccessAndFailed view
            , String urlAddress, Map<String,Object> info){
        OkUrlUtils okUrlUtils = new OkUrlUtils() {
            @Override
            protected void okHttpBack(JsonObject result) {
                Gson gson= new Gson();
                // The result is turned back into text because the analysers take a JSON string;
                // typeToken is passed along as the target type for analysisStandard.
                ProcessorUtils.analysisStandard(urlTag, context,
                        view,typeToken,gson.toJson(result));
            }
        };
        // The callback is attached before the request starts, so the reply always reaches the
        // analyser above.
        okUrlUtils.okHttpStart(context,urlAddress, info);

    }

    /*
     * 直接返回图片的路径
     * */
    public  static void requestHttpImg(final ExtendRstHelp extendRstHelp, final String urlTag, final Context context
            , final Type typeToken
            , final SuccessAndFailed view
            , String urlAddress, Map<String,Object> info){
        OkUrlUtils okUrlUtils = new OkUrlUtils() {
            @Override
            protected void okHttpBack(JsonObject result) {
                Gson gson= new Gson();
                // The flow is the same as requestHttp, but analysisImgUrl also receives the
                // caller's ExtendRstHelp.
                ProcessorUtils.analysisImgUrl(extendRstHelp, urlTag, context,
                        view,typeToken,gson.toJson(result));
            }
        };
        okUrlUtils.okHttpStart(context,urlAddress, info);

    }

    /*没有转圈圈*/
    public  static void requestHttpImgNoDialog(final ExtendRstHelp extendRstHelp, final String urlTag, final Context context
            , final Type typeToken
            , final SuccessAndFailed view
            , String urlAddress, Map<String,Object> info){
        OkUrlUtils okUrlUtils = new OkUrlUtils() {
            @Override
            protected void okHttpBack(JsonObject result) {
                Gson gson= new Gson();
                ProcessorUtils.analysisImgUrl(extendRstHelp, urlTag, context,
                        view,typeToken,gson.toJson(result));
            }
        };
        // This method is the same as requestHttpImg except that it starts the request with
        // okHttpStartNoDialog.
        okUrlUtils.okHttpStartNoDialog(context,urlAddress, info);

    }


    //有转圈
    public  static void requestHttpFailed(final String urlTag, final Context context
            , final SuccessAndFailed view
            , String urlAddress, Map<String,Object> info){
        OkUrlUtils okUrlUtils = new OkUrlUtils() {
            @Override
            protected void okHttpBack(JsonObject result) {
                Gson gson= new Gson();
                // No type token is passed here. analysisStandardFailed takes urlTag last, while
                // the other analysers take it first, so keep the argument order when editing these
                // calls.
                ProcessorUtils.analysisStandardFailed(context,
                        view,gson.toJson(result), urlTag);
            }
        };
        okUrlUtils.okHttpStart(context,urlAddress, info);

    }
    //没有转圈
    public  static void requestHttpFailedNoDialog(final String urlTag, final Context context
            , final SuccessAndFailed view
            , String urlAddress, Map<String,Object> info){
        OkUrlUtils okUrlUtils = new OkUrlUtils() {
            @Override
            protected void okHttpBack(JsonObject result) {
                Gson gson= new Gson();
                ProcessorUtils.analysisStandardFailed(context,
                        view,gson.toJson(result),urlTag);
            }
        };
        // The handling is the same as requestHttpFailed; only the start call differs.
        okUrlUtils.okHttpStartNoDialog(context,urlAddress, info);

    }
    /*上传图片*/
    public  static void requestHttpUpLoad(final String urlTag, final Context context
            , final SuccessAndFailed view
            , String urlAddress,String path){
        OkUrlUtils okUrlUtils = new OkUrlUtils() {
            @Override
            protected void okHttpBack(JsonObject result) {
                Gson gson= new Gson();
                ProcessorUtils.analysisStandardFailed(context,
                        view,gson.toJson(result),urlTag);
            }
        };
        // The upload sends the file at path instead of a parameter map, and its reply goes through
        // analysisStandardFailed like the Failed variants.
        okUrlUtils.okHttpStartUpLoad(context,urlAddress,path);

    }

}
