package com.obdenex.utils.call

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.CallLog
import android.provider.CallLog.Calls
import android.text.TextUtils
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.blankj.utilcode.util.ThreadUtils
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.config.UrlUtils
import com.obdenex.utils.AdjustMarkArriveTimeManager

object CallRecordCollector {
    const val TAG = "CollectRecordMgr"
    private var startTime: Long = 0
    private var requestId:String = ""
    private var phoneNumber:String = ""

    private var currentRecorder: CallRecorder? = null

    private fun queryCallLog(): ArrayList<CallRecord> {
        val records = ArrayList<CallRecord>()
        val resolver: ContentResolver = CyyApplication.getAppContext().contentResolver
        val cardUri: Uri = CallLog.Calls.CONTENT_URI
        val callLog = arrayOf(Calls.NUMBER, Calls.DATE, Calls.TYPE, Calls.DURATION)
        var cursor: Cursor? = null
        try {
            val selection: String?
            val selectionArgs : Array<String>?;
            if (TextUtils.isEmpty(phoneNumber)){
                selection = null
            } else{
                selection = "${Calls.NUMBER} LIKE ?"
            }
            if (TextUtils.isEmpty(phoneNumber)){
                selectionArgs = null
            } else {
                selectionArgs =  arrayOf("%$phoneNumber%")
            }
            cursor = resolver.query(
                cardUri,
                callLog,
                selection,
                selectionArgs,
                "DATE DESC"
            ) //按时间降序排序
            // If query returns null, !! throws and the catch returns an empty list.
            while (cursor!!.moveToNext()) {
                val num = cursor.getString(0) // 手机号
                val date = cursor.getLong(1) // 通话日期
                val type = cursor.getInt(2) // 通话类型
                val duration = cursor.getInt(3) // 通话时长
                //跳过空号码
                if (TextUtils.isEmpty(num)) continue
                // With an empty phoneNumber, contains("") is true, so every number in the window
                // is kept. Otherwise the substring check matches the LIKE "%num%" filter.
                if (num.contains(phoneNumber) && date > startTime) {
                    records.add(CallRecord(num, date, type, duration))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CallRecorder.log("read cardCord exception = $e");
        } finally {
            cursor?.close()
        }
        return records
    }

    fun loadCallRecords(callBack: CallRecordCallback) {
        ThreadUtils.executeByIo(CallRecordLoadTask(callBack))
    }

    interface CallRecordCallback {
        fun onRecordsLoaded(records: ArrayList<CallRecord>, file: String?)
    }

    class CallRecordLoadTask(private val callBack: CallRecordCallback) : ThreadUtils.SimpleTask<ArrayList<CallRecord>>() {
        override fun doInBackground(): ArrayList<CallRecord> {
            val records = queryCallLog()
            if (UrlUtils.isInternalBuild()) {
                Log.v(
                    TAG,
                    " getCallRecord history size = ${records.size}"
                );
                records.forEach{ item:CallRecord ->
                    Log.v(
                        TAG,
                        " getCallRecord history = ${
                            AdjustMarkArriveTimeManager.formatTime(
                                item.date,
                            )
                        } = $item  "
                    );
                }
            }
            // The recorder's own records are used only when the call log yields nothing in the
            // window.
            if (records.isEmpty() && currentRecorder != null) {
                val recorder = currentRecorder!!
                val records2 : ArrayList<CallRecord> = recorder.getCallRecords();
                if (records2.size > 0) {
                    if (UrlUtils.isInternalBuild()) {
                        //内网调试模式下输出通话自有监听api返回的通话记录
                        //在此输出记录
                        Log.v(
                            TAG,
                            " getCallRecord observer size = ${records2.size}"
                        );
                        records2.forEach{ item:CallRecord ->
                            Log.v(
                                TAG,
                                " getCallRecord observer = ${
                                    AdjustMarkArriveTimeManager.formatTime(
                                        item.date,
                                    )
                                } = $item  "
                            );
                        }
                    }
                    return records2;
                }
            }
            return records
        }

        override fun onSuccess(result: ArrayList<CallRecord>) {
            // The recorder is stopped only once the records are loaded, and its path goes to the
            // callback. The state reset afterwards readies the collector for the next request.
            val curRecorder = currentRecorder
            val recordPath =
                if (curRecorder != null) {
                    val recorder = currentRecorder;
                    val path = recorder?.stop();
                    currentRecorder = null
                    path
                } else {
                    null
                }
            callBack.onRecordsLoaded(result, recordPath);
            startTime = 0
            requestId = ""
            phoneNumber = ""
        }

    }

    fun startRecording(num: String, requestId: String) {
        // A repeat call for the same request is ignored, so an ongoing recording is not restarted.
        // onSuccess clears requestId, so the same id can start again later.
        if (TextUtils.equals(requestId,this.requestId)) {
            return
        }
        phoneNumber = num
        this.requestId = requestId
        // Look back 24 hours: 24 * 3600 * 1000 = 86,400,000 ms, which fits in Int before widening
        // to Long.
        startTime = (System.currentTimeMillis() - (24 * 3600 * 1000))
        // Stop any previous recorder before replacing it, so only one is ever held.
        currentRecorder?.stop()
        currentRecorder = CallRecorder()
        currentRecorder?.start()
        CallRecorder.log("startRecord = ${phoneNumber}");
    }

    @VisibleForTesting
    fun pauseRecording() {
        currentRecorder?.pause()
    }
}
