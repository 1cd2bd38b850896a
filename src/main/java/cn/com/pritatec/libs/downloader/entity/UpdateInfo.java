package cn.com.pritatec.libs.downloader.entity;

/**
 * APK下载信息：releaseNotes 为APK地址，md5 为文件名，fileName 为下载目录，
 * versionName 为通知标题，downloadUrl 为通知描述
 */
public class UpdateInfo {
    private String md5;
    private String releaseNotes;
    private String fileName;
    private String versionName;
    private String downloadUrl;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
