/*
 * Maps the TaskPriceSpreadBean model (a boolean paid flag, a double totalAmount and three strings
 * reason, timePaid and priceSpreadQr) onto a Realm table. Managed instances keep no field values
 * of their own; every getter and setter goes through the proxyState and the column indices held in
 * columnInfo, and both are set once by realm$injectObjectContext from the shared
 * RealmObjectContext. The static helpers build rows from JSON or from unmanaged beans, either by
 * copying into a new proxy or by writing straight into the native table. createDetachedCopy reads
 * a row back into an unmanaged bean. equals and hashCode compare rows by realm path, table name
 * and object key, not by field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.dto.TaskPriceSpreadBean;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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

public class com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy extends TaskPriceSpreadBean
    implements RealmObjectProxy, com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxyInterface {

    /**
     * Holds the resolved column index of each of the five persisted fields; the accessors read
     * these fields, so a new persisted field needs an index here, a line in each constructor and a
     * line in copy.
     */
    static final class TaskPriceSpreadBeanColumnInfo extends ColumnInfo {
        long paidIndex;
        long reasonIndex;
        long totalAmountIndex;
        long timePaidIndex;
        long priceSpreadQrIndex;

        /**
         * super(5) matches the five addColumnDetails calls below; each call looks up the named
         * column in the TaskPriceSpreadBean schema and stores the index it returns.
         */
        TaskPriceSpreadBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TaskPriceSpreadBean");
            this.paidIndex = addColumnDetails("paid", "paid", objectSchemaInfo);
            this.reasonIndex = addColumnDetails("reason", "reason", objectSchemaInfo);
            this.totalAmountIndex = addColumnDetails("totalAmount", "totalAmount", objectSchemaInfo);
            this.timePaidIndex = addColumnDetails("timePaid", "timePaid", objectSchemaInfo);
            this.priceSpreadQrIndex = addColumnDetails("priceSpreadQr", "priceSpreadQr", objectSchemaInfo);
        }

        /**
         * Builds a second instance with the given mutable flag, then copies the five indices so it
         * resolves the same columns as src.
         */
        TaskPriceSpreadBeanColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TaskPriceSpreadBeanColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be TaskPriceSpreadBeanColumnInfo, or the casts throw
         * ClassCastException; only the five index fields are copied here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TaskPriceSpreadBeanColumnInfo src = (TaskPriceSpreadBeanColumnInfo) rawSrc;
            final TaskPriceSpreadBeanColumnInfo dst = (TaskPriceSpreadBeanColumnInfo) rawDst;
            dst.paidIndex = src.paidIndex;
            dst.reasonIndex = src.reasonIndex;
            dst.totalAmountIndex = src.totalAmountIndex;
            dst.timePaidIndex = src.timePaidIndex;
            dst.priceSpreadQrIndex = src.priceSpreadQrIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * them, so calling one before then throws NullPointerException.
     */
    private TaskPriceSpreadBeanColumnInfo columnInfo;
    private ProxyState<TaskPriceSpreadBean> proxyState;

    com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy() {
        proxyState.p();
    }

    /**
     * The null check makes this run only once per instance, so a second call cannot swap the
     * column info or the state. The context is read from BaseRealm.q.get(), and newProxyInstance
     * fills that same context before it constructs a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.columnInfo = (TaskPriceSpreadBeanColumnInfo) context.c();
        this.proxyState = new ProxyState<TaskPriceSpreadBean>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public boolean realmGet$paid() {
        proxyState.f().k();
        return (boolean) proxyState.g().getBoolean(columnInfo.paidIndex);
    }

    @Override
    public void realmSet$paid(boolean value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                row.getTable().m0(columnInfo.paidIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setBoolean(columnInfo.paidIndex, value);
        }
    }

    @Override
    public String realmGet$reason() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.reasonIndex);
    }

    @Override
    public void realmSet$reason(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.reasonIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.reasonIndex, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.reasonIndex);
            } else {
                proxyState.g().setString(columnInfo.reasonIndex, value);
            }
        }
    }

    @Override
    public double realmGet$totalAmount() {
        proxyState.f().k();
        return (double) proxyState.g().getDouble(columnInfo.totalAmountIndex);
    }

    @Override
    public void realmSet$totalAmount(double value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                row.getTable().p0(columnInfo.totalAmountIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setDouble(columnInfo.totalAmountIndex, value);
        }
    }

    @Override
    public String realmGet$timePaid() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.timePaidIndex);
    }

    @Override
    public void realmSet$timePaid(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.timePaidIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.timePaidIndex, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.timePaidIndex);
            } else {
                proxyState.g().setString(columnInfo.timePaidIndex, value);
            }
        }
    }

    @Override
    public String realmGet$priceSpreadQr() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.priceSpreadQrIndex);
    }

    @Override
    public void realmSet$priceSpreadQr(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.priceSpreadQrIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.priceSpreadQrIndex, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.priceSpreadQrIndex);
            } else {
                proxyState.g().setString(columnInfo.priceSpreadQrIndex, value);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the table this proxy expects: the name TaskPriceSpreadBean plus five columns, in
     * the same order as the column info.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 5 equals the number of columns added below; keep it in step when a column is added
        // or removed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TaskPriceSpreadBean", false, 5, 0);
        // The last flag is true only for the two primitive columns, paid and totalAmount; these
        // are also the two fields that both JSON readers refuse to set to null.
        builder.d(NO_ALIAS, "paid", RealmFieldType.BOOLEAN, false, false, true);
        builder.d(NO_ALIAS, "reason", RealmFieldType.STRING, false, false, false);
        builder.d(NO_ALIAS, "totalAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.d(NO_ALIAS, "timePaid", RealmFieldType.STRING, false, false, false);
        builder.d(NO_ALIAS, "priceSpreadQr", RealmFieldType.STRING, false, false, false);
        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices against the given schema, so the result is only valid for the
     * realm that schema came from.
     */
    public static TaskPriceSpreadBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TaskPriceSpreadBeanColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "TaskPriceSpreadBean";
    }

    public static final class ClassNames {
        public static final String className = "TaskPriceSpreadBean";
    }

    /**
     * Fills an object obtained from realm.B1 with the keys present in json, and only those; a key
     * that is absent leaves its field as B1 returned it. The update flag is not read here.
     */
    public static TaskPriceSpreadBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        TaskPriceSpreadBean obj = realm.B1(TaskPriceSpreadBean.class, true, excludeFields);

        // A JSON null for a primitive field (paid or totalAmount) throws IllegalArgumentException.
        // Fields set before the throw keep their values on the object B1 returned.
        if (json.has("paid")) {
            if (json.isNull("paid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'paid' to null.");
            } else {
                obj.realmSet$paid((boolean) json.getBoolean("paid"));
            }
        }
        // For the string fields a JSON null is stored as null, so {"reason": null} clears reason
        // while a missing "reason" key leaves it as it was.
        if (json.has("reason")) {
            if (json.isNull("reason")) {
                obj.realmSet$reason(null);
            } else {
                obj.realmSet$reason((String) json.getString("reason"));
            }
        }
        if (json.has("totalAmount")) {
            if (json.isNull("totalAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalAmount' to null.");
            } else {
                obj.realmSet$totalAmount((double) json.getDouble("totalAmount"));
            }
        }
        if (json.has("timePaid")) {
            if (json.isNull("timePaid")) {
                obj.realmSet$timePaid(null);
            } else {
                obj.realmSet$timePaid((String) json.getString("timePaid"));
            }
        }
        if (json.has("priceSpreadQr")) {
            if (json.isNull("priceSpreadQr")) {
                obj.realmSet$priceSpreadQr(null);
            } else {
                obj.realmSet$priceSpreadQr((String) json.getString("priceSpreadQr"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static TaskPriceSpreadBean createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        TaskPriceSpreadBean obj = new TaskPriceSpreadBean();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("paid")) {
                // skipValue consumes the null token before the throw, so the reader has moved past
                // it when the IllegalArgumentException reaches the caller.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'paid' to null.");
                } else {
                    obj.realmSet$paid((boolean) reader.nextBoolean());
                }
            } else if (name.equals("reason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$reason(null);
                } else {
                    obj.realmSet$reason((String) reader.nextString());
                }
            } else if (name.equals("totalAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalAmount' to null.");
                } else {
                    obj.realmSet$totalAmount((double) reader.nextDouble());
                }
            } else if (name.equals("timePaid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$timePaid(null);
                } else {
                    obj.realmSet$timePaid((String) reader.nextString());
                }
            } else if (name.equals("priceSpreadQr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$priceSpreadQr(null);
                } else {
                    obj.realmSet$priceSpreadQr((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.j1(obj);
    }

    /**
     * Returns object unchanged when it is an unfrozen proxy already attached to a realm with the
     * same path. A frozen or unattached object, or one from a realm at another path, is copied
     * instead, and a copy already in cache is reused.
     */
    public static TaskPriceSpreadBean copyOrUpdate(Realm realm, TaskPriceSpreadBeanColumnInfo columnInfo, TaskPriceSpreadBean object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).realmGet$proxyState().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().f();
            // A mismatch between the b fields of the two realms raises this exception before any
            // path check or copy is made.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // The cache maps each source object to its copy, so the same bean reached twice within one
        // call yields one proxy rather than two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return (cachedRealmObject != null) ? (TaskPriceSpreadBean) cachedRealmObject : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all five current values into an OsObjectBuilder, which g2 turns into a Row; that
     * Row is wrapped in a new proxy.
     */
    public static TaskPriceSpreadBean copy(Realm realm, TaskPriceSpreadBeanColumnInfo columnInfo, TaskPriceSpreadBean newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TaskPriceSpreadBean) cachedRealmObject;
        }

        Table table = realm.Y1(TaskPriceSpreadBean.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Each getter is called on newObject, so for an unmanaged bean these are its plain field
        // values, while a managed source is read from its own realm.
        builder.B0(columnInfo.paidIndex, newObject.realmGet$paid());
        builder.Y1(columnInfo.reasonIndex, newObject.realmGet$reason());
        builder.j1(columnInfo.totalAmountIndex, newObject.realmGet$totalAmount());
        builder.Y1(columnInfo.timePaidIndex, newObject.realmGet$timePaid());
        builder.Y1(columnInfo.priceSpreadQrIndex, newObject.realmGet$priceSpreadQr());

        com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy realmObjectCopy = newProxyInstance(realm, builder.g2());
        // The copy is cached only after it is built, so a second call for the same source returns
        // this proxy through the lookup at the top.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row by calling the native setters directly, without building a proxy,
     * and returns the object key of that row.
     */
    public static long insert(Realm realm, TaskPriceSpreadBean object, Map<RealmModel,Long> cache) {
        // An unfrozen proxy already attached to a realm with this path is not written again; its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).realmGet$proxyState().f() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getObjectKey();
        }
        Table table = realm.Y1(TaskPriceSpreadBean.class);
        long tableNativePtr = table.getNativePtr();
        // The column info is fetched from the realm's schema by model class, because this static
        // method gets no columnInfo argument.
        TaskPriceSpreadBeanColumnInfo columnInfo = (TaskPriceSpreadBeanColumnInfo) realm.V().j(TaskPriceSpreadBean.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, so callers that check the cache see
        // this object as done.
        cache.put(object, objKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.paidIndex, objKey, (boolean)object.realmGet$paid(), false);
        // A null string is not written at all, so that column of the new row keeps whatever value
        // OsObject.createRow gave it.
        String realmGet$reason = object.realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, objKey, realmGet$reason, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountIndex, objKey, (double)object.realmGet$totalAmount(), false);
        String realmGet$timePaid = object.realmGet$timePaid();
        if (realmGet$timePaid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timePaidIndex, objKey, realmGet$timePaid, false);
        }
        String realmGet$priceSpreadQr = object.realmGet$priceSpreadQr();
        if (realmGet$priceSpreadQr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceSpreadQrIndex, objKey, realmGet$priceSpreadQr, false);
        }
        return objKey;
    }

    /**
     * The batch form of insert: the table, native pointer and column info are looked up once,
     * before the loop. Every element must be a TaskPriceSpreadBean, or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.Y1(TaskPriceSpreadBean.class);
        long tableNativePtr = table.getNativePtr();
        TaskPriceSpreadBeanColumnInfo columnInfo = (TaskPriceSpreadBeanColumnInfo) realm.V().j(TaskPriceSpreadBean.class);
        TaskPriceSpreadBean object = null;
        while (objects.hasNext()) {
            object = (TaskPriceSpreadBean) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator is written once and maps to a single key.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().f() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getObjectKey());
                } else {
                    long objKey = OsObject.createRow(table);
                    cache.put(object, objKey);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.paidIndex, objKey, (boolean)object.realmGet$paid(), false);
                    String realmGet$reason = object.realmGet$reason();
                    if (realmGet$reason != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, objKey, realmGet$reason, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountIndex, objKey, (double)object.realmGet$totalAmount(), false);
                    String realmGet$timePaid = object.realmGet$timePaid();
                    if (realmGet$timePaid != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.timePaidIndex, objKey, realmGet$timePaid, false);
                    }
                    String realmGet$priceSpreadQr = object.realmGet$priceSpreadQr();
                    if (realmGet$priceSpreadQr != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.priceSpreadQrIndex, objKey, realmGet$priceSpreadQr, false);
                    }
                }
            }
        }
    }

    /**
     * Same flow as the single-object insert, except that a null string is written as an explicit
     * null rather than left unwritten.
     */
    public static long insertOrUpdate(Realm realm, TaskPriceSpreadBean object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).realmGet$proxyState().f() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getObjectKey();
        }
        Table table = realm.Y1(TaskPriceSpreadBean.class);
        long tableNativePtr = table.getNativePtr();
        TaskPriceSpreadBeanColumnInfo columnInfo = (TaskPriceSpreadBeanColumnInfo) realm.V().j(TaskPriceSpreadBean.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.paidIndex, objKey, (boolean)object.realmGet$paid(), false);
        String realmGet$reason = object.realmGet$reason();
        // For example, with reason null the else branch calls nativeSetNull on the reason column,
        // while insert would skip that column.
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, objKey, realmGet$reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonIndex, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountIndex, objKey, (double)object.realmGet$totalAmount(), false);
        String realmGet$timePaid = object.realmGet$timePaid();
        if (realmGet$timePaid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timePaidIndex, objKey, realmGet$timePaid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timePaidIndex, objKey, false);
        }
        String realmGet$priceSpreadQr = object.realmGet$priceSpreadQr();
        if (realmGet$priceSpreadQr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceSpreadQrIndex, objKey, realmGet$priceSpreadQr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceSpreadQrIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * The batch form of insertOrUpdate, with the same one-time lookups and cache-based skipping as
     * the batch insert and the explicit null writes of the single form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.Y1(TaskPriceSpreadBean.class);
        long tableNativePtr = table.getNativePtr();
        TaskPriceSpreadBeanColumnInfo columnInfo = (TaskPriceSpreadBeanColumnInfo) realm.V().j(TaskPriceSpreadBean.class);
        TaskPriceSpreadBean object = null;
        while (objects.hasNext()) {
            object = (TaskPriceSpreadBean) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().f() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getObjectKey());
                } else {
                    long objKey = OsObject.createRow(table);
                    cache.put(object, objKey);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.paidIndex, objKey, (boolean)object.realmGet$paid(), false);
                    String realmGet$reason = object.realmGet$reason();
                    if (realmGet$reason != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, objKey, realmGet$reason, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.reasonIndex, objKey, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalAmountIndex, objKey, (double)object.realmGet$totalAmount(), false);
                    String realmGet$timePaid = object.realmGet$timePaid();
                    if (realmGet$timePaid != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.timePaidIndex, objKey, realmGet$timePaid, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.timePaidIndex, objKey, false);
                    }
                    String realmGet$priceSpreadQr = object.realmGet$priceSpreadQr();
                    if (realmGet$priceSpreadQr != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.priceSpreadQrIndex, objKey, realmGet$priceSpreadQr, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.priceSpreadQrIndex, objKey, false);
                    }
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain TaskPriceSpreadBean. The cache keeps one unmanaged copy
     * per source along with the smallest depth at which that source was reached.
     */
    public static TaskPriceSpreadBean createDetachedCopy(TaskPriceSpreadBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth nothing is copied. For example, with maxDepth 0 a call at depth 0 copies
        // the fields, while a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TaskPriceSpreadBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TaskPriceSpreadBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at depth 2 is returned as is when the source is reached again at
            // depth 3. When it is reached at depth 1, minDepth drops to 1 and the fields are
            // copied again.
            if (currentDepth >= cachedObject.minDepth) {
                return (TaskPriceSpreadBean) cachedObject.object;
            }
            unmanagedObject = (TaskPriceSpreadBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        unmanagedObject.realmSet$paid(realmObject.realmGet$paid());
        unmanagedObject.realmSet$reason(realmObject.realmGet$reason());
        unmanagedObject.realmSet$totalAmount(realmObject.realmGet$totalAmount());
        unmanagedObject.realmSet$timePaid(realmObject.realmGet$timePaid());
        unmanagedObject.realmSet$priceSpreadQr(realmObject.realmGet$priceSpreadQr());
        return unmanagedObject;
    }

    /**
     * The shared context is filled with realm, row and the TaskPriceSpreadBean column info before
     * the constructor runs, and objectContext.a() is called afterwards. realm$injectObjectContext
     * reads these values from that same context, so the order matters.
     */
    static com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        objectContext.g(realm, row, realm.V().j(TaskPriceSpreadBean.class), false, Collections.<String>emptyList());
        com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy obj = new com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * An invalid object is reported without reading any column. Otherwise the output reads like
     * TaskPriceSpreadBean =
     * proxy[{paid:true},{reason:null},{totalAmount:12.5},{timePaid:null},{priceSpreadQr:null}],
     * with null strings printed as the word null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TaskPriceSpreadBean = proxy[");
        stringBuilder.append("{paid:");
        stringBuilder.append(realmGet$paid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reason:");
        stringBuilder.append(realmGet$reason() != null ? realmGet$reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalAmount:");
        stringBuilder.append(realmGet$totalAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timePaid:");
        stringBuilder.append(realmGet$timePaid() != null ? realmGet$timePaid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceSpreadQr:");
        stringBuilder.append(realmGet$priceSpreadQr() != null ? realmGet$priceSpreadQr() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the realm path, the table name and the object key, never field values, so two proxies
     * on the same row in the same realm hash alike. The hash stays the same when a field changes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().P();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key is folded to 32 bits. For example, 2^32 + 5 XOR 1 gives 2^32 + 4, which casts to
        // the int 4; with a null path and table name the result is 31 × 16337 + 4 = 506451.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, the same realm path, matching o0()
     * results, equal version IDs obtained through each realm's e field, the same table name and
     * the same object key. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy aTaskPriceSpreadBean = (com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aTaskPriceSpreadBean.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The version IDs must match too, so proxies on the same row are unequal if their realms
        // report different versions.
        if (realm.o0() != otherRealm.o0()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().P();
        String otherTableName = aTaskPriceSpreadBean.proxyState.g().getTable().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getObjectKey() != aTaskPriceSpreadBean.proxyState.g().getObjectKey()) return false;

        return true;
    }

}
