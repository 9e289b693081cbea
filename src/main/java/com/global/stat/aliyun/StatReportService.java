/*
 * Background service that takes stat entities from start intents and saves them through its own
 * AliyunStatManager, then stops itself once that manager reports a flush. onCreate builds the
 * manager and registers the service as its listener, which onStartCommand and onFlush then rely
 * on. onDestroy stops the manager's handler thread.
 */
package com.global.stat.aliyun;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.global.stat.StatEntity;

import app.core.Logger;

public final class StatReportService extends Service implements AliyunStatManager.ReportListener {
    public AliyunStatManager statManager;

    @Override
    public void onFlush() {
        stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        statManager = new AliyunStatManager();
        statManager.setReportListener(this);
        Logger.log("StatManager", "onCreate");
    }

    @Override
    public void onDestroy() {
        statManager.stopHandlerThread();
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, stopForeground(true) also removes any foreground
            // notification.
            stopForeground(true);
        }
        Logger.log("StatManager", "stop statService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            // Only this action with a non-null statEntity extra is saved; other intents are
            // ignored.
            if (TextUtils.equals(action, "com.global.zawa.stat")) {
                StatEntity entity = intent.getParcelableExtra("statEntity");
                if (entity != null) {
                    statManager.saveStat(entity);
                }
            }
        }
        // The system does not recreate the service with a null intent after killing it.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
