/*
 * Turns a raw JSON push payload into notifications, service starts or state updates according to
 * its type. Each branch builds an Intent and then splits on isJpush. When it is true, the Intent
 * is wrapped in a PendingIntent and shown through NotificationHelper. When it is false, the
 * service or activity is started at once. The notification id and the PendingIntent request code
 * come from the parsed requestId or msgId. Each order therefore keeps its own notification, and a
 * later push for the same order replaces the extras through FLAG_UPDATE_CURRENT.
 */
package app.push;

import app.db.TaskInfoDao;
import app.task.state.DestinationChangeState;
import app.task.state.LocationChangeState;
import app.task.state.RecentKeyGuard;
import app.user.LoginSession;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.impush.dto.PushMsg;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.VoiceManager;
import com.obdenex.service.TransitService;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.manager.TaskCanceledOrderManager;
import com.obdenex.task.ui.activity.TaskDetailActivity;
import com.obdenex.utils.AdjustMarkArriveTimeManager;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.KeepAliveStarter;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;

public class PushMessageDispatcher {
	private static final String LOG_TAG = "JpushManager";

	private static boolean hasText(String text) {
		return !TextUtils.isEmpty(text);
	}

	/**
	 * 自定义消息
	 */
	public static void processCustomMessage(Context context, String msg, boolean isJpush) {
		if (StringUtils2.isEmpty(msg)) {
			return;
		}
		LogUtils.d(LOG_TAG, "jprocessCustomMessage:" + msg);
		// An unparsable payload gives null, and the method stops there with no error reported.
		PushMsg pushMsg = JsonManager.getObject(msg, PushMsg.class);
		if (pushMsg == null) {
			return;
		}
		// This voice prompt is keyed on the data field and plays before the type check. A payload
		// carrying this data but no type still plays it.
		if (pushMsg.data != null && pushMsg.data.equals("NEW_SUPPORTER_TIP")) {
			VoiceManager.getInstance(context).play("NEW_SUPPORTER_TIP");
		}
		if (StringUtils2.isEmpty(pushMsg.type)) {
			return;
		}
		processPushType(context, pushMsg, isJpush);
	}

	private static void processPushType(Context context, PushMsg pushMsg, boolean isJpush) {
		Intent intent = null;
		switch (pushMsg.type) {
			case "APPOINTMENT":
				// A missing or empty requestId drops the message in every branch that checks it.
				// That matters because both the task lookup and the notification id depend on it.
				if (!hasText(pushMsg.requestId)) return;
				int appointmentRequestId = 928;
				try {
					// For example, "1024" gives notification id 1024. A non-numeric id is reported
					// and the 928 fallback stays in place.
					appointmentRequestId = Integer.parseInt(pushMsg.requestId);
				} catch (Exception e) {
					e.printStackTrace();
					CommonUtil.reportError(context, "推送订单id转换格式失败:" + pushMsg.requestId);
				}

				try {
					// The task must already be stored locally. A push for an unknown order shows a
					// toast instead of opening an empty details screen.
					TaskInfo taskInfo = new TaskInfoDao(context).findByRequestId(pushMsg.requestId);
					if (taskInfo == null) {
						ToastUtils2.show("该任务不存在");
						return;
					}
					TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
					if (taskInfoDTO == null) {
						ToastUtils2.show("该任务不存在");
						return;
					}
					Log.e("askjdhfkajhdfss", "=================6");


					Intent detailsIntent = new Intent(context, TaskDetailActivity.class);
					// NEW_TASK is needed because the context may not be an Activity.
					// REORDER_TO_FRONT brings an open details screen forward instead of stacking a
					// second one.
					detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					detailsIntent.putExtra("extra_taskInfodto", taskInfoDTO);
					if (isJpush) {
						// FLAG_IMMUTABLE gives the explicit mutability newer Android versions
						// require. FLAG_UPDATE_CURRENT replaces the extras of an earlier
						// PendingIntent that has the same request code.
						PendingIntent pendingIntent = PendingIntent.getActivity(context, appointmentRequestId, detailsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
						NotificationHelper.buildOrderNotification(context, appointmentRequestId, pushMsg.content, pushMsg.sound, pendingIntent);
					} else {
						context.startActivity(detailsIntent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					TaskUtils.writeTaskLog("jpush processPushType error:");
					CommonUtil.reportError(context, ExceptionUtils.getStackTrace(e));
				}
				break;
			// Unlisted types land here wherever this label sits in the switch. The break at the
			// end keeps control from running into the CANCELED group below.
			default:
				if (!hasText(pushMsg.requestId)) return;

				intent = new Intent(context, TransitService.class);
				intent.putExtra("requestId", pushMsg.requestId);
				intent.putExtra("type", pushMsg.type);
				int reqId = 928;
				try {
					reqId = Integer.parseInt(pushMsg.requestId);
				} catch (Exception e) {
					e.printStackTrace();
					CommonUtil.reportError(context, "推送订单id转换格式失败:" + pushMsg.requestId);
				}
				if (isJpush) {
					PendingIntent pendingIntent = PendingIntent.getService(context, reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					// A COMPETE push gets the new-order notification style. It is dropped entirely
					// when RecentKeyGuard reports its requestId as recent.
					if (pushMsg.type.equals("COMPETE")) {
						if (RecentKeyGuard.isRecent(pushMsg.requestId)) {
							return;
						}
						NotificationHelper.buildNewOrderNotification(context, reqId, pushMsg.content, pushMsg.sound, pendingIntent);
					} else {
						NotificationHelper.buildOrderNotification(context, reqId, pushMsg.content, pushMsg.sound, pendingIntent);
					}
				} else {
					context.startService(intent);
				}
				break;
			case "CANCELED":
			case "UPDATE_LOCATION":
			case "UPDATE_DEST":
			case "URGE_REQ":
			case "INNER_FALED":
				if (!hasText(pushMsg.requestId)) return;
				// A JPush cancel for an order known to TaskCanceledOrderManager opens the
				// cancel-order screen instead of going through TransitService. From here on,
				// a non-numeric requestId falls back to 928, as in the other branches.
				int orderRequestId = 928;
				try {
					orderRequestId = Integer.parseInt(pushMsg.requestId);
				} catch (Exception e) {
					e.printStackTrace();
					CommonUtil.reportError(context, "推送订单id转换格式失败:" + pushMsg.requestId);
				}
				if ("CANCELED".equals(pushMsg.type)
						&& isJpush
						&& TaskCanceledOrderManager.hasCancelMessage(pushMsg.requestId)) {
					String canceledRequestId = pushMsg.requestId;
					Intent cancelOrderIntent = TaskNavigator.TaskNavigation.createCancelOrderIntent(context, canceledRequestId, TaskCanceledOrderManager.getCancelMessage(canceledRequestId));
					PendingIntent pendingIntent = PendingIntent.getActivity(context, orderRequestId, cancelOrderIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					NotificationHelper.buildOrderNotification(context, orderRequestId, pushMsg.content, pushMsg.sound, pendingIntent);
					return;
				}
				// An urge arriving through JPush is ignored. The same message from another source
				// still reaches TransitService.
				if ("URGE_REQ".equals(pushMsg.type) && isJpush) {
					return;
				}

				// Destination and location changes record the msgId against the requestId before
				// TransitService is started.
				if ("UPDATE_DEST".equals(pushMsg.type)) {
					DestinationChangeState.putDestination(pushMsg.requestId, pushMsg.msgId);
				}
				if ("UPDATE_LOCATION".equals(pushMsg.type)) {
					LocationChangeState.putDestination(pushMsg.requestId, pushMsg.msgId);
				}
				intent = new Intent(context, TransitService.class);
				intent.putExtra("requestId", pushMsg.requestId);
				intent.putExtra("type", pushMsg.type);
				// Unlike the default branch, this group also passes the message id on to the
				// service.
				intent.putExtra("messageId", pushMsg.msgId);
				if (isJpush) {
					// The earlier notification for this order is removed first, so the new one is
					// posted fresh under the same id.
					NotificationHelper.cancelNotification(context, orderRequestId);
					PendingIntent pendingIntent = PendingIntent.getService(context, orderRequestId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					NotificationHelper.buildOrderNotification(context, orderRequestId, pushMsg.content, pushMsg.sound, pendingIntent);
				} else {
					context.startService(intent);
				}

				break;
			case "SYSTEM":
			case "COMMON_POPUP":
			case "CANCEL_PRICE_SPREAD":
			case "NEW_SUPPORTER_TIP":
				// The popup is also saved to preferences as JSON. It then falls through to share
				// the TransitService path with the money types.
				if ("COMMON_POPUP".equals(pushMsg.type)) {
					AppPreferences.getInstance(context).setLastCommonDialogContent(JsonManager.toString(pushMsg));
				}
				// fall through
			case "MONEY_BUILT":
			case "MONEY_PAY":
			case "MONEY_DENY":
				intent = new Intent(context, TransitService.class);
				intent.putExtra("type", pushMsg.type);
				intent.putExtra("messageId", pushMsg.msgId);
				intent.putExtra("forwardUrl", pushMsg.forwardUrl);
				intent.putExtra("requestId", pushMsg.requestId);
				intent.putExtra("data", pushMsg.data);
				intent.putExtra("content", pushMsg.content);
				int businessId = 0;
				try {
					// The id here comes from msgId, not requestId. A missing or non-numeric msgId
					// silently gives 0, so such messages share one notification slot and one
					// PendingIntent.
					businessId = Integer.parseInt(pushMsg.msgId);
				} catch (Exception e) {
				}
				if (isJpush) {
					PendingIntent pendingIntent = PendingIntent.getService(context, businessId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					// Only COMMON_POPUP uses the system notification style plus an alert sound.
					// The sound field "close_to_case_location" picks a dedicated event voice over
					// the generic alert.
					if ("COMMON_POPUP".equals(pushMsg.type)) {
						NotificationHelper.buildSystemNotification(context, businessId, pushMsg.content, pushMsg.sound, pendingIntent);
						if (TextUtils.equals(pushMsg.sound, "close_to_case_location")) {
							VoiceManager.getInstance(context).playEvent("COMMON_ALERT", "close_to_case_location");
						} else {
							VoiceManager.getInstance(context).play("COMMON_ALERT");
						}
					} else {
						NotificationHelper.buildOrderNotification(context, businessId, pushMsg.content, pushMsg.sound, pendingIntent);
					}
				} else {
					context.startService(intent);
				}
				break;
			case "WAKEUP":
				// The keep-alive starts whether or not the message came through JPush; only the
				// notification depends on isJpush.
				KeepAliveStarter.startKeepAlive();
				if (isJpush) {
					NotificationHelper.buildWakeNotification(context, pushMsg.content);
				}
				break;
			case "NEVER_SHOW_POWER":
				if (!hasText(pushMsg.requestId)) return;
				// The flag is set only when requestId matches the logged-in phone, so a message
				// for another account changes nothing.
				if (!pushMsg.requestId.equals(LoginSession.getInstance().getPhone())) return;
				AppPreferences.getInstance(context).setNeverShowWhiteList(true);
				break;
			case "COMMON_POPUP_SILENT":
				// There is no requestId check here. requestId and bizDate go to the arrival-time
				// manager even when empty.
				AdjustMarkArriveTimeManager.INSTANCE.addAction(pushMsg.requestId, pushMsg.bizDate, "from jpush");
				break;
			case "SET_DELIVERY_INFO":
			case "SET_VI_STATUS":
				if (!hasText(pushMsg.requestId)) return;
				// These types bypass TransitService and forward only the raw data field to
				// ConnectionManager.
				ConnectionManager.getInstance().dispatchMessage(pushMsg.data);
				break;
			case "NEW_PRODUCT_ORDER_TIP":
				intent = new Intent(context, TransitService.class);
				intent.putExtra("requestId", pushMsg.requestId);
				intent.putExtra("type", pushMsg.type);
				intent.putExtra("data", pushMsg.data);
				// Unlike the order branches, a failed parse here falls back to 0 rather than 928,
				// and an empty requestId is not filtered out first.
				int productOrderRequestId = 0;
				try {
					productOrderRequestId = Integer.parseInt(pushMsg.requestId);
				} catch (Exception e) {
					e.printStackTrace();
					CommonUtil.reportError(context, "推送订单id转换格式失败:" + pushMsg.requestId);
				}

				if (isJpush) {
					PendingIntent pendingIntent = PendingIntent.getService(context, productOrderRequestId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					NotificationHelper.buildNewGoodsNotification(context, productOrderRequestId, pushMsg.content, pushMsg.sound, pendingIntent);
				} else {
					context.startService(intent);
				}
				break;
		}
	}

}
