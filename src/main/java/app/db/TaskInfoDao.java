/*
 * Stores, reads, edits and deletes task records in the Realm database, almost always filtered by
 * the logged-in user's phone number. Each method opens its own Realm instance and closes it before
 * returning, so any record handed back is a detached copy made with copyFromRealm. Most edits read
 * a record through findByRequestId, change that copy or a TaskInfoDTO tree built from it (service
 * type, task flow, command list, nested sub-commands), then write it back with copyToRealmOrUpdate
 * inside one transaction. updateImageInfo counts uploaded images against a total and sets the
 * imgIsUpload flag that the upload queries filter on. Numeric task statuses pick which records
 * count as unfinished, completed or waiting for upload.
 */
package app.db;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.GenericDao;
import com.obdenex.db.RealmManager;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.ExpressDTO;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskFlowDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;

import app.session.TaskManager;
import app.user.LoginSession;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no Realm instance between calls; the only state kept is the log tag, so one instance can
 * serve any number of calls in sequence.
 */
public class TaskInfoDao implements GenericDao<TaskInfo> {

    /**
     * Tag passed to every LogUtils.d call in this class.
     */
    private final String tableName;

    public TaskInfoDao(Context context) {
        // The context argument is not stored; the tag comes from the class name alone.
        this.tableName = TaskInfoDao.class.getSimpleName();
    }

    /**
     * Checks the current user's tasks for this requestId; rows of other users with the same
     * requestId are not seen.
     */
    public boolean isRequestExists(String requestId) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        TaskInfo taskInfo = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("requestId", requestId).findFirst();
        LogUtils.d(tableName, "userName," + LoginSession.getInstance().getPhone()
                + ",requestId:" + requestId);
        // The boolean is taken before close because a managed Realm object can no longer be read
        // once its instance is closed.
        boolean isExists = taskInfo != null;
        realm.close();
        return isExists;
    }

    /**
     * Thin alias that delegates to update with no extra logic.
     */
    public TaskInfo updateTaskInfo(TaskInfo taskInfo) {
        return update(taskInfo);
    }

    /**
     * Inserts or overwrites the record by its primary key and returns a detached copy, or null if
     * the write fails after the error is printed and logged.
     */
    @Override
    public TaskInfo update(TaskInfo taskInfo) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // copyFromRealm turns the managed result into a plain object so the caller can still
            // use it after realm.close in finally.
            TaskInfo newTaskInfo = realm.copyFromRealm(realm.copyToRealmOrUpdate(taskInfo));
            realm.commitTransaction();
            LogUtils.d(tableName, "更新TaskInfo表数据成功");
            return newTaskInfo;
        } catch (Exception e) {
            e.printStackTrace();
            // Rolls back the half-done write so the closed instance does not keep an open
            // transaction.
            realm.cancelTransaction();
            LogUtils.d(tableName, "更新TaskInfo表数据异常");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return null;
    }

    /**
     * Returns true only for an item that is not yet uploaded and passes the id and disabled checks
     * for its type; for example a SHOOT item with id 5, disable false and isUpload false gives
     * true, and the same item with isUpload true gives false.
     */
    private boolean isUploadable(CommandDTO commandDto) {
        // FALLEMPTY items also accept an id of 0; SIGNATURE items ignore the disabled flag
        if (StringUtils2.isNotEmpty(commandDto.type) && "FALLEMPTY".equals(commandDto.type)) {
            // A FALLEMPTY item with id 0, disable false and isUpload false is uploadable, while
            // the general rule below would reject id 0.
            return commandDto.id < 0 || commandDto.disable || commandDto.isUpload ? false : true;
        } else if (StringUtils2.isNotEmpty(commandDto.type) && "SIGNATURE".equals(commandDto.type)) {
            // A SIGNATURE item with disable true is still uploadable if its id is positive and it
            // has not been uploaded.
            return commandDto.id <= 0 || commandDto.isUpload ? false : true;
        } else {
            return commandDto.id <= 0 || commandDto.disable || commandDto.isUpload ? false : true;
        }
    }

    /**
     * Replaces nested sub-commands whose id equals commandDTO.id with the given object and saves
     * the whole task; top-level commands are only searched through, never replaced themselves.
     */
    public void updateCommandDTO(String requestId, CommandDTO commandDTO) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            // The lookup runs on its own instance and returns a detached copy, so it is edited as
            // a DTO and written back in full.
            TaskInfo taskInfo = findByRequestId(requestId);
            if (taskInfo != null) {
                TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                List<CommandDTO> dtoList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
                // Every match in every group is replaced, so if the same id appears under two
                // groups both entries receive the same object.
                for (int i = 0; i < dtoList.size(); i++) {
                    for (int j = 0; j < dtoList.get(i).commands.size(); j++) {
                        if (dtoList.get(i).commands.get(j).id == commandDTO.id) {
                            taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).commands.set(j, commandDTO);
                        }
                    }
                }
                // The edited DTO tree becomes a fresh Realm object, and copyToRealmOrUpdate
                // overwrites the stored row with it.
                TaskInfo taskInfoInfo = taskInfoDTO.convertToRealmObject();
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(taskInfoInfo);
                realm.commitTransaction();
                LogUtils.d(tableName, "更新TaskInfo表数据成功---updateCommandDTO,"
                        + requestId + "," + commandDTO.toString());
            } else {
                LogUtils.d(tableName, "查询TaskInfo表数据为空---updateCommandDTO,"
                        + requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The transaction is cancelled only if it was opened, since a failure during lookup or
            // conversion happens before beginTransaction.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            LogUtils.d(tableName, "更新TaskInfo表数据异常---updateCommandDTO,"
                    + requestId + "," + commandDTO.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * The lookup and the DTO edit happen outside the try, so errors there reach the caller; errors
     * during the write are printed and also reach the caller.
     */
    public void updateExpressInfo(String requestId,
                                  ExpressDTO expressDTO) throws Exception {
        // A null lookup result goes straight into copyRealmObjectToDTO with no check here, and any
        // error from it reaches the caller.
        TaskInfo taskInfo = findByRequestId(requestId);
        TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
        // Only the express part of the data-taken section is replaced; the rest of the DTO keeps
        // what was stored.
        taskInfoDTO.processTypeDTO.dataTaken.expressDTO = expressDTO;
        // Takes the instance from Realm.getDefaultInstance directly instead of through
        // RealmManager, unlike most methods here.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(taskInfoDTO.convertToRealmObject());
            realm.commitTransaction();
            LogUtils.d(tableName, "快递信息更新成功");
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            // Rethrown after rollback, so the caller learns of write failures while the instance
            // is still closed in finally.
            throw e;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Marks one image as uploaded for the task and returns progress as countImg divided by
     * totalImg. It returns 1.0f when the task or its DTO is missing and -1.0f when an exception
     * occurs. For example countImg 3 and totalImg 4 before a match gives 4 / 4 = 1.0 after it, and
     * imgIsUpload becomes true.
     */
    public float updateImageInfo(Context context,
                                 String requestId,
                                 long commandTypeId,
                                 String filePath) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            TaskInfo taskInfo = findByRequestId(requestId);
            // A missing task returns 1.0f, the same value as full progress, so callers cannot tell
            // the two apart by the return value alone.
            if (taskInfo == null) {
                CommonUtil.writeLog(context, "查询TaskInfo表数据为空---updateImageInfo,"
                        + requestId + "," + commandTypeId);
                return 1.0f;
            }
            TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
            if (taskInfoDTO == null) {
                CommonUtil.writeLog(context, "updateImageInfo---更新失败，taskInfoDTO对象为空," + requestId + ","
                        + commandTypeId);
                return 1.0f;
            }

            // Progress before the change is written to the task log so it can be compared with the
            // value logged after the write.
            TaskUtils.writeTaskLog(requestId + "更新前进度：" + taskInfoDTO.countImg + "|" + taskInfoDTO.totalImg);
            if (taskInfoDTO.upLoadBeanList == null) {
                TaskUtils.writeTaskLog(requestId + "更新前进度2-1：" + "null      " + commandTypeId);
            } else {
                TaskUtils.writeTaskLog(requestId + "更新前进度2-2： " + taskInfoDTO.upLoadBeanList.size() + "     " + commandTypeId);
            }

            // Ids 100, 101 and 104 are tracked through the upload list instead of the command flow
            if (commandTypeId == 100L ||
                    commandTypeId == 101L ||
                    commandTypeId == 104L) {
                // An empty or null upload list leaves the count unchanged; the record is still
                // rewritten below with imgIsUpload recomputed.
                if (taskInfoDTO.upLoadBeanList != null && taskInfoDTO.upLoadBeanList.size() > 0) {
                    int index = -1;
                    // Entries already flagged as uploaded are skipped, and the loop stops at the
                    // first entry it marks, so one call advances the count by at most one in this
                    // branch.
                    for (int i = 0; i < taskInfoDTO.upLoadBeanList.size(); i++) {
                        if (taskInfoDTO.upLoadBeanList.get(i).commandDTO.isUpload) {
                            continue;
                        }
                        if (commandTypeId == 101) {
                            TaskUtils.writeTaskLog("101|id:" + requestId + "command path:" + taskInfoDTO.upLoadBeanList.get(i).commandDTO.picPath);
                            TaskUtils.writeTaskLog("101|id:" + requestId + "file path:" + filePath);
                            // For id 101 an empty file path marks the first pending entry whatever
                            // its stored picPath is.
                            if (TextUtils.isEmpty(filePath)) {
                                taskInfoDTO.countImg = taskInfoDTO.countImg + 1;
                                taskInfoDTO.upLoadBeanList.get(i).commandDTO.isUpload = true;
                                index = i;
                                break;
                            }
                        }
                        // Otherwise an entry matches only when its stored picPath equals filePath
                        // exactly; picPath must not be null here or equals throws, which is then
                        // caught and gives -1.0f.
                        if (taskInfoDTO.upLoadBeanList.get(i).commandDTO.picPath.equals(filePath)) {
                            taskInfoDTO.countImg = taskInfoDTO.countImg + 1;
                            taskInfoDTO.upLoadBeanList.get(i).commandDTO.isUpload = true;
                            index = i;
                            break;
                        }
                    }

                    // The matched entry is removed from the list after being counted, so later
                    // calls with the same path find nothing and cannot count it twice.
                    if (index >= 0 && index < taskInfoDTO.upLoadBeanList.size()) {
                        taskInfoDTO.upLoadBeanList.remove(index);
                    }
                }
            } else {
                // For other ids progress is tracked on the command flow, matching the command
                // whose id equals commandTypeId.
                List<CommandDTO> dtoList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
                for (int i = 0; i < dtoList.size(); i++) {
                    CommandDTO commandDTO = dtoList.get(i);
                    // Items that are already uploaded, disabled (per type) or have an id out of
                    // range are passed over, so a repeat call for the same id does not raise the
                    // count again.
                    if (isUploadable(commandDTO)) {
                        // A top-level command with its own picPath is matched directly; on a match
                        // the outer loop stops.
                        if (StringUtils2.isNotEmpty(commandDTO.picPath)) {
                            if (commandDTO.id == commandTypeId) {
                                taskInfoDTO.countImg = taskInfoDTO.countImg + 1;
                                commandDTO.isUpload = true;
                                taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.set(i, commandDTO);
                                break;
                            }
                        } else {
                            // A command without a picPath is treated as a group, and only its
                            // SHOOT and SIGNATURE sub-commands can be counted.
                            List<CommandDTO> subCommands = commandDTO.commands;
                            if (subCommands != null && subCommands.size() > 0) {
                                for (int j = 0; j < commandDTO.commands.size(); j++) {
                                    CommandDTO subCommand = commandDTO.commands.get(j);
                                    if (isUploadable(subCommand)) {
                                        if ("SHOOT".equals(subCommand.type) || "SIGNATURE".equals(subCommand.type)) {
                                            if (subCommand.id == commandTypeId) {
                                                taskInfoDTO.countImg = taskInfoDTO.countImg + 1;
                                                subCommand.isUpload = true;
                                                taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).commands.set(j, subCommand);
                                                // This break leaves only the sub-command loop, so
                                                // later groups are still scanned and a matching id
                                                // in another group could also be counted in the same
                                                // call.
                                                break;
                                            }
                                        }

                                    }

                                }
                            }
                        }
                    }
                }
            }
            // Once the count reaches the total, leftover upload entries are cleared and the task
            // is flagged done; with totalImg 0 the flag is set at once and the float division
            // below yields NaN rather than throwing.
            if (taskInfoDTO.countImg >= taskInfoDTO.totalImg) {
                if (taskInfoDTO.upLoadBeanList != null && taskInfoDTO.upLoadBeanList.size() > 0) {
                    taskInfoDTO.upLoadBeanList.clear();
                }
                taskInfoDTO.imgIsUpload = true;
                TaskUtils.writeTaskLog(taskInfoDTO.requestId + "|图片上传完了");
            } else {
                taskInfoDTO.imgIsUpload = false;
            }
            // The whole DTO, including the count, the flag and the edited lists, is written back
            // in one transaction.
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(taskInfoDTO.convertToRealmObject());
            realm.commitTransaction();
            TaskUtils.writeTaskLog(requestId + "更新后进度：" + taskInfoDTO.countImg + "|" + taskInfoDTO.totalImg);
            // Casting the divisor to float keeps the fraction, so 1 of 4 returns 0.25 instead of
            // the integer result 0.
            return taskInfoDTO.countImg / (float) taskInfoDTO.totalImg;
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            CommonUtil.writeLog(context, "updateImageInfo异常:" + requestId + ","
                    + commandTypeId + "\n" + ExceptionUtils.getStackTraceString(e));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        // Reached only after an exception was caught and logged with its stack trace.
        return -1.0f;
    }

    /**
     * Sets the case-location notice field to 1 for the task; a missing task just cancels the empty
     * transaction.
     */
    public void updateNoticeCaseLocation(String requestId) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            // The transaction opens before the lookup, but findByRequestId reads through its own
            // instance and returns a detached copy, so the setter below changes only that copy.
            realm.beginTransaction();
            TaskInfo taskInfo = findByRequestId(requestId);
            if (taskInfo != null) {
                taskInfo.setNoticeCaseLocation(1);
                // copyToRealmOrUpdate is what actually saves the change made on the detached copy.
                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
            } else {
                realm.cancelTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Same flow as updateNoticeCaseLocation but sets the destination-location notice field to 1.
     */
    public void updateNoticeDestinationLocation(String requestId) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            TaskInfo taskInfo = findByRequestId(requestId);
            if (taskInfo != null) {
                taskInfo.setNoticeDestinationLocation(1);
                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
            } else {
                realm.cancelTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Sets the call-phone flag to true on a detached copy and saves it, logging success, a missing
     * task or a failure.
     */
    public void updatePhoneState(String requestId) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            TaskInfo taskInfo = findByRequestId(requestId);
            if (taskInfo != null) {
                taskInfo.setCallPhoneState(true);
                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
                LogUtils.d(tableName, "更新TaskInfo表数据成功---updatePhoneState,"
                        + requestId);
            } else {
                realm.cancelTransaction();
                LogUtils.d(tableName, "查询TaskInfo表数据为空---updatePhoneState,"
                        + requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            LogUtils.d(tableName, "更新TaskInfo表数据异常---updatePhoneState,"
                    + requestId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * There is no catch block, so failures reach the caller; an open transaction is still
     * cancelled and the instance closed in finally.
     */
    public void updateTaskState(String requestId, int taskStatus) throws Exception {
        // Statuses 5 and 6 also stamp the end time, status 2 strips disabled sub-commands and
        // renumbers the rest, and any other status only changes the status field.
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            TaskInfo taskInfo = findByRequestId(requestId);
            if (taskInfo != null) {
                taskInfo.setTaskStatus(taskStatus);
                if (taskStatus == 6 ||
                        taskStatus == 5) {
                    taskInfo.setEndTime(CommonUtil.getCurrentTime());
                } else if (taskStatus == 2) {
                    // The status was set on the record before this copy is made, so the copy is
                    // taken after that change.
                    TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                    TaskInfoDTO newTaskInfoDTO = removeDisabledAndSort(taskInfoDTO);
                    // removeDisabledAndSort returns null when the service type, flow or command
                    // list is missing; in that case the record is saved with just its new status.
                    if (newTaskInfoDTO != null) {
                        taskInfo = newTaskInfoDTO.convertToRealmObject();
                    }
                }
                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
                LogUtils.d(tableName, "更新TaskInfo表数据成功---updateTaskState,"
                        + requestId + "," + taskInfo);
            } else {
                realm.cancelTransaction();
                LogUtils.d(tableName, "查询TaskInfo表数据为空---updateTaskState,"
                        + requestId);
            }
        } finally {
            if (realm != null) {
                // After a successful commit the instance is no longer in a transaction, so this
                // only rolls back when something threw before the commit.
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                realm.close();
            }
        }
    }

    /**
     * Replaces the task's service type: the new ServiceType is stored first and the managed result
     * is attached to the detached task before the task itself is saved.
     */
    public void updateTaskType(String requestId,
                               ServiceTypeDTO serviceTypeDTO) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            TaskInfo taskInfo = findByRequestId(requestId);
            if (taskInfo != null) {
                ServiceType serviceType = serviceTypeDTO.convertToRealmObject();
                realm.beginTransaction();
                // Using the managed object returned here links the task to the stored service type
                // row instead of the unsaved conversion result.
                serviceType = realm.copyToRealmOrUpdate(serviceType);
                taskInfo.setServiceType(serviceType);
                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
                LogUtils.d(tableName, "更新TaskInfo表数据成功---updateTaskType,"
                        + requestId + "," + serviceTypeDTO.toString());
            } else {
                LogUtils.d(tableName, "查询TaskInfo表数据为空---updateTaskType,"
                        + requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            LogUtils.d(tableName, "更新TaskInfo表数据异常---updateTaskType,"
                    + requestId + "," + serviceTypeDTO.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Stores the given deviation value on the task as is; the method does not check its range.
     */
    public void updateTrailerIsDeviate(String requestId, int isDeviate) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            TaskInfo taskInfo = findByRequestId(requestId);
            if (taskInfo != null) {
                taskInfo.setIsDeviate(isDeviate);
                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
                LogUtils.d(tableName, "更新TaskInfo表数据成功---updateTrailerIsDeviate,"
                        + requestId + "," + taskInfo);
            } else {
                realm.cancelTransaction();
                LogUtils.d(tableName, "查询TaskInfo表数据为空---updateTrailerIsDeviate,"
                        + requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            LogUtils.d(tableName, "更新TaskInfo表数据异常---updateTrailerIsDeviate,"
                    + requestId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * State 3 stamps the trailer start time, state 4 stamps the stop time and marks every
     * top-level TRAILER command complete, and any other state saves the record unchanged.
     */
    public void updateTrailerState(String requestId, int trailerState) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            TaskInfo taskInfo = findByRequestId(requestId);
            if (taskInfo != null) {
                if (trailerState == 3) {
                    taskInfo.setTrailerStartTime(CommonUtil.getCurrentTime());
                } else if (trailerState == 4) {
                    taskInfo.setTrailerStopTime(CommonUtil.getCurrentTime());
                    // The stop time is set before this copy is taken, so the DTO is built from the
                    // record after that change.
                    TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                    List<CommandDTO> dtoList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
                    if (dtoList != null) {
                        for (int i = 0; i < dtoList.size(); i++) {
                            // Only top-level commands are checked; TRAILER items nested as
                            // sub-commands are not marked.
                            if ("TRAILER".equals(dtoList.get(i).type)) {
                                taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).isComplete = true;
                                LogUtils.d(tableName, "查询TaskInfo表数据为空---updateTrailerState,拖车项目设置完成");
                            }
                        }
                        // When the command list is null the record keeps only the new stop time
                        // and no command is marked.
                        taskInfo = taskInfoDTO.convertToRealmObject();
                    }
                }
                // Saves whichever object was prepared above: the original copy for states 3 and
                // others, or the rebuilt one after state 4.
                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
                LogUtils.d(tableName, "更新TaskInfo表数据成功---updateTrailerState,"
                        + requestId + "," + taskInfo);
            } else {
                realm.cancelTransaction();
                LogUtils.d(tableName, "查询TaskInfo表数据为空---updateTrailerState,"
                        + requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            LogUtils.d(tableName, "更新TaskInfo表数据异常---updateTrailerState,"
                    + requestId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    //更新年检状态
    public void updateAnnualInspectionState(String requestId, String viStatus, String status) {
        // Uses Realm.getDefaultInstance directly and reads a managed object, unlike the other
        // update methods that edit detached copies.
        Realm realm = Realm.getDefaultInstance();
        TaskInfo taskInfo = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("requestId", requestId).findFirst();
        try {
            if (taskInfo != null) {
                // Only one move is allowed: the stored viStatus must be CAR_TAKEN and the
                // requested one CT_USER_CONFIRMED; any other pair leaves the record untouched.
                if (StringUtils2.isNotEmpty(viStatus)
                        && taskInfo.getViStatus().equals("CAR_TAKEN") && viStatus.equals("CT_USER_CONFIRMED")) {
                    // Because the object is managed, setters inside the transaction write straight
                    // to the database without copyToRealmOrUpdate.
                    realm.beginTransaction();
                    taskInfo.setViStatus("CT_USER_CONFIRMED");
                    // The general status is changed only when a non-empty value is passed, so an
                    // empty status keeps the stored one.
                    if (StringUtils2.isNotEmpty(status)) {
                        taskInfo.setStatus(status);
                    }
                    realm.commitTransaction();
                    LogUtils.d(tableName, "更新年检状态成功");
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the caller gets no sign of failure.
            e.printStackTrace();
        } finally {
            realm.close();

        }
    }


    /**
     * Inserts or overwrites each record in one transaction and returns detached copies in input
     * order.
     */
    @Override
    public List<TaskInfo> insertAll(List<TaskInfo> list) throws Exception {
        // A null or empty list returns null before any instance is opened, the same value a failed
        // write returns.
        if (list == null || list.size() == 0) {
            return null;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            List<TaskInfo> realmModels = realm.copyFromRealm(realm.copyToRealmOrUpdate(list));
            realm.commitTransaction();
            return realmModels;
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return null;
    }

    /**
     * Body identical to insertAll; records with an existing key are overwritten, new ones are
     * added.
     */
    @Override
    public List<TaskInfo> updateAll(List<TaskInfo> list) throws Exception {
        if (list == null || list.size() == 0) {
            return null;
        }

        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            List<TaskInfo> realmModels = realm.copyFromRealm(realm.copyToRealmOrUpdate(list));
            realm.commitTransaction();
            return realmModels;
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return null;
    }

    /**
     * Deletes every row of the current user with this id; with no catch, failures reach the
     * caller.
     */
    @Override
    public void deleteById(long id) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        realm.beginTransaction();
        realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("id", id).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        TaskUtils.writeTaskLog("删除任务：" + id);
        realm.close();
    }

    @Override
    public TaskInfo findById(long id) throws Exception {

        return null;
    }

    /**
     * Uses copyToRealm rather than copyToRealmOrUpdate, so it creates a new row instead of merging
     * into a stored one; on failure it logs and returns null.
     */
    @Override
    public TaskInfo insert(TaskInfo taskInfo) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();

        try {
            realm.beginTransaction();
            // The saved object is copied back out so the returned task stays readable after the
            // instance closes.
            TaskInfo realmObj = realm.copyFromRealm(realm.copyToRealm(taskInfo));
            realm.commitTransaction();
            LogUtils.d(tableName, "任务信息保存成功," + taskInfo.getRequestId());
            return realmObj;
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();

            LogUtils.d(tableName, "任务信息保存异常," + taskInfo.getRequestId());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return null;
    }

    /**
     * Finds the user's task with this requestId whose status lies in 1 to 4, both ends included,
     * since Realm's between is inclusive.
     */
    public TaskInfo findUnfinishedByRequestId(String requestId) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        TaskInfo taskInfo = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("requestId", requestId)
                .between("taskStatus", 1, 4)
                .findFirst();
        if (taskInfo != null) {
            taskInfo = realm.copyFromRealm(taskInfo);
        }
        realm.close();
        return taskInfo;
    }

    /**
     * @MethodName : removeDisabledAndSort
     * @Description : 移除已停用的项目并重新排序
     * @ReturnType : TaskInfoDTO
     */
    public TaskInfoDTO removeDisabledAndSort(TaskInfoDTO taskInfoDTO) {
        // Returns null if any level of the chain is missing, and otherwise the same DTO after
        // editing it in place.
        if (taskInfoDTO == null) {
            return null;
        }
        ServiceTypeDTO serviceTypeDTO = taskInfoDTO.serviceTypeDTO;
        if (serviceTypeDTO == null) {
            return null;
        }
        TaskFlowDTO taskFlowDTO = serviceTypeDTO.taskFlowDTO;
        if (taskFlowDTO == null) {
            return null;
        }
        List<CommandDTO> commandDTOs = taskFlowDTO.commandDTOList;
        if (commandDTOs == null) {
            return null;
        }
        // One counter runs across all groups, so sortIds continue from group to group: group A
        // with sub-commands x (enabled) and y (disabled) and group B with z (enabled) gives x=1
        // and z=2, and y is removed.
        int tempSortId = 1;
        for (CommandDTO commandDTO : commandDTOs) {
            // Null top-level entries are skipped; top-level commands are never removed or
            // renumbered, only their sub-commands.
            if (commandDTO == null) {
                continue;
            }
            List<CommandDTO> subCommands = commandDTO.commands;
            if (subCommands != null && subCommands.size() > 0) {
                Iterator<CommandDTO> commandIt = commandDTO.commands.iterator();
                while (commandIt.hasNext()) {
                    CommandDTO command = commandIt.next();
                    // Removal goes through the iterator so the list can shrink during the walk
                    // without a ConcurrentModificationException.
                    if (command.disable) {
                        commandIt.remove();
                    } else {
                        command.sortId = tempSortId;
                        tempSortId++;
                    }
                }
            }
        }
        return taskInfoDTO;
    }


    /**
     * Deletes by the reqNo of the given task rather than by its primary key, so every row of the
     * user with that reqNo goes.
     */
    @Override
    public void delete(TaskInfo taskInfo) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        realm.beginTransaction();
        realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("reqNo", taskInfo.getReqNo())
                .findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Deletes every row of the current user with this requestId and writes the id to the task log.
     */
    public void deleteByRequestId(String requestId) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        realm.beginTransaction();
        realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("requestId", requestId)
                .findAll().deleteAllFromRealm();
        realm.commitTransaction();
        TaskUtils.writeTaskLog("删除任务：" + requestId);
        realm.close();
    }

    /**
     * Deletes the user's tasks with this reqNo and returns the requestId of the first one together
     * with a flag.
     */
    public Pair<String, Integer> findRequestIdAndFlagByReqNo(String reqNo) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> results = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("reqNo", reqNo).findAll();
        int flag;
        String requestId = "";
        // No match gives flag -1 and an empty requestId, and nothing is deleted.
        if (results == null || results.isEmpty()) {
            flag = -1;
        } else {
            TaskInfo taskInfo = results.first();
            if (taskInfo != null) {
                requestId = taskInfo.getRequestId();
            }

            realm.beginTransaction();
            // Flag is 1 when deleteAllFromRealm reports rows removed and 0 otherwise; the
            // requestId was read before the delete, while the row still existed.
            flag = results.deleteAllFromRealm() ? 1 : 0;
            realm.commitTransaction();
        }
        realm.close();
        return new Pair<>(requestId, flag);
    }

    /**
     * Unfinished means status 1 to 4 inclusive for the current user; the result is never null, an
     * empty list when nothing matches.
     */
    public List<TaskInfo> getUnfinishedTasks() throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> results = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .between("taskStatus", 1, 4).findAll();
        // Oldest start time first; the sorted view is copied out before the instance closes.
        results = results.sort("startTime", Sort.ASCENDING);
        List<TaskInfo> list = new ArrayList<>();
        if (results.size() > 0) {
            list = realm.copyFromRealm(results);
        }
        realm.close();
        return list;
    }

    /**
     * Returns every task of the current user, whatever fields the argument holds.
     */
    @Override
    public List<TaskInfo> query(TaskInfo taskInfo) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> taskInfos = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .findAll();
        List<TaskInfo> list = new ArrayList<>();
        if (taskInfos.size() > 0) {
            list = realm.copyFromRealm(taskInfos);
        }
        realm.close();
        return list;
    }

    /**
     * Synchronized on this DAO instance, so two threads using the same instance cannot run it at
     * once. It selects tasks with imgIsUpload true and status 5 to 7.
     */
    public synchronized List<TaskInfo> getPendingUploadTasks() {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> results = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("imgIsUpload", Boolean.TRUE)
                .between("taskStatus", 5, 7).findAll();
        List<TaskInfo> list = null;
        if (results != null) {
            list = realm.copyFromRealm(results);
        }
        realm.close();
        return list;
    }

    /**
     * Returns the user's tasks with status 1 or 2 except the one TaskManager marks as current,
     * sorted by requestId.
     */
    public List<TaskInfo> getUnfinishedTasksByCurrent() throws Exception {
        String requestId = TaskManager.getInstance().getCurrentServiceId();
        // A null or empty current id is replaced by the empty string so the notEqualTo filter
        // always gets a string to compare.
        if (StringUtils2.isEmpty(requestId)) {
            requestId = "";
        }
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> results = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .notEqualTo("requestId", requestId)
                .between("taskStatus", 1, 2).findAll();
        results = results.sort("requestId", Sort.ASCENDING);
        List<TaskInfo> list = new ArrayList<>();
        if (results.size() > 0) {
            list = realm.copyFromRealm(results);
        }
        realm.close();
        return list;
    }

    /**
     * Only status 5 counts here; the result is sorted by requestId and is an empty list when
     * nothing matches.
     */
    public List<TaskInfo> getCompletedTasks() {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> results = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("taskStatus", 5).findAll();
        results = results.sort("requestId", Sort.ASCENDING);
        List<TaskInfo> list = new ArrayList<>();
        if (results.size() > 0) {
            list = realm.copyFromRealm(results);
        }
        realm.close();
        return list;
    }


    /**
     * No user filter: returns tasks of every stored user, as detached copies.
     */
    public List<TaskInfo> getAllTasks() {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> results = realm.where(TaskInfo.class).findAll();
        List<TaskInfo> list = new ArrayList<>();
        if (results.size() > 0) {
            list = realm.copyFromRealm(results);
        }
        realm.close();
        return list;
    }

    /**
     * The lookup used by most update methods here; it returns a detached copy, or null when the
     * user has no task with this requestId.
     */
    public TaskInfo findByRequestId(String requestId) {
        Realm realm = RealmManager.getDefaultInstance();
        TaskInfo taskInfo = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("requestId", requestId).findFirst();
        if (taskInfo != null) {
            taskInfo = realm.copyFromRealm(taskInfo);
        }
        realm.close();
        return taskInfo;
    }

    /**
     * Returns one task of the current user whose images are not all uploaded and that passes the
     * status or viStatus conditions grouped below, or null.
     */
    public TaskInfo findTaskNeedImgUpload() {
        Realm realm = RealmManager.getDefaultInstance();
        TaskInfo taskInfo = null;
        RealmQuery<TaskInfo> query = realm.where(TaskInfo.class);
        // The group joins the status range 3 to 7 and the viStatus checks with or, and the whole
        // group is combined with the user and imgIsUpload filters.
        query.equalTo("userName", LoginSession.getInstance().getPhone()).
                equalTo("imgIsUpload", Boolean.FALSE)
                .beginGroup().
                between("taskStatus", 3, 7)
                .or()
                .isNotNull("viStatus").
                notEqualTo("viStatus", "ACCEPTED")
                .endGroup();
        // No sort is applied, so which matching task comes first is not fixed by this query.
        taskInfo = query.findFirst();
        if (taskInfo != null) {
            taskInfo = realm.copyFromRealm(taskInfo);
        }
        realm.close();
        return taskInfo;
    }

    /**
     * Like getUnfinishedTasks, status 1 to 4 sorted by start time, but with no user filter, so
     * tasks of every user are returned.
     */
    public List<TaskInfo> getUnfinishedTaskList() throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> results = realm.where(TaskInfo.class)
                .between("taskStatus", 1, 4).findAll();
        results = results.sort("startTime", Sort.ASCENDING);
        List<TaskInfo> list = new ArrayList<>();
        if (results.size() > 0) {
            list = realm.copyFromRealm(results);
        }
        realm.close();
        return list;
    }


    /**
     * Only a task with status 7 matches; any other status returns null even if the requestId
     * exists.
     */
    public TaskInfo findCompletedTaskByRequestId(String requestId) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        TaskInfo taskInfo = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("requestId", requestId)
                .equalTo("taskStatus", 7)
                .findFirst();
        if (taskInfo != null) {
            taskInfo = realm.copyFromRealm(taskInfo);
        }
        realm.close();
        return taskInfo;
    }


    /**
     * Only a task of the current user with status 5 matches, returned as a detached copy or null.
     */
    public TaskInfo findTaskByRequestIdStatus5(String requestId) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        TaskInfo taskInfo = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("requestId", requestId)
                .equalTo("taskStatus", 5)
                .findFirst();
        if (taskInfo != null) {
            taskInfo = realm.copyFromRealm(taskInfo);
        }
        realm.close();
        return taskInfo;
    }
}
