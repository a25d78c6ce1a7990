/*
 * Decides whether a task or flow type falls into a group such as trailer, lite, survey, assist or
 * dilemma. Each group is a comma-separated ID list stored in app preferences. saveFlowIds writes a
 * list under a group key. The is… checks go through lazy getters, which load a group via
 * loadFlowIds or loadTypeIds and parseIdMap into static maps used as ID sets. The class also
 * decides whether a task needs a trailer, removes disabled or excluded commands from trailer
 * flows, builds workflow file paths under the app files directory and classifies accident type
 * strings.
 */
package com.obdenex.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.manager.AppPreferences;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.ServiceModifyDTO;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskFlowDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskServiceType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ServiceFlowUtils {


    /**
     * These caches are filled lazily from preferences. Saving new IDs clears them, so they are
     * read again on next use.
     */
    private static ArrayMap<Integer, Integer> trailerFlowIds; // 需要拖车的ID

    private static ArrayMap<Integer, Integer> liteFlowIds; // 简单事故流程类型

    private static ArrayMap<Integer, Integer> surveyFlowIds; // 实景量房流程类型

    private static ArrayMap<Integer, Integer> assistFlowIds; // 实景量房补遗复位

    private static ArrayMap<Integer, Integer> dilemmaTypeIds;

    private static ArrayMap<Integer, Integer> spareIdMap;

    /**
     * The match ignores case, so "Accident" or "ACCIDENT" give true. Null, empty, "notAccident"
     * and any other text give false.
     */
    public static boolean isAccident(String type){
        if(TextUtils.isEmpty(type)){
            return  false;
        }
        if("accident".equalsIgnoreCase(type)){
            return true;
        }else if("notAccident".equalsIgnoreCase(type)){
            return false;
        }
        return false;
    }

    /**
     * Builds <files dir>/cyy_workflow/<dirName>/<FileName>.json and creates the directory if it is
     * missing, but not the file. For example, dirName "a" and FileName 12 give
     * …/cyy_workflow/a/12.json.
     */
    public static File getWorkflowFile(Context context, String dirName, int FileName){
        File dir = new File(context.getFilesDir() + "/cyy_workflow/"+dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, FileName +".json");
    }

    /**
     * Uses the same directory layout as getWorkflowFile and returns the directory itself after
     * creating it if it is missing.
     */
    public static File getWorkflowDir(Context context, String dir) {
        File file = new File(context.getFilesDir() + "/cyy_workflow/"+dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 重置 类型ID
     *
     * @param context
     * @param group
     * @param ids
     */
    public static void saveFlowIds(Context context, String group, int[] ids) {
        // A null or empty group, or a null array, saves nothing and leaves the caches untouched.
        if (TextUtils.isEmpty(group) || ids == null || group.length() == 0) {
            return;
        }
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        // 去掉 JSON 数组的方括号，保存为以逗号分隔的字符串
        String data = JsonManager.toString(ids).replaceAll("\n", "").replaceAll(" ", "");
        // Removes the first and last characters, which are the brackets, so "[3,5,8]" becomes
        // "3,5,8", the form parseIdMap reads back. Spaces and newlines were stripped just before,
        // so each stored entry parses as a plain number.
        data = data.substring(1, data.length() - 1);
        // A group name that matches no case stores nothing, but the caches below are still
        // cleared.
        switch (group) {
            case "flow_type_lite":
                appPreferences.setFlowTypeLite(data);
                break;
            case "flow_type_survey":
                appPreferences.setFlowTypeSurvey(data);
                break;
            case "flow_type_assist":
                appPreferences.setFlowTypeAssist(data);
                break;
            case "flow_type_trailer":
                appPreferences.setFlowTypeTrailer(data);
                break;
            case "flow_type_vi":
                appPreferences.setFlowTypeVi(data);
                break;
            case "type_accident":
                appPreferences.setTypeAccident(data);
                break;
            case "type_lite":
                appPreferences.setTypeLite(data);
                break;
            case "type_survey":
                appPreferences.setTypeSurvey(data);
                break;
            case "type_assit":
                appPreferences.setTypeAssist(data);
                break;
            case "type_vb":
                appPreferences.setTypeVb(data);
                break;
            case "type_trailer":
                appPreferences.setTypeTrailer(data);
                break;
            case "type_dilemma":
                appPreferences.setTypeDilemma(data);
                break;
        }
        // Runs after every accepted save, even for a group that has no cache here, so the next
        // getter call rereads its list from preferences.
        trailerFlowIds = liteFlowIds = surveyFlowIds = assistFlowIds = dilemmaTypeIds = null;
    }

    /**
     * 以逗号分隔的数字，解析成Map Key=Value
     */
    private static ArrayMap<Integer, Integer> parseIdMap(String idString) {
        // Null or empty input yields null rather than an empty map, and every caller treats both
        // as "no IDs".
        if (TextUtils.isEmpty(idString)) return null;
        // Text without a comma is a single ID, so "7" becomes a one-entry array.
        String[] ids = idString.contains(",") ? idString.split(",") : new String[]{idString};
        ArrayMap<Integer, Integer> idMap = new ArrayMap<>(ids.length);
        for (String id : ids) {
            try {
                Integer value = Integer.valueOf(id);
                // Key and value are the same number, so the map acts as a set and duplicates
                // collapse: "4,4,9" gives keys 4 and 9.
                idMap.put(value, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return idMap;
    }

    /**
     * 从 Preference 读取流程类型的ID
     */
    private static ArrayMap<Integer, Integer> loadFlowIds(Context context, @TaskServiceType.FlowGroupType String group) {
        String ids = null;
        // Only the five flow_type_ groups are read here. Any other group leaves ids null, so the
        // result is null.
        switch (group) {
            case "flow_type_lite":
                ids = AppPreferences.getInstance(context).getFlowTypeLite();
                break;
            case "flow_type_survey":
                ids = AppPreferences.getInstance(context).getFlowTypeSurvey();
                break;
            case "flow_type_assist":
                ids = AppPreferences.getInstance(context).getFlowTypeAssist();
                break;
            case "flow_type_trailer":
                ids = AppPreferences.getInstance(context).getFlowTypeTrailer();
                break;
            case "flow_type_vi":
                ids = AppPreferences.getInstance(context).getFlowTypeVi();
                break;
        }
        return parseIdMap(ids);
    }

    /**
     * 从 Preference 读取菜单类型的ID
     */
    private static ArrayMap<Integer, Integer> loadTypeIds(Context context, @TaskServiceType.GroupType String group) {
        String ids = null;
        // Only the seven type_ groups are read here. Any other group leaves ids null, so the
        // result is null.
        switch (group) {
            case "type_lite":
                ids = AppPreferences.getInstance(context).getTypeLite();
                break;
            case "type_survey":
                ids = AppPreferences.getInstance(context).getTypeSurvey();
                break;
            case "type_assit":
                ids = AppPreferences.getInstance(context).getTypeAssist();
                break;
            case "type_vb":
                ids = AppPreferences.getInstance(context).getTypeVb();
                break;
            case "type_trailer":
                ids = AppPreferences.getInstance(context).getTypeTrailer();
                break;
            case "type_dilemma":
                ids = AppPreferences.getInstance(context).getTypeDilemma();
                break;
            case "type_accident":
                ids = AppPreferences.getInstance(context).getTypeAccident();
                break;
        }
        return parseIdMap(ids);
    }

    /**
     * 是否拖车的 流程类型
     */
    public static boolean isTrailerFlowType(Context context, int flowType) {
        ArrayMap<Integer, Integer> trailerFlowIds = getTrailerFlowIds(context);
        // Returns false when the group has no stored IDs. Otherwise it is a plain membership test
        // on the boxed flowType.
        return trailerFlowIds != null && !trailerFlowIds.isEmpty() && trailerFlowIds.containsKey(flowType);
    }

    /**
     * 是否是 简单事故
     */
    public static boolean isLiteFlowType(Context context, int flowType) {
        ArrayMap<Integer, Integer> liteFlowIds = getLiteFlowIds(context);
        boolean isLiteFlowType = liteFlowIds != null && !liteFlowIds.isEmpty() && liteFlowIds.containsKey(flowType);
        return isLiteFlowType;
    }

    /**
     * 是否是 实景量房
     */
    public static boolean isSurveyFlowType(Context context, int flowType) {
        ArrayMap<Integer, Integer> surveyFlowIds = getSurveyFlowIds(context);
        return surveyFlowIds != null && !surveyFlowIds.isEmpty() && surveyFlowIds.containsKey(flowType);
    }

    /**
     * 是否是 实景量房补遗复位
     */
    public static boolean isAssistFlowService(Context context, int flowType) {
        ArrayMap<Integer, Integer> assistFlowIds = getAssistFlowIds(context);
        return assistFlowIds != null && !assistFlowIds.isEmpty() && assistFlowIds.containsKey(flowType);
    }

    /**
     * 特殊的菜单服务类型
     *
     * @param taskInfo
     */
    public static boolean isSpecialService(TaskInfoDTO taskInfo) {
        if(taskInfo!=null && taskInfo.serviceTypeDTO != null){
            // The service type id must be one of a fixed set of five values. A null task or a null
            // service type counts as not special.
            if (taskInfo.serviceTypeDTO.id == 37
                        || taskInfo.serviceTypeDTO.id == 27
                        || taskInfo.serviceTypeDTO.id == 28
                        || taskInfo.serviceTypeDTO.id == 7
                        || taskInfo.serviceTypeDTO.id == 38
            ) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是拖车的任务，或者是 特殊服务
     *
     * @param context
     * @param taskInfo
     */
    public static boolean isSpecialOrTrailer(Context context, TaskInfoDTO taskInfo) {
        // A special service returns true without checking trailer IDs. Otherwise taskInfo and its
        // serviceTypeDTO must be non-null, and the service type id is looked up among the trailer
        // flow IDs.
        if (isSpecialService(taskInfo)) return true;
        return isTrailerFlowType(context, taskInfo.serviceTypeDTO.id);
    }

    /**
     * 是否是 dilemma 菜单类型
     *
     * @param flowType
     */
    public static boolean isDilemmaType(Context context, int flowType) {
        ArrayMap<Integer, Integer> dilemmaTypeIds = getDilemmaTypeIds(context);
        return dilemmaTypeIds != null && !dilemmaTypeIds.isEmpty() && dilemmaTypeIds.containsKey(flowType);
    }

    private static ArrayMap<Integer, Integer> getLiteFlowIds(Context context) {
        // A null or empty cache triggers a reload. When preferences hold no IDs, this getter
        // rereads them on every call instead of keeping the empty result; the other getters below
        // follow the same rule.
        if (liteFlowIds == null || liteFlowIds.isEmpty()) {
            liteFlowIds = loadFlowIds(context, "flow_type_lite");
        }
        return liteFlowIds;
    }

    private static ArrayMap<Integer, Integer> getSurveyFlowIds(Context context) {
        if (surveyFlowIds == null || surveyFlowIds.isEmpty()) {
            surveyFlowIds = loadFlowIds(context, "flow_type_survey");
        }
        return surveyFlowIds;
    }

    private static ArrayMap<Integer, Integer> getTrailerFlowIds(Context context) {
        if (trailerFlowIds == null || trailerFlowIds.isEmpty()) {
            trailerFlowIds = loadFlowIds(context, "flow_type_trailer");
        }
        return trailerFlowIds;
    }

    private static ArrayMap<Integer, Integer> getAssistFlowIds(Context context) {
        if (assistFlowIds == null || assistFlowIds.isEmpty()) {
            assistFlowIds = loadFlowIds(context, "flow_type_assist");
        }
        return assistFlowIds;
    }

    private static ArrayMap<Integer, Integer> getDilemmaTypeIds(Context context) {
        if (dilemmaTypeIds == null || dilemmaTypeIds.isEmpty()) {
            dilemmaTypeIds = loadTypeIds(context, "type_dilemma");
        }
        return dilemmaTypeIds;
    }

    /**
     * 判断是否需要拖车
     * 1. 特殊服务：有修改信息时直接判断字段，否则判断命令中是否包含拖车命令
     * 2. 非特殊服务：判断是否拖车的流程类型
     *
     * @param context
     * @param taskInfo
     */
    public static boolean needTrailer(Context context, TaskInfoDTO taskInfo) {
        // Special services decide from the task's own data; all other services decide only from
        // the trailer flow ID list.
        if(isSpecialService(taskInfo)){ // 特殊服务
            ServiceModifyDTO serviceModifyDTO = taskInfo.serviceModifyDTO;
            if (serviceModifyDTO != null) {
                // When modify info exists, its flag alone decides, and the commands are not
                // examined.
                return serviceModifyDTO.isNeedTrailer;
            } else {
                // A missing task flow or command list gives false. Names of non-TRAILER commands must be non-null.
                if (taskInfo.serviceTypeDTO.taskFlowDTO == null || taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList == null) return false;
                List<CommandDTO> commands = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
                // The first command typed TRAILER, or whose name contains 拖车, ends the scan with
                // true. A list with no match gives false.
                for (CommandDTO commandDTO : commands) { // 命令中有
                    boolean needTrailer = "TRAILER".equals(commandDTO.type);
                    // The type is checked first, so name.contains runs only when the type is not
                    // TRAILER.
                    if (needTrailer || commandDTO.name.contains("拖车")) {
                        return true;
                    }
                }
                return false;
            }
        }else{ // 非特殊菜单
            // Uses the service type id as the flow type, so taskInfo and serviceTypeDTO must be
            // non-null here.
            return isTrailerFlowType(context,taskInfo.serviceTypeDTO.id);
        }
    }

    /**
     * 拖车流程类型时，过滤掉不可用的命令；流程或命令为空时返回 null
     */
    public static ServiceTypeDTO filterDisabledCommands(Context context, ServiceTypeDTO serviceTypeDTO) {
        // Service types outside the trailer flow IDs skip filtering and are returned unchanged.
        if (isTrailerFlowType(context, serviceTypeDTO.id)) {
            TaskFlowDTO taskFlowDTO = serviceTypeDTO.taskFlowDTO;
            if(taskFlowDTO == null){
                TaskUtils.writeTaskLog("serviceTypeDTO taskflow is null");
                // A trailer type without a task flow yields null, so callers must handle null as
                // well as the returned object.
                return null;
            }
            List<CommandDTO> commandDTOList = taskFlowDTO.commandDTOList;
            // A null or empty command list also yields null; filtering runs only on a non-empty
            // list.
            if (commandDTOList != null && commandDTOList.size() > 0) {
                LogUtils.e("replaceCommandDTO original", JsonManager.toString(commandDTOList));
                // Kept commands go into a new list, which then replaces the old one on the same
                // taskFlowDTO. The caller's ServiceTypeDTO is therefore changed in place and
                // returned as the same object.
                List<CommandDTO> finalCommandDTOList = new ArrayList<>();
                for (int i = 0; i < commandDTOList.size(); i++) {
                    // 1.排除不能用的命令
                    // 2.排除被过滤的命令类型
                    CommandDTO commandDTO = commandDTOList.get(i);
                    // A command is kept only if it is not disabled and StringUtils2 does not
                    // exclude its type, and order is preserved. If every command is dropped, the
                    // empty list is still stored and returned.
                    if (!commandDTO.disable && !StringUtils2.isExcludedCommandType(commandDTO.type)) {
                        finalCommandDTOList.add(commandDTO);
                    }
                }
                LogUtils.e("replaceCommandDTO after", JsonManager.toString(finalCommandDTOList));
                // 替换原始命令
                serviceTypeDTO.taskFlowDTO.commandDTOList = finalCommandDTOList;
            }
            else{
                TaskUtils.writeTaskLog("serviceTypeDTO taskflow parent commands is empty");
                return null;
            }
        }
        return serviceTypeDTO;
    }

    /**
     * Gives the same result as isAccident for every input.
     */
    public static boolean isAccidentRescue(String type) {
        return isAccident(type);
    }
}
