/*
 * Repairs unfinished tasks stored in the database by flagging selected commands of lite-flow and
 * trailer-flow services as failedRequired. repairTasks reads every unfinished TaskInfo, copies it
 * to a TaskInfoDTO, passes the main service and each sub service through markSignatureFailed, and
 * writes the task back when any service came back non-null. It needs a Context held in a static
 * weak reference set by getInstance, so getInstance must be called before repairTasks.
 */
package com.obdenex.manager;

import android.content.Context;

import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.ServiceFlowUtils;
import app.db.TaskInfoDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务服务修复类
 */
public final class TaskServiceRepairer {
    private static final String APP_PACKAGE = "com.obdenex";
    private static final String OTHER_PACKAGE = "com.hczjy";

    private static TaskServiceRepairer instance;
    private static WeakReference<Context> contextRef;

    /**
     * The first context is kept while it is reachable; later calls replace it only after it has
     * been cleared.
     */
    public static TaskServiceRepairer getInstance(Context context) {
        if (instance == null)
            instance = new TaskServiceRepairer();
        if (contextRef == null || contextRef.get() == null)
            contextRef = new WeakReference<>(context);
        return instance;
    }

    /**
     * Runs only when beginIndex is above 200 and at most 311: -1, 150 or 200 return at once, 250
     * or 311 repair, and 312 or more does nothing.
     */
    public void repairTasks(int beginIndex, int endIndex) throws Exception {
        if (beginIndex == -1)
            return;
        if (beginIndex <= 200)
            return;
        if (beginIndex <= 311) {
            TaskInfoDao taskInfoDao = new TaskInfoDao(contextRef.get());
            List<TaskInfo> list = taskInfoDao.getUnfinishedTaskList();
            if (list.size() > 0) {
                boolean isUpdateTaskInfo;
                for (TaskInfo taskInfo : list) {
                    isUpdateTaskInfo = false;
                    TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                    //处理主服务
                    if (taskInfoDTO.serviceTypeDTO != null) {
                        // Any non-null result counts as an update, including a service of another
                        // flow type, which comes back unchanged.
                        ServiceTypeDTO serviceTypeDTO = markSignatureFailed(contextRef.get(), taskInfoDTO.serviceTypeDTO);
                        if (serviceTypeDTO != null) {
                            taskInfoDTO.serviceTypeDTO = serviceTypeDTO;
                            isUpdateTaskInfo = true;
                        }
                    }
                    //处理副服务
                    if (taskInfoDTO.serviceTypeDTOList != null && taskInfoDTO.serviceTypeDTOList.size() > 0) {
                        // Builds a new list in the original order, keeping the original service
                        // wherever markSignatureFailed returned null.
                        List<ServiceTypeDTO> serviceTypeDTOList = new ArrayList<>();
                        for (ServiceTypeDTO serviceTypeDTO : taskInfoDTO.serviceTypeDTOList) {
                            ServiceTypeDTO serviceTypeTemp = markSignatureFailed(contextRef.get(), serviceTypeDTO);
                            if (serviceTypeTemp != null) {
                                serviceTypeDTOList.add(serviceTypeTemp);
                                isUpdateTaskInfo = true;
                            } else
                                serviceTypeDTOList.add(serviceTypeDTO);
                        }
                        taskInfoDTO.serviceTypeDTOList = serviceTypeDTOList;
                    }
                    if (isUpdateTaskInfo){
                        //更新数据库
                        taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
                    }
                }
            }
        }
    }

    /**
     * 轻量流程及拖车流程的服务：将第一步的第一个指令及服务签名指令标记为 failedRequired；
     * 其他服务原样返回
     *
     * @return 处理后的服务，流程不完整时返回 null
     */
    private ServiceTypeDTO markSignatureFailed(Context context, ServiceTypeDTO serviceTypeDTO) {
        // Mutates the commands of the given DTO in place and returns the same object. Returns null
        // when the flow, its step list or the first step's command list is missing or empty; in
        // that case nothing has been flagged.
        if (ServiceFlowUtils.isLiteFlowType(context, serviceTypeDTO.id) ||
                ServiceFlowUtils.isTrailerFlowType(context, serviceTypeDTO.id)) {
            if (serviceTypeDTO.taskFlowDTO == null) {
                return null;
            }
            List<CommandDTO> subCommandDTOList = serviceTypeDTO.taskFlowDTO.commandDTOList;
            if (subCommandDTOList != null && subCommandDTOList.size() > 0) {
                List<CommandDTO> subList = subCommandDTOList.get(0).commands;
                if (subList != null && subList.size() > 0) {
                    subCommandDTOList.get(0).commands.get(0).failedRequired = true;  //第一步的第一个指令
                    //SIGNATURE 节点下的 SERVICE-SIGNATURE 指令
                    for (CommandDTO commandDTO : subCommandDTOList) {
                        if ("SIGNATURE".equals(commandDTO.type) && commandDTO.commands != null) {
                            for (CommandDTO subCommandDTO : commandDTO.commands) {
                                if ("SERVICE-SIGNATURE".equals(subCommandDTO.code)) {
                                    subCommandDTO.failedRequired = true;
                                }
                            }
                        }
                    }
                    return serviceTypeDTO;
                }
            }
            return null;
        }
        return serviceTypeDTO;
    }
}
