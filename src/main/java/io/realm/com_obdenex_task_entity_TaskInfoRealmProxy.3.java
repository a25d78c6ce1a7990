package io.realm;

import com.obdenex.task.dto.TaskPriceSpreadBean;
import com.obdenex.task.entity.Comments;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.task.entity.TaskInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import java.util.Map;

public class com_obdenex_task_entity_TaskInfoRealmProxy extends TaskInfo
        implements RealmObjectProxy, com_obdenex_task_entity_TaskInfoRealmProxyInterface {

    // Writes the object and its linked objects into the Realm and returns the row key;
    // an object already managed by the same Realm only returns its existing key.
    public static long insert(Realm realm, TaskInfo object, Map<RealmModel, Long> cache) {
        // Only an unfrozen proxy whose f() is non-null and has the same path as this Realm takes
        // the shortcut. Frozen proxies, plain instances and objects from another Realm file fall
        // through and are written field by field. The shortcut returns before the cache is
        // touched, so no cache entry is added for such an object.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            // The existing row key is returned as is. None of the object's fields or links are
            // written again on this path.
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey();
        }
        Table table = realm.Y1(TaskInfo.class);
        long tableNativePtr = table.getNativePtr();
        TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.V().j(TaskInfo.class);
        // The row is located by requestId, which serves as the primary key column. Everything
        // below addresses the row by this key.
        long requestIdColKey = columnInfo.requestId;
        long pkColumnKey = requestIdColKey;
        String primaryKeyValue = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$requestId();
        // A null requestId skips the lookup and always leads to row creation with a null key. -1
        // is the "not found" marker checked on the next line.
        long rowIndex = primaryKeyValue != null ? Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue) : -1;
        if (rowIndex == -1) {
            // A new row is created here with the primary key already set. Every write below
            // targets this row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // This runs only when a row with the same requestId already exists. rowIndex still
            // holds that row's key, so if B0 returns normally, every write below lands on the
            // existing row.
            Table.B0(primaryKeyValue);
        }

        // The cache entry is recorded before any linked object is inserted. A nested insert that
        // checks the cache for this object then gets this row instead of inserting it again. The
        // cache belongs to the caller and is shared across the whole insert, including all nested
        // proxy inserts.
        cache.put(object, rowIndex);

        // Nullable fields are written only when non-null. On a reused row, a null field leaves the
        // value already stored. For example, if the row for requestId "A" holds comment "x" and an
        // object with requestId "A" and comment null is inserted, the row keeps "x".
        String realmGet$manualTrailerKm = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$manualTrailerKm();
        if (realmGet$manualTrailerKm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.manualTrailerKm, rowIndex, realmGet$manualTrailerKm, false);
        }
        String realmGet$reqNo = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$reqNo();
        if (realmGet$reqNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reqNo, rowIndex, realmGet$reqNo, false);
        }
        // Primitive fields have no null state and are always written, so 0 and false overwrite
        // whatever the row held.
        Table.nativeSetLong(tableNativePtr, columnInfo.requestTimeOut, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$requestTimeOut(), false);
        String realmGet$sourceAgency = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$sourceAgency();
        if (realmGet$sourceAgency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceAgency, rowIndex, realmGet$sourceAgency, false);
        }
        // A null serviceType leaves the link column untouched rather than clearing it.
        ServiceType realmGet$serviceType = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$serviceType();
        if (realmGet$serviceType != null) {
            // The cache is checked first, so one ServiceType instance reached several times within
            // this insert is written once and linked by the same row key every time.
            Long cache_serviceType = cache.get(realmGet$serviceType);
            if (cache_serviceType == null) {
                // The nested insert adds its own entries to the same cache. Later lookups for that
                // object, here or in the lists below, reuse the key it returns.
                cache_serviceType = com_obdenex_task_entity_ServiceTypeRealmProxy.insert(realm, realmGet$serviceType, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.serviceType, rowIndex, cache_serviceType, false);
        }
        String realmGet$modifyServiceJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$modifyServiceJson();
        if (realmGet$modifyServiceJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyServiceJson, rowIndex, realmGet$modifyServiceJson, false);
        }
        String realmGet$requestSource = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$requestSource();
        if (realmGet$requestSource != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestSource, rowIndex, realmGet$requestSource, false);
        }
        // A null list is skipped entirely. An empty list still opens the OsList but passes no
        // items to it.
        RealmList<ServiceType> realmGet$serviceTypes = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$serviceTypes();
        if (realmGet$serviceTypes != null) {
            OsList osList_serviceTypes = new OsList(table.U(rowIndex), columnInfo.serviceTypes);
            // Items are handled in list order, and each one is resolved to a row key before it is
            // passed to m. For example, a list holding the same ServiceType instance twice inserts
            // it once, and both positions receive that one key.
            for (ServiceType serviceTypesItemel : realmGet$serviceTypes) {
                Long cacheItemIndexServiceTypes = cache.get(serviceTypesItemel);
                if (cacheItemIndexServiceTypes == null) {
                    cacheItemIndexServiceTypes = com_obdenex_task_entity_ServiceTypeRealmProxy.insert(realm, serviceTypesItemel, cache);
                }
                osList_serviceTypes.m(cacheItemIndexServiceTypes);
            }
        }
        // Comments follow the same pattern as serviceTypes, with rows written through the Comments
        // proxy insert. Items already in the cache are not inserted again.
        RealmList<Comments> realmGet$commentsRealmList = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$commentsRealmList();
        if (realmGet$commentsRealmList != null) {
            // The list is bound to commentsRealmListColumn, not a column named after the getter.
            OsList osList_commentsRealmList = new OsList(table.U(rowIndex), columnInfo.commentsRealmListColumn);
            for (Comments commentsRealmListItemel : realmGet$commentsRealmList) {
                Long cacheItemIndexCommentsRealmList = cache.get(commentsRealmListItemel);
                if (cacheItemIndexCommentsRealmList == null) {
                    cacheItemIndexCommentsRealmList = com_obdenex_task_entity_CommentsRealmProxy.insert(realm, commentsRealmListItemel, cache);
                }
                osList_commentsRealmList.m(cacheItemIndexCommentsRealmList);
            }
        }
        String realmGet$comment = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.comment, rowIndex, realmGet$comment, false);
        }
        String realmGet$userName = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userName, rowIndex, realmGet$userName, false);
        }
        String realmGet$localUserName = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$localUserName();
        if (realmGet$localUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localUserName, rowIndex, realmGet$localUserName, false);
        }
        // This run of primitive fields is written unconditionally, whether the row is new or
        // reused. Zero timestamps, zero counters and false flags are stored exactly as given.
        Table.nativeSetLong(tableNativePtr, columnInfo.createOrderTime, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$createOrderTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taskStatus, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$taskStatus(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.callPhoneState, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$callPhoneState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTime, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endTime, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$endTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderOverplusTime, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$orderOverplusTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeviate, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$isDeviate(), false);
        // geoForceRadius is a primitive double and is always written. distance below is a boxed
        // Double and is skipped when null.
        Table.nativeSetDouble(tableNativePtr, columnInfo.geoForceRadius, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$geoForceRadius(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.trailerStartTime, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$trailerStartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.trailerStopTime, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$trailerStopTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.imgIsUpload, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$imgIsUpload(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalImg, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$totalImg(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countImg, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$countImg(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalVideo, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$totalVideo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.restVideoCount, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$restVideoCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rescueIsSuccess, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$rescueIsSuccess(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canGenNewRequest, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$canGenNewRequest(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.assigned, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$assigned(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inOrder, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$inOrder(), false);
        String realmGet$status = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.status, rowIndex, realmGet$status, false);
        }
        String realmGet$viStatus = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$viStatus();
        if (realmGet$viStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viStatus, rowIndex, realmGet$viStatus, false);
        }
        String realmGet$salvationType = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$salvationType();
        if (realmGet$salvationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salvationType, rowIndex, realmGet$salvationType, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencyCreated, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$isAgencyCreated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedFeeDetail, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$isNeedFeeDetail(), false);
        String realmGet$appointmentTime = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$appointmentTime();
        if (realmGet$appointmentTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appointmentTime, rowIndex, realmGet$appointmentTime, false);
        }
        String realmGet$paymentWay = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$paymentWay();
        if (realmGet$paymentWay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentWay, rowIndex, realmGet$paymentWay, false);
        }
        String realmGet$remark = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remark, rowIndex, realmGet$remark, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.modifiable, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$modifiable(), false);
        String realmGet$promptJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$promptJson();
        if (realmGet$promptJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promptJson, rowIndex, realmGet$promptJson, false);
        }
        String realmGet$salvationFeeType = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$salvationFeeType();
        if (realmGet$salvationFeeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salvationFeeType, rowIndex, realmGet$salvationFeeType, false);
        }
        String realmGet$carOwnerJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$carOwnerJson();
        if (realmGet$carOwnerJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carOwnerJson, rowIndex, realmGet$carOwnerJson, false);
        }
        String realmGet$cardJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$cardJson();
        if (realmGet$cardJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardJson, rowIndex, realmGet$cardJson, false);
        }
        String realmGet$carInfoJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$carInfoJson();
        if (realmGet$carInfoJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carInfoJson, rowIndex, realmGet$carInfoJson, false);
        }
        String realmGet$carLocationJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$carLocationJson();
        if (realmGet$carLocationJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carLocationJson, rowIndex, realmGet$carLocationJson, false);
        }
        String realmGet$carDestinationJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$carDestinationJson();
        if (realmGet$carDestinationJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carDestinationJson, rowIndex, realmGet$carDestinationJson, false);
        }
        String realmGet$agencyJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$agencyJson();
        if (realmGet$agencyJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agencyJson, rowIndex, realmGet$agencyJson, false);
        }
        String realmGet$lossAssessmentJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$lossAssessmentJson();
        if (realmGet$lossAssessmentJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lossAssessmentJson, rowIndex, realmGet$lossAssessmentJson, false);
        }
        String realmGet$processTypeJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$processTypeJson();
        if (realmGet$processTypeJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.processTypeJson, rowIndex, realmGet$processTypeJson, false);
        }
        String realmGet$productJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$productJson();
        if (realmGet$productJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productJson, rowIndex, realmGet$productJson, false);
        }
        String realmGet$optionsJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$optionsJson();
        if (realmGet$optionsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optionsJson, rowIndex, realmGet$optionsJson, false);
        }
        String realmGet$uploadsJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$uploadsJson();
        if (realmGet$uploadsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uploadsJson, rowIndex, realmGet$uploadsJson, false);
        }
        // This is a plain boolean, so false is stored even on a reused row.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.localIsNotifyLackOfPhoto, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$localIsNotifyLackOfPhoto(), false);
        String realmGet$notices = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$notices();
        if (realmGet$notices != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notices, rowIndex, realmGet$notices, false);
        }
        // urgeCount is always written, so a reused row takes the object's value, including 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.urgeCount, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$urgeCount(), false);
        String realmGet$offlineChargesJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$offlineChargesJson();
        if (realmGet$offlineChargesJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineChargesJson, rowIndex, realmGet$offlineChargesJson, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.assetsDeletable, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$assetsDeletable(), false);
        // A null distance leaves the column unchanged instead of writing 0.0. When non-null, it is
        // unboxed for the native call.
        Double realmGet$distance = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$distance();
        if (realmGet$distance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.distance, rowIndex, realmGet$distance, false);
        }
        String realmGet$aggregateType = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$aggregateType();
        if (realmGet$aggregateType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aggregateType, rowIndex, realmGet$aggregateType, false);
        }
        String realmGet$reason = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reason, rowIndex, realmGet$reason, false);
        }
        String realmGet$carframeNumber = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$carframeNumber();
        if (realmGet$carframeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carframeNumber, rowIndex, realmGet$carframeNumber, false);
        }
        // These three counters are always written, zero included.
        Table.nativeSetLong(tableNativePtr, columnInfo.restKeyPointCount, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$restKeyPointCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noticeCaseLocation, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$noticeCaseLocation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noticeDestinationLocation, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$noticeDestinationLocation(), false);
        String realmGet$pickCarName = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$pickCarName();
        if (realmGet$pickCarName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickCarName, rowIndex, realmGet$pickCarName, false);
        }
        String realmGet$pickCarCellphone = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$pickCarCellphone();
        if (realmGet$pickCarCellphone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickCarCellphone, rowIndex, realmGet$pickCarCellphone, false);
        }
        String realmGet$repairName = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$repairName();
        if (realmGet$repairName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repairName, rowIndex, realmGet$repairName, false);
        }
        String realmGet$createdDt = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$createdDt();
        if (realmGet$createdDt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdDt, rowIndex, realmGet$createdDt, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineAppHasAccepted, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$offlineAppHasAccepted(), false);
        String realmGet$forbiddenSids = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$forbiddenSids();
        if (realmGet$forbiddenSids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forbiddenSids, rowIndex, realmGet$forbiddenSids, false);
        }
        String realmGet$imageCopyRight = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$imageCopyRight();
        if (realmGet$imageCopyRight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageCopyRight, rowIndex, realmGet$imageCopyRight, false);
        }
        String realmGet$storageBatteryInfo = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$storageBatteryInfo();
        if (realmGet$storageBatteryInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storageBatteryInfo, rowIndex, realmGet$storageBatteryInfo, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedGarage, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$isNeedGarage(), false);
        String realmGet$garageTips = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$garageTips();
        if (realmGet$garageTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.garageTips, rowIndex, realmGet$garageTips, false);
        }
        String realmGet$garageDestinationTips = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$garageDestinationTips();
        if (realmGet$garageDestinationTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.garageDestinationTips, rowIndex, realmGet$garageDestinationTips, false);
        }
        String realmGet$garageCompleteTips = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$garageCompleteTips();
        if (realmGet$garageCompleteTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.garageCompleteTips, rowIndex, realmGet$garageCompleteTips, false);
        }
        String realmGet$tutorialUrlType = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$tutorialUrlType();
        if (realmGet$tutorialUrlType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tutorialUrlType, rowIndex, realmGet$tutorialUrlType, false);
        }
        String realmGet$tutorialUrl = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$tutorialUrl();
        if (realmGet$tutorialUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tutorialUrl, rowIndex, realmGet$tutorialUrl, false);
        }
        String realmGet$photoWaterMarkPosition = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$photoWaterMarkPosition();
        if (realmGet$photoWaterMarkPosition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoWaterMarkPosition, rowIndex, realmGet$photoWaterMarkPosition, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needWatermark, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$needWatermark(), false);
        // sourceAgencyId is a primitive stored unconditionally, unlike the nullable sourceAgency
        // string above.
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceAgencyId, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$sourceAgencyId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReturnRescueFailure, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$hasReturnRescueFailure(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReturnFallEmptyFailure, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$hasReturnFallEmptyFailure(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPriceSpreadUnPaid, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$isPriceSpreadUnPaid(), false);
        // Price spread entries use the TaskPriceSpreadBean proxy insert, and the cache is checked
        // first, as for the other lists.
        RealmList<TaskPriceSpreadBean> realmGet$priceSpreadList = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$priceSpreadList();
        if (realmGet$priceSpreadList != null) {
            // This is the third list bound to the same row. It uses its own column key, so items
            // never mix between lists.
            OsList osList_priceSpreadList = new OsList(table.U(rowIndex), columnInfo.priceSpreadList);
            for (TaskPriceSpreadBean priceSpreadListItemel : realmGet$priceSpreadList) {
                Long cacheItemIndexPriceSpreadList = cache.get(priceSpreadListItemel);
                if (cacheItemIndexPriceSpreadList == null) {
                    cacheItemIndexPriceSpreadList = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insert(realm, priceSpreadListItemel, cache);
                }
                osList_priceSpreadList.m(cacheItemIndexPriceSpreadList);
            }
        }
        String realmGet$driverPhone = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$driverPhone();
        if (realmGet$driverPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverPhone, rowIndex, realmGet$driverPhone, false);
        }
        // The returned key is the same value placed in the cache under this object. For a new row
        // it is the created key; otherwise it is the key of the row found by requestId.
        return rowIndex;
    }
}
