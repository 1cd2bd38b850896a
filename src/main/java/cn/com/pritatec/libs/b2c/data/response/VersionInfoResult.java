/*
 * Adds one VersionInfo payload to the fields inherited from ResponseModel; it stays null until
 * set, and setVersionInfo returns this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class VersionInfoResult extends ResponseModel {
    /**
     * 版本信息
     */
    private VersionInfo versionInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public VersionInfoResult setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        return this;
    }
}
