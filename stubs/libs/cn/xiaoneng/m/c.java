// Stand-in (stubs/) for the XiaoNeng chat SDK's entry point: no chat service, only the calls the app makes.
package cn.xiaoneng.m;

import android.content.Context;

public class c {

    private static final c INSTANCE = new c();

    private String siteId;

    public static c a() {
        return INSTANCE;
    }

    /** Init with site id and app key; 0 is success. */
    public int a(Context context, String siteId, String appKey) {
        this.siteId = siteId;
        return 0;
    }

    /** Login of a user; 0 is success. */
    public int a(String userId, String userName, int level) {
        return 0;
    }

    /** Opens a chat window; no window exists here, so it only fails when init never ran. */
    public int a(Context context, String settingId, String groupName, String title, String url, cn.xiaoneng.e.c param) {
        return siteId != null ? 0 : 1;
    }
}
