/*
 * Sends GET requests through OkHttpUtils and parses JSON replies with one shared Gson. httpGet
 * checks network availability first and reports no network through a toast and the callback's
 * onError without sending anything. JsonCallback passes each successful body to parseResponse and
 * routes both network errors and parse exceptions to SystemHelper.handleException.
 */
package cn.com.pritatec.libs.downloader;

import android.content.Context;
import android.widget.Toast;

import cn.com.pritatec.libs.downloader.util.Logger;
import cn.com.pritatec.libs.downloader.util.SystemHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

public class HttpHelper {

    private static Gson gson;

    public static abstract class JsonCallback extends StringCallback {

        public Context context;

        public JsonCallback(Context context) {
            this.context = context;
        }

        /**
         * 根据接口统一数据格式，处理响应实体
         *
         * @param jsonString 后台接口返回的实际响应内容的字符串形式
         * @param gson com.google.gson.Gson
         */
        public abstract void parseResponse(String jsonString, Gson gson);

        @Override
        public void onError(Call call, Exception e, int id) {
            SystemHelper.handleException(context, e);
            Logger.d("OkHttpHelper", "<< 响应失败-->", e);
            Logger.i("OkHttpHelper", "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.i("OkHttpHelper", "<< 响应成功--> 响应消息体内容=" + response);
            try {
                // Any exception thrown while parsing is treated like a network failure.
                parseResponse(response, getGson());
            } catch (Exception e) {
                Logger.d("OkHttpHelper", "<< 数据处理失败-->", e);
                // The Call is null here, so onError overrides must not rely on it; return skips
                // nothing extra, and the finally block still logs the closing line.
                onError(null, e, id);
                return;
            } finally {
                Logger.i("OkHttpHelper", "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
            }

        }
    }


    public static Gson getGson() {
        // Lazily builds a single default Gson, checking again inside the lock on Gson.class so two
        // threads do not both create one.
        if (gson == null) {
            synchronized (Gson.class) {
                if (gson == null) {
                    gson = new GsonBuilder().create();

                }
            }
        }
        return gson;
    }


    public static void httpGet(Context context, String url, Map<String, String> param, Callback<?> callback) {
        // A network type of -1 is treated as no connection: the request is never sent and the
        // callback gets an IOException with a null Call and id 0.
        if (-1 == SystemHelper.getNetworkType(context)) {
            Toast.makeText(context, context.getString(DownloadResources.StringResources.network_inavaible), Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.onError(null, new IOException(context.getString(DownloadResources.StringResources.network_inavaible)), 0);
            }
        } else {

            Logger.i("OkHttpHelper", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            Logger.i("OkHttpHelper", ">> GET请求URL-->" + url);
            // param.toString() is called, so param must not be null.
            Logger.i("OkHttpHelper", "param>>>>>" + param.toString());
            OkHttpUtils.get().addHeader("User-Agent", "Android").url(url)
                    .params(param).build().execute(callback);
        }
    }

}
