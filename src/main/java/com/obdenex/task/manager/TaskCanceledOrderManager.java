/*
 * Keeps two process-wide static caches keyed by order ID: a set of recorded order IDs and the
 * pending cancellation messages with their reasons. Callers store a message when a cancellation
 * arrives, call sendFirstCancelMessage to open the cancel-order screen, and call
 * removeCancelMessage once it is handled. Both maps are created lazily on the first add, so every
 * reader treats a null map as empty. Only putCancelMessage and removeCancelMessage are
 * synchronized on the class; the other methods take no lock.
 */
package com.obdenex.task.manager;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.manager.TaskNavigator;

import java.io.Serializable;

/**
 * 订单取消信息缓存
 */

public final class TaskCanceledOrderManager {


    /**
     * Null until the first putCancelMessage; it starts with capacity 2 and grows as needed.
     */
    private static ArrayMap<String, CancelMessage> cancelMessages; // 待处理的订单取消消息
    /**
     * Used as a set: each key maps to itself, so adding the same ID twice leaves a single entry.
     */
    private static ArrayMap<String, String> orderIds; // 已记录的订单ID


    public static void addOrderId(String orderId) {
        // Null or empty IDs are ignored, so containsOrderId can never report them as recorded.
        if (TextUtils.isEmpty(orderId)) return;
        if (orderIds == null) {
            orderIds = new ArrayMap<>(2);
        }
        orderIds.put(orderId, orderId);
    }


    public static boolean containsOrderId(String orderId) {
        if (TextUtils.isEmpty(orderId)) return false;
        return orderIds != null && !orderIds.isEmpty() && orderIds.containsKey(orderId);
    }

    public static void removeOrderId(String orderId) {
        if (TextUtils.isEmpty(orderId)) return;
        if (orderIds == null || orderIds.isEmpty()) return;
        if (orderIds.containsKey(orderId)) {
            orderIds.remove(orderId);
        }
    }


    public static synchronized void putCancelMessage(String orderId, CancelMessage message) {
        if (TextUtils.isEmpty(orderId) || message == null) return;
        if (cancelMessages == null) {
            cancelMessages = new ArrayMap<>(2);
        }
        cancelMessages.put(orderId, message);

    }


    /**
     * 只打开第一条取消消息对应的取消订单界面
     */
    public static void sendFirstCancelMessage() {

        if (cancelMessages == null || cancelMessages.isEmpty()) return;
        // Index 0 follows ArrayMap's internal order, which sorts keys by hash code rather than by
        // arrival, so the first message is not necessarily the oldest. The message stays cached
        // after the screen opens and must be removed separately with removeCancelMessage.
        TaskNavigator.TaskNavigation.startCancelOrder(CyyApplication.getAppContext(), cancelMessages.keyAt(0), cancelMessages.get(cancelMessages.keyAt(0)));

    }

    public static synchronized void removeCancelMessage(String orderId) {
        if (TextUtils.isEmpty(orderId)) return;
        if (cancelMessages == null || cancelMessages.isEmpty()) return;
        if (cancelMessages.containsKey(orderId)) {
            cancelMessages.remove(orderId);
        }

    }

    public static boolean hasCancelMessage(String orderId) {
        if (cancelMessages != null && !cancelMessages.isEmpty()) {
            return cancelMessages.containsKey(orderId);
        }

        return false;
    }

    public static CancelMessage getCancelMessage(String orderId) {
        if (cancelMessages != null && !cancelMessages.isEmpty()) {
            return cancelMessages.get(orderId);
        }
        return null;
    }

    public static class CancelMessage implements Serializable {
        private static final long serialVersionUID = -2226064375479964922L;
        public String messageId;
        public String reason;

        public CancelMessage(String messageId, String reason) {
            this.messageId = messageId;
            this.reason = reason;
        }
    }
}
