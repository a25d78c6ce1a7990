/*
 * Binds the OfflineStartTask model to rows of a Realm table with seven columns, one of them a link
 * to RecordLocation. A nested ColumnInfo caches each column's index, and the proxy's getters and
 * setters use those indexes to read and write the row it is bound to. Static helpers bring data in
 * from JSON objects, from JSON streams, from unmanaged objects (copy, copyOrUpdate, update) and
 * through direct native writes (insert, insertOrUpdate); createDetachedCopy goes the other way and
 * builds plain objects. The primary key taskId decides in every import path whether an existing
 * row is reused or a new row is created. Identity maps passed as cache are threaded through nested
 * calls so that a RecordLocation, or an object reached twice, is written only once. The per-thread
 * objectContext has to be filled before a proxy is constructed and released afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.OfflineStartTask;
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
 * An instance is bound to exactly one row through proxyState and columnInfo, and every accessor
 * reads through those two fields, so the instance cannot be used until realm$injectObjectContext
 * has assigned them.
 */
public class OfflineStartTaskRealmProxy extends OfflineStartTask
    implements RealmObjectProxy, OfflineStartTaskRealmInterface {

    /**
     * Holds the column index of each field, looked up by name once per schema, so that accessors
     * and the static writers pass plain longs to the table instead of names.
     */
    static final class OfflineStartTaskColumnInfo extends ColumnInfo {
        long userNameIndex;
        long taskIdIndex;
        long actionIndex;
        long actionTimeIndex;
        long isCompleteIndex;
        long serviceTypeOverrideIndex;
        long recordLocationIndex;

        OfflineStartTaskColumnInfo(OsSchemaInfo schemaInfo) {
            // 7 equals the number of index fields assigned below, so adding or removing a field
            // means changing this count, the lookups in this constructor and the copying in d
            // together.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OfflineStartTask");
            this.userNameIndex = b("userName", "userName", objectSchemaInfo);
            this.taskIdIndex = b("taskId", "taskId", objectSchemaInfo);
            this.actionIndex = b("action", "action", objectSchemaInfo);
            this.actionTimeIndex = b("actionTime", "actionTime", objectSchemaInfo);
            this.isCompleteIndex = b("isComplete", "isComplete", objectSchemaInfo);
            this.serviceTypeOverrideIndex = b("serviceTypeOverride", "serviceTypeOverride", objectSchemaInfo);
            this.recordLocationIndex = b("recordLocation", "recordLocation", objectSchemaInfo);
        }

        /**
         * Copy constructor: the super call receives src and the flag, and then d copies all seven
         * indexes, so the new instance starts with the same column layout as src.
         */
        OfflineStartTaskColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            // Builds a copy with the requested mutability through the copy constructor above,
            // which in turn copies the indexes through d.
            return new OfflineStartTaskColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subclass, so d only ever copies between two instances of this class.
            final OfflineStartTaskColumnInfo src2 = (OfflineStartTaskColumnInfo) src;
            final OfflineStartTaskColumnInfo dst2 = (OfflineStartTaskColumnInfo) dst;
            dst2.userNameIndex = src2.userNameIndex;
            dst2.taskIdIndex = src2.taskIdIndex;
            dst2.actionIndex = src2.actionIndex;
            dst2.actionTimeIndex = src2.actionTimeIndex;
            dst2.isCompleteIndex = src2.isCompleteIndex;
            dst2.serviceTypeOverrideIndex = src2.serviceTypeOverrideIndex;
            dst2.recordLocationIndex = src2.recordLocationIndex;
        }
    }

    private static final String EMPTY_ALIAS = "";
    /**
     * Built once when the class is loaded, by createExpectedObjectSchemaInfo, and returned as the
     * same instance on every call to getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private OfflineStartTaskColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; before that, every accessor and
     * realmGet$proxyState fail or return null.
     */
    private ProxyState<OfflineStartTask> proxyState;

    OfflineStartTaskRealmProxy() {
        // proxyState has to be non-null when this line runs, because realm$injectObjectContext is
        // its only assignment. newProxy and the JSON and update paths fill the object context
        // before they call this constructor.
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection run at most once per instance, so a later call cannot
        // rebind an existing proxy to a different row, realm or column info.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The column info taken from the context is cast to this class's type, so a context filled
        // for another model class fails here with ClassCastException.
        this.columnInfo = (OfflineStartTaskColumnInfo) context.c();
        this.proxyState = new ProxyState<OfflineStartTask>(this);
        // All four values come from the one context fetched above, so the proxy state describes
        // the same pending object that the caller registered before construction.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userName() {
        // Every getter first calls proxyState.f().k() and only then reads the column, using the
        // index cached in columnInfo rather than the field name.
        proxyState.f().k();
        return (java.lang.String) proxyState.g().getString(columnInfo.userNameIndex);
    }

    @Override
    public void realmSet$userName(String value) {
        // There are two write paths. When proxyState.i() holds, nothing is written unless
        // proxyState.d() also holds, and the value then goes through the row's table with the
        // row's object key. Otherwise proxyState.f().k() runs first and the row is written
        // directly. In both paths a null value takes the clearing call (v0 or setNull) and any
        // other value the string write (y0 or setString).
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.userNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().y0(columnInfo.userNameIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.userNameIndex);
            } else {
                proxyState.g().setString(columnInfo.userNameIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$taskId() {
        proxyState.f().k();
        return (java.lang.String) proxyState.g().getString(columnInfo.taskIdIndex);
    }

    @Override
    public void realmSet$taskId(String value) {
        // taskId is the primary key. In the i() branch any value, null included, is dropped
        // without a write. Otherwise, after f().k(), every call throws, even one that passes the
        // value already stored.
        if (proxyState.i()) {
            return;
        }

        proxyState.f().k();
        throw new RealmException("Primary key field 'taskId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$action() {
        proxyState.f().k();
        return (java.lang.String) proxyState.g().getString(columnInfo.actionIndex);
    }

    @Override
    public void realmSet$action(String value) {
        // Same two paths and the same null handling as realmSet$userName, applied to the action
        // column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.actionIndex, row.getObjectKey(), true);
            } else {
                row.getTable().y0(columnInfo.actionIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.actionIndex);
            } else {
                proxyState.g().setString(columnInfo.actionIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$actionTime() {
        proxyState.f().k();
        return (java.lang.String) proxyState.g().getString(columnInfo.actionTimeIndex);
    }

    @Override
    public void realmSet$actionTime(String value) {
        // Same two paths and the same null handling as realmSet$userName, applied to the
        // actionTime column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.actionTimeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().y0(columnInfo.actionTimeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.actionTimeIndex);
            } else {
                proxyState.g().setString(columnInfo.actionTimeIndex, value);
            }
        }
    }

    @Override
    public boolean realmGet$isComplete() {
        proxyState.f().k();
        return (boolean) proxyState.g().getBoolean(columnInfo.isCompleteIndex);
    }

    @Override
    public void realmSet$isComplete(boolean value) {
        // A primitive boolean cannot be null, so both paths write the value directly, with m0 or
        // with setBoolean, and there is no clearing branch.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().m0(columnInfo.isCompleteIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.f().k();
            proxyState.g().setBoolean(columnInfo.isCompleteIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$serviceTypeOverride() {
        proxyState.f().k();
        return (java.lang.String) proxyState.g().getString(columnInfo.serviceTypeOverrideIndex);
    }

    @Override
    public void realmSet$serviceTypeOverride(String value) {
        // Same two paths and the same null handling as realmSet$userName, applied to the
        // serviceTypeOverride column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.serviceTypeOverrideIndex, row.getObjectKey(), true);
            } else {
                row.getTable().y0(columnInfo.serviceTypeOverrideIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.serviceTypeOverrideIndex);
            } else {
                proxyState.g().setString(columnInfo.serviceTypeOverrideIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RecordLocation realmGet$recordLocation() {
        proxyState.f().k();
        // An empty link gives null. Otherwise the key of the linked row goes to f().G together
        // with RecordLocation.class and an empty name list, and the result is cast to
        // RecordLocation.
        if (proxyState.g().isNullLink(columnInfo.recordLocationIndex)) {
            return null;
        }
        return (RecordLocation) proxyState.f().G(RecordLocation.class, proxyState.g().getLink(columnInfo.recordLocationIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$recordLocation(RecordLocation value) {
        BaseRealm baseRealm = proxyState.f();
        final Realm realm = (Realm) baseRealm;
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Returns without writing when the list from proxyState.e() contains "recordLocation".
            // createOrUpdateUsingJsonObject builds a list holding that same name whenever its JSON
            // carries the key.
            if (proxyState.e().contains("recordLocation")) {
                return;
            }
            if (value != null) {
                // An unmanaged RecordLocation is replaced by the result of realm.j1 before it is
                // linked, because the code below casts value to RealmObjectProxy and reads its
                // object key.
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.j1(value);
                }
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.recordLocationIndex);
            } else {
                // In both branches proxyState.c(value) runs before the link is written, and it
                // receives the exact object that will be linked.
                proxyState.c(value);
                row.getTable().t0(columnInfo.recordLocationIndex, row.getObjectKey(),
                        ((RealmObjectProxy) value).realmGet$proxyState().g().getObjectKey(),
                        true);
            }
        } else {
            // Direct branch: f().k() runs first, then null clears the link and any other value is
            // linked by its object key. The value must already be a RealmObjectProxy here, since
            // it is cast to one without conversion.
            proxyState.f().k();
            if (value == null) {
                proxyState.g().nullifyLink(columnInfo.recordLocationIndex);
            } else {
                proxyState.c(value);
                proxyState.g().setLink(columnInfo.recordLocationIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the columns in the same order as the ColumnInfo fields: six scalar columns
        // through d, then the recordLocation link to the "RecordLocation" class through b. g then
        // produces the finished schema info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OfflineStartTask", false, 7, 0);
        builder.d("", "userName", RealmFieldType.STRING,
                    false, false, false);
        builder.d("", "taskId", RealmFieldType.STRING,
                    true, false, true);
        builder.d("", "action", RealmFieldType.STRING,
                    false, false, false);
        builder.d("", "actionTime", RealmFieldType.STRING,
                    false, false, false);
        builder.d("", "isComplete", RealmFieldType.BOOLEAN,
                    false, false, true);
        builder.d("", "serviceTypeOverride", RealmFieldType.STRING,
                    false, false, false);
        builder.b("", "recordLocation", RealmFieldType.OBJECT,
                    "RecordLocation");
        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up all seven indexes afresh against the given schema. Copies of the result can later
     * be made with c, which goes through d.
     */
    public static OfflineStartTaskColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OfflineStartTaskColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OfflineStartTask";
    }

    /**
     * CLASS_NAME matches the value from getSimpleClassName and the class name used by the schema
     * builder and the ColumnInfo lookup.
     */
    public static final class ClassNameHolder {
        public static final String CLASS_NAME = "OfflineStartTask";
    }

    public static OfflineStartTask createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                boolean update)
        throws JSONException {
        // A capacity of 1 suffices because the only name ever added is "recordLocation".
        final List<String> excludeFields = new ArrayList<String>(1);
        OfflineStartTask obj = null;
        // Update path: look for a row whose taskId equals the JSON value, and bind a proxy to it
        // only if one is found.
        if (update) {
            Table table = realm.Y1(OfflineStartTask.class);
            OfflineStartTaskColumnInfo columnInfo = (OfflineStartTaskColumnInfo) realm.V().j(OfflineStartTask.class);
            long pkColumnIndex = columnInfo.taskIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull returns true both for a JSON null and for a missing key. In either
            // case no lookup runs and rowIndex stays NO_MATCH, so control reaches the creation
            // branch, which throws if the key is missing altogether.
            if (!json.isNull("taskId")) {
                rowIndex = table.w(pkColumnIndex, json.getString("taskId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled for the found row before the proxy is constructed,
                    // because the constructor needs it; a runs in finally so the context is
                    // released even if construction throws.
                    objectContext.g(realm, table.U(rowIndex), realm.V().j(OfflineStartTask.class), false, Collections.<String> emptyList());
                    obj = new io.realm.OfflineStartTaskRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Creation path, taken when update is false or no row matched. The JSON's recordLocation,
        // if present, is not passed to the new object here; it is linked from the nested object at
        // the end.
        if (obj == null) {
            if (json.has("recordLocation")) {
                excludeFields.add("recordLocation");
            }
            if (!json.has("taskId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'taskId'.");
            }
            if (json.isNull("taskId")) {
                // A null taskId still creates an object, with null passed as its key.
                obj = (io.realm.OfflineStartTaskRealmProxy) realm.A1(OfflineStartTask.class, null, true, excludeFields);
            } else {
                obj = (io.realm.OfflineStartTaskRealmProxy) realm.A1(OfflineStartTask.class, json.getString("taskId"), true, excludeFields);
            }
        }

        // Each remaining field is written only when its key is present, so absent keys leave the
        // column untouched. For example, {"taskId":"T1","action":"STOP"} with update true and an
        // existing row T1 changes only action on that row.
        final OfflineStartTaskRealmInterface objProxy = obj;
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                objProxy.realmSet$userName(null);
            } else {
                objProxy.realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("action")) {
            if (json.isNull("action")) {
                objProxy.realmSet$action(null);
            } else {
                objProxy.realmSet$action((String) json.getString("action"));
            }
        }
        if (json.has("actionTime")) {
            if (json.isNull("actionTime")) {
                objProxy.realmSet$actionTime(null);
            } else {
                objProxy.realmSet$actionTime((String) json.getString("actionTime"));
            }
        }
        // isComplete cannot hold null, so an explicit JSON null throws. getBoolean accepts true or
        // false, and also the strings "true" and "false".
        if (json.has("isComplete")) {
            if (json.isNull("isComplete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isComplete' to null.");
            } else {
                objProxy.realmSet$isComplete((boolean) json.getBoolean("isComplete"));
            }
        }
        if (json.has("serviceTypeOverride")) {
            if (json.isNull("serviceTypeOverride")) {
                objProxy.realmSet$serviceTypeOverride(null);
            } else {
                objProxy.realmSet$serviceTypeOverride((String) json.getString("serviceTypeOverride"));
            }
        }
        if (json.has("recordLocation")) {
            if (json.isNull("recordLocation")) {
                objProxy.realmSet$recordLocation(null);
            } else {
                // The nested JSON goes to RecordLocationRealmProxy with the same update flag, and
                // the object it returns is then linked.
                RecordLocation recordLocationObj = RecordLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("recordLocation"), update);
                objProxy.realmSet$recordLocation(recordLocationObj);
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static OfflineStartTask createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain unmanaged OfflineStartTask, so none of this class's setter bodies run
        // here, including the taskId setter that throws. The object goes to realm.l1 only after
        // the whole JSON object has been read.
        final OfflineStartTask obj = new OfflineStartTask();
        final OfflineStartTaskRealmInterface objProxy = obj;
        boolean hasTaskId = false;
        reader.beginObject();
        // Keys may arrive in any order. Unknown names have their values skipped so that the reader
        // stays positioned on the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userName(null);
                } else {
                    objProxy.realmSet$userName((String) reader.nextString());
                }
            } else if (name.equals("taskId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$taskId(null);
                } else {
                    objProxy.realmSet$taskId((String) reader.nextString());
                }
                // hasTaskId is set even when the value is null, so only a missing key triggers the
                // exception after the loop.
                hasTaskId = true;
            } else if (name.equals("action")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$action(null);
                } else {
                    objProxy.realmSet$action((String) reader.nextString());
                }
            } else if (name.equals("actionTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$actionTime(null);
                } else {
                    objProxy.realmSet$actionTime((String) reader.nextString());
                }
            } else if (name.equals("isComplete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the throw, so the reader is past the value
                    // when the exception leaves.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isComplete' to null.");
                } else {
                    objProxy.realmSet$isComplete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("serviceTypeOverride")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serviceTypeOverride(null);
                } else {
                    objProxy.realmSet$serviceTypeOverride((String) reader.nextString());
                }
            } else if (name.equals("recordLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$recordLocation(null);
                } else {
                    // The nested object is read from the same reader, which then continues after
                    // its closing brace with the next key of this object.
                    RecordLocation recordLocationObj = RecordLocationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$recordLocation(recordLocationObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so a missing key is reported only once the whole object
        // has been read.
        if (!hasTaskId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'taskId'.");
        }
        return realm.l1(obj);
    }

    /**
     * The context is filled for this row with the current OfflineStartTask column info before the
     * constructor, which needs it, runs; a is called once construction returns.
     */
    static OfflineStartTaskRealmProxy newProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.g(realm, row, realm.V().j(OfflineStartTask.class), false, Collections.<String>emptyList());
        OfflineStartTaskRealmProxy proxy = new OfflineStartTaskRealmProxy();
        objectContext.a();
        return proxy;
    }

    public static OfflineStartTask copyOrUpdate(Realm realm, OfflineStartTaskColumnInfo columnInfo, OfflineStartTask object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Fast path for objects already in a Realm. Frozen objects and proxies with no realm skip
        // this block and are copied. If both realms have the same b but different paths, control
        // also falls through to copying.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && cachedRealmObject.realmGet$proxyState().f() != null) {
                 final BaseRealm realm1 = cachedRealmObject.realmGet$proxyState().f();
                 if (realm1.b != realm.b) {
                   throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                                + " threads cannot be copied into this Realm instance.");
                }
                if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the earlier result, so an object met twice in one object graph maps
        // to a single Realm object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineStartTask) cachedRealmObject;
        }
        OfflineStartTask realmObject = null;
        // copy() still receives the requested update flag for the linked objects
        boolean updateExisting = update;
        // Example: with update true and no row for taskId "T1", updateExisting turns false and
        // copy creates a new row. If a row for "T1" exists, a proxy is bound to it and update
        // overwrites its columns.
        if (update) {
            Table table = realm.Y1(OfflineStartTask.class);
            long pkColumnIndex = columnInfo.taskIdIndex;
            long rowIndex = table.w(pkColumnIndex, ((OfflineStartTaskRealmInterface) object).realmGet$taskId());
            if (rowIndex == Table.NO_MATCH) {
                updateExisting = false;
            } else {
                try {
                    objectContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new OfflineStartTaskRealmProxy();
                    // The proxy is cached before update fills its fields, so a link that leads
                    // back to this object during update resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        if (updateExisting) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static OfflineStartTask copy(Realm realm, OfflineStartTaskColumnInfo columnInfo, OfflineStartTask newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfflineStartTask) cachedRealmObject;
        }

        OfflineStartTask realmObject = newObject;

        Table table = realm.Y1(OfflineStartTask.class);
        // The builder first collects the scalar columns, including taskId, and g2 then yields the
        // row that newProxy binds.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.Y1(columnInfo.userNameIndex, ((OfflineStartTaskRealmInterface) realmObject).realmGet$userName());
        builder.Y1(columnInfo.taskIdIndex, ((OfflineStartTaskRealmInterface) realmObject).realmGet$taskId());
        builder.Y1(columnInfo.actionIndex, ((OfflineStartTaskRealmInterface) realmObject).realmGet$action());
        builder.Y1(columnInfo.actionTimeIndex, ((OfflineStartTaskRealmInterface) realmObject).realmGet$actionTime());
        builder.B0(columnInfo.isCompleteIndex, ((OfflineStartTaskRealmInterface) realmObject).realmGet$isComplete());
        builder.Y1(columnInfo.serviceTypeOverrideIndex, ((OfflineStartTaskRealmInterface) realmObject).realmGet$serviceTypeOverride());

        // Create the underlying object and cache it before setting any object references
        OfflineStartTaskRealmProxy proxy = newProxy(realm, builder.g2());
        // newObject is cached before its link is followed, so a graph that leads back to it reuses
        // this proxy instead of creating a second row.
        cache.put(newObject, proxy);

        // Add object/objectlist references, if any
        RecordLocation recordLocationObj = ((OfflineStartTaskRealmInterface) realmObject).realmGet$recordLocation();
        if (recordLocationObj == null) {
            proxy.realmSet$recordLocation(null);
        } else {
            // A RecordLocation already handled in this call chain is linked as cached; otherwise
            // copyOrUpdate copies it or updates it with the same update flag.
            RecordLocation cacherecordLocationObj = (RecordLocation) cache.get(recordLocationObj);
            if (cacherecordLocationObj != null) {
                proxy.realmSet$recordLocation(cacherecordLocationObj);
            } else {
                RecordLocationRealmProxy.RecordLocationColumnInfo columnInfo1 = (RecordLocationRealmProxy.RecordLocationColumnInfo) realm.V().j(RecordLocation.class);
                proxy.realmSet$recordLocation(RecordLocationRealmProxy.copyOrUpdate(realm, columnInfo1, recordLocationObj, update, cache, flags));
            }
        }

        return proxy;
    }

    public static long insert(Realm realm, OfflineStartTask object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm with the same path is not written again; only its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey();
        }
        Table table = realm.Y1(OfflineStartTask.class);
        long nativePtr = table.getNativePtr();
        OfflineStartTaskColumnInfo columnInfo = (OfflineStartTaskColumnInfo) realm.V().j(OfflineStartTask.class);
        long pkColumnIndex = columnInfo.taskIdIndex;
        String primaryKeyValue = ((OfflineStartTaskRealmInterface) object).realmGet$taskId();
        long rowIndex = Table.NO_MATCH;
        // With a null key the lookup is skipped, rowIndex stays NO_MATCH, and a new row is created
        // with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When a row with this key already exists, the key goes to Table.B0 and rowIndex keeps
            // the found row for the writes that follow.
            Table.B0(primaryKeyValue);
        }
        // The row is recorded in the cache before the link is followed, so later lookups in the
        // same cache see this row.
        cache.put(object, rowIndex);
        String realmGet$userName = ((OfflineStartTaskRealmInterface) object).realmGet$userName();
        // Null strings are skipped here rather than written, unlike insertOrUpdate, which clears
        // each column explicitly.
        if (realmGet$userName != null) {
            Table.nativeSetString(nativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$action = ((OfflineStartTaskRealmInterface) object).realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(nativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        }
        String realmGet$actionTime = ((OfflineStartTaskRealmInterface) object).realmGet$actionTime();
        if (realmGet$actionTime != null) {
            Table.nativeSetString(nativePtr, columnInfo.actionTimeIndex, rowIndex, realmGet$actionTime, false);
        }
        // The boolean has no null case and is always written.
        Table.nativeSetBoolean(nativePtr, columnInfo.isCompleteIndex, rowIndex, ((OfflineStartTaskRealmInterface) object).realmGet$isComplete(), false);
        String realmGet$serviceTypeOverride = ((OfflineStartTaskRealmInterface) object).realmGet$serviceTypeOverride();
        if (realmGet$serviceTypeOverride != null) {
            Table.nativeSetString(nativePtr, columnInfo.serviceTypeOverrideIndex, rowIndex, realmGet$serviceTypeOverride, false);
        }

        RecordLocation recordLocationObj = ((OfflineStartTaskRealmInterface) object).realmGet$recordLocation();
        if (recordLocationObj != null) {
            // A RecordLocation already in the cache reuses its row key; otherwise
            // RecordLocationRealmProxy.insert supplies one, using the same cache. A null link
            // leaves the column unset.
            Long cacherecordLocationObj = cache.get(recordLocationObj);
            if (cacherecordLocationObj == null) {
                cacherecordLocationObj = RecordLocationRealmProxy.insert(realm, recordLocationObj, cache);
            }
            Table.nativeSetLink(nativePtr, columnInfo.recordLocationIndex, rowIndex, cacherecordLocationObj, false);
        }
        return rowIndex;
    }

    /**
     * Table, native pointer and column info are fetched once before the loop. An object already in
     * the cache is skipped, so duplicates in the iterator are written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.Y1(OfflineStartTask.class);
        long nativePtr = table.getNativePtr();
        OfflineStartTaskColumnInfo columnInfo = (OfflineStartTaskColumnInfo) realm.V().j(OfflineStartTask.class);
        long pkColumnIndex = columnInfo.taskIdIndex;
        OfflineStartTask object = null;
        while (objects.hasNext()) {
            object = (OfflineStartTask) objects.next();
            if(!cache.containsKey(object)) {
                // Objects managed by a Realm with this path only have their existing key recorded
                // in the cache; their columns are not rewritten.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((OfflineStartTaskRealmInterface) object).realmGet$taskId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Same handling of a found key as in the single-object insert; rowIndex keeps
                    // the found row.
                    Table.B0(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$userName = ((OfflineStartTaskRealmInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(nativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                }
                String realmGet$action = ((OfflineStartTaskRealmInterface) object).realmGet$action();
                if (realmGet$action != null) {
                    Table.nativeSetString(nativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
                }
                String realmGet$actionTime = ((OfflineStartTaskRealmInterface) object).realmGet$actionTime();
                if (realmGet$actionTime != null) {
                    Table.nativeSetString(nativePtr, columnInfo.actionTimeIndex, rowIndex, realmGet$actionTime, false);
                }
                Table.nativeSetBoolean(nativePtr, columnInfo.isCompleteIndex, rowIndex, ((OfflineStartTaskRealmInterface) object).realmGet$isComplete(), false);
                String realmGet$serviceTypeOverride = ((OfflineStartTaskRealmInterface) object).realmGet$serviceTypeOverride();
                if (realmGet$serviceTypeOverride != null) {
                    Table.nativeSetString(nativePtr, columnInfo.serviceTypeOverrideIndex, rowIndex, realmGet$serviceTypeOverride, false);
                }

                RecordLocation recordLocationObj = ((OfflineStartTaskRealmInterface) object).realmGet$recordLocation();
                if (recordLocationObj != null) {
                    Long cacherecordLocationObj = cache.get(recordLocationObj);
                    if (cacherecordLocationObj == null) {
                        cacherecordLocationObj = RecordLocationRealmProxy.insert(realm, recordLocationObj, cache);
                    }
                    Table.nativeSetLink(nativePtr, columnInfo.recordLocationIndex, rowIndex, cacherecordLocationObj, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that a matching row is reused directly and every column is
     * written, with nulls included. Example: an existing row T1 with action "START" and an object
     * with a null action ends up with action cleared here, whereas insert would skip the null.
     */
    public static long insertOrUpdate(Realm realm, OfflineStartTask object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey();
        }
        Table table = realm.Y1(OfflineStartTask.class);
        long nativePtr = table.getNativePtr();
        OfflineStartTaskColumnInfo columnInfo = (OfflineStartTaskColumnInfo) realm.V().j(OfflineStartTask.class);
        long pkColumnIndex = columnInfo.taskIdIndex;
        String primaryKeyValue = ((OfflineStartTaskRealmInterface) object).realmGet$taskId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A key that is found simply reuses its row; only a miss or a null key creates a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$userName = ((OfflineStartTaskRealmInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(nativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String realmGet$action = ((OfflineStartTaskRealmInterface) object).realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(nativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.actionIndex, rowIndex, false);
        }
        String realmGet$actionTime = ((OfflineStartTaskRealmInterface) object).realmGet$actionTime();
        if (realmGet$actionTime != null) {
            Table.nativeSetString(nativePtr, columnInfo.actionTimeIndex, rowIndex, realmGet$actionTime, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.actionTimeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(nativePtr, columnInfo.isCompleteIndex, rowIndex, ((OfflineStartTaskRealmInterface) object).realmGet$isComplete(), false);
        String realmGet$serviceTypeOverride = ((OfflineStartTaskRealmInterface) object).realmGet$serviceTypeOverride();
        if (realmGet$serviceTypeOverride != null) {
            Table.nativeSetString(nativePtr, columnInfo.serviceTypeOverrideIndex, rowIndex, realmGet$serviceTypeOverride, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.serviceTypeOverrideIndex, rowIndex, false);
        }

        RecordLocation recordLocationObj = ((OfflineStartTaskRealmInterface) object).realmGet$recordLocation();
        if (recordLocationObj != null) {
            Long cacherecordLocationObj = cache.get(recordLocationObj);
            if (cacherecordLocationObj == null) {
                cacherecordLocationObj = RecordLocationRealmProxy.insertOrUpdate(realm, recordLocationObj, cache);
            }
            Table.nativeSetLink(nativePtr, columnInfo.recordLocationIndex, rowIndex, cacherecordLocationObj, false);
        } else {
            // A null link clears any link already stored on a reused row.
            Table.nativeNullifyLink(nativePtr, columnInfo.recordLocationIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache-based skipping as the bulk insert and the
     * same full overwrite of each row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.Y1(OfflineStartTask.class);
        long nativePtr = table.getNativePtr();
        OfflineStartTaskColumnInfo columnInfo = (OfflineStartTaskColumnInfo) realm.V().j(OfflineStartTask.class);
        long pkColumnIndex = columnInfo.taskIdIndex;
        OfflineStartTask object = null;
        while (objects.hasNext()) {
            object = (OfflineStartTask) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((OfflineStartTaskRealmInterface) object).realmGet$taskId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$userName = ((OfflineStartTaskRealmInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(nativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.userNameIndex, rowIndex, false);
                }
                String realmGet$action = ((OfflineStartTaskRealmInterface) object).realmGet$action();
                if (realmGet$action != null) {
                    Table.nativeSetString(nativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.actionIndex, rowIndex, false);
                }
                String realmGet$actionTime = ((OfflineStartTaskRealmInterface) object).realmGet$actionTime();
                if (realmGet$actionTime != null) {
                    Table.nativeSetString(nativePtr, columnInfo.actionTimeIndex, rowIndex, realmGet$actionTime, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.actionTimeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(nativePtr, columnInfo.isCompleteIndex, rowIndex, ((OfflineStartTaskRealmInterface) object).realmGet$isComplete(), false);
                String realmGet$serviceTypeOverride = ((OfflineStartTaskRealmInterface) object).realmGet$serviceTypeOverride();
                if (realmGet$serviceTypeOverride != null) {
                    Table.nativeSetString(nativePtr, columnInfo.serviceTypeOverrideIndex, rowIndex, realmGet$serviceTypeOverride, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.serviceTypeOverrideIndex, rowIndex, false);
                }

                RecordLocation recordLocationObj = ((OfflineStartTaskRealmInterface) object).realmGet$recordLocation();
                if (recordLocationObj != null) {
                    Long cacherecordLocationObj = cache.get(recordLocationObj);
                    if (cacherecordLocationObj == null) {
                        cacherecordLocationObj = RecordLocationRealmProxy.insertOrUpdate(realm, recordLocationObj, cache);
                    }
                    Table.nativeSetLink(nativePtr, columnInfo.recordLocationIndex, rowIndex, cacherecordLocationObj, false);
                } else {
                    Table.nativeNullifyLink(nativePtr, columnInfo.recordLocationIndex, rowIndex);
                }
            }
        }
    }

    public static OfflineStartTask createDetachedCopy(OfflineStartTask realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth limit example: with maxDepth 1 the task at depth 0 is copied, its RecordLocation
        // at depth 1 is copied, and any link below that at depth 2 becomes null. A null source
        // also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OfflineStartTask unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OfflineStartTask();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OfflineStartTask) cachedObject.object;
            }
            unmanagedObject = (OfflineStartTask) cachedObject.object;
            // An object first reached at depth 2 with maxDepth 2 had links at depth 3 cut off.
            // Reached again at depth 1, its minDepth drops to 1 and the fields are refilled, so
            // its RecordLocation at depth 2 is now copied.
            cachedObject.minDepth = currentDepth;
        }
        OfflineStartTaskRealmInterface unmanagedCopy = unmanagedObject;
        OfflineStartTaskRealmInterface realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();

        // Deep copy of userName
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());

        // Deep copy of taskId
        unmanagedCopy.realmSet$taskId(realmSource.realmGet$taskId());

        // Deep copy of action
        unmanagedCopy.realmSet$action(realmSource.realmGet$action());

        // Deep copy of actionTime
        unmanagedCopy.realmSet$actionTime(realmSource.realmGet$actionTime());

        // Deep copy of isComplete
        unmanagedCopy.realmSet$isComplete(realmSource.realmGet$isComplete());

        // Deep copy of serviceTypeOverride
        unmanagedCopy.realmSet$serviceTypeOverride(realmSource.realmGet$serviceTypeOverride());

        // Deep copy of recordLocation
        unmanagedCopy.realmSet$recordLocation(RecordLocationRealmProxy.createDetachedCopy(realmSource.realmGet$recordLocation(), currentDepth + 1, maxDepth, cache));

        // The same unmanaged instance is returned whether it was just built or refilled, so
        // references handed out earlier also see the deeper copy.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of realmObject, the proxy bound in copyOrUpdate, with the values of
     * newObject. The builder stages scalars and the link, and j2 applies them; the method returns
     * realmObject, not newObject.
     */
    static OfflineStartTask update(Realm realm, OfflineStartTaskColumnInfo columnInfo, OfflineStartTask realmObject, OfflineStartTask newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.Y1(OfflineStartTask.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.Y1(columnInfo.userNameIndex, ((OfflineStartTaskRealmInterface) newObject).realmGet$userName());
        // taskId is written back with the same value that copyOrUpdate used to find this row.
        builder.Y1(columnInfo.taskIdIndex, ((OfflineStartTaskRealmInterface) newObject).realmGet$taskId());
        builder.Y1(columnInfo.actionIndex, ((OfflineStartTaskRealmInterface) newObject).realmGet$action());
        builder.Y1(columnInfo.actionTimeIndex, ((OfflineStartTaskRealmInterface) newObject).realmGet$actionTime());
        builder.B0(columnInfo.isCompleteIndex, ((OfflineStartTaskRealmInterface) newObject).realmGet$isComplete());
        builder.Y1(columnInfo.serviceTypeOverrideIndex, ((OfflineStartTaskRealmInterface) newObject).realmGet$serviceTypeOverride());

        // Add object/objectlist references, if any
        RecordLocation recordLocationObj = ((OfflineStartTaskRealmInterface) newObject).realmGet$recordLocation();
        if (recordLocationObj == null) {
            // A null link on newObject is staged through H1, so any link stored on the row is
            // dropped as well.
            builder.H1(columnInfo.recordLocationIndex);
        } else {
            RecordLocation cacherecordLocationObj = (RecordLocation) cache.get(recordLocationObj);
            if (cacherecordLocationObj != null) {
                builder.I1(columnInfo.recordLocationIndex, cacherecordLocationObj);
            } else {
                RecordLocationRealmProxy.RecordLocationColumnInfo columnInfo1 = (RecordLocationRealmProxy.RecordLocationColumnInfo) realm.V().j(RecordLocation.class);
                // The linked object is always imported with update set to true here, whereas copy
                // passes on the caller's flag.
                builder.I1(columnInfo.recordLocationIndex, RecordLocationRealmProxy.copyOrUpdate(realm, columnInfo1, recordLocationObj, true, cache, flags));
            }
        }

        // j2 runs only after every column and the link are staged, so the row's writes are applied
        // together at the end.
        builder.j2();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns the fixed text without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: OfflineStartTask =
        // proxy[{userName:null},{taskId:T1},{action:STOP},{actionTime:null},{isComplete:false},{serviceTypeOverride:null},{recordLocation:RecordLocation}].
        StringBuilder stringBuilder = new StringBuilder("OfflineStartTask = proxy[");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskId:");
        // taskId is appended directly; StringBuilder prints a null String as "null", so the output
        // matches the explicit checks used for the other fields.
        stringBuilder.append(realmGet$taskId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{action:");
        stringBuilder.append(realmGet$action() != null ? realmGet$action() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionTime:");
        stringBuilder.append(realmGet$actionTime() != null ? realmGet$actionTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isComplete:");
        stringBuilder.append(realmGet$isComplete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceTypeOverride:");
        stringBuilder.append(realmGet$serviceTypeOverride() != null ? realmGet$serviceTypeOverride() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordLocation:");
        // Only the type name is printed for a present link, so the linked object's fields never
        // appear in this string.
        stringBuilder.append(realmGet$recordLocation() != null ? "RecordLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run on this instance.
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().P();
        long objectKey = proxyState.g().getObjectKey();

        // Standard 31-multiplier combination of path, table name and object key. A null path or
        // table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For key 2^32+5: key>>>32 is 1, the XOR gives 2^32+4,
        // and the int cast keeps the low bits, 4.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a plain OfflineStartTask, or any other class, is never equal to
        // a proxy, even one bound to the same data.
        if (o == null || getClass() != o.getClass()) return false;

        OfflineStartTaskRealmProxy aOfflineStartTask = (OfflineStartTaskRealmProxy)o;

        final BaseRealm otherRealm = aOfflineStartTask.proxyState.f();
        final BaseRealm thisRealm = proxyState.f();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, and a null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The o0() values and the e.getVersionID() values of both realms must also match before
        // table names and keys are compared.
        if (thisRealm.o0() != otherRealm.o0()) {
            return false;
        }
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().getTable().P();
        String otherTableName = aOfflineStartTask.proxyState.g().getTable().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last comes the object key. Equal proxies agree on path, table name and key, which are
        // exactly the inputs to hashCode, so they also hash equal.
        if (proxyState.g().getObjectKey() != aOfflineStartTask.proxyState.g().getObjectKey()) return false;

        return true;
    }

}
