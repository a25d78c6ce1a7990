/*
 * Wraps an OkHttp Response so that reading its body reports progress. Length and media type come
 * from the wrapped response's body. The source is wrapped in a counting ForwardingSource that
 * calls the listener after every read, so the listener must not be null.
 */
package com.obdenex.common.http.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {
    private Response responseBody;
    private ProgressListener2 listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(Response responseBody, ProgressListener2 listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return responseBody.body().contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.body().contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once and reused, so the single byte counter keeps accumulating across calls to
        // source().
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.body().source()) {
                long bytesRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesReadTemp = super.read(sink, byteCount);
                    // End of stream (-1) adds nothing, and the listener then gets done=true with
                    // the final total. For example, reads of 4096 and 1000 bytes report 4096, then
                    // 5096, then 5096 with done.
                    bytesRead += bytesReadTemp != -1 ? bytesReadTemp : 0;
                    listener.onProgress(bytesRead, contentLength(), bytesReadTemp == -1);
                    return bytesReadTemp;
                }
            });
        }
        return bufferedSource;
    }
}
