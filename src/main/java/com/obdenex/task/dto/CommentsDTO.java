package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdenex.common.base.BaseDTO;
import com.obdenex.task.entity.Comments;
import com.obdenex.utils.ReflectCopyUtils;

/**
 * A dispatcher's remark on a task (DTO of the Realm entity Comments). appRead is kept as text:
 * "true", "false" or empty.
 */
public class CommentsDTO extends BaseDTO<Comments, CommentsDTO> implements Parcelable {
    public String id;
    public String requestId;
    public String comments;
    public String createBy;
    public String createDate;
    public String appRead;

    public CommentsDTO() {
    }

    public String getAppRead() {
        return appRead;
    }

    public void setAppRead(String appRead) {
        this.appRead = appRead;
    }

    public String getComments() {
        return comments;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.requestId);
        dest.writeString(this.comments);
        dest.writeString(this.createBy);
        dest.writeString(this.createDate);
        dest.writeString(this.appRead);
    }

    protected CommentsDTO(Parcel in) {
        this.id = in.readString();
        this.requestId = in.readString();
        this.comments = in.readString();
        this.createBy = in.readString();
        this.createDate = in.readString();
        this.appRead = in.readString();
    }

    public static final Creator<CommentsDTO> CREATOR = new Creator<CommentsDTO>() {
        @Override
        public CommentsDTO createFromParcel(Parcel source) {
            return new CommentsDTO(source);
        }

        @Override
        public CommentsDTO[] newArray(int size) {
            return new CommentsDTO[size];
        }
    };

    @Override
    public Comments convertToRealmObject() {
        Comments comments = new Comments();
        try {
            ReflectCopyUtils.copyFieldsToSetters(this, comments);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return comments;
    }

    @Override
    public CommentsDTO copyRealmObjectToDTO(Comments realmObj) {
        try {
            ReflectCopyUtils.copyGettersToFields(realmObj, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
