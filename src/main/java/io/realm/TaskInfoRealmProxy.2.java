package io.realm;

import com.obdenex.task.dto.TaskPriceSpreadBean;
import com.obdenex.task.entity.Comments;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.task.entity.TaskInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import java.util.Collections;
import java.util.Map;

/**
 * Proxy for TaskInfo that reads and writes its fields through a row of the TaskInfo table.
 */
public class TaskInfoRealmProxy extends TaskInfo
    implements RealmObjectProxy, TaskInfoRealmInterface {

    // Writes the object into the realm, reusing the row with the same primary key if one exists.
    public static long insert2(Realm realm, TaskInfo object, Map<RealmModel, Long> cache) {
        // An object that is already managed by a realm at the same path, and is not frozen, is
        // returned by its existing object key and nothing is written. Frozen objects and objects
        // from another realm file fall through and are copied field by field into this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)&& ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // Table pointer and column keys are read once and reused for every native set call below.
        // They all address the same row of the TaskInfo table.
        Table table = realm.getTable(TaskInfo.class);
        long tableNativePtr = table.getNativePtr();
        TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.getSchema().getColumnInfo(TaskInfo.class);
        // requestId is the primary key column. Lookup and row creation both use it, and no other
        // column identifies the row.
        long pkColumnKey = columnInfo.requestId;
        String primaryKeyValue = object.realmGet$requestId();
        long rowIndex = -1;
        // A null primary key skips the lookup, so rowIndex stays -1 and a row is always requested
        // from createRowWithPrimaryKey with a null key. A non-null key that matches an existing
        // row reuses that row, and every column below overwrites it.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The row key goes into the cache before any linked object is written. A child that points
        // back to this task, or a task reached twice through links, then resolves to this row from
        // the cache instead of starting a second insert.
        cache.put(object, rowIndex);
        String rea$manualTrailerKm = object.realmGet$manualTrailerKm();
        if (rea$manualTrailerKm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.manualTrailerKm, rowIndex, rea$manualTrailerKm, false);
        } else {
            // Every nullable string column is written on each call. A null field on the object
            // sets the column to null, so updating an existing row never merges with its old
            // values.
            Table.nativeSetNull(tableNativePtr, columnInfo.manualTrailerKm, rowIndex, false);
        }
        String rea$reqNo = object.realmGet$reqNo();
        if (rea$reqNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reqNo, rowIndex, rea$reqNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reqNo, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.requestTimeOut, rowIndex, object.realmGet$requestTimeOut(), false);
        String rea$sourceAgency = object.realmGet$sourceAgency();
        if (rea$sourceAgency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceAgency, rowIndex, rea$sourceAgency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceAgency, rowIndex, false);
        }
        ServiceType serviceTypeObj = object.realmGet$serviceType();
        if (serviceTypeObj != null) {
            // The cache is checked first, so a ServiceType already written in this call, whether
            // as this link or as an entry of serviceTypes, is linked rather than inserted again.
            Long cacheserviceType = cache.get(serviceTypeObj);
            if (cacheserviceType == null) {
                cacheserviceType = ServiceTypeRealmProxy.insertOrUpdate(realm, serviceTypeObj, cache);
            }
            // The link column stores the child's row key, which was taken from the cache or
            // returned by the child's insertOrUpdate.
            Table.nativeSetLink(tableNativePtr, columnInfo.serviceType, rowIndex, cacheserviceType, false);
        } else {
            // A null serviceType clears any link left by an earlier write of this row, so an
            // update never keeps a stale link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.serviceType, rowIndex);
        }
        String rea$modifyServiceJson = object.realmGet$modifyServiceJson();
        if (rea$modifyServiceJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyServiceJson, rowIndex, rea$modifyServiceJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modifyServiceJson, rowIndex, false);
        }
        String rea$requestSource = object.realmGet$requestSource();
        if (rea$requestSource != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestSource, rowIndex, rea$requestSource, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestSource, rowIndex, false);
        }

        // getUncheckedRow is valid here because rowIndex was either found by the key lookup or
        // created just above.
        OsList osList3 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.serviceTypes);
        RealmList<ServiceType> serviceTypesList = object.realmGet$serviceTypes();
        // The stored list is rebuilt when the new list is null or its length differs. For example,
        // 3 stored entries and 2 new ones clear the list, then append 2 rows. A null list leaves
        // this row with an empty list, not a missing one.
        if (serviceTypesList == null || serviceTypesList.size() != osList3.size()) {
            osList3.removeAll();
            if (serviceTypesList != null) {
                for (ServiceType serviceTypesItem : serviceTypesList) {
                    Long cacheItemIndex = cache.get(serviceTypesItem);
                    if (cacheItemIndex == null) {
                        // A list entry that is not yet in the cache is written through its own
                        // proxy with the same cache. An entry that appears twice in the list, or
                        // is shared with other links, is written only once and linked by the same
                        // row key.
                        cacheItemIndex = ServiceTypeRealmProxy.insertOrUpdate(realm, serviceTypesItem, cache);
                    }
                    osList3.addRow(cacheItemIndex);
                }
            }
        } else {
            // When the lengths match, each position is overwritten in place and the list keeps its
            // length. For example, 3 stored and 3 new entries give setRow(0..2), with the order
            // taken from the Java list.
            int objCount = serviceTypesList.size();
            for (int i = 0; i < objCount; i++) {
                ServiceType serviceTypesItem = serviceTypesList.get(i);
                Long cacheItemIndex = cache.get(serviceTypesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = ServiceTypeRealmProxy.insertOrUpdate(realm, serviceTypesItem, cache);
                }
                // setRow replaces the link at position i only. Entries at other positions are not
                // touched by this step.
                osList3.setRow(i, cacheItemIndex);
            }
        }
        // commentsRealmList follows the same rule: rebuild when the list is null or a different
        // length, otherwise set each position in place.
        OsList osList6 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.commentsRealmListColumn);
        RealmList<Comments> commentsRealmListList = object.realmGet$commentsRealmList();
        if (commentsRealmListList == null || commentsRealmListList.size() != osList6.size()) {
            osList6.removeAll();
            if (commentsRealmListList != null) {
                for (Comments commentsRealmListItem : commentsRealmListList) {
                    Long cacheItemIndex = cache.get(commentsRealmListItem);
                    if (cacheItemIndex == null) {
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
        String rea$comment = object.realmGet$comment();
        if (rea$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.comment, rowIndex, rea$comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.comment, rowIndex, false);
        }
        String rea$userName = object.realmGet$userName();
        if (rea$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userName, rowIndex, rea$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userName, rowIndex, false);
        }
        String rea$localUserName = object.realmGet$localUserName();
        if (rea$localUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localUserName, rowIndex, rea$localUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localUserName, rowIndex, false);
        }
        // Primitive columns are written on every call with no null check. A row being updated
        // therefore takes whatever the Java object holds, including 0 or false, and earlier stored
        // values are not kept.
        Table.nativeSetLong(tableNativePtr, columnInfo.createOrderTime, rowIndex, object.realmGet$createOrderTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taskStatus, rowIndex, object.realmGet$taskStatus(), false);
        // Boolean columns are always written from primitive getters, so false on the object clears
        // a true stored earlier.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.callPhoneState, rowIndex, object.realmGet$callPhoneState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTime, rowIndex, object.realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endTime, rowIndex, object.realmGet$endTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderOverplusTime, rowIndex, object.realmGet$orderOverplusTime(), false);
        // isDeviate is stored as a long column even though its name reads like a flag. Any integer
        // value the object holds is written unchanged.
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeviate, rowIndex, object.realmGet$isDeviate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.geoForceRadius, rowIndex, object.realmGet$geoForceRadius(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.trailerStartTime, rowIndex, object.realmGet$trailerStartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.trailerStopTime, rowIndex, object.realmGet$trailerStopTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.imgIsUpload, rowIndex, object.realmGet$imgIsUpload(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalImg, rowIndex, object.realmGet$totalImg(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.countImg, rowIndex, object.realmGet$countImg(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalVideo, rowIndex, object.realmGet$totalVideo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.restVideoCount, rowIndex, object.realmGet$restVideoCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rescueIsSuccess, rowIndex, object.realmGet$rescueIsSuccess(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canGenNewRequest, rowIndex, object.realmGet$canGenNewRequest(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.assigned, rowIndex, object.realmGet$assigned(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inOrder, rowIndex, object.realmGet$inOrder(), false);
        String rea$status = object.realmGet$status();
        if (rea$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.status, rowIndex, rea$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.status, rowIndex, false);
        }
        String rea$viStatus = object.realmGet$viStatus();
        if (rea$viStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viStatus, rowIndex, rea$viStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viStatus, rowIndex, false);
        }
        String rea$salvationType = object.realmGet$salvationType();
        if (rea$salvationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salvationType, rowIndex, rea$salvationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.salvationType, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencyCreated, rowIndex, object.realmGet$isAgencyCreated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedFeeDetail, rowIndex, object.realmGet$isNeedFeeDetail(), false);
        String rea$appointmentTime = object.realmGet$appointmentTime();
        if (rea$appointmentTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appointmentTime, rowIndex, rea$appointmentTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appointmentTime, rowIndex, false);
        }
        String rea$paymentWay = object.realmGet$paymentWay();
        if (rea$paymentWay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentWay, rowIndex, rea$paymentWay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentWay, rowIndex, false);
        }
        String rea$remark = object.realmGet$remark();
        if (rea$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remark, rowIndex, rea$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remark, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.modifiable, rowIndex, object.realmGet$modifiable(), false);
        String rea$promptJson = object.realmGet$promptJson();
        if (rea$promptJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promptJson, rowIndex, rea$promptJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.promptJson, rowIndex, false);
        }
        String rea$salvationFeeType = object.realmGet$salvationFeeType();
        if (rea$salvationFeeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salvationFeeType, rowIndex, rea$salvationFeeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.salvationFeeType, rowIndex, false);
        }
        String rea$carOwnerJson = object.realmGet$carOwnerJson();
        if (rea$carOwnerJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carOwnerJson, rowIndex, rea$carOwnerJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carOwnerJson, rowIndex, false);
        }
        String rea$cardJson = object.realmGet$cardJson();
        if (rea$cardJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardJson, rowIndex, rea$cardJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardJson, rowIndex, false);
        }
        String rea$carInfoJson = object.realmGet$carInfoJson();
        if (rea$carInfoJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carInfoJson, rowIndex, rea$carInfoJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carInfoJson, rowIndex, false);
        }
        String rea$carLocationJson = object.realmGet$carLocationJson();
        if (rea$carLocationJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carLocationJson, rowIndex, rea$carLocationJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carLocationJson, rowIndex, false);
        }
        String rea$carDestinationJson = object.realmGet$carDestinationJson();
        if (rea$carDestinationJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carDestinationJson, rowIndex, rea$carDestinationJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carDestinationJson, rowIndex, false);
        }
        String rea$agencyJson = object.realmGet$agencyJson();
        if (rea$agencyJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agencyJson, rowIndex, rea$agencyJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agencyJson, rowIndex, false);
        }
        String rea$lossAssessmentJson = object.realmGet$lossAssessmentJson();
        if (rea$lossAssessmentJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lossAssessmentJson, rowIndex, rea$lossAssessmentJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lossAssessmentJson, rowIndex, false);
        }
        String rea$processTypeJson = object.realmGet$processTypeJson();
        if (rea$processTypeJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.processTypeJson, rowIndex, rea$processTypeJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.processTypeJson, rowIndex, false);
        }
        String rea$productJson = object.realmGet$productJson();
        if (rea$productJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productJson, rowIndex, rea$productJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productJson, rowIndex, false);
        }
        String rea$optionsJson = object.realmGet$optionsJson();
        if (rea$optionsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optionsJson, rowIndex, rea$optionsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.optionsJson, rowIndex, false);
        }
        String rea$uploadsJson = object.realmGet$uploadsJson();
        if (rea$uploadsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uploadsJson, rowIndex, rea$uploadsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uploadsJson, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.localIsNotifyLackOfPhoto, rowIndex, object.realmGet$localIsNotifyLackOfPhoto(), false);
        String rea$notices = object.realmGet$notices();
        if (rea$notices != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notices, rowIndex, rea$notices, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notices, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.urgeCount, rowIndex, object.realmGet$urgeCount(), false);
        String rea$offlineChargesJson = object.realmGet$offlineChargesJson();
        if (rea$offlineChargesJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineChargesJson, rowIndex, rea$offlineChargesJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offlineChargesJson, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.assetsDeletable, rowIndex, object.realmGet$assetsDeletable(), false);
        // distance is a boxed Double, unlike geoForceRadius. A null value is stored as null, while
        // geoForceRadius always stores a number.
        Double realm$distance = object.realmGet$distance();
        if (realm$distance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.distance, rowIndex, realm$distance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distance, rowIndex, false);
        }
        String rea$aggregateType = object.realmGet$aggregateType();
        if (rea$aggregateType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aggregateType, rowIndex, rea$aggregateType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aggregateType, rowIndex, false);
        }
        String rea$reason = object.realmGet$reason();
        if (rea$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reason, rowIndex, rea$reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reason, rowIndex, false);
        }
        String rea$carframeNumber = object.realmGet$carframeNumber();
        if (rea$carframeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carframeNumber, rowIndex, rea$carframeNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carframeNumber, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.restKeyPointCount, rowIndex, object.realmGet$restKeyPointCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noticeCaseLocation, rowIndex, object.realmGet$noticeCaseLocation(), false);
        // The notice columns are written as long values on every call, so a 0 on the object
        // replaces a nonzero stored value.
        Table.nativeSetLong(tableNativePtr, columnInfo.noticeDestinationLocation, rowIndex, object.realmGet$noticeDestinationLocation(), false);
        String rea$pickCarName = object.realmGet$pickCarName();
        if (rea$pickCarName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickCarName, rowIndex, rea$pickCarName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pickCarName, rowIndex, false);
        }
        String rea$pickCarCellphone = object.realmGet$pickCarCellphone();
        if (rea$pickCarCellphone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pickCarCellphone, rowIndex, rea$pickCarCellphone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pickCarCellphone, rowIndex, false);
        }
        String realm$repairName = object.realmGet$repairName();
        if (realm$repairName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.repairName, rowIndex, realm$repairName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.repairName, rowIndex, false);
        }
        String realm$createdDt = object.realmGet$createdDt();
        if (realm$createdDt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdDt, rowIndex, realm$createdDt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDt, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineAppHasAccepted, rowIndex, object.realmGet$offlineAppHasAccepted(), false);
        String rea$forbiddenSids = object.realmGet$forbiddenSids();
        if (rea$forbiddenSids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forbiddenSids, rowIndex, rea$forbiddenSids, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.forbiddenSids, rowIndex, false);
        }
        String realm$imageCopyRight = object.realmGet$imageCopyRight();
        if (realm$imageCopyRight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageCopyRight, rowIndex, realm$imageCopyRight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageCopyRight, rowIndex, false);
        }
        String realm$storageBatteryInfo = object.realmGet$storageBatteryInfo();
        if (realm$storageBatteryInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storageBatteryInfo, rowIndex, realm$storageBatteryInfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storageBatteryInfo, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedGarage, rowIndex, object.realmGet$isNeedGarage(), false);
        String realm$garageTips = object.realmGet$garageTips();
        if (realm$garageTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.garageTips, rowIndex, realm$garageTips, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.garageTips, rowIndex, false);
        }
        String realm$garageDestinationTips = object.realmGet$garageDestinationTips();
        if (realm$garageDestinationTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.garageDestinationTips, rowIndex, realm$garageDestinationTips, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.garageDestinationTips, rowIndex, false);
        }
        String realm$garageCompleteTips = object.realmGet$garageCompleteTips();
        if (realm$garageCompleteTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.garageCompleteTips, rowIndex, realm$garageCompleteTips, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.garageCompleteTips, rowIndex, false);
        }
        String realm$tutorialUrlType = object.realmGet$tutorialUrlType();
        if (realm$tutorialUrlType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tutorialUrlType, rowIndex, realm$tutorialUrlType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tutorialUrlType, rowIndex, false);
        }
        String realm$tutorialUrl = object.realmGet$tutorialUrl();
        if (realm$tutorialUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tutorialUrl, rowIndex, realm$tutorialUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tutorialUrl, rowIndex, false);
        }
        String photoWaterMarkPosition = object.realmGet$photoWaterMarkPosition();
        if (photoWaterMarkPosition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoWaterMarkPosition, rowIndex, photoWaterMarkPosition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoWaterMarkPosition, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needWatermark, rowIndex, object.realmGet$needWatermark(), false);
        // sourceAgencyId is a primitive long written unconditionally. It is separate from the
        // nullable sourceAgency string column written near the top.
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceAgencyId, rowIndex, object.realmGet$sourceAgencyId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReturnRescueFailure, rowIndex, object.realmGet$hasReturnRescueFailure(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReturnFallEmptyFailure, rowIndex, object.realmGet$hasReturnFallEmptyFailure(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPriceSpreadUnPaid, rowIndex, object.realmGet$isPriceSpreadUnPaid(), false);
        // priceSpreadList follows the same rebuild-or-overwrite rule as the two lists above. Its
        // entries are written through the TaskPriceSpreadBean proxy with the shared cache.
        OsList osList42 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.priceSpreadList);
        RealmList<TaskPriceSpreadBean> priceSpreadListList = object.realmGet$priceSpreadList();
        if (priceSpreadListList == null || priceSpreadListList.size() != osList42.size()) {
            osList42.removeAll();
            if (priceSpreadListList != null) {
                for (TaskPriceSpreadBean priceSpreadListItem : priceSpreadListList) {
                    Long cacheItemIndex = cache.get(priceSpreadListItem);
                    if (cacheItemIndex == null) {
                        // A price spread entry missing from the cache is inserted or updated by
                        // its key, then linked at the end of the rebuilt list.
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
        String rea$driverPhone = object.realmGet$driverPhone();
        if (rea$driverPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverPhone, rowIndex, rea$driverPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driverPhone, rowIndex, false);
        }
        // The returned value is the same row key that was put into the cache, so callers linking
        // to this task can use either.
        return rowIndex;
    }

    /**
     * Built once when the class is initialised. It describes the columns this proxy expects the
     * TaskInfo table to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static final class TableName {
        /**
         * The schema name of the table. insert2 and createProxy reach that table through
         * TaskInfo.class rather than through this string.
         */
        public static final String className = "TaskInfo";
    }

    static TaskInfoRealmProxy createProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The proxy constructor takes its realm, row and column info from this thread-local
        // context, so the context must be set before new is called.
        context.set(realm, row, realm.getSchema().getColumnInfo(TaskInfo.class), false, Collections.<String>emptyList());
        TaskInfoRealmProxy object = new TaskInfoRealmProxy();
        // Clearing the context right after construction keeps the next proxy created on this
        // thread from binding to this realm and row.
        context.clear();
        return object;
    }
}
