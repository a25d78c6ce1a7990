package io.realm;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.task.entity.TaskInfo;

import java.util.Iterator;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Java accessor and helper methods for com.obdenex.task.entity.TaskInfo object.
 */
public class i5 extends com.obdenex.task.entity.TaskInfo
    implements
        RealmObjectProxy,
        j5 {

    /**
     * Holds the column key for each field. Each setter writes only to the key matching its own
     * field name.
     */
    private TaskInfoColumnInfo columnInfo;
    /**
     * Supplies the row and the Realm every setter writes through. The results of its i() and d()
     * decide which write path a setter takes, or whether it writes at all.
     */
    private ProxyState<com.obdenex.task.entity.TaskInfo> proxyState;

    /**
     * Nullable String column. When i() is false, f().k() runs first and the value goes straight to
     * the row, with null written by setNull rather than setString. When i() holds, the write goes
     * through the table with the row's object key, but only if d() holds; otherwise it is skipped
     * without error. Every String setter below follows this same rule.
     */
    @Override
    public void realmSet$productJson(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.productJsonColKey);
                return;
            }
            proxyState.g().setString(columnInfo.productJsonColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.productJsonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.productJsonColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$promptJson(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.promptJsonColKey);
                return;
            }
            proxyState.g().setString(columnInfo.promptJsonColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.promptJsonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.promptJsonColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$reason(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.reasonColKey);
                return;
            }
            proxyState.g().setString(columnInfo.reasonColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.reasonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.reasonColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$remark(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.remarkColKey);
                return;
            }
            proxyState.g().setString(columnInfo.remarkColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.remarkColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.remarkColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$repairName(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.repairNameColKey);
                return;
            }
            proxyState.g().setString(columnInfo.repairNameColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.repairNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.repairNameColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$reqNo(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.reqNoColKey);
                return;
            }
            proxyState.g().setString(columnInfo.reqNoColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.reqNoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.reqNoColKey, row.getObjectKey(), value, true);
        }
    }

    /**
     * Primary key. When i() holds the call does nothing and the given value is dropped. Otherwise
     * f().k() runs and the call always throws, whatever the value, including null or one equal to
     * the stored key.
     */
    @Override
    public void realmSet$requestId(String value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.f().k();
        throw new io.realm.exceptions.RealmException("Primary key field 'requestId' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$requestSource(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.requestSourceColKey);
                return;
            }
            proxyState.g().setString(columnInfo.requestSourceColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.requestSourceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.requestSourceColKey, row.getObjectKey(), value, true);
        }
    }

    /**
     * The int is widened to long for storage, so every int value, for example -5 or
     * Integer.MAX_VALUE, is kept exactly. A primitive has no null case. The same two-branch rule
     * as the String setters applies: direct row write when i() is false, table write only when d()
     * holds otherwise. The other int setters below behave the same way.
     */
    @Override
    public void realmSet$requestTimeOut(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.requestTimeOutColKey, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(columnInfo.requestTimeOutColKey, row.getObjectKey(), value, true);
        }
    }

    /**
     * Same two-branch rule as the other setters, with no null case. When i() holds and d() does
     * not, the flag is left unchanged without error.
     */
    @Override
    public void realmSet$rescueIsSuccess(boolean value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setBoolean(columnInfo.rescueIsSuccessColKey, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().m0(columnInfo.rescueIsSuccessColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$restKeyPointCount(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.restKeyPointCountColKey, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(columnInfo.restKeyPointCountColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$restVideoCount(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.restVideoCountColKey, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(columnInfo.restVideoCountColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$salvationFeeType(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.salvationFeeTypeColKey);
                return;
            }
            proxyState.g().setString(columnInfo.salvationFeeTypeColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.salvationFeeTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.salvationFeeTypeColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$salvationType(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.salvationTypeColKey);
                return;
            }
            proxyState.g().setString(columnInfo.salvationTypeColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.salvationTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.salvationTypeColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$serviceType(com.obdenex.task.entity.ServiceType value) {
        // The cast runs before either branch, so every call of this setter needs f() to return a
        // Realm, including calls on the first branch.
        Realm realm = (Realm) this.proxyState.f();
        if (!this.proxyState.i()) {
            this.proxyState.f().k();
            if (value == null) {
                this.proxyState.g().nullifyLink(this.columnInfo.serviceTypeColKey);
                return;
            }
            // In this branch value is cast straight to RealmObjectProxy with no conversion, so it
            // must already be a proxy. A plain ServiceType instance would throw
            // ClassCastException.
            this.proxyState.c(value);
            // The link stores only the target's object key, so the target must already have its
            // own row.
            this.proxyState.g().setLink(this.columnInfo.serviceTypeColKey, ((RealmObjectProxy) value).realmGet$proxyState().g().getObjectKey());
            return;
        }
        if (this.proxyState.d()) {
            // When e() lists "serviceType", the assignment is ignored without error, even for
            // null.
            if (this.proxyState.e().contains("serviceType")) {
                return;
            }
            // Only an unmanaged object is passed to j1; a managed one is linked exactly as given.
            // Null skips this step and clears the link below.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.j1(value);
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.nullifyLink(this.columnInfo.serviceTypeColKey);
                return;
            }
            this.proxyState.c(value);
            // The link is written through the table with the target's object key, after value has
            // been replaced by the result of j1 when it was unmanaged.
            row.getTable().t0(this.columnInfo.serviceTypeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().g().getObjectKey(), true);
        }
    }

    @Override
    public void realmSet$serviceTypes(RealmList<com.obdenex.task.entity.ServiceType> value) {
        if (this.proxyState.i()) {
            // If i() holds but d() does not, the setter returns before f().k() and leaves the
            // stored list untouched.
            if (!this.proxyState.d()) return;
            // When e() lists "serviceTypes", the assignment is ignored without error.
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
                    // Null and already managed elements are kept as they are and where they are,
                    // so the rebuilt list has the same size and order as value.
                    if (item == null || RealmObject.isManaged(item)) {
                        list.add(item);
                        continue;
                    }
                    list.add(realm.j1(item));
                }
                // From here on value refers to the rebuilt list; the caller's list object is not
                // changed by this setter.
                value = list;
            }
        }
        // This point is reached when i() is false, or when i() and d() hold and e() does not list
        // the field. In every such case f().k() runs before the stored list is read or changed.
        this.proxyState.f().k();
        OsList osList = this.proxyState.g().getModelList(this.columnInfo.serviceTypesColKey);
        // Same size: replace in place, otherwise clear and re-add
        if (value != null && value.size() == osList.g0()) {
            int objects = value.size();
            for (int i = 0; i < objects; ++i) {
                RealmModel realmModel = value.get(i);
                this.proxyState.c(realmModel);
                // Element i of value is written at index i, so the stored order matches the order
                // of the given list.
                osList.d0(i, ((RealmObjectProxy) realmModel).realmGet$proxyState().g().getObjectKey());
            }
            return;
        }
        // A null value returns only after this call, so assigning null still affects the stored
        // list, and nothing is added back.
        osList.P();
        if (value == null) return;
        int objects = value.size();
        for (int i = 0; i < objects; ++i) {
            RealmModel realmModel = value.get(i);
            this.proxyState.c(realmModel);
            // Elements are appended in the order of value, so the stored list ends up with the
            // same order and size as the given one.
            osList.m(((RealmObjectProxy) realmModel).realmGet$proxyState().g().getObjectKey());
        }
    }

    @Override
    public void realmSet$sourceAgency(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.sourceAgencyColKey);
                return;
            }
            proxyState.g().setString(columnInfo.sourceAgencyColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.sourceAgencyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.sourceAgencyColKey, row.getObjectKey(), value, true);
        }
    }

    /**
     * A long is stored as given, with no widening. Otherwise this follows the same path as the int
     * setters, and so does the other long setter below.
     */
    @Override
    public void realmSet$sourceAgencyId(long value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.sourceAgencyIdColKey, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(columnInfo.sourceAgencyIdColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$startTime(long value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.startTimeColKey, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(columnInfo.startTimeColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$status(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.statusColKey);
                return;
            }
            proxyState.g().setString(columnInfo.statusColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.statusColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$storageBatteryInfo(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.storageBatteryInfoColKey);
                return;
            }
            proxyState.g().setString(columnInfo.storageBatteryInfoColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.storageBatteryInfoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.storageBatteryInfoColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$taskStatus(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.taskStatusColKey, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(columnInfo.taskStatusColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$totalImg(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.totalImgColKey, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(columnInfo.totalImgColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$totalVideo(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.totalVideoColKey, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(columnInfo.totalVideoColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$trailerStartTime(long value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.trailerStartTimeColKey, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(columnInfo.trailerStartTimeColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$trailerStopTime(long value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.trailerStopTimeColKey, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(columnInfo.trailerStopTimeColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$tutorialUrl(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.tutorialUrlColKey);
                return;
            }
            proxyState.g().setString(columnInfo.tutorialUrlColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.tutorialUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.tutorialUrlColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$tutorialUrlType(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.tutorialUrlTypeColKey);
                return;
            }
            proxyState.g().setString(columnInfo.tutorialUrlTypeColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.tutorialUrlTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.tutorialUrlTypeColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$uploadsJson(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.uploadsJsonColKey);
                return;
            }
            proxyState.g().setString(columnInfo.uploadsJsonColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.uploadsJsonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.uploadsJsonColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$urgeCount(int value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            proxyState.g().setLong(columnInfo.urgeCountColKey, value);
        } else if (proxyState.d()) {
            Row row = proxyState.g();
            row.getTable().u0(columnInfo.urgeCountColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$userName(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.userNameColKey);
                return;
            }
            proxyState.g().setString(columnInfo.userNameColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.userNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.userNameColKey, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$viStatus(String value) {
        if (!proxyState.i()) {
            proxyState.f().k();
            if (value == null) {
                proxyState.g().setNull(columnInfo.viStatusColKey);
                return;
            }
            proxyState.g().setString(columnInfo.viStatusColKey, value);
            return;
        }
        if (proxyState.d()) {
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().v0(columnInfo.viStatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().y0(columnInfo.viStatusColKey, row.getObjectKey(), value, true);
        }
    }
}
