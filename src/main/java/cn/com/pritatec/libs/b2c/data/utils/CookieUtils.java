package cn.com.pritatec.libs.b2c.data.utils;

/**
 * Stores every cookie as one string under a single key in SPUtils.
 */
public class CookieUtils {

    private static final String KEY = "all_cookie";

    /**
     * 获取Cookie
     *
     * @return {@link String} 系统Cookie
     */
    public static String getCookie() {
        // Returns an empty string when nothing has been saved yet.
        return SPUtils.get(KEY, "");
    }

    /**
     * 将Cookie存到本地。
     *
     * @param cookie 新Cookie
     */
    public static void save(final String cookie) {
        // Overwrites the previous value.
        SPUtils.put(KEY, cookie);
    }
}
