/*
 * Application startup. attachBaseContext installs MultiDex and fills the context holder and
 * process info, which onCreate then reads to decide which setup runs only in the main process.
 * onCreate configures both network layers with one shared request info, the chat SDK, locale and
 * stat reporting. initRuntimeConfig registers three reporters with fixed app metadata and queues
 * the activation task on the main executor. The locale is refreshed on each configuration change.
 */
package com.global.zawa;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.global.net.base.NetworkApi;
import com.global.stat.aliyun.StatReportReceiver;

import app.image.FrescoConfig;
import lib.common.base.locale.LocaleManager;
import app.core.AppContextHolder;
import app.core.ProcessInfo;
import lib.common.base.util.thread.AppExecutors;
import app.chat.NimConfig;
import app.call.state.FlagHolder;
import app.lifecycle.ActivityLifecycleTracker;
import app.config.AppConfig;
import app.network2.WebNetworkApi;
import app.stat.AdjustReporter;
import app.stat.FacebookReporter;
import app.stat.StatConfig;
import app.stat.StatManager;
import app.stat.StatReporter;
import app.stat.aliyun.AliyunReporter;

import java.util.Arrays;

public final class BaseApplication extends app.base.core.BaseApplication {
    public boolean mainProcess;

    public final void initRuntimeConfig() {
        StatManager statManager = StatManager.INSTANCE;
        StatReporter[] reporters = new StatReporter[3];
        reporters[0] = new FacebookReporter(this);
        AdjustReporter adjustReporter = new AdjustReporter(this, true);
        // The Adjust reporter also receives activity lifecycle callbacks before it is stored as
        // reporter 1.
        ActivityLifecycleTracker.Companion.getInstance().registerCallback(adjustReporter, true);
        reporters[1] = adjustReporter;
        reporters[2] = new AliyunReporter();

        statManager.init(Arrays.asList(reporters), new StatConfig() {
            @Override
            public String getPackageName() {
                return BaseApplication.this.getPackageName();
            }

            @Override
            public String getLanguage() {
                return "en";
            }

            @Override
            public String getAppName() {
                return "zawa";
            }

            @Override
            public String getVersionName() {
                return "1.1.10";
            }

            @Override
            public String getChannel() {
                return "google_play";
            }

            @Override
            public boolean isDebug() {
                // Debug mode is read from the manifest's debuggable flag each time this is called.
                return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }
        });

        // Queued after the stat manager is initialised, so the online event it tracks goes to
        // these reporters.
        AppExecutors.main().execute(ActivateTask.instance);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before the holders below run, so later startup code can load classes kept in
        // secondary dex files.
        MultiDex.install(this);

        AppContextHolder.init(this,
                getString(R.string.app_name));
        // Filled here so that onCreate can ask isMainProcess.
        ProcessInfo.instance.init(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleManager.updateLocale(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.getInstance();
        // Depends on ProcessInfo having been initialised in attachBaseContext.
        mainProcess = ProcessInfo.instance.isMainProcess();

        app.config2.AppConfig requestInfo;
        // The same AppConfig object serves as request info for both NetworkApi and WebNetworkApi.
        NetworkApi.Companion.init(
                requestInfo = new app.config2.AppConfig(this));
        WebNetworkApi.Companion.setRequestInfo(requestInfo);

        FlagHolder.instance.setEnabled(true);
        // Lifecycle tracking and Fresco setup run only in the main process; the other steps run in
        // every process.
        if (mainProcess) {
            registerActivityLifecycleCallbacks(ActivityLifecycleTracker.Companion.getInstance());

            FrescoConfig.init(this);
        }

        NimConfig.INSTANCE.init(this, mainProcess, true);
        // The language is fixed to en before initialize runs, matching the en language reported to
        // stats.
        LocaleManager.setLanguage("en");
        LocaleManager.initialize(this);
        initRuntimeConfig();
        // The stat receiver registers only on Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StatReportReceiver.Companion.getInstance().register();
        }
    }
}
