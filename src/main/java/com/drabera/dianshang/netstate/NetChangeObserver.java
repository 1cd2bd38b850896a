package com.drabera.dianshang.netstate;

/**
 * 网络改变反馈通知
 */
public class NetChangeObserver {

    /**
     * 网络连接事件
     */
    public void onConnect(NetWorkUtil.NetType type) {
    }

    /**
     * 当前没有网络
     */
    public void onDisConnect() {
    }
}
