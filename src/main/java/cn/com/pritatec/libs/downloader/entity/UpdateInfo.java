/*
 * Plain mutable holder for the settings of one APK download: the address to fetch it from, the
 * file name and directory to save it under, and the title and description of the download
 * notification. Every field starts null, and nothing here checks the values that are set.
 */
package cn.com.pritatec.libs.downloader.entity;

/**
 * APK下载信息：APK地址、文件名、下载目录、通知标题和通知描述
 */
public class UpdateInfo {
    private String apkFileName;
    private String apkUrl;
    private String downloadDir;
    private String notificationTitle;
    private String notificationDescription;

    public String getApkFileName() {
        return apkFileName;
    }

    public void setApkFileName(String apkFileName) {
        this.apkFileName = apkFileName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationDescription() {
        return notificationDescription;
    }

    public void setNotificationDescription(String notificationDescription) {
        this.notificationDescription = notificationDescription;
    }
}
