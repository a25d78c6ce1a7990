/*
 * String constants for command types and codes, with static helpers that classify a CommandDTO or
 * search a command list by code, type or name. isSameType and isCerternCodeType match exactly,
 * while the finders and isSomeType match by substring, so a short key can hit longer codes.
 * findCommandPosition and findCommand also record the found index on the DTO in
 * localPositionInList; the three list searches log each comparison and return the first hit.
 */
package com.obdenex.task.entity;

import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.StringUtils;
import com.obdenex.task.dto.CommandDTO;

import java.util.List;

public class TaskFlowCommandType {
    public final static String TYPE_VIDEO = "VIDEO"; // 拍摄的视频
    public final static String TYPE_SHOOT = "SHOOT"; // 拍照
    public final static String TYPE_FORM = "FORM"; // 表单
    public final static String TYPE_SIGNATURE = "SIGNATURE"; // 签名(签字)
    public final static String TYPE_FEE = "FEE"; // 费用
    public final static String TYPE_OTHER = "OTHER"; // 其他
    public final static String TYPE_FALLEMPTY = "FALLEMPTY"; // 掉空

    public final static String CODE_TRAILER = "TRAILER"; // 拖车
    public final static String CODE_DESTINATION = "DESTINATION"; // 流程指定的字符串，用来派单后自动生成目的地指令
    public final static String CODE_RESCUE_CLAIM = "SJZPH";
    public final static String CODE_CUSTOMER_SIGNATURE_FORM = "CUSTOMER_SIGNATURE_FORM";

    /**
     * Contains "SIGN", so isSignType treats it as a signature, as it does CUSTOMER_SIGNATURE_FORM.
     */
    public final static String SERVICE_SIGNATURE = "SERVICE-SIGNATURE"; //服务条款签名

    public static boolean isSignType(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        //只要里面包含SIGN这个关键词，都认为是签名文件
        if (type.toUpperCase().contains("SIGN")) {
            return true;
        }
        return false;
    }

    public static boolean isShootType(CommandDTO command) {
        return isSameType(command, TYPE_SHOOT);
    }

    public static boolean isVideoType(CommandDTO command) {
        return isSameType(command, TYPE_VIDEO);

    }
    public static boolean isVideoType(String command) {
        return TYPE_VIDEO.equals(command);

    }

    public static boolean isOtherType(String command) {
        return TYPE_OTHER.equals(command);
    }

    public static boolean isCerternCodeType(CommandDTO command, String code) {
        // Exact, case-sensitive code comparison; a null command or an empty code on either side
        // gives false.
        return command != null && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(command.code) && command.code.equals(code);
    }

    public static boolean isSameType(CommandDTO command, String type) {
        // Exact type match, unlike isSomeType, which also accepts substrings and child commands.
        return command != null && !StringUtils.isEmpty(type) && !TextUtils.isEmpty(command.type) && command.type.equals(type);
    }

    public static int findCommandPosition(List<CommandDTO> execList, String type) {
        if (TextUtils.isEmpty(type)) {
            return -1;
        }
        if (execList == null || execList.isEmpty()) {
            return -1;
        }
        int length = execList.size();

        // Each element is dereferenced, so the list must not contain null. Code is tested before
        // type for each element, so the first element matching either one wins; e.g. the key
        // "SIGN" hits a code "CUSTOMER_SIGNATURE_FORM" before a later element's type "SIGNATURE".
        for (int i = 0; i < length; i++) {
            CommandDTO dto = execList.get(i);
            LogUtils.i("findCommand position:code", (type + "/" + dto.code));
            if (!TextUtils.isEmpty(dto.code) && dto.code.contains(type)) {
                // Side effect: the matched DTO stores its index in this list, and that value holds
                // only while the list order is unchanged.
                dto.localPositionInList = i;
                return i;
            }
            LogUtils.i("findCommand position:type", (type + "/" + dto.type));
            if (!TextUtils.isEmpty(dto.type) && dto.type.contains(type)) {
                dto.localPositionInList = i;
                return i;
            }
        }
        return -1;
    }

    /**
     * @return 名称包含 defaultString 的指令位置，未找到返回 -1
     */
    public static int findCommandByName(List<CommandDTO> execList, String defaultString) {
        if (TextUtils.isEmpty(defaultString)) {
            return -1;
        }
        if (execList == null || execList.isEmpty()) {
            return -1;
        }
        int length = execList.size();

        for (int i = 0; i < length; i++) {
            CommandDTO dto = execList.get(i);
            LogUtils.i("findCommand", (defaultString + "/" + dto.name));
            // Substring match on the display name; unlike the other finders, it leaves
            // localPositionInList unset.
            if (!TextUtils.isEmpty(dto.name) && dto.name.contains(defaultString)) {
                return (i);
            }
        }
        return -1;
    }

    public static CommandDTO findCommand(List<CommandDTO> execList, String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        if (execList == null || execList.isEmpty()) {
            return null;
        }
        int length = execList.size();

        for (int i = 0; i < length; i++) {
            CommandDTO dto = execList.get(i);
            LogUtils.i("findCommand", (code + "/" + dto.code));
            // Uses contains, not equals: the code "TRAILER" also matches any longer code
            // containing it, and the first such element is returned.
            if (!TextUtils.isEmpty(dto.code) && dto.code.contains(code)) {
                dto.localPositionInList = i;
                return dto;
            }
        }
        return null;
    }

    public static boolean isSomeType(CommandDTO command, String code) {
        if (command == null || TextUtils.isEmpty(code)) {
            return false;
        }

        // Checks the command's own type, then its code, then one level of child commands;
        // grandchildren are not searched.
        if (!TextUtils.isEmpty(command.type) && command.type.contains(code)) {
            return true;
        }

        if (!TextUtils.isEmpty(command.code) && command.code.contains(code)) {
            return true;
        }
        // 某些指令有commands指令，需要循环子指令集合
        List<CommandDTO> commandDTOs = command.commands;
        if (commandDTOs == null || commandDTOs.isEmpty()) {
            return false;
        }
        int length = commandDTOs.size();
        for (int i = 0; i < length; i++) {
            CommandDTO dto = commandDTOs.get(i);

            if (!TextUtils.isEmpty(dto.type) && dto.type.contains(code)) {
                return true;
            }

            if (!TextUtils.isEmpty(dto.code) && dto.code.contains(code)) {
                return true;
            }
        }
        return false;
    }
}
