/*
 * Location-report record holding a position, its accuracy radius, speed and direction plus task
 * linkage, which converts to and from the RecordLocation persistence entity. Both conversions work
 * by reflection: convertToRealmObject pushes this object's fields into the entity's setters, and
 * copyRealmObjectToDTO pulls the entity's getters into this object's fields. Any exception during
 * copying is printed and swallowed, so callers get back whatever was filled in before the failure.
 */
package com.obdenex.task.dto;

import com.obdenex.common.base.BaseDTO;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.utils.ReflectCopyUtils;

public class RecordLocationDTO extends BaseDTO<RecordLocation, RecordLocationDTO> {
    public String requestId;
    public String recordTime;
    public String type;
    public double latituide;
    public double longituide;
    public float radius;
    public float power;
    public float speed;
    public float direction;
    public long seq;
    public boolean successFlag;
    public long taskId;
    public String taskType;


    /**
     * Candidate values for the type field, one per direction of travel.
     */
    public static final String TYPE_GO = "GO";
    public static final String TYPE_RETURN = "RETURN";

    @Override
    public String toString() {
        return "RecordLocationDTO{" +
                "requestId='" + requestId + '\'' +
                ", recordTime='" + recordTime + '\'' +
                ", type='" + type + '\'' +
                ", latituide=" + latituide +
                ", longituide=" + longituide +
                ", radius=" + radius +
                ", power=" + power +
                ", speed=" + speed +
                ", direction=" + direction +
                ", seq=" + seq +
                ", successFlag=" + successFlag +
                ", taskId=" + taskId +
                ", taskType='" + taskType + '\'' +
                '}';
    }

    /**
     * Builds a fresh entity and fills it through its setters; if copying throws, the entity is
     * returned with only the fields set before the error.
     */
    @Override
    public RecordLocation convertToRealmObject() {
        RecordLocation recordLocation = new RecordLocation();
        try {
            ReflectCopyUtils.copyFieldsToSetters(this, recordLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recordLocation;
    }

    /**
     * Mutates this instance and returns it rather than a new object, so it can be chained as new
     * RecordLocationDTO().copyRealmObjectToDTO(entity).
     */
    @Override
    public RecordLocationDTO copyRealmObjectToDTO(RecordLocation realmObject) {
        try {
            ReflectCopyUtils.copyGettersToFields(realmObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }


}
