/*
 * Maps the OfflineFields entity, with its two string fields name and values, onto a Realm table
 * row. Column keys are resolved once into OfflineFieldsColumnInfo, and each proxy uses them to
 * read and write its bound row through proxyState. A proxy gets its realm, row and column info
 * from the context held in io.realm.a.q, which R fills before constructing it. Static helpers copy
 * unmanaged objects in (J, K, P, Q, insert, insertOrUpdate), read JSON (N, O) and copy rows back
 * out (M). The copy and insert helpers take a cache so that one source object maps to one row per
 * call.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.OfflineFields;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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
public class com_obdenex_task_entity_OfflineFieldsRealmProxy extends OfflineFields
        implements io.realm.internal.p_2, com_obdenex_task_entity_OfflineFieldsRealmProxyInterface {

    // Column keys of the "name" and "values" fields.
    static final class OfflineFieldsColumnInfo extends io.realm.internal.c_2 {
        /**
         * Column key of name, looked up by property name in the schema; set once by the schema
         * constructor or copied over by d.
         */
        long nameColKey;
        long valuesColKey;

        OfflineFieldsColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            // Looks up the OfflineFields entry, so the schema must hold a class of that exact
            // name, as declared in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OfflineFields");
            this.nameColKey = b("name", "name", objectSchemaInfo);
            this.valuesColKey = b("values", "values", objectSchemaInfo);
        }

        /**
         * Copy constructor: the keys come from src through d, so the copy holds the same column
         * keys as src.
         */
        OfflineFieldsColumnInfo(io.realm.internal.c_2 src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final io.realm.internal.c_2 c(boolean mutable) {
            // Returns a fresh copy built with the copy constructor, carrying the given mutable
            // flag.
            return new OfflineFieldsColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be OfflineFieldsColumnInfo or the casts throw ClassCastException. Every key declared in
         * OfflineFieldsColumnInfo has to be copied here.
         */
        @Override
        protected final void d(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final OfflineFieldsColumnInfo src = (OfflineFieldsColumnInfo) rawSrc;
            final OfflineFieldsColumnInfo dst = (OfflineFieldsColumnInfo) rawDst;
            dst.nameColKey = src.nameColKey;
            dst.valuesColKey = src.valuesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set in realm$injectObjectContext from the object context; every getter and setter takes its
     * column keys from here.
     */
    private OfflineFieldsColumnInfo columnInfo;
    /**
     * Holds the owning Realm and the bound row; stays null until realm$injectObjectContext runs.
     */
    private u1_2<OfflineFields> proxyState;

    /**
     * proxyState is only assigned in realm$injectObjectContext. That method must have run before this body,
     * or the call throws NullPointerException.
     */
    com_obdenex_task_entity_OfflineFieldsRealmProxy() {
        proxyState.p();
    }

    public void realm$injectObjectContext() {
        // The guard makes injection idempotent: a second call keeps the first binding instead of
        // replacing the row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that R fills with this proxy's realm, row and column info before it
        // calls the constructor.
        final io.realm.a.h_2 context = io.realm.a.q.get();
        // The column info in the context must be a OfflineFieldsColumnInfo for this class, or the cast throws.
        this.columnInfo = (OfflineFieldsColumnInfo) context.c();
        this.proxyState = new u1_2<OfflineFields>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Calls k() on the owning Realm before each read; the result is null when the row holds
        // null, which realmSet$name can store.
        proxyState.f().k();
        return (java.lang.String) proxyState.g().getString(columnInfo.nameColKey);
    }

    public void realmSet$name(String value) {
        // In this branch the write goes through the table by object key. If proxyState.d() is false, the
        // value is dropped and nothing is written.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final io.realm.internal.r_2 row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal path: after k() on the Realm, the bound row is written directly, and null goes
        // through setNull rather than setString.
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.g().setString(columnInfo.nameColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$values() {
        // Same read path as realmGet$name, applied to valuesColKey.
        proxyState.f().k();
        return (java.lang.String) proxyState.g().getString(columnInfo.valuesColKey);
    }

    public void realmSet$values(String value) {
        // Same two write paths as realmSet$name, applied to column valuesColKey.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final io.realm.internal.r_2 row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.valuesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.valuesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.valuesColKey);
            return;
        }
        proxyState.g().setString(columnInfo.valuesColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the two STRING properties. It must stay in step with the column keys looked up
        // in OfflineFieldsColumnInfo.
        OsObjectSchemaInfo.OfflineFieldsColumnInfo builder = new OsObjectSchemaInfo.OfflineFieldsColumnInfo("", "OfflineFields", false, 2, 0);
        builder.d("", "name", RealmFieldType.STRING, false, false, false);
        builder.d("", "values", RealmFieldType.STRING, false, false, false);
        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Creates the column info for this class from the schema.
    public static OfflineFieldsColumnInfo L(OsSchemaInfo schemaInfo) {
        return new OfflineFieldsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OfflineFields";
    }

    // Creates a managed object from a JSON object.
    public static OfflineFields N(z1_2 realm, JSONObject json, boolean update)
            throws JSONException {
        // No field is excluded when the row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        OfflineFields obj = null;
        // The managed row is created before any JSON field is read, so a key missing from the JSON
        // leaves that column at the new row's value.
        obj = realm.B1(OfflineFields.class, true, excludeFields);
        // Only keys that are present get applied, and an explicit JSON null becomes a null column:
        // {"name":null} stores null, while {} leaves name untouched.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("values")) {
            if (json.isNull("values")) {
                obj.realmSet$values(null);
            } else {
                obj.realmSet$values((String) json.getString("values"));
            }
        }
        return obj;
    }

    // Reads an object from a JSON stream and copies it into the Realm.
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static OfflineFields O(z1_2 realm, JsonReader reader)
            throws IOException {
        // Fields are gathered on an unmanaged object first and copied into the Realm only after
        // the whole JSON object has been read.
        OfflineFields obj = new OfflineFields();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // A JSON null has to be consumed with skipValue before the loop goes on, or the
                // next nextName call would meet the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("values")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$values(null);
                } else {
                    obj.realmSet$values((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.j1(obj);
    }

    // Creates a new managed row from the fields of the given object.
    public static OfflineFields J(z1_2 realm, OfflineFieldsColumnInfo columnInfo, OfflineFields object, boolean update, Map<p2_2, io.realm.internal.p_2> cache, Set<ImportFlag> flags) {
        // A cached entry means this object was already copied during the same operation, so its
        // existing proxy is returned instead of a second row.
        io.realm.internal.p_2 objProxy = cache.get(object);
        if (objProxy != null) {
            return (OfflineFields) objProxy;
        }

        Table table = realm.Y1(OfflineFields.class);
        // The builder stages both column values, and the row handed to R is the one that
        // builder.g2() returns.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.Y1(columnInfo.nameColKey, object.realmGet$name());
        builder.Y1(columnInfo.valuesColKey, object.realmGet$values());

        com_obdenex_task_entity_OfflineFieldsRealmProxy realmObject = R(realm, builder.g2());
        // Caching before returning lets later references to the same object within this copy reuse
        // the row.
        cache.put(object, realmObject);
        return realmObject;
    }

    // Returns the object itself when it already belongs to this Realm, otherwise copies it.
    public static OfflineFields K(z1_2 realm, OfflineFieldsColumnInfo columnInfo, OfflineFields object, boolean update, Map<p2_2, io.realm.internal.p_2> cache, Set<ImportFlag> flags) {
        // Frozen objects and plain unmanaged objects skip this check and are always copied.
        if (object instanceof io.realm.internal.p_2 && !v2.isFrozen(object)) {
            final io.realm.internal.p_2 realmObjectProxy = (io.realm.internal.p_2) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null) {
                final io.realm.a otherRealm = realmObjectProxy.realmGet$proxyState().f();
                // An object whose Realm differs from this one in field b is rejected outright,
                // even when the paths match.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same b and same path means the object already lives in this Realm, so it is
                // returned as is, with no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        final io.realm.a.h_2 objectContext = io.realm.a.q.get();
        io.realm.internal.p_2 cachedRealmObject = cache.get(object);
        // Otherwise the cache is checked before J, so an object seen earlier in the same operation
        // maps to one row.
        if (cachedRealmObject != null) {
            return (OfflineFields) cachedRealmObject;
        }

        return J(realm, columnInfo, object, update, cache, flags);
    }

    // Builds an unmanaged copy, reusing cached copies up to the given depth.
    public static OfflineFields M(OfflineFields realmObject, int currentDepth, int maxDepth, Map<p2_2, io.realm.internal.p_2.a<p2_2>> cache) {
        // A depth beyond maxDepth yields null (currentDepth 3 with maxDepth 2 returns null), and
        // so does a null source.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.p_2.a<p2_2> cachedObject = cache.get(realmObject);
        OfflineFields unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OfflineFields();
            cache.put(realmObject, new io.realm.internal.p_2.a<p2_2>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at an equal or shallower depth is reused as is: cached at 1 and
            // requested at 2 returns it. When it is reached at a shallower depth, cached at 2 and
            // requested at 1, the same object is refilled and its recorded depth is lowered to 1.
            if (currentDepth >= cachedObject.a) {
                return (OfflineFields) cachedObject.b;
            }
            unmanagedObject = (OfflineFields) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        z1_2 sourceRealm = (z1_2) ((io.realm.internal.p_2) realmObject).realmGet$proxyState().f();
        // The copy holds the string values read now, so later changes to the row do not reach it.
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$values(realmObject.realmGet$values());

        return unmanagedObject;
    }

    // Inserts a new row; null fields are left unset.
    public static long P(z1_2 realm, OfflineFields object, Map<p2_2, Long> cache) {
        if (object instanceof io.realm.internal.p_2 && !v2.isFrozen(object)) {
            io.realm.internal.p_2 objProxy = (io.realm.internal.p_2) object;
            // An object already managed by a Realm at the same path is not inserted again; its
            // existing object key is returned.
            if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.Y1(OfflineFields.class);
        // The native pointer and the column keys are fetched once and reused for both string
        // writes.
        long tableNativePtr = table.getNativePtr();
        OfflineFieldsColumnInfo columnInfo = (OfflineFieldsColumnInfo) realm.V().j(OfflineFields.class);
        long objKey = OsObject.createRow(table);
        // The cache entry is recorded before the fields are written, mapping the source object to
        // the new row key.
        cache.put(object, objKey);
        String nameValue = object.realmGet$name();
        // A null name is skipped, so the column keeps whatever value the new row was created with.
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, nameValue, false);
        }
        String valuesValue = object.realmGet$values();
        if (valuesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valuesColKey, objKey, valuesValue, false);
        }
        return objKey;
    }

    // Inserts a new row, writing null fields explicitly.
    public static long Q(z1_2 realm, OfflineFields object, Map<p2_2, Long> cache) {
        if (object instanceof io.realm.internal.p_2 && !v2.isFrozen(object)) {
            io.realm.internal.p_2 objProxy = (io.realm.internal.p_2) object;
            if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.Y1(OfflineFields.class);
        long tableNativePtr = table.getNativePtr();
        OfflineFieldsColumnInfo columnInfo = (OfflineFieldsColumnInfo) realm.V().j(OfflineFields.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, nameValue, false);
        } else {
            // Unlike in P, a null value is written explicitly with nativeSetNull.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String valuesValue = object.realmGet$values();
        if (valuesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valuesColKey, objKey, valuesValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valuesColKey, objKey, false);
        }
        return objKey;
    }

    public static void insert(z1_2 realm, Iterator<? extends p2_2> objects, Map<p2_2, Long> cache) {
        Table table = realm.Y1(OfflineFields.class);
        long tableNativePtr = table.getNativePtr();
        OfflineFieldsColumnInfo columnInfo = (OfflineFieldsColumnInfo) realm.V().j(OfflineFields.class);
        while (objects.hasNext()) {
            OfflineFields object = (OfflineFields) objects.next();
            // Objects already in the cache, whether from earlier in this iterator or from the
            // caller, are skipped and get no second row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof io.realm.internal.p_2 && !v2.isFrozen(object)) {
                io.realm.internal.p_2 objProxy = (io.realm.internal.p_2) object;
                // An object managed by this Realm records its existing key in the cache instead of
                // getting a new row.
                if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().g().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a fresh row, and null fields are left unset, as in P.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, nameValue, false);
            }
            String valuesValue = object.realmGet$values();
            if (valuesValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valuesColKey, objKey, valuesValue, false);
            }
        }
    }

    public static void insertOrUpdate(z1_2 realm, Iterator<? extends p2_2> objects, Map<p2_2, Long> cache) {
        Table table = realm.Y1(OfflineFields.class);
        long tableNativePtr = table.getNativePtr();
        OfflineFieldsColumnInfo columnInfo = (OfflineFieldsColumnInfo) realm.V().j(OfflineFields.class);
        while (objects.hasNext()) {
            OfflineFields object = (OfflineFields) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof io.realm.internal.p_2 && !v2.isFrozen(object)) {
                io.realm.internal.p_2 objProxy = (io.realm.internal.p_2) object;
                if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().g().getObjectKey());
                    continue;
                }
            }
            // There is no lookup of an existing row here: every object that is neither cached nor
            // already managed gets a new row, with nulls written explicitly as in Q.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String valuesValue = object.realmGet$values();
            if (valuesValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valuesColKey, objKey, valuesValue, false);
                // continue skips the nativeSetNull below, so that call runs only when values is
                // null.
                continue;
            }
            Table.nativeSetNull(tableNativePtr, columnInfo.valuesColKey, objKey, false);
        }
    }

    // Wraps an existing row in a new proxy.
    static com_obdenex_task_entity_OfflineFieldsRealmProxy R(io.realm.a realm, io.realm.internal.r_2 row) {
        final io.realm.a.h_2 objectContext = io.realm.a.q.get();
        // The realm, the row and the OfflineFields column info are passed to g before the proxy is
        // constructed, and a() is called only after construction, so these three steps must stay
        // in this order.
        objectContext.g(realm, row, realm.V().j(OfflineFields.class), false, Collections.emptyList());
        com_obdenex_task_entity_OfflineFieldsRealmProxy obj = new com_obdenex_task_entity_OfflineFieldsRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public String toString() {
        // An invalid proxy is reported without touching its row.
        if (!v2.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like OfflineFields = proxy[{name:abc},{values:null}], with the word
        // null shown for null fields.
        StringBuilder stringBuilder = new StringBuilder("OfflineFields = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{values:");
        stringBuilder.append(realmGet$values() != null ? realmGet$values() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public u1_2<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, the table name and the object key, all of which equals
        // also compares, so equal proxies always hash alike even though equals checks more.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().P();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, and key 4294967296 (1 << 32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal, so an unmanaged OfflineFields never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_obdenex_task_entity_OfflineFieldsRealmProxy aOfflineFields = (com_obdenex_task_entity_OfflineFieldsRealmProxy) o;

        String path = proxyState.f().getPath();
        String otherPath = aOfflineFields.proxyState.f().getPath();
        // Null-safe path comparison, where two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The Realms must also agree on o0() and on the version ID of e, so the same row seen at
        // two versions is not equal.
        if (proxyState.f().o0() != aOfflineFields.proxyState.f().o0()) {
            return false;
        }
        if (!proxyState.f().e.getVersionID().equals(aOfflineFields.proxyState.f().e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().getTable().P();
        String otherTableName = aOfflineFields.proxyState.g().getTable().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the rows must share an object key within the same table.
        if (proxyState.g().getObjectKey() != aOfflineFields.proxyState.g().getObjectKey()) return false;

        return true;
    }

    public static final class a {
        /**
         * Class-name constant, equal to the string used for the schema lookup and returned by
         * getSimpleClassName.
         */
        public static final String a = "OfflineFields";
    }

}
