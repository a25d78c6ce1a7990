/*
 * Handles a tap on a signature grid cell: unless a picture is required and the item already has
 * one without a failed flag, it requests the storage permissions and hands the tapped position to
 * StoragePermissionCallback, which opens the signature screen.
 */
package com.obdenex.task.ui.widget;

import android.Manifest;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.PermissionUtils;
import com.dradavel.ciara.util.ClickUtils;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.utils.StringUtils2;

class SignatureItemClickListener implements AdapterView.OnItemClickListener {
    final boolean requirePic;
    final String taskId;
    final int releasePos;
    final int typeId;
    final SignatureView signatureView;

    SignatureItemClickListener(SignatureView signatureView, boolean requirePic, String taskId, int releasePos, int typeId) {
        this.signatureView = signatureView;
        this.requirePic = requirePic;
        this.taskId = taskId;
        this.releasePos = releasePos;
        this.typeId = typeId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ClickUtils.isFastDoubleClick())
            return;

        CommandDTO item = (CommandDTO) signatureView.adapter.getItem(position);
        // Skips only when requirePic is true, failedRequired is false and picPath is set; e.g. an
        // item with a picture but failedRequired true still goes on.
        if (!requirePic || item.failedRequired || !StringUtils2.isNotEmpty(item.picPath)) {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .callback(new StoragePermissionCallback(this, position))
                    .request();

        }
    }
}
