/*
 * Wraps the "home_page_search_history" preference store through one static helper shared by all
 * callers. AppUtils.recordSearch keeps search terms in it, keyed by timestamp strings.
 */
package cn.com.pritatec.b2c.utils;

import com.drabera.dj.libs.base.utils.ConfigPrefs;
import com.drabera.dj.libs.base.utils.PreferenceHelper;

import java.util.Map;

public class SearchHistoryStore {

    private static final PreferenceHelper history = ConfigPrefs.getPreferences("home_page_search_history");

    public static Map<String, String> getHistory() {
        // The unchecked cast assumes every stored value is a String.
        return (Map<String, String>) history.getAll();
    }

    public static void removeHistory(String key) {
        history.remove(key);
    }

    public static void addHistory(String key, String content) {
        history.put(key, content);
    }

    public static void clearHistory(){
        history.clear();
    }
}
