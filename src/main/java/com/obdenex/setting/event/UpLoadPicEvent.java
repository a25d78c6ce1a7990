package com.obdenex.setting.event;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传进度事件. state: 0 一个任务的图片传完, 1 上传中, 2 任务的图片 (command 100) 传完,
 * 3 本地任务缓存已变, 4 文件/录音上传完成.
 */
public class UpLoadPicEvent {

    private String taskId;
    private int state;
    private float progress;
    /** 本次已上传的文件 key，拷贝一份，发送方随后会清空自己的列表*/
    private List<String> fileKeys;

    public UpLoadPicEvent(int state) {
        this.state = state;
    }

    public UpLoadPicEvent(String taskId, int state, float progress, List<String> fileKeys) {
        this.taskId = taskId;
        this.state = state;
        this.progress = progress;
        this.fileKeys = fileKeys == null ? null : new ArrayList<>(fileKeys);
    }

    public String getTaskId() {
        return taskId;
    }

    public int getState() {
        return state;
    }

    public float getProgress() {
        return progress;
    }
}
