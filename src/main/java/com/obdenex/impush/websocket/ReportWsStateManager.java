/*
 * Tracks the time of the last successful websocket send and reports how long the socket has been
 * offline to the server at rising tiers. The first report comes at 5 minutes, the next at 15, then
 * one per 30-minute step after 35 minutes. Each tier is reported at most once until the next send
 * success clears the flags. Both public triggers post to a main-looper handler, so the timestamps
 * and flag list are updated from one thread. A network listener records the last connect time, and
 * checks are skipped while there is no network or within 24 seconds of reconnecting. Each new
 * report also asks TryReconnectWsMgr to reconnect, and it carries a diagnostic string built from
 * permissions, screen state and ConnectionManager.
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
import com.obdenex.common.config.BaseConfig;
import com.obdenex.common.http.RequestCallback;
import com.obdenex.user.net.UserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import retrofit2.Call;

public class ReportWsStateManager {
    private static final String TAG = "ReportWsStateManager";

    private static ReportWsStateManager sInst;

    /**
     * 最后一次刷新成功的时间
     */
    private AtomicLong mLastSendSuccessTime = new AtomicLong(System.currentTimeMillis());

    /**
     * 最后一次网络连接成功时间
     */
    private AtomicLong mLastConnectTime = new AtomicLong(0) ;
    /**
     * One flag per tier: index 0 is 5 minutes, 1 is 15 minutes, and 2 and up are the 30-minute
     * steps after 35 minutes. It starts empty until resetList fills it.
     */
    private ArrayList<Boolean> mReportFlagList = new ArrayList<>();

    /**
     * 消息类型
     */
    private static final int TYPE_CHECK_CONNECT = 1111;

    /**
     * Seconds in a minute; the tier bounds below are kept in seconds.
     */
    private static final long PER_MIN = 60;

    /**
     * 清除列表
     */
    private static final int TYPE_CLEAR = 1112;



    /**
     * Both message types are handled here on the main thread, one at a time.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case TYPE_CLEAR:
                    executeLogWsSendSuccess();
                    break;
                case TYPE_CHECK_CONNECT:
                    executeCheckWsDisconnect();
                    break;
            }
            return true;
        }
    });


    private ReportWsStateManager() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The check stops the same listener from being registered twice.
                if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(mListener)) {
                    NetworkUtils.registerNetworkStatusChangedListener(mListener);
                }
            }
        });

        // Availability is checked off the main thread. If the network is up, mLastConnectTime is
        // set; otherwise it stays 0, which suppresses checks until onConnected fires.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return NetworkUtils.isAvailable();
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    mLastConnectTime.set(System.currentTimeMillis());
                }
            }
        });
    }

    public static ReportWsStateManager getInstance() {
        if (sInst == null) {
            synchronized (ReportWsStateManager.class) {
                if (sInst == null) {
                    sInst = new ReportWsStateManager();
                }
            }
        }
        return sInst;
    }

    /**
     * ws 发送成功，50ms 后执行登记逻辑
     */
    public void sendWsSendSuccess() {
        if (mHandler != null) {
            // Debounce: several successes within 50 ms lead to a single update.
            mHandler.removeMessages(TYPE_CLEAR);
            mHandler.sendEmptyMessageDelayed(TYPE_CLEAR, 50);
        }
    }

    public void checkWsDisconnect() {
        if (mHandler != null) {
            // Drops a pending check, so at most one is queued.
            mHandler.removeMessages(TYPE_CHECK_CONNECT);
            mHandler.sendEmptyMessage(TYPE_CHECK_CONNECT);
        }
    }

    private void executeLogWsSendSuccess() {
        if (BaseConfig.isStag()) {
            Log.v(TAG, " 0 ------------ ws connect success . ");
        }
        mLastSendSuccessTime.set(System.currentTimeMillis());
        // Clearing the flags lets the next outage report every tier again.
        resetList();
    }

    private void executeCheckWsDisconnect() {
        //当前时间-最后一次网络链接时间 如果不超过24S 则不提示。
        long lastConnectTime = mLastConnectTime.get();
        // A value of 0 means disconnected or never connected. Example: network returned 10 s ago,
        // 10000 <= 24000, so nothing is reported.
        if (lastConnectTime == 0 || (System.currentTimeMillis() - lastConnectTime) <= 24 * 1000) {
            if (BaseConfig.isStag()) {
                Log.i(TAG, " recover network in 32 s .");
            }
            return;
        }

        long lastSendSuccessMillions = mLastSendSuccessTime.get();
        // durationSecond 的单位是秒
        int durationSecond = (int) ((System.currentTimeMillis() - lastSendSuccessMillions) / 1000);

        // The bounds are 300, 900 and 2100 seconds, with 1800-second steps after the third.
        int firstSendSec = 5 * (int) PER_MIN;
        int secondSendSec = 15 * (int) PER_MIN;
        int thirdSendSec = 35 * (int) PER_MIN;
        int intervalSec = 30 * (int) PER_MIN;

        if (durationSecond < firstSendSec) {
            //小于5分钟
            if (BaseConfig.isStag()) {
                Log.v(TAG, "1 do not need send . " + durationSecond);
            }
        } else if (durationSecond >= firstSendSec && durationSecond < secondSendSec) {
            //5分钟可以发送
            boolean send;
            send = trySendInfo(lastSendSuccessMillions, durationSecond, 0);

            if (BaseConfig.isStag()) {
                if (send) {
                    Log.i(TAG, "2 send first durationSecond . " + durationSecond);
                } else {
                    Log.v(TAG, "2 not send first durationSecond . " + durationSecond);
                }
            }
        } else if (durationSecond >= secondSendSec && durationSecond < thirdSendSec) {
            //15分钟可以发送
            boolean send;
            send = trySendInfo(lastSendSuccessMillions, durationSecond, 1);

            if (BaseConfig.isStag()) {
                if (send) {
                    Log.i(TAG, "3 send second durationSecond .  " + durationSecond);
                } else {
                    Log.v(TAG, "3 not send second durationSecond . " + durationSecond);
                }
            }
        } else {
            //超过35分钟 每30分钟 登记一次
            long duraion = (durationSecond - thirdSendSec);
            int count = (int) (duraion / intervalSec);
            if (count >= 0) {
                boolean send;
                send = trySendInfo(lastSendSuccessMillions, durationSecond, count + 2);

                // These logs are not limited to stag builds, unlike the others.
                if (send) {
                    Log.i(TAG, "5 send count = " + (count + 1) + " durationSecond .  " + durationSecond);
                } else {
                    Log.v(TAG, "6 not send  count = " + (count + 1) + " no need send " + durationSecond);
                }
            } else {
                if (BaseConfig.isStag()) {
                    throw new IllegalStateException(" count must >= 0");
                }
            }
        }
    }

    /**
     * 尝试发送数据
     *
     * @return 成功发送
     */
    private boolean trySendInfo(long actionTimeStamp,int duraionTime, int index) {
        // 已发送过的档位 不会再尝试发送。
        if (!hasSendByIndex(index)) {
            //没有发送过。
            reportDisconnectInfo(actionTimeStamp,duraionTime);

            // The flag is set before the request finishes, so a failed report is not retried for
            // this tier. Past the end of the list it is padded with false entries up to index.
            while (index >= mReportFlagList.size()) {
                mReportFlagList.add(false);
            }
            mReportFlagList.set(index, true);
            //不管是不是 都尝试重连一次
            TryReconnectWsMgr.INSTANCE.tryReconnectWebsocket("report ws ");
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return true 已经发送 false 没有发送过
     */
    private boolean hasSendByIndex(int index) {
        // Reads from a copy; an index past the end counts as not yet sent.
        ArrayList<Boolean> list = new ArrayList<>(mReportFlagList);
        if (list.size() > index) {
            return list.get(index);
        } else {
            return false;
        }
    }

    /**
     * The request's outcome is not tracked; failures are ignored and the tier flag has already
     * been set.
     */
    public void reportDisconnectInfo(long actionTimeStamp, int offlineSeconds) {
        final Context context = CyyApplication.getContext();
        HttpManager.request(context, new RequestCallback<BaseResponse2>() {

            @Override
            public Call onRequest() {
                HashMap<String, Object> linkedMap = new HashMap<>();
                // actionTimestamp is the last send-success time, and offlineSeconds is the seconds
                // elapsed since it.
                linkedMap.put("actionTimestamp", actionTimeStamp);
                linkedMap.put("offlineSeconds", offlineSeconds);
                linkedMap.put("keyLog", buildKeyLog(context));
                linkedMap.put("params", BackGroundUtilsKt.buildParams(context));

                return HttpManager.createService(UserService.class)
                        .acceptLogInfo(linkedMap);
            }

            @Override
            public void onSuccess(BaseResponse2 data) {
                // Only a response code of 200 is logged, and only on stag builds.
                if (data.getCode() == 200) {
                    if (BaseConfig.isStag()) {
                        Log.v(TAG, " report info success  ");
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Once true it stays true for the manager's life, so the preference lookup and the
     * missing-notification note are skipped from then on.
     */
    private boolean hasAgreeStartLiveService = false;

    private String buildKeyLog(Context context) {
        StringBuffer stringBuffer = new StringBuffer();
        // hasBatteryOptimization is negated, so true here means the app is exempt from battery
        // optimization.
        stringBuffer.append("在电池优化白名单：" + !BackGroundUtilsKt.hasBatteryOptimization(context));

        // Any return value other than 0, 1 or -1 adds nothing.
        switch (BackGroundUtilsKt.isScreenOn(context)) {
            case 0:
                stringBuffer.append("，息屏");
                break;
            case 1:
                stringBuffer.append("，亮屏");
                break;
            case -1:
                stringBuffer.append("，无屏幕状态");
                break;
        }
        stringBuffer.append("，" + BackGroundUtilsKt.buildModel());
        //sd卡权限
        //android11 才处理sd卡
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //check isExternalStorageManager
            if (!Environment.isExternalStorageManager()) {
                stringBuffer.append(",无管理文件权限");
            }
        }

        // 精准定位， 模糊定位。
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            stringBuffer.append("，无精准定位");
        }
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            stringBuffer.append("，无模糊定位");
        }

        //开启保活通知。
        if (!hasAgreeStartLiveService) {
            // Defaults to true when the key has never been stored.
            hasAgreeStartLiveService = SPUtils.getInstance().getBoolean("HAS_AGREE_START_LIVE_SERVICE", true);
            if (!hasAgreeStartLiveService) {
                stringBuffer.append("，未开启保活通知");
            }
        }

        // An exception while reading the connection state ends this section, but the text gathered
        // so far is still returned.
        try {
            stringBuffer.append(", ws:");
            OkHttpClient client = ConnectionManager.getInstance().getOkHttpClient();
            if (client != null) {
                // Strips the class-name prefix from the string, leaving only its identifying
                // suffix.
                stringBuffer.append(client.toString().replace("okhttp3.OkHttpClient@", ""));
            }else{
                stringBuffer.append("null");
            }

            stringBuffer.append("_");
            WebSocket webSocket = ConnectionManager.getInstance().getWebSocket();
            if (webSocket != null) {
                stringBuffer.append(webSocket.toString().replace("okhttp3.internal.ws.RealWebSocket@", ""));
            }else{
                stringBuffer.append("null");
            }
            if(ConnectionManager.getInstance().getWsManager() != null){
                stringBuffer.append(",isConnect:");
                stringBuffer.append(ConnectionManager.getInstance().getWsManager().isWsConnected());
            }
            int connectTimes= ConnectionManager.getInstance().getConnectTimes();
            stringBuffer.append(",重试次数:"+connectTimes);
        } catch (Exception e) {

        }

        return stringBuffer.toString();
    }


    /**
     * onDisconnected sets the time to 0, which stops checks; onConnected stamps the current time.
     */
    private NetworkUtils.OnNetworkStatusChangedListener mListener = new NetworkUtils.OnNetworkStatusChangedListener() {



        @Override
        public void onDisconnected() {
            mLastConnectTime.set(0);
            if (BaseConfig.isStag()) {
                Log.v(TAG, " on disconnected .  ");
            }
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            mLastConnectTime.set(System.currentTimeMillis());
        }
    };

    private void resetList() {
        mReportFlagList.clear();
        // Pre-fills 100 tiers as unsent; higher indexes are added as needed by trySendInfo.
        for (int i = 0; i < 100; i++) {
            mReportFlagList.add(false);
        }
    }

}
