/*
 * Owns one Volley queue shared by the whole process. dispatch tags a built request and adds its
 * underlying Volley request, cancelAll drops requests by tag, and a listener logs each request the
 * queue finishes.
 */
package com.drabera.dj.libs.network.callback;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.drabera.dj.libs.base.utils.ContextHolder;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.network.config.ConfigInitializer;
import com.drabera.dj.libs.network.config.LogFormatter;
import com.drabera.dj.libs.network.request.ApiRequest;
import com.drabera.dj.libs.network.request.OkHttpStack;

/**
 * 请求调度器。
 */
public class RequestDispatcher {

    /**
     * Created when the class first loads, before the static block runs, so ContextHolder must
     * already hold a context by then.
     */
    private static final RequestQueue queue = Volley.newRequestQueue(ContextHolder.getContext(), new OkHttpStack());
    
    static {
        ConfigInitializer.init();

        queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                Logger.debug("api_request=", "请求结束" + LogFormatter.describeRequest(request) + ":" + request);
            }
        });
    }

    public static <T> void dispatch(ApiRequest<T> request, Object tag) {
        // A null request is ignored without error, so nothing is queued or logged for it.
        if (request != null) {
            request.setTag(tag);
            queue.add(request.getRequest());
        }
    }

    /**
     * Volley throws IllegalArgumentException for a null tag.
     */
    public static void cancelAll(Object tag) {
        queue.cancelAll(tag);
    }

}
