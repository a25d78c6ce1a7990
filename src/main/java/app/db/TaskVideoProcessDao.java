/*
 * Stores TaskVideoProcess rows in Realm with createTime as the key for both de-duplication and
 * deletion. saveIfAbsent refuses a second row with a stored createTime, deleteByCreateTime removes
 * the first row with a given time, and queryAll returns detached copies of every row. Each method
 * opens its own default Realm and closes it in finally, so nothing is shared between calls.
 */
package app.db;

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
     * 保存，如果重复就不保存
     *
     * @param obj 视频处理数据
     * @return 是否成功
     */
    public boolean saveIfAbsent(TaskVideoProcess obj) {
        if (obj == null) return false;
        Realm defRealm = RealmManager.getDefaultInstance();
        try {
            defRealm.beginTransaction();
            // The check and the insert run in one transaction. An existing createTime cancels it
            // and returns false, as do null input and a failed write.
            TaskVideoProcess request = defRealm.where(TaskVideoProcess.class)
                    .equalTo("createTime", obj.getCreateTime())
                    .findFirst();
            if (request != null) {
                defRealm.cancelTransaction();
                return false;
            }
            defRealm.copyToRealm(obj);
            defRealm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            defRealm.cancelTransaction();
        } finally {
            closeRealm(defRealm);
        }
        return false;
    }

    /**
     * 根据createTime删除
     */
    public void deleteByCreateTime(long createTime) {
        // A time of zero or less returns without opening Realm. Otherwise only the first row with
        // that time is removed, and a missing row still commits.
        if (createTime <= 0) return;
        Realm defRealm = RealmManager.getDefaultInstance();
        try {
            defRealm.beginTransaction();
            TaskVideoProcess request = defRealm.where(TaskVideoProcess.class)
                    .equalTo("createTime", createTime)
                    .findFirst();
            if (request != null) {
                request.deleteFromRealm();
            }
            defRealm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            defRealm.cancelTransaction();
        } finally {
            closeRealm(defRealm);
        }
    }

    /**
     * 获取所有视频处理任务
     *
     * @return 当前视频处理任务
     */
    public List<TaskVideoProcess> queryAll() {
        List<TaskVideoProcess> resultData = null;
        Realm defRealm = RealmManager.getDefaultInstance();
        try {
            // No login check or filter is applied, so every row is returned as a detached copy. If
            // findAll throws, null is returned instead of a list.
            RealmResults<TaskVideoProcess> tasks = defRealm.where(TaskVideoProcess.class)
                    .findAll();
            resultData = new ArrayList<>();
            if (tasks.size() > 0) {
                resultData = defRealm.copyFromRealm(tasks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(defRealm);
        }
        return resultData;
    }

}
