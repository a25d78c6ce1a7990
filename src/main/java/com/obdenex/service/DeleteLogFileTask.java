/*
 * Deletes an uploaded log zip on an IO thread, then stops the log service.
 */
package com.obdenex.service;

import com.blankj.utilcode.util.ThreadUtils;
import com.obdenex.utils.FileOperationUtils;

class DeleteLogFileTask extends ThreadUtils.SimpleTask<Boolean> {

    final LogUploadCompletion completion;

    DeleteLogFileTask(LogUploadCompletion completion) {
        this.completion = completion;
    }

    @Override
    public Boolean doInBackground() throws Throwable {
        return FileOperationUtils.deleteFile(completion.file);
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        // The delete result is not checked, so the service stops even when the deletion returned
        // false.
        completion.service.stopSelf();
    }
}
