/*
 * Service-type record, named and ordered by seq, which carries its workflow twice: as the raw JSON
 * string in taskFlowJson and as a parsed TaskFlowDTO. jsonToTaskFlowDTO turns the string into the
 * object. The record travels as a Parcelable, and converting to or from the ServiceType
 * persistence entity copies fields by reflection and delegates the nested flow to TaskFlowDTO's
 * own conversions. Errors during parsing or copying are printed and swallowed.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obdenex.common.base.BaseDTO;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.utils.ReflectCopyUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

public class ServiceTypeDTO extends BaseDTO<ServiceType, ServiceTypeDTO> implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("seq")
    public int seq = 0;
    @SerializedName("id")
    public int id = 0;
    /**
     * Gson accepts either "workFlow" or "workflow" as the key, so both spellings fill the same
     * field.
     */
    @SerializedName(value = "workFlow", alternate = "workflow") //Gson-Json首字母大小写转换（两个注解）
    public String taskFlowJson; //服务流程
    /**
     * No SerializedName, so Gson maps a "taskFlowDTO" key here if present; otherwise it stays null
     * until jsonToTaskFlowDTO fills it.
     */
    public TaskFlowDTO taskFlowDTO;

    public ServiceTypeDTO() {
    }


    /**
     * Parses taskFlowJson only when it is non-empty; on null, empty or malformed JSON the current
     * taskFlowDTO is left as it was, and a syntax error is only printed.
     */
    public void jsonToTaskFlowDTO() {
        try {
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(taskFlowJson)) {
                this.taskFlowDTO = gson.fromJson(taskFlowJson, TaskFlowDTO.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "ServiceTypeDTO{" +
                "name='" + name + '\'' +
                ", seq=" + seq +
                ", id=" + id +
                ", taskFlowJson='" + taskFlowJson + '\'' +
                ", taskFlowDTO=" + taskFlowDTO +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.seq);
        dest.writeInt(this.id);
        dest.writeString(this.taskFlowJson);
        // Passes 0 as the flags instead of the caller's flags, so no write flags reach the nested
        // flow.
        dest.writeParcelable(this.taskFlowDTO, 0);
    }

    /**
     * Reads name, seq, id, the JSON string and then the nested flow, in the order writeToParcel
     * wrote them.
     */
    protected ServiceTypeDTO(Parcel in) {
        this.name = in.readString();
        this.seq = in.readInt();
        this.id = in.readInt();
        this.taskFlowJson = in.readString();
        this.taskFlowDTO = in.readParcelable(TaskFlowDTO.class.getClassLoader());
    }

    public static final Creator<ServiceTypeDTO> CREATOR = new Creator<ServiceTypeDTO>() {
        @Override
        public ServiceTypeDTO createFromParcel(Parcel source) {
            return new ServiceTypeDTO(source);
        }

        @Override
        public ServiceTypeDTO[] newArray(int size) {
            return new ServiceTypeDTO[size];
        }
    };

    /**
     * Returns null only if constructing the entity itself throws; a failure during copying returns
     * the partly filled entity.
     */
    @Override
    public ServiceType convertToRealmObject() {
        ServiceType serviceType = null;
        try {
            serviceType = new ServiceType();
            ReflectCopyUtils.copyFieldsToSetters(this, serviceType);
            // The nested flow is converted by TaskFlowDTO and attached separately, since the
            // field-to-setter copy does not build that entity.
            if (taskFlowDTO != null)
                serviceType.setTaskFlow(taskFlowDTO.convertToRealmObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceType;
    }

    /**
     * Fills this instance in place and returns it; a null task flow on the entity leaves
     * taskFlowDTO as it was.
     */
    @Override
    public ServiceTypeDTO copyRealmObjectToDTO(ServiceType realmObject) {
        try {
            ReflectCopyUtils.copyGettersToFields(realmObject, this);
            if (realmObject.getTaskFlow() != null)
                taskFlowDTO = new TaskFlowDTO().copyRealmObjectToDTO(realmObject.getTaskFlow());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
