/*
 * Sets up shared utilities when the app starts, and enables logging and toast setup only in debug
 * builds.
 */
package com.drabera.dj.libs.base.common;

import android.content.Context;

import com.drabera.dj.libs.base.utils.ContextHolder;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.utils.ToastUtils;

/**
 * 模块Application在初始化时调用
 */

public class AppStarter{
    public static void startApp(Context app, boolean isDebug){
        // The context is stored first, before logging and toasts are set up.
        ContextHolder.setContext(app);
        Logger.setEnabled(isDebug);
        Logger.setTag("YP:");
        Logger.debug("********************* App running *********************");
        if(isDebug){
            ToastUtils.init();
        }
    }
}
