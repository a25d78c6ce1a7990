/*
 * Sends a keep-alive ping over the shared ConnectionManager socket and follows it with a
 * current-GPS packet. getInstance gives one lazily built instance. sendHeartbeat first checks the
 * network and the login token, then arms WsStateReporter's offline check. It next sends a ping
 * whose reply goes to TaskNavigator.MainLauncher, and finally, if LocationManager2 has a last
 * record, builds and sends a GPS packet from it. The network hooks only log or do nothing.
 */
package com.obdenex.impush.websocket;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.impush.websocket.listener.Packetlistener;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.utils.CommonUtil;
import app.user.LoginSession;

public class HeartBeatManager extends BaseManager {
    private final String tag = "HeartBeatManager";

    /**
     * Ten seconds in milliseconds; it sets both the ping timeout and the shared GPS listener's
     * timeout.
     */
    private final int defaultTimeout = 10 * 1000;
    private int timeout = defaultTimeout;

    /**
     * Volatile so the double-checked locking in getInstance cannot hand another thread a
     * half-built instance.
     */
    private static volatile HeartBeatManager instance;

    public static HeartBeatManager getInstance() {
        if (instance == null) {
            synchronized (HeartBeatManager.class) {
                if (instance == null) {
                    instance = new HeartBeatManager();
                }
            }
        }
        return instance;
    }

    private HeartBeatManager() {
    }

    /**
     * One listener is reused for every GPS packet, and its callbacks only log, so GPS replies are
     * not forwarded anywhere.
     */
    private Packetlistener heartbeatListener = new Packetlistener(defaultTimeout) {

        @Override
        public void onSuccess(Object response) {
            LogUtils.d(tag, "currentGPS#心跳成功，链接保活");
        }

        @Override
        public void onFaild() {
            LogUtils.d(tag, "currentGPS#心跳包发送失败");
        }

        @Override
        public void onTimeout() {
            LogUtils.d(tag, "currentGPS#心跳包发送超时");
        }
    };

    /**
     * 有网络了
     */
    @Override
    public void onLocalNetReady() {
        LogUtils.d(tag, "heartbeat#onLocalNetOk");
    }

    /**
     * 本地网络丢失
     */
    @Override
    public void onLocalNetLost() {

    }

    /**
     * 发送心跳包
     */
    public void sendHeartbeat() {
        // Without a connection or a non-empty token nothing is sent, not even the location, and no
        // offline check is scheduled.
        if (!NetworkUtils.isConnected()) {
            LogUtils.d(tag, "heartbeat#请连接网络");
            return;
        }

        if (TextUtils.isEmpty(LoginSession.getInstance().getToken())) {
            return;
        }

        WsStateReporter.getInstance().scheduleOfflineCheck();

        //心跳包
        long seq = System.currentTimeMillis();
        // The same millisecond value goes into the ping payload and the send call.
        String ping = ImRequestBuilder.buildPing(LoginSession.getInstance().getToken(), seq);
        LogUtils.d(tag, "heartbeat#发送心跳");
        ConnectionManager.getInstance().send(ping, seq, new Packetlistener(timeout) {

            @Override
            public void onSuccess(Object response) {
                LogUtils.d(tag, "heartbeat#心跳成功，链接保活");
                TaskNavigator.MainLauncher.dispatchImResult((String) response);
            }

            @Override
            public void onFaild() {
                LogUtils.d(tag, "heartbeat#心跳包发送失败");
            }

            @Override
            public void onTimeout() {
                LogUtils.d(tag, "heartbeat#心跳包发送超时");
            }
        });

        // The GPS packet is skipped when no fix has been recorded yet, but by then the ping has
        // already gone out.
        RecordLocation r = LocationManager2.getInstance().getLastRecord();
        if (r == null) {
            return;
        }
        RecordLocation renew = new RecordLocation();
        renew.setUserName(LoginSession.getInstance().getPhone());
        renew.setAppVersion("3.35.11");
        renew.setRadius(r.getRadius());// 精度
        renew.setLatituide(r.getLatituide());// 纬度
        renew.setLongituide(r.getLongituide());// 经度
        renew.setPower(LocationManager2.getInstance().getPowerLevel());

        renew.setSpeed(r.getSpeed());// 移动速度

        long time = CommonUtil.currentMillis();
        // Seq is whole seconds of a fresh clock reading, so 5,432,100 ms gives 5,432, while the
        // full millisecond value goes to the builder and the send call.
        renew.setSeq(time / 1000);
        renew.setRecordTime(CommonUtil.formatRecordTime(time));

        // 方向角
        float direct = r.getDirection();
        // The direction is tested in its string form, and when that check fails the fixed value
        // -999f is sent instead.
        if (CommonUtil.isValidNumber(direct + "")) {
            renew.setDirection(r.getDirection());
        } else {
            renew.setDirection(-999f);
        }

        renew.setSuccessFlag(false);
        renew.setDistance(0.0);
        String request = ImRequestBuilder.buildCurrentGps(LoginSession.getInstance().getToken(), renew, time);
        ConnectionManager.getInstance().send(request, time, heartbeatListener);
    }

}
