/*
 * Asset record that is Parcelable and converts to and from the Asset entity by reflective field
 * copying through ReflectCopyUtils. Identity rests on commandId alone, so hash-based collections
 * treat assets with the same commandId as one asset.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdenex.common.base.BaseDTO;
import com.obdenex.task.entity.Asset;
import com.obdenex.utils.ReflectCopyUtils;

public class AssetDTO extends BaseDTO<Asset, AssetDTO> implements Parcelable {
    public long id;
    public String picUrl;
    public int commandId;
    public String commandType;
    public String commandName;

    public AssetDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equality ignores id, picUrl and the names: two assets with commandId 7 are equal even if
     * their ids differ, but an asset compared with one whose commandId is 0 is equal only when
     * both are the same reference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AssetDTO other = (AssetDTO) obj;
        if (other.commandId == 0)
            return false;
        if (commandId != other.commandId)
            return false;
        return true;
    }

    /**
     * Returns commandId so that equal assets, which share a commandId, share a hash.
     */
    @Override
    public int hashCode() {
        return commandId;
    }

    @Override
    public String toString() {
        return "AssetDTO{" +
                "id=" + id +
                ", picUrl='" + picUrl + '\'' +
                ", commandId=" + commandId +
                ", commandType='" + commandType + '\'' +
                ", commandName='" + commandName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.picUrl);
        dest.writeInt(this.commandId);
        dest.writeString(this.commandType);
        dest.writeString(this.commandName);
    }

    protected AssetDTO(Parcel in) {
        this.id = in.readLong();
        this.picUrl = in.readString();
        this.commandId = in.readInt();
        this.commandType = in.readString();
        this.commandName = in.readString();
    }

    public static final Creator<AssetDTO> CREATOR = new Creator<AssetDTO>() {
        @Override
        public AssetDTO createFromParcel(Parcel source) {
            return new AssetDTO(source);
        }

        @Override
        public AssetDTO[] newArray(int size) {
            return new AssetDTO[size];
        }
    };

    @Override
    public Asset convertToRealmObject() {
        Asset asset = new Asset();
        try {
            ReflectCopyUtils.copyFieldsToSetters(this, asset);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return asset;
    }

    @Override
    public AssetDTO copyRealmObjectToDTO(Asset realmObj) {
        try {
            ReflectCopyUtils.copyGettersToFields(realmObj, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
