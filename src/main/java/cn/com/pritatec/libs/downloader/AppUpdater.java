/*
 * Starts APK update downloads by wrapping a DownloadController that is set up in the constructor.
 * download fills empty notification title, description and target directory with defaults, then
 * hands the request to the controller with a callback. checkExisting, isDownloadingOrDone and
 * deleteDownload pass a download key straight through to the same controller, so the key used here
 * must match the one used when downloading.
 */
package cn.com.pritatec.libs.downloader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.pritatec.libs.downloader.entity.UpdateInfo;

/**
 * @用途
 * APK 下载更新工具类
 */
public class AppUpdater {
    private Context context;
    private String defaultDir = "file:///storage/emulated/0/DJDownload/";
    private DownloadController downloader;

    /**
     * 构造方法，APK更新类入口
     * @param context
     */
    public AppUpdater(Context context) {
        this.context = context;
        this.downloader = new DownloadController();
        // init must run before any other call on the controller, because it creates the
        // DownloadManager, the dialogs and the change observer that every later call uses.
        this.downloader.init(context);
    }

    /**
     * 下载APK
     * @param updateInfo APK升级信息，updateInfo.getApkUrl()【APK地址】必传
     * @param downloadKey  ： 下载APK唯一key，可内部使用APK地址存储ID
     * @param isForce : 是否强制更新
     */
    public void download(final UpdateInfo updateInfo, final String downloadKey, final boolean isForce) {
        // These defaults are written back into the caller's UpdateInfo, so the object keeps them
        // after the call.
        updateInfo.setNotificationTitle(TextUtils.isEmpty(updateInfo.getNotificationTitle())?"示例APP更新下载":updateInfo.getNotificationTitle());
        updateInfo.setNotificationDescription(TextUtils.isEmpty(updateInfo.getNotificationDescription())?"正在下载":updateInfo.getNotificationDescription());
        updateInfo.setDownloadDir(TextUtils.isEmpty(updateInfo.getDownloadDir())?defaultDir:updateInfo.getDownloadDir());
        this.downloader.download(updateInfo, downloadKey, isForce, (new DownloadController.DownloadCallback() {
            public void onProgress() {
            }

            // The same callback instance is passed back in, so a forced download reports to this
            // handler again.
            public void onSuccess(Uri uri) {
                if (isForce) {
                    AppUpdater.this.downloader.download(updateInfo, downloadKey, isForce, this);
                } else {
                    AppUpdater.this.downloader.openFile(uri);
                }

            }

            // Failures such as an invalid APK URL reach the user only through this long toast.
            public void onError(String msg) {
                Toast.makeText(AppUpdater.this.context, String.format("下载更新失败-%s", msg), Toast.LENGTH_LONG).show();
            }
        }));
    }

    /**
     * 检查已有下载，正在下载或已下载时弹出对应的dialog
     *
     *
     * @param downloadKey  ： 下载APK唯一key，可内部使用APK地址存储ID
     */
    public void checkExisting(String downloadKey) {
        this.downloader.checkExisting(downloadKey);
    }

    /**
     * Check if there is a post-download.(Download/Downloading)
     *
     *
     * @param downloadKey  ： 下载APK唯一key，可内部使用APK地址存储ID
     * @return {@code true}
     *         即视为已下载，{@code false} 即视为未下载，删除下载{@link #deleteDownload(String)}
     */
    public boolean isDownloadingOrDone(String downloadKey) {
        return this.downloader.isDownloadingOrDone(downloadKey);
    }

    /**
     * 删除下载
     *
     * @param downloadKey  ： 下载APK唯一key，可内部使用APK地址存储ID
     */
    public void deleteDownload(String downloadKey) {
        this.downloader.deleteDownload(downloadKey);
    }

}
