/*
 * Maps the CallRecord model onto a table with four columns: a nullable string num and three
 * required integers date, type and duration. CallRecordColumnInfo looks up the column key of each
 * property in the schema. The getters and setters read or write the proxy's row through those
 * keys, and outside construction they first check that the owning Realm is still valid. Static
 * helpers build managed copies from JSON, from a streaming reader or from a plain object. Other
 * helpers write raw rows for bulk inserts or detach managed objects back into plain CallRecord
 * instances. A proxy is built through R, which sets the thread-local object context before the
 * constructor runs and clears it afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.utils.call.CallRecord;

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

@SuppressWarnings("all")
public class com_obdenex_utils_call_CallRecordRealmProxy extends CallRecord
    implements RealmObjectProxy, com_obdenex_utils_call_CallRecordRealmProxyInterface {

    /**
     * Holds the column key of each of the four properties, looked up by name in the CallRecord
     * object schema, so accessors never hard-code column positions.
     */
    static final class CallRecordColumnInfo extends ColumnInfo {
        long numColKey;
        long dateColKey;
        long typeColKey;
        long durationColKey;

        CallRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four addColumnDetails calls below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CallRecord");
            // Both name arguments are the same property name here; the returned key is what every
            // accessor passes to the row or table.
            this.numColKey = addColumnDetails("num", "num", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class receives the mutability flag, then copy(src, this)
         * fills in the four keys.
         */
        CallRecordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CallRecordColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both sides are cast, so passing column info that belongs to another model class
            // throws ClassCastException.
            final CallRecordColumnInfo src = (CallRecordColumnInfo) rawSrc;
            final CallRecordColumnInfo dst = (CallRecordColumnInfo) rawDst;
            dst.numColKey = src.numColKey;
            dst.dateColKey = src.dateColKey;
            dst.typeColKey = src.typeColKey;
            dst.durationColKey = src.durationColKey;
        }
    }

    /**
     * Built once when the class is loaded and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are assigned only in realm$injectObjectContext and stay null until then; the
     * getters and setters dereference them without a null check.
     */
    private CallRecordColumnInfo columnInfo;
    private ProxyState<CallRecord> proxyState;

    // The proxy state is set up by realm$injectObjectContext() from the superclass constructor.
    com_obdenex_utils_call_CallRecordRealmProxy() {
        // From here on, setters leave the under-construction branch and write through the row
        // after the validity check.
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: once proxyState is set, later calls return early. It reads the thread-local context, so a
     * caller such as R() must have set it before constructing.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        // The column info, Realm, row, default-value flag and excluded fields all come from
        // whatever context R placed on this thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CallRecordColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$num() {
        // Validates the owning Realm before every read of the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numColKey);
    }

    @Override
    public void realmSet$num(String value) {
        // While the constructor is still running, the write goes straight to the table, skips the
        // validity check and passes true as the last argument. It happens only when the context
        // accepts default values, and R passes false.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.numColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        // num is the only optional column in the schema, so null is stored as a null cell instead
        // of being rejected as it is for the integer fields.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.numColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        // date is stored in an INTEGER column and comes back as a long with no narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateColKey);
    }

    @Override
    public void realmSet$date(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setLong(columnInfo.dateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds 64-bit integers. Values written by this class all start as an int, so
        // the narrowing cast returns what was stored.
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int argument is widened to long for the integer column.
            row.getTable().setLong(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setLong(columnInfo.typeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.durationColKey);
    }

    @Override
    public void realmSet$duration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.durationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setLong(columnInfo.durationColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Four persisted properties and no computed ones. This must agree with the count given to
        // CallRecordColumnInfo's constructor.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CallRecord", false, 4, 0);
        // The last flag marks a property as required: false for num, true for date, type and
        // duration. This matches the null checks in the JSON readers.
        builder.addPersistedProperty("", "num", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "date", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "duration", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema, and each call builds a new
     * CallRecordColumnInfo.
     */
    public static CallRecordColumnInfo L(OsSchemaInfo schemaInfo) {
        return new CallRecordColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CallRecord";
    }

    public static final class b_2 {
        public static final String a = "CallRecord";
    }

    /**
     * Creates the managed object first, then applies only the keys present in the JSON; absent
     * keys leave those columns as createObjectInternal created them. For example,
     * {"num":null,"type":2} stores null in num and 2 in type and leaves date and duration
     * untouched. A JSON null for date, type or duration throws IllegalArgumentException, and any
     * field handled before it has already been written to the new row.
     */
    @SuppressWarnings("cast")
    public static CallRecord N(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        CallRecord obj = realm.createObjectInternal(CallRecord.class, true, excludeFields);

        if (json.has("num")) {
            if (json.isNull("num")) {
                obj.realmSet$num(null);
            } else {
                obj.realmSet$num((String) json.getString("num"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            } else {
                obj.realmSet$date((long) json.getLong("date"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                obj.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                obj.realmSet$duration((int) json.getInt("duration"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain CallRecord from the stream and hands it to realm.j1 only after the closing
     * brace, returning that result. A null for an integer field throws before the object ever
     * reaches j1.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CallRecord O(Realm realm, JsonReader reader)
        throws IOException {
        CallRecord obj = new CallRecord();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("num")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the setter or the throw, so the reader is
                    // no longer positioned on it.
                    reader.skipValue();
                    obj.realmSet$num(null);
                } else {
                    obj.realmSet$num((String) reader.nextString());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                } else {
                    obj.realmSet$date((long) reader.nextLong());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    obj.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("duration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                } else {
                    obj.realmSet$duration((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so the loop stays aligned with the name/value pairs.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.j1(obj);
    }

    /**
     * Returns the argument unchanged when it is an unfrozen proxy of a Realm at the same path, and
     * rejects proxies whose Realm runs on another thread. Otherwise it returns a copy already made
     * during this operation from cache, or makes one with J. Frozen objects and objects from
     * another Realm file on the same thread always end up copied.
     */
    public static CallRecord K(Realm realm, CallRecordColumnInfo columnInfo,
        CallRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from another thread is
                // rejected even when its Realm uses the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy, so an object reached twice during one
        // copy produces a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CallRecord) cachedRealmObject;
        }

        return J(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Detaches a managed object into a plain CallRecord, limited by maxDepth; with maxDepth 0, a
     * call at depth 0 copies and a call at depth 1 returns null. The cache records the shallowest
     * depth at which each source was copied. A revisit at the same or a deeper level returns the
     * earlier copy, and a shallower revisit lowers minDepth and copies the fields again into that
     * same instance.
     */
    public static CallRecord M(CallRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CallRecord unmanagedObject;
        if (cachedObject == null) {
            // If not it was not cached, so create a new one
            unmanagedObject = new CallRecord();
            // And store it in the cache
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If it was cached, we might have to update
            if (currentDepth >= cachedObject.minDepth) {
                //Object already in cache and no update necessary
                //noinspection unchecked
                return (CallRecord) cachedObject.object;
            } else {
                // Object was not at a level deep enough to include it so update
                // the minDepth to the lowest value
                unmanagedObject = (CallRecord) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realmRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of field 'num'
        unmanagedObject.realmSet$num(realmObject.realmGet$num());

        // Deep copy of field 'date'
        unmanagedObject.realmSet$date(realmObject.realmGet$date());

        // Deep copy of field 'type'
        unmanagedObject.realmSet$type(realmObject.realmGet$type());

        // Deep copy of field 'duration'
        unmanagedObject.realmSet$duration(realmObject.realmGet$duration());

        return unmanagedObject;
    }

    /**
     * Reads every field of the source through its getters into one OsObjectBuilder, creates the
     * row, wraps it in a proxy through R and stores the pair in cache. The cache check at the top
     * makes a repeated source return the first copy. flags are passed unchanged to the builder.
     */
    public static CallRecord J(Realm realm, CallRecordColumnInfo columnInfo,
        CallRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CallRecord) cachedRealmObject;
        }

        final Table table = realm.getTable(CallRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.numColKey, newObject.realmGet$num());
        builder.addInteger(columnInfo.dateColKey, newObject.realmGet$date());
        builder.addInteger(columnInfo.typeColKey, newObject.realmGet$type());
        builder.addInteger(columnInfo.durationColKey, newObject.realmGet$duration());

        // All added values are written when the row is created; the keys come from the columnInfo
        // argument, so it has to describe this Realm's CallRecord table.
        Row row = builder.createNewObject();
        com_obdenex_utils_call_CallRecordRealmProxy realmObjectCopy = R(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    static com_obdenex_utils_call_CallRecordRealmProxy R(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before new com_obdenex_utils_call_CallRecordRealmProxy() because the constructor pulls its proxy state
        // from it. acceptDefaultValue is false, so setters during construction do nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CallRecord.class), false, Collections.<String>emptyList());
        com_obdenex_utils_call_CallRecordRealmProxy proxyObject = new com_obdenex_utils_call_CallRecordRealmProxy();
        // Clearing right after construction keeps a later proxy from picking up this row and
        // column info.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * When the object is an unfrozen proxy already stored in this Realm file, its existing key is
     * returned and cache is left untouched. Otherwise a new row is created, its key is recorded in
     * cache, and each field is written through the native table pointer. num is written only when
     * it is non-null, so a null num leaves that cell as createRow left it.
     */
    public static long P(Realm realm, CallRecord object,
        Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CallRecord.class);
        long tableNativePtr = table.getNativePtr();
        CallRecordColumnInfo columnInfo = (CallRecordColumnInfo) realm.getSchema().getColumnInfo(CallRecord.class);
        // The key is put into cache before any field is written.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$num = object.realmGet$num();
        if (realmGet$num != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numColKey, objKey, realmGet$num, false);
        }
        // The trailing false writes these as ordinary values rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, objKey, object.realmGet$date(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, objKey, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, object.realmGet$duration(), false);
        return objKey;
    }

    /**
     * Bulk form of P. The table, native pointer and column info are looked up once for the whole
     * iterator. Objects already in cache are skipped, so a repeated element gives one row. Objects
     * already stored in this Realm file are recorded with their existing key instead of getting a
     * new row. Every element is cast to CallRecord, so any other model type throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CallRecord.class);
        long tableNativePtr = table.getNativePtr();
        CallRecordColumnInfo columnInfo = (CallRecordColumnInfo) realm.getSchema().getColumnInfo(CallRecord.class);
        CallRecord object = null;
        while (objects.hasNext()) {
            object = (CallRecord) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$num = object.realmGet$num();
            if (realmGet$num != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.numColKey, objKey, realmGet$num, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, objKey, object.realmGet$date(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, objKey, object.realmGet$type(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, object.realmGet$duration(), false);
        }
    }

    /**
     * Follows P step for step, except that a null num is written explicitly as a null cell.
     */
    public static long Q(Realm realm, CallRecord object,
        Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CallRecord.class);
        long tableNativePtr = table.getNativePtr();
        CallRecordColumnInfo columnInfo = (CallRecordColumnInfo) realm.getSchema().getColumnInfo(CallRecord.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$num = object.realmGet$num();
        if (realmGet$num != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numColKey, objKey, realmGet$num, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, objKey, object.realmGet$date(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, objKey, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, object.realmGet$duration(), false);
        return objKey;
    }

    /**
     * Same loop as insert with Q's explicit null for num. Every element that is neither cached nor
     * already stored in this file gets a new row from createRow.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CallRecord.class);
        long tableNativePtr = table.getNativePtr();
        CallRecordColumnInfo columnInfo = (CallRecordColumnInfo) realm.getSchema().getColumnInfo(CallRecord.class);
        CallRecord object = null;
        while (objects.hasNext()) {
            object = (CallRecord) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$num = object.realmGet$num();
            if (realmGet$num != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.numColKey, objKey, realmGet$num, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.numColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, objKey, object.realmGet$date(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, objKey, object.realmGet$type(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, objKey, object.realmGet$duration(), false);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity comes from the row, not the data: two proxies match only when the Realm path, o0(),
     * the shared Realm version, the table name and the object key all agree. Two rows holding the
     * same field values are unequal. The getClass test means a plain CallRecord never equals a
     * proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_obdenex_utils_call_CallRecordRealmProxy aCallRecord = (com_obdenex_utils_call_CallRecordRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCallRecord.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.o0() != otherRealm.o0()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().P();
        String otherTableName = aCallRecord.proxyState.getRow$realm().getTable().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCallRecord.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Hashes only the path, table name and object key with the usual 31-multiplier scheme. Equal
     * proxies share all three, so the result is consistent with equals.
     */
    @Override
    public int hashCode() {
        BaseRealm realm = proxyState.getRealm$realm();
        String realmName = realm.getPath();
        String tableName = proxyState.getRow$realm().getTable().P();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 contributes 5, and key 2^32 contributes 1
        // because the high word 1 is XORed into a zero low word.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }
}
