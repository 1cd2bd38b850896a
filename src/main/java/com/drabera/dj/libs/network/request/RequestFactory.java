/*
 * Builds ApiRequest objects from an Api and a RequestModel, whose fields JsonUtils flattens into a
 * string map. The two overloads differ only in whether they pass an extra RequestCallback or a
 * list of file parts; the slot not given is null.
 */
package com.drabera.dj.libs.network.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.network.callback.ResponseCallback;
import com.drabera.dj.libs.network.config.Api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 由 Api 与请求模型生成请求，模型的字段即请求参数。
 */
public class RequestFactory {

    public static <T> ApiRequest<T> create(Api api, RequestModel model, Class<T> clazz, ResponseCallback<T> callback, RequestCallback<T> requestCallback) {
        return new ApiRequest<>(api, toParams(model), null, clazz, callback, requestCallback);
    }

    public static <T> ApiRequest<T> create(Api api, RequestModel model, List<RequestParam> params, Class<T> clazz, ResponseCallback<T> callback) {
        return new ApiRequest<>(api, toParams(model), params, clazz, callback, null);
    }

    private static Map<String, String> toParams(RequestModel model) {
        // A null model yields an empty mutable map rather than null.
        return model == null ? new HashMap<String, String>() : JsonUtils.toStringMap(model);
    }
}
