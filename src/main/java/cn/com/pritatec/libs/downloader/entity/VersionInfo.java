/*
 * Read-only record of the server's version answer: update kind, version name, build number,
 * download address and release notes, exposed through getters only.
 */
package cn.com.pritatec.libs.downloader.entity;

/**
 * 服务器返回的版本信息
 */
public class VersionInfo {
    /**
     * Compare this against UpdateType.getCode() values, because the field stores the string code,
     * not the enum.
     */
    private String updateType;// CodeMap.UpdateType 的 code
    private String versionName;
    private int buildNumber;
    private String downloadUrl;
    private String releaseNotes;

    public String getUpdateType() {
        return updateType;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getBuildNumber() {
        return buildNumber;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }
}
