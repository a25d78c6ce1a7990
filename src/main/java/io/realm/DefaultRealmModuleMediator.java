/*
 * Maps Realm operations that need a concrete model type onto the proxy class written for that
 * type, for a fixed set of 26 model classes. Most methods identify the model by exact class or
 * name comparison in an if-else chain and call a static method of the matching proxy, whose name
 * is the model's package and simple name joined by underscores and ending in RealmProxy. The only
 * shared state is the unmodifiable MODEL_CLASSES set, filled once in the static block. In most
 * methods a class outside the set ends in the exception from getMissingProxyClassException, so a
 * new model needs an entry in the set, the schema map and every chain.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 26 model classes this mediator knows, and getModelClasses returns this same
     * instance on every call. The field is final and is assigned once in the static initializer
     * below. The only reference to the mutable HashSet behind it is a local variable of that
     * block, so its contents cannot change after class initialisation.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 26 equals the number of add calls that follow. It is only a
        // sizing hint for the HashSet and not a limit, so adding or removing a model here does not
        // require changing the number for the code to work.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(26);
        // The order of these adds has no effect on lookups. A HashSet keeps no insertion order, so
        // code iterating over getModelClasses sees the classes in an unspecified order, not in the
        // order they are listed here.
        modelClasses.add(com.obdenex.user.entity.User.class);
        modelClasses.add(com.obdenex.task.entity.TrailerTrackInfo.class);
        modelClasses.add(com.obdenex.task.entity.TaskVideoProcess.class);
        modelClasses.add(com.obdenex.task.entity.TaskInfo.class);
        modelClasses.add(com.obdenex.task.entity.TaskFlow.class);
        modelClasses.add(com.obdenex.task.entity.TaskAssetsUpLoad.class);
        modelClasses.add(com.obdenex.task.entity.StarCommandBean.class);
        modelClasses.add(com.obdenex.task.entity.ServiceType.class);
        modelClasses.add(com.obdenex.task.entity.RecordLocation.class);
        modelClasses.add(com.obdenex.task.entity.OfflineUploadPhone.class);
        modelClasses.add(com.obdenex.task.entity.OfflineTaskKeyData.class);
        modelClasses.add(com.obdenex.task.entity.OfflineStartTrailer.class);
        modelClasses.add(com.obdenex.task.entity.OfflineStartTask.class);
        modelClasses.add(com.obdenex.task.entity.OfflineOptions.class);
        modelClasses.add(com.obdenex.task.entity.OfflineFields.class);
        modelClasses.add(com.obdenex.task.entity.OfflineEndTrailer.class);
        modelClasses.add(com.obdenex.task.entity.OfflineDoneTask.class);
        modelClasses.add(com.obdenex.task.entity.OfflineAction.class);
        modelClasses.add(com.obdenex.task.entity.LocationInfo.class);
        modelClasses.add(com.obdenex.task.entity.HistoryTask.class);
        modelClasses.add(com.obdenex.task.entity.Comments.class);
        modelClasses.add(com.obdenex.task.entity.Asset.class);
        // TaskPriceSpreadBean comes from a dto package rather than an entity package, but the
        // mediator treats it exactly like the others, and its proxy name follows the same pattern
        // of package and simple name joined by underscores.
        modelClasses.add(com.obdenex.task.dto.TaskPriceSpreadBean.class);
        modelClasses.add(com.obdenex.mainframe.entity.ChatMessageBean.class);
        modelClasses.add(com.obdenex.common.http.progress.FileUploadInfo.class);
        modelClasses.add(com.obdenex.activities.entity.SysActivityAutoShowTB.class);
        // Wrapping the set in Collections.unmodifiableSet makes add, remove and clear on the
        // returned view throw UnsupportedOperationException, so callers of getModelClasses cannot
        // change which models the mediator reports.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the expected schema of each model by asking that model's proxy for
     * getExpectedObjectSchemaInfo, and keys each result by the model class. The key set matches
     * MODEL_CLASSES entry for entry, so code that walks getModelClasses and looks each class up in
     * this map finds a value for all 26. A model added to MODEL_CLASSES but not here would have no
     * expected schema in the returned map.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is built on every call, so a caller that adds or removes entries changes
        // only its own map and not what later callers receive. The capacity of 26 again matches
        // the number of put calls below.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(26);
        // Each key is paired with the proxy whose name is built from that key's package and simple
        // name. Pairing a class with another model's proxy here would record the wrong schema
        // under that class without any error at this point, because put accepts any
        // OsObjectSchemaInfo.
        infoMap.put(com.obdenex.user.entity.User.class, com_obdenex_user_entity_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.TrailerTrackInfo.class, com_obdenex_task_entity_TrailerTrackInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.TaskVideoProcess.class, com_obdenex_task_entity_TaskVideoProcessRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.TaskInfo.class, com_obdenex_task_entity_TaskInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.TaskFlow.class, com_obdenex_task_entity_TaskFlowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.TaskAssetsUpLoad.class, com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.StarCommandBean.class, com_obdenex_task_entity_StarCommandBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.ServiceType.class, com_obdenex_task_entity_ServiceTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.RecordLocation.class, com_obdenex_task_entity_RecordLocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.OfflineUploadPhone.class, com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.OfflineTaskKeyData.class, com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.OfflineStartTrailer.class, com_obdenex_task_entity_OfflineStartTrailerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.OfflineStartTask.class, com_obdenex_task_entity_OfflineStartTaskRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.OfflineOptions.class, com_obdenex_task_entity_OfflineOptionsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.OfflineFields.class, com_obdenex_task_entity_OfflineFieldsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.OfflineEndTrailer.class, com_obdenex_task_entity_OfflineEndTrailerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.OfflineDoneTask.class, com_obdenex_task_entity_OfflineDoneTaskRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.OfflineAction.class, com_obdenex_task_entity_OfflineActionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.LocationInfo.class, com_obdenex_task_entity_LocationInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.HistoryTask.class, com_obdenex_task_entity_HistoryTaskRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.Comments.class, com_obdenex_task_entity_CommentsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.task.entity.Asset.class, com_obdenex_task_entity_AssetRealmProxy.getExpectedObjectSchemaInfo());
        // TaskPriceSpreadBean's proxy carries dto in its name rather than entity, mirroring its
        // package; the pairing rule is the same as for every other entry.
        infoMap.put(com.obdenex.task.dto.TaskPriceSpreadBean.class, com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.mainframe.entity.ChatMessageBean.class, com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.common.http.progress.FileUploadInfo.class, com_obdenex_common_http_progress_FileUploadInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdenex.activities.entity.SysActivityAutoShowTB.class, com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.getExpectedObjectSchemaInfo());
        // Returns the plain mutable map, not an unmodifiable view as getModelClasses does; each
        // call does the work of all 26 getExpectedObjectSchemaInfo calls again.
        return infoMap;
    }

    /**
     * Creates the ColumnInfo for one model from the schema info passed in, by delegating to the
     * matching proxy's static createColumnInfo and returning its result. Matching uses equals on
     * the Class object, so only the 26 exact model classes can match a branch. A subclass of a
     * model, including a proxy class, matches none of them and reaches the exception at the end of
     * the chain, unless checkClass has already rejected it.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison. Whatever it rejects never reaches the chain, and
        // anything it accepts that is not one of the 26 classes still ends in the exception at the
        // bottom.
        checkClass(clazz);

        // The branches are tested top to bottom in the same order as the MODEL_CLASSES listing, so
        // User costs one comparison and SysActivityAutoShowTB, the last, costs 26. Only the cost
        // depends on this order, not the result, because every branch compares against a different
        // class.
        if (clazz.equals(com.obdenex.user.entity.User.class)) {
            return com_obdenex_user_entity_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
            // Each branch passes the same schemaInfo on unchanged. Which columns are looked up in
            // it is decided entirely by the proxy chosen here.
            return com_obdenex_task_entity_TrailerTrackInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
            return com_obdenex_task_entity_TaskVideoProcessRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
            return com_obdenex_task_entity_TaskInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
            return com_obdenex_task_entity_TaskFlowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
            return com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
            return com_obdenex_task_entity_StarCommandBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
            return com_obdenex_task_entity_ServiceTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
            return com_obdenex_task_entity_RecordLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
            return com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
            return com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
            return com_obdenex_task_entity_OfflineStartTrailerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
            return com_obdenex_task_entity_OfflineStartTaskRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
            return com_obdenex_task_entity_OfflineOptionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
            return com_obdenex_task_entity_OfflineFieldsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
            return com_obdenex_task_entity_OfflineEndTrailerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
            return com_obdenex_task_entity_OfflineDoneTaskRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
            return com_obdenex_task_entity_OfflineActionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
            return com_obdenex_task_entity_LocationInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
            return com_obdenex_task_entity_HistoryTaskRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
            return com_obdenex_task_entity_CommentsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
            return com_obdenex_task_entity_AssetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
            return com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
            return com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
            return com_obdenex_common_http_progress_FileUploadInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
            return com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException supplies the exception and this throw ends the call,
            // so an unknown class never yields a ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name by which name-based lookups know each model: the model's simple class name,
     * written out as a string literal. getClazzImpl performs the reverse mapping, and the two
     * chains have to stay in step. For each of the 26 classes,
     * getClazzImpl(getSimpleClassNameImpl(c)) returns c.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // As in createColumnInfo, checkClass screens the argument before the chain runs.
        checkClass(clazz);

        if (clazz.equals(com.obdenex.user.entity.User.class)) {
            // The names are fixed literals rather than the result of clazz.getSimpleName().
            // Renaming a model class therefore does not change the string returned here, and the
            // literal here and the matching one in getClazzImpl must be edited together.
            return "User";
        } else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
            return "TrailerTrackInfo";
        } else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
            return "TaskVideoProcess";
        } else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
            return "TaskInfo";
        } else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
            return "TaskFlow";
        } else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
            return "TaskAssetsUpLoad";
        } else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
            return "StarCommandBean";
        } else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
            return "ServiceType";
        } else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
            return "RecordLocation";
        } else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
            return "OfflineUploadPhone";
        } else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
            return "OfflineTaskKeyData";
        } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
            return "OfflineStartTrailer";
        } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
            return "OfflineStartTask";
        } else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
            return "OfflineOptions";
        } else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
            return "OfflineFields";
        } else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
            return "OfflineEndTrailer";
        } else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
            return "OfflineDoneTask";
        } else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
            return "OfflineAction";
        } else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
            return "LocationInfo";
        } else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
            return "HistoryTask";
        } else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
            return "Comments";
        } else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
            return "Asset";
        } else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
            // Only simple names are used, so two models with the same simple name in different
            // packages could not both be mapped. The 26 names in this chain are all distinct, and
            // TaskPriceSpreadBean keeps its plain simple name even though it is the only model
            // taken from a dto package.
            return "TaskPriceSpreadBean";
        } else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
            return "ChatMessageBean";
        } else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
            return "FileUploadInfo";
        } else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
            return "SysActivityAutoShowTB";
        } else {
            // Reached for a class that passed checkClass but is none of the 26.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Turns a model name back into its class, as the inverse of getSimpleClassNameImpl. Every
     * branch returns one of the 26 class literals, and each of these is accepted by the Class<?
     * extends RealmModel> element type of MODEL_CLASSES, so each also fits this method's return
     * type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName is applied to the raw string before any equals call.
        checkClassName(className);

         // String.equals is case-sensitive and compares the whole string, so "user" or "User "
         // match no branch. A fully qualified class name also matches nothing, because the
         // branches compare against simple names only.
         if (className.equals("User")) {
            return com.obdenex.user.entity.User.class;
        } else if (className.equals("TrailerTrackInfo")) {
            return com.obdenex.task.entity.TrailerTrackInfo.class;
        } else if (className.equals("TaskVideoProcess")) {
            return com.obdenex.task.entity.TaskVideoProcess.class;
        } else if (className.equals("TaskInfo")) {
            return com.obdenex.task.entity.TaskInfo.class;
        } else if (className.equals("TaskFlow")) {
            return com.obdenex.task.entity.TaskFlow.class;
        } else if (className.equals("TaskAssetsUpLoad")) {
            return com.obdenex.task.entity.TaskAssetsUpLoad.class;
        } else if (className.equals("StarCommandBean")) {
            return com.obdenex.task.entity.StarCommandBean.class;
        } else if (className.equals("ServiceType")) {
            return com.obdenex.task.entity.ServiceType.class;
        } else if (className.equals("RecordLocation")) {
            return com.obdenex.task.entity.RecordLocation.class;
        } else if (className.equals("OfflineUploadPhone")) {
            return com.obdenex.task.entity.OfflineUploadPhone.class;
        } else if (className.equals("OfflineTaskKeyData")) {
            return com.obdenex.task.entity.OfflineTaskKeyData.class;
        } else if (className.equals("OfflineStartTrailer")) {
            return com.obdenex.task.entity.OfflineStartTrailer.class;
        } else if (className.equals("OfflineStartTask")) {
            return com.obdenex.task.entity.OfflineStartTask.class;
        } else if (className.equals("OfflineOptions")) {
            return com.obdenex.task.entity.OfflineOptions.class;
        } else if (className.equals("OfflineFields")) {
            return com.obdenex.task.entity.OfflineFields.class;
        } else if (className.equals("OfflineEndTrailer")) {
            return com.obdenex.task.entity.OfflineEndTrailer.class;
        } else if (className.equals("OfflineDoneTask")) {
            return com.obdenex.task.entity.OfflineDoneTask.class;
        } else if (className.equals("OfflineAction")) {
            return com.obdenex.task.entity.OfflineAction.class;
        } else if (className.equals("LocationInfo")) {
            return com.obdenex.task.entity.LocationInfo.class;
        } else if (className.equals("HistoryTask")) {
            return com.obdenex.task.entity.HistoryTask.class;
        } else if (className.equals("Comments")) {
            return com.obdenex.task.entity.Comments.class;
        } else if (className.equals("Asset")) {
            return com.obdenex.task.entity.Asset.class;
        } else if (className.equals("TaskPriceSpreadBean")) {
            return com.obdenex.task.dto.TaskPriceSpreadBean.class;
        } else if (className.equals("ChatMessageBean")) {
            return com.obdenex.mainframe.entity.ChatMessageBean.class;
        } else if (className.equals("FileUploadInfo")) {
            return com.obdenex.common.http.progress.FileUploadInfo.class;
        } else if (className.equals("SysActivityAutoShowTB")) {
            return com.obdenex.activities.entity.SysActivityAutoShowTB.class;
        } else {
            // Here the exception helper receives the name string rather than a class, because no
            // class was found for it.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports whether a class is one of the 15 models, out of 26, that this mediator treats as
     * having a primary key. Unlike the other lookups, it uses isAssignableFrom rather than equals
     * and does not call checkClass. A subclass of a listed model, such as its proxy class,
     * therefore also yields true. A class outside the set yields false instead of throwing an
     * exception.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // The 11 models left out of this expression are TrailerTrackInfo, TaskFlow, ServiceType,
        // RecordLocation, OfflineOptions, OfflineFields, OfflineAction, Comments, Asset,
        // TaskPriceSpreadBean and SysActivityAutoShowTB, and each of them yields false. Evaluation
        // stops at the first true term, so User returns after one check. A null clazz throws
        // NullPointerException from the first isAssignableFrom call.
        return com.obdenex.user.entity.User.class.isAssignableFrom(clazz)
                || com.obdenex.task.entity.TaskVideoProcess.class.isAssignableFrom(clazz)
                || com.obdenex.task.entity.TaskInfo.class.isAssignableFrom(clazz)
                || com.obdenex.task.entity.TaskAssetsUpLoad.class.isAssignableFrom(clazz)
                || com.obdenex.task.entity.StarCommandBean.class.isAssignableFrom(clazz)
                || com.obdenex.task.entity.OfflineUploadPhone.class.isAssignableFrom(clazz)
                || com.obdenex.task.entity.OfflineTaskKeyData.class.isAssignableFrom(clazz)
                || com.obdenex.task.entity.OfflineStartTrailer.class.isAssignableFrom(clazz)
                || com.obdenex.task.entity.OfflineStartTask.class.isAssignableFrom(clazz)
                || com.obdenex.task.entity.OfflineEndTrailer.class.isAssignableFrom(clazz)
                || com.obdenex.task.entity.OfflineDoneTask.class.isAssignableFrom(clazz)
                || com.obdenex.task.entity.LocationInfo.class.isAssignableFrom(clazz)
                || com.obdenex.task.entity.HistoryTask.class.isAssignableFrom(clazz)
                || com.obdenex.mainframe.entity.ChatMessageBean.class.isAssignableFrom(clazz)
                || com.obdenex.common.http.progress.FileUploadInfo.class.isAssignableFrom(clazz);
    }

    /**
     * Creates an empty proxy instance of the requested model for a given row. The row binding is
     * not passed to the proxy constructor. Instead, the realm, row, column info, default-value
     * flag and excluded field list are placed into the RealmObjectContext just before the
     * no-argument constructor runs, and are removed again when the method returns or throws.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context is obtained before the try block. The same instance is filled inside the try
        // and cleared in the finally block, and the finally block never has to handle a missing
        // reference.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is typed Object and is cast to BaseRealm here. An argument of another type
            // throws ClassCastException inside the try, so the finally block still runs and clears
            // the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is filled and inside the try, so a rejected class
            // still leaves the context cleared on the way out.
            checkClass(clazz);

            // clazz.cast returns the new proxy as E with a run-time check rather than an unchecked
            // cast. A proxy that was not an instance of clazz would throw ClassCastException here
            // instead of failing later at the caller.
            if (clazz.equals(com.obdenex.user.entity.User.class)) {
                return clazz.cast(new com_obdenex_user_entity_UserRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
                return clazz.cast(new com_obdenex_task_entity_TrailerTrackInfoRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
                return clazz.cast(new com_obdenex_task_entity_TaskVideoProcessRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
                return clazz.cast(new com_obdenex_task_entity_TaskInfoRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
                return clazz.cast(new com_obdenex_task_entity_TaskFlowRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
                return clazz.cast(new com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
                return clazz.cast(new com_obdenex_task_entity_StarCommandBeanRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
                return clazz.cast(new com_obdenex_task_entity_ServiceTypeRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
                return clazz.cast(new com_obdenex_task_entity_RecordLocationRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
                return clazz.cast(new com_obdenex_task_entity_OfflineUploadPhoneRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
                return clazz.cast(new com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
                return clazz.cast(new com_obdenex_task_entity_OfflineStartTrailerRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
                return clazz.cast(new com_obdenex_task_entity_OfflineStartTaskRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
                return clazz.cast(new com_obdenex_task_entity_OfflineOptionsRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
                return clazz.cast(new com_obdenex_task_entity_OfflineFieldsRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
                return clazz.cast(new com_obdenex_task_entity_OfflineEndTrailerRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
                return clazz.cast(new com_obdenex_task_entity_OfflineDoneTaskRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
                return clazz.cast(new com_obdenex_task_entity_OfflineActionRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
                return clazz.cast(new com_obdenex_task_entity_LocationInfoRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
                return clazz.cast(new com_obdenex_task_entity_HistoryTaskRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
                return clazz.cast(new com_obdenex_task_entity_CommentsRealmProxy());
            } else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
                return clazz.cast(new com_obdenex_task_entity_AssetRealmProxy());
            } else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
                return clazz.cast(new com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy());
            } else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
                return clazz.cast(new com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy());
            } else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
                return clazz.cast(new com_obdenex_common_http_progress_FileUploadInfoRealmProxy());
            } else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
                // SysActivityAutoShowTB is matched last, after 25 failed comparisons. Like every
                // other branch, it constructs its proxy with no arguments while the context is
                // set.
                return clazz.cast(new com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy());
            } else {
                // An unknown class reaches this throw with the context already filled, and the
                // finally block below still clears it.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally, on success and on every exception path alike, keeps this call's
            // realm, row and column info from remaining in the context after the call returns or
            // throws.
            objectContext.clear();
        }
    }

    /**
     * Returns the unmodifiable set built in the static initializer. The same instance is handed
     * out on every call and no copy is made.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands a model object to the matching proxy's copyOrUpdate together with that model's
     * ColumnInfo, and returns the proxy's result as E. The update flag, the cache and the import
     * flags are all passed through unchanged. The model class is worked out from the object itself
     * rather than passed in, and checkClass is not called, so the chain below is the only check on
     * the type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked case for the class lookup above: for an unmanaged User, the object's own class is
        // User. For an object that is a RealmObjectProxy the superclass is used instead, so a User
        // proxy reaches this first branch too. A null obj fails before any branch, with
        // NullPointerException from getClass(), because null instanceof RealmObjectProxy is false.
        if (clazz.equals(com.obdenex.user.entity.User.class)) {
            // The ColumnInfo is read from realm.getSchema() on every call and downcast to the
            // User-specific subtype that the proxy method takes. If the schema held a different
            // ColumnInfo subclass for User, this cast would throw ClassCastException before the
            // proxy is called.
            com_obdenex_user_entity_UserRealmProxy.UserColumnInfo columnInfo = (com_obdenex_user_entity_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.user.entity.User.class);
            // obj is cast to the model type for the proxy's parameter, and the proxy's result is
            // checked against clazz by clazz.cast before being returned as E.
            return clazz.cast(com_obdenex_user_entity_UserRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.user.entity.User) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
            // Same three steps as the User branch: fetch and downcast the ColumnInfo, cast obj to
            // the model type, then call the proxy. Only the types change from branch to branch.
            // TrailerTrackInfo is one of the models hasPrimaryKeyImpl reports as having no primary
            // key.
            com_obdenex_task_entity_TrailerTrackInfoRealmProxy.TrailerTrackInfoColumnInfo columnInfo = (com_obdenex_task_entity_TrailerTrackInfoRealmProxy.TrailerTrackInfoColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.TrailerTrackInfo.class);
            return clazz.cast(com_obdenex_task_entity_TrailerTrackInfoRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.TrailerTrackInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
            com_obdenex_task_entity_TaskVideoProcessRealmProxy.TaskVideoProcessColumnInfo columnInfo = (com_obdenex_task_entity_TaskVideoProcessRealmProxy.TaskVideoProcessColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.TaskVideoProcess.class);
            return clazz.cast(com_obdenex_task_entity_TaskVideoProcessRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.TaskVideoProcess) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
            // TaskInfo is one of the 15 models hasPrimaryKeyImpl reports as having a primary key.
            // The dispatch here is identical either way, and how update is used is left entirely
            // to the proxy.
            com_obdenex_task_entity_TaskInfoRealmProxy.TaskInfoColumnInfo columnInfo = (com_obdenex_task_entity_TaskInfoRealmProxy.TaskInfoColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.TaskInfo.class);
            return clazz.cast(com_obdenex_task_entity_TaskInfoRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.TaskInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
            com_obdenex_task_entity_TaskFlowRealmProxy.TaskFlowColumnInfo columnInfo = (com_obdenex_task_entity_TaskFlowRealmProxy.TaskFlowColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.TaskFlow.class);
            return clazz.cast(com_obdenex_task_entity_TaskFlowRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.TaskFlow) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
            com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.TaskAssetsUpLoadColumnInfo columnInfo = (com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.TaskAssetsUpLoadColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.TaskAssetsUpLoad.class);
            return clazz.cast(com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.TaskAssetsUpLoad) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
            com_obdenex_task_entity_StarCommandBeanRealmProxy.StarCommandBeanColumnInfo columnInfo = (com_obdenex_task_entity_StarCommandBeanRealmProxy.StarCommandBeanColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.StarCommandBean.class);
            return clazz.cast(com_obdenex_task_entity_StarCommandBeanRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.StarCommandBean) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
            com_obdenex_task_entity_ServiceTypeRealmProxy.ServiceTypeColumnInfo columnInfo = (com_obdenex_task_entity_ServiceTypeRealmProxy.ServiceTypeColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.ServiceType.class);
            return clazz.cast(com_obdenex_task_entity_ServiceTypeRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.ServiceType) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
            com_obdenex_task_entity_RecordLocationRealmProxy.RecordLocationColumnInfo columnInfo = (com_obdenex_task_entity_RecordLocationRealmProxy.RecordLocationColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.RecordLocation.class);
            return clazz.cast(com_obdenex_task_entity_RecordLocationRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.RecordLocation) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
            com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.OfflineUploadPhoneColumnInfo columnInfo = (com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.OfflineUploadPhoneColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.OfflineUploadPhone.class);
            return clazz.cast(com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.OfflineUploadPhone) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
            com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.OfflineTaskKeyDataColumnInfo columnInfo = (com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.OfflineTaskKeyDataColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.OfflineTaskKeyData.class);
            return clazz.cast(com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.OfflineTaskKeyData) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
            com_obdenex_task_entity_OfflineStartTrailerRealmProxy.OfflineStartTrailerColumnInfo columnInfo = (com_obdenex_task_entity_OfflineStartTrailerRealmProxy.OfflineStartTrailerColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.OfflineStartTrailer.class);
            return clazz.cast(com_obdenex_task_entity_OfflineStartTrailerRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.OfflineStartTrailer) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
            com_obdenex_task_entity_OfflineStartTaskRealmProxy.OfflineStartTaskColumnInfo columnInfo = (com_obdenex_task_entity_OfflineStartTaskRealmProxy.OfflineStartTaskColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.OfflineStartTask.class);
            return clazz.cast(com_obdenex_task_entity_OfflineStartTaskRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.OfflineStartTask) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
            com_obdenex_task_entity_OfflineOptionsRealmProxy.OfflineOptionsColumnInfo columnInfo = (com_obdenex_task_entity_OfflineOptionsRealmProxy.OfflineOptionsColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.OfflineOptions.class);
            return clazz.cast(com_obdenex_task_entity_OfflineOptionsRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.OfflineOptions) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
            com_obdenex_task_entity_OfflineFieldsRealmProxy.OfflineFieldsColumnInfo columnInfo = (com_obdenex_task_entity_OfflineFieldsRealmProxy.OfflineFieldsColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.OfflineFields.class);
            return clazz.cast(com_obdenex_task_entity_OfflineFieldsRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.OfflineFields) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
            com_obdenex_task_entity_OfflineEndTrailerRealmProxy.OfflineEndTrailerColumnInfo columnInfo = (com_obdenex_task_entity_OfflineEndTrailerRealmProxy.OfflineEndTrailerColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.OfflineEndTrailer.class);
            return clazz.cast(com_obdenex_task_entity_OfflineEndTrailerRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.OfflineEndTrailer) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
            com_obdenex_task_entity_OfflineDoneTaskRealmProxy.OfflineDoneTaskColumnInfo columnInfo = (com_obdenex_task_entity_OfflineDoneTaskRealmProxy.OfflineDoneTaskColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.OfflineDoneTask.class);
            return clazz.cast(com_obdenex_task_entity_OfflineDoneTaskRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.OfflineDoneTask) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
            com_obdenex_task_entity_OfflineActionRealmProxy.OfflineActionColumnInfo columnInfo = (com_obdenex_task_entity_OfflineActionRealmProxy.OfflineActionColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.OfflineAction.class);
            return clazz.cast(com_obdenex_task_entity_OfflineActionRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.OfflineAction) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
            com_obdenex_task_entity_LocationInfoRealmProxy.LocationInfoColumnInfo columnInfo = (com_obdenex_task_entity_LocationInfoRealmProxy.LocationInfoColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.LocationInfo.class);
            return clazz.cast(com_obdenex_task_entity_LocationInfoRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.LocationInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
            com_obdenex_task_entity_HistoryTaskRealmProxy.HistoryTaskColumnInfo columnInfo = (com_obdenex_task_entity_HistoryTaskRealmProxy.HistoryTaskColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.HistoryTask.class);
            return clazz.cast(com_obdenex_task_entity_HistoryTaskRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.HistoryTask) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
            com_obdenex_task_entity_CommentsRealmProxy.CommentsColumnInfo columnInfo = (com_obdenex_task_entity_CommentsRealmProxy.CommentsColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.Comments.class);
            return clazz.cast(com_obdenex_task_entity_CommentsRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.Comments) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
            com_obdenex_task_entity_AssetRealmProxy.AssetColumnInfo columnInfo = (com_obdenex_task_entity_AssetRealmProxy.AssetColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.Asset.class);
            return clazz.cast(com_obdenex_task_entity_AssetRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.entity.Asset) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
            // Each ColumnInfo subtype is nested in its model's proxy and is named after the
            // model's simple name plus ColumnInfo, here TaskPriceSpreadBeanColumnInfo.
            com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.TaskPriceSpreadBeanColumnInfo columnInfo = (com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.TaskPriceSpreadBeanColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.dto.TaskPriceSpreadBean.class);
            return clazz.cast(com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.task.dto.TaskPriceSpreadBean) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
            com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.ChatMessageBeanColumnInfo columnInfo = (com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.ChatMessageBeanColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.mainframe.entity.ChatMessageBean.class);
            return clazz.cast(com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.mainframe.entity.ChatMessageBean) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
            com_obdenex_common_http_progress_FileUploadInfoRealmProxy.FileUploadInfoColumnInfo columnInfo = (com_obdenex_common_http_progress_FileUploadInfoRealmProxy.FileUploadInfoColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.common.http.progress.FileUploadInfo.class);
            return clazz.cast(com_obdenex_common_http_progress_FileUploadInfoRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.common.http.progress.FileUploadInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
            com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.SysActivityAutoShowTBColumnInfo columnInfo = (com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.SysActivityAutoShowTBColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.activities.entity.SysActivityAutoShowTB.class);
            return clazz.cast(com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.copyOrUpdate(realm, columnInfo, (com.obdenex.activities.entity.SysActivityAutoShowTB) obj, update, cache, flags));
        }
        else {
            // A class that is none of the 26, for example a RealmModel implementation not listed
            // in MODEL_CLASSES, ends here. No proxy has been called by this method at that point.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the matching proxy's insert and returns the long that the proxy
     * returns. Unlike copyOrUpdate, it fetches no ColumnInfo here and returns no model object. The
     * cache mapping objects to longs is passed through unchanged.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The class lookup mirrors copyOrUpdate: a plain object uses its own class and a proxy
        // uses its superclass. A null object throws NullPointerException before any branch runs.
        if (clazz.equals(com.obdenex.user.entity.User.class)) {
            return com_obdenex_user_entity_UserRealmProxy.insert(realm, (com.obdenex.user.entity.User) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
            return com_obdenex_task_entity_TrailerTrackInfoRealmProxy.insert(realm, (com.obdenex.task.entity.TrailerTrackInfo) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
            return com_obdenex_task_entity_TaskVideoProcessRealmProxy.insert(realm, (com.obdenex.task.entity.TaskVideoProcess) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
            return com_obdenex_task_entity_TaskInfoRealmProxy.insert(realm, (com.obdenex.task.entity.TaskInfo) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
            return com_obdenex_task_entity_TaskFlowRealmProxy.insert(realm, (com.obdenex.task.entity.TaskFlow) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
            return com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.insert(realm, (com.obdenex.task.entity.TaskAssetsUpLoad) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
            return com_obdenex_task_entity_StarCommandBeanRealmProxy.insert(realm, (com.obdenex.task.entity.StarCommandBean) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
            return com_obdenex_task_entity_ServiceTypeRealmProxy.insert(realm, (com.obdenex.task.entity.ServiceType) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
            return com_obdenex_task_entity_RecordLocationRealmProxy.insert(realm, (com.obdenex.task.entity.RecordLocation) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
            return com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineUploadPhone) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
            return com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineTaskKeyData) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
            return com_obdenex_task_entity_OfflineStartTrailerRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineStartTrailer) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
            return com_obdenex_task_entity_OfflineStartTaskRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineStartTask) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
            return com_obdenex_task_entity_OfflineOptionsRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineOptions) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
            return com_obdenex_task_entity_OfflineFieldsRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineFields) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
            return com_obdenex_task_entity_OfflineEndTrailerRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineEndTrailer) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
            return com_obdenex_task_entity_OfflineDoneTaskRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineDoneTask) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
            return com_obdenex_task_entity_OfflineActionRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineAction) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
            return com_obdenex_task_entity_LocationInfoRealmProxy.insert(realm, (com.obdenex.task.entity.LocationInfo) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
            return com_obdenex_task_entity_HistoryTaskRealmProxy.insert(realm, (com.obdenex.task.entity.HistoryTask) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
            return com_obdenex_task_entity_CommentsRealmProxy.insert(realm, (com.obdenex.task.entity.Comments) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
            return com_obdenex_task_entity_AssetRealmProxy.insert(realm, (com.obdenex.task.entity.Asset) object, cache);
        }
        else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
            return com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insert(realm, (com.obdenex.task.dto.TaskPriceSpreadBean) object, cache);
        }
        else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
            return com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.insert(realm, (com.obdenex.mainframe.entity.ChatMessageBean) object, cache);
        }
        else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
            return com_obdenex_common_http_progress_FileUploadInfoRealmProxy.insert(realm, (com.obdenex.common.http.progress.FileUploadInfo) object, cache);
        }
        else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
            return com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.insert(realm, (com.obdenex.activities.entity.SysActivityAutoShowTB) object, cache);
        }
        else {
            // No checkClass call comes before this chain, so this throw is the only rejection of
            // an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every object of a collection using one shared cache. The first element goes through
     * the proxy's single-object insert, and the rest go through the proxy's iterator-based insert.
     * The proxy is chosen once, from the class of the first element, and is used for all remaining
     * elements.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A null collection fails here with NullPointerException. The iterator is advanced by hand
        // so that its position after the first element can be handed on to the proxy below.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // The cache is created for each call and sized to the collection. It is then shared by the
        // first single insert and the later iterator insert, so both calls work on the same map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything below: no class is resolved, no proxy is called and
        // nothing is thrown.
        if (iterator.hasNext()) {
            object = iterator.next();

            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Worked case: for a list of three TaskInfo objects, the first one goes through the
            // single-object insert in this chain. The iterator, now positioned at the second
            // object, is passed on below, and the TaskInfo proxy's iterator insert handles the
            // remaining two.
            if (clazz.equals(com.obdenex.user.entity.User.class)) {
                com_obdenex_user_entity_UserRealmProxy.insert(realm, (com.obdenex.user.entity.User) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
                com_obdenex_task_entity_TrailerTrackInfoRealmProxy.insert(realm, (com.obdenex.task.entity.TrailerTrackInfo) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
                com_obdenex_task_entity_TaskVideoProcessRealmProxy.insert(realm, (com.obdenex.task.entity.TaskVideoProcess) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
                com_obdenex_task_entity_TaskInfoRealmProxy.insert(realm, (com.obdenex.task.entity.TaskInfo) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
                com_obdenex_task_entity_TaskFlowRealmProxy.insert(realm, (com.obdenex.task.entity.TaskFlow) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
                com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.insert(realm, (com.obdenex.task.entity.TaskAssetsUpLoad) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
                com_obdenex_task_entity_StarCommandBeanRealmProxy.insert(realm, (com.obdenex.task.entity.StarCommandBean) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
                com_obdenex_task_entity_ServiceTypeRealmProxy.insert(realm, (com.obdenex.task.entity.ServiceType) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
                com_obdenex_task_entity_RecordLocationRealmProxy.insert(realm, (com.obdenex.task.entity.RecordLocation) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
                com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineUploadPhone) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
                com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineTaskKeyData) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
                com_obdenex_task_entity_OfflineStartTrailerRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineStartTrailer) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
                com_obdenex_task_entity_OfflineStartTaskRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineStartTask) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
                com_obdenex_task_entity_OfflineOptionsRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineOptions) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
                com_obdenex_task_entity_OfflineFieldsRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineFields) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
                com_obdenex_task_entity_OfflineEndTrailerRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineEndTrailer) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
                com_obdenex_task_entity_OfflineDoneTaskRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineDoneTask) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
                com_obdenex_task_entity_OfflineActionRealmProxy.insert(realm, (com.obdenex.task.entity.OfflineAction) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
                com_obdenex_task_entity_LocationInfoRealmProxy.insert(realm, (com.obdenex.task.entity.LocationInfo) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
                com_obdenex_task_entity_HistoryTaskRealmProxy.insert(realm, (com.obdenex.task.entity.HistoryTask) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
                com_obdenex_task_entity_CommentsRealmProxy.insert(realm, (com.obdenex.task.entity.Comments) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
                com_obdenex_task_entity_AssetRealmProxy.insert(realm, (com.obdenex.task.entity.Asset) object, cache);
            } else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
                com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insert(realm, (com.obdenex.task.dto.TaskPriceSpreadBean) object, cache);
            } else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
                com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.insert(realm, (com.obdenex.mainframe.entity.ChatMessageBean) object, cache);
            } else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
                com_obdenex_common_http_progress_FileUploadInfoRealmProxy.insert(realm, (com.obdenex.common.http.progress.FileUploadInfo) object, cache);
            } else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
                com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.insert(realm, (com.obdenex.activities.entity.SysActivityAutoShowTB) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection hasNext is false here, and the method ends after the
            // single insert above.
            if (iterator.hasNext()) {
                // The clazz from the first element also decides this chain, so the remaining
                // elements are handed to the proxy of that first element's model without their own
                // classes being examined here.
                if (clazz.equals(com.obdenex.user.entity.User.class)) {
                    com_obdenex_user_entity_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
                    com_obdenex_task_entity_TrailerTrackInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
                    com_obdenex_task_entity_TaskVideoProcessRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
                    com_obdenex_task_entity_TaskInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
                    com_obdenex_task_entity_TaskFlowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
                    com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
                    com_obdenex_task_entity_StarCommandBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
                    com_obdenex_task_entity_ServiceTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
                    com_obdenex_task_entity_RecordLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
                    com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
                    com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
                    com_obdenex_task_entity_OfflineStartTrailerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
                    com_obdenex_task_entity_OfflineStartTaskRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
                    com_obdenex_task_entity_OfflineOptionsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
                    com_obdenex_task_entity_OfflineFieldsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
                    com_obdenex_task_entity_OfflineEndTrailerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
                    com_obdenex_task_entity_OfflineDoneTaskRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
                    com_obdenex_task_entity_OfflineActionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
                    com_obdenex_task_entity_LocationInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
                    com_obdenex_task_entity_HistoryTaskRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
                    com_obdenex_task_entity_CommentsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
                    com_obdenex_task_entity_AssetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
                    com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
                    com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
                    com_obdenex_common_http_progress_FileUploadInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
                    com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as the single-object insert, but it calls each proxy's insertOrUpdate and
     * returns that long result. The cache is passed through unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // As in insert, a proxy object resolves to its superclass and a plain object to its own
        // class before this comparison. A null obj throws NullPointerException first.
        if (clazz.equals(com.obdenex.user.entity.User.class)) {
            return com_obdenex_user_entity_UserRealmProxy.insertOrUpdate(realm, (com.obdenex.user.entity.User) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
            return com_obdenex_task_entity_TrailerTrackInfoRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.TrailerTrackInfo) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
            return com_obdenex_task_entity_TaskVideoProcessRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.TaskVideoProcess) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
            return com_obdenex_task_entity_TaskInfoRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.TaskInfo) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
            return com_obdenex_task_entity_TaskFlowRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.TaskFlow) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
            return com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.TaskAssetsUpLoad) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
            return com_obdenex_task_entity_StarCommandBeanRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.StarCommandBean) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
            return com_obdenex_task_entity_ServiceTypeRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.ServiceType) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
            return com_obdenex_task_entity_RecordLocationRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.RecordLocation) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
            // OfflineUploadPhone is among the models hasPrimaryKeyImpl reports as having a primary
            // key. This mediator does not consult that answer before calling insertOrUpdate, for
            // this model or any other.
            return com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineUploadPhone) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
            return com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineTaskKeyData) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
            return com_obdenex_task_entity_OfflineStartTrailerRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineStartTrailer) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
            return com_obdenex_task_entity_OfflineStartTaskRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineStartTask) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
            return com_obdenex_task_entity_OfflineOptionsRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineOptions) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
            return com_obdenex_task_entity_OfflineFieldsRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineFields) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
            return com_obdenex_task_entity_OfflineEndTrailerRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineEndTrailer) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
            return com_obdenex_task_entity_OfflineDoneTaskRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineDoneTask) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
            return com_obdenex_task_entity_OfflineActionRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineAction) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
            return com_obdenex_task_entity_LocationInfoRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.LocationInfo) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
            return com_obdenex_task_entity_HistoryTaskRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.HistoryTask) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
            return com_obdenex_task_entity_CommentsRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.Comments) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
            return com_obdenex_task_entity_AssetRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.Asset) obj, cache);
        }
        else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
            return com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insertOrUpdate(realm, (com.obdenex.task.dto.TaskPriceSpreadBean) obj, cache);
        }
        else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
            return com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.insertOrUpdate(realm, (com.obdenex.mainframe.entity.ChatMessageBean) obj, cache);
        }
        else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
            return com_obdenex_common_http_progress_FileUploadInfoRealmProxy.insertOrUpdate(realm, (com.obdenex.common.http.progress.FileUploadInfo) obj, cache);
        }
        else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
            return com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.insertOrUpdate(realm, (com.obdenex.activities.entity.SysActivityAutoShowTB) obj, cache);
        }
        else {
            // Reached only for a class outside the 26, and no proxy call has been made by then.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same shape as the collection insert: one cache
     * for the whole call, the first element dispatched on its own, and the rest sent through the
     * iterator overload of the first element's proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // A null collection throws NullPointerException here, before the cache is created.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // One map serves both the single-object call and the iterator call below, and it is
        // discarded when the method returns.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns at once without resolving a class or touching any proxy.
        if (iterator.hasNext()) {
            object = iterator.next();

            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Worked case: for a collection holding two ChatMessageBean objects, the first is
            // written by the single-object insertOrUpdate in this chain, and the second is written
            // by the ChatMessageBean proxy's iterator overload below.
            if (clazz.equals(com.obdenex.user.entity.User.class)) {
                com_obdenex_user_entity_UserRealmProxy.insertOrUpdate(realm, (com.obdenex.user.entity.User) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
                com_obdenex_task_entity_TrailerTrackInfoRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.TrailerTrackInfo) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
                com_obdenex_task_entity_TaskVideoProcessRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.TaskVideoProcess) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
                com_obdenex_task_entity_TaskInfoRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.TaskInfo) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
                com_obdenex_task_entity_TaskFlowRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.TaskFlow) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
                com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.TaskAssetsUpLoad) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
                com_obdenex_task_entity_StarCommandBeanRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.StarCommandBean) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
                com_obdenex_task_entity_ServiceTypeRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.ServiceType) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
                com_obdenex_task_entity_RecordLocationRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.RecordLocation) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
                com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineUploadPhone) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
                com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineTaskKeyData) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
                com_obdenex_task_entity_OfflineStartTrailerRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineStartTrailer) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
                com_obdenex_task_entity_OfflineStartTaskRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineStartTask) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
                com_obdenex_task_entity_OfflineOptionsRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineOptions) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
                com_obdenex_task_entity_OfflineFieldsRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineFields) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
                com_obdenex_task_entity_OfflineEndTrailerRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineEndTrailer) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
                com_obdenex_task_entity_OfflineDoneTaskRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineDoneTask) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
                com_obdenex_task_entity_OfflineActionRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.OfflineAction) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
                com_obdenex_task_entity_LocationInfoRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.LocationInfo) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
                com_obdenex_task_entity_HistoryTaskRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.HistoryTask) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
                com_obdenex_task_entity_CommentsRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.Comments) object, cache);
            } else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
                com_obdenex_task_entity_AssetRealmProxy.insertOrUpdate(realm, (com.obdenex.task.entity.Asset) object, cache);
            } else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
                com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insertOrUpdate(realm, (com.obdenex.task.dto.TaskPriceSpreadBean) object, cache);
            } else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
                com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.insertOrUpdate(realm, (com.obdenex.mainframe.entity.ChatMessageBean) object, cache);
            } else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
                com_obdenex_common_http_progress_FileUploadInfoRealmProxy.insertOrUpdate(realm, (com.obdenex.common.http.progress.FileUploadInfo) object, cache);
            } else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
                com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.insertOrUpdate(realm, (com.obdenex.activities.entity.SysActivityAutoShowTB) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one element there is nothing left on the iterator, and the second chain
            // is skipped.
            if (iterator.hasNext()) {
                // The model is not re-resolved for the remaining elements. The clazz found for the
                // first element selects the iterator overload for all of them.
                if (clazz.equals(com.obdenex.user.entity.User.class)) {
                    com_obdenex_user_entity_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
                    com_obdenex_task_entity_TrailerTrackInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
                    com_obdenex_task_entity_TaskVideoProcessRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
                    com_obdenex_task_entity_TaskInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
                    com_obdenex_task_entity_TaskFlowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
                    com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
                    com_obdenex_task_entity_StarCommandBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
                    com_obdenex_task_entity_ServiceTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
                    com_obdenex_task_entity_RecordLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
                    com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
                    com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
                    com_obdenex_task_entity_OfflineStartTrailerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
                    com_obdenex_task_entity_OfflineStartTaskRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
                    com_obdenex_task_entity_OfflineOptionsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
                    com_obdenex_task_entity_OfflineFieldsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
                    com_obdenex_task_entity_OfflineEndTrailerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
                    com_obdenex_task_entity_OfflineDoneTaskRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
                    com_obdenex_task_entity_OfflineActionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
                    com_obdenex_task_entity_LocationInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
                    com_obdenex_task_entity_HistoryTaskRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
                    com_obdenex_task_entity_CommentsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
                    com_obdenex_task_entity_AssetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
                    com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
                    com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
                    com_obdenex_common_http_progress_FileUploadInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
                    com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the given model from a JSONObject by calling the matching
     * proxy's createOrUpdateUsingJsonObject, passing the update flag through unchanged. The result
     * is checked against clazz before it is returned. Any JSONException raised by the proxy is
     * declared here and propagates to the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Here the class is given explicitly rather than derived from an object, so checkClass
        // screens it before the chain, as in createColumnInfo.
        checkClass(clazz);

        // The realm, the JSONObject and the update flag reach the proxy unchanged. Which keys are
        // read from the JSON is decided by the proxy chosen here.
        if (clazz.equals(com.obdenex.user.entity.User.class)) {
            return clazz.cast(com_obdenex_user_entity_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
            return clazz.cast(com_obdenex_task_entity_TrailerTrackInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
            return clazz.cast(com_obdenex_task_entity_TaskVideoProcessRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
            return clazz.cast(com_obdenex_task_entity_TaskInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
            return clazz.cast(com_obdenex_task_entity_TaskFlowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
            return clazz.cast(com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
            return clazz.cast(com_obdenex_task_entity_StarCommandBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
            return clazz.cast(com_obdenex_task_entity_ServiceTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
            return clazz.cast(com_obdenex_task_entity_RecordLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineStartTrailerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineStartTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineOptionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineEndTrailerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineDoneTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineActionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
            return clazz.cast(com_obdenex_task_entity_LocationInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
            return clazz.cast(com_obdenex_task_entity_HistoryTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
            return clazz.cast(com_obdenex_task_entity_CommentsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
            return clazz.cast(com_obdenex_task_entity_AssetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
            return clazz.cast(com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
            return clazz.cast(com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
            return clazz.cast(com_obdenex_common_http_progress_FileUploadInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
            return clazz.cast(com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unknown class throws here, and nothing has been read from the JSONObject by this
            // method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the given model from an android.util.JsonReader through the matching
     * proxy's createUsingJsonStream. Unlike the JSONObject variant, no update flag is passed. An
     * IOException raised while reading propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before the reader is touched, so a rejected class leaves the reader
        // where it was.
        checkClass(clazz);

        // The reader is handed to the proxy as is. How far the proxy advances it is up to that
        // proxy.
        if (clazz.equals(com.obdenex.user.entity.User.class)) {
            return clazz.cast(com_obdenex_user_entity_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
            return clazz.cast(com_obdenex_task_entity_TrailerTrackInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
            return clazz.cast(com_obdenex_task_entity_TaskVideoProcessRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
            return clazz.cast(com_obdenex_task_entity_TaskInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
            return clazz.cast(com_obdenex_task_entity_TaskFlowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
            return clazz.cast(com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
            return clazz.cast(com_obdenex_task_entity_StarCommandBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
            return clazz.cast(com_obdenex_task_entity_ServiceTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
            return clazz.cast(com_obdenex_task_entity_RecordLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineStartTrailerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineStartTaskRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineOptionsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineFieldsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineEndTrailerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineDoneTaskRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineActionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
            return clazz.cast(com_obdenex_task_entity_LocationInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
            return clazz.cast(com_obdenex_task_entity_HistoryTaskRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
            return clazz.cast(com_obdenex_task_entity_CommentsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
            return clazz.cast(com_obdenex_task_entity_AssetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
            return clazz.cast(com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
            return clazz.cast(com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
            return clazz.cast(com_obdenex_common_http_progress_FileUploadInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
            return clazz.cast(com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws before any proxy reads from the stream.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object through the matching proxy's createDetachedCopy
     * and returns the copy as E. The proxy receives 0 as the current depth of the object passed
     * in, together with maxDepth and the cache, both unchanged.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();
        // The class is taken from the superclass unconditionally, with no instanceof test as in
        // copyOrUpdate. An object that is not a proxy therefore resolves to its model's parent
        // type instead of the model itself, and unless that parent is one of the 26, the call ends
        // in the exception at the bottom.
        if (clazz.equals(com.obdenex.user.entity.User.class)) {
            // The literal 0 marks the object passed in as the starting point of the copy. Depth
            // counting therefore always starts from this object, and maxDepth only caps how far
            // the proxy goes from it.
            return clazz.cast(com_obdenex_user_entity_UserRealmProxy.createDetachedCopy((com.obdenex.user.entity.User) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
            return clazz.cast(com_obdenex_task_entity_TrailerTrackInfoRealmProxy.createDetachedCopy((com.obdenex.task.entity.TrailerTrackInfo) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
            return clazz.cast(com_obdenex_task_entity_TaskVideoProcessRealmProxy.createDetachedCopy((com.obdenex.task.entity.TaskVideoProcess) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
            return clazz.cast(com_obdenex_task_entity_TaskInfoRealmProxy.createDetachedCopy((com.obdenex.task.entity.TaskInfo) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
            return clazz.cast(com_obdenex_task_entity_TaskFlowRealmProxy.createDetachedCopy((com.obdenex.task.entity.TaskFlow) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
            return clazz.cast(com_obdenex_task_entity_TaskAssetsUpLoadRealmProxy.createDetachedCopy((com.obdenex.task.entity.TaskAssetsUpLoad) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
            return clazz.cast(com_obdenex_task_entity_StarCommandBeanRealmProxy.createDetachedCopy((com.obdenex.task.entity.StarCommandBean) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
            return clazz.cast(com_obdenex_task_entity_ServiceTypeRealmProxy.createDetachedCopy((com.obdenex.task.entity.ServiceType) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
            return clazz.cast(com_obdenex_task_entity_RecordLocationRealmProxy.createDetachedCopy((com.obdenex.task.entity.RecordLocation) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineUploadPhoneRealmProxy.createDetachedCopy((com.obdenex.task.entity.OfflineUploadPhone) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineTaskKeyDataRealmProxy.createDetachedCopy((com.obdenex.task.entity.OfflineTaskKeyData) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineStartTrailerRealmProxy.createDetachedCopy((com.obdenex.task.entity.OfflineStartTrailer) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineStartTaskRealmProxy.createDetachedCopy((com.obdenex.task.entity.OfflineStartTask) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineOptionsRealmProxy.createDetachedCopy((com.obdenex.task.entity.OfflineOptions) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineFieldsRealmProxy.createDetachedCopy((com.obdenex.task.entity.OfflineFields) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineEndTrailerRealmProxy.createDetachedCopy((com.obdenex.task.entity.OfflineEndTrailer) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineDoneTaskRealmProxy.createDetachedCopy((com.obdenex.task.entity.OfflineDoneTask) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
            return clazz.cast(com_obdenex_task_entity_OfflineActionRealmProxy.createDetachedCopy((com.obdenex.task.entity.OfflineAction) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
            return clazz.cast(com_obdenex_task_entity_LocationInfoRealmProxy.createDetachedCopy((com.obdenex.task.entity.LocationInfo) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
            return clazz.cast(com_obdenex_task_entity_HistoryTaskRealmProxy.createDetachedCopy((com.obdenex.task.entity.HistoryTask) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
            return clazz.cast(com_obdenex_task_entity_CommentsRealmProxy.createDetachedCopy((com.obdenex.task.entity.Comments) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
            return clazz.cast(com_obdenex_task_entity_AssetRealmProxy.createDetachedCopy((com.obdenex.task.entity.Asset) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
            return clazz.cast(com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.createDetachedCopy((com.obdenex.task.dto.TaskPriceSpreadBean) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
            return clazz.cast(com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy.createDetachedCopy((com.obdenex.mainframe.entity.ChatMessageBean) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
            return clazz.cast(com_obdenex_common_http_progress_FileUploadInfoRealmProxy.createDetachedCopy((com.obdenex.common.http.progress.FileUploadInfo) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
            return clazz.cast(com_obdenex_activities_entity_SysActivityAutoShowTBRealmProxy.createDetachedCopy((com.obdenex.activities.entity.SysActivityAutoShowTB) realmObject, 0, maxDepth, cache));
        }
        else {
            // Reached for any object whose superclass is none of the 26 models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers whether a model is embedded. For each of the 26 classes the answer is false, and any
     * other class throws rather than returning false. Comparison uses equals, so passing a proxy
     * class also throws.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Each model has its own branch even though every branch returns the same value, so an
        // unknown class reaches the throw below instead of getting false.
        if (clazz.equals(com.obdenex.user.entity.User.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
            return false;
        } else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
            return false;
        } else {
            // Unlike hasPrimaryKeyImpl, this method does not give a default answer for a class
            // outside the set.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Would update an embedded object from an unmanaged one, but none of the 26 models is
     * embedded. Every recognised class throws the not-embedded exception, any other class throws
     * the missing-proxy exception, and no path returns normally.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // managedObject is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();
        // The class is taken from managedObject's superclass unconditionally, so a managedObject
        // that is not a proxy resolves to its parent type. A null managedObject throws
        // NullPointerException from getClass().
        if (clazz.equals(com.obdenex.user.entity.User.class)) {
            // The not-embedded exception receives the fully qualified class name as a literal,
            // whereas getSimpleClassNameImpl uses simple names. Renaming or moving a model means
            // updating both forms of its name.
            throw getNotEmbeddedClassException("com.obdenex.user.entity.User");
        }
        else if (clazz.equals(com.obdenex.task.entity.TrailerTrackInfo.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.TrailerTrackInfo");
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskVideoProcess.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.TaskVideoProcess");
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskInfo.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.TaskInfo");
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskFlow.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.TaskFlow");
        }
        else if (clazz.equals(com.obdenex.task.entity.TaskAssetsUpLoad.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.TaskAssetsUpLoad");
        }
        else if (clazz.equals(com.obdenex.task.entity.StarCommandBean.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.StarCommandBean");
        }
        else if (clazz.equals(com.obdenex.task.entity.ServiceType.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.ServiceType");
        }
        else if (clazz.equals(com.obdenex.task.entity.RecordLocation.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.RecordLocation");
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineUploadPhone.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.OfflineUploadPhone");
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineTaskKeyData.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.OfflineTaskKeyData");
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineStartTrailer.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.OfflineStartTrailer");
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineStartTask.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.OfflineStartTask");
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineOptions.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.OfflineOptions");
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineFields.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.OfflineFields");
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineEndTrailer.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.OfflineEndTrailer");
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineDoneTask.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.OfflineDoneTask");
        }
        else if (clazz.equals(com.obdenex.task.entity.OfflineAction.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.OfflineAction");
        }
        else if (clazz.equals(com.obdenex.task.entity.LocationInfo.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.LocationInfo");
        }
        else if (clazz.equals(com.obdenex.task.entity.HistoryTask.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.HistoryTask");
        }
        else if (clazz.equals(com.obdenex.task.entity.Comments.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.Comments");
        }
        else if (clazz.equals(com.obdenex.task.entity.Asset.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.entity.Asset");
        }
        else if (clazz.equals(com.obdenex.task.dto.TaskPriceSpreadBean.class)) {
            throw getNotEmbeddedClassException("com.obdenex.task.dto.TaskPriceSpreadBean");
        }
        else if (clazz.equals(com.obdenex.mainframe.entity.ChatMessageBean.class)) {
            throw getNotEmbeddedClassException("com.obdenex.mainframe.entity.ChatMessageBean");
        }
        else if (clazz.equals(com.obdenex.common.http.progress.FileUploadInfo.class)) {
            throw getNotEmbeddedClassException("com.obdenex.common.http.progress.FileUploadInfo");
        }
        else if (clazz.equals(com.obdenex.activities.entity.SysActivityAutoShowTB.class)) {
            throw getNotEmbeddedClassException("com.obdenex.activities.entity.SysActivityAutoShowTB");
        }
        else {
            // Reached only when managedObject's superclass is none of the 26 models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports true on every call. The value is a fixed constant and does not depend on the models
     * or on any state of this class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
