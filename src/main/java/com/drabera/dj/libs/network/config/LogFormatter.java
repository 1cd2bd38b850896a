/*
 * Helpers for log output: short request identifiers, and unwrapping text held in parentheses.
 */
package com.drabera.dj.libs.network.config;

import com.android.volley.Request;
import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.network.request.ApiRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogFormatter {

    public static String describeRequest(Request request) {
        // Identifies a request by its hash code, for example <12345>, or <> for null.
        return request == null ? "<>" : String.format("<%d>", request.hashCode());
    }

    public static String describeRequest(ApiRequest apiRequest) {
        return apiRequest == null ? "<>" : describeRequest(apiRequest.getRequest());
    }

    public static String stripParentheses(String data) {
        // The greedy match runs from just after the first opening parenthesis to just before the
        // last closing one, so cb({"a":1}) yields {"a":1}; JSON text, or text with no such pair,
        // is returned unchanged.
        String regex = "(?<=\\()[\\s\\S]*(?=\\))";

        if (!JsonUtils.isJson(data)) {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(data);

            if (matcher.find()) {
                data = matcher.group();
            }
        }

        return data;
    }

}
