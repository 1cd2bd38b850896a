/*
 * Static helpers that read app and device facts from a Context, format download progress, and turn
 * a failure into a short toast. Package lookups go through the app's own package name. The
 * metadata lookup returns null when the package is unknown, while the version lookups throw
 * IllegalStateException instead. handleException picks a message resource by exception type and
 * checks the narrower kinds before IOException.
 */
package cn.com.pritatec.libs.downloader.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import cn.com.pritatec.libs.downloader.DownloadResources.StringResources;

import com.google.gson.JsonParseException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * 系统信息工具
 */
public class SystemHelper {

    /**
     * Returns the manifest meta-data value for key as text through String.valueOf, so numbers and
     * booleans come back in their string form. It returns null when there is no meta-data bundle,
     * no such key, or the package is not found.
     */
    public static String getMetaData(String key, Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Shared by the version getters. A missing own package becomes an unchecked
     * IllegalStateException rather than a null result.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * @return -1 无网络，1 WIFI，0 其他网络
     */
    public static int getNetworkType(Context context) {
        // No active network, or one that exists but is not connected, yields -1. Any connected
        // type other than Wi-Fi yields 0.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }

    // 应用图标，无则用默认图标
    public static Drawable getCustomIcon(Context context) {
        // An icon id of 0 means no application icon is set, so null is returned instead of looking
        // up resource 0.
        int icon = context.getApplicationInfo().icon;
        return icon == 0 ? null : context.getResources().getDrawable(icon, null);
    }

    public static String formatPercent(int done, int total) {
        // Multiplies in long so that done*100 cannot overflow int before the division; for
        // example, 150 of 200 gives 15000/200 = 75%. A total of zero or less gives 0% rather than
        // dividing by zero.
        return (total <= 0 ? 0 : (int) (done * 100L / total)) + "%";
    }

    public static String formatSize(int bytes) {
        // Below 1 MiB the size is shown in whole kilobytes, truncated, so 1536 bytes gives 1K.
        // From 1 MiB up it is shown in megabytes to one decimal, so 1572864 bytes gives 1.5M.
        if (bytes < 1024 * 1024) {
            return bytes / 1024 + "K";
        }
        return String.format("%.1fM", bytes / (1024f * 1024f));
    }

    public static void handleException(Context context, Exception e) {
        int msg;
        // The three I/O subtypes are tested before IOException because they all extend it and
        // would otherwise get the generic I/O message. JsonParseException is unchecked, so its
        // place in the chain does not clash with them.
        if (e instanceof FileNotFoundException) {
            msg = StringResources.file_notfound_exception;
        } else if (e instanceof SocketTimeoutException) {
            msg = StringResources.network_connect_timeout;
        } else if (e instanceof SocketException) {
            msg = StringResources.socket_exception;
        } else if (e instanceof JsonParseException) {
            msg = StringResources.data_parser_exception;
        } else if (e instanceof IOException) {
            msg = StringResources.io_exception;
        } else {
            msg = StringResources.unknown_exception;
        }
        Toast.makeText(context, context.getString(msg), Toast.LENGTH_SHORT).show();
    }

    public static void exitApp() {
        // Ends the current process at once rather than finishing its activities one by one.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
