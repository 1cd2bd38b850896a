/*
 * Wraps one API call: each constructor builds the request at once through RequestFactory and keeps
 * the caller's tag. send then hands both to RequestDispatcher, which queues the request under that
 * tag so callers can cancel it by tag later.
 */
package com.drabera.dj.libs.network.callback;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.request.ApiRequest;
import com.drabera.dj.libs.network.request.RequestCallback;
import com.drabera.dj.libs.network.request.RequestFactory;
import com.drabera.dj.libs.network.request.RequestParam;

import java.util.List;

/**
 * 网络请求构造类。
 *
 * @param <T> 请求的返回数据
 */
public class RequestBuilder<T> {

    private Object tag;
    private ApiRequest request;

    public RequestBuilder(Object tag, Api api, RequestModel model, Class<T> clazz, SimpleResponseCallback<T> callback) {
        this(tag, api, model, clazz, callback, null);
    }

    public RequestBuilder(Object tag, Api api, RequestModel model, Class<T> clazz, SimpleResponseCallback<T> callback, RequestCallback<T> requestCallback) {
        this.tag = tag;

        request = RequestFactory.create(api, model, clazz, callback, requestCallback);
    }

    public RequestBuilder(Object tag, Api api, RequestModel model, List<RequestParam> params, Class<T> clazz, SimpleResponseCallback<T> callback) {
        this.tag = tag;

        // Unlike the other constructors, this one passes an explicit parameter list to the factory
        // along with the model, and takes no RequestCallback.
        request = RequestFactory.create(api, model, params, clazz, callback);
    }

    public RequestBuilder send() {
        RequestDispatcher.dispatch(request, tag);
        return this;
    }

}
