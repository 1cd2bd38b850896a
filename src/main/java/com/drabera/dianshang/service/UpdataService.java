/*
 * A bound service that hands every binding client a LocalBinder; its getService returns this same
 * instance so callers in the same process can call it directly.
 */
package com.drabera.dianshang.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 绑定式服务，绑定方通过 LocalBinder 取得服务实例
 */
public class UpdataService extends Service {
    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public UpdataService getService() {
            return UpdataService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
