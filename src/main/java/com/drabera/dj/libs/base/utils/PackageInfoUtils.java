/*
 * Reads this app's own version name, version code and manifest meta-data through the
 * PackageManager of ContextHolder's context. Lookup failures are swallowed and fall back to "" or
 * 0.
 */
package com.drabera.dj.libs.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class PackageInfoUtils {

    public static String getVersionName() {
        String version = "";
        PackageManager pm = ContextHolder.getContext().getPackageManager();
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(ContextHolder.getContext().getPackageName(), 0);
            version = pkgInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) { }

        return version;
    }

    public static int getVersionCode() {
        int versionCode = 0;
        PackageManager pm = ContextHolder.getContext().getPackageManager();
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(ContextHolder.getContext().getPackageName(), 0);
            versionCode = pkgInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) { }

        return versionCode;
    }

    /**
     * Any failure, including an app without meta-data where metaData is null, returns "". A key
     * that is simply absent returns null from Bundle.getString instead, and so does a meta-data
     * value that is not a string.
     */
    public static String getMetaDataString(String key) {
        String meta = "";
        try {
            Context ctx = ContextHolder.getContext();
            ApplicationInfo appInfo = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            meta = metaData.getString(key);
        } catch (Exception ignored) { }
        return meta;
    }

}
