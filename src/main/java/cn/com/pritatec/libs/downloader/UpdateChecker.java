/*
 * Runs the in-app update check. checkUpdate builds a singleton that gathers app and device
 * details, then resumeUpdate either picks up a download already recorded under apkKey or sends
 * those details to the version service. The JSON reply goes through handleResponse, which reports
 * a result code to the callback and, if DownloadConfig allows automatic dialogs, shows an optional
 * or a forced update dialog whose confirm button calls startDownload. startDownload names the APK,
 * stores its key in apkKey and hands the job to the shared AppUpdater, optionally only over Wi-Fi.
 * The context, callback, downloader and apkKey are static, so they outlive a rebuilt instance.
 */
package cn.com.pritatec.libs.downloader;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.com.pritatec.libs.downloader.dialog.UpdateDialog;
import cn.com.pritatec.libs.downloader.entity.CodeMap;
import cn.com.pritatec.libs.downloader.entity.ResponseData;
import cn.com.pritatec.libs.downloader.entity.UpdateInfo;
import cn.com.pritatec.libs.downloader.entity.VersionInfo;
import cn.com.pritatec.libs.downloader.util.Logger;
import cn.com.pritatec.libs.downloader.util.SystemHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UpdateChecker {
    private static Context appContext;
    private final String sdkVersion = "0.1";
    private String appKey = "";
    private int buildNumber = 0;
    private String appVersion = "";
    private String checkUrl = "http://stg.service.example/DJ_AppVersion/system/appUpgradedVersion/checkVersion.do";
    private String osVersion = "";
    private String screenSize = "";
    private String deviceModel = "";
    private static UpdateChecker instance;
    /**
     * Stays true after setCallback only until handleResponse finishes once; the next checkUpdate
     * then clears the callback.
     */
    private static boolean keepCallback = false;
    private static UpdateCallback callback = null;
    private UpdateDialog optionalDialog, forceDialog;
    private static AppUpdater downloader;
    private static String fileSuffix = "";

    /**
     * Collects the app key from manifest meta-data, the version code and name, and device details
     * once, for requestVersion to send. It also creates fresh dialogs and replaces the static
     * downloader used by startDownload.
     */
    private UpdateChecker(Context context) {
        appContext = context;
        appKey = SystemHelper.getMetaData("DJ_APPKEY", appContext);
        buildNumber = SystemHelper.getVersionCode(appContext);
        appVersion = SystemHelper.getVersionName(appContext);
        osVersion = String.valueOf(SystemHelper.getOsVersion());
        screenSize = SystemHelper.getScreenSize(appContext);
        deviceModel = SystemHelper.getDeviceModel();
        Logger.log("appKey", String.valueOf(appKey));
        Logger.log("build", String.valueOf(buildNumber));
        Logger.log("appVersion", appVersion);
        Logger.log("sdkVersion", sdkVersion);
        Logger.log("osVersion", osVersion);
        Logger.log("screen", screenSize);
        Logger.log("deviceModel", deviceModel);
        optionalDialog = new UpdateDialog(appContext);
        forceDialog = new UpdateDialog(appContext);
        downloader = new AppUpdater(context);
    }


    public static void checkUpdate(Context context) {
        // The instance is reused only for the very same Context object (reference comparison);
        // calling from a second Activity builds a new instance with new dialogs.
        if (instance == null)
            instance = new UpdateChecker(context);
        else if (appContext != context)
            instance = new UpdateChecker(context);
        // setCallback must therefore run before checkUpdate for this check to report to it.
        if (!keepCallback)
            callback = null;
        instance.resumeUpdate();
    }

    /**
     * 设置回调
     *
     * @param updateCallback 系统回调
     */
    public static void setCallback(UpdateCallback updateCallback) {
        callback = updateCallback;
        setKeepCallback(true);
    }

    private static void setKeepCallback(boolean b) {
        keepCallback = b;
    }


    /**
     * Maps the server reply to callback codes: code "0" with a new or forced version gives 0, code
     * "0" with no new version gives 1, code "1" gives 3, and anything else, including the "-1"
     * made by onError, gives -1. A code "0" reply with any other update type reports nothing.
     */
    private void handleResponse(ResponseData<VersionInfo> responseData) {

        String code = responseData.code;

        if ("0".equals(code)) {
            // When code is "0", obj must be present, since its update type is read here.
            if (CodeMap.UpdateType.NewVersion.getCode().equals(responseData.obj.getUpdateType())
                    || CodeMap.UpdateType.ForceUpdate.getCode().equals(responseData.obj.getUpdateType())) {
                if (TextUtils.isEmpty(responseData.obj.getDownloadUrl())) {
                    Toast.makeText(appContext, appContext.getResources().getString(R.string.update_url_empty), Toast.LENGTH_SHORT).show();
                    // Returning here skips the reset at the end, so the callback stays registered
                    // for the next check, and the caller is never told of this update.
                    return;
                }
                if (callback != null) {
                    callback.onUpdateReturned(0, responseData);
                }
                if (CodeMap.UpdateType.NewVersion.getCode().equals(responseData.obj.getUpdateType())) {
                    // With automatic dialogs off, the callback's code 0 is the only signal of an
                    // available update.
                    if (DownloadConfig.isAutoDialog()) {
                        showOptionalDialog(responseData);
                    }
                } else if (CodeMap.UpdateType.ForceUpdate.getCode().equals(responseData.obj.getUpdateType())) {
                    if (DownloadConfig.isAutoDialog()) {
                        showForceDialog(responseData);
                    }
                }
            } else if (CodeMap.UpdateType.NoNewVersion.getCode().equals(responseData.obj.getUpdateType())) {
                if (callback != null) {
                    callback.onUpdateReturned(1, responseData);
                }
            }
        } else {
            if ("1".equals(code)) {
                if (callback != null) {
                    callback.onUpdateReturned(3, responseData);
                }
            } else {
                if (callback != null) {
                    callback.onUpdateReturned(-1, responseData);
                }
            }
        }

        setKeepCallback(false);
    }

    //判断网络是否是wifi
    private static boolean isWifiConnected(Context context) {
        if (1 == SystemHelper.getNetworkType(context)) {
            return true;
        }
        return false;
    }

    //    向服务器请求版本信息
    private void requestVersion() {
        // An empty app key ends the check after a toast, with no callback at all.
        if (!validateAppKey()) {
            return;
        }

        // Every device detail gathered in the constructor becomes a request parameter.
        Map<String, String> params = new HashMap<>();
        params.put("appKey", appKey);
        params.put("build", String.valueOf(buildNumber));
        params.put("appVersion", appVersion);
        params.put("sdkVersion", sdkVersion);
        params.put("osVersion", osVersion);
        params.put("screen", screenSize);
        params.put("deviceModel", deviceModel);

        HttpHelper.httpGet(appContext, checkUrl, params,
                new HttpHelper.JsonCallback(appContext) {

                    @Override
                    public void parseResponse(String response, Gson gson) {
                        // The TypeToken keeps the generic argument, so Gson builds obj as a
                        // VersionInfo rather than a map.
                        ResponseData responseData = gson.fromJson(response, new TypeToken<ResponseData<VersionInfo>>() {
                        }.getType());
                        Logger.log("responseData", responseData.toString());
                        handleResponse(responseData);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);

                        // A failed request becomes a synthetic reply with code "-1" and no obj, so
                        // handleResponse reports -1 without touching obj.
                        ResponseData responseData = new ResponseData();
                        responseData.code = "-1";

                        handleResponse(responseData);
                    }
                });
    }

    //弹出选填内容的Dialog
    private void showOptionalDialog(final ResponseData<VersionInfo> data) {
        optionalDialog.setMessage(data.obj.getReleaseNotes());
        // The listener captures this reply, so confirming downloads exactly the version shown in
        // the dialog.
        optionalDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload(data);
            }
        });
        optionalDialog.setConfirmText("立即更新");
        optionalDialog.setCancelText("以后再说");
        optionalDialog.show();
    }

    //弹出强制更新内容的Dialog
    private void showForceDialog(final ResponseData<VersionInfo> data) {
        forceDialog.setMessage(data.obj.getReleaseNotes());
        forceDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload(data);
            }
        });
        // Declining a forced update sends the user to the home screen and exits the app;
        // FLAG_ACTIVITY_NEW_TASK is required because appContext need not be an Activity.
        forceDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(startMain);
                SystemHelper.exitApp();
            }
        });

        forceDialog.setConfirmText("立即更新");
        forceDialog.setCancelText("退出应用");
        // Back and search presses are consumed so they cannot dismiss the forced dialog; all other
        // keys are left to default handling.
        forceDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_SEARCH || i == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        forceDialog.show();
    }

    private boolean validateAppKey() {
        boolean appKeyValid = true;

        if (TextUtils.isEmpty(appKey)) {
            Toast.makeText(appContext, "appKey不能为空", Toast.LENGTH_LONG).show();
            appKeyValid = false;
        }
        return appKeyValid;
    }

    /**
     * Key of the last requested download, for example "2.1_21" for version name 2.1 and build 21;
     * resumeUpdate looks it up on later checks. It stays empty until startDownload runs.
     */
    private static String apkKey = "";

    private static void startDownload(ResponseData<VersionInfo> data) {
        VersionInfo versionInfo = data.obj;
        apkKey = versionInfo.getVersionName() + "_" + versionInfo.getBuildNumber();

        UpdateInfo updateInfo = new UpdateInfo();
        // With app name Demo and key 2.1_21, the file is named Demo_2.1_21.apk.
        updateInfo.setApkFileName(SystemHelper.getAppName(appContext) + "_" + apkKey + ".apk");
        updateInfo.setApkUrl(data.obj.getDownloadUrl());
        // The download directory is overridden only when fileSuffix is non-empty.
        if (!TextUtils.isEmpty(fileSuffix))
            updateInfo.setDownloadDir(fileSuffix);

        // When Wi-Fi-only downloading is configured and the device is on another network, nothing
        // is downloaded and the user sees only a toast. The last download argument is true only
        // for forced updates.
        if (DownloadConfig.isDownloadByWifi()) {
            if (isWifiConnected(appContext)) {
                downloader.download(updateInfo, apkKey, CodeMap.UpdateType.ForceUpdate.getCode().equals(versionInfo.getUpdateType()));
            } else {
                Toast.makeText(appContext, appContext.getResources().getString(R.string.update_wifi), Toast.LENGTH_SHORT).show();
            }
        } else {
            downloader.download(updateInfo, apkKey, CodeMap.UpdateType.ForceUpdate.getCode().equals(versionInfo.getUpdateType()));
        }
    }

    /**
     * If a download under apkKey is running or done, the callback receives code 0 with a null
     * reply and AppUpdater.checkExisting takes over; otherwise the stale entry is deleted and the
     * server is asked again. Because apkKey is static, this survives a rebuilt instance but not a
     * new process.
     */
    public void resumeUpdate() {
        if (!TextUtils.isEmpty(apkKey)) {
            Logger.log("isDowanload", String.valueOf(downloader.isDownloadingOrDone(apkKey)));
            if (downloader.isDownloadingOrDone(apkKey)) {
                if (callback != null)
                    callback.onUpdateReturned(0, null);
                downloader.checkExisting(apkKey);
            } else {
                downloader.deleteDownload(apkKey);
                requestVersion();
            }
        } else
            requestVersion();
    }

}
