/*
 * Wraps a DownloadManager to read one row of its download table by download id. Each query filters
 * to a single id, reads only the first row, and closes the cursor in a finally block, so the
 * cursor is released even when a column read throws. Missing rows yield fixed default values
 * instead of an exception.
 */
package cn.com.pritatec.libs.downloader;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Method;

/**
 * 存取DownloadManager数据
 */
public class DownloadQuery {

    private DownloadManager mDownloadManager;

    private static boolean initialized = false;
    private static boolean available = false;
    private static Method queryMethod = null;
    private static Method removeMethod = null;

    public static final Uri myDownloadsUri = Uri.parse("content://downloads/my_downloads");

    public DownloadQuery(DownloadManager downloadManager) {
        mDownloadManager = downloadManager;
    }

    /**
     * Returns the integer in column key for download id, or -1 when the cursor is null or no row
     * matches that id.
     */
    private int queryInt(long id, String key) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        int result = -1;
        Cursor cursor = null;
        try {
            cursor = mDownloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getInt(cursor.getColumnIndex(key));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public int getStatus(long id) {
        // The result is a DownloadManager STATUS_* value, or -1 for an unknown id, which callers
        // comparing against STATUS_SUCCESSFUL or STATUS_FAILED treat as neither.
        return queryInt(id, DownloadManager.COLUMN_STATUS);
    }

    public int[] getProgress(long id) {
        // Index 0 holds bytes downloaded, 1 holds total bytes and 2 holds status; with no matching
        // row it stays {-1, -1, 0}. For example, a running 10 MB download that is half done gives
        // {5242880, 10485760, STATUS_RUNNING}.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        Cursor c = null;
        try {
            c = mDownloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // Total size can read -1 until the download manager learns the file length.
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }
}
