/*
 * Holds two process-wide switches, auto dialog and Wi-Fi-only download, in static fields; each
 * getter logs the current value before returning it.
 */
package cn.com.pritatec.libs.downloader;

import cn.com.pritatec.libs.downloader.util.Logger;

/**
 * 下载APK全局配置
 */
public class DownloadConfig {

    private  static  boolean autoDialog = true;
    private static boolean downloadByWifi = false;

    public static boolean isAutoDialog() {
        Logger.d("isAutoDialog",String.valueOf(DownloadConfig.autoDialog));
        return DownloadConfig.autoDialog;
    }

    public static boolean isDownloadByWifi() {
        Logger.d("downloadByWifi",String.valueOf(DownloadConfig.downloadByWifi));
        return DownloadConfig.downloadByWifi;
    }

}
