package cyy.activity.db;

import com.obdenex.db.RealmManager;

import cyy.activity.model.ActivityRecord;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Each method opens its own default Realm and closes it in finally, so no Realm outlives a call.
 */
public class ActivityRecordRepository {

    private void closeRealm(Realm realm) {
        if (realm != null) realm.close();
    }

    /**
     * 记录不存在时插入
     */
    public boolean insertIfAbsent(ActivityRecord record) {
        // Returns true only when a new record is written. A null record or an existing phone and
        // activityId pair gives false.
        if (record == null) return false;

        boolean success = false;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            // The inner catch handles Exception. The outer one turns any other Throwable into
            // false, while finally still closes the Realm.
            try {
                realm.beginTransaction();
                // The duplicate lookup and the write run inside the same transaction.
                ActivityRecord existingRecord = realm.n2(ActivityRecord.class)
                        .i0("phone", record.getPhone())
                        .g0("activityId", record.getActivityId())
                        .r0();

                if (existingRecord == null) {
                    realm.j1(record);
                    realm.p();
                    success = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                realm.d();
            }
        } catch (Throwable t) {
            // 其余错误一律视为插入失败
            return false;
        } finally {
            closeRealm(realm);
        }
        return success;
    }

    /**
     * 按活动 end time 删除
     */
    public void deleteByEndTime(long endTime) {
        // Zero or negative end times are ignored without opening a Realm.
        if (endTime <= 0) return;

        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmResults<ActivityRecord> expiredActivities = realm.n2(ActivityRecord.class)
                    .m1("activityEndTime", endTime)
                    .p0();
            if (expiredActivities != null) {
                expiredActivities.e();
            }
            realm.p();
        } catch (Exception e) {
            e.printStackTrace();
            realm.d();
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * 是否存在记录
     */
    public boolean existsRecord(String phone, long activityId) {
        // This stays false on a null result or an exception. The read is wrapped in a transaction
        // like the writes.
        boolean exists = false;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmResults<ActivityRecord> records = realm.n2(ActivityRecord.class)
                    .i0("phone", phone)
                    .g0("activityId", activityId)
                    .p0();
            exists = records != null && !records.isEmpty();
            realm.p();
        } catch (Exception e) {
            e.printStackTrace();
            realm.d();
        } finally {
            closeRealm(realm);
        }
        return exists;
    }
}
