/*
 * Binds a TaskFlow object to a stored row: its five fields (an int, three strings that may be null
 * and a boolean) are read and written through the Row from proxyState, at the column keys held in
 * TaskFlowColumnInfo. Both instance fields are set only in realm$injectObjectContext, which copies
 * them from the BaseRealm.h_2 value got from BaseRealm.q. R hands that same value the realm and
 * row before it constructs a proxy. The static methods build the expected schema, fill objects
 * from a JSONObject or a JsonReader, copy plain objects in (K, J), write them with native table
 * calls (P, Q, insert, insertOrUpdate) and make detached copies (M).
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.TaskFlow;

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

public class com_obdenex_task_entity_TaskFlowRealmProxy extends TaskFlow
    implements RealmObjectProxy, com_obdenex_task_entity_TaskFlowRealmProxyInterface {

    /**
     * Holds one column key per TaskFlow field; the accessors and the native writers pass these
     * keys so each value lands in its own column.
     */
    static final class TaskFlowColumnInfo extends ColumnInfo {
        long startOnColKey;
        long catagoriesJsonColKey;
        long commandsJsonColKey;
        long optionsJsonColKey;
        long isInitSelectColKey;

        TaskFlowColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 given to super matches the five keys filled below; each key is whatever b
            // returns for that field name within the TaskFlow object schema.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TaskFlow");
            this.startOnColKey = b("startOn", "startOn", objectSchemaInfo);
            this.catagoriesJsonColKey = b("catagoriesJson", "catagoriesJson", objectSchemaInfo);
            this.commandsJsonColKey = b("commandsJson", "commandsJson", objectSchemaInfo);
            this.optionsJsonColKey = b("optionsJson", "optionsJson", objectSchemaInfo);
            this.isInitSelectColKey = b("isInitSelect", "isInitSelect", objectSchemaInfo);
        }

        /**
         * Copy constructor: the five keys are copied from src through d, so c can return a copy
         * carrying the requested mutable flag.
         */
        TaskFlowColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new TaskFlowColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TaskFlowColumnInfo src = (TaskFlowColumnInfo) rawSrc;
            final TaskFlowColumnInfo dst = (TaskFlowColumnInfo) rawDst;
            dst.startOnColKey = src.startOnColKey;
            dst.catagoriesJsonColKey = src.catagoriesJsonColKey;
            dst.commandsJsonColKey = src.commandsJsonColKey;
            dst.optionsJsonColKey = src.optionsJsonColKey;
            dst.isInitSelectColKey = src.isInitSelectColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs; the accessors, hashCode and equals all
     * dereference them.
     */
    private TaskFlowColumnInfo columnInfo;
    private ProxyState<TaskFlow> proxyState;

    com_obdenex_task_entity_TaskFlowRealmProxy() {
        // proxyState is dereferenced here, so it must already hold the instance made in
        // realm$injectObjectContext, the only place in this class that assigns it.
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early on a second call keeps an already bound proxy from being rebuilt from
        // whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The values copied out here are the ones R passed to this same object just before
        // constructing the proxy, so that call must precede construction.
        final BaseRealm.h_2 context = BaseRealm.q.get();
        // Throws ClassCastException unless the context's column info is a TaskFlowColumnInfo.
        this.columnInfo = (TaskFlowColumnInfo) context.c();
        this.proxyState = new ProxyState<TaskFlow>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$startOn() {
        // k is called on the realm from proxyState before reading. The INTEGER column is read as a
        // long and narrowed with (int); every write in this class starts from an int, so those
        // values come back unchanged.
        proxyState.f().k();
        return (int) proxyState.g().getLong(columnInfo.startOnColKey);
    }

    @Override
    public void realmSet$startOn(int value) {
        // When proxyState.i() is true, the write goes through the table by object key. If proxyState.d() is then
        // false, the value is dropped without any error.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // The column key, the row's object key, the value and true all go to u0 on the row's
            // table; this path makes no k call.
            row.getTable().u0(columnInfo.startOnColKey, row.getObjectKey(), value, true);
            return;
        }
        // The other path calls k on the realm first, then writes into the bound row itself.
        proxyState.f().k();
        proxyState.g().setLong(columnInfo.startOnColKey, value);
    }

    @Override
    public String realmGet$catagoriesJson() {
        proxyState.f().k();
        // May return null, because realmSet$catagoriesJson stores a null through v0 or setNull.
        return proxyState.g().getString(columnInfo.catagoriesJsonColKey);
    }

    @Override
    public void realmSet$catagoriesJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // A null is routed to v0 and a non-null string to y0, the same split setNull and
            // setString make on the path below; the other two string setters follow this pattern.
            if (value == null) {
                row.getTable().v0(columnInfo.catagoriesJsonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.catagoriesJsonColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.catagoriesJsonColKey);
            return;
        }
        proxyState.g().setString(columnInfo.catagoriesJsonColKey, value);
    }

    @Override
    public String realmGet$commandsJson() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.commandsJsonColKey);
    }

    @Override
    public void realmSet$commandsJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.commandsJsonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.commandsJsonColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.commandsJsonColKey);
            return;
        }
        proxyState.g().setString(columnInfo.commandsJsonColKey, value);
    }

    @Override
    public String realmGet$optionsJson() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.optionsJsonColKey);
    }

    @Override
    public void realmSet$optionsJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.optionsJsonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.optionsJsonColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.optionsJsonColKey);
            return;
        }
        proxyState.g().setString(columnInfo.optionsJsonColKey, value);
    }

    @Override
    public boolean realmGet$isInitSelect() {
        proxyState.f().k();
        return proxyState.g().getBoolean(columnInfo.isInitSelectColKey);
    }

    @Override
    public void realmSet$isInitSelect(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().m0(columnInfo.isInitSelectColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setBoolean(columnInfo.isInitSelectColKey, value);
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 5 must equal the number of columns added below. Each name must also match a lookup
        // in the TaskFlowColumnInfo schema constructor.
        OsObjectSchemaInfo.TaskFlowColumnInfo builder = new OsObjectSchemaInfo.TaskFlowColumnInfo("", "TaskFlow", false, 5, 0);
        // Each call gives the alias, field name and column type followed by three flags; the last
        // flag is true only for startOn and isInitSelect, the two fields whose JSON null the
        // loaders reject.
        builder.d(NO_ALIAS, "startOn", RealmFieldType.INTEGER, false, false, true);
        builder.d(NO_ALIAS, "catagoriesJson", RealmFieldType.STRING, false, false, false);
        builder.d(NO_ALIAS, "commandsJson", RealmFieldType.STRING, false, false, false);
        builder.d(NO_ALIAS, "optionsJson", RealmFieldType.STRING, false, false, false);
        builder.d(NO_ALIAS, "isInitSelect", RealmFieldType.BOOLEAN, false, false, true);
        // The result of g is what the static field expectedObjectSchemaInfo keeps.
        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from the given schema through the TaskFlowColumnInfo schema
     * constructor.
     */
    public static TaskFlowColumnInfo L(OsSchemaInfo schemaInfo) {
        return new TaskFlowColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "TaskFlow";
    }

    public static final class a {
        /**
         * The same table name getSimpleClassName returns and the one used for the schema lookups
         * above.
         */
        public static final String a = "TaskFlow";
    }

    /**
     * Takes obj from realm.B1 with TaskFlow.class and no excluded fields, then sets only the
     * fields whose keys are present in json; an absent key leaves that field as obj had it. A JSON
     * null on startOn or isInitSelect throws IllegalArgumentException after obj was obtained, and
     * fields set before it stay set. Example: {"startOn":3,"optionsJson":null} sets startOn to 3
     * and optionsJson to null and touches nothing else.
     */
    @SuppressWarnings("cast")
    public static TaskFlow N(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        TaskFlow obj = realm.B1(TaskFlow.class, true, excludeFields);
        // getInt throws JSONException when the value cannot be read as a number.
        if (json.has("startOn")) {
            if (json.isNull("startOn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startOn' to null.");
            } else {
                ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$startOn((int) json.getInt("startOn"));
            }
        }
        if (json.has("catagoriesJson")) {
            if (json.isNull("catagoriesJson")) {
                ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$catagoriesJson(null);
            } else {
                ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$catagoriesJson((String) json.getString("catagoriesJson"));
            }
        }
        if (json.has("commandsJson")) {
            if (json.isNull("commandsJson")) {
                ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$commandsJson(null);
            } else {
                ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$commandsJson((String) json.getString("commandsJson"));
            }
        }
        if (json.has("optionsJson")) {
            if (json.isNull("optionsJson")) {
                ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$optionsJson(null);
            } else {
                ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$optionsJson((String) json.getString("optionsJson"));
            }
        }
        if (json.has("isInitSelect")) {
            if (json.isNull("isInitSelect")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isInitSelect' to null.");
            } else {
                ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$isInitSelect((boolean) json.getBoolean("isInitSelect"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new plain TaskFlow, then returns what realm.j1
     * gives back for it. Keys may come in any order; a repeated key overwrites the earlier value.
     * A null on startOn or isInitSelect is consumed by skipValue and then throws
     * IllegalArgumentException, leaving the reader inside the object.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static TaskFlow O(Realm realm, JsonReader reader)
        throws IOException {
        TaskFlow obj = new TaskFlow();
        // beginObject demands an object start as the next token; endObject after the loop demands
        // that all members were read.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("startOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startOn' to null.");
                } else {
                    ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$startOn((int) reader.nextInt());
                }
            } else if (name.equals("catagoriesJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$catagoriesJson(null);
                } else {
                    ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$catagoriesJson((String) reader.nextString());
                }
            } else if (name.equals("commandsJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$commandsJson(null);
                } else {
                    ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$commandsJson((String) reader.nextString());
                }
            } else if (name.equals("optionsJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$optionsJson(null);
                } else {
                    ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$optionsJson((String) reader.nextString());
                }
            } else if (name.equals("isInitSelect")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isInitSelect' to null.");
                } else {
                    ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) obj).realmSet$isInitSelect((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are dropped; skipValue consumes the whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.j1(obj);
    }

    /**
     * Copies a TaskFlow that does not yet belong to this realm: all five values are read from
     * newObject into an OsObjectBuilder for the TaskFlow table, g2 yields the Row, and R wraps it
     * in a proxy. The cache maps each source object to its copy, so a source met twice during one
     * copy yields the same proxy.
     */
    public static TaskFlow J(Realm realm, TaskFlowColumnInfo columnInfo, TaskFlow newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked first so a source already copied in this operation creates no second row.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (TaskFlow) realmObjectProxy;
        }

        Table table = realm.Y1(TaskFlow.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.v1(columnInfo.startOnColKey, ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) newObject).realmGet$startOn());
        builder.Y1(columnInfo.catagoriesJsonColKey, ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) newObject).realmGet$catagoriesJson());
        builder.Y1(columnInfo.commandsJsonColKey, ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) newObject).realmGet$commandsJson());
        builder.Y1(columnInfo.optionsJsonColKey, ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) newObject).realmGet$optionsJson());
        builder.B0(columnInfo.isInitSelectColKey, ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) newObject).realmGet$isInitSelect());

        // Create the underlying object and cache its proxy.
        Row row = builder.g2();
        com_obdenex_task_entity_TaskFlowRealmProxy realmObjectCopy = R(realm, row);
        // Stored after the row exists so later lookups in the same cache reuse this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Decides whether a copy is needed. A live, not frozen proxy whose realm has the same path as
     * realm is returned unchanged; plain objects, frozen ones and proxies of another path go
     * through J unless the cache already has them.
     */
    public static TaskFlow K(Realm realm, TaskFlowColumnInfo columnInfo, TaskFlow object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy that has no realm from f() falls through to the copy path.
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // When b differs between the two realms, IllegalArgumentException is thrown before
                // the path is compared, so even a matching path is refused.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.h_2 objectContext = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TaskFlow) cachedRealmObject;
        }
        return J(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes one TaskFlow into the TaskFlow table by native calls and returns its object key. A
     * live, not frozen proxy whose realm has this path writes nothing and returns its existing
     * key. Otherwise a new row is created, its key goes into cache before any value is set, and a
     * null string is skipped, so that column keeps whatever the new row started with.
     */
    public static long P(Realm realm, TaskFlow object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.Y1(TaskFlow.class);
        // The native pointer is read once and reused by every set call on the new row.
        long tableNativePtr = table.getNativePtr();
        // Cast to TaskFlowColumnInfo, so the realm must hold the info this class builds for
        // TaskFlow.
        TaskFlowColumnInfo columnInfo = (TaskFlowColumnInfo) realm.V().j(TaskFlow.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.startOnColKey, objKey, ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$startOn(), false);
        String catagoriesJson = ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$catagoriesJson();
        if (catagoriesJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.catagoriesJsonColKey, objKey, catagoriesJson, false);
        }
        String commandsJson = ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$commandsJson();
        if (commandsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commandsJsonColKey, objKey, commandsJson, false);
        }
        String optionsJson = ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$optionsJson();
        if (optionsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optionsJsonColKey, objKey, optionsJson, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInitSelectColKey, objKey, ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$isInitSelect(), false);
        return objKey;
    }

    /**
     * Batch form of P. Each element is cast to TaskFlow, so the iterator must yield only TaskFlow
     * instances. An object already in cache is skipped; a live, not frozen proxy of a realm with
     * this path only has its existing key recorded. Every other object gets a new row, with null
     * strings left unset.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.Y1(TaskFlow.class);
        long tableNativePtr = table.getNativePtr();
        TaskFlowColumnInfo columnInfo = (TaskFlowColumnInfo) realm.V().j(TaskFlow.class);
        while (objects.hasNext()) {
            TaskFlow object = (TaskFlow) objects.next();
            // Example: with the iterator yielding x, y, x, the second x is found in cache, so only
            // two rows are created.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().g().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.startOnColKey, objKey, ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$startOn(), false);
            String catagoriesJson = ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$catagoriesJson();
            if (catagoriesJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.catagoriesJsonColKey, objKey, catagoriesJson, false);
            }
            String commandsJson = ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$commandsJson();
            if (commandsJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commandsJsonColKey, objKey, commandsJson, false);
            }
            String optionsJson = ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$optionsJson();
            if (optionsJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.optionsJsonColKey, objKey, optionsJson, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isInitSelectColKey, objKey, ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$isInitSelect(), false);
        }
    }

    // Unlike P, null values are written explicitly.
    public static long Q(Realm realm, TaskFlow object, Map<RealmModel, Long> cache) {
        // Same shortcut as P: a live, not frozen proxy of a realm with this path returns its key
        // with nothing written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.Y1(TaskFlow.class);
        long tableNativePtr = table.getNativePtr();
        TaskFlowColumnInfo columnInfo = (TaskFlowColumnInfo) realm.V().j(TaskFlow.class);
        // Each call that gets past the check above adds a new row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.startOnColKey, objKey, ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$startOn(), false);
        String catagoriesJson = ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$catagoriesJson();
        if (catagoriesJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.catagoriesJsonColKey, objKey, catagoriesJson, false);
        } else {
            // A null string is written as null into the new row instead of leaving the column as
            // it was created.
            Table.nativeSetNull(tableNativePtr, columnInfo.catagoriesJsonColKey, objKey, false);
        }
        String commandsJson = ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$commandsJson();
        if (commandsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commandsJsonColKey, objKey, commandsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commandsJsonColKey, objKey, false);
        }
        String optionsJson = ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$optionsJson();
        if (optionsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optionsJsonColKey, objKey, optionsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.optionsJsonColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInitSelectColKey, objKey, ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$isInitSelect(), false);
        return objKey;
    }

    /**
     * Batch form of Q: objects are skipped or recorded exactly as in insert, each remaining object
     * gets a new row, and null strings are written through nativeSetNull.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.Y1(TaskFlow.class);
        long tableNativePtr = table.getNativePtr();
        TaskFlowColumnInfo columnInfo = (TaskFlowColumnInfo) realm.V().j(TaskFlow.class);
        while (objects.hasNext()) {
            TaskFlow object = (TaskFlow) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().g().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.startOnColKey, objKey, ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$startOn(), false);
            String catagoriesJson = ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$catagoriesJson();
            if (catagoriesJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.catagoriesJsonColKey, objKey, catagoriesJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.catagoriesJsonColKey, objKey, false);
            }
            String commandsJson = ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$commandsJson();
            if (commandsJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commandsJsonColKey, objKey, commandsJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.commandsJsonColKey, objKey, false);
            }
            String optionsJson = ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$optionsJson();
            if (optionsJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.optionsJsonColKey, objKey, optionsJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.optionsJsonColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isInitSelectColKey, objKey, ((com_obdenex_task_entity_TaskFlowRealmProxyInterface) object).realmGet$isInitSelect(), false);
        }
    }

    /**
     * Makes a detached TaskFlow holding the five values of realmObject; returns null for a null
     * source or when currentDepth exceeds maxDepth. The cache entry for a source pairs a depth in
     * a with the copy in b. Example: an entry with a of 2 met at currentDepth 1 is refilled and a
     * becomes 1; met again at currentDepth 3, 3 >= 1, so b is returned untouched.
     */
    public static TaskFlow M(TaskFlow realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        TaskFlow unmanagedObject;
        // A first visit makes a new TaskFlow and records it with currentDepth before the values
        // are copied.
        if (cachedObject == null) {
            unmanagedObject = new TaskFlow();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (TaskFlow) cachedObject.b;
            }
            unmanagedObject = (TaskFlow) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Values are read through the source's proxy getters and set through the plain copy's own
        // setters.
        com_obdenex_task_entity_TaskFlowRealmProxyInterface unmanagedCopy = (com_obdenex_task_entity_TaskFlowRealmProxyInterface) unmanagedObject;
        com_obdenex_task_entity_TaskFlowRealmProxyInterface realmSource = (com_obdenex_task_entity_TaskFlowRealmProxyInterface) realmObject;
        Realm proxyRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        unmanagedCopy.realmSet$startOn(realmSource.realmGet$startOn());
        unmanagedCopy.realmSet$catagoriesJson(realmSource.realmGet$catagoriesJson());
        unmanagedCopy.realmSet$commandsJson(realmSource.realmGet$commandsJson());
        unmanagedCopy.realmSet$optionsJson(realmSource.realmGet$optionsJson());
        unmanagedCopy.realmSet$isInitSelect(realmSource.realmGet$isInitSelect());

        return unmanagedObject;
    }

    // Builds a proxy bound to the given row through the shared object context.
    static com_obdenex_task_entity_TaskFlowRealmProxy R(BaseRealm realm, Row row) {
        final BaseRealm.h_2 objectContext = BaseRealm.q.get();
        // The realm, the row and the TaskFlow column info go to g on the shared context before the
        // constructor, because realm$injectObjectContext copies its state from that same context
        // object; a is called on it once the proxy exists.
        objectContext.g(realm, row, realm.V().j(TaskFlow.class), false, Collections.<String> emptyList());
        com_obdenex_task_entity_TaskFlowRealmProxy obj = new com_obdenex_task_entity_TaskFlowRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object gives this fixed text without reading the row. Otherwise each field
        // prints as {name:value}, separated by commas, with a null string shown as null. Example:
        // startOn 3, only optionsJson set to "x" and isInitSelect true give TaskFlow =
        // proxy[{startOn:3},{catagoriesJson:null},{commandsJson:null},{optionsJson:x},{isInitSelect:true}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TaskFlow = proxy[");
        stringBuilder.append("{startOn:");
        stringBuilder.append(realmGet$startOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{catagoriesJson:");
        stringBuilder.append(realmGet$catagoriesJson() != null ? realmGet$catagoriesJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commandsJson:");
        stringBuilder.append(realmGet$commandsJson() != null ? realmGet$commandsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optionsJson:");
        stringBuilder.append(realmGet$optionsJson() != null ? realmGet$optionsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isInitSelect:");
        stringBuilder.append(realmGet$isInitSelect());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the string from the table's P and the object key with the 17/31
     * scheme; these are three of the values equals compares, so equal proxies hash alike. Field
     * values take no part, so changing them keeps the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().P();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves. Example: key 5 gives
        // 5; key 2^32 + 1 gives 0x100000001 ^ 1 = 0x100000000, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only when o is this exact class and both proxies share realm path, o0 result, e's
     * getVersionID(), table name and object key; field values are never compared, so two rows
     * holding the same data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_obdenex_task_entity_TaskFlowRealmProxy aTaskFlow = (com_obdenex_task_entity_TaskFlowRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aTaskFlow.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.o0() != otherRealm.o0()) {
            return false;
        }
        // The same row seen through realms whose e report different getVersionID() values counts
        // as unequal.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }
        String tableName = proxyState.g().getTable().P();
        String otherTableName = aTaskFlow.proxyState.g().getTable().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.g().getObjectKey() != aTaskFlow.proxyState.g().getObjectKey()) return false;

        return true;
    }

}
