package com.obdenex.utils.call;

import android.content.Context;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.utils.TaskUtils;

import java.util.ArrayList;

/**
 * 通话状态监听：读不到通话记录时，用监听到的通话（号码、开始时间、类型、时长）作为通话记录
 */
public class CallRecorder {
    private static final String TAG = "CallRecorder";

    private final ArrayList<CallRecord> records = new ArrayList<>();
    private TelephonyManager telephonyManager;
    private String number = "";
    private long offHookTime = 0;
    private boolean ringing = false;
    private boolean listening = false;

    private final PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            if (!TextUtils.isEmpty(phoneNumber)) {
                number = phoneNumber;
            }
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    ringing = true;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    offHookTime = System.currentTimeMillis();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (offHookTime > 0) {
                        int duration = (int) ((System.currentTimeMillis() - offHookTime) / 1000);
                        int type = ringing ? CallLog.Calls.INCOMING_TYPE : CallLog.Calls.OUTGOING_TYPE;
                        records.add(new CallRecord(number, offHookTime, type, duration));
                    } else if (ringing) {
                        records.add(new CallRecord(number, System.currentTimeMillis(), CallLog.Calls.MISSED_TYPE, 0));
                    }
                    offHookTime = 0;
                    ringing = false;
                    break;
                default:
                    break;
            }
        }
    };

    public static void log(String msg) {
        writeLog(msg, true);
    }

    public static void writeLog(String msg, boolean toFile) {
        LogUtils.d(TAG, msg);
        if (toFile) {
            TaskUtils.writeTaskLog(TAG + msg);
        }
    }

    public void start() {
        if (listening) {
            return;
        }
        try {
            telephonyManager = (TelephonyManager) CyyApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                listening = true;
            }
        } catch (Exception e) {
            log("listen call state exception = " + e);
        }
    }

    public void pause() {
        if (listening && telephonyManager != null) {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
            listening = false;
        }
    }

    /**
     * 停止监听，返回最后监听到的号码
     */
    public String stop() {
        pause();
        return TextUtils.isEmpty(number) ? null : number;
    }

    public ArrayList<CallRecord> getCallRecords() {
        return new ArrayList<>(records);
    }
}
