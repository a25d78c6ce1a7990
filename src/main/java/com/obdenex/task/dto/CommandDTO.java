/*
 * Parcelable node in a tree of commands: Gson fills the server fields, nested commands form child
 * nodes, and local fields track capture state such as photo path, location, time, image size and
 * completion. Instances travel between Android components through a Parcel in which every field
 * except localPositionInList is written and read in one fixed order, recursing into the child
 * list.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommandDTO implements Parcelable {

    /**
     * Gson accepts either id or catagory_seq on input, while output always uses id.
     */
    @SerializedName(alternate = {"catagory_seq"}, value = "id")
    public long id;
    @SerializedName("type")
    public String type;
    /**
     * Likewise name may come from name or catagory, and is serialized as name.
     */
    @SerializedName(alternate = {"catagory"}, value = "name")
    public String name;
    @SerializedName("attribute")
    public String attribute;
    @SerializedName("pic_url")
    public String picUrl;
    @SerializedName("thumbnail_url")
    public String thumbnailUrl;
    /**
     * desc is filled from pic_desc or fee_desc, so the same field carries either a picture or a
     * fee description depending on the payload.
     */
    @SerializedName(alternate = {"fee_desc"}, value = "pic_desc")
    public String desc;
    @SerializedName("disable")
    public boolean disable;
    @SerializedName("depend")
    public String depend;
    /**
     * Children of the same type; each may hold its own commands, and parcelling recurses through
     * this list with the same CREATOR.
     */
    @SerializedName("commands")
    public List<CommandDTO> commands;


    //===========================SubCommand family ELE
    @SerializedName("code")
    public String code;

    @SerializedName("payment_way")
    public String payment_way;

    /**
     * Primitive, so a payload lacking count leaves it at 0.
     */
    @SerializedName("count")
    public int count;
    @SerializedName("value")
    public String value;
    @SerializedName("optional")
    public boolean optional;


    //================FormProgress
    public int formProgress;

    // ================ Local add field
    public boolean isMustComplete;
    /**
     * From here the fields, apart from failedRequired and bigPicUrl, have no explicit JSON name;
     * Gson still binds each by its Java name, spellings such as latituide included, so renaming
     * one changes the JSON it reads and writes.
     */
    public String noCompleteReason;
    public boolean isComplete;
    public boolean isUpload;
    public String picPath;
    public int sortId;
    public boolean needReWaterMark;
    /**
     * Latitude and longitude as doubles; both default to 0.0, which cannot be told apart from a
     * real point at 0,0.
     */
    public double latituide;
    public double longituide;
    public String picTime;
    /**
     * Kept alongside the picTime string and written to the Parcel, but left out of toString.
     */
    public long picTimeMillis;
    public String gpsTime;
    public int imgWidth;
    public int imgHeight;
    public int picNewId;
    public String formJson;
    @SerializedName("failed_required")
    public boolean failedRequired;
    public boolean withoutWatermark;
    public int position;
    /**
     * Counts held as strings, so callers must parse them; null when unset.
     */
    public String maxAssetCount;
    public String maxEmptyAssetCount;

    @SerializedName("big_pic_url")
    public String bigPicUrl;
    /**
     * Boxed and neither parcelled nor printed, so a copy rebuilt from a Parcel has it null and any
     * position must be set again.
     */
    public Integer localPositionInList;

    @Override
    public String toString() {
        return "CommandDTO{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", attribute='" + attribute + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", desc='" + desc + '\'' +
                ", disable=" + disable +
                ", depend='" + depend + '\'' +
                ", commands=" + commands +
                ", code='" + code + '\'' +
                ", payment_way='" + payment_way + '\'' +
                ", count=" + count +
                ", value='" + value + '\'' +
                ", optional=" + optional +
                ", formProgress=" + formProgress +
                ", isMustComplete=" + isMustComplete +
                ", noCompleteReason='" + noCompleteReason + '\'' +
                ", isComplete=" + isComplete +
                ", isUpload=" + isUpload +
                ", picPath='" + picPath + '\'' +
                ", sortId=" + sortId +
                ", needReWaterMark=" + needReWaterMark +
                ", latituide=" + latituide +
                ", longituide=" + longituide +
                ", picTime='" + picTime + '\'' +
                ", gpsTime='" + gpsTime + '\'' +
                ", imgWidth=" + imgWidth +
                ", imgHeight=" + imgHeight +
                ", picNewId=" + picNewId +
                ", formJson='" + formJson + '\'' +
                ", failedRequired=" + failedRequired +
                ", withoutWatermark=" + withoutWatermark +
                ", position=" + position +
                ", maxAssetCount=" + maxAssetCount +
                ", maxEmptyAssetCount=" + maxEmptyAssetCount +
                ", bigPicUrl=" + bigPicUrl +
                '}';
    }

    public CommandDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.attribute);
        dest.writeString(this.picUrl);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.desc);
        // Booleans are stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.disable ? (byte) 1 : (byte) 0);
        dest.writeString(this.depend);
        // writeTypedList stores the size, or -1 for a null list, then each child through its own
        // writeToParcel; createTypedArrayList in the constructor turns -1 back into null.
        dest.writeTypedList(this.commands);
        dest.writeString(this.code);
        dest.writeString(this.payment_way);
        dest.writeInt(this.count);
        dest.writeString(this.value);
        dest.writeByte(this.optional ? (byte) 1 : (byte) 0);
        dest.writeInt(this.formProgress);
        dest.writeByte(this.isMustComplete ? (byte) 1 : (byte) 0);
        dest.writeString(this.noCompleteReason);
        dest.writeByte(this.isComplete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUpload ? (byte) 1 : (byte) 0);
        dest.writeString(this.picPath);
        dest.writeInt(this.sortId);
        dest.writeByte(this.needReWaterMark ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.latituide);
        dest.writeDouble(this.longituide);
        dest.writeString(this.picTime);
        dest.writeLong(this.picTimeMillis);
        dest.writeString(this.gpsTime);
        dest.writeInt(this.imgWidth);
        dest.writeInt(this.imgHeight);
        dest.writeInt(this.picNewId);
        dest.writeString(this.formJson);
        dest.writeByte(this.failedRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.withoutWatermark ? (byte) 1 : (byte) 0);
        dest.writeInt(this.position);
        dest.writeString(this.maxAssetCount);
        dest.writeString(this.maxEmptyAssetCount);
        dest.writeString(this.bigPicUrl);
    }

    /**
     * Reads mirror writeToParcel field for field; adding, removing or reordering a field on only
     * one side shifts every later read and corrupts the object.
     */
    protected CommandDTO(Parcel in) {
        this.id = in.readLong();
        this.type = in.readString();
        this.name = in.readString();
        this.attribute = in.readString();
        this.picUrl = in.readString();
        this.thumbnailUrl = in.readString();
        this.desc = in.readString();
        this.disable = in.readByte() != 0;
        this.depend = in.readString();
        // Calls back into CREATOR for each child, so every level of nested commands is rebuilt the
        // same way.
        this.commands = in.createTypedArrayList(CommandDTO.CREATOR);
        this.code = in.readString();
        this.payment_way = in.readString();
        this.count = in.readInt();
        this.value = in.readString();
        this.optional = in.readByte() != 0;
        this.formProgress = in.readInt();
        this.isMustComplete = in.readByte() != 0;
        this.noCompleteReason = in.readString();
        this.isComplete = in.readByte() != 0;
        this.isUpload = in.readByte() != 0;
        this.picPath = in.readString();
        this.sortId = in.readInt();
        this.needReWaterMark = in.readByte() != 0;
        this.latituide = in.readDouble();
        this.longituide = in.readDouble();
        this.picTime = in.readString();
        this.picTimeMillis = in.readLong();
        this.gpsTime = in.readString();
        this.imgWidth = in.readInt();
        this.imgHeight = in.readInt();
        this.picNewId = in.readInt();
        this.formJson = in.readString();
        this.failedRequired = in.readByte() != 0;
        this.withoutWatermark = in.readByte() != 0;
        this.position = in.readInt();
        this.maxAssetCount = in.readString();
        this.maxEmptyAssetCount = in.readString();
        this.bigPicUrl = in.readString();
    }

    public static final Creator<CommandDTO> CREATOR = new Creator<CommandDTO>() {
        @Override
        public CommandDTO createFromParcel(Parcel source) {
            return new CommandDTO(source);
        }

        @Override
        public CommandDTO[] newArray(int size) {
            return new CommandDTO[size];
        }
    };
}
