/*
 * Maps StarCommandBean onto a six-column table keyed by createTime, and lets the rest of the
 * program read, write, copy and import such objects. StarCommandBeanColumnInfo resolves one column
 * key per field from the schema, and every accessor and static helper addresses columns through
 * those keys. Proxies get their columnInfo and proxyState from the thread-local object context,
 * and each construction in this class happens while that context is filled. Unmanaged objects come
 * in through copy/copyOrUpdate/update (via OsObjectBuilder), through insert/insertOrUpdate (via
 * native Table calls) or from JSON, and go out through createDetachedCopy. equals and hashCode
 * identify a proxy by realm path, table name and object key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.StarCommandBean;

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
 * Realm proxy for {@code StarCommandBean}.
 */
@SuppressWarnings("all")
public class com_obdenex_task_entity_StarCommandBeanRealmProxy extends StarCommandBean
    implements
        RealmObjectProxy, com_obdenex_task_entity_StarCommandBeanRealmProxyInterface {

    private static final String tablePrefix = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Holds the column key of each persisted field; getters, setters, builders and the native Table
   * calls below all address columns through these keys, never by field name.
   */
  static final class StarCommandBeanColumnInfo extends ColumnInfo {
    long createTimeIndex;
    long requestIdIndex;
    long filePathIndex;
    long commandStrIndex;
    long commandParentIdIndex;
    long typeIndex;

    /**
     * Looks up one key per field in the StarCommandBean object schema, in the same field order as
     * createExpectedObjectSchemaInfo declares them; a new field must be added here, in d, and in
     * the schema builder.
     */
    StarCommandBeanColumnInfo(OsSchemaInfo schemaInfo) {
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StarCommandBean");
      this.createTimeIndex = b("createTime", "createTime", objectSchemaInfo);
      this.requestIdIndex = b("requestId", "requestId", objectSchemaInfo);
      this.filePathIndex = b("filePath", "filePath", objectSchemaInfo);
      this.commandStrIndex = b("commandStr", "commandStr", objectSchemaInfo);
      this.commandParentIdIndex = b("commandParentId", "commandParentId", objectSchemaInfo);
      this.typeIndex = b("type", "type", objectSchemaInfo);
    }

    /**
     * The new instance ends up with the same six keys as src because d copies them over after the
     * base class has been set up with the mutable flag.
     */
    StarCommandBeanColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      d(src, this);
    }

    /**
     * Yields an independent copy carrying the same keys, built through the copy constructor above.
     */
    @Override
    protected final ColumnInfo c(boolean mutable) {
      return new StarCommandBeanColumnInfo(this, mutable);
    }

    /**
     * Both arguments are cast to StarCommandBeanColumnInfo, so passing any other ColumnInfo
     * subclass throws ClassCastException; all six keys are copied, so a forgotten field here would
     * leave a copied instance with a zero key.
     */
    @Override
    protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final StarCommandBeanColumnInfo src = (StarCommandBeanColumnInfo) rawSrc;
      final StarCommandBeanColumnInfo dst = (StarCommandBeanColumnInfo) rawDst;
      dst.createTimeIndex = src.createTimeIndex;
      dst.requestIdIndex = src.requestIdIndex;
      dst.filePathIndex = src.filePathIndex;
      dst.commandStrIndex = src.commandStrIndex;
      dst.commandParentIdIndex = src.commandParentIdIndex;
      dst.typeIndex = src.typeIndex;
    }
  }

  /**
   * Null until realm$injectObjectContext runs; every accessor indexes the row with the keys held
   * here.
   */
  private StarCommandBeanColumnInfo columnInfo;
  /**
   * Also null until realm$injectObjectContext runs; getters, setters, equals and hashCode
   * dereference it, so they require an injected proxy.
   */
  private ProxyState<StarCommandBean> proxyState;

  com_obdenex_task_entity_StarCommandBeanRealmProxy() {
    proxyState.p();
  }

  /**
   * The early return makes a second call a no-op, so state injected once is never replaced by
   * whatever the context holds later.
   */
  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // The context is thread-local. Callers fill it with g(...) right before constructing a com_obdenex_task_entity_StarCommandBeanRealmProxy and
    // call a() afterwards, and this method takes the column info and the other state from it.
    final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
    // The cast requires that whoever filled the context passed a StarCommandBeanColumnInfo;
    // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject all pass the column info
    // registered for StarCommandBean or one of that type.
    this.columnInfo = (StarCommandBeanColumnInfo) context.c();
    this.proxyState = new ProxyState<StarCommandBean>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Every getter calls proxyState.f().k() before reading, and reads straight from the bound row
   * through the column key, so nothing is cached on the proxy.
   */
  @Override
  public long realmGet$createTime() {
    proxyState.f().k();
    return (long) proxyState.g().getLong(columnInfo.createTimeIndex);
  }

  /**
   * Once the object is bound, createTime cannot change: with i() true the call is silently
   * ignored, otherwise it throws RealmException after calling f().k(), even when value equals the
   * stored key.
   */
  @Override
  public void realmSet$createTime(long value) {
    if (proxyState.i()) {
      // Primary Key fields cannot be changed after object was created.
      return;
    } else {
      proxyState.f().k();
      throw new RealmException("Primary key field 'createTime' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$requestId() {
    proxyState.f().k();
    // The cast only fixes the static type; a null column value comes back as null, which the
    // nullable string fields allow.
    return (java.lang.String) proxyState.g().getString(columnInfo.requestIdIndex);
  }

  /**
   * Two write paths: when i() is true the value goes through the row's table with the object key
   * and a trailing true flag, but is dropped silently if d() is false; when i() is false, f().k()
   * is called first and the row itself is written. A null value becomes a column null on either
   * path.
   */
  @Override
  public void realmSet$requestId(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.requestIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.requestIdIndex, row.getObjectKey(), value, true);
      }
      return;
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.requestIdIndex);
        return;
      } else {
        proxyState.g().setString(columnInfo.requestIdIndex, value);
        return;
      }
    }
  }

  @Override
  public String realmGet$filePath() {
    proxyState.f().k();
    return (java.lang.String) proxyState.g().getString(columnInfo.filePathIndex);
  }

  /**
   * Follows exactly the same two-path and null handling as realmSet$requestId, only against
   * filePathIndex.
   */
  @Override
  public void realmSet$filePath(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.filePathIndex, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.filePathIndex, row.getObjectKey(), value, true);
      }
      return;
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.filePathIndex);
        return;
      } else {
        proxyState.g().setString(columnInfo.filePathIndex, value);
        return;
      }
    }
  }

  @Override
  public String realmGet$commandStr() {
    proxyState.f().k();
    return (java.lang.String) proxyState.g().getString(columnInfo.commandStrIndex);
  }

  /**
   * Same pattern again against commandStrIndex; null clears the column instead of throwing.
   */
  @Override
  public void realmSet$commandStr(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.commandStrIndex, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.commandStrIndex, row.getObjectKey(), value, true);
      }
      return;
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.commandStrIndex);
        return;
      } else {
        proxyState.g().setString(columnInfo.commandStrIndex, value);
        return;
      }
    }
  }

  @Override
  public long realmGet$commandParentId() {
    proxyState.f().k();
    return (long) proxyState.g().getLong(columnInfo.commandParentIdIndex);
  }

  /**
   * Primitive parameter, so there is no null case; the i() path uses u0 on the table with the
   * object key, the other path setLong on the row.
   */
  @Override
  public void realmSet$commandParentId(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.getTable().u0(columnInfo.commandParentIdIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.commandParentIdIndex, value);
    }
  }

  @Override
  public int realmGet$type() {
    proxyState.f().k();
    // The column is stored as a long and narrowed to int here, so a stored value outside the int
    // range would read back truncated; values written through realmSet$type always fit because
    // they start as int.
    return (int) proxyState.g().getLong(columnInfo.typeIndex);
  }

  @Override
  public void realmSet$type(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      // The int widens to long on the way into the column, so negative values keep their sign.
      row.getTable().u0(columnInfo.typeIndex, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.typeIndex, value);
    }
  }

  /**
   * Declares the six properties in field order; the last flag is true for exactly the three fields
   * that the JSON readers below refuse to set to null (createTime, commandParentId, type) and
   * false for the three strings, and createTime alone has true in the first flag, matching its use
   * as the lookup key throughout.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StarCommandBean", false, 6, 0);
    builder.d("", "createTime", RealmFieldType.INTEGER, true, false, true);
    builder.d("", "requestId", RealmFieldType.STRING, false, false, false);
    builder.d("", "filePath", RealmFieldType.STRING, false, false, false);
    builder.d("", "commandStr", RealmFieldType.STRING, false, false, false);
    builder.d("", "commandParentId", RealmFieldType.INTEGER, false, false, true);
    builder.d("", "type", RealmFieldType.INTEGER, false, false, true);
    return builder.g();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Each call builds a fresh column info from the given schema, so keys always reflect that schema
   * rather than expectedObjectSchemaInfo.
   */
  public static StarCommandBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new StarCommandBeanColumnInfo(schemaInfo);
  }

  /**
   * Same literal as ClassNames.className and the name used in the column info lookup; changing one
   * without the others would break the schema lookup.
   */
  public static String getSimpleClassName() {
    return "StarCommandBean";
  }

  public static final class ClassNames {
    public static final String className = "StarCommandBean";
  }

  // Wraps the row currently bound to the thread's object context in a new proxy.
  static com_obdenex_task_entity_StarCommandBeanRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
    // Column info comes from realm.V().j(StarCommandBean.class), which satisfies the cast in
    // realm$injectObjectContext; the constructor runs between this fill and a() so it sees the
    // row.
    objectContext.g(realm, row, realm.V().j(StarCommandBean.class), false, Collections.<String> emptyList());
    com_obdenex_task_entity_StarCommandBeanRealmProxy obj = new com_obdenex_task_entity_StarCommandBeanRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * The cache maps each unmanaged source to its managed copy within one operation, so an instance
   * passed twice yields the same managed object and only one row. All six values, createTime
   * included, are put into the builder in column order, and g2 yields the row that
   * newProxyInstance wraps.
   */
  public static StarCommandBean copy(Realm realm, StarCommandBeanColumnInfo columnInfo, StarCommandBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (StarCommandBean) cachedRealmObject;
    }
    Table table = realm.Y1(StarCommandBean.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.w1(columnInfo.createTimeIndex, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) newObject).realmGet$createTime());
    builder.Y1(columnInfo.requestIdIndex, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) newObject).realmGet$requestId());
    builder.Y1(columnInfo.filePathIndex, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) newObject).realmGet$filePath());
    builder.Y1(columnInfo.commandStrIndex, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) newObject).realmGet$commandStr());
    builder.w1(columnInfo.commandParentIdIndex, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) newObject).realmGet$commandParentId());
    // type goes through v1 as an int while the other integer fields use w1 with longs, matching
    // the Java types of the getters.
    builder.v1(columnInfo.typeIndex, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) newObject).realmGet$type());
    // The copy is cached only after the row exists, so a failure in g2 leaves no stale entry.
    com_obdenex_task_entity_StarCommandBeanRealmProxy managedCopy = newProxyInstance(realm, builder.g2());
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Order matters: an unfrozen managed object from the same path is returned as is; one whose
   * realm has a different b throws; otherwise the cache is checked, then with update set the row
   * is looked up by createTime. A hit binds a proxy to that row and calls update; a miss (-1)
   * falls back to copy. Example: update true, createTime 1000 already stored under key 7, gives a
   * proxy on key 7 with its other five fields overwritten.
   */
  public static StarCommandBean copyOrUpdate(Realm realm, StarCommandBeanColumnInfo columnInfo, StarCommandBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().f() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
        // Two realms with different b values are rejected with IllegalArgumentException before any
        // path comparison, so a managed object bound elsewhere never falls through to copy.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A managed object from another file on the same thread is not returned here; it continues
        // below and is copied or merged by createTime like an unmanaged one.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (StarCommandBean) cachedRealmObject;
    }
    com_obdenex_task_entity_StarCommandBeanRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.Y1(StarCommandBean.class);
      // The sentinel -1 means no row has this createTime; only then is canUpdate switched off so
      // copy creates a new row.
      long objKey = table.t(columnInfo.createTimeIndex, object.realmGet$createTime());
      if (objKey == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.U(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new com_obdenex_task_entity_StarCommandBeanRealmProxy();
          // The proxy is cached before update runs, so later encounters of the same source in this
          // operation reuse this row.
          cache.put(object, realmObject);
        } finally {
          // The finally guarantees a() runs even if proxy construction throws, so the thread-local
          // context is not left holding this row.
          objectContext.a();
        }
      }
    }
    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Returns the object key of the stored row. A managed, unfrozen object already on this path is
   * not written again; its key is returned directly. Otherwise the row is found by createTime or
   * created, cached, and the six fields written natively. Null strings are skipped, so they leave
   * whatever the column already holds.
   */
  public static long insert(Realm realm, StarCommandBean object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey();
    }
    Table table = realm.Y1(StarCommandBean.class);
    long tableNativePtr = table.getNativePtr();
    StarCommandBeanColumnInfo columnInfo = (StarCommandBeanColumnInfo) realm.V().j(StarCommandBean.class);
    long pkColumnKey = columnInfo.createTimeIndex;
    long objKey = -1L;
    // Boxing a primitive long never yields null, so the lookup below always runs.
    Long primaryKeyValue = object.realmGet$createTime();
    if (primaryKeyValue != null) {
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$createTime());
    }
    if (objKey == -1L) {
      // createTime is the only value used to create the row; the remaining columns are filled by
      // the nativeSetString and nativeSetLong calls that follow.
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$createTime());
    } else {
      // On a hit the found key is still used below, after the value has been passed to Table.B0.
      Table.B0(primaryKeyValue);
    }
    cache.put(object, objKey);
    String realmGet$requestId = ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$requestId();
    if (realmGet$requestId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, objKey, realmGet$requestId, false);
    }
    String realmGet$filePath = ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$filePath();
    if (realmGet$filePath != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, objKey, realmGet$filePath, false);
    }
    String realmGet$commandStr = ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$commandStr();
    if (realmGet$commandStr != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.commandStrIndex, objKey, realmGet$commandStr, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.commandParentIdIndex, objKey, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$commandParentId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$type(), false);
    return objKey;
  }

  /**
   * Table, native pointer and column info are fetched once and reused for every object; the cache
   * check skips instances already handled, so an object repeated in the iterator is written once.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.Y1(StarCommandBean.class);
    long tableNativePtr = table.getNativePtr();
    StarCommandBeanColumnInfo columnInfo = (StarCommandBeanColumnInfo) realm.V().j(StarCommandBean.class);
    long pkColumnKey = columnInfo.createTimeIndex;
    StarCommandBean object = null;
    while (objects.hasNext()) {
      object = (StarCommandBean) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        // Managed objects on the same path are only recorded with their existing key, so later
        // lookups in the cache succeed without a write.
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey());
        continue;
      }
      long objKey = -1L;
      Long primaryKeyValue = object.realmGet$createTime();
      if (primaryKeyValue != null) {
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$createTime());
      }
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$createTime());
      } else {
        Table.B0(primaryKeyValue);
      }
      cache.put(object, objKey);
      String realmGet$requestId = ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$requestId();
      if (realmGet$requestId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, objKey, realmGet$requestId, false);
      }
      String realmGet$filePath = ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$filePath();
      if (realmGet$filePath != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, objKey, realmGet$filePath, false);
      }
      String realmGet$commandStr = ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$commandStr();
      if (realmGet$commandStr != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.commandStrIndex, objKey, realmGet$commandStr, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.commandParentIdIndex, objKey, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$commandParentId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$type(), false);
    }
  }

  /**
   * Same lookup-or-create as insert, but a found row is simply reused, and null strings are
   * written as column nulls. Example: stored filePath "a" and object filePath null, then insert
   * leaves "a" while this method clears it.
   */
  public static long insertOrUpdate(Realm realm, StarCommandBean object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey();
    }
    Table table = realm.Y1(StarCommandBean.class);
    long tableNativePtr = table.getNativePtr();
    StarCommandBeanColumnInfo columnInfo = (StarCommandBeanColumnInfo) realm.V().j(StarCommandBean.class);
    long pkColumnKey = columnInfo.createTimeIndex;
    long objKey = -1L;
    // Long.valueOf never returns null, so this check always passes and the lookup by createTime
    // always runs.
    if (Long.valueOf(object.realmGet$createTime()) != null) {
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$createTime());
    }
    if (objKey == -1L) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$createTime());
    }
    cache.put(object, objKey);
    String realmGet$requestId = ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$requestId();
    if (realmGet$requestId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, objKey, realmGet$requestId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.requestIdIndex, objKey, false);
    }
    String realmGet$filePath = ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$filePath();
    if (realmGet$filePath != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, objKey, realmGet$filePath, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, objKey, false);
    }
    String realmGet$commandStr = ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$commandStr();
    if (realmGet$commandStr != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.commandStrIndex, objKey, realmGet$commandStr, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.commandStrIndex, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.commandParentIdIndex, objKey, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$commandParentId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$type(), false);
    return objKey;
  }

  /**
   * Batch form of insertOrUpdate with the same shared table state and the same cache-based
   * skipping of repeated or already managed objects as the batch insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.Y1(StarCommandBean.class);
    long tableNativePtr = table.getNativePtr();
    StarCommandBeanColumnInfo columnInfo = (StarCommandBeanColumnInfo) realm.V().j(StarCommandBean.class);
    long pkColumnKey = columnInfo.createTimeIndex;
    StarCommandBean object = null;
    while (objects.hasNext()) {
      object = (StarCommandBean) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey());
        continue;
      }
      long objKey = -1L;
      if (Long.valueOf(object.realmGet$createTime()) != null) {
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$createTime());
      }
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$createTime());
      }
      cache.put(object, objKey);
      String realmGet$requestId = ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$requestId();
      if (realmGet$requestId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, objKey, realmGet$requestId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.requestIdIndex, objKey, false);
      }
      String realmGet$filePath = ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$filePath();
      if (realmGet$filePath != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, objKey, realmGet$filePath, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, objKey, false);
      }
      String realmGet$commandStr = ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$commandStr();
      if (realmGet$commandStr != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.commandStrIndex, objKey, realmGet$commandStr, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.commandStrIndex, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.commandParentIdIndex, objKey, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$commandParentId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) object).realmGet$type(), false);
    }
  }

  /**
   * Produces an unmanaged StarCommandBean holding the row's values. Null input or currentDepth
   * above maxDepth gives null; with maxDepth 0, depth 0 copies and depth 1 returns null. The cache
   * records the depth at which each source was copied.
   */
  public static StarCommandBean createDetachedCopy(StarCommandBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already cached and eventually return cached object..
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    StarCommandBean unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new StarCommandBean();
      // Put the current object.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (StarCommandBean) cachedObject.b;
      } else {
        unmanagedObject = (StarCommandBean) cachedObject.b;
        // Reset the cache entry depth.
        cachedObject.a = currentDepth;
      }
    }
    final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
    // unmanagedObject is a plain StarCommandBean, so this calls the entity's own setter, not the
    // proxy override that refuses to change createTime.
    unmanagedObject.realmSet$createTime(((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) realmObject).realmGet$createTime());
    unmanagedObject.realmSet$requestId(((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) realmObject).realmGet$requestId());
    unmanagedObject.realmSet$filePath(((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) realmObject).realmGet$filePath());
    unmanagedObject.realmSet$commandStr(((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) realmObject).realmGet$commandStr());
    unmanagedObject.realmSet$commandParentId(((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) realmObject).realmGet$commandParentId());
    unmanagedObject.realmSet$type(((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) realmObject).realmGet$type());
    return unmanagedObject;
  }

  /**
   * Builds an unmanaged object from a streaming JSON object, then hands it to realm.l1 and returns
   * that result. Unknown names are skipped, a repeated name keeps its last value, and strings not
   * present stay at the bean's defaults. Example: {"createTime":5,"extra":1} sets createTime to 5
   * and skips extra.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @SuppressWarnings("cast")
  public static StarCommandBean createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    StarCommandBean obj = new StarCommandBean();
    reader.beginObject();
    boolean foundprimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("createTime")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before throwing, though the object is abandoned anyway and
          // nothing is persisted.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
        } else {
          ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$createTime((long) reader.nextLong());
        }
        // Set only after a successful nextLong, so a null createTime never counts as present.
        foundprimaryKey = true;
      } else if (name.equals("requestId")) {
        if (reader.peek() != JsonToken.NULL) {
          ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$requestId((String) reader.nextString());
        } else {
          reader.skipValue();
          ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$requestId(null);
        }
      } else if (name.equals("filePath")) {
        if (reader.peek() != JsonToken.NULL) {
          ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$filePath((String) reader.nextString());
        } else {
          reader.skipValue();
          ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$filePath(null);
        }
      } else if (name.equals("commandStr")) {
        if (reader.peek() != JsonToken.NULL) {
          ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$commandStr((String) reader.nextString());
        } else {
          reader.skipValue();
          ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$commandStr(null);
        }
      } else if (name.equals("commandParentId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'commandParentId' to null.");
        } else {
          ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$commandParentId((long) reader.nextLong());
        }
      } else if (name.equals("type")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        } else {
          ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$type((int) reader.nextInt());
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked after endObject, so the whole object is read before a missing createTime is
    // reported.
    if (!foundprimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'createTime'.");
    }
    return realm.l1(obj);
  }

  /**
   * Either binds to an existing row or creates one, then applies only the fields present in json.
   * With update set and a stored createTime, the found row is reused; otherwise createTime must be
   * present and A1 creates the object. Example: {"createTime":9,"type":2} with row 9 stored
   * changes only type.
   */
  public static StarCommandBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    StarCommandBean obj = null;
    if (update) {
      Table table = realm.Y1(StarCommandBean.class);
      StarCommandBeanColumnInfo columnInfo = (StarCommandBeanColumnInfo) realm.V().j(StarCommandBean.class);
      long pkColumnKey = columnInfo.createTimeIndex;
      long objKey = -1L;
      // JSONObject.isNull is true both for a missing key and for JSON null, so in either case
      // objKey stays -1 and the creation branch below decides.
      if (!json.isNull("createTime")) {
        objKey = table.t(pkColumnKey, json.getLong("createTime"));
      }
      if (objKey != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        try {
          objectContext.g(realm, table.U(objKey), realm.V().j(StarCommandBean.class), false, Collections.<String> emptyList());
          obj = new com_obdenex_task_entity_StarCommandBeanRealmProxy();
        } finally {
          // Runs even if construction throws, so the thread-local context is always cleared.
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // Only reached when no row was reused; a missing key throws, while an explicit null goes on
      // to A1 with a null key.
      if (!json.has("createTime")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'createTime'.");
      }
      if (json.isNull("createTime")) {
        obj = (com_obdenex_task_entity_StarCommandBeanRealmProxy) realm.A1(StarCommandBean.class, null, true, excludeFields);
      } else {
        obj = (com_obdenex_task_entity_StarCommandBeanRealmProxy) realm.A1(StarCommandBean.class, json.getLong("createTime"), true, excludeFields);
      }
    }
    // The has checks make omitted fields leave the row untouched, whereas an explicit null clears
    // a string and, for the numeric fields below, throws.
    if (json.has("requestId")) {
      if (json.isNull("requestId")) {
        ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$requestId(null);
      } else {
        ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$requestId((String) json.getString("requestId"));
      }
    }
    if (json.has("filePath")) {
      if (json.isNull("filePath")) {
        ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$filePath(null);
      } else {
        ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$filePath((String) json.getString("filePath"));
      }
    }
    if (json.has("commandStr")) {
      if (json.isNull("commandStr")) {
        ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$commandStr(null);
      } else {
        ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$commandStr((String) json.getString("commandStr"));
      }
    }
    if (json.has("commandParentId")) {
      if (json.isNull("commandParentId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'commandParentId' to null.");
      } else {
        ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$commandParentId((long) json.getLong("commandParentId"));
      }
    }
    if (json.has("type")) {
      if (json.isNull("type")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
      } else {
        ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) obj).realmSet$type((int) json.getInt("type"));
      }
    }
    return obj;
  }

  /**
   * Writes all six values of newObject into a builder over the existing table and commits them
   * with j2; realmObject is returned unchanged as the managed result. createTime is rewritten too,
   * with the value that copyOrUpdate used to find this row.
   */
  static StarCommandBean update(Realm realm, StarCommandBeanColumnInfo columnInfo, StarCommandBean realmObject, StarCommandBean newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.Y1(StarCommandBean.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.w1(columnInfo.createTimeIndex, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) newObject).realmGet$createTime());
    builder.Y1(columnInfo.requestIdIndex, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) newObject).realmGet$requestId());
    builder.Y1(columnInfo.filePathIndex, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) newObject).realmGet$filePath());
    builder.Y1(columnInfo.commandStrIndex, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) newObject).realmGet$commandStr());
    builder.w1(columnInfo.commandParentIdIndex, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) newObject).realmGet$commandParentId());
    builder.v1(columnInfo.typeIndex, ((com_obdenex_task_entity_StarCommandBeanRealmProxyInterface) newObject).realmGet$type());
    builder.j2();
    return realmObject;
  }

  /**
   * An invalid object prints only "Invalid object"; otherwise the output looks like
   * StarCommandBean = proxy[{createTime:1000},{requestId:null},...,{type:2}], with null strings
   * shown as the word null.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("StarCommandBean = proxy[");
    stringBuilder.append("{createTime:");
    stringBuilder.append(realmGet$createTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{requestId:");
    stringBuilder.append(realmGet$requestId() != null ? realmGet$requestId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{filePath:");
    stringBuilder.append(realmGet$filePath() != null ? realmGet$filePath() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{commandStr:");
    stringBuilder.append(realmGet$commandStr() != null ? realmGet$commandStr() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{commandParentId:");
    stringBuilder.append(realmGet$commandParentId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Mixes realm path, table name and object key with the 17/31 scheme; the long key is folded by
   * XOR of its high and low halves. equals compares these same three values among others, so equal
   * proxies always hash alike.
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

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another com_obdenex_task_entity_StarCommandBeanRealmProxy can be equal, never a plain StarCommandBean with the same values.
    if (o == null || getClass() != o.getClass()) return false;
    com_obdenex_task_entity_StarCommandBeanRealmProxy aStarCommandBean = (com_obdenex_task_entity_StarCommandBeanRealmProxy)o;

    // Both proxies' state is dereferenced, so both must have been injected before comparison.
    BaseRealm otherRealm = aStarCommandBean.proxyState.f();
    BaseRealm thisRealm = proxyState.f();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (thisRealm.o0() != otherRealm.o0()) return false;
    if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

    String tableName = proxyState.g().getTable().P();
    String otherTableName = aStarCommandBean.proxyState.g().getTable().P();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
    if (proxyState.g().getObjectKey() != aStarCommandBean.proxyState.g().getObjectKey()) return false;

    return true;
  }

}
