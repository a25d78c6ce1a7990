package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;

/**
 * Proxy subclass of TaskInfo. The part here builds a TaskInfo from one streamed JSON object, using
 * the JSON key names as they are written in each branch below.
 */
public class com_obdenex_task_entity_TaskInfoRealmProxy extends com.obdenex.task.entity.TaskInfo
        implements RealmObjectProxy, com_obdenex_task_entity_TaskInfoRealmProxyInterface {


    /**
     * Needs API 11 because android.util.JsonReader first appeared there. The reader must sit just
     * before a JSON object. On a normal return, the whole object, including nested values, has
     * been consumed. Keys not in the JSON leave their field as the TaskInfo constructor set it. If
     * a key appears twice, the later value wins.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.obdenex.task.entity.TaskInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Only the key's presence counts, not its value. {"requestId": null} still passes the
        // check after the loop, but an object with no requestId key at all is rejected.
        boolean jsonHasPrimaryKey = false;
        // A plain TaskInfo, filled field by field. It is only passed on once every key has been
        // read without an exception.
        com.obdenex.task.entity.TaskInfo obj = new com.obdenex.task.entity.TaskInfo();
        // Throws IllegalStateException if the next token is an array, string or anything else that
        // does not open an object.
        reader.beginObject();
        while (reader.hasNext()) {
            // Key matching is exact and case-sensitive. "RequestId" or "requestid" matches no
            // branch and falls through to the final skip.
            String name = reader.nextName();
            if (name.equals("manualTrailerKm")) {
                // The peek has to come first, because nextString, nextInt and the other typed
                // reads throw IllegalStateException on a JSON null. Every field below checks this
                // way.
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts a JSON number and returns its text. So
                    // "manualTrailerKm": 12.5 is stored as "12.5". A boolean or an object here
                    // throws instead.
                    obj.realmSet$manualTrailerKm((String) reader.nextString());
                } else {
                    // The null token still has to be consumed. Otherwise the next nextName call
                    // would find a value where it expects a name.
                    reader.skipValue();
                    obj.realmSet$manualTrailerKm((String) null);
                }
            } else if (name.equals("reqNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$reqNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$reqNo((String) null);
                }
            } else if (name.equals("requestId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$requestId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$requestId((String) null);
                }
                // This is set after both branches, so a null requestId also counts as present. It
                // is the only key this method requires.
                jsonHasPrimaryKey = true;
            } else if (name.equals("requestTimeOut")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt rejects values outside int range or with a fraction. For example,
                    // 3000000000 or 2.5 raises NumberFormatException, and so does a string that is
                    // not a number.
                    obj.realmSet$requestTimeOut((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null is skipped before the throw, but the exception still leaves the
                    // reader inside the object. The caller cannot go on reading from it, and obj
                    // is dropped. Every primitive field below (int, long, boolean, double) fails
                    // the same way on null.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'requestTimeOut' to null.");
                }
            } else if (name.equals("sourceAgency")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$sourceAgency((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$sourceAgency((String) null);
                }
            } else if (name.equals("serviceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The nested reader starts at the object token that opens the ServiceType
                    // value and consumes it entirely. It may itself throw under its own rules,
                    // which aborts this whole object.
                    obj.realmSet$serviceType((com.obdenex.task.entity.ServiceType) com_obdenex_task_entity_ServiceTypeRealmProxy.createUsingJsonStream(realm, reader));
                } else {
                    reader.skipValue();
                    obj.realmSet$serviceType((com.obdenex.task.entity.ServiceType) null);
                }
            } else if (name.equals("modifyServiceJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$modifyServiceJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$modifyServiceJson((String) null);
                }
            } else if (name.equals("requestSource")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$requestSource((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$requestSource((String) null);
                }
            } else if (name.equals("serviceTypes")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$serviceTypes((RealmList<com.obdenex.task.entity.ServiceType>) new RealmList<com.obdenex.task.entity.ServiceType>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element must be a JSON object. Elements are added in array
                        // order, and one null element makes the nested reader fail rather than be
                        // skipped.
                        com.obdenex.task.entity.ServiceType item = com_obdenex_task_entity_ServiceTypeRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$serviceTypes().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    obj.realmSet$serviceTypes((RealmList<com.obdenex.task.entity.ServiceType>) null);
                }
            } else if (name.equals("commentsRealmList")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Same rules as serviceTypes. A new list per occurrence, [] gives an empty
                    // list, and elements keep the array order.
                    obj.realmSet$commentsRealmList((RealmList<com.obdenex.task.entity.Comments>) new RealmList<com.obdenex.task.entity.Comments>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.obdenex.task.entity.Comments item = com_obdenex_task_entity_CommentsRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$commentsRealmList().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    obj.realmSet$commentsRealmList((RealmList<com.obdenex.task.entity.Comments>) null);
                }
            } else if (name.equals("comment")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$comment((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$comment((String) null);
                }
            } else if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$userName((String) null);
                }
            } else if (name.equals("localUserName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$localUserName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$localUserName((String) null);
                }
            } else if (name.equals("createOrderTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong takes only whole numbers that fit a long. A value such as 1.5
                    // raises NumberFormatException, as do digits quoted as a non-numeric string.
                    obj.realmSet$createOrderTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createOrderTime' to null.");
                }
            } else if (name.equals("taskStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$taskStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'taskStatus' to null.");
                }
            } else if (name.equals("callPhoneState")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean takes only the literals true and false. A string "true" or a
                    // number 1 raises IllegalStateException.
                    obj.realmSet$callPhoneState((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'callPhoneState' to null.");
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$startTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$endTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'endTime' to null.");
                }
            } else if (name.equals("orderOverplusTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$orderOverplusTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderOverplusTime' to null.");
                }
            } else if (name.equals("isDeviate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isDeviate((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeviate' to null.");
                }
            } else if (name.equals("geoForceRadius")) {
                if (reader.peek() != JsonToken.NULL) {
                    // geoForceRadius is a primitive double, so null is refused. Compare distance
                    // further down, which is a boxed Double and accepts null.
                    obj.realmSet$geoForceRadius((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'geoForceRadius' to null.");
                }
            } else if (name.equals("trailerStartTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$trailerStartTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'trailerStartTime' to null.");
                }
            } else if (name.equals("trailerStopTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$trailerStopTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'trailerStopTime' to null.");
                }
            } else if (name.equals("imgIsUpload")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$imgIsUpload((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imgIsUpload' to null.");
                }
            } else if (name.equals("totalImg")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$totalImg((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalImg' to null.");
                }
            } else if (name.equals("countImg")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$countImg((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'countImg' to null.");
                }
            } else if (name.equals("totalVideo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$totalVideo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalVideo' to null.");
                }
            } else if (name.equals("restVideoCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$restVideoCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'restVideoCount' to null.");
                }
            } else if (name.equals("rescueIsSuccess")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$rescueIsSuccess((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rescueIsSuccess' to null.");
                }
            } else if (name.equals("canGenNewRequest")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$canGenNewRequest((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canGenNewRequest' to null.");
                }
            } else if (name.equals("assigned")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$assigned((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'assigned' to null.");
                }
            } else if (name.equals("inOrder")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$inOrder((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inOrder' to null.");
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$status((String) null);
                }
            } else if (name.equals("viStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$viStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$viStatus((String) null);
                }
            } else if (name.equals("salvationType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$salvationType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$salvationType((String) null);
                }
            } else if (name.equals("isAgencyCreated")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isAgencyCreated((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAgencyCreated' to null.");
                }
            } else if (name.equals("isNeedFeeDetail")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isNeedFeeDetail((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNeedFeeDetail' to null.");
                }
            } else if (name.equals("appointmentTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$appointmentTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$appointmentTime((String) null);
                }
            } else if (name.equals("paymentWay")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$paymentWay((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$paymentWay((String) null);
                }
            } else if (name.equals("remark")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$remark((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$remark((String) null);
                }
            } else if (name.equals("modifiable")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$modifiable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'modifiable' to null.");
                }
            } else if (name.equals("promptJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$promptJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$promptJson((String) null);
                }
            } else if (name.equals("salvationFeeType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$salvationFeeType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$salvationFeeType((String) null);
                }
            } else if (name.equals("carOwnerJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$carOwnerJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$carOwnerJson((String) null);
                }
            } else if (name.equals("cardJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$cardJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$cardJson((String) null);
                }
            } else if (name.equals("carInfoJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$carInfoJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$carInfoJson((String) null);
                }
            } else if (name.equals("carLocationJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$carLocationJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$carLocationJson((String) null);
                }
            } else if (name.equals("carDestinationJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$carDestinationJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$carDestinationJson((String) null);
                }
            } else if (name.equals("agencyJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$agencyJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$agencyJson((String) null);
                }
            } else if (name.equals("lossAssessmentJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$lossAssessmentJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$lossAssessmentJson((String) null);
                }
            } else if (name.equals("processTypeJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$processTypeJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$processTypeJson((String) null);
                }
            } else if (name.equals("productJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$productJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$productJson((String) null);
                }
            } else if (name.equals("optionsJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$optionsJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$optionsJson((String) null);
                }
            } else if (name.equals("uploadsJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uploadsJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$uploadsJson((String) null);
                }
            } else if (name.equals("localIsNotifyLackOfPhoto")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$localIsNotifyLackOfPhoto((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localIsNotifyLackOfPhoto' to null.");
                }
            } else if (name.equals("notices")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$notices((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$notices((String) null);
                }
            } else if (name.equals("urgeCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$urgeCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'urgeCount' to null.");
                }
            } else if (name.equals("offlineChargesJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$offlineChargesJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$offlineChargesJson((String) null);
                }
            } else if (name.equals("assetsDeletable")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$assetsDeletable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'assetsDeletable' to null.");
                }
            } else if (name.equals("distance")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Unlike the other numeric fields, distance is a boxed Double. A JSON null
                    // therefore clears it instead of throwing.
                    obj.realmSet$distance((Double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$distance((Double) null);
                }
            } else if (name.equals("aggregateType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$aggregateType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$aggregateType((String) null);
                }
            } else if (name.equals("reason")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$reason((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$reason((String) null);
                }
            } else if (name.equals("carframeNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$carframeNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$carframeNumber((String) null);
                }
            } else if (name.equals("restKeyPointCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$restKeyPointCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'restKeyPointCount' to null.");
                }
            } else if (name.equals("noticeCaseLocation")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$noticeCaseLocation((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'noticeCaseLocation' to null.");
                }
            } else if (name.equals("noticeDestinationLocation")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$noticeDestinationLocation((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'noticeDestinationLocation' to null.");
                }
            } else if (name.equals("pickCarName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$pickCarName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$pickCarName((String) null);
                }
            } else if (name.equals("pickCarCellphone")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$pickCarCellphone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$pickCarCellphone((String) null);
                }
            } else if (name.equals("repairName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$repairName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$repairName((String) null);
                }
            } else if (name.equals("createdDt")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$createdDt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$createdDt((String) null);
                }
            } else if (name.equals("offlineAppHasAccepted")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$offlineAppHasAccepted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'offlineAppHasAccepted' to null.");
                }
            } else if (name.equals("forbiddenSids")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$forbiddenSids((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$forbiddenSids((String) null);
                }
            } else if (name.equals("imageCopyRight")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$imageCopyRight((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$imageCopyRight((String) null);
                }
            } else if (name.equals("storageBatteryInfo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$storageBatteryInfo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$storageBatteryInfo((String) null);
                }
            } else if (name.equals("isNeedGarage")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isNeedGarage((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNeedGarage' to null.");
                }
            } else if (name.equals("garageTips")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$garageTips((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$garageTips((String) null);
                }
            } else if (name.equals("garageDestinationTips")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$garageDestinationTips((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$garageDestinationTips((String) null);
                }
            } else if (name.equals("garageCompleteTips")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$garageCompleteTips((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$garageCompleteTips((String) null);
                }
            } else if (name.equals("tutorialUrlType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$tutorialUrlType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$tutorialUrlType((String) null);
                }
            } else if (name.equals("tutorialUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$tutorialUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$tutorialUrl((String) null);
                }
            } else if (name.equals("photoWaterMarkPosition")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$photoWaterMarkPosition((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$photoWaterMarkPosition((String) null);
                }
            } else if (name.equals("needWatermark")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$needWatermark((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needWatermark' to null.");
                }
            } else if (name.equals("sourceAgencyId")) {
                // sourceAgencyId is read as a long, so a quoted or fractional id fails here. It is
                // not stored as text like sourceAgency.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$sourceAgencyId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sourceAgencyId' to null.");
                }
            } else if (name.equals("hasReturnRescueFailure")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$hasReturnRescueFailure((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasReturnRescueFailure' to null.");
                }
            } else if (name.equals("hasReturnFallEmptyFailure")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$hasReturnFallEmptyFailure((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasReturnFallEmptyFailure' to null.");
                }
            } else if (name.equals("isPriceSpreadUnPaid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isPriceSpreadUnPaid((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPriceSpreadUnPaid' to null.");
                }
            } else if (name.equals("priceSpreadList")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Same rules as the other lists. Each element is read by the
                    // TaskPriceSpreadBean reader, and a repeated key keeps only the last array.
                    obj.realmSet$priceSpreadList((RealmList<com.obdenex.task.dto.TaskPriceSpreadBean>) new RealmList<com.obdenex.task.dto.TaskPriceSpreadBean>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.obdenex.task.dto.TaskPriceSpreadBean item = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$priceSpreadList().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    obj.realmSet$priceSpreadList((RealmList<com.obdenex.task.dto.TaskPriceSpreadBean>) null);
                }
            } else if (name.equals("driverPhone")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$driverPhone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$driverPhone((String) null);
                }
            } else {
                // An unknown key's value is skipped whole, including any nested objects or arrays.
                // This keeps the reader aligned on the next name. Extra keys are ignored rather
                // than rejected.
                reader.skipValue();
            }
        }
        // The object is closed before the primary-key check. So even when that check throws, the
        // reader is already past this object.
        reader.endObject();
        // The check can only run after the loop, because requestId may be the last key in the
        // object. Any earlier exception skips it.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'requestId'.");
        }
        // Only an obj whose whole object parsed without error and that had a requestId key reaches
        // this call. Its result, not obj itself, is what the caller gets back.
        return realm.l1(obj);
    }

}
