/*
 * Backs the ChatMessageBean model with a Realm proxy subclass whose getters and setters read and
 * write one database row through a ProxyState, plus static helpers that declare the schema, copy
 * or insert plain beans, build beans from JSON and make detached copies. ChatMessageBeanColumnInfo
 * turns each of the nine property names into a column key, and every accessor, builder and native
 * writer here addresses columns only through those keys. Rows are identified by the orderNumber
 * column: the JSON, copy and insert paths look that value up first and create a row only when the
 * lookup returns -1. Managed proxies are constructed between a g(...) call and an a() call on the
 * RealmObjectContext taken from BaseRealm.q, and realm$injectObjectContext reads its column info
 * and ProxyState values back from that same context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.mainframe.entity.ChatMessageBean;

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
 * Realm proxy for {@link ChatMessageBean}; managed reads and writes go through the backing row.
 */
@SuppressWarnings("all")
public class com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy extends ChatMessageBean
    implements RealmObjectProxy, com_obdenex_mainframe_entity_ChatMessageBeanRealmProxyInterface {

    /**
     * Column keys for the nine ChatMessageBean properties, resolved once from the live schema and
     * then shared by every proxy of this type.
     */
    static final class ChatMessageBeanColumnInfo extends ColumnInfo {
        /**
         * Fields e through m hold, in order, the keys returned by b for orderNumber, createTime,
         * userName, plateNumber, lastTime, message, unReadNum, agentId and techGroupId; mixing up
         * any pair would make a getter or writer touch the wrong column.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;

        ChatMessageBeanColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 passed up must match the number of properties resolved below and the count
            // given to the schema builder, so adding a field means changing all three.
            super(9);
            // Every key below is resolved against the ChatMessageBean entry of the schema, so that
            // class name must agree with the name used in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ChatMessageBean");
            this.e = b("orderNumber", "orderNumber", objectSchemaInfo);
            this.f = b("createTime", "createTime", objectSchemaInfo);
            this.g = b("userName", "userName", objectSchemaInfo);
            this.h = b("plateNumber", "plateNumber", objectSchemaInfo);
            this.i = b("lastTime", "lastTime", objectSchemaInfo);
            this.j = b("message", "message", objectSchemaInfo);
            this.k = b("unReadNum", "unReadNum", objectSchemaInfo);
            this.l = b("agentId", "agentId", objectSchemaInfo);
            this.m = b("techGroupId", "techGroupId", objectSchemaInfo);
        }

        /**
         * Copy constructor: d(src, this) copies all nine keys, so the new instance addresses the
         * same columns as src.
         */
        ChatMessageBeanColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new ChatMessageBeanColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo src, ColumnInfo dst) {
            final ChatMessageBeanColumnInfo srcInfo = (ChatMessageBeanColumnInfo) src;
            final ChatMessageBeanColumnInfo dstInfo = (ChatMessageBeanColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns this
     * same object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every getter and setter dereferences it.
     */
    private ChatMessageBeanColumnInfo columnInfo;
    /**
     * Holds this proxy's realm and row; it is also null until injection, and realmGet$proxyState
     * exposes it as is.
     */
    private ProxyState<ChatMessageBean> proxyState;

    com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy() {
        proxyState.p();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The column info and the four values passed to the new ProxyState all come from this one
        // context object, so it must have been filled for this row before the proxy is
        // constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.columnInfo = (ChatMessageBeanColumnInfo) context.c();

        this.proxyState = new ProxyState<ChatMessageBean>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$orderNumber() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.e);
    }

    @Override
    public void realmSet$orderNumber(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }

        proxyState.f().k();
        throw new RealmException("Primary key field 'orderNumber' cannot be changed after object was created.");

    }

    @Override
    public long realmGet$createTime() {
        proxyState.f().k();
        return proxyState.g().getLong(columnInfo.f);
    }

    @Override
    public void realmSet$createTime(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Uses the same column key f as the direct path, so both branches write the createTime
            // column.
            row.getTable().u0(columnInfo.f, row.getObjectKey(), value, true);
        } else {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.f, value);
        }
    }

    @Override
    public String realmGet$userName() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.g);
    }

    @Override
    public void realmSet$userName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Checking for null first keeps y0 and setString from ever receiving a null value.
            if (value == null) {
                row.getTable().v0(columnInfo.g, row.getObjectKey(), true);
            } else {
                row.getTable().y0(columnInfo.g, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.g);
            } else {
                proxyState.g().setString(columnInfo.g, value);
            }
        }
    }

    @Override
    public String realmGet$plateNumber() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.h);
    }

    @Override
    public void realmSet$plateNumber(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.h, row.getObjectKey(), true);
            } else {
                row.getTable().y0(columnInfo.h, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.h);
            } else {
                proxyState.g().setString(columnInfo.h, value);
            }
        }
    }

    @Override
    public long realmGet$lastTime() {
        proxyState.f().k();
        return proxyState.g().getLong(columnInfo.i);
    }

    @Override
    public void realmSet$lastTime(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().u0(columnInfo.i, row.getObjectKey(), value, true);
        } else {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.i, value);
        }
    }

    @Override
    public String realmGet$message() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.j);
    }

    @Override
    public void realmSet$message(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.j, row.getObjectKey(), true);
            } else {
                row.getTable().y0(columnInfo.j, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.j);
            } else {
                proxyState.g().setString(columnInfo.j, value);
            }
        }
    }

    @Override
    public int realmGet$unReadNum() {
        proxyState.f().k();
        return (int) proxyState.g().getLong(columnInfo.k);
    }

    @Override
    public void realmSet$unReadNum(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().u0(columnInfo.k, row.getObjectKey(), value, true);
        } else {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.k, value);
        }
    }

    @Override
    public String realmGet$agentId() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.l);
    }

    @Override
    public void realmSet$agentId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.l, row.getObjectKey(), true);
            } else {
                row.getTable().y0(columnInfo.l, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.l);
            } else {
                proxyState.g().setString(columnInfo.l, value);
            }
        }
    }

    @Override
    public String realmGet$techGroupId() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.m);
    }

    @Override
    public void realmSet$techGroupId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.m, row.getObjectKey(), true);
            } else {
                row.getTable().y0(columnInfo.m, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.m);
            } else {
                proxyState.g().setString(columnInfo.m, value);
            }
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a ChatMessageBean class with 9 properties; that count must match the number of
        // d(...) calls below and the super(9) in ChatMessageBeanColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ChatMessageBean", false, 9, 0);
        // orderNumber is the only entry whose first boolean is true, and it is the column the rest
        // of this class uses for lookups and reports as the primary key.
        builder.d(NO_ALIAS, "orderNumber", RealmFieldType.STRING, true, false, false);
        // The three INTEGER entries are the only ones whose last boolean is true, and they are the
        // same three fields for which both JSON readers reject null.
        builder.d(NO_ALIAS, "createTime", RealmFieldType.INTEGER, false, false, true);
        builder.d(NO_ALIAS, "userName", RealmFieldType.STRING, false, false, false);
        builder.d(NO_ALIAS, "plateNumber", RealmFieldType.STRING, false, false, false);
        builder.d(NO_ALIAS, "lastTime", RealmFieldType.INTEGER, false, false, true);
        builder.d(NO_ALIAS, "message", RealmFieldType.STRING, false, false, false);
        builder.d(NO_ALIAS, "unReadNum", RealmFieldType.INTEGER, false, false, true);
        builder.d(NO_ALIAS, "agentId", RealmFieldType.STRING, false, false, false);
        builder.d(NO_ALIAS, "techGroupId", RealmFieldType.STRING, false, false, false);
        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new info object, resolving all nine keys against the given schema.
     */
    public static ChatMessageBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChatMessageBeanColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ChatMessageBean";
    }

    public static final class ClassInfo {
        public static final String SIMPLE_NAME = "ChatMessageBean";
    }

    /**
     * With update true, first tries to reuse the row whose orderNumber matches the JSON; if none
     * is found, or update is false, creates a row via A1 and then copies each JSON field that is
     * present. For {"orderNumber":"A1","unReadNum":3} with update false: a row keyed "A1" is
     * created, unReadNum becomes 3, and every field absent from the JSON is left untouched.
     */
    public static ChatMessageBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // The empty exclusion list is handed to A1 when a new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        ChatMessageBean obj = null;
        if (update) {
            Table table = realm.Y1(ChatMessageBean.class);
            long pkColumnIndex = ((ChatMessageBeanColumnInfo) realm.V().j(ChatMessageBean.class)).e;
            long rowIndex;
            // A JSON null key is looked up with u, any other value with w; both return -1 when no
            // row matches, which leaves obj null and falls through to row creation.
            if (json.isNull("orderNumber")) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, json.getString("orderNumber"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
                // The proxy is constructed between objectContext.g(...) and objectContext.a(); the
                // finally ensures a() runs even if construction throws.
                try {
                    objectContext.g(realm, table.U(rowIndex),
                            realm.V().j(ChatMessageBean.class), false, Collections.emptyList());
                    obj = new io.realm.com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // The key must be present, though it may be null; without it the method throws. When
            // the update branch already found a row this check is skipped, so the key is only
            // required for new rows.
            if (json.has("orderNumber")) {
                if (json.isNull("orderNumber")) {
                    obj = (io.realm.com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy) realm.A1(ChatMessageBean.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy) realm.A1(ChatMessageBean.class, json.getString("orderNumber"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'orderNumber'.");
            }
        }
        // For the non-nullable long and int fields an explicit JSON null throws
        // IllegalArgumentException. The throw comes after the object is created and after any
        // earlier fields are set, so those changes have already been made.
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                // JSONObject.getLong also accepts a numeric string, so "createTime":"12" stores
                // 12; a non-numeric value throws JSONException.
                obj.realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                // A JSON null clears the String field, while an absent key leaves it as it was;
                // the remaining String fields follow the same rule.
                obj.realmSet$userName(null);
            } else {
                obj.realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("plateNumber")) {
            if (json.isNull("plateNumber")) {
                obj.realmSet$plateNumber(null);
            } else {
                obj.realmSet$plateNumber((String) json.getString("plateNumber"));
            }
        }
        if (json.has("lastTime")) {
            if (json.isNull("lastTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastTime' to null.");
            } else {
                obj.realmSet$lastTime((long) json.getLong("lastTime"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.realmSet$message(null);
            } else {
                obj.realmSet$message((String) json.getString("message"));
            }
        }
        if (json.has("unReadNum")) {
            if (json.isNull("unReadNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unReadNum' to null.");
            } else {
                // getInt also converts numbers and numeric strings, so 3.9 would be stored as 3.
                obj.realmSet$unReadNum((int) json.getInt("unReadNum"));
            }
        }
        if (json.has("agentId")) {
            if (json.isNull("agentId")) {
                obj.realmSet$agentId(null);
            } else {
                obj.realmSet$agentId((String) json.getString("agentId"));
            }
        }
        if (json.has("techGroupId")) {
            if (json.isNull("techGroupId")) {
                obj.realmSet$techGroupId(null);
            } else {
                obj.realmSet$techGroupId((String) json.getString("techGroupId"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain ChatMessageBean and hands it to realm.l1 only after the
     * whole object is read. Fields may come in any order and unknown names are skipped. For
     * {"orderNumber":"A1","extra":1} the extra value is skipped, only orderNumber is set, and the
     * bean is passed on with default values in every other field.
     */
    @TargetApi(11)
    public static ChatMessageBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is an unmanaged bean, so these setters are ChatMessageBean's own, not this proxy's;
        // that is why realmSet$orderNumber can be called here even though the proxy version never
        // stores a value.
        ChatMessageBean obj = new ChatMessageBean();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("orderNumber")) {
                // peek decides the branch before any value is consumed; in the null case skipValue
                // consumes the null token so the reader stays in step.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$orderNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$orderNumber(null);
                }
                // Set for a null key as well: only the absence of orderNumber is an error, and
                // that is checked after endObject.
                jsonHasPrimaryKey = true;
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, but the exception still abandons the
                    // rest of the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    obj.realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$userName(null);
                }
            } else if (name.equals("plateNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$plateNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$plateNumber(null);
                }
            } else if (name.equals("lastTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastTime' to null.");
                } else {
                    obj.realmSet$lastTime((long) reader.nextLong());
                }
            } else if (name.equals("message")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$message((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$message(null);
                }
            } else if (name.equals("unReadNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unReadNum' to null.");
                } else {
                    obj.realmSet$unReadNum((int) reader.nextInt());
                }
            } else if (name.equals("agentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$agentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$agentId(null);
                }
            } else if (name.equals("techGroupId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$techGroupId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$techGroupId(null);
                }
            } else {
                // Unknown properties, including nested objects or arrays, are skipped whole, so
                // extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'orderNumber'.");
        }
        // Nothing is written to the realm until every field has been parsed, so a throw above
        // leaves the realm unchanged by this call.
        return realm.l1(obj);
    }

    /**
     * Returns a managed ChatMessageBean for object. A non-frozen proxy already held by a realm
     * with the same path is returned as is; otherwise, with update true, a row with a matching
     * orderNumber is reused and overwritten by update, and anything else gets a new row from copy.
     */
    public static ChatMessageBean copyOrUpdate(Realm realm, ChatMessageBeanColumnInfo columnInfo,
            ChatMessageBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedObject = (RealmObjectProxy) object;
            if (cachedObject.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = cachedObject.realmGet$proxyState().f();
                // A proxy whose realm has a different b than this realm cannot be copied and
                // throws; the check runs before the path comparison.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm path: the object already lives here, so it is returned without
                // copying or touching the cache.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // The cache maps inputs to the proxies made for them in this operation, so an object seen
        // twice yields the same proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChatMessageBean) cachedRealmObject;
        }

        ChatMessageBean realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.Y1(ChatMessageBean.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$orderNumber();
            long rowIndex;
            // A null orderNumber is looked up with u and a non-null one with w, as in the JSON
            // path; -1 means no row has that key.
            if (value == null) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                // No matching row: canUpdate turns false and the object is handed to copy instead
                // of update.
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy();
                    // The proxy is cached before update runs so a repeat of the same input returns
                    // it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // When canUpdate is true, realmObject is the proxy just made for the found row; otherwise
        // copy creates a new row.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all nine values of newObject through an OsObjectBuilder and returns a
     * proxy for it, unless the cache already holds a proxy for newObject.
     */
    public static ChatMessageBean copy(Realm realm, ChatMessageBeanColumnInfo columnInfo,
            ChatMessageBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChatMessageBean) cachedRealmObject;
        }

        Table table = realm.Y1(ChatMessageBean.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Y1 receives the six String columns, w1 the two long columns and v1 the int column, each
        // keyed by the matching ColumnInfo field; every column is written, including null Strings.
        builder.Y1(columnInfo.e, newObject.realmGet$orderNumber());
        builder.w1(columnInfo.f, newObject.realmGet$createTime());
        builder.Y1(columnInfo.g, newObject.realmGet$userName());
        builder.Y1(columnInfo.h, newObject.realmGet$plateNumber());
        builder.w1(columnInfo.i, newObject.realmGet$lastTime());
        builder.Y1(columnInfo.j, newObject.realmGet$message());
        builder.v1(columnInfo.k, newObject.realmGet$unReadNum());
        builder.Y1(columnInfo.l, newObject.realmGet$agentId());
        builder.Y1(columnInfo.m, newObject.realmGet$techGroupId());
        // g2() returns the Row that newProxyInstance wraps in a proxy.
        com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy realmObject = newProxyInstance(realm, builder.g2());
        // Caching after construction lets later references to the same newObject reuse this proxy.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Wraps row in a new proxy, constructing it between objectContext.g(...) with this realm's
     * ChatMessageBean column info and objectContext.a().
     */
    static com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        objectContext.g(realm, row, realm.V().j(ChatMessageBean.class), false, Collections.emptyList());
        com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy proxyObject = new com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Writes one object straight to the native table and returns its row key. A non-frozen proxy
     * already in a realm with this path is not written again; its existing key is returned.
     */
    public static long insert(Realm realm, ChatMessageBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null
                    && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.Y1(ChatMessageBean.class);
        long tableNativePtr = table.getNativePtr();
        ChatMessageBeanColumnInfo columnInfo = (ChatMessageBeanColumnInfo) realm.V().j(ChatMessageBean.class);
        long pkColumnIndex = columnInfo.e;
        String value = object.realmGet$orderNumber();
        long rowIndex;
        if (value == null) {
            // Lookup by orderNumber, with a separate call for a null key; -1 means no row has this
            // key yet.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == -1L) {
            // A missing key creates a new row carrying the key; when a row is found, B0 is called
            // with the key instead.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            Table.B0(value);
        }
        // The key is cached before the columns are written, so callers can map the object to its
        // row.
        cache.put(object, rowIndex);
        // The long and int columns are always written, so a plain bean's default 0 is stored too.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$createTime(), false);
        String realmGet$userName = object.realmGet$userName();
        // Null Strings are skipped rather than written, so a null leaves the column as it already
        // is on the row.
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$userName, false);
        }
        String realmGet$plateNumber = object.realmGet$plateNumber();
        if (realmGet$plateNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$plateNumber, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$lastTime(), false);
        String realmGet$message = object.realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$message, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$unReadNum(), false);
        String realmGet$agentId = object.realmGet$agentId();
        if (realmGet$agentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$agentId, false);
        }
        String realmGet$techGroupId = object.realmGet$techGroupId();
        if (realmGet$techGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$techGroupId, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are fetched once, and
     * then each element goes through the same lookup-or-create and write steps.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.Y1(ChatMessageBean.class);
        long tableNativePtr = table.getNativePtr();
        ChatMessageBeanColumnInfo columnInfo = (ChatMessageBeanColumnInfo) realm.V().j(ChatMessageBean.class);
        long pkColumnIndex = columnInfo.e;
        ChatMessageBean object = null;
        while (objects.hasNext()) {
            // Every element is cast to ChatMessageBean, so any other model type in the iterator
            // throws ClassCastException.
            object = (ChatMessageBean) objects.next();
            // Objects already in the cache are skipped, so duplicates in the iterator are written
            // only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null
                            && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        // A proxy already in this realm is only recorded in the cache; continue
                        // skips writing its columns.
                        cache.put(object, proxy.realmGet$proxyState().g().getObjectKey());
                        continue;
                    }
                }
                String value = object.realmGet$orderNumber();
                long rowIndex;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                } else {
                    Table.B0(value);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$createTime(), false);
                String realmGet$userName = object.realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$userName, false);
                }
                String realmGet$plateNumber = object.realmGet$plateNumber();
                if (realmGet$plateNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$plateNumber, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$lastTime(), false);
                String realmGet$message = object.realmGet$message();
                if (realmGet$message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$message, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$unReadNum(), false);
                String realmGet$agentId = object.realmGet$agentId();
                if (realmGet$agentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$agentId, false);
                }
                String realmGet$techGroupId = object.realmGet$techGroupId();
                if (realmGet$techGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$techGroupId, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same orderNumber is overwritten without calling
     * B0, and every String column is written, with null as well. For an existing row whose
     * userName holds a value, an object with a null userName sets that column to null.
     */
    public static long insertOrUpdate(Realm realm, ChatMessageBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null
                    && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.Y1(ChatMessageBean.class);
        long tableNativePtr = table.getNativePtr();
        ChatMessageBeanColumnInfo columnInfo = (ChatMessageBeanColumnInfo) realm.V().j(ChatMessageBean.class);
        long pkColumnIndex = columnInfo.e;
        String value = object.realmGet$orderNumber();
        long rowIndex;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // Only a missing key creates a row; a found row is reused and overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$createTime(), false);
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$userName, false);
        } else {
            // Writing null on purpose makes the row match the object exactly; insert skips this
            // and keeps the old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$plateNumber = object.realmGet$plateNumber();
        if (realmGet$plateNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$plateNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$lastTime(), false);
        String realmGet$message = object.realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$unReadNum(), false);
        String realmGet$agentId = object.realmGet$agentId();
        if (realmGet$agentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$agentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$techGroupId = object.realmGet$techGroupId();
        if (realmGet$techGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$techGroupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache-based skipping of duplicates and of proxies
     * already in this realm as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.Y1(ChatMessageBean.class);
        long tableNativePtr = table.getNativePtr();
        ChatMessageBeanColumnInfo columnInfo = (ChatMessageBeanColumnInfo) realm.V().j(ChatMessageBean.class);
        long pkColumnIndex = columnInfo.e;
        ChatMessageBean object = null;
        while (objects.hasNext()) {
            object = (ChatMessageBean) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null
                            && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().g().getObjectKey());
                        continue;
                    }
                }
                String value = object.realmGet$orderNumber();
                long rowIndex;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                // Unlike the bulk insert, a found row is reused directly, with no B0 call.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$createTime(), false);
                String realmGet$userName = object.realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$plateNumber = object.realmGet$plateNumber();
                if (realmGet$plateNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$plateNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$lastTime(), false);
                String realmGet$message = object.realmGet$message();
                if (realmGet$message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$message, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$unReadNum(), false);
                String realmGet$agentId = object.realmGet$agentId();
                if (realmGet$agentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$agentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                String realmGet$techGroupId = object.realmGet$techGroupId();
                if (realmGet$techGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$techGroupId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns a plain ChatMessageBean holding the values of a managed one, or null when
     * realmObject is null or currentDepth exceeds maxDepth; with maxDepth 0 a call at depth 0
     * copies and a call at depth 1 returns null.
     */
    public static ChatMessageBean createDetachedCopy(ChatMessageBean realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChatMessageBean unmanagedObject;
        // The cache entry records the depth at which the copy was made together with the copy
        // itself.
        if (cachedObject == null) {
            unmanagedObject = new ChatMessageBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Seen before at the same or a lower depth: the existing copy is returned without
                // copying again.
                return (ChatMessageBean) cachedObject.b;
            } else {
                unmanagedObject = (ChatMessageBean) cachedObject.b;
                // Seen before at a greater depth: the same instance is reused, its recorded depth
                // is lowered, and its fields are copied again below.
                cachedObject.a = currentDepth;
            }
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        // The copy is filled through the plain bean's own setters, so orderNumber can be set here
        // even though the managed setter refuses it.
        unmanagedObject.realmSet$orderNumber(realmObject.realmGet$orderNumber());
        unmanagedObject.realmSet$createTime(realmObject.realmGet$createTime());
        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        unmanagedObject.realmSet$plateNumber(realmObject.realmGet$plateNumber());
        unmanagedObject.realmSet$lastTime(realmObject.realmGet$lastTime());
        unmanagedObject.realmSet$message(realmObject.realmGet$message());
        unmanagedObject.realmSet$unReadNum(realmObject.realmGet$unReadNum());
        unmanagedObject.realmSet$agentId(realmObject.realmGet$agentId());
        unmanagedObject.realmSet$techGroupId(realmObject.realmGet$techGroupId());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all nine values of newObject through an
     * OsObjectBuilder and j2(), then returns realmObject itself; the cache is not changed here,
     * since copyOrUpdate has already stored the proxy.
     */
    static ChatMessageBean update(Realm realm, ChatMessageBeanColumnInfo columnInfo, ChatMessageBean realmObject,
            ChatMessageBean newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        Table table = realm.Y1(ChatMessageBean.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // orderNumber is written as well, with the same value that found this row, so every column
        // of the row ends up equal to newObject.
        builder.Y1(columnInfo.e, newObject.realmGet$orderNumber());
        builder.w1(columnInfo.f, newObject.realmGet$createTime());
        builder.Y1(columnInfo.g, newObject.realmGet$userName());
        builder.Y1(columnInfo.h, newObject.realmGet$plateNumber());
        builder.w1(columnInfo.i, newObject.realmGet$lastTime());
        builder.Y1(columnInfo.j, newObject.realmGet$message());
        builder.v1(columnInfo.k, newObject.realmGet$unReadNum());
        builder.Y1(columnInfo.l, newObject.realmGet$agentId());
        builder.Y1(columnInfo.m, newObject.realmGet$techGroupId());
        builder.j2();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A valid object prints as ChatMessageBean = proxy[{orderNumber:A1},{createTime:0},...]
        // with one {name:value} group per field, and "null" for a null String.
        StringBuilder stringBuilder = new StringBuilder("ChatMessageBean = proxy[");
        stringBuilder.append("{orderNumber:");
        stringBuilder.append(realmGet$orderNumber() != null ? realmGet$orderNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plateNumber:");
        stringBuilder.append(realmGet$plateNumber() != null ? realmGet$plateNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastTime:");
        stringBuilder.append(realmGet$lastTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unReadNum:");
        stringBuilder.append(realmGet$unReadNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agentId:");
        stringBuilder.append(realmGet$agentId() != null ? realmGet$agentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{techGroupId:");
        stringBuilder.append(realmGet$techGroupId() != null ? realmGet$techGroupId() : "null");
        stringBuilder.append("}");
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
        // Two proxies are equal only when they are of the same class and share the realm path, the
        // value of o0(), the version ID, the table name and the object key.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy aChatMessageBean = (com_obdenex_mainframe_entity_ChatMessageBeanRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aChatMessageBean.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.o0() != otherRealm.o0()) return false;
        // Including the version ID means proxies for the same row from realms at different
        // versions are not equal; hashCode leaves it out, which is allowed because equal objects
        // still share every input that hashCode uses.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().P();
        String otherTableName = aChatMessageBean.proxyState.g().getTable().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, after the realm and table checks have shown that the
        // keys come from the same table.
        if (proxyState.g().getObjectKey() != aChatMessageBean.proxyState.g().getObjectKey()) return false;

        return true;
    }
}
