package io.realm;

import com.obdenex.task.entity.TaskInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Map;
import java.util.Set;

public class com_obdenex_task_entity_TaskInfoRealmProxy extends TaskInfo
    implements RealmObjectProxy, com_obdenex_task_entity_TaskInfoRealmProxyInterface {

    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static String getSimpleClassName() {
        // Must stay equal to the class name given to OsObjectSchemaInfo.Builder below.
        return "TaskInfo";
    }

    /**
     * Writes every field of {@code item} onto the managed {@code object} and updates it in place.
     */
    static TaskInfo update(Realm realm, TaskInfoColumnInfo columnInfo, TaskInfo object, TaskInfo item, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // flags reaches both the builder and every nested copyOrUpdate, so linked objects are
        // imported under the same ImportFlag set as the task itself.
        io.realm.internal.Table table = realm.getTable(com.obdenex.task.entity.TaskInfo.class);

            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Every property is written from item, whether or not it differs. A null string or
            // zero number left in item overwrites the stored value, so item must be fully
            // populated, not a partial patch.
            builder.addString(columnInfo.manualTrailerKmColKey, item.realmGet$manualTrailerKm());
            builder.addString(columnInfo.reqNoColKey, item.realmGet$reqNo());
            builder.addString(columnInfo.requestIdColKey, item.realmGet$requestId());
            builder.addInteger(columnInfo.requestTimeOutColKey, item.realmGet$requestTimeOut());
            builder.addString(columnInfo.sourceAgencyColKey, item.realmGet$sourceAgency());

        com.obdenex.task.entity.ServiceType serviceTypeObj = item.realmGet$serviceType();
        // A null link clears serviceType on the stored row; the previous link is not kept.
        if (serviceTypeObj == null) {
                builder.addNull(columnInfo.serviceTypeColKey);
            } else {
            // The cache holds objects already handled in this call chain. Checking it first lets a
            // ServiceType reached both here and through serviceTypes reuse one managed instance,
            // without being passed to copyOrUpdate again.
            com.obdenex.task.entity.ServiceType cachemcom_obdenex_task_entity_ServiceType = (com.obdenex.task.entity.ServiceType) cache.get(serviceTypeObj);
            if (cachemcom_obdenex_task_entity_ServiceType != null) {
                builder.addObject(columnInfo.serviceTypeColKey, cachemcom_obdenex_task_entity_ServiceType);
            }
            else {
                // true selects the update path for the linked object, matching the update being
                // done on the task.
                builder.addObject(columnInfo.serviceTypeColKey, com_obdenex_task_entity_ServiceTypeRealmProxy.copyOrUpdate(realm, (io.realm.ServiceTypeColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.ServiceType.class), serviceTypeObj, true, cache, flags));
            }
        }
            builder.addString(columnInfo.modifyServiceJsonColKey, item.realmGet$modifyServiceJson());
            builder.addString(columnInfo.requestSourceColKey, item.realmGet$requestSource());

        RealmList<com.obdenex.task.entity.ServiceType> serviceTypesList = item.realmGet$serviceTypes();
        if (serviceTypesList != null) {
        // The managed elements are gathered into a standalone list first. Handing it to the
        // builder in one call replaces the row's whole list rather than appending to it.
        RealmList<com.obdenex.task.entity.ServiceType> serviceTypesManagedCopy = new RealmList<com.obdenex.task.entity.ServiceType>();
        for (int i = 0; i < serviceTypesList.size(); i++) {
            com.obdenex.task.entity.ServiceType serviceTypesItem = serviceTypesList.get(i);
            // Element order follows the source list. An item that appears twice is added twice,
            // the second time from the cache.
            com.obdenex.task.entity.ServiceType cachecom_obdenex_task_entity_ServiceType = (com.obdenex.task.entity.ServiceType) cache.get(serviceTypesItem);
            if (cachecom_obdenex_task_entity_ServiceType != null) {
                serviceTypesManagedCopy.add(cachecom_obdenex_task_entity_ServiceType);
            } else {
                serviceTypesManagedCopy.add(com_obdenex_task_entity_ServiceTypeRealmProxy.copyOrUpdate(realm, (io.realm.ServiceTypeColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.ServiceType.class), serviceTypesItem, true, cache, flags));
            }
        }
        builder.addObjectList(columnInfo.serviceTypesColKey, serviceTypesManagedCopy);
        } else {
        // A null list is written as an empty one. After an update the stored list is cleared,
        // never null.
        builder.addObjectList(columnInfo.serviceTypesColKey, new RealmList<com.obdenex.task.entity.ServiceType>());
        }

        RealmList<com.obdenex.task.entity.Comments> commentsRealmListList = item.realmGet$commentsRealmList();
        if (commentsRealmListList != null) {
        // Built the same way as serviceTypes: cached managed instances are reused, the rest go
        // through copyOrUpdate, and the whole list replaces the stored one.
        RealmList<com.obdenex.task.entity.Comments> commentsRealmListManagedCopy = new RealmList<com.obdenex.task.entity.Comments>();
        for (int i = 0; i < commentsRealmListList.size(); i++) {
            com.obdenex.task.entity.Comments commentsRealmListItem = commentsRealmListList.get(i);
            com.obdenex.task.entity.Comments cachecom_obdenex_task_entity_Comments = (com.obdenex.task.entity.Comments) cache.get(commentsRealmListItem);
            if (cachecom_obdenex_task_entity_Comments != null) {
                commentsRealmListManagedCopy.add(cachecom_obdenex_task_entity_Comments);
            } else {
                commentsRealmListManagedCopy.add(com_obdenex_task_entity_CommentsRealmProxy.copyOrUpdate(realm, (io.realm.CommentsColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.Comments.class), commentsRealmListItem, true, cache, flags));
            }
        }
        builder.addObjectList(columnInfo.commentsRealmListColKey, commentsRealmListManagedCopy);
        } else {
        // As with serviceTypes, a null list empties the stored comments.
        builder.addObjectList(columnInfo.commentsRealmListColKey, new RealmList<com.obdenex.task.entity.Comments>());
        }
            builder.addString(columnInfo.commentColKey, item.realmGet$comment());
            builder.addString(columnInfo.userNameColKey, item.realmGet$userName());
            builder.addString(columnInfo.localUserNameColKey, item.realmGet$localUserName());
            builder.addInteger(columnInfo.createOrderTimeColKey, item.realmGet$createOrderTime());
            builder.addInteger(columnInfo.taskStatusColKey, item.realmGet$taskStatus());
            builder.addBoolean(columnInfo.callPhoneStateColKey, item.realmGet$callPhoneState());
            builder.addInteger(columnInfo.startTimeColKey, item.realmGet$startTime());
            builder.addInteger(columnInfo.endTimeColKey, item.realmGet$endTime());
            builder.addInteger(columnInfo.orderOverplusTimeColKey, item.realmGet$orderOverplusTime());
            builder.addInteger(columnInfo.isDeviateColKey, item.realmGet$isDeviate());
            builder.addDouble(columnInfo.geoForceRadiusColKey, item.realmGet$geoForceRadius());
            builder.addInteger(columnInfo.trailerStartTimeColKey, item.realmGet$trailerStartTime());
            builder.addInteger(columnInfo.trailerStopTimeColKey, item.realmGet$trailerStopTime());
            builder.addBoolean(columnInfo.imgIsUploadColKey, item.realmGet$imgIsUpload());
            builder.addInteger(columnInfo.totalImgColKey, item.realmGet$totalImg());
            builder.addInteger(columnInfo.countImgColKey, item.realmGet$countImg());
            builder.addInteger(columnInfo.totalVideoColKey, item.realmGet$totalVideo());
            builder.addInteger(columnInfo.restVideoCountColKey, item.realmGet$restVideoCount());
            builder.addBoolean(columnInfo.rescueIsSuccessColKey, item.realmGet$rescueIsSuccess());
            builder.addBoolean(columnInfo.canGenNewRequestColKey, item.realmGet$canGenNewRequest());
            builder.addBoolean(columnInfo.assignedColKey, item.realmGet$assigned());
            builder.addBoolean(columnInfo.inOrderColKey, item.realmGet$inOrder());
            builder.addString(columnInfo.statusColKey, item.realmGet$status());
            builder.addString(columnInfo.viStatusColKey, item.realmGet$viStatus());
            builder.addString(columnInfo.salvationTypeColKey, item.realmGet$salvationType());
            builder.addBoolean(columnInfo.isAgencyCreatedColKey, item.realmGet$isAgencyCreated());
            builder.addBoolean(columnInfo.isNeedFeeDetailColKey, item.realmGet$isNeedFeeDetail());
            builder.addString(columnInfo.appointmentTimeColKey, item.realmGet$appointmentTime());
            builder.addString(columnInfo.paymentWayColKey, item.realmGet$paymentWay());
            builder.addString(columnInfo.remarkColKey, item.realmGet$remark());
            builder.addBoolean(columnInfo.modifiableColKey, item.realmGet$modifiable());
            builder.addString(columnInfo.promptJsonColKey, item.realmGet$promptJson());
            builder.addString(columnInfo.salvationFeeTypeColKey, item.realmGet$salvationFeeType());
            builder.addString(columnInfo.carOwnerJsonColKey, item.realmGet$carOwnerJson());
            builder.addString(columnInfo.cardJsonColKey, item.realmGet$cardJson());
            builder.addString(columnInfo.carInfoJsonColKey, item.realmGet$carInfoJson());
            builder.addString(columnInfo.carLocationJsonColKey, item.realmGet$carLocationJson());
            builder.addString(columnInfo.carDestinationJsonColKey, item.realmGet$carDestinationJson());
            builder.addString(columnInfo.agencyJsonColKey, item.realmGet$agencyJson());
            builder.addString(columnInfo.lossAssessmentJsonColKey, item.realmGet$lossAssessmentJson());
            builder.addString(columnInfo.processTypeJsonColKey, item.realmGet$processTypeJson());
            builder.addString(columnInfo.productJsonColKey, item.realmGet$productJson());
            builder.addString(columnInfo.optionsJsonColKey, item.realmGet$optionsJson());
            builder.addString(columnInfo.uploadsJsonColKey, item.realmGet$uploadsJson());
            builder.addBoolean(columnInfo.localIsNotifyLackOfPhotoColKey, item.realmGet$localIsNotifyLackOfPhoto());
            builder.addString(columnInfo.noticesColKey, item.realmGet$notices());
            builder.addInteger(columnInfo.urgeCountColKey, item.realmGet$urgeCount());
            builder.addString(columnInfo.offlineChargesJsonColKey, item.realmGet$offlineChargesJson());
            builder.addBoolean(columnInfo.assetsDeletableColKey, item.realmGet$assetsDeletable());
            builder.addDouble(columnInfo.distanceColKey, item.realmGet$distance());
            builder.addString(columnInfo.aggregateTypeColKey, item.realmGet$aggregateType());
            builder.addString(columnInfo.reasonColKey, item.realmGet$reason());
            builder.addString(columnInfo.carframeNumberColKey, item.realmGet$carframeNumber());
            builder.addInteger(columnInfo.restKeyPointCountColKey, item.realmGet$restKeyPointCount());
            builder.addInteger(columnInfo.noticeCaseLocationColKey, item.realmGet$noticeCaseLocation());
            builder.addInteger(columnInfo.noticeDestinationLocationColKey, item.realmGet$noticeDestinationLocation());
            builder.addString(columnInfo.pickCarNameColKey, item.realmGet$pickCarName());
            builder.addString(columnInfo.pickCarCellphoneColKey, item.realmGet$pickCarCellphone());
            builder.addString(columnInfo.repairNameColKey, item.realmGet$repairName());
            builder.addString(columnInfo.createdDtColKey, item.realmGet$createdDt());
            builder.addBoolean(columnInfo.offlineAppHasAcceptedColKey, item.realmGet$offlineAppHasAccepted());
            builder.addString(columnInfo.forbiddenSidsColKey, item.realmGet$forbiddenSids());
            builder.addString(columnInfo.imageCopyRightColKey, item.realmGet$imageCopyRight());
            builder.addString(columnInfo.storageBatteryInfoColKey, item.realmGet$storageBatteryInfo());
            builder.addBoolean(columnInfo.isNeedGarageColKey, item.realmGet$isNeedGarage());
            builder.addString(columnInfo.garageTipsColKey, item.realmGet$garageTips());
            builder.addString(columnInfo.garageDestinationTipsColKey, item.realmGet$garageDestinationTips());
            builder.addString(columnInfo.garageCompleteTipsColKey, item.realmGet$garageCompleteTips());
            builder.addString(columnInfo.tutorialUrlTypeColKey, item.realmGet$tutorialUrlType());
            builder.addString(columnInfo.tutorialUrlColKey, item.realmGet$tutorialUrl());
            builder.addString(columnInfo.photoWaterMarkPositionColKey, item.realmGet$photoWaterMarkPosition());
            builder.addBoolean(columnInfo.needWatermarkColKey, item.realmGet$needWatermark());
            builder.addInteger(columnInfo.sourceAgencyIdColKey, item.realmGet$sourceAgencyId());
            builder.addBoolean(columnInfo.hasReturnRescueFailureColKey, item.realmGet$hasReturnRescueFailure());
            builder.addBoolean(columnInfo.hasReturnFallEmptyFailureColKey, item.realmGet$hasReturnFallEmptyFailure());
            builder.addBoolean(columnInfo.isPriceSpreadUnPaidColKey, item.realmGet$isPriceSpreadUnPaid());

        RealmList<com.obdenex.task.dto.TaskPriceSpreadBean> priceSpreadListList = item.realmGet$priceSpreadList();
        if (priceSpreadListList != null) {
        RealmList<com.obdenex.task.dto.TaskPriceSpreadBean> priceSpreadListManagedCopy = new RealmList<com.obdenex.task.dto.TaskPriceSpreadBean>();
        for (int i = 0; i < priceSpreadListList.size(); i++) {
            com.obdenex.task.dto.TaskPriceSpreadBean priceSpreadListItem = priceSpreadListList.get(i);
            com.obdenex.task.dto.TaskPriceSpreadBean cachecom_obdenex_task_dto_TaskPriceSpreadBean = (com.obdenex.task.dto.TaskPriceSpreadBean) cache.get(priceSpreadListItem);
            if (cachecom_obdenex_task_dto_TaskPriceSpreadBean != null) {
                priceSpreadListManagedCopy.add(cachecom_obdenex_task_dto_TaskPriceSpreadBean);
            } else {
                // This element type's column info class is nested inside its proxy, unlike
                // ServiceType and Comments, so the cast names it through the proxy.
                priceSpreadListManagedCopy.add(com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.copyOrUpdate(realm, (com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.TaskPriceSpreadBeanColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.dto.TaskPriceSpreadBean.class), priceSpreadListItem, true, cache, flags));
            }
        }
        builder.addObjectList(columnInfo.priceSpreadListColKey, priceSpreadListManagedCopy);
        } else {
        // A null priceSpreadList empties the stored list rather than leaving the old entries.
        builder.addObjectList(columnInfo.priceSpreadListColKey, new RealmList<com.obdenex.task.dto.TaskPriceSpreadBean>());
        }
            builder.addString(columnInfo.driverPhoneColKey, item.realmGet$driverPhone());

            // object is never handed to the builder. The row that changes is the one the builder
            // resolves from the values added above, so item's requestId decides which row is
            // written.
            builder.updateExistingObject();
            // Returns object, not item. item is only read from and is not changed here.
            return object;
    }

    /**
     * Describes the TaskInfo table layout this class expects. Each addPersistedProperty call
     * passes the internal name and type, then the primary-key, indexed and required flags, in that
     * order. Link properties name the linked class instead of giving flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 88 is the count of addPersistedProperty and addPersistedLinkProperty calls that follow,
        // and 0 is the count of computed properties. Adding or removing a field means changing
        // this number as well.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TaskInfo", false, 88, 0);
        builder.addPersistedProperty("", "manualTrailerKm", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "reqNo", RealmFieldType.STRING, false, false, false);
        // requestId is the only property marked both primary key and required. A TaskInfo row
        // therefore cannot exist without one, and no two rows can share it.
        builder.addPersistedProperty("", "requestId", RealmFieldType.STRING, true, false, true);
        // Integer, double and boolean properties are marked required and can never be null. String
        // properties other than requestId are optional.
        builder.addPersistedProperty("", "requestTimeOut", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "sourceAgency", RealmFieldType.STRING, false, false, false);
        // The target names must equal the class names the linked types register in their own
        // schema, as TaskInfo does through getSimpleClassName.
        builder.addPersistedLinkProperty("", "serviceType", RealmFieldType.OBJECT, "ServiceType");
        builder.addPersistedProperty("", "modifyServiceJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "requestSource", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "serviceTypes", RealmFieldType.LIST, "ServiceType");
        builder.addPersistedLinkProperty("", "commentsRealmList", RealmFieldType.LIST, "Comments");
        builder.addPersistedProperty("", "comment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "localUserName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createOrderTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "taskStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "callPhoneState", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "startTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "endTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "orderOverplusTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isDeviate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "geoForceRadius", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "trailerStartTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "trailerStopTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "imgIsUpload", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "totalImg", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "countImg", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "totalVideo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "restVideoCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "rescueIsSuccess", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "canGenNewRequest", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "assigned", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "inOrder", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "viStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "salvationType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isAgencyCreated", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isNeedFeeDetail", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "appointmentTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "paymentWay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "remark", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "modifiable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "promptJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "salvationFeeType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "carOwnerJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cardJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "carInfoJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "carLocationJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "carDestinationJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "agencyJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lossAssessmentJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "processTypeJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "productJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "optionsJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uploadsJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "localIsNotifyLackOfPhoto", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "notices", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "urgeCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "offlineChargesJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "assetsDeletable", RealmFieldType.BOOLEAN, false, false, true);
        // distance is the only DOUBLE not marked required, so it may be stored as null, while
        // geoForceRadius cannot.
        builder.addPersistedProperty("", "distance", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "aggregateType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "reason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "carframeNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "restKeyPointCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "noticeCaseLocation", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "noticeDestinationLocation", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "pickCarName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pickCarCellphone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "repairName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createdDt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "offlineAppHasAccepted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "forbiddenSids", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imageCopyRight", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "storageBatteryInfo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isNeedGarage", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "garageTips", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "garageDestinationTips", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "garageCompleteTips", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tutorialUrlType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tutorialUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "photoWaterMarkPosition", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "needWatermark", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "sourceAgencyId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "hasReturnRescueFailure", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "hasReturnFallEmptyFailure", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isPriceSpreadUnPaid", RealmFieldType.BOOLEAN, false, false, true);
        // The only link to TaskPriceSpreadBean. Its column info is looked up by that class when
        // update copies list elements.
        builder.addPersistedLinkProperty("", "priceSpreadList", RealmFieldType.LIST, "TaskPriceSpreadBean");
        builder.addPersistedProperty("", "driverPhone", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }
}
