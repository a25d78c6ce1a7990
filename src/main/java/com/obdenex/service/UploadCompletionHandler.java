package com.obdenex.service;

import androidx.core.util.Pair;

import com.obdenex.common.http.progress.HttpRequestRecord;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

class UploadCompletionHandler implements UpCompletionHandler {
    final UploadImagesService service;
    final Map params;
    final Pair<String, File> file;
    final HttpRequestRecord record;

    UploadCompletionHandler(UploadImagesService service, Map params, Pair<String, File> file, HttpRequestRecord record) {
        this.service = service;
        this.params = params;
        this.file = file;
        this.record = record;
    }

    @Override
    public void complete(final String key, final ResponseInfo info, final JSONObject response) {
        // Hands the result to the service's single-thread executor, so it runs in order with the
        // chain's other steps and on the thread that took the upload lock. A destroyed service's
        // result is dropped; the picture stays pending and the next start uploads it.
        if (service.executor.isShutdown()) {
            return;
        }
        service.executor.execute(new UploadResultRunnable(this, info, key, response));
    }
}
