/*
 * Answers whether an active network is connected, using the ConnectivityManager from
 * ContextHolder's context. With no active network, getActiveNetworkInfo returns null and the
 * result is false.
 */
package com.drabera.dj.libs.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) ContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isNetworkConnected() {
        NetworkInfo ni = getConnectivityManager().getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

}
