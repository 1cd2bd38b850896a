/*
 * Thin static wrappers over android.util.Log. log joins key and value as "key: value" under one
 * fixed tag, while d and i take the caller's own tag.
 */
package cn.com.pritatec.libs.downloader.util;

import android.util.Log;

/**
 * 日志工具
 */
public class Logger {
    private static final String TAG = "DJDownloader";

    public static void log(String key, String value) {
        Log.d(TAG, key + ": " + value);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
