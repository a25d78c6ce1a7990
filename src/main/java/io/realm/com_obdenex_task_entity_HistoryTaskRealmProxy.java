/*
 * Maps HistoryTask objects onto table rows: each proxy is bound once to a row through the
 * thread-local object context, and its realmGet$ and realmSet$ accessors read and write that row's
 * columns using keys held in HistoryTaskColumnInfo. The static side declares the expected
 * 49-column schema and moves data between unmanaged objects and rows: K either overwrites an
 * existing row through S or creates one through J, P and Q write rows through native table calls,
 * M makes depth-limited unmanaged copies, and N and O read JSON. The copy and insert routes share
 * a cache map so an object reached twice is handled once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.dto.TaskPriceSpreadBean;
import com.obdenex.task.entity.Asset;
import com.obdenex.task.entity.HistoryTask;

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
 * Realm proxy for HistoryTask. Every accessor reads or writes a row through proxyState, using the column
 * keys in columnInfo, and never uses the superclass fields. It also holds the static helpers that create,
 * copy, insert and read HistoryTask objects for the realm.
 */
public class com_obdenex_task_entity_HistoryTaskRealmProxy extends HistoryTask
    implements RealmObjectProxy, com_obdenex_task_entity_HistoryTaskRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Filled once when the class is initialized. Static fields initialize in textual order, so
     * createExpectedObjectSchemaInfo must not read any static field declared below this one, or it
     * would see that field's default value instead of its initializer.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only by realm$injectObjectContext. Every accessor reads a column key from it, so
     * any accessor call made before injection throws NullPointerException instead of reaching the
     * row.
     */
    private HistoryTaskColumnInfo columnInfo;
    /**
     * Every accessor first calls k() on the BaseRealm returned by proxyState.f(), then reads or
     * writes through the Row returned by proxyState.g(). Setters also consult i() and d() to
     * choose between the Table write path and the direct Row write path.
     */
    private ProxyState<HistoryTask> proxyState;
    /**
     * Built lazily by realmGet$assets and never cleared anywhere in this class. realmSet$assets
     * rewrites the stored links through a fresh OsList taken from the row, without replacing or
     * resetting this wrapper.
     */
    private RealmList<Asset> assetsRealmList;
    /**
     * Same lazy caching as assetsRealmList, for the priceSpreadList column.
     * realmSet$priceSpreadList also works through its own OsList and does not reset this field.
     */
    private RealmList<TaskPriceSpreadBean> priceSpreadListRealmList;

    com_obdenex_task_entity_HistoryTaskRealmProxy() {
        proxyState.p();
    }

    /**
     * Runs once per proxy: once proxyState is set, later calls return at once. All state is taken from the
     * thread-local BaseRealm.q, so this must run while that context is filled, as R, N and K do
     * around new com_obdenex_task_entity_HistoryTaskRealmProxy().
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // BaseRealm.q is thread-local, so the context read here is the one filled on the calling
        // thread. The proxy must therefore be constructed on the same thread that called g() on
        // that context.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // The cast fails with ClassCastException if the context holds column info of any other
        // type, so whoever filled the context must have passed HistoryTask's column info, as R
        // does with realm.V().j(HistoryTask.class).
        this.columnInfo = (HistoryTaskColumnInfo) context.c();
        // The ProxyState is created and linked back to this proxy first; the four values copied
        // out of the context afterwards all go into it, so this order cannot be swapped.
        this.proxyState = new ProxyState<HistoryTask>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        // After this line the proxy never reads BaseRealm.q again, which is why R, N and K can
        // call a() on the context as soon as the constructor returns without affecting this proxy.
        proxyState.q(context.d());
    }

    /**
     * Reads the id column, the only one declared with the first schema flag set. K and N look rows
     * up by this value through table.t, and P, Q, insert and insertOrUpdate through
     * Table.nativeFindFirstInt, so it is the sole identity used to match existing rows.
     */
    @Override
    public long realmGet$id() {
        proxyState.f().k();
        return proxyState.g().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key cannot be set through the proxy. When proxyState.i() is false the call always throws;
     * when it is true the value is ignored.
     */
    @Override
    public void realmSet$id(long value) {
        // While the object is under construction the primary key is left as it is.
        if (!proxyState.i()) {
            proxyState.f().k();
            // No branch of this setter writes the id column. A task with a different id has to
            // become a different row, for example by passing an unmanaged HistoryTask carrying
            // that id to J, P or Q, which create the row with the id already set.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the column holds null, which the schema allows for this STRING column. N
     * stores null here for an explicit JSON null and leaves the column untouched when the key is
     * missing from the JSON object.
     */
    @Override
    public String realmGet$status() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.statusColKey);
    }

    /**
     * Pattern for every String setter below. When proxyState.i() is true, the write goes through the row's
     * Table by object key with a trailing true flag, and it is dropped entirely when proxyState.d() is
     * false. Otherwise proxyState.f().k() is called and the row is written directly. Null clears the
     * column, which the schema declares as not required.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // The Row is fetched only after the d() check, so a write rejected by that check never
            // reads the row at all.
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside the i() branch, k() runs before setNull or setString. If that call throws, the
        // column keeps its previous value because no write has started yet.
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.statusColKey);
            return;
        }
        proxyState.g().setString(columnInfo.statusColKey, value);
    }

    /**
     * Nullable STRING column whose stored value depends on the insert route when the object holds
     * null: P and insert skip the write, so a reused row that held "ok" still holds "ok", while Q
     * and insertOrUpdate write null and the same row then reads null.
     */
    @Override
    public String realmGet$requestResult() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.requestResultColKey);
    }

    /**
     * Among the static helpers in this class, only N calls this setter on a proxy. O and M call
     * realmSet$requestResult on plain HistoryTask objects, where this override does not run, so
     * their writes never take either branch shown here.
     */
    @Override
    public void realmSet$requestResult(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.requestResultColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.requestResultColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.requestResultColKey);
            return;
        }
        proxyState.g().setString(columnInfo.requestResultColKey, value);
    }

    /**
     * toString prints a null viStatus and a stored text "null" alike, as {viStatus:null}; only
     * this getter can tell the two apart, by returning null or the four-letter string.
     */
    @Override
    public String realmGet$viStatus() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.viStatusColKey);
    }

    /**
     * An empty string is not null, so it takes the setString path, or the string Table call in the
     * i() branch, and reads back as an empty string rather than as null.
     */
    @Override
    public void realmSet$viStatus(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.viStatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.viStatusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.viStatusColKey);
            return;
        }
        proxyState.g().setString(columnInfo.viStatusColKey, value);
    }

    /**
     * O fills this column with reader.nextString(), which also accepts a JSON number and returns
     * its string form, so {"serviceType": 2} is stored as the text 2 instead of being rejected.
     */
    @Override
    public String realmGet$serviceType() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.serviceTypeColKey);
    }

    /**
     * In the i() branch proxyState.g() is read once into row, and both the table and the object
     * key are taken from that same Row, so the Table call targets exactly the row this proxy is
     * bound to.
     */
    @Override
    public void realmSet$serviceType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.serviceTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.serviceTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.serviceTypeColKey);
            return;
        }
        proxyState.g().setString(columnInfo.serviceTypeColKey, value);
    }

    /**
     * The column is INTEGER and read as long, then narrowed to int. Values written through this
     * class are ints and always fit, but a stored 4294967297 would read back as 1, because the
     * cast keeps only the low 32 bits.
     */
    @Override
    public int realmGet$serviceId() {
        proxyState.f().k();
        return (int) proxyState.g().getLong(columnInfo.serviceIdColKey);
    }

    /**
     * The int widens to long for setLong and for u0, so any int written here reads back unchanged
     * through the getter's cast. There is no null branch because the schema marks this column
     * required.
     */
    @Override
    public void realmSet$serviceId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().u0(columnInfo.serviceIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setLong(columnInfo.serviceIdColKey, value);
    }

    /**
     * Nullable STRING. The getter does no conversion or trimming, so whatever text N, O, J, S, P
     * or Q wrote is returned exactly as stored, and a stored null comes back as null.
     */
    @Override
    public String realmGet$userName() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.userNameColKey);
    }

    /**
     * When the i() branch runs and d() is true, both the null and non-null cases return right
     * after their Table call, so the Row writes further down are reached only when i() is false.
     */
    @Override
    public void realmSet$userName(String value) {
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
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.userNameColKey);
            return;
        }
        proxyState.g().setString(columnInfo.userNameColKey, value);
    }

    /**
     * Eighth entry both in the schema builder and in HistoryTaskColumnInfo. The key in
     * carPlateNumberColKey is resolved by name, so its position only matters for keeping those two
     * lists readable side by side.
     */
    @Override
    public String realmGet$carPlateNumber() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.carPlateNumberColKey);
    }

    /**
     * Clearing goes through setNull here or the null Table call in the i() branch. P and insert
     * never write a null carPlateNumber to an existing row, while Q and insertOrUpdate clear it
     * with nativeSetNull.
     */
    @Override
    public void realmSet$carPlateNumber(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.carPlateNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.carPlateNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.carPlateNumberColKey);
            return;
        }
        proxyState.g().setString(columnInfo.carPlateNumberColKey, value);
    }

    /**
     * M copies this value into the unmanaged copy before the list handling, as it does every
     * scalar field, so a copy cut off at maxDepth still carries carColour.
     */
    @Override
    public String realmGet$carColour() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.carColourColKey);
    }

    @Override
    public void realmSet$carColour(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.carColourColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.carColourColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.carColourColKey);
            return;
        }
        proxyState.g().setString(columnInfo.carColourColKey, value);
    }

    /**
     * In M the String returned by this getter is handed straight to the copy's setter; Strings are
     * immutable, so the copy and any other holder of that value cannot affect each other through
     * it.
     */
    @Override
    public String realmGet$carModel() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.carModelColKey);
    }

    @Override
    public void realmSet$carModel(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.carModelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.carModelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.carModelColKey);
            return;
        }
        proxyState.g().setString(columnInfo.carModelColKey, value);
    }

    /**
     * J and S pass this value to the builder's Y1 even when it is null; how the builder stores a
     * null there is decided by OsObjectBuilder, not by any check in this class.
     */
    @Override
    public String realmGet$carLevel() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.carLevelColKey);
    }

    @Override
    public void realmSet$carLevel(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.carLevelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.carLevelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.carLevelColKey);
            return;
        }
        proxyState.g().setString(columnInfo.carLevelColKey, value);
    }

    /**
     * Nullable STRING printed by toString between carLevel and latituide. For a non-null value
     * toString calls this getter twice, once for the null test and once to append the text.
     */
    @Override
    public String realmGet$address() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.addressColKey);
    }

    @Override
    public void realmSet$address(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.addressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.addressColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.addressColKey);
            return;
        }
        proxyState.g().setString(columnInfo.addressColKey, value);
    }

    /**
     * Stored as text, unlike destlatitude, which is a required DOUBLE. O accepts a JSON number
     * here through nextString, so 31.2 is saved as its string form, while N reads the key with
     * json.getString.
     */
    @Override
    public String realmGet$latituide() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.latituideColKey);
    }

    /**
     * No parsing or range check runs in this setter: any string, including one that is not a
     * number at all, is written exactly as given, and null clears the column.
     */
    @Override
    public void realmSet$latituide(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.latituideColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.latituideColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.latituideColKey);
            return;
        }
        proxyState.g().setString(columnInfo.latituideColKey, value);
    }

    /**
     * Written and returned as one whole string; no length limit or truncation is applied anywhere
     * in this class, for this or any other STRING column.
     */
    @Override
    public String realmGet$comment() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.commentColKey);
    }

    @Override
    public void realmSet$comment(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.commentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.commentColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.commentColKey);
            return;
        }
        proxyState.g().setString(columnInfo.commentColKey, value);
    }

    /**
     * Text column like latituide; the numeric counterpart is the DOUBLE destlongitude column, so
     * code that needs a number from this field has to convert the string itself.
     */
    @Override
    public String realmGet$longitude() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.longitudeColKey);
    }

    @Override
    public void realmSet$longitude(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.longitudeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.longitudeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.longitudeColKey);
            return;
        }
        proxyState.g().setString(columnInfo.longitudeColKey, value);
    }

    /**
     * As with every nullable STRING here, N and O both map an explicit JSON null to null, while a
     * missing key leaves the column unchanged in N and leaves O's new HistoryTask untouched for
     * this field.
     */
    @Override
    public String realmGet$personName() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.personNameColKey);
    }

    @Override
    public void realmSet$personName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.personNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.personNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.personNameColKey);
            return;
        }
        proxyState.g().setString(columnInfo.personNameColKey, value);
    }

    /**
     * Kept as a STRING. Nothing in this class parses it or checks its format, so any text,
     * including an empty string, is accepted and returned as written.
     */
    @Override
    public String realmGet$acceptTime() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.acceptTimeColKey);
    }

    @Override
    public void realmSet$acceptTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.acceptTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.acceptTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.acceptTimeColKey);
            return;
        }
        proxyState.g().setString(columnInfo.acceptTimeColKey, value);
    }

    /**
     * Neither indexed nor a key: the id column is the only one used to find existing rows, so
     * nothing in this class stops two tasks from holding the same reqNo.
     */
    @Override
    public String realmGet$reqNo() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.reqNoColKey);
    }

    @Override
    public void realmSet$reqNo(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.reqNoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.reqNoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.reqNoColKey);
            return;
        }
        proxyState.g().setString(columnInfo.reqNoColKey, value);
    }

    /**
     * Required BOOLEAN with no null state. N and O throw IllegalArgumentException for an explicit
     * JSON null on this key instead of storing false.
     */
    @Override
    public boolean realmGet$isOfflineTask() {
        proxyState.f().k();
        return proxyState.g().getBoolean(columnInfo.isOfflineTaskColKey);
    }

    /**
     * Booleans use setBoolean on the Row, or m0 on the Table in the i() branch. Unlike the string
     * setters there is no null case, so each branch makes exactly one write.
     */
    @Override
    public void realmSet$isOfflineTask(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().m0(columnInfo.isOfflineTaskColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setBoolean(columnInfo.isOfflineTaskColKey, value);
    }

    /**
     * N reads this key with json.getBoolean and O with reader.nextBoolean; in both, a JSON null
     * throws before anything is written for the key.
     */
    @Override
    public boolean realmGet$isAgencySettingPrice() {
        proxyState.f().k();
        return proxyState.g().getBoolean(columnInfo.isAgencySettingPriceColKey);
    }

    @Override
    public void realmSet$isAgencySettingPrice(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().m0(columnInfo.isAgencySettingPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setBoolean(columnInfo.isAgencySettingPriceColKey, value);
    }

    /**
     * Stored as FLOAT, so JSON input loses precision: N and O read a double and narrow it, so
     * 19.99 becomes 19.99f, about 19.9899997711, and the getter returns that float.
     */
    @Override
    public float realmGet$price() {
        proxyState.f().k();
        return proxyState.g().getFloat(columnInfo.priceColKey);
    }

    /**
     * The float is written unchanged by setFloat, or by s0 in the i() branch. No rounding or range
     * check is applied here, so NaN and infinities pass through as given.
     */
    @Override
    public void realmSet$price(float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().s0(columnInfo.priceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setFloat(columnInfo.priceColKey, value);
    }

    /**
     * Text column like createdDt and endPeriodDt; the schema gives all three STRING type with no
     * flags set, so each may be null independently of the others.
     */
    @Override
    public String realmGet$approvedDt() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.approvedDtColKey);
    }

    @Override
    public void realmSet$approvedDt(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.approvedDtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.approvedDtColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.approvedDtColKey);
            return;
        }
        proxyState.g().setString(columnInfo.approvedDtColKey, value);
    }

    /**
     * Nullable STRING read with getString. In M it is copied with the scalar fields, so it reaches
     * the unmanaged copy at every depth, including at maxDepth.
     */
    @Override
    public String realmGet$approvedComment() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.approvedCommentColKey);
    }

    @Override
    public void realmSet$approvedComment(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.approvedCommentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.approvedCommentColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.approvedCommentColKey);
            return;
        }
        proxyState.g().setString(columnInfo.approvedCommentColKey, value);
    }

    /**
     * Not indexed and not checked against any set of values here; any text or null is stored as
     * given by N, O, the setters, or the copy and insert routes.
     */
    @Override
    public String realmGet$auditStatus() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.auditStatusColKey);
    }

    @Override
    public void realmSet$auditStatus(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.auditStatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.auditStatusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.auditStatusColKey);
            return;
        }
        proxyState.g().setString(columnInfo.auditStatusColKey, value);
    }

    /**
     * Nullable STRING. toString appends it between auditStatus and feeJson, and prints the word
     * null when it is absent.
     */
    @Override
    public String realmGet$paymentWay() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.paymentWayColKey);
    }

    @Override
    public void realmSet$paymentWay(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.paymentWayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.paymentWayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.paymentWayColKey);
            return;
        }
        proxyState.g().setString(columnInfo.paymentWayColKey, value);
    }

    /**
     * Holds text only. N reads the key with json.getString and O with nextString, and neither
     * route, nor anything else in this class, parses the stored text.
     */
    @Override
    public String realmGet$feeJson() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.feeJsonColKey);
    }

    @Override
    public void realmSet$feeJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.feeJsonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.feeJsonColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.feeJsonColKey);
            return;
        }
        proxyState.g().setString(columnInfo.feeJsonColKey, value);
    }

    /**
     * Required INTEGER read through a long-to-int cast. N fills it with json.getInt, which
     * truncates 2.9 to 2, while O's nextInt rejects 2.9 with an exception.
     */
    @Override
    public int realmGet$urgeCount() {
        proxyState.f().k();
        return (int) proxyState.g().getLong(columnInfo.urgeCountColKey);
    }

    /**
     * Widened to long on write, so the getter's narrowing cast returns the same int; a JSON null
     * for this key throws in N and O before reaching this setter.
     */
    @Override
    public void realmSet$urgeCount(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().u0(columnInfo.urgeCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setLong(columnInfo.urgeCountColKey, value);
    }

    /**
     * Nullable STRING in the 28th schema position. P and insert leave a reused row's value alone
     * when the object holds null; Q and insertOrUpdate write null.
     */
    @Override
    public String realmGet$createdDt() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.createdDtColKey);
    }

    @Override
    public void realmSet$createdDt(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.createdDtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.createdDtColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.createdDtColKey);
            return;
        }
        proxyState.g().setString(columnInfo.createdDtColKey, value);
    }

    /**
     * Text column with no date handling in this class; toString prints it as stored, just before
     * the assets list size.
     */
    @Override
    public String realmGet$endPeriodDt() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.endPeriodDtColKey);
    }

    @Override
    public void realmSet$endPeriodDt(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.endPeriodDtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.endPeriodDtColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.endPeriodDtColKey);
            return;
        }
        proxyState.g().setString(columnInfo.endPeriodDtColKey, value);
    }

    /**
     * The RealmList wrapper is built on the first call and kept in assetsRealmList, so every later call returns
     * that same instance.
     */
    @Override
    public RealmList<Asset> realmGet$assets() {
        // k() runs on every call, including ones that return the cached wrapper, so each access
        // goes through the same first step as the scalar getters.
        proxyState.f().k();
        if (assetsRealmList != null) {
            return assetsRealmList;
        }
        Class<Asset> assetClass = Asset.class;
        OsList osList = proxyState.g().getModelList(columnInfo.assetsColKey);
        // The wrapper is built over the OsList of this row's assets column and the BaseRealm from
        // proxyState.f(), then stored so later calls return it.
        assetsRealmList = new RealmList<Asset>(assetClass, osList, proxyState.f());
        return assetsRealmList;
    }

    /**
     * Replaces the stored Asset links with value. When proxyState.i() is true, the call returns early if
     * proxyState.d() is false or if proxyState.e() contains "assets". An unmanaged list is first rebuilt so that
     * each unmanaged element becomes realm.j1(item), while null and managed elements are kept as
     * they are. The stored list is then rewritten from the result. A null value leaves it empty.
     */
    @Override
    public void realmSet$assets(RealmList<Asset> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // The name is the same one N adds to excludeFields when its JSON object carries an
            // assets key, so such a field is skipped here instead of being written.
            if (proxyState.e().contains("assets")) {
                return;
            }
            // A managed list skips the rebuild and is linked as it is by the write loops below;
            // only unmanaged lists have their elements replaced.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<Asset> original = value;
                value = new RealmList<Asset>();
                for (Asset item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // The rebuilt list holds the object returned by realm.j1(item) in this
                        // slot, not item itself.
                        value.add(realm.j1(item));
                    }
                }
            }
        }

        // Both paths meet here: in the i() branch the rebuilt list, or the original when it was
        // managed or null, is what gets written to the stored links.
        proxyState.f().k();
        OsList osList = proxyState.g().getModelList(columnInfo.assetsColKey);
        // With 3 stored links and a 3-element value, each position i gets d0(i, key). With a
        // 2-element value the else branch runs P() and then m(key) twice.
        if (value != null && value.size() == osList.g0()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Asset linkedObject = value.get(i);
                // Each element goes through proxyState.c() before its object key is read, and it must then
                // cast to RealmObjectProxy.
                proxyState.c(linkedObject);
                osList.d0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
            }
        } else {
            osList.P();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Asset linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
            }
        }
    }

    /**
     * Required FLOAT. N and O narrow the JSON double to float, while M and the insert routes copy
     * the float as is, so only JSON input loses precision for this column.
     */
    @Override
    public float realmGet$mProgress() {
        proxyState.f().k();
        return proxyState.g().getFloat(columnInfo.mProgressColKey);
    }

    /**
     * Same write paths as price: s0 in the i() branch and setFloat otherwise, with no null case
     * because the column is required.
     */
    @Override
    public void realmSet$mProgress(float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().s0(columnInfo.mProgressColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setFloat(columnInfo.mProgressColKey, value);
    }

    /**
     * Nullable STRING. This class never parses it; it is moved as plain text by every route, with
     * P and insert skipping nulls and Q and insertOrUpdate writing them.
     */
    @Override
    public String realmGet$offlineChargesJson() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.offlineChargesJsonColKey);
    }

    @Override
    public void realmSet$offlineChargesJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.offlineChargesJsonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.offlineChargesJsonColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.offlineChargesJsonColKey);
            return;
        }
        proxyState.g().setString(columnInfo.offlineChargesJsonColKey, value);
    }

    /**
     * Required BOOLEAN. An explicit JSON null throws in N and O; a missing key leaves the stored
     * value in N and the plain object's value in O.
     */
    @Override
    public boolean realmGet$isAgencyCreated() {
        proxyState.f().k();
        return proxyState.g().getBoolean(columnInfo.isAgencyCreatedColKey);
    }

    @Override
    public void realmSet$isAgencyCreated(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().m0(columnInfo.isAgencyCreatedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setBoolean(columnInfo.isAgencyCreatedColKey, value);
    }

    /**
     * A plain BOOLEAN column. Nothing in this class consults it when the assets list is set,
     * cleared, copied or inserted.
     */
    @Override
    public boolean realmGet$assetsDeletable() {
        proxyState.f().k();
        return proxyState.g().getBoolean(columnInfo.assetsDeletableColKey);
    }

    @Override
    public void realmSet$assetsDeletable(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().m0(columnInfo.assetsDeletableColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setBoolean(columnInfo.assetsDeletableColKey, value);
    }

    /**
     * Nullable STRING in schema position 35, read and written by name through aggregateTypeColKey
     * like every other column.
     */
    @Override
    public String realmGet$aggregateType() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.aggregateTypeColKey);
    }

    @Override
    public void realmSet$aggregateType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.aggregateTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.aggregateTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.aggregateTypeColKey);
            return;
        }
        proxyState.g().setString(columnInfo.aggregateTypeColKey, value);
    }

    /**
     * Nullable STRING. N writes it only when the key is present, so a JSON update that omits
     * reason keeps the stored text.
     */
    @Override
    public String realmGet$reason() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.reasonColKey);
    }

    @Override
    public void realmSet$reason(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.reasonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.reasonColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.reasonColKey);
            return;
        }
        proxyState.g().setString(columnInfo.reasonColKey, value);
    }

    /**
     * Nullable STRING with no format check; O stores a JSON number given for this key as its
     * string form through nextString.
     */
    @Override
    public String realmGet$carframeNumber() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.carframeNumberColKey);
    }

    @Override
    public void realmSet$carframeNumber(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.carframeNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.carframeNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.carframeNumberColKey);
            return;
        }
        proxyState.g().setString(columnInfo.carframeNumberColKey, value);
    }

    /**
     * Required INTEGER narrowed from long on read. O's nextInt rejects values outside the int
     * range, such as 3000000000, while N's json.getInt coerces a number to int.
     */
    @Override
    public int realmGet$restKeyPointCount() {
        proxyState.f().k();
        return (int) proxyState.g().getLong(columnInfo.restKeyPointCountColKey);
    }

    @Override
    public void realmSet$restKeyPointCount(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().u0(columnInfo.restKeyPointCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setLong(columnInfo.restKeyPointCountColKey, value);
    }

    /**
     * Nullable STRING. It sits next to destlatitude and destlongitude in the schema, but no code
     * in this class keeps the three consistent with each other.
     */
    @Override
    public String realmGet$destination() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.destinationColKey);
    }

    @Override
    public void realmSet$destination(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.destinationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.destinationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.destinationColKey);
            return;
        }
        proxyState.g().setString(columnInfo.destinationColKey, value);
    }

    /**
     * Required DOUBLE read and written with no narrowing, so N's json.getDouble and O's nextDouble
     * keep the JSON number at full double precision; a JSON null throws in both.
     */
    @Override
    public double realmGet$destlatitude() {
        proxyState.f().k();
        return proxyState.g().getDouble(columnInfo.destlatitudeColKey);
    }

    /**
     * p0 writes the double in the i() branch and setDouble otherwise; the value is not
     * range-checked here.
     */
    @Override
    public void realmSet$destlatitude(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().p0(columnInfo.destlatitudeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setDouble(columnInfo.destlatitudeColKey, value);
    }

    /**
     * Same handling as destlatitude: a required DOUBLE with no conversion on read or write.
     */
    @Override
    public double realmGet$destlongitude() {
        proxyState.f().k();
        return proxyState.g().getDouble(columnInfo.destlongitudeColKey);
    }

    @Override
    public void realmSet$destlongitude(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().p0(columnInfo.destlongitudeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setDouble(columnInfo.destlongitudeColKey, value);
    }

    /**
     * Required INTEGER narrowed from long on read; N truncates a fractional JSON value with
     * getInt, while O's nextInt throws for it.
     */
    @Override
    public int realmGet$totalVideo() {
        proxyState.f().k();
        return (int) proxyState.g().getLong(columnInfo.totalVideoColKey);
    }

    @Override
    public void realmSet$totalVideo(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().u0(columnInfo.totalVideoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setLong(columnInfo.totalVideoColKey, value);
    }

    /**
     * No relation to totalVideo is checked: each int column is set on its own, so restVideoCount
     * may hold a value larger than totalVideo.
     */
    @Override
    public int realmGet$restVideoCount() {
        proxyState.f().k();
        return (int) proxyState.g().getLong(columnInfo.restVideoCountColKey);
    }

    @Override
    public void realmSet$restVideoCount(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().u0(columnInfo.restVideoCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setLong(columnInfo.restVideoCountColKey, value);
    }

    /**
     * Required BOOLEAN with the usual write paths: m0 in the i() branch and setBoolean otherwise.
     */
    @Override
    public boolean realmGet$isNeedGarage() {
        proxyState.f().k();
        return proxyState.g().getBoolean(columnInfo.isNeedGarageColKey);
    }

    @Override
    public void realmSet$isNeedGarage(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().m0(columnInfo.isNeedGarageColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setBoolean(columnInfo.isNeedGarageColKey, value);
    }

    /**
     * Independent of priceSpreadList: setting, clearing or copying that list never touches this
     * flag.
     */
    @Override
    public boolean realmGet$isPriceSpreadUnPaid() {
        proxyState.f().k();
        return proxyState.g().getBoolean(columnInfo.isPriceSpreadUnPaidColKey);
    }

    @Override
    public void realmSet$isPriceSpreadUnPaid(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().m0(columnInfo.isPriceSpreadUnPaidColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setBoolean(columnInfo.isPriceSpreadUnPaidColKey, value);
    }

    /**
     * Built once and kept in priceSpreadListRealmList, like the assets list.
     */
    @Override
    public RealmList<TaskPriceSpreadBean> realmGet$priceSpreadList() {
        // Calls k() first, as the assets getter does, even when the cached wrapper is returned.
        proxyState.f().k();
        if (priceSpreadListRealmList != null) {
            return priceSpreadListRealmList;
        }
        Class<TaskPriceSpreadBean> beanClass = TaskPriceSpreadBean.class;
        OsList osList = proxyState.g().getModelList(columnInfo.priceSpreadListColKey);
        // Built over the priceSpreadList column's OsList and stored, so toString and N, which call
        // this getter repeatedly, reuse one wrapper.
        priceSpreadListRealmList = new RealmList<TaskPriceSpreadBean>(beanClass, osList, proxyState.f());
        return priceSpreadListRealmList;
    }

    /**
     * Same rules as realmSet$assets, applied to the TaskPriceSpreadBean links and the
     * "priceSpreadList" entry in proxyState.e().
     */
    @Override
    public void realmSet$priceSpreadList(RealmList<TaskPriceSpreadBean> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // "priceSpreadList" is also the name N puts into excludeFields when its JSON object
            // has that key.
            if (proxyState.e().contains("priceSpreadList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<TaskPriceSpreadBean> original = value;
                value = new RealmList<TaskPriceSpreadBean>();
                for (TaskPriceSpreadBean item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.j1(item));
                    }
                }
            }
        }

        proxyState.f().k();
        OsList osList = proxyState.g().getModelList(columnInfo.priceSpreadListColKey);
        // Equal lengths overwrite each position with d0; any other length, or a null value, takes
        // the P() branch, which for null ends with no links.
        if (value != null && value.size() == osList.g0()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TaskPriceSpreadBean linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.d0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
            }
        } else {
            osList.P();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TaskPriceSpreadBean linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
            }
        }
    }

    /**
     * Nullable STRING, written by N only when the key is present and cleared when the JSON value
     * is null.
     */
    @Override
    public String realmGet$driverPhone() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.driverPhoneColKey);
    }

    @Override
    public void realmSet$driverPhone(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.driverPhoneColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.driverPhoneColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.driverPhoneColKey);
            return;
        }
        proxyState.g().setString(columnInfo.driverPhoneColKey, value);
    }

    /**
     * Nullable STRING; no position values are checked here, so any text or null is stored as
     * given.
     */
    @Override
    public String realmGet$photoWaterMarkPosition() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.photoWaterMarkPositionColKey);
    }

    @Override
    public void realmSet$photoWaterMarkPosition(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.photoWaterMarkPositionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.photoWaterMarkPositionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        if (value == null) {
            proxyState.g().setNull(columnInfo.photoWaterMarkPositionColKey);
            return;
        }
        proxyState.g().setString(columnInfo.photoWaterMarkPositionColKey, value);
    }

    /**
     * Uses the key held in columnInfo.a0, which HistoryTaskColumnInfo resolves from the column
     * name needWatermark.
     */
    @Override
    public boolean realmGet$needWatermark() {
        proxyState.f().k();
        return proxyState.g().getBoolean(columnInfo.a0);
    }

    /**
     * Every needWatermark write, here and in S, J, P and Q, goes through columnInfo.a0.
     */
    @Override
    public void realmSet$needWatermark(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().m0(columnInfo.a0, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().k();
        proxyState.g().setBoolean(columnInfo.a0, value);
    }

    /**
     * proxyState is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Declares the 49 columns in the order HistoryTaskColumnInfo resolves them. Only id sets the first flag, and no
     * entry sets the second. The third flag is set on id and on every INTEGER, BOOLEAN, FLOAT and
     * DOUBLE field, and clear on every STRING. The JSON readers reject null for those same
     * non-STRING fields. The 49 must stay equal to the entries here and to the capacity in HistoryTaskColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Flags per field: primary key, indexed, required.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "HistoryTask", false, 49, 0);
        builder.d("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.d("", "status", RealmFieldType.STRING, false, false, false);
        builder.d("", "requestResult", RealmFieldType.STRING, false, false, false);
        builder.d("", "viStatus", RealmFieldType.STRING, false, false, false);
        builder.d("", "serviceType", RealmFieldType.STRING, false, false, false);
        builder.d("", "serviceId", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "userName", RealmFieldType.STRING, false, false, false);
        builder.d("", "carPlateNumber", RealmFieldType.STRING, false, false, false);
        builder.d("", "carColour", RealmFieldType.STRING, false, false, false);
        builder.d("", "carModel", RealmFieldType.STRING, false, false, false);
        builder.d("", "carLevel", RealmFieldType.STRING, false, false, false);
        builder.d("", "address", RealmFieldType.STRING, false, false, false);
        builder.d("", "latituide", RealmFieldType.STRING, false, false, false);
        builder.d("", "comment", RealmFieldType.STRING, false, false, false);
        builder.d("", "longitude", RealmFieldType.STRING, false, false, false);
        builder.d("", "personName", RealmFieldType.STRING, false, false, false);
        builder.d("", "acceptTime", RealmFieldType.STRING, false, false, false);
        builder.d("", "reqNo", RealmFieldType.STRING, false, false, false);
        builder.d("", "isOfflineTask", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "isAgencySettingPrice", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "price", RealmFieldType.FLOAT, false, false, true);
        builder.d("", "approvedDt", RealmFieldType.STRING, false, false, false);
        builder.d("", "approvedComment", RealmFieldType.STRING, false, false, false);
        builder.d("", "auditStatus", RealmFieldType.STRING, false, false, false);
        builder.d("", "paymentWay", RealmFieldType.STRING, false, false, false);
        builder.d("", "feeJson", RealmFieldType.STRING, false, false, false);
        builder.d("", "urgeCount", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "createdDt", RealmFieldType.STRING, false, false, false);
        builder.d("", "endPeriodDt", RealmFieldType.STRING, false, false, false);
        // List columns go through b(...) with the linked class name as the last argument, in place
        // of the three flags used for scalar columns.
        builder.b("", "assets", RealmFieldType.LIST, "Asset");
        builder.d("", "mProgress", RealmFieldType.FLOAT, false, false, true);
        builder.d("", "offlineChargesJson", RealmFieldType.STRING, false, false, false);
        builder.d("", "isAgencyCreated", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "assetsDeletable", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "aggregateType", RealmFieldType.STRING, false, false, false);
        builder.d("", "reason", RealmFieldType.STRING, false, false, false);
        builder.d("", "carframeNumber", RealmFieldType.STRING, false, false, false);
        builder.d("", "restKeyPointCount", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "destination", RealmFieldType.STRING, false, false, false);
        builder.d("", "destlatitude", RealmFieldType.DOUBLE, false, false, true);
        builder.d("", "destlongitude", RealmFieldType.DOUBLE, false, false, true);
        builder.d("", "totalVideo", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "restVideoCount", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "isNeedGarage", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "isPriceSpreadUnPaid", RealmFieldType.BOOLEAN, false, false, true);
        // Second and last list column, linked to TaskPriceSpreadBean; the scalar entries around it
        // keep the same field order as HistoryTaskColumnInfo.
        builder.b("", "priceSpreadList", RealmFieldType.LIST, "TaskPriceSpreadBean");
        builder.d("", "driverPhone", RealmFieldType.STRING, false, false, false);
        builder.d("", "photoWaterMarkPosition", RealmFieldType.STRING, false, false, false);
        // 49th and last entry; its key ends up in the field a0 of HistoryTaskColumnInfo.
        builder.d("", "needWatermark", RealmFieldType.BOOLEAN, false, false, true);
        // The builder's g() result is what expectedObjectSchemaInfo holds for the life of the
        // class.
        return builder.g();
    }

    /**
     * Returns the single instance built when the class loads, in expectedObjectSchemaInfo; every caller shares it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys are resolved against schemaInfo; see HistoryTaskColumnInfo.
     */
    public static HistoryTaskColumnInfo L(OsSchemaInfo schemaInfo) {
        // A fresh instance per call; the keys are resolved again against whatever schemaInfo is
        // passed in, and nothing here caches the result.
        return new HistoryTaskColumnInfo(schemaInfo);
    }

    /**
     * Builds an unmanaged HistoryTask holding the current values of a managed one, following list
     * links while currentDepth is below maxDepth. The cache maps each managed source to its copy
     * and the depth it was made at, so an object reached twice yields one copy, and one first
     * reached deep in the graph is refilled when reached again at a smaller depth. With maxDepth 0
     * only scalar fields are copied and both lists are set to null.
     */
    public static HistoryTask M(HistoryTask realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            HistoryTask unmanagedObject;
            // First visit: the empty copy is cached before any field is read, so a link cycle that
            // leads back to this object returns this same copy instead of recursing again.
            if (cachedObject == null) {
                unmanagedObject = new HistoryTask();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // A repeat visit at the same or a greater depth returns the cached copy as it is.
                // Cached at depth 2 and reached again at depth 1, the stored depth drops to 1 and
                // every field is copied again, so its lists can go one level deeper.
                if (currentDepth >= cachedObject.a) {
                    return (HistoryTask) cachedObject.b;
                }
                unmanagedObject = (HistoryTask) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
            // The id goes through realmSet$id on a plain HistoryTask, not on this proxy, so the
            // primary-key guard in this class's realmSet$id does not apply.
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$status(realmObject.realmGet$status());
            unmanagedObject.realmSet$requestResult(realmObject.realmGet$requestResult());
            unmanagedObject.realmSet$viStatus(realmObject.realmGet$viStatus());
            unmanagedObject.realmSet$serviceType(realmObject.realmGet$serviceType());
            unmanagedObject.realmSet$serviceId(realmObject.realmGet$serviceId());
            unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
            unmanagedObject.realmSet$carPlateNumber(realmObject.realmGet$carPlateNumber());
            unmanagedObject.realmSet$carColour(realmObject.realmGet$carColour());
            unmanagedObject.realmSet$carModel(realmObject.realmGet$carModel());
            unmanagedObject.realmSet$carLevel(realmObject.realmGet$carLevel());
            unmanagedObject.realmSet$address(realmObject.realmGet$address());
            unmanagedObject.realmSet$latituide(realmObject.realmGet$latituide());
            unmanagedObject.realmSet$comment(realmObject.realmGet$comment());
            unmanagedObject.realmSet$longitude(realmObject.realmGet$longitude());
            unmanagedObject.realmSet$personName(realmObject.realmGet$personName());
            unmanagedObject.realmSet$acceptTime(realmObject.realmGet$acceptTime());
            unmanagedObject.realmSet$reqNo(realmObject.realmGet$reqNo());
            unmanagedObject.realmSet$isOfflineTask(realmObject.realmGet$isOfflineTask());
            unmanagedObject.realmSet$isAgencySettingPrice(realmObject.realmGet$isAgencySettingPrice());
            unmanagedObject.realmSet$price(realmObject.realmGet$price());
            unmanagedObject.realmSet$approvedDt(realmObject.realmGet$approvedDt());
            unmanagedObject.realmSet$approvedComment(realmObject.realmGet$approvedComment());
            unmanagedObject.realmSet$auditStatus(realmObject.realmGet$auditStatus());
            unmanagedObject.realmSet$paymentWay(realmObject.realmGet$paymentWay());
            unmanagedObject.realmSet$feeJson(realmObject.realmGet$feeJson());
            unmanagedObject.realmSet$urgeCount(realmObject.realmGet$urgeCount());
            unmanagedObject.realmSet$createdDt(realmObject.realmGet$createdDt());
            unmanagedObject.realmSet$endPeriodDt(realmObject.realmGet$endPeriodDt());

            // Lists are not copied once the maximum depth is reached.
            if (currentDepth == maxDepth) {
                // At maxDepth the copy gets a null list rather than an empty one, so a cut-off
                // list and a genuinely empty list stay distinguishable in the result.
                unmanagedObject.realmSet$assets(null);
            } else {
                RealmList<Asset> managedAssetsList = realmObject.realmGet$assets();
                // The new list is attached to the copy before it is filled; elements are added to
                // that same instance afterward.
                RealmList<Asset> unmanagedAssetsList = new RealmList<Asset>();
                unmanagedObject.realmSet$assets(unmanagedAssetsList);
                // Elements are copied one level deeper: with maxDepth 1, a task copied at depth 0
                // passes nextDepth 1 for each Asset.
                int nextDepth = currentDepth + 1;
                int size = managedAssetsList.size();
                for (int i = 0; i < size; i++) {
                    // The same cache map is passed down, so element copies are recorded in the one
                    // map this copy uses.
                    unmanagedAssetsList.add(z3.M(managedAssetsList.get(i), nextDepth, maxDepth, cache));
                }
            }
            unmanagedObject.realmSet$mProgress(realmObject.realmGet$mProgress());
            unmanagedObject.realmSet$offlineChargesJson(realmObject.realmGet$offlineChargesJson());
            unmanagedObject.realmSet$isAgencyCreated(realmObject.realmGet$isAgencyCreated());
            unmanagedObject.realmSet$assetsDeletable(realmObject.realmGet$assetsDeletable());
            unmanagedObject.realmSet$aggregateType(realmObject.realmGet$aggregateType());
            unmanagedObject.realmSet$reason(realmObject.realmGet$reason());
            unmanagedObject.realmSet$carframeNumber(realmObject.realmGet$carframeNumber());
            unmanagedObject.realmSet$restKeyPointCount(realmObject.realmGet$restKeyPointCount());
            unmanagedObject.realmSet$destination(realmObject.realmGet$destination());
            unmanagedObject.realmSet$destlatitude(realmObject.realmGet$destlatitude());
            unmanagedObject.realmSet$destlongitude(realmObject.realmGet$destlongitude());
            unmanagedObject.realmSet$totalVideo(realmObject.realmGet$totalVideo());
            unmanagedObject.realmSet$restVideoCount(realmObject.realmGet$restVideoCount());
            unmanagedObject.realmSet$isNeedGarage(realmObject.realmGet$isNeedGarage());
            unmanagedObject.realmSet$isPriceSpreadUnPaid(realmObject.realmGet$isPriceSpreadUnPaid());

            // priceSpreadList follows the same depth rule; its elements go to
            // TaskPriceSpreadBean's createDetachedCopy with nextDepth and the shared cache.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$priceSpreadList(null);
            } else {
                RealmList<TaskPriceSpreadBean> managedPriceSpreadList = realmObject.realmGet$priceSpreadList();
                RealmList<TaskPriceSpreadBean> unmanagedPriceSpreadList = new RealmList<TaskPriceSpreadBean>();
                unmanagedObject.realmSet$priceSpreadList(unmanagedPriceSpreadList);
                int nextDepth = currentDepth + 1;
                int size = managedPriceSpreadList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedPriceSpreadList.add(com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.createDetachedCopy(managedPriceSpreadList.get(i), nextDepth, maxDepth, cache));
                }
            }
            unmanagedObject.realmSet$driverPhone(realmObject.realmGet$driverPhone());
            unmanagedObject.realmSet$photoWaterMarkPosition(realmObject.realmGet$photoWaterMarkPosition());
            unmanagedObject.realmSet$needWatermark(realmObject.realmGet$needWatermark());
            return unmanagedObject;
        }
        // Reached for a null source or when currentDepth exceeds maxDepth. The list loops above
        // never cause the depth case, because they run only when currentDepth is below maxDepth,
        // so nextDepth is at most maxDepth.
        return null;
    }

    /**
     * Matches the class name given to the schema builder and to the schema lookup in
     * HistoryTaskColumnInfo, so these literals must stay equal.
     */
    public static String getSimpleClassName() {
        return "HistoryTask";
    }

    /**
     * Holds the same class name as a compile-time constant.
     */
    public static final class a {
        public static final String a = "HistoryTask";
    }

    /**
     * Used by K when a row with newObject's id already exists: collects all 49 field values of
     * newObject into an OsObjectBuilder for the HistoryTask table, ends with builder.j2(), and
     * returns realmObject, the proxy K bound to that row. A null list in newObject is passed as an
     * empty RealmList, so it replaces the stored links with none. List elements already in the
     * cache are reused; the rest are copied with the update flag fixed at true, whatever flag K
     * received.
     */
    static HistoryTask S(Realm realm, HistoryTaskColumnInfo columnInfo, HistoryTask realmObject, HistoryTask newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.Y1(HistoryTask.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is the only value passed through w1, and it is the same id K used to find the
        // row, so the row keeps its key.
        builder.w1(columnInfo.idColKey, newObject.realmGet$id());
        builder.Y1(columnInfo.statusColKey, newObject.realmGet$status());
        builder.Y1(columnInfo.requestResultColKey, newObject.realmGet$requestResult());
        builder.Y1(columnInfo.viStatusColKey, newObject.realmGet$viStatus());
        builder.Y1(columnInfo.serviceTypeColKey, newObject.realmGet$serviceType());
        // Ints go through v1, widened to long; in this method booleans use B0, floats q1, doubles
        // j1 and strings Y1.
        builder.v1(columnInfo.serviceIdColKey, newObject.realmGet$serviceId());
        builder.Y1(columnInfo.userNameColKey, newObject.realmGet$userName());
        builder.Y1(columnInfo.carPlateNumberColKey, newObject.realmGet$carPlateNumber());
        builder.Y1(columnInfo.carColourColKey, newObject.realmGet$carColour());
        builder.Y1(columnInfo.carModelColKey, newObject.realmGet$carModel());
        builder.Y1(columnInfo.carLevelColKey, newObject.realmGet$carLevel());
        builder.Y1(columnInfo.addressColKey, newObject.realmGet$address());
        builder.Y1(columnInfo.latituideColKey, newObject.realmGet$latituide());
        builder.Y1(columnInfo.commentColKey, newObject.realmGet$comment());
        builder.Y1(columnInfo.longitudeColKey, newObject.realmGet$longitude());
        builder.Y1(columnInfo.personNameColKey, newObject.realmGet$personName());
        builder.Y1(columnInfo.acceptTimeColKey, newObject.realmGet$acceptTime());
        builder.Y1(columnInfo.reqNoColKey, newObject.realmGet$reqNo());
        builder.B0(columnInfo.isOfflineTaskColKey, newObject.realmGet$isOfflineTask());
        builder.B0(columnInfo.isAgencySettingPriceColKey, newObject.realmGet$isAgencySettingPrice());
        builder.q1(columnInfo.priceColKey, newObject.realmGet$price());
        builder.Y1(columnInfo.approvedDtColKey, newObject.realmGet$approvedDt());
        builder.Y1(columnInfo.approvedCommentColKey, newObject.realmGet$approvedComment());
        builder.Y1(columnInfo.auditStatusColKey, newObject.realmGet$auditStatus());
        builder.Y1(columnInfo.paymentWayColKey, newObject.realmGet$paymentWay());
        builder.Y1(columnInfo.feeJsonColKey, newObject.realmGet$feeJson());
        builder.v1(columnInfo.urgeCountColKey, newObject.realmGet$urgeCount());
        builder.Y1(columnInfo.createdDtColKey, newObject.realmGet$createdDt());
        builder.Y1(columnInfo.endPeriodDtColKey, newObject.realmGet$endPeriodDt());

        // A new RealmList gathers the managed elements; the caller's list is only read, never
        // changed.
        RealmList<Asset> assetsList = newObject.realmGet$assets();
        if (assetsList != null) {
            RealmList<Asset> assetsManagedCopy = new RealmList<Asset>();
            for (int i = 0; i < assetsList.size(); i++) {
                Asset assetsItem = assetsList.get(i);
                // The lookup keys on the element object itself, so an Asset already handled during
                // this call, for example one listed by two tasks, is linked again without a second
                // copy.
                Asset cachedasset = (Asset) cache.get(assetsItem);
                if (cachedasset != null) {
                    assetsManagedCopy.add(cachedasset);
                } else {
                    // Uncached elements go to z3.K with true as the update flag and the same cache
                    // and flags as this call.
                    assetsManagedCopy.add(z3.K(realm, (z3.a) realm.V().j(Asset.class), assetsItem, true, cache, flags));
                }
            }
            builder.O1(columnInfo.assetsColKey, assetsManagedCopy);
        } else {
            // null becomes an empty list here, unlike P, where a null list is skipped and a reused
            // row keeps its stored links.
            builder.O1(columnInfo.assetsColKey, new RealmList<Asset>());
        }
        builder.q1(columnInfo.mProgressColKey, newObject.realmGet$mProgress());
        builder.Y1(columnInfo.offlineChargesJsonColKey, newObject.realmGet$offlineChargesJson());
        builder.B0(columnInfo.isAgencyCreatedColKey, newObject.realmGet$isAgencyCreated());
        builder.B0(columnInfo.assetsDeletableColKey, newObject.realmGet$assetsDeletable());
        builder.Y1(columnInfo.aggregateTypeColKey, newObject.realmGet$aggregateType());
        builder.Y1(columnInfo.reasonColKey, newObject.realmGet$reason());
        builder.Y1(columnInfo.carframeNumberColKey, newObject.realmGet$carframeNumber());
        builder.v1(columnInfo.restKeyPointCountColKey, newObject.realmGet$restKeyPointCount());
        builder.Y1(columnInfo.destinationColKey, newObject.realmGet$destination());
        builder.j1(columnInfo.destlatitudeColKey, newObject.realmGet$destlatitude());
        builder.j1(columnInfo.destlongitudeColKey, newObject.realmGet$destlongitude());
        builder.v1(columnInfo.totalVideoColKey, newObject.realmGet$totalVideo());
        builder.v1(columnInfo.restVideoCountColKey, newObject.realmGet$restVideoCount());
        builder.B0(columnInfo.isNeedGarageColKey, newObject.realmGet$isNeedGarage());
        builder.B0(columnInfo.isPriceSpreadUnPaidColKey, newObject.realmGet$isPriceSpreadUnPaid());

        RealmList<TaskPriceSpreadBean> priceSpreadBeanList = newObject.realmGet$priceSpreadList();
        if (priceSpreadBeanList != null) {
            RealmList<TaskPriceSpreadBean> priceSpreadListManagedCopy = new RealmList<TaskPriceSpreadBean>();
            for (int i = 0; i < priceSpreadBeanList.size(); i++) {
                TaskPriceSpreadBean priceSpreadListItem = priceSpreadBeanList.get(i);
                TaskPriceSpreadBean cachedTaskPriceSpreadBean = (TaskPriceSpreadBean) cache.get(priceSpreadListItem);
                if (cachedTaskPriceSpreadBean != null) {
                    priceSpreadListManagedCopy.add(cachedTaskPriceSpreadBean);
                } else {
                    // TaskPriceSpreadBean elements missing from the cache go to that class's
                    // copyOrUpdate with update fixed at true.
                    priceSpreadListManagedCopy.add(com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.copyOrUpdate(realm, (com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.HistoryTaskColumnInfo) realm.V().j(TaskPriceSpreadBean.class), priceSpreadListItem, true, cache, flags));
                }
            }
            builder.O1(columnInfo.priceSpreadListColKey, priceSpreadListManagedCopy);
        } else {
            builder.O1(columnInfo.priceSpreadListColKey, new RealmList<TaskPriceSpreadBean>());
        }
        builder.Y1(columnInfo.driverPhoneColKey, newObject.realmGet$driverPhone());
        builder.Y1(columnInfo.photoWaterMarkPositionColKey, newObject.realmGet$photoWaterMarkPosition());
        builder.B0(columnInfo.a0, newObject.realmGet$needWatermark());

        // j2() is called once, after all 49 values are set; the proxy passed in is returned
        // unchanged.
        builder.j2();
        return realmObject;
    }

    /**
     * Builds a one-line dump of all fields in schema order. An invalid object prints Invalid
     * object instead of reaching any accessor. Lists print only their element class and size,
     * never the elements, so the dump does not walk into linked objects. Output starts like
     * HistoryTask = proxy[{id:7},{status:null},{requestResult:done}, and ends with
     * {needWatermark:false}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HistoryTask = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        // A null column and a stored string spelled null print the same way, since the null case
        // appends the literal word null.
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestResult:");
        stringBuilder.append(realmGet$requestResult() != null ? realmGet$requestResult() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viStatus:");
        stringBuilder.append(realmGet$viStatus() != null ? realmGet$viStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceType:");
        stringBuilder.append(realmGet$serviceType() != null ? realmGet$serviceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceId:");
        stringBuilder.append(realmGet$serviceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carPlateNumber:");
        stringBuilder.append(realmGet$carPlateNumber() != null ? realmGet$carPlateNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carColour:");
        stringBuilder.append(realmGet$carColour() != null ? realmGet$carColour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carModel:");
        stringBuilder.append(realmGet$carModel() != null ? realmGet$carModel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carLevel:");
        stringBuilder.append(realmGet$carLevel() != null ? realmGet$carLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latituide:");
        stringBuilder.append(realmGet$latituide() != null ? realmGet$latituide() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude() != null ? realmGet$longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personName:");
        stringBuilder.append(realmGet$personName() != null ? realmGet$personName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acceptTime:");
        stringBuilder.append(realmGet$acceptTime() != null ? realmGet$acceptTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reqNo:");
        stringBuilder.append(realmGet$reqNo() != null ? realmGet$reqNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOfflineTask:");
        stringBuilder.append(realmGet$isOfflineTask());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAgencySettingPrice:");
        stringBuilder.append(realmGet$isAgencySettingPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        // price is appended through StringBuilder.append(float), so a stored 19.99f prints as
        // 19.99.
        stringBuilder.append(realmGet$price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approvedDt:");
        stringBuilder.append(realmGet$approvedDt() != null ? realmGet$approvedDt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approvedComment:");
        stringBuilder.append(realmGet$approvedComment() != null ? realmGet$approvedComment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auditStatus:");
        stringBuilder.append(realmGet$auditStatus() != null ? realmGet$auditStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentWay:");
        stringBuilder.append(realmGet$paymentWay() != null ? realmGet$paymentWay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feeJson:");
        stringBuilder.append(realmGet$feeJson() != null ? realmGet$feeJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urgeCount:");
        stringBuilder.append(realmGet$urgeCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDt:");
        stringBuilder.append(realmGet$createdDt() != null ? realmGet$createdDt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endPeriodDt:");
        stringBuilder.append(realmGet$endPeriodDt() != null ? realmGet$endPeriodDt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assets:");
        // Calling the list getter here builds and caches assetsRealmList if no earlier call has
        // done so.
        stringBuilder.append("RealmList<Asset>[").append(realmGet$assets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mProgress:");
        stringBuilder.append(realmGet$mProgress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offlineChargesJson:");
        stringBuilder.append(realmGet$offlineChargesJson() != null ? realmGet$offlineChargesJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAgencyCreated:");
        stringBuilder.append(realmGet$isAgencyCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetsDeletable:");
        stringBuilder.append(realmGet$assetsDeletable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aggregateType:");
        stringBuilder.append(realmGet$aggregateType() != null ? realmGet$aggregateType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reason:");
        stringBuilder.append(realmGet$reason() != null ? realmGet$reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carframeNumber:");
        stringBuilder.append(realmGet$carframeNumber() != null ? realmGet$carframeNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restKeyPointCount:");
        stringBuilder.append(realmGet$restKeyPointCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{destination:");
        stringBuilder.append(realmGet$destination() != null ? realmGet$destination() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{destlatitude:");
        stringBuilder.append(realmGet$destlatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{destlongitude:");
        stringBuilder.append(realmGet$destlongitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalVideo:");
        stringBuilder.append(realmGet$totalVideo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restVideoCount:");
        stringBuilder.append(realmGet$restVideoCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNeedGarage:");
        stringBuilder.append(realmGet$isNeedGarage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPriceSpreadUnPaid:");
        stringBuilder.append(realmGet$isPriceSpreadUnPaid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceSpreadList:");
        // Same size-only format as assets; printing a task with 4 price spread entries gives
        // RealmList<TaskPriceSpreadBean>[4].
        stringBuilder.append("RealmList<TaskPriceSpreadBean>[").append(realmGet$priceSpreadList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverPhone:");
        stringBuilder.append(realmGet$driverPhone() != null ? realmGet$driverPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoWaterMarkPosition:");
        stringBuilder.append(realmGet$photoWaterMarkPosition() != null ? realmGet$photoWaterMarkPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needWatermark:");
        stringBuilder.append(realmGet$needWatermark());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and object key with the usual 31 multiplier. It uses a
     * subset of what equals compares, so equal proxies always hash alike, and field values play no
     * part, so editing a task never changes its hash. An object key of 4294967301 folds to (2^32 +
     * 5) ^ 1, which is 4 after the int cast.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().P();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share this exact class, realms with the same path, the
     * same o0() result and equal version IDs, and the same table and object key. Field values are
     * never compared: two rows with identical fields are not equal, and one row seen at two realm
     * versions does not match either.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a plain HistoryTask is never equal to a proxy, even with the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_obdenex_task_entity_HistoryTaskRealmProxy aHistoryTask = (com_obdenex_task_entity_HistoryTaskRealmProxy) o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aHistoryTask.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths may be null; two null paths count as matching, and null against non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.o0() != otherRealm.o0()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) { return false; }

        String tableName = proxyState.g().getTable().P();
        String otherTableName = aHistoryTask.proxyState.g().getTable().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getObjectKey() != aHistoryTask.proxyState.g().getObjectKey()) return false;

        return true;
    }

    /**
     * Creates or updates a managed HistoryTask from a JSONObject and returns its proxy. With
     * update true and a non-null id that matches a row, that row is reused; otherwise realm.A1
     * creates an object with the id. Only keys present in the JSON are written, so absent keys
     * keep their stored or default values. Throws IllegalArgumentException for a missing id or for
     * a null on any non-STRING, non-list field; setters already run for earlier keys are not
     * undone here.
     */
    public static HistoryTask N(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 fits the two list names that may be excluded below.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_obdenex_task_entity_HistoryTaskRealmProxy obj = null;
        if (update) {
            Table table = realm.Y1(HistoryTask.class);
            // The key column for this lookup is read from field e of the column info, whereas K
            // uses idColKey for the same kind of lookup.
            long pkColumnIndex = ((HistoryTaskColumnInfo) realm.V().j(HistoryTask.class)).e;
            long rowIndex = -1L;
            // json.isNull is true for a null or absent id, so the lookup is skipped, rowIndex
            // stays -1, and the object is created instead of updated.
            if (!json.isNull("id")) {
                rowIndex = table.t(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
                // The finally makes objectContext.a() run even when g() or new com_obdenex_task_entity_HistoryTaskRealmProxy() throws.
                try {
                    // The found row is passed with an empty exclusion list, so for an existing
                    // object no list field is marked as excluded.
                    objectContext.g(realm, table.U(rowIndex), realm.V().j(HistoryTask.class), false, Collections.<String> emptyList());
                    obj = new com_obdenex_task_entity_HistoryTaskRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // For a new object, list keys present in the JSON are passed to A1 as excluded fields;
            // the lists themselves are filled further down from the JSON arrays.
            if (json.has("assets")) {
                excludeFields.add("assets");
            }
            if (json.has("priceSpreadList")) {
                excludeFields.add("priceSpreadList");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is handed to A1 as null, whereas O throws on its own for a
                    // null id before anything is created.
                    obj = (com_obdenex_task_entity_HistoryTaskRealmProxy) realm.A1(HistoryTask.class, null, true, excludeFields);
                } else {
                    obj = (com_obdenex_task_entity_HistoryTaskRealmProxy) realm.A1(HistoryTask.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Reached whenever no existing row was used and the key is absent, including
                // update calls where the missing key made isNull true and skipped the lookup.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on, each key is handled only when present: a missing key leaves the field as
        // it was, and an explicit JSON null calls the setter with null.
        if (json.has("status")) {
            if (json.isNull("status")) {
                obj.realmSet$status(null);
            } else {
                obj.realmSet$status(json.getString("status"));
            }
        }
        if (json.has("requestResult")) {
            if (json.isNull("requestResult")) {
                obj.realmSet$requestResult(null);
            } else {
                obj.realmSet$requestResult(json.getString("requestResult"));
            }
        }
        if (json.has("viStatus")) {
            if (json.isNull("viStatus")) {
                obj.realmSet$viStatus(null);
            } else {
                obj.realmSet$viStatus(json.getString("viStatus"));
            }
        }
        if (json.has("serviceType")) {
            if (json.isNull("serviceType")) {
                obj.realmSet$serviceType(null);
            } else {
                obj.realmSet$serviceType(json.getString("serviceType"));
            }
        }
        if (json.has("serviceId")) {
            if (json.isNull("serviceId")) {
                // Required INTEGER, so null is rejected before any write; getInt truncates a
                // fractional number, so 7.9 is stored as 7.
                throw new IllegalArgumentException("Trying to set non-nullable field 'serviceId' to null.");
            } else {
                obj.realmSet$serviceId(json.getInt("serviceId"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                obj.realmSet$userName(null);
            } else {
                obj.realmSet$userName(json.getString("userName"));
            }
        }
        if (json.has("carPlateNumber")) {
            if (json.isNull("carPlateNumber")) {
                obj.realmSet$carPlateNumber(null);
            } else {
                obj.realmSet$carPlateNumber(json.getString("carPlateNumber"));
            }
        }
        if (json.has("carColour")) {
            if (json.isNull("carColour")) {
                obj.realmSet$carColour(null);
            } else {
                obj.realmSet$carColour(json.getString("carColour"));
            }
        }
        if (json.has("carModel")) {
            if (json.isNull("carModel")) {
                obj.realmSet$carModel(null);
            } else {
                obj.realmSet$carModel(json.getString("carModel"));
            }
        }
        if (json.has("carLevel")) {
            if (json.isNull("carLevel")) {
                obj.realmSet$carLevel(null);
            } else {
                obj.realmSet$carLevel(json.getString("carLevel"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.realmSet$address(null);
            } else {
                obj.realmSet$address(json.getString("address"));
            }
        }
        if (json.has("latituide")) {
            if (json.isNull("latituide")) {
                obj.realmSet$latituide(null);
            } else {
                obj.realmSet$latituide(json.getString("latituide"));
            }
        }
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                obj.realmSet$comment(null);
            } else {
                obj.realmSet$comment(json.getString("comment"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                obj.realmSet$longitude(null);
            } else {
                obj.realmSet$longitude(json.getString("longitude"));
            }
        }
        if (json.has("personName")) {
            if (json.isNull("personName")) {
                obj.realmSet$personName(null);
            } else {
                obj.realmSet$personName(json.getString("personName"));
            }
        }
        if (json.has("acceptTime")) {
            if (json.isNull("acceptTime")) {
                obj.realmSet$acceptTime(null);
            } else {
                obj.realmSet$acceptTime(json.getString("acceptTime"));
            }
        }
        if (json.has("reqNo")) {
            if (json.isNull("reqNo")) {
                obj.realmSet$reqNo(null);
            } else {
                obj.realmSet$reqNo(json.getString("reqNo"));
            }
        }
        if (json.has("isOfflineTask")) {
            if (json.isNull("isOfflineTask")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOfflineTask' to null.");
            } else {
                obj.realmSet$isOfflineTask(json.getBoolean("isOfflineTask"));
            }
        }
        if (json.has("isAgencySettingPrice")) {
            if (json.isNull("isAgencySettingPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAgencySettingPrice' to null.");
            } else {
                obj.realmSet$isAgencySettingPrice(json.getBoolean("isAgencySettingPrice"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
            } else {
                // price arrives as a double and is narrowed to float, so 19.99 is stored as about
                // 19.9899997711.
                obj.realmSet$price((float) json.getDouble("price"));
            }
        }
        if (json.has("approvedDt")) {
            if (json.isNull("approvedDt")) {
                obj.realmSet$approvedDt(null);
            } else {
                obj.realmSet$approvedDt(json.getString("approvedDt"));
            }
        }
        if (json.has("approvedComment")) {
            if (json.isNull("approvedComment")) {
                obj.realmSet$approvedComment(null);
            } else {
                obj.realmSet$approvedComment(json.getString("approvedComment"));
            }
        }
        if (json.has("auditStatus")) {
            if (json.isNull("auditStatus")) {
                obj.realmSet$auditStatus(null);
            } else {
                obj.realmSet$auditStatus(json.getString("auditStatus"));
            }
        }
        if (json.has("paymentWay")) {
            if (json.isNull("paymentWay")) {
                obj.realmSet$paymentWay(null);
            } else {
                obj.realmSet$paymentWay(json.getString("paymentWay"));
            }
        }
        if (json.has("feeJson")) {
            if (json.isNull("feeJson")) {
                obj.realmSet$feeJson(null);
            } else {
                obj.realmSet$feeJson(json.getString("feeJson"));
            }
        }
        if (json.has("urgeCount")) {
            if (json.isNull("urgeCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'urgeCount' to null.");
            } else {
                obj.realmSet$urgeCount(json.getInt("urgeCount"));
            }
        }
        if (json.has("createdDt")) {
            if (json.isNull("createdDt")) {
                obj.realmSet$createdDt(null);
            } else {
                obj.realmSet$createdDt(json.getString("createdDt"));
            }
        }
        if (json.has("endPeriodDt")) {
            if (json.isNull("endPeriodDt")) {
                obj.realmSet$endPeriodDt(null);
            } else {
                obj.realmSet$endPeriodDt(json.getString("endPeriodDt"));
            }
        }
        // For an array, the proxy's list is cleared and refilled in array order, each element
        // parsed by z3.N under the same update flag; a JSON null goes to realmSet$assets(null).
        if (json.has("assets")) {
            if (json.isNull("assets")) {
                obj.realmSet$assets(null);
            } else {
                // realmGet$assets() is called again for each element but returns the cached
                // wrapper after the first call.
                obj.realmGet$assets().clear();
                JSONArray array = json.getJSONArray("assets");
                for (int i = 0; i < array.length(); i++) {
                    Asset item = z3.N(realm, array.getJSONObject(i), update);
                    obj.realmGet$assets().add(item);
                }
            }
        }
        if (json.has("mProgress")) {
            if (json.isNull("mProgress")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mProgress' to null.");
            } else {
                // Same narrowing as price: the JSON double is cast to float before mProgress is
                // set.
                obj.realmSet$mProgress((float) json.getDouble("mProgress"));
            }
        }
        if (json.has("offlineChargesJson")) {
            if (json.isNull("offlineChargesJson")) {
                obj.realmSet$offlineChargesJson(null);
            } else {
                obj.realmSet$offlineChargesJson(json.getString("offlineChargesJson"));
            }
        }
        if (json.has("isAgencyCreated")) {
            if (json.isNull("isAgencyCreated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAgencyCreated' to null.");
            } else {
                obj.realmSet$isAgencyCreated(json.getBoolean("isAgencyCreated"));
            }
        }
        if (json.has("assetsDeletable")) {
            if (json.isNull("assetsDeletable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'assetsDeletable' to null.");
            } else {
                obj.realmSet$assetsDeletable(json.getBoolean("assetsDeletable"));
            }
        }
        if (json.has("aggregateType")) {
            if (json.isNull("aggregateType")) {
                obj.realmSet$aggregateType(null);
            } else {
                obj.realmSet$aggregateType(json.getString("aggregateType"));
            }
        }
        if (json.has("reason")) {
            if (json.isNull("reason")) {
                obj.realmSet$reason(null);
            } else {
                obj.realmSet$reason(json.getString("reason"));
            }
        }
        if (json.has("carframeNumber")) {
            if (json.isNull("carframeNumber")) {
                obj.realmSet$carframeNumber(null);
            } else {
                obj.realmSet$carframeNumber(json.getString("carframeNumber"));
            }
        }
        if (json.has("restKeyPointCount")) {
            if (json.isNull("restKeyPointCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'restKeyPointCount' to null.");
            } else {
                obj.realmSet$restKeyPointCount(json.getInt("restKeyPointCount"));
            }
        }
        if (json.has("destination")) {
            if (json.isNull("destination")) {
                obj.realmSet$destination(null);
            } else {
                obj.realmSet$destination(json.getString("destination"));
            }
        }
        if (json.has("destlatitude")) {
            if (json.isNull("destlatitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'destlatitude' to null.");
            } else {
                // No narrowing here: destlatitude is a DOUBLE column and json.getDouble's value is
                // stored as is.
                obj.realmSet$destlatitude(json.getDouble("destlatitude"));
            }
        }
        if (json.has("destlongitude")) {
            if (json.isNull("destlongitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'destlongitude' to null.");
            } else {
                obj.realmSet$destlongitude(json.getDouble("destlongitude"));
            }
        }
        if (json.has("totalVideo")) {
            if (json.isNull("totalVideo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalVideo' to null.");
            } else {
                obj.realmSet$totalVideo(json.getInt("totalVideo"));
            }
        }
        if (json.has("restVideoCount")) {
            if (json.isNull("restVideoCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'restVideoCount' to null.");
            } else {
                obj.realmSet$restVideoCount(json.getInt("restVideoCount"));
            }
        }
        if (json.has("isNeedGarage")) {
            if (json.isNull("isNeedGarage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNeedGarage' to null.");
            } else {
                obj.realmSet$isNeedGarage(json.getBoolean("isNeedGarage"));
            }
        }
        if (json.has("isPriceSpreadUnPaid")) {
            if (json.isNull("isPriceSpreadUnPaid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPriceSpreadUnPaid' to null.");
            } else {
                obj.realmSet$isPriceSpreadUnPaid(json.getBoolean("isPriceSpreadUnPaid"));
            }
        }
        if (json.has("priceSpreadList")) {
            if (json.isNull("priceSpreadList")) {
                obj.realmSet$priceSpreadList(null);
            } else {
                // The list is cleared first, so the stored entries become exactly the array's
                // elements, in array order.
                obj.realmGet$priceSpreadList().clear();
                JSONArray array = json.getJSONArray("priceSpreadList");
                for (int i = 0; i < array.length(); i++) {
                    // Elements are parsed by TaskPriceSpreadBean's createOrUpdateUsingJsonObject
                    // with the same update flag as this call.
                    TaskPriceSpreadBean item = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$priceSpreadList().add(item);
                }
            }
        }
        if (json.has("driverPhone")) {
            if (json.isNull("driverPhone")) {
                obj.realmSet$driverPhone(null);
            } else {
                obj.realmSet$driverPhone(json.getString("driverPhone"));
            }
        }
        if (json.has("photoWaterMarkPosition")) {
            if (json.isNull("photoWaterMarkPosition")) {
                obj.realmSet$photoWaterMarkPosition(null);
            } else {
                obj.realmSet$photoWaterMarkPosition(json.getString("photoWaterMarkPosition"));
            }
        }
        if (json.has("needWatermark")) {
            if (json.isNull("needWatermark")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needWatermark' to null.");
            } else {
                obj.realmSet$needWatermark(json.getBoolean("needWatermark"));
            }
        }
        // The returned proxy is bound either to the existing row found by id or to the object A1
        // created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged HistoryTask, then returns the result of realm.l1
     * on it; TargetApi(11) marks the Android level where android.util.JsonReader first appears.
     * Keys match by exact name in any order, unknown keys are skipped, and a repeated key
     * overwrites the earlier value. Nulls for STRING fields set null, while nulls for id and the
     * other non-STRING, non-list fields throw IllegalArgumentException. A missing id is detected
     * only after the whole object has been read.
     */
    @TargetApi(11)
    public static HistoryTask O(Realm realm, JsonReader reader)
        throws IOException {
        // Set only after an id value has been read; checked once the loop ends.
        boolean jsonHasPrimaryKey = false;
        final HistoryTask obj = new HistoryTask();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue consumes the null before the throw; the exception still abandons
                    // the rest of the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextLong accepts a number or a numeric string and throws for a value that is
                    // not exactly a long, such as 1.5.
                    obj.realmSet$id(reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts a JSON number and returns its string form, so
                    // {"status": 3} stores the text 3.
                    obj.realmSet$status(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$status(null);
                }
            } else if (name.equals("requestResult")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$requestResult(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$requestResult(null);
                }
            } else if (name.equals("viStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$viStatus(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$viStatus(null);
                }
            } else if (name.equals("serviceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$serviceType(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$serviceType(null);
                }
            } else if (name.equals("serviceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serviceId' to null.");
                } else {
                    // nextInt rejects values that are not exactly an int, such as 2.5 or
                    // 3000000000, unlike json.getInt in N, which coerces them.
                    obj.realmSet$serviceId(reader.nextInt());
                }
            } else if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$userName(null);
                }
            } else if (name.equals("carPlateNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$carPlateNumber(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$carPlateNumber(null);
                }
            } else if (name.equals("carColour")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$carColour(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$carColour(null);
                }
            } else if (name.equals("carModel")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$carModel(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$carModel(null);
                }
            } else if (name.equals("carLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$carLevel(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$carLevel(null);
                }
            } else if (name.equals("address")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$address(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$address(null);
                }
            } else if (name.equals("latituide")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$latituide(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$latituide(null);
                }
            } else if (name.equals("comment")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$comment(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$comment(null);
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$longitude(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$longitude(null);
                }
            } else if (name.equals("personName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$personName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$personName(null);
                }
            } else if (name.equals("acceptTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$acceptTime(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$acceptTime(null);
                }
            } else if (name.equals("reqNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$reqNo(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$reqNo(null);
                }
            } else if (name.equals("isOfflineTask")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOfflineTask' to null.");
                } else {
                    obj.realmSet$isOfflineTask(reader.nextBoolean());
                }
            } else if (name.equals("isAgencySettingPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAgencySettingPrice' to null.");
                } else {
                    obj.realmSet$isAgencySettingPrice(reader.nextBoolean());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
                } else {
                    // The double read here is narrowed to float, matching the FLOAT column type.
                    obj.realmSet$price((float) reader.nextDouble());
                }
            } else if (name.equals("approvedDt")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$approvedDt(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$approvedDt(null);
                }
            } else if (name.equals("approvedComment")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$approvedComment(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$approvedComment(null);
                }
            } else if (name.equals("auditStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$auditStatus(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$auditStatus(null);
                }
            } else if (name.equals("paymentWay")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$paymentWay(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$paymentWay(null);
                }
            } else if (name.equals("feeJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$feeJson(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$feeJson(null);
                }
            } else if (name.equals("urgeCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'urgeCount' to null.");
                } else {
                    obj.realmSet$urgeCount(reader.nextInt());
                }
            } else if (name.equals("createdDt")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$createdDt(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$createdDt(null);
                }
            } else if (name.equals("endPeriodDt")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$endPeriodDt(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$endPeriodDt(null);
                }
            } else if (name.equals("assets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$assets(null);
                } else {
                    // A fresh RealmList is attached first and each element is appended as z3.O
                    // reads it from the same reader.
                    obj.realmSet$assets(new RealmList<Asset>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Asset item = z3.O(realm, reader);
                        obj.realmGet$assets().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mProgress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mProgress' to null.");
                } else {
                    obj.realmSet$mProgress((float) reader.nextDouble());
                }
            } else if (name.equals("offlineChargesJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$offlineChargesJson(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$offlineChargesJson(null);
                }
            } else if (name.equals("isAgencyCreated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAgencyCreated' to null.");
                } else {
                    obj.realmSet$isAgencyCreated(reader.nextBoolean());
                }
            } else if (name.equals("assetsDeletable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'assetsDeletable' to null.");
                } else {
                    obj.realmSet$assetsDeletable(reader.nextBoolean());
                }
            } else if (name.equals("aggregateType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$aggregateType(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$aggregateType(null);
                }
            } else if (name.equals("reason")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$reason(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$reason(null);
                }
            } else if (name.equals("carframeNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$carframeNumber(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$carframeNumber(null);
                }
            } else if (name.equals("restKeyPointCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'restKeyPointCount' to null.");
                } else {
                    obj.realmSet$restKeyPointCount(reader.nextInt());
                }
            } else if (name.equals("destination")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$destination(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$destination(null);
                }
            } else if (name.equals("destlatitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'destlatitude' to null.");
                } else {
                    // nextDouble keeps the full double value; destlatitude is a DOUBLE column, so
                    // nothing is narrowed.
                    obj.realmSet$destlatitude(reader.nextDouble());
                }
            } else if (name.equals("destlongitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'destlongitude' to null.");
                } else {
                    obj.realmSet$destlongitude(reader.nextDouble());
                }
            } else if (name.equals("totalVideo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalVideo' to null.");
                } else {
                    obj.realmSet$totalVideo(reader.nextInt());
                }
            } else if (name.equals("restVideoCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'restVideoCount' to null.");
                } else {
                    obj.realmSet$restVideoCount(reader.nextInt());
                }
            } else if (name.equals("isNeedGarage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNeedGarage' to null.");
                } else {
                    obj.realmSet$isNeedGarage(reader.nextBoolean());
                }
            } else if (name.equals("isPriceSpreadUnPaid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPriceSpreadUnPaid' to null.");
                } else {
                    obj.realmSet$isPriceSpreadUnPaid(reader.nextBoolean());
                }
            } else if (name.equals("priceSpreadList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$priceSpreadList(null);
                } else {
                    obj.realmSet$priceSpreadList(new RealmList<TaskPriceSpreadBean>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read from the same reader by TaskPriceSpreadBean's
                        // createUsingJsonStream, which must consume exactly one array element.
                        TaskPriceSpreadBean item = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$priceSpreadList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("driverPhone")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$driverPhone(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$driverPhone(null);
                }
            } else if (name.equals("photoWaterMarkPosition")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$photoWaterMarkPosition(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$photoWaterMarkPosition(null);
                }
            } else if (name.equals("needWatermark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needWatermark' to null.");
                } else {
                    obj.realmSet$needWatermark(reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped, including nested objects and arrays, so extra JSON
                // fields never cause an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so every other key has already been applied to the
        // unmanaged object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Until this call, the HistoryTask itself exists only as an unmanaged object.
        return realm.l1(obj);
    }

    /**
     * Binds a new com_obdenex_task_entity_HistoryTaskRealmProxy to row through the thread-local context. g() is called with an empty
     * exclusion list before construction, and a() after it.
     */
    static com_obdenex_task_entity_HistoryTaskRealmProxy R(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        objectContext.g(realm, row, realm.V().j(HistoryTask.class), false, Collections.<String>emptyList());
        // Construction has to fall between g() and a(), the window in which the thread-local
        // context holds this row.
        com_obdenex_task_entity_HistoryTaskRealmProxy obj = new com_obdenex_task_entity_HistoryTaskRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed HistoryTask for object. An unfrozen proxy already in a realm with the same
     * path is returned as it is; an object already in the cache returns its cached proxy; with
     * update true, an existing row with the same id is bound and overwritten through S; otherwise
     * J creates a new row. Throws IllegalArgumentException when an unfrozen proxy's realm has a b
     * field different from this realm's. Frozen proxies skip the first checks and are copied like
     * unmanaged objects.
     */
    public static HistoryTask K(Realm realm, HistoryTaskColumnInfo columnInfo, HistoryTask object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A proxy whose f() is null skips both checks and is copied like an unmanaged object.
            if (objProxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already belongs to this realm file, so it is returned
                // without copying or updating, even when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // Catches objects already handled earlier in the same copy, such as a task listed twice,
        // and returns the proxy made then.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HistoryTask) cachedRealmObject;
        }

        com_obdenex_task_entity_HistoryTaskRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.Y1(HistoryTask.class);
            // rowIndex -1 means no row holds this id; canUpdate is then cleared and the object is
            // created even though update was requested.
            long rowIndex = table.t(columnInfo.idColKey, object.realmGet$id());
            if (rowIndex != -1L) {
                // The finally makes objectContext.a() run even when the row lookup or new com_obdenex_task_entity_HistoryTaskRealmProxy()
                // throws.
                try {
                    objectContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_obdenex_task_entity_HistoryTaskRealmProxy();
                    // Cached before S runs, so any nested copy during S that reaches object again
                    // gets this proxy instead of a new row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return S(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // J receives the original update flag even when canUpdate was cleared, so nested
            // elements can still be matched and updated by their own ids.
            return J(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row for newObject and returns its proxy. Scalar fields go into an
     * OsObjectBuilder, and g2() yields the row that R binds to a new proxy. The proxy is cached
     * before the lists are filled, so a nested copy that reaches newObject again gets this proxy
     * rather than creating a second row. A null list leaves the new row's list untouched; cached
     * elements are linked directly, others go through their class's copy method with the caller's
     * update flag.
     */
    public static HistoryTask J(Realm realm, HistoryTaskColumnInfo columnInfo, HistoryTask newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            // A cached entry means this object was already written during the current copy, so no
            // second row is created.
            return (HistoryTask) cachedRealmObject;
        }

        Table table = realm.Y1(HistoryTask.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.w1(columnInfo.idColKey, newObject.realmGet$id());
        builder.Y1(columnInfo.statusColKey, newObject.realmGet$status());
        builder.Y1(columnInfo.requestResultColKey, newObject.realmGet$requestResult());
        builder.Y1(columnInfo.viStatusColKey, newObject.realmGet$viStatus());
        builder.Y1(columnInfo.serviceTypeColKey, newObject.realmGet$serviceType());
        builder.v1(columnInfo.serviceIdColKey, newObject.realmGet$serviceId());
        builder.Y1(columnInfo.userNameColKey, newObject.realmGet$userName());
        builder.Y1(columnInfo.carPlateNumberColKey, newObject.realmGet$carPlateNumber());
        builder.Y1(columnInfo.carColourColKey, newObject.realmGet$carColour());
        builder.Y1(columnInfo.carModelColKey, newObject.realmGet$carModel());
        builder.Y1(columnInfo.carLevelColKey, newObject.realmGet$carLevel());
        builder.Y1(columnInfo.addressColKey, newObject.realmGet$address());
        builder.Y1(columnInfo.latituideColKey, newObject.realmGet$latituide());
        builder.Y1(columnInfo.commentColKey, newObject.realmGet$comment());
        builder.Y1(columnInfo.longitudeColKey, newObject.realmGet$longitude());
        builder.Y1(columnInfo.personNameColKey, newObject.realmGet$personName());
        builder.Y1(columnInfo.acceptTimeColKey, newObject.realmGet$acceptTime());
        builder.Y1(columnInfo.reqNoColKey, newObject.realmGet$reqNo());
        builder.B0(columnInfo.isOfflineTaskColKey, newObject.realmGet$isOfflineTask());
        builder.B0(columnInfo.isAgencySettingPriceColKey, newObject.realmGet$isAgencySettingPrice());
        builder.q1(columnInfo.priceColKey, newObject.realmGet$price());
        builder.Y1(columnInfo.approvedDtColKey, newObject.realmGet$approvedDt());
        builder.Y1(columnInfo.approvedCommentColKey, newObject.realmGet$approvedComment());
        builder.Y1(columnInfo.auditStatusColKey, newObject.realmGet$auditStatus());
        builder.Y1(columnInfo.paymentWayColKey, newObject.realmGet$paymentWay());
        builder.Y1(columnInfo.feeJsonColKey, newObject.realmGet$feeJson());
        builder.v1(columnInfo.urgeCountColKey, newObject.realmGet$urgeCount());
        builder.Y1(columnInfo.createdDtColKey, newObject.realmGet$createdDt());
        builder.Y1(columnInfo.endPeriodDtColKey, newObject.realmGet$endPeriodDt());
        // Unlike S, the two list columns are not handed to the builder; they are filled through
        // the proxy once the row exists.
        builder.q1(columnInfo.mProgressColKey, newObject.realmGet$mProgress());
        builder.Y1(columnInfo.offlineChargesJsonColKey, newObject.realmGet$offlineChargesJson());
        builder.B0(columnInfo.isAgencyCreatedColKey, newObject.realmGet$isAgencyCreated());
        builder.B0(columnInfo.assetsDeletableColKey, newObject.realmGet$assetsDeletable());
        builder.Y1(columnInfo.aggregateTypeColKey, newObject.realmGet$aggregateType());
        builder.Y1(columnInfo.reasonColKey, newObject.realmGet$reason());
        builder.Y1(columnInfo.carframeNumberColKey, newObject.realmGet$carframeNumber());
        builder.v1(columnInfo.restKeyPointCountColKey, newObject.realmGet$restKeyPointCount());
        builder.Y1(columnInfo.destinationColKey, newObject.realmGet$destination());
        builder.j1(columnInfo.destlatitudeColKey, newObject.realmGet$destlatitude());
        builder.j1(columnInfo.destlongitudeColKey, newObject.realmGet$destlongitude());
        builder.v1(columnInfo.totalVideoColKey, newObject.realmGet$totalVideo());
        builder.v1(columnInfo.restVideoCountColKey, newObject.realmGet$restVideoCount());
        builder.B0(columnInfo.isNeedGarageColKey, newObject.realmGet$isNeedGarage());
        builder.B0(columnInfo.isPriceSpreadUnPaidColKey, newObject.realmGet$isPriceSpreadUnPaid());
        builder.Y1(columnInfo.driverPhoneColKey, newObject.realmGet$driverPhone());
        builder.Y1(columnInfo.photoWaterMarkPositionColKey, newObject.realmGet$photoWaterMarkPosition());
        builder.B0(columnInfo.a0, newObject.realmGet$needWatermark());

        com_obdenex_task_entity_HistoryTaskRealmProxy realmObject = R(realm, builder.g2());
        // Cached right after the row exists and before the lists, so elements that link back to
        // newObject resolve to this proxy.
        cache.put(newObject, realmObject);

        RealmList<Asset> assetsList = newObject.realmGet$assets();
        if (assetsList != null) {
            RealmList<Asset> assetsRealmList = realmObject.realmGet$assets();
            // The fresh row's list is cleared before adding, so it ends up holding exactly
            // newObject's elements in their order.
            assetsRealmList.clear();
            for (int i = 0; i < assetsList.size(); i++) {
                Asset assetsItem = assetsList.get(i);
                Asset cacheasset = (Asset) cache.get(assetsItem);
                if (cacheasset != null) {
                    assetsRealmList.add(cacheasset);
                } else {
                    // An Asset not yet in the cache goes to z3.K with this call's update flag and
                    // the shared cache and flags.
                    assetsRealmList.add(z3.K(realm, (z3.a) realm.V().j(Asset.class), assetsItem, update, cache, flags));
                }
            }
        }

        RealmList<TaskPriceSpreadBean> priceSpreadListList = newObject.realmGet$priceSpreadList();
        if (priceSpreadListList != null) {
            RealmList<TaskPriceSpreadBean> priceSpreadListRealmList = realmObject.realmGet$priceSpreadList();
            priceSpreadListRealmList.clear();
            for (int i = 0; i < priceSpreadListList.size(); i++) {
                TaskPriceSpreadBean priceSpreadListItem = priceSpreadListList.get(i);
                TaskPriceSpreadBean cachepriceSpreadList = (TaskPriceSpreadBean) cache.get(priceSpreadListItem);
                if (cachepriceSpreadList != null) {
                    priceSpreadListRealmList.add(cachepriceSpreadList);
                } else {
                    // TaskPriceSpreadBean elements are copied the same way, through that class's
                    // copyOrUpdate with this call's update flag.
                    priceSpreadListRealmList.add(com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.copyOrUpdate(realm, (com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.HistoryTaskColumnInfo) realm.V().j(TaskPriceSpreadBean.class), priceSpreadListItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Inserts object as a row without creating a proxy and returns the row's object key. An
     * unfrozen proxy already in a realm with this path returns its own key with no writes.
     * Otherwise the row holding object's id is reused or created with that id. Strings are written
     * only when non-null, so on a reused row a null keeps the stored value, while primitives are
     * always written. List element keys are added with m() and no P() beforehand, and a null list
     * is skipped.
     */
    public static long P(Realm realm, HistoryTask object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.Y1(HistoryTask.class);
        long tableNativePtr = table.getNativePtr();
        HistoryTaskColumnInfo columnInfo = (HistoryTaskColumnInfo) realm.V().j(HistoryTask.class);
        long pkColumnIndex = columnInfo.idColKey;
        long rowIndex = -1L;
        // Boxing the primitive id means primaryKeyValue is never null here, so the lookup always
        // runs.
        Long primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            // A missing id creates the row with that id already set, so the later writes never
            // touch the key column.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.B0(primaryKeyValue);
        }
        // The key is cached before any field or list is written, so a list element that leads back
        // to this object gets this key from the cache instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            // A null status is skipped rather than written: a reused row holding "done" still
            // holds "done" after inserting an object whose status is null, whereas Q would write
            // null.
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        String realmGet$requestResult = object.realmGet$requestResult();
        if (realmGet$requestResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestResultColKey, rowIndex, realmGet$requestResult, false);
        }
        String realmGet$viStatus = object.realmGet$viStatus();
        if (realmGet$viStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viStatusColKey, rowIndex, realmGet$viStatus, false);
        }
        String realmGet$serviceType = object.realmGet$serviceType();
        if (realmGet$serviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, realmGet$serviceType, false);
        }
        // Primitives have no null case and are always written; serviceId widens from int to long
        // here.
        Table.nativeSetLong(tableNativePtr, columnInfo.serviceIdColKey, rowIndex, object.realmGet$serviceId(), false);
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
        }
        String realmGet$carPlateNumber = object.realmGet$carPlateNumber();
        if (realmGet$carPlateNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carPlateNumberColKey, rowIndex, realmGet$carPlateNumber, false);
        }
        String realmGet$carColour = object.realmGet$carColour();
        if (realmGet$carColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carColourColKey, rowIndex, realmGet$carColour, false);
        }
        String realmGet$carModel = object.realmGet$carModel();
        if (realmGet$carModel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carModelColKey, rowIndex, realmGet$carModel, false);
        }
        String realmGet$carLevel = object.realmGet$carLevel();
        if (realmGet$carLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carLevelColKey, rowIndex, realmGet$carLevel, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
        }
        String realmGet$latituide = object.realmGet$latituide();
        if (realmGet$latituide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latituideColKey, rowIndex, realmGet$latituide, false);
        }
        String realmGet$comment = object.realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, rowIndex, realmGet$comment, false);
        }
        String realmGet$longitude = object.realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
        }
        String realmGet$personName = object.realmGet$personName();
        if (realmGet$personName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personNameColKey, rowIndex, realmGet$personName, false);
        }
        String realmGet$acceptTime = object.realmGet$acceptTime();
        if (realmGet$acceptTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acceptTimeColKey, rowIndex, realmGet$acceptTime, false);
        }
        String realmGet$reqNo = object.realmGet$reqNo();
        if (realmGet$reqNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reqNoColKey, rowIndex, realmGet$reqNo, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfflineTaskColKey, rowIndex, object.realmGet$isOfflineTask(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencySettingPriceColKey, rowIndex, object.realmGet$isAgencySettingPrice(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.priceColKey, rowIndex, object.realmGet$price(), false);
        String realmGet$approvedDt = object.realmGet$approvedDt();
        if (realmGet$approvedDt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvedDtColKey, rowIndex, realmGet$approvedDt, false);
        }
        String realmGet$approvedComment = object.realmGet$approvedComment();
        if (realmGet$approvedComment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvedCommentColKey, rowIndex, realmGet$approvedComment, false);
        }
        String realmGet$auditStatus = object.realmGet$auditStatus();
        if (realmGet$auditStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditStatusColKey, rowIndex, realmGet$auditStatus, false);
        }
        String realmGet$paymentWay = object.realmGet$paymentWay();
        if (realmGet$paymentWay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, realmGet$paymentWay, false);
        }
        String realmGet$feeJson = object.realmGet$feeJson();
        if (realmGet$feeJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feeJsonColKey, rowIndex, realmGet$feeJson, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.urgeCountColKey, rowIndex, object.realmGet$urgeCount(), false);
        String realmGet$createdDt = object.realmGet$createdDt();
        if (realmGet$createdDt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdDtColKey, rowIndex, realmGet$createdDt, false);
        }
        String realmGet$endPeriodDt = object.realmGet$endPeriodDt();
        if (realmGet$endPeriodDt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPeriodDtColKey, rowIndex, realmGet$endPeriodDt, false);
        }

        RealmList<Asset> assetsList = object.realmGet$assets();
        if (assetsList != null) {
            // The OsList is opened on the row only when the list is non-null, and each element's
            // key comes from the cache or from z3.P with the same cache.
            OsList assetsOsList = new OsList(table.U(rowIndex), columnInfo.assetsColKey);
            for (Asset assetsItem : assetsList) {
                Long cacheItemIndexasset = cache.get(assetsItem);
                if (cacheItemIndexasset == null) {
                    cacheItemIndexasset = z3.P(realm, assetsItem, cache);
                }
                // Every element's key is passed to m(), and nothing here calls P() first, so on a
                // reused row the stored links are not cleared beforehand.
                assetsOsList.m(cacheItemIndexasset);
            }
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.mProgressColKey, rowIndex, object.realmGet$mProgress(), false);
        String realmGet$offlineChargesJson = object.realmGet$offlineChargesJson();
        if (realmGet$offlineChargesJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineChargesJsonColKey, rowIndex, realmGet$offlineChargesJson, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencyCreatedColKey, rowIndex, object.realmGet$isAgencyCreated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.assetsDeletableColKey, rowIndex, object.realmGet$assetsDeletable(), false);
        String realmGet$aggregateType = object.realmGet$aggregateType();
        if (realmGet$aggregateType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aggregateTypeColKey, rowIndex, realmGet$aggregateType, false);
        }
        String realmGet$reason = object.realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
        }
        String realmGet$carframeNumber = object.realmGet$carframeNumber();
        if (realmGet$carframeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carframeNumberColKey, rowIndex, realmGet$carframeNumber, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.restKeyPointCountColKey, rowIndex, object.realmGet$restKeyPointCount(), false);
        String realmGet$destination = object.realmGet$destination();
        if (realmGet$destination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationColKey, rowIndex, realmGet$destination, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.destlatitudeColKey, rowIndex, object.realmGet$destlatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.destlongitudeColKey, rowIndex, object.realmGet$destlongitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalVideoColKey, rowIndex, object.realmGet$totalVideo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.restVideoCountColKey, rowIndex, object.realmGet$restVideoCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedGarageColKey, rowIndex, object.realmGet$isNeedGarage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPriceSpreadUnPaidColKey, rowIndex, object.realmGet$isPriceSpreadUnPaid(), false);

        RealmList<TaskPriceSpreadBean> priceSpreadListList = object.realmGet$priceSpreadList();
        if (priceSpreadListList != null) {
            OsList priceSpreadListOsList = new OsList(table.U(rowIndex), columnInfo.priceSpreadListColKey);
            for (TaskPriceSpreadBean priceSpreadListItem : priceSpreadListList) {
                Long cacheItemIndexpriceSpreadList = cache.get(priceSpreadListItem);
                if (cacheItemIndexpriceSpreadList == null) {
                    // Uncached TaskPriceSpreadBean elements are inserted through that class's
                    // insert with the same cache.
                    cacheItemIndexpriceSpreadList = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insert(realm, priceSpreadListItem, cache);
                }
                priceSpreadListOsList.m(cacheItemIndexpriceSpreadList);
            }
        }

        String realmGet$driverPhone = object.realmGet$driverPhone();
        if (realmGet$driverPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverPhoneColKey, rowIndex, realmGet$driverPhone, false);
        }
        String realmGet$photoWaterMarkPosition = object.realmGet$photoWaterMarkPosition();
        if (realmGet$photoWaterMarkPosition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoWaterMarkPositionColKey, rowIndex, realmGet$photoWaterMarkPosition, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.a0, rowIndex, object.realmGet$needWatermark(), false);
        // The returned key is the same value stored in the cache for object.
        return rowIndex;
    }

    /**
     * Runs the P steps for every object from the iterator, resolving the table, native pointer and
     * column info once before the loop. Objects already in the cache are skipped entirely, so an
     * object listed twice is written once, and unfrozen proxies of a realm with this path only
     * have their key cached. Nothing is returned; the cache is the only record of which row each
     * object went to.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.Y1(HistoryTask.class);
        long tableNativePtr = table.getNativePtr();
        HistoryTaskColumnInfo columnInfo = (HistoryTaskColumnInfo) realm.V().j(HistoryTask.class);
        long pkColumnIndex = columnInfo.idColKey;
        while (objects.hasNext()) {
            HistoryTask object = (HistoryTask) objects.next();
            // This check is what keeps a repeated object, or one already written as a list
            // element, from being processed twice.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().g().getObjectKey());
                        // continue skips every write for a managed object of this realm; only its
                        // existing key is recorded.
                        continue;
                    }
                }
                long rowIndex = -1L;
                Long primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    Table.B0(primaryKeyValue);
                }
                // Cached before the fields and lists, so element inserts that reach this object
                // again find its row.
                cache.put(object, rowIndex);
                String realmGet$status = object.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                }
                String realmGet$requestResult = object.realmGet$requestResult();
                if (realmGet$requestResult != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestResultColKey, rowIndex, realmGet$requestResult, false);
                }
                String realmGet$viStatus = object.realmGet$viStatus();
                if (realmGet$viStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.viStatusColKey, rowIndex, realmGet$viStatus, false);
                }
                String realmGet$serviceType = object.realmGet$serviceType();
                if (realmGet$serviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, realmGet$serviceType, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.serviceIdColKey, rowIndex, object.realmGet$serviceId(), false);
                String realmGet$userName = object.realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
                }
                String realmGet$carPlateNumber = object.realmGet$carPlateNumber();
                if (realmGet$carPlateNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carPlateNumberColKey, rowIndex, realmGet$carPlateNumber, false);
                }
                String realmGet$carColour = object.realmGet$carColour();
                if (realmGet$carColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carColourColKey, rowIndex, realmGet$carColour, false);
                }
                String realmGet$carModel = object.realmGet$carModel();
                if (realmGet$carModel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carModelColKey, rowIndex, realmGet$carModel, false);
                }
                String realmGet$carLevel = object.realmGet$carLevel();
                if (realmGet$carLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carLevelColKey, rowIndex, realmGet$carLevel, false);
                }
                String realmGet$address = object.realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
                }
                String realmGet$latituide = object.realmGet$latituide();
                if (realmGet$latituide != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latituideColKey, rowIndex, realmGet$latituide, false);
                }
                String realmGet$comment = object.realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, rowIndex, realmGet$comment, false);
                }
                String realmGet$longitude = object.realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
                }
                String realmGet$personName = object.realmGet$personName();
                if (realmGet$personName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personNameColKey, rowIndex, realmGet$personName, false);
                }
                String realmGet$acceptTime = object.realmGet$acceptTime();
                if (realmGet$acceptTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acceptTimeColKey, rowIndex, realmGet$acceptTime, false);
                }
                String realmGet$reqNo = object.realmGet$reqNo();
                if (realmGet$reqNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reqNoColKey, rowIndex, realmGet$reqNo, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfflineTaskColKey, rowIndex, object.realmGet$isOfflineTask(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencySettingPriceColKey, rowIndex, object.realmGet$isAgencySettingPrice(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.priceColKey, rowIndex, object.realmGet$price(), false);
                String realmGet$approvedDt = object.realmGet$approvedDt();
                if (realmGet$approvedDt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.approvedDtColKey, rowIndex, realmGet$approvedDt, false);
                }
                String realmGet$approvedComment = object.realmGet$approvedComment();
                if (realmGet$approvedComment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.approvedCommentColKey, rowIndex, realmGet$approvedComment, false);
                }
                String realmGet$auditStatus = object.realmGet$auditStatus();
                if (realmGet$auditStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.auditStatusColKey, rowIndex, realmGet$auditStatus, false);
                }
                String realmGet$paymentWay = object.realmGet$paymentWay();
                if (realmGet$paymentWay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, realmGet$paymentWay, false);
                }
                String realmGet$feeJson = object.realmGet$feeJson();
                if (realmGet$feeJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feeJsonColKey, rowIndex, realmGet$feeJson, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.urgeCountColKey, rowIndex, object.realmGet$urgeCount(), false);
                String realmGet$createdDt = object.realmGet$createdDt();
                if (realmGet$createdDt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdDtColKey, rowIndex, realmGet$createdDt, false);
                }
                String realmGet$endPeriodDt = object.realmGet$endPeriodDt();
                if (realmGet$endPeriodDt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endPeriodDtColKey, rowIndex, realmGet$endPeriodDt, false);
                }

                RealmList<Asset> assetsList = object.realmGet$assets();
                if (assetsList != null) {
                    OsList assetsOsList = new OsList(table.U(rowIndex), columnInfo.assetsColKey);
                    for (Asset assetsItem : assetsList) {
                        Long cacheItemIndexasset = cache.get(assetsItem);
                        if (cacheItemIndexasset == null) {
                            // Uncached Assets go to z3.P with the same cache, so each one is
                            // inserted at most once per call.
                            cacheItemIndexasset = z3.P(realm, assetsItem, cache);
                        }
                        assetsOsList.m(cacheItemIndexasset);
                    }
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.mProgressColKey, rowIndex, object.realmGet$mProgress(), false);
                String realmGet$offlineChargesJson = object.realmGet$offlineChargesJson();
                if (realmGet$offlineChargesJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offlineChargesJsonColKey, rowIndex, realmGet$offlineChargesJson, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencyCreatedColKey, rowIndex, object.realmGet$isAgencyCreated(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.assetsDeletableColKey, rowIndex, object.realmGet$assetsDeletable(), false);
                String realmGet$aggregateType = object.realmGet$aggregateType();
                if (realmGet$aggregateType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aggregateTypeColKey, rowIndex, realmGet$aggregateType, false);
                }
                String realmGet$reason = object.realmGet$reason();
                if (realmGet$reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
                }
                String realmGet$carframeNumber = object.realmGet$carframeNumber();
                if (realmGet$carframeNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carframeNumberColKey, rowIndex, realmGet$carframeNumber, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.restKeyPointCountColKey, rowIndex, object.realmGet$restKeyPointCount(), false);
                String realmGet$destination = object.realmGet$destination();
                if (realmGet$destination != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destinationColKey, rowIndex, realmGet$destination, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.destlatitudeColKey, rowIndex, object.realmGet$destlatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.destlongitudeColKey, rowIndex, object.realmGet$destlongitude(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalVideoColKey, rowIndex, object.realmGet$totalVideo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.restVideoCountColKey, rowIndex, object.realmGet$restVideoCount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedGarageColKey, rowIndex, object.realmGet$isNeedGarage(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPriceSpreadUnPaidColKey, rowIndex, object.realmGet$isPriceSpreadUnPaid(), false);

                RealmList<TaskPriceSpreadBean> priceSpreadListList = object.realmGet$priceSpreadList();
                if (priceSpreadListList != null) {
                    OsList priceSpreadListOsList = new OsList(table.U(rowIndex), columnInfo.priceSpreadListColKey);
                    for (TaskPriceSpreadBean priceSpreadListItem : priceSpreadListList) {
                        Long cacheItemIndexpriceSpreadList = cache.get(priceSpreadListItem);
                        if (cacheItemIndexpriceSpreadList == null) {
                            cacheItemIndexpriceSpreadList = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insert(realm, priceSpreadListItem, cache);
                        }
                        priceSpreadListOsList.m(cacheItemIndexpriceSpreadList);
                    }
                }

                String realmGet$driverPhone = object.realmGet$driverPhone();
                if (realmGet$driverPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.driverPhoneColKey, rowIndex, realmGet$driverPhone, false);
                }
                String realmGet$photoWaterMarkPosition = object.realmGet$photoWaterMarkPosition();
                if (realmGet$photoWaterMarkPosition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoWaterMarkPositionColKey, rowIndex, realmGet$photoWaterMarkPosition, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.a0, rowIndex, object.realmGet$needWatermark(), false);
            }
        }
    }

    /**
     * Same entry checks and row lookup as P, but a reused row ends up matching object in every
     * column: null strings are written as null, and both lists end up holding exactly object's
     * elements. A list with the same length as the stored one is rewritten slot by slot with d0;
     * any other length, or a null list, runs P() first, so null leaves no links. Unlike P, a found
     * row gets no Table.B0 call, and uncached elements go through their class's insertOrUpdate.
     */
    public static long Q(Realm realm, HistoryTask object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().g().getObjectKey();
            }
        }
        Table table = realm.Y1(HistoryTask.class);
        long tableNativePtr = table.getNativePtr();
        HistoryTaskColumnInfo columnInfo = (HistoryTaskColumnInfo) realm.V().j(HistoryTask.class);
        long pkColumnIndex = columnInfo.idColKey;
        long rowIndex = -1L;
        // Declared as Object but holds the boxed long id, so the null test always passes and the
        // lookup always runs.
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            // Only a missing id creates a row; an existing row is overwritten in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            // Explicit null: a reused row holding "done" ends with null when object's status is
            // null, unlike P, which leaves "done".
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String realmGet$requestResult = object.realmGet$requestResult();
        if (realmGet$requestResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestResultColKey, rowIndex, realmGet$requestResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestResultColKey, rowIndex, false);
        }
        String realmGet$viStatus = object.realmGet$viStatus();
        if (realmGet$viStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viStatusColKey, rowIndex, realmGet$viStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viStatusColKey, rowIndex, false);
        }
        String realmGet$serviceType = object.realmGet$serviceType();
        if (realmGet$serviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, realmGet$serviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.serviceIdColKey, rowIndex, object.realmGet$serviceId(), false);
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
        }
        String realmGet$carPlateNumber = object.realmGet$carPlateNumber();
        if (realmGet$carPlateNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carPlateNumberColKey, rowIndex, realmGet$carPlateNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carPlateNumberColKey, rowIndex, false);
        }
        String realmGet$carColour = object.realmGet$carColour();
        if (realmGet$carColour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carColourColKey, rowIndex, realmGet$carColour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carColourColKey, rowIndex, false);
        }
        String realmGet$carModel = object.realmGet$carModel();
        if (realmGet$carModel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carModelColKey, rowIndex, realmGet$carModel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carModelColKey, rowIndex, false);
        }
        String realmGet$carLevel = object.realmGet$carLevel();
        if (realmGet$carLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carLevelColKey, rowIndex, realmGet$carLevel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carLevelColKey, rowIndex, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
        }
        String realmGet$latituide = object.realmGet$latituide();
        if (realmGet$latituide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latituideColKey, rowIndex, realmGet$latituide, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latituideColKey, rowIndex, false);
        }
        String realmGet$comment = object.realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, rowIndex, realmGet$comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentColKey, rowIndex, false);
        }
        String realmGet$longitude = object.realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longitudeColKey, rowIndex, false);
        }
        String realmGet$personName = object.realmGet$personName();
        if (realmGet$personName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personNameColKey, rowIndex, realmGet$personName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.personNameColKey, rowIndex, false);
        }
        String realmGet$acceptTime = object.realmGet$acceptTime();
        if (realmGet$acceptTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acceptTimeColKey, rowIndex, realmGet$acceptTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.acceptTimeColKey, rowIndex, false);
        }
        String realmGet$reqNo = object.realmGet$reqNo();
        if (realmGet$reqNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reqNoColKey, rowIndex, realmGet$reqNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reqNoColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfflineTaskColKey, rowIndex, object.realmGet$isOfflineTask(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencySettingPriceColKey, rowIndex, object.realmGet$isAgencySettingPrice(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.priceColKey, rowIndex, object.realmGet$price(), false);
        String realmGet$approvedDt = object.realmGet$approvedDt();
        if (realmGet$approvedDt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvedDtColKey, rowIndex, realmGet$approvedDt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.approvedDtColKey, rowIndex, false);
        }
        String realmGet$approvedComment = object.realmGet$approvedComment();
        if (realmGet$approvedComment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvedCommentColKey, rowIndex, realmGet$approvedComment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.approvedCommentColKey, rowIndex, false);
        }
        String realmGet$auditStatus = object.realmGet$auditStatus();
        if (realmGet$auditStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditStatusColKey, rowIndex, realmGet$auditStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.auditStatusColKey, rowIndex, false);
        }
        String realmGet$paymentWay = object.realmGet$paymentWay();
        if (realmGet$paymentWay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, realmGet$paymentWay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, false);
        }
        String realmGet$feeJson = object.realmGet$feeJson();
        if (realmGet$feeJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feeJsonColKey, rowIndex, realmGet$feeJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feeJsonColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.urgeCountColKey, rowIndex, object.realmGet$urgeCount(), false);
        String realmGet$createdDt = object.realmGet$createdDt();
        if (realmGet$createdDt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdDtColKey, rowIndex, realmGet$createdDt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDtColKey, rowIndex, false);
        }
        String realmGet$endPeriodDt = object.realmGet$endPeriodDt();
        if (realmGet$endPeriodDt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endPeriodDtColKey, rowIndex, realmGet$endPeriodDt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endPeriodDtColKey, rowIndex, false);
        }

        // Opened before the object's list is read, since both branches below need the stored
        // length from g0().
        OsList assetsOsList = new OsList(table.U(rowIndex), columnInfo.assetsColKey);
        RealmList<Asset> assetsList = object.realmGet$assets();
        if (assetsList != null && assetsList.size() == assetsOsList.g0()) {
            // Same length: overwrite in place instead of clearing the stored list.
            int objects = assetsList.size();
            for (int i = 0; i < objects; i++) {
                Asset assetsItem = assetsList.get(i);
                Long cacheItemIndexasset = cache.get(assetsItem);
                if (cacheItemIndexasset == null) {
                    // z3.Q is called with the same cache, so each Asset is written at most once in
                    // the whole call.
                    cacheItemIndexasset = z3.Q(realm, assetsItem, cache);
                }
                assetsOsList.d0(i, cacheItemIndexasset);
            }
        } else {
            // With 3 stored links and a 2-element list, P() runs and the 2 keys are added with
            // m(); a null list stops after P() with no links.
            assetsOsList.P();
            if (assetsList != null) {
                for (Asset assetsItem : assetsList) {
                    Long cacheItemIndexasset = cache.get(assetsItem);
                    if (cacheItemIndexasset == null) {
                        cacheItemIndexasset = z3.Q(realm, assetsItem, cache);
                    }
                    assetsOsList.m(cacheItemIndexasset);
                }
            }
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.mProgressColKey, rowIndex, object.realmGet$mProgress(), false);
        String realmGet$offlineChargesJson = object.realmGet$offlineChargesJson();
        if (realmGet$offlineChargesJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineChargesJsonColKey, rowIndex, realmGet$offlineChargesJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offlineChargesJsonColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencyCreatedColKey, rowIndex, object.realmGet$isAgencyCreated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.assetsDeletableColKey, rowIndex, object.realmGet$assetsDeletable(), false);
        String realmGet$aggregateType = object.realmGet$aggregateType();
        if (realmGet$aggregateType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aggregateTypeColKey, rowIndex, realmGet$aggregateType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aggregateTypeColKey, rowIndex, false);
        }
        String realmGet$reason = object.realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonColKey, rowIndex, false);
        }
        String realmGet$carframeNumber = object.realmGet$carframeNumber();
        if (realmGet$carframeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carframeNumberColKey, rowIndex, realmGet$carframeNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carframeNumberColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.restKeyPointCountColKey, rowIndex, object.realmGet$restKeyPointCount(), false);
        String realmGet$destination = object.realmGet$destination();
        if (realmGet$destination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationColKey, rowIndex, realmGet$destination, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destinationColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.destlatitudeColKey, rowIndex, object.realmGet$destlatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.destlongitudeColKey, rowIndex, object.realmGet$destlongitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalVideoColKey, rowIndex, object.realmGet$totalVideo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.restVideoCountColKey, rowIndex, object.realmGet$restVideoCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedGarageColKey, rowIndex, object.realmGet$isNeedGarage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPriceSpreadUnPaidColKey, rowIndex, object.realmGet$isPriceSpreadUnPaid(), false);

        // Same length rule as assets: equal sizes rewrite each position with d0, any other size or
        // a null list runs P() first.
        OsList priceSpreadListOsList = new OsList(table.U(rowIndex), columnInfo.priceSpreadListColKey);
        RealmList<TaskPriceSpreadBean> priceSpreadListList = object.realmGet$priceSpreadList();
        if (priceSpreadListList != null && priceSpreadListList.size() == priceSpreadListOsList.g0()) {
            int objects = priceSpreadListList.size();
            for (int i = 0; i < objects; i++) {
                TaskPriceSpreadBean priceSpreadListItem = priceSpreadListList.get(i);
                Long cacheItemIndexpriceSpreadList = cache.get(priceSpreadListItem);
                if (cacheItemIndexpriceSpreadList == null) {
                    // Uncached elements go to TaskPriceSpreadBean's insertOrUpdate with the same
                    // cache.
                    cacheItemIndexpriceSpreadList = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insertOrUpdate(realm, priceSpreadListItem, cache);
                }
                priceSpreadListOsList.d0(i, cacheItemIndexpriceSpreadList);
            }
        } else {
            priceSpreadListOsList.P();
            if (priceSpreadListList != null) {
                for (TaskPriceSpreadBean priceSpreadListItem : priceSpreadListList) {
                    Long cacheItemIndexpriceSpreadList = cache.get(priceSpreadListItem);
                    if (cacheItemIndexpriceSpreadList == null) {
                        cacheItemIndexpriceSpreadList = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insertOrUpdate(realm, priceSpreadListItem, cache);
                    }
                    priceSpreadListOsList.m(cacheItemIndexpriceSpreadList);
                }
            }
        }

        String realmGet$driverPhone = object.realmGet$driverPhone();
        if (realmGet$driverPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverPhoneColKey, rowIndex, realmGet$driverPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driverPhoneColKey, rowIndex, false);
        }
        String realmGet$photoWaterMarkPosition = object.realmGet$photoWaterMarkPosition();
        if (realmGet$photoWaterMarkPosition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoWaterMarkPositionColKey, rowIndex, realmGet$photoWaterMarkPosition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoWaterMarkPositionColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.a0, rowIndex, object.realmGet$needWatermark(), false);
        // The returned key is also stored in the cache under object.
        return rowIndex;
    }

    /**
     * Applies the Q steps to each object from the iterator, with the table, native pointer and
     * column info resolved once before the loop. Objects already in the cache are skipped, and
     * unfrozen proxies of a realm with this path only have their key cached, so neither is
     * rewritten. Each written row ends up matching its object in every column, with explicit nulls
     * and both lists replaced or rewritten in place.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.Y1(HistoryTask.class);
        long tableNativePtr = table.getNativePtr();
        HistoryTaskColumnInfo columnInfo = (HistoryTaskColumnInfo) realm.V().j(HistoryTask.class);
        long pkColumnIndex = columnInfo.idColKey;
        while (objects.hasNext()) {
            HistoryTask object = (HistoryTask) objects.next();
            // Skipping cached objects keeps an object listed twice, or already written as a list
            // element, from being written again.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().g().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                // Cached before fields and lists are written, so list elements that lead back here
                // reuse this row.
                cache.put(object, rowIndex);
                String realmGet$status = object.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
                }
                String realmGet$requestResult = object.realmGet$requestResult();
                if (realmGet$requestResult != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestResultColKey, rowIndex, realmGet$requestResult, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.requestResultColKey, rowIndex, false);
                }
                String realmGet$viStatus = object.realmGet$viStatus();
                if (realmGet$viStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.viStatusColKey, rowIndex, realmGet$viStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.viStatusColKey, rowIndex, false);
                }
                String realmGet$serviceType = object.realmGet$serviceType();
                if (realmGet$serviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, realmGet$serviceType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.serviceIdColKey, rowIndex, object.realmGet$serviceId(), false);
                String realmGet$userName = object.realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, rowIndex, false);
                }
                String realmGet$carPlateNumber = object.realmGet$carPlateNumber();
                if (realmGet$carPlateNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carPlateNumberColKey, rowIndex, realmGet$carPlateNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carPlateNumberColKey, rowIndex, false);
                }
                String realmGet$carColour = object.realmGet$carColour();
                if (realmGet$carColour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carColourColKey, rowIndex, realmGet$carColour, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carColourColKey, rowIndex, false);
                }
                String realmGet$carModel = object.realmGet$carModel();
                if (realmGet$carModel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carModelColKey, rowIndex, realmGet$carModel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carModelColKey, rowIndex, false);
                }
                String realmGet$carLevel = object.realmGet$carLevel();
                if (realmGet$carLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carLevelColKey, rowIndex, realmGet$carLevel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carLevelColKey, rowIndex, false);
                }
                String realmGet$address = object.realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
                }
                String realmGet$latituide = object.realmGet$latituide();
                if (realmGet$latituide != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latituideColKey, rowIndex, realmGet$latituide, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latituideColKey, rowIndex, false);
                }
                String realmGet$comment = object.realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, rowIndex, realmGet$comment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentColKey, rowIndex, false);
                }
                String realmGet$longitude = object.realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.longitudeColKey, rowIndex, false);
                }
                String realmGet$personName = object.realmGet$personName();
                if (realmGet$personName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personNameColKey, rowIndex, realmGet$personName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.personNameColKey, rowIndex, false);
                }
                String realmGet$acceptTime = object.realmGet$acceptTime();
                if (realmGet$acceptTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acceptTimeColKey, rowIndex, realmGet$acceptTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.acceptTimeColKey, rowIndex, false);
                }
                String realmGet$reqNo = object.realmGet$reqNo();
                if (realmGet$reqNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reqNoColKey, rowIndex, realmGet$reqNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reqNoColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfflineTaskColKey, rowIndex, object.realmGet$isOfflineTask(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencySettingPriceColKey, rowIndex, object.realmGet$isAgencySettingPrice(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.priceColKey, rowIndex, object.realmGet$price(), false);
                String realmGet$approvedDt = object.realmGet$approvedDt();
                if (realmGet$approvedDt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.approvedDtColKey, rowIndex, realmGet$approvedDt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.approvedDtColKey, rowIndex, false);
                }
                String realmGet$approvedComment = object.realmGet$approvedComment();
                if (realmGet$approvedComment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.approvedCommentColKey, rowIndex, realmGet$approvedComment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.approvedCommentColKey, rowIndex, false);
                }
                String realmGet$auditStatus = object.realmGet$auditStatus();
                if (realmGet$auditStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.auditStatusColKey, rowIndex, realmGet$auditStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.auditStatusColKey, rowIndex, false);
                }
                String realmGet$paymentWay = object.realmGet$paymentWay();
                if (realmGet$paymentWay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, realmGet$paymentWay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentWayColKey, rowIndex, false);
                }
                String realmGet$feeJson = object.realmGet$feeJson();
                if (realmGet$feeJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feeJsonColKey, rowIndex, realmGet$feeJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.feeJsonColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.urgeCountColKey, rowIndex, object.realmGet$urgeCount(), false);
                String realmGet$createdDt = object.realmGet$createdDt();
                if (realmGet$createdDt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdDtColKey, rowIndex, realmGet$createdDt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdDtColKey, rowIndex, false);
                }
                String realmGet$endPeriodDt = object.realmGet$endPeriodDt();
                if (realmGet$endPeriodDt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endPeriodDtColKey, rowIndex, realmGet$endPeriodDt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endPeriodDtColKey, rowIndex, false);
                }

                OsList assetsOsList = new OsList(table.U(rowIndex), columnInfo.assetsColKey);
                RealmList<Asset> assetsList = object.realmGet$assets();
                // Equal lengths rewrite the stored links position by position with d0; otherwise
                // the else branch clears with P() and re-adds each key.
                if (assetsList != null && assetsList.size() == assetsOsList.g0()) {
                    int objectCount = assetsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Asset assetsItem = assetsList.get(i);
                        Long cacheItemIndexasset = cache.get(assetsItem);
                        if (cacheItemIndexasset == null) {
                            cacheItemIndexasset = z3.Q(realm, assetsItem, cache);
                        }
                        assetsOsList.d0(i, cacheItemIndexasset);
                    }
                } else {
                    assetsOsList.P();
                    if (assetsList != null) {
                        for (Asset assetsItem : assetsList) {
                            Long cacheItemIndexasset = cache.get(assetsItem);
                            if (cacheItemIndexasset == null) {
                                cacheItemIndexasset = z3.Q(realm, assetsItem, cache);
                            }
                            assetsOsList.m(cacheItemIndexasset);
                        }
                    }
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.mProgressColKey, rowIndex, object.realmGet$mProgress(), false);
                String realmGet$offlineChargesJson = object.realmGet$offlineChargesJson();
                if (realmGet$offlineChargesJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offlineChargesJsonColKey, rowIndex, realmGet$offlineChargesJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offlineChargesJsonColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencyCreatedColKey, rowIndex, object.realmGet$isAgencyCreated(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.assetsDeletableColKey, rowIndex, object.realmGet$assetsDeletable(), false);
                String realmGet$aggregateType = object.realmGet$aggregateType();
                if (realmGet$aggregateType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aggregateTypeColKey, rowIndex, realmGet$aggregateType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aggregateTypeColKey, rowIndex, false);
                }
                String realmGet$reason = object.realmGet$reason();
                if (realmGet$reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reasonColKey, rowIndex, realmGet$reason, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reasonColKey, rowIndex, false);
                }
                String realmGet$carframeNumber = object.realmGet$carframeNumber();
                if (realmGet$carframeNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carframeNumberColKey, rowIndex, realmGet$carframeNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carframeNumberColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.restKeyPointCountColKey, rowIndex, object.realmGet$restKeyPointCount(), false);
                String realmGet$destination = object.realmGet$destination();
                if (realmGet$destination != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destinationColKey, rowIndex, realmGet$destination, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.destinationColKey, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.destlatitudeColKey, rowIndex, object.realmGet$destlatitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.destlongitudeColKey, rowIndex, object.realmGet$destlongitude(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalVideoColKey, rowIndex, object.realmGet$totalVideo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.restVideoCountColKey, rowIndex, object.realmGet$restVideoCount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNeedGarageColKey, rowIndex, object.realmGet$isNeedGarage(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPriceSpreadUnPaidColKey, rowIndex, object.realmGet$isPriceSpreadUnPaid(), false);

                OsList priceSpreadListOsList = new OsList(table.U(rowIndex), columnInfo.priceSpreadListColKey);
                RealmList<TaskPriceSpreadBean> priceSpreadListList = object.realmGet$priceSpreadList();
                // Same rule for priceSpreadList; a null list takes the else branch and leaves the
                // stored list empty.
                if (priceSpreadListList != null && priceSpreadListList.size() == priceSpreadListOsList.g0()) {
                    int objectCount = priceSpreadListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        TaskPriceSpreadBean priceSpreadListItem = priceSpreadListList.get(i);
                        Long cacheItemIndexpriceSpreadList = cache.get(priceSpreadListItem);
                        if (cacheItemIndexpriceSpreadList == null) {
                            cacheItemIndexpriceSpreadList = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insertOrUpdate(realm, priceSpreadListItem, cache);
                        }
                        priceSpreadListOsList.d0(i, cacheItemIndexpriceSpreadList);
                    }
                } else {
                    priceSpreadListOsList.P();
                    if (priceSpreadListList != null) {
                        for (TaskPriceSpreadBean priceSpreadListItem : priceSpreadListList) {
                            Long cacheItemIndexpriceSpreadList = cache.get(priceSpreadListItem);
                            if (cacheItemIndexpriceSpreadList == null) {
                                cacheItemIndexpriceSpreadList = com_obdenex_task_dto_TaskPriceSpreadBeanRealmProxy.insertOrUpdate(realm, priceSpreadListItem, cache);
                            }
                            priceSpreadListOsList.m(cacheItemIndexpriceSpreadList);
                        }
                    }
                }

                String realmGet$driverPhone = object.realmGet$driverPhone();
                if (realmGet$driverPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.driverPhoneColKey, rowIndex, realmGet$driverPhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.driverPhoneColKey, rowIndex, false);
                }
                String realmGet$photoWaterMarkPosition = object.realmGet$photoWaterMarkPosition();
                if (realmGet$photoWaterMarkPosition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoWaterMarkPositionColKey, rowIndex, realmGet$photoWaterMarkPosition, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoWaterMarkPositionColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.a0, rowIndex, object.realmGet$needWatermark(), false);
            }
        }
    }

    /**
     * Column keys for the 49 HistoryTask fields, resolved by name from the "HistoryTask" schema
     * entry. idColKey holds the id key used by every lookup by id. The order follows
     * createExpectedObjectSchemaInfo.
     */
    static final class HistoryTaskColumnInfo extends ColumnInfo {
        long idColKey;
        long statusColKey;
        long requestResultColKey;
        long viStatusColKey;
        long serviceTypeColKey;
        long serviceIdColKey;
        long userNameColKey;
        long carPlateNumberColKey;
        long carColourColKey;
        long carModelColKey;
        long carLevelColKey;
        long addressColKey;
        long latituideColKey;
        long commentColKey;
        long longitudeColKey;
        long personNameColKey;
        long acceptTimeColKey;
        long reqNoColKey;
        long isOfflineTaskColKey;
        long isAgencySettingPriceColKey;
        long priceColKey;
        long approvedDtColKey;
        long approvedCommentColKey;
        long auditStatusColKey;
        long paymentWayColKey;
        long feeJsonColKey;
        long urgeCountColKey;
        long createdDtColKey;
        long endPeriodDtColKey;
        /**
         * Key of a list column: in this class it is used only with getModelList and new OsList,
         * never with scalar setters.
         */
        long assetsColKey;
        long mProgressColKey;
        long offlineChargesJsonColKey;
        long isAgencyCreatedColKey;
        long assetsDeletableColKey;
        long aggregateTypeColKey;
        long reasonColKey;
        long carframeNumberColKey;
        long restKeyPointCountColKey;
        long destinationColKey;
        long destlatitudeColKey;
        long destlongitudeColKey;
        long totalVideoColKey;
        long restVideoCountColKey;
        long isNeedGarageColKey;
        long isPriceSpreadUnPaidColKey;
        /**
         * Second list-column key, used the same way as assetsColKey.
         */
        long priceSpreadListColKey;
        long driverPhoneColKey;
        long photoWaterMarkPositionColKey;
        /**
         * Holds the needWatermark key; every needWatermark read and write in this class goes
         * through this field.
         */
        long a0;

        HistoryTaskColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed up is 49, one slot for each b(...) call below.
            super(49);
            // Looked up by the literal HistoryTask, the same text getSimpleClassName returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("HistoryTask");
            // Each call passes the same name twice along with the schema entry, and the returned
            // key is stored in the matching field.
            idColKey = b("id", "id", objectSchemaInfo);
            statusColKey = b("status", "status", objectSchemaInfo);
            requestResultColKey = b("requestResult", "requestResult", objectSchemaInfo);
            viStatusColKey = b("viStatus", "viStatus", objectSchemaInfo);
            serviceTypeColKey = b("serviceType", "serviceType", objectSchemaInfo);
            serviceIdColKey = b("serviceId", "serviceId", objectSchemaInfo);
            userNameColKey = b("userName", "userName", objectSchemaInfo);
            carPlateNumberColKey = b("carPlateNumber", "carPlateNumber", objectSchemaInfo);
            carColourColKey = b("carColour", "carColour", objectSchemaInfo);
            carModelColKey = b("carModel", "carModel", objectSchemaInfo);
            carLevelColKey = b("carLevel", "carLevel", objectSchemaInfo);
            addressColKey = b("address", "address", objectSchemaInfo);
            latituideColKey = b("latituide", "latituide", objectSchemaInfo);
            commentColKey = b("comment", "comment", objectSchemaInfo);
            longitudeColKey = b("longitude", "longitude", objectSchemaInfo);
            personNameColKey = b("personName", "personName", objectSchemaInfo);
            acceptTimeColKey = b("acceptTime", "acceptTime", objectSchemaInfo);
            reqNoColKey = b("reqNo", "reqNo", objectSchemaInfo);
            isOfflineTaskColKey = b("isOfflineTask", "isOfflineTask", objectSchemaInfo);
            isAgencySettingPriceColKey = b("isAgencySettingPrice", "isAgencySettingPrice", objectSchemaInfo);
            priceColKey = b("price", "price", objectSchemaInfo);
            approvedDtColKey = b("approvedDt", "approvedDt", objectSchemaInfo);
            approvedCommentColKey = b("approvedComment", "approvedComment", objectSchemaInfo);
            auditStatusColKey = b("auditStatus", "auditStatus", objectSchemaInfo);
            paymentWayColKey = b("paymentWay", "paymentWay", objectSchemaInfo);
            feeJsonColKey = b("feeJson", "feeJson", objectSchemaInfo);
            urgeCountColKey = b("urgeCount", "urgeCount", objectSchemaInfo);
            createdDtColKey = b("createdDt", "createdDt", objectSchemaInfo);
            endPeriodDtColKey = b("endPeriodDt", "endPeriodDt", objectSchemaInfo);
            assetsColKey = b("assets", "assets", objectSchemaInfo);
            mProgressColKey = b("mProgress", "mProgress", objectSchemaInfo);
            offlineChargesJsonColKey = b("offlineChargesJson", "offlineChargesJson", objectSchemaInfo);
            isAgencyCreatedColKey = b("isAgencyCreated", "isAgencyCreated", objectSchemaInfo);
            assetsDeletableColKey = b("assetsDeletable", "assetsDeletable", objectSchemaInfo);
            aggregateTypeColKey = b("aggregateType", "aggregateType", objectSchemaInfo);
            reasonColKey = b("reason", "reason", objectSchemaInfo);
            carframeNumberColKey = b("carframeNumber", "carframeNumber", objectSchemaInfo);
            restKeyPointCountColKey = b("restKeyPointCount", "restKeyPointCount", objectSchemaInfo);
            destinationColKey = b("destination", "destination", objectSchemaInfo);
            destlatitudeColKey = b("destlatitude", "destlatitude", objectSchemaInfo);
            destlongitudeColKey = b("destlongitude", "destlongitude", objectSchemaInfo);
            totalVideoColKey = b("totalVideo", "totalVideo", objectSchemaInfo);
            restVideoCountColKey = b("restVideoCount", "restVideoCount", objectSchemaInfo);
            isNeedGarageColKey = b("isNeedGarage", "isNeedGarage", objectSchemaInfo);
            isPriceSpreadUnPaidColKey = b("isPriceSpreadUnPaid", "isPriceSpreadUnPaid", objectSchemaInfo);
            priceSpreadListColKey = b("priceSpreadList", "priceSpreadList", objectSchemaInfo);
            driverPhoneColKey = b("driverPhone", "driverPhone", objectSchemaInfo);
            photoWaterMarkPositionColKey = b("photoWaterMarkPosition", "photoWaterMarkPosition", objectSchemaInfo);
            // The needWatermark key goes into a0 rather than a field named after the column; every
            // use elsewhere reads a0.
            a0 = b("needWatermark", "needWatermark", objectSchemaInfo);
        }

        /**
         * Returns a new HistoryTaskColumnInfo built by the copy constructor from this one, with
         * the given mutable flag.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new com_obdenex_task_entity_HistoryTaskRealmProxy.HistoryTaskColumnInfo(this, mutable);
        }

        /**
         * Copies all 49 keys from src to dst. A key field added to this class must also be copied
         * here, or copies made through c(mutable) will not carry it from src.
         */
        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            com_obdenex_task_entity_HistoryTaskRealmProxy.HistoryTaskColumnInfo src = (com_obdenex_task_entity_HistoryTaskRealmProxy.HistoryTaskColumnInfo) rawSrc;
            com_obdenex_task_entity_HistoryTaskRealmProxy.HistoryTaskColumnInfo dst = (com_obdenex_task_entity_HistoryTaskRealmProxy.HistoryTaskColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.statusColKey = src.statusColKey;
            dst.requestResultColKey = src.requestResultColKey;
            dst.viStatusColKey = src.viStatusColKey;
            dst.serviceTypeColKey = src.serviceTypeColKey;
            dst.serviceIdColKey = src.serviceIdColKey;
            dst.userNameColKey = src.userNameColKey;
            dst.carPlateNumberColKey = src.carPlateNumberColKey;
            dst.carColourColKey = src.carColourColKey;
            dst.carModelColKey = src.carModelColKey;
            dst.carLevelColKey = src.carLevelColKey;
            dst.addressColKey = src.addressColKey;
            dst.latituideColKey = src.latituideColKey;
            dst.commentColKey = src.commentColKey;
            dst.longitudeColKey = src.longitudeColKey;
            dst.personNameColKey = src.personNameColKey;
            dst.acceptTimeColKey = src.acceptTimeColKey;
            dst.reqNoColKey = src.reqNoColKey;
            dst.isOfflineTaskColKey = src.isOfflineTaskColKey;
            dst.isAgencySettingPriceColKey = src.isAgencySettingPriceColKey;
            dst.priceColKey = src.priceColKey;
            dst.approvedDtColKey = src.approvedDtColKey;
            dst.approvedCommentColKey = src.approvedCommentColKey;
            dst.auditStatusColKey = src.auditStatusColKey;
            dst.paymentWayColKey = src.paymentWayColKey;
            dst.feeJsonColKey = src.feeJsonColKey;
            dst.urgeCountColKey = src.urgeCountColKey;
            dst.createdDtColKey = src.createdDtColKey;
            dst.endPeriodDtColKey = src.endPeriodDtColKey;
            dst.assetsColKey = src.assetsColKey;
            dst.mProgressColKey = src.mProgressColKey;
            dst.offlineChargesJsonColKey = src.offlineChargesJsonColKey;
            dst.isAgencyCreatedColKey = src.isAgencyCreatedColKey;
            dst.assetsDeletableColKey = src.assetsDeletableColKey;
            dst.aggregateTypeColKey = src.aggregateTypeColKey;
            dst.reasonColKey = src.reasonColKey;
            dst.carframeNumberColKey = src.carframeNumberColKey;
            dst.restKeyPointCountColKey = src.restKeyPointCountColKey;
            dst.destinationColKey = src.destinationColKey;
            dst.destlatitudeColKey = src.destlatitudeColKey;
            dst.destlongitudeColKey = src.destlongitudeColKey;
            dst.totalVideoColKey = src.totalVideoColKey;
            dst.restVideoCountColKey = src.restVideoCountColKey;
            dst.isNeedGarageColKey = src.isNeedGarageColKey;
            dst.isPriceSpreadUnPaidColKey = src.isPriceSpreadUnPaidColKey;
            dst.priceSpreadListColKey = src.priceSpreadListColKey;
            dst.driverPhoneColKey = src.driverPhoneColKey;
            dst.photoWaterMarkPositionColKey = src.photoWaterMarkPositionColKey;
            dst.a0 = src.a0;
        }

        HistoryTaskColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Runs after super(src, mutable), so the copy's keys are taken from src field by
            // field.
            d(src, this);
        }
    }
}
