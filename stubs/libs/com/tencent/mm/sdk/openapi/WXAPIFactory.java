// Stand-in (stubs/) for the WeChat SDK's API factory: WeChat reports itself not installed, so nothing is registered or paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override public boolean registerApp(String id) {
                return false;
            }

            @Override public boolean isWXAppInstalled() {
                return false;
            }

            @Override public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
