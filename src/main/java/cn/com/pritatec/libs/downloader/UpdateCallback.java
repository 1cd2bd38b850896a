/*
 * Delivers an update check's result code and parsed server reply, which is null when an earlier
 * download is resumed.
 */
package cn.com.pritatec.libs.downloader;

import cn.com.pritatec.libs.downloader.entity.ResponseData;
import cn.com.pritatec.libs.downloader.entity.VersionInfo;

/**
 * SDK内容回调
 * responseData:服务器返回的内容
 */
public interface UpdateCallback {
    void onUpdateReturned(int code, ResponseData<VersionInfo> responseData);

}
