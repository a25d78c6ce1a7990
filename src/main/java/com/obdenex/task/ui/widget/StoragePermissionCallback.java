/*
 * Opens the signature screen once storage permission is granted, using the click listener's task,
 * release and type values and the tapped position; a denial does nothing.
 */
package com.obdenex.task.ui.widget;

import com.blankj.utilcode.util.PermissionUtils;

class StoragePermissionCallback implements PermissionUtils.SimpleCallback {

    final int position;
    final SignatureItemClickListener clickListener;

    StoragePermissionCallback(SignatureItemClickListener listener, int position) {

        this.clickListener = listener;
        this.position = position;
    }

    @Override
    public void onGranted() {
        clickListener.signatureView.startSignatureActivity(clickListener.taskId, clickListener.releasePos, clickListener.typeId, position);
    }

    @Override
    public void onDenied() {
    }
}
