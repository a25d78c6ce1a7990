/*
 * Stores task video processing records in Realm, matched by createTime. add skips a record whose
 * createTime already exists, delete removes the first row with a given createTime, and findAll
 * returns detached copies of every row. Each method opens the default Realm and closes it in
 * finally, cancelling the transaction if a write throws.
 */
package com.obdenex.task.dao;

import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.TaskVideoProcess;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class TaskVideoProcessDao {

    private void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * 新增记录
     * @param taskVideoProcess
     * @return
     */
    public boolean add(TaskVideoProcess taskVideoProcess) {
        boolean isAdd = false;
        if (taskVideoProcess == null) {
            return isAdd;
        }

        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // The duplicate test is on createTime alone, inside the same transaction as the
            // insert. On a match the transaction is cancelled and false is returned.
            TaskVideoProcess currentData = realm.where(TaskVideoProcess.class)
                    .equalTo("createTime", taskVideoProcess.getCreateTime())
                    .findFirst();

            if (currentData == null) {
                realm.copyToRealm(taskVideoProcess);
                realm.commitTransaction();
                isAdd = true;
            } else {
                realm.cancelTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
        return isAdd;
    }

    /**
     * 根据创建时间删除记录
     * @param time
     */
    public void delete(long time) {
        // Non-positive times are ignored; otherwise only the first row with this createTime is
        // removed.
        if (time <= 0) {
            return;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            TaskVideoProcess results = realm.where(TaskVideoProcess.class)
                    .equalTo("createTime", time)
                    .findFirst();
            if (results != null) {
                results.deleteFromRealm();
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
     * 查询全实例
     * @return
     */
    public List<TaskVideoProcess> findAll() {
        // No login check is made here. The list is null if the query throws before it is created,
        // and empty when the table has no rows.
        Realm realm = RealmManager.getDefaultInstance();
        List<TaskVideoProcess> list = null;
        try {
            RealmResults<TaskVideoProcess> results = realm.where(TaskVideoProcess.class).findAll();
            list = new ArrayList<>();
            if (results.size() > 0) {
                list = realm.copyFromRealm(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(realm);
        }
        return list;
    }
}
