/*
 * Receives the permission result for a tapped signature item. On grant, it opens the signature
 * screen with the handler's task id, release position and type id, plus the stored tap position.
 * Denial does nothing.
 */
package com.obdenex.task.ui.widget;

import com.blankj.utilcode.util.PermissionUtils;

class PermissionCallback implements PermissionUtils.SimpleCallback {
    final ItemClickHandler handler;
    final int position;

    PermissionCallback(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onGranted() {
        handler.signatureView.startSignatureActivity(handler.taskId,
                handler.releasePos, handler.typeId, position);
    }

    @Override
    public void onDenied() {

    }
}
