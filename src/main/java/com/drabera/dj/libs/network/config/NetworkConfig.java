/*
 * Holds the hosts and app id that Api reads while building its URLs, and gives access to the
 * stored image URL prefix.
 */
package com.drabera.dj.libs.network.config;

import cn.com.pritatec.libs.b2c.data.utils.SPUtils;

/**
 * 网络相关设置。
 */
public class NetworkConfig {

    public static String ssoHost;
    public static String host;
    public static String appId;
    /**
     * 缓存图片前缀
     */
    private static String imagePrefix;

    public static String getSsoHost() {
        return ssoHost;
    }

    public static String getHost() {
        return host;
    }

    public static String getHttpHost() {
        return Api.Scheme.HTTP.prefix + host;
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * Reads the prefix from SPUtils again on each call and stores it in the field.
     */
    public static String loadImagePrefix() {
        imagePrefix = SPUtils.getImageUrlPrefix();
        return imagePrefix;
    }
}
