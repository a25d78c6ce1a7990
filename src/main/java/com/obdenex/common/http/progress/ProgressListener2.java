/*
 * Callback that receives cumulative bytes read, the total length and a done flag.
 */
package com.obdenex.common.http.progress;

public interface ProgressListener2 {
    void onProgress(long bytesWritten, long contentLength, boolean done);
}
