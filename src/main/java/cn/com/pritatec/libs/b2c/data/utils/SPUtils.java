/*
 * Gives static access to a single key-value preference store, obtained once in the static
 * initializer under the name app_config_b2c, and wraps it with named getters and setters for fixed
 * keys. Every method delegates to the same shared PreferenceHelper, so all callers read and write
 * one store. Each typed getter passes a fixed default to get.
 */
package cn.com.pritatec.libs.b2c.data.utils;

import android.content.SharedPreferences;

import com.drabera.dj.libs.base.utils.ConfigPrefs;
import com.drabera.dj.libs.base.utils.PreferenceHelper;

import java.util.Map;

public class SPUtils {
    private static final PreferenceHelper spHelper;

    static {
        // Runs once when the class is first loaded, so the store is fixed before any static method
        // runs.
        spHelper = ConfigPrefs.getPreferences("app_config_b2c");
    }

    public static void clear() {
        spHelper.clear();
    }

    public static boolean contains(String key) {
        return spHelper.contains(key);
    }

    public static <T> T get(String key, T defVal) {
        return spHelper.get(key, defVal);
    }

    public static Map<String, ?> getAll() {
        return spHelper.getAll();
    }

    public static String getFileName() {
        return spHelper.getName();
    }

    public static String getImageUrlPrefix() {
        return get("ImageUrlPrefix", "");
    }

    public static String getVersionInfo() {
        return get("VersionInfo", "");
    }

    public static String getWeChatAppId() {
        return get("WeChatAppId", "");
    }

    public static String getWeChatOrderNo() {
        return get("WeChatOrderNo", "");
    }

    public static boolean needStartGuide() {
        // Passes true as the default, so the guide counts as needed until saveNeedStartGuide
        // stores false.
        return get("NeedStartGuide", true);
    }

    public static void put(String key, Object value) {
        spHelper.put(key, value);
    }

    public static void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        spHelper.registerListener(listener);
    }

    public static void remove(String key) {
        spHelper.remove(key);
    }

    public static void saveImageUrlPrefix(String prefix) {
        put("ImageUrlPrefix", prefix);
    }

    public static void saveNeedStartGuide(boolean NeedStartGuide) {
        put("NeedStartGuide", NeedStartGuide);
    }

    /**
     * Joins name and code with a hyphen, for example "1.2" and 5 give "1.2-5", which
     * getVersionInfo returns whole.
     */
    public static void saveVersionInfo(String vn, int vc) {
        put("VersionInfo", vn + "-" + vc);
    }

    public static void saveWeChatAppId(String appID) {
        put("WeChatAppId", appID);
    }

    public static void saveWeChatOrderNo(String orderNO) {
        put("WeChatOrderNo", orderNO);
    }

    public static void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        spHelper.unregisterListener(listener);
    }
}
