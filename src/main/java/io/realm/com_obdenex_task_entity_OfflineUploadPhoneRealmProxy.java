/*
 * Stores OfflineUploadPhone objects as rows of a Realm table, with each accessor reading or
 * writing the column whose index OfflineUploadPhoneColumnInfo resolved from the schema, through
 * the Row held in proxyState. The static methods bring whole objects in: from JSON objects and
 * streams, from unmanaged instances through copyOrUpdate, copy and update, and through direct
 * native writes in insert and insertOrUpdate. Each path is keyed on the string primary key taskId
 * and recurses into the recordLocation link through y4 and into the records list through the
 * same-named methods called for each CallRecord. createDetachedCopy goes the other way and
 * produces unmanaged copies down to a depth limit. One identity map, cache, is passed through
 * every recursive call so that an object reached twice maps to one row or one copy. Each proxy
 * constructed here is built between objectContext.g(...) and objectContext.a(), because its state
 * is read from that context while it is being constructed.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.OfflineUploadPhone;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.utils.call.CallRecord;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of OfflineUploadPhone whose realmGet$ and realmSet$ overrides work on the Row in
 * proxyState instead of plain fields. The static methods cast even plain OfflineUploadPhone
 * instances to the ProxyInterface type and call its accessors, so those casts need
 * OfflineUploadPhone itself to implement that interface, or they throw ClassCastException.
 */
@SuppressWarnings("all")
public class com_obdenex_task_entity_OfflineUploadPhoneRealmProxy extends OfflineUploadPhone
    implements RealmObjectProxy, com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface {

    /**
     * Holds the column index of each of the seven persisted fields of OfflineUploadPhone, looked
     * up by field name. Every getter, setter and native write in the outer class finds its column
     * through one of these fields.
     */
    static final class OfflineUploadPhoneColumnInfo extends ColumnInfo {
        long userNameIndex;
        long taskIdIndex;
        long actionIndex;
        long actionTimeIndex;
        long isCompleteIndex;
        long recordLocationIndex;
        long recordsIndex;

        /**
         * Resolves all seven indices from the schema entry named OfflineUploadPhone. That must be
         * the same class name that createExpectedObjectSchemaInfo declares.
         */
        OfflineUploadPhoneColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed here equals the number of addColumnDetails calls below, so a new
            // column needs both.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OfflineUploadPhone");
            this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.taskIdIndex = addColumnDetails("taskId", "taskId", objectSchemaInfo);
            this.actionIndex = addColumnDetails("action", "action", objectSchemaInfo);
            this.actionTimeIndex = addColumnDetails("actionTime", "actionTime", objectSchemaInfo);
            this.isCompleteIndex = addColumnDetails("isComplete", "isComplete", objectSchemaInfo);
            this.recordLocationIndex = addColumnDetails("recordLocation", "recordLocation", objectSchemaInfo);
            this.recordsIndex = addColumnDetails("records", "records", objectSchemaInfo);
        }

        /**
         * Copy constructor: the superclass takes src with the requested mutability, then d copies
         * the seven index fields from src into this instance.
         */
        OfflineUploadPhoneColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new OfflineUploadPhoneColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be OfflineUploadPhoneColumnInfo instances, otherwise the casts throw ClassCastException.
            final OfflineUploadPhoneColumnInfo src = (OfflineUploadPhoneColumnInfo) rawSrc;
            final OfflineUploadPhoneColumnInfo dst = (OfflineUploadPhoneColumnInfo) rawDst;
            // Every index field is copied. A field left out here would keep its default of 0 in
            // copies made through c.
            dst.userNameIndex = src.userNameIndex;
            dst.taskIdIndex = src.taskIdIndex;
            dst.actionIndex = src.actionIndex;
            dst.actionTimeIndex = src.actionTimeIndex;
            dst.isCompleteIndex = src.isCompleteIndex;
            dst.recordLocationIndex = src.recordLocationIndex;
            dst.recordsIndex = src.recordsIndex;
        }
    }

    private static final String EMPTY_STRING = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext from the object context, not by the constructor. Every
     * accessor takes its column indices from here.
     */
    private OfflineUploadPhoneColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, which treats a non-null value as the sign that
     * injection has already happened.
     */
    private ProxyState<OfflineUploadPhone> proxyState;
    /**
     * Wrapper around the native records list, created on first use and then returned by every
     * later realmGet$records call on this proxy.
     */
    private RealmList<CallRecord> recordsCache;

    /**
     * Package-private: in this class, instances are made by newProxyInstance and by the update
     * paths of createOrUpdateUsingJsonObject and copyOrUpdate. proxyState has no initializer, so
     * it must already hold the injected state when this body runs, otherwise the call throws
     * NullPointerException.
     */
    com_obdenex_task_entity_OfflineUploadPhoneRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the state from the first call instead of reading the context again.
        if (this.proxyState != null) {
            return;
        }

        // newProxyInstance and the update paths call objectContext.g(...) before constructing a com_obdenex_task_entity_OfflineUploadPhoneRealmProxy
        // and objectContext.a() after. This method reads that context, so it must run between
        // those two calls.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // The cast assumes the context holds an OfflineUploadPhoneColumnInfo. Every caller in this
        // class supplies one, either through realm.V().j(OfflineUploadPhone.class) or through the
        // columnInfo parameter of copyOrUpdate.
        this.columnInfo = (OfflineUploadPhoneColumnInfo) context.c();
        this.proxyState = new ProxyState<OfflineUploadPhone>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Every getter in this class calls proxyState.f().k() before touching the row, then reads the
     * column whose index is held in columnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userName() {
        proxyState.f().k();
        return (String) proxyState.g().getString(columnInfo.userNameIndex);
    }

    /**
     * Setters follow one two-branch pattern. When proxyState.i() is true, nothing is written while
     * proxyState.d() is false; otherwise the value goes through the Table using the row's object
     * key, with v0 for null and y0 for a string. In the other branch, proxyState.f().k() runs
     * first and the Row's own setNull or setString is used.
     */
    @Override
    public void realmSet$userName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.userNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.userNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        // Null is stored explicitly rather than skipped, so this nullable string column can be
        // cleared through this setter.
        if (value == null) {
            proxyState.g().setNull(columnInfo.userNameIndex);
            return;
        }
        proxyState.g().setString(columnInfo.userNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$taskId() {
        proxyState.f().k();
        return (String) proxyState.g().getString(columnInfo.taskIdIndex);
    }

    /**
     * taskId is the primary key. In the proxyState.i() branch the call is ignored without any
     * write. Otherwise the setter always throws after proxyState.f().k(), even when the new value
     * equals the current one, so a different key means a different object.
     */
    @Override
    public void realmSet$taskId(String value) {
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
        return (String) proxyState.g().getString(columnInfo.actionIndex);
    }

    /**
     * Same two-branch pattern as realmSet$userName, applied to the action column.
     */
    @Override
    public void realmSet$action(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.actionIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.actionIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.actionIndex);
            return;
        }
        proxyState.g().setString(columnInfo.actionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$actionTime() {
        proxyState.f().k();
        return (String) proxyState.g().getString(columnInfo.actionTimeIndex);
    }

    /**
     * Same two-branch pattern as realmSet$userName, applied to the actionTime column.
     */
    @Override
    public void realmSet$actionTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.actionTimeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.actionTimeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.actionTimeIndex);
            return;
        }
        proxyState.g().setString(columnInfo.actionTimeIndex, value);
    }

    @Override
    public boolean realmGet$isComplete() {
        proxyState.f().k();
        return (boolean) proxyState.g().getBoolean(columnInfo.isCompleteIndex);
    }

    /**
     * isComplete is a primitive, so there is no null branch. The value goes to m0 in the
     * proxyState.i() case and to setBoolean otherwise.
     */
    @Override
    public void realmSet$isComplete(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().m0(columnInfo.isCompleteIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setBoolean(columnInfo.isCompleteIndex, value);
    }

    /**
     * Returns null for an empty link. Otherwise proxyState.f().G builds a RecordLocation for the
     * linked object key with no excluded fields; unlike records, the result is not kept in a
     * field.
     */
    @Override
    public RecordLocation realmGet$recordLocation() {
        proxyState.f().k();
        if (proxyState.g().isNullLink(columnInfo.recordLocationIndex)) {
            return null;
        }
        return proxyState.f().G(RecordLocation.class, proxyState.g().getLink(columnInfo.recordLocationIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$recordLocation(RecordLocation value) {
        // The cast to Realm runs before any branch, so this setter expects proxyState.f() to be a
        // Realm.
        final Realm realm = (Realm) this.proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("recordLocation")) {
                return;
            }
            // In this branch an unmanaged value is first passed to realm.j1 and the result is used
            // instead. The link is written as the target's object key, which only a
            // RealmObjectProxy can supply.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.j1(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.recordLocationIndex);
                return;
            }
            // proxyState.c is called with the target before its key is read, in both branches and
            // for every object this class links to.
            proxyState.c(value);
            final Table table = row.getTable();
            final long columnIndex = columnInfo.recordLocationIndex;
            final long rowIndex = row.getObjectKey();
            final long targetObjectKey = ((RealmObjectProxy) value).realmGet$proxyState().g().getObjectKey();
            table.t0(columnIndex, rowIndex, targetObjectKey, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().nullifyLink(columnInfo.recordLocationIndex);
            return;
        }
        // Outside the proxyState.i() branch, the value must already be a RealmObjectProxy. An
        // unmanaged RecordLocation fails the cast on the next line with ClassCastException.
        proxyState.c(value);
        proxyState.g().setLink(columnInfo.recordLocationIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getObjectKey());
    }

    /**
     * The first call wraps the native list at recordsIndex in a RealmList and stores it in
     * recordsCache, so every later call returns that same RealmList instance.
     */
    @Override
    public RealmList<CallRecord> realmGet$records() {
        proxyState.f().k();
        // use the cached value if available
        if (recordsCache != null) {
            return recordsCache;
        } else {
            OsList osList = proxyState.g().getModelList(columnInfo.recordsIndex);
            recordsCache = new RealmList<CallRecord>(CallRecord.class, osList, proxyState.f());
            return recordsCache;
        }
    }

    /**
     * Replaces the contents of the records list. In the proxyState.i() branch, an unmanaged list
     * is rebuilt so that each unmanaged element is replaced by the result of realm.j1, while null
     * and managed elements are kept as they are. Unlike the other setters, this branch does not
     * return; it falls through to the common write below.
     */
    @Override
    public void realmSet$records(RealmList<CallRecord> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("records")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<CallRecord> original = value;
                value = new RealmList<CallRecord>();
                for (CallRecord item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.j1(item));
                    }
                }
            }
        }

        // From here both branches share one write. Every element reaching it has proxyState.c
        // called on it and must be a RealmObjectProxy for the casts below.
        proxyState.f().k();
        OsList osList = proxyState.g().getModelList(columnInfo.recordsIndex);
        int objects = (value == null) ? 0 : value.size();
        // Example: a three-element value against a stored list where osList.g0() is 3 calls
        // osList.d0 at positions 0, 1 and 2. Two elements against three entries take the else
        // branch: osList.P() runs, then osList.m is called twice with the keys in order.
        if (value != null && value.size() == osList.g0()) {
            // Lists of equal length are overwritten element by element.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.d0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
            }
        } else {
            osList.P();
            // A null value still goes through osList.P() above before returning, and objects is 0
            // for it, so neither loop would run.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
            }
        }
    }

    /**
     * The static methods read other objects' rows and object keys through this getter, after
     * casting them to RealmObjectProxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the same name as a.className and as the class name declared in
     * createExpectedObjectSchemaInfo; the three strings have to stay identical.
     */
    public static String getSimpleClassName() {
        return "OfflineUploadPhone";
    }

    /**
     * Holds the class name as a constant, equal to getSimpleClassName's result.
     */
    public static final class a {
        public static final String className = "OfflineUploadPhone";
    }

    /**
     * Each call builds a new OfflineUploadPhoneColumnInfo and resolves all seven indices again
     * from the given schema.
     */
    public static OfflineUploadPhoneColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OfflineUploadPhoneColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates one managed object from a JSONObject. With update true and a non-null
     * taskId that matches a row, that row's proxy is reused; otherwise a new object is created
     * with the taskId from the JSON. Other keys are then applied one at a time, so keys absent
     * from the JSON leave stored values as they were. Example: {"taskId":"t1","isComplete":true}
     * with update true and no row for t1 creates t1 and then sets only isComplete.
     */
    public static OfflineUploadPhone createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Capacity two covers the only names ever added to this list, recordLocation and records.
        final List<String> excludeFields = new ArrayList<String>(2);
        OfflineUploadPhone obj = null;
        if (update) {
            Table table = realm.Y1(OfflineUploadPhone.class);
            long pkColumnIndex = ((OfflineUploadPhoneColumnInfo) realm.V().j(OfflineUploadPhone.class)).taskIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for an absent key, so a missing or null taskId leaves
            // rowIndex at NO_MATCH and falls through to the create branch.
            if (!json.isNull("taskId")) {
                rowIndex = table.w(pkColumnIndex, json.getString("taskId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
                try {
                    // objectContext.a() is in the finally block, so it runs even when the
                    // constructor throws.
                    objectContext.g(realm, table.U(rowIndex), realm.V().j(OfflineUploadPhone.class), false, Collections.<String> emptyList());
                    obj = new com_obdenex_task_entity_OfflineUploadPhoneRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. Link and list keys present in the JSON
        // go into excludeFields for realm.A1, and this method fills those fields in further down.
        if (obj == null) {
            if (json.has("recordLocation")) {
                excludeFields.add("recordLocation");
            }
            if (json.has("records")) {
                excludeFields.add("records");
            }
            if (json.has("taskId")) {
                // A JSON null taskId is passed on to realm.A1 as a null key instead of being
                // rejected here; only a missing key throws, two branches below.
                if (json.isNull("taskId")) {
                    obj = (com_obdenex_task_entity_OfflineUploadPhoneRealmProxy) realm.A1(OfflineUploadPhone.class, null, true, excludeFields);
                } else {
                    obj = (com_obdenex_task_entity_OfflineUploadPhoneRealmProxy) realm.A1(OfflineUploadPhone.class, json.getString("taskId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'taskId'.");
            }
        }

        // A field is only changed when its key is present, and present-but-null clears a nullable
        // string. taskId is not set again here, so on the update path the stored key stays as
        // found.
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) obj).realmSet$userName(null);
            } else {
                ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) obj).realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("action")) {
            if (json.isNull("action")) {
                ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) obj).realmSet$action(null);
            } else {
                ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) obj).realmSet$action((String) json.getString("action"));
            }
        }
        if (json.has("actionTime")) {
            if (json.isNull("actionTime")) {
                ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) obj).realmSet$actionTime(null);
            } else {
                ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) obj).realmSet$actionTime((String) json.getString("actionTime"));
            }
        }
        // isComplete cannot be null: a JSON null throws IllegalArgumentException, but the fields
        // already set above by this call have been applied by then. getBoolean from org.json also
        // accepts the strings "true" and "false".
        if (json.has("isComplete")) {
            if (json.isNull("isComplete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isComplete' to null.");
            } else {
                ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) obj).realmSet$isComplete((boolean) json.getBoolean("isComplete"));
            }
        }
        if (json.has("recordLocation")) {
            if (json.isNull("recordLocation")) {
                ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) obj).realmSet$recordLocation(null);
            } else {
                // The nested JSON object goes through y4.createOrUpdateUsingJsonObject with the
                // same update flag, and whatever it returns is then linked.
                RecordLocation recordLocationObj = y4.createOrUpdateUsingJsonObject(realm, json.getJSONObject("recordLocation"), update);
                ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) obj).realmSet$recordLocation(recordLocationObj);
            }
        }
        // A non-null array replaces the list: the list is emptied first, then each element is
        // created or updated through the CallRecord JSON method with the same update flag and
        // appended in array order. A JSON null goes to realmSet$records(null) instead.
        if (json.has("records")) {
            if (json.isNull("records")) {
                ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) obj).realmSet$records(null);
            } else {
                ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) obj).realmGet$records().clear();
                JSONArray array = json.getJSONArray("records");
                for (int i = 0; i < array.length(); i++) {
                    CallRecord item = com_obdenex_utils_call_CallRecordRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) obj).realmGet$records().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one object from a JsonReader positioned at its start into a plain, unmanaged
     * OfflineUploadPhone, then passes it to realm.l1 and returns that result. Unlike the
     * JSONObject path, there is no update mode, and unknown names are skipped.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static OfflineUploadPhone createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final OfflineUploadPhone obj = new OfflineUploadPhone();
        final com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface objProxy = (com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether the key appeared at all; a JSON null taskId still counts as found.
        boolean taskIdFound = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userName(null);
                }
            } else if (name.equals("taskId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$taskId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$taskId(null);
                }
                taskIdFound = true;
            } else if (name.equals("action")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$action((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$action(null);
                }
            } else if (name.equals("actionTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$actionTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$actionTime(null);
                }
            } else if (name.equals("isComplete")) {
                // A null isComplete is consumed with skipValue before the exception. Fields read
                // earlier stay set on the local object, which is never returned.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isComplete((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isComplete' to null.");
                }
            } else if (name.equals("recordLocation")) {
                if (reader.peek() != JsonToken.NULL) {
                    RecordLocation recordLocationObj = y4.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$recordLocation(recordLocationObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$recordLocation(null);
                }
            } else if (name.equals("records")) {
                // A fresh RealmList is set first, so the elements read below are appended to a
                // list that belongs to this object.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$records(new RealmList<CallRecord>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CallRecord item = com_obdenex_utils_call_CallRecordRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$records().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$records(null);
                }
            } else {
                // Names this method does not map are skipped together with their values, so extra
                // JSON keys do not make the read fail.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object has been read, so a missing key is reported
        // after the reader has passed the closing brace.
        if (!taskIdFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'taskId'.");
        }
        // realm.l1 receives the fully filled unmanaged object, and its return value, not obj, is
        // what callers get.
        return realm.l1(obj);
    }

    /**
     * Builds a proxy for an existing row. The context is filled with this realm, the row and the
     * OfflineUploadPhone column info, realm$injectObjectContext reads them while the proxy is
     * constructed, and objectContext.a() runs afterwards.
     */
    static com_obdenex_task_entity_OfflineUploadPhoneRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        objectContext.g(realm, row, realm.V().j(OfflineUploadPhone.class), false, Collections.<String>emptyList());
        com_obdenex_task_entity_OfflineUploadPhoneRealmProxy proxyObject = new com_obdenex_task_entity_OfflineUploadPhoneRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns a managed OfflineUploadPhone for object. A proxy managed by a realm at the same path
     * is returned unchanged, and a source already handled in this call tree returns its cached
     * result. With update true, an existing row with the same taskId is wrapped and overwritten by
     * update; in every other case, copy creates a new row.
     */
    public static OfflineUploadPhone copyOrUpdate(Realm realm, OfflineUploadPhoneColumnInfo columnInfo,
            OfflineUploadPhone object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen proxies skip these checks and go on to be handled like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().f();
                // A proxy whose realm's b field differs from this realm's is refused with
                // IllegalArgumentException before the paths are compared.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives where it is going, so no copy is made;
                // a different path falls through and the object is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // cache maps each source object to the managed object made from it during this call tree,
        // so an object reached twice, or through a cycle, ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineUploadPhone) cachedRealmObject;
        }

        OfflineUploadPhone realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.Y1(OfflineUploadPhone.class);
            long pkColumnIndex = columnInfo.taskIdIndex;
            String value = ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) object).realmGet$taskId();
            // table.w looks for the row whose taskId equals the source's. NO_MATCH turns this into
            // a plain copy even though update was requested.
            long rowIndex = table.w(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_obdenex_task_entity_OfflineUploadPhoneRealmProxy();
                    // The existing row's proxy is cached before update runs, so nested references
                    // back to object find it in cache.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update gets the managed proxy to overwrite. copy gets the original update flag, so
        // nested objects can still be updated.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged or foreign object. The scalar columns, taskId included,
     * go into an OsObjectBuilder, builder.g2() yields the row, and the link and list are set
     * afterwards through the new proxy's setters.
     */
    public static OfflineUploadPhone copy(Realm realm, OfflineUploadPhoneColumnInfo columnInfo,
            OfflineUploadPhone newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // A source already copied earlier in this call tree returns that same copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfflineUploadPhone) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.Y1(OfflineUploadPhone.class), flags);
        com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface realmObjectSource = (com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) newObject;

        builder.Y1(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.Y1(columnInfo.taskIdIndex, realmObjectSource.realmGet$taskId());
        builder.Y1(columnInfo.actionIndex, realmObjectSource.realmGet$action());
        builder.Y1(columnInfo.actionTimeIndex, realmObjectSource.realmGet$actionTime());
        builder.B0(columnInfo.isCompleteIndex, realmObjectSource.realmGet$isComplete());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.g2();
        com_obdenex_task_entity_OfflineUploadPhoneRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Putting the copy in cache before the link and list are handled means a nested object
        // that leads back to newObject gets this copy from cache instead of starting another one.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RecordLocation recordLocationObj = realmObjectSource.realmGet$recordLocation();
        if (recordLocationObj == null) {
            ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) realmObjectCopy).realmSet$recordLocation(null);
        } else {
            // Link targets already handled in this call tree are reused; others go through
            // y4.copyOrUpdate with the same update flag, cache and flags.
            RecordLocation cachelocalRecordLocation = (RecordLocation) cache.get(recordLocationObj);
            if (cachelocalRecordLocation != null) {
                ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) realmObjectCopy).realmSet$recordLocation(cachelocalRecordLocation);
            } else {
                ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) realmObjectCopy).realmSet$recordLocation(y4.copyOrUpdate(realm, (y4.OfflineUploadPhoneColumnInfo) realm.V().j(RecordLocation.class), recordLocationObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // and refilled in source order, reusing cached CallRecords and copying or updating the
        // rest.
        RealmList<CallRecord> recordsList = ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) newObject).realmGet$records();
        if (recordsList != null) {
            RealmList<CallRecord> recordsRealmList = ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) realmObjectCopy).realmGet$records();
            recordsRealmList.clear();
            for (int i = 0; i < recordsList.size(); i++) {
                CallRecord recordsItem = recordsList.get(i);
                CallRecord cachelocalRecords = (CallRecord) cache.get(recordsItem);
                if (cachelocalRecords != null) {
                    recordsRealmList.add(cachelocalRecords);
                } else {
                    recordsRealmList.add(com_obdenex_utils_call_CallRecordRealmProxy.copyOrUpdate(realm, (com_obdenex_utils_call_CallRecordRealmProxy.CallRecordColumnInfo) realm.V().j(CallRecord.class), recordsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table through native calls and returns its object key,
     * without building a proxy. cache maps each object written in this call tree to its key, which
     * is how link and list targets are resolved and repeated writes avoided.
     */
    public static long insert(Realm realm, OfflineUploadPhone object, Map<RealmModel, Long> cache) {
        // A live proxy already stored in a realm at this path is not written again; its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.Y1(OfflineUploadPhone.class);
        long tableNativePtr = table.getNativePtr();
        OfflineUploadPhoneColumnInfo columnInfo = (OfflineUploadPhoneColumnInfo) realm.V().j(OfflineUploadPhone.class);
        long primaryKeyColumnIndex = columnInfo.taskIdIndex;
        com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface object_OfflineUploadPhoneRealmInterface = (com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object_OfflineUploadPhoneRealmInterface.realmGet$taskId();
        // A null taskId skips the lookup, so rowIndex stays NO_MATCH and a row is created with a
        // null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            // When a row with this taskId already exists, no row is created; the key value is
            // passed to Table.B0 instead.
            Table.B0(primaryKeyValue);
        }
        // Recording the key before the link and list are written lets a nested object that points
        // back at object find this row in cache instead of inserting it again.
        cache.put(object, rowIndex);
        // Null strings are skipped rather than written, so those columns keep whatever value the
        // row had after creation.
        String realmGet$userName = object_OfflineUploadPhoneRealmInterface.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$action = object_OfflineUploadPhoneRealmInterface.realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        }
        String realmGet$actionTime = object_OfflineUploadPhoneRealmInterface.realmGet$actionTime();
        if (realmGet$actionTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionTimeIndex, rowIndex, realmGet$actionTime, false);
        }
        // isComplete is written unconditionally, since a primitive boolean has no absent value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteIndex, rowIndex, object_OfflineUploadPhoneRealmInterface.realmGet$isComplete(), false);

        RecordLocation recordLocationObj = object_OfflineUploadPhoneRealmInterface.realmGet$recordLocation();
        if (recordLocationObj != null) {
            // A RecordLocation already written in this call tree reuses its cached key. Otherwise
            // y4.insert writes it and returns the key that is then linked.
            Long cacherecordLocation = cache.get(recordLocationObj);
            if (cacherecordLocation == null) {
                cacherecordLocation = y4.insert(realm, recordLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recordLocationIndex, rowIndex, cacherecordLocation, false);
        }

        // Each CallRecord is resolved to a key in the same way and appended with recordsOsList.m
        // in iteration order; a null list leaves the column untouched.
        RealmList<CallRecord> recordsList = object_OfflineUploadPhoneRealmInterface.realmGet$records();
        if (recordsList != null) {
            OsList recordsOsList = new OsList(table.U(rowIndex), columnInfo.recordsIndex);
            for (CallRecord recordsItem : recordsList) {
                Long cacherecords = cache.get(recordsItem);
                if (cacherecords == null) {
                    cacherecords = com_obdenex_utils_call_CallRecordRealmProxy.insert(realm, recordsItem, cache);
                }
                recordsOsList.m(cacherecords);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert for an iterator of OfflineUploadPhone objects; an element of another
     * type fails the cast with ClassCastException. The table, native pointer and column info are
     * looked up once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.Y1(OfflineUploadPhone.class);
        long tableNativePtr = table.getNativePtr();
        OfflineUploadPhoneColumnInfo columnInfo = (OfflineUploadPhoneColumnInfo) realm.V().j(OfflineUploadPhone.class);
        long primaryKeyColumnIndex = columnInfo.taskIdIndex;
        OfflineUploadPhone object = null;
        while (objects.hasNext()) {
            object = (OfflineUploadPhone) objects.next();
            // Objects already written in this call tree, as elements or as nested targets, are
            // skipped. A same-path proxy is recorded in cache with its existing key and skipped as
            // well.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().g().getObjectKey());
                    continue;
                }
            }
            // From here each object goes through the same lookup-or-create step as the
            // single-object insert, including the Table.B0 call for an existing key, and then the
            // same field, link and list writes.
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) object).realmGet$taskId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.B0(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface object_OfflineUploadPhoneRealmInterface = (com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) object;
            String realmGet$userName = object_OfflineUploadPhoneRealmInterface.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
            }
            String realmGet$action = object_OfflineUploadPhoneRealmInterface.realmGet$action();
            if (realmGet$action != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
            }
            String realmGet$actionTime = object_OfflineUploadPhoneRealmInterface.realmGet$actionTime();
            if (realmGet$actionTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionTimeIndex, rowIndex, realmGet$actionTime, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteIndex, rowIndex, object_OfflineUploadPhoneRealmInterface.realmGet$isComplete(), false);

            RecordLocation recordLocationObj = object_OfflineUploadPhoneRealmInterface.realmGet$recordLocation();
            if (recordLocationObj != null) {
                Long cacherecordLocation = cache.get(recordLocationObj);
                if (cacherecordLocation == null) {
                    cacherecordLocation = y4.insert(realm, recordLocationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.recordLocationIndex, rowIndex, cacherecordLocation, false);
            }

            RealmList<CallRecord> recordsList = object_OfflineUploadPhoneRealmInterface.realmGet$records();
            if (recordsList != null) {
                OsList recordsOsList = new OsList(table.U(rowIndex), columnInfo.recordsIndex);
                for (CallRecord recordsItem : recordsList) {
                    Long cacherecords = cache.get(recordsItem);
                    if (cacherecords == null) {
                        cacherecords = com_obdenex_utils_call_CallRecordRealmProxy.insert(realm, recordsItem, cache);
                    }
                    recordsOsList.m(cacherecords);
                }
            }
        }
    }

    /**
     * Works like insert, but a row found by taskId is updated in place instead of being handed to
     * Table.B0. Every field is written, nulls included, so the row's previous values are
     * overwritten.
     */
    public static long insertOrUpdate(Realm realm, OfflineUploadPhone object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.Y1(OfflineUploadPhone.class);
        long tableNativePtr = table.getNativePtr();
        OfflineUploadPhoneColumnInfo columnInfo = (OfflineUploadPhoneColumnInfo) realm.V().j(OfflineUploadPhone.class);
        long primaryKeyColumnIndex = columnInfo.taskIdIndex;
        com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface object_OfflineUploadPhoneRealmInterface = (com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object_OfflineUploadPhoneRealmInterface.realmGet$taskId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // There is no else branch here: an existing row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$userName = object_OfflineUploadPhoneRealmInterface.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            // Null is written explicitly, because the row may be an existing one whose old value
            // would otherwise stay.
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String realmGet$action = object_OfflineUploadPhoneRealmInterface.realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
        }
        String realmGet$actionTime = object_OfflineUploadPhoneRealmInterface.realmGet$actionTime();
        if (realmGet$actionTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionTimeIndex, rowIndex, realmGet$actionTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionTimeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteIndex, rowIndex, object_OfflineUploadPhoneRealmInterface.realmGet$isComplete(), false);

        RecordLocation recordLocationObj = object_OfflineUploadPhoneRealmInterface.realmGet$recordLocation();
        if (recordLocationObj != null) {
            Long cacherecordLocation = cache.get(recordLocationObj);
            if (cacherecordLocation == null) {
                cacherecordLocation = y4.insertOrUpdate(realm, recordLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recordLocationIndex, rowIndex, cacherecordLocation, false);
        } else {
            // A null RecordLocation clears the link, which matters when the row is a reused one.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.recordLocationIndex, rowIndex);
        }

        // Built before the size check, so the row's current entry count, recordsOsList.g0(),
        // decides between position-by-position replacement and P() followed by appends.
        OsList recordsOsList = new OsList(table.U(rowIndex), columnInfo.recordsIndex);
        RealmList<CallRecord> recordsList = object_OfflineUploadPhoneRealmInterface.realmGet$records();
        // Example: a source of two CallRecords against two stored entries calls d0 at 0 and 1.
        // Against three entries, or with a null source, P() runs first; then m is called once per
        // source element, and none for a null source.
        if (recordsList != null && recordsList.size() == recordsOsList.g0()) {
            // Lists of equal length are overwritten element by element.
            int objects = recordsList.size();
            for (int i = 0; i < objects; i++) {
                CallRecord recordsItem = recordsList.get(i);
                Long cacherecords = cache.get(recordsItem);
                if (cacherecords == null) {
                    cacherecords = com_obdenex_utils_call_CallRecordRealmProxy.insertOrUpdate(realm, recordsItem, cache);
                }
                recordsOsList.d0(i, cacherecords);
            }
        } else {
            recordsOsList.P();
            if (recordsList != null) {
                for (CallRecord recordsItem : recordsList) {
                    Long cacherecords = cache.get(recordsItem);
                    if (cacherecords == null) {
                        cacherecords = com_obdenex_utils_call_CallRecordRealmProxy.insertOrUpdate(realm, recordsItem, cache);
                    }
                    recordsOsList.m(cacherecords);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Each element passes the same cache and same-path checks as in
     * the batch insert, then gets the per-object writes of the single-object insertOrUpdate,
     * including explicit nulls and a rebuilt list.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.Y1(OfflineUploadPhone.class);
        long tableNativePtr = table.getNativePtr();
        OfflineUploadPhoneColumnInfo columnInfo = (OfflineUploadPhoneColumnInfo) realm.V().j(OfflineUploadPhone.class);
        long primaryKeyColumnIndex = columnInfo.taskIdIndex;
        OfflineUploadPhone object = null;
        while (objects.hasNext()) {
            object = (OfflineUploadPhone) objects.next();
            // An object already in cache was written earlier in this call tree, either in this
            // batch or as a nested target, so it is skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().g().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) object).realmGet$taskId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface object_OfflineUploadPhoneRealmInterface = (com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) object;
            String realmGet$userName = object_OfflineUploadPhoneRealmInterface.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
            }
            String realmGet$action = object_OfflineUploadPhoneRealmInterface.realmGet$action();
            if (realmGet$action != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
            }
            String realmGet$actionTime = object_OfflineUploadPhoneRealmInterface.realmGet$actionTime();
            if (realmGet$actionTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actionTimeIndex, rowIndex, realmGet$actionTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.actionTimeIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteIndex, rowIndex, object_OfflineUploadPhoneRealmInterface.realmGet$isComplete(), false);

            RecordLocation recordLocationObj = object_OfflineUploadPhoneRealmInterface.realmGet$recordLocation();
            if (recordLocationObj != null) {
                Long cacherecordLocation = cache.get(recordLocationObj);
                if (cacherecordLocation == null) {
                    cacherecordLocation = y4.insertOrUpdate(realm, recordLocationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.recordLocationIndex, rowIndex, cacherecordLocation, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.recordLocationIndex, rowIndex);
            }

            OsList recordsOsList = new OsList(table.U(rowIndex), columnInfo.recordsIndex);
            RealmList<CallRecord> recordsList = object_OfflineUploadPhoneRealmInterface.realmGet$records();
            if (recordsList != null && recordsList.size() == recordsOsList.g0()) {
                // Lists of equal length are overwritten element by element.
                int objectsCount = recordsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    CallRecord recordsItem = recordsList.get(i);
                    Long cacherecords = cache.get(recordsItem);
                    if (cacherecords == null) {
                        cacherecords = com_obdenex_utils_call_CallRecordRealmProxy.insertOrUpdate(realm, recordsItem, cache);
                    }
                    recordsOsList.d0(i, cacherecords);
                }
            } else {
                recordsOsList.P();
                if (recordsList != null) {
                    for (CallRecord recordsItem : recordsList) {
                        Long cacherecords = cache.get(recordsItem);
                        if (cacherecords == null) {
                            cacherecords = com_obdenex_utils_call_CallRecordRealmProxy.insertOrUpdate(realm, recordsItem, cache);
                        }
                        recordsOsList.m(cacherecords);
                    }
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of realmObject, following the link and list down to maxDepth.
     * currentDepth counts levels from the caller's starting point, and the result is null beyond
     * maxDepth or for a null input. cache maps each managed object to its copy and the shallowest
     * depth at which that copy was filled, so a shared object becomes one copy.
     */
    public static OfflineUploadPhone createDetachedCopy(OfflineUploadPhone realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        OfflineUploadPhone unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OfflineUploadPhone();
            // The copy is cached before its fields are filled, so a cycle back to realmObject
            // returns this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and met again at depth 2 or 3 is
                // returned as is. Met at depth 1, its copy is refilled and minDepth becomes 1, so
                // its children get one more level.
                return (OfflineUploadPhone)cachedObject.object;
            }
            unmanagedObject = (OfflineUploadPhone) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface unmanagedCopy = (com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) unmanagedObject;
        com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface realmSource = (com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) realmObject;
        Realm currentRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();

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

        // Deep copy of recordLocation
        unmanagedCopy.realmSet$recordLocation(y4.createDetachedCopy(realmSource.realmGet$recordLocation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of records
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list.
            unmanagedCopy.realmSet$records(null);
        } else {
            RealmList<CallRecord> manageddataList = realmSource.realmGet$records();
            RealmList<CallRecord> unmanageddataList = new RealmList<CallRecord>();
            unmanagedCopy.realmSet$records(unmanageddataList);
            int nextDepth = currentDepth + 1;
            // Each element is copied at nextDepth and added in source order, so the copy holds
            // size entries that line up with the source positions.
            int size = manageddataList.size();
            for (int i = 0; i < size; i++) {
                CallRecord item = com_obdenex_utils_call_CallRecordRealmProxy.createDetachedCopy(manageddataList.get(i), nextDepth, maxDepth, cache);
                unmanageddataList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject through one
     * OsObjectBuilder, and returns realmObject itself rather than a new object. Link and list
     * targets are looked up in cache first; otherwise they are copied or updated with update
     * forced to true.
     */
    static OfflineUploadPhone update(Realm realm, OfflineUploadPhoneColumnInfo columnInfo,
            OfflineUploadPhone realmObject, OfflineUploadPhone newObject,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface realmObjectSource = (com_obdenex_task_entity_OfflineUploadPhoneRealmProxyInterface) newObject;
        Table table = realm.Y1(OfflineUploadPhone.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.Y1(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.Y1(columnInfo.taskIdIndex, realmObjectSource.realmGet$taskId());
        builder.Y1(columnInfo.actionIndex, realmObjectSource.realmGet$action());
        builder.Y1(columnInfo.actionTimeIndex, realmObjectSource.realmGet$actionTime());
        builder.B0(columnInfo.isCompleteIndex, realmObjectSource.realmGet$isComplete());

        // A null RecordLocation goes to builder.H1 for the link column; a non-null one is resolved
        // to a managed object and passed to builder.I1.
        RecordLocation recordLocationObj = realmObjectSource.realmGet$recordLocation();
        if (recordLocationObj == null) {
            builder.H1(columnInfo.recordLocationIndex);
        } else {
            RecordLocation cachelocalRecordLocation = (RecordLocation) cache.get(recordLocationObj);
            if (cachelocalRecordLocation != null) {
                builder.I1(columnInfo.recordLocationIndex, cachelocalRecordLocation);
            } else {
                builder.I1(columnInfo.recordLocationIndex, y4.copyOrUpdate(realm, (y4.OfflineUploadPhoneColumnInfo) realm.V().j(RecordLocation.class), recordLocationObj, true, cache, flags));
            }
        }

        RealmList<CallRecord> recordsList = realmObjectSource.realmGet$records();
        // The list is rebuilt as a new RealmList in source order, reusing cached CallRecords, and
        // handed to builder.O1 as a whole.
        if (recordsList != null) {
            RealmList<CallRecord> recordsRealmList = new RealmList<CallRecord>();
            for (int i = 0; i < recordsList.size(); i++) {
                CallRecord recordsItem = recordsList.get(i);
                CallRecord cachelocalRecords = (CallRecord) cache.get(recordsItem);
                if (cachelocalRecords != null) {
                    recordsRealmList.add(cachelocalRecords);
                } else {
                    recordsRealmList.add(com_obdenex_utils_call_CallRecordRealmProxy.copyOrUpdate(realm, (com_obdenex_utils_call_CallRecordRealmProxy.CallRecordColumnInfo) realm.V().j(CallRecord.class), recordsItem, true, cache, flags));
                }
            }
            builder.O1(columnInfo.recordsIndex, recordsRealmList);
        } else {
            // A null source list is sent as a new empty RealmList rather than as null.
            builder.O1(columnInfo.recordsIndex, new RealmList<CallRecord>());
        }

        builder.j2();
        return realmObject;
    }

    /**
     * Renders every field inside braces, for example OfflineUploadPhone =
     * proxy[{userName:null},{taskId:t1},...]. The link appears only as the word RecordLocation or
     * null, and the list only by its size, so no linked object is read in full.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns fixed text before any getter is called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OfflineUploadPhone = proxy[");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskId:");
        // taskId is appended without a null check; StringBuilder turns a null into the text null
        // anyway.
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
        stringBuilder.append("{recordLocation:");
        stringBuilder.append(realmGet$recordLocation() != null ? "RecordLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{records:");
        stringBuilder.append("RealmList<CallRecord>[").append(realmGet$records().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and object key with the usual multiply-by-31 scheme.
     * Example: for rowIndex 5, the last step adds (int)(5 ^ 0) = 5. equals compares these three
     * values and two more, so objects that are equal always share a hash code.
     */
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

    /**
     * Two proxies are equal when they refer to the same object key in same-named tables of realms
     * that have the same path, the same o0() result and equal getVersionID values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared rather than instanceof, so only another com_obdenex_task_entity_OfflineUploadPhoneRealmProxy can be equal. An
        // unmanaged OfflineUploadPhone with the same taskId never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_obdenex_task_entity_OfflineUploadPhoneRealmProxy aOfflineUploadPhone = (com_obdenex_task_entity_OfflineUploadPhoneRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aOfflineUploadPhone.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.o0() != otherRealm.o0()) return false;
        // Differing getVersionID values, reached through the e field of each realm, make even the
        // same row unequal.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().getTable().P();
        String otherTableName = aOfflineUploadPhone.proxyState.g().getTable().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, after different tables and realms have already been
        // ruled out above.
        if (proxyState.g().getObjectKey() != aOfflineUploadPhone.proxyState.g().getObjectKey()) return false;

        return true;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares seven properties, matching OfflineUploadPhoneColumnInfo's seven columns and super(7). Adding a field
        // means changing all three.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OfflineUploadPhone", false, 7, 0);
        builder.d("", "userName", RealmFieldType.STRING, false, false, false);
        builder.d("", "taskId", RealmFieldType.STRING, true, false, true);
        builder.d("", "action", RealmFieldType.STRING, false, false, false);
        builder.d("", "actionTime", RealmFieldType.STRING, false, false, false);
        builder.d("", "isComplete", RealmFieldType.BOOLEAN, false, false, true);
        // Link properties name their target class. These names must match the classes that y4 and
        // com_obdenex_utils_call_CallRecordRealmProxy handle.
        builder.b("", "recordLocation", RealmFieldType.OBJECT, "RecordLocation");
        builder.b("", "records", RealmFieldType.LIST, "CallRecord");
        // The finished schema from builder.g() is what expectedSchemaInfo holds for the lifetime
        // of the class.
        return builder.g();
    }
}
