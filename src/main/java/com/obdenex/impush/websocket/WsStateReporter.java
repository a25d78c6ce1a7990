/*
 * Measures how long the WebSocket has gone without a successful connection and uploads a
 * diagnostic report to the server at widening offline thresholds. A single lazily created instance
 * owns a main-looper Handler. scheduleWsConnectedEvent and scheduleOfflineCheck post messages to
 * it, so onWsConnected and checkOfflineAndReport run on the main thread. onWsConnected stamps the
 * connect time and clears the per-window flags. checkOfflineAndReport maps the elapsed seconds to
 * a window index, and tryReport uploads once per index, then asks WsResetManager to reset the
 * connection. A network listener keeps lastNetworkConnectTime current so that checks are skipped
 * while the network is down or has only just come back.
 */
package com.obdenex.impush.websocket;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.http.HttpConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.obdenex.user.net.LoginApi;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import retrofit2.Call;

/**
 * 统计 ws 离线时长 ， 按时间段 上报服务器
 */
public class WsStateReporter {
    private static final String TAG = "ReportWsStateManager";
    private static WsStateReporter instance; //单例
    /**
     * Set at construction so the first offline duration is measured from when the reporter was
     * created, until onWsConnected overwrites it.
     */
    private AtomicLong lastWsConnectTime = new AtomicLong(System.currentTimeMillis()); //上次链接成功的时间 , 启动时候赋值 方便计算时长
    /**
     * Zero means no network; any other value is the millisecond time the network came up, which
     * checkOfflineAndReport compares against a 24 s grace period.
     */
    private AtomicLong lastNetworkConnectTime = new AtomicLong(0); //上次网络连接的时间 , 网络断开 赋值0
    /**
     * Entry n is true once window n has been reported since the last connection: 0 is 5–15 min, 1
     * is 15–35 min, and 2 onward is each further 30-minute slot.
     */
    private ArrayList<Boolean> reportedFlags = new ArrayList<>();  //已上报过 的 标记
    private Handler handler;  //handler

    private static final int MSG_OFFLINE_CHECK = 1111; //消息 检查  离线 并上报
    private static final int MSG_WS_CONNECTED = 1112; //消息 ws连接成功
    /**
     * Once true it stays cached, so buildStateLog stops reading the preference.
     */
    private boolean liveServiceAgreed = false; //是否同意保活

    private static final long ONE_MINUTE_SECONDS = 1 * 60; //单位秒

    private NetworkUtils.OnNetworkStatusChangedListener networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // Stores the time rather than a flag so checkOfflineAndReport can require the network
            // to have been up for more than 24 s.
            lastNetworkConnectTime.set(System.currentTimeMillis());
        }

        @Override
        public void onDisconnected() {
            lastNetworkConnectTime.set(0);
            if (UrlUtils.isInternalBuild()) {
                Log.v(TAG, " on disconnected .  ");
            }
        }
    };


    private WsStateReporter() {
        // Both message types are handled on the main thread, and resetReportFlags and tryReport
        // are reached only through this callback, so reportedFlags is only changed on that thread.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case MSG_OFFLINE_CHECK: {
                        checkOfflineAndReport();
                    }
                    break;
                    case MSG_WS_CONNECTED: {
                        onWsConnected();
                    }
                    break;
                }
                return true;
            }
        });

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The registration check keeps the same listener from being added twice.
                if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(networkListener)) {
                    NetworkUtils.registerNetworkStatusChangedListener(networkListener);
                }
            }
        });
        // 初始一个 线程池 判断 当前是否为联网
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return NetworkUtils.isAvailable();
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    lastNetworkConnectTime.set(System.currentTimeMillis());
                }
            }
        });
    }

    /**
     * 生成日志，包括设备信息、APP信息
     */
    private String buildStateLog(Context context) {
        // Only missing or negative conditions are appended, so a fully permitted device yields
        // mostly device info and WebSocket state.
        StringBuffer buffer = new StringBuffer();
        boolean batteryInvalid = BatteryUtilsKt.isBatteryOptimizationEnabled(context);
        if (batteryInvalid) {
            buffer.append("不在电池优化白名单,");
        }
        int flag = BatteryUtilsKt.isScreenOn(context);
        switch (flag) {
            case -1:
                buffer.append("，无屏幕状态");
                break;
            case 0:
                buffer.append("，息屏");
                break;
            case 1:
                buffer.append("，亮屏");
                break;
        }
        buffer.append("，").append(BatteryUtilsKt.getDeviceInfo());
        // All-files access is checked only on API 30 (R) and above; on older versions nothing is
        // appended.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            buffer.append(",无管理文件权限");
        }
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            buffer.append("，无精准定位");
        }
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            buffer.append("，无模糊定位");
        }
        // While not yet cached, the flag is reassigned from the preference, which defaults to true
        // when unset, and the note is added only if the stored value is false.
        if (!liveServiceAgreed && !(liveServiceAgreed = SPUtils.getInstance().getBoolean("HAS_AGREE_START_LIVE_SERVICE", true))) {
            buffer.append("，未开启保活通知");
        }
        // Any exception while reading connection state is swallowed, so the report still carries
        // everything appended up to that point.
        try {
            buffer.append(", ws:");
            OkHttpClient okHttpClient = ConnectionManager.getInstance().getOkHttpClient();
            if (okHttpClient != null) {
                // Keeps only the text after the class name so that reports can tell client and
                // socket instances apart.
                buffer.append(okHttpClient.toString().replace("okhttp3.OkHttpClient@", ""));
            } else {
                buffer.append("null");
            }
            buffer.append("_");
            WebSocket webSocket = ConnectionManager.getInstance().getWebSocket();
            if (webSocket != null) {
                buffer.append(webSocket.toString().replace("okhttp3.internal.ws.RealWebSocket@", ""));
            } else {
                buffer.append("null");
            }
            if (ConnectionManager.getInstance().getWsManager() != null) {
                buffer.append(",isConnect:").append(ConnectionManager.getInstance().getWsManager().isWsConnected());
            }
            buffer.append(",重试次数:" + ConnectionManager.getInstance().getReconnectCount());
        } catch (Exception e) {
        }
        return buffer.toString();
    }

    /**
     * 上报计时时间到服务器
     */
    private void checkOfflineAndReport() {
        // 网络断开 或 网络恢复不足 24 秒 直接跳过
        long networkTime = lastNetworkConnectTime.get();
        // Returns when the network is down (0) or came back 24 s or less ago; for example, a
        // network restored at t and checked at t+20 s is skipped.
        if (networkTime == 0 || System.currentTimeMillis() - networkTime <= 24000L) {
            if (UrlUtils.isInternalBuild()) {
                Log.i(TAG, " recover network in 32 s .");
            }
            return;
        }
        long lastTime = lastWsConnectTime.get();
        // Seconds since the last successful connect, or since construction if none has happened
        // yet.
        int durationSecond = (int) ((System.currentTimeMillis() - lastTime) / 1000L);
        if (UrlUtils.isInternalBuild()) {
        }
        // 5分钟内 不上报
        if (durationSecond < 5 * ONE_MINUTE_SECONDS) {
            if (UrlUtils.isInternalBuild()) {
                Log.v(TAG, "1 do not need send . " + durationSecond);
            }
            return;
        }

        boolean hasSend = false;
        // 5分钟 -15分钟 (即 第 1次)：
        if (durationSecond >= 5 * ONE_MINUTE_SECONDS && durationSecond < 15 * ONE_MINUTE_SECONDS) {
            hasSend = tryReport(lastTime, durationSecond, 0);
            if (UrlUtils.isInternalBuild()) {
                if (hasSend) {
                    Log.i(TAG, "2 send first durationSecond . " + durationSecond);
                } else {
                    Log.v(TAG, "2 not send first durationSecond . " + durationSecond);
                }
            }
        }
        else if ( // 15分钟 - 35 分钟（即第 2 次）
                durationSecond >= 15 * ONE_MINUTE_SECONDS && durationSecond < 30 * 70) {
            // Window 1 covers 900 to 2099 s, because 30 * 70 is 2100 s, or 35 minutes.
            hasSend = tryReport(lastTime, durationSecond, 1);
            if (UrlUtils.isInternalBuild()) {
                if (hasSend) {
                    Log.i(TAG, "3 send second durationSecond .  " + durationSecond);
                } else {
                    Log.v(TAG, "3 not send second durationSecond . " + durationSecond);
                }
            }
        }
        // 35分钟后即 第 3 次 ， 每次上报的间隔都为 30 分钟
        else {
            // The else branch is reached only at 2100 s or more; 2100–3899 s gives count 0 and
            // index 2, and 3900 s gives count 1 and index 3, so each further 30 minutes allows one
            // more report.
            int count = (int) (((durationSecond - 30 * 70)) / (30 * ONE_MINUTE_SECONDS));
            if (count >= 0) {
                hasSend = tryReport(lastTime, durationSecond, count + 2);
                if (hasSend) {
                    Log.i(TAG, "5 send count = " + (count + 1) + " durationSecond .  " + durationSecond);
                } else {
                    Log.v(TAG, "6 not send  count = " + (count + 1) + " no need send " + durationSecond);
                }
            } else {
                if (UrlUtils.isInternalBuild()) {
                    throw new IllegalStateException(" count must >= 0");
                }
            }
        }

    }

    /**
     * ws 链接成功的回调
     */
    private void onWsConnected() {
        if (UrlUtils.isInternalBuild()) {
            Log.v(TAG, " 0 ------------ ws connect success . ");
        }
        // Resetting both the timestamp and the flags makes the next offline spell count from zero
        // and lets every window report again.
        lastWsConnectTime.set(System.currentTimeMillis());
        resetReportFlags();
    }

    /**
     * The first call constructs the Handler, posts the listener registration and starts the
     * initial network probe.
     */
    public static WsStateReporter getInstance() {
        if (instance == null) {
            synchronized (WsStateReporter.class) {
                if (instance == null) {
                    instance = new WsStateReporter();
                }
            }
        }
        return instance;
    }

    /**
     * @param dex 要判断的 下标
     * @return 对应 下标 的状态
     */
    private boolean hasReported(int dex) {
        // Any index past the end of the list counts as not reported, for example before the first
        // reset fills the list.
        ArrayList<Boolean> tempList = new ArrayList<>(reportedFlags);
        if (tempList.size() > dex) {
            return tempList.get(dex);
        }
        return false;
    }

    /**
     * 重置 上报标志位
     */
    private void resetReportFlags() {
        // Pre-fills 100 false entries so that tryReport can use set() for indexes 0–99 without
        // growing the list.
        reportedFlags.clear();
        for (int i = 0; i < 100; i++) {
            reportedFlags.add(false);
        }
    }

    /**
     * @param dex 要改变的数据的下标
     * @return 改变状态的标记
     */
    private boolean tryReport(long lastweiboNumConnectTime, int duration, int dex) {
        if (!hasReported(dex)) {
            uploadReport(lastweiboNumConnectTime, duration);
            // Pads with false up to dex, then appends true so it lands exactly at dex; for
            // example, size 100 and dex 102 adds false at 100 and 101, then true at 102.
            if (dex >= reportedFlags.size()) {
                while (reportedFlags.size() < dex) {
                    reportedFlags.add(false);
                }
                reportedFlags.add(true);
            } else {
                reportedFlags.set(dex, true);
            }
            // 检查到离线 则重置ws 连接
            WsResetManager.instance.resetConnection("report ws ");
            return true;
        }
        return false;
    }

    /**
     * 触发 离线检查
     */
    public void scheduleOfflineCheck() {
        if (handler != null) {
            // Dropping any pending check first collapses repeated calls into a single check.
            handler.removeMessages(MSG_OFFLINE_CHECK);
            handler.sendEmptyMessage(MSG_OFFLINE_CHECK);
        }
    }

    /**
     * 上报 离线信息
     */
    public void uploadReport(long lastWsConnectTime, int offlineSeconds) {
        final Context context = CyyApplication.getAppContext();
        // The body is built inside onRequest, so the state log reflects the moment the call is
        // made; failures are ignored, and because tryReport has already set the flag, that window
        // is not retried.
        HttpManager.request(context, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public Call onRequest() {
                HashMap<String, Object> map = new HashMap<>();
                // Milliseconds of the last successful connect, or of construction if there was
                // none.
                map.put("actionTimestamp", lastWsConnectTime);
                map.put("offlineSeconds", offlineSeconds);
                map.put("keyLog", buildStateLog(context));
                map.put("params", BatteryUtilsKt.buildParamsString(context));
                return HttpManager.createService(LoginApi.class).reportWsState(map);
            }

            @Override
            public void onSuccess(BaseResponse2 result) {
                if (result.getCode() == HttpConstants.REQUEST_SUCCESS) {
                    if (UrlUtils.isInternalBuild()) {
                        Log.v(TAG, " report info success  ");
                    }
                }
            }
        });
    }


    /**
     * 处理 ws链接成功的信号
     */
    public void scheduleWsConnectedEvent() {
        if (handler != null) {
            // Connect signals arriving within 50 ms of each other collapse into one onWsConnected.
            handler.removeMessages(MSG_WS_CONNECTED);
            handler.sendEmptyMessageDelayed(MSG_WS_CONNECTED, 50);
        }
    }
}
