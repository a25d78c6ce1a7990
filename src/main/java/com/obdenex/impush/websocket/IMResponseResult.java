/*
 * Wraps the data of a message received from the push library so it can travel between Android
 * components as a Parcelable. Plain fields are set through setters. writeToParcel flattens them in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The Gson JsonObject is not Parcelable, so it crosses as JSON text and is parsed again on
 * read.
 */
package com.obdenex.impush.websocket;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

/**
 * 收到推送库推送消息之后的数据封装
 * action 动作指令
 * code 响应码
 * info 信息
 * lastSyncDt
 * requestId
 * isOnline
 * messageId
 * forwardUrl
 * jsonObject json格式数据
 */

public class IMResponseResult implements Parcelable {

    private String action;
    private int code;
    private String info;
    /**
     * Numeric id kept apart from the string messageId; both are parcelled and printed
     * independently.
     */
    private long msgId;
    private String lastSyncDt;
    private String requestId;
    private String isOnline;
    private String messageId;
    private String forwardUrl;
    private JsonObject jsonObject;

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one; fields
     * start null or 0.
     */
    public IMResponseResult() {
    }

    public String getAction() {
        return this.action;
    }

    public int getCode() {
        return this.code;
    }

    public String getForwardUrl() {
        return this.forwardUrl;
    }

    public String getInfo() {
        return this.info;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no special objects such as file descriptors.
        return 0;
    }

    public String getIsOnline() {
        return this.isOnline;
    }

    public JsonObject getJsonObject() {
        return this.jsonObject;
    }

    public String getLastSyncDt() {
        return this.lastSyncDt;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public void setJsonObject(JsonObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public void setLastSyncDt(String lastSyncDt) {
        this.lastSyncDt = lastSyncDt;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    @Override
    public String toString() {
        // Strings are quoted in the output except lastSyncDt; msgId, code and jsonObject are
        // printed bare, the last as its JSON text or null.
        return "IMResponseResult{action=\'" + this.action + '\'' + ", code=" + this.code + ", info=\'" + this.info + '\'' + ", msgId=" + this.msgId + ", lastSyncDt=" + this.lastSyncDt + ", requestId=\'" + this.requestId + '\'' + ", isOnline=\'" + this.isOnline + '\'' + ", messageId=\'" + this.messageId + '\'' + ", forwardUrl=\'" + this.forwardUrl + '\'' + ", jsonObject=" + this.jsonObject + '}';
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is the wire contract: adding or reordering a field here needs the same
        // change in the Parcel constructor, or each later read picks up the wrong value.
        parcel.writeString(this.action);
        parcel.writeInt(this.code);
        parcel.writeString(this.info);
        parcel.writeLong(this.msgId);
        parcel.writeString(this.lastSyncDt);
        parcel.writeString(this.requestId);
        parcel.writeString(this.isOnline);
        parcel.writeString(this.messageId);
        parcel.writeString(this.forwardUrl);
        // A Gson JsonObject is parcelled as its JSON text and parsed back on read; a null string
        // is written when it is absent.
        JsonObject json = this.jsonObject;
        parcel.writeString(json != null ? json.toString() : null);
    }

    // Reads fields in the same order writeToParcel writes them
    protected IMResponseResult(Parcel parcel) {
        this.action = parcel.readString();
        this.code = parcel.readInt();
        this.info = parcel.readString();
        this.msgId = parcel.readLong();
        this.lastSyncDt = parcel.readString();
        this.requestId = parcel.readString();
        this.isOnline = parcel.readString();
        this.messageId = parcel.readString();
        this.forwardUrl = parcel.readString();
        String readString = parcel.readString();
        // A null or empty string leaves jsonObject null, matching a null object on the write side.
        if (!TextUtils.isEmpty(readString)) {
            try {
                // writeToParcel only stores a JsonObject's own text, so this parse yields an
                // object again.
                this.jsonObject = new JsonParser().parse(readString).getAsJsonObject();
            } catch (JsonSyntaxException e) {
                // Malformed text is logged and skipped, leaving jsonObject null instead of failing
                // the whole read.
                e.printStackTrace();
            }
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<IMResponseResult> CREATOR = new Parcelable.Creator<IMResponseResult>() {
        @Override
        public IMResponseResult createFromParcel(Parcel parcel) {
            return new IMResponseResult(parcel);
        }

        @Override
        public IMResponseResult[] newArray(int size) {
            // Returns an array of nulls for Android to fill.
            return new IMResponseResult[size];
        }
    };
}
