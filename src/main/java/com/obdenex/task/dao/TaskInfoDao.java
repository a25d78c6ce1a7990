/*
 * Stores and queries TaskInfo rows in Realm for the task module. Most queries match userName
 * against the logged-in account's registered phone from LoginSession. Most methods open their own
 * Realm instance, run one query or one transaction, and close the instance, so every returned
 * TaskInfo is a detached copy made with copyFromRealm. Field updates follow one pattern:
 * findByTaskId fetches a detached copy, the copy or its TaskInfoDTO form is changed, and
 * copyToRealmOrUpdate writes the whole row back. Going by the method docs, status values 1 to 4
 * mean unfinished, 5 done and 7 cancelled, and updateImageInfo tracks picture upload progress as
 * countImg over totalImg.
 */
package com.obdenex.task.dao;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.IBaseRealmDao;
import com.obdenex.db.RealmManager;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.ExpressDTO;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskFlowDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.UpLoadBean;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.session.TaskManager;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.StringUtils;
import com.obdenex.utils.TaskUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the generic IBaseRealmDao contract for TaskInfo. The Context given to the constructor
 * is not kept, so an instance holds no state beyond its log tag.
 */
public class TaskInfoDao implements IBaseRealmDao<TaskInfo> {
    private final String TAG = "TaskInfoDao";
    public TaskInfoDao(Context context) {
    }

    /**
     * Inserts one task with copyToRealm, which creates a row rather than merging into an existing
     * one as update does. Returns a detached copy of the stored object. Any failure rolls the
     * transaction back and yields null instead of throwing.
     */
    @Override
    public TaskInfo add(TaskInfo taskInfo) throws Exception {
        TaskInfo returnTaskInfo=null;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            returnTaskInfo=realm.copyFromRealm(realm.copyToRealm(taskInfo));
            realm.commitTransaction();

            LogUtils.d(TAG,"任务信息保存成功," + taskInfo.getRequestId());
        } catch (Exception exc) {
            exc.printStackTrace();
            realm.cancelTransaction();
            LogUtils.d(TAG,"任务信息保存异常,"+taskInfo.getRequestId());
            returnTaskInfo=null;
        }
        if (realm != null) {
            realm.close();
        }
        return returnTaskInfo;
    }

    /**
     * Inserts the whole list in one transaction, so one failing element rolls back every insert
     * and null is returned. A null or empty list also returns null rather than an empty list.
     */
    @Override
    public List<TaskInfo> add(List<TaskInfo> list) throws Exception {
        if (list == null || list.size() == 0) {
            return null;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            List<TaskInfo> returnObjects = realm.copyFromRealm(realm.copyToRealm(list));
            realm.commitTransaction();
            return returnObjects;
        } catch (Exception exc) {
            exc.printStackTrace();
            realm.cancelTransaction();
            return null;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * copyToRealmOrUpdate inserts the task or overwrites the row with the same primary key, so
     * every stored field takes the passed object's value. Returns a detached copy, or null on
     * failure.
     */
    @Override
    public TaskInfo update(TaskInfo taskInfo) {
        TaskInfo returnTaskInfo=null;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            returnTaskInfo = realm.copyFromRealm(realm.copyToRealmOrUpdate(taskInfo));
            realm.commitTransaction();
            LogUtils.d(TAG,"更新TaskInfo表数据成功");
        } catch (Exception exc) {
            exc.printStackTrace();
            realm.cancelTransaction();
            LogUtils.d(TAG,"更新TaskInfo表数据异常");
            returnTaskInfo=null;
        }
        if (realm != null) {
            realm.close();
        }
        return returnTaskInfo;
    }

    /**
     * Batch form of update: the whole list goes in one transaction, and null is returned for null,
     * empty or failed input.
     */
    @Override
    public List<TaskInfo> update(List<TaskInfo> list) throws Exception {
        if (list == null || list.size() == 0) {
            return null;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            List<TaskInfo> returnObjects = realm.copyFromRealm(realm.copyToRealmOrUpdate(list));
            realm.commitTransaction();
            return returnObjects;
        } catch (Exception exc) {
            exc.printStackTrace();
            realm.cancelTransaction();
            return null;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Deletes rows with this id only when they also belong to the logged-in account. When nothing
     * matches, an empty transaction is still committed and the log line is still written.
     */
    @Override
    public void deleteById(long id) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<TaskInfo> list = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("id", id)
                .findAll();
        list.deleteAllFromRealm();
        realm.commitTransaction();
        TaskUtils.writeLogToFile("删除任务："+id);
        realm.close();
    }
    /**
     * Same as deleteById but keyed on requestId, the identifier the lookup and update methods in
     * this class also use.
     */
    public void deleteByRequestId(String requestId) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<TaskInfo> list = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("requestId", requestId)
                .findAll();
        list.deleteAllFromRealm();
        realm.commitTransaction();
        TaskUtils.writeLogToFile("删除任务："+requestId);
        realm.close();
    }

    /**
     * Deletes every task of the current account whose reqNo equals the criteria's reqNo. No other
     * criteria field is read, so only that reqNo's rows go.
     */
    @Override
    public void deleteAll(TaskInfo criteria) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<TaskInfo> list = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("reqNo", criteria.getReqNo())
                .findAll();
        list.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public TaskInfo findById(long id) throws Exception {
        return null;
    }

    /**
     * The criteria argument is not read. Returns every task of the current account, of any status
     * and unsorted; an empty result gives a new empty list.
     */
    @Override
    public List<TaskInfo> findAll(TaskInfo criteria) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> taskInfoRealmResults = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .findAll();
        List<TaskInfo> taskInfoList=new ArrayList<>();
        if (taskInfoRealmResults.size()>0){
            taskInfoList=realm.copyFromRealm(taskInfoRealmResults);
        }
        realm.close();
        return taskInfoList;
    }

    /**
     * 根据请求Id返回未完成任务
     * @param requestId
     * @return
     */
    public TaskInfo findNoCompleteTaskById(String requestId) throws Exception{
        // Realm's between is inclusive, so statuses 1, 2, 3 and 4 all match. The managed hit is
        // copied before close because a managed object cannot be read once its Realm is closed.
        Realm realm = RealmManager.getDefaultInstance();
        TaskInfo taskInfo = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("requestId",requestId)
                .between("taskStatus",1,4)
                .findFirst();
        if(taskInfo!=null){
            taskInfo=realm.copyFromRealm(taskInfo);
        }
        realm.close();
        return taskInfo;
    }

    /**
     * 查找所有未完成的任务(登录和未登录）
     * @return
     * @throws Exception
     */
    public List<TaskInfo> findNoCompleteTaskWithoutLogin() throws Exception {
        // There is no userName filter, so unfinished tasks stored under every account are
        // returned, ordered by startTime.
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> taskInfoRealmResults = realm.where(TaskInfo.class)
                .between("taskStatus",1,4)
                .findAll();
        //按照服务时间从小到大排列
        taskInfoRealmResults = taskInfoRealmResults.sort("startTime",Sort.ASCENDING);
        List<TaskInfo> taskInfoList=new ArrayList<>();
        if (taskInfoRealmResults.size()>0){
            taskInfoList=realm.copyFromRealm(taskInfoRealmResults);
        }
        realm.close();
        return taskInfoList;
    }

    /**
     * 查找所有未完成的任务且是当前登录用户的任务
     * @return
     * @throws Exception
     */
    public List<TaskInfo> findAll() throws Exception {
        // Same status range and startTime order as findNoCompleteTaskWithoutLogin, but limited to
        // the current account.
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> taskInfoRealmResults = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .between("taskStatus",1,4)
                .findAll();
        //按照服务时间从小到大排列
        taskInfoRealmResults = taskInfoRealmResults.sort("startTime",Sort.ASCENDING);
        List<TaskInfo> taskInfoList=new ArrayList<>();
        if (taskInfoRealmResults.size()>0){
            taskInfoList=realm.copyFromRealm(taskInfoRealmResults);
        }
        realm.close();
        return taskInfoList;
    }

    /**
     * 查询当前正在处理的任务以外、状态在1到2之间的任务
     * @return
     * @throws Exception
     */
    public List<TaskInfo> findAllIsNotDoing() throws Exception{
        // The current task id comes from TaskManager. When it is unset it is replaced by an empty
        // string so notEqualTo always receives a value. Only statuses 1 and 2 are returned, sorted
        // by requestId.
        String taskId = TaskManager.getInstance().getTaskId();
        if (StringUtils.isEmpty(taskId)){
            taskId = "";
        }
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> taskInfoRealmResults = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .notEqualTo("requestId", taskId)
                .between("taskStatus",1,2)
                .findAll();
        //任务Id升序排列
        taskInfoRealmResults = taskInfoRealmResults.sort("requestId",Sort.ASCENDING);
        List<TaskInfo> taskInfoList=new ArrayList<>();
        if (taskInfoRealmResults.size()>0){
            taskInfoList=realm.copyFromRealm(taskInfoRealmResults);
        }
        realm.close();
        return taskInfoList;
    }
    /**
     * Central lookup used by the update methods below: it opens its own Realm and finds the
     * current account's task by requestId. It returns a detached copy, or null when none matches.
     * Because the copy is unmanaged, setters called on it change nothing stored until it is passed
     * to copyToRealmOrUpdate.
     */
    public TaskInfo findByTaskId(String taskId) {
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<TaskInfo> taskInfoRealmQuery = realm.where(TaskInfo.class);
        TaskInfo taskInfo=taskInfoRealmQuery.equalTo("userName", LoginSession.getInstance().getRegPhone()).equalTo("requestId", taskId).findFirst();
        if (taskInfo != null) {
            taskInfo = realm.copyFromRealm(taskInfo);
        }
        realm.close();
        return taskInfo;
    }
    /**
     * 查询任务是否被取消
     * @param taskId
     * @return
     * @throws Exception
     */
    public TaskInfo findTaskIsCancel(String taskId) throws Exception {
        // Returns the task only when its status is exactly 7. Null means either that no such task
        // exists or that it has another status, and the two cases are not told apart.
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<TaskInfo> taskInfoRealmQuery = realm.where(TaskInfo.class);
        TaskInfo taskInfo=taskInfoRealmQuery.equalTo("userName", LoginSession.getInstance().getRegPhone()).equalTo("requestId", taskId).equalTo("taskStatus",7).findFirst();
        if (taskInfo != null) {
            taskInfo = realm.copyFromRealm(taskInfo);
        }
        realm.close();
        return taskInfo;
    }

    /**
     * 查询结束任务
     * @param taskId
     * @return
     * @throws Exception
     */
    public TaskInfo findTaskIsDone(String taskId) throws Exception {
        // Works like findTaskIsCancel, but matches status 5 exactly.
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<TaskInfo> taskInfoRealmQuery = realm.where(TaskInfo.class);
        TaskInfo taskInfo=taskInfoRealmQuery.equalTo("userName", LoginSession.getInstance().getRegPhone()).equalTo("requestId", taskId).equalTo("taskStatus",5).findFirst();
        if (taskInfo != null) {
            taskInfo = realm.copyFromRealm(taskInfo);
        }
        realm.close();
        return taskInfo;
    }


    /**
     * 查找当前用户所有任务状态在5到7之间且已经上传完图片的任务
     * @return
     */
    public synchronized List<TaskInfo> findAllCompleteUploadTasks(){
        // synchronized serializes calls only on the same TaskInfoDao instance, not across
        // instances or against the other methods. Statuses 5 to 7 inclusive match only when
        // imgIsUpload is true.
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<TaskInfo> taskInfoRealmQuery = realm.where(TaskInfo.class);
        //筛选出状态在5到7之间且已经上传完图片的任务
        RealmResults<TaskInfo> taskInfoRealmResults=taskInfoRealmQuery
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("imgIsUpload",true)
                .between("taskStatus",5,7)
                .findAll();
        List<TaskInfo> taskInfoList=null;
        // Realm's findAll gives a results object rather than null, so the list returned is a copy
        // that may be empty.
        if (taskInfoRealmResults != null) {
            taskInfoList=realm.copyFromRealm(taskInfoRealmResults);
        }
        realm.close();
        return taskInfoList;
    }
    /**
     * Existence check for the current account. No copy is needed because only the null test is
     * read before the Realm closes.
     */
    public boolean selectTaskIsExist(String requestId)throws Exception{
        boolean flag=false;
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<TaskInfo> taskInfoRealmQuery = realm.where(TaskInfo.class);
        TaskInfo taskInfo=taskInfoRealmQuery.equalTo("userName", LoginSession.getInstance().getRegPhone()).equalTo("requestId", requestId).findFirst();
        LogUtils.d(TAG,"userName,"+LoginSession.getInstance().getRegPhone()+",requestId:"+requestId);
        if (taskInfo!=null){
            flag=true;
        }
        realm.close();
        return flag;
    }

    /**
     * Sets the call-phone flag to true. The transaction opens before findByTaskId runs, and it is
     * cancelled explicitly when no task matches.
     */
    public void updatePhoneState(String requestId){
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // findByTaskId returns a detached copy, so setCallPhoneState takes effect only through
            // the copyToRealmOrUpdate call below.
            TaskInfo taskInfo = findByTaskId(requestId);
            if (taskInfo != null) {
                taskInfo.setCallPhoneState(true);

                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
                LogUtils.d(TAG,"更新TaskInfo表数据成功---updatePhoneState,"+requestId);
            }else{
                realm.cancelTransaction();
                LogUtils.d(TAG,"查询TaskInfo表数据为空---updatePhoneState,"+requestId);
            }
        }catch (Exception exc){
            exc.printStackTrace();
            realm.cancelTransaction();
            LogUtils.d(TAG,"更新TaskInfo表数据异常---updatePhoneState,"+requestId);
        }finally {
            if (realm!=null){
                realm.close();
            }
        }
    }

    /**
     * Writes a new status onto the task. Unlike most update methods here it has no catch, so
     * exceptions reach the caller. The finally block cancels any transaction still open, including
     * the one left open when no task matches.
     */
    public void updateTaskState(String requestId, int state) throws Exception{
        Realm realm = RealmManager.getDefaultInstance();
        try{
            realm.beginTransaction();
            TaskInfo taskInfo = findByTaskId(requestId);
            if (taskInfo != null) {
                taskInfo.setTaskStatus(state);
                // Statuses 5 and 6 stamp endTime with the current time. Status 2 renumbers the
                // task's flow commands through addSortId. Any other status changes only
                // taskStatus.
                if (state==6||state==5){
                    String endTime = CommonUtil.getRealNowTime();
                    taskInfo.setEndTime(endTime);
                }else if (state==2){
                    // Renumbering works on the DTO form, which is then converted back. If
                    // addSortId returns null because the service type, task flow or command list
                    // is missing, the unrenumbered taskInfo with its new status is saved instead.
                    TaskInfoDTO taskInfoDTO=new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                    taskInfoDTO=addSortId(taskInfoDTO);
                    if (taskInfoDTO!=null){
                        taskInfo=taskInfoDTO.convertToRealmObject();
                    }
                }
                // Writes back the whole detached object, so every stored field takes the value
                // read by findByTaskId plus the changes above.
                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
                LogUtils.d(TAG,"更新TaskInfo表数据成功---updateTaskState,"+requestId+","+taskInfo);
            }else{
                LogUtils.d(TAG,"查询TaskInfo表数据为空---updateTaskState,"+requestId);
            }
        }finally {
            if (realm!=null){
                if (realm.isInTransaction()){
                    realm.cancelTransaction();
                }
                realm.close();
            }
        }
    }
    /**
     * Walks each top-level command's nested commands in order, removing disabled ones and giving
     * the rest sortId values that start at 1 and continue across groups. Example: groups [A,
     * B(disabled)] and [C, D] give A=1, C=2, D=3 and drop B. Top-level commands get no sortId. The
     * lists are changed in place and the same DTO is returned, or null when the DTO, service type,
     * task flow or command list is null.
     */
    public TaskInfoDTO addSortId(TaskInfoDTO taskInfoDTO){
        if (taskInfoDTO==null){
            return null;
        }
        //service_type
        ServiceTypeDTO serviceTypeDTO=taskInfoDTO.serviceTypeDTO;
        if (serviceTypeDTO==null){
            return null;
        }
        TaskFlowDTO taskFlowDTO=serviceTypeDTO.taskFlowDTO;
        if (taskFlowDTO==null){
            return null;
        }
        List<CommandDTO> commandDTOList=taskFlowDTO.commandDTOList;
        if (commandDTOList==null){
            return null;
        }
        int sortId=1;
        for (CommandDTO commandDTO:commandDTOList){
            if (commandDTO==null){
                continue;
            }
            List<CommandDTO> mCommandDTOList=commandDTO.commands;
            if (mCommandDTOList!=null&&mCommandDTOList.size()>0){
                // An Iterator is used because removing from a list during a for-each loop would
                // throw ConcurrentModificationException.
                Iterator<CommandDTO> iterator=commandDTO.commands.iterator();
                while (iterator.hasNext()){
                    CommandDTO mCommandDTO=iterator.next();
                    if (mCommandDTO.disable){
                        iterator.remove();
                    }else{
                        mCommandDTO.sortId=sortId;
                        sortId++;
                    }
                }

            }
        }
        return taskInfoDTO;
    }
    /**
     * Replaces the task's service type. The ServiceType is written first and its managed result is
     * attached to the detached task, so the later copyToRealmOrUpdate links the task to the stored
     * row. The lookup runs before the transaction begins, and failures are logged and rolled back,
     * not thrown.
     */
    public void updateTaskType(String requestId,ServiceTypeDTO serviceTypeDTO) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            TaskInfo taskInfo = findByTaskId(requestId);
            if (taskInfo!=null){
                ServiceType serviceType=serviceTypeDTO.convertToRealmObject();

                realm.beginTransaction();
                serviceType=realm.copyToRealmOrUpdate(serviceType);
                taskInfo.setServiceType(serviceType);
                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
                LogUtils.d(TAG,"更新TaskInfo表数据成功---updateTaskType,"+requestId+","+serviceTypeDTO.toString());

            }else{
                LogUtils.d(TAG,"查询TaskInfo表数据为空---updateTaskType,"+requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()){
                realm.cancelTransaction();
            }
            LogUtils.d(TAG,"更新TaskInfo表数据异常---updateTaskType,"+requestId+","+serviceTypeDTO.toString());
        } finally {
            if (realm!=null){
                realm.close();
            }
        }
    }

    /**
     * 用传入的命令替换任务流程中id相同的子命令
     * @param requestId
     * @param commandDTO
     */
    public void updateCommandDTO(final String requestId, final CommandDTO commandDTO){
        // Converts the task to its DTO and replaces every nested command whose id equals
        // commandDTO.id. The loops never stop at the first match, so this happens in every
        // top-level group. Top-level commands themselves are never replaced. The rebuilt object
        // then overwrites the stored task.
        Realm realm = RealmManager.getDefaultInstance();
        try {
            TaskInfo taskInfo = findByTaskId(requestId);
            if (taskInfo!=null){
                TaskInfoDTO taskInfoDTO=new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                List<CommandDTO> commandDTOList=taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
                for (int i=0;i< commandDTOList.size();i++){
                    List<CommandDTO> subCommandDTOList=commandDTOList.get(i).commands;
                    for (int j=0;j<subCommandDTOList.size();j++){
                        if (commandDTOList.get(i).commands.get(j).id==commandDTO.id){
                            taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).commands.set(j,commandDTO);
                        }
                    }
                }
                taskInfo =taskInfoDTO.convertToRealmObject();
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
                LogUtils.d(TAG,"更新TaskInfo表数据成功---updateCommandDTO,"+requestId+","+commandDTO.toString());

            }else{
                LogUtils.d(TAG,"查询TaskInfo表数据为空---updateCommandDTO,"+requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()){
                realm.cancelTransaction();
            }
            LogUtils.d(TAG,"更新TaskInfo表数据异常---updateCommandDTO,"+requestId+","+commandDTO.toString());

        } finally {
            if (realm!=null){
                realm.close();
            }
        }
    }
    /**
     * Status 3 stamps trailerStartTime. Status 4 stamps trailerStopTime and, through the DTO round
     * trip, marks every top-level command typed TRAILER complete. Other statuses write the task
     * back unchanged. The transaction opens before the lookup and is cancelled when no task
     * matches.
     */
    public void updateTrailerState(String requestId, int status) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            TaskInfo taskInfo = findByTaskId(requestId);
            if (taskInfo != null) {
                if (status==3){
                    String startTime =CommonUtil.getRealNowTime();
                    taskInfo.setTrailerStartTime(startTime);
                } else if (status==4){
                    //结束拖车时，将拖车命令设置为完成
                    String stopTime = CommonUtil.getRealNowTime();
                    taskInfo.setTrailerStopTime(stopTime);
                    TaskInfoDTO taskInfoDTO=new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                    List<CommandDTO> commandDTOList=taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
                    // When the command list is null the DTO is dropped, and taskInfo is saved
                    // holding only the new stop time.
                    if (commandDTOList!=null){
                        for (int i=0;i<commandDTOList.size();i++){

                            if ("TRAILER".equals(commandDTOList.get(i).type)){
                                taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).isComplete=true;
                                LogUtils.d(TAG,"查询TaskInfo表数据为空---updateTrailerState,拖车项目设置完成");
                            }
                        }
                        taskInfo=taskInfoDTO.convertToRealmObject();
                    }
                }
                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
                LogUtils.d(TAG,"更新TaskInfo表数据成功---updateTrailerState,"+requestId+","+taskInfo);

            } else {
                realm.cancelTransaction();
                LogUtils.d(TAG,"查询TaskInfo表数据为空---updateTrailerState,"+requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            LogUtils.d(TAG,"更新TaskInfo表数据异常---updateTrailerState,"+requestId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
    /**
     * Stores the isDeviate value exactly as given; no range check is made.
     */
    public void updateTrailerIsDeviate(String requestId, int isDeviate){
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            TaskInfo taskInfo = findByTaskId(requestId);
            if (taskInfo != null) {
                taskInfo.setIsDeviate(isDeviate);
                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
                LogUtils.d(TAG,"更新TaskInfo表数据成功---updateTrailerIsDeviate,"+requestId+","+taskInfo);

            } else {
                realm.cancelTransaction();
                LogUtils.d(TAG,"查询TaskInfo表数据为空---updateTrailerIsDeviate,"+requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            LogUtils.d(TAG,"更新TaskInfo表数据异常---updateTrailerIsDeviate,"+requestId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
    /**
     * Returns only status 5 tasks of the current account, sorted by requestId. requestId is a
     * string field, so the order is textual: "10" sorts before "9".
     */
    public List<TaskInfo> findAllNotUploadedTask() {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> taskInfoRealmResults = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("taskStatus",5)
                .findAll();
        //任务Id升序排列
        taskInfoRealmResults = taskInfoRealmResults.sort("requestId",Sort.ASCENDING);
        List<TaskInfo> taskInfoList=new ArrayList<>();
        if (taskInfoRealmResults.size()>0){
            taskInfoList=realm.copyFromRealm(taskInfoRealmResults);
        }
        realm.close();
        return taskInfoList;
    }

    /**
     * Returns one task of the current account whose pictures are not all uploaded, chosen by the
     * filter described below. No sort is applied, so this code does not decide which match comes
     * first.
     */
    public TaskInfo findFirstNotUploadedTask(){
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<TaskInfo> taskInfoRealmQuery = realm.where(TaskInfo.class);
        //筛选出图片尚未上传完、状态在3到7之间或年检状态不是ACCEPTED的任务
        taskInfoRealmQuery
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("imgIsUpload",false)
                .beginGroup()
                .between("taskStatus", 3, 7)
                .or()
                .isNotNull("viStatus")
                .notEqualTo("viStatus", "ACCEPTED")
                .endGroup();
        TaskInfo taskInfo=taskInfoRealmQuery.findFirst();
        if (taskInfo != null) {
            taskInfo=realm.copyFromRealm(taskInfo);
        }
        realm.close();
        return taskInfo;
    }

    /**
     * 返回图片是否有效，true有效，false无效
     * @param command 参数 命令
     * @return
     */
    private boolean validCommand(CommandDTO command){
        // The rules differ by type. FALLEMPTY accepts id 0, rejects negative ids and rejects
        // disabled commands. SIGNATURE ignores the disable flag. Any other type needs a positive
        // id and must not be disabled. Every type is rejected once isUpload is true. Example: a
        // SIGNATURE command with id 5, disable true and isUpload false is valid.
        boolean flag=true;
        if (StringUtils.isNotEmpty(command.type)&&"FALLEMPTY".equals(command.type)){
            if (command.id<0||command.disable||command.isUpload){
                flag=false;
            }
        }else if (StringUtils.isNotEmpty(command.type)&&"SIGNATURE".equals(command.type)){
            if (command.id<=0||command.isUpload){
                flag=false;
            }
        }else{
            if (command.id<=0||command.disable||command.isUpload){
                flag=false;
            }
        }
        return flag;
    }

    /**
     * 返回完成百分比
     * @param requestId，任务单号
     * @param commandId,命令id
     * @param filePath，图片路径
     * @return 百分比，小于0，说明更新出错，大于0小于1的数，说明上传任务还没完成
     * 1表示上传完成，查询不到任务时也返回1
     */
    public float updateImageInfo(Context context,String requestId, long commandId,String filePath){
        // Records that one picture finished uploading and returns countImg divided by totalImg.
        // Command ids 100, 101 and 104 are matched by file path against upLoadBeanList; any other
        // id is matched by command id in the task flow. Example: countImg 2 of totalImg 4 becomes
        // 3 and returns 0.75. Reaching 4 sets imgIsUpload, empties upLoadBeanList and returns 1.0.
        Realm realm = RealmManager.getDefaultInstance();
        try {
            TaskInfo taskInfo= findByTaskId(requestId);
            if (taskInfo!=null){
                TaskInfoDTO taskInfoDTO=new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                if (taskInfoDTO!=null){
                    //更新前需要记录日志
                    TaskUtils.writeLogToFile(requestId+"更新前进度："+taskInfoDTO.countImg+"|"+taskInfoDTO.totalImg);
                    if (taskInfoDTO.upLoadBeanList==null){
                        TaskUtils.writeLogToFile(requestId+"更新前进度2-1："+"null      "+commandId);
                    }else{
                        TaskUtils.writeLogToFile(requestId+"更新前进度2-2： "+taskInfoDTO.upLoadBeanList.size()+"     "+commandId);
                    }
                    if (commandId==100L||commandId==101L||commandId==104L) {
                        List<UpLoadBean> list = taskInfoDTO.upLoadBeanList;
                        //找到的记录在循环结束后再删除
                        if (list != null&&list.size()>0) {
                            // Each call consumes at most one entry, because the first match breaks
                            // the loop.
                            int pos=-1;
                            for (int j = 0; j < taskInfoDTO.upLoadBeanList.size(); j++) {
                                //跳过已上传的记录，其余根据文件路径查找
                                if (taskInfoDTO.upLoadBeanList.get(j).commandDTO.isUpload){
                                    continue;
                                }
                                // For id 101 with an empty filePath, the first entry not yet
                                // uploaded is taken, whatever its own picPath holds.
                                if (commandId==101L) {
                                    TaskUtils.writeLogToFile("101|id:" + requestId+"command path:"+ taskInfoDTO.upLoadBeanList.get(j).commandDTO.picPath);
                                    TaskUtils.writeLogToFile("101|id:" + requestId+"file path:"+ filePath);
                                    //图片文件路径为空时直接记为已上传
                                    if (TextUtils.isEmpty(filePath)) {
                                        taskInfoDTO.countImg++;
                                        taskInfoDTO.upLoadBeanList.get(j).commandDTO.isUpload=true;
                                        pos=j;
                                        break;
                                    }
                                }
                                // A filePath that matches no pending entry leaves countImg and the
                                // list unchanged, so the returned fraction does not move.
                                if (taskInfoDTO.upLoadBeanList.get(j).commandDTO.picPath.equals(filePath)) {
                                    taskInfoDTO.countImg++;
                                    taskInfoDTO.upLoadBeanList.get(j).commandDTO.isUpload=true;
                                    pos=j;
                                    break;
                                }
                            }
                            if (pos>=0&&pos<taskInfoDTO.upLoadBeanList.size()){
                                taskInfoDTO.upLoadBeanList.remove(pos);
                            }
                        }
                    } else {
                        // For other ids, a top-level command with its own picPath matches on its
                        // id. A top-level command without a picPath has its nested SHOOT or
                        // SIGNATURE commands searched instead. The inner break only leaves the
                        // nested loop, so scanning continues through later top-level commands.
                        for (int i = 0; i < taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size(); i++) {
                            CommandDTO commandDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i);
                            // validCommand rejects commands already marked isUpload, so a second
                            // report for the same id does not raise countImg again.
                            if (validCommand(commandDTO)) {
                                if (StringUtils.isNotEmpty(commandDTO.picPath)) {
                                    if (commandDTO.id == commandId) {
                                        taskInfoDTO.countImg++;
                                        commandDTO.isUpload=true;
                                        taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.set(i, commandDTO);
                                        break;
                                    }
                                } else {
                                    List<CommandDTO> commandDTOList = commandDTO.commands;
                                    if (commandDTOList != null && commandDTOList.size() > 0) {
                                        for (int j = 0; j < commandDTO.commands.size(); j++) {
                                            CommandDTO mCommandDTO = commandDTO.commands.get(j);
                                            if (validCommand(mCommandDTO)) {
                                                if (("SHOOT".equals(mCommandDTO.type)) || ("SIGNATURE".equals(mCommandDTO.type))) {
                                                    if (mCommandDTO.id == commandId) {
                                                        taskInfoDTO.countImg++;
                                                        mCommandDTO.isUpload = true;
                                                        taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).commands.set(j, mCommandDTO);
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

                    // Once countImg reaches totalImg, every picture counts as done: the pending
                    // list is cleared and imgIsUpload is set. Any lower count sets imgIsUpload
                    // back to false.
                    if (taskInfoDTO.countImg>=taskInfoDTO.totalImg){
                        if (taskInfoDTO.upLoadBeanList!=null&&taskInfoDTO.upLoadBeanList.size()>0){
                            taskInfoDTO.upLoadBeanList.clear();
                        }
                        taskInfoDTO.imgIsUpload=true;
                        TaskUtils.writeLogToFile(taskInfoDTO.requestId+"|图片上传完了");
                    }else{
                        taskInfoDTO.imgIsUpload=false;
                    }
                    realm.beginTransaction();
                    // The whole DTO is converted and written, so the stored task takes the updated
                    // upLoadBeanList, command flags and counters together.
                    taskInfo=taskInfoDTO.convertToRealmObject();
                    realm.copyToRealmOrUpdate(taskInfo);
                    realm.commitTransaction();
                    //更新后需要记录日志
                    TaskUtils.writeLogToFile(requestId+"更新后进度："+taskInfoDTO.countImg+"|"+taskInfoDTO.totalImg);
                    return ((float)taskInfoDTO.countImg)/taskInfoDTO.totalImg;

                }else{
                    CommonUtil.uploadException(context,"updateImageInfo---更新失败，taskInfoDTO对象为空,"+requestId+","+commandId);
                    return 1.0F;
                }

            }else{
                CommonUtil.uploadException(context,"查询TaskInfo表数据为空---updateImageInfo,"+requestId+","+commandId);
                return 1.0F;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()){
                realm.cancelTransaction();
            }
            CommonUtil.uploadException(context,"updateImageInfo异常:"+requestId+","+commandId+"\n"+ ExceptionUtils.errToStr(e));
        }finally {
            if (realm != null) {
                realm.close();
            }
        }
        return -1;
    }
    public void updateExpress(String taskId, ExpressDTO expressDTO) throws Exception{
        // The lookup runs before the try, so a missing task or a missing processTypeDTO.dataTaken
        // throws to the caller. Failures inside the try are rolled back and thrown to the caller.
        TaskInfo taskInfo = findByTaskId(taskId);
        TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
        // The express data is attached under processTypeDTO.dataTaken; the rest of the task is
        // written back as read.
        taskInfoDTO.processTypeDTO.dataTaken.expressDTO = expressDTO;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(taskInfoDTO.convertToRealmObject());
            realm.commitTransaction();
            LogUtils.d(TAG, "快递信息更新成功");
        }catch (Exception e){
            e.printStackTrace();
            if (realm.isInTransaction()){
                realm.cancelTransaction();
            }
            throw e;
        }finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * 更新年检状态
     * @param viStatus 年检状态
     * @param status 更新至任务状态
     */
    public void updateViStatus(String taskId, String viStatus, String status){
        // Only the change of viStatus from CAR_TAKEN to CT_USER_CONFIRMED is applied; any other
        // pair leaves the task unchanged. The object here is managed, not a copy, so its setters
        // must run inside the transaction and persist on commit. status is set only when it is
        // non-empty. Exceptions are logged, not thrown.
        Realm realm = Realm.getDefaultInstance();
        TaskInfo taskInfo = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("requestId", taskId).findFirst();
        if (taskInfo != null) {
            try {
                if (StringUtils.isNotEmpty(viStatus) && taskInfo.getViStatus().equals("CAR_TAKEN") && viStatus.equals("CT_USER_CONFIRMED")) {
                    realm.beginTransaction();
                    taskInfo.setViStatus("CT_USER_CONFIRMED");
                    if (StringUtils.isNotEmpty(status)) {
                        taskInfo.setStatus(status);
                    }
                    realm.commitTransaction();
                    LogUtils.d(TAG, "更新年检状态成功");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        realm.close();
    }

    /**
     * 更新通知到达客户点位置服务请求
     * @param requestId
     */
    public void updateNoticeCaseLocation(String requestId){
        // Sets noticeCaseLocation to 1 on the current account's task with this requestId. An
        // unknown id cancels the transaction and nothing changes.
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            TaskInfo taskInfo = findByTaskId(requestId);
            if (taskInfo != null) {
                taskInfo.setNoticeCaseLocation(1);

                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
            }else{
                realm.cancelTransaction();
            }
        }catch (Exception exc){
            exc.printStackTrace();
            realm.cancelTransaction();
        }finally {
            if (realm!=null){
                realm.close();
            }
        }
    }
    /**
     * 更新通知到达目的地位置服务请求
     * @param requestId
     */
    public void updateNoticeDestinationLocation(String requestId){
        // Follows the same pattern as updateNoticeCaseLocation, but for noticeDestinationLocation.
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            TaskInfo taskInfo = findByTaskId(requestId);
            if (taskInfo != null) {
                taskInfo.setNoticeDestinationLocation(1);

                realm.copyToRealmOrUpdate(taskInfo);
                realm.commitTransaction();
            }else{
                realm.cancelTransaction();
            }
        }catch (Exception exc){
            exc.printStackTrace();
            realm.cancelTransaction();
        }finally {
            if (realm!=null){
                realm.close();
            }
        }
    }
    /**
     * 根据reqNo删除本地任务
     * @param reqNo
     * @return 返回请求Id和删除结果（-1未找到，1成功，0失败）
     * @throws Exception
     */
    public Pair<String,Integer> deleteTaskByReqNo(String reqNo) throws Exception {
        // Example: when two rows share the reqNo, both are deleted and the first row's requestId
        // is returned with 1. When nothing matches, the requestId is empty and the flag is -1. The
        // transaction opens only when something matched.
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> list = realm.where(TaskInfo.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("reqNo", reqNo)
                .findAll();
        Pair<String,Integer> resultPair;
        int resultFlag;
        String requestId="";
        if (list==null||list.isEmpty()){
            resultFlag=-1;
        }else{
            TaskInfo taskInfo=list.first();
            if (taskInfo!=null){
                requestId=taskInfo.getRequestId();
            }
            realm.beginTransaction();
            if (list.deleteAllFromRealm()){
                resultFlag=1;
            }else{
                resultFlag=0;
            }
            realm.commitTransaction();
        }
        realm.close();
        resultPair=new Pair<>(requestId,resultFlag);
        return resultPair;
    }


    /**
     * Returns every stored task of every account and status, unsorted, as detached copies.
     */
    public List<TaskInfo> findAllTask() {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TaskInfo> taskInfoRealmResults = realm.where(TaskInfo.class).findAll();
        List<TaskInfo> taskInfoList=new ArrayList<>();
        if (taskInfoRealmResults.size()>0){
            taskInfoList=realm.copyFromRealm(taskInfoRealmResults);
        }
        realm.close();
        return taskInfoList;
    }
}
