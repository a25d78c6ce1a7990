/*
 * Switches a task to another service type's photo workflow while keeping the photos already taken.
 * changeByServiceMode reads the logged-in user's change mode and either downloads the target
 * workflow through fetchWorkflow or goes straight to deliverResult with no JSON, in which case
 * changeTaskFlow reads a bundled workflow file. changeTaskFlow parses the target flow and moves
 * photo data from the old task's commands onto target commands with the same code. It turns
 * unmatched photos into numbered extra photos, carries over fee and signature menus, renumbers
 * sort ids and saves the task through TaskInfoDao. Results reach the caller through ResultCallback
 * as a Pair of a success flag and a cause.
 */
package com.obdenex.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.RequestWorkflowBean;
import com.obdenex.task.entity.TaskFlowCommandType;
import com.obdenex.task.entity.TaskRequestResource;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.task.net.AccountApi;
import app.db.TaskInfoDao;
import app.user.LoginSession;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * 变更项目流程
 */

public class ChangeTaskFlowUtils {

    private static final String TAG = "ChangeTaskFlowUtils";

    /**
     * Runs changeTaskFlow synchronously on the calling thread and hands its Pair to the callback;
     * a null workflow makes changeTaskFlow fall back to the local workflow file.
     */
    private static void deliverResult(final String workflow, TaskInfoDTO taskInfoDTO, final int targetServiceTypeId
            , String targetTaskFlowCode, ResultCallback resultCallback) {
        resultCallback.onResult(changeTaskFlow(workflow, taskInfoDTO, targetServiceTypeId, targetTaskFlowCode));
    }

    //修改前后的两个类型中有相同名字的项目，把以前的大类放过来，还是要保留
    private static void mergeCommands(CommandDTO oldRoot, CommandDTO root) {
        // Merges an old signature menu into the target one. For each target child the old list is
        // scanned, and the first old child with a photo and the same code hands over its optional,
        // failedRequired and photo path, is re-enabled and is then consumed.
        Iterator<CommandDTO> oldChildIterator;
        for (int i = 0; i < root.commands.size(); i++) {
            CommandDTO ele = root.commands.get(i);
            oldChildIterator = oldRoot.commands.iterator();
            while (oldChildIterator.hasNext()) {
                CommandDTO oldChild = oldChildIterator.next();
                // Old children with no photo are removed as they are met, so later scans of the
                // same list no longer see them.
                if (StringUtils2.isEmpty(oldChild.picPath)) {
                    oldChildIterator.remove();
                    continue;
                }

                if (!(ele.code.equals(oldChild.code))) {
                    continue;
                }

                // Only the matched old child with a photo hands on its flags.
                ele.optional = oldChild.optional;
                ele.failedRequired = oldChild.failedRequired;
                ele.picPath = oldChild.picPath;
                ele.disable = false;
                root.commands.set(i, ele);
                // Removing the matched old child keeps it from matching a later target child and
                // from being appended again below.
                oldChildIterator.remove();
                break;
            }
        }

        // Whatever is left with a photo had no match; it is kept but disabled, and assignSortIds
        // spares disabled children only when their type is SIGNATURE.
        if (oldRoot.commands != null && oldRoot.commands.size() > 0) {
            for (CommandDTO oldChild : oldRoot.commands) {
                if (StringUtils2.isNotEmpty(oldChild.picPath)) {
                    //偏移 id，与新流程中的项目区分开
                    if (oldChild.id < 200) {
                        oldChild.id += 200;
                    } else {
                        oldChild.id = oldChild.id % 200 + 200;
                    }
                    oldChild.disable = true;
                    root.commands.add(oldChild);
                }
            }
        }
    }

    /**
     * 切换项目流程
     *
     * @param workflowJson         流程 json，为空时读取本地流程文件
     * @param taskInfoDTO          TaskInfoDTO
     * @param targetServiceTypeId  目标 id
     * @param targetTaskFlowCode   目标名称
     * @return 是否成功及失败原因
     */
    public static Pair<Boolean, Throwable> changeTaskFlow(final String workflowJson, TaskInfoDTO taskInfoDTO
            , final int targetServiceTypeId, String targetTaskFlowCode) {
        // The context is needed for the DAO and the file lookups; without it the change fails at
        // once with an IllegalStateException as the cause.
        Context context = CyyApplication.getAppContext();
        if (context == null) {
            return new Pair<>(Boolean.FALSE, new IllegalStateException("changeTaskFlow context == null"));
        }

        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            // A null task fails with a null cause.
            if (null == taskInfoDTO) {
                return new Pair<>(Boolean.FALSE, null);
            }

            // Read from the old task before its flow is replaced; it decides below whether
            // isNeedTrailer is recomputed from the new flow.
            boolean isNeedTrailer = ServiceFlowUtils.needTrailer(context, taskInfoDTO);

            //联网获取的workflow
            String workFlowStr = workflowJson;
            // With no downloaded JSON, the bundled workflow for the target id is read from the
            // "pingan" folder for that request source and from "defaults" otherwise; if the text
            // is still empty, the change fails with no cause.
            if (TextUtils.isEmpty(workFlowStr)) {
                String basePath = TaskRequestResource.isPingAn(taskInfoDTO.requestSource) ? "pingan" : "defaults";
                File workflowFile = ServiceFlowUtils.getWorkflowFile(context, basePath, targetServiceTypeId);
                workFlowStr = FileOperationUtils.readToString(workflowFile, null);
            }
            if (StringUtils2.isEmpty(workFlowStr)) {
                return new Pair<>(Boolean.FALSE, null);
            }

            ServiceTypeDTO targetServiceTypeDTO = new ServiceTypeDTO();
            targetServiceTypeDTO.id = targetServiceTypeId;
            targetServiceTypeDTO.name = targetTaskFlowCode;
            targetServiceTypeDTO.taskFlowJson = workFlowStr;
            // jsonToTaskFlowDTO fills taskFlowDTO from taskFlowJson. The code below treats index 0
            // of commandDTOList as the photo menu of both the old and the new flow, so each flow
            // needs at least one menu.
            targetServiceTypeDTO.jsonToTaskFlowDTO();

            removeDisabledCommands(targetServiceTypeDTO);

            // From here the old lists are edited in place: matched and moved children are removed
            // as they are consumed, so the old flow objects are not reusable after this method
            // runs.
            List<CommandDTO> oldSrcMenuCommandList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
            List<CommandDTO> targetCommandDTOList = targetServiceTypeDTO.taskFlowDTO.commandDTOList;

            /*
             * if 目标流程中有空的 MenuCommandDTO, 删除该项
             */
            if (null != targetCommandDTOList) {
                // removeAll with a singleton null drops every null menu, so index 0 is the first
                // real menu.
                targetCommandDTOList.removeAll(Collections.singleton(null));
            }
            CommandDTO oldMenuCommandDTO = oldSrcMenuCommandList.get(0);
            CommandDTO targetRootDTO = targetCommandDTOList.get(0);

            // Prefix for the names of extra photos (照片1, 照片2 and so on); count tracks the highest
            // extra-photo number already used.
            StringBuilder newStringParent = new StringBuilder();
            newStringParent.append("照片");

            List<CommandDTO> oldPicList = new ArrayList<>();
            int count = 0;

            log("oldParent size: " + oldMenuCommandDTO.commands.size() + " parent size: " + targetRootDTO.commands.size() + "---------------------------------", false);
            // First pass over the photo menu: each target child scans the remaining old children.
            // An old child without a photo is discarded. One with the same code hands over
            // location, times, watermark flag, path, completion, upload state and size, and is
            // removed. An unmatched child that is already an extra (picNewId > 0) moves to
            // oldPicList and raises count to its number. Any other old child stays for later
            // target children.
            for (int index = 0; index < targetRootDTO.commands.size(); index++) {
                CommandDTO newRootDTOItem = targetRootDTO.commands.get(index);
                Iterator<CommandDTO> oldChildIterator = oldMenuCommandDTO.commands.iterator();
                while (oldChildIterator.hasNext()) {
                    CommandDTO oldChildDTOItem = oldChildIterator.next();

                    if (StringUtils2.isEmpty(oldChildDTOItem.picPath)) {
                        oldChildIterator.remove();
                        log("curName = " + newRootDTOItem.name + " itemName = " + oldChildDTOItem.name + " isEmpty", false);
                        continue;
                    }

                    if (isSameCode(newRootDTOItem.code, oldChildDTOItem.code)) {
                        newRootDTOItem.latituide = oldChildDTOItem.latituide;
                        newRootDTOItem.longituide = oldChildDTOItem.longituide;
                        newRootDTOItem.gpsTime = oldChildDTOItem.gpsTime;
                        newRootDTOItem.picTime = oldChildDTOItem.picTime;
                        newRootDTOItem.needReWaterMark = oldChildDTOItem.needReWaterMark;
                        newRootDTOItem.picPath = oldChildDTOItem.picPath;
                        newRootDTOItem.isComplete = oldChildDTOItem.isComplete;
                        newRootDTOItem.isUpload = oldChildDTOItem.isUpload;
                        newRootDTOItem.imgWidth = oldChildDTOItem.imgWidth;
                        newRootDTOItem.imgHeight = oldChildDTOItem.imgHeight;
                        targetRootDTO.commands.set(index, newRootDTOItem);

                        oldChildIterator.remove();
                        log(" 替换同位置照片: " + oldChildDTOItem.code + "_" + newRootDTOItem.code, false);
                        break;
                    } else if (oldChildDTOItem.picNewId > 0) {
                        oldPicList.add(oldChildDTOItem);
                        if (oldChildDTOItem.picNewId > count) {
                            count = oldChildDTOItem.picNewId;
                        }
                        log(" 新增额外的照片: " + oldChildDTOItem.name + "_" + oldChildDTOItem.code
                                + "," + newRootDTOItem.name + "_" + newRootDTOItem.code, true);
                        oldChildIterator.remove();
                        continue;
                    } else {
                        log("22 curName = " + newRootDTOItem.name + " itemName = " + oldChildDTOItem.name + " isEmpty", false);
                    }
                }
            }
            //处理新旧命令名称不匹配的情况
            List<CommandDTO> commandDTOList = convertToNewPictures(oldMenuCommandDTO.commands, newStringParent, count);
            if (null != commandDTOList && !commandDTOList.isEmpty()) {
                count += commandDTOList.size();
                oldPicList.addAll(commandDTOList);
            }

            int lengths = oldSrcMenuCommandList.size();
            log("---2---------------------------------", false);
            // Second pass, over the old menus after menu 0 that are shoot or video types; each is
            // matched to a target menu by code through findCommandPosition, where -1 means no
            // match.
            if (lengths > 1) {
                for (int index = 1; index < lengths; index++) {
                    CommandDTO commandDTO = oldSrcMenuCommandList.get(index);
                    String oldCode = commandDTO.code;

                    if (!TaskFlowCommandType.isShootType(commandDTO) && !TaskFlowCommandType.isVideoType(commandDTO)) {
                        continue;
                    }

                    //判断 CODE 是否相同
                    int position = TaskFlowCommandType.findCommandPosition(targetCommandDTOList, oldCode);
                    if (position != -1) {
                        // A matching target menu with no children takes the old menu's photos as
                        // converted extras numbered from 1, since count 0 is passed and count is
                        // not advanced; a DESTINATION menu gets nothing here.
                        if (null == targetCommandDTOList.get(position).commands || targetCommandDTOList.get(position).commands.isEmpty()) {
                            //目标CODE 改为老数据的命令， 仅当目标没有子命令
                            if (!"DESTINATION".equals(oldCode)) {
                                targetCommandDTOList.get(position).commands = convertToNewPictures(oldSrcMenuCommandList.get(index).commands, newStringParent, 0);
                            }
                            continue;
                        }

                        // Otherwise the children are matched by code as in the first pass, and
                        // unmatched extras are collected into oldPicList.
                        for (int index2 = 0; index2 < targetCommandDTOList.get(position).commands.size(); index2++) {
                            CommandDTO newRootDTOItem = targetCommandDTOList.get(position).commands.get(index2);
                            Iterator<CommandDTO> oldChildItorator = commandDTO.commands.iterator();
                            while (oldChildItorator.hasNext()) {
                                CommandDTO oldChildDTOItem = oldChildItorator.next();

                                if (StringUtils2.isEmpty(oldChildDTOItem.picPath)) {
                                    oldChildItorator.remove();
                                    log("curName3 = " + newRootDTOItem.name + " itemName = " + oldChildDTOItem.name + " isEmpty", false);
                                    continue;
                                }

                                if (isSameCode(newRootDTOItem.code, oldChildDTOItem.code)) {
                                    newRootDTOItem.latituide = oldChildDTOItem.latituide;
                                    newRootDTOItem.longituide = oldChildDTOItem.longituide;
                                    newRootDTOItem.gpsTime = oldChildDTOItem.gpsTime;
                                    newRootDTOItem.picTime = oldChildDTOItem.picTime;
                                    newRootDTOItem.needReWaterMark = oldChildDTOItem.needReWaterMark;
                                    newRootDTOItem.picPath = oldChildDTOItem.picPath;
                                    newRootDTOItem.isComplete = oldChildDTOItem.isComplete;
                                    newRootDTOItem.isUpload = oldChildDTOItem.isUpload;
                                    newRootDTOItem.imgWidth = oldChildDTOItem.imgWidth;
                                    newRootDTOItem.imgHeight = oldChildDTOItem.imgHeight;
                                    targetCommandDTOList.get(position).commands.set(index2, newRootDTOItem);

                                    oldChildItorator.remove();
                                    log(" 替换同位置照片3: " + oldChildDTOItem.code, false);
                                    break;
                                } else if (oldChildDTOItem.picNewId > 0) {
                                    oldPicList.add(oldChildDTOItem);
                                    if (oldChildDTOItem.picNewId > count) {
                                        count = oldChildDTOItem.picNewId;
                                    }
                                    oldChildItorator.remove();
                                    log(" 新增额外的照片3: " + oldChildDTOItem.code, false);
                                    continue;
                                } else {
                                    log(" 333 curName3 = " + newRootDTOItem.name + " itemName = " + oldChildDTOItem.name + " isEmpty", false);
                                }
                            }
                        }
                    } else {
                        //没有找到相同code的项目
                        List<CommandDTO> dtoList = convertToNewPictures(commandDTO.commands, newStringParent, count);
                        if (dtoList != null && !dtoList.isEmpty()) {
                            count += dtoList.size();
                            oldPicList.addAll(dtoList);
                        }

                    }
                }
            }

            // If maxAssetCount cannot be turned into an Integer, the exception is only printed and
            // the extras are appended with no cap.
            Integer maxAssetCount = null;
            try {
                maxAssetCount = Integer.valueOf(targetRootDTO.maxAssetCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (maxAssetCount == null) {
                targetRootDTO.commands.addAll(oldPicList);
                log("parent commands 1 addAll = " + oldPicList.size(), false);
            } else {
                // Otherwise the extras fill only the free slots: with a cap of 10, 8 children and
                // 5 extras, remain is 2 and subSize is 5 - (5 - 2) = 2, so only the first two are
                // added. A negative remain makes subList throw, which ends in the catch below.
                int remain = maxAssetCount - targetRootDTO.commands.size();
                if (remain >= oldPicList.size()) {
                    targetRootDTO.commands.addAll(oldPicList);
                    log("parent commands 2 addAll = " + oldPicList.size(), false);
                } else {
                    int subSize = oldPicList.size() - (oldPicList.size() - remain);
                    targetRootDTO.commands.addAll(oldPicList.subList(0, subSize));
                    log("parent commands 3 addAll = " + oldPicList.size(), false);
                }
            }

            //目标流程中是否包含签字项
            boolean isAdded = false;

            // Walks the target menus by type. FEE takes the first FEE menu of the old flow. FEE
            // and TRAILER both rerun filterDisabledCommands and keep its result as the flow to
            // store. An SJZPH shoot menu becomes mandatory for free-salvation tasks. SIGNATURE
            // merges every old signature menu into the target one through mergeCommands.
            for (int index = 0; index < targetCommandDTOList.size(); index++) {
                CommandDTO targetDTO = targetCommandDTOList.get(index);
                if (StringUtils2.isEmpty(targetDTO.type)) {
                    continue;
                }
                switch (targetDTO.type) {
                    case "FEE":
                        //沿用原流程中的费用项
                        for (CommandDTO oldFlowCmdDTO : oldSrcMenuCommandList) {
                            if ("FEE".equals(oldFlowCmdDTO.type)) {
                                targetCommandDTOList.set(index, oldFlowCmdDTO);
                                break;
                            }
                        }
                        targetServiceTypeDTO = ServiceFlowUtils.filterDisabledCommands(context, targetServiceTypeDTO);
                        break;
                    case "TRAILER":
                        targetServiceTypeDTO = ServiceFlowUtils.filterDisabledCommands(context, targetServiceTypeDTO);
                        break;
                    case "SHOOT":
                        //自救任务时该拍照项改为必拍
                        if ("SJZPH".equals(targetDTO.code) && TaskUtils.isFreeSalvation(taskInfoDTO)) {
                            targetDTO.optional = false;
                            targetCommandDTOList.set(index, targetDTO);
                        }
                        break;
                    case "SIGNATURE":
                        isAdded = true;
                        for (CommandDTO oldFlowCmdDTO : oldSrcMenuCommandList) {
                            if ("SIGNATURE".equals(oldFlowCmdDTO.type)) {
                                mergeCommands(oldFlowCmdDTO, targetDTO);
                                targetCommandDTOList.set(index, targetDTO);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            // When the target has no signature menu, each old signature menu is appended disabled,
            // with its children's ids shifted the same way as in mergeCommands, so captured
            // signatures stay with the task.
            if (!isAdded) {
                for (CommandDTO cmdDto : oldSrcMenuCommandList) {

                    if ("SIGNATURE".equals(cmdDto.type)) {
                        cmdDto.disable = true;
                        for (CommandDTO asset_cmdDto : cmdDto.commands) {
                            //偏移 id，与新流程中的项目区分开
                            if (asset_cmdDto.id < 200) {
                                asset_cmdDto.id += 200;
                            } else {
                                asset_cmdDto.id = asset_cmdDto.id % 200 + 200;
                            }
                        }
                        targetCommandDTOList.add(cmdDto);
                    }
                }
            }

            // Must run after all merging: it removes disabled non-signature children and numbers
            // the required shoot photos.
            assignSortIds(targetCommandDTOList);

            // The task is switched to the new flow only from this point; serviceModifyDTO must
            // already exist on the task.
            taskInfoDTO.serviceTypeDTO = targetServiceTypeDTO;
            taskInfoDTO.serviceModifyDTO.id = targetServiceTypeId;

            // When the old flow needed no trailer, the flag follows the new flow: it is true if
            // any menu has type TRAILER or a name containing 拖车.
            if (!isNeedTrailer) {
                boolean exists = false;
                for (CommandDTO commandDTO : targetServiceTypeDTO.taskFlowDTO.commandDTOList) {
                    boolean isTrailerType = "TRAILER".equals(commandDTO.type);
                    if (isTrailerType | commandDTO.name.contains("拖车")) {
                        exists = true;
                        break;
                    }
                }

                taskInfoDTO.serviceModifyDTO.isNeedTrailer = exists;
            }

            // The task is persisted, and a task-log line written, only after every earlier step
            // has succeeded.
            taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
            TaskUtils.writeTaskLog(taskInfoDTO.requestId + "进行了项目类型修改");
            return new Pair<>(Boolean.TRUE, null);
        } catch (Exception e) {
            // Internal builds rethrow wrapped in a RuntimeException, so no Pair is returned; other
            // builds return the exception as the failure cause.
            if (UrlUtils.isInternalBuild()) {
                throw new RuntimeException(e);
            }
            return new Pair<>(Boolean.FALSE, e);
        }
    }

    /**
     * Turns old photos into extras by rewriting the same objects. Only children with both a photo
     * path and a photo time qualify. Each gets an id built from the digits of picTime, the next
     * number after count as picNewId and name suffix, sortId 0, no URLs, optional set and no code.
     * Example: picTime "12:30:45" gives id 123045, and with count 2 the child becomes 照片3 with
     * picNewId 3. Returns null for a null or empty list; a picTime with no digits makes
     * Long.parseLong throw.
     */
    private static List<CommandDTO> convertToNewPictures(List<CommandDTO> childrenList, StringBuilder newStringParent, int count) {
        if (null == childrenList || childrenList.isEmpty()) {
            return null;
        }
        String regex = "[^0-9]";
        Pattern pattern = Pattern.compile(regex);

        List<CommandDTO> oldPicList = new ArrayList<>();
        for (CommandDTO oldChild : childrenList) {
            if (StringUtils2.isEmpty(oldChild.picPath) | StringUtils2.isEmpty(oldChild.picTime)) {
                continue;
            }
            log("救援照片转变为新增照片--------" + (count + 1) + "-------" + oldChild.name, true);
            String idLong = pattern.matcher(oldChild.picTime).replaceAll("");
            oldChild.id = Long.parseLong(idLong);
            count += 1;
            oldChild.name = newStringParent.toString() + count;
            oldChild.picNewId = count;
            oldChild.sortId = 0; //新增照片时，sortid一定设置为0

            oldChild.thumbnailUrl = "";
            oldChild.picUrl = null;
            //改成非必选
            oldChild.optional = true;
            oldChild.code = null;
            oldPicList.add(oldChild);
        }

        return oldPicList;
    }

    /**
     * Two empty or null codes never count as the same, so uncoded items are never paired;
     * otherwise TextUtils.equals compares the codes null-safely.
     */
    private static boolean isSameCode(String code1, String code2) {
        if (TextUtils.isEmpty(code1) && TextUtils.isEmpty(code2)) {
            return false;
        } else if (TextUtils.equals(code1, code2)) {
            return true;
        }


        return false;
    }


    /**
     * 按用户的变更模式决定使用线上流程还是本地流程
     *
     * @param taskInfoDTO
     * @param targetServiceTypeId
     * @param targetServiceTypeName
     * @param resultCallback
     */
    public static void changeByServiceMode(TaskInfoDTO taskInfoDTO, int targetServiceTypeId, String targetServiceTypeName, final ResultCallback resultCallback) {
        if (taskInfoDTO == null) {
            return;
        }
        UserDTO user = LoginSession.getInstance().getUser();

        if (!TextUtils.isEmpty(user.changeServiceMode)) {
            switch (user.changeServiceMode) {
                case "ALL_NEW":
                    fetchWorkflow("" + targetServiceTypeId, taskInfoDTO, targetServiceTypeId, targetServiceTypeName, resultCallback);
                    break;
                case "PLATFORM_NEW":
                    if (!taskInfoDTO.isAgencyCreated) {
                        fetchWorkflow("" + targetServiceTypeId, taskInfoDTO, targetServiceTypeId, targetServiceTypeName, resultCallback);
                    } else {
                        deliverResult(null, taskInfoDTO, targetServiceTypeId, targetServiceTypeName, resultCallback);
                    }
                    break;
                case "AGENCY_NEW":
                    //开放平台创建就是需要走新模板的
                    if (taskInfoDTO.isAgencyCreated) {
                        fetchWorkflow("" + targetServiceTypeId, taskInfoDTO, targetServiceTypeId, targetServiceTypeName, resultCallback);
                    } else {
                        deliverResult(null, taskInfoDTO, targetServiceTypeId, targetServiceTypeName, resultCallback);
                    }
                    break;
                case "OLD":
                    deliverResult(null, taskInfoDTO, targetServiceTypeId, targetServiceTypeName, resultCallback);
                    break;
                default:
                    deliverResult(null, taskInfoDTO, targetServiceTypeId, targetServiceTypeName, resultCallback);
                    break;
            }
        } else {
            deliverResult(null, taskInfoDTO, targetServiceTypeId, targetServiceTypeName, resultCallback);
        }
    }

    /**
     * Requests the workflow for the task's requestId and the target type id, sent as a string,
     * through AccountApi. A reply without workflow text falls back to the local file, while a
     * network failure reports false with the exception and does not try the local file.
     */
    private static void fetchWorkflow(final String targetServiceTypeId, final TaskInfoDTO taskInfoDTO, final int targetServiceTypeTaskId, final String targetTaskFlowCode, final ResultCallback resultCallback) {
        HttpManager.request(CyyApplication.getAppContext(), new BaseHttpCallback<BaseResponse2<RequestWorkflowBean>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getRequestWorkflow(taskInfoDTO.requestId, targetServiceTypeId);
            }

            @Override
            public void onSuccess(BaseResponse2<RequestWorkflowBean> workflowBeanBaseResponse2) {
                if (workflowBeanBaseResponse2 != null && workflowBeanBaseResponse2.getData() != null && !TextUtils.isEmpty(workflowBeanBaseResponse2.getData().getWorkflow())) {
                    deliverResult(workflowBeanBaseResponse2.getData().getWorkflow(), taskInfoDTO, targetServiceTypeTaskId, targetTaskFlowCode, resultCallback);
                } else {
                    //查询模板，如果没有就传空进去
                    deliverResult(null, taskInfoDTO, targetServiceTypeTaskId, targetTaskFlowCode, resultCallback);
                }
            }

            @Override
            public void onFailure(Exception e) {
                resultCallback.onResult(new Pair<Boolean, Throwable>(false, e));
            }
        });
    }

    /**
     * Writes to logcat only on internal builds; when tasklog is set, the message is also copied
     * with the tag prefix into the task log on every build.
     */
    private static void log(String message, boolean tasklog) {
        if (UrlUtils.isInternalBuild()) {
            Log.i(TAG, message);
        }
        if (tasklog) {
            TaskUtils.writeTaskLog(TAG + "  :" + message);
        }
    }

    /**
     * Receives the success flag and, on failure, a cause that may be null.
     */
    public interface ResultCallback {
        void onResult(Pair<Boolean, Throwable> pair);
    }

    /*删除目标流程第一个菜单中已废弃的命令*/
    private static void removeDisabledCommands(ServiceTypeDTO targetServiceTypeDTO) throws Exception {
        // Only the first menu is filtered here; disabled children in other menus are removed later
        // by assignSortIds.
        CommandDTO menuRoot = targetServiceTypeDTO.taskFlowDTO.commandDTOList.get(0);
        Iterator<CommandDTO> iteratorRoot = menuRoot.commands.iterator();
        while (iteratorRoot.hasNext()) {
            CommandDTO child = iteratorRoot.next();
            if (child.disable) {
                iteratorRoot.remove();
            }
        }
    }

    /*重新分配没有被废弃的项目命令的sortid*/
    private static void assignSortIds(List<CommandDTO> menuList) {
        // One counter runs across all menus in list order, so sort ids 1, 2, 3 follow menu order.
        // Disabled children are removed unless typed SIGNATURE. Among the rest, only SHOOT
        // children with picNewId 0 are numbered; extras keep the sortId 0 set by
        // convertToNewPictures.
        int sortId = 1;
        for (CommandDTO commandDTO : menuList) {    //遍历菜单
            if (commandDTO == null) {
                continue;
            }
            if (commandDTO.commands != null && commandDTO.commands.size() > 0) {
                Iterator<CommandDTO> tmpIter = commandDTO.commands.iterator();
                while (tmpIter.hasNext()) {
                    CommandDTO child = tmpIter.next();   //遍历命令列表
                    if (child.disable) {
                        if ("SIGNATURE".equals(child.type)) {
                            continue;
                        }
                        tmpIter.remove();
                        continue;
                    }

                    //修改require图片的顺序
                    if (child.picNewId != 0 || !"SHOOT".equals(child.type)) {
                        continue;
                    }

                    child.sortId = sortId;
                    sortId++;
                }
            }
        }
    }
}
