/*
 * Shows the save-image result as a toast for HelpActivity, which posts it with runOnUiThread after
 * saving.
 */
package com.obdenex.setting.ui.activity;

import com.obdenex.R;
import com.obdenex.utils.ToastUtils2;

class SaveImageResultRunnable implements Runnable {

    final HelpActivity activity;

    final boolean success;

    SaveImageResultRunnable(HelpActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        // Picks the success or failure message string.
        if (success) {
            ToastUtils2.showToast(activity.getString(R.string.capture_guide_save_suc));
        } else {
            ToastUtils2.showToast(activity.getString(R.string.capture_guide_save_fail));
        }
    }
}
