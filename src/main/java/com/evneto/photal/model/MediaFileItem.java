package com.evneto.photal.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked media file: its URI (as a string) and its file path.
 */
public class MediaFileItem implements Parcelable {

    private final String uri;
    private final String path;

    public MediaFileItem(String uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    protected MediaFileItem(Parcel in) {
        uri = in.readString();
        path = in.readString();
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFileItem> CREATOR = new Creator<MediaFileItem>() {
        @Override
        public MediaFileItem createFromParcel(Parcel in) {
            return new MediaFileItem(in);
        }

        @Override
        public MediaFileItem[] newArray(int size) {
            return new MediaFileItem[size];
        }
    };
}
