/*
 * Maps the User model onto a Realm table named "User" and lets a User subclass read and write one
 * row of that table in place. UserColumnInfo resolves one column key per field from the schema.
 * Each proxy instance gets those keys and a ProxyState through realm$injectObjectContext, and its
 * realmGet$/realmSet$ pairs then read or write the row by key. The static methods cover the other
 * ways data enters or leaves the table: N and O parse JSON, K hands off to J or S to copy an
 * object graph in, P, Q, insert and insertOrUpdate write rows through native Table calls, and M
 * copies a managed User back into a plain one. ServiceType children in the two list fields go to
 * the matching static methods on a5, and a cache map shared across calls keeps each object from
 * being handled twice.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.obdenex.task.entity.ServiceType;
import com.obdenex.user.entity.User;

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

public class com_obdenex_user_entity_UserRealmProxy extends User
    implements RealmObjectProxy, com_obdenex_user_entity_UserRealmProxyInterface {

    private static final String NO_ALIAS = "";

    /**
     * Column keys for the User table, one long per persisted field named <field>ColKey, from
     * userIdColKey through stagnationPointDtoJsonColKey. That makes 48 in all,
     * matching super(48). Adding a field takes a new long
     * here, an addColumnDetails call, a line in d, and a larger count both here and in
     * createExpectedObjectSchemaInfo.
     */
    static final class UserColumnInfo extends ColumnInfo {
        /**
         * Primary key column. The schema below marks userId as primary key and required, and
         * realmSet$userId refuses to change it on a managed object.
         */
        long userIdColKey;
        /**
         * username is the only column whose indexed flag is set in createExpectedObjectSchemaInfo.
         * It is still nullable, like every STRING column there.
         */
        long usernameColKey;
        long passwordColKey;
        long avatarUrlColKey;
        long regPhoneColKey;
        long sexColKey;
        long statusColKey;
        long pointColKey;
        long starColKey;
        long orderNumColKey;
        long componyColKey;
        /**
         * serviceTypesColKey and serviceTypesForMeOnlyColKey key list columns of links to
         * ServiceType rows. They are read through getModelList, not through a scalar getter.
         */
        long serviceTypesColKey;
        long serviceTypesForMeOnlyColKey;
        long agencyJsonColKey;
        long adJsonColKey;
        long isYdbPersonColKey;
        long isAgencySettingPriceColKey;
        long modifyOptionsJsonColKey;
        long modifyOptionsForMeJsonColKey;
        long helpCenterItemsJsonColKey;
        long identityNoColKey;
        long personIdColKey;
        long personNameColKey;
        long paRescueQRCodeEnableColKey;
        long paRescueQRCodeUrlColKey;
        long changeServiceModeColKey;
        long isShopCreatorColKey;
        long shopNameColKey;
        long shopTypeColKey;
        long shopStatusColKey;
        long chargeStatusColKey;
        long latestShopStatusColKey;
        long certStatusColKey;
        long latestCertStatusColKey;
        long isAllowModifyTrailerDestinationColKey;
        long isAllowTransferRequestColKey;
        long isAllowShowProductMallColKey;
        long productMallQRCodeUrlColKey;
        long maxDeviationFromCaseLocationColKey;
        long prefixColKey;
        long bkColKey;
        long registerAuditStatusColKey;
        long registerApplyJsonColKey;
        long registerFirstLoginFlagColKey;
        long useStagnationPointColKey;
        long minStagnationDistanceColKey;
        long maxStagnationDistanceColKey;
        long stagnationPointDtoJsonColKey;

        /**
         * Looks up the "User" object schema once and records one key per field. Both name
         * arguments to addColumnDetails are the same string for every field, so the column names
         * equal the Java field names throughout.
         */
        UserColumnInfo(OsSchemaInfo schemaInfo) {
            super(48);
            // The class name "User" appears here, in getSimpleClassName, in the nested class a and
            // in createExpectedObjectSchemaInfo as separate literals. A change to the table name
            // has to touch each of them.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("User");
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.usernameColKey = addColumnDetails("username", "username", objectSchemaInfo);
            this.passwordColKey = addColumnDetails("password", "password", objectSchemaInfo);
            this.avatarUrlColKey = addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            this.regPhoneColKey = addColumnDetails("regPhone", "regPhone", objectSchemaInfo);
            this.sexColKey = addColumnDetails("sex", "sex", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.pointColKey = addColumnDetails("point", "point", objectSchemaInfo);
            this.starColKey = addColumnDetails("star", "star", objectSchemaInfo);
            this.orderNumColKey = addColumnDetails("orderNum", "orderNum", objectSchemaInfo);
            this.componyColKey = addColumnDetails("compony", "compony", objectSchemaInfo);
            this.serviceTypesColKey = addColumnDetails("serviceTypes", "serviceTypes", objectSchemaInfo);
            this.serviceTypesForMeOnlyColKey = addColumnDetails("serviceTypesForMeOnly", "serviceTypesForMeOnly", objectSchemaInfo);
            this.agencyJsonColKey = addColumnDetails("agencyJson", "agencyJson", objectSchemaInfo);
            this.adJsonColKey = addColumnDetails("adJson", "adJson", objectSchemaInfo);
            this.isYdbPersonColKey = addColumnDetails("isYdbPerson", "isYdbPerson", objectSchemaInfo);
            this.isAgencySettingPriceColKey = addColumnDetails("isAgencySettingPrice", "isAgencySettingPrice", objectSchemaInfo);
            this.modifyOptionsJsonColKey = addColumnDetails("modifyOptionsJson", "modifyOptionsJson", objectSchemaInfo);
            this.modifyOptionsForMeJsonColKey = addColumnDetails("modifyOptionsForMeJson", "modifyOptionsForMeJson", objectSchemaInfo);
            this.helpCenterItemsJsonColKey = addColumnDetails("helpCenterItemsJson", "helpCenterItemsJson", objectSchemaInfo);
            this.identityNoColKey = addColumnDetails("identityNo", "identityNo", objectSchemaInfo);
            this.personIdColKey = addColumnDetails("personId", "personId", objectSchemaInfo);
            this.personNameColKey = addColumnDetails("personName", "personName", objectSchemaInfo);
            this.paRescueQRCodeEnableColKey = addColumnDetails("paRescueQRCodeEnable", "paRescueQRCodeEnable", objectSchemaInfo);
            this.paRescueQRCodeUrlColKey = addColumnDetails("paRescueQRCodeUrl", "paRescueQRCodeUrl", objectSchemaInfo);
            this.changeServiceModeColKey = addColumnDetails("changeServiceMode", "changeServiceMode", objectSchemaInfo);
            this.isShopCreatorColKey = addColumnDetails("isShopCreator", "isShopCreator", objectSchemaInfo);
            this.shopNameColKey = addColumnDetails("shopName", "shopName", objectSchemaInfo);
            this.shopTypeColKey = addColumnDetails("shopType", "shopType", objectSchemaInfo);
            this.shopStatusColKey = addColumnDetails("shopStatus", "shopStatus", objectSchemaInfo);
            this.chargeStatusColKey = addColumnDetails("chargeStatus", "chargeStatus", objectSchemaInfo);
            this.latestShopStatusColKey = addColumnDetails("latestShopStatus", "latestShopStatus", objectSchemaInfo);
            this.certStatusColKey = addColumnDetails("certStatus", "certStatus", objectSchemaInfo);
            this.latestCertStatusColKey = addColumnDetails("latestCertStatus", "latestCertStatus", objectSchemaInfo);
            this.isAllowModifyTrailerDestinationColKey = addColumnDetails("isAllowModifyTrailerDestination", "isAllowModifyTrailerDestination", objectSchemaInfo);
            this.isAllowTransferRequestColKey = addColumnDetails("isAllowTransferRequest", "isAllowTransferRequest", objectSchemaInfo);
            this.isAllowShowProductMallColKey = addColumnDetails("isAllowShowProductMall", "isAllowShowProductMall", objectSchemaInfo);
            this.productMallQRCodeUrlColKey = addColumnDetails("productMallQRCodeUrl", "productMallQRCodeUrl", objectSchemaInfo);
            this.maxDeviationFromCaseLocationColKey = addColumnDetails("maxDeviationFromCaseLocation", "maxDeviationFromCaseLocation", objectSchemaInfo);
            this.prefixColKey = addColumnDetails("prefix", "prefix", objectSchemaInfo);
            this.bkColKey = addColumnDetails("bk", "bk", objectSchemaInfo);
            this.registerAuditStatusColKey = addColumnDetails("registerAuditStatus", "registerAuditStatus", objectSchemaInfo);
            this.registerApplyJsonColKey = addColumnDetails("registerApplyJson", "registerApplyJson", objectSchemaInfo);
            this.registerFirstLoginFlagColKey = addColumnDetails("registerFirstLoginFlag", "registerFirstLoginFlag", objectSchemaInfo);
            this.useStagnationPointColKey = addColumnDetails("useStagnationPoint", "useStagnationPoint", objectSchemaInfo);
            this.minStagnationDistanceColKey = addColumnDetails("minStagnationDistance", "minStagnationDistance", objectSchemaInfo);
            this.maxStagnationDistanceColKey = addColumnDetails("maxStagnationDistance", "maxStagnationDistance", objectSchemaInfo);
            this.stagnationPointDtoJsonColKey = addColumnDetails("stagnationPointDtoJson", "stagnationPointDtoJson", objectSchemaInfo);
        }

        /**
         * Copy constructor. super copies the base state for the requested mutability, then d
         * assigns every per-field key, so the new object starts with the same 48 keys as src.
         */
        UserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        /**
         * Returns a fresh UserColumnInfo built through the copy constructor. The copy therefore
         * keeps the subclass type that the (UserColumnInfo) casts elsewhere in this class rely on.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new UserColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is some other ColumnInfo
            // subclass. After that it is a plain field-by-field assignment, with no check on the
            // key values themselves.
            final UserColumnInfo src = (UserColumnInfo) rawSrc;
            final UserColumnInfo dst = (UserColumnInfo) rawDst;
            dst.userIdColKey = src.userIdColKey;
            dst.usernameColKey = src.usernameColKey;
            dst.passwordColKey = src.passwordColKey;
            dst.avatarUrlColKey = src.avatarUrlColKey;
            dst.regPhoneColKey = src.regPhoneColKey;
            dst.sexColKey = src.sexColKey;
            dst.statusColKey = src.statusColKey;
            dst.pointColKey = src.pointColKey;
            dst.starColKey = src.starColKey;
            dst.orderNumColKey = src.orderNumColKey;
            dst.componyColKey = src.componyColKey;
            dst.serviceTypesColKey = src.serviceTypesColKey;
            dst.serviceTypesForMeOnlyColKey = src.serviceTypesForMeOnlyColKey;
            dst.agencyJsonColKey = src.agencyJsonColKey;
            dst.adJsonColKey = src.adJsonColKey;
            dst.isYdbPersonColKey = src.isYdbPersonColKey;
            dst.isAgencySettingPriceColKey = src.isAgencySettingPriceColKey;
            dst.modifyOptionsJsonColKey = src.modifyOptionsJsonColKey;
            dst.modifyOptionsForMeJsonColKey = src.modifyOptionsForMeJsonColKey;
            dst.helpCenterItemsJsonColKey = src.helpCenterItemsJsonColKey;
            dst.identityNoColKey = src.identityNoColKey;
            dst.personIdColKey = src.personIdColKey;
            dst.personNameColKey = src.personNameColKey;
            dst.paRescueQRCodeEnableColKey = src.paRescueQRCodeEnableColKey;
            dst.paRescueQRCodeUrlColKey = src.paRescueQRCodeUrlColKey;
            dst.changeServiceModeColKey = src.changeServiceModeColKey;
            dst.isShopCreatorColKey = src.isShopCreatorColKey;
            dst.shopNameColKey = src.shopNameColKey;
            dst.shopTypeColKey = src.shopTypeColKey;
            dst.shopStatusColKey = src.shopStatusColKey;
            dst.chargeStatusColKey = src.chargeStatusColKey;
            dst.latestShopStatusColKey = src.latestShopStatusColKey;
            dst.certStatusColKey = src.certStatusColKey;
            dst.latestCertStatusColKey = src.latestCertStatusColKey;
            dst.isAllowModifyTrailerDestinationColKey = src.isAllowModifyTrailerDestinationColKey;
            dst.isAllowTransferRequestColKey = src.isAllowTransferRequestColKey;
            dst.isAllowShowProductMallColKey = src.isAllowShowProductMallColKey;
            dst.productMallQRCodeUrlColKey = src.productMallQRCodeUrlColKey;
            dst.maxDeviationFromCaseLocationColKey = src.maxDeviationFromCaseLocationColKey;
            dst.prefixColKey = src.prefixColKey;
            dst.bkColKey = src.bkColKey;
            dst.registerAuditStatusColKey = src.registerAuditStatusColKey;
            dst.registerApplyJsonColKey = src.registerApplyJsonColKey;
            dst.registerFirstLoginFlagColKey = src.registerFirstLoginFlagColKey;
            dst.useStagnationPointColKey = src.useStagnationPointColKey;
            dst.minStagnationDistanceColKey = src.minStagnationDistanceColKey;
            dst.maxStagnationDistanceColKey = src.maxStagnationDistanceColKey;
            dst.stagnationPointDtoJsonColKey = src.stagnationPointDtoJsonColKey;
        }
    }

    /**
     * columnInfo and proxyState are set together in realm$injectObjectContext. serviceTypesRealmList and serviceTypesForMeOnlyRealmList cache the two list wrappers
     * and start as null.
     */
    private UserColumnInfo columnInfo;
    private ProxyState<User> proxyState;
    private RealmList<ServiceType> serviceTypesRealmList;
    private RealmList<ServiceType> serviceTypesForMeOnlyRealmList;
    /**
     * Static, so createExpectedObjectSchemaInfo runs once when the class is initialized.
     * getExpectedObjectSchemaInfo returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState must already be set here. It is set by realm$injectObjectContext, and N, K and R create com_obdenex_user_entity_UserRealmProxy
     * only between objectContext.g and objectContext.a.
     */
    com_obdenex_user_entity_UserRealmProxy() {
        proxyState.p();
    }

    /**
     * Takes the column info and proxy state from BaseRealm.objectContext. Runs only once per
     * proxy: once proxyState is set, later calls return at once.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context read here is the one R, N or K filled through g just before they constructed
        // the proxy. Each of them calls a() on it only after construction has returned, so the
        // values are still present at this point.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The column info must be a UserColumnInfo, or this cast throws ClassCastException.
        this.columnInfo = (UserColumnInfo) context.c();
        // proxyState is created against this proxy. Later, f() yields the BaseRealm and g() the
        // Row that every accessor below uses, as their declared types show.
        this.proxyState = new ProxyState<User>(this);
        // Four further context values go into proxyState before this method returns. Nothing else
        // in this class sets them, so a proxy built outside a filled context would lack all four.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the primary key as a long with no narrowing, unlike the int getters further down that
     * cast getLong to int.
     */
    @Override
    public long realmGet$userId() {
        // Every getter and direct-path setter calls proxyState.f().k() before touching the row. The value
        // is read by the column key stored in columnInfo.
        proxyState.f().k();
        return (long) proxyState.g().getLong(columnInfo.userIdColKey);
    }

    /**
     * The primary key cannot change through a proxy. While proxyState.i() is true the call does nothing;
     * otherwise it throws RealmException after proxyState.f().k().
     */
    @Override
    public void realmSet$userId(long value) {
        if (proxyState.i()) {
            // the primary key is only written while the object is being built
            return;
        }
        // k() runs before the throw. If k() itself throws, that exception surfaces instead of the
        // RealmException below.
        proxyState.f().k();
        // M and O call realmSet$userId only on a plain new User, which is not this proxy, so
        // neither of them reaches this throw.
        throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
    }

    /**
     * Returns the stored username, or null when the nullable column holds null. toString and the
     * copy methods check for that null before using the value.
     */
    @Override
    public String realmGet$username() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.usernameColKey);
    }

    /**
     * There are two write paths. While proxyState.i() is true, the value goes through the row's Table by
     * object key, with true as the last argument, and is dropped without error when proxyState.d() is
     * false. Otherwise proxyState.f().k() runs and the Row is written directly. Null takes a separate null
     * write. username is indexed but still nullable.
     */
    @Override
    public void realmSet$username(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    // v0 takes no value argument, so a null is written by its own call rather than
                    // passed on to y0. Both calls address the cell by column key and the row's
                    // object key.
                    row.getTable().v0(columnInfo.usernameColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.usernameColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                // Direct path: k() has already run above, and setNull or setString act on the Row
                // itself rather than on its Table.
                proxyState.g().setNull(columnInfo.usernameColKey);
            } else {
                proxyState.g().setString(columnInfo.usernameColKey, (String)value);
            }
        }
    }

    /**
     * Returns the password column exactly as stored, or null. The JSON readers copy the value
     * verbatim, and nothing in this class transforms it on the way in or out.
     */
    @Override
    public String realmGet$password() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.passwordColKey);
    }

    /**
     * Nullable string column columnInfo.passwordColKey; same two write paths as realmSet$username.
     */
    @Override
    public void realmSet$password(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    // password takes the same v0/y0 pair as username, even though its column has
                    // no index flag in the schema.
                    row.getTable().v0(columnInfo.passwordColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.passwordColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.passwordColKey);
            } else {
                proxyState.g().setString(columnInfo.passwordColKey, (String)value);
            }
        }
    }

    /**
     * Nullable avatar URL string. No URL format check is done on read or on write.
     */
    @Override
    public String realmGet$avatarUrl() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.avatarUrlColKey);
    }

    /**
     * Nullable string column columnInfo.avatarUrlColKey; same write paths as realmSet$username.
     */
    @Override
    public void realmSet$avatarUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.avatarUrlColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.avatarUrlColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.avatarUrlColKey);
            } else {
                proxyState.g().setString(columnInfo.avatarUrlColKey, (String)value);
            }
        }
    }

    /**
     * Phone number kept as text, so leading zeros or a leading + survive a round trip. Returns
     * null when the column was never set.
     */
    @Override
    public String realmGet$regPhone() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.regPhoneColKey);
    }

    /**
     * Nullable string column columnInfo.regPhoneColKey; same write paths.
     */
    @Override
    public void realmSet$regPhone(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.regPhoneColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.regPhoneColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.regPhoneColKey);
            } else {
                proxyState.g().setString(columnInfo.regPhoneColKey, (String)value);
            }
        }
    }

    /**
     * Stored as a free string rather than an enum, so any text a setter or JSON source supplies
     * comes back unchanged.
     */
    @Override
    public String realmGet$sex() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.sexColKey);
    }

    /**
     * Nullable string column columnInfo.sexColKey; same write paths.
     */
    @Override
    public void realmSet$sex(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.sexColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.sexColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.sexColKey);
            } else {
                proxyState.g().setString(columnInfo.sexColKey, (String)value);
            }
        }
    }

    /**
     * Free-form status text. Neither the column nor this proxy limits it to a fixed set of values.
     */
    @Override
    public String realmGet$status() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.statusColKey);
    }

    /**
     * Nullable string column columnInfo.statusColKey; same write paths.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.statusColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.statusColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.statusColKey);
            } else {
                proxyState.g().setString(columnInfo.statusColKey, (String)value);
            }
        }
    }

    /**
     * Required int column read as a long and narrowed. The setters only ever receive an int, but a
     * long outside int range would keep just its low 32 bits; for example 4294967297 would read as
     * 1.
     */
    @Override
    public int realmGet$point() {
        proxyState.f().k();
        return (int) proxyState.g().getLong(columnInfo.pointColKey);
    }

    /**
     * Required int column, so there is no null branch. On the i() path the value goes to u0 with
     * the row's object key; on the direct path it is widened to long for setLong. When i() is true
     * and d() is false, the value is dropped without error.
     */
    @Override
    public void realmSet$point(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().u0(columnInfo.pointColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.pointColKey, (long) value);
        }
    }

    /**
     * Required FLOAT column. The (float) cast on getFloat's result leaves the value unchanged.
     */
    @Override
    public float realmGet$star() {
        proxyState.f().k();
        return (float) proxyState.g().getFloat(columnInfo.starColKey);
    }

    /**
     * Float counterpart of realmSet$point. The i() path uses s0 and the direct path uses setFloat,
     * with the same silent drop when i() is true and d() is false.
     */
    @Override
    public void realmSet$star(float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().s0(columnInfo.starColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setFloat(columnInfo.starColKey, (float) value);
        }
    }

    /**
     * Same narrowing read as realmGet$point, on the orderNum column. The schema marks it required,
     * so there is no null case to return.
     */
    @Override
    public int realmGet$orderNum() {
        proxyState.f().k();
        return (int) proxyState.g().getLong(columnInfo.orderNumColKey);
    }

    /**
     * Same two paths as realmSet$point, applied to the orderNum column key.
     */
    @Override
    public void realmSet$orderNum(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().u0(columnInfo.orderNumColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.orderNumColKey, (long) value);
        }
    }

    /**
     * The field name "compony" is used as is for the column, the JSON key and the toString label.
     * A rename has to touch each of those literals together.
     */
    @Override
    public String realmGet$compony() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.componyColKey);
    }

    /**
     * Nullable string column columnInfo.componyColKey; same write paths as realmSet$username.
     */
    @Override
    public void realmSet$compony(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.componyColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.componyColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.componyColKey);
            } else {
                proxyState.g().setString(columnInfo.componyColKey, (String)value);
            }
        }
    }

    /**
     * The RealmList wrapper is built once per proxy and kept in serviceTypesRealmList, so repeated calls return the
     * same instance. Later changes to the stored list show through it.
     */
    @Override
    public RealmList<ServiceType> realmGet$serviceTypes() {
        proxyState.f().k();
        // use the cached value if available
        if (serviceTypesRealmList != null) {
            return serviceTypesRealmList;
        } else {
            // Called only on the first access per proxy. The RealmList is bound to the realm from
            // proxyState.f(), so adding to it writes ServiceType links into this row's list
            // column.
            OsList osList = proxyState.g().getModelList(columnInfo.serviceTypesColKey);
            serviceTypesRealmList = new RealmList<ServiceType>(ServiceType.class, osList, proxyState.f());
            return serviceTypesRealmList;
        }
    }

    @Override
    public void realmSet$serviceTypes(RealmList<ServiceType> value) {
        // Only when proxyState.i() and proxyState.d() are both true is an unmanaged list converted: unmanaged items
        // go through realm.j1, and null or managed items are kept as they are. When proxyState.i() is true
        // and proxyState.d() is false, or when proxyState.e() names this field, nothing is written. Unlike the
        // scalar setters, this branch does not return after converting; it falls through to the
        // same OsList write used for managed objects.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                // proxyState.e() holds field names. A name found there makes this setter do nothing on this
                // path.
                if (proxyState.e().contains("serviceTypes")) {
                    return;
                }
                if (value != null && !value.isManaged()) {
                    // The cast assumes proxyState.f() is a Realm. Each unmanaged item is passed to
                    // j1, and the result replaces that item in a new RealmList. The caller's list
                    // object is left as it was.
                    final Realm realm = (Realm) proxyState.f();
                    final RealmList<ServiceType> original = value;
                    value = new RealmList<ServiceType>();
                    for (ServiceType item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.j1(item));
                        }
                    }
                }
            }
        }

        // Both the fall-through from the i() branch and the direct path reach this point, so k()
        // runs on either path before the OsList is fetched.
        proxyState.f().k();
        OsList osList = proxyState.g().getModelList(columnInfo.serviceTypesColKey);

        // Example: if value has 3 items and the stored list has 3, slots 0 to 2 are overwritten
        // with d0. If value had 2 items instead, P runs and the two keys are appended with m.
        if (value != null && value.size() == osList.g0()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ServiceType linkedObject = value.get(i);
                // proxyState.c is given each linked object before its key is read. The key always
                // comes from the element's own proxy state, never from this proxy.
                proxyState.c(linkedObject);
                osList.d0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
            }
        } else {
            osList.P();
            // For a null value the method returns right after osList.P(). A non-null value of a
            // different length is appended element by element in its own order.
            if (value == null) {
                return;
            }

            // For other lengths, we need to clear just before adding again.
            int objects = value.size();
            // Each element goes through proxyState.c before its key is read. Every element must be a
            // RealmObjectProxy, because its key is taken from its own proxy state.
            for (int i = 0; i < objects; i++) {
                ServiceType linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
            }
        }
    }

    /**
     * Same caching as realmGet$serviceTypes, using field serviceTypesForMeOnlyRealmList and column columnInfo.serviceTypesForMeOnlyColKey.
     */
    @Override
    public RealmList<ServiceType> realmGet$serviceTypesForMeOnly() {
        proxyState.f().k();
        // use the cached value if available
        if (serviceTypesForMeOnlyRealmList != null) {
            return serviceTypesForMeOnlyRealmList;
        } else {
            OsList osList = proxyState.g().getModelList(columnInfo.serviceTypesForMeOnlyColKey);
            serviceTypesForMeOnlyRealmList = new RealmList<ServiceType>(ServiceType.class, osList, proxyState.f());
            return serviceTypesForMeOnlyRealmList;
        }
    }

    /**
     * Same rules as realmSet$serviceTypes, applied to column columnInfo.serviceTypesForMeOnlyColKey.
     */
    @Override
    public void realmSet$serviceTypesForMeOnly(RealmList<ServiceType> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                // The literal "serviceTypesForMeOnly" here is the same string that N puts into
                // excludeFields when a JSON object has that key.
                if (proxyState.e().contains("serviceTypesForMeOnly")) {
                    return;
                }
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.f();
                    final RealmList<ServiceType> original = value;
                    value = new RealmList<ServiceType>();
                    for (ServiceType item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.j1(item));
                        }
                    }
                }
            }
        }

        proxyState.f().k();
        OsList osList = proxyState.g().getModelList(columnInfo.serviceTypesForMeOnlyColKey);

        // Same choice as serviceTypes: equal sizes overwrite the list slot by slot with d0, while
        // other sizes go through P and then m for each element.
        if (value != null && value.size() == osList.g0()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ServiceType linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.d0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
            }
        } else {
            osList.P();
            if (value == null) {
                return;
            }

            // For other lengths, we need to clear just before adding again.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ServiceType linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
            }
        }
    }

    /**
     * Text only. Nothing here parses it as JSON, so malformed or empty text is stored and returned
     * as is.
     */
    @Override
    public String realmGet$agencyJson() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.agencyJsonColKey);
    }

    /**
     * Nullable string column columnInfo.agencyJsonColKey; same write paths.
     */
    @Override
    public void realmSet$agencyJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.agencyJsonColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.agencyJsonColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.agencyJsonColKey);
            } else {
                proxyState.g().setString(columnInfo.agencyJsonColKey, (String)value);
            }
        }
    }

    /**
     * Same raw-text handling as agencyJson. Any parsing is left to callers outside this class.
     */
    @Override
    public String realmGet$adJson() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.adJsonColKey);
    }

    /**
     * Nullable string column columnInfo.adJsonColKey; same write paths.
     */
    @Override
    public void realmSet$adJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.adJsonColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.adJsonColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.adJsonColKey);
            } else {
                proxyState.g().setString(columnInfo.adJsonColKey, (String)value);
            }
        }
    }

    /**
     * Required BOOLEAN, so this returns true or false and never null. N and O throw on a JSON null
     * for this field before the setter is reached.
     */
    @Override
    public boolean realmGet$isYdbPerson() {
        proxyState.f().k();
        return (boolean) proxyState.g().getBoolean(columnInfo.isYdbPersonColKey);
    }

    /**
     * Boolean counterpart of realmSet$point. The i() path uses m0 and the direct path uses
     * setBoolean; a primitive parameter leaves no null case.
     */
    @Override
    public void realmSet$isYdbPerson(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().m0(columnInfo.isYdbPersonColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setBoolean(columnInfo.isYdbPersonColKey, (boolean) value);
        }
    }

    /**
     * Required boolean read straight from the row by key. See realmSet$isAgencySettingPrice for
     * the write side.
     */
    @Override
    public boolean realmGet$isAgencySettingPrice() {
        proxyState.f().k();
        return (boolean) proxyState.g().getBoolean(columnInfo.isAgencySettingPriceColKey);
    }

    /**
     * Required boolean column columnInfo.isAgencySettingPriceColKey; same paths as realmSet$isYdbPerson.
     */
    @Override
    public void realmSet$isAgencySettingPrice(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().m0(columnInfo.isAgencySettingPriceColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setBoolean(columnInfo.isAgencySettingPriceColKey, (boolean) value);
        }
    }

    /**
     * Raw text column. Nothing in this class checks that it holds valid JSON.
     */
    @Override
    public String realmGet$modifyOptionsJson() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.modifyOptionsJsonColKey);
    }

    /**
     * Nullable string column columnInfo.modifyOptionsJsonColKey; same write paths as realmSet$username.
     */
    @Override
    public void realmSet$modifyOptionsJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.modifyOptionsJsonColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.modifyOptionsJsonColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.modifyOptionsJsonColKey);
            } else {
                proxyState.g().setString(columnInfo.modifyOptionsJsonColKey, (String)value);
            }
        }
    }

    /**
     * A second raw-text options column, separate from modifyOptionsJson. The two are read and
     * written independently, and neither affects the other.
     */
    @Override
    public String realmGet$modifyOptionsForMeJson() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.modifyOptionsForMeJsonColKey);
    }

    /**
     * Nullable string column columnInfo.modifyOptionsForMeJsonColKey; same write paths.
     */
    @Override
    public void realmSet$modifyOptionsForMeJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.modifyOptionsForMeJsonColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.modifyOptionsForMeJsonColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.modifyOptionsForMeJsonColKey);
            } else {
                proxyState.g().setString(columnInfo.modifyOptionsForMeJsonColKey, (String)value);
            }
        }
    }

    /**
     * Raw text. An empty JSON array or object is stored as that exact text, which is distinct from
     * a null column.
     */
    @Override
    public String realmGet$helpCenterItemsJson() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.helpCenterItemsJsonColKey);
    }

    /**
     * Nullable string column columnInfo.helpCenterItemsJsonColKey; same write paths.
     */
    @Override
    public void realmSet$helpCenterItemsJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.helpCenterItemsJsonColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.helpCenterItemsJsonColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.helpCenterItemsJsonColKey);
            } else {
                proxyState.g().setString(columnInfo.helpCenterItemsJsonColKey, (String)value);
            }
        }
    }

    /**
     * Kept as text, so a value like "007" keeps its leading zeros. Returns null when unset.
     */
    @Override
    public String realmGet$identityNo() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.identityNoColKey);
    }

    /**
     * Nullable string column columnInfo.identityNoColKey; same write paths.
     */
    @Override
    public void realmSet$identityNo(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.identityNoColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.identityNoColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.identityNoColKey);
            } else {
                proxyState.g().setString(columnInfo.identityNoColKey, (String)value);
            }
        }
    }

    /**
     * A string, unlike the long userId primary key. The schema gives it neither an index nor the
     * primary-key flag.
     */
    @Override
    public String realmGet$personId() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.personIdColKey);
    }

    /**
     * Nullable string column columnInfo.personIdColKey; same write paths.
     */
    @Override
    public void realmSet$personId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.personIdColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.personIdColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.personIdColKey);
            } else {
                proxyState.g().setString(columnInfo.personIdColKey, (String)value);
            }
        }
    }

    /**
     * Nullable display text, read by key like the other string columns.
     */
    @Override
    public String realmGet$personName() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.personNameColKey);
    }

    /**
     * Nullable string column columnInfo.personNameColKey; same write paths.
     */
    @Override
    public void realmSet$personName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.personNameColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.personNameColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.personNameColKey);
            } else {
                proxyState.g().setString(columnInfo.personNameColKey, (String)value);
            }
        }
    }

    /**
     * Required boolean column. No code in this class links it to paRescueQRCodeUrl; the two are
     * stored and set separately.
     */
    @Override
    public boolean realmGet$paRescueQRCodeEnable() {
        proxyState.f().k();
        return (boolean) proxyState.g().getBoolean(columnInfo.paRescueQRCodeEnableColKey);
    }

    /**
     * Required boolean column columnInfo.paRescueQRCodeEnableColKey; same paths as realmSet$isYdbPerson.
     */
    @Override
    public void realmSet$paRescueQRCodeEnable(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().m0(columnInfo.paRescueQRCodeEnableColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setBoolean(columnInfo.paRescueQRCodeEnableColKey, (boolean) value);
        }
    }

    /**
     * Nullable string. It can be non-null while paRescueQRCodeEnable is false, because the two
     * columns are independent.
     */
    @Override
    public String realmGet$paRescueQRCodeUrl() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.paRescueQRCodeUrlColKey);
    }

    /**
     * Nullable string column columnInfo.paRescueQRCodeUrlColKey; same write paths as realmSet$username.
     */
    @Override
    public void realmSet$paRescueQRCodeUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.paRescueQRCodeUrlColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.paRescueQRCodeUrlColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.paRescueQRCodeUrlColKey);
            } else {
                proxyState.g().setString(columnInfo.paRescueQRCodeUrlColKey, (String)value);
            }
        }
    }

    /**
     * Stored as a string, not as a boolean or enum, so any text value round-trips unchanged.
     */
    @Override
    public String realmGet$changeServiceMode() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.changeServiceModeColKey);
    }

    /**
     * Nullable string column columnInfo.changeServiceModeColKey; same write paths.
     */
    @Override
    public void realmSet$changeServiceMode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.changeServiceModeColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.changeServiceModeColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.changeServiceModeColKey);
            } else {
                proxyState.g().setString(columnInfo.changeServiceModeColKey, (String)value);
            }
        }
    }

    /**
     * Required boolean. toString prints it as true or false.
     */
    @Override
    public boolean realmGet$isShopCreator() {
        proxyState.f().k();
        return (boolean) proxyState.g().getBoolean(columnInfo.isShopCreatorColKey);
    }

    /**
     * Required boolean column columnInfo.isShopCreatorColKey; same paths as realmSet$isYdbPerson.
     */
    @Override
    public void realmSet$isShopCreator(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().m0(columnInfo.isShopCreatorColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setBoolean(columnInfo.isShopCreatorColKey, (boolean) value);
        }
    }

    /**
     * Nullable string. On the JSON path, a JSON null writes null here, while an object without
     * this key leaves the stored value alone.
     */
    @Override
    public String realmGet$shopName() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.shopNameColKey);
    }

    /**
     * Nullable string column columnInfo.shopNameColKey; same write paths as realmSet$username.
     */
    @Override
    public void realmSet$shopName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.shopNameColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.shopNameColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.shopNameColKey);
            } else {
                proxyState.g().setString(columnInfo.shopNameColKey, (String)value);
            }
        }
    }

    /**
     * Free-text type label. No mapping to an enum happens in this class.
     */
    @Override
    public String realmGet$shopType() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.shopTypeColKey);
    }

    /**
     * Nullable string column columnInfo.shopTypeColKey; same write paths.
     */
    @Override
    public void realmSet$shopType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.shopTypeColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.shopTypeColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.shopTypeColKey);
            } else {
                proxyState.g().setString(columnInfo.shopTypeColKey, (String)value);
            }
        }
    }

    /**
     * Free text. latestShopStatus is a separate column, and neither value is derived from the
     * other here.
     */
    @Override
    public String realmGet$shopStatus() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.shopStatusColKey);
    }

    /**
     * Nullable string column columnInfo.shopStatusColKey; same write paths.
     */
    @Override
    public void realmSet$shopStatus(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.shopStatusColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.shopStatusColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.shopStatusColKey);
            } else {
                proxyState.g().setString(columnInfo.shopStatusColKey, (String)value);
            }
        }
    }

    /**
     * Nullable string, read by key like the other status columns.
     */
    @Override
    public String realmGet$chargeStatus() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.chargeStatusColKey);
    }

    /**
     * Nullable string column columnInfo.chargeStatusColKey; same write paths.
     */
    @Override
    public void realmSet$chargeStatus(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.chargeStatusColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.chargeStatusColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.chargeStatusColKey);
            } else {
                proxyState.g().setString(columnInfo.chargeStatusColKey, (String)value);
            }
        }
    }

    /**
     * Independent of shopStatus: a write to one never touches the other.
     */
    @Override
    public String realmGet$latestShopStatus() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.latestShopStatusColKey);
    }

    /**
     * Nullable string column columnInfo.latestShopStatusColKey; same write paths.
     */
    @Override
    public void realmSet$latestShopStatus(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.latestShopStatusColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.latestShopStatusColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.latestShopStatusColKey);
            } else {
                proxyState.g().setString(columnInfo.latestShopStatusColKey, (String)value);
            }
        }
    }

    /**
     * Free-text status with the same nullable handling as the other strings.
     */
    @Override
    public String realmGet$certStatus() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.certStatusColKey);
    }

    /**
     * Nullable string column columnInfo.certStatusColKey; same write paths.
     */
    @Override
    public void realmSet$certStatus(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.certStatusColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.certStatusColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.certStatusColKey);
            } else {
                proxyState.g().setString(columnInfo.certStatusColKey, (String)value);
            }
        }
    }

    /**
     * Separate from certStatus. Each has its own column key and its own setter.
     */
    @Override
    public String realmGet$latestCertStatus() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.latestCertStatusColKey);
    }

    /**
     * Nullable string column columnInfo.latestCertStatusColKey; same write paths.
     */
    @Override
    public void realmSet$latestCertStatus(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.latestCertStatusColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.latestCertStatusColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.latestCertStatusColKey);
            } else {
                proxyState.g().setString(columnInfo.latestCertStatusColKey, (String)value);
            }
        }
    }

    /**
     * Required boolean. The (boolean) cast on getBoolean changes nothing.
     */
    @Override
    public boolean realmGet$isAllowModifyTrailerDestination() {
        proxyState.f().k();
        return (boolean) proxyState.g().getBoolean(columnInfo.isAllowModifyTrailerDestinationColKey);
    }

    /**
     * Required boolean column columnInfo.isAllowModifyTrailerDestinationColKey; same paths as realmSet$isYdbPerson.
     */
    @Override
    public void realmSet$isAllowModifyTrailerDestination(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().m0(columnInfo.isAllowModifyTrailerDestinationColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setBoolean(columnInfo.isAllowModifyTrailerDestinationColKey, (boolean) value);
        }
    }

    /**
     * Required boolean read by key. N and O reject a JSON null for it.
     */
    @Override
    public boolean realmGet$isAllowTransferRequest() {
        proxyState.f().k();
        return (boolean) proxyState.g().getBoolean(columnInfo.isAllowTransferRequestColKey);
    }

    /**
     * Required boolean column columnInfo.isAllowTransferRequestColKey; same paths.
     */
    @Override
    public void realmSet$isAllowTransferRequest(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().m0(columnInfo.isAllowTransferRequestColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setBoolean(columnInfo.isAllowTransferRequestColKey, (boolean) value);
        }
    }

    /**
     * Required boolean, stored apart from productMallQRCodeUrl, which may be null whatever this
     * returns.
     */
    @Override
    public boolean realmGet$isAllowShowProductMall() {
        proxyState.f().k();
        return (boolean) proxyState.g().getBoolean(columnInfo.isAllowShowProductMallColKey);
    }

    /**
     * Required boolean column columnInfo.isAllowShowProductMallColKey; same paths.
     */
    @Override
    public void realmSet$isAllowShowProductMall(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().m0(columnInfo.isAllowShowProductMallColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setBoolean(columnInfo.isAllowShowProductMallColKey, (boolean) value);
        }
    }

    /**
     * Nullable URL text with no validation on either side.
     */
    @Override
    public String realmGet$productMallQRCodeUrl() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.productMallQRCodeUrlColKey);
    }

    /**
     * Nullable string column columnInfo.productMallQRCodeUrlColKey; same write paths as realmSet$username.
     */
    @Override
    public void realmSet$productMallQRCodeUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.productMallQRCodeUrlColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.productMallQRCodeUrlColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.productMallQRCodeUrlColKey);
            } else {
                proxyState.g().setString(columnInfo.productMallQRCodeUrlColKey, (String)value);
            }
        }
    }

    /**
     * Required int stored as a long and narrowed on read, like realmGet$point.
     */
    @Override
    public int realmGet$maxDeviationFromCaseLocation() {
        proxyState.f().k();
        return (int) proxyState.g().getLong(columnInfo.maxDeviationFromCaseLocationColKey);
    }

    /**
     * Required int column columnInfo.maxDeviationFromCaseLocationColKey; same paths as realmSet$point.
     */
    @Override
    public void realmSet$maxDeviationFromCaseLocation(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().u0(columnInfo.maxDeviationFromCaseLocationColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.maxDeviationFromCaseLocationColKey, (long) value);
        }
    }

    /**
     * Nullable string read by key. No trimming or case change happens on read or write.
     */
    @Override
    public String realmGet$prefix() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.prefixColKey);
    }

    /**
     * Nullable string column columnInfo.prefixColKey; same write paths as realmSet$username.
     */
    @Override
    public void realmSet$prefix(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.prefixColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.prefixColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.prefixColKey);
            } else {
                proxyState.g().setString(columnInfo.prefixColKey, (String)value);
            }
        }
    }

    /**
     * Nullable string column keyed by the name "bk"; read like the other strings.
     */
    @Override
    public String realmGet$bk() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.bkColKey);
    }

    /**
     * Nullable string column columnInfo.bkColKey; same write paths.
     */
    @Override
    public void realmSet$bk(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.bkColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.bkColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.bkColKey);
            } else {
                proxyState.g().setString(columnInfo.bkColKey, (String)value);
            }
        }
    }

    /**
     * Nullable status text, stored as given.
     */
    @Override
    public String realmGet$registerAuditStatus() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.registerAuditStatusColKey);
    }

    /**
     * Nullable string column columnInfo.registerAuditStatusColKey; same write paths.
     */
    @Override
    public void realmSet$registerAuditStatus(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.registerAuditStatusColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.registerAuditStatusColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.registerAuditStatusColKey);
            } else {
                proxyState.g().setString(columnInfo.registerAuditStatusColKey, (String)value);
            }
        }
    }

    /**
     * Raw text column that is never parsed here.
     */
    @Override
    public String realmGet$registerApplyJson() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.registerApplyJsonColKey);
    }

    /**
     * Nullable string column columnInfo.registerApplyJsonColKey; same write paths.
     */
    @Override
    public void realmSet$registerApplyJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.registerApplyJsonColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.registerApplyJsonColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.registerApplyJsonColKey);
            } else {
                proxyState.g().setString(columnInfo.registerApplyJsonColKey, (String)value);
            }
        }
    }

    /**
     * Required boolean: true or false only, never null.
     */
    @Override
    public boolean realmGet$registerFirstLoginFlag() {
        proxyState.f().k();
        return (boolean) proxyState.g().getBoolean(columnInfo.registerFirstLoginFlagColKey);
    }

    /**
     * Required boolean column columnInfo.registerFirstLoginFlagColKey; same paths as realmSet$isYdbPerson.
     */
    @Override
    public void realmSet$registerFirstLoginFlag(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().m0(columnInfo.registerFirstLoginFlagColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setBoolean(columnInfo.registerFirstLoginFlagColKey, (boolean) value);
        }
    }

    /**
     * Required boolean. It is independent of the two distance columns, which are stored whatever
     * this value holds.
     */
    @Override
    public boolean realmGet$useStagnationPoint() {
        proxyState.f().k();
        return (boolean) proxyState.g().getBoolean(columnInfo.useStagnationPointColKey);
    }

    /**
     * Required boolean column columnInfo.useStagnationPointColKey; same paths.
     */
    @Override
    public void realmSet$useStagnationPoint(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().m0(columnInfo.useStagnationPointColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setBoolean(columnInfo.useStagnationPointColKey, (boolean) value);
        }
    }

    /**
     * Required int narrowed from the stored long. No check in this class keeps it at or below
     * maxStagnationDistance.
     */
    @Override
    public int realmGet$minStagnationDistance() {
        proxyState.f().k();
        return (int) proxyState.g().getLong(columnInfo.minStagnationDistanceColKey);
    }

    /**
     * Required int column columnInfo.minStagnationDistanceColKey; same paths as realmSet$point.
     */
    @Override
    public void realmSet$minStagnationDistance(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().u0(columnInfo.minStagnationDistanceColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.minStagnationDistanceColKey, (long) value);
        }
    }

    /**
     * Required int narrowed from the stored long. Its setter accepts any int, negative values
     * included.
     */
    @Override
    public int realmGet$maxStagnationDistance() {
        proxyState.f().k();
        return (int) proxyState.g().getLong(columnInfo.maxStagnationDistanceColKey);
    }

    /**
     * Required int column columnInfo.maxStagnationDistanceColKey; same paths as realmSet$point.
     */
    @Override
    public void realmSet$maxStagnationDistance(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                row.getTable().u0(columnInfo.maxStagnationDistanceColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.maxStagnationDistanceColKey, (long) value);
        }
    }

    /**
     * Last field in schema order. Raw text that is never parsed in this class.
     */
    @Override
    public String realmGet$stagnationPointDtoJson() {
        proxyState.f().k();
        return proxyState.g().getString(columnInfo.stagnationPointDtoJsonColKey);
    }

    /**
     * Nullable string column columnInfo.stagnationPointDtoJsonColKey; same write paths as realmSet$username.
     */
    @Override
    public void realmSet$stagnationPointDtoJson(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.getTable().v0(columnInfo.stagnationPointDtoJsonColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().y0(columnInfo.stagnationPointDtoJsonColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.stagnationPointDtoJsonColKey);
            } else {
                proxyState.g().setString(columnInfo.stagnationPointDtoJsonColKey, (String)value);
            }
        }
    }

    /**
     * Exposes the ProxyState this proxy's accessors use. K, P, Q, insert, insertOrUpdate, M and
     * the two list setters reach another object's realm and row through this getter; equals reads
     * the field directly.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares the expected table shape. Fields are added in the same order as the keys in
     * UserColumnInfo, with the two lists at the matching positions.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 48 equals the fields declared below: 46 added through d and 2 list links through b. The
        // class name "User" matches the lookup in UserColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "User", false, 48, 0);
        // flags per field: primary key, indexed, required
        builder.d("", "userId", RealmFieldType.INTEGER, true, false, true);
        // username is the single property with the indexed flag set. Like every STRING column here
        // it is not required, so null is allowed.
        builder.d("", "username", RealmFieldType.STRING, false, true, false);
        builder.d("", "password", RealmFieldType.STRING, false, false, false);
        builder.d("", "avatarUrl", RealmFieldType.STRING, false, false, false);
        builder.d("", "regPhone", RealmFieldType.STRING, false, false, false);
        builder.d("", "sex", RealmFieldType.STRING, false, false, false);
        builder.d("", "status", RealmFieldType.STRING, false, false, false);
        // Every INTEGER column other than userId is required. This matches the int getters, which
        // have no null to return, and the JSON paths, which throw on null.
        builder.d("", "point", RealmFieldType.INTEGER, false, false, true);
        // star is a required FLOAT. Both JSON readers obtain a double and cast it down before it
        // reaches this column.
        builder.d("", "star", RealmFieldType.FLOAT, false, false, true);
        builder.d("", "orderNum", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "compony", RealmFieldType.STRING, false, false, false);
        // Lists use b instead of d and name the linked table "ServiceType". They carry no
        // primary-key, index or required flags.
        builder.b("", "serviceTypes", RealmFieldType.LIST, "ServiceType");
        builder.b("", "serviceTypesForMeOnly", RealmFieldType.LIST, "ServiceType");
        builder.d("", "agencyJson", RealmFieldType.STRING, false, false, false);
        builder.d("", "adJson", RealmFieldType.STRING, false, false, false);
        // Every BOOLEAN column is required, so a JSON null for any of them throws
        // IllegalArgumentException in both N and O.
        builder.d("", "isYdbPerson", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "isAgencySettingPrice", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "modifyOptionsJson", RealmFieldType.STRING, false, false, false);
        builder.d("", "modifyOptionsForMeJson", RealmFieldType.STRING, false, false, false);
        builder.d("", "helpCenterItemsJson", RealmFieldType.STRING, false, false, false);
        builder.d("", "identityNo", RealmFieldType.STRING, false, false, false);
        builder.d("", "personId", RealmFieldType.STRING, false, false, false);
        builder.d("", "personName", RealmFieldType.STRING, false, false, false);
        builder.d("", "paRescueQRCodeEnable", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "paRescueQRCodeUrl", RealmFieldType.STRING, false, false, false);
        builder.d("", "changeServiceMode", RealmFieldType.STRING, false, false, false);
        builder.d("", "isShopCreator", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "shopName", RealmFieldType.STRING, false, false, false);
        builder.d("", "shopType", RealmFieldType.STRING, false, false, false);
        builder.d("", "shopStatus", RealmFieldType.STRING, false, false, false);
        builder.d("", "chargeStatus", RealmFieldType.STRING, false, false, false);
        builder.d("", "latestShopStatus", RealmFieldType.STRING, false, false, false);
        builder.d("", "certStatus", RealmFieldType.STRING, false, false, false);
        builder.d("", "latestCertStatus", RealmFieldType.STRING, false, false, false);
        builder.d("", "isAllowModifyTrailerDestination", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "isAllowTransferRequest", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "isAllowShowProductMall", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "productMallQRCodeUrl", RealmFieldType.STRING, false, false, false);
        builder.d("", "maxDeviationFromCaseLocation", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "prefix", RealmFieldType.STRING, false, false, false);
        builder.d("", "bk", RealmFieldType.STRING, false, false, false);
        builder.d("", "registerAuditStatus", RealmFieldType.STRING, false, false, false);
        builder.d("", "registerApplyJson", RealmFieldType.STRING, false, false, false);
        builder.d("", "registerFirstLoginFlag", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "useStagnationPoint", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "minStagnationDistance", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "maxStagnationDistance", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "stagnationPointDtoJson", RealmFieldType.STRING, false, false, false);
        // g() finishes the builder, and its result is stored once in expectedObjectSchemaInfo.
        return builder.g();
    }

    /**
     * Returns the instance built once at class initialization, not a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new UserColumnInfo from the given schema. Its constructor looks up "User" and
     * resolves all 48 column keys.
     */
    public static UserColumnInfo L(OsSchemaInfo schemaInfo) {
        return new UserColumnInfo(schemaInfo);
    }

    /**
     * Returns the same "User" literal used for the schema lookup and in the nested class a.
     */
    public static String getSimpleClassName() {
        return "User";
    }

    /**
     * Holds the string "User" as a public constant named a, the same value getSimpleClassName
     * returns.
     */
    public static final class a {
        public static final String a = "User";
    }

    /**
     * Creates or updates a managed User from a JSONObject and returns it. With update true and a
     * row for userId present, that row is wrapped; otherwise realm.A1 makes a new object keyed by
     * userId, with the list fields that occur in the JSON passed as excludeFields. Each key
     * present in the JSON is then written through the proxy setters, and absent keys leave the
     * field as it was. Example: with update true, {"userId":7,"point":3} and row 7 present, only
     * point changes on row 7.
     */
    @SuppressWarnings("cast")
    public static User N(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 fits the only names ever added to this list: the two list fields.
        final List<String> excludeFields = new ArrayList<String>(2);
        User obj = null;
        if (update) {
            // The table and column info are fetched only on the update path, where the lookup by
            // primary key needs them.
            Table table = realm.Y1(User.class);
            final UserColumnInfo columnInfo = (UserColumnInfo) realm.V().j(User.class);
            long pkColumnIndex = columnInfo.userIdColKey;
            long rowIndex = (long) -1;
            // org.json isNull is also true when the key is missing. A JSON object without userId
            // therefore skips the lookup and keeps rowIndex at -1.
            if (!json.isNull("userId")) {
                // A result of -1 from t is treated below as no matching row.
                rowIndex = table.t(pkColumnIndex, json.getLong("userId"));
            }
            if (rowIndex != -1) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally clears the object context even if the com_obdenex_user_entity_UserRealmProxy constructor throws.
                try {
                    // table.U(rowIndex) supplies the Row that the new proxy wraps. The column info
                    // is fetched again from the schema rather than reusing the local columnInfo.
                    objectContext.g(realm, table.U(rowIndex), realm.V().j(User.class), false, Collections.<String> emptyList());
                    obj = new com_obdenex_user_entity_UserRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. Only here is userId required, and a
        // missing key throws before anything is written.
        if (obj == null) {
            // The list fields present in the JSON are handed to A1 in excludeFields. Their arrays
            // are written later by the list code below.
            if (json.has("serviceTypes")) {
                excludeFields.add("serviceTypes");
            }
            if (json.has("serviceTypesForMeOnly")) {
                excludeFields.add("serviceTypesForMeOnly");
            }
            if (json.has("userId")) {
                if (json.isNull("userId")) {
                    // A JSON null userId passes null as the key to A1. The cast to this proxy
                    // class assumes A1 returns a managed proxy.
                    obj = (com_obdenex_user_entity_UserRealmProxy) realm.A1(User.class, null, true, excludeFields);
                } else {
                    obj = (com_obdenex_user_entity_UserRealmProxy) realm.A1(User.class, json.getLong("userId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
            }
        }
        // From here on obj is a managed proxy in both branches, so each setter below takes the
        // proxy's write paths.
        final com_obdenex_user_entity_UserRealmProxyInterface objProxy = (com_obdenex_user_entity_UserRealmProxyInterface) obj;
        if (json.has("username")) {
            if (json.isNull("username")) {
                objProxy.realmSet$username(null);
            } else {
                objProxy.realmSet$username((String) json.getString("username"));
            }
        }
        // password follows the pattern of every nullable string: an absent key leaves the field
        // untouched, JSON null writes a null column, and any other value is read with getString.
        if (json.has("password")) {
            if (json.isNull("password")) {
                objProxy.realmSet$password(null);
            } else {
                objProxy.realmSet$password((String) json.getString("password"));
            }
        }
        if (json.has("avatarUrl")) {
            if (json.isNull("avatarUrl")) {
                objProxy.realmSet$avatarUrl(null);
            } else {
                objProxy.realmSet$avatarUrl((String) json.getString("avatarUrl"));
            }
        }
        if (json.has("regPhone")) {
            if (json.isNull("regPhone")) {
                objProxy.realmSet$regPhone(null);
            } else {
                objProxy.realmSet$regPhone((String) json.getString("regPhone"));
            }
        }
        if (json.has("sex")) {
            if (json.isNull("sex")) {
                objProxy.realmSet$sex(null);
            } else {
                objProxy.realmSet$sex((String) json.getString("sex"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        // Required ints reject an explicit JSON null with IllegalArgumentException. This method
        // does not undo the fields already set before the throw.
        if (json.has("point")) {
            if (json.isNull("point")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'point' to null.");
            } else {
                objProxy.realmSet$point((int) json.getInt("point"));
            }
        }
        if (json.has("star")) {
            if (json.isNull("star")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'star' to null.");
            } else {
                // getDouble is narrowed to float. For example, 4.6 is stored as the float nearest
                // to it, 4.599999904632568.
                objProxy.realmSet$star((float) json.getDouble("star"));
            }
        }
        if (json.has("orderNum")) {
            if (json.isNull("orderNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderNum' to null.");
            } else {
                objProxy.realmSet$orderNum((int) json.getInt("orderNum"));
            }
        }
        if (json.has("compony")) {
            if (json.isNull("compony")) {
                objProxy.realmSet$compony(null);
            } else {
                objProxy.realmSet$compony((String) json.getString("compony"));
            }
        }
        // A null array goes to realmSet$serviceTypes(null). Otherwise the managed list is cleared
        // and refilled in array order.
        if (json.has("serviceTypes")) {
            if (json.isNull("serviceTypes")) {
                objProxy.realmSet$serviceTypes(null);
            } else {
                // Because clear() runs before the loop, the JSON array replaces the stored list
                // rather than adding to it. An empty array leaves the list empty.
                objProxy.realmGet$serviceTypes().clear();
                JSONArray array = json.getJSONArray("serviceTypes");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each element is parsed by a5.N with the same update flag, so nested
                    // ServiceType objects follow the same create-or-update choice. An element that
                    // is not an object makes getJSONObject throw JSONException.
                    ServiceType serviceTypesItem = a5.N(realm, item, update);
                    // realmGet$serviceTypes returns the cached wrapper, so each call in this loop
                    // adds to the same RealmList.
                    objProxy.realmGet$serviceTypes().add(serviceTypesItem);
                }
            }
        }
        if (json.has("serviceTypesForMeOnly")) {
            if (json.isNull("serviceTypesForMeOnly")) {
                objProxy.realmSet$serviceTypesForMeOnly(null);
            } else {
                // Same replace-in-order handling as serviceTypes, applied to the second list.
                objProxy.realmGet$serviceTypesForMeOnly().clear();
                JSONArray array = json.getJSONArray("serviceTypesForMeOnly");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ServiceType serviceTypesForMeOnlyItem = a5.N(realm, item, update);
                    objProxy.realmGet$serviceTypesForMeOnly().add(serviceTypesForMeOnlyItem);
                }
            }
        }
        if (json.has("agencyJson")) {
            if (json.isNull("agencyJson")) {
                objProxy.realmSet$agencyJson(null);
            } else {
                objProxy.realmSet$agencyJson((String) json.getString("agencyJson"));
            }
        }
        if (json.has("adJson")) {
            if (json.isNull("adJson")) {
                objProxy.realmSet$adJson(null);
            } else {
                objProxy.realmSet$adJson((String) json.getString("adJson"));
            }
        }
        // Booleans follow the rule for required fields: an absent key leaves the value, JSON null
        // throws, and any other value is written through getBoolean.
        if (json.has("isYdbPerson")) {
            if (json.isNull("isYdbPerson")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isYdbPerson' to null.");
            } else {
                // org.json getBoolean accepts a JSON boolean or the strings "true" and "false" in
                // any case. Anything else throws JSONException.
                objProxy.realmSet$isYdbPerson((boolean) json.getBoolean("isYdbPerson"));
            }
        }
        if (json.has("isAgencySettingPrice")) {
            if (json.isNull("isAgencySettingPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAgencySettingPrice' to null.");
            } else {
                objProxy.realmSet$isAgencySettingPrice((boolean) json.getBoolean("isAgencySettingPrice"));
            }
        }
        if (json.has("modifyOptionsJson")) {
            if (json.isNull("modifyOptionsJson")) {
                objProxy.realmSet$modifyOptionsJson(null);
            } else {
                objProxy.realmSet$modifyOptionsJson((String) json.getString("modifyOptionsJson"));
            }
        }
        if (json.has("modifyOptionsForMeJson")) {
            if (json.isNull("modifyOptionsForMeJson")) {
                objProxy.realmSet$modifyOptionsForMeJson(null);
            } else {
                objProxy.realmSet$modifyOptionsForMeJson((String) json.getString("modifyOptionsForMeJson"));
            }
        }
        if (json.has("helpCenterItemsJson")) {
            if (json.isNull("helpCenterItemsJson")) {
                objProxy.realmSet$helpCenterItemsJson(null);
            } else {
                objProxy.realmSet$helpCenterItemsJson((String) json.getString("helpCenterItemsJson"));
            }
        }
        if (json.has("identityNo")) {
            if (json.isNull("identityNo")) {
                objProxy.realmSet$identityNo(null);
            } else {
                objProxy.realmSet$identityNo((String) json.getString("identityNo"));
            }
        }
        if (json.has("personId")) {
            if (json.isNull("personId")) {
                objProxy.realmSet$personId(null);
            } else {
                objProxy.realmSet$personId((String) json.getString("personId"));
            }
        }
        if (json.has("personName")) {
            if (json.isNull("personName")) {
                objProxy.realmSet$personName(null);
            } else {
                objProxy.realmSet$personName((String) json.getString("personName"));
            }
        }
        if (json.has("paRescueQRCodeEnable")) {
            if (json.isNull("paRescueQRCodeEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'paRescueQRCodeEnable' to null.");
            } else {
                objProxy.realmSet$paRescueQRCodeEnable((boolean) json.getBoolean("paRescueQRCodeEnable"));
            }
        }
        if (json.has("paRescueQRCodeUrl")) {
            if (json.isNull("paRescueQRCodeUrl")) {
                objProxy.realmSet$paRescueQRCodeUrl(null);
            } else {
                objProxy.realmSet$paRescueQRCodeUrl((String) json.getString("paRescueQRCodeUrl"));
            }
        }
        if (json.has("changeServiceMode")) {
            if (json.isNull("changeServiceMode")) {
                objProxy.realmSet$changeServiceMode(null);
            } else {
                objProxy.realmSet$changeServiceMode((String) json.getString("changeServiceMode"));
            }
        }
        if (json.has("isShopCreator")) {
            if (json.isNull("isShopCreator")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isShopCreator' to null.");
            } else {
                objProxy.realmSet$isShopCreator((boolean) json.getBoolean("isShopCreator"));
            }
        }
        if (json.has("shopName")) {
            if (json.isNull("shopName")) {
                objProxy.realmSet$shopName(null);
            } else {
                objProxy.realmSet$shopName((String) json.getString("shopName"));
            }
        }
        if (json.has("shopType")) {
            if (json.isNull("shopType")) {
                objProxy.realmSet$shopType(null);
            } else {
                objProxy.realmSet$shopType((String) json.getString("shopType"));
            }
        }
        if (json.has("shopStatus")) {
            if (json.isNull("shopStatus")) {
                objProxy.realmSet$shopStatus(null);
            } else {
                objProxy.realmSet$shopStatus((String) json.getString("shopStatus"));
            }
        }
        if (json.has("chargeStatus")) {
            if (json.isNull("chargeStatus")) {
                objProxy.realmSet$chargeStatus(null);
            } else {
                objProxy.realmSet$chargeStatus((String) json.getString("chargeStatus"));
            }
        }
        if (json.has("latestShopStatus")) {
            if (json.isNull("latestShopStatus")) {
                objProxy.realmSet$latestShopStatus(null);
            } else {
                objProxy.realmSet$latestShopStatus((String) json.getString("latestShopStatus"));
            }
        }
        if (json.has("certStatus")) {
            if (json.isNull("certStatus")) {
                objProxy.realmSet$certStatus(null);
            } else {
                objProxy.realmSet$certStatus((String) json.getString("certStatus"));
            }
        }
        if (json.has("latestCertStatus")) {
            if (json.isNull("latestCertStatus")) {
                objProxy.realmSet$latestCertStatus(null);
            } else {
                objProxy.realmSet$latestCertStatus((String) json.getString("latestCertStatus"));
            }
        }
        if (json.has("isAllowModifyTrailerDestination")) {
            if (json.isNull("isAllowModifyTrailerDestination")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAllowModifyTrailerDestination' to null.");
            } else {
                objProxy.realmSet$isAllowModifyTrailerDestination((boolean) json.getBoolean("isAllowModifyTrailerDestination"));
            }
        }
        if (json.has("isAllowTransferRequest")) {
            if (json.isNull("isAllowTransferRequest")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAllowTransferRequest' to null.");
            } else {
                objProxy.realmSet$isAllowTransferRequest((boolean) json.getBoolean("isAllowTransferRequest"));
            }
        }
        if (json.has("isAllowShowProductMall")) {
            if (json.isNull("isAllowShowProductMall")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAllowShowProductMall' to null.");
            } else {
                objProxy.realmSet$isAllowShowProductMall((boolean) json.getBoolean("isAllowShowProductMall"));
            }
        }
        if (json.has("productMallQRCodeUrl")) {
            if (json.isNull("productMallQRCodeUrl")) {
                objProxy.realmSet$productMallQRCodeUrl(null);
            } else {
                objProxy.realmSet$productMallQRCodeUrl((String) json.getString("productMallQRCodeUrl"));
            }
        }
        // maxDeviationFromCaseLocation is required, so null throws. getInt truncates a fractional
        // number, so 2.9 becomes 2.
        if (json.has("maxDeviationFromCaseLocation")) {
            if (json.isNull("maxDeviationFromCaseLocation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxDeviationFromCaseLocation' to null.");
            } else {
                objProxy.realmSet$maxDeviationFromCaseLocation((int) json.getInt("maxDeviationFromCaseLocation"));
            }
        }
        if (json.has("prefix")) {
            if (json.isNull("prefix")) {
                objProxy.realmSet$prefix(null);
            } else {
                objProxy.realmSet$prefix((String) json.getString("prefix"));
            }
        }
        if (json.has("bk")) {
            if (json.isNull("bk")) {
                objProxy.realmSet$bk(null);
            } else {
                objProxy.realmSet$bk((String) json.getString("bk"));
            }
        }
        if (json.has("registerAuditStatus")) {
            if (json.isNull("registerAuditStatus")) {
                objProxy.realmSet$registerAuditStatus(null);
            } else {
                objProxy.realmSet$registerAuditStatus((String) json.getString("registerAuditStatus"));
            }
        }
        if (json.has("registerApplyJson")) {
            if (json.isNull("registerApplyJson")) {
                objProxy.realmSet$registerApplyJson(null);
            } else {
                objProxy.realmSet$registerApplyJson((String) json.getString("registerApplyJson"));
            }
        }
        if (json.has("registerFirstLoginFlag")) {
            if (json.isNull("registerFirstLoginFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'registerFirstLoginFlag' to null.");
            } else {
                objProxy.realmSet$registerFirstLoginFlag((boolean) json.getBoolean("registerFirstLoginFlag"));
            }
        }
        if (json.has("useStagnationPoint")) {
            if (json.isNull("useStagnationPoint")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'useStagnationPoint' to null.");
            } else {
                objProxy.realmSet$useStagnationPoint((boolean) json.getBoolean("useStagnationPoint"));
            }
        }
        // The minimum and maximum stagnation distances are written independently; nothing here
        // compares them.
        if (json.has("minStagnationDistance")) {
            if (json.isNull("minStagnationDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minStagnationDistance' to null.");
            } else {
                objProxy.realmSet$minStagnationDistance((int) json.getInt("minStagnationDistance"));
            }
        }
        if (json.has("maxStagnationDistance")) {
            if (json.isNull("maxStagnationDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxStagnationDistance' to null.");
            } else {
                objProxy.realmSet$maxStagnationDistance((int) json.getInt("maxStagnationDistance"));
            }
        }
        if (json.has("stagnationPointDtoJson")) {
            if (json.isNull("stagnationPointDtoJson")) {
                objProxy.realmSet$stagnationPointDtoJson(null);
            } else {
                objProxy.realmSet$stagnationPointDtoJson((String) json.getString("stagnationPointDtoJson"));
            }
        }
        // Returns the managed object, whether it was found by key or newly created.
        return obj;
    }

    /**
     * Streams one JSON object from an android.util.JsonReader, which needs API level 11, into a
     * new plain User, then hands it to realm.l1 and returns that result. Unlike N there is no
     * update lookup. Every field present is set on the plain object, unknown names are skipped,
     * and the userId check happens only after the whole object has been consumed.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static User O(Realm realm, JsonReader reader)
        throws IOException {
        // Set only when a non-null userId has been read, and checked after endObject.
        boolean jsonHasPrimaryKey = false;
        User obj = new User();
        // The cast requires User itself to implement the proxy interface. The setters called below
        // are the plain User's own, not this proxy's write paths.
        final com_obdenex_user_entity_UserRealmProxyInterface objProxy = (com_obdenex_user_entity_UserRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userId")) {
                // skipValue consumes the null token before the throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    // nextLong accepts a JSON number or a numeric string. A value that cannot be
                    // held exactly as a long makes it throw NumberFormatException.
                    objProxy.realmSet$userId((long) reader.nextLong());
                }
                // Set only after a successful read, so only a non-null userId counts as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("username")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For nullable strings, a JSON null is skipped and the field is set to null.
                    // Otherwise nextString is used, which also accepts numbers and returns their
                    // text form.
                    objProxy.realmSet$username(null);
                } else {
                    objProxy.realmSet$username((String) reader.nextString());
                }
            } else if (name.equals("password")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$password(null);
                } else {
                    objProxy.realmSet$password((String) reader.nextString());
                }
            } else if (name.equals("avatarUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$avatarUrl(null);
                } else {
                    objProxy.realmSet$avatarUrl((String) reader.nextString());
                }
            } else if (name.equals("regPhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$regPhone(null);
                } else {
                    objProxy.realmSet$regPhone((String) reader.nextString());
                }
            } else if (name.equals("sex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sex(null);
                } else {
                    objProxy.realmSet$sex((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                } else {
                    objProxy.realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("point")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'point' to null.");
                } else {
                    // nextInt throws NumberFormatException for a value that does not fit an int,
                    // for example 3000000000.
                    objProxy.realmSet$point((int) reader.nextInt());
                }
            } else if (name.equals("star")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'star' to null.");
                } else {
                    // nextDouble is cast to float, with the same narrowing as in N.
                    objProxy.realmSet$star((float) reader.nextDouble());
                }
            } else if (name.equals("orderNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderNum' to null.");
                } else {
                    objProxy.realmSet$orderNum((int) reader.nextInt());
                }
            } else if (name.equals("compony")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$compony(null);
                } else {
                    objProxy.realmSet$compony((String) reader.nextString());
                }
            } else if (name.equals("serviceTypes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A JSON null for the list sets the field to null on the plain User. The array
                    // branch below replaces any list set earlier for the same key.
                    objProxy.realmSet$serviceTypes(null);
                } else {
                    // A fresh unmanaged RealmList is set first so the adds below have a list to go
                    // into. Items come from a5.O in array order.
                    objProxy.realmSet$serviceTypes(new RealmList<ServiceType>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // a5.O reads one ServiceType object from the same reader and leaves the
                        // reader past that element.
                        ServiceType item = a5.O(realm, reader);
                        objProxy.realmGet$serviceTypes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("serviceTypesForMeOnly")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serviceTypesForMeOnly(null);
                } else {
                    objProxy.realmSet$serviceTypesForMeOnly(new RealmList<ServiceType>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ServiceType item = a5.O(realm, reader);
                        objProxy.realmGet$serviceTypesForMeOnly().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("agencyJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$agencyJson(null);
                } else {
                    objProxy.realmSet$agencyJson((String) reader.nextString());
                }
            } else if (name.equals("adJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$adJson(null);
                } else {
                    objProxy.realmSet$adJson((String) reader.nextString());
                }
            } else if (name.equals("isYdbPerson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isYdbPerson' to null.");
                } else {
                    // nextBoolean throws IllegalStateException for anything but a JSON boolean,
                    // including the string "true".
                    objProxy.realmSet$isYdbPerson((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isAgencySettingPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAgencySettingPrice' to null.");
                } else {
                    objProxy.realmSet$isAgencySettingPrice((boolean) reader.nextBoolean());
                }
            } else if (name.equals("modifyOptionsJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$modifyOptionsJson(null);
                } else {
                    objProxy.realmSet$modifyOptionsJson((String) reader.nextString());
                }
            } else if (name.equals("modifyOptionsForMeJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$modifyOptionsForMeJson(null);
                } else {
                    objProxy.realmSet$modifyOptionsForMeJson((String) reader.nextString());
                }
            } else if (name.equals("helpCenterItemsJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$helpCenterItemsJson(null);
                } else {
                    objProxy.realmSet$helpCenterItemsJson((String) reader.nextString());
                }
            } else if (name.equals("identityNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$identityNo(null);
                } else {
                    objProxy.realmSet$identityNo((String) reader.nextString());
                }
            } else if (name.equals("personId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$personId(null);
                } else {
                    objProxy.realmSet$personId((String) reader.nextString());
                }
            } else if (name.equals("personName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$personName(null);
                } else {
                    objProxy.realmSet$personName((String) reader.nextString());
                }
            } else if (name.equals("paRescueQRCodeEnable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'paRescueQRCodeEnable' to null.");
                } else {
                    objProxy.realmSet$paRescueQRCodeEnable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("paRescueQRCodeUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paRescueQRCodeUrl(null);
                } else {
                    objProxy.realmSet$paRescueQRCodeUrl((String) reader.nextString());
                }
            } else if (name.equals("changeServiceMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$changeServiceMode(null);
                } else {
                    objProxy.realmSet$changeServiceMode((String) reader.nextString());
                }
            } else if (name.equals("isShopCreator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isShopCreator' to null.");
                } else {
                    objProxy.realmSet$isShopCreator((boolean) reader.nextBoolean());
                }
            } else if (name.equals("shopName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shopName(null);
                } else {
                    objProxy.realmSet$shopName((String) reader.nextString());
                }
            } else if (name.equals("shopType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shopType(null);
                } else {
                    objProxy.realmSet$shopType((String) reader.nextString());
                }
            } else if (name.equals("shopStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shopStatus(null);
                } else {
                    objProxy.realmSet$shopStatus((String) reader.nextString());
                }
            } else if (name.equals("chargeStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$chargeStatus(null);
                } else {
                    objProxy.realmSet$chargeStatus((String) reader.nextString());
                }
            } else if (name.equals("latestShopStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$latestShopStatus(null);
                } else {
                    objProxy.realmSet$latestShopStatus((String) reader.nextString());
                }
            } else if (name.equals("certStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$certStatus(null);
                } else {
                    objProxy.realmSet$certStatus((String) reader.nextString());
                }
            } else if (name.equals("latestCertStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$latestCertStatus(null);
                } else {
                    objProxy.realmSet$latestCertStatus((String) reader.nextString());
                }
            } else if (name.equals("isAllowModifyTrailerDestination")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAllowModifyTrailerDestination' to null.");
                } else {
                    objProxy.realmSet$isAllowModifyTrailerDestination((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isAllowTransferRequest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAllowTransferRequest' to null.");
                } else {
                    objProxy.realmSet$isAllowTransferRequest((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isAllowShowProductMall")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAllowShowProductMall' to null.");
                } else {
                    objProxy.realmSet$isAllowShowProductMall((boolean) reader.nextBoolean());
                }
            } else if (name.equals("productMallQRCodeUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productMallQRCodeUrl(null);
                } else {
                    objProxy.realmSet$productMallQRCodeUrl((String) reader.nextString());
                }
            } else if (name.equals("maxDeviationFromCaseLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxDeviationFromCaseLocation' to null.");
                } else {
                    objProxy.realmSet$maxDeviationFromCaseLocation((int) reader.nextInt());
                }
            } else if (name.equals("prefix")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$prefix(null);
                } else {
                    objProxy.realmSet$prefix((String) reader.nextString());
                }
            } else if (name.equals("bk")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bk(null);
                } else {
                    objProxy.realmSet$bk((String) reader.nextString());
                }
            } else if (name.equals("registerAuditStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$registerAuditStatus(null);
                } else {
                    objProxy.realmSet$registerAuditStatus((String) reader.nextString());
                }
            } else if (name.equals("registerApplyJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$registerApplyJson(null);
                } else {
                    objProxy.realmSet$registerApplyJson((String) reader.nextString());
                }
            } else if (name.equals("registerFirstLoginFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'registerFirstLoginFlag' to null.");
                } else {
                    objProxy.realmSet$registerFirstLoginFlag((boolean) reader.nextBoolean());
                }
            } else if (name.equals("useStagnationPoint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'useStagnationPoint' to null.");
                } else {
                    objProxy.realmSet$useStagnationPoint((boolean) reader.nextBoolean());
                }
            } else if (name.equals("minStagnationDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minStagnationDistance' to null.");
                } else {
                    objProxy.realmSet$minStagnationDistance((int) reader.nextInt());
                }
            } else if (name.equals("maxStagnationDistance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxStagnationDistance' to null.");
                } else {
                    objProxy.realmSet$maxStagnationDistance((int) reader.nextInt());
                }
            } else if (name.equals("stagnationPointDtoJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stagnationPointDtoJson(null);
                } else {
                    objProxy.realmSet$stagnationPointDtoJson((String) reader.nextString());
                }
            } else {
                // An unknown name is skipped together with its whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader after this object for the
        // caller.
        reader.endObject();
        // Example: {"username":"a"} is read to the end and then throws here because userId never
        // appeared. {"userId":null} throws earlier, at the null check.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
        }
        // realm.l1 receives the fully filled plain object, and its result, not obj, is what
        // callers get back.
        return realm.l1(obj);
    }

    /**
     * Wraps an existing Row in a new com_obdenex_user_entity_UserRealmProxy proxy. The object context is set with g before
     * construction and cleared with a after it, because realm$injectObjectContext reads it while
     * com_obdenex_user_entity_UserRealmProxy is being built.
     */
    static com_obdenex_user_entity_UserRealmProxy R(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from realm.V().j(User.class). The trailing false and the empty
        // list are passed the same way as in N and K.
        objectContext.g(realm, row, realm.V().j(User.class), false, Collections.<String> emptyList());
        com_obdenex_user_entity_UserRealmProxy obj = new com_obdenex_user_entity_UserRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Entry point for copying a User into this realm, creating or updating. A managed, non-frozen
     * proxy from another thread throws, and one from the same path is returned as is. Otherwise
     * the cache is consulted; then, with update set, the row for userId is looked up. A hit is
     * wrapped, cached and overwritten by S; a miss, or update false, goes to J, which inserts a
     * new row.
     */
    public static User K(Realm realm, UserColumnInfo columnInfo, User object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip both checks and go on to the cache and copy steps, even when they
        // belong to this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
            if (otherRealm != null) {
                // Thread ids are compared before paths, so a proxy from another thread throws even
                // when its realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path and same thread: the object already lives in this realm and is
                // returned with no copy and no cache entry.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this copy. A hit returns
        // that proxy, which lets a graph that leads back to an object end instead of copying it
        // again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        User realmObject = null;
        // canUpdate starts as update and turns false only when the key lookup misses. update
        // itself is still passed on to J unchanged.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.Y1(User.class);
            long pkColumnIndex = columnInfo.userIdColKey;
            // The lookup casts object to the proxy interface and reads its userId. There is no
            // null case, because userId is a primitive long.
            long rowIndex = table.t(pkColumnIndex, ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$userId());
            if (rowIndex == -1L) {
                // No row with this key: the call falls back to J, which still receives the
                // caller's update flag, so nested ServiceTypes may be updated even though this
                // User is new. Example: update true and userId 42 absent give canUpdate false and
                // J(..., update = true, ...).
                canUpdate = false;
            } else {
                // The com_obdenex_user_entity_UserRealmProxy must be built between objectContext.g and objectContext.a, because
                // realm$injectObjectContext reads that context. The finally clears the context
                // even if the constructor throws.
                try {
                    objectContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_obdenex_user_entity_UserRealmProxy();
                    // The wrapper is cached before S runs, so a reference back to this same source
                    // object during S resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // S overwrites the found row from object and returns realmObject; J builds a new row and
        // returns its proxy.
        return (canUpdate) ? S(realm, columnInfo, realmObject, object, cache, flags) : J(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts newObject as a new row and returns its proxy. Scalars are written in one
     * OsObjectBuilder pass, the row comes from builder.g2 and is wrapped by R, and only then are
     * the two lists filled. Each child is taken from the cache or copied through a5.K with the
     * caller's update flag.
     */
    public static User J(Realm realm, UserColumnInfo columnInfo, User newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached source object already has a copy, so that copy is returned instead of inserting
        // a second row with the same key.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        Table table = realm.Y1(User.class);
        // flags are passed to the builder unchanged; this method does not read them itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.w1(columnInfo.userIdColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$userId());
        // Strings go through Y1, ints through v1, the float through q1 and booleans through B0.
        // The two list fields are left out of this pass.
        builder.Y1(columnInfo.usernameColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$username());
        builder.Y1(columnInfo.passwordColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$password());
        builder.Y1(columnInfo.avatarUrlColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$avatarUrl());
        builder.Y1(columnInfo.regPhoneColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$regPhone());
        builder.Y1(columnInfo.sexColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$sex());
        builder.Y1(columnInfo.statusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$status());
        builder.v1(columnInfo.pointColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$point());
        builder.q1(columnInfo.starColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$star());
        builder.v1(columnInfo.orderNumColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$orderNum());
        builder.Y1(columnInfo.componyColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$compony());
        builder.Y1(columnInfo.agencyJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$agencyJson());
        builder.Y1(columnInfo.adJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$adJson());
        builder.B0(columnInfo.isYdbPersonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$isYdbPerson());
        builder.B0(columnInfo.isAgencySettingPriceColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$isAgencySettingPrice());
        builder.Y1(columnInfo.modifyOptionsJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$modifyOptionsJson());
        builder.Y1(columnInfo.modifyOptionsForMeJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$modifyOptionsForMeJson());
        builder.Y1(columnInfo.helpCenterItemsJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$helpCenterItemsJson());
        builder.Y1(columnInfo.identityNoColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$identityNo());
        builder.Y1(columnInfo.personIdColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$personId());
        builder.Y1(columnInfo.personNameColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$personName());
        builder.B0(columnInfo.paRescueQRCodeEnableColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$paRescueQRCodeEnable());
        builder.Y1(columnInfo.paRescueQRCodeUrlColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$paRescueQRCodeUrl());
        builder.Y1(columnInfo.changeServiceModeColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$changeServiceMode());
        builder.B0(columnInfo.isShopCreatorColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$isShopCreator());
        builder.Y1(columnInfo.shopNameColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$shopName());
        builder.Y1(columnInfo.shopTypeColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$shopType());
        builder.Y1(columnInfo.shopStatusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$shopStatus());
        builder.Y1(columnInfo.chargeStatusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$chargeStatus());
        builder.Y1(columnInfo.latestShopStatusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$latestShopStatus());
        builder.Y1(columnInfo.certStatusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$certStatus());
        builder.Y1(columnInfo.latestCertStatusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$latestCertStatus());
        builder.B0(columnInfo.isAllowModifyTrailerDestinationColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$isAllowModifyTrailerDestination());
        builder.B0(columnInfo.isAllowTransferRequestColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$isAllowTransferRequest());
        builder.B0(columnInfo.isAllowShowProductMallColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$isAllowShowProductMall());
        builder.Y1(columnInfo.productMallQRCodeUrlColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$productMallQRCodeUrl());
        builder.v1(columnInfo.maxDeviationFromCaseLocationColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$maxDeviationFromCaseLocation());
        builder.Y1(columnInfo.prefixColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$prefix());
        builder.Y1(columnInfo.bkColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$bk());
        builder.Y1(columnInfo.registerAuditStatusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$registerAuditStatus());
        builder.Y1(columnInfo.registerApplyJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$registerApplyJson());
        builder.B0(columnInfo.registerFirstLoginFlagColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$registerFirstLoginFlag());
        builder.B0(columnInfo.useStagnationPointColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$useStagnationPoint());
        builder.v1(columnInfo.minStagnationDistanceColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$minStagnationDistance());
        builder.v1(columnInfo.maxStagnationDistanceColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$maxStagnationDistance());
        builder.Y1(columnInfo.stagnationPointDtoJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$stagnationPointDtoJson());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references in objects.
        com_obdenex_user_entity_UserRealmProxy realmObjectCopy = R(realm, builder.g2());
        // newObject is the cache key, so later lookups of the same source object return this copy.
        cache.put(newObject, realmObjectCopy);

        // A null list on the source skips this block, and the new row's list column is not
        // touched.
        RealmList<ServiceType> serviceTypesList = ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$serviceTypes();
        if (serviceTypesList != null) {
            RealmList<ServiceType> serviceTypesRealmList = realmObjectCopy.realmGet$serviceTypes();
            // clear() followed by add keeps the source order. A source of three items ends at
            // stored positions 0, 1 and 2 in that order.
            serviceTypesRealmList.clear();
            for (int i = 0; i < serviceTypesList.size(); i++) {
                ServiceType serviceTypesItem = serviceTypesList.get(i);
                // A child already seen in this copy is reused from the cache, so a ServiceType
                // that appears in both lists maps to one row.
                ServiceType cachedserviceTypes = (ServiceType) cache.get(serviceTypesItem);
                if (cachedserviceTypes != null) {
                    serviceTypesRealmList.add(cachedserviceTypes);
                } else {
                    // An uncached child goes through a5.K, which follows the update flag for it.
                    // The column info handed over is looked up for ServiceType and cast to
                    // a5.UserColumnInfo.
                    serviceTypesRealmList.add(a5.K(realm, (a5.UserColumnInfo) realm.V().j(ServiceType.class), serviceTypesItem, update, cache, flags));
                }
            }
        }

        RealmList<ServiceType> serviceTypesForMeOnlyList = ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$serviceTypesForMeOnly();
        if (serviceTypesForMeOnlyList != null) {
            RealmList<ServiceType> serviceTypesForMeOnlyRealmList = realmObjectCopy.realmGet$serviceTypesForMeOnly();
            serviceTypesForMeOnlyRealmList.clear();
            for (int i = 0; i < serviceTypesForMeOnlyList.size(); i++) {
                ServiceType serviceTypesForMeOnlyItem = serviceTypesForMeOnlyList.get(i);
                ServiceType cachedserviceTypesForMeOnly = (ServiceType) cache.get(serviceTypesForMeOnlyItem);
                if (cachedserviceTypesForMeOnly != null) {
                    serviceTypesForMeOnlyRealmList.add(cachedserviceTypesForMeOnly);
                } else {
                    serviceTypesForMeOnlyRealmList.add(a5.K(realm, (a5.UserColumnInfo) realm.V().j(ServiceType.class), serviceTypesForMeOnlyItem, update, cache, flags));
                }
            }
        }

        // Returns the new proxy. The source object is only read, never modified.
        return realmObjectCopy;
    }

    /**
     * Inserts one User through native table calls and returns its row key, without building
     * proxies for it. An object already managed by a realm with this path, and not frozen, just
     * returns its own key. Otherwise the row is looked up by userId and created when missing. Each
     * field is then written with null strings skipped, and list items are appended after being
     * inserted through a5.P when they are not yet in the cache.
     */
    public static long P(Realm realm, User object, Map<RealmModel, Long> cache) {
        // Unlike K, no thread comparison is made here; a matching path alone is enough to return
        // the existing key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey();
        }
        Table table = realm.Y1(User.class);
        // The raw native pointer lets each field write go straight to Table's static native
        // setters, with no Row object in between.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's current schema rather than from a proxy, so this works
        // for objects that never had one.
        final UserColumnInfo columnInfo = (UserColumnInfo) realm.V().j(User.class);
        long pkColumnIndex = columnInfo.userIdColKey;
        long rowIndex = -1L;
        // userId is boxed into an Object so it can be handed to Table.B0 below when a row with
        // that key already exists.
        Object primaryKeyValue = ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$userId());
        }
        if (rowIndex == -1L) {
            // createRowWithPrimaryKey runs only when no row has this userId. The key it returns
            // becomes rowIndex for every write below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$userId());
        } else {
            Table.B0(primaryKeyValue);
        }
        // The row key is cached before the lists are written, so any later lookup of this object
        // in the same cache finds the row without inserting again.
        cache.put(object, rowIndex);
        String realmGet$username = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$username();
        // Null strings are skipped rather than written as null, so a null leaves that column as it
        // already is on the row.
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, rowIndex, realmGet$username, false);
        }
        String realmGet$password = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
        }
        String realmGet$avatarUrl = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$avatarUrl();
        if (realmGet$avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlColKey, rowIndex, realmGet$avatarUrl, false);
        }
        String realmGet$regPhone = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$regPhone();
        if (realmGet$regPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regPhoneColKey, rowIndex, realmGet$regPhone, false);
        }
        String realmGet$sex = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$sex();
        if (realmGet$sex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sexColKey, rowIndex, realmGet$sex, false);
        }
        String realmGet$status = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        // Primitive fields have no null case and are always written. The false argument is passed
        // on every native set in this method.
        Table.nativeSetLong(tableNativePtr, columnInfo.pointColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$point(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.starColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$star(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderNumColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$orderNum(), false);
        String realmGet$compony = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$compony();
        if (realmGet$compony != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.componyColKey, rowIndex, realmGet$compony, false);
        }

        RealmList<ServiceType> serviceTypesList = ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$serviceTypes();
        if (serviceTypesList != null) {
            // A new OsList is opened on the row's list column. Items are only appended with m;
            // nothing in this method removes existing entries first.
            OsList serviceTypesOsList = new OsList(table.U(rowIndex), columnInfo.serviceTypesColKey);
            for (ServiceType serviceTypesItem : serviceTypesList) {
                Long cacheItemIndexserviceTypes = cache.get(serviceTypesItem);
                if (cacheItemIndexserviceTypes == null) {
                    // A child not yet in the cache is inserted through a5.P, and the key it
                    // returns is the one linked into the list.
                    cacheItemIndexserviceTypes = a5.P(realm, serviceTypesItem, cache);
                }
                serviceTypesOsList.m(cacheItemIndexserviceTypes);
            }
        }

        RealmList<ServiceType> serviceTypesForMeOnlyList = ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$serviceTypesForMeOnly();
        if (serviceTypesForMeOnlyList != null) {
            OsList serviceTypesForMeOnlyOsList = new OsList(table.U(rowIndex), columnInfo.serviceTypesForMeOnlyColKey);
            for (ServiceType serviceTypesForMeOnlyItem : serviceTypesForMeOnlyList) {
                Long cacheItemIndexserviceTypesForMeOnly = cache.get(serviceTypesForMeOnlyItem);
                if (cacheItemIndexserviceTypesForMeOnly == null) {
                    cacheItemIndexserviceTypesForMeOnly = a5.P(realm, serviceTypesForMeOnlyItem, cache);
                }
                serviceTypesForMeOnlyOsList.m(cacheItemIndexserviceTypesForMeOnly);
            }
        }

        String realmGet$agencyJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$agencyJson();
        if (realmGet$agencyJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agencyJsonColKey, rowIndex, realmGet$agencyJson, false);
        }
        String realmGet$adJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$adJson();
        if (realmGet$adJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adJsonColKey, rowIndex, realmGet$adJson, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isYdbPersonColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isYdbPerson(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencySettingPriceColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAgencySettingPrice(), false);
        String realmGet$modifyOptionsJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$modifyOptionsJson();
        if (realmGet$modifyOptionsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyOptionsJsonColKey, rowIndex, realmGet$modifyOptionsJson, false);
        }
        String realmGet$modifyOptionsForMeJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$modifyOptionsForMeJson();
        if (realmGet$modifyOptionsForMeJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyOptionsForMeJsonColKey, rowIndex, realmGet$modifyOptionsForMeJson, false);
        }
        String realmGet$helpCenterItemsJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$helpCenterItemsJson();
        if (realmGet$helpCenterItemsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.helpCenterItemsJsonColKey, rowIndex, realmGet$helpCenterItemsJson, false);
        }
        String realmGet$identityNo = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$identityNo();
        if (realmGet$identityNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identityNoColKey, rowIndex, realmGet$identityNo, false);
        }
        String realmGet$personId = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$personId();
        if (realmGet$personId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personIdColKey, rowIndex, realmGet$personId, false);
        }
        String realmGet$personName = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$personName();
        if (realmGet$personName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personNameColKey, rowIndex, realmGet$personName, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.paRescueQRCodeEnableColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$paRescueQRCodeEnable(), false);
        String realmGet$paRescueQRCodeUrl = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$paRescueQRCodeUrl();
        if (realmGet$paRescueQRCodeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paRescueQRCodeUrlColKey, rowIndex, realmGet$paRescueQRCodeUrl, false);
        }
        String realmGet$changeServiceMode = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$changeServiceMode();
        if (realmGet$changeServiceMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.changeServiceModeColKey, rowIndex, realmGet$changeServiceMode, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isShopCreatorColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isShopCreator(), false);
        String realmGet$shopName = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$shopName();
        if (realmGet$shopName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopNameColKey, rowIndex, realmGet$shopName, false);
        }
        String realmGet$shopType = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$shopType();
        if (realmGet$shopType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopTypeColKey, rowIndex, realmGet$shopType, false);
        }
        String realmGet$shopStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$shopStatus();
        if (realmGet$shopStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopStatusColKey, rowIndex, realmGet$shopStatus, false);
        }
        String realmGet$chargeStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$chargeStatus();
        if (realmGet$chargeStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chargeStatusColKey, rowIndex, realmGet$chargeStatus, false);
        }
        String realmGet$latestShopStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$latestShopStatus();
        if (realmGet$latestShopStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latestShopStatusColKey, rowIndex, realmGet$latestShopStatus, false);
        }
        String realmGet$certStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$certStatus();
        if (realmGet$certStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.certStatusColKey, rowIndex, realmGet$certStatus, false);
        }
        String realmGet$latestCertStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$latestCertStatus();
        if (realmGet$latestCertStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latestCertStatusColKey, rowIndex, realmGet$latestCertStatus, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllowModifyTrailerDestinationColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAllowModifyTrailerDestination(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllowTransferRequestColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAllowTransferRequest(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllowShowProductMallColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAllowShowProductMall(), false);
        String realmGet$productMallQRCodeUrl = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$productMallQRCodeUrl();
        if (realmGet$productMallQRCodeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMallQRCodeUrlColKey, rowIndex, realmGet$productMallQRCodeUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.maxDeviationFromCaseLocationColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$maxDeviationFromCaseLocation(), false);
        String realmGet$prefix = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$prefix();
        if (realmGet$prefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prefixColKey, rowIndex, realmGet$prefix, false);
        }
        String realmGet$bk = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$bk();
        if (realmGet$bk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bkColKey, rowIndex, realmGet$bk, false);
        }
        String realmGet$registerAuditStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$registerAuditStatus();
        if (realmGet$registerAuditStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registerAuditStatusColKey, rowIndex, realmGet$registerAuditStatus, false);
        }
        String realmGet$registerApplyJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$registerApplyJson();
        if (realmGet$registerApplyJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registerApplyJsonColKey, rowIndex, realmGet$registerApplyJson, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.registerFirstLoginFlagColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$registerFirstLoginFlag(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useStagnationPointColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$useStagnationPoint(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minStagnationDistanceColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$minStagnationDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxStagnationDistanceColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$maxStagnationDistance(), false);
        String realmGet$stagnationPointDtoJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$stagnationPointDtoJson();
        if (realmGet$stagnationPointDtoJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stagnationPointDtoJsonColKey, rowIndex, realmGet$stagnationPointDtoJson, false);
        }
        // Returns the key of the row just written.
        return rowIndex;
    }

    /**
     * Batch form of P. The table, native pointer and column info are fetched once, then each
     * object not already in the cache goes through the same steps as in P. An object that is
     * already cached, including one that appears twice in the iterator, is written only on its
     * first appearance.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.Y1(User.class);
        long tableNativePtr = table.getNativePtr();
        final UserColumnInfo columnInfo = (UserColumnInfo) realm.V().j(User.class);
        long pkColumnIndex = columnInfo.userIdColKey;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            // containsKey is used rather than get, so a cached entry is skipped whatever key it
            // stores.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is only recorded with its existing key; none
                    // of its fields are rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$userId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$userId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$userId());
                } else {
                    Table.B0(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$username = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$username();
                if (realmGet$username != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, rowIndex, realmGet$username, false);
                }
                String realmGet$password = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
                }
                String realmGet$avatarUrl = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$avatarUrl();
                if (realmGet$avatarUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlColKey, rowIndex, realmGet$avatarUrl, false);
                }
                String realmGet$regPhone = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$regPhone();
                if (realmGet$regPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.regPhoneColKey, rowIndex, realmGet$regPhone, false);
                }
                String realmGet$sex = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$sex();
                if (realmGet$sex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sexColKey, rowIndex, realmGet$sex, false);
                }
                String realmGet$status = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pointColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$point(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.starColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$star(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderNumColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$orderNum(), false);
                String realmGet$compony = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$compony();
                if (realmGet$compony != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.componyColKey, rowIndex, realmGet$compony, false);
                }

                // Lists are handled exactly as in P: items are appended with m, and uncached
                // children are inserted through a5.P.
                RealmList<ServiceType> serviceTypesList = ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$serviceTypes();
                if (serviceTypesList != null) {
                    OsList serviceTypesOsList = new OsList(table.U(rowIndex), columnInfo.serviceTypesColKey);
                    for (ServiceType serviceTypesItem : serviceTypesList) {
                        Long cacheItemIndexserviceTypes = cache.get(serviceTypesItem);
                        if (cacheItemIndexserviceTypes == null) {
                            cacheItemIndexserviceTypes = a5.P(realm, serviceTypesItem, cache);
                        }
                        serviceTypesOsList.m(cacheItemIndexserviceTypes);
                    }
                }

                RealmList<ServiceType> serviceTypesForMeOnlyList = ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$serviceTypesForMeOnly();
                if (serviceTypesForMeOnlyList != null) {
                    OsList serviceTypesForMeOnlyOsList = new OsList(table.U(rowIndex), columnInfo.serviceTypesForMeOnlyColKey);
                    for (ServiceType serviceTypesForMeOnlyItem : serviceTypesForMeOnlyList) {
                        Long cacheItemIndexserviceTypesForMeOnly = cache.get(serviceTypesForMeOnlyItem);
                        if (cacheItemIndexserviceTypesForMeOnly == null) {
                            cacheItemIndexserviceTypesForMeOnly = a5.P(realm, serviceTypesForMeOnlyItem, cache);
                        }
                        serviceTypesForMeOnlyOsList.m(cacheItemIndexserviceTypesForMeOnly);
                    }
                }

                String realmGet$agencyJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$agencyJson();
                if (realmGet$agencyJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agencyJsonColKey, rowIndex, realmGet$agencyJson, false);
                }
                String realmGet$adJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$adJson();
                if (realmGet$adJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adJsonColKey, rowIndex, realmGet$adJson, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isYdbPersonColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isYdbPerson(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencySettingPriceColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAgencySettingPrice(), false);
                String realmGet$modifyOptionsJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$modifyOptionsJson();
                if (realmGet$modifyOptionsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifyOptionsJsonColKey, rowIndex, realmGet$modifyOptionsJson, false);
                }
                String realmGet$modifyOptionsForMeJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$modifyOptionsForMeJson();
                if (realmGet$modifyOptionsForMeJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifyOptionsForMeJsonColKey, rowIndex, realmGet$modifyOptionsForMeJson, false);
                }
                String realmGet$helpCenterItemsJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$helpCenterItemsJson();
                if (realmGet$helpCenterItemsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.helpCenterItemsJsonColKey, rowIndex, realmGet$helpCenterItemsJson, false);
                }
                String realmGet$identityNo = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$identityNo();
                if (realmGet$identityNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.identityNoColKey, rowIndex, realmGet$identityNo, false);
                }
                String realmGet$personId = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$personId();
                if (realmGet$personId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personIdColKey, rowIndex, realmGet$personId, false);
                }
                String realmGet$personName = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$personName();
                if (realmGet$personName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personNameColKey, rowIndex, realmGet$personName, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.paRescueQRCodeEnableColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$paRescueQRCodeEnable(), false);
                String realmGet$paRescueQRCodeUrl = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$paRescueQRCodeUrl();
                if (realmGet$paRescueQRCodeUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paRescueQRCodeUrlColKey, rowIndex, realmGet$paRescueQRCodeUrl, false);
                }
                String realmGet$changeServiceMode = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$changeServiceMode();
                if (realmGet$changeServiceMode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.changeServiceModeColKey, rowIndex, realmGet$changeServiceMode, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isShopCreatorColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isShopCreator(), false);
                String realmGet$shopName = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$shopName();
                if (realmGet$shopName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shopNameColKey, rowIndex, realmGet$shopName, false);
                }
                String realmGet$shopType = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$shopType();
                if (realmGet$shopType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shopTypeColKey, rowIndex, realmGet$shopType, false);
                }
                String realmGet$shopStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$shopStatus();
                if (realmGet$shopStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shopStatusColKey, rowIndex, realmGet$shopStatus, false);
                }
                String realmGet$chargeStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$chargeStatus();
                if (realmGet$chargeStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chargeStatusColKey, rowIndex, realmGet$chargeStatus, false);
                }
                String realmGet$latestShopStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$latestShopStatus();
                if (realmGet$latestShopStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latestShopStatusColKey, rowIndex, realmGet$latestShopStatus, false);
                }
                String realmGet$certStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$certStatus();
                if (realmGet$certStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.certStatusColKey, rowIndex, realmGet$certStatus, false);
                }
                String realmGet$latestCertStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$latestCertStatus();
                if (realmGet$latestCertStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latestCertStatusColKey, rowIndex, realmGet$latestCertStatus, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllowModifyTrailerDestinationColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAllowModifyTrailerDestination(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllowTransferRequestColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAllowTransferRequest(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllowShowProductMallColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAllowShowProductMall(), false);
                String realmGet$productMallQRCodeUrl = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$productMallQRCodeUrl();
                if (realmGet$productMallQRCodeUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productMallQRCodeUrlColKey, rowIndex, realmGet$productMallQRCodeUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.maxDeviationFromCaseLocationColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$maxDeviationFromCaseLocation(), false);
                String realmGet$prefix = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$prefix();
                if (realmGet$prefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prefixColKey, rowIndex, realmGet$prefix, false);
                }
                String realmGet$bk = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$bk();
                if (realmGet$bk != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bkColKey, rowIndex, realmGet$bk, false);
                }
                String realmGet$registerAuditStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$registerAuditStatus();
                if (realmGet$registerAuditStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.registerAuditStatusColKey, rowIndex, realmGet$registerAuditStatus, false);
                }
                String realmGet$registerApplyJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$registerApplyJson();
                if (realmGet$registerApplyJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.registerApplyJsonColKey, rowIndex, realmGet$registerApplyJson, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.registerFirstLoginFlagColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$registerFirstLoginFlag(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.useStagnationPointColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$useStagnationPoint(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minStagnationDistanceColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$minStagnationDistance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxStagnationDistanceColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$maxStagnationDistance(), false);
                String realmGet$stagnationPointDtoJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$stagnationPointDtoJson();
                if (realmGet$stagnationPointDtoJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stagnationPointDtoJsonColKey, rowIndex, realmGet$stagnationPointDtoJson, false);
                }
            }
        }
    }

    /**
     * Insert-or-update of one User through native calls, returning its row key. It differs from P
     * in three ways: a found row is reused without the Table.B0 call, null strings are written as
     * null instead of skipped, and each list is made to match the source. A list is matched in
     * place when the sizes agree, and otherwise through P followed by appends.
     */
    public static long Q(Realm realm, User object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey();
        }
        Table table = realm.Y1(User.class);
        long tableNativePtr = table.getNativePtr();
        final UserColumnInfo columnInfo = (UserColumnInfo) realm.V().j(User.class);
        long pkColumnIndex = columnInfo.userIdColKey;
        long rowIndex = -1L;
        Object primaryKeyValue = ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$userId());
        }
        // An existing row is reused and a missing one is created, so rowIndex is a row key for
        // every write below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$userId());
        }
        // The key is cached before the lists are written, as in P.
        cache.put(object, rowIndex);
        String realmGet$username = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, rowIndex, realmGet$username, false);
        } else {
            // Writing null here lets a null in the source overwrite an old value on an existing
            // row, where P would leave the old value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, rowIndex, false);
        }
        String realmGet$password = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordColKey, rowIndex, false);
        }
        String realmGet$avatarUrl = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$avatarUrl();
        if (realmGet$avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlColKey, rowIndex, realmGet$avatarUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlColKey, rowIndex, false);
        }
        String realmGet$regPhone = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$regPhone();
        if (realmGet$regPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regPhoneColKey, rowIndex, realmGet$regPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regPhoneColKey, rowIndex, false);
        }
        String realmGet$sex = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$sex();
        if (realmGet$sex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sexColKey, rowIndex, realmGet$sex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sexColKey, rowIndex, false);
        }
        String realmGet$status = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pointColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$point(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.starColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$star(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderNumColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$orderNum(), false);
        String realmGet$compony = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$compony();
        if (realmGet$compony != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.componyColKey, rowIndex, realmGet$compony, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.componyColKey, rowIndex, false);
        }

        // The list is opened before the source is read so that its current size can be compared
        // with the source size.
        OsList serviceTypesOsList = new OsList(table.U(rowIndex), columnInfo.serviceTypesColKey);
        RealmList<ServiceType> serviceTypesList = ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$serviceTypes();
        // Example: if the stored list has 2 links and the source has 2 items, slots 0 and 1 are
        // set with d0. A source of 3 items instead triggers P and then three appends with m. A
        // null source also takes the P branch and appends nothing.
        if (serviceTypesList != null && serviceTypesList.size() == serviceTypesOsList.g0()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = serviceTypesList.size();
            for (int i = 0; i < objects; i++) {
                ServiceType serviceTypesItem = serviceTypesList.get(i);
                Long cacheItemIndexserviceTypes = cache.get(serviceTypesItem);
                if (cacheItemIndexserviceTypes == null) {
                    // Children are written through a5.Q, the insert-or-update form, so nested
                    // ServiceTypes are updated as well.
                    cacheItemIndexserviceTypes = a5.Q(realm, serviceTypesItem, cache);
                }
                serviceTypesOsList.d0(i, cacheItemIndexserviceTypes);
            }
        } else {
            serviceTypesOsList.P();
            if (serviceTypesList != null) {
                for (ServiceType serviceTypesItem : serviceTypesList) {
                    Long cacheItemIndexserviceTypes = cache.get(serviceTypesItem);
                    if (cacheItemIndexserviceTypes == null) {
                        cacheItemIndexserviceTypes = a5.Q(realm, serviceTypesItem, cache);
                    }
                    serviceTypesOsList.m(cacheItemIndexserviceTypes);
                }
            }
        }

        OsList serviceTypesForMeOnlyOsList = new OsList(table.U(rowIndex), columnInfo.serviceTypesForMeOnlyColKey);
        RealmList<ServiceType> serviceTypesForMeOnlyList = ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$serviceTypesForMeOnly();
        // The second list goes through the same size test and the same two branches as
        // serviceTypes.
        if (serviceTypesForMeOnlyList != null && serviceTypesForMeOnlyList.size() == serviceTypesForMeOnlyOsList.g0()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = serviceTypesForMeOnlyList.size();
            for (int i = 0; i < objects; i++) {
                ServiceType serviceTypesForMeOnlyItem = serviceTypesForMeOnlyList.get(i);
                Long cacheItemIndexserviceTypesForMeOnly = cache.get(serviceTypesForMeOnlyItem);
                if (cacheItemIndexserviceTypesForMeOnly == null) {
                    cacheItemIndexserviceTypesForMeOnly = a5.Q(realm, serviceTypesForMeOnlyItem, cache);
                }
                serviceTypesForMeOnlyOsList.d0(i, cacheItemIndexserviceTypesForMeOnly);
            }
        } else {
            serviceTypesForMeOnlyOsList.P();
            if (serviceTypesForMeOnlyList != null) {
                for (ServiceType serviceTypesForMeOnlyItem : serviceTypesForMeOnlyList) {
                    Long cacheItemIndexserviceTypesForMeOnly = cache.get(serviceTypesForMeOnlyItem);
                    if (cacheItemIndexserviceTypesForMeOnly == null) {
                        cacheItemIndexserviceTypesForMeOnly = a5.Q(realm, serviceTypesForMeOnlyItem, cache);
                    }
                    serviceTypesForMeOnlyOsList.m(cacheItemIndexserviceTypesForMeOnly);
                }
            }
        }

        String realmGet$agencyJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$agencyJson();
        if (realmGet$agencyJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agencyJsonColKey, rowIndex, realmGet$agencyJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agencyJsonColKey, rowIndex, false);
        }
        String realmGet$adJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$adJson();
        if (realmGet$adJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adJsonColKey, rowIndex, realmGet$adJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adJsonColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isYdbPersonColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isYdbPerson(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencySettingPriceColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAgencySettingPrice(), false);
        String realmGet$modifyOptionsJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$modifyOptionsJson();
        if (realmGet$modifyOptionsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyOptionsJsonColKey, rowIndex, realmGet$modifyOptionsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modifyOptionsJsonColKey, rowIndex, false);
        }
        String realmGet$modifyOptionsForMeJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$modifyOptionsForMeJson();
        if (realmGet$modifyOptionsForMeJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyOptionsForMeJsonColKey, rowIndex, realmGet$modifyOptionsForMeJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modifyOptionsForMeJsonColKey, rowIndex, false);
        }
        String realmGet$helpCenterItemsJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$helpCenterItemsJson();
        if (realmGet$helpCenterItemsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.helpCenterItemsJsonColKey, rowIndex, realmGet$helpCenterItemsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.helpCenterItemsJsonColKey, rowIndex, false);
        }
        String realmGet$identityNo = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$identityNo();
        if (realmGet$identityNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identityNoColKey, rowIndex, realmGet$identityNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.identityNoColKey, rowIndex, false);
        }
        String realmGet$personId = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$personId();
        if (realmGet$personId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personIdColKey, rowIndex, realmGet$personId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.personIdColKey, rowIndex, false);
        }
        String realmGet$personName = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$personName();
        if (realmGet$personName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personNameColKey, rowIndex, realmGet$personName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.personNameColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.paRescueQRCodeEnableColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$paRescueQRCodeEnable(), false);
        String realmGet$paRescueQRCodeUrl = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$paRescueQRCodeUrl();
        if (realmGet$paRescueQRCodeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paRescueQRCodeUrlColKey, rowIndex, realmGet$paRescueQRCodeUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paRescueQRCodeUrlColKey, rowIndex, false);
        }
        String realmGet$changeServiceMode = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$changeServiceMode();
        if (realmGet$changeServiceMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.changeServiceModeColKey, rowIndex, realmGet$changeServiceMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changeServiceModeColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isShopCreatorColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isShopCreator(), false);
        String realmGet$shopName = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$shopName();
        if (realmGet$shopName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopNameColKey, rowIndex, realmGet$shopName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopNameColKey, rowIndex, false);
        }
        String realmGet$shopType = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$shopType();
        if (realmGet$shopType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopTypeColKey, rowIndex, realmGet$shopType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopTypeColKey, rowIndex, false);
        }
        String realmGet$shopStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$shopStatus();
        if (realmGet$shopStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopStatusColKey, rowIndex, realmGet$shopStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopStatusColKey, rowIndex, false);
        }
        String realmGet$chargeStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$chargeStatus();
        if (realmGet$chargeStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chargeStatusColKey, rowIndex, realmGet$chargeStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chargeStatusColKey, rowIndex, false);
        }
        String realmGet$latestShopStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$latestShopStatus();
        if (realmGet$latestShopStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latestShopStatusColKey, rowIndex, realmGet$latestShopStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latestShopStatusColKey, rowIndex, false);
        }
        String realmGet$certStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$certStatus();
        if (realmGet$certStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.certStatusColKey, rowIndex, realmGet$certStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.certStatusColKey, rowIndex, false);
        }
        String realmGet$latestCertStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$latestCertStatus();
        if (realmGet$latestCertStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latestCertStatusColKey, rowIndex, realmGet$latestCertStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latestCertStatusColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllowModifyTrailerDestinationColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAllowModifyTrailerDestination(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllowTransferRequestColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAllowTransferRequest(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllowShowProductMallColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAllowShowProductMall(), false);
        String realmGet$productMallQRCodeUrl = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$productMallQRCodeUrl();
        if (realmGet$productMallQRCodeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productMallQRCodeUrlColKey, rowIndex, realmGet$productMallQRCodeUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productMallQRCodeUrlColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.maxDeviationFromCaseLocationColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$maxDeviationFromCaseLocation(), false);
        String realmGet$prefix = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$prefix();
        if (realmGet$prefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prefixColKey, rowIndex, realmGet$prefix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prefixColKey, rowIndex, false);
        }
        String realmGet$bk = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$bk();
        if (realmGet$bk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bkColKey, rowIndex, realmGet$bk, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bkColKey, rowIndex, false);
        }
        String realmGet$registerAuditStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$registerAuditStatus();
        if (realmGet$registerAuditStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registerAuditStatusColKey, rowIndex, realmGet$registerAuditStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.registerAuditStatusColKey, rowIndex, false);
        }
        String realmGet$registerApplyJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$registerApplyJson();
        if (realmGet$registerApplyJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registerApplyJsonColKey, rowIndex, realmGet$registerApplyJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.registerApplyJsonColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.registerFirstLoginFlagColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$registerFirstLoginFlag(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useStagnationPointColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$useStagnationPoint(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minStagnationDistanceColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$minStagnationDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxStagnationDistanceColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$maxStagnationDistance(), false);
        String realmGet$stagnationPointDtoJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$stagnationPointDtoJson();
        if (realmGet$stagnationPointDtoJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stagnationPointDtoJsonColKey, rowIndex, realmGet$stagnationPointDtoJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stagnationPointDtoJsonColKey, rowIndex, false);
        }
        // Returns the key of the row, whether it was found or created.
        return rowIndex;
    }

    /**
     * Batch form of Q. The table, pointer and column info are fetched once, and each object not
     * yet in the cache gets Q's steps, including its null writes and list matching.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.Y1(User.class);
        long tableNativePtr = table.getNativePtr();
        final UserColumnInfo columnInfo = (UserColumnInfo) realm.V().j(User.class);
        long pkColumnIndex = columnInfo.userIdColKey;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object with a matching path is recorded and skipped, so its stored
                // fields are not rewritten from itself.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getObjectKey());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$userId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$userId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$userId());
                }
                cache.put(object, rowIndex);
                String realmGet$username = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$username();
                if (realmGet$username != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usernameColKey, rowIndex, realmGet$username, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usernameColKey, rowIndex, false);
                }
                String realmGet$password = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.passwordColKey, rowIndex, false);
                }
                String realmGet$avatarUrl = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$avatarUrl();
                if (realmGet$avatarUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlColKey, rowIndex, realmGet$avatarUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlColKey, rowIndex, false);
                }
                String realmGet$regPhone = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$regPhone();
                if (realmGet$regPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.regPhoneColKey, rowIndex, realmGet$regPhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.regPhoneColKey, rowIndex, false);
                }
                String realmGet$sex = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$sex();
                if (realmGet$sex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sexColKey, rowIndex, realmGet$sex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sexColKey, rowIndex, false);
                }
                String realmGet$status = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pointColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$point(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.starColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$star(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderNumColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$orderNum(), false);
                String realmGet$compony = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$compony();
                if (realmGet$compony != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.componyColKey, rowIndex, realmGet$compony, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.componyColKey, rowIndex, false);
                }

                OsList serviceTypesOsList = new OsList(table.U(rowIndex), columnInfo.serviceTypesColKey);
                RealmList<ServiceType> serviceTypesList = ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$serviceTypes();
                if (serviceTypesList != null && serviceTypesList.size() == serviceTypesOsList.g0()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = serviceTypesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ServiceType serviceTypesItem = serviceTypesList.get(i);
                        Long cacheItemIndexserviceTypes = cache.get(serviceTypesItem);
                        if (cacheItemIndexserviceTypes == null) {
                            cacheItemIndexserviceTypes = a5.Q(realm, serviceTypesItem, cache);
                        }
                        serviceTypesOsList.d0(i, cacheItemIndexserviceTypes);
                    }
                } else {
                    // Sizes differ or the source list is null: P is called on the stored list, and
                    // for a non-null source every item is then appended in order.
                    serviceTypesOsList.P();
                    if (serviceTypesList != null) {
                        for (ServiceType serviceTypesItem : serviceTypesList) {
                            Long cacheItemIndexserviceTypes = cache.get(serviceTypesItem);
                            if (cacheItemIndexserviceTypes == null) {
                                cacheItemIndexserviceTypes = a5.Q(realm, serviceTypesItem, cache);
                            }
                            serviceTypesOsList.m(cacheItemIndexserviceTypes);
                        }
                    }
                }

                OsList serviceTypesForMeOnlyOsList = new OsList(table.U(rowIndex), columnInfo.serviceTypesForMeOnlyColKey);
                RealmList<ServiceType> serviceTypesForMeOnlyList = ((com_obdenex_user_entity_UserRealmProxyInterface) object).realmGet$serviceTypesForMeOnly();
                if (serviceTypesForMeOnlyList != null && serviceTypesForMeOnlyList.size() == serviceTypesForMeOnlyOsList.g0()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = serviceTypesForMeOnlyList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ServiceType serviceTypesForMeOnlyItem = serviceTypesForMeOnlyList.get(i);
                        Long cacheItemIndexserviceTypesForMeOnly = cache.get(serviceTypesForMeOnlyItem);
                        if (cacheItemIndexserviceTypesForMeOnly == null) {
                            cacheItemIndexserviceTypesForMeOnly = a5.Q(realm, serviceTypesForMeOnlyItem, cache);
                        }
                        serviceTypesForMeOnlyOsList.d0(i, cacheItemIndexserviceTypesForMeOnly);
                    }
                } else {
                    serviceTypesForMeOnlyOsList.P();
                    if (serviceTypesForMeOnlyList != null) {
                        for (ServiceType serviceTypesForMeOnlyItem : serviceTypesForMeOnlyList) {
                            Long cacheItemIndexserviceTypesForMeOnly = cache.get(serviceTypesForMeOnlyItem);
                            if (cacheItemIndexserviceTypesForMeOnly == null) {
                                cacheItemIndexserviceTypesForMeOnly = a5.Q(realm, serviceTypesForMeOnlyItem, cache);
                            }
                            serviceTypesForMeOnlyOsList.m(cacheItemIndexserviceTypesForMeOnly);
                        }
                    }
                }

                String realmGet$agencyJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$agencyJson();
                if (realmGet$agencyJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agencyJsonColKey, rowIndex, realmGet$agencyJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.agencyJsonColKey, rowIndex, false);
                }
                String realmGet$adJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$adJson();
                if (realmGet$adJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adJsonColKey, rowIndex, realmGet$adJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.adJsonColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isYdbPersonColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isYdbPerson(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAgencySettingPriceColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAgencySettingPrice(), false);
                String realmGet$modifyOptionsJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$modifyOptionsJson();
                if (realmGet$modifyOptionsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifyOptionsJsonColKey, rowIndex, realmGet$modifyOptionsJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modifyOptionsJsonColKey, rowIndex, false);
                }
                String realmGet$modifyOptionsForMeJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$modifyOptionsForMeJson();
                if (realmGet$modifyOptionsForMeJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifyOptionsForMeJsonColKey, rowIndex, realmGet$modifyOptionsForMeJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modifyOptionsForMeJsonColKey, rowIndex, false);
                }
                String realmGet$helpCenterItemsJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$helpCenterItemsJson();
                if (realmGet$helpCenterItemsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.helpCenterItemsJsonColKey, rowIndex, realmGet$helpCenterItemsJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.helpCenterItemsJsonColKey, rowIndex, false);
                }
                String realmGet$identityNo = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$identityNo();
                if (realmGet$identityNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.identityNoColKey, rowIndex, realmGet$identityNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.identityNoColKey, rowIndex, false);
                }
                String realmGet$personId = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$personId();
                if (realmGet$personId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personIdColKey, rowIndex, realmGet$personId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.personIdColKey, rowIndex, false);
                }
                String realmGet$personName = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$personName();
                if (realmGet$personName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personNameColKey, rowIndex, realmGet$personName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.personNameColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.paRescueQRCodeEnableColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$paRescueQRCodeEnable(), false);
                String realmGet$paRescueQRCodeUrl = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$paRescueQRCodeUrl();
                if (realmGet$paRescueQRCodeUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paRescueQRCodeUrlColKey, rowIndex, realmGet$paRescueQRCodeUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paRescueQRCodeUrlColKey, rowIndex, false);
                }
                String realmGet$changeServiceMode = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$changeServiceMode();
                if (realmGet$changeServiceMode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.changeServiceModeColKey, rowIndex, realmGet$changeServiceMode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.changeServiceModeColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isShopCreatorColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isShopCreator(), false);
                String realmGet$shopName = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$shopName();
                if (realmGet$shopName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shopNameColKey, rowIndex, realmGet$shopName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shopNameColKey, rowIndex, false);
                }
                String realmGet$shopType = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$shopType();
                if (realmGet$shopType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shopTypeColKey, rowIndex, realmGet$shopType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shopTypeColKey, rowIndex, false);
                }
                String realmGet$shopStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$shopStatus();
                if (realmGet$shopStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shopStatusColKey, rowIndex, realmGet$shopStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shopStatusColKey, rowIndex, false);
                }
                String realmGet$chargeStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$chargeStatus();
                if (realmGet$chargeStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chargeStatusColKey, rowIndex, realmGet$chargeStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chargeStatusColKey, rowIndex, false);
                }
                String realmGet$latestShopStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$latestShopStatus();
                if (realmGet$latestShopStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latestShopStatusColKey, rowIndex, realmGet$latestShopStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latestShopStatusColKey, rowIndex, false);
                }
                String realmGet$certStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$certStatus();
                if (realmGet$certStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.certStatusColKey, rowIndex, realmGet$certStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.certStatusColKey, rowIndex, false);
                }
                String realmGet$latestCertStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$latestCertStatus();
                if (realmGet$latestCertStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latestCertStatusColKey, rowIndex, realmGet$latestCertStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latestCertStatusColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllowModifyTrailerDestinationColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAllowModifyTrailerDestination(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllowTransferRequestColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAllowTransferRequest(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllowShowProductMallColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$isAllowShowProductMall(), false);
                String realmGet$productMallQRCodeUrl = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$productMallQRCodeUrl();
                if (realmGet$productMallQRCodeUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productMallQRCodeUrlColKey, rowIndex, realmGet$productMallQRCodeUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productMallQRCodeUrlColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.maxDeviationFromCaseLocationColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$maxDeviationFromCaseLocation(), false);
                String realmGet$prefix = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$prefix();
                if (realmGet$prefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prefixColKey, rowIndex, realmGet$prefix, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prefixColKey, rowIndex, false);
                }
                String realmGet$bk = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$bk();
                if (realmGet$bk != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bkColKey, rowIndex, realmGet$bk, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bkColKey, rowIndex, false);
                }
                String realmGet$registerAuditStatus = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$registerAuditStatus();
                if (realmGet$registerAuditStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.registerAuditStatusColKey, rowIndex, realmGet$registerAuditStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.registerAuditStatusColKey, rowIndex, false);
                }
                String realmGet$registerApplyJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$registerApplyJson();
                if (realmGet$registerApplyJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.registerApplyJsonColKey, rowIndex, realmGet$registerApplyJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.registerApplyJsonColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.registerFirstLoginFlagColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$registerFirstLoginFlag(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.useStagnationPointColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$useStagnationPoint(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minStagnationDistanceColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$minStagnationDistance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxStagnationDistanceColKey, rowIndex, ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$maxStagnationDistance(), false);
                String realmGet$stagnationPointDtoJson = ((com_obdenex_user_entity_UserRealmProxyInterface)object).realmGet$stagnationPointDtoJson();
                if (realmGet$stagnationPointDtoJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stagnationPointDtoJsonColKey, rowIndex, realmGet$stagnationPointDtoJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stagnationPointDtoJsonColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain copy of a managed User, following the two lists at most maxDepth levels deep.
     * The cache maps each managed object to its copy and the depth at which that copy was made, so
     * an object reached twice yields one copy and cycles stop. Example: maxDepth 0 copies every
     * scalar but sets both lists to null, while maxDepth 1 also copies each ServiceType through
     * a5.M at depth 1.
     */
    public static User M(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or a depth past the limit, gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        User unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new User();
            // The copy is cached before its fields are filled, so a cycle that comes back to this
            // object returns this copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (User)cachedObject.object;
            }
            unmanagedObject = (User) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        Realm realm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        com_obdenex_user_entity_UserRealmProxyInterface unmanagedCopy = (com_obdenex_user_entity_UserRealmProxyInterface) unmanagedObject;
        com_obdenex_user_entity_UserRealmProxyInterface realmSource = (com_obdenex_user_entity_UserRealmProxyInterface) realmObject;
        // unmanagedObject is a plain User, not this proxy, so realmSet$userId here is User's own
        // setter and not the one that throws above.
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$username(realmSource.realmGet$username());
        unmanagedCopy.realmSet$password(realmSource.realmGet$password());
        unmanagedCopy.realmSet$avatarUrl(realmSource.realmGet$avatarUrl());
        unmanagedCopy.realmSet$regPhone(realmSource.realmGet$regPhone());
        unmanagedCopy.realmSet$sex(realmSource.realmGet$sex());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$point(realmSource.realmGet$point());
        unmanagedCopy.realmSet$star(realmSource.realmGet$star());
        unmanagedCopy.realmSet$orderNum(realmSource.realmGet$orderNum());
        unmanagedCopy.realmSet$compony(realmSource.realmGet$compony());

        // Deep copy of serviceTypes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$serviceTypes(null);
        } else {
            RealmList<ServiceType> managedserviceTypesList = realmSource.realmGet$serviceTypes();
            RealmList<ServiceType> unmanagedserviceTypesList = new RealmList<ServiceType>();
            // The new list is set on the copy before it is filled, so the copy holds the same
            // RealmList instance that the loop adds to.
            unmanagedCopy.realmSet$serviceTypes(unmanagedserviceTypesList);
            int nextDepth = currentDepth + 1;
            int size = managedserviceTypesList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper. a5.M receives the shared cache, so a
                // ServiceType found in both lists is copied once.
                ServiceType item = a5.M(managedserviceTypesList.get(i), nextDepth, maxDepth, cache);
                unmanagedserviceTypesList.add(item);
            }
        }

        // Deep copy of serviceTypesForMeOnly
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$serviceTypesForMeOnly(null);
        } else {
            RealmList<ServiceType> managedserviceTypesForMeOnlyList = realmSource.realmGet$serviceTypesForMeOnly();
            RealmList<ServiceType> unmanagedserviceTypesForMeOnlyList = new RealmList<ServiceType>();
            unmanagedCopy.realmSet$serviceTypesForMeOnly(unmanagedserviceTypesForMeOnlyList);
            int nextDepth = currentDepth + 1;
            int size = managedserviceTypesForMeOnlyList.size();
            for (int i = 0; i < size; i++) {
                ServiceType item = a5.M(managedserviceTypesForMeOnlyList.get(i), nextDepth, maxDepth, cache);
                unmanagedserviceTypesForMeOnlyList.add(item);
            }
        }

        unmanagedCopy.realmSet$agencyJson(realmSource.realmGet$agencyJson());
        unmanagedCopy.realmSet$adJson(realmSource.realmGet$adJson());
        unmanagedCopy.realmSet$isYdbPerson(realmSource.realmGet$isYdbPerson());
        unmanagedCopy.realmSet$isAgencySettingPrice(realmSource.realmGet$isAgencySettingPrice());
        unmanagedCopy.realmSet$modifyOptionsJson(realmSource.realmGet$modifyOptionsJson());
        unmanagedCopy.realmSet$modifyOptionsForMeJson(realmSource.realmGet$modifyOptionsForMeJson());
        unmanagedCopy.realmSet$helpCenterItemsJson(realmSource.realmGet$helpCenterItemsJson());
        unmanagedCopy.realmSet$identityNo(realmSource.realmGet$identityNo());
        unmanagedCopy.realmSet$personId(realmSource.realmGet$personId());
        unmanagedCopy.realmSet$personName(realmSource.realmGet$personName());
        unmanagedCopy.realmSet$paRescueQRCodeEnable(realmSource.realmGet$paRescueQRCodeEnable());
        unmanagedCopy.realmSet$paRescueQRCodeUrl(realmSource.realmGet$paRescueQRCodeUrl());
        unmanagedCopy.realmSet$changeServiceMode(realmSource.realmGet$changeServiceMode());
        unmanagedCopy.realmSet$isShopCreator(realmSource.realmGet$isShopCreator());
        unmanagedCopy.realmSet$shopName(realmSource.realmGet$shopName());
        unmanagedCopy.realmSet$shopType(realmSource.realmGet$shopType());
        unmanagedCopy.realmSet$shopStatus(realmSource.realmGet$shopStatus());
        unmanagedCopy.realmSet$chargeStatus(realmSource.realmGet$chargeStatus());
        unmanagedCopy.realmSet$latestShopStatus(realmSource.realmGet$latestShopStatus());
        unmanagedCopy.realmSet$certStatus(realmSource.realmGet$certStatus());
        unmanagedCopy.realmSet$latestCertStatus(realmSource.realmGet$latestCertStatus());
        unmanagedCopy.realmSet$isAllowModifyTrailerDestination(realmSource.realmGet$isAllowModifyTrailerDestination());
        unmanagedCopy.realmSet$isAllowTransferRequest(realmSource.realmGet$isAllowTransferRequest());
        unmanagedCopy.realmSet$isAllowShowProductMall(realmSource.realmGet$isAllowShowProductMall());
        unmanagedCopy.realmSet$productMallQRCodeUrl(realmSource.realmGet$productMallQRCodeUrl());
        unmanagedCopy.realmSet$maxDeviationFromCaseLocation(realmSource.realmGet$maxDeviationFromCaseLocation());
        unmanagedCopy.realmSet$prefix(realmSource.realmGet$prefix());
        unmanagedCopy.realmSet$bk(realmSource.realmGet$bk());
        unmanagedCopy.realmSet$registerAuditStatus(realmSource.realmGet$registerAuditStatus());
        unmanagedCopy.realmSet$registerApplyJson(realmSource.realmGet$registerApplyJson());
        unmanagedCopy.realmSet$registerFirstLoginFlag(realmSource.realmGet$registerFirstLoginFlag());
        unmanagedCopy.realmSet$useStagnationPoint(realmSource.realmGet$useStagnationPoint());
        unmanagedCopy.realmSet$minStagnationDistance(realmSource.realmGet$minStagnationDistance());
        unmanagedCopy.realmSet$maxStagnationDistance(realmSource.realmGet$maxStagnationDistance());
        unmanagedCopy.realmSet$stagnationPointDtoJson(realmSource.realmGet$stagnationPointDtoJson());

        // Returns the copy, which may be one that was already cached and has now been refilled.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject. All 48 fields, lists included, are added to one OsObjectBuilder, and
     * builder.j2() is called once at the end. A null source list is sent as an empty RealmList.
     */
    static User S(Realm realm, UserColumnInfo columnInfo, User realmObject, User newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.Y1(User.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // userId is written too, with the same value that K used to find this row.
        builder.w1(columnInfo.userIdColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$userId());
        builder.Y1(columnInfo.usernameColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$username());
        builder.Y1(columnInfo.passwordColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$password());
        builder.Y1(columnInfo.avatarUrlColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$avatarUrl());
        builder.Y1(columnInfo.regPhoneColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$regPhone());
        builder.Y1(columnInfo.sexColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$sex());
        builder.Y1(columnInfo.statusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$status());
        builder.v1(columnInfo.pointColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$point());
        builder.q1(columnInfo.starColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$star());
        builder.v1(columnInfo.orderNumColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$orderNum());
        builder.Y1(columnInfo.componyColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$compony());

        // Here the lists go into the builder as well, unlike J, which fills them after the row
        // exists; in this method the row already exists.
        RealmList<ServiceType> serviceTypesList = ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$serviceTypes();
        if (serviceTypesList != null) {
            // Children are collected in a new plain RealmList: cached ones are reused, and others
            // are copied through a5.K with update always true.
            RealmList<ServiceType> managedserviceTypesList = new RealmList<ServiceType>();
            for (int i = 0; i < serviceTypesList.size(); i++) {
                ServiceType serviceTypesItem = serviceTypesList.get(i);
                ServiceType cachedserviceTypes = (ServiceType) cache.get(serviceTypesItem);
                if (cachedserviceTypes != null) {
                    managedserviceTypesList.add(cachedserviceTypes);
                } else {
                    managedserviceTypesList.add(a5.K(realm, (a5.UserColumnInfo) realm.V().j(ServiceType.class), serviceTypesItem, true, cache, flags));
                }
            }
            builder.O1(columnInfo.serviceTypesColKey, managedserviceTypesList);
        } else {
            // A null source list is replaced by an empty RealmList, so O1 receives an empty list
            // rather than null.
            builder.O1(columnInfo.serviceTypesColKey, new RealmList<ServiceType>());
        }

        RealmList<ServiceType> serviceTypesForMeOnlyList = ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$serviceTypesForMeOnly();
        if (serviceTypesForMeOnlyList != null) {
            RealmList<ServiceType> managedserviceTypesForMeOnlyList = new RealmList<ServiceType>();
            for (int i = 0; i < serviceTypesForMeOnlyList.size(); i++) {
                ServiceType serviceTypesForMeOnlyItem = serviceTypesForMeOnlyList.get(i);
                ServiceType cachedserviceTypesForMeOnly = (ServiceType) cache.get(serviceTypesForMeOnlyItem);
                if (cachedserviceTypesForMeOnly != null) {
                    managedserviceTypesForMeOnlyList.add(cachedserviceTypesForMeOnly);
                } else {
                    managedserviceTypesForMeOnlyList.add(a5.K(realm, (a5.UserColumnInfo) realm.V().j(ServiceType.class), serviceTypesForMeOnlyItem, true, cache, flags));
                }
            }
            builder.O1(columnInfo.serviceTypesForMeOnlyColKey, managedserviceTypesForMeOnlyList);
        } else {
            builder.O1(columnInfo.serviceTypesForMeOnlyColKey, new RealmList<ServiceType>());
        }

        builder.Y1(columnInfo.agencyJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$agencyJson());
        builder.Y1(columnInfo.adJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$adJson());
        builder.B0(columnInfo.isYdbPersonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$isYdbPerson());
        builder.B0(columnInfo.isAgencySettingPriceColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$isAgencySettingPrice());
        builder.Y1(columnInfo.modifyOptionsJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$modifyOptionsJson());
        builder.Y1(columnInfo.modifyOptionsForMeJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$modifyOptionsForMeJson());
        builder.Y1(columnInfo.helpCenterItemsJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$helpCenterItemsJson());
        builder.Y1(columnInfo.identityNoColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$identityNo());
        builder.Y1(columnInfo.personIdColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$personId());
        builder.Y1(columnInfo.personNameColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$personName());
        builder.B0(columnInfo.paRescueQRCodeEnableColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$paRescueQRCodeEnable());
        builder.Y1(columnInfo.paRescueQRCodeUrlColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$paRescueQRCodeUrl());
        builder.Y1(columnInfo.changeServiceModeColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$changeServiceMode());
        builder.B0(columnInfo.isShopCreatorColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$isShopCreator());
        builder.Y1(columnInfo.shopNameColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$shopName());
        builder.Y1(columnInfo.shopTypeColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$shopType());
        builder.Y1(columnInfo.shopStatusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$shopStatus());
        builder.Y1(columnInfo.chargeStatusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$chargeStatus());
        builder.Y1(columnInfo.latestShopStatusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$latestShopStatus());
        builder.Y1(columnInfo.certStatusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$certStatus());
        builder.Y1(columnInfo.latestCertStatusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$latestCertStatus());
        builder.B0(columnInfo.isAllowModifyTrailerDestinationColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$isAllowModifyTrailerDestination());
        builder.B0(columnInfo.isAllowTransferRequestColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$isAllowTransferRequest());
        builder.B0(columnInfo.isAllowShowProductMallColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$isAllowShowProductMall());
        builder.Y1(columnInfo.productMallQRCodeUrlColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$productMallQRCodeUrl());
        builder.v1(columnInfo.maxDeviationFromCaseLocationColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$maxDeviationFromCaseLocation());
        builder.Y1(columnInfo.prefixColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$prefix());
        builder.Y1(columnInfo.bkColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$bk());
        builder.Y1(columnInfo.registerAuditStatusColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$registerAuditStatus());
        builder.Y1(columnInfo.registerApplyJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$registerApplyJson());
        builder.B0(columnInfo.registerFirstLoginFlagColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$registerFirstLoginFlag());
        builder.B0(columnInfo.useStagnationPointColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$useStagnationPoint());
        builder.v1(columnInfo.minStagnationDistanceColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$minStagnationDistance());
        builder.v1(columnInfo.maxStagnationDistanceColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$maxStagnationDistance());
        builder.Y1(columnInfo.stagnationPointDtoJsonColKey, ((com_obdenex_user_entity_UserRealmProxyInterface) newObject).realmGet$stagnationPointDtoJson());
        // j2 is called once, after every field has been added to the builder.
        builder.j2();

        // Returns the proxy K built for the found row, not a new object.
        return realmObject;
    }

    /**
     * Gives a one-line text form of every field in schema order. For example, a row with userId 7
     * and a null username starts "User = proxy[{userId:7},{username:null},". Lists are shown only
     * by their size, as RealmList<ServiceType>[n].
     */
    @Override
    public String toString() {
        // An invalid object is never read here, because every getter would touch its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("User = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        // A nullable string prints "null" when null. Each such getter is called twice, once for
        // the test and once for the value.
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarUrl:");
        stringBuilder.append(realmGet$avatarUrl() != null ? realmGet$avatarUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regPhone:");
        stringBuilder.append(realmGet$regPhone() != null ? realmGet$regPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sex:");
        stringBuilder.append(realmGet$sex() != null ? realmGet$sex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{point:");
        stringBuilder.append(realmGet$point());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{star:");
        stringBuilder.append(realmGet$star());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderNum:");
        stringBuilder.append(realmGet$orderNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compony:");
        stringBuilder.append(realmGet$compony() != null ? realmGet$compony() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceTypes:");
        // Only the size of each list is printed, not its elements.
        stringBuilder.append("RealmList<ServiceType>[").append(realmGet$serviceTypes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceTypesForMeOnly:");
        stringBuilder.append("RealmList<ServiceType>[").append(realmGet$serviceTypesForMeOnly().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agencyJson:");
        stringBuilder.append(realmGet$agencyJson() != null ? realmGet$agencyJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adJson:");
        stringBuilder.append(realmGet$adJson() != null ? realmGet$adJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isYdbPerson:");
        stringBuilder.append(realmGet$isYdbPerson());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAgencySettingPrice:");
        stringBuilder.append(realmGet$isAgencySettingPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifyOptionsJson:");
        stringBuilder.append(realmGet$modifyOptionsJson() != null ? realmGet$modifyOptionsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifyOptionsForMeJson:");
        stringBuilder.append(realmGet$modifyOptionsForMeJson() != null ? realmGet$modifyOptionsForMeJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{helpCenterItemsJson:");
        stringBuilder.append(realmGet$helpCenterItemsJson() != null ? realmGet$helpCenterItemsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identityNo:");
        stringBuilder.append(realmGet$identityNo() != null ? realmGet$identityNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personId:");
        stringBuilder.append(realmGet$personId() != null ? realmGet$personId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personName:");
        stringBuilder.append(realmGet$personName() != null ? realmGet$personName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paRescueQRCodeEnable:");
        stringBuilder.append(realmGet$paRescueQRCodeEnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paRescueQRCodeUrl:");
        stringBuilder.append(realmGet$paRescueQRCodeUrl() != null ? realmGet$paRescueQRCodeUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changeServiceMode:");
        stringBuilder.append(realmGet$changeServiceMode() != null ? realmGet$changeServiceMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShopCreator:");
        stringBuilder.append(realmGet$isShopCreator());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopName:");
        stringBuilder.append(realmGet$shopName() != null ? realmGet$shopName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopType:");
        stringBuilder.append(realmGet$shopType() != null ? realmGet$shopType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopStatus:");
        stringBuilder.append(realmGet$shopStatus() != null ? realmGet$shopStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chargeStatus:");
        stringBuilder.append(realmGet$chargeStatus() != null ? realmGet$chargeStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestShopStatus:");
        stringBuilder.append(realmGet$latestShopStatus() != null ? realmGet$latestShopStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{certStatus:");
        stringBuilder.append(realmGet$certStatus() != null ? realmGet$certStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestCertStatus:");
        stringBuilder.append(realmGet$latestCertStatus() != null ? realmGet$latestCertStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAllowModifyTrailerDestination:");
        stringBuilder.append(realmGet$isAllowModifyTrailerDestination());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAllowTransferRequest:");
        stringBuilder.append(realmGet$isAllowTransferRequest());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAllowShowProductMall:");
        stringBuilder.append(realmGet$isAllowShowProductMall());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productMallQRCodeUrl:");
        stringBuilder.append(realmGet$productMallQRCodeUrl() != null ? realmGet$productMallQRCodeUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxDeviationFromCaseLocation:");
        stringBuilder.append(realmGet$maxDeviationFromCaseLocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prefix:");
        stringBuilder.append(realmGet$prefix() != null ? realmGet$prefix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bk:");
        stringBuilder.append(realmGet$bk() != null ? realmGet$bk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registerAuditStatus:");
        stringBuilder.append(realmGet$registerAuditStatus() != null ? realmGet$registerAuditStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registerApplyJson:");
        stringBuilder.append(realmGet$registerApplyJson() != null ? realmGet$registerApplyJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registerFirstLoginFlag:");
        stringBuilder.append(realmGet$registerFirstLoginFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useStagnationPoint:");
        stringBuilder.append(realmGet$useStagnationPoint());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minStagnationDistance:");
        stringBuilder.append(realmGet$minStagnationDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxStagnationDistance:");
        stringBuilder.append(realmGet$maxStagnationDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stagnationPointDtoJson:");
        stringBuilder.append(realmGet$stagnationPointDtoJson() != null ? realmGet$stagnationPointDtoJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from the realm path, the table string from getTable().P() and the object
     * key. These are the values equals compares besides version and o0(), so equal proxies share a
     * hash. Field values play no part, so changing a field does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().P();
        long rowIndex = proxyState.g().getObjectKey();

        // Example: with path hash p, table hash t and key 5, the result is ((17*31 + p)*31 + t)*31
        // + 5, with int overflow wrapping as usual.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low halves folds the 64-bit key into 32 bits. For the key
        // 0x100000002 it gives 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two objects are equal only when both are com_obdenex_user_entity_UserRealmProxy proxies, their realms have the same path, agree
     * on o0() and read at the same version ID, and they point at the same table and object key.
     * Field values are never compared. An unmanaged User never equals a proxy, because the classes
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so an instance of any subclass of this proxy
        // never compares equal to it.
        if (o == null || getClass() != o.getClass()) return false;

        com_obdenex_user_entity_UserRealmProxy aUser = (com_obdenex_user_entity_UserRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aUser.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-tolerant comparison: two null paths count as equal, and a single null path makes
        // the objects unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.o0() != otherRealm.o0()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().getTable().P();
        String otherTableName = aUser.proxyState.g().getTable().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Last check: the same object key within the same table.
        if (proxyState.g().getObjectKey() != aUser.proxyState.g().getObjectKey()) return false;

        return true;
    }
}
