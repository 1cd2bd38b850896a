/*
 * Stores one process-wide Context. Utilities that read it through getContext() fail with a
 * NullPointerException until setContext has been called.
 */
package com.drabera.dj.libs.base.utils;

import android.content.Context;

/**
 * 用于保持全局 Context 上下文
 */

public class ContextHolder {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ContextHolder.context = context;
    }

}
