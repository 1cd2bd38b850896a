package com.drabera.dj.libs.network.request;

import com.drabera.dj.libs.network.callback.ResponseCallback;

/**
 * 请求的附加回调，在主回调之后收到同样的结果
 */
public interface RequestCallback<T> extends ResponseCallback<T> {
}
