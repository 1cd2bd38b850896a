/*
 * Request parameters for a version query, whose single field is fixed at "2" and has no accessor.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

/**
 * 获取版本信息的请求参数类
 */
public class VersionInfoParam extends RequestModel {
    private String systemType = "2";
}
