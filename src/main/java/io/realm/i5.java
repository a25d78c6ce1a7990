/*
 * Binds TaskInfo's getters and setters to one row of a Realm table, so that reads and writes on a
 * TaskInfo go to stored columns instead of Java fields. realm$injectObjectContext must run first:
 * it fills a_4, whose fields serve as column keys, and creates the ProxyState held in both b and
 * proxyState, which the getters and setters dereference. Each column getter calls k() on the realm
 * from b.f() and then reads its column from the Row given by b.g(); the three list getters wrap
 * the row's OsList once and cache the result. Most setters branch on i() of the ProxyState: when
 * it is false they call k() and write through the Row, and when it is true they write through the
 * row's Table only if d() holds. equals and hashCode identify an instance by realm path, table
 * name and object key, not by field values.
 */
package io.realm;

import com.obdenex.task.dto.TaskPriceSpreadBean;
import com.obdenex.task.entity.Comments;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.task.entity.TaskInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import java.util.Collections;
import java.util.Iterator;
import io.realm.exceptions.RealmException;

/**
 * Subclass of TaskInfo whose accessors replace the inherited fields with reads and writes on a
 * stored row. It also implements RealmObjectProxy, so code such as the link and list setters can
 * reach any managed object's ProxyState through realmGet$proxyState().
 */
@SuppressWarnings("all")
public class i5 extends TaskInfo
        implements RealmObjectProxy, com_obdenex_task_entity_TaskInfoRealmProxyInterface {

    private static final String f = "";
    private static final OsObjectSchemaInfo g = com_obdenex_task_entity_TaskInfoRealmProxy.getExpectedObjectSchemaInfo();
    /**
     * Assigned only in realm$injectObjectContext, from the context's c(). Each of its fields is
     * passed to the Row or Table as the column key for one property, so a getter and its setter
     * must name the same field to touch the same column; realmGet$comment and realmSet$comment,
     * for instance, both use a_4.o.
     */
    private b_2 a_4;
    /**
     * Stays null until realm$injectObjectContext runs, and getters and setters called before that
     * throw NullPointerException. After injection it is the same object as proxyState, so methods
     * using either name see the same row and realm.
     */
    private ProxyState<TaskInfo> b;
    /**
     * Lazily built RealmList views over the row's list columns: c serves serviceTypes, d serves
     * commentsRealmList and e serves priceSpreadList. No setter resets them; realmSet$serviceTypes
     * writes the OsList directly and leaves c untouched.
     */
    private RealmList<ServiceType> c;
    private RealmList<Comments> d;
    private RealmList<TaskPriceSpreadBean> e;

    /**
     * Holds the model name "TaskInfo" as a string constant.
     */
    public static final class a {
        public static final String a = "TaskInfo";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // getClass() is used instead of instanceof, so an instance of any subclass never equals an
        // i5, and the cast on the next line cannot fail.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        i5 aTaskInfo = (i5) obj;

        final BaseRealm realm = b.f();
        final BaseRealm otherRealm = aTaskInfo.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.o0() != otherRealm.o0()) {
            return false;
        }
        // Even the same row read at two different versions counts as two distinct objects.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }
        String tableName = b.g().getTable().P();
        String otherTableName = aTaskInfo.b.g().getTable().P();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Object keys are primitive longs compared with ==. This check is reached only after realm
        // and table already match.
        return b.g().getObjectKey() == aTaskInfo.b.g().getObjectKey();

    }

    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().P();
        long rowIndex = b.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves. A key of 4294967297 (2^32+1)
        // gives (2^32+1)^1 = 2^32, whose int cast is 0, so keys differing only in the high half
        // can collide.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so an existing ProxyState and column-key holder are never
        // replaced once set.
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.a_4 = (b_2) context.c();
        this.b = new ProxyState<TaskInfo>(this);
        // The setters from realmSet$productJson onward read proxyState instead of b. Without this
        // assignment, those setters would dereference a null field.
        this.proxyState = this.b;
        // The context's e(), f(), b() and d() are handed to the new ProxyState's r, s, o and q, in
        // that order.
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    public String realmGet$agencyJson() {
        b.f().k();
        return b.g().getString(a_4.a0);
    }

    @Override
    public String realmGet$aggregateType() {
        b.f().k();
        return b.g().getString(a_4.m0);
    }

    @Override
    public String realmGet$appointmentTime() {
        b.f().k();
        return b.g().getString(a_4.P);
    }

    @Override
    public boolean realmGet$assetsDeletable() {
        b.f().k();
        return b.g().getBoolean(a_4.k0);
    }

    @Override
    public boolean realmGet$assigned() {
        b.f().k();
        return b.g().getBoolean(a_4.I);
    }

    @Override
    public boolean realmGet$callPhoneState() {
        b.f().k();
        return b.g().getBoolean(a_4.t);
    }

    @Override
    public boolean realmGet$canGenNewRequest() {
        b.f().k();
        return b.g().getBoolean(a_4.H);
    }

    @Override
    public String realmGet$carDestinationJson() {
        b.f().k();
        return b.g().getString(a_4.Z);
    }

    @Override
    public String realmGet$carInfoJson() {
        b.f().k();
        return b.g().getString(a_4.X);
    }

    @Override
    public String realmGet$carLocationJson() {
        b.f().k();
        return b.g().getString(a_4.Y);
    }

    @Override
    public String realmGet$carOwnerJson() {
        b.f().k();
        return b.g().getString(a_4.V);
    }

    @Override
    public String realmGet$cardJson() {
        b.f().k();
        return b.g().getString(a_4.W);
    }

    @Override
    public String realmGet$carframeNumber() {
        b.f().k();
        return b.g().getString(a_4.o0);
    }

    @Override
    public String realmGet$comment() {
        b.f().k();
        return b.g().getString(a_4.o);
    }

    @Override
    public RealmList<Comments> realmGet$commentsRealmList() {
        b.f().k();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            // First call only: wraps the row's list column for a_4.n as a RealmList of Comments
            // bound to the same realm. Later calls return that same instance.
            OsList osList = b.g().getModelList(a_4.n);
            d = new RealmList<Comments>(Comments.class, osList, b.f());
            return d;
        }
    }

    @Override
    public int realmGet$countImg() {
        b.f().k();
        return (int) b.g().getLong(a_4.D);
    }

    @Override
    public long realmGet$createOrderTime() {
        b.f().k();
        return b.g().getLong(a_4.r);
    }

    @Override
    public String realmGet$createdDt() {
        b.f().k();
        return b.g().getString(a_4.v0);
    }

    @Override
    public Double realmGet$distance() {
        b.f().k();
        if (b.g().isNull(a_4.l0)) {
            return null;
        } else {
            return b.g().getDouble(a_4.l0);
        }
    }

    @Override
    public String realmGet$driverPhone() {
        b.f().k();
        return b.g().getString(a_4.N0);
    }

    @Override
    public long realmGet$endTime() {
        b.f().k();
        return b.g().getLong(a_4.v);
    }

    @Override
    public String realmGet$forbiddenSids() {
        b.f().k();
        return b.g().getString(a_4.x0);
    }

    @Override
    public String realmGet$garageCompleteTips() {
        b.f().k();
        return b.g().getString(a_4.D0);
    }

    @Override
    public String realmGet$garageDestinationTips() {
        b.f().k();
        return b.g().getString(a_4.C0);
    }

    @Override
    public String realmGet$garageTips() {
        b.f().k();
        return b.g().getString(a_4.B0);
    }

    @Override
    public double realmGet$geoForceRadius() {
        b.f().k();
        return b.g().getDouble(a_4.y);
    }

    @Override
    public boolean realmGet$hasReturnFallEmptyFailure() {
        b.f().k();
        return b.g().getBoolean(a_4.K0);
    }

    @Override
    public boolean realmGet$hasReturnRescueFailure() {
        b.f().k();
        return b.g().getBoolean(a_4.J0);
    }

    @Override
    public String realmGet$imageCopyRight() {
        b.f().k();
        return b.g().getString(a_4.y0);
    }

    @Override
    public boolean realmGet$imgIsUpload() {
        b.f().k();
        return b.g().getBoolean(a_4.B);
    }

    @Override
    public boolean realmGet$inOrder() {
        b.f().k();
        return b.g().getBoolean(a_4.J);
    }

    @Override
    public boolean realmGet$isAgencyCreated() {
        b.f().k();
        return b.g().getBoolean(a_4.N);
    }

    @Override
    public int realmGet$isDeviate() {
        b.f().k();
        return (int) b.g().getLong(a_4.x);
    }

    @Override
    public boolean realmGet$isNeedFeeDetail() {
        b.f().k();
        return b.g().getBoolean(a_4.O);
    }

    @Override
    public boolean realmGet$isNeedGarage() {
        b.f().k();
        return b.g().getBoolean(a_4.A0);
    }

    @Override
    public boolean realmGet$isPriceSpreadUnPaid() {
        b.f().k();
        return b.g().getBoolean(a_4.L0);
    }

    @Override
    public boolean realmGet$localIsNotifyLackOfPhoto() {
        b.f().k();
        return b.g().getBoolean(a_4.g0);
    }

    @Override
    public String realmGet$localUserName() {
        b.f().k();
        return b.g().getString(a_4.q);
    }

    @Override
    public String realmGet$lossAssessmentJson() {
        b.f().k();
        return b.g().getString(a_4.b0);
    }

    @Override
    public String realmGet$manualTrailerKm() {
        b.f().k();
        return b.g().getString(a_4.e);
    }

    @Override
    public boolean realmGet$modifiable() {
        b.f().k();
        return b.g().getBoolean(a_4.S);
    }

    @Override
    public String realmGet$modifyServiceJson() {
        b.f().k();
        return b.g().getString(a_4.k);
    }

    @Override
    public boolean realmGet$needWatermark() {
        b.f().k();
        return b.g().getBoolean(a_4.H0);
    }

    @Override
    public int realmGet$noticeCaseLocation() {
        b.f().k();
        return (int) b.g().getLong(a_4.q0);
    }

    @Override
    public int realmGet$noticeDestinationLocation() {
        b.f().k();
        return (int) b.g().getLong(a_4.r0);
    }

    @Override
    public String realmGet$notices() {
        b.f().k();
        return b.g().getString(a_4.h0);
    }

    @Override
    public boolean realmGet$offlineAppHasAccepted() {
        b.f().k();
        return b.g().getBoolean(a_4.w0);
    }

    @Override
    public String realmGet$offlineChargesJson() {
        b.f().k();
        return b.g().getString(a_4.j0);
    }

    @Override
    public String realmGet$optionsJson() {
        b.f().k();
        return b.g().getString(a_4.e0);
    }

    @Override
    public long realmGet$orderOverplusTime() {
        b.f().k();
        return b.g().getLong(a_4.w);
    }

    @Override
    public String realmGet$paymentWay() {
        b.f().k();
        return b.g().getString(a_4.Q);
    }

    @Override
    public String realmGet$photoWaterMarkPosition() {
        b.f().k();
        return b.g().getString(a_4.G0);
    }

    @Override
    public String realmGet$pickCarCellphone() {
        b.f().k();
        return b.g().getString(a_4.t0);
    }

    @Override
    public String realmGet$pickCarName() {
        b.f().k();
        return b.g().getString(a_4.s0);
    }

    @Override
    public RealmList<TaskPriceSpreadBean> realmGet$priceSpreadList() {
        b.f().k();
        // use the cached value if available
        if (e != null) {
            return e;
        } else {
            OsList osList = b.g().getModelList(a_4.M0);
            e = new RealmList<TaskPriceSpreadBean>(TaskPriceSpreadBean.class, osList, b.f());
            return e;
        }
    }

    @Override
    public String realmGet$processTypeJson() {
        b.f().k();
        return b.g().getString(a_4.c0);
    }

    @Override
    public String realmGet$productJson() {
        b.f().k();
        return b.g().getString(a_4.d0);
    }

    @Override
    public String realmGet$promptJson() {
        b.f().k();
        return b.g().getString(a_4.T);
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    @Override
    public String realmGet$reason() {
        b.f().k();
        return b.g().getString(a_4.n0);
    }

    @Override
    public String realmGet$remark() {
        b.f().k();
        return b.g().getString(a_4.R);
    }

    @Override
    public String realmGet$repairName() {
        b.f().k();
        return b.g().getString(a_4.u0);
    }

    @Override
    public String realmGet$reqNo() {
        b.f().k();
        return b.g().getString(a_4.f);
    }

    @Override
    public String realmGet$requestId() {
        b.f().k();
        return b.g().getString(a_4.g);
    }

    @Override
    public String realmGet$requestSource() {
        b.f().k();
        return b.g().getString(a_4.l);
    }

    @Override
    public int realmGet$requestTimeOut() {
        b.f().k();
        return (int) b.g().getLong(a_4.h);
    }

    @Override
    public boolean realmGet$rescueIsSuccess() {
        b.f().k();
        return b.g().getBoolean(a_4.G);
    }

    @Override
    public int realmGet$restKeyPointCount() {
        b.f().k();
        return (int) b.g().getLong(a_4.p0);
    }

    @Override
    public int realmGet$restVideoCount() {
        b.f().k();
        return (int) b.g().getLong(a_4.F);
    }

    @Override
    public String realmGet$salvationFeeType() {
        b.f().k();
        return b.g().getString(a_4.U);
    }

    @Override
    public String realmGet$salvationType() {
        b.f().k();
        return b.g().getString(a_4.M);
    }

    @Override
    public ServiceType realmGet$serviceType() {
        b.f().k();
        if (b.g().isNullLink(a_4.j)) {
            return null;
        }
        return b.f().G(ServiceType.class, b.g().getLink(a_4.j), false, Collections.<String>emptyList());
    }

    @Override
    public RealmList<ServiceType> realmGet$serviceTypes() {
        b.f().k();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            OsList osList = b.g().getModelList(a_4.m);
            c = new RealmList<ServiceType>(ServiceType.class, osList, b.f());
            return c;
        }
    }

    @Override
    public String realmGet$sourceAgency() {
        b.f().k();
        return b.g().getString(a_4.i);
    }

    @Override
    public long realmGet$sourceAgencyId() {
        b.f().k();
        return b.g().getLong(a_4.I0);
    }

    @Override
    public long realmGet$startTime() {
        b.f().k();
        return b.g().getLong(a_4.u);
    }

    @Override
    public String realmGet$status() {
        b.f().k();
        return b.g().getString(a_4.K);
    }

    @Override
    public String realmGet$storageBatteryInfo() {
        b.f().k();
        return b.g().getString(a_4.z0);
    }

    @Override
    public int realmGet$taskStatus() {
        b.f().k();
        return (int) b.g().getLong(a_4.s);
    }

    @Override
    public int realmGet$totalImg() {
        b.f().k();
        return (int) b.g().getLong(a_4.C);
    }

    @Override
    public int realmGet$totalVideo() {
        b.f().k();
        return (int) b.g().getLong(a_4.E);
    }

    @Override
    public long realmGet$trailerStartTime() {
        b.f().k();
        return b.g().getLong(a_4.z);
    }

    @Override
    public long realmGet$trailerStopTime() {
        b.f().k();
        return b.g().getLong(a_4.A);
    }

    @Override
    public String realmGet$tutorialUrl() {
        b.f().k();
        return b.g().getString(a_4.F0);
    }

    @Override
    public String realmGet$tutorialUrlType() {
        b.f().k();
        return b.g().getString(a_4.E0);
    }

    @Override
    public String realmGet$uploadsJson() {
        b.f().k();
        return b.g().getString(a_4.f0);
    }

    @Override
    public int realmGet$urgeCount() {
        b.f().k();
        return (int) b.g().getLong(a_4.i0);
    }

    @Override
    public String realmGet$userName() {
        b.f().k();
        return b.g().getString(a_4.p);
    }

    @Override
    public String realmGet$viStatus() {
        b.f().k();
        return b.g().getString(a_4.L);
    }

    @Override
    public void realmSet$agencyJson(String value) {
        if (b.i()) {
            // When d() is false, the call returns and the value is dropped without any error.
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            // Null is handled before the string write, so y0 and setString only ever receive
            // non-null values.
            if (value == null) {
                row.getTable().v0(a_4.a0, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.a0, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            if (value == null) {
                b.g().setNull(a_4.a0);
                return;
            }
            b.g().setString(a_4.a0, value);
        }
    }

    @Override
    public void realmSet$aggregateType(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().v0(a_4.m0, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.m0, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            if (value == null) {
                b.g().setNull(a_4.m0);
                return;
            }
            b.g().setString(a_4.m0, value);
        }
    }

    @Override
    public void realmSet$appointmentTime(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().v0(a_4.P, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.P, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            if (value == null) {
                b.g().setNull(a_4.P);
                return;
            }
            b.g().setString(a_4.P, value);
        }
    }

    @Override
    public void realmSet$assetsDeletable(boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().m0(a_4.k0, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            b.g().setBoolean(a_4.k0, value);
        }
    }

    @Override
    public void realmSet$assigned(boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().m0(a_4.I, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            b.g().setBoolean(a_4.I, value);
        }
    }

    @Override
    public void realmSet$callPhoneState(boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().m0(a_4.t, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            b.g().setBoolean(a_4.t, value);
        }
    }

    @Override
    public void realmSet$canGenNewRequest(boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().m0(a_4.H, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            b.g().setBoolean(a_4.H, value);
        }
    }

    @Override
    public void realmSet$carDestinationJson(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().v0(a_4.Z, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.Z, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            if (value == null) {
                b.g().setNull(a_4.Z);
                return;
            }
            b.g().setString(a_4.Z, value);
        }
    }

    @Override
    public void realmSet$carInfoJson(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().v0(a_4.X, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.X, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            if (value == null) {
                b.g().setNull(a_4.X);
                return;
            }
            b.g().setString(a_4.X, value);
        }
    }

    @Override
    public void realmSet$carLocationJson(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().v0(a_4.Y, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.Y, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            if (value == null) {
                b.g().setNull(a_4.Y);
                return;
            }
            b.g().setString(a_4.Y, value);
        }
    }

    @Override
    public void realmSet$carOwnerJson(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().v0(a_4.V, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.V, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            if (value == null) {
                b.g().setNull(a_4.V);
                return;
            }
            b.g().setString(a_4.V, value);
        }
    }

    @Override
    public void realmSet$cardJson(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().v0(a_4.W, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.W, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            if (value == null) {
                b.g().setNull(a_4.W);
                return;
            }
            b.g().setString(a_4.W, value);
        }
    }

    @Override
    public void realmSet$carframeNumber(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().v0(a_4.o0, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.o0, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            if (value == null) {
                b.g().setNull(a_4.o0);
                return;
            }
            b.g().setString(a_4.o0, value);
        }
    }

    @Override
    public void realmSet$comment(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().v0(a_4.o, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.o, row.getObjectKey(), value, true);
        } else {
            b.f().k();
            if (value == null) {
                b.g().setNull(a_4.o);
                return;
            }
            b.g().setString(a_4.o, value);
        }
    }

    /**
     * Never assigned and not read: every setter, like every getter, takes the column key matching
     * its own field name from a_4.
     */
    private TaskInfoColumnInfo columnInfo;

    /**
     * The same ProxyState object as b, assigned in realm$injectObjectContext. Setters from here on
     * use this name, which is indistinguishable from b after injection.
     */
    private ProxyState<com.obdenex.task.entity.TaskInfo> proxyState;

    @Override
    public void realmSet$productJson(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.d0);
                return;
            }
            proxyState.g().setString(a_4.d0, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.d0, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.d0, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$promptJson(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.T);
                return;
            }
            proxyState.g().setString(a_4.T, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.T, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.T, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$reason(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.n0);
                return;
            }
            proxyState.g().setString(a_4.n0, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.n0, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.n0, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$remark(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.R);
                return;
            }
            proxyState.g().setString(a_4.R, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.R, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.R, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$repairName(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.u0);
                return;
            }
            proxyState.g().setString(a_4.u0, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.u0, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.u0, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$reqNo(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.f);
                return;
            }
            proxyState.g().setString(a_4.f, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.f, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$requestId(String value) {
        if (proxyState.i()) {
            return;
        }
        // k() runs before the throw, so any exception it raises surfaces instead of the
        // RealmException.
        proxyState.f().k();
        throw new io.realm.exceptions.RealmException("Primary key field 'requestId' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$requestSource(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.l);
                return;
            }
            proxyState.g().setString(a_4.l, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.l, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.l, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$requestTimeOut(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(a_4.h, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(a_4.h, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$rescueIsSuccess(boolean value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setBoolean(a_4.G, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().m0(a_4.G, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$restKeyPointCount(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(a_4.p0, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(a_4.p0, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$restVideoCount(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(a_4.F, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(a_4.F, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$salvationFeeType(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.U);
                return;
            }
            proxyState.g().setString(a_4.U, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.U, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.U, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$salvationType(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.M);
                return;
            }
            proxyState.g().setString(a_4.M, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.M, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.M, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$serviceType(com.obdenex.task.entity.ServiceType value) {
        // The cast to Realm is evaluated before any branch, so it happens on both paths. The realm
        // itself is only used to copy an unmanaged value on the i()-true path.
        Realm realm = (Realm) this.proxyState.f();
        if (!this.proxyState.i()) {
            this.proxyState.f().k();
            if (value == null) {
                // Null clears the link on the Row instead of writing a key.
                this.proxyState.g().nullifyLink(this.a_4.j);
                return;
            }
            // c(value) runs before the link is written. The value must be a RealmObjectProxy here,
            // because its object key is read through realmGet$proxyState().
            this.proxyState.c(value);
            this.proxyState.g().setLink(this.a_4.j, ((RealmObjectProxy) value).realmGet$proxyState().g().getObjectKey());
            return;
        }
        if (this.proxyState.d()) {
            // If e() contains "serviceType", the whole assignment is skipped, null included.
            if (this.proxyState.e().contains("serviceType")) {
                return;
            }
            // An unmanaged value is replaced by the result of realm.j1, so the key written below
            // comes from the returned object and not from the caller's instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.j1(value);
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.nullifyLink(this.a_4.j);
                return;
            }
            this.proxyState.c(value);
            // On this path the link is written through the Table's t0, with the row's key, the
            // target's key and true, instead of through Row.setLink.
            row.getTable().t0(this.a_4.j, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().g().getObjectKey(), true);
        }
    }

    @Override
    public void realmSet$serviceTypes(RealmList<com.obdenex.task.entity.ServiceType> value) {
        // Only the i()-true path filters and copies elements. Both paths then fall through to the
        // shared OsList write below.
        if (this.proxyState.i()) {
            // If d() is false, nothing is written at all, not even the list update below.
            if (!this.proxyState.d()) return;
            if (this.proxyState.e().contains("serviceTypes")) {
                return;
            }
            // Copy unmanaged elements into the Realm before linking them
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.f();
                RealmList<com.obdenex.task.entity.ServiceType> list = new RealmList<com.obdenex.task.entity.ServiceType>();
                Iterator<com.obdenex.task.entity.ServiceType> it = value.iterator();
                while (it.hasNext()) {
                    com.obdenex.task.entity.ServiceType item = it.next();
                    // Null and managed elements are kept as they are. The copy keeps the input's
                    // order and size, so index i in the copy matches index i in the input.
                    if (item == null || RealmObject.isManaged(item)) {
                        list.add(item);
                        continue;
                    }
                    list.add(realm.j1(item));
                }
                value = list;
            }
        }
        // k() runs after any copying and before the OsList is fetched or changed.
        this.proxyState.f().k();
        OsList osList = this.proxyState.g().getModelList(this.a_4.m);
        // Same size: replace in place, otherwise clear and re-add
        if (value != null && value.size() == osList.g0()) {
            int objects = value.size();
            for (int i = 0; i < objects; ++i) {
                RealmModel realmModel = value.get(i);
                this.proxyState.c(realmModel);
                // Each element must be a RealmObjectProxy, since its key is read through
                // realmGet$proxyState(). c(realmModel) runs for every element before its key is
                // used.
                osList.d0(i, ((RealmObjectProxy) realmModel).realmGet$proxyState().g().getObjectKey());
            }
            return;
        }
        // P() runs before the null check. A null value therefore ends here with nothing added
        // afterwards, whatever the stored list held.
        osList.P();
        if (value == null) return;
        int objects = value.size();
        for (int i = 0; i < objects; ++i) {
            RealmModel realmModel = value.get(i);
            this.proxyState.c(realmModel);
            osList.m(((RealmObjectProxy) realmModel).realmGet$proxyState().g().getObjectKey());
        }
    }

    @Override
    public void realmSet$sourceAgency(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.i);
                return;
            }
            proxyState.g().setString(a_4.i, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.i, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.i, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$sourceAgencyId(long value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(a_4.I0, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(a_4.I0, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$startTime(long value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(a_4.u, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(a_4.u, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$status(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.K);
                return;
            }
            proxyState.g().setString(a_4.K, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.K, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.K, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$storageBatteryInfo(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.z0);
                return;
            }
            proxyState.g().setString(a_4.z0, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.z0, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.z0, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$taskStatus(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(a_4.s, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(a_4.s, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$totalImg(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(a_4.C, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(a_4.C, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$totalVideo(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(a_4.E, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(a_4.E, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$trailerStartTime(long value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(a_4.z, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(a_4.z, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$trailerStopTime(long value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(a_4.A, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(a_4.A, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$tutorialUrl(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.F0);
                return;
            }
            proxyState.g().setString(a_4.F0, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.F0, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.F0, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$tutorialUrlType(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.E0);
                return;
            }
            proxyState.g().setString(a_4.E0, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.E0, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.E0, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$uploadsJson(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.f0);
                return;
            }
            proxyState.g().setString(a_4.f0, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.f0, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.f0, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$urgeCount(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(a_4.i0, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(a_4.i0, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$userName(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.p);
                return;
            }
            proxyState.g().setString(a_4.p, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.p, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.p, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$viStatus(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(a_4.L);
                return;
            }
            proxyState.g().setString(a_4.L, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(a_4.L, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(a_4.L, row.getObjectKey(), value, true);
        }
    }
}
