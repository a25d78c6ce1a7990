/*
 * Shows a toast saying whether saving the enlarged image worked. It is posted to the UI thread
 * once the save finishes, and keeps the activity only to look up the message strings.
 */
package com.obdenex.setting.ui.activity;

import com.obdenex.R;
import com.obdenex.utils.ToastUtils2;

class SaveResultTask implements Runnable {
    final ShowBigImageActivity activity;
    final boolean success;

    SaveResultTask(ShowBigImageActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            ToastUtils2.show(activity.getString(R.string.capture_guide_save_suc));
        } else {
            ToastUtils2.show(activity.getString(R.string.capture_guide_save_fail));
        }
    }
}
