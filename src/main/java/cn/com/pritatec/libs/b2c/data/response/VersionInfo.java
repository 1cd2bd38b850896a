/*
 * Carries the Android download address and version as plain strings. Both setters return this, so
 * a VersionInfo can be built in one chained expression.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class VersionInfo {
    /**
     * 安卓软件下载地址
     */
    private String androidUrl;
    /**
     * 安卓版本
     */
    private String androidVersion;

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public VersionInfo setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
        return this;
    }

    public VersionInfo setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
        return this;
    }
}
