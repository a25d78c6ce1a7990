/*
 * Keeps offline finished-task records in Realm, each tracked by three flags: isComplete (task-end
 * callback done), picNumComplete (asset picture count uploaded) and needUploadForm (form still to
 * upload). Finders open a Realm, filter by the logged-in user's phone plus one flag, detach
 * results with copyFromRealm and close the Realm. The update methods load a detached row through
 * the matching taskId finder, flip its flag and write it back with copyToRealmOrUpdate. That flips
 * the row out of that finder's filter, so a second update for the same task finds nothing and does
 * no write. deleteById removes a row only once all three flags show nothing left to do, while
 * deleteByIdWithoutStatus ignores the flags. Write failures are logged and swallowed rather than
 * rethrown; add reports them only through its boolean result.
 */
package com.obdenex.task.dao;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.IBaseRealmOffLineDao;
import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.TaskUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class OfflineDoneTaskDao implements IBaseRealmOffLineDao<OfflineDoneTask> {
    private final String TAG = "OfflineDoneTaskDao";

    /**
     * Shared by every method here to release the instance opened from RealmManager, either
     * directly after a read or in a finally block.
     */
    public void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * 添加离线中任务结束任务
     */
    public boolean add(OfflineDoneTask offlineDoneTask) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealm(offlineDoneTask);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            TaskUtils.writeLogToFile("DbEx: offlineDoneTask " + e.getMessage());
            // On failure the transaction is rolled back and the message is appended to the log
            // file; true is returned only when the commit above succeeded.
            return false;
        } finally {
            closeRealm(realm);
        }
        return true;
    }

    /**
     * 根据ID删除离线任务(状态下)
     */
    @Override
    public void deleteById(String taskId) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // A row qualifies only when its end callback succeeded, its picture count was uploaded
            // and no form upload is pending; a task still waiting on any of these is kept.
            RealmResults<OfflineDoneTask> doneTaskList = realm.where(OfflineDoneTask.class)
                    .equalTo("userName", LoginSession.getInstance().getRegPhone())
                    .equalTo("taskId", taskId)
                    .equalTo("isComplete", true)//任务结束回调成功
                    .equalTo("picNumComplete", true)//资产图片数量上传成功
                    .equalTo("needUploadForm", false)//无需上传表单
                    .findAll();
            if (doneTaskList != null) {
                // Only the first matching row is removed, so any duplicate rows for the same task
                // stay in the table.
                doneTaskList.deleteFirstFromRealm();
                LogUtils.d(TAG, "deleteByActionId---单个任务删除成功");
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
     * 根据ID删除离线任务(无状态)
     */
    public void deleteByIdWithoutStatus(String taskId) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // No flag filters here, so the first row for this user and taskId is removed whatever
            // state it is in.
            RealmResults<OfflineDoneTask> doneTaskList = realm.where(OfflineDoneTask.class)
                    .equalTo("userName", LoginSession.getInstance().getRegPhone())
                    .equalTo("taskId", taskId)
                    .findAll();
            if (doneTaskList != null) {
                doneTaskList.deleteFirstFromRealm();
                LogUtils.d(TAG, "deleteByActionId---无状态下单个任务删除成功");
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
     * 取第一个需要执行的离线任务
     *
     * @return 如果有，执行；如果无，忽略
     */
    @Override
    public OfflineDoneTask findById() throws Exception {
        // Returns a detached copy of the first unfinished row for the user, or null when every
        // task's end callback has succeeded.
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<OfflineDoneTask> query = realm.where(OfflineDoneTask.class);
        OfflineDoneTask task = query.equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("isComplete", false)
                .findFirst();
        if (task != null) {
            task = realm.copyFromRealm(task);
        }
        closeRealm(realm);
        return task;
    }


    /**
     * 离线操作需要执行的所有离线任务(任务结束回调未成功)
     *
     * @return doneTaskList-返回所有未成功的任务结束回调任务集合
     */
    @Override
    public List<OfflineDoneTask> findAll() throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<OfflineDoneTask> doneTaskList = realm.where(OfflineDoneTask.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("isComplete", false)
                .findAll();
        // Ascending taskId order lets callers work through pending end callbacks in a stable order
        // between calls.
        doneTaskList = doneTaskList.sort("taskId", Sort.ASCENDING);
        List<OfflineDoneTask> list = new ArrayList<>();
        if (doneTaskList.size() > 0) {
            list = realm.copyFromRealm(doneTaskList);
        }
        closeRealm(realm);
        return list;
    }

    /**
     * 查询所有离线任务数据
     */
    @Override
    public List<OfflineDoneTask> getAll() {
        Realm realm = RealmManager.getDefaultInstance();
        // Unlike the other finders there is no userName filter, so rows of every user are
        // returned; the read sits inside a transaction that is committed unchanged.
        realm.beginTransaction();
        RealmResults<OfflineDoneTask> doneTaskList = realm.where(OfflineDoneTask.class)
                .findAll();
        List<OfflineDoneTask> list = new ArrayList<>();
        if (doneTaskList.size() > 0) {
            list = realm.copyFromRealm(doneTaskList);
        }
        realm.commitTransaction();
        closeRealm(realm);
        return list;
    }

    /**
     * 查询需要执行的离线资产图片数量(任务下)
     */
    public OfflineDoneTask findAssetsCountById() throws Exception {
        // Picks the first row of the user whose asset picture count has not yet been uploaded,
        // independent of isComplete.
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<OfflineDoneTask> query = realm.where(OfflineDoneTask.class);
        OfflineDoneTask task = query.equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("picNumComplete", false)
                .findFirst();
        if (task != null) {
            task = realm.copyFromRealm(task);
        }
        closeRealm(realm);
        return task;
    }

    /**
     * 资产图片上传至服务器成功查询该任务是否需要上传图片总数
     */
    public List<OfflineDoneTask> findAllAssetsCount() throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<OfflineDoneTask> doneTaskList = realm.where(OfflineDoneTask.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("picNumComplete", false)
                .findAll();
        doneTaskList = doneTaskList.sort("taskId", Sort.ASCENDING);
        List<OfflineDoneTask> list = new ArrayList<>();
        if (doneTaskList.size() > 0) {
            list = realm.copyFromRealm(doneTaskList);
        }
        closeRealm(realm);
        return list;
    }

    /**
     * 查询需要可以上传的表单数据(新增以及信息修改)
     */
    public List<OfflineDoneTask> findAllFormData() throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        // Selects rows with a form still waiting for upload, whatever their isComplete and
        // picNumComplete values.
        RealmResults<OfflineDoneTask> doneTaskList = realm.where(OfflineDoneTask.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("needUploadForm", true)
                .findAll();
        doneTaskList = doneTaskList.sort("taskId", Sort.ASCENDING);
        List<OfflineDoneTask> list = new ArrayList<>();
        if (doneTaskList.size() > 0) {
            list = realm.copyFromRealm(doneTaskList);
        }
        closeRealm(realm);
        return list;
    }

    /**
     * Only matches rows still unfinished, so once updateDoneTask has set isComplete this returns
     * null for that task.
     */
    public OfflineDoneTask findById(String taskId) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<OfflineDoneTask> query = realm.where(OfflineDoneTask.class);
        OfflineDoneTask task = query.equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("isComplete", false)
                .equalTo("taskId", taskId)
                .findFirst();
        if (task != null) {
            task = realm.copyFromRealm(task);
        }
        closeRealm(realm);
        return task;
    }

    public OfflineDoneTask findAssetsCountById(String taskId) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<OfflineDoneTask> query = realm.where(OfflineDoneTask.class);
        OfflineDoneTask task = query.equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("taskId", taskId)
                .equalTo("picNumComplete", false)
                .findFirst();
        if (task != null) {
            task = realm.copyFromRealm(task);
        }
        closeRealm(realm);
        return task;
    }

    public OfflineDoneTask findFormDataById(String taskId) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<OfflineDoneTask> query = realm.where(OfflineDoneTask.class);
        OfflineDoneTask task = query.equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("taskId", taskId)
                .equalTo("needUploadForm", true)
                .findFirst();
        if (task != null) {
            task = realm.copyFromRealm(task);
        }
        closeRealm(realm);
        return task;
    }

    /**
     * 更新该离线任务结束状态(任务结束回调)
     */
    public void updateDoneTask(String taskId) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            // findById opens and closes its own Realm and returns a detached copy, so the flag set
            // below changes nothing stored until copyToRealmOrUpdate writes it back over the row
            // with the same primary key.
            OfflineDoneTask offlineDoneTask = findById(taskId);
            if (offlineDoneTask != null) {
                realm.beginTransaction();
                offlineDoneTask.setIsComplete(true);
                realm.copyToRealmOrUpdate(offlineDoneTask);
                realm.commitTransaction();
                LogUtils.d(TAG, "更新单个任务成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "查询单个任务异常");
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * 更新离线任务中表单数据的上传状态
     */
    public void updateFormStatus(String taskId) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            OfflineDoneTask offlineTask = findFormDataById(taskId);//用于更新表单信息状态(本地数据库)
            if (offlineTask != null) {
                realm.beginTransaction();
                // After this write the row no longer matches findAllFormData or findFormDataById.
                offlineTask.setNeedUploadForm(false);
                realm.copyToRealmOrUpdate(offlineTask);
                realm.commitTransaction();
                LogUtils.d(TAG, "更新单个任务上传表单任务成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "查询单个上传表单任务异常");
        } finally {
            closeRealm(realm);
        }
    }


    /**
     * 更新该离线任务资产图片保存完成的状态
     */
    public void updateAssetsCount(String taskId) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            OfflineDoneTask offlineDoneTask = findAssetsCountById(taskId);//查询该离线任务是否需要资产图片总数
            if (offlineDoneTask != null) {
                realm.beginTransaction();
                // After this write the task drops out of findAllAssetsCount and
                // findAssetsCountById.
                offlineDoneTask.setPicNumComplete(true);
                realm.copyToRealmOrUpdate(offlineDoneTask);
                realm.commitTransaction();
                LogUtils.d(TAG, "更新单个任务图片总数成功");
            }
        } catch (Exception e) {
            // Errors from the lookup or the write are printed and logged but not rethrown, so
            // callers cannot tell an update failed.
            e.printStackTrace();
            LogUtils.d(TAG, "查询单个任务图片总数异常");
        } finally {
            closeRealm(realm);
        }
    }

}
