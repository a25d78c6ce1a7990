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
 * Proxy subclass of TaskInfo. This part holds only the bulk write path, which copies unmanaged,
 * frozen or foreign objects into the TaskInfo table, keyed by requestId.
 */
public class com_obdenex_task_entity_TaskInfoRealmProxy extends com.obdenex.task.entity.TaskInfo
    implements RealmObjectProxy, com_obdenex_task_entity_TaskInfoRealmProxyInterface {

    private RealmList<Comments> commentsList;

    /**
     * Writes every object not yet in the cache into the TaskInfo table, reusing the row that
     * already has the same requestId and overwriting all of its columns and lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table pointer and the column keys are fetched once before the loop and reused for
        // every object, so every row written in this call uses the same keys from the given
        // realm's schema.
        Table table = realm.getTable(TaskInfo.class);
        long tableNativePtr = table.getNativePtr();
        TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.getSchema().getColumnInfo(TaskInfo.class);
        // requestId is the primary-key column. Its value decides whether an object updates an
        // existing row or gets a new one.
        long pkColumnIndex = columnInfo.requestIdColKey;
        com.obdenex.task.entity.TaskInfo object = null;
        // One object is handled per pass. An empty iterator writes nothing and leaves the cache
        // unchanged.
        while (objects.hasNext()) {
            object = (com.obdenex.task.entity.TaskInfo) objects.next();
            // An object already in the cache was written earlier in this call, either as a repeat
            // in the iterator or as a linked object reached from another task. It is not written
            // twice, so the first write stands.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live managed object from a realm with the same path already has its row there.
            // Only its object key is cached and no column is touched. Frozen objects and objects
            // from another realm fall through and are copied field by field, like unmanaged ones.
            // The null check on getRealm$realm() comes before getPath() is called on it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$requestId();
            // Starting at NO_MATCH means a null requestId skips the string lookup and goes
            // straight to createRowWithPrimaryKey with null as the key.
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // A row is created only when no row has this key. A matching row is reused and every
            // column below is overwritten, so fields left null, zero or false on the object
            // replace what the row held.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            // The row key is cached before any link or list is written. A nested insert that looks
            // this task up in the cache then gets this row instead of creating another, so objects
            // that refer back to this task do not recurse without end.
            cache.put(object, rowIndex);
            String realmGet$manualTrailerKm = object.realmGet$manualTrailerKm();
            // Each nullable string is written either as its value or as an explicit null. Skipping
            // the null case would leave an updated row's old value in place.
            if (realmGet$manualTrailerKm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.manualTrailerKmColKey, rowIndex, realmGet$manualTrailerKm, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.manualTrailerKmColKey, rowIndex, false);
            }
            String realmGet$reqNo = object.realmGet$reqNo();
            if (realmGet$reqNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reqNoColKey, rowIndex, realmGet$reqNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reqNoColKey, rowIndex, false);
            }
            // Primitive fields have no null case and are always written. An unset number is stored
            // as 0 and an unset boolean as false.
            Table.nativeSetLong(tableNativePtr, columnInfo.requestTimeOutColKey, rowIndex, object.realmGet$requestTimeOut(), false);
            String realmGet$sourceAgency = object.realmGet$sourceAgency();
            if (realmGet$sourceAgency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceAgencyColKey, rowIndex, realmGet$sourceAgency, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceAgencyColKey, rowIndex, false);
            }

            com.obdenex.task.entity.ServiceType serviceTypeObj = object.realmGet$serviceType();
            // A linked ServiceType is written first if it is not yet cached, then linked by its
            // row key. A ServiceType shared by several tasks in one call is written once and
            // linked from each of them.
            if (serviceTypeObj != null) {
                Long cacheServiceType = cache.get(serviceTypeObj);
                if (cacheServiceType == null) {
                    cacheServiceType = com_obdenex_task_entity_ServiceTypeRealmProxy.insertOrUpdate(realm, serviceTypeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, cacheServiceType, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex);
            }
            String realmGet$modifyServiceJson = object.realmGet$modifyServiceJson();
            if (realmGet$modifyServiceJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modifyServiceJsonColKey, rowIndex, realmGet$modifyServiceJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.modifyServiceJsonColKey, rowIndex, false);
            }
            String realmGet$requestSource = object.realmGet$requestSource();
            if (realmGet$requestSource != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestSourceColKey, rowIndex, realmGet$requestSource, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.requestSourceColKey, rowIndex, false);
            }

            // serviceTypes is a list of links, reached through this row and serviceTypesColKey.
            OsList osList2 = new OsList(table.U(rowIndex), columnInfo.serviceTypesColKey);
            RealmList<com.obdenex.task.entity.ServiceType> modifyServiceList = object.realmGet$serviceTypes();
            // A null source list, or one whose size differs from g0(), takes the first branch:
            // P(), then one m() per item in source order. Equal sizes take the second branch,
            // where d0() gets each index with the item's row key. For example, 3 source items
            // against a g0() of 3 go through d0() at 0, 1 and 2. Against a g0() of 2 they go
            // through P() and three m() calls.
            if (modifyServiceList == null || modifyServiceList.size() != osList2.g0()) {
                osList2.P();
                // With a null source list only P() runs, and no item is passed.
                if (modifyServiceList != null) {
                    for (com.obdenex.task.entity.ServiceType serviceTypesItem : modifyServiceList) {
                        // Each item is resolved through the cache first, so an item already
                        // written in this call, from this list or another task, is linked by its
                        // cached row key and not inserted again.
                        Long cacheServiceTypes = cache.get(serviceTypesItem);
                        if (cacheServiceTypes == null) {
                            cacheServiceTypes = com_obdenex_task_entity_ServiceTypeRealmProxy.insertOrUpdate(realm, serviceTypesItem, cache);
                        }
                        osList2.m(cacheServiceTypes);
                    }
                }
            } else {
                int objects2Count = modifyServiceList.size();
                for (int i = 0; i < objects2Count; i++) {
                    com.obdenex.task.entity.ServiceType serviceTypesItem = modifyServiceList.get(i);
                    // Same cache lookup as the first branch. Index i here matches the item's
                    // position in the source list.
                    Long cacheServiceTypes = cache.get(serviceTypesItem);
                    if (cacheServiceTypes == null) {
                        cacheServiceTypes = com_obdenex_task_entity_ServiceTypeRealmProxy.insertOrUpdate(realm, serviceTypesItem, cache);
                    }
                    osList2.d0(i, cacheServiceTypes);
                }
            }

            // commentsRealmList follows the same two-branch rule as serviceTypes, on
            // commentsRealmListColKey. Uncached Comments items are written through the Comments
            // proxy before they are linked.
            OsList commentsRealmList = new OsList(table.U(rowIndex), columnInfo.commentsRealmListColKey);
            RealmList<com.obdenex.task.entity.Comments> commentsRealmList1 = object.realmGet$commentsRealmList();
            // Equal sizes leave the second branch to pair each position 0..n-1 with the source
            // item at the same index. Any size change or a null list takes the P() path.
            if (commentsRealmList1 == null || commentsRealmList1.size() != commentsRealmList.g0()) {
                commentsRealmList.P();
                if (commentsRealmList1 != null) {
                    for (Comments commentsItem : commentsRealmList1) {
                        // A Comments object shared by several tasks in this call is inserted once;
                        // later tasks link the cached row key.
                        Long cacheItemIndex = cache.get(commentsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_obdenex_task_entity_CommentsRealmProxy.insertOrUpdate(realm, commentsItem, cache);
                        }
                        commentsRealmList.m(cacheItemIndex);
                    }
                }
            } else {
                int commentsRealmListCount = commentsRealmList1.size();
                for (int i = 0; i < commentsRealmListCount; i++) {
                    com.obdenex.task.entity.Comments commentsItem = commentsRealmList1.get(i);
                    Long cacheItemIndex = cache.get(commentsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_obdenex_task_entity_CommentsRealmProxy.insertOrUpdate(realm, commentsItem, cache);
                    }
                    commentsRealmList.d0(i, cacheItemIndex);
                }
            }
            String realmGet$comment = object.realmGet$comment();
            if (realmGet$comment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, rowIndex, realmGet$comment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.commentColKey, rowIndex, false);
            }
            String realmGet$userName = object.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
            }
            String realmGet$localUserName = object.realmGet$localUserName();
            if (realmGet$localUserName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localUserNameColKey, rowIndex, realmGet$localUserName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localUserNameColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createOrderTimeColKey, rowIndex, object.realmGet$createOrderTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taskStatusColKey, rowIndex, object.realmGet$taskStatus(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.callPhoneStateColKey, rowIndex, object.realmGet$callPhoneState(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, rowIndex, object.realmGet$startTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, rowIndex, object.realmGet$endTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.orderOverplusTimeColKey, rowIndex, object.realmGet$orderOverplusTime(), false);
            // isDeviate is written with nativeSetLong, so its column holds a number, not a
            // boolean.
            Table.nativeSetLong(tableNativePtr, columnInfo.isDeviateColKey, rowIndex, object.realmGet$isDeviate(), false);
            // geoForceRadius is a primitive double and is always written, with 0 for an unset
            // value.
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
            String realmGet$status = object.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
            }
            String realmGet$viStatus = object.realmGet$viStatus();
            if (realmGet$viStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.viStatusColKey, rowIndex, realmGet$viStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.viStatusColKey, rowIndex, false);
            }
            String realmGet$salvationType = object.realmGet$salvationType();
            if (realmGet$salvationType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.salvationTypeColKey, rowIndex, realmGet$salvationType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.salvationTypeColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencyCreatedColKey, rowIndex, object.realmGet$isAgencyCreated(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedFeeDetailColKey, rowIndex, object.realmGet$isNeedFeeDetail(), false);
            String realmGet$appointmentTime = object.realmGet$appointmentTime();
            if (realmGet$appointmentTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appointmentTimeColKey, rowIndex, realmGet$appointmentTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appointmentTimeColKey, rowIndex, false);
            }
            String realmGet$paymentWay = object.realmGet$paymentWay();
            if (realmGet$paymentWay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, realmGet$paymentWay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, false);
            }
            String realmGet$remark = object.realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remarkColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.modifiableColKey, rowIndex, object.realmGet$modifiable(), false);
            String realmGet$promptJson = object.realmGet$promptJson();
            if (realmGet$promptJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.promptJsonColKey, rowIndex, realmGet$promptJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.promptJsonColKey, rowIndex, false);
            }
            String realmGet$salvationFeeType = object.realmGet$salvationFeeType();
            if (realmGet$salvationFeeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.salvationFeeTypeColKey, rowIndex, realmGet$salvationFeeType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.salvationFeeTypeColKey, rowIndex, false);
            }
            String realmGet$carOwnerJson = object.realmGet$carOwnerJson();
            if (realmGet$carOwnerJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.carOwnerJsonColKey, rowIndex, realmGet$carOwnerJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.carOwnerJsonColKey, rowIndex, false);
            }
            String realmGet$cardJson = object.realmGet$cardJson();
            if (realmGet$cardJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cardJsonColKey, rowIndex, realmGet$cardJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cardJsonColKey, rowIndex, false);
            }
            String realmGet$carInfoJson = object.realmGet$carInfoJson();
            if (realmGet$carInfoJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.carInfoJsonColKey, rowIndex, realmGet$carInfoJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.carInfoJsonColKey, rowIndex, false);
            }
            String realmGet$carLocationJson = object.realmGet$carLocationJson();
            if (realmGet$carLocationJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.carLocationJsonColKey, rowIndex, realmGet$carLocationJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.carLocationJsonColKey, rowIndex, false);
            }
            String realmGet$carDestinationJson = object.realmGet$carDestinationJson();
            if (realmGet$carDestinationJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.carDestinationJsonColKey, rowIndex, realmGet$carDestinationJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.carDestinationJsonColKey, rowIndex, false);
            }
            String realmGet$agencyJson = object.realmGet$agencyJson();
            if (realmGet$agencyJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.agencyJsonColKey, rowIndex, realmGet$agencyJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.agencyJsonColKey, rowIndex, false);
            }
            String realmGet$lossAssessmentJson = object.realmGet$lossAssessmentJson();
            if (realmGet$lossAssessmentJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lossAssessmentJsonColKey, rowIndex, realmGet$lossAssessmentJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lossAssessmentJsonColKey, rowIndex, false);
            }
            String realmGet$processTypeJson = object.realmGet$processTypeJson();
            if (realmGet$processTypeJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.processTypeJsonColKey, rowIndex, realmGet$processTypeJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.processTypeJsonColKey, rowIndex, false);
            }
            String realmGet$productJson = object.realmGet$productJson();
            if (realmGet$productJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productJsonColKey, rowIndex, realmGet$productJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productJsonColKey, rowIndex, false);
            }
            String realmGet$optionsJson = object.realmGet$optionsJson();
            if (realmGet$optionsJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.optionsJsonColKey, rowIndex, realmGet$optionsJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.optionsJsonColKey, rowIndex, false);
            }
            String realmGet$uploadsJson = object.realmGet$uploadsJson();
            if (realmGet$uploadsJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uploadsJsonColKey, rowIndex, realmGet$uploadsJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uploadsJsonColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.localIsNotifyLackOfPhotoColKey, rowIndex, object.realmGet$localIsNotifyLackOfPhoto(), false);
            String realmGet$notices = object.realmGet$notices();
            if (realmGet$notices != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noticesColKey, rowIndex, realmGet$notices, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.noticesColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.urgeCountColKey, rowIndex, object.realmGet$urgeCount(), false);
            String realmGet$offlineCharges = object.realmGet$offlineChargesJson();
            if (realmGet$offlineCharges != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offlineChargesJsonColKey, rowIndex, realmGet$offlineCharges, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.offlineChargesJsonColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.assetsDeletableColKey, rowIndex, object.realmGet$assetsDeletable(), false);
            // distance is a boxed Double, unlike geoForceRadius, so it can be null. A null
            // distance writes null to the column, not 0.
            Double realmGet$distance = object.realmGet$distance();
            if (realmGet$distance != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColKey, rowIndex, realmGet$distance, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.distanceColKey, rowIndex, false);
            }
            String realmGet$aggregateType = object.realmGet$aggregateType();
            if (realmGet$aggregateType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aggregateTypeColKey, rowIndex, realmGet$aggregateType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aggregateTypeColKey, rowIndex, false);
            }
            String realmGet$reason = object.realmGet$reason();
            if (realmGet$reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reasonColKey, rowIndex, false);
            }
            String realmGet$carframeNumber = object.realmGet$carframeNumber();
            if (realmGet$carframeNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.carframeNumberColKey, rowIndex, realmGet$carframeNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.carframeNumberColKey, rowIndex, false);
            }
            // These counters and flags are primitives and are written unconditionally, even when
            // the value is 0.
            Table.nativeSetLong(tableNativePtr, columnInfo.restKeyPointCountColKey, rowIndex, object.realmGet$restKeyPointCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.noticeCaseLocationColKey, rowIndex, object.realmGet$noticeCaseLocation(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.noticeDestinationLocationColKey, rowIndex, object.realmGet$noticeDestinationLocation(), false);
            String realmGet$pickCarName = object.realmGet$pickCarName();
            if (realmGet$pickCarName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pickCarNameColKey, rowIndex, realmGet$pickCarName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pickCarNameColKey, rowIndex, false);
            }
            String realmGet$pickCarCellphone = object.realmGet$pickCarCellphone();
            if (realmGet$pickCarCellphone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pickCarCellphoneColKey, rowIndex, realmGet$pickCarCellphone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pickCarCellphoneColKey, rowIndex, false);
            }
            String realmGet$repairName = object.realmGet$repairName();
            if (realmGet$repairName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.repairNameColKey, rowIndex, realmGet$repairName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.repairNameColKey, rowIndex, false);
            }
            String realmGet$createdDt = object.realmGet$createdDt();
            if (realmGet$createdDt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdDtColKey, rowIndex, realmGet$createdDt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdDtColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineAppHasAcceptedColKey, rowIndex, object.realmGet$offlineAppHasAccepted(), false);
            String realmGet$forbiddenSids = object.realmGet$forbiddenSids();
            if (realmGet$forbiddenSids != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.forbiddenSidsColKey, rowIndex, realmGet$forbiddenSids, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.forbiddenSidsColKey, rowIndex, false);
            }
            String realmGet$imageCopyRight = object.realmGet$imageCopyRight();
            if (realmGet$imageCopyRight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageCopyRightColKey, rowIndex, realmGet$imageCopyRight, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageCopyRightColKey, rowIndex, false);
            }
            String realmGet$storageBatteryInfo = object.realmGet$storageBatteryInfo();
            if (realmGet$storageBatteryInfo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storageBatteryInfoColKey, rowIndex, realmGet$storageBatteryInfo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.storageBatteryInfoColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedGarageColKey, rowIndex, object.realmGet$isNeedGarage(), false);
            String realmGet$garageTips = object.realmGet$garageTips();
            if (realmGet$garageTips != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.garageTipsColKey, rowIndex, realmGet$garageTips, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.garageTipsColKey, rowIndex, false);
            }
            String realmGet$garageDestinationTips = object.realmGet$garageDestinationTips();
            if (realmGet$garageDestinationTips != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.garageDestinationTipsColKey, rowIndex, realmGet$garageDestinationTips, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.garageDestinationTipsColKey, rowIndex, false);
            }
            String realmGet$garageCompleteTips = object.realmGet$garageCompleteTips();
            if (realmGet$garageCompleteTips != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.garageCompleteTipsColKey, rowIndex, realmGet$garageCompleteTips, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.garageCompleteTipsColKey, rowIndex, false);
            }
            String realmGet$tutorialUrlType = object.realmGet$tutorialUrlType();
            if (realmGet$tutorialUrlType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tutorialUrlTypeColKey, rowIndex, realmGet$tutorialUrlType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tutorialUrlTypeColKey, rowIndex, false);
            }
            String realmGet$tutorialUrl = object.realmGet$tutorialUrl();
            if (realmGet$tutorialUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tutorialUrlColKey, rowIndex, realmGet$tutorialUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tutorialUrlColKey, rowIndex, false);
            }
            String realmGet$photoWaterMarkPosition = object.realmGet$photoWaterMarkPosition();
            if (realmGet$photoWaterMarkPosition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoWaterMarkPositionColKey, rowIndex, realmGet$photoWaterMarkPosition, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoWaterMarkPositionColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needWatermarkColKey, rowIndex, object.realmGet$needWatermark(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sourceAgencyIdColKey, rowIndex, object.realmGet$sourceAgencyId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReturnRescueFailureColKey, rowIndex, object.realmGet$hasReturnRescueFailure(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReturnFallEmptyFailureColKey, rowIndex, object.realmGet$hasReturnFallEmptyFailure(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPriceSpreadUnPaidColKey, rowIndex, object.realmGet$isPriceSpreadUnPaid(), false);

            // priceSpreadList follows the same two-branch rule as serviceTypes, on
            // priceSpreadListColKey. Uncached TaskPriceSpreadBean items go through their own proxy
            // first.
            OsList priceSpreadOsList = new OsList(table.U(rowIndex), columnInfo.priceSpreadListColKey);
            RealmList<TaskPriceSpreadBean> priceSpreadList = object.realmGet$priceSpreadList();
            // Equal sizes take the second branch. For example, 2 source beans against a g0() of 2
            // become d0() at 0 and 1. A null list or any other size takes the P() path.
            if (priceSpreadList == null || priceSpreadList.size() != priceSpreadOsList.g0()) {
                priceSpreadOsList.P();
                if (priceSpreadList != null) {
                    for (com.obdenex.task.dto.TaskPriceSpreadBean priceSpreadItem : priceSpreadList) {
                        // A bean already written in this call is linked by its cached row key and
                        // not written again.
                        Long cachePriceSpread = cache.get(priceSpreadItem);
                        if (cachePriceSpread == null) {
                            cachePriceSpread = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insertOrUpdate(realm, priceSpreadItem, cache);
                        }
                        priceSpreadOsList.m(cachePriceSpread);
                    }
                }
            } else {
                int priceSpreadCount = priceSpreadList.size();
                for (int i = 0; i < priceSpreadCount; i++) {
                    TaskPriceSpreadBean priceSpreadItem = priceSpreadList.get(i);
                    Long cachePriceSpread = cache.get(priceSpreadItem);
                    if (cachePriceSpread == null) {
                        cachePriceSpread = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insertOrUpdate(realm, priceSpreadItem, cache);
                    }
                    priceSpreadOsList.d0(i, cachePriceSpread);
                }
            }

            // Written after the lists. Any failure in a nested insert above stops the loop before
            // this and later objects are written.
            String realmGet$driverPhone = object.realmGet$driverPhone();
            if (realmGet$driverPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverPhoneColKey, rowIndex, realmGet$driverPhone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.driverPhoneColKey, rowIndex, false);
            }
        }
    }

}
