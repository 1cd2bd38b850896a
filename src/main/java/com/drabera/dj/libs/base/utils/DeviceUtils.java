/*
 * Reads device and network facts: build fields, telephony identifiers, SIM carrier, Wi-Fi
 * connection details and the local IPv4 address. Everything except the Build getters and
 * getLocalIpv4Address fetches system services through ContextHolder, so ContextHolder.setContext
 * must run first. getSimCardType derives its answer from getImsi, and getImei simply delegates to
 * getDeviceId.
 */
package com.drabera.dj.libs.base.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 获取设备信息的工具类
 */

public final class DeviceUtils {

    /**
     * Carrier categories returned by getSimCardType, each with a human-readable Chinese label for
     * display.
     */
    public enum SimCardType {

        ChinaUnicom("中国联通"),

        ChinaMobile("中国移动"),

        ChinaTelecom("中国电信"),

        Others("其他服务商"),

        NoSim("未安装SIM");

        public final String label;

        SimCardType(String label) {
            this.label = label;
        }

    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * TelephonyManager returns null here when no subscriber ID is available, and getSimCardType
     * reads that null as no SIM.
     */
    public static String getImsi() {
        TelephonyManager manager = (TelephonyManager) ContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String result = manager.getSubscriberId();
        return result;
    }

    public static String getImei() {
        return getDeviceId();
    }

    public static String getDeviceId() {
        TelephonyManager manager = (TelephonyManager) ContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String result = manager.getDeviceId();
        return result;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(ContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPhoneNumber() {
        TelephonyManager manager = (TelephonyManager) ContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String result = manager.getLine1Number();
        return result;
    }

    /**
     * Matches the IMSI's leading digits against three fixed prefix groups, and the first matching
     * group wins. An unmatched IMSI gives Others, and only a null IMSI gives NoSim. For example,
     * an IMSI starting 46007 falls in the first group, while one starting 31026 gives Others.
     */
    public static SimCardType getSimCardType() {
        String imsi = getImsi();
        // An empty IMSI string is non-null, so it yields Others, not NoSim.
        if (imsi != null) {
            // IMSI 前缀 (MCC + MNC) 判断运营商
            if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46004")
                    || imsi.startsWith("46007") || imsi.startsWith("46008")) {
                return SimCardType.ChinaMobile;
            } else if (imsi.startsWith("46001") || imsi.startsWith("46006") || imsi.startsWith("46009")) {
                return SimCardType.ChinaUnicom;
            } else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {
                return SimCardType.ChinaTelecom;
            } else {
                return SimCardType.Others;
            }
        }
        return SimCardType.NoSim;
    }

    public static String getMacAddress() {
        WifiManager wifiMgr = (WifiManager) ContextHolder.getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }

    /**
     * WifiInfo reports the address as an int, which intToIp converts to dotted form.
     */
    public static String getIpAddress() {
        WifiManager wifiMgr = (WifiManager) ContextHolder.getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        return intToIp(wifiInfo.getIpAddress());
    }

    public static String getSsid() {
        WifiManager wifiMgr = (WifiManager) ContextHolder.getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        return wifiInfo.getSSID();
    }

    /**
     * The int holds the address least-significant byte first, so byte 0 becomes the first octet:
     * 0x0100A8C0 gives 192.168.0.1. Masking each shifted value with 0xFF also strips the sign bits
     * brought in by the arithmetic shift.
     */
    private static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    /**
     * Walks every network interface and every address on each, returning the first IPv4 address
     * that is not loopback. Enumeration order decides which one wins when several exist. A
     * SocketException, or no match at all, yields null.
     */
    public static String getLocalIpv4Address() {
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            while (enumeration.hasMoreElements()) {
                NetworkInterface intf = enumeration.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                     enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return null;
    }

}
