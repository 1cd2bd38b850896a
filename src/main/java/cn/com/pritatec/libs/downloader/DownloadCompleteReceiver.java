/*
 * Handles the download manager's completion broadcast for the one download whose id is held in
 * DownloadController.downloadId, and ignores any other finished download. It queries that
 * download's status again through DownloadController.downloadQuery. On success it resolves the
 * file's content Uri and hands it to DownloadController.callback; on failure it removes the entry
 * and reports an error message. DownloadController's id and query helper must be set before the
 * broadcast arrives.
 */
package cn.com.pritatec.libs.downloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 监控下载完成的接收器
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // -1 is the fallback when the extra is absent, so a missing id matches only if the
            // stored id is also -1.
            long downloadCompletedId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadCompletedId == DownloadController.downloadId) {
                // The status is read again because this broadcast arrives for both successful and
                // failed downloads; any other status leaves the entry alone and calls nothing.
                if (DownloadController.downloadQuery.getStatus(DownloadController.downloadId) ==
                        DownloadManager.STATUS_SUCCESSFUL) {
                    Uri uri = downloadManager.getUriForDownloadedFile(DownloadController.downloadId);
                    if (DownloadController.callback != null) {
                        DownloadController.callback.onSuccess(uri);
                    }
                } else if (DownloadController.downloadQuery.getStatus(DownloadController.downloadId) ==
                        DownloadManager.STATUS_FAILED) {
                    // DownloadManager.remove drops the failed entry and any partial file before
                    // the error is reported.
                    downloadManager.remove(DownloadController.downloadId);
                    if (DownloadController.callback != null) {
                        DownloadController.callback.onError("网络异常");
                    }
                }
            }
        } else if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
        }
    }
}
