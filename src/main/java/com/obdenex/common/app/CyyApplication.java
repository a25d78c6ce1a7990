/*
 * Sets up each app process on start-up and tracks whether the app is in use. onCreate does nothing
 * more in the process AppRestarter marks as the phoenix process. In any other process it stores
 * the singleton, installs the crash handler, configures HTTP, Realm and stored version data, then
 * hands channels, the connectivity receiver, push and keep-alive setup to a background thread.
 * ProcessLifecycleOwner events drive the foreground flag. The activity callbacks count started
 * activities and prune cached received tasks whenever that count starts from zero.
 */
package com.obdenex.common.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.DeviceUtils;
import com.dradavel.ciara.CoreConfig;
import com.dradavel.ciara.handler.ApplicationErrorHandler;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.AppUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.broadcast.DataUploadReceiver;
import com.obdenex.common.config.ServerUrls;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.http.ParamInterceptor;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.db.DatabaseCleaner;
import com.obdenex.db.RealmManager;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.HeartBeatManager;
import com.obdenex.keepalive.KeepAliveHelper;
import com.obdenex.manager.AppPreferences;
import com.obdenex.process_phoenix.AppRestarter;
import com.obdenex.process_phoenix.PhoenixProcessBase;
import com.obdenex.task.entity.NewRequestTemp;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.gu.toolargetool.TooLargeTool;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import app.session.TaskManager;

public class CyyApplication extends android.app.Application implements LifecycleObserver {

    private final String TAG = CyyApplication.class.getSimpleName();
    /**
     * Set only on the non-phoenix path of onCreate, so getInstance returns null in the phoenix
     * process and getAppContext throws NullPointerException there.
     */
    private static CyyApplication instance;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; zero means no activity is
     * currently started.
     */
    private int activityCount = 0;
    /**
     * Written only by the ProcessLifecycleOwner ON_START and ON_STOP handlers below.
     */
    private boolean foreground = false;
    private boolean dataUploading = false;
    private boolean restarting = false; // 标识正在重启

    private boolean initialized = false;

    /**
     * Wall-clock milliseconds at main-path onCreate; stays 0 in the phoenix process.
     */
    public static long startTimeMillis;

    public static boolean ready;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onCreate() {
        super.onCreate();

        // The phoenix process returns here without any setup, so none of the state below exists in
        // it.
        boolean isPhoenix = AppRestarter.isPhoenixProcess(this);
        if (isPhoenix) {
            return;
        }

        startTimeMillis = System.currentTimeMillis();
        instance = this;
        // Installed first so that a failure in any later setup step reaches the crash callbacks.
        setCrashHandler();

        // 测试版本打开debug模式
        if (UrlUtils.isInternalBuild()) {
            // Debug logging and TooLargeTool logging are turned on only for internal builds.
            LogUtils.setDebug(true);
            TooLargeTool.startLogging(this);
        }
        // The HTTP core is configured before the background thread starts push services that may
        // use it.
        initCoreConfig();

        // Runs when the stored version differs from the installed one, such as after an update.
        // The checksum is refreshed before the new version is saved, so this happens once per
        // version change.
        if (!AppUtils.getVersionName(this).equals(AppPreferences.
                getInstance(this).getAppVersion())) {
            AppPreferences.getInstance(this).updateStaffSignatureChecksum();
            AppPreferences.getInstance(this).saveAppVersion(this);
        }

        // Registers the ON_START and ON_STOP handlers that set foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        String phoneNum = AppPreferences.getInstance(this).getRegPhone();
        if (!TextUtils.isEmpty(phoneNum)) {
            // The AMap key is set only when a registered phone number is stored.
            LocationManager2.initAmapApiKey(this);
        }
        // Realm is configured only for a registered phone number (initConfig returns on an empty
        // one); the offline-task cleanup needs it too.
        RealmManager.initConfig(phoneNum);
        if (!TextUtils.isEmpty(phoneNum)) {
            new DatabaseCleaner().processOfflineTasks();
        }

        // Registered here, before any activity can start, so the first one is counted too.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        // perform some initialization
        new Thread() {
            @Override
            public void run() {
                // These steps run off the main thread and in this order, concurrently with the
                // first activity. Code that runs early in an activity cannot assume push or the
                // connectivity receiver is ready yet.
                AppPreferences.getInstance(instance).clearLegacyKeys();

                // Create channels on app background
                NotificationHelper.createNotificationChannels(instance);

                // 打开网络状态监听广播
                registerConnectivityReceiver();

                // 启动长连接服务
                initPushServices();

                // 配置保活机制
                KeepAliveHelper.configureKeepAlive();

                configureWebViewDataSuffix();
            }
        }.start();
    }

    /**
     * On API 28 and above, gives WebView in each non-main process its own data directory suffix:
     * the process name, or "com.obdenex" when the name is unknown. The main process keeps the
     * default directory. The catch covers the exception the platform throws if WebView was already
     * used in this process.
     */
    private void configureWebViewDataSuffix() {
        // 设置 WebView 目录隔离
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(getAppContext());
            if (!getApplicationContext().getPackageName().equals(processName)) {
                try {
                    WebView.setDataDirectorySuffix(TextUtils.isEmpty(processName)?"com.obdenex":processName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void enableStrictMode() {
        // Logs and then kills the process on any thread-policy violation on the calling thread.
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().penaltyDeath().build()
        );
    }

    /**
     * Only read and written through this getter and setter; nothing in this class sets it.
     */
    public boolean getRestarting() {
        return restarting;
    }

    public void setRestarting(boolean restarting) {
        this.restarting = restarting;
    }

    public boolean getDataUploading() {
        return dataUploading;
    }

    public boolean getForeground() {
        return foreground;
    }

    public void setDataUploading(boolean dirty) {
        this.dataUploading = dirty;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static CyyApplication getInstance() {
        return instance;
    }

    /**
     * Finds the entry whose pid matches this process. Returns null for a null context, an empty
     * process list or no match.
     */
    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processList = new ArrayList<>();
        processList.addAll(activityManager.getRunningAppProcesses());

        if (processList.isEmpty()) {
            return null;
        }

        // Returns a list of application processes that are running on the device
        for (ActivityManager.RunningAppProcessInfo appProcess : processList) {

            if (appProcess.pid == android.os.Process.myPid()) {
                return appProcess.processName;
            }
        }
        return null;
    }

    private void initCoreConfig() {
        CoreConfig coreConfig = CoreConfig.getInstance();
        // Host and timeouts are set before initHttpClient is called, with ParamInterceptor as the
        // only interceptor: a 20-second network timeout and a 1-minute read timeout.
        coreConfig.setHost(ServerUrls.getServerUrl());
        coreConfig.setNetworkTimeoutDuration(20, TimeUnit.SECONDS);
        coreConfig.setNetworkReadTimeoutDuration(1, TimeUnit.MINUTES);
        List<Interceptor> interceptorList = new ArrayList<>(2);
        interceptorList.add(new ParamInterceptor());
        coreConfig.initHttpClient(interceptorList);
        coreConfig.setShowlog(false);
    }

    private void initPushServices() {
        // The connection manager is initialised before the heartbeat manager.
        ConnectionManager.getInstance().init(this);
        HeartBeatManager.getInstance().init(this);
    }

    private void setCrashHandler() {
        // The String callback only logs. The Throwable callback reports to Bugly, then either
        // posts PhoenixProcessBase on EventBus or ends the process.
        Thread.setDefaultUncaughtExceptionHandler(new ApplicationErrorHandler(this, new ApplicationErrorHandler.OnCrashCallback() {
            @Override
            public void onCrash(String msg) {
                TaskUtils.writeTaskLog("Crash|" + msg);
                LogUtils.e("crash", " onCrash 1 " + msg);
            }

            @Override
            public void onCrash(Throwable throwable) {
                CrashReport.postCatchedException(throwable);

                boolean crashFromApp = isCrashFromApp(throwable);
                // A crash traced to app code is handed to an EventBus subscriber of
                // PhoenixProcessBase. Any other crash, including every crash on an emulator, kills
                // this process.
                if (crashFromApp) {
                    EventBus.getDefault().post(new PhoenixProcessBase());
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                    System.gc();
                }
            }
        }));
    }

    /**
     * The stack text is searched only when DeviceUtils.isEmulator() returns false. Any exception during the check
     * counts as "not from the app".
     */
    private boolean isCrashFromApp(Throwable throwable) {
        boolean isCrashedFromApp = false;
        try {
            isCrashedFromApp = !DeviceUtils.isEmulator();
            if (isCrashedFromApp) {
                // The serialized throwable is lowercased, so the package match ignores case.
                String thrStr = JsonManager.toString(throwable).toLowerCase();
                isCrashedFromApp = thrStr.contains("com.obdenex") || thrStr.contains("com.obdenex");
            }
        } catch (Exception ignored) {
            // suppress it
        }
        return isCrashedFromApp;
    }

    // 打开网络状态监听广播
    private void registerConnectivityReceiver() {
        IntentFilter connectionFilter = new IntentFilter();
        connectionFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context from the background thread, so the receiver stays
        // active for the life of the process.
        registerReceiver(new DataUploadReceiver(), connectionFilter);
    }

    private ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            LogUtils.d(TAG, "countActivity:" + activityCount);
            // Runs only when the count is zero before this start, on launch or on returning after
            // every activity has stopped. Example: a displayed task received 300000 ms ago passes
            // the 240000 ms test and is removed, while one received 100000 ms ago is kept. A task
            // that was not displayed has its receivedTime reset to 0.
            if (activityCount == 0) {
                Iterator<Map.Entry<String, NewRequestTemp>> iterator =
                        TaskManager.getInstance().lastReceiveTasks.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, NewRequestTemp> next = iterator.next();
                    boolean isSomethingMissing = next == null | StringUtils2.isEmpty(next.getKey()) |
                            next.getValue() == null;
                    if (isSomethingMissing) {
                        TaskUtils.writeTaskLog("缓存的订单信息异常");
                    } else {
                        if (next.getValue().isDisplay) {
                            if (System.currentTimeMillis() - next.getValue().receivedTime >= 240000) {
                                // Removal goes through the iterator, so the map changes during the
                                // loop without ConcurrentModificationException.
                                iterator.remove();
                            }
                        } else {
                            // Looks up the same entry being visited, so this resets the
                            // receivedTime of next.getValue().
                            TaskManager.getInstance().lastReceiveTasks.get(next.getKey()).receivedTime = 0;
                        }
                    }
                }
            }
            // Incremented after the check, so the check sees the count from before this start.
            activityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        foreground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        foreground = true;
    }

    public boolean isLoggedIn() {
        // Returns the select-car flag stored in AppPreferences.
        return AppPreferences.getInstance(getAppContext()).isShowSelectCar();
    }

    public void refreshSession(boolean force) {
        // Sets the same stored flag that isLoggedIn reads.
        AppPreferences.getInstance(getAppContext()).markShowSelectCar();
    }
}
