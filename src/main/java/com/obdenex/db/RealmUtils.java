/*
 * Maintenance routines for the app's Realm database; the methods share no fields and create fresh
 * DAOs on each call. clearDatabase collects markers for pending work through an Rx chain and
 * deletes the whole default Realm file only when no marker was added. migrateOfflineTaskKeyData
 * moves records from four legacy offline tables into OfflineTaskKeyData on a new thread, deleting
 * each source record after its copy is added. removeDoneTask prunes completed TaskInfo rows that
 * have no pending key data or pending uploads.
 */
package com.obdenex.db;

import android.content.Context;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.activities.dao.SysActivityAutoShowDao;
import com.obdenex.manager.SPManager;
import com.obdenex.task.dao.OfflineActionDao;
import com.obdenex.task.dao.OfflineDoneTaskDao;
import com.obdenex.task.dao.OfflineEndTrailerDao;
import com.obdenex.task.dao.OfflineStartTaskDao;
import com.obdenex.task.dao.OfflineStartTrailerDao;
import com.obdenex.task.dao.OfflineTaskKeyDataDao;
import com.obdenex.task.dao.OfflineUploadPhoneDao;
import com.obdenex.task.dao.TaskAssetsUploadDao;
import com.obdenex.task.dao.TaskInfoDao;
import com.obdenex.task.entity.OfflineAction;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.OfflineEndTrailer;
import com.obdenex.task.entity.OfflineStartTask;
import com.obdenex.task.entity.OfflineStartTrailer;
import com.obdenex.task.entity.OfflineTaskKeyData;
import com.obdenex.task.entity.OfflineUploadPhone;
import com.obdenex.task.entity.TaskAssetsUpLoad;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RxUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class RealmUtils {

    public RealmUtils() {
        super();
    }

    /**
     * 当数据库为空的时候，可以将数据库文件直接删除，因此使用该方法，也会重新创建数据库。
     * 使用 Realm.deleteRealm()时一定要先关闭所有的Instance。
     * 如果查询结果在内存中被引用，那么realm将无法删除，因为查询对象仍然打开realm。在删除realm之前，请确保存在对realm实例的所有引用，以避免其他问题。
     *
     */
    public void clearDatabase(final Context context, final OnRealmClearListener listener) {
        // Catches failures from creating the DAO or from findAll, which both run on the calling
        // thread before subscribe, and reports them through onFail.
        try {
            final TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            // The list works as a counter: every TaskInfo in it, and every marker added below,
            // means data is still pending. The database is deleted only if the list stays empty.
            // For example, with no tasks but one OfflineUploadPhone row, the size is 1, so nothing
            // is deleted and only onComplete fires.
            Observable.just(taskInfoDao.findAll())
                    .doOnNext(new Action1<List<TaskInfo>>() {
                        @Override
                        public void call(List<TaskInfo> listTaskInfo) {
                            try {
                                // 1.检查当前正在执行的任务是否存在
                                final TaskInfo taskInfo = taskInfoDao.findFirstNotUploadedTask();
                                if (taskInfo != null) {
                                    // Keeps the count above zero while a task has not finished
                                    // uploading.
                                    listTaskInfo.add(taskInfo);
                                }

                                // 2.查询当前是否存在车牌识别请求、
                                List<OfflineUploadPhone> offlineUploadPhoneList = new OfflineUploadPhoneDao(context).findAll();
                                if (offlineUploadPhoneList.size() > 0) {
                                    // null is only a marker; the subscriber reads nothing but the
                                    // list size.
                                    listTaskInfo.add(null);
                                }

                                // 3.检查是否存在离线任务：开启拖车
                                List<OfflineStartTrailer> offlineStartTrailerList = new OfflineStartTrailerDao().findAll();
                                // The first groups call size() directly, so a null list here
                                // throws, and the catch below adds a marker.
                                if (offlineStartTrailerList.size() > 0) {
                                    listTaskInfo.add(null);
                                }

                                // 4.检查是否存在离线任务：结束拖车
                                List<OfflineEndTrailer> offlineEndTrailerList =
                                        new OfflineEndTrailerDao().findAll();

                                if (offlineEndTrailerList.size() > 0) {
                                    listTaskInfo.add(null);
                                }

                                // 5.检查是否存在离线任务：开始任务
                                List<OfflineStartTask> offlineStartTaskList = new OfflineStartTaskDao().findAll();
                                if (offlineStartTaskList.size() > 0) {
                                    listTaskInfo.add(null);
                                }

                                // 6.检查是否存在离线任务：完成任务
                                List<OfflineDoneTask> offlineDoneTaskList = new OfflineDoneTaskDao().findAll();
                                if (offlineDoneTaskList.size() > 0) {
                                    listTaskInfo.add(null);
                                }

                                // 7.检查是否存在离线任务：所有的或有请求
                                List<OfflineAction> offlineActionList = new OfflineActionDao().findAll();
                                // From this check on, null lists are tolerated and treated as
                                // empty.
                                if (offlineActionList != null && offlineActionList.size() > 0) {
                                    listTaskInfo.add(null);
                                }
                                //  group 8 关键数据
                                List<OfflineTaskKeyData> offlineTaskKeyDataList = new OfflineTaskKeyDataDao().findAll();
                                if (offlineTaskKeyDataList != null && offlineTaskKeyDataList.size() > 0) {
                                    listTaskInfo.add(null);
                                }

                                // 8. 检查是否存在上传文件未上传
                                List<TaskAssetsUpLoad> taskAssetsUpLoadList = new TaskAssetsUploadDao().findAll();
                                if (taskAssetsUpLoadList != null && taskAssetsUpLoadList.size() > 0) {
                                    listTaskInfo.add(null);
                                }
                                //删除过期的活动记录
                                new SysActivityAutoShowDao().deleteDeprecateRecords(System.currentTimeMillis() - 15552000L * 1000L);
                            } catch (Exception e) {
                                // An exception is printed. Checks after the failing one are
                                // skipped, so a marker is added to keep the database.
                                listTaskInfo.add(null);
                                e.printStackTrace();
                            }
                        }
                    }).compose(RxUtil.<List<TaskInfo>>rxSchedulerHelper())
                    .subscribe(new Action1<List<TaskInfo>>() {
                        @Override
                        public void call(List<TaskInfo> taskInfoList) {
                            // Each TaskInfo and each null marker counts toward this size.
                            LogUtils.d("RealmUtils", "clearDatabase task size:" + taskInfoList.size());
                            if (taskInfoList.size() == 0) {
                                // With no default configuration, nothing is deleted and onSuccess
                                // is not called, but onComplete still fires.
                                RealmConfiguration realmConfiguration = Realm.getDefaultConfiguration();
                                if (realmConfiguration != null) {
                                    // If this throws, for example because Realm instances are
                                    // still open, RxJava routes the exception to the error action,
                                    // which calls onFail.
                                    Realm.deleteRealm(realmConfiguration);
                                    // The flag is reset only after a deletion, so a pass that
                                    // finds pending data leaves it set for a later attempt.
                                    SPManager.getInstance(context).setNeedClearDatabase(false);
                                    listener.onSuccess();
                                    LogUtils.d("RealmUtils", "完成了数据库的清理");
                                    TaskUtils.writeLogToFile("完成了数据库的清理");
                                }
                            }
                            // Runs after every successful pass, whether or not the database was
                            // deleted.
                            listener.onComplete();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On the error path, onComplete is never called.
                            listener.onFail();
                            CommonUtil.uploadException(context, throwable, "clearDatabase");
                        }
                    });
        } catch (Exception e) {
            listener.onFail();
            CommonUtil.uploadException(context, e, "clearDatabase");
            e.printStackTrace();
        }
    }


    /* ******************************************
     *
     * @desc  迁移离线数据到OfflineTaskKeyData，并且删除
     * ******************************************/
    public void migrateOfflineTaskKeyData() {
        // Returns at once, and callers get no signal when the migration finishes. Each legacy
        // record is converted, added to OfflineTaskKeyData, and then deleted by the task id of the
        // converted copy, so a source record is removed only after its copy has been added.
        new Thread() {
            @Override
            public void run() {
                // 1.转换开始任务
                OfflineTaskKeyDataDao offlineTaskKeyDataDao = new OfflineTaskKeyDataDao();
                OfflineStartTaskDao offlineStartTaskDao = new OfflineStartTaskDao();
                List<OfflineStartTask> offlineStartTaskList = offlineStartTaskDao.getAll();
                if (offlineStartTaskList != null && !offlineStartTaskList.isEmpty()) {
                    for (OfflineStartTask offlineStartTask : offlineStartTaskList) {
                        // The source is deleted by offlineTaskKeyData.getTaskId(), so the transfer
                        // must carry over the source record's id, or the wrong row is deleted or
                        // nothing is deleted.
                        OfflineTaskKeyData offlineTaskKeyData = offlineTaskKeyDataDao.transferOfflineStartTask(offlineStartTask);
                        offlineTaskKeyDataDao.add(offlineTaskKeyData);
                        // A failed delete is only printed, and the source record then stays in its
                        // table.
                        try {
                            offlineStartTaskDao.deleteById(offlineTaskKeyData.getTaskId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // 2.转换开启拖车
                OfflineStartTrailerDao offlineStartTrailerDao = new OfflineStartTrailerDao();
                // Records are read through a second DAO instance, while deletes go through
                // offlineStartTrailerDao.
                List<OfflineStartTrailer> offlineStartTrailerList = new OfflineStartTrailerDao().getAll();
                if (offlineStartTrailerList != null && !offlineStartTrailerList.isEmpty()) {
                    for (OfflineStartTrailer offlineStartTrailer : offlineStartTrailerList) {
                        OfflineTaskKeyData offlineTaskKeyData = offlineTaskKeyDataDao.transferOfflineStartTrailer(offlineStartTrailer);
                        offlineTaskKeyDataDao.add(offlineTaskKeyData);
                        try {
                            offlineStartTrailerDao.deleteById(offlineTaskKeyData.getTaskId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // 3.转换结束拖车
                OfflineEndTrailerDao offlineEndTrailerDao = new OfflineEndTrailerDao();
                List<OfflineEndTrailer> offlineEndTrailerList = new OfflineEndTrailerDao().getAll();
                if (offlineEndTrailerList != null && !offlineEndTrailerList.isEmpty()) {
                    for (OfflineEndTrailer OfflineEndTrailer : offlineEndTrailerList) {
                        OfflineTaskKeyData offlineTaskKeyData = offlineTaskKeyDataDao.transferOfflineEndTrailer(OfflineEndTrailer);
                        offlineTaskKeyDataDao.add(offlineTaskKeyData);
                        try {
                            offlineEndTrailerDao.deleteById(offlineTaskKeyData.getTaskId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // 4.转换完成任务
                OfflineDoneTaskDao offlineDoneTaskDao = new OfflineDoneTaskDao();
                List<OfflineDoneTask> offlineDoneTaskList = new OfflineDoneTaskDao().getAll();
                if (offlineDoneTaskList != null && !offlineDoneTaskList.isEmpty()) {
                    for (OfflineDoneTask offlineDoneTask : offlineDoneTaskList) {
                        OfflineTaskKeyData offlineTaskKeyData = offlineTaskKeyDataDao.transferOfflineDoneTask(offlineDoneTask);
                        offlineTaskKeyDataDao.add(offlineTaskKeyData);
                        // No try block is needed because this deleteById declares no checked
                        // exception; an unchecked one would end the thread and skip the records
                        // left in this table.
                        offlineDoneTaskDao.deleteById(offlineTaskKeyData.getTaskId());
                    }
                }

                // The thread was created without a Runnable, so Thread.run does nothing here.
                super.run();
            }
        }.start();

    }


    /**
     * 删除超时的派单确认，并删除已完成上传、且不存在未上传关键数据和影像的任务
     */
    public synchronized void removeDoneTask(Context context) {
        // Locks on this RealmUtils instance, so only calls on the same instance are serialized. A
        // null context returns before any deletion.
        if (context == null) {
            return;
        }
        try {
            OfflineActionDao offlineActionDao = new OfflineActionDao();
            // Overtime dispatch acknowledgements are removed first, even when no completed tasks
            // exist.
            offlineActionDao.deleteOvertimeDispatchAck();

            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            List<TaskInfo> taskInfoList = taskInfoDao.findAllCompleteUploadTasks();
            if (taskInfoList == null || taskInfoList.isEmpty()) {
                return;
            }
            // Both maps are keyed by requestId; only their keys are checked.
            Map<String, Integer> keyPointTaskMap = new OfflineTaskKeyDataDao().findAllTask();

            Map<String, Integer> taskAssetsUpLoads = new TaskAssetsUploadDao().findAllVideoByRequestId();

            for (TaskInfo taskInfo : taskInfoList) {
                // 1.检查未上传关键数据
                if (keyPointTaskMap != null && keyPointTaskMap.containsKey(taskInfo.getRequestId())) {
                    continue;
                }
                // 2.检查未上传影像
                String key = taskInfo.getRequestId();
                // Unlike keyPointTaskMap, this map is not null-checked; if it is null, the
                // exception ends the loop and the remaining tasks are kept.
                if (taskAssetsUpLoads.containsKey(key)) {
                    continue;
                }

                // 3.删除 task_info表数据
                taskInfoDao.deleteByRequestId(taskInfo.getRequestId());

                LogUtils.writeLog(context, "done task delete task:" + key);
            }

        } catch (Exception e) {
            // Any exception stops the pass, and the deletions already made stay in place.
            e.printStackTrace();
        }
    }
}
