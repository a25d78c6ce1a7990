/*
 * Stores, loads and describes TaskInfo objects in a Realm table keyed by the string requestId.
 * Rows get filled in two ways. createOrUpdateUsingJsonObject reads a JSONObject key by key through
 * the realmSet$ setters. insert2 reads an in-memory TaskInfo and writes straight into the native
 * table. Both hand ServiceType, Comments and TaskPriceSpreadBean values to those types' own
 * proxies and look every column up through TaskInfoColumnInfo, whose keys come from the schema
 * entry named "TaskInfo". A proxy instance is built only while the thread-local
 * BaseRealm.objectContext holds its row, and realm$injectObjectContext copies that context into
 * the instance's columnInfo and proxyState.
 */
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
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import java.util.Map;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;

/**
 * Proxy subclass of TaskInfo that carries a columnInfo and a proxyState per instance. Its
 * realmSet$ overrides send each assignment to the backing row through proxyState instead of a
 * plain field. Its static methods work on the Realm table directly and need no instance.
 */
@SuppressWarnings("all")
public  class TaskInfoRealmProxy extends TaskInfo
    implements
        io.realm.internal.RealmObjectProxy,
        TaskInfoRealmInterface
{

    /**
     * The expected schema of the same TaskInfo table, built once by
     * com_obdenex_task_entity_TaskInfoRealmProxy and shared by every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = com_obdenex_task_entity_TaskInfoRealmProxy.getExpectedObjectSchemaInfo();

    /**
     * The string here matches the name that TaskInfoColumnInfo passes to getObjectSchemaInfo, so
     * both refer to the same schema entry. Changing one without the other would make the lookup
     * target a different class name.
     */
    public static final class TableName {
        public static final String className = "TaskInfo";
    }


    /**
     * Builds or updates one TaskInfo row from a JSONObject and returns its proxy. With update set,
     * an existing row whose requestId equals the JSON value is reused; otherwise a new row is
     * created with that key. Each known key present in the JSON is then written in turn. An absent
     * key skips its field, JSON null clears a nullable field and throws IllegalArgumentException
     * for a primitive one, and a JSONException from a value of the wrong type propagates to the
     * caller.
     */
    @SuppressWarnings("cast")
    public static TaskInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The initial capacity of 4 equals the number of names that can be added below:
        // serviceType, serviceTypes, commentsRealmList and priceSpreadList. The list is filled
        // only on the creation path and is handed to createObjectInternal together with the new
        // key.
        final List<String> excludeFields = new ArrayList<String>(4);
        // obj stays null unless the update lookup finds a row; the null check that guards the
        // creation step relies on this.
        TaskInfoRealmProxy obj = null;
        if (update) {
            // In update mode the table and its column keys are fetched first, so the primary-key
            // column can be searched before anything is created.
            Table table = realm.getTable(TaskInfo.class);
            TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.getSchema().getColumnInfo(TaskInfo.class);
            // requestIdColKey is the primary-key column; the search below and insert2 both use it
            // to match rows by their requestId string.
            long pkColumnIndex = columnInfo.requestIdColKey;
            long rowIndex = -1L;
            // JSONObject.isNull is true both for an explicit null and for a missing key. In either
            // case no search runs and rowIndex keeps -1, so a missing requestId goes on to the
            // creation branch and fails there.
            if (!json.isNull("requestId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("requestId"));
            }
            // -1 means no row matched the key. Only a match builds a proxy here; otherwise obj
            // stays null and the code falls through to creation even though update was requested.
            if (rowIndex != -1L) {
                // The proxy constructor runs while the thread-local object context holds this
                // realm, the matched row and the TaskInfo column info, which is the context
                // realm$injectObjectContext reads. The finally block clears the context even if
                // construction throws, so the matched row is not left in place for the next proxy
                // built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.U(rowIndex), realm.getSchema().getColumnInfo(TaskInfo.class), false, Collections.<String> emptyList());
                    obj = new TaskInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row carries the given key. A new row is created
        // with the JSON key as its primary key, and the fields are filled in afterwards.
        if (obj == null) {
            // Link and list keys present in the JSON are collected into excludeFields before the
            // row is created. The same four fields are then filled from the JSON further down,
            // each through its own setter.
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
            // The primary key must be present as a key. A JSON null value is accepted and handled
            // just below, but a missing key throws before any row is created.
            if (!json.has("requestId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'requestId'.");
            }
            // Example: {"requestId": null} creates a row whose primary key is null, while
            // {"requestId": "R1"} creates one keyed "R1". getString returns the value as text, so
            // a numeric 42 is stored as "42".
            if (json.isNull("requestId")) {
                obj = (TaskInfoRealmProxy) realm.createObjectInternal(TaskInfo.class, null, true, excludeFields);
            } else {
                obj = (TaskInfoRealmProxy) realm.createObjectInternal(TaskInfo.class, json.getString("requestId"), true, excludeFields);
            }
        }
        // String fields follow one pattern: a missing key is skipped and leaves the stored value
        // as it was, JSON null stores null, and any other value is stored as its getString text.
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
        // requestTimeOut is written through an int setter, so JSON null cannot be stored and
        // throws. Fields handled earlier in this call stay written on the row when that happens.
        if (json.has("requestTimeOut")) {
            if (json.isNull("requestTimeOut")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'requestTimeOut' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$requestTimeOut((int) json.getInt("requestTimeOut"));
            }
        }
        // sourceAgency is the text field; the numeric sourceAgencyId further down is separate and
        // rejects null.
        if (json.has("sourceAgency")) {
            if (json.isNull("sourceAgency")) {
                ((TaskInfoRealmInterface) obj).realmSet$sourceAgency(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$sourceAgency((String) json.getString("sourceAgency"));
            }
        }
        // A serviceType object is handed to the ServiceType proxy with the same update flag, and
        // the object it returns becomes the link. JSON null removes the link instead.
        if (json.has("serviceType")) {
            if (json.isNull("serviceType")) {
                ((TaskInfoRealmInterface) obj).realmSet$serviceType(null);
            } else {
                // getJSONObject throws JSONException when the value is not a JSON object, for
                // example a plain string.
                ServiceType serviceTypeObj = ServiceTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("serviceType"), update);
                ((TaskInfoRealmInterface) obj).realmSet$serviceType(serviceTypeObj);
            }
        }
        // Fields whose names end in Json are stored as strings: getString returns the text as
        // given, and no parsing happens here.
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
        // The stored list is cleared first and then rebuilt in JSON array order, so an empty array
        // leaves an empty list. Example: an array of two objects yields two ServiceType entries,
        // each created or updated by the ServiceType proxy with the same update flag.
        if (json.has("serviceTypes")) {
            if (json.isNull("serviceTypes")) {
                ((TaskInfoRealmInterface) obj).realmSet$serviceTypes(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmGet$serviceTypes().clear();
                // getJSONArray throws JSONException when the value is not an array; by then the
                // clear above has already emptied the stored list.
                JSONArray array = json.getJSONArray("serviceTypes");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is passed on as a JSONObject, so an element that is not an
                    // object makes getJSONObject throw partway through the rebuild.
                    ServiceType item = ServiceTypeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TaskInfoRealmInterface) obj).realmGet$serviceTypes().add(item);
                }
            }
        }
        // Comments follow the same clear-and-rebuild rule. JSON null passes null to the list
        // setter, and an array rebuilds the list element by element.
        if (json.has("commentsRealmList")) {
            if (json.isNull("commentsRealmList")) {
                ((TaskInfoRealmInterface) obj).realmSet$commentsRealmList(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmGet$commentsRealmList().clear();
                JSONArray array = json.getJSONArray("commentsRealmList");
                for (int i = 0; i < array.length(); i++) {
                    // Each comment element is created or updated by the Comments proxy with the
                    // same update flag, and the object it returns is appended in array order.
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
        // createOrderTime is read with getLong and written through a long setter; a JSON null
        // throws, as with the other primitive fields.
        if (json.has("createOrderTime")) {
            if (json.isNull("createOrderTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createOrderTime' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$createOrderTime((long) json.getLong("createOrderTime"));
            }
        }
        // taskStatus is read with getInt; a value that getInt cannot read as a number throws
        // JSONException.
        if (json.has("taskStatus")) {
            if (json.isNull("taskStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taskStatus' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$taskStatus((int) json.getInt("taskStatus"));
            }
        }
        // Boolean fields use getBoolean, which throws JSONException for a value it cannot read as
        // true or false.
        if (json.has("callPhoneState")) {
            if (json.isNull("callPhoneState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'callPhoneState' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$callPhoneState((boolean) json.getBoolean("callPhoneState"));
            }
        }
        // startTime and endTime are independent long fields; nothing here checks their order
        // against each other.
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
        // orderOverplusTime, like the other long fields, must be non-null when its key is present.
        if (json.has("orderOverplusTime")) {
            if (json.isNull("orderOverplusTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderOverplusTime' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$orderOverplusTime((long) json.getLong("orderOverplusTime"));
            }
        }
        // isDeviate is stored as an int read with getInt, not as a boolean.
        if (json.has("isDeviate")) {
            if (json.isNull("isDeviate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeviate' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$isDeviate((int) json.getInt("isDeviate"));
            }
        }
        // geoForceRadius is written through a double setter, so null throws. The boxed distance
        // field further down accepts null instead.
        if (json.has("geoForceRadius")) {
            if (json.isNull("geoForceRadius")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'geoForceRadius' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$geoForceRadius((double) json.getDouble("geoForceRadius"));
            }
        }
        // trailerStartTime and trailerStopTime are written separately, and each is required to be
        // non-null only when its own key is present.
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
        if (json.has("imgIsUpload")) {
            if (json.isNull("imgIsUpload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imgIsUpload' to null.");
            } else {
                ((TaskInfoRealmInterface) obj).realmSet$imgIsUpload((boolean) json.getBoolean("imgIsUpload"));
            }
        }
        // The image and video counters each go through an int setter; no relation between totalImg
        // and countImg is enforced here.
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
        // status and viStatus are nullable strings and accept JSON null.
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
        // isAgencyCreated and isNeedFeeDetail are primitive booleans and reject JSON null.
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
        // modifiable is a primitive boolean: a missing key leaves it unchanged, and a null value
        // throws.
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
        // localIsNotifyLackOfPhoto is read from the JSON like every other field, using the same
        // null rule as the other booleans.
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
        // urgeCount is read with getInt; a JSON null throws.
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
        // distance is the only numeric field here that accepts JSON null, because its setter takes
        // a boxed Double. Any other value is read with getDouble, so 3 is stored as 3.0.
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
        // restKeyPointCount, noticeCaseLocation and noticeDestinationLocation are int fields that
        // reject null.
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
        // offlineAppHasAccepted is a primitive boolean; JSON null throws.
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
        // isNeedGarage is a primitive boolean, while the three garage tip strings that follow
        // accept null.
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
        // sourceAgencyId is read with getLong and rejects null, unlike the sourceAgency string
        // above.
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
        // priceSpreadList uses the same clear-and-rebuild rule, with each element created or
        // updated by the TaskPriceSpreadBean proxy.
        if (json.has("priceSpreadList")) {
            if (json.isNull("priceSpreadList")) {
                ((TaskInfoRealmInterface) obj).realmSet$priceSpreadList(null);
            } else {
                ((TaskInfoRealmInterface) obj).realmGet$priceSpreadList().clear();
                JSONArray array = json.getJSONArray("priceSpreadList");
                for (int i = 0; i < array.length(); i++) {
                    // The update flag is passed on to each price spread element, so elements are
                    // matched or created by their own proxy's rules.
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
        // The returned proxy is the one found or created above, and every recognised JSON key has
        // now been applied to its row.
        return obj;
    }

    // Writes the object into the realm, reusing the row with the same primary key if one exists.
    public static long insert2(Realm realm, TaskInfo object, Map<RealmModel, Long> cache) {
        // An object that is already a live proxy of a realm at the same file path is not copied.
        // Its existing object key is returned and none of its fields are rewritten. Frozen objects
        // and objects from another realm fall through and are written as new data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)&& ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The native table pointer is read once and reused by every Table.native call below.
        Table table = realm.getTable(TaskInfo.class);
        long tableNativePtr = table.getNativePtr();
        TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.getSchema().getColumnInfo(TaskInfo.class);
        long pkColumnKey = columnInfo.requestIdColKey;
        // The primary key is read from the object itself; the row it selects receives every column
        // written below.
        String primaryKeyValue = object.realmGet$requestId();
        long rowIndex = -1;
        // A null primary key skips the search and goes straight to row creation. A non-null key
        // reuses the first row that holds the same string.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Example: if no row holds "R1", createRowWithPrimaryKey creates one keyed "R1", and that
        // row key is used for all writes that follow.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The object is recorded in cache before any link is written, so any later cache.get for
        // this same object during the nested writes below returns this row.
        cache.put(object, rowIndex);
        // String columns are written with nativeSetString when a value is present and
        // nativeSetNull otherwise, so each such column is overwritten either way.
        String rea$manualTrailerKm = object.realmGet$manualTrailerKm();
        if (rea$manualTrailerKm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.manualTrailerKmColKey, rowIndex, rea$manualTrailerKm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.manualTrailerKmColKey, rowIndex, false);
        }
        String rea$reqNo = object.realmGet$reqNo();
        if (rea$reqNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reqNoColKey, rowIndex, rea$reqNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reqNoColKey, rowIndex, false);
        }
        // Primitive columns are passed straight to nativeSetLong, nativeSetDouble or
        // nativeSetBoolean without a null check; the int requestTimeOut is widened to long for
        // nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.requestTimeOutColKey, rowIndex, object.realmGet$requestTimeOut(), false);
        String rea$sourceAgency = object.realmGet$sourceAgency();
        if (rea$sourceAgency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceAgencyColKey, rowIndex, rea$sourceAgency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceAgencyColKey, rowIndex, false);
        }
        // The link target comes from cache when the ServiceType was already written in this pass;
        // otherwise the ServiceType proxy writes it and returns its row key. A null serviceType
        // clears the link with nativeNullifyLink.
        ServiceType serviceTypeObj = object.realmGet$serviceType();
        if (serviceTypeObj != null) {
            Long cacheserviceType = cache.get(serviceTypeObj);
            if (cacheserviceType == null) {
                cacheserviceType = ServiceTypeRealmProxy.insertOrUpdate(realm, serviceTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, cacheserviceType, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex);
        }
        String rea$modifyServiceJson = object.realmGet$modifyServiceJson();
        if (rea$modifyServiceJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyServiceJsonColKey, rowIndex, rea$modifyServiceJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modifyServiceJsonColKey, rowIndex, false);
        }
        String rea$requestSource = object.realmGet$requestSource();
        if (rea$requestSource != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestSourceColKey, rowIndex, rea$requestSource, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestSourceColKey, rowIndex, false);
        }

        // If the source list is null or its size differs from the stored list, the stored list is
        // emptied and refilled in order; equal sizes overwrite each slot in place. Example: stored
        // 3 and source 3 gives setRow at 0, 1 and 2; stored 2 and source 3 gives removeAll
        // followed by three addRow calls; a null source leaves the list empty.
        OsList osList3 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.serviceTypesColKey);
        RealmList<ServiceType> serviceTypesList = object.realmGet$serviceTypes();
        if (serviceTypesList == null || serviceTypesList.size() != osList3.size()) {
            osList3.removeAll();
            if (serviceTypesList != null) {
                for (ServiceType serviceTypesItem : serviceTypesList) {
                    // Each item's row key is taken from cache when present, so an item that
                    // appears twice in the list is written only once and linked twice.
                    Long cacheItemIndex = cache.get(serviceTypesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = ServiceTypeRealmProxy.insertOrUpdate(realm, serviceTypesItem, cache);
                    }
                    osList3.addRow(cacheItemIndex);
                }
            }
        } else {
            // With equal sizes, index i receives the row key of source item i, so the order
            // follows the source list and no slot is added or removed.
            int objCount = serviceTypesList.size();
            for (int i = 0; i < objCount; i++) {
                ServiceType serviceTypesItem = serviceTypesList.get(i);
                Long cacheItemIndex = cache.get(serviceTypesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = ServiceTypeRealmProxy.insertOrUpdate(realm, serviceTypesItem, cache);
                }
                osList3.setRow(i, cacheItemIndex);
            }
        }
        // The comments list is reconciled by the same size rule, with the Comments proxy writing
        // items not yet in cache.
        OsList osList6 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentsRealmListColKey);
        RealmList<Comments> commentsRealmListList = object.realmGet$commentsRealmList();
        if (commentsRealmListList == null || commentsRealmListList.size() != osList6.size()) {
            osList6.removeAll();
            if (commentsRealmListList != null) {
                for (Comments commentsRealmListItem : commentsRealmListList) {
                    Long cacheItemIndex = cache.get(commentsRealmListItem);
                    if (cacheItemIndex == null) {
                        // insertOrUpdate on the Comments proxy returns the row key of the written
                        // comment, and that key is then added to the list.
                        cacheItemIndex = com_obdenex_task_entity_CommentsRealmProxy.insertOrUpdate(realm, commentsRealmListItem, cache);
                    }
                    osList6.addRow(cacheItemIndex);
                }
            }
        } else {
            int objCount = commentsRealmListList.size();
            for (int i = 0; i < objCount; i++) {
                Comments commentsRealmListItem = commentsRealmListList.get(i);
                Long cacheItemIndex = cache.get(commentsRealmListItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_obdenex_task_entity_CommentsRealmProxy.insertOrUpdate(realm, commentsRealmListItem, cache);
                }
                osList6.setRow(i, cacheItemIndex);
            }
        }
        // The remaining fields are written in the same order as the JSON path and the column keys.
        String rea$comment = object.realmGet$comment();
        if (rea$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, rowIndex, rea$comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentColKey, rowIndex, false);
        }
        String rea$userName = object.realmGet$userName();
        if (rea$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, rea$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
        }
        String rea$localUserName = object.realmGet$localUserName();
        if (rea$localUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localUserNameColKey, rowIndex, rea$localUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localUserNameColKey, rowIndex, false);
        }
        // createOrderTime, taskStatus and the time fields below are plain numeric columns, written
        // with nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.createOrderTimeColKey, rowIndex, object.realmGet$createOrderTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taskStatusColKey, rowIndex, object.realmGet$taskStatus(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.callPhoneStateColKey, rowIndex, object.realmGet$callPhoneState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, rowIndex, object.realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, rowIndex, object.realmGet$endTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderOverplusTimeColKey, rowIndex, object.realmGet$orderOverplusTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeviateColKey, rowIndex, object.realmGet$isDeviate(), false);
        // geoForceRadius is written with nativeSetDouble and has no null case.
        Table.nativeSetDouble(tableNativePtr, columnInfo.geoForceRadiusColKey, rowIndex, object.realmGet$geoForceRadius(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.trailerStartTimeColKey, rowIndex, object.realmGet$trailerStartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.trailerStopTimeColKey, rowIndex, object.realmGet$trailerStopTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.imgIsUploadColKey, rowIndex, object.realmGet$imgIsUpload(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalImgColKey, rowIndex, object.realmGet$totalImg(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countImgColKey, rowIndex, object.realmGet$countImg(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalVideoColKey, rowIndex, object.realmGet$totalVideo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.restVideoCountColKey, rowIndex, object.realmGet$restVideoCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rescueIsSuccessColKey, rowIndex, object.realmGet$rescueIsSuccess(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canGenNewRequestColKey, rowIndex, object.realmGet$canGenNewRequest(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.assignedColKey, rowIndex, object.realmGet$assigned(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inOrderColKey, rowIndex, object.realmGet$inOrder(), false);
        String rea$status = object.realmGet$status();
        if (rea$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, rea$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String rea$viStatus = object.realmGet$viStatus();
        if (rea$viStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viStatusColKey, rowIndex, rea$viStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viStatusColKey, rowIndex, false);
        }
        String rea$salvationType = object.realmGet$salvationType();
        if (rea$salvationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salvationTypeColKey, rowIndex, rea$salvationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.salvationTypeColKey, rowIndex, false);
        }
        // Boolean flags are written with nativeSetBoolean and have no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencyCreatedColKey, rowIndex, object.realmGet$isAgencyCreated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedFeeDetailColKey, rowIndex, object.realmGet$isNeedFeeDetail(), false);
        String rea$appointmentTime = object.realmGet$appointmentTime();
        if (rea$appointmentTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appointmentTimeColKey, rowIndex, rea$appointmentTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appointmentTimeColKey, rowIndex, false);
        }
        String rea$paymentWay = object.realmGet$paymentWay();
        if (rea$paymentWay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, rea$paymentWay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, false);
        }
        String rea$remark = object.realmGet$remark();
        if (rea$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, rea$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.modifiableColKey, rowIndex, object.realmGet$modifiable(), false);
        String rea$promptJson = object.realmGet$promptJson();
        if (rea$promptJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promptJsonColKey, rowIndex, rea$promptJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.promptJsonColKey, rowIndex, false);
        }
        String rea$salvationFeeType = object.realmGet$salvationFeeType();
        if (rea$salvationFeeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salvationFeeTypeColKey, rowIndex, rea$salvationFeeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.salvationFeeTypeColKey, rowIndex, false);
        }
        String rea$carOwnerJson = object.realmGet$carOwnerJson();
        if (rea$carOwnerJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carOwnerJsonColKey, rowIndex, rea$carOwnerJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carOwnerJsonColKey, rowIndex, false);
        }
        String rea$cardJson = object.realmGet$cardJson();
        if (rea$cardJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardJsonColKey, rowIndex, rea$cardJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardJsonColKey, rowIndex, false);
        }
        String rea$carInfoJson = object.realmGet$carInfoJson();
        if (rea$carInfoJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carInfoJsonColKey, rowIndex, rea$carInfoJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carInfoJsonColKey, rowIndex, false);
        }
        String rea$carLocationJson = object.realmGet$carLocationJson();
        if (rea$carLocationJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carLocationJsonColKey, rowIndex, rea$carLocationJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carLocationJsonColKey, rowIndex, false);
        }
        String rea$carDestinationJson = object.realmGet$carDestinationJson();
        if (rea$carDestinationJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carDestinationJsonColKey, rowIndex, rea$carDestinationJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carDestinationJsonColKey, rowIndex, false);
        }
        String rea$agencyJson = object.realmGet$agencyJson();
        if (rea$agencyJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agencyJsonColKey, rowIndex, rea$agencyJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agencyJsonColKey, rowIndex, false);
        }
        String rea$lossAssessmentJson = object.realmGet$lossAssessmentJson();
        if (rea$lossAssessmentJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lossAssessmentJsonColKey, rowIndex, rea$lossAssessmentJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lossAssessmentJsonColKey, rowIndex, false);
        }
        String rea$processTypeJson = object.realmGet$processTypeJson();
        if (rea$processTypeJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.processTypeJsonColKey, rowIndex, rea$processTypeJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.processTypeJsonColKey, rowIndex, false);
        }
        String rea$productJson = object.realmGet$productJson();
        if (rea$productJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productJsonColKey, rowIndex, rea$productJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productJsonColKey, rowIndex, false);
        }
        String rea$optionsJson = object.realmGet$optionsJson();
        if (rea$optionsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optionsJsonColKey, rowIndex, rea$optionsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.optionsJsonColKey, rowIndex, false);
        }
        String rea$uploadsJson = object.realmGet$uploadsJson();
        if (rea$uploadsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uploadsJsonColKey, rowIndex, rea$uploadsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uploadsJsonColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.localIsNotifyLackOfPhotoColKey, rowIndex, object.realmGet$localIsNotifyLackOfPhoto(), false);
        String rea$notices = object.realmGet$notices();
        if (rea$notices != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noticesColKey, rowIndex, rea$notices, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noticesColKey, rowIndex, false);
        }
        // urgeCount is an int widened to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.urgeCountColKey, rowIndex, object.realmGet$urgeCount(), false);
        String rea$offlineChargesJson = object.realmGet$offlineChargesJson();
        if (rea$offlineChargesJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineChargesJsonColKey, rowIndex, rea$offlineChargesJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offlineChargesJsonColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.assetsDeletableColKey, rowIndex, object.realmGet$assetsDeletable(), false);
        // distance is boxed: null goes to nativeSetNull, and any other value is unboxed for
        // nativeSetDouble. Example: 12.5 is stored as 12.5, and null leaves the column null.
        Double realm$distance = object.realmGet$distance();
        if (realm$distance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColKey, rowIndex, realm$distance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distanceColKey, rowIndex, false);
        }
        String rea$aggregateType = object.realmGet$aggregateType();
        if (rea$aggregateType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aggregateTypeColKey, rowIndex, rea$aggregateType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aggregateTypeColKey, rowIndex, false);
        }
        String rea$reason = object.realmGet$reason();
        if (rea$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, rea$reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonColKey, rowIndex, false);
        }
        String rea$carframeNumber = object.realmGet$carframeNumber();
        if (rea$carframeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carframeNumberColKey, rowIndex, rea$carframeNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carframeNumberColKey, rowIndex, false);
        }
        // The three location and key-point counters are int values written with nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.restKeyPointCountColKey, rowIndex, object.realmGet$restKeyPointCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noticeCaseLocationColKey, rowIndex, object.realmGet$noticeCaseLocation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noticeDestinationLocationColKey, rowIndex, object.realmGet$noticeDestinationLocation(), false);
        String rea$pickCarName = object.realmGet$pickCarName();
        if (rea$pickCarName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickCarNameColKey, rowIndex, rea$pickCarName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pickCarNameColKey, rowIndex, false);
        }
        String rea$pickCarCellphone = object.realmGet$pickCarCellphone();
        if (rea$pickCarCellphone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickCarCellphoneColKey, rowIndex, rea$pickCarCellphone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pickCarCellphoneColKey, rowIndex, false);
        }
        String realm$repairName = object.realmGet$repairName();
        if (realm$repairName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repairNameColKey, rowIndex, realm$repairName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.repairNameColKey, rowIndex, false);
        }
        String realm$createdDt = object.realmGet$createdDt();
        if (realm$createdDt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdDtColKey, rowIndex, realm$createdDt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDtColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineAppHasAcceptedColKey, rowIndex, object.realmGet$offlineAppHasAccepted(), false);
        String rea$forbiddenSids = object.realmGet$forbiddenSids();
        if (rea$forbiddenSids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forbiddenSidsColKey, rowIndex, rea$forbiddenSids, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.forbiddenSidsColKey, rowIndex, false);
        }
        String realm$imageCopyRight = object.realmGet$imageCopyRight();
        if (realm$imageCopyRight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageCopyRightColKey, rowIndex, realm$imageCopyRight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageCopyRightColKey, rowIndex, false);
        }
        String realm$storageBatteryInfo = object.realmGet$storageBatteryInfo();
        if (realm$storageBatteryInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storageBatteryInfoColKey, rowIndex, realm$storageBatteryInfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storageBatteryInfoColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedGarageColKey, rowIndex, object.realmGet$isNeedGarage(), false);
        String realm$garageTips = object.realmGet$garageTips();
        if (realm$garageTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.garageTipsColKey, rowIndex, realm$garageTips, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.garageTipsColKey, rowIndex, false);
        }
        String realm$garageDestinationTips = object.realmGet$garageDestinationTips();
        if (realm$garageDestinationTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.garageDestinationTipsColKey, rowIndex, realm$garageDestinationTips, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.garageDestinationTipsColKey, rowIndex, false);
        }
        String realm$garageCompleteTips = object.realmGet$garageCompleteTips();
        if (realm$garageCompleteTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.garageCompleteTipsColKey, rowIndex, realm$garageCompleteTips, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.garageCompleteTipsColKey, rowIndex, false);
        }
        String realm$tutorialUrlType = object.realmGet$tutorialUrlType();
        if (realm$tutorialUrlType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tutorialUrlTypeColKey, rowIndex, realm$tutorialUrlType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tutorialUrlTypeColKey, rowIndex, false);
        }
        String realm$tutorialUrl = object.realmGet$tutorialUrl();
        if (realm$tutorialUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tutorialUrlColKey, rowIndex, realm$tutorialUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tutorialUrlColKey, rowIndex, false);
        }
        String photoWaterMarkPosition = object.realmGet$photoWaterMarkPosition();
        if (photoWaterMarkPosition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoWaterMarkPositionColKey, rowIndex, photoWaterMarkPosition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoWaterMarkPositionColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needWatermarkColKey, rowIndex, object.realmGet$needWatermark(), false);
        // sourceAgencyId is written as a long, separate from the sourceAgency string.
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceAgencyIdColKey, rowIndex, object.realmGet$sourceAgencyId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReturnRescueFailureColKey, rowIndex, object.realmGet$hasReturnRescueFailure(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReturnFallEmptyFailureColKey, rowIndex, object.realmGet$hasReturnFallEmptyFailure(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPriceSpreadUnPaidColKey, rowIndex, object.realmGet$isPriceSpreadUnPaid(), false);
        // priceSpreadList uses the same size rule as the other two lists, with TaskPriceSpreadBean
        // items written through their own proxy when not in cache.
        OsList osList42 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.priceSpreadListColKey);
        RealmList<TaskPriceSpreadBean> priceSpreadListList = object.realmGet$priceSpreadList();
        if (priceSpreadListList == null || priceSpreadListList.size() != osList42.size()) {
            osList42.removeAll();
            if (priceSpreadListList != null) {
                for (TaskPriceSpreadBean priceSpreadListItem : priceSpreadListList) {
                    Long cacheItemIndex = cache.get(priceSpreadListItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insertOrUpdate(realm, priceSpreadListItem, cache);
                    }
                    osList42.addRow(cacheItemIndex);
                }
            }
        } else {
            int objCount = priceSpreadListList.size();
            for (int i = 0; i < objCount; i++) {
                TaskPriceSpreadBean priceSpreadListItem = priceSpreadListList.get(i);
                Long cacheItemIndex = cache.get(priceSpreadListItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insertOrUpdate(realm, priceSpreadListItem, cache);
                }
                osList42.setRow(i, cacheItemIndex);
            }
        }
        // driverPhone is the last column written; its order here matches the column keys and the
        // JSON path.
        String rea$driverPhone = object.realmGet$driverPhone();
        if (rea$driverPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverPhoneColKey, rowIndex, rea$driverPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driverPhoneColKey, rowIndex, false);
        }
        // The key of the row that was found or created, which the caller can record for links to
        // this TaskInfo.
        return rowIndex;
    }

    /**
     * Builds a proxy over an existing row. The thread-local context is filled with the realm, the
     * row and the TaskInfo column info before construction, which is the context
     * realm$injectObjectContext reads. It is cleared right after, so the next proxy built on this
     * thread does not pick up this row.
     */
    static TaskInfoRealmProxy createProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(TaskInfo.class), false, Collections.<String>emptyList());
        TaskInfoRealmProxy object = new TaskInfoRealmProxy();
        context.clear();
        return object;
    }

  /**
   * Column keys for this proxy. realm$injectObjectContext fills this from context.c(), and every
   * setter reads its column key from here.
   */
  private TaskInfoColumnInfo columnInfo;

  /**
   * Null until realm$injectObjectContext runs; that method uses the null check as its once-only
   * guard.
   */
  private ProxyState<TaskInfo> proxyState;

  TaskInfoRealmProxy() {
    proxyState.p();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early when proxyState is already set, so a second call keeps the existing state and
    // column info instead of replacing them with whatever context is current.
    if (this.proxyState != null) {
      return;
    }
    // The thread-local context carries values only between a set call and the matching clear, as
    // done in createProxy and in the JSON update path.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (TaskInfoColumnInfo) context.c();
    // A new ProxyState wraps this proxy, and four context values are copied into it through r, s,
    // o and q before any setter can use it.
    this.proxyState = new ProxyState<TaskInfo>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Replaces the comments list on the row. When i() is true, the call returns without change if
   * d() is false or if e() contains "commentsRealmList". An unmanaged list is rebuilt first: null
   * and managed items are kept as they are, and every other item is replaced by realm.j1(item).
   * Unless it returned early, the method then runs f().k() and rewrites the link list.
   */
  @Override
  public void realmSet$commentsRealmList(RealmList<Comments> value) {
    if (proxyState.i()) {
      if (!proxyState.d() || proxyState.e().contains("commentsRealmList")) {
        return;
      }
      // value is reassigned to a new RealmList, so the caller's list is not modified by this
      // substitution.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) this.proxyState.f();
        RealmList<Comments> original = value;
        value = new RealmList<>();
        for (Comments item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.j1(item));
          }
        }
      }
    }
    // Runs after both outcomes of the i() check, unless the guard above has returned.
    proxyState.f().k();
    OsList linkList = proxyState.g().getModelList(columnInfo.commentsRealmListColKey);
    // A null value counts as size 0 but always takes the else branch, because the in-place branch
    // also requires value to be non-null.
    int objects = (value == null) ? 0 : value.size();
    // With equal sizes each index i is set through d0(i, key). Otherwise P() runs and each key is
    // appended with m. Example: 2 items with g0() of 2 gives d0 at 0 and 1; 3 items with g0() of 2
    // gives P() and then three m calls.
    if (value != null && objects == linkList.g0()) {
      for (int i = 0; i < objects; i++) {
        Comments linkedObject = value.get(i);
        // c(linkedObject) is called for each item before its proxy state is read. The cast that
        // follows needs each item to be a RealmObjectProxy at this point.
        proxyState.c(linkedObject);
        linkList.d0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
      }
    } else {
      linkList.P();
      // A null value returns here, after P() has already run on the link list.
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        Comments linkedObject = value.get(i);
        proxyState.c(linkedObject);
        linkList.m(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
      }
    }
  }

  /**
   * Writes an int counter. When i() is true and d() is false, nothing is written; when d() is true
   * the value goes through the row's table via u0 with the object key and a trailing true. When
   * i() is false, f().k() runs before Row.setLong. Example: 5 is widened to 5L in either branch.
   */
  @Override
  public void realmSet$countImg(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      // The row is read once, so the table and the object key passed to u0 come from the same Row.
      Row row = proxyState.g();
      row.getTable().u0(columnInfo.countImgColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.countImgColKey, value);
    }
  }

  /**
   * Writes a long time value. The i() branch hands it to u0 on the row's table, and the other
   * branch runs f().k() and then setLong. No conversion is needed because the parameter is already
   * long.
   */
  @Override
  public void realmSet$createOrderTime(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().u0(columnInfo.createOrderTimeColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.createOrderTimeColKey, value);
    }
  }

  /**
   * Nullable string column. In the i() branch null goes to v0 and text to y0, both with a trailing
   * true. In the other branch null goes to Row.setNull and text to setString, after f().k().
   */
  @Override
  public void realmSet$createdDt(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.createdDtColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.createdDtColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.createdDtColKey);
      } else {
        proxyState.g().setString(columnInfo.createdDtColKey, value);
      }
    }
  }

  /**
   * Nullable Double column. Null is checked before anything else, so the unboxing for p0 and
   * setDouble only happens for a real number. Example: 7.25 reaches setDouble as 7.25, and null
   * reaches setNull.
   */
  @Override
  public void realmSet$distance(Double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.distanceColKey, row.getObjectKey(), true);
      } else {
        row.getTable().p0(columnInfo.distanceColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.distanceColKey);
      } else {
        proxyState.g().setDouble(columnInfo.distanceColKey, value);
      }
    }
  }

  /**
   * String column for driverPhone, with the same null split: v0 or setNull for null, y0 or
   * setString for text.
   */
  @Override
  public void realmSet$driverPhone(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.driverPhoneColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.driverPhoneColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.driverPhoneColKey);
      } else {
        proxyState.g().setString(columnInfo.driverPhoneColKey, value);
      }
    }
  }

  /**
   * Long column for endTime. When d() is false in the i() branch, the value is dropped without an
   * error.
   */
  @Override
  public void realmSet$endTime(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().u0(columnInfo.endTimeColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.endTimeColKey, value);
    }
  }

  /**
   * String column for forbiddenSids; the text is stored as given, and nothing here splits or
   * checks it.
   */
  @Override
  public void realmSet$forbiddenSids(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.forbiddenSidsColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.forbiddenSidsColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.forbiddenSidsColKey);
      } else {
        proxyState.g().setString(columnInfo.forbiddenSidsColKey, value);
      }
    }
  }

  /**
   * String column. In both branches null becomes a null cell instead of an empty string.
   */
  @Override
  public void realmSet$garageCompleteTips(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.garageCompleteTipsColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.garageCompleteTipsColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.garageCompleteTipsColKey);
      } else {
        proxyState.g().setString(columnInfo.garageCompleteTipsColKey, value);
      }
    }
  }

  /**
   * String column for garageDestinationTips; the null split follows the same pattern as garageTips
   * and garageCompleteTips.
   */
  @Override
  public void realmSet$garageDestinationTips(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.garageDestinationTipsColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.garageDestinationTipsColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.garageDestinationTipsColKey);
      } else {
        proxyState.g().setString(columnInfo.garageDestinationTipsColKey, value);
      }
    }
  }

  /**
   * String column for garageTips. f().k() runs only in the direct-row branch, before setNull or
   * setString.
   */
  @Override
  public void realmSet$garageTips(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.garageTipsColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.garageTipsColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.garageTipsColKey);
      } else {
        proxyState.g().setString(columnInfo.garageTipsColKey, value);
      }
    }
  }

  /**
   * Double column for geoForceRadius. It takes a primitive, so there is no null case, and p0 or
   * setDouble receives the value unchanged.
   */
  @Override
  public void realmSet$geoForceRadius(double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().p0(columnInfo.geoForceRadiusColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setDouble(columnInfo.geoForceRadiusColKey, value);
    }
  }

  /**
   * Boolean column. The i() branch uses m0 on the row's table and the other branch uses setBoolean
   * after f().k().
   */
  @Override
  public void realmSet$hasReturnFallEmptyFailure(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.hasReturnFallEmptyFailureColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.hasReturnFallEmptyFailureColKey, value);
    }
  }

  /**
   * Boolean column for hasReturnRescueFailure; false and true are both written, and only the d()
   * check in the i() branch can skip the write.
   */
  @Override
  public void realmSet$hasReturnRescueFailure(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.hasReturnRescueFailureColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.hasReturnRescueFailureColKey, value);
    }
  }

  /**
   * String column for imageCopyRight, stored with the same null split as the other text setters.
   */
  @Override
  public void realmSet$imageCopyRight(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.imageCopyRightColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.imageCopyRightColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.imageCopyRightColKey);
      } else {
        proxyState.g().setString(columnInfo.imageCopyRightColKey, value);
      }
    }
  }

  /**
   * Boolean column for imgIsUpload, written through m0 or setBoolean.
   */
  @Override
  public void realmSet$imgIsUpload(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.imgIsUploadColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.imgIsUploadColKey, value);
    }
  }

  /**
   * Boolean column for inOrder, written through m0 or setBoolean.
   */
  @Override
  public void realmSet$inOrder(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.inOrderColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.inOrderColKey, value);
    }
  }

  /**
   * Boolean column for isAgencyCreated, written through m0 or setBoolean.
   */
  @Override
  public void realmSet$isAgencyCreated(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.isAgencyCreatedColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.isAgencyCreatedColKey, value);
    }
  }

  /**
   * The int value for isDeviate is stored in a long column. Example: 1 reaches u0 or setLong as
   * 1L.
   */
  @Override
  public void realmSet$isDeviate(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().u0(columnInfo.isDeviateColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.isDeviateColKey, value);
    }
  }

  /**
   * Boolean column for isNeedFeeDetail; in the i() branch a false d() returns before the row is
   * read.
   */
  @Override
  public void realmSet$isNeedFeeDetail(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.isNeedFeeDetailColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.isNeedFeeDetailColKey, value);
    }
  }

  /**
   * Boolean column for isNeedGarage, written through m0 or setBoolean.
   */
  @Override
  public void realmSet$isNeedGarage(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.isNeedGarageColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.isNeedGarageColKey, value);
    }
  }

  /**
   * Boolean column for isPriceSpreadUnPaid, written through m0 or setBoolean.
   */
  @Override
  public void realmSet$isPriceSpreadUnPaid(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.isPriceSpreadUnPaidColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.isPriceSpreadUnPaidColKey, value);
    }
  }

  /**
   * Boolean column for localIsNotifyLackOfPhoto, written through m0 or setBoolean.
   */
  @Override
  public void realmSet$localIsNotifyLackOfPhoto(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.localIsNotifyLackOfPhotoColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.localIsNotifyLackOfPhotoColKey, value);
    }
  }

  /**
   * String column for localUserName, independent of the userName column.
   */
  @Override
  public void realmSet$localUserName(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.localUserNameColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.localUserNameColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.localUserNameColKey);
      } else {
        proxyState.g().setString(columnInfo.localUserNameColKey, value);
      }
    }
  }

  /**
   * String column that holds the loss assessment text as given; null clears the cell.
   */
  @Override
  public void realmSet$lossAssessmentJson(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.lossAssessmentJsonColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.lossAssessmentJsonColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.lossAssessmentJsonColKey);
      } else {
        proxyState.g().setString(columnInfo.lossAssessmentJsonColKey, value);
      }
    }
  }

  /**
   * manualTrailerKm is stored as a string, so a value such as "12.5" is kept as text and not
   * converted to a number.
   */
  @Override
  public void realmSet$manualTrailerKm(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.manualTrailerKmColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.manualTrailerKmColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.manualTrailerKmColKey);
      } else {
        proxyState.g().setString(columnInfo.manualTrailerKmColKey, value);
      }
    }
  }

  /**
   * Boolean column for modifiable, written through m0 or setBoolean.
   */
  @Override
  public void realmSet$modifiable(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.modifiableColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.modifiableColKey, value);
    }
  }

  /**
   * String column for modifyServiceJson; the text is stored without parsing.
   */
  @Override
  public void realmSet$modifyServiceJson(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.modifyServiceJsonColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.modifyServiceJsonColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.modifyServiceJsonColKey);
      } else {
        proxyState.g().setString(columnInfo.modifyServiceJsonColKey, value);
      }
    }
  }

  /**
   * Boolean column for needWatermark, written through m0 or setBoolean.
   */
  @Override
  public void realmSet$needWatermark(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.needWatermarkColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.needWatermarkColKey, value);
    }
  }

  /**
   * The int value for noticeCaseLocation is widened to long for u0 or setLong.
   */
  @Override
  public void realmSet$noticeCaseLocation(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().u0(columnInfo.noticeCaseLocationColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.noticeCaseLocationColKey, value);
    }
  }

  /**
   * The int value for noticeDestinationLocation is widened to long for u0 or setLong.
   */
  @Override
  public void realmSet$noticeDestinationLocation(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().u0(columnInfo.noticeDestinationLocationColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.noticeDestinationLocationColKey, value);
    }
  }

  /**
   * String column for notices, stored with the usual null split.
   */
  @Override
  public void realmSet$notices(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.noticesColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.noticesColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.noticesColKey);
      } else {
        proxyState.g().setString(columnInfo.noticesColKey, value);
      }
    }
  }

  /**
   * Boolean column for offlineAppHasAccepted, written through m0 or setBoolean.
   */
  @Override
  public void realmSet$offlineAppHasAccepted(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.offlineAppHasAcceptedColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.offlineAppHasAcceptedColKey, value);
    }
  }

  /**
   * String column for offlineChargesJson, stored as text without parsing.
   */
  @Override
  public void realmSet$offlineChargesJson(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.offlineChargesJsonColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.offlineChargesJsonColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.offlineChargesJsonColKey);
      } else {
        proxyState.g().setString(columnInfo.offlineChargesJsonColKey, value);
      }
    }
  }

  /**
   * String column for optionsJson, stored as text without parsing.
   */
  @Override
  public void realmSet$optionsJson(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.optionsJsonColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.optionsJsonColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.optionsJsonColKey);
      } else {
        proxyState.g().setString(columnInfo.optionsJsonColKey, value);
      }
    }
  }

  /**
   * Long column for orderOverplusTime; the value is passed unchanged to u0 or setLong.
   */
  @Override
  public void realmSet$orderOverplusTime(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().u0(columnInfo.orderOverplusTimeColKey, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.orderOverplusTimeColKey, value);
    }
  }

  /**
   * String column for paymentWay, with the usual null split.
   */
  @Override
  public void realmSet$paymentWay(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.paymentWayColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.paymentWayColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.paymentWayColKey);
      } else {
        proxyState.g().setString(columnInfo.paymentWayColKey, value);
      }
    }
  }

  /**
   * String column for photoWaterMarkPosition; it is stored apart from the needWatermark flag and
   * nothing here ties the two together.
   */
  @Override
  public void realmSet$photoWaterMarkPosition(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.photoWaterMarkPositionColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.photoWaterMarkPositionColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.photoWaterMarkPositionColKey);
      } else {
        proxyState.g().setString(columnInfo.photoWaterMarkPositionColKey, value);
      }
    }
  }

  /**
   * String column for pickCarCellphone, stored as text with the usual null split.
   */
  @Override
  public void realmSet$pickCarCellphone(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.pickCarCellphoneColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.pickCarCellphoneColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.pickCarCellphoneColKey);
      } else {
        proxyState.g().setString(columnInfo.pickCarCellphoneColKey, value);
      }
    }
  }

  /**
   * String column for pickCarName, stored with the usual null split.
   */
  @Override
  public void realmSet$pickCarName(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.pickCarNameColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.pickCarNameColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.pickCarNameColKey);
      } else {
        proxyState.g().setString(columnInfo.pickCarNameColKey, value);
      }
    }
  }

  /**
   * Replaces the price spread list using the same steps as the comments setter. It returns early
   * when i() is true and either d() is false or e() contains "priceSpreadList". Unmanaged items
   * are replaced by realm.j1(item) before the link list is rewritten.
   */
  @Override
  public void realmSet$priceSpreadList(RealmList<TaskPriceSpreadBean> value) {
    if (proxyState.i()) {
      if (!proxyState.d() || proxyState.e().contains("priceSpreadList")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) this.proxyState.f();
        RealmList<TaskPriceSpreadBean> original = value;
        value = new RealmList<>();
        for (TaskPriceSpreadBean item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.j1(item));
          }
        }
      }
    }
    proxyState.f().k();
    // The link list is fetched from the row by the priceSpreadList column key after f().k() has
    // run.
    OsList linkList = proxyState.g().getModelList(columnInfo.priceSpreadListColKey);
    int objects = (value == null) ? 0 : value.size();
    // Equal sizes give d0 at each index; otherwise P() runs and, unless value is null, each key is
    // appended with m in source order.
    if (value != null && objects == linkList.g0()) {
      for (int i = 0; i < objects; i++) {
        TaskPriceSpreadBean linkedObject = value.get(i);
        proxyState.c(linkedObject);
        linkList.d0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
      }
    } else {
      linkList.P();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        TaskPriceSpreadBean linkedObject = value.get(i);
        proxyState.c(linkedObject);
        linkList.m(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
      }
    }
  }

  /**
   * String column for processTypeJson, stored as text with the usual null split.
   */
  @Override
  public void realmSet$processTypeJson(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.processTypeJsonColKey, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.processTypeJsonColKey, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.processTypeJsonColKey);
      } else {
        proxyState.g().setString(columnInfo.processTypeJsonColKey, value);
      }
    }
  }

    private static final String NO_ALIAS = "";

    private RealmList<ServiceType> serviceTypesRealmList;

    private RealmList<Comments> commentsRealmListRealmList;

    private RealmList<TaskPriceSpreadBean> priceSpreadListRealmList;

    /**
     * Returns "Invalid object" when RealmObject.isValid is false. Otherwise it returns one
     * {name:value} group per field, in the same order as the column keys in TaskInfoColumnInfo,
     * separated by commas and wrapped in "TaskInfo = proxy[" and "]".
     */
    @Override
    public String toString() {
        // The validity check comes first, so an invalid object is never read field by field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TaskInfo = proxy[");
        stringBuilder.append("{manualTrailerKm:");
        // Each nullable getter is called twice, once for the test and once for the value, and a
        // null prints as the text "null".
        stringBuilder.append(realmGet$manualTrailerKm() != null ? realmGet$manualTrailerKm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reqNo:");
        stringBuilder.append(realmGet$reqNo() != null ? realmGet$reqNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestId:");
        // requestId is appended without a null test; StringBuilder.append of a null String already
        // appends "null", so the output matches the other fields.
        stringBuilder.append(realmGet$requestId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestTimeOut:");
        stringBuilder.append(realmGet$requestTimeOut());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceAgency:");
        stringBuilder.append(realmGet$sourceAgency() != null ? realmGet$sourceAgency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceType:");
        // Links print only the type name or "null", never the linked object's fields.
        stringBuilder.append(realmGet$serviceType() != null ? "ServiceType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifyServiceJson:");
        stringBuilder.append(realmGet$modifyServiceJson() != null ? realmGet$modifyServiceJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestSource:");
        stringBuilder.append(realmGet$requestSource() != null ? realmGet$requestSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceTypes:");
        // Lists print only their size. Example: two entries give "RealmList<ServiceType>[2]".
        stringBuilder.append("RealmList<ServiceType>[").append(realmGet$serviceTypes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentsRealmList:");
        stringBuilder.append("RealmList<Comments>[").append(realmGet$commentsRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localUserName:");
        stringBuilder.append(realmGet$localUserName() != null ? realmGet$localUserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createOrderTime:");
        stringBuilder.append(realmGet$createOrderTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskStatus:");
        stringBuilder.append(realmGet$taskStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{callPhoneState:");
        stringBuilder.append(realmGet$callPhoneState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderOverplusTime:");
        stringBuilder.append(realmGet$orderOverplusTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeviate:");
        stringBuilder.append(realmGet$isDeviate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geoForceRadius:");
        stringBuilder.append(realmGet$geoForceRadius());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trailerStartTime:");
        stringBuilder.append(realmGet$trailerStartTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trailerStopTime:");
        stringBuilder.append(realmGet$trailerStopTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imgIsUpload:");
        stringBuilder.append(realmGet$imgIsUpload());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalImg:");
        stringBuilder.append(realmGet$totalImg());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countImg:");
        stringBuilder.append(realmGet$countImg());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalVideo:");
        stringBuilder.append(realmGet$totalVideo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restVideoCount:");
        stringBuilder.append(realmGet$restVideoCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rescueIsSuccess:");
        stringBuilder.append(realmGet$rescueIsSuccess());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canGenNewRequest:");
        stringBuilder.append(realmGet$canGenNewRequest());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assigned:");
        stringBuilder.append(realmGet$assigned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inOrder:");
        stringBuilder.append(realmGet$inOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viStatus:");
        stringBuilder.append(realmGet$viStatus() != null ? realmGet$viStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salvationType:");
        stringBuilder.append(realmGet$salvationType() != null ? realmGet$salvationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAgencyCreated:");
        stringBuilder.append(realmGet$isAgencyCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNeedFeeDetail:");
        stringBuilder.append(realmGet$isNeedFeeDetail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appointmentTime:");
        stringBuilder.append(realmGet$appointmentTime() != null ? realmGet$appointmentTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentWay:");
        stringBuilder.append(realmGet$paymentWay() != null ? realmGet$paymentWay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(realmGet$remark() != null ? realmGet$remark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifiable:");
        stringBuilder.append(realmGet$modifiable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promptJson:");
        stringBuilder.append(realmGet$promptJson() != null ? realmGet$promptJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salvationFeeType:");
        stringBuilder.append(realmGet$salvationFeeType() != null ? realmGet$salvationFeeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carOwnerJson:");
        stringBuilder.append(realmGet$carOwnerJson() != null ? realmGet$carOwnerJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardJson:");
        stringBuilder.append(realmGet$cardJson() != null ? realmGet$cardJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carInfoJson:");
        stringBuilder.append(realmGet$carInfoJson() != null ? realmGet$carInfoJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carLocationJson:");
        stringBuilder.append(realmGet$carLocationJson() != null ? realmGet$carLocationJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carDestinationJson:");
        stringBuilder.append(realmGet$carDestinationJson() != null ? realmGet$carDestinationJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agencyJson:");
        stringBuilder.append(realmGet$agencyJson() != null ? realmGet$agencyJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lossAssessmentJson:");
        stringBuilder.append(realmGet$lossAssessmentJson() != null ? realmGet$lossAssessmentJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{processTypeJson:");
        stringBuilder.append(realmGet$processTypeJson() != null ? realmGet$processTypeJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productJson:");
        stringBuilder.append(realmGet$productJson() != null ? realmGet$productJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optionsJson:");
        stringBuilder.append(realmGet$optionsJson() != null ? realmGet$optionsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploadsJson:");
        stringBuilder.append(realmGet$uploadsJson() != null ? realmGet$uploadsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localIsNotifyLackOfPhoto:");
        stringBuilder.append(realmGet$localIsNotifyLackOfPhoto());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notices:");
        stringBuilder.append(realmGet$notices() != null ? realmGet$notices() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urgeCount:");
        stringBuilder.append(realmGet$urgeCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offlineChargesJson:");
        stringBuilder.append(realmGet$offlineChargesJson() != null ? realmGet$offlineChargesJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetsDeletable:");
        stringBuilder.append(realmGet$assetsDeletable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        // The ternary yields either the Double or the string "null"; a value of 12.5 appends
        // "12.5".
        stringBuilder.append(realmGet$distance() != null ? realmGet$distance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aggregateType:");
        stringBuilder.append(realmGet$aggregateType() != null ? realmGet$aggregateType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reason:");
        stringBuilder.append(realmGet$reason() != null ? realmGet$reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carframeNumber:");
        stringBuilder.append(realmGet$carframeNumber() != null ? realmGet$carframeNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restKeyPointCount:");
        stringBuilder.append(realmGet$restKeyPointCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noticeCaseLocation:");
        stringBuilder.append(realmGet$noticeCaseLocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noticeDestinationLocation:");
        stringBuilder.append(realmGet$noticeDestinationLocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickCarName:");
        stringBuilder.append(realmGet$pickCarName() != null ? realmGet$pickCarName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickCarCellphone:");
        stringBuilder.append(realmGet$pickCarCellphone() != null ? realmGet$pickCarCellphone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repairName:");
        stringBuilder.append(realmGet$repairName() != null ? realmGet$repairName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDt:");
        stringBuilder.append(realmGet$createdDt() != null ? realmGet$createdDt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offlineAppHasAccepted:");
        stringBuilder.append(realmGet$offlineAppHasAccepted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forbiddenSids:");
        stringBuilder.append(realmGet$forbiddenSids() != null ? realmGet$forbiddenSids() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageCopyRight:");
        stringBuilder.append(realmGet$imageCopyRight() != null ? realmGet$imageCopyRight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storageBatteryInfo:");
        stringBuilder.append(realmGet$storageBatteryInfo() != null ? realmGet$storageBatteryInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNeedGarage:");
        stringBuilder.append(realmGet$isNeedGarage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{garageTips:");
        stringBuilder.append(realmGet$garageTips() != null ? realmGet$garageTips() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{garageDestinationTips:");
        stringBuilder.append(realmGet$garageDestinationTips() != null ? realmGet$garageDestinationTips() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{garageCompleteTips:");
        stringBuilder.append(realmGet$garageCompleteTips() != null ? realmGet$garageCompleteTips() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tutorialUrlType:");
        stringBuilder.append(realmGet$tutorialUrlType() != null ? realmGet$tutorialUrlType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tutorialUrl:");
        stringBuilder.append(realmGet$tutorialUrl() != null ? realmGet$tutorialUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoWaterMarkPosition:");
        stringBuilder.append(realmGet$photoWaterMarkPosition() != null ? realmGet$photoWaterMarkPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needWatermark:");
        stringBuilder.append(realmGet$needWatermark());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceAgencyId:");
        stringBuilder.append(realmGet$sourceAgencyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasReturnRescueFailure:");
        stringBuilder.append(realmGet$hasReturnRescueFailure());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasReturnFallEmptyFailure:");
        stringBuilder.append(realmGet$hasReturnFallEmptyFailure());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPriceSpreadUnPaid:");
        stringBuilder.append(realmGet$isPriceSpreadUnPaid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceSpreadList:");
        // The price spread list is summarised by its size in the same way as the other two lists.
        stringBuilder.append("RealmList<TaskPriceSpreadBean>[").append(realmGet$priceSpreadList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverPhone:");
        stringBuilder.append(realmGet$driverPhone() != null ? realmGet$driverPhone() : "null");
        stringBuilder.append("}");
        // Example result start: "TaskInfo = proxy[{manualTrailerKm:null},{reqNo:A1},...]".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds one long key per TaskInfo column, looked up by name in the schema once and then copied
     * whenever a ColumnInfo copy is requested. Every native write, row lookup and setter in this
     * proxy takes its column argument from these fields.
     */
    static final class TaskInfoColumnInfo extends ColumnInfo {
        /**
         * Each field holds the key returned by addColumnDetails for the column of the same name,
         * and keeps it until copyColumnInfo overwrites it.
         */
        long manualTrailerKmColKey;
        long reqNoColKey;
        /**
         * The primary-key column; the JSON update search and insert2 both use it to match rows by
         * requestId.
         */
        long requestIdColKey;
        long requestTimeOutColKey;
        long sourceAgencyColKey;
        /**
         * serviceType is a single link column, while serviceTypes two lines down is a list column.
         */
        long serviceTypeColKey;
        long modifyServiceJsonColKey;
        long requestSourceColKey;
        long serviceTypesColKey;
        long commentsRealmListColKey;
        long commentColKey;
        long userNameColKey;
        long localUserNameColKey;
        long createOrderTimeColKey;
        long taskStatusColKey;
        long callPhoneStateColKey;

        long startTimeColKey;
        long endTimeColKey;
        long orderOverplusTimeColKey;
        long isDeviateColKey;
        long geoForceRadiusColKey;
        long trailerStartTimeColKey;
        long trailerStopTimeColKey;
        long imgIsUploadColKey;

        long totalImgColKey;
        long countImgColKey;
        long totalVideoColKey;
        long restVideoCountColKey;
        long rescueIsSuccessColKey;
        long canGenNewRequestColKey;
        long assignedColKey;
        long inOrderColKey;

        long statusColKey;
        long viStatusColKey;
        long salvationTypeColKey;
        long isAgencyCreatedColKey;
        long isNeedFeeDetailColKey;
        long appointmentTimeColKey;
        long paymentWayColKey;
        long remarkColKey;
        long modifiableColKey;
        long promptJsonColKey;
        long salvationFeeTypeColKey;
        long carOwnerJsonColKey;
        long cardJsonColKey;
        long carInfoJsonColKey;
        long carLocationJsonColKey;
        long carDestinationJsonColKey;

        long agencyJsonColKey;
        long lossAssessmentJsonColKey;
        long processTypeJsonColKey;
        long productJsonColKey;
        long optionsJsonColKey;
        long uploadsJsonColKey;
        long localIsNotifyLackOfPhotoColKey;
        long noticesColKey;

        long urgeCountColKey;
        long offlineChargesJsonColKey;
        long assetsDeletableColKey;
        /**
         * distance is the one numeric column that the writers above allow to be null.
         */
        long distanceColKey;
        long aggregateTypeColKey;
        long reasonColKey;
        long carframeNumberColKey;
        long restKeyPointCountColKey;

        long noticeCaseLocationColKey;
        long noticeDestinationLocationColKey;
        long pickCarNameColKey;
        long pickCarCellphoneColKey;
        long repairNameColKey;
        long createdDtColKey;
        long offlineAppHasAcceptedColKey;
        long forbiddenSidsColKey;

        long imageCopyRightColKey;
        long storageBatteryInfoColKey;
        long isNeedGarageColKey;
        long garageTipsColKey;
        long garageDestinationTipsColKey;
        long garageCompleteTipsColKey;
        long tutorialUrlTypeColKey;
        long tutorialUrlColKey;
        long photoWaterMarkPositionColKey;
        long needWatermarkColKey;
        long sourceAgencyIdColKey;
        long hasReturnRescueFailureColKey;
        long hasReturnFallEmptyFailureColKey;
        long isPriceSpreadUnPaidColKey;
        /**
         * The key for the price spread list column, used by both the JSON path and insert2 to
         * reach the list.
         */
        long priceSpreadListColKey;
        long driverPhoneColKey;

        TaskInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // 88 equals the number of column-key fields declared above.
            super(88);
            // The schema entry is found by the same "TaskInfo" string as TableName.className.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TaskInfo");
            // Each call passes the same string twice, once as the field name and once as the
            // column name, so no field is stored under a different column name.
            this.manualTrailerKmColKey = addColumnDetails("manualTrailerKm", "manualTrailerKm", objectSchemaInfo);
            this.reqNoColKey = addColumnDetails("reqNo", "reqNo", objectSchemaInfo);
            // The primary-key column's key is filled here like any other; nothing in this
            // constructor marks it specially.
            this.requestIdColKey = addColumnDetails("requestId", "requestId", objectSchemaInfo);
            this.requestTimeOutColKey = addColumnDetails("requestTimeOut", "requestTimeOut", objectSchemaInfo);
            this.sourceAgencyColKey = addColumnDetails("sourceAgency", "sourceAgency", objectSchemaInfo);
            this.serviceTypeColKey = addColumnDetails("serviceType", "serviceType", objectSchemaInfo);
            this.modifyServiceJsonColKey = addColumnDetails("modifyServiceJson", "modifyServiceJson", objectSchemaInfo);
            this.requestSourceColKey = addColumnDetails("requestSource", "requestSource", objectSchemaInfo);
            this.serviceTypesColKey = addColumnDetails("serviceTypes", "serviceTypes", objectSchemaInfo);
            this.commentsRealmListColKey = addColumnDetails("commentsRealmList", "commentsRealmList", objectSchemaInfo);
            this.commentColKey = addColumnDetails("comment", "comment", objectSchemaInfo);
            this.userNameColKey = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.localUserNameColKey = addColumnDetails("localUserName", "localUserName", objectSchemaInfo);
            this.createOrderTimeColKey = addColumnDetails("createOrderTime", "createOrderTime", objectSchemaInfo);
            this.taskStatusColKey = addColumnDetails("taskStatus", "taskStatus", objectSchemaInfo);
            this.callPhoneStateColKey = addColumnDetails("callPhoneState", "callPhoneState", objectSchemaInfo);

            this.startTimeColKey = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeColKey = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.orderOverplusTimeColKey = addColumnDetails("orderOverplusTime", "orderOverplusTime", objectSchemaInfo);
            this.isDeviateColKey = addColumnDetails("isDeviate", "isDeviate", objectSchemaInfo);
            this.geoForceRadiusColKey = addColumnDetails("geoForceRadius", "geoForceRadius", objectSchemaInfo);
            this.trailerStartTimeColKey = addColumnDetails("trailerStartTime", "trailerStartTime", objectSchemaInfo);
            this.trailerStopTimeColKey = addColumnDetails("trailerStopTime", "trailerStopTime", objectSchemaInfo);
            this.imgIsUploadColKey = addColumnDetails("imgIsUpload", "imgIsUpload", objectSchemaInfo);

            this.totalImgColKey = addColumnDetails("totalImg", "totalImg", objectSchemaInfo);
            this.countImgColKey = addColumnDetails("countImg", "countImg", objectSchemaInfo);
            this.totalVideoColKey = addColumnDetails("totalVideo", "totalVideo", objectSchemaInfo);
            this.restVideoCountColKey = addColumnDetails("restVideoCount", "restVideoCount", objectSchemaInfo);
            this.rescueIsSuccessColKey = addColumnDetails("rescueIsSuccess", "rescueIsSuccess", objectSchemaInfo);
            this.canGenNewRequestColKey = addColumnDetails("canGenNewRequest", "canGenNewRequest", objectSchemaInfo);
            this.assignedColKey = addColumnDetails("assigned", "assigned", objectSchemaInfo);
            this.inOrderColKey = addColumnDetails("inOrder", "inOrder", objectSchemaInfo);

            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.viStatusColKey = addColumnDetails("viStatus", "viStatus", objectSchemaInfo);
            this.salvationTypeColKey = addColumnDetails("salvationType", "salvationType", objectSchemaInfo);
            this.isAgencyCreatedColKey = addColumnDetails("isAgencyCreated", "isAgencyCreated", objectSchemaInfo);
            this.isNeedFeeDetailColKey = addColumnDetails("isNeedFeeDetail", "isNeedFeeDetail", objectSchemaInfo);
            this.appointmentTimeColKey = addColumnDetails("appointmentTime", "appointmentTime", objectSchemaInfo);
            this.paymentWayColKey = addColumnDetails("paymentWay", "paymentWay", objectSchemaInfo);
            this.remarkColKey = addColumnDetails("remark", "remark", objectSchemaInfo);
            this.modifiableColKey = addColumnDetails("modifiable", "modifiable", objectSchemaInfo);

            this.promptJsonColKey = addColumnDetails("promptJson", "promptJson", objectSchemaInfo);
            this.salvationFeeTypeColKey = addColumnDetails("salvationFeeType", "salvationFeeType", objectSchemaInfo);
            this.carOwnerJsonColKey = addColumnDetails("carOwnerJson", "carOwnerJson", objectSchemaInfo);
            this.cardJsonColKey = addColumnDetails("cardJson", "cardJson", objectSchemaInfo);
            this.carInfoJsonColKey = addColumnDetails("carInfoJson", "carInfoJson", objectSchemaInfo);
            this.carLocationJsonColKey = addColumnDetails("carLocationJson", "carLocationJson", objectSchemaInfo);
            this.carDestinationJsonColKey = addColumnDetails("carDestinationJson", "carDestinationJson", objectSchemaInfo);
            this.agencyJsonColKey = addColumnDetails("agencyJson", "agencyJson", objectSchemaInfo);

            this.lossAssessmentJsonColKey = addColumnDetails("lossAssessmentJson", "lossAssessmentJson", objectSchemaInfo);
            this.processTypeJsonColKey = addColumnDetails("processTypeJson", "processTypeJson", objectSchemaInfo);
            this.productJsonColKey = addColumnDetails("productJson", "productJson", objectSchemaInfo);
            this.optionsJsonColKey = addColumnDetails("optionsJson", "optionsJson", objectSchemaInfo);
            this.uploadsJsonColKey = addColumnDetails("uploadsJson", "uploadsJson", objectSchemaInfo);
            this.localIsNotifyLackOfPhotoColKey = addColumnDetails("localIsNotifyLackOfPhoto", "localIsNotifyLackOfPhoto", objectSchemaInfo);
            this.noticesColKey = addColumnDetails("notices", "notices", objectSchemaInfo);
            this.urgeCountColKey = addColumnDetails("urgeCount", "urgeCount", objectSchemaInfo);

            this.offlineChargesJsonColKey = addColumnDetails("offlineChargesJson", "offlineChargesJson", objectSchemaInfo);
            this.assetsDeletableColKey = addColumnDetails("assetsDeletable", "assetsDeletable", objectSchemaInfo);
            this.distanceColKey = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.aggregateTypeColKey = addColumnDetails("aggregateType", "aggregateType", objectSchemaInfo);
            this.reasonColKey = addColumnDetails("reason", "reason", objectSchemaInfo);
            this.carframeNumberColKey = addColumnDetails("carframeNumber", "carframeNumber", objectSchemaInfo);
            this.restKeyPointCountColKey = addColumnDetails("restKeyPointCount", "restKeyPointCount", objectSchemaInfo);

            this.noticeCaseLocationColKey = addColumnDetails("noticeCaseLocation", "noticeCaseLocation", objectSchemaInfo);
            this.noticeDestinationLocationColKey = addColumnDetails("noticeDestinationLocation", "noticeDestinationLocation", objectSchemaInfo);
            this.pickCarNameColKey = addColumnDetails("pickCarName", "pickCarName", objectSchemaInfo);
            this.pickCarCellphoneColKey = addColumnDetails("pickCarCellphone", "pickCarCellphone", objectSchemaInfo);
            this.repairNameColKey = addColumnDetails("repairName", "repairName", objectSchemaInfo);
            this.createdDtColKey = addColumnDetails("createdDt", "createdDt", objectSchemaInfo);
            this.offlineAppHasAcceptedColKey = addColumnDetails("offlineAppHasAccepted", "offlineAppHasAccepted", objectSchemaInfo);
            this.forbiddenSidsColKey = addColumnDetails("forbiddenSids", "forbiddenSids", objectSchemaInfo);

            this.imageCopyRightColKey = addColumnDetails("imageCopyRight", "imageCopyRight", objectSchemaInfo);
            this.storageBatteryInfoColKey = addColumnDetails("storageBatteryInfo", "storageBatteryInfo", objectSchemaInfo);
            this.isNeedGarageColKey = addColumnDetails("isNeedGarage", "isNeedGarage", objectSchemaInfo);
            this.garageTipsColKey = addColumnDetails("garageTips", "garageTips", objectSchemaInfo);
            this.garageDestinationTipsColKey = addColumnDetails("garageDestinationTips", "garageDestinationTips", objectSchemaInfo);
            this.garageCompleteTipsColKey = addColumnDetails("garageCompleteTips", "garageCompleteTips", objectSchemaInfo);
            this.tutorialUrlTypeColKey = addColumnDetails("tutorialUrlType", "tutorialUrlType", objectSchemaInfo);
            this.tutorialUrlColKey = addColumnDetails("tutorialUrl", "tutorialUrl", objectSchemaInfo);

            this.photoWaterMarkPositionColKey = addColumnDetails("photoWaterMarkPosition", "photoWaterMarkPosition", objectSchemaInfo);
            this.needWatermarkColKey = addColumnDetails("needWatermark", "needWatermark", objectSchemaInfo);
            this.sourceAgencyIdColKey = addColumnDetails("sourceAgencyId", "sourceAgencyId", objectSchemaInfo);
            this.hasReturnRescueFailureColKey = addColumnDetails("hasReturnRescueFailure", "hasReturnRescueFailure", objectSchemaInfo);
            this.hasReturnFallEmptyFailureColKey = addColumnDetails("hasReturnFallEmptyFailure", "hasReturnFallEmptyFailure", objectSchemaInfo);
            this.isPriceSpreadUnPaidColKey = addColumnDetails("isPriceSpreadUnPaid", "isPriceSpreadUnPaid", objectSchemaInfo);
            // The list columns go through the same addColumnDetails call as the scalar columns.
            this.priceSpreadListColKey = addColumnDetails("priceSpreadList", "priceSpreadList", objectSchemaInfo);
            this.driverPhoneColKey = addColumnDetails("driverPhone", "driverPhone", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state, and copyColumnInfo then copies
         * every key field from src.
         */
        TaskInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copyColumnInfo(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TaskInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast, so passing any other ColumnInfo subclass throws
            // ClassCastException.
            final TaskInfoColumnInfo src = (TaskInfoColumnInfo) rawSrc;
            final TaskInfoColumnInfo dst = (TaskInfoColumnInfo) rawDst;
            // Each key is copied one by one. A column field added to this class must also be added
            // here, in the schema constructor and in the field list; otherwise a copy keeps the
            // default value 0 for that field.
            dst.manualTrailerKmColKey = src.manualTrailerKmColKey;
            dst.reqNoColKey = src.reqNoColKey;
            // The primary-key column key is copied along with the rest, so copies search the same
            // column.
            dst.requestIdColKey = src.requestIdColKey;
            dst.requestTimeOutColKey = src.requestTimeOutColKey;

            dst.sourceAgencyColKey = src.sourceAgencyColKey;
            dst.serviceTypeColKey = src.serviceTypeColKey;
            dst.modifyServiceJsonColKey = src.modifyServiceJsonColKey;
            dst.requestSourceColKey = src.requestSourceColKey;

            dst.serviceTypesColKey = src.serviceTypesColKey;
            dst.commentsRealmListColKey = src.commentsRealmListColKey;
            dst.commentColKey = src.commentColKey;
            dst.userNameColKey = src.userNameColKey;

            dst.localUserNameColKey = src.localUserNameColKey;
            dst.createOrderTimeColKey = src.createOrderTimeColKey;
            dst.taskStatusColKey = src.taskStatusColKey;
            dst.callPhoneStateColKey = src.callPhoneStateColKey;

            dst.startTimeColKey = src.startTimeColKey;
            dst.endTimeColKey = src.endTimeColKey;
            dst.orderOverplusTimeColKey = src.orderOverplusTimeColKey;
            dst.isDeviateColKey = src.isDeviateColKey;

            dst.geoForceRadiusColKey = src.geoForceRadiusColKey;
            dst.trailerStartTimeColKey = src.trailerStartTimeColKey;
            dst.trailerStopTimeColKey = src.trailerStopTimeColKey;
            dst.imgIsUploadColKey = src.imgIsUploadColKey;

            dst.totalImgColKey = src.totalImgColKey;
            dst.countImgColKey = src.countImgColKey;
            dst.totalVideoColKey = src.totalVideoColKey;
            dst.restVideoCountColKey = src.restVideoCountColKey;

            dst.rescueIsSuccessColKey = src.rescueIsSuccessColKey;
            dst.canGenNewRequestColKey = src.canGenNewRequestColKey;
            dst.assignedColKey = src.assignedColKey;
            dst.inOrderColKey = src.inOrderColKey;

            dst.statusColKey = src.statusColKey;
            dst.viStatusColKey = src.viStatusColKey;
            dst.salvationTypeColKey = src.salvationTypeColKey;
            dst.isAgencyCreatedColKey = src.isAgencyCreatedColKey;

            dst.isNeedFeeDetailColKey = src.isNeedFeeDetailColKey;
            dst.appointmentTimeColKey = src.appointmentTimeColKey;
            dst.paymentWayColKey = src.paymentWayColKey;
            dst.remarkColKey = src.remarkColKey;

            dst.modifiableColKey = src.modifiableColKey;
            dst.promptJsonColKey = src.promptJsonColKey;
            dst.salvationFeeTypeColKey = src.salvationFeeTypeColKey;
            dst.carOwnerJsonColKey = src.carOwnerJsonColKey;

            dst.cardJsonColKey = src.cardJsonColKey;
            dst.carInfoJsonColKey = src.carInfoJsonColKey;
            dst.carLocationJsonColKey = src.carLocationJsonColKey;
            dst.carDestinationJsonColKey = src.carDestinationJsonColKey;

            dst.agencyJsonColKey = src.agencyJsonColKey;
            dst.lossAssessmentJsonColKey = src.lossAssessmentJsonColKey;
            dst.processTypeJsonColKey = src.processTypeJsonColKey;
            dst.productJsonColKey = src.productJsonColKey;

            dst.optionsJsonColKey = src.optionsJsonColKey;
            dst.uploadsJsonColKey = src.uploadsJsonColKey;
            dst.localIsNotifyLackOfPhotoColKey = src.localIsNotifyLackOfPhotoColKey;
            dst.noticesColKey = src.noticesColKey;

            dst.urgeCountColKey = src.urgeCountColKey;
            dst.offlineChargesJsonColKey = src.offlineChargesJsonColKey;
            dst.assetsDeletableColKey = src.assetsDeletableColKey;
            // distanceColKey is copied with the rest; the writers treat it as the nullable numeric
            // column.
            dst.distanceColKey = src.distanceColKey;

            dst.aggregateTypeColKey = src.aggregateTypeColKey;
            dst.reasonColKey = src.reasonColKey;
            dst.carframeNumberColKey = src.carframeNumberColKey;
            dst.restKeyPointCountColKey = src.restKeyPointCountColKey;

            dst.noticeCaseLocationColKey = src.noticeCaseLocationColKey;
            dst.noticeDestinationLocationColKey = src.noticeDestinationLocationColKey;
            dst.pickCarNameColKey = src.pickCarNameColKey;
            dst.pickCarCellphoneColKey = src.pickCarCellphoneColKey;

            dst.repairNameColKey = src.repairNameColKey;
            dst.createdDtColKey = src.createdDtColKey;
            dst.offlineAppHasAcceptedColKey = src.offlineAppHasAcceptedColKey;
            dst.forbiddenSidsColKey = src.forbiddenSidsColKey;

            dst.imageCopyRightColKey = src.imageCopyRightColKey;
            dst.storageBatteryInfoColKey = src.storageBatteryInfoColKey;
            dst.isNeedGarageColKey = src.isNeedGarageColKey;
            dst.garageTipsColKey = src.garageTipsColKey;

            dst.garageDestinationTipsColKey = src.garageDestinationTipsColKey;
            dst.garageCompleteTipsColKey = src.garageCompleteTipsColKey;
            dst.tutorialUrlTypeColKey = src.tutorialUrlTypeColKey;
            dst.tutorialUrlColKey = src.tutorialUrlColKey;

            dst.photoWaterMarkPositionColKey = src.photoWaterMarkPositionColKey;
            dst.needWatermarkColKey = src.needWatermarkColKey;
            dst.sourceAgencyIdColKey = src.sourceAgencyIdColKey;
            dst.hasReturnRescueFailureColKey = src.hasReturnRescueFailureColKey;

            dst.hasReturnFallEmptyFailureColKey = src.hasReturnFallEmptyFailureColKey;
            dst.isPriceSpreadUnPaidColKey = src.isPriceSpreadUnPaidColKey;
            // The list column keys are copied exactly like the scalar keys.
            dst.priceSpreadListColKey = src.priceSpreadListColKey;
            // driverPhoneColKey is the last of the 88 keys, matching the last field declared
            // above.
            dst.driverPhoneColKey = src.driverPhoneColKey;
        }
    }
}
