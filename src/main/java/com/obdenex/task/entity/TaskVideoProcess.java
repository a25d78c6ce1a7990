/*
 * Persists an in-progress video upload as a Realm record keyed by its creation time. It pairs a
 * local file path with request and process ids and a watermark kept as JSON text.
 */
package com.obdenex.task.entity;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.model.PhotoParam;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * description:进行中视频
 */
public class TaskVideoProcess extends RealmObject {

    /**
     * This is the primary key, so each record needs a distinct createTime; Realm will not keep two
     * rows with the same value.
     */
    @PrimaryKey
    private long createTime;
    /**
     * ser请求id
     */
    private String requestId;
    /**
     * upload-处理id
     */
    private long processId;
    /**
     * 文件路径
     */
    private String filePath;

    /**
     * 水印
     */
    private String watermark;

    public long getCreateTime() {
        return createTime;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Parses the stored watermark JSON into a new PhotoParam on every call; changes to the
     * returned object are not written back.
     */
    public PhotoParam getParam() {
        return JsonManager.getObject(watermark, PhotoParam.class);
    }

    public long getProcessId() {
        return processId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setProcessId(long processId) {
        this.processId = processId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }
}
