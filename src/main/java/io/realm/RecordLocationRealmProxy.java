/*
 * Maps the RecordLocation model onto a Realm table. It is a proxy subclass whose accessors read
 * and write each field directly on a native row, plus static helpers that describe the table, look
 * up column keys, and move data in and out. The static routines import from a JSONObject or a
 * JsonReader, copy objects into a Realm through OsObjectBuilder, bulk-insert through raw table
 * pointers, and build detached unmanaged copies. RecordLocationColumnInfo holds the column keys
 * that every accessor and import path uses. Each proxy takes its Realm, row and column info from
 * the thread-local BaseRealm.objectContext, which newProxyInstance sets just before construction
 * and clears right after. The fifteen persisted properties appear in the same order in the schema
 * builder, the column info, and every copy, insert and import routine.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.RecordLocation;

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
 * Each instance stands for one row of the RecordLocation table. The overriding realmGet$ and
 * realmSet$ accessors route every read and write to the row held in proxyState.
 */
@SuppressWarnings("all")
public  class RecordLocationRealmProxy extends RecordLocation
    implements RealmObjectProxy, RecordLocationRealmProxyInterface {

  /**
   * Passed as the alias argument of every schema builder call below, so no property or class gets
   * a separate public name here.
   */
  private static final String NO_ALIAS = "";

  /**
   * Returns the schema description built once during class initialization, so every call gets the
   * same instance.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Built during static initialization. NO_ALIAS is a compile-time constant, so it is already
   * usable here even though the builder method appears further down.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Holds one column key per persisted property, resolved by name against a Realm's schema.
   * Accessors and insert routines pass these keys to Row and Table calls so they never look
   * columns up by name per access.
   */
  static final class RecordLocationColumnInfo extends ColumnInfo {
    long userNameIndex;
    long requestIdIndex;
    long recordTimeIndex;
    long latituideIndex;
    long longituideIndex;
    long gpsTimeIndex;
    long radiusIndex;
    long powerIndex;
    long speedIndex;
    long directionIndex;
    long seqIndex;
    long locationTypeIndex;
    long appVersionIndex;
    long successFlagIndex;
    long distanceIndex;

    /**
     * The 15 given to the superclass matches the number of addColumnDetails calls below. Adding a
     * property means raising it, adding a key field and a lookup here, and adding a line to copy.
     */
    RecordLocationColumnInfo(OsSchemaInfo schemaInfo) {
      super(15);
      // Looked up under the same class name that createExpectedObjectSchemaInfo and
      // getSimpleClassName use, so all three must change together.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecordLocation");
      // Each call records the column under its Java field name and its stored name (identical for
      // every property here) in the superclass, and returns the key kept in the field.
      this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
      this.requestIdIndex = addColumnDetails("requestId", "requestId", objectSchemaInfo);
      this.recordTimeIndex = addColumnDetails("recordTime", "recordTime", objectSchemaInfo);
      this.latituideIndex = addColumnDetails("latituide", "latituide", objectSchemaInfo);
      this.longituideIndex = addColumnDetails("longituide", "longituide", objectSchemaInfo);
      this.gpsTimeIndex = addColumnDetails("gpsTime", "gpsTime", objectSchemaInfo);
      this.radiusIndex = addColumnDetails("radius", "radius", objectSchemaInfo);
      this.powerIndex = addColumnDetails("power", "power", objectSchemaInfo);
      this.speedIndex = addColumnDetails("speed", "speed", objectSchemaInfo);
      this.directionIndex = addColumnDetails("direction", "direction", objectSchemaInfo);
      this.seqIndex = addColumnDetails("seq", "seq", objectSchemaInfo);
      this.locationTypeIndex = addColumnDetails("locationType", "locationType", objectSchemaInfo);
      this.appVersionIndex = addColumnDetails("appVersion", "appVersion", objectSchemaInfo);
      this.successFlagIndex = addColumnDetails("successFlag", "successFlag", objectSchemaInfo);
      this.distanceIndex = addColumnDetails("distance", "distance", objectSchemaInfo);
    }

    /**
     * Builds a snapshot of src. The superclass copies its own state with the requested mutability,
     * then copy(src, this) transfers the fifteen keys, which the superclass does not know about.
     */
    RecordLocationColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      // Returns a separate instance, so a later change to one set of keys does not appear in the
      // other.
      return new RecordLocationColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts throw ClassCastException if handed column info for another model. Callers must
      // pass RecordLocation column info on both sides.
      final RecordLocationColumnInfo src = (RecordLocationColumnInfo) rawSrc;
      final RecordLocationColumnInfo dst = (RecordLocationColumnInfo) rawDst;
      dst.userNameIndex = src.userNameIndex;
      dst.requestIdIndex = src.requestIdIndex;
      dst.recordTimeIndex = src.recordTimeIndex;
      dst.latituideIndex = src.latituideIndex;
      dst.longituideIndex = src.longituideIndex;
      dst.gpsTimeIndex = src.gpsTimeIndex;
      dst.radiusIndex = src.radiusIndex;
      dst.powerIndex = src.powerIndex;
      dst.speedIndex = src.speedIndex;
      dst.directionIndex = src.directionIndex;
      dst.seqIndex = src.seqIndex;
      dst.locationTypeIndex = src.locationTypeIndex;
      dst.appVersionIndex = src.appVersionIndex;
      dst.successFlagIndex = src.successFlagIndex;
      dst.distanceIndex = src.distanceIndex;
    }
  }

  /**
   * Null until realm$injectObjectContext runs. Every accessor dereferences it, so using a proxy
   * before injection fails with a NullPointerException.
   */
  private ProxyState<RecordLocation> proxyState;
  /**
   * Column keys for the Realm this proxy belongs to, taken from the object context at injection
   * time.
   */
  private RecordLocationColumnInfo columnInfo;

  /**
   * proxyState is assigned only in realm$injectObjectContext, so it must already be set when this
   * body runs. newProxyInstance fills the thread's object context first so that injection finds a
   * Realm, a row and column info. Marking construction finished moves every setter from its
   * construction branch to its normal write branch.
   */
  RecordLocationRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Injection happens once. Later calls keep the existing state rather than rebinding the proxy
    // to whatever context the thread holds at that moment.
    if (this.proxyState != null) {
      return;
    }

    // The context is thread-local, so it must be set on the calling thread immediately before
    // construction, as newProxyInstance does.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RecordLocationColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RecordLocation>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Decides whether setters called while the proxy is still under construction write through or
    // are dropped. newProxyInstance passes false.
    proxyState.setAcceptDefaultValue$(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$(context.getExcludeFields());
  }

  /**
   * Validates the owning Realm before touching native data, then reads the string straight from
   * the row on every call; nothing is cached in the proxy.
   */
  @SuppressWarnings("cast")
  public String realmGet$userName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameIndex);
  }

  /**
   * Two paths. During construction the write goes through the table with true as the last
   * argument, which marks it as a default value, or it is ignored entirely when defaults are not
   * accepted. After construction it validates the Realm and writes through the row. Null becomes a
   * column null instead of going to setString, which the schema permits because every string
   * property is optional.
   */
  public void realmSet$userName(String value) {
    if (proxyState.isUnderConstruction()) {
      // With acceptDefaultValue false, as in proxies made by newProxyInstance, any value assigned
      // during construction is discarded so it cannot overwrite data already stored in the row.
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.userNameIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.userNameIndex, row.getObjectKey(), value, true);
      return;
    }

    // Outside construction, a write needs a valid Realm. Realm also requires an open write
    // transaction for any row change.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.userNameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.userNameIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$requestId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.requestIdIndex);
  }

  /**
   * Same construction and null handling as realmSet$userName, applied to the requestId column.
   */
  public void realmSet$requestId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.requestIdIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.requestIdIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.requestIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.requestIdIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$recordTime() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.recordTimeIndex);
  }

  /**
   * Null clears the column in both branches, so a later realmGet$recordTime returns null, not an
   * empty string.
   */
  public void realmSet$recordTime(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.recordTimeIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.recordTimeIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.recordTimeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.recordTimeIndex, value);
  }

  /**
   * The column is required, so the read always yields a double and there is no null case to
   * handle.
   */
  public double realmGet$latituide() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.latituideIndex);
  }

  /**
   * Unlike the string setters there is no null branch: a primitive argument cannot be null, and
   * the schema declares this column required.
   */
  public void realmSet$latituide(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.latituideIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.latituideIndex, value);
  }

  public double realmGet$longituide() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.longituideIndex);
  }

  public void realmSet$longituide(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.longituideIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.longituideIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$gpsTime() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.gpsTimeIndex);
  }

  /**
   * gpsTime is stored as a string column, not as a number or timestamp, so the value is kept
   * exactly as the caller supplies it.
   */
  public void realmSet$gpsTime(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.gpsTimeIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.gpsTimeIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.gpsTimeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.gpsTimeIndex, value);
  }

  /**
   * radius, speed and direction are FLOAT columns, so getFloat returns single precision even where
   * a source supplied a double.
   */
  public float realmGet$radius() {
    proxyState.getRealm$realm().checkIfValid();
    return (float) proxyState.getRow$realm().getFloat(columnInfo.radiusIndex);
  }

  /**
   * The float is stored as given; there is no range check, so negative or NaN values reach the row
   * unchanged.
   */
  public void realmSet$radius(float value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setFloat(columnInfo.radiusIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.radiusIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$power() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.powerIndex);
  }

  public void realmSet$power(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.powerIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.powerIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.powerIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.powerIndex, value);
  }

  public float realmGet$speed() {
    proxyState.getRealm$realm().checkIfValid();
    return (float) proxyState.getRow$realm().getFloat(columnInfo.speedIndex);
  }

  public void realmSet$speed(float value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setFloat(columnInfo.speedIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.speedIndex, value);
  }

  public float realmGet$direction() {
    proxyState.getRealm$realm().checkIfValid();
    return (float) proxyState.getRow$realm().getFloat(columnInfo.directionIndex);
  }

  public void realmSet$direction(float value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setFloat(columnInfo.directionIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.directionIndex, value);
  }

  /**
   * seq is an INTEGER column read as a full 64-bit long.
   */
  public long realmGet$seq() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.seqIndex);
  }

  /**
   * Any long is accepted, including negative values; nothing here enforces ordering or uniqueness
   * of seq.
   */
  public void realmSet$seq(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.seqIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.seqIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$locationType() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.locationTypeIndex);
  }

  public void realmSet$locationType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.locationTypeIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.locationTypeIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.locationTypeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.locationTypeIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$appVersion() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appVersionIndex);
  }

  public void realmSet$appVersion(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.appVersionIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.appVersionIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.appVersionIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.appVersionIndex, value);
  }

  /**
   * successFlag is required, so the row always holds true or false, never null.
   */
  public boolean realmGet$successFlag() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.successFlagIndex);
  }

  public void realmSet$successFlag(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.successFlagIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.successFlagIndex, value);
  }

  /**
   * Like the other required doubles, distance reads as 0.0 rather than null when no value was ever
   * written to the row.
   */
  public double realmGet$distance() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.distanceIndex);
  }

  public void realmSet$distance(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.distanceIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.distanceIndex, value);
  }

  /**
   * Describes the table the model expects: not embedded, 15 persisted and 0 computed properties.
   * In each addPersistedProperty call the three booleans are primary key, indexed and required. No
   * property is a key or indexed; strings are optional and every numeric or boolean property is
   * required, which is why both JSON importers reject nulls only for the latter.
   */
  @SuppressWarnings("cast")
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RecordLocation", false, 15, 0);
    builder.addPersistedProperty(NO_ALIAS, "userName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "requestId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "recordTime", RealmFieldType.STRING, false, false, false);
    // Required DOUBLE. A JSON null for it raises IllegalArgumentException in both importers
    // instead of being stored.
    builder.addPersistedProperty(NO_ALIAS, "latituide", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "longituide", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "gpsTime", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "radius", RealmFieldType.FLOAT, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "power", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "speed", RealmFieldType.FLOAT, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "direction", RealmFieldType.FLOAT, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "seq", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "locationType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "appVersion", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "successFlag", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "distance", RealmFieldType.DOUBLE, false, false, true);
    return builder.build();
  }

  /**
   * Resolves the keys against the schema of one particular Realm, so each Realm gets its own
   * column info instance.
   */
  public static RecordLocationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RecordLocationColumnInfo(schemaInfo);
  }

  /**
   * Must match the class name used in createExpectedObjectSchemaInfo and in the
   * RecordLocationColumnInfo lookup.
   */
  public static String getSimpleClassName() {
    return "RecordLocation";
  }

  /**
   * Same name as getSimpleClassName, available as a compile-time constant.
   */
  public static final class ClassNameConstants {
    public static final String simpleName = "RecordLocation";
  }

  /**
   * Creates a managed object first, then applies only the keys present in json, one key after
   * another in a fixed order. Absent keys keep whatever value the new row already holds. Because
   * the row exists before any key is read, an exception on a later key leaves the earlier keys
   * already written to it.
   */
  public static RecordLocation createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    // No field is excluded, so every setter call below writes through.
    final List<String> excludeFields = Collections.<String> emptyList();
    // The object is in the table as soon as this returns. The boolean is passed along as the
    // accept-default-value setting for its construction, and creating it requires an open write
    // transaction on realm.
    RecordLocation obj = realm.createObjectInternal(RecordLocation.class, true, excludeFields);
    if (json.has("userName")) {
      // has() and isNull() are checked separately: a missing key leaves the column untouched,
      // while an explicit JSON null clears this optional string.
      if (json.isNull("userName")) {
        ((RecordLocationRealmProxyInterface) obj).realmSet$userName(null);
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$userName((String) json.getString("userName"));
      }
    }
    if (json.has("requestId")) {
      if (json.isNull("requestId")) {
        ((RecordLocationRealmProxyInterface) obj).realmSet$requestId(null);
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$requestId((String) json.getString("requestId"));
      }
    }
    if (json.has("recordTime")) {
      if (json.isNull("recordTime")) {
        ((RecordLocationRealmProxyInterface) obj).realmSet$recordTime(null);
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$recordTime((String) json.getString("recordTime"));
      }
    }
    // Required numeric fields turn an explicit JSON null into an exception instead of a write.
    if (json.has("latituide")) {
      if (json.isNull("latituide")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'latituide' to null.");
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$latituide((double) json.getDouble("latituide"));
      }
    }
    if (json.has("longituide")) {
      if (json.isNull("longituide")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'longituide' to null.");
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$longituide((double) json.getDouble("longituide"));
      }
    }
    if (json.has("gpsTime")) {
      if (json.isNull("gpsTime")) {
        ((RecordLocationRealmProxyInterface) obj).realmSet$gpsTime(null);
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$gpsTime((String) json.getString("gpsTime"));
      }
    }
    // Numbers are read as double and narrowed to float. For example, 0.1 becomes 0.1f, which is
    // about 0.100000001. The same narrowing applies to speed and direction.
    if (json.has("radius")) {
      if (json.isNull("radius")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'radius' to null.");
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$radius((float) json.getDouble("radius"));
      }
    }
    if (json.has("power")) {
      if (json.isNull("power")) {
        ((RecordLocationRealmProxyInterface) obj).realmSet$power(null);
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$power((String) json.getString("power"));
      }
    }
    if (json.has("speed")) {
      if (json.isNull("speed")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'speed' to null.");
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$speed((float) json.getDouble("speed"));
      }
    }
    if (json.has("direction")) {
      if (json.isNull("direction")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'direction' to null.");
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$direction((float) json.getDouble("direction"));
      }
    }
    // getLong on a fractional JSON number truncates it, so 3.9 is stored as 3, unlike the stream
    // importer, which rejects it.
    if (json.has("seq")) {
      if (json.isNull("seq")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'seq' to null.");
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$seq((long) json.getLong("seq"));
      }
    }
    if (json.has("locationType")) {
      if (json.isNull("locationType")) {
        ((RecordLocationRealmProxyInterface) obj).realmSet$locationType(null);
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$locationType((String) json.getString("locationType"));
      }
    }
    if (json.has("appVersion")) {
      if (json.isNull("appVersion")) {
        ((RecordLocationRealmProxyInterface) obj).realmSet$appVersion(null);
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$appVersion((String) json.getString("appVersion"));
      }
    }
    // Only true, false, or their string forms are accepted; any other value makes getBoolean throw
    // JSONException.
    if (json.has("successFlag")) {
      if (json.isNull("successFlag")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'successFlag' to null.");
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$successFlag((boolean) json.getBoolean("successFlag"));
      }
    }
    if (json.has("distance")) {
      if (json.isNull("distance")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
      } else {
        ((RecordLocationRealmProxyInterface) obj).realmSet$distance((double) json.getDouble("distance"));
      }
    }
    // The returned object is the managed proxy created above, not a detached copy.
    return obj;
  }

  /**
   * Unlike the JSONObject path, values first collect in an unmanaged RecordLocation and only reach
   * the Realm at the final copyToRealm, so an exception while reading leaves nothing in the table.
   * Keys may arrive in any order, unknown keys are skipped, and a repeated key overwrites the
   * earlier value.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @SuppressWarnings("cast")
  public static RecordLocation createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    RecordLocation obj = new RecordLocation();
    // The reader must be positioned at the start of an object; beginObject throws otherwise.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("userName")) {
        // peek() is needed because nextString() fails on a null token. skipValue consumes the null
        // so the reader stays aligned before the setter clears the field.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RecordLocationRealmProxyInterface) obj).realmSet$userName(null);
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$userName((String) reader.nextString());
        }
      } else if (name.equals("requestId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RecordLocationRealmProxyInterface) obj).realmSet$requestId(null);
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$requestId((String) reader.nextString());
        }
      } else if (name.equals("recordTime")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RecordLocationRealmProxyInterface) obj).realmSet$recordTime(null);
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$recordTime((String) reader.nextString());
        }
      } else if (name.equals("latituide")) {
        // The null is consumed before the throw, but the exception still aborts the whole import,
        // so copyToRealm is never reached.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'latituide' to null.");
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$latituide((double) reader.nextDouble());
        }
      } else if (name.equals("longituide")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'longituide' to null.");
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$longituide((double) reader.nextDouble());
        }
      } else if (name.equals("gpsTime")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RecordLocationRealmProxyInterface) obj).realmSet$gpsTime(null);
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$gpsTime((String) reader.nextString());
        }
      } else if (name.equals("radius")) {
        // nextDouble followed by a float cast, so precision beyond float is lost here as well.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'radius' to null.");
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$radius((float) reader.nextDouble());
        }
      } else if (name.equals("power")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RecordLocationRealmProxyInterface) obj).realmSet$power(null);
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$power((String) reader.nextString());
        }
      } else if (name.equals("speed")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'speed' to null.");
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$speed((float) reader.nextDouble());
        }
      } else if (name.equals("direction")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'direction' to null.");
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$direction((float) reader.nextDouble());
        }
      } else if (name.equals("seq")) {
        // nextLong throws NumberFormatException for a fractional value such as 3.9 rather than
        // truncating it.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'seq' to null.");
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$seq((long) reader.nextLong());
        }
      } else if (name.equals("locationType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RecordLocationRealmProxyInterface) obj).realmSet$locationType(null);
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$locationType((String) reader.nextString());
        }
      } else if (name.equals("appVersion")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RecordLocationRealmProxyInterface) obj).realmSet$appVersion(null);
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$appVersion((String) reader.nextString());
        }
      } else if (name.equals("successFlag")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'successFlag' to null.");
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$successFlag((boolean) reader.nextBoolean());
        }
      } else if (name.equals("distance")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
        } else {
          ((RecordLocationRealmProxyInterface) obj).realmSet$distance((double) reader.nextDouble());
        }
      } else {
        // Unrecognised keys are skipped whole, including any nested object or array, so extra JSON
        // fields do not disturb parsing.
        reader.skipValue();
      }
    }
    // endObject consumes the closing brace, leaving the reader positioned after this object for
    // any caller that keeps reading.
    reader.endObject();
    // Only here does the data reach the Realm. The caller receives the managed copy, not obj, and
    // this step needs a write transaction.
    return realm.copyToRealm(obj);
  }

  /**
   * Returns the input unchanged when it is already a live proxy of a Realm at the same path.
   * Otherwise it returns a copy already made during this operation, found through cache, or makes
   * a new one with copy. Frozen objects and unmanaged objects skip the first test and take the
   * cache-or-copy route.
   */
  public static RecordLocation copyOrUpdate(Realm realm, RecordLocationColumnInfo columnInfo,
      RecordLocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
        // The thread check comes before the path check, so even a proxy of the same file opened on
        // another thread is rejected.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // cache maps each source object to the proxy already produced for it in this operation, so an
    // object reached twice yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RecordLocation) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Reads all fifteen values through the accessor interface, which works for unmanaged and managed
   * sources alike. The values go to OsObjectBuilder, and createNewObject then makes the row with
   * all of them at once.
   */
  public static RecordLocation copy(Realm realm, RecordLocationColumnInfo columnInfo,
      RecordLocation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RecordLocation) cachedRealmObject;
    }

    // The table comes from the destination Realm, and the keys in columnInfo must belong to that
    // same Realm, or the values land in the wrong columns.
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(RecordLocation.class), flags);

    // Add all fields
    builder.addString(columnInfo.userNameIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$userName());
    builder.addString(columnInfo.requestIdIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$requestId());
    builder.addString(columnInfo.recordTimeIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$recordTime());
    builder.addDouble(columnInfo.latituideIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$latituide());
    builder.addDouble(columnInfo.longituideIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$longituide());
    builder.addString(columnInfo.gpsTimeIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$gpsTime());
    builder.addFloat(columnInfo.radiusIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$radius());
    builder.addString(columnInfo.powerIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$power());
    builder.addFloat(columnInfo.speedIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$speed());
    builder.addFloat(columnInfo.directionIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$direction());
    builder.addInteger(columnInfo.seqIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$seq());
    builder.addString(columnInfo.locationTypeIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$locationType());
    builder.addString(columnInfo.appVersionIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$appVersion());
    builder.addBoolean(columnInfo.successFlagIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$successFlag());
    builder.addDouble(columnInfo.distanceIndex, ((RecordLocationRealmProxyInterface) newObject).realmGet$distance());

    // Create the underlying object and cache it
    Row row = builder.createNewObject();
    // The new proxy is built with default values disabled, so nothing assigned while it is being
    // constructed overwrites the values just stored.
    RecordLocationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Keyed by the source object, so later references to it in the same operation return this
    // proxy through the cache checks above.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Writes one object straight through native table calls without building a proxy, and returns
   * the row's object key. A live proxy already stored in a Realm at the same path is not
   * duplicated; its existing key is returned. Null strings are skipped, leaving the column as
   * createRow made it, while numeric and boolean values are always written.
   */
  public static long insert(Realm realm, RecordLocation object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        String otherRealmPath = otherRealm.getPath();
        String realmPath = realm.getPath();
        if(otherRealmPath.equals(realmPath)) {
          return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
        }
      }
    }
    Table table = realm.getTable(RecordLocation.class);
    long tableNativePtr = table.getNativePtr();
    RecordLocationColumnInfo columnInfo = (RecordLocationColumnInfo) realm.getSchema().getColumnInfo(RecordLocation.class);
    // The row exists before any field is set. Its key goes into cache at once, so the rest of the
    // same operation can map this object to its row.
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    String realmGet$userName = ((RecordLocationRealmProxyInterface) object).realmGet$userName();
    if (realmGet$userName != null) {
      // The final false marks this as an explicit value rather than a default.
      Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, objKey, realmGet$userName, false);
    }
    String realmGet$requestId = ((RecordLocationRealmProxyInterface) object).realmGet$requestId();
    if (realmGet$requestId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, objKey, realmGet$requestId, false);
    }
    String realmGet$recordTime = ((RecordLocationRealmProxyInterface) object).realmGet$recordTime();
    if (realmGet$recordTime != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.recordTimeIndex, objKey, realmGet$recordTime, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.latituideIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$latituide(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.longituideIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$longituide(), false);
    String realmGet$gpsTime = ((RecordLocationRealmProxyInterface) object).realmGet$gpsTime();
    if (realmGet$gpsTime != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.gpsTimeIndex, objKey, realmGet$gpsTime, false);
    }
    Table.nativeSetFloat(tableNativePtr, columnInfo.radiusIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$radius(), false);
    String realmGet$power = ((RecordLocationRealmProxyInterface) object).realmGet$power();
    if (realmGet$power != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.powerIndex, objKey, realmGet$power, false);
    }
    Table.nativeSetFloat(tableNativePtr, columnInfo.speedIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$speed(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.directionIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$direction(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.seqIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$seq(), false);
    String realmGet$locationType = ((RecordLocationRealmProxyInterface) object).realmGet$locationType();
    if (realmGet$locationType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.locationTypeIndex, objKey, realmGet$locationType, false);
    }
    String realmGet$appVersion = ((RecordLocationRealmProxyInterface) object).realmGet$appVersion();
    if (realmGet$appVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, objKey, realmGet$appVersion, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.successFlagIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$successFlag(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$distance(), false);
    return objKey;
  }

  /**
   * Resolves the table, native pointer and column info once for the whole batch, then writes each
   * object as the single-object insert does. Objects already in cache are skipped, so an instance
   * appearing twice in the iterator gets a single row. An empty iterator writes nothing.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(RecordLocation.class);
    long tableNativePtr = table.getNativePtr();
    RecordLocationColumnInfo columnInfo = (RecordLocationColumnInfo) realm.getSchema().getColumnInfo(RecordLocation.class);
    RecordLocation object = null;
    while (objects.hasNext()) {
      // The cast throws ClassCastException if the iterator yields a model of another class.
      object = (RecordLocation) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objectProxy = (RealmObjectProxy) object;
          BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
          if (otherRealm != null) {
            String otherRealmPath = otherRealm.getPath();
            String realmPath = realm.getPath();
            if(otherRealmPath.equals(realmPath)) {
              // Records the existing key, so a later duplicate of this object is caught by the
              // containsKey check instead of reaching the path test again.
              cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
              continue;
            }
          }
        }
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$userName = ((RecordLocationRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, objKey, realmGet$userName, false);
        }
        String realmGet$requestId = ((RecordLocationRealmProxyInterface) object).realmGet$requestId();
        if (realmGet$requestId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, objKey, realmGet$requestId, false);
        }
        String realmGet$recordTime = ((RecordLocationRealmProxyInterface) object).realmGet$recordTime();
        if (realmGet$recordTime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.recordTimeIndex, objKey, realmGet$recordTime, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.latituideIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$latituide(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.longituideIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$longituide(), false);
        String realmGet$gpsTime = ((RecordLocationRealmProxyInterface) object).realmGet$gpsTime();
        if (realmGet$gpsTime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.gpsTimeIndex, objKey, realmGet$gpsTime, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.radiusIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$radius(), false);
        String realmGet$power = ((RecordLocationRealmProxyInterface) object).realmGet$power();
        if (realmGet$power != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.powerIndex, objKey, realmGet$power, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.speedIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$speed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.directionIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$direction(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seqIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$seq(), false);
        String realmGet$locationType = ((RecordLocationRealmProxyInterface) object).realmGet$locationType();
        if (realmGet$locationType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.locationTypeIndex, objKey, realmGet$locationType, false);
        }
        String realmGet$appVersion = ((RecordLocationRealmProxyInterface) object).realmGet$appVersion();
        if (realmGet$appVersion != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, objKey, realmGet$appVersion, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.successFlagIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$successFlag(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$distance(), false);
      }
    }
  }

  /**
   * Follows insert, with one difference: a null string is written as an explicit column null
   * through nativeSetNull instead of being skipped. Any object that is not a same-path proxy gets
   * a fresh row from OsObject.createRow.
   */
  public static long insertOrUpdate(Realm realm, RecordLocation object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        String otherRealmPath = otherRealm.getPath();
        String realmPath = realm.getPath();
        if(otherRealmPath.equals(realmPath)) {
          return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
        }
      }
    }
    Table table = realm.getTable(RecordLocation.class);
    long tableNativePtr = table.getNativePtr();
    RecordLocationColumnInfo columnInfo = (RecordLocationColumnInfo) realm.getSchema().getColumnInfo(RecordLocation.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    String realmGet$userName = ((RecordLocationRealmProxyInterface) object).realmGet$userName();
    if (realmGet$userName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, objKey, realmGet$userName, false);
    } else {
      // With this else branch, every one of the fifteen columns of the new row receives an
      // explicit write.
      Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, objKey, false);
    }
    String realmGet$requestId = ((RecordLocationRealmProxyInterface) object).realmGet$requestId();
    if (realmGet$requestId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, objKey, realmGet$requestId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.requestIdIndex, objKey, false);
    }
    String realmGet$recordTime = ((RecordLocationRealmProxyInterface) object).realmGet$recordTime();
    if (realmGet$recordTime != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.recordTimeIndex, objKey, realmGet$recordTime, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.recordTimeIndex, objKey, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.latituideIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$latituide(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.longituideIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$longituide(), false);
    String realmGet$gpsTime = ((RecordLocationRealmProxyInterface) object).realmGet$gpsTime();
    if (realmGet$gpsTime != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.gpsTimeIndex, objKey, realmGet$gpsTime, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.gpsTimeIndex, objKey, false);
    }
    Table.nativeSetFloat(tableNativePtr, columnInfo.radiusIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$radius(), false);
    String realmGet$power = ((RecordLocationRealmProxyInterface) object).realmGet$power();
    if (realmGet$power != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.powerIndex, objKey, realmGet$power, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.powerIndex, objKey, false);
    }
    Table.nativeSetFloat(tableNativePtr, columnInfo.speedIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$speed(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.directionIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$direction(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.seqIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$seq(), false);
    String realmGet$locationType = ((RecordLocationRealmProxyInterface) object).realmGet$locationType();
    if (realmGet$locationType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.locationTypeIndex, objKey, realmGet$locationType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.locationTypeIndex, objKey, false);
    }
    String realmGet$appVersion = ((RecordLocationRealmProxyInterface) object).realmGet$appVersion();
    if (realmGet$appVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, objKey, realmGet$appVersion, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.appVersionIndex, objKey, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.successFlagIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$successFlag(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$distance(), false);
    return objKey;
  }

  /**
   * Batch form of insertOrUpdate. It resolves table data once, skips objects already present in
   * cache, and writes explicit nulls for null strings.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(RecordLocation.class);
    long tableNativePtr = table.getNativePtr();
    RecordLocationColumnInfo columnInfo = (RecordLocationColumnInfo) realm.getSchema().getColumnInfo(RecordLocation.class);
    RecordLocation object = null;
    while (objects.hasNext()) {
      object = (RecordLocation) objects.next();
      // An object appearing more than once in the iterator is written only the first time; later
      // occurrences find its key in cache.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objectProxy = (RealmObjectProxy) object;
          BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
          if (otherRealm != null) {
            String otherRealmPath = otherRealm.getPath();
            String realmPath = realm.getPath();
            if(otherRealmPath.equals(realmPath)) {
              // The existing row key is recorded and no new row is made for a proxy already stored
              // at this path.
              cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
              continue;
            }
          }
        }
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$userName = ((RecordLocationRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, objKey, realmGet$userName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, objKey, false);
        }
        String realmGet$requestId = ((RecordLocationRealmProxyInterface) object).realmGet$requestId();
        if (realmGet$requestId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, objKey, realmGet$requestId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.requestIdIndex, objKey, false);
        }
        String realmGet$recordTime = ((RecordLocationRealmProxyInterface) object).realmGet$recordTime();
        if (realmGet$recordTime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.recordTimeIndex, objKey, realmGet$recordTime, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.recordTimeIndex, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.latituideIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$latituide(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.longituideIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$longituide(), false);
        String realmGet$gpsTime = ((RecordLocationRealmProxyInterface) object).realmGet$gpsTime();
        if (realmGet$gpsTime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.gpsTimeIndex, objKey, realmGet$gpsTime, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.gpsTimeIndex, objKey, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.radiusIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$radius(), false);
        String realmGet$power = ((RecordLocationRealmProxyInterface) object).realmGet$power();
        if (realmGet$power != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.powerIndex, objKey, realmGet$power, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.powerIndex, objKey, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.speedIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$speed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.directionIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$direction(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seqIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$seq(), false);
        String realmGet$locationType = ((RecordLocationRealmProxyInterface) object).realmGet$locationType();
        if (realmGet$locationType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.locationTypeIndex, objKey, realmGet$locationType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.locationTypeIndex, objKey, false);
        }
        String realmGet$appVersion = ((RecordLocationRealmProxyInterface) object).realmGet$appVersion();
        if (realmGet$appVersion != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, objKey, realmGet$appVersion, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.appVersionIndex, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.successFlagIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$successFlag(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, objKey, ((RecordLocationRealmProxyInterface) object).realmGet$distance(), false);
      }
    }
  }

  /**
   * Builds an unmanaged RecordLocation holding the current values of a managed one. The schema has
   * no link properties, so the depth arguments only decide the null result and cache reuse. For
   * example, with maxDepth 1 a call at depth 2 returns null. An object first cached at depth 2 and
   * met again at depth 1 keeps the same unmanaged instance but is refilled and has its minDepth
   * lowered to 1, while a later meeting at depth 2 or 3 returns it as is.
   */
  public static RecordLocation createDetachedCopy(RecordLocation realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RecordLocation unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RecordLocation();
      // Cached before the fields are copied, so repeated references to the same source map to one
      // unmanaged instance.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (RecordLocation)cachedObject.object;
      }
      unmanagedObject = (RecordLocation)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // The source has to be a managed object
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    RecordLocationRealmProxyInterface unmanagedCopy = (RecordLocationRealmProxyInterface) unmanagedObject;
    RecordLocationRealmProxyInterface realmSource = (RecordLocationRealmProxyInterface) realmObject;
    // Each getter reads from the source row, so the source Realm must still be valid on this
    // thread while the copy is made.
    unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
    unmanagedCopy.realmSet$requestId(realmSource.realmGet$requestId());
    unmanagedCopy.realmSet$recordTime(realmSource.realmGet$recordTime());
    unmanagedCopy.realmSet$latituide(realmSource.realmGet$latituide());
    unmanagedCopy.realmSet$longituide(realmSource.realmGet$longituide());
    unmanagedCopy.realmSet$gpsTime(realmSource.realmGet$gpsTime());
    unmanagedCopy.realmSet$radius(realmSource.realmGet$radius());
    unmanagedCopy.realmSet$power(realmSource.realmGet$power());
    unmanagedCopy.realmSet$speed(realmSource.realmGet$speed());
    unmanagedCopy.realmSet$direction(realmSource.realmGet$direction());
    unmanagedCopy.realmSet$seq(realmSource.realmGet$seq());
    unmanagedCopy.realmSet$locationType(realmSource.realmGet$locationType());
    unmanagedCopy.realmSet$appVersion(realmSource.realmGet$appVersion());
    unmanagedCopy.realmSet$successFlag(realmSource.realmGet$successFlag());
    unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());

    return unmanagedObject;
  }

  /**
   * Sets the thread's object context, constructs the proxy so that injection can read that
   * context, then clears it. The order matters: proxyState is filled only by injection, and
   * clearing afterwards keeps a later construction on this thread from picking up this row.
   */
  private static RecordLocationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Default values are not accepted for the new proxy
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // false means values assigned while the proxy is being constructed are discarded, and the
    // empty list excludes no fields.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(RecordLocation.class), false, Collections.<String>emptyList());
    RecordLocationRealmProxy obj = new RecordLocationRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Two proxies are equal when they point at the same object key in the same table, in Realms with
   * the same path, version and version ID. They need not be the same instance.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass rather than instanceof, so only another RecordLocationRealmProxy can compare equal.
    if (o == null || getClass() != o.getClass()) return false;
    RecordLocationRealmProxy aRecordLocation = (RecordLocationRealmProxy)o;

    final BaseRealm realm = proxyState.getRealm$realm();
    final BaseRealm otherRealm = aRecordLocation.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
    // The same row seen through Realm instances at different versions compares unequal even though
    // the key matches.
    if (realm.getVersion() != otherRealm.getVersion()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRecordLocation.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (proxyState.getRow$realm().getObjectKey() != aRecordLocation.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Combines path, table name and object key with the usual 31 multiplier. These are a subset of
   * what equals checks, so equal proxies hash alike.
   */
  @Override
  public int hashCode() {
    final BaseRealm realm = proxyState.getRealm$realm();
    String realmName = realm.getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR of its halves. Key 5 gives 5, while key 4294967297,
    // which is 2^32 + 1, gives 2^32, and the int cast turns that into 0.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  /**
   * Returns null until injection. The static copy and insert routines call it to find the Realm
   * and row behind a proxy passed to them.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

}
