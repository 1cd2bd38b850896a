/*
 * Writes Android log lines tagged with the calling file and prefixed with the calling method and
 * line, and only while logging is enabled, which is off by default. Each public level method
 * captures a stack trace, stores the caller in shared static fields through recordCaller, and only
 * then calls buildTag and buildMessage, which read those fields, so that order must be kept.
 * Message arguments are joined with commas, Throwables expand to stack traces, and JSON-looking
 * strings are pretty-printed.
 */
package com.drabera.dj.libs.base.utils;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logger {

    private static String tag = "";

    private static boolean enabled = false;

    private static String callerFileName;

    private static String callerMethodName;

    private static int callerLineNumber;

    /**
     * Strings that start with { or [ and parse as JSON are re-indented with four spaces and
     * wrapped in newlines; if parsing fails the raw text is kept. A null object stays null, which
     * StringBuilder then appends as "null".
     */
    private static String formatObject(Object o) {
        String value = null;
        if (o != null) {
            value = o.toString();
        }

        if (TextUtils.isEmpty(value)) {
            return value;
        }

        try {
            if (value.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(value);
                value = "\n" + jsonObject.toString(4) + "\n";
            } else if (value.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(value);
                value = "\n" + jsonArray.toString(4) + "\n";
            }
        } catch (JSONException ignored) { }

        return value;
    }

    public static void setTag(String tag) {
        Logger.tag = tag;
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    private static boolean isEnabled() {
        return enabled;
    }

    /**
     * With tag "App" and a caller in Foo.java the tag is App:Foo.java; a null or blank tag gives
     * just Foo.java.
     */
    private static String buildTag() {
        if (tag != null && !tag.trim().isEmpty()) {
            return tag + ":" + callerFileName;
        } else {
            return callerFileName;
        }
    }

    private static String buildMessage(Object... objects) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(callerMethodName);
        builder.append(":");
        builder.append(callerLineNumber);
        builder.append("]");

        for (Object object : objects) {
            if (object instanceof Throwable) {
                builder.append('\n');
                String result = Log.getStackTraceString((Throwable) object);
                // A blank stack-trace string falls back to the throwable's own toString, so the
                // throwable is never logged as empty text.
                if (result.trim().isEmpty()) {
                    result = object.toString();
                }

                builder.append(result);
                builder.append('\n');
            } else {
                String result = formatObject(object);
                builder.append(result);
                // No separator follows an argument whose text ends with =, so info("id=", 5)
                // produces [method:line]id=5 rather than id=, 5.
                if (object == null || !object.toString().endsWith("=")) {
                    builder.append(", ");
                }
            }
        }

        // Drops the separator left after the last argument.
        if (builder.toString().endsWith(", ")) {
            builder.delete(builder.length() - 2, builder.length());
        }

        return builder.toString();
    }

    /**
     * The Throwable is created inside the public level method, so index 0 is that method (error,
     * info and so on) and index 1 is the code that called it. This holds only while the Throwable
     * is created directly in those methods.
     */
    private static void recordCaller(StackTraceElement[] stackTraceElements) {
        callerFileName = stackTraceElements[1].getFileName();
        callerMethodName = stackTraceElements[1].getMethodName();
        callerLineNumber = stackTraceElements[1].getLineNumber();
    }

    public static void error(Object... objects) {
        if (isEnabled()) {
            StackTraceElement stackTraceElements[] = (new Throwable()).getStackTrace();
            recordCaller(stackTraceElements);
            Log.e(buildTag(), buildMessage(objects));
        }
    }

    public static void info(Object... objects) {
        if (isEnabled()) {
            StackTraceElement stackTraceElements[] = (new Throwable()).getStackTrace();
            recordCaller(stackTraceElements);
            Log.i(buildTag(), buildMessage(objects));
        }
    }

    public static void debug(Object... objects) {
        if (isEnabled()) {
            StackTraceElement stackTraceElements[] = (new Throwable()).getStackTrace();
            recordCaller(stackTraceElements);
            Log.d(buildTag(), buildMessage(objects));
        }
    }

    public static void verbose(Object... objects) {
        if (isEnabled()) {
            StackTraceElement stackTraceElements[] = (new Throwable()).getStackTrace();
            recordCaller(stackTraceElements);
            Log.v(buildTag(), buildMessage(objects));
        }
    }

    public static void warn(Object... objects) {
        if (isEnabled()) {
            StackTraceElement stackTraceElements[] = (new Throwable()).getStackTrace();
            recordCaller(stackTraceElements);
            Log.w(buildTag(), buildMessage(objects));
        }
    }

}
