package io.realm;

import com.obdenex.task.dto.TaskPriceSpreadBean;
import com.obdenex.task.entity.Comments;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.task.entity.TaskInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Backs a TaskInfo with a row of the "TaskInfo" table. The static methods move TaskInfo objects
 * into and out of a Realm, and each call shares one cache so every source object is handled once.
 */
public class com_obdenex_task_entity_TaskInfoRealmProxy extends TaskInfo
    implements RealmObjectProxy, com_obdenex_task_entity_TaskInfoRealmProxyInterface {

    public static final class TableName {
        public static final String className = "TaskInfo";
    }

    private static final String EMPTY = "";
    /**
     * Built once when the class loads and shared by every instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private TaskInfoColumnInfo columnInfo;
    private ProxyState<TaskInfo> proxyState;
    private RealmList<ServiceType> serviceTypesList;
    private RealmList<Comments> commentsRealmList;
    private RealmList<TaskPriceSpreadBean> priceSpreadList;

    /**
     * Package-private. The backing row comes from the thread's object context, which copyOrUpdate
     * sets just before calling this constructor.
     */
    com_obdenex_task_entity_TaskInfoRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    // Builds a new managed row from an unmanaged object, then copies its links and lists.
    public static TaskInfo copy(Realm realm, TaskInfoColumnInfo columnInfo, TaskInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied in this pass is returned as it is, so a graph that reaches it
        // twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TaskInfo) cachedRealmObject;
        }
        // Every scalar column is set on the builder before createNewObject, so the row is created
        // with all its values at once. Links and lists need the new row to exist and are set after
        // it.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(TaskInfo.class), flags);
        builder.addString(columnInfo.manualTrailerKm, newObject.realmGet$manualTrailerKm());
        builder.addString(columnInfo.reqNo, newObject.realmGet$reqNo());
        builder.addString(columnInfo.requestId, newObject.realmGet$requestId());
        builder.addInteger(columnInfo.requestTimeOut, newObject.realmGet$requestTimeOut());
        builder.addString(columnInfo.sourceAgency, newObject.realmGet$sourceAgency());
        builder.addString(columnInfo.modifyServiceJson, newObject.realmGet$modifyServiceJson());
        builder.addString(columnInfo.requestSource, newObject.realmGet$requestSource());
        builder.addString(columnInfo.comment, newObject.realmGet$comment());
        builder.addString(columnInfo.userName, newObject.realmGet$userName());
        builder.addString(columnInfo.localUserName, newObject.realmGet$localUserName());
        builder.addInteger(columnInfo.createOrderTime, newObject.realmGet$createOrderTime());
        builder.addInteger(columnInfo.taskStatus, newObject.realmGet$taskStatus());
        builder.addBoolean(columnInfo.callPhoneState, newObject.realmGet$callPhoneState());
        builder.addInteger(columnInfo.startTime, newObject.realmGet$startTime());
        builder.addInteger(columnInfo.endTime, newObject.realmGet$endTime());
        builder.addInteger(columnInfo.orderOverplusTime, newObject.realmGet$orderOverplusTime());
        builder.addInteger(columnInfo.isDeviate, newObject.realmGet$isDeviate());
        builder.addFloat(columnInfo.geoForceRadius, newObject.realmGet$geoForceRadius());
        builder.addInteger(columnInfo.trailerStartTime, newObject.realmGet$trailerStartTime());
        builder.addInteger(columnInfo.trailerStopTime, newObject.realmGet$trailerStopTime());
        builder.addBoolean(columnInfo.imgIsUpload, newObject.realmGet$imgIsUpload());
        builder.addInteger(columnInfo.totalImg, newObject.realmGet$totalImg());
        builder.addInteger(columnInfo.countImg, newObject.realmGet$countImg());
        builder.addInteger(columnInfo.totalVideo, newObject.realmGet$totalVideo());
        builder.addInteger(columnInfo.restVideoCount, newObject.realmGet$restVideoCount());
        builder.addBoolean(columnInfo.rescueIsSuccess, newObject.realmGet$rescueIsSuccess());
        builder.addBoolean(columnInfo.canGenNewRequest, newObject.realmGet$canGenNewRequest());
        builder.addBoolean(columnInfo.assigned, newObject.realmGet$assigned());
        builder.addBoolean(columnInfo.inOrder, newObject.realmGet$inOrder());
        builder.addString(columnInfo.status, newObject.realmGet$status());
        builder.addString(columnInfo.viStatus, newObject.realmGet$viStatus());
        builder.addString(columnInfo.salvationType, newObject.realmGet$salvationType());
        builder.addBoolean(columnInfo.isAgencyCreated, newObject.realmGet$isAgencyCreated());
        builder.addBoolean(columnInfo.isNeedFeeDetail, newObject.realmGet$isNeedFeeDetail());
        builder.addString(columnInfo.appointmentTime, newObject.realmGet$appointmentTime());
        builder.addString(columnInfo.paymentWay, newObject.realmGet$paymentWay());
        builder.addString(columnInfo.remark, newObject.realmGet$remark());
        builder.addBoolean(columnInfo.modifiable, newObject.realmGet$modifiable());
        builder.addString(columnInfo.promptJson, newObject.realmGet$promptJson());
        builder.addString(columnInfo.salvationFeeType, newObject.realmGet$salvationFeeType());
        builder.addString(columnInfo.carOwnerJson, newObject.realmGet$carOwnerJson());
        builder.addString(columnInfo.cardJson, newObject.realmGet$cardJson());
        builder.addString(columnInfo.carInfoJson, newObject.realmGet$carInfoJson());
        builder.addString(columnInfo.carLocationJson, newObject.realmGet$carLocationJson());
        builder.addString(columnInfo.carDestinationJson, newObject.realmGet$carDestinationJson());
        builder.addString(columnInfo.agencyJson, newObject.realmGet$agencyJson());
        builder.addString(columnInfo.lossAssessmentJson, newObject.realmGet$lossAssessmentJson());
        builder.addString(columnInfo.processTypeJson, newObject.realmGet$processTypeJson());
        builder.addString(columnInfo.productJson, newObject.realmGet$productJson());
        builder.addString(columnInfo.optionsJson, newObject.realmGet$optionsJson());
        builder.addString(columnInfo.uploadsJson, newObject.realmGet$uploadsJson());
        builder.addBoolean(columnInfo.localIsNotifyLackOfPhoto, newObject.realmGet$localIsNotifyLackOfPhoto());
        builder.addString(columnInfo.notices, newObject.realmGet$notices());
        builder.addInteger(columnInfo.urgeCount, newObject.realmGet$urgeCount());
        builder.addString(columnInfo.offlineChargesJson, newObject.realmGet$offlineChargesJson());
        builder.addBoolean(columnInfo.assetsDeletable, newObject.realmGet$assetsDeletable());
        builder.addFloat(columnInfo.distance, newObject.realmGet$distance());
        builder.addString(columnInfo.aggregateType, newObject.realmGet$aggregateType());
        builder.addString(columnInfo.reason, newObject.realmGet$reason());
        builder.addString(columnInfo.carframeNumber, newObject.realmGet$carframeNumber());
        builder.addInteger(columnInfo.restKeyPointCount, newObject.realmGet$restKeyPointCount());
        builder.addInteger(columnInfo.noticeCaseLocation, newObject.realmGet$noticeCaseLocation());
        builder.addInteger(columnInfo.noticeDestinationLocation, newObject.realmGet$noticeDestinationLocation());
        builder.addString(columnInfo.pickCarName, newObject.realmGet$pickCarName());
        builder.addString(columnInfo.pickCarCellphone, newObject.realmGet$pickCarCellphone());
        builder.addString(columnInfo.repairName, newObject.realmGet$repairName());
        builder.addString(columnInfo.createdDt, newObject.realmGet$createdDt());
        builder.addBoolean(columnInfo.offlineAppHasAccepted, newObject.realmGet$offlineAppHasAccepted());
        builder.addString(columnInfo.forbiddenSids, newObject.realmGet$forbiddenSids());
        builder.addString(columnInfo.imageCopyRight, newObject.realmGet$imageCopyRight());
        builder.addString(columnInfo.storageBatteryInfo, newObject.realmGet$storageBatteryInfo());
        builder.addBoolean(columnInfo.isNeedGarage, newObject.realmGet$isNeedGarage());
        builder.addString(columnInfo.garageTips, newObject.realmGet$garageTips());
        builder.addString(columnInfo.garageDestinationTips, newObject.realmGet$garageDestinationTips());
        builder.addString(columnInfo.garageCompleteTips, newObject.realmGet$garageCompleteTips());
        builder.addString(columnInfo.tutorialUrlType, newObject.realmGet$tutorialUrlType());
        builder.addString(columnInfo.tutorialUrl, newObject.realmGet$tutorialUrl());
        builder.addString(columnInfo.photoWaterMarkPosition, newObject.realmGet$photoWaterMarkPosition());
        builder.addBoolean(columnInfo.needWatermark, newObject.realmGet$needWatermark());
        builder.addInteger(columnInfo.sourceAgencyId, newObject.realmGet$sourceAgencyId());
        builder.addBoolean(columnInfo.hasReturnRescueFailure, newObject.realmGet$hasReturnRescueFailure());
        builder.addBoolean(columnInfo.hasReturnFallEmptyFailure, newObject.realmGet$hasReturnFallEmptyFailure());
        builder.addBoolean(columnInfo.isPriceSpreadUnPaid, newObject.realmGet$isPriceSpreadUnPaid());
        builder.addString(columnInfo.driverPhone, newObject.realmGet$driverPhone());
        com_obdenex_task_entity_TaskInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy enters the cache before any link or list is followed. A cycle that leads back
        // to newObject then gets this row instead of starting a second copy without end.
        cache.put(newObject, realmObjectCopy);
        // A null link stays null on the new row. Otherwise, a linked object already copied in this
        // pass is reused from the cache.
        ServiceType serviceTypeObj = newObject.realmGet$serviceType();
        if (serviceTypeObj == null) {
            realmObjectCopy.realmSet$serviceType(null);
        } else {
            ServiceType cachedserviceType = (ServiceType) cache.get(serviceTypeObj);
            if (cachedserviceType != null) {
                realmObjectCopy.realmSet$serviceType(cachedserviceType);
            } else {
                // Linked objects go through their own copyOrUpdate with the same update flag,
                // cache and flags as this call.
                realmObjectCopy.realmSet$serviceType(com_obdenex_task_entity_ServiceTypeRealmProxy.copyOrUpdate(realm, (io.realm.ServiceTypeColumnInfo) realm.getSchema().getColumnInfo(ServiceType.class), serviceTypeObj, update, cache, flags));
            }
        }
        // A null source list leaves the new row's list as it was created. Otherwise the row's list
        // is cleared and refilled so it holds the source items in source order. An item listed
        // twice maps to the same row both times, because the second lookup finds it in the cache.
        RealmList<ServiceType> serviceTypesList = newObject.realmGet$serviceTypes();
        int i;
        if (serviceTypesList != null) {
            RealmList<ServiceType> serviceTypesRealmList = realmObjectCopy.realmGet$serviceTypes();
            serviceTypesRealmList.clear();
            for (i = 0; i < serviceTypesList.size(); i++) {
                ServiceType serviceTypesItem = serviceTypesList.get(i);
                ServiceType cacheserviceTypes = (ServiceType) cache.get(serviceTypesItem);
                if (cacheserviceTypes != null) {
                    serviceTypesRealmList.add(cacheserviceTypes);
                } else {
                    serviceTypesRealmList.add(com_obdenex_task_entity_ServiceTypeRealmProxy.copyOrUpdate(realm, (io.realm.ServiceTypeColumnInfo) realm.getSchema().getColumnInfo(ServiceType.class), serviceTypesItem, update, cache, flags));
                }
            }
        }
        // Comments follow the same null, clear and refill rule as serviceTypes.
        RealmList<Comments> commentsRealmList = newObject.realmGet$commentsRealmList();
        if (commentsRealmList != null) {
            RealmList<Comments> commentsRealmList2 = realmObjectCopy.realmGet$commentsRealmList();
            commentsRealmList2.clear();
            for (i = 0; i < commentsRealmList.size(); i++) {
                Comments commentsItem = commentsRealmList.get(i);
                Comments cachecomments = (Comments) cache.get(commentsItem);
                if (cachecomments != null) {
                    commentsRealmList2.add(cachecomments);
                } else {
                    commentsRealmList2.add(com_obdenex_task_entity_CommentsRealmProxy.copyOrUpdate(realm, (io.realm.CommentsColumnInfo) realm.getSchema().getColumnInfo(Comments.class), commentsItem, update, cache, flags));
                }
            }
        }
        // Price spread entries follow the same null, clear and refill rule as serviceTypes.
        RealmList<TaskPriceSpreadBean> priceSpreadList = newObject.realmGet$priceSpreadList();
        if (priceSpreadList != null) {
            RealmList<TaskPriceSpreadBean> priceSpreadRealmList = realmObjectCopy.realmGet$priceSpreadList();
            priceSpreadRealmList.clear();
            for (i = 0; i < priceSpreadList.size(); i++) {
                TaskPriceSpreadBean priceSpreadItem = priceSpreadList.get(i);
                TaskPriceSpreadBean cachepriceSpread = (TaskPriceSpreadBean) cache.get(priceSpreadItem);
                if (cachepriceSpread != null) {
                    priceSpreadRealmList.add(cachepriceSpread);
                } else {
                    priceSpreadRealmList.add(com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.copyOrUpdate(realm, (com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.TaskPriceSpreadBeanColumnInfo) realm.getSchema().getColumnInfo(TaskPriceSpreadBean.class), priceSpreadItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    // Returns the object itself when it already lives in this Realm, updates the row with the same
    // request id when asked to, and otherwise copies the object into a new row.
    public static TaskInfo copyOrUpdate(Realm realm, TaskInfoColumnInfo columnInfo, TaskInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects never take this shortcut. They fall through and are copied, or used to
        // update a row, even when they come from this same Realm file.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) newObject;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects may not cross threads. An object managed by a Realm on another
                // thread always throws here, whether or not the files match.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already managed here, so it is
                // returned with no copy and no update.
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        // The context belongs to this thread and is filled only around the proxy construction
        // below.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is checked only after the same-Realm test, so an object already managed here
        // is never looked up in it.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TaskInfo) cachedRealmObject;
        }
        com_obdenex_task_entity_TaskInfoRealmProxy realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.getTable(TaskInfo.class);
            // Rows are matched on requestId alone. A result of -1 means no row has that value; the
            // object is then copied into a new row, and update is still passed on to the linked
            // objects' copyOrUpdate calls.
            long objKey = table.findFirstString(columnInfo.requestId, newObject.realmGet$requestId());
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy constructor takes its row and column info from this thread's
                    // object context. The context must be set before the constructor runs. It is
                    // cleared in finally, even if construction throws, so the next proxy built on
                    // this thread does not pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new com_obdenex_task_entity_TaskInfoRealmProxy();
                    cache.put(newObject, realmObject);
                } finally {
                    objectContext.clear();
                }
                // update is true on this branch, so the matched row is handed to update instead of
                // a new row being made.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // copy is reached when update is false or when no row matched the requestId.
        return canUpdate ? update(realm, columnInfo, realmObject, newObject, cache, flags) : copy(realm, columnInfo, newObject, update, cache, flags);
    }

    public static TaskInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TaskInfoColumnInfo(schemaInfo);
    }

    // Makes an unmanaged copy, following links and lists down to maxDepth.
    public static TaskInfo createDetachedCopy(TaskInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, and for a null source, the result is null. That is why a link copied one
        // level below maxDepth also comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TaskInfo unmanagedObject;
        // On the first visit the empty copy enters the cache with its depth before any field is
        // filled. A cycle that leads back to this object then reuses it.
        if (cachedObject == null) {
            unmanagedObject = new TaskInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (TaskInfo) cachedObject.object;
        } else {
            // The cached copy was made deeper than now, so its lists were cut short. The same
            // instance is kept so references to it stay valid, its minDepth is lowered, and every
            // field is filled again from this depth. For example, with maxDepth 2, an object first
            // reached at depth 2 got null lists; when it is reached again at depth 1, its lists
            // are filled.
            TaskInfo unmanagedObject2 = (TaskInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
            unmanagedObject = unmanagedObject2;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$manualTrailerKm(realmObject.realmGet$manualTrailerKm());
        unmanagedObject.realmSet$reqNo(realmObject.realmGet$reqNo());
        unmanagedObject.realmSet$requestId(realmObject.realmGet$requestId());
        unmanagedObject.realmSet$requestTimeOut(realmObject.realmGet$requestTimeOut());
        unmanagedObject.realmSet$sourceAgency(realmObject.realmGet$sourceAgency());
        unmanagedObject.realmSet$serviceType(com_obdenex_task_entity_ServiceTypeRealmProxy.createDetachedCopy(realmObject.realmGet$serviceType(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$modifyServiceJson(realmObject.realmGet$modifyServiceJson());
        unmanagedObject.realmSet$requestSource(realmObject.realmGet$requestSource());
        // Items of every list are copied one level deeper than this object. For example, at
        // currentDepth 0 with maxDepth 1, each item is copied at depth 1 and its own lists come
        // back null.
        int nextDepth = currentDepth + 1;
        int i;
        // At maxDepth a list is set to null, not to an empty list. A cut-off list is therefore
        // null, while an empty list in the result means the stored list had no items. The other
        // two lists below follow the same rule.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$serviceTypes(null);
        } else {
            RealmList<ServiceType> serviceTypesRealmList = realmObject.realmGet$serviceTypes();
            RealmList<ServiceType> serviceTypesUnmanagedRealmList = new RealmList<>();
            unmanagedObject.realmSet$serviceTypes(serviceTypesUnmanagedRealmList);
            int size = serviceTypesRealmList.size();
            for (i = 0; i < size; i++) {
                serviceTypesUnmanagedRealmList.add(com_obdenex_task_entity_ServiceTypeRealmProxy.createDetachedCopy(serviceTypesRealmList.get(i), nextDepth, maxDepth, cache));
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$commentsRealmList(null);
        } else {
            RealmList<Comments> commentsRealmList = realmObject.realmGet$commentsRealmList();
            RealmList<Comments> commentsUnmanagedRealmList = new RealmList<>();
            unmanagedObject.realmSet$commentsRealmList(commentsUnmanagedRealmList);
            int size2 = commentsRealmList.size();
            for (i = 0; i < size2; i++) {
                commentsUnmanagedRealmList.add(com_obdenex_task_entity_CommentsRealmProxy.createDetachedCopy(commentsRealmList.get(i), nextDepth, maxDepth, cache));
            }
        }
        unmanagedObject.realmSet$comment(realmObject.realmGet$comment());
        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        unmanagedObject.realmSet$localUserName(realmObject.realmGet$localUserName());
        unmanagedObject.realmSet$createOrderTime(realmObject.realmGet$createOrderTime());
        unmanagedObject.realmSet$taskStatus(realmObject.realmGet$taskStatus());
        unmanagedObject.realmSet$callPhoneState(realmObject.realmGet$callPhoneState());
        unmanagedObject.realmSet$startTime(realmObject.realmGet$startTime());
        unmanagedObject.realmSet$endTime(realmObject.realmGet$endTime());
        unmanagedObject.realmSet$orderOverplusTime(realmObject.realmGet$orderOverplusTime());
        unmanagedObject.realmSet$isDeviate(realmObject.realmGet$isDeviate());
        unmanagedObject.realmSet$geoForceRadius(realmObject.realmGet$geoForceRadius());
        unmanagedObject.realmSet$trailerStartTime(realmObject.realmGet$trailerStartTime());
        unmanagedObject.realmSet$trailerStopTime(realmObject.realmGet$trailerStopTime());
        unmanagedObject.realmSet$imgIsUpload(realmObject.realmGet$imgIsUpload());
        unmanagedObject.realmSet$totalImg(realmObject.realmGet$totalImg());
        unmanagedObject.realmSet$countImg(realmObject.realmGet$countImg());
        unmanagedObject.realmSet$totalVideo(realmObject.realmGet$totalVideo());
        unmanagedObject.realmSet$restVideoCount(realmObject.realmGet$restVideoCount());
        unmanagedObject.realmSet$rescueIsSuccess(realmObject.realmGet$rescueIsSuccess());
        unmanagedObject.realmSet$canGenNewRequest(realmObject.realmGet$canGenNewRequest());
        unmanagedObject.realmSet$assigned(realmObject.realmGet$assigned());
        unmanagedObject.realmSet$inOrder(realmObject.realmGet$inOrder());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$viStatus(realmObject.realmGet$viStatus());
        unmanagedObject.realmSet$salvationType(realmObject.realmGet$salvationType());
        unmanagedObject.realmSet$isAgencyCreated(realmObject.realmGet$isAgencyCreated());
        unmanagedObject.realmSet$isNeedFeeDetail(realmObject.realmGet$isNeedFeeDetail());
        unmanagedObject.realmSet$appointmentTime(realmObject.realmGet$appointmentTime());
        unmanagedObject.realmSet$paymentWay(realmObject.realmGet$paymentWay());
        unmanagedObject.realmSet$remark(realmObject.realmGet$remark());
        unmanagedObject.realmSet$modifiable(realmObject.realmGet$modifiable());
        unmanagedObject.realmSet$promptJson(realmObject.realmGet$promptJson());
        unmanagedObject.realmSet$salvationFeeType(realmObject.realmGet$salvationFeeType());
        unmanagedObject.realmSet$carOwnerJson(realmObject.realmGet$carOwnerJson());
        unmanagedObject.realmSet$cardJson(realmObject.realmGet$cardJson());
        unmanagedObject.realmSet$carInfoJson(realmObject.realmGet$carInfoJson());
        unmanagedObject.realmSet$carLocationJson(realmObject.realmGet$carLocationJson());
        unmanagedObject.realmSet$carDestinationJson(realmObject.realmGet$carDestinationJson());
        unmanagedObject.realmSet$agencyJson(realmObject.realmGet$agencyJson());
        unmanagedObject.realmSet$lossAssessmentJson(realmObject.realmGet$lossAssessmentJson());
        unmanagedObject.realmSet$processTypeJson(realmObject.realmGet$processTypeJson());
        unmanagedObject.realmSet$productJson(realmObject.realmGet$productJson());
        unmanagedObject.realmSet$optionsJson(realmObject.realmGet$optionsJson());
        unmanagedObject.realmSet$uploadsJson(realmObject.realmGet$uploadsJson());
        unmanagedObject.realmSet$localIsNotifyLackOfPhoto(realmObject.realmGet$localIsNotifyLackOfPhoto());
        unmanagedObject.realmSet$notices(realmObject.realmGet$notices());
        unmanagedObject.realmSet$urgeCount(realmObject.realmGet$urgeCount());
        unmanagedObject.realmSet$offlineChargesJson(realmObject.realmGet$offlineChargesJson());
        unmanagedObject.realmSet$assetsDeletable(realmObject.realmGet$assetsDeletable());
        unmanagedObject.realmSet$distance(realmObject.realmGet$distance());
        unmanagedObject.realmSet$aggregateType(realmObject.realmGet$aggregateType());
        unmanagedObject.realmSet$reason(realmObject.realmGet$reason());
        unmanagedObject.realmSet$carframeNumber(realmObject.realmGet$carframeNumber());
        unmanagedObject.realmSet$restKeyPointCount(realmObject.realmGet$restKeyPointCount());
        unmanagedObject.realmSet$noticeCaseLocation(realmObject.realmGet$noticeCaseLocation());
        unmanagedObject.realmSet$noticeDestinationLocation(realmObject.realmGet$noticeDestinationLocation());
        unmanagedObject.realmSet$pickCarName(realmObject.realmGet$pickCarName());
        unmanagedObject.realmSet$pickCarCellphone(realmObject.realmGet$pickCarCellphone());
        unmanagedObject.realmSet$repairName(realmObject.realmGet$repairName());
        unmanagedObject.realmSet$createdDt(realmObject.realmGet$createdDt());
        unmanagedObject.realmSet$offlineAppHasAccepted(realmObject.realmGet$offlineAppHasAccepted());
        unmanagedObject.realmSet$forbiddenSids(realmObject.realmGet$forbiddenSids());
        unmanagedObject.realmSet$imageCopyRight(realmObject.realmGet$imageCopyRight());
        unmanagedObject.realmSet$storageBatteryInfo(realmObject.realmGet$storageBatteryInfo());
        unmanagedObject.realmSet$isNeedGarage(realmObject.realmGet$isNeedGarage());
        unmanagedObject.realmSet$garageTips(realmObject.realmGet$garageTips());
        unmanagedObject.realmSet$garageDestinationTips(realmObject.realmGet$garageDestinationTips());
        unmanagedObject.realmSet$garageCompleteTips(realmObject.realmGet$garageCompleteTips());
        unmanagedObject.realmSet$tutorialUrlType(realmObject.realmGet$tutorialUrlType());
        unmanagedObject.realmSet$tutorialUrl(realmObject.realmGet$tutorialUrl());
        unmanagedObject.realmSet$photoWaterMarkPosition(realmObject.realmGet$photoWaterMarkPosition());
        unmanagedObject.realmSet$needWatermark(realmObject.realmGet$needWatermark());
        unmanagedObject.realmSet$sourceAgencyId(realmObject.realmGet$sourceAgencyId());
        unmanagedObject.realmSet$hasReturnRescueFailure(realmObject.realmGet$hasReturnRescueFailure());
        unmanagedObject.realmSet$hasReturnFallEmptyFailure(realmObject.realmGet$hasReturnFallEmptyFailure());
        unmanagedObject.realmSet$isPriceSpreadUnPaid(realmObject.realmGet$isPriceSpreadUnPaid());
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$priceSpreadList(null);
        } else {
            RealmList<TaskPriceSpreadBean> priceSpreadRealmList = realmObject.realmGet$priceSpreadList();
            RealmList<TaskPriceSpreadBean> priceSpreadUnmanagedRealmList = new RealmList<>();
            unmanagedObject.realmSet$priceSpreadList(priceSpreadUnmanagedRealmList);
            int size3 = priceSpreadRealmList.size();
            for (i = 0; i < size3; i++) {
                priceSpreadUnmanagedRealmList.add(com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.createDetachedCopy(priceSpreadRealmList.get(i), nextDepth, maxDepth, cache));
            }
        }
        unmanagedObject.realmSet$driverPhone(realmObject.realmGet$driverPhone());
        return unmanagedObject;
    }
}
