/*
 * Maps the OfflineStartTrailer model onto a Realm table: a proxy subclass whose getters and
 * setters read and write one native row by column key, plus static helpers that build the schema,
 * import from JSON, copy unmanaged objects in, bulk-insert them and copy managed objects back out.
 * Column keys live in the nested OfflineStartTrailerColumnInfo and are resolved by property name
 * from the schema. Each proxy takes its realm, row and column info from the BaseRealm.q context,
 * which callers fill with objectContext.g just before constructing the proxy and clear with
 * objectContext.a right after. taskId is the primary key: JSON import, copy and insert find rows
 * by it, and its setter refuses changes on a managed object. The recordLocation link is passed on
 * to same-named y4 methods, with a per-call cache so an object met twice maps to one row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.OfflineStartTrailer;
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

public class com_obdenex_task_entity_OfflineStartTrailerRealmProxy extends OfflineStartTrailer
    implements RealmObjectProxy, com_obdenex_task_entity_OfflineStartTrailerRealmProxyInterface {

    /**
     * Holds one column key per property of the OfflineStartTrailer table; the 5 given to super
     * matches these five fields, and every accessor and static writer in the outer class reads its
     * keys from an instance of this class.
     */
    static final class OfflineStartTrailerColumnInfo extends ColumnInfo {
        long userNameColKey;
        long taskIdColKey;
        long trailerStartTimeColKey;
        long isCompleteColKey;
        long recordLocationColKey;

        OfflineStartTrailerColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OfflineStartTrailer");
            this.userNameColKey = b("userName", "userName", objectSchemaInfo);
            this.taskIdColKey = b("taskId", "taskId", objectSchemaInfo);
            this.trailerStartTimeColKey = b("trailerStartTime", "trailerStartTime", objectSchemaInfo);
            this.isCompleteColKey = b("isComplete", "isComplete", objectSchemaInfo);
            this.recordLocationColKey = b("recordLocation", "recordLocation", objectSchemaInfo);
        }

        /**
         * Copy constructor used by c; the keys come across through d, so a copy addresses the same
         * columns as src.
         */
        OfflineStartTrailerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new OfflineStartTrailerColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OfflineStartTrailerColumnInfo src = (OfflineStartTrailerColumnInfo) rawSrc;
            final OfflineStartTrailerColumnInfo dst = (OfflineStartTrailerColumnInfo) rawDst;
            dst.userNameColKey = src.userNameColKey;
            dst.taskIdColKey = src.taskIdColKey;
            dst.trailerStartTimeColKey = src.trailerStartTimeColKey;
            dst.isCompleteColKey = src.isCompleteColKey;
            dst.recordLocationColKey = src.recordLocationColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them.
     */
    private OfflineStartTrailerColumnInfo columnInfo;
    private ProxyState<OfflineStartTrailer> proxyState;

    com_obdenex_task_entity_OfflineStartTrailerRealmProxy() {
        proxyState.p();
    }

    /**
     * Returns at once when proxyState is already set, so a second call cannot rebind the proxy to
     * another row. The context read here is the one that R, K and N fill with objectContext.g
     * right before construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // columnInfo holds the column keys every accessor reads, so it must be set before any getter or
        // setter runs.
        this.columnInfo = (OfflineStartTrailerColumnInfo) context.c();
        this.proxyState = new ProxyState<OfflineStartTrailer>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userName() {
        // Each getter calls proxyState.f().k() before it reads, then reads row g() by the key held
        // in columnInfo.
        proxyState.f().k();
        return (java.lang.String) proxyState.g().getString(columnInfo.userNameColKey);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$taskId() {
        proxyState.f().k();
        return (java.lang.String) proxyState.g().getString(columnInfo.taskIdColKey);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$trailerStartTime() {
        proxyState.f().k();
        return (java.lang.String) proxyState.g().getString(columnInfo.trailerStartTimeColKey);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isComplete() {
        proxyState.f().k();
        // The column is read as a primitive, and both JSON importers refuse a null isComplete, so
        // no null branch is needed here.
        return (boolean) proxyState.g().getBoolean(columnInfo.isCompleteColKey);
    }

    @Override
    @SuppressWarnings("cast")
    public com.obdenex.task.entity.RecordLocation realmGet$recordLocation() {
        proxyState.f().k();
        // An empty link yields null instead of an object; otherwise the linked row's key is turned
        // into a RecordLocation through proxyState.f().G.
        if (proxyState.g().isNullLink(columnInfo.recordLocationColKey)) {
            return null;
        }
        return proxyState.f().G(com.obdenex.task.entity.RecordLocation.class, proxyState.g().getLink(columnInfo.recordLocationColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$userName(String value) {
        // When proxyState.i() is true, the value is written through the table by object key, and it is
        // dropped without error if proxyState.d() is false. The other setters follow the same rule.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.userNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.userNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Direct path: a null value clears the column with setNull, so userName accepts null on a
        // managed object.
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.userNameColKey);
            return;
        }
        proxyState.g().setString(columnInfo.userNameColKey, value);
    }

    @Override
    public void realmSet$taskId(String value) {
        // This setter never stores anything: it returns silently when proxyState.i() is true and otherwise
        // throws.
        if (proxyState.i()) {
            return;
        }

        proxyState.f().k();
        // The primary key cannot be changed on a managed object
        throw new RealmException("Primary key field 'taskId' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$trailerStartTime(String value) {
        // Follows the same two paths as realmSet$userName; null clears the column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.trailerStartTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.trailerStartTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.trailerStartTimeColKey);
            return;
        }
        proxyState.g().setString(columnInfo.trailerStartTimeColKey, value);
    }

    @Override
    public void realmSet$isComplete(boolean value) {
        // The parameter is primitive, so unlike the String setters there is no null branch in
        // either path.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().m0(columnInfo.isCompleteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.f().k();
        proxyState.g().setBoolean(columnInfo.isCompleteColKey, value);
    }

    @Override
    public void realmSet$recordLocation(com.obdenex.task.entity.RecordLocation value) {
        final Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // When recordLocation is listed in proxyState.e(), the assignment is ignored. An unmanaged
            // value is first passed through realm.j1, since the link is written as the linked
            // object's key.
            if (!proxyState.e().contains("recordLocation")) {
                if (value != null && !(RealmObject.isManaged(value))) {
                    value = realm.j1(value);
                }
                final Row row = proxyState.g();
                if (value == null) {
                    row.nullifyLink(columnInfo.recordLocationColKey);
                    return;
                }
                proxyState.c(value);
                row.getTable().t0(columnInfo.recordLocationColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().g().getObjectKey(), true);
            }
            return;
        }

        // In the direct path a non-null value goes through proxyState.c before its object key is
        // stored, and the value must be a RealmObjectProxy or the cast below throws
        // ClassCastException.
        proxyState.f().k();
        if (value == null) {
            proxyState.g().nullifyLink(columnInfo.recordLocationColKey);
            return;
        }
        proxyState.c(value);
        proxyState.g().setLink(columnInfo.recordLocationColKey, ((RealmObjectProxy)value).realmGet$proxyState().g().getObjectKey());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 5 must match the properties added below and the keys OfflineStartTrailerColumnInfo reads. recordLocation
        // is declared as a link to the RecordLocation class rather than as a plain value.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "OfflineStartTrailer", false, 5, 0);
        builder.d(NO_ALIAS, "userName", RealmFieldType.STRING, false, false, false);
        builder.d(NO_ALIAS, "taskId", RealmFieldType.STRING, true, false, true);
        builder.d(NO_ALIAS, "trailerStartTime", RealmFieldType.STRING, false, false, false);
        builder.d(NO_ALIAS, "isComplete", RealmFieldType.BOOLEAN, false, false, true);
        // Unlike the four value properties added with builder.d, this one is added with builder.b
        // and names RecordLocation as its target class.
        builder.b(NO_ALIAS, "recordLocation", RealmFieldType.OBJECT, "RecordLocation");
        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    public static OfflineStartTrailerColumnInfo L(OsSchemaInfo schemaInfo) {
        return new OfflineStartTrailerColumnInfo(schemaInfo);
    }

    /**
     * Matches the class name used in createExpectedObjectSchemaInfo and in the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "OfflineStartTrailer";
    }

    public static final class a {
        public static final String a = "OfflineStartTrailer";
    }

    @SuppressWarnings("cast")
    public static OfflineStartTrailer N(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // recordLocation is added here when the JSON has it, and the list goes to realm.A1.
        final List<String> excludeFields = new ArrayList<String>(1);
        OfflineStartTrailer obj = null;
        if (update) {
            Table table = realm.Y1(OfflineStartTrailer.class);
            OfflineStartTrailerColumnInfo columnInfo = (OfflineStartTrailerColumnInfo) realm.V().j(OfflineStartTrailer.class);
            long pkColumnIndex = columnInfo.taskIdColKey;
            long rowIndex = -1L;
            // JSONObject.isNull is also true for an absent key, so a missing taskId skips the
            // lookup and leads to the exception further down.
            if (!json.isNull("taskId")) {
                rowIndex = table.w(pkColumnIndex, json.getString("taskId"));
            }
            // -1 from table.w means no row holds this key.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
                try {
                    // The context is filled only for the new com_obdenex_task_entity_OfflineStartTrailerRealmProxy() below and cleared in finally, so
                    // a failure cannot leave it set for a later proxy.
                    objectContext.g(realm, table.U(rowIndex), realm.V().j(OfflineStartTrailer.class), false, Collections.<String> emptyList());
                    obj = new com_obdenex_task_entity_OfflineStartTrailerRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            if (json.has("recordLocation")) {
                excludeFields.add("recordLocation");
            }
            // A key given as JSON null is passed to realm.A1 as null; a missing key throws.
            if (json.has("taskId")) {
                if (json.isNull("taskId")) {
                    obj = (com_obdenex_task_entity_OfflineStartTrailerRealmProxy) realm.A1(OfflineStartTrailer.class, null, true, excludeFields);
                } else {
                    obj = (com_obdenex_task_entity_OfflineStartTrailerRealmProxy) realm.A1(OfflineStartTrailer.class, json.getString("taskId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'taskId'.");
            }
        }
        // Absent keys are left untouched; only a key present with a JSON null clears the field.
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                obj.realmSet$userName(null);
            } else {
                obj.realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("trailerStartTime")) {
            if (json.isNull("trailerStartTime")) {
                obj.realmSet$trailerStartTime(null);
            } else {
                obj.realmSet$trailerStartTime((String) json.getString("trailerStartTime"));
            }
        }
        if (json.has("isComplete")) {
            // A null isComplete throws after userName and trailerStartTime have already been
            // written to the object.
            if (json.isNull("isComplete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isComplete' to null.");
            } else {
                obj.realmSet$isComplete((boolean) json.getBoolean("isComplete"));
            }
        }
        if (json.has("recordLocation")) {
            if (json.isNull("recordLocation")) {
                obj.realmSet$recordLocation(null);
            } else {
                // The nested object is handed to y4.N with the same update flag, and its result
                // becomes the link.
                RecordLocation recordLocationObj = y4.N(realm, json.getJSONObject("recordLocation"), update);
                obj.realmSet$recordLocation(recordLocationObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static OfflineStartTrailer O(Realm realm, JsonReader reader)
        throws IOException {
        OfflineStartTrailer obj = new OfflineStartTrailer();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$userName(null);
                } else {
                    obj.realmSet$userName((String) reader.nextString());
                }
            } else if (name.equals("taskId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$taskId(null);
                } else {
                    obj.realmSet$taskId((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("trailerStartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$trailerStartTime(null);
                } else {
                    obj.realmSet$trailerStartTime((String) reader.nextString());
                }
            } else if (name.equals("isComplete")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isComplete((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isComplete' to null.");
                }
            } else if (name.equals("recordLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recordLocation(null);
                } else {
                    RecordLocation recordLocationObj = y4.O(realm, reader);
                    obj.realmSet$recordLocation(recordLocationObj);
                }
            } else {
                // Unknown keys are skipped so extra JSON fields do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'taskId'.");
        }
        // The key check comes after endObject, so a missing taskId is reported only once the whole
        // object has been consumed.
        return realm.l1(obj);
    }

    /**
     * Wraps row in a new proxy. The object context must be filled before new com_obdenex_task_entity_OfflineStartTrailerRealmProxy() and cleared
     * after, because realm$injectObjectContext takes the proxy's realm, row and column info from
     * BaseRealm.q.
     */
    static com_obdenex_task_entity_OfflineStartTrailerRealmProxy R(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // Column info for this class is taken from realm.V().j, not from a caller, unlike J and S,
        // which receive it as a parameter.
        objectContext.g(realm, row, realm.V().j(OfflineStartTrailer.class), false, Collections.<String>emptyList());
        com_obdenex_task_entity_OfflineStartTrailerRealmProxy obj = new com_obdenex_task_entity_OfflineStartTrailerRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Copies an object into realm. A non-frozen managed object from a realm with the same b and
     * the same path is returned as it is; a different b throws. A cached copy is reused. With
     * update true and a row holding the same taskId, that row is wrapped and S overwrites it;
     * otherwise J creates a new row. Example: update true but no row for "t1" sets canUpdate to
     * false, and J still receives update true for the nested link.
     */
    public static OfflineStartTrailer K(Realm realm, OfflineStartTrailerColumnInfo columnInfo, OfflineStartTrailer object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().f();
            if (otherRealm != null) {
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path: the object is already stored here, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineStartTrailer) cachedRealmObject;
        }

        OfflineStartTrailer realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.Y1(OfflineStartTrailer.class);
            long pkColumnIndex = columnInfo.taskIdColKey;
            String value = object.realmGet$taskId();
            // The lookup result is -1 when no row holds this taskId.
            long rowIndex = table.w(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_obdenex_task_entity_OfflineStartTrailerRealmProxy();
                    // Cached before S runs, so a link that leads back to object resolves to this
                    // proxy instead of starting a new copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return S(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return J(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the four value fields through OsObjectBuilder, wraps it with R, and
     * only then sets recordLocation through the proxy setter, because the row must exist before a
     * link can be written from it.
     */
    public static OfflineStartTrailer J(Realm realm, OfflineStartTrailerColumnInfo columnInfo, OfflineStartTrailer newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfflineStartTrailer) cachedRealmObject;
        }

        Table table = realm.Y1(OfflineStartTrailer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.Y1(columnInfo.userNameColKey, newObject.realmGet$userName());
        builder.Y1(columnInfo.taskIdColKey, newObject.realmGet$taskId());
        builder.Y1(columnInfo.trailerStartTimeColKey, newObject.realmGet$trailerStartTime());
        builder.B0(columnInfo.isCompleteColKey, newObject.realmGet$isComplete());

        // Add proxy object into cache before recursing into it
        com_obdenex_task_entity_OfflineStartTrailerRealmProxy realmObject = R(realm, builder.g2());
        cache.put(newObject, realmObject);

        RecordLocation recordLocationObj = newObject.realmGet$recordLocation();
        if (recordLocationObj == null) {
            realmObject.realmSet$recordLocation(null);
        } else {
            RecordLocation cacherecordLocation = (RecordLocation) cache.get(recordLocationObj);
            // A linked object already copied in this call is reused, so two objects sharing one
            // RecordLocation point to one row.
            if (cacherecordLocation != null) {
                realmObject.realmSet$recordLocation(cacherecordLocation);
            } else {
                // Otherwise y4.K copies the linked object, with the caller's update flag.
                realmObject.realmSet$recordLocation(y4.K(realm, (y4.OfflineStartTrailerColumnInfo) realm.V().j(RecordLocation.class), recordLocationObj, update, cache, flags));
            }
        }
        return realmObject;
    }

    /**
     * Writes one object and returns its row key. A non-frozen managed object whose realm has the
     * same path returns its own key with nothing written. Otherwise the row is found by taskId; a
     * null key skips the search, so a row is created for it. Null userName, trailerStartTime and
     * recordLocation are skipped rather than cleared, while isComplete is always written.
     */
    public static long P(Realm realm, OfflineStartTrailer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey();
        }
        Table table = realm.Y1(OfflineStartTrailer.class);
        long tableNativePtr = table.getNativePtr();
        OfflineStartTrailerColumnInfo columnInfo = (OfflineStartTrailerColumnInfo) realm.V().j(OfflineStartTrailer.class);
        long pkColumnIndex = columnInfo.taskIdColKey;
        String primaryKeyValue = object.realmGet$taskId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row with this key already exists: instead of creating one, Table.B0 is called with
            // the key.
            Table.B0(primaryKeyValue);
        }
        // The row key is cached before the link is written, so a later link to this object reuses
        // the key instead of writing it again.
        cache.put(object, rowIndex);
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
        }
        String realmGet$trailerStartTime = object.realmGet$trailerStartTime();
        if (realmGet$trailerStartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trailerStartTimeColKey, rowIndex, realmGet$trailerStartTime, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, object.realmGet$isComplete(), false);

        RecordLocation recordLocationObj = object.realmGet$recordLocation();
        if (recordLocationObj != null) {
            Long cacherecordLocation = cache.get(recordLocationObj);
            if (cacherecordLocation == null) {
                // On a cache miss the linked object's key comes from y4.P, which receives the same
                // cache.
                cacherecordLocation = y4.P(realm, recordLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recordLocationColKey, rowIndex, cacherecordLocation, false);
        }
        return rowIndex;
    }

    /**
     * Runs the per-object steps of P over objects, with the table, pointer and column keys looked
     * up once before the loop. An object already in cache is skipped, so an object listed twice is
     * written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.Y1(OfflineStartTrailer.class);
        long tableNativePtr = table.getNativePtr();
        OfflineStartTrailerColumnInfo columnInfo = (OfflineStartTrailerColumnInfo) realm.V().j(OfflineStartTrailer.class);
        long pkColumnIndex = columnInfo.taskIdColKey;
        OfflineStartTrailer object = null;
        while (objects.hasNext()) {
            object = (OfflineStartTrailer) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from a realm with the same path only records its existing key;
                // its fields are not written again.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey());
                    continue;
                }
                String primaryKeyValue = object.realmGet$taskId();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.B0(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$userName = object.realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
                }
                String realmGet$trailerStartTime = object.realmGet$trailerStartTime();
                if (realmGet$trailerStartTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trailerStartTimeColKey, rowIndex, realmGet$trailerStartTime, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, object.realmGet$isComplete(), false);

                RecordLocation recordLocationObj = object.realmGet$recordLocation();
                if (recordLocationObj != null) {
                    Long cacherecordLocation = cache.get(recordLocationObj);
                    if (cacherecordLocation == null) {
                        cacherecordLocation = y4.P(realm, recordLocationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.recordLocationColKey, rowIndex, cacherecordLocation, false);
                }
            }
        }
    }

    /**
     * Like P, but a row found by taskId is reused and overwritten, and nulls are written
     * explicitly. Example: stored row "t1" has userName "a" and object has userName null, so the
     * column becomes null and, with recordLocation null, the link is cleared as well.
     */
    public static long Q(Realm realm, OfflineStartTrailer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey();
        }
        Table table = realm.Y1(OfflineStartTrailer.class);
        long tableNativePtr = table.getNativePtr();
        OfflineStartTrailerColumnInfo columnInfo = (OfflineStartTrailerColumnInfo) realm.V().j(OfflineStartTrailer.class);
        long pkColumnIndex = columnInfo.taskIdColKey;
        String primaryKeyValue = object.realmGet$taskId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
        }
        String realmGet$trailerStartTime = object.realmGet$trailerStartTime();
        if (realmGet$trailerStartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trailerStartTimeColKey, rowIndex, realmGet$trailerStartTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trailerStartTimeColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, object.realmGet$isComplete(), false);

        RecordLocation recordLocationObj = object.realmGet$recordLocation();
        if (recordLocationObj != null) {
            Long cacherecordLocation = cache.get(recordLocationObj);
            if (cacherecordLocation == null) {
                // Nested objects go through y4.Q, so a linked object is overwritten rather than
                // only inserted.
                cacherecordLocation = y4.Q(realm, recordLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recordLocationColKey, rowIndex, cacherecordLocation, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.recordLocationColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Runs the per-object steps of Q over objects, skipping any object already in cache, so
     * duplicates in the iterator are written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.Y1(OfflineStartTrailer.class);
        long tableNativePtr = table.getNativePtr();
        OfflineStartTrailerColumnInfo columnInfo = (OfflineStartTrailerColumnInfo) realm.V().j(OfflineStartTrailer.class);
        long pkColumnIndex = columnInfo.taskIdColKey;
        OfflineStartTrailer object = null;
        while (objects.hasNext()) {
            object = (OfflineStartTrailer) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey());
                    continue;
                }
                String primaryKeyValue = object.realmGet$taskId();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$userName = object.realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
                }
                String realmGet$trailerStartTime = object.realmGet$trailerStartTime();
                if (realmGet$trailerStartTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trailerStartTimeColKey, rowIndex, realmGet$trailerStartTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trailerStartTimeColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, object.realmGet$isComplete(), false);

                RecordLocation recordLocationObj = object.realmGet$recordLocation();
                if (recordLocationObj != null) {
                    Long cacherecordLocation = cache.get(recordLocationObj);
                    if (cacherecordLocation == null) {
                        cacherecordLocation = y4.Q(realm, recordLocationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.recordLocationColKey, rowIndex, cacherecordLocation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.recordLocationColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object down to maxDepth links. Each copy is cached with
     * the depth it was first made at. Meeting it again at the same or a greater depth returns it
     * as it is; meeting it at a smaller depth refills it so links are followed further. Example:
     * maxDepth 0 copies the four values, and y4.M receives depth 1.
     */
    public static OfflineStartTrailer M(OfflineStartTrailer realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // Example: currentDepth 2 with maxDepth 1 returns null, which leaves the caller's link
        // empty.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        OfflineStartTrailer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OfflineStartTrailer();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (OfflineStartTrailer) cachedObject.b;
            }
            unmanagedObject = (OfflineStartTrailer) cachedObject.b;
            // The smaller depth is stored so that later meetings compare against it.
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        // Deep copy of userName
        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        // Deep copy of taskId
        unmanagedObject.realmSet$taskId(realmObject.realmGet$taskId());
        // Deep copy of trailerStartTime
        unmanagedObject.realmSet$trailerStartTime(realmObject.realmGet$trailerStartTime());
        // Deep copy of isComplete
        unmanagedObject.realmSet$isComplete(realmObject.realmGet$isComplete());
        // Deep copy of recordLocation
        unmanagedObject.realmSet$recordLocation(y4.M(realmObject.realmGet$recordLocation(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the row that realmObject already wraps: all five fields, the link included, are
     * put on one builder and applied through builder.j2. The proxy passed in is returned, not a
     * new one.
     */
    static OfflineStartTrailer S(Realm realm, OfflineStartTrailerColumnInfo columnInfo, OfflineStartTrailer realmObject, OfflineStartTrailer newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.Y1(OfflineStartTrailer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.Y1(columnInfo.userNameColKey, newObject.realmGet$userName());
        builder.Y1(columnInfo.taskIdColKey, newObject.realmGet$taskId());
        builder.Y1(columnInfo.trailerStartTimeColKey, newObject.realmGet$trailerStartTime());
        builder.B0(columnInfo.isCompleteColKey, newObject.realmGet$isComplete());

        RecordLocation recordLocationObj = newObject.realmGet$recordLocation();
        if (recordLocationObj == null) {
            // A null link goes on the builder through H1, so the update clears any link the row
            // held.
            builder.H1(columnInfo.recordLocationColKey);
        } else {
            RecordLocation cacherecordLocation = (RecordLocation) cache.get(recordLocationObj);
            if (cacherecordLocation != null) {
                builder.I1(columnInfo.recordLocationColKey, cacherecordLocation);
            } else {
                // A linked object not yet copied goes through y4.K with update fixed to true,
                // whatever the caller's flag.
                builder.I1(columnInfo.recordLocationColKey, y4.K(realm, (y4.OfflineStartTrailerColumnInfo) realm.V().j(RecordLocation.class), recordLocationObj, true, cache, flags));
            }
        }

        builder.j2();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OfflineStartTrailer = proxy[");
        {
            stringBuilder.append("{userName:");
            stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{taskId:");
            stringBuilder.append(realmGet$taskId());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{trailerStartTime:");
            stringBuilder.append(realmGet$trailerStartTime() != null ? realmGet$trailerStartTime() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{isComplete:");
            stringBuilder.append(realmGet$isComplete());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{recordLocation:");
            stringBuilder.append(realmGet$recordLocation() != null ? "RecordLocation" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().P();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_obdenex_task_entity_OfflineStartTrailerRealmProxy aOfflineStartTrailer = (com_obdenex_task_entity_OfflineStartTrailerRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aOfflineStartTrailer.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.o0() != otherRealm.o0()) {
            return false;
        }
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }
        String tableName = proxyState.g().getTable().P();
        String otherTableName = aOfflineStartTrailer.proxyState.g().getTable().P();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.g().getObjectKey() != aOfflineStartTrailer.proxyState.g().getObjectKey()) return false;

        return true;
    }

}
