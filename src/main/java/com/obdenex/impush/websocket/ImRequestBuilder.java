/*
 * Builds the JSON text messages the app sends over the push WebSocket, one static method per
 * action. Most builders fill a request DTO with an action name, the session token, a request id
 * (usually the task id) and a message id, then serialize it through JsonManager. The completion
 * and multi-point location builders assemble a Gson JsonObject by hand instead, using a Gson set
 * to emit only @Expose fields and to keep nulls. No state is kept between calls. Some methods read
 * shared app state: the login session token, the current task type, and device details from the
 * application context.
 */
package com.obdenex.impush.websocket;

import android.text.TextUtils;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.AppUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.impush.dto.SocketRequest;
import com.obdenex.impush.dto.SocketRequestDeliveryInfo;
import com.obdenex.impush.dto.SocketRequestLocation;
import com.obdenex.impush.dto.SocketRequestReceiveOrder;
import com.obdenex.impush.dto.SocketRequestTaskAssetsCount;
import com.obdenex.impush.dto.SocketRequestTaskCancel;
import com.obdenex.impush.dto.SocketRequestTaskPhone;
import com.obdenex.impush.dto.SocketRequestTaskReceive;
import com.obdenex.impush.dto.SocketRequestTaskSetOut;
import com.obdenex.impush.dto.SocketRequestTaskStartService;
import com.obdenex.impush.dto.SocketRequestTaskTrailer;
import com.obdenex.impush.dto.SocketRequestViDate;
import com.obdenex.impush.dto.SocketRequestViFailure;
import com.obdenex.impush.dto.SocketRequestVistatus;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.SocketPicTimeBean;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.DeviceInfo;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.call.CallRecord;

import app.session.TaskManager;
import app.user.LoginSession;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * desc 简单工厂需求变动请勿修改这里，请新建自己的网络组件
 */
public class ImRequestBuilder {

    /**
     * Minimal envelope with action, token, the caller's pacId as requestId, and the message id.
     * buildOffline below has the same shape and differs only in its action string.
     */
    public static String buildOnline(String token, String pacId, long mssageId) {
        SocketRequest request = new SocketRequest();
        request.setAction("ONLINE");
        request.setToken(token);
        request.setRequestId(pacId);
        request.setMsgId(mssageId);
        return JsonManager.toString(request);
    }

    public static String buildOffline(String token, String pacId, long mssageId) {
        SocketRequest request = new SocketRequest();
        request.setAction("OFFLINE");
        request.setToken(token);
        request.setRequestId(pacId);
        request.setMsgId(mssageId);
        return JsonManager.toString(request);
    }

    /**
     * 推送WebSocket注册，对应action RECEIVE_REQUEST
     */
    public static String buildReceiveRequest(String token, String pacId, RecordLocation recordLocation, long mssageId) {
        //推送WebSocket注册
        SocketRequestReceiveOrder socketRequestReceiveOrder = new SocketRequestReceiveOrder();
        socketRequestReceiveOrder.setAction("RECEIVE_REQUEST");
        socketRequestReceiveOrder.setToken(token);
        socketRequestReceiveOrder.setRequestId(pacId);
        // Device model and OS version are sent with the registration so the server can identify
        // the handset making the request.
        socketRequestReceiveOrder.setPhoneType(DeviceInfo.getDeviceModel());
        socketRequestReceiveOrder.setPhoneOs(DeviceInfo.getSysVersion());
        // The IMEI getter is called twice, once to test and once to set. When it returns null, the
        // DTO's imei field is left at its default.
        if (null != DeviceInfo.getImei(CyyApplication.getAppContext())) {
            socketRequestReceiveOrder.setImei(DeviceInfo.getImei(CyyApplication.getAppContext()));
        }
        // These three lookups and the IMEI read need CyyApplication's context to be available,
        // because each one queries the device or the package through it.
        socketRequestReceiveOrder.setOperationRole(DeviceInfo.getOperationName(CyyApplication.getAppContext()));
        socketRequestReceiveOrder.setNetworkType(DeviceInfo.getNetworkType(CyyApplication.getAppContext()));
        socketRequestReceiveOrder.setAppVersion(AppUtils.getVersionName(CyyApplication.getAppContext()));
        // The location object is attached as given. A null location is passed straight on to the
        // serializer.
        socketRequestReceiveOrder.setPoint(recordLocation);
        socketRequestReceiveOrder.setMsgId(mssageId);
        return JsonManager.toString(socketRequestReceiveOrder);
    }

    /**
     * The task id becomes requestId. Date, date type and action time are sent as the caller's
     * strings with no parsing or reformatting.
     */
    public static String buildSetViDate(String token, String taskId, String taskDate, String taskDateType, String actionTime, long msgId) {
        SocketRequestViDate socketRequestViDate = new SocketRequestViDate();
        socketRequestViDate.setAction("SET_VI_DATE");
        socketRequestViDate.setToken(token);
        socketRequestViDate.setRequestId(taskId);
        socketRequestViDate.setMsgId(msgId);
        socketRequestViDate.setDate(taskDate);
        socketRequestViDate.setDateType(taskDateType);
        socketRequestViDate.setActionTime(actionTime);
        return JsonManager.toString(socketRequestViDate);
    }

    /**
     * Same envelope plus the courier company type and order number, both passed through as
     * strings.
     */
    public static String buildSetDeliveryInfo(String token, String taskId, String companyType, String orderNo, String actionTime, long msgId) {
        SocketRequestDeliveryInfo socketRequestDeliveryInfo = new SocketRequestDeliveryInfo();
        socketRequestDeliveryInfo.setAction("SET_DELIVERY_INFO");
        socketRequestDeliveryInfo.setToken(token);
        socketRequestDeliveryInfo.setRequestId(taskId);
        socketRequestDeliveryInfo.setMsgId(msgId);
        socketRequestDeliveryInfo.setCompanyType(companyType);
        socketRequestDeliveryInfo.setOrderNo(orderNo);
        socketRequestDeliveryInfo.setActionTime(actionTime);
        return JsonManager.toString(socketRequestDeliveryInfo);
    }

    /**
     * Status and action time are plain strings copied into the DTO unchanged.
     */
    public static String buildSetViStatus(String token, String taskId, String status, String actionTime, long msgId) {
        SocketRequestVistatus socketRequestViFailure = new SocketRequestVistatus();
        socketRequestViFailure.setAction("SET_VI_STATUS");
        socketRequestViFailure.setToken(token);
        socketRequestViFailure.setRequestId(taskId);
        socketRequestViFailure.setStatus(status);
        socketRequestViFailure.setActionTime(actionTime);
        socketRequestViFailure.setMsgId(msgId);
        return JsonManager.toString(socketRequestViFailure);
    }


    /**
     * Carries no payload beyond the identifying envelope fields.
     */
    public static String buildViCheckStateOne(String token, String taskId, long msgId) {
        SocketRequest socketRequest = new SocketRequest();
        socketRequest.setAction("VI_CHECK_STATE_ONE");
        socketRequest.setToken(token);
        socketRequest.setRequestId(taskId);
        socketRequest.setMsgId(msgId);
        return JsonManager.toString(socketRequest);
    }

    /**
     * Departure report: the action time and the location at departure travel together in one
     * message.
     */
    public static String buildSetOut(String token, String taskId, String actionTime, RecordLocation recordLocation, long msgId) {
        SocketRequestTaskSetOut socketRequestTaskSetOut = new SocketRequestTaskSetOut();
        socketRequestTaskSetOut.setAction("SETOUT");
        socketRequestTaskSetOut.setToken(token);
        socketRequestTaskSetOut.setRequestId(taskId);
        socketRequestTaskSetOut.setActionTime(actionTime);
        socketRequestTaskSetOut.setPoint(recordLocation);
        socketRequestTaskSetOut.setMsgId(msgId);
        return JsonManager.toString(socketRequestTaskSetOut);
    }

    /**
     * serviceTypeOverride is forwarded exactly as received. Whether the server uses it depends on
     * the value the caller passes.
     */
    public static String buildStartService(String token, String taskId, String actionTime, String serviceTypeOverride, RecordLocation recordLocation, long msgId) {
        SocketRequestTaskStartService socketRequestStartService = new SocketRequestTaskStartService();
        socketRequestStartService.setAction("START_SERVICE");
        socketRequestStartService.setToken(token);
        socketRequestStartService.setRequestId(taskId);
        socketRequestStartService.setActionTime(actionTime);
        socketRequestStartService.setServiceTypeOverride(serviceTypeOverride);
        socketRequestStartService.setPoint(recordLocation);
        socketRequestStartService.setMsgId(msgId);
        return JsonManager.toString(socketRequestStartService);
    }

    /**
     * 完成服务
     */
    public static String buildCompleteService(long msgId, OfflineDoneTask offlineDoneTask) {
        // Only @Expose fields of the location are emitted, and null fields stay in the output as
        // JSON null instead of being dropped.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("action", "COMPLETE_SERVICE");
        // Unlike most builders here, the token is read from the login session rather than passed
        // in, so a session must exist when this runs.
        jsonObject.addProperty("token", LoginSession.getInstance().getToken());
        jsonObject.addProperty("requestId", offlineDoneTask.getTaskId());
        jsonObject.addProperty("actionTime", offlineDoneTask.getActionTime());
        jsonObject.addProperty("totalMiles", offlineDoneTask.getTotalMiles());
        jsonObject.addProperty("availableMiles", offlineDoneTask.getAvailableMiles());
        // appModifiedTrailerMiles is added only when non-empty. The plain string fields around it
        // are added even when null and then appear as JSON null.
        if (StringUtils2.isNotEmpty(offlineDoneTask.getAppModifiedTrailerMiles())) {
            jsonObject.addProperty("appModifiedTrailerMiles", offlineDoneTask.getAppModifiedTrailerMiles());
        }
        jsonObject.addProperty("result", offlineDoneTask.getResult());
        jsonObject.addProperty("reason", offlineDoneTask.getReason());
        jsonObject.addProperty("isdeviate", offlineDoneTask.getIsDeviate());
        jsonObject.add("point", gson.toJsonTree(offlineDoneTask.getRecordLocation()));
        jsonObject.addProperty("msgId", msgId);

        // paymentWay is always written. fee is written only when non-empty, and as a string, so
        // its JSON text arrives quoted and escaped rather than as a nested object.
        jsonObject.addProperty("paymentWay", offlineDoneTask.getPaymentWay());
        if (StringUtils2.isNotEmpty(offlineDoneTask.getFeeJson())) {
            jsonObject.addProperty("fee", offlineDoneTask.getFeeJson());
        }

        // The service text is parsed into a JSON tree so it nests as a real object. Malformed text
        // makes parse throw, and nothing here catches it, so the exception reaches the caller.
        if (StringUtils2.isNotEmpty(offlineDoneTask.getServiceJson())) {
            JsonParser jsonParser = new JsonParser();
            JsonElement serviceElement = jsonParser.parse(offlineDoneTask.getServiceJson());
            jsonObject.add("service", serviceElement);
        }

        if (!TextUtils.isEmpty(offlineDoneTask.getPicTimesJsonStr())) {
            // The stored pic-times text is turned back into beans. A null or empty result skips
            // the block entirely, and then no picTimes key is written.
            List<SocketPicTimeBean> socketPicTimeBeanList = JsonManager.getList(offlineDoneTask.getPicTimesJsonStr(), new TypeToken<List<SocketPicTimeBean>>() {
            }.getType());
            if (socketPicTimeBeanList != null && !socketPicTimeBeanList.isEmpty()) {
                JsonArray picTimeArray = new JsonArray();
                int picTimesSize = socketPicTimeBeanList.size();
                for (int i = 0; i < picTimesSize; i++) {
                    // Each bean goes through JsonManager and is re-parsed, so array elements
                    // follow JsonManager's serialization rules, not the @Expose-only Gson above.
                    JsonElement jsonElement = new JsonParser().parse(JsonManager.toString(socketPicTimeBeanList.get(i)));
                    picTimeArray.add(jsonElement);
                }
                jsonObject.add("picTimes", picTimeArray);
            }
        }


        if (StringUtils2.isNotEmpty(offlineDoneTask.getOptionsJson())) {
            // options is wrapped in "|" markers so the quotes around the raw JSON can be stripped afterwards
            jsonObject.addProperty("options", "|" + offlineDoneTask.getOptionsJson() + "|");
            // The backslash removal applies to the whole serialized object, not just options.
            // Example: options {"a":1} serializes as "options":"|{\"a\":1}|". Removing backslashes
            // gives "|{"a":1}|", and stripping the quote-bar pairs leaves "options":{"a":1}.
            return jsonObject.toString().replace("\\", "")
                    .replace("\"|", "")
                    .replace("|\"", "");
        } else {
            // With no options, the JsonObject text is returned as produced, with no rewriting.
            return jsonObject.toString();
        }
    }

    public static String buildCancelService(String token, String taskId, String cancelTime, String cancelReason, String totalMiles, String availableMiles, long msgId) {
        // The action string is sent exactly as written. Both miles values travel as strings.
        SocketRequestTaskCancel socketRequestTaskCancel = new SocketRequestTaskCancel();
        socketRequestTaskCancel.setAction("CNACEL_SERVICE");
        socketRequestTaskCancel.setToken(token);
        socketRequestTaskCancel.setRequestId(taskId);
        socketRequestTaskCancel.setCancelReason(cancelTime);
        socketRequestTaskCancel.setReasonType(cancelReason);
        socketRequestTaskCancel.setTotalMiles(totalMiles);
        socketRequestTaskCancel.setAvailableMiles(availableMiles);
        socketRequestTaskCancel.setMsgId(msgId);
        return JsonManager.toString(socketRequestTaskCancel);
    }

    public static String buildServiceFailure(String token, String taskId, String failureTime, String failureInfo, long msgId) {
        // Reuses the failure DTO. The envelope fields are set the same way as in the other task
        // builders.
        SocketRequestViFailure socketRequestViFailure = new SocketRequestViFailure();
        socketRequestViFailure.setAction("SERVICE_FAILURE");
        socketRequestViFailure.setToken(token);
        socketRequestViFailure.setRequestId(taskId);
        socketRequestViFailure.setComment(failureTime);
        socketRequestViFailure.setReasonType(failureInfo);
        socketRequestViFailure.setMsgId(msgId);
        return JsonManager.toString(socketRequestViFailure);
    }

    /**
     * Takes a batch of recorded points but sends only those belonging to taskId. Example: points
     * tagged A, B, A with taskId A give a two-element points array. An empty list or no match
     * still sends points as [].
     */
    public static String buildUploadLocations(String taskId, String token, List<RecordLocation> recordLocationList, long msgId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("action", "UPLOAD_LOCATION");
        jsonObject.addProperty("requestId", taskId);
        jsonObject.addProperty("token", token);
        List<RecordLocation> recordLocationListNew = new ArrayList<>();
        for (RecordLocation recordLocation : recordLocationList) {
            // The comparison calls equals on each record's requestId, so every record in the list
            // needs a non-null requestId.
            if (recordLocation.getRequestId().equals(taskId)) {
                recordLocationListNew.add(recordLocation);
            }
        }
        // Same Gson configuration as buildCompleteService, so each point keeps only @Expose fields
        // and its nulls. The TypeToken keeps the list's element type for serialization.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create();
        jsonObject.add("points", gson.toJsonTree(recordLocationListNew, new TypeToken<List<RecordLocation>>() {
        }.getType()));
        jsonObject.addProperty("msgId", msgId);

        return jsonObject.toString();
    }

    /**
     * Single-point upload. The point's fields are flattened into top-level message fields, and
     * requestId is taken from the record, not from a parameter.
     */
    public static String buildUploadLocation(String token, RecordLocation recordLocation, long msgId) {
        SocketRequestLocation socketRequestLocation = new SocketRequestLocation();
        socketRequestLocation.setAction("UPLOAD_LOCATION");
        socketRequestLocation.setRequestId(recordLocation.getRequestId());
        socketRequestLocation.setRecordTime(recordLocation.getRecordTime());
        socketRequestLocation.setLatituide(recordLocation.getLatituide());
        socketRequestLocation.setLongituide(recordLocation.getLongituide());
        socketRequestLocation.setRadius(recordLocation.getRadius());
        socketRequestLocation.setPower(recordLocation.getPower());
        socketRequestLocation.setSpeed(recordLocation.getSpeed());
        socketRequestLocation.setSeq(recordLocation.getSeq());
        socketRequestLocation.setToken(token);
        // The type comes from the shared task manager. When it is null or empty, "GO" is sent
        // instead, so the field is never blank.
        String taskType = TaskManager.getInstance().getTaskType();
        if (TextUtils.isEmpty(taskType)) {
            socketRequestLocation.setType("GO");
        } else {
            socketRequestLocation.setType(taskType);
        }
        socketRequestLocation.setDirection(recordLocation.getDirection());
        socketRequestLocation.setMsgId(msgId);
        return JsonManager.toString(socketRequestLocation);
    }

    /**
     * Same flattened point as buildUploadLocation, but with no requestId and no type, so it is not
     * tied to a task.
     */
    public static String buildCurrentGps(String token, RecordLocation recordLocation, long msgId) {
        SocketRequestLocation socketRequestLocation = new SocketRequestLocation();
        socketRequestLocation.setAction("CURRENT_GPS");
        socketRequestLocation.setRecordTime(recordLocation.getRecordTime());
        socketRequestLocation.setLatituide(recordLocation.getLatituide());
        socketRequestLocation.setLongituide(recordLocation.getLongituide());
        socketRequestLocation.setRadius(recordLocation.getRadius());
        socketRequestLocation.setPower(recordLocation.getPower());
        socketRequestLocation.setSpeed(recordLocation.getSpeed());
        socketRequestLocation.setSeq(recordLocation.getSeq());
        socketRequestLocation.setToken(token);
        socketRequestLocation.setDirection(recordLocation.getDirection());
        socketRequestLocation.setMsgId(msgId);
        return JsonManager.toString(socketRequestLocation);
    }

    /**
     * Records the time a phone call was accepted, along with the location at that moment.
     */
    public static String buildPhone(String token, String taskId, String acceptPhoneTime, RecordLocation recordLocation, long msgId) {
        SocketRequestTaskPhone socketRequestTaskPhone = new SocketRequestTaskPhone();
        socketRequestTaskPhone.setAction("PHONE");
        socketRequestTaskPhone.setToken(token);
        socketRequestTaskPhone.setRequestId(taskId);
        socketRequestTaskPhone.setAcceptPhoneTime(acceptPhoneTime);
        socketRequestTaskPhone.setPoint(recordLocation);
        socketRequestTaskPhone.setMsgId(msgId);
        return JsonManager.toString(socketRequestTaskPhone);
    }

    /**
     * 电话记录，附带通话记录列表
     */
    public static String buildPhoneRecord(String token, String taskId, String acceptPhoneTime, RecordLocation recordLocation, long msgId, List<CallRecord> callRecords) {
        SocketRequestTaskPhone socketRequestTaskPhone = new SocketRequestTaskPhone();
        socketRequestTaskPhone.setAction("PHONE_RECORD");
        socketRequestTaskPhone.setToken(token);
        socketRequestTaskPhone.setRequestId(taskId);
        socketRequestTaskPhone.setAcceptPhoneTime(acceptPhoneTime);
        socketRequestTaskPhone.setPoint(recordLocation);
        socketRequestTaskPhone.setMsgId(msgId);
        // records is always set. A null callRecords gives an empty list, so the message carries an
        // empty records array rather than omitting the field.
        List<SocketRequestTaskPhone.Record> records = new ArrayList<>();
        if (callRecords != null) {
            for (CallRecord callRecord : callRecords) {
                SocketRequestTaskPhone.Record record = new SocketRequestTaskPhone.Record();
                record.num = callRecord.number;
                // The call's millisecond timestamp is formatted to text through CommonUtil, and
                // the numeric call type is sent as its decimal string.
                record.date = CommonUtil.formatTimeMillis(callRecord.date);
                record.duration = callRecord.duration;
                record.type = String.valueOf(callRecord.type);
                records.add(record);
            }
        }
        socketRequestTaskPhone.setRecords(records);
        return JsonManager.toString(socketRequestTaskPhone);
    }

    /**
     * This builder and the next three share one shape: envelope only, with requestId naming the
     * task. They differ only in their action string.
     */
    public static String buildCanceledMark(String token, String requestId, long msgId) {
        SocketRequest socketRequest = new SocketRequest();
        socketRequest.setAction("CANCELED_MARK");
        socketRequest.setToken(token);
        socketRequest.setRequestId(requestId);
        socketRequest.setMsgId(msgId);
        return JsonManager.toString(socketRequest);
    }

    public static String buildIgnoreRequest(String token, String requestId, long msgId) {
        SocketRequest socketRequest = new SocketRequest();
        socketRequest.setAction("IGNORE_REQUEST");
        socketRequest.setToken(token);
        socketRequest.setRequestId(requestId);
        socketRequest.setMsgId(msgId);
        return JsonManager.toString(socketRequest);
    }

    public static String buildDeliveryInfoMark(String token, String requestId, long msgId) {
        SocketRequest socketRequest = new SocketRequest();
        socketRequest.setAction("SET_DELIVERY_INFO_MARK");
        socketRequest.setRequestId(requestId);
        socketRequest.setToken(token);
        socketRequest.setMsgId(msgId);
        return JsonManager.toString(socketRequest);
    }

    public static String buildViStatusMark(String token, String requestId, long msgId) {
        SocketRequest socketRequest = new SocketRequest();
        socketRequest.setAction("SET_VI_STATUS_MARK");
        socketRequest.setRequestId(requestId);
        socketRequest.setToken(token);
        socketRequest.setMsgId(msgId);
        return JsonManager.toString(socketRequest);
    }

    /**
     * The trailer start and end builders set no message id, so their messages carry whatever msgId
     * the DTO holds by default.
     */
    public static String buildStartTrailer(String token, String taskId, String actionTime, RecordLocation recordLocation) {
        SocketRequestTaskTrailer socketRequestTaskTrailer = new SocketRequestTaskTrailer();
        socketRequestTaskTrailer.setAction("START_TRAILER");
        socketRequestTaskTrailer.setToken(token);
        socketRequestTaskTrailer.setRequestId(taskId);
        socketRequestTaskTrailer.setActionTime(actionTime);
        socketRequestTaskTrailer.setPoint(recordLocation);
        return JsonManager.toString(socketRequestTaskTrailer);
    }

    public static String buildEndTrailer(String token, String taskId, String actionTime, RecordLocation recordLocation) {
        SocketRequestTaskTrailer socketRequestTaskTrailer = new SocketRequestTaskTrailer();
        socketRequestTaskTrailer.setAction("END_TRAILER");
        socketRequestTaskTrailer.setToken(token);
        socketRequestTaskTrailer.setRequestId(taskId);
        socketRequestTaskTrailer.setActionTime(actionTime);
        socketRequestTaskTrailer.setPoint(recordLocation);
        return JsonManager.toString(socketRequestTaskTrailer);
    }

    /**
     * Acknowledges a dispatched task, sending the time the acknowledgement was made.
     */
    public static String buildDispatchAck(String token, String taskId, String actionTime, long msgId) {
        SocketRequestTaskReceive socketRequestTaskReceive = new SocketRequestTaskReceive();
        socketRequestTaskReceive.setAction("DISPATCH_ACK");
        socketRequestTaskReceive.setToken(token);
        socketRequestTaskReceive.setRequestId(taskId);
        socketRequestTaskReceive.setActionTime(actionTime);
        socketRequestTaskReceive.setMsgId(msgId);
        return JsonManager.toString(socketRequestTaskReceive);
    }

    /**
     * totalCount is passed as a string and sent unchanged.
     */
    public static String buildSetAssetsCount(String token, String taskId, String totalCount, long msgId) {
        SocketRequestTaskAssetsCount socketRequestTaskAssetsCount = new SocketRequestTaskAssetsCount();
        socketRequestTaskAssetsCount.setAction("SET_ASSETS_COUNT");
        socketRequestTaskAssetsCount.setToken(token);
        socketRequestTaskAssetsCount.setRequestId(taskId);
        socketRequestTaskAssetsCount.setTotalCount(totalCount);
        socketRequestTaskAssetsCount.setMsgId(msgId);
        return JsonManager.toString(socketRequestTaskAssetsCount);
    }

    /**
     * Not tied to a task, so no requestId is set. buildCheckShopOrderState below differs only in
     * its action string.
     */
    public static String buildCheckState(String token, long msgId) {
        SocketRequest socketRequest = new SocketRequest();
        socketRequest.setAction("CHECK_STATE");
        socketRequest.setToken(token);
        socketRequest.setMsgId(msgId);
        return JsonManager.toString(socketRequest);
    }

    public static String buildCheckShopOrderState(String token, long msgId) {
        SocketRequest socketRequest = new SocketRequest();
        socketRequest.setAction("CHECK_PRODUCT_STATE");
        socketRequest.setToken(token);
        socketRequest.setMsgId(msgId);
        return JsonManager.toString(socketRequest);
    }

    /**
     * Keep-alive message with only the action, token and message id.
     */
    public static String buildPing(String token, long msgId) {
        SocketRequest socketRequest = new SocketRequest();
        socketRequest.setAction("PING");
        socketRequest.setToken(token);
        socketRequest.setMsgId(msgId);
        return JsonManager.toString(socketRequest);
    }

    public static String addTokenToJson(String token, long msgId, String action) {
        // action must be the text of a JSON object. Any other text makes parse or getAsJsonObject
        // throw. An existing token key is replaced, not duplicated.
        JsonObject jsonObject = new JsonParser().parse(action).getAsJsonObject();
        jsonObject.addProperty("token", token);
        return jsonObject.toString();
    }
}
