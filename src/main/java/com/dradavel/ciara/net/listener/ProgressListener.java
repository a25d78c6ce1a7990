/*
 * Receives the bytes written so far, the expected total and a completion flag.
 */
package com.dradavel.ciara.net.listener;

public interface ProgressListener {
    void update(long totalWritten, long total, boolean done);
}
