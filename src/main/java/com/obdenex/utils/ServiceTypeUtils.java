/*
 * Classifies tasks by service-type id and finds workflow JSON files. Id sets are stored in
 * SPManager as comma-joined strings. convertToTypeList parses them into ArrayMaps whose key and
 * value are both the id, and lazy getters keep them in static fields. The is*Task methods test
 * membership and return false when a set is missing or empty. updateTaskType is the write side: it
 * turns an int array into the stored string. isTrailer and isNeedOtherCars check the fixed ids 37,
 * 27, 28, 7 and 38 before they look at the stored trailer set.
 */
package com.obdenex.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.manager.SPManager;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskFlowDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskServiceType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Caches service-type id sets read from SPManager. A cache is reloaded only while it is null or
 * empty. updateTaskType writes storage and clears these fields, so they are read again on next use.
 */
public class ServiceTypeUtils {
    //拖车list
    private static ArrayMap<Integer, Integer> mTypeTrailerList;
    //纠结list
    private static ArrayMap<Integer, Integer> mTypeDilemmaList;
    //勘察list
    private static ArrayMap<Integer, Integer> mTypeSurveyList;
    //救助list
    private static ArrayMap<Integer, Integer> mTypeLiteList;
    //协助list
    private static ArrayMap<Integer, Integer> mTypeAssitList;
    //老虎钳任务
    private static ArrayMap<Integer, Integer> mTypeVBList;

    /**
     * 获取工作流目录
     *
     * @param context
     * @param type
     * @return
     */
    public static File getWorkFlowBaseDir(Context context, String type) {
        // The path is filesDir/cyy_workflow/<type>; the directory chain is created on first use so
        // callers can write into it directly.
        File baseDir = new File(context.getFilesDir() + "/cyy_workflow" + "/" + type);
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        return baseDir;
    }

    /**
     * 获取工作流文件
     *
     * @param context
     * @param flowType
     * @param key
     * @return
     */
    public static File getWorkFlowFile(Context context, String flowType, int key) {
        // Example: flowType "type_trailer" and key 5 give
        // filesDir/cyy_workflow/type_trailer/5.json. The call also creates the parent directory,
        // but not the file itself.
        return new File(getWorkFlowBaseDir(context, flowType), key + ".json");
    }

    /**
     * 根据任务判断任务是不是拖车
     *
     * @return
     */
    public static boolean isTrailer(Context context, TaskInfoDTO taskInfoDTO) {
        // For the fixed default ids, the answer comes from the task's own data and not from the
        // stored trailer set.
        if (isDefaultTrailerSort(taskInfoDTO)) {
            if (taskInfoDTO.serviceModifyDTO != null) {
                // When a modification is present, its flag is the whole answer, even when it is
                // false, and the commands are not checked.
                return taskInfoDTO.serviceModifyDTO.isNeedTrailer;
            }

            //如果后台返回切纠结的任务 会有拖车命令
            TaskFlowDTO taskFlowDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO;
            // A task with no flow or no command list counts as not needing a trailer.
            if (taskFlowDTO == null || taskFlowDTO.commandDTOList == null) return false;
            for (CommandDTO commandDTO : taskFlowDTO.commandDTOList) {
                // The short-circuit || skips the name when the type already matches, so only
                // commands of other types need a non-null name.
                if (("TRAILER".equals(commandDTO.type))
                        || (commandDTO.name.contains("拖车"))) {
                    return true;
                }
            }

            return false;
        }

        // Any other id is a trailer only if it appears in the stored flow_type_trailer set.
        return isTrailerTask(context, taskInfoDTO.serviceTypeDTO.id);
    }

    public static boolean isDefaultTrailerSort(TaskInfoDTO taskInfoDTO) {

        // A missing task or service type is never default, so callers go on to the stored-set
        // check.
        if (taskInfoDTO == null || taskInfoDTO.serviceTypeDTO == null) {
            return false;
        }

        int serviceTypeId = taskInfoDTO.serviceTypeDTO.id;

        // The non-short-circuit | on booleans is true for exactly these five ids: id 27 gives true
        // and id 29 gives false.
        return (serviceTypeId == 37 ? true : false)
                | (serviceTypeId == 27 ? true : false)
                | (serviceTypeId == 28 ? true : false)
                | (serviceTypeId == 7 ? true : false)
                | (serviceTypeId == 38 ? true : false);
    }


    /**
     * 拖车任务需要其他车辆
     *
     * @param context
     * @return
     */
    public static boolean isNeedOtherCars(Context context, TaskInfoDTO taskInfoDTO) {
        // Unlike isTrailer, default ids return true here without looking at modifications or
        // commands.
        if (isDefaultTrailerSort(taskInfoDTO)) {
            return true;
        }

        int taskSortId = taskInfoDTO.serviceTypeDTO.id;
        return isTrailerTask(context, taskSortId);
    }

    /**
     * For ids in the stored trailer set, this keeps only commands that are enabled and have a
     * type; other ids come back unchanged. It returns null when a trailer flow or its commands are
     * missing, so callers must handle null.
     */
    public static ServiceTypeDTO replaceCommandDTO(Context context, ServiceTypeDTO serviceTypeDTO) {
        if (isTrailerTask(context, serviceTypeDTO.id)) {
            TaskFlowDTO taskFlowDTO = serviceTypeDTO.taskFlowDTO;
            if (taskFlowDTO == null) {
                TaskUtils.writeLogToFile("serviceTypeDTO taskflow is null");
                return null;
            }

            List<CommandDTO> parentCommandDTOList = taskFlowDTO.commandDTOList;
            if (parentCommandDTOList == null || parentCommandDTOList.size() <= 0) {
                TaskUtils.writeLogToFile("serviceTypeDTO taskflow parent commands is empty");
                return null;
            }

            LogUtils.e("replaceCommandDTO original", JsonManager.toString(parentCommandDTOList));
            // A new list is built, so the parent list object is left as it was and the command
            // order is kept. Example: [A, B disabled, C with empty type] becomes [A].
            List<CommandDTO> commandDTOList = new ArrayList<>();

            //不需要 disable control 跳过
            for (int i = 0; i < parentCommandDTOList.size(); i++) {
                CommandDTO parentCommandDTO = parentCommandDTOList.get(i);
                if (parentCommandDTO.disable || StringUtils.isEmpty(parentCommandDTO.type)) {
                    continue;
                }

                commandDTOList.add(parentCommandDTO);
            }

            LogUtils.e("replaceCommandDTO after", JsonManager.toString(commandDTOList));
            // The filtered list is assigned onto the caller's own object, and that same instance
            // is returned.
            serviceTypeDTO.taskFlowDTO.commandDTOList = commandDTOList;
        }

        return serviceTypeDTO;
    }

    /**
     * 更新任务数据
     *
     * @param flowType
     * @param ids
     */
    public static void updateTaskType(Context context, String flowType, int[] ids) {
        // An empty flowType or null ids store nothing and leave the caches in place.
        if (TextUtils.isEmpty(flowType) || ids == null) {
            return;
        }

        SPManager spManager = SPManager.getInstance(context);
        // Spaces and newlines are removed, and then the first and last characters are dropped,
        // which for a JSON array are its brackets. A serialized [3, 7] becomes "3,7", the form
        // convertToTypeList splits. An empty array leaves "", which later reads as no set.
        String str = JsonManager.toString(ids).replaceAll("\n", "").replaceAll(" ", "");
        str = str.substring(1, str.length() - 1);
        // Keys are matched exactly. An unknown flowType stores nothing, but the caches below are
        // still cleared.
        switch (flowType) {
            case "type_lite":
                spManager.setTaskTypeLite(str);
                break;

            case "type_trailer":
                spManager.setTaskTypeTrailer(str);
                break;

            case "type_survey":
                spManager.setTaskTypeSurvey(str);
                break;

            case "type_assit":
                spManager.setTaskTypeAssist(str);
                break;
            case "type_dilemma":
                spManager.setTaskTypeDilemma(str);
                break;
            case "type_accident":
                spManager.setTaskTypeAccident(str);
                break;
            case "type_vb":
                spManager.setTaskTypeVB(str);
                break;

            case "flow_type_lite":
                spManager.setTaskFlowTypeLite(str);
                break;
            case "flow_type_trailer":
                spManager.setTaskFlowTypeTrailer(str);
                break;
            case "flow_type_survey":
                spManager.setTaskFlowTypeSurvey(str);
                break;
            case "flow_type_assist":
                spManager.setTaskFlowTypeAssist(str);
                break;
            case "flow_type_vi":
                spManager.setTaskFlowTypeVI(str);
                break;

            default:
                //不处理
                break;
        }
        // All six caches are cleared, whatever key was written, so the next lookup of any kind
        // reads storage again.
        mTypeTrailerList = mTypeDilemmaList = mTypeSurveyList = mTypeLiteList = mTypeAssitList = mTypeVBList = null;
    }

    /**
     * 获取任务分类数据
     *
     * @param flowType
     * @return
     */
    private static ArrayMap<Integer, Integer> getTypeList(Context context, @TaskServiceType.GroupType String flowType) {
        // Only the type_* keys are handled here. Any other key leaves str null, so the result is
        // null.
        String str = null;
        switch (flowType) {
            case "type_lite":
                str = SPManager.getInstance(context).getTaskTypeLite();
                break;

            case "type_trailer":
                str = SPManager.getInstance(context).getTaskTypeTrailer();
                break;

            case "type_survey":
                str = SPManager.getInstance(context).getTaskTypeSurvey();
                break;

            case "type_assit":
                str = SPManager.getInstance(context).getTaskTypeAssist();
                break;
            case "type_dilemma":
                str = SPManager.getInstance(context).getTaskTypeDilemma();
                break;
            case "type_accident":
                str = SPManager.getInstance(context).getTaskTypeAccident();
                break;
            case "type_vb":
                str = SPManager.getInstance(context).getTaskTypeVB();
                break;

            default:
                //不处理
                break;
        }

        return convertToTypeList(str);
    }

    /**
     * This reads the flow_type_* keys, which the lite, trailer, survey and assist caches use.
     */
    private static ArrayMap<Integer, Integer> getFlowTypeList(Context context, @TaskServiceType.FlowGroupType String flowType) {
        String str = null;
        switch (flowType) {
            case "flow_type_lite":
                str = SPManager.getInstance(context).getTaskFlowTypeLite();
                break;

            case "flow_type_trailer":
                str = SPManager.getInstance(context).getTaskFlowTypeTrailer();
                break;

            case "flow_type_survey":
                str = SPManager.getInstance(context).getTaskFlowTypeSurvey();
                break;

            case "flow_type_assist":
                str = SPManager.getInstance(context).getTaskFlowTypeAssist();
                break;

            case "flow_type_vi":
                str = SPManager.getInstance(context).getTaskFlowTypeVI();
                break;

            default:
                // ignore
                break;
        }
        return convertToTypeList(str);
    }

    private static ArrayMap<Integer, Integer> convertToTypeList(String str) {
        // Null or empty input gives null and not an empty map; membership checks treat both as
        // false.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        String[] liteTypes = (str.contains(","))
                ? str.split(",")
                : new String[]{str};

        int length = liteTypes.length;
        ArrayMap<Integer, Integer> typeList = new ArrayMap<>(length);
        for (int i = 0; i < length; i++) {
            // Integer.valueOf rejects spaces and non-digits, which is why updateTaskType strips
            // spaces. Bad entries are skipped with a stack trace, so "3,x,7" yields {3, 7}.
            // Duplicate ids collapse into one key.
            try {
                Integer serviceType = Integer.valueOf(liteTypes[i]);
                typeList.put(serviceType, serviceType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return typeList;
    }

    private static ArrayMap<Integer, Integer> getTypeLite(Context context) {
        // An empty map also counts as unloaded, so an empty stored set is read from SPManager
        // again on every call.
        if (mTypeLiteList == null || mTypeLiteList.isEmpty()) {
            mTypeLiteList = getFlowTypeList(context, "flow_type_lite");
        }

        return mTypeLiteList;
    }


    private static ArrayMap<Integer, Integer> getTypeTrailer(Context context) {
        if (mTypeTrailerList == null || mTypeTrailerList.isEmpty()) {
            mTypeTrailerList = getFlowTypeList(context, "flow_type_trailer");
        }

        return mTypeTrailerList;
    }


    private static ArrayMap<Integer, Integer> getTypeDilemma(Context context) {
        if (mTypeDilemmaList == null || mTypeDilemmaList.isEmpty()) {
            // Dilemma is the only cache read from a type_* key instead of a flow_type_* key.
            mTypeDilemmaList = getTypeList(context, "type_dilemma");
        }

        return mTypeDilemmaList;
    }


    private static ArrayMap<Integer, Integer> getTypeSurvey(Context context) {
        if (mTypeSurveyList == null || mTypeSurveyList.isEmpty()) {
            mTypeSurveyList = getFlowTypeList(context, "flow_type_survey");
        }

        return mTypeSurveyList;
    }


    private static ArrayMap<Integer, Integer> getTypeAssitList(Context context) {
        if (mTypeAssitList == null || mTypeAssitList.isEmpty()) {
            mTypeAssitList = getFlowTypeList(context, "flow_type_assist");
        }

        return mTypeAssitList;
    }


    /**
     * 是否为救助任务单
     *
     * @param taskSortId
     * @return
     */
    public static boolean isLiteTask(Context context, int taskSortId) {
        ArrayMap<Integer, Integer> typeList = getTypeLite(context);
        if (typeList == null || typeList.isEmpty()) {
            return false;
        }

        // The int id is autoboxed to Integer for the key lookup.
        return (typeList.containsKey(taskSortId)) ? true : false;
    }

    /**
     * 根据sortId判断是否为拖车类型
     *
     * @return
     */
    public static boolean isTrailerTask(Context context, int taskSortId) {
        ArrayMap<Integer, Integer> typeList = getTypeTrailer(context);
        if (typeList == null || typeList.isEmpty()) {
            return false;
        }

        // Example: if the stored string is "5,9", id 9 is a trailer and id 6 is not.
        return (typeList.containsKey(taskSortId)) ? true : false;
    }

    /**
     * 根据sortId判断是否为纠结类型
     *
     * @return
     */
    public static boolean isDilemmaTask(Context context, int taskSortId) {
        ArrayMap<Integer, Integer> typeList = getTypeDilemma(context);
        if (typeList == null || typeList.isEmpty()) {
            return false;
        }

        return (typeList.containsKey(taskSortId)) ? true : false;
    }

    public static boolean isSurveyTask(Context context, int taskSortId) {
        ArrayMap<Integer, Integer> typeList = getTypeSurvey(context);
        if (typeList == null || typeList.isEmpty()) {
            return false;
        }

        return (typeList.containsKey(taskSortId)) ? true : false;
    }

    public static boolean isAssitTask(Context context, int taskSortId) {
        ArrayMap<Integer, Integer> typeList = getTypeAssitList(context);
        if (typeList == null || typeList.isEmpty()) {
            return false;
        }

        return (typeList.containsKey(taskSortId)) ? true : false;
    }

    /**
     * 是否事故车
     *
     * @return
     */
    public static boolean isAccidentTask(String accidentCar) {
        // Only a case-insensitive "accident" returns true; null, empty, "notAccident" and any
        // other value return false.
        if (TextUtils.isEmpty(accidentCar)) {
            return false;
        }

        if ("accident".equalsIgnoreCase(accidentCar)) {
            return true;
        }
        if ("notAccident".equalsIgnoreCase(accidentCar)) {
            return false;
        }

        return false;
    }

}
