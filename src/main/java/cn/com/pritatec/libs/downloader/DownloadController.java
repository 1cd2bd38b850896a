/*
 * Runs an APK download through the system DownloadManager and shows its state in two dialogs, one
 * for progress and one for completion. init must come first: it gets the manager, builds both
 * dialogs and registers a content observer on the downloads table. download and checkExisting look
 * up the manager ID saved for a key and pick the dialog from its status, while download enqueues a
 * new request when there is neither an active nor a finished download. Each change in the
 * downloads table triggers a progress query, which is posted to ProgressHandler to update the
 * views on the handler's thread. The current ID, key, UpdateInfo, force flag and callback are
 * static, so all instances share them and the last call wins.
 */
package cn.com.pritatec.libs.downloader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pritatec.libs.downloader.DownloadResources.DrawableResources;
import cn.com.pritatec.libs.downloader.DownloadResources.IdResources;
import cn.com.pritatec.libs.downloader.DownloadResources.LayoutResources;
import cn.com.pritatec.libs.downloader.DownloadResources.StringResources;
import cn.com.pritatec.libs.downloader.entity.UpdateInfo;
import cn.com.pritatec.libs.downloader.util.Logger;
import cn.com.pritatec.libs.downloader.util.SystemHelper;

import java.io.File;

/**
 * 
 * 下载工具类
 */
public class DownloadController {
	/**
	 * Static and set by initDownloadManager, so each init replaces the query object for every
	 * instance.
	 */
	protected static DownloadQuery downloadQuery;
	// 下载管理器
	private DownloadManager downloadManager;
	private Context context;
	/**
	 * The manager ID the dialogs and buttons act on; it is overwritten by download and
	 * checkExisting, and is -1 when the key had no saved ID.
	 */
	protected static  long downloadId = 0;

	private LinearLayout normalButtons;// 下载按钮
	private LinearLayout failureButtons;// 失败按钮
	private TextView exitView;// 退出
	private TextView reloadView;// 重新下载

	private TextView titleView;// 标题
	private TextView leftButton;// 左侧按钮
	private TextView centerButton;// 中间按钮
	private TextView rightButton;// 右侧按钮
	private TextView cancelView;// 取消下载
	private TextView deleteView;// 删除下载

	private Dialog progressDialog;// 下载进度dialog
	private Dialog successDialog;// 下载完成弹框dialog
	private ProgressBar progressBar;// 进度条
	private TextView sizeText;// 下载大小
	private TextView percentText;// 百分比

	protected static DownloadCallback callback;
	private static UpdateInfo updateInfo;
	private static String downloadKey;
	private static boolean forceUpdate = false;
	private ProgressHandler progressHandler;// 更新进度handler
	/**
	 * Static so a later init can unregister the previous observer, which keeps a single observer
	 * registered across instances.
	 */
	private static DownloadObserver downloadObserver;// 下载监听

	public static interface DownloadCallback {
		public void onProgress();

		public void onSuccess(Uri uri);

		public void onError(String message);
	}

	/**
	 * Fallback destination under the public external directory DJDOWNLOAD, named by the APK file
	 * name of the shared UpdateInfo, so updateInfo must be set before this runs.
	 */
	private void configureDestination(Request request) {
		File dir = Environment.getExternalStoragePublicDirectory("DJDOWNLOAD");
		if (!dir.exists() || !dir.isDirectory()) {
			dir.mkdirs();
			Logger.d("downLoadUtils", "目录创建" + dir.exists());
		}
		Logger.d("目录", dir.getPath());
		request.setDestinationInExternalPublicDir("DJDOWNLOAD", updateInfo.getApkFileName());
	}

	/**
	 * Running, pending and paused all count as active; successful, failed and any other status
	 * such as that of an unknown ID do not.
	 */
	public static boolean isActiveStatus(int status) {
		if (status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_PAUSED) {
			return true;
		}
		return false;
	}

	/**
	 * url 合法性验证
	 *
	 * @param url
	 * @return
	 */

	private boolean isValidUrl(String url) {
		// Patterns.WEB_URL must match the whole string, so a URL with extra text around it is
		// rejected.
		if (!Patterns.WEB_URL.matcher(url).matches()) {
			Logger.d("url", "false");
			return false;
		}
		return true;
	}

	/**
	 * Needs both dialogs created first, since it uses their views; it replaces the delete listener
	 * set in createDownloadDialog and relies on the static force flag, so download sets that flag
	 * before calling it.
	 */
	private void setupButtons() {
		// Forced mode hides the cancel and delete row and shows the retry and exit row, and turns
		// the completion dialog's buttons into exit and download again, leaving no way to just
		// close it.
		if (forceUpdate) {
			normalButtons.setVisibility(View.GONE);
			failureButtons.setVisibility(View.VISIBLE);
			rightButton.setText("退出应用");
			rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Goes to the home screen before SystemHelper.exitApp, so the user leaves the
					// app instead of returning to a closing screen.
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					SystemHelper.exitApp();
				}
			});
			leftButton.setText("重新下载");
			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The old download is removed first so that download sees no active or
					// successful status for the ID and enqueues a fresh request.
					downloadManager.remove(downloadId);
					successDialog.dismiss();
					download(updateInfo, downloadKey, forceUpdate, callback);
				}
			});
		} else {
			normalButtons.setVisibility(View.VISIBLE);
			failureButtons.setVisibility(View.GONE);
			deleteView.setText("删除");
			deleteView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					downloadManager.remove(downloadId);
					progressDialog.dismiss();
				}
			});
			rightButton.setText("关闭");
			rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					successDialog.dismiss();
				}
			});
			leftButton.setText("删除");
			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					downloadManager.remove(downloadId);
					successDialog.dismiss();
				}
			});
		}
		centerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The file is looked up again on each click; a null URI from DownloadManager leads
				// to the toast instead of opening anything.
				Uri file = getDownloadedUri(downloadId);
				if (file != null) {
					openFile(file);
				} else {
					Toast.makeText(context, "文件丢失或异常，请重新下载！", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * 
	 * 获取下载文件的uri
	 */
	public Uri getDownloadedUri(long downloadId) {
		return downloadManager.getUriForDownloadedFile(downloadId);
	}

	/**
	 * 初始化下载管理器
	 */
	public void initDownloadManager() {
		// Must run after context is set, since it needs the context to get the download service.
		downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		downloadQuery = new DownloadQuery(downloadManager);
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public void init(Context context) {
		this.context = context;
		// A Handler built without a Looper uses the current thread's looper, so init must run on a
		// thread with one, usually the main thread; the observer created later posts to this
		// handler.
		progressHandler = new ProgressHandler();
		initDownloadManager();
		createDownloadDialog();
		createSuccessDialog();
		// Unregistering the previous observer stops earlier instances from also reacting to each
		// change.
		if (downloadObserver != null) {
			this.context.getContentResolver().unregisterContentObserver(downloadObserver);
		}
		downloadObserver = new DownloadObserver();
		// Listens to the download URI and all its descendants, so any download row change triggers
		// updateProgressView.
		this.context.getContentResolver().registerContentObserver(DownloadQuery.myDownloadsUri, true, downloadObserver);
	}

	/**
	 * 打开文件
	 * 
	 * @param downloadFileUri
	 */
	public void openFile(Uri downloadFileUri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The MIME type comes from the static downloadId, not from the URI passed in, so the URI
		// should belong to that same download.
		intent.setDataAndType(downloadFileUri, downloadManager.getMimeTypeForDownloadedFile(downloadId));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.context.startActivity(intent);
	}

	/**
	 * 下载APP
	 * 
	 * @param info
	 * @param name
	 * @param force
	 * @param callback
	 */

	public void download(UpdateInfo info, String name, boolean force, DownloadCallback callback) {
		// The status is read with the saved ID before the static fields change; setupButtons then
		// sees the new force flag.
		DownloadController.callback = callback;
		downloadId = DownloadIdStore.getDownloadId(context, name);
		int status = downloadQuery.getStatus(downloadId);
		DownloadController.updateInfo = info;
		DownloadController.forceUpdate = force;
		DownloadController.downloadKey = name;

		Logger.d("isForce", String.valueOf(force));
		setupButtons();
		// An existing active download is only shown, not queued again; a finished one shows the
		// completion dialog; failed, missing or unknown IDs fall through to a new request.
		if (isActiveStatus(status)) {
			Log.d("downstatus", "downloading");
			progressDialog.show();
			updateProgressView();
		} else if (status == DownloadManager.STATUS_SUCCESSFUL) {
			Log.d("downstatus", "success");
			successDialog.show();
		} else {
			titleView.setText(StringResources.dialog_title);
			String path = info.getApkUrl();
			if (!isValidUrl(path)) {
				DownloadController.callback.onError("地址异常");
			} else {
				Request request = new Request(Uri.parse(path));
				// 判断特定下载路径
				if(!TextUtils.isEmpty(info.getDownloadDir())){
					File dir = new File(info.getDownloadDir());
					if (!dir.exists() || !dir.isDirectory()) {
						dir.mkdirs();
						Logger.d("downLoadUtils", "目录创建" + dir.exists());
					}
					if(dir.exists()&&dir.isDirectory()){
						Logger.d("目录", dir.getPath());
						request.setDestinationUri(Uri.parse(info.getDownloadDir()+info.getApkFileName()));
					}else{
						configureDestination(request);
					}
			    }else{
			    	configureDestination(request);
			    }
				request.setTitle(info.getNotificationTitle());
				request.setDescription(info.getNotificationDescription());
				// Value 1 is DownloadManager's VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the
				// notification stays after the download completes.
				request.setNotificationVisibility(1);
				request.setVisibleInDownloadsUi(true);
				request.allowScanningByMediaScanner();
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                // The type comes from the URL's extension: a URL ending in .apk gives the Android
                // package type, while an unknown or missing extension yields null.
                String mime = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(info.getApkUrl()));
				request.setMimeType(mime);
				downloadId = downloadManager.enqueue(request);
				Logger.d("新下载ID", String.valueOf(downloadId));
				// Saving the new ID under the key lets later download, checkExisting and
				// isDownloadingOrDone calls with the same key find this download.
				DownloadIdStore.saveDownloadId(context, downloadKey, downloadId);
				progressDialog.show();
				updateProgressView();
			}
		}
	}

	/**
	 * Like the first half of download but never enqueues: for failed or unknown statuses it shows
	 * nothing.
	 */
	public void checkExisting(String key) {
        setupButtons();
		downloadId = DownloadIdStore.getDownloadId(context, key);
		int status = downloadQuery.getStatus(downloadId);
		if (isActiveStatus(status)) {
			Log.d("downstatus", "downloading+ "+status);
			progressDialog.show();
			updateProgressView();
		} else if (status == DownloadManager.STATUS_SUCCESSFUL) {
			Log.d("downstatus", "success"+status);
			successDialog.show();
		}
	}

	/**
	 * 查询当前下载的进度与状态，并通知界面刷新
	 */
	public void updateProgressView() {
		Log.d("downloadIdupdateView", String.valueOf(downloadId));
		int[] bytesAndStatus = downloadQuery.getProgress(downloadId);
		// The handler reads arg1 as downloaded bytes, arg2 as total bytes and obj as the status,
		// matching the order of the array returned by getProgress.
		progressHandler.sendMessage(progressHandler.obtainMessage(0, bytesAndStatus[0], bytesAndStatus[1], Integer.valueOf(bytesAndStatus[2])));
	}

	/**
	 * 下载进度
	 */
	private class ProgressHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Log.d("msg", String.valueOf(msg.what));
			switch (msg.what) {
			case 0:
				int status = (Integer) msg.obj;
				Logger.d("status", String.valueOf(status));
				if (isActiveStatus(status)) {
					Log.d("status", "arg1:" + msg.arg1 + "; arg2:" + msg.arg2);
					// The bar is reset to zero first so an earlier max or progress does not show
					// through when the total is unknown.
					progressBar.setMax(0);
					progressBar.setProgress(0);
					if (callback != null) {
						callback.onProgress();
					}
					// A negative total means the size is not known yet, so the bar turns
					// indeterminate with placeholder texts.
					if (msg.arg2 < 0) {// 总大小未知
						progressBar.setIndeterminate(true);
						percentText.setText("0%");
						sizeText.setText("0K/0M");
					} else {
						progressBar.setIndeterminate(false);
						progressBar.setMax(msg.arg2);
						progressBar.setProgress(msg.arg1);
						percentText.setText(SystemHelper.formatPercent(msg.arg1, msg.arg2));
						sizeText.setText(SystemHelper.formatSize(msg.arg1) + "/" + SystemHelper.formatSize(msg.arg2));
					}
				} else {
					progressBar.setMax(0);
					progressBar.setProgress(0);
					if (status == DownloadManager.STATUS_FAILED) {
						Logger.d("DownLoadUtils", "下载失败！");
						titleView.setText(StringResources.dialog_failure_title);
						// Only in non-forced mode does the delete button become a retry; in forced
						// mode the row with retry and exit is already shown.
						if (!forceUpdate) {
							deleteView.setText("重新下载");
							deleteView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									downloadManager.remove(downloadId);
									successDialog.dismiss();
									download(updateInfo, downloadKey, forceUpdate, callback);
								}
							});
						}
					} else if (status == DownloadManager.STATUS_SUCCESSFUL) {// 下载成功
						Log.d("status1", "arg1:" + msg.arg1 + "; arg2:" + msg.arg2);
						progressBar.setIndeterminate(false);
						progressBar.setMax(msg.arg2);
						progressBar.setProgress(msg.arg1);
						percentText.setText(SystemHelper.formatPercent(msg.arg1, msg.arg2));
						sizeText.setText(SystemHelper.formatSize(msg.arg1) + "/" + SystemHelper.formatSize(msg.arg2));
						// Fills the bar to the final size and closes the progress dialog; opening
						// the file is left to the completion dialog.
						progressDialog.dismiss();
					}
				}
			}
		}
	}

	/**
	 * 下载监听
	 */
	class DownloadObserver extends ContentObserver {
		public DownloadObserver() {
			// Passing progressHandler makes onChange run on that handler's thread, so it must be
			// created after progressHandler, as init does.
			super(progressHandler);
		}

		@Override
		public void onChange(boolean selfChange) {
			updateProgressView();
		}
	}

	/**
	 * 是否正在下载或已下载完成
	 * 
	 * @return
	 */
	public boolean isDownloadingOrDone(String key) {
		// Uses a local ID, so checking a key does not change the shared downloadId the dialogs act
		// on.
		long downloadId = DownloadIdStore.getDownloadId(context, key);
		int status = downloadQuery.getStatus(downloadId);
		Logger.d("downloadManagerStatus", String.valueOf(status));
		// Same set as isActiveStatus plus successful; a key with no saved ID gives -1, whose
		// status is none of these, so false.
		if (status == DownloadManager.STATUS_PAUSED || status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
				|| status == DownloadManager.STATUS_SUCCESSFUL) {
			return true;
		}
		return false;
	}

	public void deleteDownload(String key) {
		long downloadId = DownloadIdStore.getDownloadId(context, key);
		// Removes by the saved ID only; the static downloadId and any open dialog are left as they
		// are.
		downloadManager.remove(downloadId);
	}

	public void createDownloadDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View pub_title = inflater.inflate(LayoutResources.pub_dialog_title, null);
		ImageView iconView = (ImageView) pub_title.findViewById(IdResources.icon_title);
		// A custom icon from SystemHelper takes priority; the bundled launcher icon is the
		// fallback.
		Drawable iconDrawable = SystemHelper.getCustomIcon(context);
		if (iconDrawable != null) {
			iconView.setImageDrawable(iconDrawable);
			Logger.d("icon", "custom");
		} else {
			Logger.d("icon", "default");
			iconView.setImageResource(DrawableResources.ic_dj_launcher);
		}
		// Kept in a field so download and the handler can switch the title between the normal,
		// failure and reload texts.
		titleView = (TextView) pub_title.findViewById(IdResources.tv_title);
		builder.setCustomTitle(pub_title);
		View view = inflater.inflate(LayoutResources.dialog_progress, null);
		progressBar = (ProgressBar) view.findViewById(IdResources.download_progress);
		sizeText = (TextView) view.findViewById(IdResources.download_size);
		percentText = (TextView) view.findViewById(IdResources.download_precent);
		normalButtons = (LinearLayout) view.findViewById(IdResources.ll_btn);
		failureButtons = (LinearLayout) view.findViewById(IdResources.ll_btn_failure);
		cancelView = (TextView) view.findViewById(IdResources.downloadCancel);
		cancelView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				progressDialog.dismiss();
			}
		});

		deleteView = (TextView) view.findViewById(IdResources.downloadDelete);
		deleteView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				downloadManager.remove(downloadId);
				progressDialog.dismiss();
			}
		});

		reloadView = (TextView) view.findViewById(IdResources.tv_reload);
		reloadView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The old download is removed and the new request is sent 2000 ms later from a
				// Handler on the clicking thread, using the shared key, info, flag and callback.
				downloadManager.remove(downloadId);
				titleView.setText("两秒后重新下载...");
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						Logger.d("重新下载", String.valueOf(downloadKey));
						download(updateInfo, downloadKey, forceUpdate, callback);
					}
				}, 2000);
			}
		});

		exitView = (TextView) view.findViewById(IdResources.tv_exit);
		exitView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SystemHelper.exitApp();
			}
		});

		builder.setView(view);
		// Not cancelable, so back or a touch outside does not close the dialog; only its buttons
		// do.
		builder.setCancelable(false);

		progressDialog = builder.create();
		progressDialog.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning true consumes the search key so it cannot act while the dialog is
				// shown; all other keys go to default handling.
				if (keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				} else {
					return false;
				}
			}
		});
	}

	public void createSuccessDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View pub_title = inflater.inflate(LayoutResources.pub_dialog_title, null);
		ImageView iconView = (ImageView) pub_title.findViewById(IdResources.icon_title);
		Drawable iconDrawable = SystemHelper.getCustomIcon(context);
		if (iconDrawable != null) {
			iconView.setImageDrawable(iconDrawable);
			Logger.d("icon", "custom");
		} else {
			Logger.d("icon", "default");
			iconView.setImageResource(DrawableResources.ic_dj_launcher);
		}

		// This dialog's title is fixed to the success text, unlike the progress dialog whose title
		// view is kept for later changes.
		TextView title = (TextView) pub_title.findViewById(IdResources.tv_title);
		title.setText(StringResources.dialog_successful_title);
		builder.setCustomTitle(pub_title);
		View view = inflater.inflate(LayoutResources.pub_dialog, null);

		rightButton = (TextView) view.findViewById(IdResources.btn_right);
		leftButton = (TextView) view.findViewById(IdResources.btn_left);
		centerButton = (TextView) view.findViewById(IdResources.btn_center);

		builder.setView(view);
		builder.setCancelable(false);
		// The three buttons have no listeners yet; setupButtons assigns them before either dialog
		// is shown.
		successDialog = builder.create();
	}

}
