/*
 * Decides whether the local Realm database may be wiped, moves rows from the older offline tables
 * into one key-record table, and prunes finished tasks. clearDatabase gathers unfinished tasks
 * plus one null marker per non-empty pending table into one list. It deletes the default Realm
 * file only when that list ends up empty, and reports through ClearCallback. processOfflineTasks
 * runs on its own thread and converts start-task, start-trailer, end-trailer and done-task rows
 * into OfflineTaskKeyData rows. deleteFinishedTasks removes pending-upload tasks that no key
 * record or asset upload still references by request id.
 */
package com.obdenex.db;

import android.content.Context;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.manager.AppPreferences;
import com.obdenex.task.entity.OfflineAction;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.OfflineEndTrailer;
import com.obdenex.task.entity.OfflineStartTask;
import com.obdenex.task.entity.OfflineStartTrailer;
import com.obdenex.task.entity.OfflineTaskKeyData;
import com.obdenex.task.entity.TaskAssetsUpLoad;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RxUtil;

import app.db.OfflineActionDao;
import app.db.OfflineDoneTaskDao;
import app.db.OfflineEndTrailerDao;
import app.db.OfflineStartTaskDao;
import app.db.OfflineStartTrailerDao;
import app.db.OfflineTaskKeyDao;
import app.db.OfflineUploadPhoneDao;
import app.db.TaskAssetsUpLoadDao;
import app.db.TaskInfoDao;

import cyy.activity.db.ActivityRecordRepository;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import rx.Observable;
import rx.functions.Action1;

import java.util.List;
import java.util.Map;

public class DatabaseCleaner {
    /**
     * On the normal path onSuccess is called only when the wipe happens, and onComplete follows
     * it. On an error only onFailure is called, either from the stream's error handler or from the
     * outer catch.
     */
    public void clearDatabase(Context context, final ClearCallback callback) {
        try {
            final TaskInfoDao taskInfoDao = new TaskInfoDao(context);

            // Java evaluates getUnfinishedTasks right here on the calling thread, before the
            // transformer applies. Its list is later grown with add, so it must be a mutable list.
            Observable.just(taskInfoDao.getUnfinishedTasks())
                    .doOnNext(new Action1<List<TaskInfo>>() {
                        @Override
                        public void call(List<TaskInfo> taskInfos) {
                            // Any exception here is printed and the checks after it are skipped.
                            // A marker is then added so that the wipe does not run.
                            try {
                                // A task still waiting for image upload blocks the wipe just as an
                                // unfinished task does.
                                TaskInfo movingTask = taskInfoDao.findTaskNeedImgUpload();
                                if (movingTask != null) {
                                    taskInfos.add(movingTask);
                                }

                                if (new OfflineUploadPhoneDao(context).queryAll().size() > 0) {
                                    // Null is only a marker. Each non-empty pending table adds
                                    // one, so the subscriber sees a non-zero size and skips the
                                    // wipe without needing real TaskInfo rows.
                                    taskInfos.add(null);
                                }

                                List<OfflineStartTrailer> startTrailers = new OfflineStartTrailerDao().queryAll();
                                if (startTrailers.size() > 0) {
                                    taskInfos.add(null);
                                }

                                List<OfflineEndTrailer> endTrailers = new OfflineEndTrailerDao().queryAll();
                                if (endTrailers.size() > 0) {
                                    taskInfos.add(null);
                                }

                                List<OfflineStartTask> offlineStartTasks = new OfflineStartTaskDao().queryAll();
                                if (offlineStartTasks.size() > 0) {
                                    taskInfos.add(null);
                                }

                                List<OfflineDoneTask> offlineDoneTasks = new OfflineDoneTaskDao().queryAll();
                                if (offlineDoneTasks.size() > 0) {
                                    taskInfos.add(null);
                                }

                                List<OfflineAction> offlineActions = new OfflineActionDao().listActions();
                                // Only the last three sources are null-checked. A null list from
                                // an earlier query throws, lands in the catch, and so also blocks
                                // the wipe.
                                if (offlineActions != null && offlineActions.size() > 0) {
                                    taskInfos.add(null);
                                }

                                List<OfflineTaskKeyData> taskKeyData = new OfflineTaskKeyDao().getAll();
                                if (taskKeyData != null && taskKeyData.size() > 0) {
                                    taskInfos.add(null);
                                }

                                List<TaskAssetsUpLoad> assetsUpLoads = new TaskAssetsUpLoadDao().queryAll();
                                if (assetsUpLoads != null && assetsUpLoads.size() > 0) {
                                    taskInfos.add(null);
                                }

                                // This has no part in the wipe decision. It prunes activity
                                // records older than 30 x 6 = 180 days, that is 1000 x 3600 x 24 x
                                // 180 = 15,552,000,000 ms before now. The leading long literal
                                // keeps the product from overflowing int.
                                new ActivityRecordRepository().deleteByEndTime(System.currentTimeMillis() - 1000L * 3600 * 24 * 30 * 6);

                            } catch (Exception e) {
                                e.printStackTrace();
                                taskInfos.add(null);
                            }
                        }
                    })
                    .compose(RxUtil.<List<TaskInfo>>ioToMainTransformer())
                    .subscribe(new Action1<List<TaskInfo>>() {
                                   @Override
                                   public void call(List<TaskInfo> taskInfos) {
                                       // The size counts both real tasks and null markers, so a
                                       // logged size of 3 might mean one unfinished task and two
                                       // non-empty tables.
                                       LogUtils.d("RealmUtils", "clearDatabase task size:" + taskInfos.size());

                                       // The wipe runs only when no task and no marker was found.
                                       // If no default configuration is set, nothing is deleted
                                       // and onSuccess is skipped, but onComplete still fires.
                                       if (taskInfos.size() == 0) {
                                           RealmConfiguration defaultConfig = Realm.getDefaultConfiguration();
                                           if (defaultConfig != null) {
                                               Realm.deleteRealm(defaultConfig);
                                               // The stored clear-database flag is reset only after
                                               // deleteRealm returns, so a throwing deleteRealm
                                               // leaves the flag unchanged.
                                               AppPreferences.getInstance(context).setClearDatabase(false);
                                               callback.onSuccess();
                                               LogUtils.d("RealmUtils", "完成了数据库的清理");
                                               TaskUtils.writeTaskLog("完成了数据库的清理");
                                           }
                                       }

                                       callback.onComplete();
                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {
                                       // Errors in the stream arrive here, and the caller then
                                       // gets onFailure with no onComplete.
                                       callback.onFailure();
                                       CommonUtil.reportError(context, throwable, "clearDatabase");
                                   }
                               }
                    );
        } catch (Exception e) {
            // This catches synchronous failures that happen before subscription, such as in the
            // TaskInfoDao constructor or in getUnfinishedTasks.
            callback.onFailure();
            CommonUtil.reportError(context, e, "clearDatabase");
            e.printStackTrace();
        }
    }

    /**
     * Returns at once. The migration runs on a new thread with no completion signal, so callers
     * cannot tell when the source tables have been emptied.
     */
    public void processOfflineTasks() {
        new Thread() {
            @Override
            public void run() {
                OfflineTaskKeyDao offlineTaskKeyDao = new OfflineTaskKeyDao();

                OfflineStartTaskDao offlineStartTaskDao = new OfflineStartTaskDao();
                List<OfflineStartTask> startTasks = offlineStartTaskDao.getAll();
                if (startTasks != null && !startTasks.isEmpty()) {
                    for (OfflineStartTask startTask : startTasks) {
                        // Each row is saved as a key record before its source row is deleted. A
                        // failed delete leaves the row in both tables instead of losing it, and a
                        // later run converts it again.
                        OfflineTaskKeyData offlineTaskKeyData = offlineTaskKeyDao.fromStartTask(startTask);
                        offlineTaskKeyDao.save(offlineTaskKeyData);
                        try {
                            offlineStartTaskDao.deleteByTaskId(offlineTaskKeyData.getTaskId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                OfflineStartTrailerDao offlineStartTrailerDao = new OfflineStartTrailerDao();
                List<OfflineStartTrailer> startTrailers = new OfflineStartTrailerDao().getAll();
                if (startTrailers != null && !startTrailers.isEmpty()) {
                    for (OfflineStartTrailer startTrailer : startTrailers) {
                        OfflineTaskKeyData offlineTaskKeyData = offlineTaskKeyDao.fromStartTrailer(startTrailer);
                        offlineTaskKeyDao.save(offlineTaskKeyData);
                        try {
                            offlineStartTrailerDao.deleteByTaskId(offlineTaskKeyData.getTaskId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                OfflineEndTrailerDao offlineEndTrailerDao = new OfflineEndTrailerDao();
                List<OfflineEndTrailer> endTrailers = new OfflineEndTrailerDao().getAll();
                if (endTrailers != null && !endTrailers.isEmpty()) {
                    for (OfflineEndTrailer endTrailer : endTrailers) {
                        OfflineTaskKeyData offlineTaskKeyData = offlineTaskKeyDao.fromEndTrailer(endTrailer);
                        offlineTaskKeyDao.save(offlineTaskKeyData);
                        try {
                            offlineEndTrailerDao.deleteByTaskId(offlineTaskKeyData.getTaskId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                OfflineDoneTaskDao offlineDoneTaskDao = new OfflineDoneTaskDao();
                List<OfflineDoneTask> doneTasks = new OfflineDoneTaskDao().getAll();
                if (doneTasks != null && !doneTasks.isEmpty()) {
                    for (OfflineDoneTask doneTask : doneTasks) {
                        OfflineTaskKeyData offlineTaskKeyData = offlineTaskKeyDao.fromDoneTask(doneTask);
                        offlineTaskKeyDao.save(offlineTaskKeyData);
                        // This delete has no try/catch. An exception here leaves run and stops
                        // processing the remaining done-task rows.
                        offlineDoneTaskDao.deleteByTaskId(offlineTaskKeyData.getTaskId());
                    }
                }

                super.run();
            }
        }.start();
    }

    /**
     * Synchronized on this DatabaseCleaner instance, so callers sharing one instance never
     * interleave the check-then-delete loop. Separate instances are not serialized.
     */
    public synchronized void deleteFinishedTasks(Context context) {
        if (context == null) {
            return;
        }

        try {
            // Expired acks are pruned on every call, even when there are no pending-upload tasks.
            new OfflineActionDao().deleteExpiredAcks();

            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            List<TaskInfo> pendingUploadTasks = taskInfoDao.getPendingUploadTasks();
            if (pendingUploadTasks == null || pendingUploadTasks.isEmpty()) {
                return;
            }

            // Both maps are loaded once, before the loop. A task is kept when its request id
            // appears in either map. Example: request A with 2 key records is kept, while request
            // B, absent from both maps, is deleted.
            Map<String, Integer> offlineTaskMap = new OfflineTaskKeyDao().countByTaskId();
            Map<String, Integer> assetsUploadMap = new TaskAssetsUpLoadDao().countByRequestId();

            for (TaskInfo taskInfo : pendingUploadTasks) {
                // A null key-record map counts as no key records. The assets map is used without a
                // null check, so a null there throws into the catch before any task is deleted.
                if (offlineTaskMap != null) {
                    if (offlineTaskMap.containsKey(taskInfo.getRequestId())) {
                        continue;
                    }
                }

                String requestId = taskInfo.getRequestId();

                if (!assetsUploadMap.containsKey(requestId)) {
                    taskInfoDao.deleteByRequestId(taskInfo.getRequestId());
                    LogUtils.writeLog(context, "done task delete task:" + requestId);
                }
            }

        } catch (Exception e) {
            // Any failure ends the pass quietly, and tasks deleted before it stay deleted.
            e.printStackTrace();
        }
    }
}
