/*
 * Maps LocationInfo records onto a Realm table with 16 columns and a string primary key, mTaskID.
 * Data enters through JSON import, copy or copyOrUpdate, and the bulk insert and insertOrUpdate
 * writers, and leaves through createDetachedCopy. A proxy instance is a managed view of one row:
 * its getters and setters go through proxyState and the column keys in columnInfo.
 * realm$injectObjectContext fills both from the thread-local BaseRealm.objectContext, so callers
 * must set that context before constructing a proxy and clear it afterwards. Per-call caches keyed
 * by source object make an object seen twice in one operation map to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.LocationInfo;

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
 * Extends LocationInfo so a managed instance can be used anywhere a LocationInfo is expected.
 * Every realmGet$ and realmSet$ override below reads or writes the bound row rather than Java
 * fields, and the interface fixes the full set of accessors this class must provide.
 */
@SuppressWarnings("all")
public class com_obdenex_task_entity_LocationInfoRealmProxy extends LocationInfo
    implements RealmObjectProxy, com_obdenex_task_entity_LocationInfoRealmProxyInterface {

    /**
     * Holds one native column key per persisted property, resolved by property name against a
     * concrete schema. Keys are not field positions, so they must come from an instance built for
     * the schema of the realm being accessed. Each accessor in the proxy indexes its row with one
     * of these longs.
     */
    static final class LocationInfoColumnInfo extends ColumnInfo {
        long userNameColumn;
        long mTaskIdColumn;
        long mTaskTypeColumn;
        long mTimeColumn;
        long mPowerColumn;
        long mLatColumn;
        long mLngColumn;
        long mSpeedColumn;
        long mDirectionColumn;
        long mRadiusColumn;
        long mLocationTimeColumn;
        long mDistanceColumn;
        long isCompleteColumn;
        long taskIdColumn;
        long isTrailerColumn;
        long isUploadColumn;

        LocationInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 16 passed to the base class must equal the number of addColumnDetails calls
            // below and the property count declared in createExpectedObjectSchemaInfo.
            super(16);
            // The lookup name has to match getSimpleClassName and the class name given to the
            // schema builder. Under another name there is no object schema to resolve the column
            // keys from.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocationInfo");
            this.userNameColumn = addColumnDetails("userName", "userName", objectSchemaInfo);
            // The field is spelled mTaskIdColumn, but the property it resolves is "mTaskID", the
            // primary key. Every lookup by primary key in this class reads this key.
            this.mTaskIdColumn = addColumnDetails("mTaskID", "mTaskID", objectSchemaInfo);
            this.mTaskTypeColumn = addColumnDetails("mTaskType", "mTaskType", objectSchemaInfo);
            this.mTimeColumn = addColumnDetails("mTime", "mTime", objectSchemaInfo);
            this.mPowerColumn = addColumnDetails("mPower", "mPower", objectSchemaInfo);
            this.mLatColumn = addColumnDetails("mLat", "mLat", objectSchemaInfo);
            this.mLngColumn = addColumnDetails("mLng", "mLng", objectSchemaInfo);
            this.mSpeedColumn = addColumnDetails("mSpeed", "mSpeed", objectSchemaInfo);
            this.mDirectionColumn = addColumnDetails("mDirection", "mDirection", objectSchemaInfo);
            this.mRadiusColumn = addColumnDetails("mRadius", "mRadius", objectSchemaInfo);
            this.mLocationTimeColumn = addColumnDetails("mLocationTime", "mLocationTime", objectSchemaInfo);
            this.mDistanceColumn = addColumnDetails("mDistance", "mDistance", objectSchemaInfo);
            this.isCompleteColumn = addColumnDetails("isComplete", "isComplete", objectSchemaInfo);
            // taskId is a separate integer property. It is not the string primary key mTaskID, and
            // the code never uses it for lookups.
            this.taskIdColumn = addColumnDetails("taskId", "taskId", objectSchemaInfo);
            this.isTrailerColumn = addColumnDetails("isTrailer", "isTrailer", objectSchemaInfo);
            this.isUploadColumn = addColumnDetails("isUpload", "isUpload", objectSchemaInfo);
        }

        /**
         * Copy constructor. super applies the mutable flag and copies base state, then copy(src,
         * this) transfers the 16 keys. Without that second step every key field would stay 0.
         */
        LocationInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance with the same keys. The mutable flag lets a caller choose an
            // editable or a fixed snapshot of the column mapping.
            return new LocationInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are LocationInfoColumnInfo. Passing any other
            // ColumnInfo subtype fails here with ClassCastException before any key is copied.
            final LocationInfoColumnInfo src = (LocationInfoColumnInfo) rawSrc;
            final LocationInfoColumnInfo dst = (LocationInfoColumnInfo) rawDst;
            // Each key must be listed here. A column added to the class but left out of this list
            // would read 0 in every copied column info.
            dst.userNameColumn = src.userNameColumn;
            dst.mTaskIdColumn = src.mTaskIdColumn;
            dst.mTaskTypeColumn = src.mTaskTypeColumn;
            dst.mTimeColumn = src.mTimeColumn;
            dst.mPowerColumn = src.mPowerColumn;
            dst.mLatColumn = src.mLatColumn;
            dst.mLngColumn = src.mLngColumn;
            dst.mSpeedColumn = src.mSpeedColumn;
            dst.mDirectionColumn = src.mDirectionColumn;
            dst.mRadiusColumn = src.mRadiusColumn;
            dst.mLocationTimeColumn = src.mLocationTimeColumn;
            dst.mDistanceColumn = src.mDistanceColumn;
            dst.isCompleteColumn = src.isCompleteColumn;
            dst.taskIdColumn = src.taskIdColumn;
            dst.isTrailerColumn = src.isTrailerColumn;
            dst.isUploadColumn = src.isUploadColumn;
        }
    }

    private static final String packageName = "";

    /**
     * Set only by realm$injectObjectContext. It stays null until then, and any accessor called on
     * an unbound proxy fails on it.
     */
    private LocationInfoColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and excluded fields for this proxy. Null means
     * not yet bound, and realm$injectObjectContext uses that as its guard against rebinding.
     */
    private ProxyState<LocationInfo> proxyState;

    /**
     * This relies on proxyState already being bound from the object context. A bare new com_obdenex_task_entity_LocationInfoRealmProxy() with
     * no context set has nothing to mark as finished. Once construction is finished, setters stop
     * treating writes as defaults and start checking the realm on every call.
     */
    com_obdenex_task_entity_LocationInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * With update true, looks up an existing row by the JSON mTaskID and wraps it in a proxy.
     * Otherwise it creates a new object keyed by that value. It then applies only the fields
     * present in the JSON. Example: with update true, {"mTaskID":"t1","mLat":1.5} against an
     * existing row t1 changes mLat and leaves the other 14 columns as they were.
     */
    public static LocationInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to createObjectInternal so that no field is excluded when a new object is
        // created.
        final List<String> excludeFields = Collections.emptyList();
        com_obdenex_task_entity_LocationInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(LocationInfo.class);
            long pkColumnIndex = ((LocationInfoColumnInfo) realm.getSchema().getColumnInfo(LocationInfo.class)).mTaskIdColumn;
            // -1 means no row matched. org.json isNull is true for a missing key as well as an
            // explicit null, so in either case no lookup happens and rowIndex stays -1.
            long rowIndex = -1L;
            if (!json.isNull("mTaskID")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("mTaskID"));
            }
            if (rowIndex != -1L) {
                // The thread-local context is what the proxy constructor binds to. It must hold
                // the found row before new is called, and the finally block clears it even if
                // construction throws, so a later proxy cannot bind to this stale row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false is read back by the setters as the accept-default-value flag. Any
                    // writes through setters during construction are therefore dropped, and the
                    // existing row keeps its stored values.
                    objectContext.set(realm, table.U(rowIndex), realm.getSchema().getColumnInfo(LocationInfo.class), false, Collections.<String> emptyList());
                    obj = new com_obdenex_task_entity_LocationInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched. The key must be present here: a
        // missing mTaskID throws, while an explicit JSON null creates an object whose primary key
        // is null.
        if (obj == null) {
            if (json.has("mTaskID")) {
                if (json.isNull("mTaskID")) {
                    obj = (com_obdenex_task_entity_LocationInfoRealmProxy) realm.createObjectInternal(LocationInfo.class, null, true, excludeFields);
                } else {
                    obj = (com_obdenex_task_entity_LocationInfoRealmProxy) realm.createObjectInternal(LocationInfo.class, json.getString("mTaskID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mTaskID'.");
            }
        }

        // Nullable string columns share one rule. A missing key leaves the column untouched, JSON
        // null clears it, and any other value is written through the proxy setter.
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                obj.realmSet$userName(null);
            } else {
                obj.realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("mTaskType")) {
            if (json.isNull("mTaskType")) {
                obj.realmSet$mTaskType(null);
            } else {
                obj.realmSet$mTaskType((String) json.getString("mTaskType"));
            }
        }
        if (json.has("mTime")) {
            if (json.isNull("mTime")) {
                obj.realmSet$mTime(null);
            } else {
                obj.realmSet$mTime((String) json.getString("mTime"));
            }
        }
        // Double, boolean and integer columns are required, so an explicit null throws
        // IllegalArgumentException. Fields handled earlier in this method have already been
        // written to obj by then. A non-numeric value makes getDouble throw JSONException.
        if (json.has("mPower")) {
            if (json.isNull("mPower")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mPower' to null.");
            } else {
                obj.realmSet$mPower((double) json.getDouble("mPower"));
            }
        }
        if (json.has("mLat")) {
            if (json.isNull("mLat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mLat' to null.");
            } else {
                obj.realmSet$mLat((double) json.getDouble("mLat"));
            }
        }
        if (json.has("mLng")) {
            if (json.isNull("mLng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mLng' to null.");
            } else {
                obj.realmSet$mLng((double) json.getDouble("mLng"));
            }
        }
        if (json.has("mSpeed")) {
            if (json.isNull("mSpeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mSpeed' to null.");
            } else {
                obj.realmSet$mSpeed((double) json.getDouble("mSpeed"));
            }
        }
        if (json.has("mDirection")) {
            if (json.isNull("mDirection")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDirection' to null.");
            } else {
                obj.realmSet$mDirection((double) json.getDouble("mDirection"));
            }
        }
        if (json.has("mRadius")) {
            if (json.isNull("mRadius")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mRadius' to null.");
            } else {
                obj.realmSet$mRadius((double) json.getDouble("mRadius"));
            }
        }
        if (json.has("mLocationTime")) {
            if (json.isNull("mLocationTime")) {
                obj.realmSet$mLocationTime(null);
            } else {
                obj.realmSet$mLocationTime((String) json.getString("mLocationTime"));
            }
        }
        if (json.has("mDistance")) {
            if (json.isNull("mDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mDistance' to null.");
            } else {
                obj.realmSet$mDistance((double) json.getDouble("mDistance"));
            }
        }
        if (json.has("isComplete")) {
            if (json.isNull("isComplete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isComplete' to null.");
            } else {
                obj.realmSet$isComplete((boolean) json.getBoolean("isComplete"));
            }
        }
        // taskId goes through getLong into the INTEGER column, unlike the double columns around
        // it.
        if (json.has("taskId")) {
            if (json.isNull("taskId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taskId' to null.");
            } else {
                obj.realmSet$taskId((long) json.getLong("taskId"));
            }
        }
        if (json.has("isTrailer")) {
            if (json.isNull("isTrailer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTrailer' to null.");
            } else {
                obj.realmSet$isTrailer((boolean) json.getBoolean("isTrailer"));
            }
        }
        if (json.has("isUpload")) {
            if (json.isNull("isUpload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpload' to null.");
            } else {
                obj.realmSet$isUpload((boolean) json.getBoolean("isUpload"));
            }
        }
        // mTaskID is never set in the field loop above. It was fixed when the row was created or
        // found, and its setter would throw after construction.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a fresh unmanaged LocationInfo. It then passes
     * that object to realm.l1 and returns the result. No realm row is touched while parsing.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static LocationInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set as soon as the mTaskID name is seen, even when its value is null. So
        // {"mTaskID":null} passes the final check, while an object without the key fails it.
        boolean jsonHasPrimaryKey = false;
        final LocationInfo obj = new LocationInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userName")) {
                // peek before reading is required. A null token has to be consumed with skipValue,
                // because nextString or nextDouble would throw on it.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$userName(null);
                }
            } else if (name.equals("mTaskID")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The object is unmanaged here, so this primary-key setter just stores the
                    // value. The proxy version that throws after construction does not apply.
                    obj.realmSet$mTaskID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mTaskID(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("mTaskType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mTaskType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mTaskType(null);
                }
            } else if (name.equals("mTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mTime(null);
                }
            } else if (name.equals("mPower")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mPower((double) reader.nextDouble());
                } else {
                    // skipValue consumes the null token first, but the exception that follows
                    // still aborts the parse with the reader inside the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mPower' to null.");
                }
            } else if (name.equals("mLat")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mLat((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mLat' to null.");
                }
            } else if (name.equals("mLng")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mLng((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mLng' to null.");
                }
            } else if (name.equals("mSpeed")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mSpeed((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mSpeed' to null.");
                }
            } else if (name.equals("mDirection")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mDirection((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mDirection' to null.");
                }
            } else if (name.equals("mRadius")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mRadius((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mRadius' to null.");
                }
            } else if (name.equals("mLocationTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mLocationTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mLocationTime(null);
                }
            } else if (name.equals("mDistance")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mDistance((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mDistance' to null.");
                }
            } else if (name.equals("isComplete")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isComplete((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isComplete' to null.");
                }
            } else if (name.equals("taskId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$taskId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'taskId' to null.");
                }
            } else if (name.equals("isTrailer")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isTrailer((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTrailer' to null.");
                }
            } else if (name.equals("isUpload")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isUpload((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUpload' to null.");
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included. Extra JSON fields are therefore ignored rather than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after endObject, so a missing primary key is reported after the
        // whole object has been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mTaskID'.");
        }
        return realm.l1(obj);
    }

    /**
     * Returns the object itself if it is already managed by a realm file with the same path, and
     * rejects objects owned by another thread. Otherwise it returns a cached result, or with
     * update true it binds the row that has the same mTaskID. If no such row exists it makes a new
     * one through copy.
     */
    public static LocationInfo copyOrUpdate(Realm realm, LocationInfoColumnInfo columnInfo, LocationInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut, as do unmanaged ones, and go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Comparing thread ids catches a managed object whose realm instance lives on
                // another thread. Reading its fields here would not be allowed.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same file, so the object already lives in this realm and
                // copying it would create a second row. A different path falls through to a copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Keyed by the source object. If one object occurs twice in a single operation, the second
        // occurrence returns the proxy made for the first.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocationInfo) cachedRealmObject;
        }

        com_obdenex_task_entity_LocationInfoRealmProxy realmObject = null;
        // Starts as the caller's update flag and drops to false when no row has the key. An update
        // request for a new key then becomes a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LocationInfo.class);
            long pkColumnIndex = columnInfo.mTaskIdColumn;
            long rowIndex = table.findFirstString(pkColumnIndex, object.realmGet$mTaskID());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Same binding pattern as the JSON path. The context is set, the proxy is
                    // constructed against the matched row with default values off, and the context
                    // is cleared in finally.
                    objectContext.set(realm, table.U(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_obdenex_task_entity_LocationInfoRealmProxy();
                    // The mapping is recorded before update writes the fields, so the source
                    // object already resolves to this proxy in the cache.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: update true and key "t1" found leads to update, which overwrites row t1. Update
        // true and "t1" missing, or update false, leads to copy, which creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row in one step from all 16 values of newObject with OsObjectBuilder, then
     * wraps it with createFromRow. A cache hit returns the earlier copy instead.
     */
    public static LocationInfo copy(Realm realm, LocationInfoColumnInfo columnInfo, LocationInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (LocationInfo) realmObject;
        }

        Table table = realm.getTable(LocationInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.userNameColumn, newObject.realmGet$userName());
        // The primary key goes into the builder with the other values, so the row is created
        // already carrying its key rather than having it set afterwards.
        builder.addString(columnInfo.mTaskIdColumn, newObject.realmGet$mTaskID());
        builder.addString(columnInfo.mTaskTypeColumn, newObject.realmGet$mTaskType());
        builder.addString(columnInfo.mTimeColumn, newObject.realmGet$mTime());
        builder.addDouble(columnInfo.mPowerColumn, newObject.realmGet$mPower());
        builder.addDouble(columnInfo.mLatColumn, newObject.realmGet$mLat());
        builder.addDouble(columnInfo.mLngColumn, newObject.realmGet$mLng());
        builder.addDouble(columnInfo.mSpeedColumn, newObject.realmGet$mSpeed());
        builder.addDouble(columnInfo.mDirectionColumn, newObject.realmGet$mDirection());
        builder.addDouble(columnInfo.mRadiusColumn, newObject.realmGet$mRadius());
        builder.addString(columnInfo.mLocationTimeColumn, newObject.realmGet$mLocationTime());
        builder.addDouble(columnInfo.mDistanceColumn, newObject.realmGet$mDistance());
        builder.addBoolean(columnInfo.isCompleteColumn, newObject.realmGet$isComplete());
        builder.addInteger(columnInfo.taskIdColumn, newObject.realmGet$taskId());
        builder.addBoolean(columnInfo.isTrailerColumn, newObject.realmGet$isTrailer());
        builder.addBoolean(columnInfo.isUploadColumn, newObject.realmGet$isUpload());

        // createNewObject creates the row from the collected values. The result is cached under
        // newObject so later references to it in the same operation reuse this proxy.
        com_obdenex_task_entity_LocationInfoRealmProxy realmObjectCopy = createFromRow(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }


    /**
     * Writes the object straight into the table through static native setters, without building a
     * proxy, and returns the row's key. A key that already exists is refused rather than
     * overwritten.
     */
    public static long insert(Realm realm, LocationInfo object, Map<RealmModel, Long>cache) {
        // An object already managed by this same file is not written again; its existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(LocationInfo.class);
        // The raw native pointer is what the static Table.native* calls take. It is read once and
        // reused for every column write in this method.
        long tableNativePtr = table.getNativePtr();
        LocationInfoColumnInfo columnInfo = (LocationInfoColumnInfo) realm.getSchema().getColumnInfo(LocationInfo.class);
        long pkColumnKey = columnInfo.mTaskIdColumn;
        long rowIndex = -1;
        String primaryKeyValue = object.realmGet$mTaskID();
        // A null primary key skips the lookup, so rowIndex stays -1 and a row is created with a
        // null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A match means the key is taken. This call stands where insertOrUpdate would reuse
            // the row, which is the difference between the two methods.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is recorded per source object. The batch version checks this map to skip
        // objects it has already handled.
        cache.put(object, rowIndex);
        String realmGet$userName = object.realmGet$userName();
        // On a freshly created row, a null string is not written at all, so the column keeps
        // whatever the new row holds. The trailing false differs from the true that the setters
        // pass in their construction branch.
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColumn, rowIndex, realmGet$userName, false);
        }
        String realmGet$mTaskType = object.realmGet$mTaskType();
        if (realmGet$mTaskType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTaskTypeColumn, rowIndex, realmGet$mTaskType, false);
        }
        String realmGet$mTime = object.realmGet$mTime();
        if (realmGet$mTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTimeColumn, rowIndex, realmGet$mTime, false);
        }
        // Primitive columns have no null case and are always written.
        Table.nativeSetDouble(tableNativePtr, columnInfo.mPowerColumn, rowIndex, object.realmGet$mPower(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mLatColumn, rowIndex, object.realmGet$mLat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mLngColumn, rowIndex, object.realmGet$mLng(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mSpeedColumn, rowIndex, object.realmGet$mSpeed(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mDirectionColumn, rowIndex, object.realmGet$mDirection(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mRadiusColumn, rowIndex, object.realmGet$mRadius(), false);
        String realmGet$mLocationTime = object.realmGet$mLocationTime();
        if (realmGet$mLocationTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLocationTimeColumn, rowIndex, realmGet$mLocationTime, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.mDistanceColumn, rowIndex, object.realmGet$mDistance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColumn, rowIndex, object.realmGet$isComplete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taskIdColumn, rowIndex, object.realmGet$taskId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTrailerColumn, rowIndex, object.realmGet$isTrailer(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadColumn, rowIndex, object.realmGet$isUpload(), false);
        return rowIndex;
    }

    /**
     * Resolves the table, pointer and column info once, then inserts each object as the
     * single-object version does. A duplicate key stops the loop partway, and rows written before
     * it stay written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long>cache) {
        Table table = realm.getTable(LocationInfo.class);
        long tableNativePtr = table.getNativePtr();
        LocationInfoColumnInfo columnInfo = (LocationInfoColumnInfo) realm.getSchema().getColumnInfo(LocationInfo.class);
        long pkColumnKey = columnInfo.mTaskIdColumn;
        while (objects.hasNext()) {
            LocationInfo object = (LocationInfo) objects.next();
            // An object the cache already holds is skipped. So the same instance listed twice is
            // written once and raises no duplicate-key error from itself.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects in this file are recorded under their existing key and not
                // rewritten.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = -1;
            String primaryKeyValue = object.realmGet$mTaskID();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$userName = object.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameColumn, rowIndex, realmGet$userName, false);
            }
            String realmGet$mTaskType = object.realmGet$mTaskType();
            if (realmGet$mTaskType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mTaskTypeColumn, rowIndex, realmGet$mTaskType, false);
            }
            String realmGet$mTime = object.realmGet$mTime();
            if (realmGet$mTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mTimeColumn, rowIndex, realmGet$mTime, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.mPowerColumn, rowIndex, object.realmGet$mPower(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.mLatColumn, rowIndex, object.realmGet$mLat(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.mLngColumn, rowIndex, object.realmGet$mLng(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.mSpeedColumn, rowIndex, object.realmGet$mSpeed(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.mDirectionColumn, rowIndex, object.realmGet$mDirection(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.mRadiusColumn, rowIndex, object.realmGet$mRadius(), false);
            String realmGet$mLocationTime = object.realmGet$mLocationTime();
            if (realmGet$mLocationTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mLocationTimeColumn, rowIndex, realmGet$mLocationTime, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.mDistanceColumn, rowIndex, object.realmGet$mDistance(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColumn, rowIndex, object.realmGet$isComplete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taskIdColumn, rowIndex, object.realmGet$taskId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTrailerColumn, rowIndex, object.realmGet$isTrailer(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadColumn, rowIndex, object.realmGet$isUpload(), false);
        }
    }

    /**
     * Like insert, but a row with a matching key is reused and overwritten instead of refused.
     * Every column is written, so the row ends up mirroring the object. Example: existing row t1
     * with userName "a", written from an object whose userName is null, ends with userName null.
     */
    public static long insertOrUpdate(Realm realm, LocationInfo object, Map<RealmModel, Long>cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(LocationInfo.class);
        long tableNativePtr = table.getNativePtr();
        LocationInfoColumnInfo columnInfo = (LocationInfoColumnInfo) realm.getSchema().getColumnInfo(LocationInfo.class);
        long pkColumnKey = columnInfo.mTaskIdColumn;
        long rowIndex = -1;
        String primaryKeyValue = object.realmGet$mTaskID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A row is created only when none matched. A match is silently reused, and no
        // duplicate-key error is raised.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColumn, rowIndex, realmGet$userName, false);
        } else {
            // Unlike insert, nulls are written explicitly. A reused row could hold an old value
            // that must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameColumn, rowIndex, false);
        }
        String realmGet$mTaskType = object.realmGet$mTaskType();
        if (realmGet$mTaskType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTaskTypeColumn, rowIndex, realmGet$mTaskType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mTaskTypeColumn, rowIndex, false);
        }
        String realmGet$mTime = object.realmGet$mTime();
        if (realmGet$mTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTimeColumn, rowIndex, realmGet$mTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mTimeColumn, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.mPowerColumn, rowIndex, object.realmGet$mPower(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mLatColumn, rowIndex, object.realmGet$mLat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mLngColumn, rowIndex, object.realmGet$mLng(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mSpeedColumn, rowIndex, object.realmGet$mSpeed(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mDirectionColumn, rowIndex, object.realmGet$mDirection(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mRadiusColumn, rowIndex, object.realmGet$mRadius(), false);
        String realmGet$mLocationTime = object.realmGet$mLocationTime();
        if (realmGet$mLocationTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLocationTimeColumn, rowIndex, realmGet$mLocationTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLocationTimeColumn, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.mDistanceColumn, rowIndex, object.realmGet$mDistance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColumn, rowIndex, object.realmGet$isComplete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taskIdColumn, rowIndex, object.realmGet$taskId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTrailerColumn, rowIndex, object.realmGet$isTrailer(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadColumn, rowIndex, object.realmGet$isUpload(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Per-call setup happens once, cached and same-file managed
     * objects are skipped, and matching keys overwrite existing rows.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long>cache) {
        Table table = realm.getTable(LocationInfo.class);
        long tableNativePtr = table.getNativePtr();
        LocationInfoColumnInfo columnInfo = (LocationInfoColumnInfo) realm.getSchema().getColumnInfo(LocationInfo.class);
        long pkColumnKey = columnInfo.mTaskIdColumn;
        while (objects.hasNext()) {
            LocationInfo object = (LocationInfo) objects.next();
            // Repeated instances are written once. A later duplicate in the iterator does not
            // overwrite with the same values a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = -1;
            String primaryKeyValue = object.realmGet$mTaskID();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$userName = object.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameColumn, rowIndex, realmGet$userName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameColumn, rowIndex, false);
            }
            String realmGet$mTaskType = object.realmGet$mTaskType();
            if (realmGet$mTaskType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mTaskTypeColumn, rowIndex, realmGet$mTaskType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mTaskTypeColumn, rowIndex, false);
            }
            String realmGet$mTime = object.realmGet$mTime();
            if (realmGet$mTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mTimeColumn, rowIndex, realmGet$mTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mTimeColumn, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.mPowerColumn, rowIndex, object.realmGet$mPower(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.mLatColumn, rowIndex, object.realmGet$mLat(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.mLngColumn, rowIndex, object.realmGet$mLng(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.mSpeedColumn, rowIndex, object.realmGet$mSpeed(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.mDirectionColumn, rowIndex, object.realmGet$mDirection(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.mRadiusColumn, rowIndex, object.realmGet$mRadius(), false);
            String realmGet$mLocationTime = object.realmGet$mLocationTime();
            if (realmGet$mLocationTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mLocationTimeColumn, rowIndex, realmGet$mLocationTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mLocationTimeColumn, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.mDistanceColumn, rowIndex, object.realmGet$mDistance(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColumn, rowIndex, object.realmGet$isComplete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taskIdColumn, rowIndex, object.realmGet$taskId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTrailerColumn, rowIndex, object.realmGet$isTrailer(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadColumn, rowIndex, object.realmGet$isUpload(), false);
        }
    }

    /**
     * Builds an unmanaged LocationInfo holding the managed object's values. Past maxDepth, or for
     * null input, it returns null. Example: currentDepth 1 with maxDepth 0 gives null. The cache
     * records the smallest depth at which each object was reached.
     */
    public static LocationInfo createDetachedCopy(LocationInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocationInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LocationInfo();
            // The entry is cached before the fields are filled, so any later lookup of the same
            // source during this call finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (LocationInfo) cachedObject.object;
            }
            // The object was reached at a deeper level before. Its existing copy is reused and
            // refilled, and minDepth drops to the current depth so a later, deeper visit returns
            // it at once.
            unmanagedObject = (LocationInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm proxyState = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter on the managed source checks realm validity first, so copying from a closed
        // or invalid realm throws partway through.
        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        unmanagedObject.realmSet$mTaskID(realmObject.realmGet$mTaskID());
        unmanagedObject.realmSet$mTaskType(realmObject.realmGet$mTaskType());
        unmanagedObject.realmSet$mTime(realmObject.realmGet$mTime());
        unmanagedObject.realmSet$mPower(realmObject.realmGet$mPower());
        unmanagedObject.realmSet$mLat(realmObject.realmGet$mLat());
        unmanagedObject.realmSet$mLng(realmObject.realmGet$mLng());
        unmanagedObject.realmSet$mSpeed(realmObject.realmGet$mSpeed());
        unmanagedObject.realmSet$mDirection(realmObject.realmGet$mDirection());
        unmanagedObject.realmSet$mRadius(realmObject.realmGet$mRadius());
        unmanagedObject.realmSet$mLocationTime(realmObject.realmGet$mLocationTime());
        unmanagedObject.realmSet$mDistance(realmObject.realmGet$mDistance());
        unmanagedObject.realmSet$isComplete(realmObject.realmGet$isComplete());
        unmanagedObject.realmSet$taskId(realmObject.realmGet$taskId());
        unmanagedObject.realmSet$isTrailer(realmObject.realmGet$isTrailer());
        unmanagedObject.realmSet$isUpload(realmObject.realmGet$isUpload());
        return unmanagedObject;
    }

    /**
     * Collects all 16 values of newObject, primary key included, into an OsObjectBuilder over the
     * table and calls j2 on it. It returns realmObject, the proxy that copyOrUpdate bound to the
     * matched row, rather than a new wrapper.
     */
    static LocationInfo update(Realm realm, LocationInfoColumnInfo columnInfo, LocationInfo realmObject, LocationInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(LocationInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.userNameColumn, newObject.realmGet$userName());
        builder.addString(columnInfo.mTaskIdColumn, newObject.realmGet$mTaskID());
        builder.addString(columnInfo.mTaskTypeColumn, newObject.realmGet$mTaskType());
        builder.addString(columnInfo.mTimeColumn, newObject.realmGet$mTime());
        builder.addDouble(columnInfo.mPowerColumn, newObject.realmGet$mPower());
        builder.addDouble(columnInfo.mLatColumn, newObject.realmGet$mLat());
        builder.addDouble(columnInfo.mLngColumn, newObject.realmGet$mLng());
        builder.addDouble(columnInfo.mSpeedColumn, newObject.realmGet$mSpeed());
        builder.addDouble(columnInfo.mDirectionColumn, newObject.realmGet$mDirection());
        builder.addDouble(columnInfo.mRadiusColumn, newObject.realmGet$mRadius());
        builder.addString(columnInfo.mLocationTimeColumn, newObject.realmGet$mLocationTime());
        builder.addDouble(columnInfo.mDistanceColumn, newObject.realmGet$mDistance());
        builder.addBoolean(columnInfo.isCompleteColumn, newObject.realmGet$isComplete());
        builder.addInteger(columnInfo.taskIdColumn, newObject.realmGet$taskId());
        builder.addBoolean(columnInfo.isTrailerColumn, newObject.realmGet$isTrailer());
        builder.addBoolean(columnInfo.isUploadColumn, newObject.realmGet$isUpload());
        builder.j2();
        return realmObject;
    }

    /**
     * This is the name under which the schema and the column info look up this class, so it must
     * match the "LocationInfo" used in LocationInfoColumnInfo and in the schema builder.
     */
    public static String getSimpleClassName() {
        return "LocationInfo";
    }

    public static final class a {
        public static final String simpleName = "LocationInfo";
    }

    /**
     * Wraps an existing row in a new proxy. The context has to be set before new com_obdenex_task_entity_LocationInfoRealmProxy() so that
     * realm$injectObjectContext can bind to it.
     */
    static com_obdenex_task_entity_LocationInfoRealmProxy createFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false turns off default values for this construction, so setter writes during
        // construction cannot overwrite the values the builder has just stored.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LocationInfo.class), false, Collections.<String>emptyList());
        final com_obdenex_task_entity_LocationInfoRealmProxy obj = new com_obdenex_task_entity_LocationInfoRealmProxy();
        // Clearing here stops the next proxy built on this thread from binding to the same row.
        objectContext.clear();
        return obj;
    }

    /**
     * Built once when the class is loaded. getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The property count 16 must match the properties added below and the 16 columns
        // registered in LocationInfoColumnInfo, and there are no computed properties. A field added here also needs a
        // column in LocationInfoColumnInfo, an entry in its copy method, and a write in the copy, insert and update
        // paths.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LocationInfo", false, 16, 0);

        // The three booleans are primary key, indexed and required. String columns other than
        // mTaskID are optional, which is why the JSON and insert paths accept null for them.
        builder.addPersistedProperty("", "userName", RealmFieldType.STRING, false, false, false);
        // mTaskID is the primary key, not separately indexed, and marked required.
        builder.addPersistedProperty("", "mTaskID", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "mTaskType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mTime", RealmFieldType.STRING, false, false, false);
        // Double, boolean and integer columns are required. The JSON readers match this by
        // throwing IllegalArgumentException on null for each of them.
        builder.addPersistedProperty("", "mPower", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "mLat", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "mLng", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "mSpeed", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "mDirection", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "mRadius", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "mLocationTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mDistance", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "isComplete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "taskId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isTrailer", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isUpload", RealmFieldType.BOOLEAN, false, false, true);

        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A new LocationInfoColumnInfo is built against the schema passed in. The column keys depend on that schema, not
     * on the order of the fields in this class.
     */
    public static LocationInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LocationInfoColumnInfo(schemaInfo);
    }

    @Override
    @SuppressWarnings("cast")
    public  String realmGet$userName() {
        // Every getter validates the realm first, so reading through a proxy whose realm is
        // closed, or from a thread that does not own it, throws instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.userNameColumn);
    }

    @Override
    public  void realmSet$userName(String value) {
        // Shared setter pattern. During construction the write is dropped unless default values
        // are accepted. When they are, it goes through the table with a trailing true. After
        // construction the realm is validated and the bound row is written directly.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value takes setNull, because the string setter needs a value. Both
                // branches address the row by its object key.
                row.getTable().setNull(columnInfo.userNameColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userNameColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction the row's own setters are used, and the realm check above has
            // already run.
            proxyState.getRow$realm().setNull(columnInfo.userNameColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userNameColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public  String realmGet$mTaskID() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.mTaskIdColumn);
    }

    @Override
    public  void realmSet$mTaskID(String value) {
        // Primary-key values set by initializers during construction are dropped, because the key
        // was fixed when the row was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key; it has already been set. We can't allow it to be changed.
        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction throws, even with an unchanged value. Setting "t1" on a row
        // whose key is already "t1" still raises RealmException.
        throw new RealmException("Primary key field 'mTaskID' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public  String realmGet$mTaskType() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.mTaskTypeColumn);
    }

    @Override
    public  void realmSet$mTaskType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mTaskTypeColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mTaskTypeColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mTaskTypeColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mTaskTypeColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public  String realmGet$mTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.mTimeColumn);
    }

    @Override
    public  void realmSet$mTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mTimeColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mTimeColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mTimeColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mTimeColumn, value);
        }
    }

    @Override
    public  double realmGet$mPower() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mPowerColumn);
    }

    @Override
    public  void realmSet$mPower(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            // Primitive columns need no null branch. The double is written as given through the
            // table while under construction.
            row.getTable().setDouble(columnInfo.mPowerColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Once constructed, the write goes through the row after the validity check.
        proxyState.getRow$realm().setDouble(columnInfo.mPowerColumn, value);
    }

    @Override
    public  double realmGet$mLat() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mLatColumn);
    }

    @Override
    public  void realmSet$mLat(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mLatColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mLatColumn, value);
    }

    @Override
    public  double realmGet$mLng() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mLngColumn);
    }

    @Override
    public  void realmSet$mLng(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mLngColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mLngColumn, value);
    }

    @Override
    public  double realmGet$mSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mSpeedColumn);
    }

    @Override
    public  void realmSet$mSpeed(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mSpeedColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mSpeedColumn, value);
    }

    @Override
    public  double realmGet$mDirection() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mDirectionColumn);
    }

    @Override
    public  void realmSet$mDirection(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mDirectionColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mDirectionColumn, value);
    }

    @Override
    public  double realmGet$mRadius() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mRadiusColumn);
    }

    @Override
    public  void realmSet$mRadius(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mRadiusColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mRadiusColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public  String realmGet$mLocationTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.mLocationTimeColumn);
    }

    @Override
    public  void realmSet$mLocationTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLocationTimeColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mLocationTimeColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLocationTimeColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mLocationTimeColumn, value);
        }
    }

    @Override
    public  double realmGet$mDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mDistanceColumn);
    }

    @Override
    public  void realmSet$mDistance(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mDistanceColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mDistanceColumn, value);
    }

    @Override
    public  boolean realmGet$isComplete() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCompleteColumn);
    }

    @Override
    public  void realmSet$isComplete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCompleteColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCompleteColumn, value);
    }

    @Override
    public  long realmGet$taskId() {
        proxyState.getRealm$realm().checkIfValid();
        // taskId lives in an INTEGER column and is read back as a long.
        return (long) proxyState.getRow$realm().getLong(columnInfo.taskIdColumn);
    }

    @Override
    public  void realmSet$taskId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.taskIdColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.taskIdColumn, value);
    }

    @Override
    public  boolean realmGet$isTrailer() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTrailerColumn);
    }

    @Override
    public  void realmSet$isTrailer(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTrailerColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isTrailerColumn, value);
    }

    @Override
    public  boolean realmGet$isUpload() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUploadColumn);
    }

    @Override
    public  void realmSet$isUpload(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUploadColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUploadColumn, value);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object short-circuits, because every getter below would throw on a closed or
        // deleted row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: LocationInfo = proxy[{userName:a},{mTaskID:t1},...,{isUpload:false}],
        // with one brace pair per field in schema order.
        StringBuilder stringBuilder = new StringBuilder("LocationInfo = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("userName:");
        // Nullable strings print the word null when absent. mTaskID is appended directly, and
        // StringBuilder renders a null String as null anyway.
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTaskID:");
        stringBuilder.append(realmGet$mTaskID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTaskType:");
        stringBuilder.append(realmGet$mTaskType() != null ? realmGet$mTaskType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTime:");
        stringBuilder.append(realmGet$mTime() != null ? realmGet$mTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mPower:");
        stringBuilder.append(realmGet$mPower());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLat:");
        stringBuilder.append(realmGet$mLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLng:");
        stringBuilder.append(realmGet$mLng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSpeed:");
        stringBuilder.append(realmGet$mSpeed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDirection:");
        stringBuilder.append(realmGet$mDirection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mRadius:");
        stringBuilder.append(realmGet$mRadius());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLocationTime:");
        stringBuilder.append(realmGet$mLocationTime() != null ? realmGet$mLocationTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDistance:");
        stringBuilder.append(realmGet$mDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isComplete:");
        stringBuilder.append(realmGet$isComplete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskId:");
        stringBuilder.append(realmGet$taskId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTrailer:");
        stringBuilder.append(realmGet$isTrailer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpload:");
        stringBuilder.append(realmGet$isUpload());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state bound at injection. It is null only if realm$injectObjectContext has
        // not run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes from the realm path, table name and object key, not from field values.
        // Two proxies on the same row hash alike, and editing a field does not change the hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().P();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Example: key 5 gives 5 ^ 0 = 5, added after 31 *
        // result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain unmanaged LocationInfo never equals a proxy
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_obdenex_task_entity_LocationInfoRealmProxy aLocationInfo = (com_obdenex_task_entity_LocationInfoRealmProxy)o;

        BaseRealm realm = (BaseRealm) proxyState.getRealm$realm();
        BaseRealm otherRealm = (BaseRealm) aLocationInfo.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Proxies from different realm files are never equal. Both sides also have to agree on
        // realm.o0().
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.o0() != otherRealm.o0()) return false;
        // Two views of the same row at different realm versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().P();
        String otherTableName = aLocationInfo.proxyState.getRow$realm().getTable().P();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // With file, version and table matching, equality comes down to both proxies pointing at
        // the same object key.
        return proxyState.getRow$realm().getObjectKey() == aLocationInfo.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Fills columnInfo and proxyState from the thread's current object context. A non-null
     * proxyState means the object is already bound, so later calls change nothing. Every shown
     * path that builds an com_obdenex_task_entity_LocationInfoRealmProxy sets BaseRealm.objectContext first, and that context must hold this
     * class's LocationInfoColumnInfo or the cast fails.
     */
    @Override
    public void realm$injectObjectContext() {
        // Already bound, so a second call leaves the existing row and column keys untouched.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The column info comes from the context, which ties the proxy's column keys to the realm
        // that set it.
        this.columnInfo = (LocationInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LocationInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter writes during construction reach the row. Construction
        // paths in this class set it to false so stored values are kept.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }
}
