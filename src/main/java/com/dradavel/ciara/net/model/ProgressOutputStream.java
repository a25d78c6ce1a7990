/*
 * Wraps an OutputStream and, after each write, reports the running byte count, the expected total
 * and a done flag to a ProgressListener.
 */
package com.dradavel.ciara.net.model;

import com.dradavel.ciara.net.listener.ProgressListener;

import java.io.IOException;
import java.io.OutputStream;

class ProgressOutputStream extends OutputStream {
    private final OutputStream stream;
    private final ProgressListener listener;
    private long totalWritten;
    /**
     * A negative total means the size is unknown; progress is then reported with done always
     * false.
     */
    private long total;

    public ProgressOutputStream(OutputStream stream, ProgressListener listener, long total) {
        super();
        this.stream = stream;
        this.listener = listener;
        this.total = total;
    }

    @Override
    public void close() throws IOException {
        // Close and flush tolerate a null stream, while both write methods use it directly.
        if (stream != null) {
            stream.close();
        }
    }

    @Override
    public void flush() throws IOException {
        if (stream != null) {
            stream.flush();
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        stream.write(buffer, offset, count);

        // fileSize为-1时
        if (total < 0) {
            totalWritten += count;
            listener.update(totalWritten, total, false);
            return;
        }

        // Adds count, but never more than the buffer's length.
        if (count < buffer.length) {
            totalWritten += count;
        } else {
            totalWritten += buffer.length;
        }

        // Long division, so the quotient is 1 once totalWritten reaches total, e.g. 100/100, and 0
        // before that, e.g. 99/100.
        float percent = totalWritten / total;
        listener.update(totalWritten, total, percent == 1);
    }

    @Override
    public void write(int oneByte) throws IOException {
        stream.write(oneByte);
        // fileSize为-1时
        if (total < 0) {
            totalWritten++;
            listener.update(totalWritten, total, false);
            return;
        }

        totalWritten++;
        float percent = totalWritten / total;
        listener.update(totalWritten, total, percent == 1);
    }
}
