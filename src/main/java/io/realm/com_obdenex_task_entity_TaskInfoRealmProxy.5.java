package io.realm;

import com.obdenex.task.dto.TaskPriceSpreadBean;
import com.obdenex.task.entity.Comments;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.task.entity.TaskInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import java.util.Iterator;
import java.util.Map;

/**
 * Realm proxy for TaskInfo. The static insert below copies plain TaskInfo objects straight into
 * the native table without creating managed proxy instances for them.
 */
public class com_obdenex_task_entity_TaskInfoRealmProxy extends TaskInfo
    implements
        RealmObjectProxy,
        com_obdenex_task_entity_TaskInfoRealmProxyInterface {

    private RealmList<Comments> commentsRealmList;

    /**
     * Writes each TaskInfo from the iterator as a new row and never updates an existing one. The
     * cache maps model instances to row keys and is shared with the nested inserts below, so an
     * instance reached twice during one call is written only once. A requestId that already has a
     * row aborts the call with an exception, and rows written for earlier objects in the iterator
     * are not removed here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TaskInfo.class);
        // The native pointer is fetched once and reused for every row in the batch. Writes through
        // it only take effect inside a write transaction on this Realm.
        final long tableNativePtr = table.getNativePtr();
        TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.getSchema().getColumnInfo(TaskInfo.class);
        // requestId is the primary key column. It is searched with a string lookup, so the key is
        // compared as an exact string value.
        long pkColumnIndex = columnInfo.requestIdColKey;
        TaskInfo object = null;
        while (objects.hasNext()) {
            object = (TaskInfo) objects.next();
            // Skipping cached instances makes repeats harmless: the same object listed twice in
            // the iterator, or already written as a side effect of an earlier nested insert, is
            // not inserted again and does not hit the duplicate-key check.
            if(!cache.containsKey(object)) {
                // An object already managed by this same Realm only needs its row key cached
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Only the existing row key is recorded and no field is copied, so later links
                    // and list entries point at the row the object is already bound to. A frozen
                    // object does not take this path: it falls through to the lookup below like an
                    // unmanaged one.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$requestId();
                long rowIndex = Table.NO_MATCH;
                // A null requestId skips the lookup, leaves rowIndex at NO_MATCH and goes straight
                // to row creation with a null key.
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Two different instances carrying the same requestId end up here. Only the
                    // exact instance is recognised by the cache check above, so equal keys on
                    // separate objects are not merged.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The row key is cached before any link or list is written. A nested insert that
                // is handed this same instance through the shared cache then finds this row
                // instead of creating a second one with the same requestId, which would throw.
                cache.put(object, rowIndex);
                String realmGet$manualTrailerKm = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$manualTrailerKm();
                // Null strings are skipped, not written. The row is always freshly created here,
                // so such a column keeps whatever value the new row started with. The same rule
                // holds for every nullable string below.
                if (realmGet$manualTrailerKm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.manualTrailerKmColKey, rowIndex, realmGet$manualTrailerKm, false);
                }
                String realmGet$reqNo = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$reqNo();
                if (realmGet$reqNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reqNoColKey, rowIndex, realmGet$reqNo, false);
                }
                // Primitive fields are written unconditionally because they cannot be null. A zero
                // or false value is stored as-is and is not treated as absent.
                Table.nativeSetLong(tableNativePtr, columnInfo.requestTimeOutColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$requestTimeOut(), false);
                String realmGet$sourceAgency = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$sourceAgency();
                if (realmGet$sourceAgency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceAgencyColKey, rowIndex, realmGet$sourceAgency, false);
                }

                ServiceType serviceTypeObj = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$serviceType();
                // A null serviceType leaves the link column unset. Otherwise the cache is
                // consulted first, so an instance already written in this call, for example one
                // also held in serviceTypes, is linked to its existing row rather than inserted
                // again.
                if (serviceTypeObj != null) {
                    Long cacheserviceType = cache.get(serviceTypeObj);
                    if (cacheserviceType == null) {
                        // Inserting the linked ServiceType before setting the link is required,
                        // because nativeSetLink needs a row key that already exists in the target
                        // table.
                        cacheserviceType = com_obdenex_task_entity_ServiceTypeRealmProxy.insert(realm, serviceTypeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, cacheserviceType, false);
                }
                String realmGet$modifyServiceJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$modifyServiceJson();
                if (realmGet$modifyServiceJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifyServiceJsonColKey, rowIndex, realmGet$modifyServiceJson, false);
                }
                String realmGet$requestSource = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$requestSource();
                if (realmGet$requestSource != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestSourceColKey, rowIndex, realmGet$requestSource, false);
                }

                RealmList<ServiceType> serviceTypesList = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$serviceTypes();
                if (serviceTypesList != null) {
                    // The list is bound to the row just created, and items are appended in
                    // iteration order. A null list and an empty list both leave the column with no
                    // entries. An item already in the cache is appended by its existing row key,
                    // so the list can refer to the same row more than once.
                    OsList serviceTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.serviceTypesColKey);
                    for (ServiceType serviceTypesItem : serviceTypesList) {
                        Long cacheserviceTypes = cache.get(serviceTypesItem);
                        if (cacheserviceTypes == null) {
                            cacheserviceTypes = io.realm.com_obdenex_task_entity_ServiceTypeRealmProxy.insert(realm, serviceTypesItem, cache);
                        }
                        serviceTypesOsList.addRow(cacheserviceTypes);
                    }
                }

                RealmList<Comments> commentsRealmListList = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$commentsRealmList();
                if (commentsRealmListList != null) {
                    // The comments list follows the same rules as serviceTypes: order is
                    // preserved, cached instances are reused by row key, and null or empty lists
                    // add nothing.
                    OsList commentsRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentsRealmListColKey);
                    for (Comments commentsRealmListItem : commentsRealmListList) {
                        Long cacheCommentsRealmList = cache.get(commentsRealmListItem);
                        if (cacheCommentsRealmList == null) {
                            cacheCommentsRealmList = io.realm.com_obdenex_task_entity_CommentsRealmProxy.insert(realm, commentsRealmListItem, cache);
                        }
                        commentsRealmListOsList.addRow(cacheCommentsRealmList);
                    }
                }
                String realmGet$comment = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, rowIndex, realmGet$comment, false);
                }
                String realmGet$userName = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
                }
                String realmGet$localUserName = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$localUserName();
                if (realmGet$localUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localUserNameColKey, rowIndex, realmGet$localUserName, false);
                }
                // Times and counters are stored as whole numbers exactly as the getters return
                // them; no unit conversion happens here.
                Table.nativeSetLong(tableNativePtr, columnInfo.createOrderTimeColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$createOrderTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.taskStatusColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$taskStatus(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.callPhoneStateColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$callPhoneState(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$startTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$endTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderOverplusTimeColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$orderOverplusTime(), false);
                // isDeviate is stored through the integer setter, so it is kept as a number and
                // not as a boolean.
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeviateColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$isDeviate(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.geoForceRadiusColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$geoForceRadius(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.trailerStartTimeColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$trailerStartTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.trailerStopTimeColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$trailerStopTime(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.imgIsUploadColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$imgIsUpload(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalImgColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$totalImg(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.countImgColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$countImg(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalVideoColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$totalVideo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.restVideoCountColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$restVideoCount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.rescueIsSuccessColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$rescueIsSuccess(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canGenNewRequestColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$canGenNewRequest(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.assignedColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$assigned(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inOrderColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$inOrder(), false);
                String realmGet$status = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                }
                String realmGet$viStatus = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$viStatus();
                if (realmGet$viStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.viStatusColKey, rowIndex, realmGet$viStatus, false);
                }
                String realmGet$salvationType = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$salvationType();
                if (realmGet$salvationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.salvationTypeColKey, rowIndex, realmGet$salvationType, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencyCreatedColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$isAgencyCreated(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedFeeDetailColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$isNeedFeeDetail(), false);
                String realmGet$appointmentTime = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$appointmentTime();
                if (realmGet$appointmentTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appointmentTimeColKey, rowIndex, realmGet$appointmentTime, false);
                }
                String realmGet$paymentWay = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$paymentWay();
                if (realmGet$paymentWay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, realmGet$paymentWay, false);
                }
                String realmGet$remark = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.modifiableColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$modifiable(), false);
                String realmGet$promptJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$promptJson();
                if (realmGet$promptJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promptJsonColKey, rowIndex, realmGet$promptJson, false);
                }
                String realmGet$salvationFeeType = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$salvationFeeType();
                if (realmGet$salvationFeeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.salvationFeeTypeColKey, rowIndex, realmGet$salvationFeeType, false);
                }
                String realmGet$carOwnerJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$carOwnerJson();
                if (realmGet$carOwnerJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carOwnerJsonColKey, rowIndex, realmGet$carOwnerJson, false);
                }
                String realmGet$cardJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$cardJson();
                if (realmGet$cardJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardJsonColKey, rowIndex, realmGet$cardJson, false);
                }
                String realmGet$carInfoJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$carInfoJson();
                if (realmGet$carInfoJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carInfoJsonColKey, rowIndex, realmGet$carInfoJson, false);
                }
                String realmGet$carLocationJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$carLocationJson();
                if (realmGet$carLocationJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carLocationJsonColKey, rowIndex, realmGet$carLocationJson, false);
                }
                String realmGet$carDestinationJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$carDestinationJson();
                if (realmGet$carDestinationJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carDestinationJsonColKey, rowIndex, realmGet$carDestinationJson, false);
                }
                String realmGet$agencyJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$agencyJson();
                if (realmGet$agencyJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agencyJsonColKey, rowIndex, realmGet$agencyJson, false);
                }
                String realmGet$lossAssessmentJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$lossAssessmentJson();
                if (realmGet$lossAssessmentJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lossAssessmentJsonColKey, rowIndex, realmGet$lossAssessmentJson, false);
                }
                String realmGet$processTypeJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$processTypeJson();
                if (realmGet$processTypeJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.processTypeJsonColKey, rowIndex, realmGet$processTypeJson, false);
                }
                String realmGet$productJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$productJson();
                if (realmGet$productJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productJsonColKey, rowIndex, realmGet$productJson, false);
                }
                String realmGet$optionsJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$optionsJson();
                if (realmGet$optionsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.optionsJsonColKey, rowIndex, realmGet$optionsJson, false);
                }
                String realmGet$uploadsJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$uploadsJson();
                if (realmGet$uploadsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uploadsJsonColKey, rowIndex, realmGet$uploadsJson, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.localIsNotifyLackOfPhotoColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$localIsNotifyLackOfPhoto(), false);
                String realmGet$notices = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$notices();
                if (realmGet$notices != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noticesColKey, rowIndex, realmGet$notices, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.urgeCountColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$urgeCount(), false);
                String realmGet$offlineChargesJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$offlineChargesJson();
                if (realmGet$offlineChargesJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offlineChargesJsonColKey, rowIndex, realmGet$offlineChargesJson, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.assetsDeletableColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$assetsDeletable(), false);
                // distance is boxed, unlike geoForceRadius. Null leaves the column unset, while
                // any other value is unboxed and stored as a double.
                Double realmGet$distance = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$distance();
                if (realmGet$distance != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColKey, rowIndex, realmGet$distance, false);
                }
                String realmGet$aggregateType = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$aggregateType();
                if (realmGet$aggregateType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aggregateTypeColKey, rowIndex, realmGet$aggregateType, false);
                }
                String realmGet$reason = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$reason();
                if (realmGet$reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
                }
                String realmGet$carframeNumber = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$carframeNumber();
                if (realmGet$carframeNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carframeNumberColKey, rowIndex, realmGet$carframeNumber, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.restKeyPointCountColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$restKeyPointCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.noticeCaseLocationColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$noticeCaseLocation(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.noticeDestinationLocationColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$noticeDestinationLocation(), false);
                String realmGet$pickCarName = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$pickCarName();
                if (realmGet$pickCarName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickCarNameColKey, rowIndex, realmGet$pickCarName, false);
                }
                String realmGet$pickCarCellphone = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$pickCarCellphone();
                if (realmGet$pickCarCellphone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pickCarCellphoneColKey, rowIndex, realmGet$pickCarCellphone, false);
                }
                String realmGet$repairName = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$repairName();
                if (realmGet$repairName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.repairNameColKey, rowIndex, realmGet$repairName, false);
                }
                String realmGet$createdDt = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$createdDt();
                if (realmGet$createdDt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdDtColKey, rowIndex, realmGet$createdDt, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineAppHasAcceptedColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$offlineAppHasAccepted(), false);
                String realmGet$forbiddenSids = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$forbiddenSids();
                if (realmGet$forbiddenSids != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.forbiddenSidsColKey, rowIndex, realmGet$forbiddenSids, false);
                }
                String realmGet$imageCopyRight = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$imageCopyRight();
                if (realmGet$imageCopyRight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageCopyRightColKey, rowIndex, realmGet$imageCopyRight, false);
                }
                String realmGet$storageBatteryInfo = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$storageBatteryInfo();
                if (realmGet$storageBatteryInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storageBatteryInfoColKey, rowIndex, realmGet$storageBatteryInfo, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedGarageColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$isNeedGarage(), false);
                String realmGet$garageTips = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$garageTips();
                if (realmGet$garageTips != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.garageTipsColKey, rowIndex, realmGet$garageTips, false);
                }
                String realmGet$garageDestinationTips = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$garageDestinationTips();
                if (realmGet$garageDestinationTips != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.garageDestinationTipsColKey, rowIndex, realmGet$garageDestinationTips, false);
                }
                String realmGet$garageCompleteTips = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$garageCompleteTips();
                if (realmGet$garageCompleteTips != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.garageCompleteTipsColKey, rowIndex, realmGet$garageCompleteTips, false);
                }
                String realmGet$tutorialUrlType = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$tutorialUrlType();
                if (realmGet$tutorialUrlType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tutorialUrlTypeColKey, rowIndex, realmGet$tutorialUrlType, false);
                }
                String realmGet$tutorialUrl = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$tutorialUrl();
                if (realmGet$tutorialUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tutorialUrlColKey, rowIndex, realmGet$tutorialUrl, false);
                }
                String realmGet$photoWaterMarkPosition = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$photoWaterMarkPosition();
                if (realmGet$photoWaterMarkPosition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoWaterMarkPositionColKey, rowIndex, realmGet$photoWaterMarkPosition, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needWatermarkColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$needWatermark(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sourceAgencyIdColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$sourceAgencyId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReturnRescueFailureColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$hasReturnRescueFailure(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReturnFallEmptyFailureColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$hasReturnFallEmptyFailure(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPriceSpreadUnPaidColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$isPriceSpreadUnPaid(), false);

                RealmList<TaskPriceSpreadBean> priceSpreadListList = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$priceSpreadList();
                if (priceSpreadListList != null) {
                    // The price spread entries follow the same list rules: iteration order is
                    // kept, cached instances are appended by their existing row key, and uncached
                    // ones are inserted first so their key can be appended.
                    OsList priceSpreadListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.priceSpreadListColKey);
                    for (TaskPriceSpreadBean priceSpreadListItem : priceSpreadListList) {
                        Long cachepriceSpreadList = cache.get(priceSpreadListItem);
                        if (cachepriceSpreadList == null) {
                            cachepriceSpreadList = io.realm.com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insert(realm, priceSpreadListItem, cache);
                        }
                        priceSpreadListOsList.addRow(cachepriceSpreadList);
                    }
                }

                String realmGet$driverPhone = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$driverPhone();
                if (realmGet$driverPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.driverPhoneColKey, rowIndex, realmGet$driverPhone, false);
                }
            }
        }
    }

}
