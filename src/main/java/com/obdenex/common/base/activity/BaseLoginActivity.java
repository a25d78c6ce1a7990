/*
 * Checks before login whether the device can run the map native libraries. On a device with an ARM
 * ABI, AmapSoDownloader decides whether to show Download32SoDialog and start the download.
 * Otherwise a dialog lists the device ABIs, and its button closes this activity.
 */
package com.obdenex.common.base.activity;

import android.content.DialogInterface;

import com.blankj.utilcode.util.DeviceUtils;
import com.dradavel.ciara.util.AppUtils;
import com.obdenex.common.dialog.WhiteListDialog;
import com.obdenex.mainframe.dialog.Download32SoDialog;
import com.obdenex.manager.AmapSoDownloader;

public abstract class BaseLoginActivity extends BaseCyyActivity {
    private WhiteListDialog whiteListDialog;

    private void showUnsupportedCpuDialog() {
        // Any dialog still showing is dismissed first, so only one is ever visible.
        if ((whiteListDialog != null) && (whiteListDialog.isShowing())) {
            whiteListDialog.dismiss();
        }
        String appName = AppUtils.getApplicationName(this);
        whiteListDialog = new WhiteListDialog(this);
        whiteListDialog.setTitle("你的手机不支持" + appName);
        StringBuffer cpuBuffer = new StringBuffer();
        // Each ABI is followed by ", ", the last one included, for example "x86, x86_64, ".
        for (int i = 0; i < DeviceUtils.getABIs().length; i++) {
            cpuBuffer.append(DeviceUtils.getABIs()[i]);
            cpuBuffer.append(", ");
        }
        whiteListDialog.setContent("手机cpu架构是: " + cpuBuffer.toString());
        whiteListDialog.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        whiteListDialog.show();
    }

    protected void checkSoCompatibility() {
        if (AmapSoDownloader.INSTANCE.hasArmAbi()) {
            if (AmapSoDownloader.INSTANCE.needsDownload(this)) {
                // The dialog is shown before the download starts.
                new Download32SoDialog().show(getSupportFragmentManager(), "download32so");
                AmapSoDownloader.INSTANCE.startDownload();
            }
        } else {
            showUnsupportedCpuDialog();
        }
    }
}
