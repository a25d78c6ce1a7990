/*
 * Maps OfflineAction objects onto a Realm table of five columns: a required long msgId and four
 * optional strings. A proxy subclass binds to one database row and sends each getter and setter
 * straight to that row, using the column keys in OfflineActionColumnInfo. Those keys and the row
 * reach the proxy through the thread-local object context that realm$injectObjectContext reads,
 * which R sets just before construction and clears just after. Static helpers build the expected
 * schema, create managed objects from JSON (N, O), copy plain objects into the database (K, J),
 * write rows through native table calls (P, insert, Q, insertOrUpdate), and copy managed objects
 * back into plain ones (M). The copy and insert paths take a caller-owned cache map keyed by
 * source object, so a source already in the map is not written again.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.OfflineAction;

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
 * Managed form of OfflineAction: each accessor override below reads or writes the bound row rather
 * than any inherited field, and every read first checks that the owning Realm is still valid.
 */
public class com_obdenex_task_entity_OfflineActionRealmProxy extends OfflineAction
    implements RealmObjectProxy, com_obdenex_task_entity_OfflineActionRealmProxyInterface {

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class loads and shared by every call to getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo =
      createExpectedObjectSchemaInfo();

  /**
   * Column keys for the OfflineAction table, one per persisted field: msgId, userName, action,
   * actionJson and requestId.
   */
  static final class OfflineActionColumnInfo extends ColumnInfo {
    long msgIdColKey;
    long userNameColKey;
    long actionColKey;
    long actionJsonColKey;
    long requestIdColKey;

    /**
     * Looks up the OfflineAction object schema and records one key per property, passing the same
     * name for both name arguments; super(5) sizes the base for the five columns added here.
     */
    OfflineActionColumnInfo(OsSchemaInfo schemaInfo) {
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OfflineAction");
      this.msgIdColKey = addColumnDetails("msgId", "msgId", objectSchemaInfo);
      this.userNameColKey = addColumnDetails("userName", "userName", objectSchemaInfo);
      this.actionColKey = addColumnDetails("action", "action", objectSchemaInfo);
      this.actionJsonColKey = addColumnDetails("actionJson", "actionJson", objectSchemaInfo);
      this.requestIdColKey = addColumnDetails("requestId", "requestId", objectSchemaInfo);
    }

    /**
     * The base constructor gets src and the mutable flag, then copy(src, this) overwrites all five
     * keys, so the new instance starts with the same keys as src.
     */
    OfflineActionColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new OfflineActionColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts throw ClassCastException if either argument is a ColumnInfo of another model
      // class.
      final OfflineActionColumnInfo src = (OfflineActionColumnInfo) rawSrc;
      final OfflineActionColumnInfo dst = (OfflineActionColumnInfo) rawDst;
      dst.msgIdColKey = src.msgIdColKey;
      dst.userNameColKey = src.userNameColKey;
      dst.actionColKey = src.actionColKey;
      dst.actionJsonColKey = src.actionJsonColKey;
      dst.requestIdColKey = src.requestIdColKey;
    }
  }

  /**
   * Both stay null until realm$injectObjectContext runs; every accessor, hashCode and equals
   * dereferences proxyState, so a proxy must be injected before use.
   */
  private OfflineActionColumnInfo columnInfo;
  private ProxyState<OfflineAction> proxyState;

  /**
   * Relies on proxyState having been set by realm$injectObjectContext before this body runs. The field has
   * no initializer, so that value is kept.
   */
  com_obdenex_task_entity_OfflineActionRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Keeps the first binding: a second call leaves the proxy on its original row and columns.
    if (this.proxyState != null) {
      return;
    }
    // Reads whatever the current thread's context holds, so the caller must fill it beforehand, as
    // R does around the constructor call.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (OfflineActionColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<OfflineAction>(this);
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
    proxyState.setRealm$realm(context.getRealm());
  }

  @Override
  public long realmGet$msgId() {
    // The validity check runs before the row read, so a closed or invalid Realm fails here rather
    // than inside the row access.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getLong(columnInfo.msgIdColKey);
  }

  @Override
  public void realmSet$msgId(long value) {
    // While the proxy is still under construction, a write is dropped unless the context accepted
    // default values. Otherwise it goes through the table with a trailing true flag instead of
    // through the row.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.msgIdColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // After construction the write goes through the row, after the same validity check the getter
    // uses.
    proxyState.getRow$realm().setLong(columnInfo.msgIdColKey, value);
  }

  @Override
  public String realmGet$userName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.userNameColKey);
  }

  @Override
  public void realmSet$userName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Null becomes an explicit setNull because the schema marks userName as optional; the same
      // split appears in the setters for action, actionJson and requestId.
      if (value == null) {
        row.getTable().setNull(columnInfo.userNameColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.userNameColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Null is routed to setNull rather than passed to setString; the other three string setters do
    // the same.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.userNameColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.userNameColKey, value);
  }

  @Override
  public String realmGet$action() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.actionColKey);
  }

  @Override
  public void realmSet$action(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.actionColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.actionColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.actionColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.actionColKey, value);
  }

  @Override
  public String realmGet$actionJson() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.actionJsonColKey);
  }

  @Override
  public void realmSet$actionJson(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.actionJsonColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.actionJsonColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.actionJsonColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.actionJsonColKey, value);
  }

  @Override
  public String realmGet$requestId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.requestIdColKey);
  }

  @Override
  public void realmSet$requestId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.requestIdColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.requestIdColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.requestIdColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.requestIdColKey, value);
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Returned as-is, so this is null for a proxy that has not yet been injected.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash uses the Realm path, table name and object key, all of which equals also compares,
    // so equal proxies always hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR of its halves: key 0x100000002 gives 0x100000002 ^
    // 0x1 = 0x100000003, which becomes 3 after the cast.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact class match, so a plain OfflineAction never equals a proxy, even when it holds the
    // same values.
    if (o == null || getClass() != o.getClass()) return false;

    com_obdenex_task_entity_OfflineActionRealmProxy aOfflineAction = (com_obdenex_task_entity_OfflineActionRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aOfflineAction.proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    // Null-safe comparison: two null paths match, but one null and one non-null do not.
    if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
    // The same row seen from Realm instances at different versions counts as unequal, so equality
    // also depends on the snapshot each proxy reads.
    if (realm.getVersion() != otherRealm.getVersion()) {
      return false;
    }
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }
    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aOfflineAction.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    // With path, versions and table all matching, the object key alone decides equality.
    if (proxyState.getRow$realm().getObjectKey() != aOfflineAction.proxyState.getRow$realm().getObjectKey()) {
      return false;
    }

    return true;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares five persisted properties. This matches super(5) and the five column keys in OfflineActionColumnInfo.
    // The order here follows the order of columns msgIdColKey to requestIdColKey.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OfflineAction", false, 5, 0);
    // The trailing true makes msgId required, which is why N and O throw on a null msgId; the four
    // strings pass false and accept null.
    builder.addPersistedProperty("", "msgId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "userName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "action", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "actionJson", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "requestId", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a fresh OfflineActionColumnInfo from the given schema on each call; nothing is cached
   * here.
   */
  public static OfflineActionColumnInfo L(OsSchemaInfo schemaInfo) {
    return new OfflineActionColumnInfo(schemaInfo);
  }

  /**
   * Same string as the table name looked up in OfflineActionColumnInfo and passed to the schema
   * builder.
   */
  public static String getSimpleClassName() {
    return "OfflineAction";
  }

  /**
   * Holds the table name as a compile-time constant, equal to the value getSimpleClassName
   * returns.
   */
  public static final class a {
    public static final String a = "OfflineAction";
  }

  /**
   * Creates the managed object first with an empty exclude list, then sets only the keys present
   * in json. An absent key leaves that column as created. A JSON null clears a string column and
   * throws IllegalArgumentException for msgId.
   */
  public static OfflineAction N(Realm realm, JSONObject json,
                                boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    OfflineAction obj = realm.createObjectInternal(OfflineAction.class, true, excludeFields);
    final com_obdenex_task_entity_OfflineActionRealmProxyInterface objProxy = (com_obdenex_task_entity_OfflineActionRealmProxyInterface) obj;
    if (json.has("msgId")) {
      if (json.isNull("msgId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'msgId' to null.");
      } else {
        // JSONObject.getLong throws JSONException when the value cannot be read as a long, so a
        // bad msgId aborts the import.
        objProxy.realmSet$msgId(json.getLong("msgId"));
      }
    }
    if (json.has("userName")) {
      if (json.isNull("userName")) {
        objProxy.realmSet$userName(null);
      } else {
        objProxy.realmSet$userName(json.getString("userName"));
      }
    }
    if (json.has("action")) {
      if (json.isNull("action")) {
        objProxy.realmSet$action(null);
      } else {
        objProxy.realmSet$action(json.getString("action"));
      }
    }
    if (json.has("actionJson")) {
      if (json.isNull("actionJson")) {
        objProxy.realmSet$actionJson(null);
      } else {
        objProxy.realmSet$actionJson(json.getString("actionJson"));
      }
    }
    if (json.has("requestId")) {
      if (json.isNull("requestId")) {
        objProxy.realmSet$requestId(null);
      } else {
        objProxy.realmSet$requestId(json.getString("requestId"));
      }
    }
    return obj;
  }

  /**
   * Builds an unmanaged OfflineAction from the stream and copies it into the Realm only after the
   * whole object has been read, so a parse error leaves nothing written. If a key repeats, its
   * last value wins, because each match sets the field again.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static OfflineAction O(Realm realm, JsonReader reader)
      throws IOException {
    OfflineAction obj = new OfflineAction();
    // obj is a plain OfflineAction, so these setters act on its own fields, not on a row.
    final com_obdenex_task_entity_OfflineActionRealmProxyInterface objProxy = (com_obdenex_task_entity_OfflineActionRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("msgId")) {
        if (reader.peek() == JsonToken.NULL) {
          // Consumes the null token before throwing, so the reader has moved past the value when
          // the exception propagates.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'msgId' to null.");
        } else {
          objProxy.realmSet$msgId(reader.nextLong());
        }
      } else if (name.equals("userName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$userName(null);
        } else {
          objProxy.realmSet$userName(reader.nextString());
        }
      } else if (name.equals("action")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$action(null);
        } else {
          objProxy.realmSet$action(reader.nextString());
        }
      } else if (name.equals("actionJson")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$actionJson(null);
        } else {
          objProxy.realmSet$actionJson(reader.nextString());
        }
      } else if (name.equals("requestId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$requestId(null);
        } else {
          objProxy.realmSet$requestId(reader.nextString());
        }
      } else {
        // Unknown names are skipped along with their whole value, nested objects and arrays
        // included, so extra JSON keys are ignored.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Returns the managed copy from copyToRealm; the unmanaged obj built above is left behind.
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps an existing row in a proxy. The context must be filled before the constructor, whose
   * injection reads it.
   */
  static com_obdenex_task_entity_OfflineActionRealmProxy R(BaseRealm realm, Row row) {
    // The proxy constructor reads its column info and row from the thread-local object context.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(OfflineAction.class), false, Collections.<String>emptyList());
    com_obdenex_task_entity_OfflineActionRealmProxy obj = new com_obdenex_task_entity_OfflineActionRealmProxy();
    // Clearing right after construction means a later proxy built on this thread cannot pick up
    // this row or column info.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns object unchanged when it is a live, non-frozen proxy of a Realm with the same path. A
   * proxy owned by another thread's Realm throws. A frozen or foreign-path object falls through to
   * be copied, reusing a copy already made in this call chain when cache holds one.
   */
  public static OfflineAction K(Realm realm, OfflineActionColumnInfo columnInfo,
                                OfflineAction object, boolean update,
                                Map<RealmModel, RealmObjectProxy> cache,
                                Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy
        && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      // The thread check runs before the path check, so an object from another thread is rejected
      // even when the paths match.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (OfflineAction) cachedRealmObject;
    }

    return J(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Reads all five fields through the interface getters and hands them to an OsObjectBuilder,
   * which creates the row with the given flags. The new row is wrapped by R and cached against the
   * source.
   */
  public static OfflineAction J(Realm realm, OfflineActionColumnInfo columnInfo,
                                OfflineAction newObject, boolean update,
                                Map<RealmModel, RealmObjectProxy> cache,
                                Set<ImportFlag> flags) {
    // Checked again here because J is public and can be called without going through K.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (OfflineAction) cachedRealmObject;
    }

    com_obdenex_task_entity_OfflineActionRealmProxyInterface realmObjectSource = (com_obdenex_task_entity_OfflineActionRealmProxyInterface) newObject;

    Table table = realm.getTable(OfflineAction.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.addInteger(columnInfo.msgIdColKey, realmObjectSource.realmGet$msgId());
    builder.addString(columnInfo.userNameColKey, realmObjectSource.realmGet$userName());
    builder.addString(columnInfo.actionColKey, realmObjectSource.realmGet$action());
    builder.addString(columnInfo.actionJsonColKey, realmObjectSource.realmGet$actionJson());
    builder.addString(columnInfo.requestIdColKey, realmObjectSource.realmGet$requestId());

    com_obdenex_task_entity_OfflineActionRealmProxy managedCopy = R(realm, builder.createNewObject());
    // Caching the managed copy lets a later request for the same source in this call chain return
    // it instead of creating a second row.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Returns the existing key without writing when object is a live proxy of a Realm with the same
   * path. Otherwise it creates a new row and writes msgId, then writes each string only when
   * non-null, so a null string leaves that column as the new row created it.
   */
  public static long P(Realm realm, OfflineAction object,
                       Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(OfflineAction.class);
    long tableNativePtr = table.getNativePtr();
    OfflineActionColumnInfo columnInfo = (OfflineActionColumnInfo) realm.getSchema().getColumnInfo(OfflineAction.class);
    long objKey = OsObject.createRow(table);
    // The key is cached before any field is written, so the source maps to its row as soon as the
    // row exists.
    cache.put(object, objKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.msgIdColKey, objKey, ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$msgId(), false);
    String realmGet$userName = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$userName();
    if (realmGet$userName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, objKey, realmGet$userName, false);
    }
    String realmGet$action = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$action();
    if (realmGet$action != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.actionColKey, objKey, realmGet$action, false);
    }
    String realmGet$actionJson = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$actionJson();
    if (realmGet$actionJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.actionJsonColKey, objKey, realmGet$actionJson, false);
    }
    String realmGet$requestId = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$requestId();
    if (realmGet$requestId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, objKey, realmGet$requestId, false);
    }
    return objKey;
  }

  /**
   * Batch form of P: the table, native pointer and column info are fetched once for the whole
   * iterator instead of once per object.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
                            Map<RealmModel, Long> cache) {
    Table table = realm.getTable(OfflineAction.class);
    long tableNativePtr = table.getNativePtr();
    OfflineActionColumnInfo columnInfo = (OfflineActionColumnInfo) realm.getSchema().getColumnInfo(OfflineAction.class);
    OfflineAction object = null;
    while (objects.hasNext()) {
      object = (OfflineAction) objects.next();
      // An object already in cache, from earlier in this iterator or an earlier call sharing the
      // map, is skipped, so a repeated object is written once.
      if(cache.containsKey(object)) {
        continue;
      }
      // Same-path live proxies are not rewritten; only their existing key is recorded in cache.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
      } else {
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.msgIdColKey, objKey, ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$msgId(), false);
        String realmGet$userName = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, objKey, realmGet$userName, false);
        }
        String realmGet$action = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$action();
        if (realmGet$action != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.actionColKey, objKey, realmGet$action, false);
        }
        String realmGet$actionJson = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$actionJson();
        if (realmGet$actionJson != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.actionJsonColKey, objKey, realmGet$actionJson, false);
        }
        String realmGet$requestId = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$requestId();
        if (realmGet$requestId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, objKey, realmGet$requestId, false);
        }
      }
    }
  }

  /**
   * Follows P's path, but writes an explicit null for each null string instead of leaving that
   * column as the new row created it.
   */
  public static long Q(Realm realm, OfflineAction object,
                       Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(OfflineAction.class);
    long tableNativePtr = table.getNativePtr();
    OfflineActionColumnInfo columnInfo = (OfflineActionColumnInfo) realm.getSchema().getColumnInfo(OfflineAction.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.msgIdColKey, objKey, ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$msgId(), false);
    String realmGet$userName = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$userName();
    if (realmGet$userName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, objKey, realmGet$userName, false);
    } else {
      // Null strings are written as nulls here, which P and insert do not do.
      Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, objKey, false);
    }
    String realmGet$action = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$action();
    if (realmGet$action != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.actionColKey, objKey, realmGet$action, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.actionColKey, objKey, false);
    }
    String realmGet$actionJson = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$actionJson();
    if (realmGet$actionJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.actionJsonColKey, objKey, realmGet$actionJson, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.actionJsonColKey, objKey, false);
    }
    String realmGet$requestId = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$requestId();
    if (realmGet$requestId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, objKey, realmGet$requestId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.requestIdColKey, objKey, false);
    }
    return objKey;
  }

  /**
   * Batch form of Q: it skips cached objects and records keys for same-path proxies like insert,
   * and creates a new row for every other object, writing nulls explicitly.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
                                    Map<RealmModel, Long> cache) {
    Table table = realm.getTable(OfflineAction.class);
    long tableNativePtr = table.getNativePtr();
    OfflineActionColumnInfo columnInfo = (OfflineActionColumnInfo) realm.getSchema().getColumnInfo(OfflineAction.class);
    OfflineAction object = null;
    while (objects.hasNext()) {
      object = (OfflineAction) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
      } else {
        // Every uncached object that is not a same-path proxy gets a freshly created row; nothing
        // here looks up an existing row to change.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.msgIdColKey, objKey, ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$msgId(), false);
        String realmGet$userName = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, objKey, realmGet$userName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, objKey, false);
        }
        String realmGet$action = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$action();
        if (realmGet$action != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.actionColKey, objKey, realmGet$action, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.actionColKey, objKey, false);
        }
        String realmGet$actionJson = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$actionJson();
        if (realmGet$actionJson != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.actionJsonColKey, objKey, realmGet$actionJson, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.actionJsonColKey, objKey, false);
        }
        String realmGet$requestId = ((com_obdenex_task_entity_OfflineActionRealmProxyInterface) object).realmGet$requestId();
        if (realmGet$requestId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.requestIdColKey, objKey, realmGet$requestId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.requestIdColKey, objKey, false);
        }
      }
    }
  }

  /**
   * Makes an unmanaged copy, returning null for a null input or when currentDepth exceeds
   * maxDepth. cache records the shallowest depth at which each source was copied. Example: a
   * source first copied at depth 2 and met again at depth 3 returns the cached copy unchanged. Met
   * again at depth 1, the same copy is refilled and its minDepth drops to 1.
   */
  public static OfflineAction M(OfflineAction realmObject, int currentDepth,
                                int maxDepth,
                                Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    OfflineAction unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new OfflineAction();
      // The new copy is cached before its fields are set, so the cache entry exists before any
      // fields are copied.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (OfflineAction) cachedObject.object;
      }
      unmanagedObject = (OfflineAction) cachedObject.object;
      // Lowering minDepth before refilling means a later visit at depth 1 or deeper returns this
      // copy without copying again.
      cachedObject.minDepth = currentDepth;
    }
    com_obdenex_task_entity_OfflineActionRealmProxyInterface unmanagedCopy = (com_obdenex_task_entity_OfflineActionRealmProxyInterface) unmanagedObject;
    com_obdenex_task_entity_OfflineActionRealmProxyInterface realmSource = (com_obdenex_task_entity_OfflineActionRealmProxyInterface) realmObject;
    Realm objectRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

    // Deep copy of msgId
    unmanagedCopy.realmSet$msgId(realmSource.realmGet$msgId());

    // Deep copy of userName
    unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());

    // Deep copy of action
    unmanagedCopy.realmSet$action(realmSource.realmGet$action());

    // Deep copy of actionJson
    unmanagedCopy.realmSet$actionJson(realmSource.realmGet$actionJson());

    // Deep copy of requestId
    unmanagedCopy.realmSet$requestId(realmSource.realmGet$requestId());

    // Returns the same instance stored in cache, so every caller that hits this entry shares one
    // unmanaged object.
    return unmanagedObject;
  }
}
