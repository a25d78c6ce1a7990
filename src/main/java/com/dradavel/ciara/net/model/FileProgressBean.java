package com.dradavel.ciara.net.model;

/**
 * One upload progress step, carried from the upload thread to the main thread.
 */
public class FileProgressBean {
    private final long bytesRead;
    private final long contentLength;
    private final boolean done;

    public FileProgressBean(long bytesRead, long contentLength, boolean done) {
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }
}
