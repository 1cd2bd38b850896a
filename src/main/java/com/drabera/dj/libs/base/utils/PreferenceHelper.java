/*
 * Wraps one named SharedPreferences file from ContextHolder's context, opened in private mode.
 * Helpers are built only through the package-private create, as ConfigPrefs does. Every call
 * re-fetches the file by name, so no preferences object is cached. Writes pick an editor method
 * from the runtime type of the value, and reads mirror that choice from the type of the default.
 */
package com.drabera.dj.libs.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.SharedPreferencesCompat;

import java.util.Map;
import java.util.Set;

/**
 * 包装 SharedPreferences ，使其更方便使用
 */
public class PreferenceHelper {

    private String prefsName;

    private PreferenceHelper(String prefsName) {
        this.prefsName = prefsName;
    }

    static PreferenceHelper create(String name) {
        return new PreferenceHelper(name);
    }

    /**
     * The compat helper commits with apply() where the platform supports it, so writes there are
     * asynchronous.
     */
    private void applyEditor(SharedPreferences.Editor editor) {
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    private SharedPreferences getPrefs() {
        return getPrefs(prefsName);
    }

    private SharedPreferences getPrefs(String name) {
        return ContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return getEditor(prefsName);
    }

    private SharedPreferences.Editor getEditor(String name) {
        return getPrefs(name).edit();
    }

    public String getName() {
        return prefsName;
    }

    public Map<String, ?> getAll() {
        return getPrefs().getAll();
    }

    /**
     * 注册一个配置更改监听器
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
        getPrefs().registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * 接受一切类型的数据
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor e = getEditor();
        if (value instanceof String) {
            e.putString(key, (String) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else {
            // Any other value is first tried as a string set. A non-Set value fails the cast with
            // ClassCastException and is stored instead as its Gson JSON text under the same key.
            try {
                e.putStringSet(key, (Set<String>) value);
            } catch (Exception e2) {
                e.putString(key, JsonUtils.toJson(value));
            }
        }
        applyEditor(e);
    }

    /**
     * 明确接受一个 String 值
     */
    public void put(String key, String value){
        put(key,(Object) value);
    }

    /**
     * 获取内容
     */
    public <T> T get(String key, Object defValue) {
        // The default's runtime type chooses the reader, so get("count", 5) reads an int and
        // returns 5 when the key is absent. T is inferred from the caller, so a mismatched target
        // type fails with ClassCastException at the call site.
        if (defValue instanceof String) {
            return (T) getPrefs().getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return (T) Integer.valueOf(getPrefs().getInt(key, (Integer) defValue));
        } else if (defValue instanceof Boolean) {
            return (T) Boolean.valueOf(getPrefs().getBoolean(key, (Boolean) defValue));
        } else if (defValue instanceof Float) {
            return (T) Float.valueOf(getPrefs().getFloat(key, (Float) defValue));
        } else if (defValue instanceof Long) {
            return (T) Long.valueOf(getPrefs().getLong(key, (Long) defValue));
        } else {
            // A Set default is read as a string set. Anything else fails the cast, and the stored
            // string is parsed as JSON into the default's class, so the default's value itself is
            // never returned on that path.
            try {
                return (T) getPrefs().getStringSet(key, (Set<String>) defValue);
            } catch (Exception e2) {
                return (T) JsonUtils.fromJson(getPrefs().getString(key, ""), defValue.getClass());
            }
        }
    }

    /**
     * 清除配置文件
     */
    public void clear() {
        applyEditor(getEditor().clear());
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPrefs().unregisterOnSharedPreferenceChangeListener(listener);
    }

    public boolean contains(String key) {
        return getPrefs().contains(key);
    }

    public void remove(String key) {
        applyEditor(getEditor().remove(key));
    }

}
