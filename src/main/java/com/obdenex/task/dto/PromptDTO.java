/*
 * Prompt record with a type, a text body and an integer style, passed between Android components
 * as a Parcelable and printed through toString for logging.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PromptDTO implements Parcelable {

    public String type;
    public String content;
    public int style;

    public PromptDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public String toString() {
        return "PromptDTO{" +
                "type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", style=" + style +
                '}';
    }

    /**
     * Writes two strings and then an int; the Parcel constructor must read them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.content);
        dest.writeInt(this.style);
    }

    /**
     * A null type or content written by writeString is read back as null, while style always comes
     * back as an int.
     */
    protected PromptDTO(Parcel in) {
        this.type = in.readString();
        this.content = in.readString();
        this.style = in.readInt();
    }

    /**
     * Android finds this CREATOR by name when it rebuilds PromptDTO instances from a Parcel.
     */
    public static final Parcelable.Creator<PromptDTO> CREATOR = new Parcelable.Creator<PromptDTO>() {
        @Override
        public PromptDTO createFromParcel(Parcel source) {
            return new PromptDTO(source);
        }

        @Override
        public PromptDTO[] newArray(int size) {
            return new PromptDTO[size];
        }
    };
}
