/*
 * A network setup step to run before first use; it only asks NetworkConfig to load its image
 * prefix.
 */
package com.drabera.dj.libs.network.config;

/**
 * 网络模块首次使用时的初始化
 */
public class ConfigInitializer {

    public static void init() {
        NetworkConfig.loadImagePrefix();
    }
}
