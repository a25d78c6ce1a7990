/*
 * Keeps a listener for each sent packet, keyed by sequence id, until a reply pops it or a periodic
 * scan finds it timed out. The scan runs every five seconds on the main looper once start() is
 * called. Consecutive timeouts are counted in timeOutCount, guarded by synchronized(this) in both
 * pop and the scan; a reply-path pop clears the count. When three timeouts pile up without a reply
 * in between, ConnectionManager is reset and restarted.
 */
package com.obdenex.impush.websocket;

import android.os.Handler;
import android.os.Looper;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.impush.websocket.listener.Packetlistener;
import com.obdenex.utils.TaskUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息发送队列的实现 
 */
public class PacketListenerQueue {
    private final String TAG="ListenerQueue";
    
    /**
     * Filled by push and emptied by pop; a ConcurrentHashMap so the scan can iterate while other
     * threads push or pop.
     */
    private Map<Long, Packetlistener> callBackQueue; // 保存未应答的回调
    private volatile boolean stopFlag = false;
    private Handler timerHandler;
    private static volatile PacketListenerQueue listenerQueue;
    /**
     * True while a tick is posted, so repeated start() calls never queue a second timer chain.
     */
    private volatile boolean hasTask=false;

    /**
     * 连续超时次数
     */
    private int timeOutCount=0;
    /**
     * 最大连续超时次数
     */
    private final int MAX_TIME_OUT_COUNT=3;

    public PacketListenerQueue() {
        callBackQueue = new ConcurrentHashMap<Long, Packetlistener>();
        // Bound to the main looper, so every scan and every onTimeout callback runs on the main
        // thread.
        timerHandler = new Handler(Looper.getMainLooper());
        timeOutCount=0;
    }

    public static PacketListenerQueue getInstance() {
        if (listenerQueue == null) {
            synchronized (PacketListenerQueue.class) {
                if (listenerQueue == null) {
                    listenerQueue = new PacketListenerQueue();
                }
            }
        }
        return listenerQueue;
    }

    public void start() {
        stopFlag = false;
        startTimer();
    }

    /**
     * Listeners are dropped without onTimeout; a tick already posted still runs once, but stopFlag
     * keeps it from rescheduling.
     */
    public void onDestory() {
        callBackQueue.clear();
        stopTimer();
    }

    /**
     * 启动定时任务
     */
    private void startTimer() {
        if (stopFlag||hasTask) {
            return;
        }
        hasTask=true;
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timerImpl();
                // Cleared before startTimer, otherwise the reschedule would see hasTask and
                // return.
                hasTask=false;
                startTimer();
            }
        }, 5 * 1000);
    }

    /**
     * 停止定时任务
     */
    private void stopTimer() {
        stopFlag = true;
    }

    /**
     * 扫描所有发送消息的PacketListener
     * 
     */
    private void timerImpl() {
        long currentRealtime = System.currentTimeMillis();

        Iterator<Entry<Long, Packetlistener>> iter = callBackQueue.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<Long, Packetlistener> entry = iter.next();
            Packetlistener listener = entry.getValue();
            Long seqId = entry.getKey();

            long sendTime = listener.getCreateTime();
            try {
                long time = currentRealtime - sendTime;
                // Each listener carries its own timeout, compared against the time since its
                // creation.
                if (time >= listener.getTimeOut()) {
                    // Passing true keeps timeOutCount from being reset. The result is null if
                    // another pop removed this id first; such an id is skipped and not counted.
                    synchronized (this) {
                        listener = pop(seqId, true);
                        if (null == listener) {
                            continue;
                        }
                        // Example: three listeners expire in one scan with no reply between, so
                        // the count goes 1, 2, 3 and the third triggers the reconnect.
                        timeOutCount ++;
                    }

                    if (UrlUtils.isInternalBuild()) {
                        LogUtils.d(TAG, "socket retry send times:" + timeOutCount);
                        TaskUtils.writeTaskLog("socket 重试发送第["+ timeOutCount +"]次");
                    }

                    LogUtils.d(TAG, "ListenerQueue--bb---time out:" + timeOutCount);
                    // The count returns to 0 before reconnecting; the listener that tripped the
                    // limit still gets onTimeout below.
                    if(timeOutCount >= MAX_TIME_OUT_COUNT){
                        timeOutCount = 0;
                        LogUtils.d(TAG, "ListenerQueue--cc---time out:" + timeOutCount);
                        TaskUtils.writeTaskLog("socket消息发送异常[超过重试机制]"+ seqId);
                        ConnectionManager.getInstance().reset();
                        ConnectionManager.getInstance().onStart();
                    }
                    if (null != listener) {
                        listener.onTimeout();
                    }
                }
            } catch (Exception e) {
                // A failure on one entry is logged and the scan moves on to the rest.
                e.printStackTrace();
            }
        }
    }

    public void push(long seqId, Packetlistener listener) {
        // Ids of zero or below and null listeners are ignored; pushing an existing id replaces its
        // listener.
        if(seqId <=0 || listener == null){
            return;
        }
        callBackQueue.put(seqId, listener);
    }

    /**
     * Reply path: a found id counts as a response and clears the consecutive-timeout count.
     */
    public Packetlistener pop(long Key) {
        return pop(Key,false);
    }
    /**
     * 删除指定的PacketListener
     */
    public Packetlistener pop(long Key,boolean isTimeOut) {
        // Shares its lock with the scan's timeout branch, so removal and the count update cannot
        // interleave. An unknown id returns null and leaves the count as it is.
        synchronized (this) {
            Packetlistener listener = null;
            if (callBackQueue.containsKey(Key)) {
                if (!isTimeOut) {
                    timeOutCount = 0;
                }
                LogUtils.d(TAG, "ListenerQueue---aa--time out:" + timeOutCount);
                listener = callBackQueue.remove(Key);
            }
            return listener;
        }
    }

}
