/*
 * Binds the TaskVideoProcess entity to a Realm table row keyed by the integer createTime.
 * TaskVideoProcessColumnInfo resolves the five column keys from the schema, and each proxy reads
 * and writes its row through those keys and its proxyState. A proxy is built in three steps: a
 * caller fills the thread-local BaseRealm.objectContext with realm, row and column info, then
 * calls the constructor, then clears the context, because realm$injectObjectContext takes its
 * state from that context. The static methods bring data in from JSON objects, JSON streams,
 * unmanaged instances and bulk native inserts, each matching rows by createTime.
 * createDetachedCopy copies data back out into plain instances.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.TaskVideoProcess;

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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RealmObjectProxy 类，映射自 com.obdenex.task.entity.TaskVideoProcess。
 */
public class com_obdenex_task_entity_TaskVideoProcessRealmProxy extends com.obdenex.task.entity.TaskVideoProcess
        implements RealmObjectProxy, com_obdenex_task_entity_TaskVideoProcessRealmProxyInterface {
    private static final String EMPTY_STRING = "";

    /**
     * Caches the column keys of the five persisted fields so accessors don't look columns up by
     * name on every call. The five keys must stay in step with createExpectedObjectSchemaInfo.
     */
    static final class TaskVideoProcessColumnInfo extends ColumnInfo {
        long createTimeIndex;
        long requestIdIndex;
        long filePathIndex;
        long watermarkIndex;
        long processIdIndex;

        TaskVideoProcessColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 5 matches the five addColumnDetails calls below. Adding a field means
            // raising it, adding a key field and extending copy(ColumnInfo, ColumnInfo).
            super(5);
            // Each addColumnDetails call maps the Java field name to the stored column name, which
            // are identical here, and returns the key the accessors use.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TaskVideoProcess");
            this.createTimeIndex = this.addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.requestIdIndex = this.addColumnDetails("requestId", "requestId", objectSchemaInfo);
            this.filePathIndex = this.addColumnDetails("filePath", "filePath", objectSchemaInfo);
            this.watermarkIndex = this.addColumnDetails("watermark", "watermark", objectSchemaInfo);
            this.processIdIndex = this.addColumnDetails("processId", "processId", objectSchemaInfo);
        }

        TaskVideoProcessColumnInfo(ColumnInfo other, boolean mutable) {
            // Used by copy(boolean). The base constructor takes the mutability flag, and
            // copy(other, this) then carries over the five keys.
            super(other, mutable);
            copy(other, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TaskVideoProcessColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume TaskVideoProcessColumnInfo; any other ColumnInfo subtype throws
            // ClassCastException. A key field missing from this list would keep its default 0 in
            // the copy.
            final TaskVideoProcessColumnInfo src = (TaskVideoProcessColumnInfo) rawSrc;
            final TaskVideoProcessColumnInfo dst = (TaskVideoProcessColumnInfo) rawDst;
            dst.createTimeIndex = src.createTimeIndex;
            dst.requestIdIndex = src.requestIdIndex;
            dst.filePathIndex = src.filePathIndex;
            dst.watermarkIndex = src.watermarkIndex;
            dst.processIdIndex = src.processIdIndex;
        }
    }

    /**
     * Both this and proxyState stay null until realm$injectObjectContext runs, so any accessor
     * called before then throws NullPointerException.
     */
    private TaskVideoProcessColumnInfo columnInfo;
    private ProxyState<com.obdenex.task.entity.TaskVideoProcess> proxyState;
    /**
     * Built once at class load and handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    com_obdenex_task_entity_TaskVideoProcessRealmProxy() {
        // proxyState must already be set by realm$injectObjectContext when this line runs, or it
        // throws NullPointerException. Marking construction finished moves the setters from their
        // under-construction path to the checked write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen at most once per instance: once proxyState is set, later calls
        // return without reading the context.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that callers such as newProxyInstance fill just before
        // constructing a proxy and clear right after. The cast requires the context's column info
        // to be a TaskVideoProcessColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (TaskVideoProcessColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.obdenex.task.entity.TaskVideoProcess>(this);
        proxyState.setRow(context.getRow());
        proxyState.setRealm(context.getRealm());
        // acceptDefaultValue decides whether setters called while the proxy is still under
        // construction write to the row or return early.
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    public long realmGet$createTime() {
        // checkIfValid runs before every read so an unusable Realm fails before the native row is
        // touched.
        proxyState.getRealm().checkIfValid();
        return (long) proxyState.getRow().getLong(columnInfo.createTimeIndex);
    }

    @Override
    public void realmSet$createTime(long value) {
        // createTime is the primary key and is written when the row is created. During
        // construction this call is ignored; afterwards it always throws RealmException, even when
        // the value is unchanged.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm().checkIfValid();
        throw new RealmException("Primary key field 'createTime' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$requestId() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.requestIdIndex);
    }

    @Override
    public void realmSet$requestId(String value) {
        if (proxyState.isUnderConstruction()) {
            // During construction the value is written only if the context accepted default
            // values; otherwise the call returns without writing.
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            // A null value goes through setNull so the column holds null rather than a string.
            if (value == null) {
                row.getTable().setNull(columnInfo.requestIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.requestIdIndex, row.getObjectKey(), value, true);
            return;
        }
        // After construction the Realm is checked first, then the write goes through the row, with
        // null again stored via setNull.
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.requestIdIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.requestIdIndex, value);
    }

    @Override
    public String realmGet$filePath() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.filePathIndex);
    }

    /**
     * Follows the same construction and null rules as realmSet$requestId, on the filePath column.
     */
    @Override
    public void realmSet$filePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.filePathIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.filePathIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.filePathIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.filePathIndex, value);
    }

    @Override
    public String realmGet$watermark() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.watermarkIndex);
    }

    /**
     * Follows the same construction and null rules as realmSet$requestId, on the watermark column.
     */
    @Override
    public void realmSet$watermark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.watermarkIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.watermarkIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.watermarkIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.watermarkIndex, value);
    }

    @Override
    public long realmGet$processId() {
        proxyState.getRealm().checkIfValid();
        return (long) proxyState.getRow().getLong(columnInfo.processIdIndex);
    }

    /**
     * processId is a required integer, so unlike the string setters it has no null branch. During
     * construction it follows the same acceptDefaultValue rule.
     */
    @Override
    public void realmSet$processId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.processIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.processIdIndex, value);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object RealmObject.isValid rejects prints as Invalid object instead of failing in the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, TaskVideoProcess =
        // proxy[{createTime:1700},{requestId:null},{filePath:a.mp4},{watermark:null},{processId:3}].
        // Null strings print as the word null.
        StringBuilder stringBuilder = new StringBuilder("TaskVideoProcess = proxy[");
        //noinspection Annotator
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        //noinspection Annotator
        stringBuilder.append(",");
        //noinspection Annotator
        stringBuilder.append("{requestId:");
        //noinspection Annotator
        stringBuilder.append(realmGet$requestId() != null ? realmGet$requestId() : "null");
        //noinspection Annotator
        stringBuilder.append("}");
        //noinspection Annotator
        stringBuilder.append(",");
        //noinspection Annotator
        stringBuilder.append("{filePath:");
        //noinspection Annotator
        stringBuilder.append(realmGet$filePath() != null ? realmGet$filePath() : "null");
        //noinspection Annotator
        stringBuilder.append("}");
        //noinspection Annotator
        stringBuilder.append(",");
        //noinspection Annotator
        stringBuilder.append("{watermark:");
        //noinspection Annotator
        stringBuilder.append(realmGet$watermark() != null ? realmGet$watermark() : "null");
        //noinspection Annotator
        stringBuilder.append("}");
        //noinspection Annotator
        stringBuilder.append(",");
        //noinspection Annotator
        stringBuilder.append("{processId:");
        stringBuilder.append(realmGet$processId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding that copyOrUpdate and the insert methods read on incoming objects to
     * tell whether they are already managed by this Realm file.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class comparison means a proxy never equals an unmanaged TaskVideoProcess,
        // even one holding the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_obdenex_task_entity_TaskVideoProcessRealmProxy other = (com_obdenex_task_entity_TaskVideoProcessRealmProxy) o;

        // Equality is by identity of the stored row, not by field values: same Realm file path,
        // same frozen state and same version, then same table and same object key.
        BaseRealm realm = proxyState.getRealm();
        BaseRealm otherRealm = other.proxyState.getRealm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison: two null paths count as equal, while one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies from different versions of the same file are unequal even when bound to the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = other.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Reached only when file, state, version and table all match, so the object key alone
        // decides.
        return proxyState.getRow().getObjectKey() == other.proxyState.getRow().getObjectKey();
    }

    @Override
    public int hashCode() {
        // Combines path, table name and object key using the multiplier 31. Frozen state and
        // version are left out, which still gives equal objects equal hashes because equals
        // requires the same path, table and key.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For key 0x100000002, XOR with its high word 1 gives
        // 0x100000003, whose low 32 bits give 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static String getSimpleClassName() {
        return "TaskVideoProcess";
    }

    public static final class ClassNames {
        public static final String CLASS_NAME = "TaskVideoProcess";
    }

    /**
     * With update true, first binds a proxy to the existing row whose createTime matches the JSON.
     * Otherwise, or when no row matches, it creates a new object keyed by the JSON createTime. It
     * then writes each remaining field the JSON contains; fields absent from the JSON are left as
     * stored.
     */
    public static com.obdenex.task.entity.TaskVideoProcess createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        io.realm.com_obdenex_task_entity_TaskVideoProcessRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(com.obdenex.task.entity.TaskVideoProcess.class);
            TaskVideoProcessColumnInfo columnInfo = (TaskVideoProcessColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.TaskVideoProcess.class);
            long pkColumnIndex = columnInfo.createTimeIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null createTime skips the lookup, so rowIndex stays NO_MATCH and a new object
            // is created below.
            if (!json.isNull("createTime")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("createTime"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set for exactly one constructor call and cleared in finally,
                    // so an exception cannot leave this row in the thread-local context for the
                    // next proxy on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.obdenex.task.entity.TaskVideoProcess.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_obdenex_task_entity_TaskVideoProcessRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. A missing createTime key throws,
            // while an explicit JSON null is passed to createObjectInternal as a null key.
            if (json.has("createTime")) {
                if (json.isNull("createTime")) {
                    obj = (io.realm.com_obdenex_task_entity_TaskVideoProcessRealmProxy) realm.createObjectInternal(com.obdenex.task.entity.TaskVideoProcess.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_obdenex_task_entity_TaskVideoProcessRealmProxy) realm.createObjectInternal(com.obdenex.task.entity.TaskVideoProcess.class, json.getLong("createTime"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'createTime'.");
            }
        }

        // A key holding JSON null clears the column, while an absent key leaves the stored value
        // untouched. This difference matters when updating an existing row.
        if (json.has("requestId")) {
            if (json.isNull("requestId")) {
                obj.realmSet$requestId(null);
            } else {
                obj.realmSet$requestId((String) json.getString("requestId"));
            }
        }
        if (json.has("filePath")) {
            if (json.isNull("filePath")) {
                obj.realmSet$filePath(null);
            } else {
                obj.realmSet$filePath((String) json.getString("filePath"));
            }
        }
        if (json.has("watermark")) {
            if (json.isNull("watermark")) {
                obj.realmSet$watermark(null);
            } else {
                obj.realmSet$watermark((String) json.getString("watermark"));
            }
        }
        if (json.has("processId")) {
            // processId cannot be null. By this point the object has already been created or bound
            // and earlier fields written, so this throws after those steps.
            if (json.isNull("processId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'processId' to null.");
            } else {
                obj.realmSet$processId((long) json.getLong("processId"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.obdenex.task.entity.TaskVideoProcess createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads the stream into an unmanaged TaskVideoProcess and copies it into the Realm only
        // after the closing brace. A failure part-way through therefore creates no row in this
        // method.
        boolean jsonHasPrimaryKey = false;
        final com.obdenex.task.entity.TaskVideoProcess obj = new com.obdenex.task.entity.TaskVideoProcess();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("createTime")) {
                // skipValue consumes the null token before the exception, so the reader is left
                // positioned after that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    obj.realmSet$createTime((long) reader.nextLong());
                }
                // Set only after a non-null key has been read; a null key has already thrown
                // above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("requestId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$requestId(null);
                } else {
                    obj.realmSet$requestId((String) reader.nextString());
                }
            } else if (name.equals("filePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$filePath(null);
                } else {
                    obj.realmSet$filePath((String) reader.nextString());
                }
            } else if (name.equals("watermark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$watermark(null);
                } else {
                    obj.realmSet$watermark((String) reader.nextString());
                }
            } else if (name.equals("processId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'processId' to null.");
                } else {
                    obj.realmSet$processId((long) reader.nextLong());
                }
            } else {
                // Names that match no field are skipped with their whole value, nested or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing createTime is reported only after the whole object has been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'createTime'.");
        }
        // The caller gets the managed copy made by copyToRealm, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed TaskVideoProcess for object. A live proxy from this Realm file comes back
     * as is, and an object already handled in this operation comes from cache. Otherwise update
     * chooses between overwriting the row with the same createTime and creating a new row through
     * copy.
     */
    public static com.obdenex.task.entity.TaskVideoProcess copyOrUpdate(Realm realm, TaskVideoProcessColumnInfo columnInfo, com.obdenex.task.entity.TaskVideoProcess object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this branch and are copied like unmanaged data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm();
                // The thread check comes before the path check, so a proxy from another thread's
                // Realm throws even when the file is the same.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to managed results across one copy operation, so the same
        // input seen twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.obdenex.task.entity.TaskVideoProcess) cachedRealmObject;
        }

        io.realm.com_obdenex_task_entity_TaskVideoProcessRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.obdenex.task.entity.TaskVideoProcess.class);
            long pkColumnIndex = columnInfo.createTimeIndex;
            // Example: update is requested, object.createTime is 1700 and no row has 1700. The
            // lookup gives NO_MATCH, canUpdate becomes false, and the object is created through
            // copy instead.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$createTime());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_obdenex_task_entity_TaskVideoProcessRealmProxy();
                    // Cached before update runs, so later references to the same input in this
                    // operation resolve to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.obdenex.task.entity.TaskVideoProcess copy(Realm realm, TaskVideoProcessColumnInfo columnInfo, com.obdenex.task.entity.TaskVideoProcess newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Creates a new row from all five fields of newObject through an OsObjectBuilder carrying
        // the import flags. It then binds a proxy to that row and caches it under newObject.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.obdenex.task.entity.TaskVideoProcess) cachedRealmObject;
        }

        Table table = realm.getTable(com.obdenex.task.entity.TaskVideoProcess.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // createTime is supplied here, while the row is built; setting it later through the proxy
        // would throw.
        builder.addInteger(columnInfo.createTimeIndex, newObject.realmGet$createTime());
        builder.addString(columnInfo.requestIdIndex, newObject.realmGet$requestId());
        builder.addString(columnInfo.filePathIndex, newObject.realmGet$filePath());
        builder.addString(columnInfo.watermarkIndex, newObject.realmGet$watermark());
        builder.addInteger(columnInfo.processIdIndex, newObject.realmGet$processId());

        io.realm.com_obdenex_task_entity_TaskVideoProcessRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes one object straight into the native table without building a proxy and returns its
     * row key. An object already managed by this Realm file returns its existing key and nothing
     * is written.
     */
    public static long insert(Realm realm, com.obdenex.task.entity.TaskVideoProcess object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm() != null && proxy.realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow().getObjectKey();
            }
        }
        Table table = realm.getTable(com.obdenex.task.entity.TaskVideoProcess.class);
        long tableNativePtr = table.getNativePtr();
        TaskVideoProcessColumnInfo columnInfo = (TaskVideoProcessColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.TaskVideoProcess.class);
        long pkColumnIndex = columnInfo.createTimeIndex;
        long rowIndex = Table.NO_MATCH;
        // Looks for an existing row with this createTime before creating one.
        Long primaryKeyValue = object.realmGet$createTime();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$createTime());
        }
        // A matching row is treated as a duplicate key and throws: insert never overwrites, unlike
        // insertOrUpdate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$createTime());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source object's row key so bulk callers can recognise the object if it
        // appears again.
        cache.put(object, rowIndex);

        // Null strings are not written, so those columns keep whatever the freshly created row
        // holds.
        String realmGet$requestId = object.realmGet$requestId();
        if (realmGet$requestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, rowIndex, realmGet$requestId, false);
        }
        String realmGet$filePath = object.realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
        }
        String realmGet$watermark = object.realmGet$watermark();
        if (realmGet$watermark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.watermarkIndex, rowIndex, realmGet$watermark, false);
        }
        // processId is a primitive long, so it is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.processIdIndex, rowIndex, object.realmGet$processId(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. Table, column info and key column are resolved once, then each object
     * follows the single-object steps.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.obdenex.task.entity.TaskVideoProcess.class);
        long tableNativePtr = table.getNativePtr();
        TaskVideoProcessColumnInfo columnInfo = (TaskVideoProcessColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.TaskVideoProcess.class);
        long pkColumnIndex = columnInfo.createTimeIndex;

        while (objects.hasNext()) {
            TaskVideoProcess object;
            // Every element must be a TaskVideoProcess; any other RealmModel throws
            // ClassCastException here.
            object = (TaskVideoProcess) objects.next();
            // An object repeated in the iterator is written once. Two distinct objects with the
            // same createTime still throw on the second one.
            if(cache.containsKey(object)) {
                continue;
            }

            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm() != null && proxy.realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
                    // An object already managed here contributes its existing key to cache and is
                    // not rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = object.realmGet$createTime();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$createTime());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$createTime());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$requestId = object.realmGet$requestId();
            if (realmGet$requestId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, rowIndex, realmGet$requestId, false);
            }
            String realmGet$filePath = object.realmGet$filePath();
            if (realmGet$filePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
            }
            String realmGet$watermark = object.realmGet$watermark();
            if (realmGet$watermark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.watermarkIndex, rowIndex, realmGet$watermark, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.processIdIndex, rowIndex, object.realmGet$processId(), false);
        }
    }

    /**
     * Works like insert, but a matching createTime reuses that row instead of throwing. Null
     * strings are written as explicit nulls, so the row ends up with exactly this object's values.
     */
    public static long insertOrUpdate(Realm realm, com.obdenex.task.entity.TaskVideoProcess object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm() != null && proxy.realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow().getObjectKey();
            }
        }
        Table table = realm.getTable(com.obdenex.task.entity.TaskVideoProcess.class);
        long tableNativePtr = table.getNativePtr();
        TaskVideoProcessColumnInfo columnInfo = (TaskVideoProcessColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.TaskVideoProcess.class);
        long pkColumnIndex = columnInfo.createTimeIndex;
        long rowIndex = Table.NO_MATCH;
        if (((Long) object.realmGet$createTime()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, (long) object.realmGet$createTime());
        }
        // Only a missing key creates a row; an existing row keeps its key and is overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$createTime());
        }
        cache.put(object, rowIndex);

        String realmGet$requestId = object.realmGet$requestId();
        if (realmGet$requestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, rowIndex, realmGet$requestId, false);
        } else {
            // An explicit setNull is needed because a reused row may still hold an older string.
            Table.nativeSetNull(tableNativePtr, columnInfo.requestIdIndex, rowIndex, false);
        }
        String realmGet$filePath = object.realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, rowIndex, false);
        }
        String realmGet$watermark = object.realmGet$watermark();
        if (realmGet$watermark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.watermarkIndex, rowIndex, realmGet$watermark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.watermarkIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.processIdIndex, rowIndex, object.realmGet$processId(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Objects already in cache are skipped, and later objects sharing
     * a createTime overwrite the same row in iterator order.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.obdenex.task.entity.TaskVideoProcess.class);
        long tableNativePtr = table.getNativePtr();

        TaskVideoProcessColumnInfo columnInfo = (TaskVideoProcessColumnInfo) realm.getSchema().getColumnInfo(com.obdenex.task.entity.TaskVideoProcess.class);
        long pkColumnIndex = columnInfo.createTimeIndex;

        while (objects.hasNext()) {
            TaskVideoProcess object;
            object = (TaskVideoProcess) objects.next();
            // The first write for an object in this call wins; repeats are skipped rather than
            // rewritten.
            if(cache.containsKey(object)) {
                continue;
            }

            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm() != null && proxy.realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            if (((Long) object.realmGet$createTime()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$createTime());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$createTime());
            }
            cache.put(object, rowIndex);

            String realmGet$requestId = object.realmGet$requestId();
            if (realmGet$requestId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, rowIndex, realmGet$requestId, false);
            } else {
                // As in the single-object form, the null is written so that a reused row loses its
                // previous string.
                Table.nativeSetNull(tableNativePtr, columnInfo.requestIdIndex, rowIndex, false);
            }
            String realmGet$filePath = object.realmGet$filePath();
            if (realmGet$filePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, rowIndex, false);
            }
            String realmGet$watermark = object.realmGet$watermark();
            if (realmGet$watermark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.watermarkIndex, rowIndex, realmGet$watermark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.watermarkIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.processIdIndex, rowIndex, object.realmGet$processId(), false);
        }
    }

    /**
     * Binds a new proxy to an existing row through the thread-local context. The order matters:
     * set the context, construct, then clear, so the next proxy built on this thread does not pick
     * up this row.
     */
    static io.realm.com_obdenex_task_entity_TaskVideoProcessRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.obdenex.task.entity.TaskVideoProcess.class), false, Collections.<String> emptyList());
        io.realm.com_obdenex_task_entity_TaskVideoProcessRealmProxy obj = new io.realm.com_obdenex_task_entity_TaskVideoProcessRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites every column of the row bound to realmObject with newObject's values and returns
     * realmObject itself, not a new proxy. createTime is included and equals the key copyOrUpdate
     * used to find this row.
     */
    static com.obdenex.task.entity.TaskVideoProcess update(Realm realm, TaskVideoProcessColumnInfo columnInfo, com.obdenex.task.entity.TaskVideoProcess realmObject, com.obdenex.task.entity.TaskVideoProcess newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.obdenex.task.entity.TaskVideoProcess.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.createTimeIndex, newObject.realmGet$createTime());
        builder.addString(columnInfo.requestIdIndex, newObject.realmGet$requestId());
        builder.addString(columnInfo.filePathIndex, newObject.realmGet$filePath());
        builder.addString(columnInfo.watermarkIndex, newObject.realmGet$watermark());
        builder.addInteger(columnInfo.processIdIndex, newObject.realmGet$processId());

        // Applies the collected values to the existing row rather than creating one, unlike
        // createNewObject in copy.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Copies a managed object into a new unmanaged TaskVideoProcess, bounded by depth. With
     * maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null. cache keeps one
     * unmanaged copy per managed object, along with the smallest depth at which it was reached.
     */
    public static com.obdenex.task.entity.TaskVideoProcess createDetachedCopy(com.obdenex.task.entity.TaskVideoProcess realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.obdenex.task.entity.TaskVideoProcess unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.obdenex.task.entity.TaskVideoProcess();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at depth 2 and reached again at depth 1. Since 1 < 2, the same
                // unmanaged instance is refilled below and minDepth drops to 1; reached at depth
                // 3, it is returned as is.
                return (com.obdenex.task.entity.TaskVideoProcess)cachedObject.object;
            }
            unmanagedObject = (com.obdenex.task.entity.TaskVideoProcess)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // realmObject must be a proxy; an unmanaged TaskVideoProcess makes this cast throw
        // ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm();
        // createTime can be set here because the target is a plain object, not a proxy past
        // construction.
        unmanagedObject.realmSet$createTime(realmObject.realmGet$createTime());
        unmanagedObject.realmSet$requestId(realmObject.realmGet$requestId());
        unmanagedObject.realmSet$filePath(realmObject.realmGet$filePath());
        unmanagedObject.realmSet$watermark(realmObject.realmGet$watermark());
        unmanagedObject.realmSet$processId(realmObject.realmGet$processId());

        return unmanagedObject;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 5 matches the five properties added below and the five keys in
        // TaskVideoProcessColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TaskVideoProcess", false, 5, 0);
        // arguments after the type: primary key, indexed, required
        builder.addPersistedProperty("", "createTime", RealmFieldType.INTEGER, true, false, true);
        // The three string properties are optional, matching the null branches in their setters
        // and in the JSON readers.
        builder.addPersistedProperty("", "requestId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "filePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "watermark", RealmFieldType.STRING, false, false, false);
        // processId is required, which is why every JSON path rejects a null processId.
        builder.addPersistedProperty("", "processId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static TaskVideoProcessColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Called with the opened schema to resolve the column keys this proxy's accessors read
        // through columnInfo.
        return new TaskVideoProcessColumnInfo(schemaInfo);
    }

}
