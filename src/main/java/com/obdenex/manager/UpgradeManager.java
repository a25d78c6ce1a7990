/*
 * Migrates locally stored incomplete tasks after an app upgrade. getInstance keeps one shared
 * instance and a weakly held Context, which dealWithVersion uses to open TaskInfoDao, so the
 * instance must be obtained with a live Context before dealWithVersion runs. For a previous
 * version code from 201 to 311, each incomplete task is read into a TaskInfoDTO. Its single
 * service type and each entry of its service type list go through dealWith311AttrFailedRequired.
 * The task is written back only when that helper returned non-null for at least one of them.
 */
package com.obdenex.manager;

import android.content.Context;

import com.obdenex.task.dao.TaskInfoDao;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskFlowDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.ServiceTypeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class UpgradeManager {

    private static final String APP_CHANNEL_PING_AN = "com.hczjy";
    private static final String APP_CHANNEL_OFFICAL = "com.obdenex";

    /**
     * Held weakly so the singleton does not keep an Activity alive. It is replaced only when empty
     * or already collected, so a later call with another live Context keeps the first one.
     */
    private static WeakReference<Context> mContext;


    private static UpgradeManager mUpGradeManager;

    public static UpgradeManager getInstance(Context context) {
        if (mUpGradeManager == null) {
            mUpGradeManager = new UpgradeManager();
        }

        if (mContext == null || mContext.get() == null) {
            mContext = new WeakReference<>(context);
        }

        return mUpGradeManager;
    }

    public void dealWithVersion(int hisCode, int currentVersion) throws Exception {
        // -1, anything up to 200 and anything above 311 all skip the migration. For example
        // hisCode 305 runs it, while 200 or 312 return without touching the database.
        if (hisCode == -1) {
            return;
        }

        if (hisCode <= 200) {
            return;
        }

        if (hisCode <= 311) {
            TaskInfoDao dao = new TaskInfoDao(mContext.get());
            List<TaskInfo> resTaskInfos = dao.findNoCompleteTaskWithoutLogin();
            if (resTaskInfos.size() > 0) {
                for (TaskInfo resTaskInfo : resTaskInfos) {
                    // Changes are made on the DTO and reach the database only through
                    // convertToRealmObject and dao.update below.
                    TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(resTaskInfo);
                    boolean isChange = false;
                    if (taskInfoDTO.serviceTypeDTO != null) {
                        ServiceTypeDTO temp = dealWith311AttrFailedRequired(mContext.get(), taskInfoDTO.serviceTypeDTO);
                        if (temp != null) {
                            isChange = true;
                            taskInfoDTO.serviceTypeDTO = temp;
                        }
                    }

                    if (taskInfoDTO.serviceTypeDTOList != null && taskInfoDTO.serviceTypeDTOList.size() > 0) {
                        // Rebuilds the list in its original order, keeping the untouched entry
                        // wherever the helper returned null.
                        List<ServiceTypeDTO> serviceTypeList = new ArrayList<>();
                        for (ServiceTypeDTO serviceTypeDTO : taskInfoDTO.serviceTypeDTOList) {
                            ServiceTypeDTO temp = dealWith311AttrFailedRequired(mContext.get(), serviceTypeDTO);
                            if (temp != null) {
                                isChange = true;
                                serviceTypeList.add(temp);
                            } else {
                                serviceTypeList.add(serviceTypeDTO);
                            }
                        }

                        taskInfoDTO.serviceTypeDTOList = serviceTypeList;
                    }

                    if (isChange) {
                        dao.update(taskInfoDTO.convertToRealmObject());
                    }
                }
            }

        }
    }

    /**
     * Returns null only for a lite or trailer service type whose flow, command list or first
     * node's commands are missing or empty. Any other service type, lite or not, comes back as the
     * same object, so the caller counts it as changed. For lite and trailer types, the first
     * command of the first node and every SERVICE-SIGNATURE command inside SIGNATURE nodes are set
     * to failedRequired in place.
     */
    private ServiceTypeDTO dealWith311AttrFailedRequired(Context context, ServiceTypeDTO serviceTypeDTO) {
        if (ServiceTypeUtils.isLiteTask(context, serviceTypeDTO.id) || ServiceTypeUtils.isTrailerTask(context, serviceTypeDTO.id)) {
            TaskFlowDTO taskFlowDTO = serviceTypeDTO.taskFlowDTO;
            if (taskFlowDTO == null) {
                return null;
            } else {
                List<CommandDTO> commandDTOS = taskFlowDTO.commandDTOList;

                if (commandDTOS == null || commandDTOS.size() <= 0) {
                    return null;
                }

                List<CommandDTO> taskCommands = commandDTOS.get(0).commands;

                if (taskCommands == null || taskCommands.size() <= 0) {
                    return null;
                }

                taskCommands.get(0).failedRequired = true;

                //签字节点中的服务签名命令设为失败必填
                for (CommandDTO commandDTO : commandDTOS) {
                    if ("SIGNATURE".equals(commandDTO.type)) {
                        List<CommandDTO> signaturesCommands = commandDTO.commands;

                        for (CommandDTO signaturesCommand : signaturesCommands) {
                            if ("SERVICE-SIGNATURE".equals(signaturesCommand.code)) {
                                signaturesCommand.failedRequired = true;
                            }
                        }
                    }
                }
            }
        }

        return serviceTypeDTO;
    }
}
