/*
 * Handles a tap on a signature grid item. Rapid repeat taps are ignored, and some required items
 * are skipped. Any other tap requests external storage read and write permission, passing the
 * tapped position to a PermissionCallback. The fields carry the task context that the callback
 * needs to open the signature screen.
 */
package com.obdenex.task.ui.widget;

import android.Manifest;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.PermissionUtils;
import com.dradavel.ciara.util.ClickUtils;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.utils.StringUtils2;

class ItemClickHandler implements AdapterView.OnItemClickListener {
    final ReleaseSignatureView signatureView;
    final boolean required;
    final String taskId;
    final int releasePos;
    final int typeId;

    ItemClickHandler(ReleaseSignatureView signatureView, boolean required, String taskId, int releasePos, int typeId) {
        this.signatureView = signatureView;
        this.required = required;
        this.taskId = taskId;
        this.releasePos = releasePos;
        this.typeId = typeId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        CommandDTO form = (CommandDTO) signatureView.adapter.getItem(position);
        // The picture-path check only applies when the item is required and has not failed its
        // required check. In every other case, the flow goes straight to the permission request.
        if (required && !form.failedRequired) {
            if (StringUtils2.isTrailerTask(form.picPath)) {
                return;
            }
        }

        // The result arrives asynchronously in PermissionCallback. Nothing after request() depends
        // on whether permission was granted.
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(new PermissionCallback(this, position)).request();
    }

}
