package com.obdenex.task.entity;

/**
 * Posted when a task video has been processed and queued for upload.
 */
public class VideoProcessEvent {
    private final String requestId;
    private final String filePath;

    public VideoProcessEvent(String requestId, String filePath) {
        this.requestId = requestId;
        this.filePath = filePath;
    }

    public String getRequestId() {
        return requestId;
    }
}
