/*
 * Maps the TaskInfo model onto a Realm table keyed by the string requestId, as a subclass whose
 * instances are each bound to one table row through a per-thread object context. Static methods
 * move data in each direction: copy, copyOrUpdate and update turn an unmanaged object graph into
 * managed rows through OsObjectBuilder, the insert methods and insertOrUpdate write straight to
 * native columns and cache row keys, createDetachedCopy reads a managed graph back into plain
 * objects, and createUsingJsonStream parses JSON into an unmanaged object. Every path that follows
 * the ServiceType, Comments and TaskPriceSpreadBean links hands each linked object to that type's
 * proxy together with the same cache. An object met twice in one call tree therefore maps to one
 * row or one copy, and a link back to an object already in progress resolves from the cache. The
 * expected schema is built once at class load and lists 88 persisted properties.
 */
package io.realm;

import com.obdenex.task.dto.TaskPriceSpreadBean;
import com.obdenex.task.entity.Comments;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.task.entity.TaskInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;
import java.io.IOException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import java.util.Iterator;

/**
 * Each instance stands for one stored row and reads and writes it through proxyState. An instance
 * is only usable once realm$injectObjectContext has filled proxyState and columnInfo from the
 * thread's object context, which is why every construction site below sets that context first and
 * clears it afterwards.
 */
public class com_obdenex_task_entity_TaskInfoRealmProxy extends TaskInfo
    implements RealmObjectProxy, com_obdenex_task_entity_TaskInfoRealmProxyInterface {

    /**
     * Holds the table's class name. It is the same string that getSimpleClassName returns and that
     * createExpectedObjectSchemaInfo registers, so the three must be changed together.
     */
    public static final class TableName {
        public static final String className = "TaskInfo";
    }

    private static final String EMPTY = "";
    /**
     * Built during class initialisation, before any static method here can run, so
     * getExpectedObjectSchemaInfo does not return null. Every caller shares this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the row's table, taken from the object context when the proxy is bound. It
     * stays null until realm$injectObjectContext runs, and the cast there assumes the context was
     * set with TaskInfo column info.
     */
    private TaskInfoColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm, its row and the import settings it was built with. A null
     * value means the proxy has not been bound yet, and realm$injectObjectContext relies on
     * exactly that test to bind only once.
     */
    private ProxyState<TaskInfo> proxyState;
    private RealmList<ServiceType> serviceTypesList;
    private RealmList<Comments> commentsRealmList;
    private RealmList<TaskPriceSpreadBean> priceSpreadList;

    /**
     * Package-private. The backing row comes from the thread's object context, which copyOrUpdate
     * or newProxyInstance sets just before calling this constructor.
     */
    com_obdenex_task_entity_TaskInfoRealmProxy() {
        // This body dereferences proxyState, so realm$injectObjectContext must already have filled
        // it from a set object context by the time it runs; otherwise a NullPointerException is
        // thrown here. Both construction sites in this class set the context just before calling
        // new.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Binding happens once. A second call keeps the existing row and settings even if the
        // thread's context has since been set for a different row, so a bound proxy cannot be
        // moved to another row this way.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance and copyOrUpdate fill just before
        // constructing a proxy. The proxy has no row of its own to bind, so a caller that
        // constructs one without setting the context first gets whatever the context holds at that
        // moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with TaskInfo column info. Both callers here pass
        // either the schema's column info for TaskInfo or the TaskInfoColumnInfo they were given.
        this.columnInfo = (TaskInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TaskInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Both callers in this class pass false here and an empty list of excluded fields on the
        // next line, so every proxy built in this class carries those two settings.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Wraps an existing row in a new proxy in three steps: the thread-local context is set, the
     * constructor binds to it, and the context is cleared again so a later proxy built on this
     * thread cannot pick up this row. copy calls it with the row the builder has just created.
     */
    static com_obdenex_task_entity_TaskInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info is looked up in the realm's schema for TaskInfo, so the proxy's column
        // keys match that realm's table layout; false and the empty list become the default-value
        // and excluded-field settings the proxy copies.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TaskInfo.class), false, Collections.<String>emptyList());
        com_obdenex_task_entity_TaskInfoRealmProxy obj = new com_obdenex_task_entity_TaskInfoRealmProxy();
        // Clearing right after construction keeps the context from outliving this one proxy;
        // without it, the next proxy constructed on this thread could bind to this row.
        objectContext.clear();
        return obj;
    }

    // Builds a new managed row from an unmanaged object, then copies its links and lists.
    public static TaskInfo copy(Realm realm, TaskInfoColumnInfo columnInfo, TaskInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache maps unmanaged objects already handled in this call tree to their managed
        // proxies. A hit returns that proxy at once, so an object reached twice, for example
        // through two links, yields one row instead of two.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TaskInfo) cachedRealmObject;
        }
        // Every scalar column, the requestId primary key among them, is gathered into one builder
        // and written by a single createNewObject call. Links and lists are set afterwards on the
        // managed proxy because they need the new row to exist first.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(TaskInfo.class), flags);
        // A null string is handed to the builder as is; the schema marks every string column
        // except requestId as not required.
        builder.addString(columnInfo.manualTrailerKm, newObject.realmGet$manualTrailerKm());
        builder.addString(columnInfo.reqNo, newObject.realmGet$reqNo());
        // requestId fills the primary key column, so the new row is keyed by this value, the same
        // value copyOrUpdate searches for when asked to update.
        builder.addString(columnInfo.requestId, newObject.realmGet$requestId());
        // Both int and long getters go through addInteger; the schema stores all of them as
        // INTEGER columns, so a long such as createOrderTime keeps its full range.
        builder.addInteger(columnInfo.requestTimeOut, newObject.realmGet$requestTimeOut());
        builder.addString(columnInfo.sourceAgency, newObject.realmGet$sourceAgency());
        builder.addString(columnInfo.modifyServiceJson, newObject.realmGet$modifyServiceJson());
        builder.addString(columnInfo.requestSource, newObject.realmGet$requestSource());
        builder.addString(columnInfo.comment, newObject.realmGet$comment());
        builder.addString(columnInfo.userName, newObject.realmGet$userName());
        builder.addString(columnInfo.localUserName, newObject.realmGet$localUserName());
        builder.addInteger(columnInfo.createOrderTime, newObject.realmGet$createOrderTime());
        builder.addInteger(columnInfo.taskStatus, newObject.realmGet$taskStatus());
        // Boolean columns are marked required in the schema and the getters return primitives, so
        // a value is written for each of them on every copy.
        builder.addBoolean(columnInfo.callPhoneState, newObject.realmGet$callPhoneState());
        builder.addInteger(columnInfo.startTime, newObject.realmGet$startTime());
        builder.addInteger(columnInfo.endTime, newObject.realmGet$endTime());
        builder.addInteger(columnInfo.orderOverplusTime, newObject.realmGet$orderOverplusTime());
        builder.addInteger(columnInfo.isDeviate, newObject.realmGet$isDeviate());
        // geoForceRadius is a primitive double and so always has a value; distance further down is
        // a boxed Double and the only DOUBLE column the schema allows to be null.
        builder.addDouble(columnInfo.geoForceRadius, newObject.realmGet$geoForceRadius());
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
        // Fields ending in Json are stored as plain strings. Nothing here parses or checks their
        // contents, so whatever text the object holds is written unchanged.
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
        // distance is a Double and may be null here, matching its DOUBLE column that the schema
        // marks as not required.
        builder.addDouble(columnInfo.distance, newObject.realmGet$distance());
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
        // sourceAgencyId is a long stored as INTEGER, like the time fields above.
        builder.addInteger(columnInfo.sourceAgencyId, newObject.realmGet$sourceAgencyId());
        builder.addBoolean(columnInfo.hasReturnRescueFailure, newObject.realmGet$hasReturnRescueFailure());
        builder.addBoolean(columnInfo.hasReturnFallEmptyFailure, newObject.realmGet$hasReturnFallEmptyFailure());
        builder.addBoolean(columnInfo.isPriceSpreadUnPaid, newObject.realmGet$isPriceSpreadUnPaid());
        // driverPhone is the last scalar column; after it the builder holds every non-link value
        // of the row.
        builder.addString(columnInfo.driverPhone, newObject.realmGet$driverPhone());
        // The new row is wrapped in a proxy before any link is set; links and lists are then
        // written through this proxy, which addresses the row just created.
        com_obdenex_task_entity_TaskInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Registering the copy before following links is what stops endless recursion: if a
        // ServiceType, Comments or TaskPriceSpreadBean reached below links back to newObject, the
        // cache returns this proxy rather than copying the task again.
        cache.put(newObject, realmObjectCopy);
        ServiceType serviceTypeObj = newObject.realmGet$serviceType();
        // A null source link is set to null through the managed setter, so the new row ends with
        // no serviceType link.
        if (serviceTypeObj == null) {
            realmObjectCopy.realmSet$serviceType(null);
        } else {
            // A linked ServiceType already handled in this call reuses its managed proxy;
            // otherwise the ServiceType proxy copies or updates it with the same update flag,
            // cache and import flags this call received.
            ServiceType cachedserviceType = (ServiceType) cache.get(serviceTypeObj);
            if (cachedserviceType != null) {
                realmObjectCopy.realmSet$serviceType(cachedserviceType);
            } else {
                realmObjectCopy.realmSet$serviceType(com_obdenex_task_entity_ServiceTypeRealmProxy.copyOrUpdate(realm, (io.realm.ServiceTypeColumnInfo) realm.getSchema().getColumnInfo(ServiceType.class), serviceTypeObj, update, cache, flags));
            }
        }
        // Lists are copied only when the source list exists. A null source leaves the new row's
        // list as the row was created, while an empty source clears it and adds nothing.
        RealmList<ServiceType> serviceTypesList = newObject.realmGet$serviceTypes();
        // The index i is shared by the three list loops below; each loop starts it again at 0.
        int i;
        if (serviceTypesList != null) {
            RealmList<ServiceType> serviceTypesRealmList = realmObjectCopy.realmGet$serviceTypes();
            // Clearing first makes the managed list an exact image of the source, in the source's
            // order, whatever the list held before.
            serviceTypesRealmList.clear();
            // Item k of the source becomes item k of the managed list. An element that appears
            // twice in the source is copied once and added twice, the second time from the cache.
            for (i = 0; i < serviceTypesList.size(); i++) {
                ServiceType serviceTypesItem = serviceTypesList.get(i);
                ServiceType cacheserviceTypes = (ServiceType) cache.get(serviceTypesItem);
                if (cacheserviceTypes != null) {
                    serviceTypesRealmList.add(cacheserviceTypes);
                } else {
                    // Uncached items go through the ServiceType proxy's copyOrUpdate with the
                    // caller's update flag, so with update true an item may land on an existing
                    // row rather than a new one.
                    serviceTypesRealmList.add(com_obdenex_task_entity_ServiceTypeRealmProxy.copyOrUpdate(realm, (io.realm.ServiceTypeColumnInfo) realm.getSchema().getColumnInfo(ServiceType.class), serviceTypesItem, update, cache, flags));
                }
            }
        }
        // Comments follow the same clear-then-fill rule as serviceTypes, each item copied or
        // updated by the Comments proxy unless the cache already holds its proxy.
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
        // TaskPriceSpreadBean items follow the same rule; their column info type is a nested class
        // of that proxy, which is why the cast below differs from the other two lists.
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
        // The caller gets the managed proxy, not newObject; newObject itself stays unmanaged and
        // is only the cache key for this copy.
        return realmObjectCopy;
    }

    // Returns the object itself when it already lives in this Realm, updates the row with the same
    // request id when asked to, and otherwise copies the object into a new row.
    public static TaskInfo copyOrUpdate(Realm realm, TaskInfoColumnInfo columnInfo, TaskInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a live, non-frozen proxy is checked for an owning realm. A frozen object or a plain
        // TaskInfo falls through and is copied or updated like any unmanaged object.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) newObject;
            // A proxy whose state has no realm is treated like an unmanaged object and falls
            // through to the cache lookup below.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object is tied to the thread of its realm: passing one that belongs to
                // a realm on another thread fails here, before anything is written.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same realm file means the object already is a row here, so it is returned
                // unchanged with no write at all. An object from a different realm file on the
                // same thread goes on to be copied or updated.
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        // Read once here and reused below when a proxy has to be built over an existing row.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lookup comes after the ownership checks, so an object already managed by this
        // realm returns before it is ever looked up in the cache.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TaskInfo) cachedRealmObject;
        }
        com_obdenex_task_entity_TaskInfoRealmProxy realmObject = null;
        boolean canUpdate;
        // With update false the table is not searched at all, and copy always makes a new row.
        if (update) {
            Table table = realm.getTable(TaskInfo.class);
            // The search runs on requestId, the primary key column, using the value of the
            // incoming object; the first row with an equal value is taken.
            long objKey = table.findFirstString(columnInfo.requestId, newObject.realmGet$requestId());
            // -1 means no row holds this requestId, so even with update requested the object is
            // copied into a new row.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // The try/finally clears the thread-local context even if constructing the proxy
                // throws, so a half-set context never reaches the next proxy built on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new com_obdenex_task_entity_TaskInfoRealmProxy();
                    // The proxy over the found row is cached before update runs, so nested objects
                    // that link back to this task resolve to the existing row instead of a new
                    // copy.
                    cache.put(newObject, realmObject);
                } finally {
                    objectContext.clear();
                }
                // canUpdate ends up true only on this branch, where update was requested and a
                // matching row was found. Example: update true and requestId R7 already stored, so
                // update overwrites that row; R7 not stored, so copy runs.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // update writes onto the found row and returns the proxy built above; copy builds a fresh
        // row and returns its proxy. Both get the same cache, so linked objects seen earlier are
        // not handled twice.
        return canUpdate ? update(realm, columnInfo, realmObject, newObject, cache, flags) : copy(realm, columnInfo, newObject, update, cache, flags);
    }

    public static TaskInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Column keys are resolved from the schema info passed in, so one instance fits one
        // realm's table layout.
        return new TaskInfoColumnInfo(schemaInfo);
    }

    // Makes an unmanaged copy, following links and lists down to maxDepth.
    public static TaskInfo createDetachedCopy(TaskInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, the result is null. Example with maxDepth 1: at
        // depth 0 fields and lists are copied, at depth 1 fields are copied and lists set to null,
        // and a TaskInfo reached at depth 2 returns null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the smallest depth at which
        // it was copied, so an object shared by several links gets one copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TaskInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TaskInfo();
            // The empty copy is cached before its fields are filled, so a link back to this task
            // from below returns this same object instead of starting another copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (TaskInfo) cachedObject.object;
        } else {
            // Reached again at a shallower depth than before: the same unmanaged object is
            // refilled below and reaches deeper, and minDepth is lowered so later visits compare
            // against the new depth. Example with maxDepth 2: first copied at depth 2 with lists
            // null, now met at depth 1, so the lists are filled.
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
        // The single link is handed to the ServiceType proxy at currentDepth + 1 with the same
        // cache, even when currentDepth already equals maxDepth; unlike the lists below, no depth
        // check is made on this side.
        unmanagedObject.realmSet$serviceType(com_obdenex_task_entity_ServiceTypeRealmProxy.createDetachedCopy(realmObject.realmGet$serviceType(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$modifyServiceJson(realmObject.realmGet$modifyServiceJson());
        unmanagedObject.realmSet$requestSource(realmObject.realmGet$requestSource());
        // nextDepth is shared by all three list blocks; list items are detached one level below
        // this task.
        int nextDepth = currentDepth + 1;
        int i;
        // At maxDepth the lists are not followed at all and are set to null, not to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$serviceTypes(null);
        } else {
            RealmList<ServiceType> serviceTypesRealmList = realmObject.realmGet$serviceTypes();
            // A new unmanaged list is attached before it is filled; the items are detached copies
            // at nextDepth, added in the managed list's order.
            RealmList<ServiceType> serviceTypesUnmanagedRealmList = new RealmList<>();
            unmanagedObject.realmSet$serviceTypes(serviceTypesUnmanagedRealmList);
            // The size of the managed list is read once, before the loop starts.
            int size = serviceTypesRealmList.size();
            for (i = 0; i < size; i++) {
                serviceTypesUnmanagedRealmList.add(com_obdenex_task_entity_ServiceTypeRealmProxy.createDetachedCopy(serviceTypesRealmList.get(i), nextDepth, maxDepth, cache));
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$commentsRealmList(null);
        } else {
            // Comments are detached the same way and with the same cache, so a Comments object
            // also reachable through another path is copied once.
            RealmList<Comments> commentsRealmList = realmObject.realmGet$commentsRealmList();
            RealmList<Comments> commentsUnmanagedRealmList = new RealmList<>();
            unmanagedObject.realmSet$commentsRealmList(commentsUnmanagedRealmList);
            int size2 = commentsRealmList.size();
            for (i = 0; i < size2; i++) {
                commentsUnmanagedRealmList.add(com_obdenex_task_entity_CommentsRealmProxy.createDetachedCopy(commentsRealmList.get(i), nextDepth, maxDepth, cache));
            }
        }
        // Scalar fields have no depth rule: they are copied at every level, including maxDepth, so
        // a bottom-level copy still has all its plain values.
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
        // distance is a boxed Double, so a null stored value stays null in the copy instead of
        // turning into 0.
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
        // priceSpreadList follows the same maxDepth rule as the other two lists: null at the
        // deepest level, a filled unmanaged list above it.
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
        // The result is the unmanaged copy that is also stored in the cache, so callers passing
        // the same cache get this exact instance on later visits.
        return unmanagedObject;
    }

    /**
     * Parses one JSON object from the reader into a new unmanaged TaskInfo and requires a
     * requestId key. Nested objects and arrays are parsed by the linked types' own proxies from
     * the same reader, so the reader must sit at the object's opening brace when this is called.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.obdenex.task.entity.TaskInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Set when the requestId key appears at all, even with a null value; it is checked only
        // after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        // Fields absent from the JSON keep whatever TaskInfo's constructor gives them.
        com.obdenex.task.entity.TaskInfo obj = new com.obdenex.task.entity.TaskInfo();
        // The reader must be at the start of an object; JsonReader throws IllegalStateException
        // otherwise.
        reader.beginObject();
        // Keys are handled in the order they appear. A key that is repeated later in the same
        // object overwrites the value set earlier.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // For nullable string fields a JSON null is consumed and stored as null; any other
            // value is read with nextString, which also accepts a number and returns its text.
            if (name.equals("manualTrailerKm")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$manualTrailerKm((String) reader.nextString());
                } else {
                    // skipValue consumes the null token; without it the next nextName call would
                    // meet a value instead of a name and fail.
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
                // The flag is set outside the null check, so an object whose requestId is null
                // still passes the key check at the end.
                jsonHasPrimaryKey = true;
            } else if (name.equals("requestTimeOut")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Non-nullable int field: nextInt fails with NumberFormatException on a
                    // fractional or out-of-range number, and a JSON null is rejected below with
                    // IllegalArgumentException.
                    obj.realmSet$requestTimeOut((int) reader.nextInt());
                } else {
                    // The null token is consumed before the exception is thrown, so the reader is
                    // not left on it.
                    reader.skipValue();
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
                    // A nested object is parsed by the ServiceType proxy from this same reader,
                    // and the result is set as the link.
                    obj.realmSet$serviceType((com.obdenex.task.entity.ServiceType) com_obdenex_task_entity_ServiceTypeRealmProxy.createUsingJsonStream(realm, reader));
                } else {
                    reader.skipValue();
                    obj.realmSet$serviceType((com.obdenex.task.entity.ServiceType) null);
                }
            } else if (name.equals("modifyServiceJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    // modifyServiceJson must arrive as a JSON string holding the text; if the
                    // value is an object or array, nextString throws IllegalStateException.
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
                    // A fresh list is attached first, then each array element is parsed by the
                    // ServiceType proxy and appended; an empty array yields an empty list, while a
                    // JSON null yields a null list.
                    obj.realmSet$serviceTypes((RealmList<com.obdenex.task.entity.ServiceType>) new RealmList<com.obdenex.task.entity.ServiceType>());
                    reader.beginArray();
                    while (reader.hasNext()) {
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
                    // commentsRealmList uses the same pattern, with each element parsed by the
                    // Comments proxy and appended in array order.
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
                    // long fields use nextLong, so any value in the long range is accepted; a
                    // fractional number fails with NumberFormatException.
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
                    // Boolean fields accept only the JSON literals true and false; nextBoolean
                    // throws IllegalStateException on any other token, including the string
                    // "true".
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
                    // isDeviate is read as an int, not a boolean, so a JSON true or false in this
                    // position fails to parse.
                    obj.realmSet$isDeviate((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeviate' to null.");
                }
            } else if (name.equals("geoForceRadius")) {
                if (reader.peek() != JsonToken.NULL) {
                    // geoForceRadius is a primitive double, so a JSON null is rejected; nextDouble
                    // also parses a numeric string.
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
                    // distance is a boxed Double in a nullable column, so unlike geoForceRadius a
                    // JSON null is stored as null instead of being rejected.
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
                if (reader.peek() != JsonToken.NULL) {
                    // sourceAgencyId is read with nextLong and, like the other primitive fields,
                    // rejects null.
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
                    // Each array element is parsed by the TaskPriceSpreadBean proxy and appended,
                    // so the list keeps the array's order.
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
                // Unknown keys are skipped together with their value, nested or not, so extra JSON
                // fields are ignored rather than rejected.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace and leaves the reader just after this object for
        // the caller.
        reader.endObject();
        // An object without a requestId key is rejected only here, after every other field, nested
        // objects included, has already been parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'requestId'.");
        }
        return realm.l1(obj);
    }

    // Writes the object and its linked objects into the Realm and returns the row key;
    // an object already managed by the same Realm only returns its existing key.
    public static long insert(Realm realm, TaskInfo object, Map<RealmModel, Long> cache) {
        // When the object is a live proxy whose proxyState.f() is non-null and has this realm's
        // path, nothing is written and the object key from proxyState.g() is returned. A frozen
        // object, or one tied to another file, is written as new data.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey();
        }
        Table table = realm.Y1(TaskInfo.class);
        long tableNativePtr = table.getNativePtr();
        TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.V().j(TaskInfo.class);
        long requestIdColKey = columnInfo.requestId;
        // requestId is the primary key column; the same key is used both for the lookup and for
        // creating the row.
        long pkColumnKey = requestIdColKey;
        String primaryKeyValue = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$requestId();
        // A null requestId skips the search and goes straight to row creation; -1 from the search
        // means no row holds this key.
        long rowIndex = primaryKeyValue != null ? Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue) : -1;
        // A new row keyed by requestId is created only when no row holds that key; when one does,
        // the key is passed to Table.B0 and no row is created here.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.B0(primaryKeyValue);
        }

        // The key is cached before links are written, so a linked object that leads back to this
        // task gets this row key instead of inserting it a second time.
        cache.put(object, rowIndex);

        // Null strings are not written; the column keeps the value the row already holds, which
        // for a new row is whatever row creation left there.
        String realmGet$manualTrailerKm = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$manualTrailerKm();
        if (realmGet$manualTrailerKm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.manualTrailerKm, rowIndex, realmGet$manualTrailerKm, false);
        }
        String realmGet$reqNo = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$reqNo();
        if (realmGet$reqNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reqNo, rowIndex, realmGet$reqNo, false);
        }
        // Primitive columns are written on every insert, since their getters cannot return null.
        Table.nativeSetLong(tableNativePtr, columnInfo.requestTimeOut, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$requestTimeOut(), false);
        String realmGet$sourceAgency = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$sourceAgency();
        if (realmGet$sourceAgency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceAgency, rowIndex, realmGet$sourceAgency, false);
        }
        // A linked ServiceType is inserted first through its proxy when the cache has no key for
        // it, and its row key is then stored in the link column; a null link is not written.
        ServiceType realmGet$serviceType = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$serviceType();
        if (realmGet$serviceType != null) {
            Long cache_serviceType = cache.get(realmGet$serviceType);
            if (cache_serviceType == null) {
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
        // Each item's row key comes from the cache or from inserting the item through the
        // ServiceType proxy, and is then passed to osList_serviceTypes.m; a null list leaves the
        // column untouched.
        RealmList<ServiceType> realmGet$serviceTypes = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$serviceTypes();
        if (realmGet$serviceTypes != null) {
            OsList osList_serviceTypes = new OsList(table.U(rowIndex), columnInfo.serviceTypes);
            for (ServiceType serviceTypesItemel : realmGet$serviceTypes) {
                Long cacheItemIndexServiceTypes = cache.get(serviceTypesItemel);
                if (cacheItemIndexServiceTypes == null) {
                    cacheItemIndexServiceTypes = com_obdenex_task_entity_ServiceTypeRealmProxy.insert(realm, serviceTypesItemel, cache);
                }
                osList_serviceTypes.m(cacheItemIndexServiceTypes);
            }
        }
        RealmList<Comments> realmGet$commentsRealmList = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$commentsRealmList();
        if (realmGet$commentsRealmList != null) {
            // Comments follow the same per-item rule: cached key or a fresh insert by the Comments
            // proxy, then passed to the list built over this row.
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
        Table.nativeSetLong(tableNativePtr, columnInfo.createOrderTime, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$createOrderTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taskStatus, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$taskStatus(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.callPhoneState, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$callPhoneState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTime, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endTime, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$endTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderOverplusTime, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$orderOverplusTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeviate, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$isDeviate(), false);
        // geoForceRadius is written as a primitive double; distance further down is written only
        // when it is not null.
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
        Table.nativeSetBoolean(tableNativePtr, columnInfo.localIsNotifyLackOfPhoto, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$localIsNotifyLackOfPhoto(), false);
        String realmGet$notices = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$notices();
        if (realmGet$notices != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notices, rowIndex, realmGet$notices, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.urgeCount, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$urgeCount(), false);
        String realmGet$offlineChargesJson = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$offlineChargesJson();
        if (realmGet$offlineChargesJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineChargesJson, rowIndex, realmGet$offlineChargesJson, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.assetsDeletable, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$assetsDeletable(), false);
        // distance is unboxed into nativeSetDouble only when non-null; a null distance leaves the
        // column as the row holds it.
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
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceAgencyId, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$sourceAgencyId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReturnRescueFailure, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$hasReturnRescueFailure(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasReturnFallEmptyFailure, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$hasReturnFallEmptyFailure(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPriceSpreadUnPaid, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$isPriceSpreadUnPaid(), false);
        // Price spread entries follow the same rule as the other lists, with uncached items
        // inserted through the TaskPriceSpreadBean proxy.
        RealmList<TaskPriceSpreadBean> realmGet$priceSpreadList = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$priceSpreadList();
        if (realmGet$priceSpreadList != null) {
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
        // The returned key addresses the row now holding this task; it is also stored in the cache
        // under object.
        return rowIndex;
    }

    public static String getSimpleClassName() {
        // Same string as TableName.className and the schema's class name.
        return "TaskInfo";
    }

    /**
     * Writes every field of {@code item} onto the managed {@code object} and updates it in place.
     */
    static TaskInfo update(Realm realm, TaskInfoColumnInfo columnInfo, TaskInfo object, TaskInfo item, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The builder targets the TaskInfo table; the values gathered below replace those of the
        // row that copyOrUpdate found and wrapped in object.
        io.realm.internal.Table table = realm.getTable(com.obdenex.task.entity.TaskInfo.class);

            // Every column is added, so after the write the row matches item field by field, nulls
            // included.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.addString(columnInfo.manualTrailerKmColKey, item.realmGet$manualTrailerKm());
            builder.addString(columnInfo.reqNoColKey, item.realmGet$reqNo());
            // The requestId added here is the value copyOrUpdate searched for, since that search
            // is what found the row.
            builder.addString(columnInfo.requestIdColKey, item.realmGet$requestId());
            builder.addInteger(columnInfo.requestTimeOutColKey, item.realmGet$requestTimeOut());
            builder.addString(columnInfo.sourceAgencyColKey, item.realmGet$sourceAgency());

        com.obdenex.task.entity.ServiceType serviceTypeObj = item.realmGet$serviceType();
        if (serviceTypeObj == null) {
                // Unlike copy, a null link is sent to the builder as an explicit null, clearing
                // any link the row already had.
                builder.addNull(columnInfo.serviceTypeColKey);
            } else {
            com.obdenex.task.entity.ServiceType cachemcom_obdenex_task_entity_ServiceType = (com.obdenex.task.entity.ServiceType) cache.get(serviceTypeObj);
            if (cachemcom_obdenex_task_entity_ServiceType != null) {
                builder.addObject(columnInfo.serviceTypeColKey, cachemcom_obdenex_task_entity_ServiceType);
            }
            else {
                // Linked objects are always passed on with update true, whatever flag the original
                // caller used, so the ServiceType proxy is asked to update as well.
                builder.addObject(columnInfo.serviceTypeColKey, com_obdenex_task_entity_ServiceTypeRealmProxy.copyOrUpdate(realm, (io.realm.ServiceTypeColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.ServiceType.class), serviceTypeObj, true, cache, flags));
            }
        }
            builder.addString(columnInfo.modifyServiceJsonColKey, item.realmGet$modifyServiceJson());
            builder.addString(columnInfo.requestSourceColKey, item.realmGet$requestSource());

        RealmList<com.obdenex.task.entity.ServiceType> serviceTypesList = item.realmGet$serviceTypes();
        if (serviceTypesList != null) {
        // A new list collects the managed items; passing it to addObjectList replaces the row's
        // whole list with these items in source order.
        RealmList<com.obdenex.task.entity.ServiceType> serviceTypesManagedCopy = new RealmList<com.obdenex.task.entity.ServiceType>();
        for (int i = 0; i < serviceTypesList.size(); i++) {
            com.obdenex.task.entity.ServiceType serviceTypesItem = serviceTypesList.get(i);
            com.obdenex.task.entity.ServiceType cachecom_obdenex_task_entity_ServiceType = (com.obdenex.task.entity.ServiceType) cache.get(serviceTypesItem);
            if (cachecom_obdenex_task_entity_ServiceType != null) {
                serviceTypesManagedCopy.add(cachecom_obdenex_task_entity_ServiceType);
            } else {
                serviceTypesManagedCopy.add(com_obdenex_task_entity_ServiceTypeRealmProxy.copyOrUpdate(realm, (io.realm.ServiceTypeColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.ServiceType.class), serviceTypesItem, true, cache, flags));
            }
        }
        builder.addObjectList(columnInfo.serviceTypesColKey, serviceTypesManagedCopy);
        } else {
        // A null source list is written as an empty list, so update clears the row's list where
        // copy would leave it as it was.
        builder.addObjectList(columnInfo.serviceTypesColKey, new RealmList<com.obdenex.task.entity.ServiceType>());
        }

        // Comments follow the same rule: items cached or copied with update true, and a null
        // source becomes an empty list.
        RealmList<com.obdenex.task.entity.Comments> commentsRealmListList = item.realmGet$commentsRealmList();
        if (commentsRealmListList != null) {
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

        // Price spread entries also replace the row's list, with a null source written as an empty
        // list.
        RealmList<com.obdenex.task.dto.TaskPriceSpreadBean> priceSpreadListList = item.realmGet$priceSpreadList();
        if (priceSpreadListList != null) {
        RealmList<com.obdenex.task.dto.TaskPriceSpreadBean> priceSpreadListManagedCopy = new RealmList<com.obdenex.task.dto.TaskPriceSpreadBean>();
        for (int i = 0; i < priceSpreadListList.size(); i++) {
            com.obdenex.task.dto.TaskPriceSpreadBean priceSpreadListItem = priceSpreadListList.get(i);
            com.obdenex.task.dto.TaskPriceSpreadBean cachecom_obdenex_task_dto_TaskPriceSpreadBean = (com.obdenex.task.dto.TaskPriceSpreadBean) cache.get(priceSpreadListItem);
            if (cachecom_obdenex_task_dto_TaskPriceSpreadBean != null) {
                priceSpreadListManagedCopy.add(cachecom_obdenex_task_dto_TaskPriceSpreadBean);
            } else {
                priceSpreadListManagedCopy.add(com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.copyOrUpdate(realm, (com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.TaskPriceSpreadBeanColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.dto.TaskPriceSpreadBean.class), priceSpreadListItem, true, cache, flags));
            }
        }
        builder.addObjectList(columnInfo.priceSpreadListColKey, priceSpreadListManagedCopy);
        } else {
        builder.addObjectList(columnInfo.priceSpreadListColKey, new RealmList<com.obdenex.task.dto.TaskPriceSpreadBean>());
        }
            builder.addString(columnInfo.driverPhoneColKey, item.realmGet$driverPhone());

            // All gathered values are written in this one call; until here the row has not
            // changed.
            builder.updateExistingObject();
            // Returns the proxy over the updated row, which copyOrUpdate has already cached under
            // item.
            return object;
    }

    /**
     * Builds the schema this proxy expects the TaskInfo table to have, with one call per persisted
     * field in field order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // A capacity of 88 matches the 88 persisted properties added below; no computed properties
        // are reserved.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TaskInfo", false, 88, 0);
        // For plain properties the three flags after the type are primary key, indexed and
        // required; string columns here set none of them and so accept null.
        builder.addPersistedProperty("", "manualTrailerKm", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "reqNo", RealmFieldType.STRING, false, false, false);
        // requestId is the only primary key and is also marked required.
        builder.addPersistedProperty("", "requestId", RealmFieldType.STRING, true, false, true);
        // Primitive int, long, boolean and double fields are marked required, matching the null
        // checks in createUsingJsonStream that reject them.
        builder.addPersistedProperty("", "requestTimeOut", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "sourceAgency", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class; OBJECT is a single link and LIST an ordered
        // list of links.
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
        // distance is the only DOUBLE column not marked required, matching its boxed Double type.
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
        // The price spread list links to TaskPriceSpreadBean rows.
        builder.addPersistedLinkProperty("", "priceSpreadList", RealmFieldType.LIST, "TaskPriceSpreadBean");
        builder.addPersistedProperty("", "driverPhone", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built once at class load; every caller shares it.
        return expectedObjectSchemaInfo;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column info are fetched once for the whole batch.
        Table table = realm.getTable(TaskInfo.class);
        final long tableNativePtr = table.getNativePtr();
        TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.getSchema().getColumnInfo(TaskInfo.class);
        long pkColumnIndex = columnInfo.requestIdColKey;
        TaskInfo object = null;
        while (objects.hasNext()) {
            object = (TaskInfo) objects.next();
            // Objects already in the cache, from earlier in this batch or reached as a link, are
            // skipped entirely.
            if(!cache.containsKey(object)) {
                // An object already managed by this same Realm only needs its row key cached
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Only the existing object key is cached; nothing is written for an object
                    // that already lives in this realm file.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$requestId();
                // NO_MATCH stays in place when the key is null, so a null requestId always goes to
                // row creation.
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A requestId already present in the table is handed to
                    // Table.throwDuplicatePrimaryKeyException instead of reusing that row, which
                    // is where insert differs from insertOrUpdate.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before any link is written, so a cycle back to this task finds its row
                // key.
                cache.put(object, rowIndex);
                // As in the single-object insert, null strings are skipped and primitive columns
                // are always written.
                String realmGet$manualTrailerKm = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$manualTrailerKm();
                if (realmGet$manualTrailerKm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.manualTrailerKmColKey, rowIndex, realmGet$manualTrailerKm, false);
                }
                String realmGet$reqNo = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$reqNo();
                if (realmGet$reqNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reqNoColKey, rowIndex, realmGet$reqNo, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.requestTimeOutColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$requestTimeOut(), false);
                String realmGet$sourceAgency = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$sourceAgency();
                if (realmGet$sourceAgency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceAgencyColKey, rowIndex, realmGet$sourceAgency, false);
                }

                // The link target is inserted through the ServiceType proxy's insert when not yet
                // cached, then linked by its row key.
                ServiceType serviceTypeObj = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$serviceType();
                if (serviceTypeObj != null) {
                    Long cacheserviceType = cache.get(serviceTypeObj);
                    if (cacheserviceType == null) {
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
                    // addRow appends each item's row key, so the row's list ends up in source
                    // order; a null list is left untouched.
                    OsList serviceTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.serviceTypesColKey);
                    for (ServiceType serviceTypesItem : serviceTypesList) {
                        Long cacheserviceTypes = cache.get(serviceTypesItem);
                        if (cacheserviceTypes == null) {
                            cacheserviceTypes = io.realm.com_obdenex_task_entity_ServiceTypeRealmProxy.insert(realm, serviceTypesItem, cache);
                        }
                        serviceTypesOsList.addRow(cacheserviceTypes);
                    }
                }

                // Comments use the same append rule, with uncached items inserted through the
                // Comments proxy first.
                RealmList<Comments> commentsRealmListList = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$commentsRealmList();
                if (commentsRealmListList != null) {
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
                Table.nativeSetLong(tableNativePtr, columnInfo.createOrderTimeColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$createOrderTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.taskStatusColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$taskStatus(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.callPhoneStateColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$callPhoneState(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$startTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$endTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderOverplusTimeColKey, rowIndex, ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$orderOverplusTime(), false);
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
                // A null distance is not written.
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

                // Price spread items are appended the same way, uncached ones inserted through the
                // TaskPriceSpreadBean proxy.
                RealmList<TaskPriceSpreadBean> priceSpreadListList = ((com_obdenex_task_entity_TaskInfoRealmProxyInterface) object).realmGet$priceSpreadList();
                if (priceSpreadListList != null) {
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

    private RealmList<Comments> commentsList;

    /**
     * Writes every object not yet in the cache into the TaskInfo table, reusing the row that
     * already has the same requestId and overwriting all of its columns and lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // As in insert, the table, pointer and column info are fetched once per batch.
        Table table = realm.getTable(TaskInfo.class);
        long tableNativePtr = table.getNativePtr();
        TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.getSchema().getColumnInfo(TaskInfo.class);
        long pkColumnIndex = columnInfo.requestIdColKey;
        com.obdenex.task.entity.TaskInfo object = null;
        while (objects.hasNext()) {
            object = (com.obdenex.task.entity.TaskInfo) objects.next();
            // A cached object was already written in this batch, or is being written further up a
            // link chain, so it is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // Live proxies of this same realm file only have their key cached; their data already
            // sits in that row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$requestId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // A missing requestId creates a row; a found one is reused and overwritten, which is
            // the difference from insert.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            // Cached before links, so a cycle back to this task reuses rowIndex.
            cache.put(object, rowIndex);
            // Unlike insert, a null string writes null, so a field cleared on the object is also
            // cleared in an existing row. Example: stored remark x and an object whose remark is
            // null leave the row's remark null.
            String realmGet$manualTrailerKm = object.realmGet$manualTrailerKm();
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
            Table.nativeSetLong(tableNativePtr, columnInfo.requestTimeOutColKey, rowIndex, object.realmGet$requestTimeOut(), false);
            String realmGet$sourceAgency = object.realmGet$sourceAgency();
            if (realmGet$sourceAgency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceAgencyColKey, rowIndex, realmGet$sourceAgency, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceAgencyColKey, rowIndex, false);
            }

            com.obdenex.task.entity.ServiceType serviceTypeObj = object.realmGet$serviceType();
            if (serviceTypeObj != null) {
                Long cacheServiceType = cache.get(serviceTypeObj);
                if (cacheServiceType == null) {
                    // Linked objects not yet cached go through the ServiceType proxy's
                    // insertOrUpdate rather than insert.
                    cacheServiceType = com_obdenex_task_entity_ServiceTypeRealmProxy.insertOrUpdate(realm, serviceTypeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, cacheServiceType, false);
            } else {
                // A null link is nullified, removing any link an existing row had.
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

            // The OsList is built over this row's serviceTypes column whether or not the object
            // holds a list.
            OsList osList2 = new OsList(table.U(rowIndex), columnInfo.serviceTypesColKey);
            RealmList<com.obdenex.task.entity.ServiceType> modifyServiceList = object.realmGet$serviceTypes();
            // When the incoming list is null or its size differs from what osList2.g0() returns,
            // osList2.P() runs and each item's key is passed to osList2.m; otherwise key i goes to
            // osList2.d0 with index i. Keys come from the cache or the ServiceType proxy's
            // insertOrUpdate.
            if (modifyServiceList == null || modifyServiceList.size() != osList2.g0()) {
                osList2.P();
                if (modifyServiceList != null) {
                    for (com.obdenex.task.entity.ServiceType serviceTypesItem : modifyServiceList) {
                        Long cacheServiceTypes = cache.get(serviceTypesItem);
                        if (cacheServiceTypes == null) {
                            cacheServiceTypes = com_obdenex_task_entity_ServiceTypeRealmProxy.insertOrUpdate(realm, serviceTypesItem, cache);
                        }
                        osList2.m(cacheServiceTypes);
                    }
                }
            } else {
                // Position i of the source pairs with index i here; the loop bound is read once.
                int objects2Count = modifyServiceList.size();
                for (int i = 0; i < objects2Count; i++) {
                    com.obdenex.task.entity.ServiceType serviceTypesItem = modifyServiceList.get(i);
                    Long cacheServiceTypes = cache.get(serviceTypesItem);
                    if (cacheServiceTypes == null) {
                        cacheServiceTypes = com_obdenex_task_entity_ServiceTypeRealmProxy.insertOrUpdate(realm, serviceTypesItem, cache);
                    }
                    osList2.d0(i, cacheServiceTypes);
                }
            }

            // Comments use the same two-branch rule on their own OsList, with the Comments proxy
            // supplying keys not yet cached.
            OsList commentsRealmList = new OsList(table.U(rowIndex), columnInfo.commentsRealmListColKey);
            RealmList<com.obdenex.task.entity.Comments> commentsRealmList1 = object.realmGet$commentsRealmList();
            if (commentsRealmList1 == null || commentsRealmList1.size() != commentsRealmList.g0()) {
                commentsRealmList.P();
                if (commentsRealmList1 != null) {
                    for (Comments commentsItem : commentsRealmList1) {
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
            // Primitive columns are overwritten on every call.
            Table.nativeSetLong(tableNativePtr, columnInfo.createOrderTimeColKey, rowIndex, object.realmGet$createOrderTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taskStatusColKey, rowIndex, object.realmGet$taskStatus(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.callPhoneStateColKey, rowIndex, object.realmGet$callPhoneState(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColKey, rowIndex, object.realmGet$startTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimeColKey, rowIndex, object.realmGet$endTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.orderOverplusTimeColKey, rowIndex, object.realmGet$orderOverplusTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDeviateColKey, rowIndex, object.realmGet$isDeviate(), false);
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
            // A null distance writes null into its nullable column instead of being skipped.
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

            // Price spread entries follow the same size-based rule, with keys from the
            // TaskPriceSpreadBean proxy's insertOrUpdate.
            OsList priceSpreadOsList = new OsList(table.U(rowIndex), columnInfo.priceSpreadListColKey);
            RealmList<TaskPriceSpreadBean> priceSpreadList = object.realmGet$priceSpreadList();
            if (priceSpreadList == null || priceSpreadList.size() != priceSpreadOsList.g0()) {
                priceSpreadOsList.P();
                if (priceSpreadList != null) {
                    for (com.obdenex.task.dto.TaskPriceSpreadBean priceSpreadItem : priceSpreadList) {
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

            // driverPhone, like every nullable string here, is overwritten with null when the
            // object has none.
            String realmGet$driverPhone = object.realmGet$driverPhone();
            if (realmGet$driverPhone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverPhoneColKey, rowIndex, realmGet$driverPhone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.driverPhoneColKey, rowIndex, false);
            }
        }
    }
}
