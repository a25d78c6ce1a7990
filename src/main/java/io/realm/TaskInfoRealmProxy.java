package io.realm;

import com.obdenex.task.dto.TaskPriceSpreadBean;
import com.obdenex.task.entity.Comments;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.task.entity.TaskInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for TaskInfo that reads and writes fields through the realmGet$/realmSet$ accessors of
 * TaskInfoRealmInterface. The JSON loader below goes through those accessors rather than through
 * plain fields.
 */
@SuppressWarnings("all")
public  class TaskInfoRealmProxy extends TaskInfo
    implements
        io.realm.internal.RealmObjectProxy,
        TaskInfoRealmInterface
{

    /**
     * The expected schema is built once, when the class is initialized, and shared by every
     * caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static final class TableName {
        /**
         * Table class name used for TaskInfo. It must match the entity's class name as stored in
         * the realm.
         */
        public static final String className = "TaskInfo";
    }


    @SuppressWarnings("cast")
    public static TaskInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 4 matches the four link and list fields that can be excluded:
        // serviceType, serviceTypes, commentsRealmList and priceSpreadList.
        final List<String> excludeFields = new ArrayList<String>(4);
        TaskInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TaskInfo.class);
            TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.getSchema().getColumnInfo(TaskInfo.class);
            // requestId is the primary-key column. Its index comes from this realm's schema, not
            // from a fixed constant.
            long pkColumnIndex = columnInfo.requestId;
            // -1 stands for "no matching row", as the comparison below shows. It also stays -1
            // when requestId is null or absent, so those inputs always go through the create path.
            long rowIndex = -1L;
            // org.json's isNull is true both for an explicit JSON null and for an absent key. So a
            // JSON object without requestId skips the lookup, leaves rowIndex at -1, and reaches
            // the primary-key check in the create branch, which throws.
            if (!json.isNull("requestId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("requestId"));
            }
            if (rowIndex != -1L) {
                // The context must be set before the proxy is constructed, because the new proxy
                // takes its realm and row from this per-thread context. The finally block clears
                // it even if construction throws, so the next object built on this thread cannot
                // pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false and the empty exclude list are passed through to the context
                    // unchanged. No field is excluded when binding an existing row.
                    objectContext.set(realm, table.U(rowIndex), realm.getSchema().getColumnInfo(TaskInfo.class), false, Collections.<String> emptyList());
                    obj = new TaskInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // This is reached when update is false, when no row has this requestId, or when requestId
        // is null or missing.
        if (obj == null) {
            // The link and list fields present in the JSON are named in excludeFields so that
            // createObjectInternal leaves them alone. The JSON values assigned below then fill
            // them. These checks must come before createObjectInternal is called.
            if (json.has("serviceType")) {
                excludeFields.add("serviceType");
            }
            if (json.has("serviceTypes")) {
                excludeFields.add("serviceTypes");
            }
            if (json.has("commentsRealmList")) {
                excludeFields.add("commentsRealmList");
            }
            if (json.has("priceSpreadList")) {
                excludeFields.add("priceSpreadList");
            }
            // This check runs only on the create path. When update is true and a row matched,
            // requestId was necessarily present and non-null. Without the check, a missing key
            // would look the same as an explicit null and would silently create an object with a
            // null primary key.
            if (!json.has("requestId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'requestId'.");
            }
            // An explicit JSON null for requestId is accepted. The object is created with a null
            // primary key, not rejected.
            if (json.isNull("requestId")) {
                obj = (TaskInfoRealmProxy) realm.createObjectInternal(TaskInfo.class, null, true, excludeFields);
            } else {
                obj = (TaskInfoRealmProxy) realm.createObjectInternal(TaskInfo.class, json.getString("requestId"), true, excludeFields);
            }
        }
        // This block is the pattern every field follows. An absent key leaves the field untouched,
        // a JSON null clears a nullable field, and anything else is written.
        if (json.has("manualTrailerKm")) {
            if (json.isNull("manualTrailerKm")) {
                ((TaskInfoRealmInterface) obj).realmSet$manualTrailerKm(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$manualTrailerKm((String) json.getString("manualTrailerKm"));
            }
        }
        if (json.has("reqNo")) {
            if (json.isNull("reqNo")) {
                ((TaskInfoRealmInterface) obj).realmSet$reqNo(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$reqNo((String) json.getString("reqNo"));
            }
        }
        // Primitive fields reject JSON null with IllegalArgumentException. getInt accepts any
        // number or numeric string and truncates toward zero: 3.9 stores 3, and "12" stores 12. A
        // non-numeric value throws JSONException.
        if (json.has("requestTimeOut")) {
            if (json.isNull("requestTimeOut")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'requestTimeOut' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$requestTimeOut((int) json.getInt("requestTimeOut"));
            }
        }
        if (json.has("sourceAgency")) {
            if (json.isNull("sourceAgency")) {
                ((TaskInfoRealmInterface) obj).realmSet$sourceAgency(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$sourceAgency((String) json.getString("sourceAgency"));
            }
        }
        if (json.has("serviceType")) {
            // JSON null removes the link; the referenced ServiceType object itself is not deleted
            // here.
            if (json.isNull("serviceType")) {
                ((TaskInfoRealmInterface) obj).realmSet$serviceType(null);
            } else {
                // The nested object is created or updated with the same update flag as this one,
                // so whether it reuses an existing row is decided by the ServiceType proxy.
                ServiceType serviceTypeObj = ServiceTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("serviceType"), update);
                ((TaskInfoRealmInterface) obj).realmSet$serviceType(serviceTypeObj);
            }
        }
        if (json.has("modifyServiceJson")) {
            if (json.isNull("modifyServiceJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$modifyServiceJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$modifyServiceJson((String) json.getString("modifyServiceJson"));
            }
        }
        if (json.has("requestSource")) {
            if (json.isNull("requestSource")) {
                ((TaskInfoRealmInterface) obj).realmSet$requestSource(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$requestSource((String) json.getString("requestSource"));
            }
        }
        if (json.has("serviceTypes")) {
            if (json.isNull("serviceTypes")) {
                ((TaskInfoRealmInterface) obj).realmSet$serviceTypes(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmGet$serviceTypes().clear();
                JSONArray array = json.getJSONArray("serviceTypes");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through the nested proxy with the same update flag. An
                    // element that is not a JSON object makes getJSONObject throw. Duplicate
                    // elements are added once per occurrence, in JSON order. An empty array leaves
                    // an empty list, while JSON null sets the list itself to null.
                    ServiceType item = ServiceTypeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TaskInfoRealmInterface) obj).realmGet$serviceTypes().add(item);
                }
            }
        }
        if (json.has("commentsRealmList")) {
            if (json.isNull("commentsRealmList")) {
                ((TaskInfoRealmInterface) obj).realmSet$commentsRealmList(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmGet$commentsRealmList().clear();
                // This has the same clear-then-read order as serviceTypes. A non-array value
                // empties the list before the exception is thrown.
                JSONArray array = json.getJSONArray("commentsRealmList");
                for (int i = 0; i < array.length(); i++) {
                    // Elements that are not JSON objects throw part way, leaving the items added
                    // before them in the list.
                    Comments item = com_obdenex_task_entity_CommentsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TaskInfoRealmInterface) obj).realmGet$commentsRealmList().add(item);
                }
            }
        }
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                ((TaskInfoRealmInterface) obj).realmSet$comment(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$comment((String) json.getString("comment"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                ((TaskInfoRealmInterface) obj).realmSet$userName(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("localUserName")) {
            if (json.isNull("localUserName")) {
                ((TaskInfoRealmInterface) obj).realmSet$localUserName(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$localUserName((String) json.getString("localUserName"));
            }
        }
        // getLong truncates fractional numbers the same way, so 1.9 stores 1.
        if (json.has("createOrderTime")) {
            if (json.isNull("createOrderTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createOrderTime' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$createOrderTime((long) json.getLong("createOrderTime"));
            }
        }
        if (json.has("taskStatus")) {
            if (json.isNull("taskStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taskStatus' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$taskStatus((int) json.getInt("taskStatus"));
            }
        }
        if (json.has("callPhoneState")) {
            if (json.isNull("callPhoneState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'callPhoneState' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$callPhoneState((boolean) json.getBoolean("callPhoneState"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endTime' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$endTime((long) json.getLong("endTime"));
            }
        }
        if (json.has("orderOverplusTime")) {
            if (json.isNull("orderOverplusTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderOverplusTime' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$orderOverplusTime((long) json.getLong("orderOverplusTime"));
            }
        }
        // isDeviate is read with getInt, not getBoolean. JSON true or false therefore throws
        // JSONException; only a number or numeric string is accepted.
        if (json.has("isDeviate")) {
            if (json.isNull("isDeviate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeviate' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$isDeviate((int) json.getInt("isDeviate"));
            }
        }
        // geoForceRadius is a primitive double, so JSON null is rejected here, unlike the nullable
        // distance field.
        if (json.has("geoForceRadius")) {
            if (json.isNull("geoForceRadius")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'geoForceRadius' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$geoForceRadius((double) json.getDouble("geoForceRadius"));
            }
        }
        if (json.has("trailerStartTime")) {
            if (json.isNull("trailerStartTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trailerStartTime' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$trailerStartTime((long) json.getLong("trailerStartTime"));
            }
        }
        if (json.has("trailerStopTime")) {
            if (json.isNull("trailerStopTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trailerStopTime' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$trailerStopTime((long) json.getLong("trailerStopTime"));
            }
        }
        // getBoolean accepts JSON true and false, and also the strings "true" and "false" in any
        // case. Any other value throws JSONException.
        if (json.has("imgIsUpload")) {
            if (json.isNull("imgIsUpload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imgIsUpload' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$imgIsUpload((boolean) json.getBoolean("imgIsUpload"));
            }
        }
        if (json.has("totalImg")) {
            if (json.isNull("totalImg")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalImg' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$totalImg((int) json.getInt("totalImg"));
            }
        }
        if (json.has("countImg")) {
            if (json.isNull("countImg")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'countImg' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$countImg((int) json.getInt("countImg"));
            }
        }
        if (json.has("totalVideo")) {
            if (json.isNull("totalVideo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalVideo' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$totalVideo((int) json.getInt("totalVideo"));
            }
        }
        if (json.has("restVideoCount")) {
            if (json.isNull("restVideoCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'restVideoCount' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$restVideoCount((int) json.getInt("restVideoCount"));
            }
        }
        if (json.has("rescueIsSuccess")) {
            if (json.isNull("rescueIsSuccess")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rescueIsSuccess' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$rescueIsSuccess((boolean) json.getBoolean("rescueIsSuccess"));
            }
        }
        if (json.has("canGenNewRequest")) {
            if (json.isNull("canGenNewRequest")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canGenNewRequest' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$canGenNewRequest((boolean) json.getBoolean("canGenNewRequest"));
            }
        }
        if (json.has("assigned")) {
            if (json.isNull("assigned")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'assigned' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$assigned((boolean) json.getBoolean("assigned"));
            }
        }
        if (json.has("inOrder")) {
            if (json.isNull("inOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inOrder' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$inOrder((boolean) json.getBoolean("inOrder"));
            }
        }
        // status is a nullable String and takes JSON null, unlike the primitive flags around it.
        if (json.has("status")) {
            if (json.isNull("status")) {
                ((TaskInfoRealmInterface) obj).realmSet$status(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("viStatus")) {
            if (json.isNull("viStatus")) {
                ((TaskInfoRealmInterface) obj).realmSet$viStatus(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$viStatus((String) json.getString("viStatus"));
            }
        }
        if (json.has("salvationType")) {
            if (json.isNull("salvationType")) {
                ((TaskInfoRealmInterface) obj).realmSet$salvationType(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$salvationType((String) json.getString("salvationType"));
            }
        }
        if (json.has("isAgencyCreated")) {
            if (json.isNull("isAgencyCreated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAgencyCreated' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$isAgencyCreated((boolean) json.getBoolean("isAgencyCreated"));
            }
        }
        if (json.has("isNeedFeeDetail")) {
            if (json.isNull("isNeedFeeDetail")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNeedFeeDetail' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$isNeedFeeDetail((boolean) json.getBoolean("isNeedFeeDetail"));
            }
        }
        if (json.has("appointmentTime")) {
            if (json.isNull("appointmentTime")) {
                ((TaskInfoRealmInterface) obj).realmSet$appointmentTime(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$appointmentTime((String) json.getString("appointmentTime"));
            }
        }
        if (json.has("paymentWay")) {
            if (json.isNull("paymentWay")) {
                ((TaskInfoRealmInterface) obj).realmSet$paymentWay(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$paymentWay((String) json.getString("paymentWay"));
            }
        }
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                ((TaskInfoRealmInterface) obj).realmSet$remark(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$remark((String) json.getString("remark"));
            }
        }
        if (json.has("modifiable")) {
            if (json.isNull("modifiable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'modifiable' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$modifiable((boolean) json.getBoolean("modifiable"));
            }
        }
        if (json.has("promptJson")) {
            if (json.isNull("promptJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$promptJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$promptJson((String) json.getString("promptJson"));
            }
        }
        if (json.has("salvationFeeType")) {
            if (json.isNull("salvationFeeType")) {
                ((TaskInfoRealmInterface) obj).realmSet$salvationFeeType(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$salvationFeeType((String) json.getString("salvationFeeType"));
            }
        }
        if (json.has("carOwnerJson")) {
            if (json.isNull("carOwnerJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$carOwnerJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$carOwnerJson((String) json.getString("carOwnerJson"));
            }
        }
        if (json.has("cardJson")) {
            if (json.isNull("cardJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$cardJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$cardJson((String) json.getString("cardJson"));
            }
        }
        if (json.has("carInfoJson")) {
            if (json.isNull("carInfoJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$carInfoJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$carInfoJson((String) json.getString("carInfoJson"));
            }
        }
        if (json.has("carLocationJson")) {
            if (json.isNull("carLocationJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$carLocationJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$carLocationJson((String) json.getString("carLocationJson"));
            }
        }
        if (json.has("carDestinationJson")) {
            if (json.isNull("carDestinationJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$carDestinationJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$carDestinationJson((String) json.getString("carDestinationJson"));
            }
        }
        if (json.has("agencyJson")) {
            if (json.isNull("agencyJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$agencyJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$agencyJson((String) json.getString("agencyJson"));
            }
        }
        if (json.has("lossAssessmentJson")) {
            if (json.isNull("lossAssessmentJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$lossAssessmentJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$lossAssessmentJson((String) json.getString("lossAssessmentJson"));
            }
        }
        if (json.has("processTypeJson")) {
            if (json.isNull("processTypeJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$processTypeJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$processTypeJson((String) json.getString("processTypeJson"));
            }
        }
        if (json.has("productJson")) {
            if (json.isNull("productJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$productJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$productJson((String) json.getString("productJson"));
            }
        }
        if (json.has("optionsJson")) {
            if (json.isNull("optionsJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$optionsJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$optionsJson((String) json.getString("optionsJson"));
            }
        }
        if (json.has("uploadsJson")) {
            if (json.isNull("uploadsJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$uploadsJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$uploadsJson((String) json.getString("uploadsJson"));
            }
        }
        if (json.has("localIsNotifyLackOfPhoto")) {
            if (json.isNull("localIsNotifyLackOfPhoto")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localIsNotifyLackOfPhoto' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$localIsNotifyLackOfPhoto((boolean) json.getBoolean("localIsNotifyLackOfPhoto"));
            }
        }
        if (json.has("notices")) {
            if (json.isNull("notices")) {
                ((TaskInfoRealmInterface) obj).realmSet$notices(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$notices((String) json.getString("notices"));
            }
        }
        if (json.has("urgeCount")) {
            if (json.isNull("urgeCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'urgeCount' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$urgeCount((int) json.getInt("urgeCount"));
            }
        }
        if (json.has("offlineChargesJson")) {
            if (json.isNull("offlineChargesJson")) {
                ((TaskInfoRealmInterface) obj).realmSet$offlineChargesJson(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$offlineChargesJson((String) json.getString("offlineChargesJson"));
            }
        }
        if (json.has("assetsDeletable")) {
            if (json.isNull("assetsDeletable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'assetsDeletable' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$assetsDeletable((boolean) json.getBoolean("assetsDeletable"));
            }
        }
        // distance is nullable, so JSON null clears it. By contrast, a null for geoForceRadius,
        // also a double, throws.
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                ((TaskInfoRealmInterface) obj).realmSet$distance(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$distance((double) json.getDouble("distance"));
            }
        }
        if (json.has("aggregateType")) {
            if (json.isNull("aggregateType")) {
                ((TaskInfoRealmInterface) obj).realmSet$aggregateType(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$aggregateType((String) json.getString("aggregateType"));
            }
        }
        if (json.has("reason")) {
            if (json.isNull("reason")) {
                ((TaskInfoRealmInterface) obj).realmSet$reason(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$reason((String) json.getString("reason"));
            }
        }
        if (json.has("carframeNumber")) {
            if (json.isNull("carframeNumber")) {
                ((TaskInfoRealmInterface) obj).realmSet$carframeNumber(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$carframeNumber((String) json.getString("carframeNumber"));
            }
        }
        if (json.has("restKeyPointCount")) {
            if (json.isNull("restKeyPointCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'restKeyPointCount' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$restKeyPointCount((int) json.getInt("restKeyPointCount"));
            }
        }
        if (json.has("noticeCaseLocation")) {
            if (json.isNull("noticeCaseLocation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'noticeCaseLocation' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$noticeCaseLocation((int) json.getInt("noticeCaseLocation"));
            }
        }
        if (json.has("noticeDestinationLocation")) {
            if (json.isNull("noticeDestinationLocation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'noticeDestinationLocation' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$noticeDestinationLocation((int) json.getInt("noticeDestinationLocation"));
            }
        }
        if (json.has("pickCarName")) {
            if (json.isNull("pickCarName")) {
                ((TaskInfoRealmInterface) obj).realmSet$pickCarName(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$pickCarName((String) json.getString("pickCarName"));
            }
        }
        if (json.has("pickCarCellphone")) {
            if (json.isNull("pickCarCellphone")) {
                ((TaskInfoRealmInterface) obj).realmSet$pickCarCellphone(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$pickCarCellphone((String) json.getString("pickCarCellphone"));
            }
        }
        if (json.has("repairName")) {
            if (json.isNull("repairName")) {
                ((TaskInfoRealmInterface) obj).realmSet$repairName(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$repairName((String) json.getString("repairName"));
            }
        }
        if (json.has("createdDt")) {
            if (json.isNull("createdDt")) {
                ((TaskInfoRealmInterface) obj).realmSet$createdDt(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$createdDt((String) json.getString("createdDt"));
            }
        }
        if (json.has("offlineAppHasAccepted")) {
            if (json.isNull("offlineAppHasAccepted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offlineAppHasAccepted' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$offlineAppHasAccepted((boolean) json.getBoolean("offlineAppHasAccepted"));
            }
        }
        if (json.has("forbiddenSids")) {
            if (json.isNull("forbiddenSids")) {
                ((TaskInfoRealmInterface) obj).realmSet$forbiddenSids(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$forbiddenSids((String) json.getString("forbiddenSids"));
            }
        }
        if (json.has("imageCopyRight")) {
            if (json.isNull("imageCopyRight")) {
                ((TaskInfoRealmInterface) obj).realmSet$imageCopyRight(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$imageCopyRight((String) json.getString("imageCopyRight"));
            }
        }
        if (json.has("storageBatteryInfo")) {
            if (json.isNull("storageBatteryInfo")) {
                ((TaskInfoRealmInterface) obj).realmSet$storageBatteryInfo(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$storageBatteryInfo((String) json.getString("storageBatteryInfo"));
            }
        }
        if (json.has("isNeedGarage")) {
            if (json.isNull("isNeedGarage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNeedGarage' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$isNeedGarage((boolean) json.getBoolean("isNeedGarage"));
            }
        }
        if (json.has("garageTips")) {
            if (json.isNull("garageTips")) {
                ((TaskInfoRealmInterface) obj).realmSet$garageTips(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$garageTips((String) json.getString("garageTips"));
            }
        }
        if (json.has("garageDestinationTips")) {
            if (json.isNull("garageDestinationTips")) {
                ((TaskInfoRealmInterface) obj).realmSet$garageDestinationTips(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$garageDestinationTips((String) json.getString("garageDestinationTips"));
            }
        }
        if (json.has("garageCompleteTips")) {
            if (json.isNull("garageCompleteTips")) {
                ((TaskInfoRealmInterface) obj).realmSet$garageCompleteTips(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$garageCompleteTips((String) json.getString("garageCompleteTips"));
            }
        }
        if (json.has("tutorialUrlType")) {
            if (json.isNull("tutorialUrlType")) {
                ((TaskInfoRealmInterface) obj).realmSet$tutorialUrlType(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$tutorialUrlType((String) json.getString("tutorialUrlType"));
            }
        }
        if (json.has("tutorialUrl")) {
            if (json.isNull("tutorialUrl")) {
                ((TaskInfoRealmInterface) obj).realmSet$tutorialUrl(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$tutorialUrl((String) json.getString("tutorialUrl"));
            }
        }
        if (json.has("photoWaterMarkPosition")) {
            if (json.isNull("photoWaterMarkPosition")) {
                ((TaskInfoRealmInterface) obj).realmSet$photoWaterMarkPosition(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$photoWaterMarkPosition((String) json.getString("photoWaterMarkPosition"));
            }
        }
        if (json.has("needWatermark")) {
            if (json.isNull("needWatermark")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needWatermark' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$needWatermark((boolean) json.getBoolean("needWatermark"));
            }
        }
        // sourceAgencyId is a primitive long and rejects null, whereas sourceAgency above is a
        // nullable String.
        if (json.has("sourceAgencyId")) {
            if (json.isNull("sourceAgencyId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sourceAgencyId' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$sourceAgencyId((long) json.getLong("sourceAgencyId"));
            }
        }
        if (json.has("hasReturnRescueFailure")) {
            if (json.isNull("hasReturnRescueFailure")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasReturnRescueFailure' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$hasReturnRescueFailure((boolean) json.getBoolean("hasReturnRescueFailure"));
            }
        }
        if (json.has("hasReturnFallEmptyFailure")) {
            if (json.isNull("hasReturnFallEmptyFailure")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasReturnFallEmptyFailure' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$hasReturnFallEmptyFailure((boolean) json.getBoolean("hasReturnFallEmptyFailure"));
            }
        }
        if (json.has("isPriceSpreadUnPaid")) {
            if (json.isNull("isPriceSpreadUnPaid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPriceSpreadUnPaid' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$isPriceSpreadUnPaid((boolean) json.getBoolean("isPriceSpreadUnPaid"));
            }
        }
        if (json.has("priceSpreadList")) {
            if (json.isNull("priceSpreadList")) {
                ((TaskInfoRealmInterface) obj).realmSet$priceSpreadList(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmGet$priceSpreadList().clear();
                // This has the same clear-then-read order as the other lists. A non-array value
                // leaves the list empty and throws.
                JSONArray array = json.getJSONArray("priceSpreadList");
                for (int i = 0; i < array.length(); i++) {
                    // Each price-spread item is created or updated with the same update flag.
                    // Duplicates are appended once per occurrence.
                    TaskPriceSpreadBean item = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TaskInfoRealmInterface) obj).realmGet$priceSpreadList().add(item);
                }
            }
        }
        if (json.has("driverPhone")) {
            if (json.isNull("driverPhone")) {
                ((TaskInfoRealmInterface) obj).realmSet$driverPhone(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$driverPhone((String) json.getString("driverPhone"));
            }
        }
        // This returns the proxy bound to either the reused row or the newly created one; it never
        // returns null on normal exit.
        return obj;
    }

}
