/*
 * Stores DownloadManager IDs in private SharedPreferences, one long per download key, so a key can
 * find its download again after the process restarts.
 */
package cn.com.pritatec.libs.downloader;

import android.content.Context;
import android.content.SharedPreferences;

public class DownloadIdStore {
    public static String PREFS_NAME = "DJDOWNLOADID";

    public static long getDownloadId(Context context,String key) {
        // A key that was never saved returns -1, which callers treat as having no download.
        return readDownloadId(context,key, -1L);
    }

    public static boolean saveDownloadId(Context context,String key, long value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public static long readDownloadId(Context context,String key, long defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getLong(key, defaultValue);
    }
}
