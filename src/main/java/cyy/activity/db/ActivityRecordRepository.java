/*
 * Stores ActivityRecord rows in Realm, where a record is identified by its phone and activityId
 * pair. Callers can insert a record only when that pair is new, check whether a pair exists, or
 * purge records whose activity has ended. Each method opens the default Realm, does its work
 * inside one transaction and closes the instance in finally.
 */
package cyy.activity.db;

import com.obdenex.db.RealmManager;

import cyy.activity.model.ActivityRecord;

import io.realm.Realm;
import io.realm.RealmResults;

public class ActivityRecordRepository {

    private void closeRealm(Realm realm) {
        if (realm != null) realm.close();
    }

    /**
     * 记录不存在时插入
     */
    public boolean insertIfAbsent(ActivityRecord record) {
        // Returns false before any Realm instance is opened.
        if (record == null) return false;

        boolean success = false;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            try {
                realm.beginTransaction();
                // The lookup and the copy share one transaction, so the duplicate check and the
                // insert see the same data.
                ActivityRecord existingRecord = realm.where(ActivityRecord.class)
                        .equalTo("phone", record.getPhone())
                        .equalTo("activityId", record.getActivityId())
                        .findFirst();

                if (existingRecord == null) {
                    realm.copyToRealm(record);
                    realm.commitTransaction();
                    success = true;
                } else {
                    // A duplicate pair rolls back and leaves success false, so callers cannot tell
                    // a duplicate from a failure.
                    realm.cancelTransaction();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Failures while querying or copying roll back the transaction and the method
                // returns false.
                realm.cancelTransaction();
            }
        } catch (Throwable t) {
            // 其余错误一律视为插入失败
            return false;
        } finally {
            // Runs on every exit, including the early return from the Throwable catch.
            closeRealm(realm);
        }
        return success;
    }

    /**
     * 按活动 end time 删除
     */
    public void deleteByEndTime(long endTime) {
        // Zero or negative times are ignored.
        if (endTime <= 0) return;

        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // The comparison is strict: with endTime 1000 a record ending at 999 is deleted and
            // one ending at 1000 is kept.
            RealmResults<ActivityRecord> expiredActivities = realm.where(ActivityRecord.class)
                    .lessThan("activityEndTime", endTime)
                    .findAll();
            if (expiredActivities != null) {
                expiredActivities.deleteAllFromRealm();
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * 是否存在记录
     */
    public boolean existsRecord(String phone, long activityId) {
        // Stays false if the query throws, so an error reads the same as an absent record.
        boolean exists = false;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmResults<ActivityRecord> records = realm.where(ActivityRecord.class)
                    .equalTo("phone", phone)
                    .equalTo("activityId", activityId)
                    .findAll();
            exists = records != null && !records.isEmpty();
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
        return exists;
    }
}
