package com.drabera.dj.libs.network.callback;

/**
 * 响应回调。
 *
 * @param <Response> 请求返回数据
 */
public interface ResponseCallback<Response> {

    /**
     * 请求成功时的数据处理。
     *
     * @param response 请求的返回数据
     */
    void onResponse(Response response);

    /**
     * 请求失败。
     *
     * @param exception 请求失败时产生的异常
     */
    void onFailure(Exception exception);
}
