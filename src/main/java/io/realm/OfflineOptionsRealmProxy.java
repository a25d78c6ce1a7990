/*
 * Maps the OfflineOptions model onto a Realm table with two nullable string columns, "type" and
 * "name", and a list of links to OfflineFields rows. Each proxy instance holds a column-index
 * holder and a ProxyState, and every getter and setter goes through them. The static methods move
 * data in: copyOrUpdate hands off to copy, insert and insertOrUpdate write rows directly, and two
 * JSON readers build objects. createDetachedCopy moves data back out into plain objects. Every
 * path walks the fields list and recurses into OfflineFieldsRealmProxy, sharing one identity cache
 * so an object reached twice maps to one result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.OfflineFields;
import com.obdenex.task.entity.OfflineOptions;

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

public class OfflineOptionsRealmProxy extends OfflineOptions
    implements RealmObjectProxy, OfflineOptionsRealmProxyInterface {

    /**
     * Holds the column index of each of the three persisted properties, looked up by property name
     * so the proxy never depends on column order.
     */
    static final class OfflineOptionsColumnInfo extends ColumnInfo {
        long typeColumnIndex;
        long nameColumnIndex;
        long fieldsColumnIndex;

        /**
         * Sizes the base for three columns and resolves each index from the "OfflineOptions" entry
         * of the schema; the names here must match those declared in
         * createExpectedObjectSchemaInfo.
         */
        OfflineOptionsColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OfflineOptions");
            this.typeColumnIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.nameColumnIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.fieldsColumnIndex = addColumnDetails("fields", "fields", objectSchemaInfo);
        }

        /**
         * Copying constructor used by copy(boolean); the two-argument copy then transfers the
         * three indices into this new instance.
         */
        OfflineOptionsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OfflineOptionsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OfflineOptionsColumnInfo src = (OfflineOptionsColumnInfo) rawSrc;
            final OfflineOptionsColumnInfo dst = (OfflineOptionsColumnInfo) rawDst;
            dst.typeColumnIndex = src.typeColumnIndex;
            dst.nameColumnIndex = src.nameColumnIndex;
            dst.fieldsColumnIndex = src.fieldsColumnIndex;
        }
    }

    private static final String tablePrefix = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; getters and setters dereference it without a null
     * check.
     */
    private OfflineOptionsColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method uses the null value to detect whether
     * injection has already happened.
     */
    private ProxyState<OfflineOptions> proxyState;
    /**
     * Lazily created wrapper for the fields link list, reused by every later realmGet$fields call
     * on this proxy.
     */
    private RealmList<OfflineFields> fieldsCache;

    OfflineOptionsRealmProxy() {
        proxyState.p();
    }

    /**
     * Idempotent: the early return keeps a second call from replacing an already configured state.
     * Otherwise it reads the values that newProxyInstance placed in the thread's object context,
     * so it only works while that context is filled.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Assigned before proxyState exists; the context must carry an OfflineOptionsColumnInfo or
        // this cast fails.
        this.columnInfo = (OfflineOptionsColumnInfo) context.c();

        this.proxyState = new ProxyState<OfflineOptions>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$type() {
        // proxyState.f().k() is called before every direct row read, the same as in the other
        // getters.
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.typeColumnIndex);
    }

    /**
     * Takes one of two write paths. When proxyState.i() holds, nothing is written unless
     * proxyState.d() also holds, and the value goes through the row's table by object key with
     * true as the last argument. Otherwise the row is written directly.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Null needs its own call because the string-writing calls here are used only with
            // non-null values.
            if (value == null) {
                row.getTable().v0(columnInfo.typeColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().y0(columnInfo.typeColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.typeColumnIndex);
            } else {
                proxyState.g().setString(columnInfo.typeColumnIndex, value);
            }
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.nameColumnIndex);
    }

    /**
     * Same two-path logic as realmSet$type, applied to the name column.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.nameColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().y0(columnInfo.nameColumnIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.nameColumnIndex);
            } else {
                proxyState.g().setString(columnInfo.nameColumnIndex, value);
            }
        }
    }

    /**
     * The first call wraps the row's model list in a RealmList; every later call returns that same
     * wrapper, so callers on one proxy share one list object.
     */
    @Override
    public RealmList<OfflineFields> realmGet$fields() {
        proxyState.f().k();
        // use the cached value if available
        if (fieldsCache != null) {
            return fieldsCache;
        }
        OsList osList = proxyState.g().getModelList(columnInfo.fieldsColumnIndex);
        fieldsCache = new RealmList<OfflineFields>(OfflineFields.class, osList, proxyState.f());
        return fieldsCache;
    }

    /**
     * Replaces the whole link list. In the proxyState.i() path it writes nothing when
     * proxyState.d() is false or when "fields" is in proxyState.e(). That second check is what
     * lets createOrUpdateUsingJsonObject keep this setter from running for an excluded field.
     */
    @Override
    public void realmSet$fields(RealmList<OfflineFields> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("fields")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<OfflineFields> original = value;
                value = new RealmList<OfflineFields>();
                for (OfflineFields item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.j1(item));
                    }
                }
            }
        }

        proxyState.f().k();
        OsList osList = proxyState.g().getModelList(columnInfo.fieldsColumnIndex);

        // For lists of equal lengths, we need to set each element directly
        if (value != null && value.size() == osList.g0()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfflineFields linkedObject = value.get(i);
                // Called on each element before its object key is read, in both branches.
                proxyState.c(linkedObject);
                osList.d0(i, (((RealmObjectProxy)linkedObject).realmGet$proxyState().g()).getObjectKey());
            }
        } else {
            // Otherwise we should clear the current list and copy each element instead of replacing it
            osList.P();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfflineFields linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
            }
        }
    }

    /**
     * Declares the expected shape of the "OfflineOptions" class: two string properties and one
     * list property linking to "OfflineFields". The count 3 passed to the builder matches those
     * three declarations.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OfflineOptions", false, 3, 0);
        builder.d("", "type", RealmFieldType.STRING, false, false, false);
        builder.d("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "fields", RealmFieldType.LIST, "OfflineFields");
        return builder.g();
    }

    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Produces the index holder that the static copy and insert methods cast from
     * realm.V().j(OfflineOptions.class).
     */
    public static OfflineOptionsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OfflineOptionsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OfflineOptions";
    }

    public static final class ClassNames {
        public static final String className = "OfflineOptions";
    }

    /**
     * Copies a managed object into plain objects, going at most maxDepth levels down. The cache
     * keeps the depth at which each source object was first copied. A later visit at the same or a
     * deeper depth reuses that copy. A visit at a shallower depth copies into the same object
     * again with more depth to spend. Example with maxDepth 2: an object first met at depth 2 gets
     * fields set to null; met again at depth 1, its fields list is rebuilt with children at depth
     * 2.
     */
    public static OfflineOptions createDetachedCopy(OfflineOptions realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Also ends the recursion: children are asked for at currentDepth + 1 and come back null
        // once that passes maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached and use the cached object if it is.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OfflineOptions unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OfflineOptions();
            // The entry is stored before any child is copied, so a cycle back to this object finds
            // it and stops instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OfflineOptions)cachedObject.object;
            }
            unmanagedObject = (OfflineOptions)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();

        // Deep copy of type
        unmanagedObject.realmSet$type(realmObject.realmGet$type());

        // Deep copy of name
        unmanagedObject.realmSet$name(realmObject.realmGet$name());

        // Deep copy of fields
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$fields(null);
        } else {
            RealmList<OfflineFields> managedfieldsList = realmObject.realmGet$fields();
            RealmList<OfflineFields> unmanagedfieldsList = new RealmList<OfflineFields>();
            // The empty list is attached first and filled in place; the items are added to the
            // same instance the copy already references.
            unmanagedObject.realmSet$fields(unmanagedfieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedfieldsList.size();
            for (int i = 0; i < size; i++) {
                OfflineFields item = OfflineFieldsRealmProxy.createDetachedCopy(managedfieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedfieldsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Creates a new row from an unmanaged object. Scalar columns are written through
     * OsObjectBuilder in a single step, and the list links are added only after the row exists.
     */
    public static OfflineOptions copy(Realm realm, OfflineOptionsColumnInfo columnInfo, OfflineOptions newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfflineOptions) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.Y1(OfflineOptions.class), flags);

        // Add all non-"object reference" fields
        builder.Y1(columnInfo.typeColumnIndex, newObject.realmGet$type());
        builder.Y1(columnInfo.nameColumnIndex, newObject.realmGet$name());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.g2();
        OfflineOptionsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the list is walked means an OfflineFields child that links back to this
        // object gets the new proxy instead of starting a second copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<OfflineFields> fieldsList = newObject.realmGet$fields();
        // A null source list leaves the new row's list as the builder created it; otherwise the
        // list is cleared and rebuilt in source order.
        if (fieldsList != null) {
            RealmList<OfflineFields> fieldsRealmList = realmObjectCopy.realmGet$fields();
            fieldsRealmList.clear();
            for (int i = 0; i < fieldsList.size(); i++) {
                OfflineFields fieldsItem = fieldsList.get(i);
                // A child already copied earlier in this operation is linked again rather than
                // copied again, so a repeated item yields two links to one row.
                OfflineFields cachefields = (OfflineFields) cache.get(fieldsItem);
                if (cachefields != null) {
                    fieldsRealmList.add(cachefields);
                } else {
                    fieldsRealmList.add(OfflineFieldsRealmProxy.copyOrUpdate(realm, (OfflineFieldsRealmProxy.OfflineFieldsColumnInfo) realm.V().j(OfflineFields.class), fieldsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and its children as rows, skipping proxy creation. A non-frozen proxy
     * whose realm path equals this realm's path is returned as its existing object key with
     * nothing written. Null strings are simply not written here, whereas insertOrUpdate sets them
     * to null explicitly.
     */
    public static long insert(Realm realm, OfflineOptions object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.Y1(OfflineOptions.class);
        long tableNativePtr = table.getNativePtr();
        OfflineOptionsColumnInfo columnInfo = (OfflineOptionsColumnInfo) realm.V().j(OfflineOptions.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the children are inserted, so a child that leads back to this
        // object reuses the key instead of inserting another row.
        cache.put(object, objKey);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, objKey, realmGet$type, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, objKey, realmGet$name, false);
        }

        RealmList<OfflineFields> fieldsList = object.realmGet$fields();
        if (fieldsList != null) {
            OsList fieldsOsList = new OsList(table.U(objKey), columnInfo.fieldsColumnIndex);
            for (OfflineFields fieldsItem : fieldsList) {
                // A list holding the same item twice inserts it once and appends its cached key
                // twice, giving two links to one row.
                Long cacheItemIndexfields = cache.get(fieldsItem);
                if (cacheItemIndexfields == null) {
                    cacheItemIndexfields = OfflineFieldsRealmProxy.insert(realm, fieldsItem, cache);
                }
                fieldsOsList.m(cacheItemIndexfields);
            }
        }
        return objKey;
    }

    /**
     * Batch form of insert. Every element must be an OfflineOptions, or the cast throws
     * ClassCastException. Elements already in the cache, for example because an earlier element
     * inserted them, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.Y1(OfflineOptions.class);
        long tableNativePtr = table.getNativePtr();
        OfflineOptionsColumnInfo columnInfo = (OfflineOptionsColumnInfo) realm.V().j(OfflineOptions.class);
        OfflineOptions object = null;
        while (objects.hasNext()) {
            object = (OfflineOptions) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    // A same-realm managed object is recorded with its existing key, so later
                    // links to it resolve without creating a row.
                    cache.put(object, objProxy.realmGet$proxyState().g().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, objKey, realmGet$type, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, objKey, realmGet$name, false);
            }

            RealmList<OfflineFields> fieldsList = object.realmGet$fields();
            if (fieldsList != null) {
                OsList fieldsOsList = new OsList(table.U(objKey), columnInfo.fieldsColumnIndex);
                for (OfflineFields fieldsItem : fieldsList) {
                    Long cacheItemIndexfields = cache.get(fieldsItem);
                    if (cacheItemIndexfields == null) {
                        cacheItemIndexfields = OfflineFieldsRealmProxy.insert(realm, fieldsItem, cache);
                    }
                    fieldsOsList.m(cacheItemIndexfields);
                }
            }
        }
    }

    /**
     * Each object that is not already a same-realm proxy gets a new row from OsObject.createRow.
     * Both string columns are always written, with null stored explicitly, and children go through
     * OfflineFieldsRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, OfflineOptions object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.Y1(OfflineOptions.class);
        long tableNativePtr = table.getNativePtr();
        OfflineOptionsColumnInfo columnInfo = (OfflineOptionsColumnInfo) realm.V().j(OfflineOptions.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColumnIndex, objKey, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, objKey, false);
        }

        // The list of the row just created is compared in size with the source list. Equal sizes
        // overwrite links by index; anything else clears the list and appends, and a null source
        // leaves it cleared.
        OsList fieldsOsList = new OsList(table.U(objKey), columnInfo.fieldsColumnIndex);
        RealmList<OfflineFields> fieldsList = object.realmGet$fields();
        if (fieldsList != null && fieldsList.size() == fieldsOsList.g0()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = fieldsList.size();
            for (int i = 0; i < objects; i++) {
                OfflineFields fieldsItem = fieldsList.get(i);
                Long cacheItemIndexfields = cache.get(fieldsItem);
                if (cacheItemIndexfields == null) {
                    cacheItemIndexfields = OfflineFieldsRealmProxy.insertOrUpdate(realm, fieldsItem, cache);
                }
                fieldsOsList.d0(i, cacheItemIndexfields);
            }
        } else {
            // Otherwise, clear the existing list and add each element again.
            fieldsOsList.P();
            if (fieldsList != null) {
                for (OfflineFields fieldsItem : fieldsList) {
                    Long cacheItemIndexfields = cache.get(fieldsItem);
                    if (cacheItemIndexfields == null) {
                        cacheItemIndexfields = OfflineFieldsRealmProxy.insertOrUpdate(realm, fieldsItem, cache);
                    }
                    fieldsOsList.m(cacheItemIndexfields);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skipping as the batch insert: previously
     * seen objects are skipped, and same-realm proxies only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.Y1(OfflineOptions.class);
        long tableNativePtr = table.getNativePtr();
        OfflineOptionsColumnInfo columnInfo = (OfflineOptionsColumnInfo) realm.V().j(OfflineOptions.class);
        OfflineOptions object = null;
        while (objects.hasNext()) {
            object = (OfflineOptions) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().g().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, objKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColumnIndex, objKey, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, objKey, false);
            }

            OsList fieldsOsList = new OsList(table.U(objKey), columnInfo.fieldsColumnIndex);
            RealmList<OfflineFields> fieldsList = object.realmGet$fields();
            // Same size-driven choice as the single-object insertOrUpdate: set by index on an
            // equal count, otherwise clear and append.
            if (fieldsList != null && fieldsList.size() == fieldsOsList.g0()) {
                // For lists of equal lengths, we need to set each element directly
                int objects1 = fieldsList.size();
                for (int i = 0; i < objects1; i++) {
                    OfflineFields fieldsItem = fieldsList.get(i);
                    Long cacheItemIndexfields = cache.get(fieldsItem);
                    if (cacheItemIndexfields == null) {
                        cacheItemIndexfields = OfflineFieldsRealmProxy.insertOrUpdate(realm, fieldsItem, cache);
                    }
                    fieldsOsList.d0(i, cacheItemIndexfields);
                }
            } else {
                // Otherwise, clear the existing list and add each element again.
                fieldsOsList.P();
                if (fieldsList != null) {
                    for (OfflineFields fieldsItem : fieldsList) {
                        Long cacheItemIndexfields = cache.get(fieldsItem);
                        if (cacheItemIndexfields == null) {
                            cacheItemIndexfields = OfflineFieldsRealmProxy.insertOrUpdate(realm, fieldsItem, cache);
                        }
                        fieldsOsList.m(cacheItemIndexfields);
                    }
                }
            }
        }
    }

    /**
     * Builds an object from a JSONObject. Keys that are absent leave their property untouched, and
     * an explicit JSON null sets it to null. The update flag is only passed on to the nested
     * OfflineFields calls.
     */
    public static OfflineOptions createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // Listing "fields" as excluded when the JSON carries it means the fields setter skips that
        // property while realm.B1 builds the object; the array below then fills the list.
        if (json.has("fields")) {
            excludeFields.add("fields");
        }
        OfflineOptions obj = realm.B1(OfflineOptions.class, true, excludeFields);
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("fields")) {
            if (json.isNull("fields")) {
                obj.realmSet$fields(null);
            } else {
                // A present, non-null array replaces the list: it is cleared first, then one item
                // is added per array element in array order, so an empty array leaves an empty
                // list.
                obj.realmGet$fields().clear();
                JSONArray array = json.getJSONArray("fields");
                for (int i = 0; i < array.length(); i++) {
                    OfflineFields item = OfflineFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$fields().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Entry point for bringing an object into this realm. A proxy from a realm on another thread
     * is rejected with IllegalArgumentException, and a proxy already in a realm with the same path
     * is returned unchanged. Otherwise the cache is consulted before a new copy is made.
     */
    public static OfflineOptions copyOrUpdate(Realm realm, OfflineOptionsColumnInfo columnInfo, OfflineOptions object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().f();
                // The thread check comes before the path check, so even a same-path object from
                // another thread is rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineOptions) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static OfflineOptions createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        OfflineOptions object = new OfflineOptions();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    object.realmSet$type((String) reader.nextString());
                } else {
                    // A null token must still be consumed with skipValue, or the next nextName
                    // call would find the reader positioned on the value.
                    reader.skipValue();
                    object.realmSet$type(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    object.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    object.realmSet$name(null);
                }
            } else if (name.equals("fields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    object.realmSet$fields(null);
                } else {
                    // A fresh list is attached before the array is read. Each element is parsed by
                    // OfflineFieldsRealmProxy.createUsingJsonStream from the same reader, which
                    // must leave the reader just after that element.
                    object.realmSet$fields(new RealmList<OfflineFields>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OfflineFields item = OfflineFieldsRealmProxy.createUsingJsonStream(realm, reader);
                        object.realmGet$fields().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.j1(object);
    }

    /**
     * Fills the thread's object context with this realm, the row, this model's column info, false
     * and an empty exclusion list. It then constructs the proxy so realm$injectObjectContext can
     * read those values, and calls objectContext.a() after construction.
     */
    private static OfflineOptionsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.g(realm, row, realm.V().j(OfflineOptions.class), false, Collections.<String>emptyList());
        OfflineOptionsRealmProxy obj = new OfflineOptionsRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * For a valid object the text looks like OfflineOptions =
     * proxy[{type:A},{name:null},{fields:RealmList<OfflineFields>[2]}], showing only the size of
     * the list, not its items.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OfflineOptions = proxy[");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
        stringBuilder.append("RealmList<OfflineFields>[").append(realmGet$fields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the usual 17/31 multiply-add. The 64-bit
     * key is folded by XOR-ing its high half into its low half; a key of 5 adds exactly 5 in the
     * last step.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().P();
        long objKey = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when all of these match: same class, realm path,
     * proxyState.f().o0() result, shared realm version ID, table name and object key. Every value
     * hashCode uses is compared here, so equal proxies have equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OfflineOptionsRealmProxy aOfflineOptions = (OfflineOptionsRealmProxy)o;

        String path = proxyState.f().getPath();
        String otherPath = aOfflineOptions.proxyState.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.f().o0() != aOfflineOptions.proxyState.f().o0()) return false;
        // Comparing version IDs means the same row seen at two different versions counts as two
        // different objects.
        if (!proxyState.f().sharedRealm.getVersionID().equals(aOfflineOptions.proxyState.f().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().getTable().P();
        String otherTableName = aOfflineOptions.proxyState.g().getTable().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.g().getObjectKey() != aOfflineOptions.proxyState.g().getObjectKey()) return false;

        return true;
    }
}
