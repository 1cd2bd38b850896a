/*
 * Builds one network request from an Api entry and its parameters, then routes the outcome to
 * callbacks. The constructor fixes the method, URL and body: GET puts params in the query string,
 * POST sends them as a form, and a non-null parts list makes the body multipart with the files
 * added. The inner request parses the reply into clazz and turns unsuccessful ResponseModel
 * replies and transport errors into BaseException subclasses. Every outcome reaches callback
 * first, then the optional requestCallback. Callers take the built request from getRequest;
 * nothing here queues it.
 */
package com.drabera.dj.libs.network.request;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.code.ResponseCode;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.network.callback.ResponseCallback;
import com.drabera.dj.libs.network.config.Api;
import com.drabera.dj.libs.network.config.LogFormatter;
import com.drabera.dj.libs.network.exception.NoConnectionException;
import com.drabera.dj.libs.network.exception.NoLoginException;
import com.drabera.dj.libs.network.exception.ParseException;
import com.drabera.dj.libs.network.exception.ServerException;
import com.drabera.dj.libs.network.exception.UnknownException;
import com.drabera.dj.libs.network.exception.UnknownResponseException;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * 一次接口请求：GET 参数放在查询串中，POST 为表单，带文件时为 multipart；
 * 响应经 Gson 解析为 clazz，在主线程回调。
 */
public class ApiRequest<T> {

    /**
     * The form or query parameters, which also become the plain form fields of a multipart body.
     */
    private final Map<String, String> params;
    private final MultipartBody multipart;
    private final Class<T> clazz;
    private final ResponseCallback<T> callback;
    private final RequestCallback<T> requestCallback;
    private final Request<T> request;

    ApiRequest(Api api, Map<String, String> params, List<RequestParam> parts, Class<T> clazz,
               ResponseCallback<T> callback, RequestCallback<T> requestCallback) {
        this.params = params;
        // The multipart body is built once here and reused by getBody and getBodyContentType.
        // params go into it as plain form fields ahead of the files.
        this.multipart = parts == null ? null : toMultipart(params, parts);
        this.clazz = clazz;
        this.callback = callback;
        this.requestCallback = requestCallback;
        String url = api.url;
        // params must be non-null here. The query is joined onto any existing one: /list?a=1 with
        // {p=2} becomes /list?a=1&p=2, and /list becomes /list?p=2.
        if (api.method == Method.GET && !params.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + encode(params);
        }
        // Every method other than GET is sent as POST.
        this.request = new VolleyRequest(api.method == Method.GET ? Request.Method.GET : Request.Method.POST, url);
        // Response caching is turned off for this request.
        this.request.setShouldCache(false);
    }

    public void setTag(Object tag) {
        request.setTag(tag);
    }

    public Request<T> getRequest() {
        return request;
    }

    private static String encode(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                // Keys and values are form-encoded as UTF-8, so a space becomes + and & becomes
                // %26.
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required on every Java platform, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    private static MultipartBody toMultipart(Map<String, String> params, List<RequestParam> parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (RequestParam part : parts) {
            // Each file part gets its field name, file name and media type, and the path is
            // trimmed before the File is made.
            builder.addFormDataPart(part.paramName, part.fileName,
                    RequestBody.create(MediaType.parse(part.mediaType), new File(part.filePath.trim())));
        }
        return builder.build();
    }

    /**
     * callback must be non-null and is always told first; requestCallback is optional.
     */
    private void fail(Exception exception) {
        callback.onFailure(exception);
        if (requestCallback != null) {
            requestCallback.onFailure(exception);
        }
    }

    /**
     * The request object actually sent; it reads the outer request's params, multipart body and
     * clazz, and reports back through fail and the callbacks.
     */
    private class VolleyRequest extends Request<T> {

        VolleyRequest(int method, String url) {
            super(method, url, null);
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            // Every request carries the stored cookie, read fresh each time getHeaders is called.
            headers.put("Cookie", CookieUtils.getCookie());
            return headers;
        }

        @Override
        protected Map<String, String> getParams() {
            // The base class form-encodes these for a plain POST body. With multipart, getBody
            // does not use them because they are already in the multipart body.
            return params;
        }

        @Override
        public String getBodyContentType() {
            // The multipart content type includes the boundary, and it matches the body because
            // both come from the same multipart object.
            return multipart == null ? super.getBodyContentType() : multipart.contentType().toString();
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            if (multipart == null) {
                return super.getBody();
            }
            // The multipart body is written into an in-memory buffer, so the file contents are
            // read fully into memory on each call.
            Buffer buffer = new Buffer();
            try {
                multipart.writeTo(buffer);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return buffer.readByteArray();
        }

        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            // Decodes with the charset named in the response headers, or UTF-8 when none is given.
            String body = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            // A String target skips JSON parsing and returns the raw text.
            if (clazz == String.class) {
                return Response.success(clazz.cast(body), null);
            }
            try {
                // Parentheses are stripped before the text is parsed into clazz, and a null parse
                // result is also reported as a parse failure.
                T result = JsonUtils.fromJson(LogFormatter.stripParentheses(body), clazz);
                if (result == null) {
                    throw new JsonParseException("empty body");
                }
                return Response.success(result, null);
            } catch (JsonParseException e) {
                // Parse failures reach deliverError as a ParseError, not deliverResponse.
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response) {
            // A parsed ResponseModel whose isSuccess is false becomes a failure: the not-logged-in
            // code gives NoLoginException, any other code gives UnknownResponseException, and the
            // success callbacks are skipped.
            if (response instanceof ResponseModel && !((ResponseModel) response).isSuccess()) {
                ResponseModel model = (ResponseModel) response;
                fail(ResponseCode.get(model.getCode()) == ResponseCode.NoLogin
                        ? new NoLoginException(model) : new UnknownResponseException(model));
                return;
            }
            callback.onResponse(response);
            if (requestCallback != null) {
                requestCallback.onResponse(response);
            }
        }

        @Override
        public void deliverError(VolleyError error) {
            // Error classes map to exceptions: NetworkError to NoConnectionException, server and
            // auth errors to ServerException with the HTTP status as the code when a response
            // exists (a ServerError with status 500 gives code "500"), ParseError to
            // ParseException, and anything else to UnknownException.
            if (error instanceof NetworkError) {
                fail(new NoConnectionException(null, error));
            } else if (error instanceof ServerError || error instanceof AuthFailureError) {
                fail(new ServerException(error.networkResponse == null ? null : String.valueOf(error.networkResponse.statusCode), error));
            } else if (error instanceof ParseError) {
                fail(new ParseException(null, error));
            } else {
                fail(new UnknownException(null, error));
            }
        }
    }
}
