/*
 * Workflow definition for a service, holding a start value, a list of commands, a list of
 * selectable options and a selection-state flag. Gson reads it from JSON, where the command list
 * may arrive under either of two keys. It travels as a Parcelable using typed lists. In the
 * TaskFlow persistence entity the two lists are stored as JSON strings: convertToRealmObject
 * serializes them with Gson after the reflective field copy, and copyRealmObjectToDTO parses them
 * back, so the copy of plain fields must happen before the lists are set.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obdenex.common.base.BaseDTO;
import com.obdenex.task.entity.TaskFlow;
import com.obdenex.utils.ReflectCopyUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TaskFlowDTO extends BaseDTO<TaskFlow, TaskFlowDTO> implements Parcelable {

    @SerializedName("start_on")
    public int startOn;
    /**
     * Gson fills commandDTOList from either "commands" or "catagories", whichever key the JSON
     * contains.
     */
    @SerializedName(value = "commands", alternate = "catagories")
    public List<CommandDTO> commandDTOList;
    @SerializedName("options")
    public List<TaskOptionsDTO> optionsDTOList;
    //流程选择 标识 主要用例 记录修改的流程选择
    public boolean isInitSelect = true;  //true 初始选择          false未初始化选择

    public TaskFlowDTO() {
    }


    @Override
    public String toString() {
        return "TaskFlowDTO{" +
                "startOn=" + startOn +
                ", commandDTOList=" + commandDTOList +
                ", optionsDTOList=" + optionsDTOList +
                ", isInitSelect=" + isInitSelect +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.startOn);
        // writeTypedList writes a -1 length for a null list, and createTypedArrayList then returns
        // null, so null and empty lists keep their identity.
        dest.writeTypedList(this.commandDTOList);
        dest.writeTypedList(this.optionsDTOList);
        dest.writeByte(this.isInitSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * The read order of startOn, the two typed lists and then the flag must mirror writeToParcel.
     */
    protected TaskFlowDTO(Parcel in) {
        this.startOn = in.readInt();
        // Each element is rebuilt through its type's CREATOR, so CommandDTO and TaskOptionsDTO
        // must stay Parcelable.
        this.commandDTOList = in.createTypedArrayList(CommandDTO.CREATOR);
        this.optionsDTOList = in.createTypedArrayList(TaskOptionsDTO.CREATOR);
        this.isInitSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TaskFlowDTO> CREATOR = new Parcelable.Creator<TaskFlowDTO>() {
        @Override
        public TaskFlowDTO createFromParcel(Parcel source) {
            return new TaskFlowDTO(source);
        }

        @Override
        public TaskFlowDTO[] newArray(int size) {
            return new TaskFlowDTO[size];
        }
    };

    /**
     * Empty or null lists are skipped, so the entity's JSON string for that list is not set; for
     * example an empty options list produces no options JSON.
     */
    @Override
    public TaskFlow convertToRealmObject() {
        TaskFlow taskFlow = new TaskFlow();
        try {
            ReflectCopyUtils.copyFieldsToSetters(this, taskFlow);
            Gson gson = new Gson();
            if (commandDTOList != null && commandDTOList.size() > 0)
                taskFlow.setCommandsJson(gson.toJson(commandDTOList));
            if (optionsDTOList != null && optionsDTOList.size() > 0)
                taskFlow.setOptionsJson(gson.toJson(optionsDTOList));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return taskFlow;
    }

    /**
     * A TypeToken keeps the generic element type, so Gson yields CommandDTO and TaskOptionsDTO
     * elements instead of untyped maps.
     */
    @Override
    public TaskFlowDTO copyRealmObjectToDTO(TaskFlow taskFlow) {
        try {
            ReflectCopyUtils.copyGettersToFields(taskFlow, this);
            Gson gson = new Gson();
            // An empty or null stored string leaves the current list unchanged rather than
            // clearing it.
            if (!TextUtils.isEmpty(taskFlow.getCommandsJson()))
                this.commandDTOList = gson.fromJson(taskFlow.getCommandsJson(), new TypeToken<ArrayList<CommandDTO>>() {
                }.getType());
            if (!TextUtils.isEmpty(taskFlow.getOptionsJson()))
                this.optionsDTOList = gson.fromJson(taskFlow.getOptionsJson(), new TypeToken<ArrayList<TaskOptionsDTO>>() {
                }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
