/*
 * Binds the OfflineEndTrailer model to its Realm table. The getters and setters read and write a
 * live Row through the column keys held in OfflineEndTrailerColumnInfo, and static helpers move
 * data into and out of the database. A proxy becomes usable only after realm$injectObjectContext
 * has filled columnInfo and proxyState from the shared BaseRealm.q context, on which R, N and K
 * call g before construction and a() after it. K chooses between S, which rewrites a row found by
 * its taskId primary key, and J, which creates a row. P, Q, insert and insertOrUpdate write
 * through native Table calls, O and N read JSON, and M copies out to a detached object. The
 * helpers that take a cache hand the RecordLocation link to y4 and share one identity cache, so an
 * object met twice maps to the same result and link cycles end.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.OfflineEndTrailer;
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
 * Extends the model class so it can stand wherever an OfflineEndTrailer is expected, replacing
 * each accessor with one backed by a Row; equals, hashCode and toString also work from that row.
 */
public class com_obdenex_task_entity_OfflineEndTrailerRealmProxy extends OfflineEndTrailer
    implements RealmObjectProxy, com_obdenex_task_entity_OfflineEndTrailerRealmProxyInterface {

    /**
     * Holds the column key of each OfflineEndTrailer property: userName, taskId (primary key),
     * trailerEndTime, isComplete, recordLocation. A new property needs a field here, a
     * lookup in the constructor and a copy line in d.
     */
    static final class OfflineEndTrailerColumnInfo extends ColumnInfo {
        long userNameColKey;
        long taskIdColKey;
        long trailerEndTimeColKey;
        long isCompleteColKey;
        long recordLocationColKey;

        /**
         * Looks up each key in the schema entry named OfflineEndTrailer, the same name used by
         * createExpectedObjectSchemaInfo and getSimpleClassName, and super(5) matches the five
         * keys read here.
         */
        OfflineEndTrailerColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OfflineEndTrailer");
            this.userNameColKey = this.b("userName", "userName", objectSchemaInfo);
            this.taskIdColKey = this.b("taskId", "taskId", objectSchemaInfo);
            this.trailerEndTimeColKey = this.b("trailerEndTime", "trailerEndTime", objectSchemaInfo);
            this.isCompleteColKey = this.b("isComplete", "isComplete", objectSchemaInfo);
            this.recordLocationColKey = this.b("recordLocation", "recordLocation", objectSchemaInfo);
        }

        /**
         * Copy constructor used by c: the base copies its own state with the mutable flag, then d
         * copies the five keys so the copy addresses the same columns.
         */
        OfflineEndTrailerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        /**
         * Returns a new instance with the same five keys and the requested mutable flag, rather
         * than this object.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new OfflineEndTrailerColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be OfflineEndTrailerColumnInfo or the casts throw
         * ClassCastException; the dst fields are overwritten one by one and src is only read.
         */
        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OfflineEndTrailerColumnInfo src = (OfflineEndTrailerColumnInfo) rawSrc;
            final OfflineEndTrailerColumnInfo dst = (OfflineEndTrailerColumnInfo) rawDst;
            dst.userNameColKey = src.userNameColKey;
            dst.taskIdColKey = src.taskIdColKey;
            dst.trailerEndTimeColKey = src.trailerEndTimeColKey;
            dst.isCompleteColKey = src.isCompleteColKey;
            dst.recordLocationColKey = src.recordLocationColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor, equals and hashCode
     * dereference them.
     */
    private OfflineEndTrailerColumnInfo columnInfo;
    private ProxyState<OfflineEndTrailer> proxyState;

    com_obdenex_task_entity_OfflineEndTrailerRealmProxy() {
        proxyState.p();
    }

    /**
     * Calls after the first return at once, so a proxy keeps the context it was first given.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the context shared through BaseRealm.q; R, N and K call g on that same context
        // just before constructing a proxy, and a() only after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.columnInfo = (OfflineEndTrailerColumnInfo) context.c();
        // proxyState is assigned before its setters run, which also makes it non-null for the
        // early return above.
        this.proxyState = new ProxyState<OfflineEndTrailer>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads from the Row given by proxyState.g() at the cached column key, after k() on the realm,
     * so realm$injectObjectContext must have run first.
     */
    @Override
    public String realmGet$userName() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.userNameColKey);
    }

    /**
     * Takes one of two write paths, chosen by proxyState.i(). When it is true, the value goes
     * through the row's Table with the object key and a trailing true, and nothing is written if
     * proxyState.d() is false. When it is false, k() runs on the realm and the Row is written
     * directly. In both paths null takes a separate call, so the string setters only receive
     * non-null values.
     */
    @Override
    public void realmSet$userName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.userNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.userNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.userNameColKey);
                return;
            }
            proxyState.g().setString(columnInfo.userNameColKey, value);
        }
    }

    /**
     * realmSet$taskId writes nothing, so this proxy can only read back the key its row already
     * has.
     */
    @Override
    public String realmGet$taskId() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.taskIdColKey);
    }

    @Override
    public void realmSet$taskId(String value) {
        // With proxyState.i() true the call returns and taskId stays as it is; otherwise it always throws,
        // because the primary key fixes the row's identity.
        if (proxyState.i()) {
            // Primary Key
        } else {
            proxyState.f().k();
            throw new RealmException("Primary key field 'taskId' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$trailerEndTime() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.trailerEndTimeColKey);
    }

    /**
     * Follows the same two paths as realmSet$userName on the trailerEndTime column, with null
     * again sent through v0 or setNull.
     */
    @Override
    public void realmSet$trailerEndTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.trailerEndTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.trailerEndTimeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.trailerEndTimeColKey);
                return;
            }
            proxyState.g().setString(columnInfo.trailerEndTimeColKey, value);
        }
    }

    /**
     * Returns a primitive, matching the required flag given to isComplete in the schema, so no
     * null check is made.
     */
    @Override
    public boolean realmGet$isComplete() {
        proxyState.f().k();
        return proxyState.g().getBoolean(columnInfo.isCompleteColKey);
    }

    /**
     * A boolean cannot be null, so unlike the string setters there is no null branch; otherwise
     * the two paths are the same as in realmSet$userName.
     */
    @Override
    public void realmSet$isComplete(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().m0(columnInfo.isCompleteColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.f().k();
            proxyState.g().setBoolean(columnInfo.isCompleteColKey, value);
        }
    }

    /**
     * An empty link yields null; otherwise G on the realm turns the linked object key into a
     * RecordLocation, with false and an empty list as the last two arguments.
     */
    @Override
    public RecordLocation realmGet$recordLocation() {
        proxyState.f().k();
        if (proxyState.g().isNullLink(columnInfo.recordLocationColKey)) {
            return null;
        }
        return proxyState.f().G(RecordLocation.class, proxyState.g().getLink(columnInfo.recordLocationColKey), false, Collections.<String>emptyList());
    }

    /**
     * In the direct path a non-null value must already be a RealmObjectProxy, since it is cast to
     * read its row's object key. Only the proxyState.i() path passes an unmanaged value through
     * realm.j1 first.
     */
    @Override
    public void realmSet$recordLocation(RecordLocation value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // A name listed in proxyState.e() leaves this link unchanged.
            if (proxyState.e().contains("recordLocation")) {
                return;
            }
            // The link stores an object key, so an unmanaged value has to become a managed one
            // before its key can be read below.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.j1(value);
            }
            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.recordLocationColKey);
            } else {
                // proxyState.c(value) runs before the key is written in both paths, but is not
                // called when the value is null.
                proxyState.c(value);
                row.getTable().t0(columnInfo.recordLocationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().g().getObjectKey(), true);
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().nullifyLink(columnInfo.recordLocationColKey);
            } else {
                proxyState.c(value);
                proxyState.g().setLink(columnInfo.recordLocationColKey, ((RealmObjectProxy) value).realmGet$proxyState().g().getObjectKey());
            }
        }
    }

    /**
     * Built once when the class is loaded, so getExpectedObjectSchemaInfo hands back the same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares taskId as the sole primary key and required, isComplete as required to match its
     * primitive type, the two other strings as nullable, and recordLocation as a link to the
     * RecordLocation class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 5 matches the five properties added below and super(5) in OfflineEndTrailerColumnInfo.
        final OsObjectSchemaInfo.Builder builder =
                new OsObjectSchemaInfo.Builder("", "OfflineEndTrailer", false, 5, 0);
        final RealmFieldType stringType = RealmFieldType.STRING;
        // Arguments after the type: primary key, indexed, required
        builder.d("", "userName", stringType, false, false, false);
        builder.d("", "taskId", stringType, true, false, true);
        builder.d("", "trailerEndTime", stringType, false, false, false);
        builder.d("", "isComplete", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "recordLocation", RealmFieldType.OBJECT, "RecordLocation");
        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh OfflineEndTrailerColumnInfo on each call, reading keys from the given schema
     * rather than from expectedObjectSchemaInfo.
     */
    public static OfflineEndTrailerColumnInfo L(OsSchemaInfo schemaInfo) {
        return new OfflineEndTrailerColumnInfo(schemaInfo);
    }

    /**
     * Reads one JSON object into a new unmanaged OfflineEndTrailer and only then passes it to
     * realm.l1, whose result is returned. Names other than the five properties are skipped, and a
     * property that is left out keeps whatever the unmanaged object held. Example:
     * {"taskId":"T1","extra":3} skips extra and passes; {"userName":"u"} is read to the end and
     * then throws, because taskId never appeared.
     */
    @TargetApi(11)
    public static OfflineEndTrailer O(Realm realm,
                                      JsonReader reader) throws IOException {
        final OfflineEndTrailer obj = new OfflineEndTrailer();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("userName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$userName(null);
                } else {
                    obj.realmSet$userName((String) reader.nextString());
                }
            } else if (name.equals("taskId")) {
                // An explicit null still counts as present for the check below, since
                // jsonHasPrimaryKey is set after either branch.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$taskId(null);
                } else {
                    obj.realmSet$taskId((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("trailerEndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$trailerEndTime(null);
                } else {
                    obj.realmSet$trailerEndTime((String) reader.nextString());
                }
            } else if (name.equals("isComplete")) {
                // isComplete is required, so a JSON null is consumed and then fails the whole read
                // instead of being ignored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isComplete' to null.");
                } else {
                    obj.realmSet$isComplete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("recordLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recordLocation(null);
                } else {
                    obj.realmSet$recordLocation(y4.O(realm, reader));
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn\'t have the primary key field \'taskId\'.");
        }
        return realm.l1(obj);
    }

    /**
     * Copies a managed object into a detached OfflineEndTrailer, following the link up to
     * maxDepth. The cache maps each source to its copy and the depth at which it was filled. A
     * copy made at the same or a shallower depth is reused as it is, and one made deeper is
     * refilled. Example: an object first reached at depth 2 and then at depth 1 has 1 < 2, so it
     * is refilled and its entry set to 1, giving its link one more level.
     */
    public static OfflineEndTrailer M(OfflineEndTrailer realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        OfflineEndTrailer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OfflineEndTrailer();
            // The copy is cached before its fields are filled, so a link cycle that leads back
            // here at a greater depth returns this same object instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (OfflineEndTrailer)cachedObject.b;
            }

            unmanagedObject = (OfflineEndTrailer)cachedObject.b;
            cachedObject.a = currentDepth;
        }

        // The cast requires realmObject to be a managed proxy; a plain OfflineEndTrailer would
        // fail here.
        BaseRealm baseRealm = ((Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().f());
        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        unmanagedObject.realmSet$taskId(realmObject.realmGet$taskId());
        unmanagedObject.realmSet$trailerEndTime(realmObject.realmGet$trailerEndTime());
        unmanagedObject.realmSet$isComplete(realmObject.realmGet$isComplete());
        // The nested copy is one level deeper and shares the same cache.
        unmanagedObject.realmSet$recordLocation(y4.M(realmObject.realmGet$recordLocation(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Applies a JSONObject to a managed object. With update set and a non-null taskId found in the
     * table, it edits that row; otherwise it calls realm.A1 with the taskId, which may be JSON
     * null. Afterwards only keys present in the JSON are written, so absent fields keep their row
     * values. Example: update true and {"taskId":"T1","isComplete":true} on an existing T1 changes
     * isComplete only.
     */
    public static OfflineEndTrailer N(Realm realm, JSONObject json,
                                      boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        OfflineEndTrailer obj = null;
        if (update) {
            final Table table = realm.Y1(OfflineEndTrailer.class);
            final long pkColumnIndex =
                ((OfflineEndTrailerColumnInfo) realm.V().j(OfflineEndTrailer.class)).f;
            long rowIndex = -1L;
            // org.json treats a missing key as null too, so a null or absent taskId leaves
            // rowIndex at -1 and the create branch below is taken.
            if (!json.isNull("taskId")) {
                rowIndex = table.w(pkColumnIndex, json.getString("taskId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
                // a() sits in finally so it follows g even when building the proxy throws.
                try {
                    objectContext.g(realm, table.U(rowIndex), realm.V().j(OfflineEndTrailer.class), false, Collections.<String> emptyList());
                    obj = new com_obdenex_task_entity_OfflineEndTrailerRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // recordLocation goes into excludeFields for A1 because the link is written further
            // down from the nested JSON.
            if (json.has("recordLocation")) {
                excludeFields.add("recordLocation");
            }
            if (json.has("taskId")) {
                if (json.isNull("taskId")) {
                    obj = (com_obdenex_task_entity_OfflineEndTrailerRealmProxy) realm.A1(OfflineEndTrailer.class,
                            null, true, excludeFields);
                } else {
                    obj = (com_obdenex_task_entity_OfflineEndTrailerRealmProxy) realm.A1(OfflineEndTrailer.class,
                            (Object) json.getString("taskId"), true, excludeFields);
                }
            } else {
                // When update is off or no row matched, a JSON object without the taskId key
                // cannot produce a row and fails here.
                throw new IllegalArgumentException("JSON object doesn\'t have the primary key field \'taskId\'.");
            }
        }

        if (json.has("userName")) {
            if (json.isNull("userName")) {
                obj.realmSet$userName(null);
            } else {
                obj.realmSet$userName((String) json.getString("userName"));
            }
        }

        if (json.has("trailerEndTime")) {
            if (json.isNull("trailerEndTime")) {
                obj.realmSet$trailerEndTime(null);
            } else {
                obj.realmSet$trailerEndTime((String) json.getString("trailerEndTime"));
            }
        }

        if (json.has("isComplete")) {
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
                // The nested object goes through y4.N with the same update flag, and its result
                // becomes the link.
                RecordLocation recordLocationObj = y4.N(realm, json.getJSONObject("recordLocation"), update);
                obj.realmSet$recordLocation(recordLocationObj);
            }
        }

        return obj;
    }

    /**
     * Copies into the realm, with optional update by primary key. An unfrozen proxy already in a
     * realm with the same path is returned as it is, and one whose realm has a different b throws.
     * Otherwise the cache is checked and, with update set, the taskId is looked up: a found row is
     * wrapped, cached and overwritten by S. A miss, or update false, goes to J, which creates a
     * row.
     */
    public static OfflineEndTrailer K(Realm realm,
                                      OfflineEndTrailerColumnInfo columnInfo,
                                      OfflineEndTrailer object,
                                      boolean update,
                                      Map<RealmModel,RealmObjectProxy> cache,
                                      Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineEndTrailer) cachedRealmObject;
        }

        OfflineEndTrailer realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as update and drops to false when no row has this taskId, while J still
        // receives the original update flag for the link it copies.
        if (canUpdate) {
            Table table = realm.Y1(OfflineEndTrailer.class);
            final long pkColumnIndex = columnInfo.taskIdColKey;
            long rowIndex = table.w(pkColumnIndex, object.realmGet$taskId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_obdenex_task_entity_OfflineEndTrailerRealmProxy();
                    // Caching the wrapper before S runs lets any later cache lookup of object
                    // during S return this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? S(realm, columnInfo, realmObject, object, cache, flags) : J(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject: the four scalar fields go into an OsObjectBuilder, g2
     * makes the row and R wraps it. The wrapper is cached before the link is set, so a
     * RecordLocation chain leading back to newObject finds this copy instead of making a second
     * row. The link then takes a cached copy when one exists, or else the result of y4.K with this
     * call's update flag.
     */
    public static OfflineEndTrailer J(Realm realm,
                                      OfflineEndTrailerColumnInfo columnInfo,
                                      OfflineEndTrailer newObject,
                                      boolean              update,
                                      Map<RealmModel, RealmObjectProxy> cache,
                                      Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfflineEndTrailer) cachedRealmObject;
        }

        Table table = realm.Y1(OfflineEndTrailer.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.Y1(columnInfo.userNameColKey, newObject.realmGet$userName());
        builder.Y1(columnInfo.taskIdColKey, newObject.realmGet$taskId());
        builder.Y1(columnInfo.trailerEndTimeColKey, newObject.realmGet$trailerEndTime());
        builder.B0(columnInfo.isCompleteColKey, newObject.realmGet$isComplete());

        // Create the underlying object and cache it before setting any object references
        com_obdenex_task_entity_OfflineEndTrailerRealmProxy realmObjectCopy = R(realm, builder.g2());
        cache.put(newObject, realmObjectCopy);

        // Finally add the field that references another Realm object
        RecordLocation recordLocationObj = newObject.realmGet$recordLocation();
        if (recordLocationObj == null) {
            realmObjectCopy.realmSet$recordLocation(null);
        } else {
            // A RecordLocation already copied in this call is reused, so it maps to one row
            // however many objects point to it.
            RecordLocation cacherecordLocation = (RecordLocation) cache.get(recordLocationObj);
            if (cacherecordLocation != null) {
                realmObjectCopy.realmSet$recordLocation(cacherecordLocation);
            } else {
                realmObjectCopy.realmSet$recordLocation(y4.K(realm, (y4.OfflineEndTrailerColumnInfo) realm.V().j(RecordLocation.class), recordLocationObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Wraps an existing Row as a proxy: g receives the row and this class's column info from
     * realm.V().j, then the proxy is constructed, then a() is called.
     */
    static com_obdenex_task_entity_OfflineEndTrailerRealmProxy R(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        objectContext.g(realm, row, realm.V().j(OfflineEndTrailer.class), false, Collections.<String>emptyList());
        com_obdenex_task_entity_OfflineEndTrailerRealmProxy proxy = new com_obdenex_task_entity_OfflineEndTrailerRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject in one builder pass,
     * finished by j2, and returns realmObject itself. Unlike J, the link goes into the same
     * builder: H1 for a null link, otherwise I1 with a cached copy or with the result of y4.K,
     * always called with update true, matching this update path.
     */
    static OfflineEndTrailer S(Realm realm,
                               OfflineEndTrailerColumnInfo columnInfo,
                               OfflineEndTrailer realmObject,
                               OfflineEndTrailer newObject,
                               Map<RealmModel, RealmObjectProxy> cache,
                               Set<ImportFlag> flags) {
        Table table = realm.Y1(OfflineEndTrailer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.Y1(columnInfo.userNameColKey, newObject.realmGet$userName());
        builder.Y1(columnInfo.taskIdColKey, newObject.realmGet$taskId());
        builder.Y1(columnInfo.trailerEndTimeColKey, newObject.realmGet$trailerEndTime());
        builder.B0(columnInfo.isCompleteColKey, newObject.realmGet$isComplete());

        RecordLocation recordLocationObj = newObject.realmGet$recordLocation();
        if (recordLocationObj == null) {
            builder.H1(columnInfo.recordLocationColKey);
        } else {
            RecordLocation cacherecordLocation = (RecordLocation) cache.get(recordLocationObj);
            if (cacherecordLocation != null) {
                builder.I1(columnInfo.recordLocationColKey, cacherecordLocation);
            } else {
                builder.I1(columnInfo.recordLocationColKey, y4.K(realm, (y4.OfflineEndTrailerColumnInfo) realm.V().j(RecordLocation.class), recordLocationObj, true, cache, flags));
            }
        }

        builder.j2();
        return realmObject;
    }

    /**
     * Inserts one object by native Table calls and returns its object key, without building
     * proxies. An unfrozen proxy in a realm with this path returns its own key at once. Otherwise
     * a non-null taskId is searched first; a null one skips the search, so -1 leads to
     * createRowWithPrimaryKey with null. A found row goes through Table.B0, whereas Q goes
     * straight on with it.
     */
    public static long P(Realm realm, OfflineEndTrailer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey();
        }
        // Reached only by objects that are unmanaged, frozen, or from a realm with another path.
        Table table = realm.Y1(OfflineEndTrailer.class);
        long tableNativePtr = table.getNativePtr();
        OfflineEndTrailerColumnInfo columnInfo = (OfflineEndTrailerColumnInfo) realm.V().j(OfflineEndTrailer.class);
        long pkColumnIndex = columnInfo.taskIdColKey;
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
        // The key is cached before the link is followed, so a later lookup of object in the same
        // cache gets rowIndex.
        cache.put(object, rowIndex);

        // Null strings are skipped rather than written, so on a new row they keep the value it was
        // created with; the boolean is written every time.
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
        }
        String realmGet$trailerEndTime = object.realmGet$trailerEndTime();
        if (realmGet$trailerEndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trailerEndTimeColKey, rowIndex, realmGet$trailerEndTime, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, object.realmGet$isComplete(), false);

        // A null link is left untouched; otherwise the linked key comes from the cache or from
        // y4.P, which shares the same cache.
        RecordLocation recordLocationObj = object.realmGet$recordLocation();
        if (recordLocationObj != null) {
            Long cacherecordLocation = cache.get(recordLocationObj);
            if (cacherecordLocation == null) {
                cacherecordLocation = y4.P(realm, recordLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recordLocationColKey, rowIndex, cacherecordLocation, false);
        }

        return rowIndex;
    }

    /**
     * Repeats P's steps for each object, keeping keys only in cache. Objects already in cache are
     * skipped, so an object repeated in the iterator is written once, and a managed object in this
     * realm just records its own key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.Y1(OfflineEndTrailer.class);
        long tableNativePtr = table.getNativePtr();
        OfflineEndTrailerColumnInfo columnInfo = (OfflineEndTrailerColumnInfo) realm.V().j(OfflineEndTrailer.class);
        long pkColumnIndex = columnInfo.taskIdColKey;
        OfflineEndTrailer object = null;
        while (objects.hasNext()) {
            object = (OfflineEndTrailer) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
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
                String realmGet$trailerEndTime = object.realmGet$trailerEndTime();
                if (realmGet$trailerEndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trailerEndTimeColKey, rowIndex, realmGet$trailerEndTime, false);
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
     * Insert-or-update counterpart of P: a row found by taskId is reused and rewritten in full.
     * Null strings are written as null and a null link is nullified, so after the call every
     * column mirrors the object. Example: an existing T1 row with userName "a", written from an
     * object T1 whose userName is null, ends with userName null.
     */
    public static long Q(Realm realm, OfflineEndTrailer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey();
        }
        Table table = realm.Y1(OfflineEndTrailer.class);
        long tableNativePtr = table.getNativePtr();
        OfflineEndTrailerColumnInfo columnInfo = (OfflineEndTrailerColumnInfo) realm.V().j(OfflineEndTrailer.class);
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
        String realmGet$trailerEndTime = object.realmGet$trailerEndTime();
        if (realmGet$trailerEndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trailerEndTimeColKey, rowIndex, realmGet$trailerEndTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trailerEndTimeColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, object.realmGet$isComplete(), false);

        // Linked objects go through y4.Q, with the same cache carrying keys between both classes.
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

        return rowIndex;
    }

    /**
     * Same loop as insert but with Q's per-object writes: found rows are reused, and null strings
     * and a null link are written as such.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.Y1(OfflineEndTrailer.class);
        long tableNativePtr = table.getNativePtr();
        OfflineEndTrailerColumnInfo columnInfo = (OfflineEndTrailerColumnInfo) realm.V().j(OfflineEndTrailer.class);
        long pkColumnIndex = columnInfo.taskIdColKey;
        OfflineEndTrailer object = null;
        while (objects.hasNext()) {
            object = (OfflineEndTrailer) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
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
                String realmGet$trailerEndTime = object.realmGet$trailerEndTime();
                if (realmGet$trailerEndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trailerEndTimeColKey, rowIndex, realmGet$trailerEndTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trailerEndTimeColKey, rowIndex, false);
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
     * Returns "Invalid object" when RealmObject.isValid fails, before any getter runs; otherwise
     * lists each field, with recordLocation shown only as its class name or null. Example:
     * OfflineEndTrailer =
     * proxy[{userName:null},{taskId:T1},{trailerEndTime:null},{isComplete:false},{recordLocation:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OfflineEndTrailer = proxy[");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskId:");
        stringBuilder.append(realmGet$taskId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trailerEndTime:");
        stringBuilder.append(realmGet$trailerEndTime() != null ? realmGet$trailerEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isComplete:");
        stringBuilder.append(realmGet$isComplete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordLocation:");
        stringBuilder.append(realmGet$recordLocation() != null ? "RecordLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key, three of the values equals compares, so
     * equal proxies hash alike. Example: key 5 contributes (int)(5 ^ (5 >>> 32)) = 5, while a key
     * with high bits set folds them into the low 32.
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
     * Two proxies are equal only if their realms share path, o0() value and version ID, and they
     * point to the same table and object key; an object of any other class, a plain
     * OfflineEndTrailer included, is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_obdenex_task_entity_OfflineEndTrailerRealmProxy aOfflineEndTrailer = (com_obdenex_task_entity_OfflineEndTrailerRealmProxy)o;

        final BaseRealm otherRealm = aOfflineEndTrailer.proxyState.f();
        final BaseRealm thisRealm = proxyState.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.o0() != otherRealm.o0()) {
            return false;
        }
        // Matching paths are not enough: the version IDs must also agree, so the same row seen at
        // two different versions compares unequal.
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().getTable().P();
        String otherTableName = aOfflineEndTrailer.proxyState.g().getTable().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getObjectKey() != aOfflineEndTrailer.proxyState.g().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the model name as a constant; the same literal appears in getSimpleClassName and the
     * schema lookups, so a rename must change all of them.
     */
    public static final class a {
        public static final String a = "OfflineEndTrailer";
    }

    /**
     * Returns the model name, not the Java name of this proxy class.
     */
    public static String getSimpleClassName() {
        return "OfflineEndTrailer";
    }
}
