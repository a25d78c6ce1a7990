/*
 * Stores OfflineDoneTask records in a Realm table and exposes each one as a managed object whose
 * getters and setters read and write a single table row through column keys.
 * OfflineDoneTaskColumnInfo resolves those keys from the schema. Each proxy instance takes its
 * realm, row and column info from the per-thread BaseRealm.objectContext, which the static helpers
 * fill just before each construction and clear just after. N and O build records from JSON; K, J
 * and S copy plain objects in, updating by the taskId primary key when asked; P, Q, insert and
 * insertOrUpdate write rows through native table calls; M copies a managed record back out to a
 * plain object. The recordLocation link is passed on to y4 methods along with the same cache map,
 * so a source object met more than once in one call maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.RecordLocation;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every accessor reads or writes proxyState's row, not fields of the model.
 * realm$injectObjectContext must have run before any accessor is used, because columnInfo and
 * proxyState stay null until then.
 */
public class com_obdenex_task_entity_OfflineDoneTaskRealmProxy extends OfflineDoneTask
    implements RealmObjectProxy, com_obdenex_task_entity_OfflineDoneTaskRealmProxyInterface {

    /**
     * Maps each persisted property name to its column key in the current schema. The keys are
     * resolved once from the schema and afterwards copied field by field rather than looked up
     * again.
     */
    static final class OfflineDoneTaskColumnInfo extends ColumnInfo {
        /**
         * One column key per persisted property, in schema order: userNameColKey first, then the
         * primary key taskIdColKey, and last the recordLocation link and picTimesJsonStrColKey.
         */
        long userNameColKey;
        long taskIdColKey;
        long actionColKey;
        long actionTimeColKey;
        long totalMilesColKey;
        long availableMilesColKey;
        long appModifiedTrailerMilesColKey;
        long isCompleteColKey;
        long resultColKey;
        long reasonColKey;
        long picNumberColKey;
        long paymentWayColKey;
        long picNumCompleteColKey;
        long isDeviateColKey;
        long genNewRequestColKey;
        long optionsJsonColKey;
        long formsJsonColKey;
        long feeJsonColKey;
        long serviceJsonColKey;
        long needUploadFormColKey;
        long recordLocationColKey;
        long picTimesJsonStrColKey;

        OfflineDoneTaskColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class for the 22 columns registered below. The count must stay equal
            // to the number of addColumnDetails calls and to the 22 properties declared in
            // createExpectedObjectSchemaInfo.
            super(22);
            // The schema is looked up by the string "OfflineDoneTask". The same string names the
            // table in getSimpleClassName, in the expected schema and in class a, so a rename has
            // to change all of them together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OfflineDoneTask");
            this.userNameColKey = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.taskIdColKey = addColumnDetails("taskId", "taskId", objectSchemaInfo);
            this.actionColKey = addColumnDetails("action", "action", objectSchemaInfo);
            this.actionTimeColKey = addColumnDetails("actionTime", "actionTime", objectSchemaInfo);
            this.totalMilesColKey = addColumnDetails("totalMiles", "totalMiles", objectSchemaInfo);
            this.availableMilesColKey = addColumnDetails("availableMiles", "availableMiles", objectSchemaInfo);
            this.appModifiedTrailerMilesColKey = addColumnDetails("appModifiedTrailerMiles", "appModifiedTrailerMiles", objectSchemaInfo);
            this.isCompleteColKey = addColumnDetails("isComplete", "isComplete", objectSchemaInfo);
            this.resultColKey = addColumnDetails("result", "result", objectSchemaInfo);
            this.reasonColKey = addColumnDetails("reason", "reason", objectSchemaInfo);
            this.picNumberColKey = addColumnDetails("picNumber", "picNumber", objectSchemaInfo);
            this.paymentWayColKey = addColumnDetails("paymentWay", "paymentWay", objectSchemaInfo);
            this.picNumCompleteColKey = addColumnDetails("picNumComplete", "picNumComplete", objectSchemaInfo);
            this.isDeviateColKey = addColumnDetails("isDeviate", "isDeviate", objectSchemaInfo);
            this.genNewRequestColKey = addColumnDetails("genNewRequest", "genNewRequest", objectSchemaInfo);
            this.optionsJsonColKey = addColumnDetails("optionsJson", "optionsJson", objectSchemaInfo);
            this.formsJsonColKey = addColumnDetails("formsJson", "formsJson", objectSchemaInfo);
            this.feeJsonColKey = addColumnDetails("feeJson", "feeJson", objectSchemaInfo);
            this.serviceJsonColKey = addColumnDetails("serviceJson", "serviceJson", objectSchemaInfo);
            this.needUploadFormColKey = addColumnDetails("needUploadForm", "needUploadForm", objectSchemaInfo);
            this.recordLocationColKey = addColumnDetails("recordLocation", "recordLocation", objectSchemaInfo);
            this.picTimesJsonStrColKey = addColumnDetails("picTimesJsonStr", "picTimesJsonStr", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). super(src, mutable) sets up the base state, and copy(src, this)
         * then fills every key field, so the new instance resolves the same columns as src.
         */
        OfflineDoneTaskColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OfflineDoneTaskColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be OfflineDoneTaskColumnInfo. Any other ColumnInfo type fails the cast.
            final OfflineDoneTaskColumnInfo src = (OfflineDoneTaskColumnInfo) rawSrc;
            final OfflineDoneTaskColumnInfo dst = (OfflineDoneTaskColumnInfo) rawDst;
            // All 22 key fields are copied. A key field added to the class but missing from this
            // list would stay at Java's default of 0 in every copy, and 0 would then be read as
            // its column key.
            dst.userNameColKey = src.userNameColKey;
            dst.taskIdColKey = src.taskIdColKey;
            dst.actionColKey = src.actionColKey;
            dst.actionTimeColKey = src.actionTimeColKey;
            dst.totalMilesColKey = src.totalMilesColKey;
            dst.availableMilesColKey = src.availableMilesColKey;
            dst.appModifiedTrailerMilesColKey = src.appModifiedTrailerMilesColKey;
            dst.isCompleteColKey = src.isCompleteColKey;
            dst.resultColKey = src.resultColKey;
            dst.reasonColKey = src.reasonColKey;
            dst.picNumberColKey = src.picNumberColKey;
            dst.paymentWayColKey = src.paymentWayColKey;
            dst.picNumCompleteColKey = src.picNumCompleteColKey;
            dst.isDeviateColKey = src.isDeviateColKey;
            dst.genNewRequestColKey = src.genNewRequestColKey;
            dst.optionsJsonColKey = src.optionsJsonColKey;
            dst.formsJsonColKey = src.formsJsonColKey;
            dst.feeJsonColKey = src.feeJsonColKey;
            dst.serviceJsonColKey = src.serviceJsonColKey;
            dst.needUploadFormColKey = src.needUploadFormColKey;
            dst.recordLocationColKey = src.recordLocationColKey;
            dst.picTimesJsonStrColKey = src.picTimesJsonStrColKey;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext from the context's column info. Every accessor
     * uses it to find its column on the row.
     */
    private OfflineDoneTaskColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded field names for this
     * instance. It is null until realm$injectObjectContext runs, and that method also treats a
     * non-null value as "already injected".
     */
    private ProxyState<OfflineDoneTask> proxyState;


    // 构造函数
    com_obdenex_task_entity_OfflineDoneTaskRealmProxy() {
        // proxyState must already be populated from BaseRealm.objectContext when this runs. Every new com_obdenex_task_entity_OfflineDoneTaskRealmProxy()
        // in this file is made while that context holds a realm and a row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so an instance keeps the realm and row it was first given
        // even if the per-thread context has changed since.
        if (proxyState != null) {
            return;
        }
        // The context is per thread and is filled by whoever constructs the proxy (R, N and K in
        // this class). Reading it here is how the row reaches the new instance without a
        // constructor argument.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OfflineDoneTaskColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OfflineDoneTask>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values steer the setters while construction is unfinished. The default-value
        // flag decides whether writes are kept at all, and the excluded names let
        // realmSet$recordLocation leave out the link.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$userName() {
        // Each getter checks the realm before touching the row, so a read through an invalid realm
        // fails in checkIfValid rather than at the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userNameColKey);
    }

    @Override
    public void realmSet$userName(String value) {
        // Until the constructor calls setConstructionFinished, writes come from object set-up
        // rather than from callers. They go straight to the table with the default flag set to
        // true. When the context did not accept default values, they are dropped entirely.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null string clears the column instead of storing text. String columns other than
            // taskId are declared optional in the schema, so null is a legal value.
            if (value == null) {
                row.getTable().setNull(columnInfo.userNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.userNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Once construction is finished, every write checks the realm first and then sets or
        // clears the column on this instance's own row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userNameColKey, value);
        }
    }


    @Override
    public String realmGet$taskId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.taskIdColKey);
    }

    @Override
    public void realmSet$taskId(String value) {
        // taskId is the primary key. While the row is being built the call is ignored, because
        // creation already supplied the key. Any later call throws RealmException after the realm
        // check, even when the value is unchanged.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'taskId' cannot be changed after object was created.");
    }


    @Override
    public String realmGet$action() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.actionColKey);
    }

    @Override
    public void realmSet$action(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.actionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.actionColKey, value);
        }
    }


    @Override
    public String realmGet$actionTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.actionTimeColKey);
    }

    @Override
    public void realmSet$actionTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actionTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.actionTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionTimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.actionTimeColKey, value);
        }
    }


    @Override
    public String realmGet$totalMiles() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalMilesColKey);
    }

    @Override
    public void realmSet$totalMiles(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalMilesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.totalMilesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalMilesColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.totalMilesColKey, value);
        }
    }


    @Override
    public String realmGet$availableMiles() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.availableMilesColKey);
    }

    @Override
    public void realmSet$availableMiles(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.availableMilesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.availableMilesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.availableMilesColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.availableMilesColKey, value);
        }
    }


    @Override
    public String realmGet$appModifiedTrailerMiles() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appModifiedTrailerMilesColKey);
    }

    @Override
    public void realmSet$appModifiedTrailerMiles(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appModifiedTrailerMilesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.appModifiedTrailerMilesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appModifiedTrailerMilesColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.appModifiedTrailerMilesColKey, value);
        }
    }


    @Override
    public boolean realmGet$isComplete() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isCompleteColKey);
    }

    @Override
    public void realmSet$isComplete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Boolean setters have no null branch: the column is required and the primitive
            // argument always carries a value.
            row.getTable().setBoolean(columnInfo.isCompleteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCompleteColKey, value);
    }


    @Override
    public String realmGet$result() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.resultColKey);
    }

    @Override
    public void realmSet$result(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resultColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.resultColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resultColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resultColKey, value);
        }
    }


    @Override
    public String realmGet$reason() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reasonColKey);
    }

    @Override
    public void realmSet$reason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reasonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.reasonColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reasonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.reasonColKey, value);
        }
    }


    @Override
    public int realmGet$picNumber() {
        proxyState.getRealm$realm().checkIfValid();
        // The integer column is read as a long and narrowed to int, which keeps only the low 32
        // bits. Values written through realmSet$picNumber come from an int, so they come back
        // unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.picNumberColKey);
    }

    @Override
    public void realmSet$picNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long for the integer column, so every int value, negatives
            // included, is stored exactly.
            row.getTable().setLong(columnInfo.picNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.picNumberColKey, value);
    }


    @Override
    public String realmGet$paymentWay() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.paymentWayColKey);
    }

    @Override
    public void realmSet$paymentWay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paymentWayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.paymentWayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentWayColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.paymentWayColKey, value);
        }
    }


    @Override
    public boolean realmGet$picNumComplete() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.picNumCompleteColKey);
    }

    @Override
    public void realmSet$picNumComplete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.picNumCompleteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.picNumCompleteColKey, value);
    }


    @Override
    public int realmGet$isDeviate() {
        proxyState.getRealm$realm().checkIfValid();
        // Read the same way as picNumber: the stored long is narrowed to int. The setter accepts
        // any int, not just 0 and 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeviateColKey);
    }

    @Override
    public void realmSet$isDeviate(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDeviateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDeviateColKey, value);
    }


    @Override
    public boolean realmGet$genNewRequest() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.genNewRequestColKey);
    }

    @Override
    public void realmSet$genNewRequest(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.genNewRequestColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.genNewRequestColKey, value);
    }


    @Override
    public String realmGet$optionsJson() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.optionsJsonColKey);
    }

    @Override
    public void realmSet$optionsJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.optionsJsonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.optionsJsonColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.optionsJsonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.optionsJsonColKey, value);
        }
    }


    @Override
    public String realmGet$formsJson() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.formsJsonColKey);
    }

    @Override
    public void realmSet$formsJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formsJsonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.formsJsonColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formsJsonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.formsJsonColKey, value);
        }
    }


    @Override
    public String realmGet$feeJson() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.feeJsonColKey);
    }

    @Override
    public void realmSet$feeJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.feeJsonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.feeJsonColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.feeJsonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.feeJsonColKey, value);
        }
    }


    @Override
    public String realmGet$serviceJson() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serviceJsonColKey);
    }

    @Override
    public void realmSet$serviceJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serviceJsonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serviceJsonColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serviceJsonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.serviceJsonColKey, value);
        }
    }


    @Override
    public boolean realmGet$needUploadForm() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.needUploadFormColKey);
    }

    @Override
    public void realmSet$needUploadForm(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.needUploadFormColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.needUploadFormColKey, value);
    }


    @Override
    public RecordLocation realmGet$recordLocation() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null. Otherwise the linked row is fetched as a RecordLocation from
        // the same realm, with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.recordLocationColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RecordLocation.class, proxyState.getRow$realm().getLink(columnInfo.recordLocationColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$recordLocation(RecordLocation value) {
        // The cast to Realm is needed only on the unmanaged-value path below, which calls
        // realm.j1.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When N creates a row from JSON that has recordLocation, it lists that name as
            // excluded. A construction-time write is then skipped here, and the link is set later
            // from the JSON value.
            if (proxyState.getExcludeFields$realm().contains("recordLocation")) {
                return;
            }
            // A value that is not yet managed is first passed to realm.j1, and the object returned
            // is what gets linked. An already managed value is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.j1(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.recordLocationColKey);
                return;
            }

            // checkValidObject runs before the target's row key is read, so a link is written only
            // for an object that passes that check.
            proxyState.checkValidObject(value);

            row.getTable().setLink(columnInfo.recordLocationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.recordLocationColKey);
            return;
        }

        proxyState.checkValidObject(value);

        // The link stores only the target row's object key. The RecordLocation's own data is not
        // copied into this row.
        proxyState.getRow$realm().setLink(columnInfo.recordLocationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }


    @Override
    public String realmGet$picTimesJsonStr() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.picTimesJsonStrColKey);
    }

    @Override
    public void realmSet$picTimesJsonStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.picTimesJsonStrColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.picTimesJsonStrColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.picTimesJsonStrColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.picTimesJsonStrColKey, value);
        }
    }


    /**
     * Exposes the realm and row behind this instance. The static helpers below use it to tell
     * managed proxies apart from plain objects and to read their object keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the schema description built once, when the class is loaded, by
     * createExpectedObjectSchemaInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static String getSimpleClassName() {
        return "OfflineDoneTask";
    }


    /**
     * Creates or updates an OfflineDoneTask from a JSONObject. With update true and a non-null
     * taskId that matches a row, that row is wrapped in a new proxy. Otherwise a new row is
     * created with taskId as its key (null allowed), and JSON without a taskId key throws. Each
     * other key present is then written through the proxy setters; absent keys leave the row as it
     * was.
     */
    public static OfflineDoneTask N(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Holds at most one name, recordLocation, so createObjectInternal can leave that link out
        // while the row is built.
        final List<String> excludeFields = new ArrayList<String>(1);
        OfflineDoneTask obj = null;
        if (update) {
            Table table = realm.getTable(OfflineDoneTask.class);
            OfflineDoneTaskColumnInfo columnInfo = (OfflineDoneTaskColumnInfo) realm.getSchema().getColumnInfo(OfflineDoneTask.class);
            long pkColumnIndex = columnInfo.taskIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A null taskId is never searched for. With update true, a JSON null key therefore
            // always leads to a new row rather than an update.
            if (!json.isNull("taskId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("taskId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled only for the constructor call and is cleared in
                    // finally, so an exception during construction cannot leave this row in the
                    // thread's context for the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OfflineDoneTask.class), false, Collections.<String> emptyList());
                    obj = new com_obdenex_task_entity_OfflineDoneTaskRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("recordLocation")) {
                excludeFields.add("recordLocation");
            }
            if (json.has("taskId")) {
                if (json.isNull("taskId")) {
                    // The key has to be supplied at creation: once construction is finished,
                    // realmSet$taskId throws instead of storing a value.
                    obj = (com_obdenex_task_entity_OfflineDoneTaskRealmProxy) realm.createObjectInternal(OfflineDoneTask.class, null, true, excludeFields);
                } else {
                    obj = (com_obdenex_task_entity_OfflineDoneTaskRealmProxy) realm.createObjectInternal(OfflineDoneTask.class, json.getString("taskId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'taskId'.");
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                obj.realmSet$userName(null);
            } else {
                obj.realmSet$userName(json.getString("userName"));
            }
        }
        if (json.has("action")) {
            if (json.isNull("action")) {
                obj.realmSet$action(null);
            } else {
                obj.realmSet$action(json.getString("action"));
            }
        }
        if (json.has("actionTime")) {
            if (json.isNull("actionTime")) {
                obj.realmSet$actionTime(null);
            } else {
                obj.realmSet$actionTime(json.getString("actionTime"));
            }
        }
        if (json.has("totalMiles")) {
            if (json.isNull("totalMiles")) {
                obj.realmSet$totalMiles(null);
            } else {
                obj.realmSet$totalMiles(json.getString("totalMiles"));
            }
        }
        if (json.has("availableMiles")) {
            if (json.isNull("availableMiles")) {
                obj.realmSet$availableMiles(null);
            } else {
                obj.realmSet$availableMiles(json.getString("availableMiles"));
            }
        }
        if (json.has("appModifiedTrailerMiles")) {
            if (json.isNull("appModifiedTrailerMiles")) {
                obj.realmSet$appModifiedTrailerMiles(null);
            } else {
                obj.realmSet$appModifiedTrailerMiles(json.getString("appModifiedTrailerMiles"));
            }
        }
        // Required fields reject an explicit JSON null with IllegalArgumentException. By then the
        // row already exists and earlier fields are written. For example,
        // {"taskId":"t1","userName":"a","picNumber":null} creates row t1, sets userName to "a",
        // and then throws at picNumber.
        if (json.has("isComplete")) {
            if (json.isNull("isComplete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isComplete' to null.");
            } else {
                obj.realmSet$isComplete(json.getBoolean("isComplete"));
            }
        }
        if (json.has("result")) {
            if (json.isNull("result")) {
                obj.realmSet$result(null);
            } else {
                obj.realmSet$result(json.getString("result"));
            }
        }
        if (json.has("reason")) {
            if (json.isNull("reason")) {
                obj.realmSet$reason(null);
            } else {
                obj.realmSet$reason(json.getString("reason"));
            }
        }
        if (json.has("picNumber")) {
            if (json.isNull("picNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'picNumber' to null.");
            } else {
                // getInt converts the JSON value to int. A value that cannot be read as a number
                // makes it throw JSONException partway through the writes.
                obj.realmSet$picNumber(json.getInt("picNumber"));
            }
        }
        if (json.has("paymentWay")) {
            if (json.isNull("paymentWay")) {
                obj.realmSet$paymentWay(null);
            } else {
                obj.realmSet$paymentWay(json.getString("paymentWay"));
            }
        }
        if (json.has("picNumComplete")) {
            if (json.isNull("picNumComplete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'picNumComplete' to null.");
            } else {
                obj.realmSet$picNumComplete(json.getBoolean("picNumComplete"));
            }
        }
        if (json.has("isDeviate")) {
            if (json.isNull("isDeviate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeviate' to null.");
            } else {
                obj.realmSet$isDeviate(json.getInt("isDeviate"));
            }
        }
        if (json.has("genNewRequest")) {
            if (json.isNull("genNewRequest")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'genNewRequest' to null.");
            } else {
                obj.realmSet$genNewRequest(json.getBoolean("genNewRequest"));
            }
        }
        if (json.has("optionsJson")) {
            if (json.isNull("optionsJson")) {
                obj.realmSet$optionsJson(null);
            } else {
                obj.realmSet$optionsJson(json.getString("optionsJson"));
            }
        }
        if (json.has("formsJson")) {
            if (json.isNull("formsJson")) {
                obj.realmSet$formsJson(null);
            } else {
                obj.realmSet$formsJson(json.getString("formsJson"));
            }
        }
        if (json.has("feeJson")) {
            if (json.isNull("feeJson")) {
                obj.realmSet$feeJson(null);
            } else {
                obj.realmSet$feeJson(json.getString("feeJson"));
            }
        }
        if (json.has("serviceJson")) {
            if (json.isNull("serviceJson")) {
                obj.realmSet$serviceJson(null);
            } else {
                obj.realmSet$serviceJson(json.getString("serviceJson"));
            }
        }
        if (json.has("needUploadForm")) {
            if (json.isNull("needUploadForm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needUploadForm' to null.");
            } else {
                obj.realmSet$needUploadForm(json.getBoolean("needUploadForm"));
            }
        }
        if (json.has("recordLocation")) {
            if (json.isNull("recordLocation")) {
                obj.realmSet$recordLocation(null);
            } else {
                // The nested JSON object, the realm and the same update flag are passed to y4.N,
                // and its return value is linked through realmSet$recordLocation.
                RecordLocation recordLocationObj = y4.N(realm, json.getJSONObject("recordLocation"), update);
                obj.realmSet$recordLocation(recordLocationObj);
            }
        }
        if (json.has("picTimesJsonStr")) {
            if (json.isNull("picTimesJsonStr")) {
                obj.realmSet$picTimesJsonStr(null);
            } else {
                obj.realmSet$picTimesJsonStr(json.getString("picTimesJsonStr"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static OfflineDoneTask O(Realm realm, JsonReader reader) throws IOException {
        // obj is a plain OfflineDoneTask, not an com_obdenex_task_entity_OfflineDoneTaskRealmProxy, so the setters called on it are the model's
        // own. The primary-key guard on realmSet$taskId does not apply, and nothing touches the
        // realm until realm.l1 at the end.
        OfflineDoneTask obj = new OfflineDoneTask();
        // Fields are applied in stream order to a plain object, so a key that appears twice keeps
        // its later value.
        reader.beginObject();
        // Set as soon as the taskId key is seen, even when its value is null. The check after the
        // loop asks only whether the key appeared.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userName(reader.nextString());
                } else {
                    // The null token has to be consumed with skipValue before the loop moves on.
                    // Otherwise the next nextName call would find a value where it expects a name.
                    reader.skipValue();
                    obj.realmSet$userName(null);
                }
            } else if (name.equals("taskId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // On the plain object this setter just stores the key; the primary-key guard
                    // of the proxy does not run here.
                    obj.realmSet$taskId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$taskId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("action")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$action(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$action(null);
                }
            } else if (name.equals("actionTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$actionTime(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$actionTime(null);
                }
            } else if (name.equals("totalMiles")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$totalMiles(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$totalMiles(null);
                }
            } else if (name.equals("availableMiles")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$availableMiles(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$availableMiles(null);
                }
            } else if (name.equals("appModifiedTrailerMiles")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$appModifiedTrailerMiles(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$appModifiedTrailerMiles(null);
                }
            } else if (name.equals("isComplete")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isComplete(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    // For required fields, the null token is consumed and then reading stops with
                    // IllegalArgumentException. Nothing has reached the realm yet, because obj is
                    // still a plain object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isComplete' to null.");
                }
            } else if (name.equals("result")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$result(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$result(null);
                }
            } else if (name.equals("reason")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$reason(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$reason(null);
                }
            } else if (name.equals("picNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$picNumber(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'picNumber' to null.");
                }
            } else if (name.equals("paymentWay")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$paymentWay(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$paymentWay(null);
                }
            } else if (name.equals("picNumComplete")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$picNumComplete(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'picNumComplete' to null.");
                }
            } else if (name.equals("isDeviate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isDeviate(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeviate' to null.");
                }
            } else if (name.equals("genNewRequest")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$genNewRequest(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'genNewRequest' to null.");
                }
            } else if (name.equals("optionsJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$optionsJson(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$optionsJson(null);
                }
            } else if (name.equals("formsJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$formsJson(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$formsJson(null);
                }
            } else if (name.equals("feeJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$feeJson(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$feeJson(null);
                }
            } else if (name.equals("serviceJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$serviceJson(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$serviceJson(null);
                }
            } else if (name.equals("needUploadForm")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$needUploadForm(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needUploadForm' to null.");
                }
            } else if (name.equals("recordLocation")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The reader is passed to y4.O while positioned at the nested value, and the
                    // returned object is stored on the plain obj.
                    RecordLocation recordLocationObj = y4.O(realm, reader);
                    obj.realmSet$recordLocation(recordLocationObj);
                } else {
                    reader.skipValue();
                    obj.realmSet$recordLocation(null);
                }
            } else if (name.equals("picTimesJsonStr")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$picTimesJsonStr(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$picTimesJsonStr(null);
                }
            } else {
                // An unrecognised name is skipped together with its whole value, including nested
                // objects, so extra keys in the JSON are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object has been consumed from the reader
        // before a missing key is reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'taskId'.");
        }
        // The record reaches the realm only here: obj is passed to realm.l1 and that call's result
        // is returned.
        return realm.l1(obj);
    }

    /**
     * Returns the managed counterpart of object. A live proxy in a realm with the same path comes
     * back unchanged, and one from a realm on another thread is rejected. Next the cache is
     * consulted. If update is true and a row with the same taskId exists, S overwrites that row;
     * in every other case J creates a new one.
     */
    public static OfflineDoneTask K(Realm realm, OfflineDoneTaskColumnInfo columnInfo, OfflineDoneTask object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like plain ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when its realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this realm, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the whole operation, so an
        // object reached twice, for example through links, is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineDoneTask) cachedRealmObject;
        }

        OfflineDoneTask realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OfflineDoneTask.class);
            long pkColumnIndex = columnInfo.taskIdColKey;
            // The source's taskId, even null, is searched for. When no row matches, canUpdate
            // drops to false and J creates a row instead.
            long rowIndex = table.findFirstString(pkColumnIndex, object.realmGet$taskId());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_obdenex_task_entity_OfflineDoneTaskRealmProxy();
                    // The wrapper is cached before S runs, so a lookup of the same source object
                    // during the update resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return S(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return J(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's values and returns its proxy. All scalar columns go into
     * one OsObjectBuilder, which receives the import flags and creates the row in a single call.
     * The link is set afterwards through the proxy setter.
     */
    public static OfflineDoneTask J(Realm realm, OfflineDoneTaskColumnInfo columnInfo, OfflineDoneTask newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfflineDoneTask) cachedRealmObject;
        }

        Table table = realm.getTable(OfflineDoneTask.class);
        // The builder collects values against column keys; nothing is written until
        // createNewObject is called.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.userNameColKey, newObject.realmGet$userName());
        builder.addString(columnInfo.taskIdColKey, newObject.realmGet$taskId());
        builder.addString(columnInfo.actionColKey, newObject.realmGet$action());
        builder.addString(columnInfo.actionTimeColKey, newObject.realmGet$actionTime());
        builder.addString(columnInfo.totalMilesColKey, newObject.realmGet$totalMiles());
        builder.addString(columnInfo.availableMilesColKey, newObject.realmGet$availableMiles());
        builder.addString(columnInfo.appModifiedTrailerMilesColKey, newObject.realmGet$appModifiedTrailerMiles());
        builder.addBoolean(columnInfo.isCompleteColKey, newObject.realmGet$isComplete());
        builder.addString(columnInfo.resultColKey, newObject.realmGet$result());
        builder.addString(columnInfo.reasonColKey, newObject.realmGet$reason());
        // picNumber and isDeviate go in as integers, widened from int, to match the INTEGER
        // columns.
        builder.addInteger(columnInfo.picNumberColKey, newObject.realmGet$picNumber());
        builder.addString(columnInfo.paymentWayColKey, newObject.realmGet$paymentWay());
        builder.addBoolean(columnInfo.picNumCompleteColKey, newObject.realmGet$picNumComplete());
        builder.addInteger(columnInfo.isDeviateColKey, newObject.realmGet$isDeviate());
        builder.addBoolean(columnInfo.genNewRequestColKey, newObject.realmGet$genNewRequest());
        builder.addString(columnInfo.optionsJsonColKey, newObject.realmGet$optionsJson());
        builder.addString(columnInfo.formsJsonColKey, newObject.realmGet$formsJson());
        builder.addString(columnInfo.feeJsonColKey, newObject.realmGet$feeJson());
        builder.addString(columnInfo.serviceJsonColKey, newObject.realmGet$serviceJson());
        builder.addBoolean(columnInfo.needUploadFormColKey, newObject.realmGet$needUploadForm());
        builder.addString(columnInfo.picTimesJsonStrColKey, newObject.realmGet$picTimesJsonStr());

        // recordLocation is not part of the builder. The row starts without that link, and the
        // link is set just below.
        com_obdenex_task_entity_OfflineDoneTaskRealmProxy realmObjectCopy = R(realm, builder.createNewObject());
        // The copy is cached before the link is followed, so any later lookup of newObject in this
        // same operation returns this copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        RecordLocation recordLocationObj = newObject.realmGet$recordLocation();
        if (recordLocationObj == null) {
            realmObjectCopy.realmSet$recordLocation(null);
        } else {
            RecordLocation cacherecordLocationObj = (RecordLocation) cache.get(recordLocationObj);
            if (cacherecordLocationObj != null) {
                realmObjectCopy.realmSet$recordLocation(cacherecordLocationObj);
            } else {
                // With no cached copy, the linked object goes to y4.K together with
                // RecordLocation's column info, the update flag, the cache and the flags, and its
                // result is linked.
                realmObjectCopy.realmSet$recordLocation(y4.K(realm, (y4.OfflineDoneTaskColumnInfo) realm.getSchema().getColumnInfo(RecordLocation.class), recordLocationObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    // Wraps an existing row in a new proxy instance bound to the given realm
    static com_obdenex_task_entity_OfflineDoneTaskRealmProxy R(BaseRealm realm, Row row) {
        // The constructor depends on this context being filled. It is cleared right after, so the
        // next construction on this thread does not pick up this row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OfflineDoneTask.class), false, Collections.<String>emptyList());
        com_obdenex_task_entity_OfflineDoneTaskRealmProxy obj = new com_obdenex_task_entity_OfflineDoneTaskRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Inserts object as a new row and returns its object key without creating any proxy. A managed
     * object from a realm with the same path is not copied; its own key is returned instead. An
     * existing taskId ends in a duplicate-key exception, and null strings are left unwritten.
     */
    public static long P(Realm realm, OfflineDoneTask object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OfflineDoneTask.class);
        // Column values are written through the table's native pointer with the row key, not
        // through Row objects.
        long tableNativePtr = table.getNativePtr();
        OfflineDoneTaskColumnInfo columnInfo = (OfflineDoneTaskColumnInfo) realm.getSchema().getColumnInfo(OfflineDoneTask.class);
        long pkColumnIndex = columnInfo.taskIdColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$taskId();
        // With a null taskId the search is skipped and a row is created with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // This path never overwrites: a matching key goes to throwDuplicatePrimaryKeyException
            // and not to a write.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the link is followed, so later lookups of object within the
        // same call reuse this row.
        cache.put(object, rowIndex);
        String realmGet$userName = object.realmGet$userName();
        // Null strings are skipped on a fresh row. Q, which may overwrite an existing row, clears
        // them explicitly with nativeSetNull instead.
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
        }
        String realmGet$action = object.realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionColKey, rowIndex, realmGet$action, false);
        }
        String realmGet$actionTime = object.realmGet$actionTime();
        if (realmGet$actionTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionTimeColKey, rowIndex, realmGet$actionTime, false);
        }
        String realmGet$totalMiles = object.realmGet$totalMiles();
        if (realmGet$totalMiles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalMilesColKey, rowIndex, realmGet$totalMiles, false);
        }
        String realmGet$availableMiles = object.realmGet$availableMiles();
        if (realmGet$availableMiles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availableMilesColKey, rowIndex, realmGet$availableMiles, false);
        }
        String realmGet$appModifiedTrailerMiles = object.realmGet$appModifiedTrailerMiles();
        if (realmGet$appModifiedTrailerMiles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appModifiedTrailerMilesColKey, rowIndex, realmGet$appModifiedTrailerMiles, false);
        }
        // Required booleans and integers are written unconditionally, because the primitive
        // getters always return a value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, object.realmGet$isComplete(), false);
        String realmGet$result = object.realmGet$result();
        if (realmGet$result != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultColKey, rowIndex, realmGet$result, false);
        }
        String realmGet$reason = object.realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.picNumberColKey, rowIndex, object.realmGet$picNumber(), false);
        String realmGet$paymentWay = object.realmGet$paymentWay();
        if (realmGet$paymentWay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, realmGet$paymentWay, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.picNumCompleteColKey, rowIndex, object.realmGet$picNumComplete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeviateColKey, rowIndex, object.realmGet$isDeviate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.genNewRequestColKey, rowIndex, object.realmGet$genNewRequest(), false);
        String realmGet$optionsJson = object.realmGet$optionsJson();
        if (realmGet$optionsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optionsJsonColKey, rowIndex, realmGet$optionsJson, false);
        }
        String realmGet$formsJson = object.realmGet$formsJson();
        if (realmGet$formsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formsJsonColKey, rowIndex, realmGet$formsJson, false);
        }
        String realmGet$feeJson = object.realmGet$feeJson();
        if (realmGet$feeJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feeJsonColKey, rowIndex, realmGet$feeJson, false);
        }
        String realmGet$serviceJson = object.realmGet$serviceJson();
        if (realmGet$serviceJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceJsonColKey, rowIndex, realmGet$serviceJson, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needUploadFormColKey, rowIndex, object.realmGet$needUploadForm(), false);

        RecordLocation recordLocationObj = object.realmGet$recordLocation();
        if (recordLocationObj != null) {
            Long cacherecordLocationObj = cache.get(recordLocationObj);
            if (cacherecordLocationObj == null) {
                // With no cached key, y4.P is called with the same realm and cache, and the long
                // it returns becomes the link target.
                cacherecordLocationObj = y4.P(realm, recordLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recordLocationColKey, rowIndex, cacherecordLocationObj, false);
        }
        String realmGet$picTimesJsonStr = object.realmGet$picTimesJsonStr();
        if (realmGet$picTimesJsonStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picTimesJsonStrColKey, rowIndex, realmGet$picTimesJsonStr, false);
        }
        return rowIndex;
    }

    /**
     * Applies P's steps to each object from the iterator, sharing one table handle and one
     * column-info lookup across the batch. An object already in the cache is skipped. One managed
     * by a realm with the same path is only recorded under its own key. If two objects share a
     * taskId, the second one throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OfflineDoneTask.class);
        long tableNativePtr = table.getNativePtr();
        OfflineDoneTaskColumnInfo columnInfo = (OfflineDoneTaskColumnInfo) realm.getSchema().getColumnInfo(OfflineDoneTask.class);
        long pkColumnIndex = columnInfo.taskIdColKey;
        OfflineDoneTask object = null;
        while (objects.hasNext()) {
            // Each element is cast to OfflineDoneTask, so the iterator must yield only that type
            // or the cast fails.
            object = (OfflineDoneTask) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object is recorded under its existing key and is not written
                        // again.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = object.realmGet$taskId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$userName = object.realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
                }
                String realmGet$action = object.realmGet$action();
                if (realmGet$action != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionColKey, rowIndex, realmGet$action, false);
                }
                String realmGet$actionTime = object.realmGet$actionTime();
                if (realmGet$actionTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionTimeColKey, rowIndex, realmGet$actionTime, false);
                }
                String realmGet$totalMiles = object.realmGet$totalMiles();
                if (realmGet$totalMiles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalMilesColKey, rowIndex, realmGet$totalMiles, false);
                }
                String realmGet$availableMiles = object.realmGet$availableMiles();
                if (realmGet$availableMiles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.availableMilesColKey, rowIndex, realmGet$availableMiles, false);
                }
                String realmGet$appModifiedTrailerMiles = object.realmGet$appModifiedTrailerMiles();
                if (realmGet$appModifiedTrailerMiles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appModifiedTrailerMilesColKey, rowIndex, realmGet$appModifiedTrailerMiles, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, object.realmGet$isComplete(), false);
                String realmGet$result = object.realmGet$result();
                if (realmGet$result != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resultColKey, rowIndex, realmGet$result, false);
                }
                String realmGet$reason = object.realmGet$reason();
                if (realmGet$reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.picNumberColKey, rowIndex, object.realmGet$picNumber(), false);
                String realmGet$paymentWay = object.realmGet$paymentWay();
                if (realmGet$paymentWay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, realmGet$paymentWay, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.picNumCompleteColKey, rowIndex, object.realmGet$picNumComplete(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeviateColKey, rowIndex, object.realmGet$isDeviate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.genNewRequestColKey, rowIndex, object.realmGet$genNewRequest(), false);
                String realmGet$optionsJson = object.realmGet$optionsJson();
                if (realmGet$optionsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.optionsJsonColKey, rowIndex, realmGet$optionsJson, false);
                }
                String realmGet$formsJson = object.realmGet$formsJson();
                if (realmGet$formsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formsJsonColKey, rowIndex, realmGet$formsJson, false);
                }
                String realmGet$feeJson = object.realmGet$feeJson();
                if (realmGet$feeJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feeJsonColKey, rowIndex, realmGet$feeJson, false);
                }
                String realmGet$serviceJson = object.realmGet$serviceJson();
                if (realmGet$serviceJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serviceJsonColKey, rowIndex, realmGet$serviceJson, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needUploadFormColKey, rowIndex, object.realmGet$needUploadForm(), false);

                RecordLocation recordLocationObj = object.realmGet$recordLocation();
                if (recordLocationObj != null) {
                    Long cacherecordLocationObj = cache.get(recordLocationObj);
                    if (cacherecordLocationObj == null) {
                        cacherecordLocationObj = y4.P(realm, recordLocationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.recordLocationColKey, rowIndex, cacherecordLocationObj, false);
                }
                String realmGet$picTimesJsonStr = object.realmGet$picTimesJsonStr();
                if (realmGet$picTimesJsonStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picTimesJsonStrColKey, rowIndex, realmGet$picTimesJsonStr, false);
                }
            }
        }
    }

    /**
     * Works like P, except that an existing row with the same taskId is reused and overwritten,
     * and every column is written. Null strings and a null link clear the stored value. For
     * example, if row t1 has reason "late" and the object has reason null, reason is null after Q,
     * whereas P would have thrown on the duplicate key.
     */
    public static long Q(Realm realm, OfflineDoneTask object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OfflineDoneTask.class);
        long tableNativePtr = table.getNativePtr();
        OfflineDoneTaskColumnInfo columnInfo = (OfflineDoneTaskColumnInfo) realm.getSchema().getColumnInfo(OfflineDoneTask.class);
        long pkColumnIndex = columnInfo.taskIdColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$taskId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row; a matching row is overwritten in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
        }
        String realmGet$action = object.realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionColKey, rowIndex, realmGet$action, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionColKey, rowIndex, false);
        }
        String realmGet$actionTime = object.realmGet$actionTime();
        if (realmGet$actionTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionTimeColKey, rowIndex, realmGet$actionTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionTimeColKey, rowIndex, false);
        }
        String realmGet$totalMiles = object.realmGet$totalMiles();
        if (realmGet$totalMiles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalMilesColKey, rowIndex, realmGet$totalMiles, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalMilesColKey, rowIndex, false);
        }
        String realmGet$availableMiles = object.realmGet$availableMiles();
        if (realmGet$availableMiles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availableMilesColKey, rowIndex, realmGet$availableMiles, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availableMilesColKey, rowIndex, false);
        }
        String realmGet$appModifiedTrailerMiles = object.realmGet$appModifiedTrailerMiles();
        if (realmGet$appModifiedTrailerMiles != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appModifiedTrailerMilesColKey, rowIndex, realmGet$appModifiedTrailerMiles, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appModifiedTrailerMilesColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, object.realmGet$isComplete(), false);
        String realmGet$result = object.realmGet$result();
        if (realmGet$result != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultColKey, rowIndex, realmGet$result, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resultColKey, rowIndex, false);
        }
        String realmGet$reason = object.realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.picNumberColKey, rowIndex, object.realmGet$picNumber(), false);
        String realmGet$paymentWay = object.realmGet$paymentWay();
        if (realmGet$paymentWay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, realmGet$paymentWay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.picNumCompleteColKey, rowIndex, object.realmGet$picNumComplete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeviateColKey, rowIndex, object.realmGet$isDeviate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.genNewRequestColKey, rowIndex, object.realmGet$genNewRequest(), false);
        String realmGet$optionsJson = object.realmGet$optionsJson();
        if (realmGet$optionsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optionsJsonColKey, rowIndex, realmGet$optionsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.optionsJsonColKey, rowIndex, false);
        }
        String realmGet$formsJson = object.realmGet$formsJson();
        if (realmGet$formsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formsJsonColKey, rowIndex, realmGet$formsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formsJsonColKey, rowIndex, false);
        }
        String realmGet$feeJson = object.realmGet$feeJson();
        if (realmGet$feeJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feeJsonColKey, rowIndex, realmGet$feeJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feeJsonColKey, rowIndex, false);
        }
        String realmGet$serviceJson = object.realmGet$serviceJson();
        if (realmGet$serviceJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceJsonColKey, rowIndex, realmGet$serviceJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serviceJsonColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needUploadFormColKey, rowIndex, object.realmGet$needUploadForm(), false);

        RecordLocation recordLocationObj = object.realmGet$recordLocation();
        if (recordLocationObj != null) {
            Long cacherecordLocationObj = cache.get(recordLocationObj);
            if (cacherecordLocationObj == null) {
                cacherecordLocationObj = y4.Q(realm, recordLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recordLocationColKey, rowIndex, cacherecordLocationObj, false);
        } else {
            // A null link is cleared explicitly, so an overwritten row does not keep its previous
            // RecordLocation.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.recordLocationColKey, rowIndex);
        }
        String realmGet$picTimesJsonStr = object.realmGet$picTimesJsonStr();
        if (realmGet$picTimesJsonStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picTimesJsonStrColKey, rowIndex, realmGet$picTimesJsonStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picTimesJsonStrColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of Q. Each object not already in the cache is matched by taskId, and its row is
     * created or overwritten with every column. Two objects with the same taskId land on one row,
     * and the values of the later object win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OfflineDoneTask.class);
        long tableNativePtr = table.getNativePtr();
        OfflineDoneTaskColumnInfo columnInfo = (OfflineDoneTaskColumnInfo) realm.getSchema().getColumnInfo(OfflineDoneTask.class);
        long pkColumnIndex = columnInfo.taskIdColKey;
        OfflineDoneTask object = null;
        while (objects.hasNext()) {
            object = (OfflineDoneTask) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = object.realmGet$taskId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$userName = object.realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
                }
                String realmGet$action = object.realmGet$action();
                if (realmGet$action != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionColKey, rowIndex, realmGet$action, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actionColKey, rowIndex, false);
                }
                String realmGet$actionTime = object.realmGet$actionTime();
                if (realmGet$actionTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionTimeColKey, rowIndex, realmGet$actionTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actionTimeColKey, rowIndex, false);
                }
                String realmGet$totalMiles = object.realmGet$totalMiles();
                if (realmGet$totalMiles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.totalMilesColKey, rowIndex, realmGet$totalMiles, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalMilesColKey, rowIndex, false);
                }
                String realmGet$availableMiles = object.realmGet$availableMiles();
                if (realmGet$availableMiles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.availableMilesColKey, rowIndex, realmGet$availableMiles, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.availableMilesColKey, rowIndex, false);
                }
                String realmGet$appModifiedTrailerMiles = object.realmGet$appModifiedTrailerMiles();
                if (realmGet$appModifiedTrailerMiles != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appModifiedTrailerMilesColKey, rowIndex, realmGet$appModifiedTrailerMiles, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appModifiedTrailerMilesColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, object.realmGet$isComplete(), false);
                String realmGet$result = object.realmGet$result();
                if (realmGet$result != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resultColKey, rowIndex, realmGet$result, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resultColKey, rowIndex, false);
                }
                String realmGet$reason = object.realmGet$reason();
                if (realmGet$reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reasonColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.picNumberColKey, rowIndex, object.realmGet$picNumber(), false);
                String realmGet$paymentWay = object.realmGet$paymentWay();
                if (realmGet$paymentWay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, realmGet$paymentWay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.picNumCompleteColKey, rowIndex, object.realmGet$picNumComplete(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeviateColKey, rowIndex, object.realmGet$isDeviate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.genNewRequestColKey, rowIndex, object.realmGet$genNewRequest(), false);
                String realmGet$optionsJson = object.realmGet$optionsJson();
                if (realmGet$optionsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.optionsJsonColKey, rowIndex, realmGet$optionsJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.optionsJsonColKey, rowIndex, false);
                }
                String realmGet$formsJson = object.realmGet$formsJson();
                if (realmGet$formsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formsJsonColKey, rowIndex, realmGet$formsJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formsJsonColKey, rowIndex, false);
                }
                String realmGet$feeJson = object.realmGet$feeJson();
                if (realmGet$feeJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feeJsonColKey, rowIndex, realmGet$feeJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.feeJsonColKey, rowIndex, false);
                }
                String realmGet$serviceJson = object.realmGet$serviceJson();
                if (realmGet$serviceJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serviceJsonColKey, rowIndex, realmGet$serviceJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serviceJsonColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needUploadFormColKey, rowIndex, object.realmGet$needUploadForm(), false);

                RecordLocation recordLocationObj = object.realmGet$recordLocation();
                if (recordLocationObj != null) {
                    Long cacherecordLocationObj = cache.get(recordLocationObj);
                    if (cacherecordLocationObj == null) {
                        cacherecordLocationObj = y4.Q(realm, recordLocationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.recordLocationColKey, rowIndex, cacherecordLocationObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.recordLocationColKey, rowIndex);
                }
                String realmGet$picTimesJsonStr = object.realmGet$picTimesJsonStr();
                if (realmGet$picTimesJsonStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picTimesJsonStrColKey, rowIndex, realmGet$picTimesJsonStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.picTimesJsonStrColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed record into a plain OfflineDoneTask, following recordLocation one level
     * deeper per link. A null input or a currentDepth above maxDepth returns null: for example,
     * M(x, 2, 1, cache) returns null without touching the cache.
     */
    public static OfflineDoneTask M(OfflineDoneTask realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OfflineDoneTask unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OfflineDoneTask();
            // The copy is cached with the depth at which it was made, so meeting the same record
            // again at that depth or deeper returns it unchanged.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OfflineDoneTask)cachedObject.object;
            }
            unmanagedObject = (OfflineDoneTask)cachedObject.object;
            // Meeting the record at a shallower depth refills the same instance and lowers
            // minDepth, so its link is followed further this time. For example, a copy made at
            // depth 3 and met again at depth 1 has all its fields rewritten, and minDepth becomes
            // 1.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        // unmanagedObject is a plain object, so taskId can be set here even though a proxy would
        // reject the change.
        unmanagedObject.realmSet$taskId(realmObject.realmGet$taskId());
        unmanagedObject.realmSet$action(realmObject.realmGet$action());
        unmanagedObject.realmSet$actionTime(realmObject.realmGet$actionTime());
        unmanagedObject.realmSet$totalMiles(realmObject.realmGet$totalMiles());
        unmanagedObject.realmSet$availableMiles(realmObject.realmGet$availableMiles());
        unmanagedObject.realmSet$appModifiedTrailerMiles(realmObject.realmGet$appModifiedTrailerMiles());
        unmanagedObject.realmSet$isComplete(realmObject.realmGet$isComplete());
        unmanagedObject.realmSet$result(realmObject.realmGet$result());
        unmanagedObject.realmSet$reason(realmObject.realmGet$reason());
        unmanagedObject.realmSet$picNumber(realmObject.realmGet$picNumber());
        unmanagedObject.realmSet$paymentWay(realmObject.realmGet$paymentWay());
        unmanagedObject.realmSet$picNumComplete(realmObject.realmGet$picNumComplete());
        unmanagedObject.realmSet$isDeviate(realmObject.realmGet$isDeviate());
        unmanagedObject.realmSet$genNewRequest(realmObject.realmGet$genNewRequest());
        unmanagedObject.realmSet$optionsJson(realmObject.realmGet$optionsJson());
        unmanagedObject.realmSet$formsJson(realmObject.realmGet$formsJson());
        unmanagedObject.realmSet$feeJson(realmObject.realmGet$feeJson());
        unmanagedObject.realmSet$serviceJson(realmObject.realmGet$serviceJson());
        unmanagedObject.realmSet$needUploadForm(realmObject.realmGet$needUploadForm());

        // Deep copy of recordLocation
        unmanagedObject.realmSet$recordLocation(y4.M(realmObject.realmGet$recordLocation(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$picTimesJsonStr(realmObject.realmGet$picTimesJsonStr());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject, taskId and the link
     * included, in a single updateExistingObject call, and returns realmObject. A null
     * recordLocation stores a null link. A non-null one uses the cached copy if there is one, or
     * else the result of y4.K with update true.
     */
    static OfflineDoneTask S(Realm realm, OfflineDoneTaskColumnInfo columnInfo, OfflineDoneTask realmObject, OfflineDoneTask newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(OfflineDoneTask.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.userNameColKey, newObject.realmGet$userName());
        // taskId is written too. K found realmObject by this same taskId, so the key value written
        // is the one the row already has.
        builder.addString(columnInfo.taskIdColKey, newObject.realmGet$taskId());
        builder.addString(columnInfo.actionColKey, newObject.realmGet$action());
        builder.addString(columnInfo.actionTimeColKey, newObject.realmGet$actionTime());
        builder.addString(columnInfo.totalMilesColKey, newObject.realmGet$totalMiles());
        builder.addString(columnInfo.availableMilesColKey, newObject.realmGet$availableMiles());
        builder.addString(columnInfo.appModifiedTrailerMilesColKey, newObject.realmGet$appModifiedTrailerMiles());
        builder.addBoolean(columnInfo.isCompleteColKey, newObject.realmGet$isComplete());
        builder.addString(columnInfo.resultColKey, newObject.realmGet$result());
        builder.addString(columnInfo.reasonColKey, newObject.realmGet$reason());
        builder.addInteger(columnInfo.picNumberColKey, newObject.realmGet$picNumber());
        builder.addString(columnInfo.paymentWayColKey, newObject.realmGet$paymentWay());
        builder.addBoolean(columnInfo.picNumCompleteColKey, newObject.realmGet$picNumComplete());
        builder.addInteger(columnInfo.isDeviateColKey, newObject.realmGet$isDeviate());
        builder.addBoolean(columnInfo.genNewRequestColKey, newObject.realmGet$genNewRequest());
        builder.addString(columnInfo.optionsJsonColKey, newObject.realmGet$optionsJson());
        builder.addString(columnInfo.formsJsonColKey, newObject.realmGet$formsJson());
        builder.addString(columnInfo.feeJsonColKey, newObject.realmGet$feeJson());
        builder.addString(columnInfo.serviceJsonColKey, newObject.realmGet$serviceJson());
        builder.addBoolean(columnInfo.needUploadFormColKey, newObject.realmGet$needUploadForm());

        RecordLocation recordLocationObj = newObject.realmGet$recordLocation();
        if (recordLocationObj == null) {
            builder.addNull(columnInfo.recordLocationColKey);
        } else {
            RecordLocation cachedrecordLocation = (RecordLocation) cache.get(recordLocationObj);
            if (cachedrecordLocation != null) {
                builder.addObject(columnInfo.recordLocationColKey, cachedrecordLocation);
            } else {
                // update is passed as true here whatever the caller asked for, because this method
                // only runs on the update path.
                builder.addObject(columnInfo.recordLocationColKey, y4.K(realm, (y4.OfflineDoneTaskColumnInfo) realm.getSchema().getColumnInfo(RecordLocation.class), recordLocationObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.picTimesJsonStrColKey, newObject.realmGet$picTimesJsonStr());

        // All values added above are applied to the existing row together; nothing was written
        // before this call.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Builds column info by reading keys from schemaInfo. This is the only call site in this class
     * of the constructor that reads the schema.
     */
    public static OfflineDoneTaskColumnInfo L(OsSchemaInfo schemaInfo) {
        return new OfflineDoneTaskColumnInfo(schemaInfo);
    }

    @Override
    public int hashCode() {
        // The hash combines the realm path, the table name and the object key, three of the values
        // equals compares.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and folds in each part as 31 * result + part. The long key is folded with
        // its upper half first: key 5 adds 5, while key 4294967297 gives 4294967297 ^ 1 =
        // 4294967296, whose int cast adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a plain OfflineDoneTask is never equal to a proxy, even when it
        // holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_obdenex_task_entity_OfflineDoneTaskRealmProxy aOfflineDoneTask = (com_obdenex_task_entity_OfflineDoneTaskRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aOfflineDoneTask.proxyState.getRealm$realm();

        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Frozen state and realm version are also compared, so two proxies for one row seen at
        // different versions are unequal. hashCode ignores both, which only means such proxies can
        // share a hash.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
           return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
           return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOfflineDoneTask.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The last test is the object key within the table. Column values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aOfflineDoneTask.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Describes the table this proxy expects. It is built once into expectedObjectSchemaInfo when the class is loaded.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 22 reserved persisted properties must match the 22 columns that OfflineDoneTaskColumnInfo registers. No
        // computed properties are reserved.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OfflineDoneTask", false, 22, 0);
        builder.addPersistedProperty("", "userName", RealmFieldType.STRING, false, false, false);
        // taskId is the only property flagged as primary key. The required flag is set on it and
        // on every boolean and integer property, while all other strings are optional.
        builder.addPersistedProperty("", "taskId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "action", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "actionTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "totalMiles", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "availableMiles", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "appModifiedTrailerMiles", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isComplete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "result", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "reason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "picNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "paymentWay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "picNumComplete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isDeviate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "genNewRequest", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "optionsJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "formsJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "feeJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "serviceJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "needUploadForm", RealmFieldType.BOOLEAN, false, false, true);
        // The link property names the RecordLocation class as its target and has no primary-key or
        // required flag.
        builder.addPersistedLinkProperty("", "recordLocation", RealmFieldType.OBJECT, "RecordLocation");
        builder.addPersistedProperty("", "picTimesJsonStr", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, and shared by every call to getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the same class name string that getSimpleClassName returns.
     */
    public static final class a {
        public static final String a = "OfflineDoneTask";
    }
}
