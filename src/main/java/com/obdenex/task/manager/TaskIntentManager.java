/*
 * Starts the task-flow camera screen for a task, passing the task, its service type id and the
 * caller's flags as intent extras.
 */
package com.obdenex.task.manager;

import android.content.Context;
import android.content.Intent;

import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.ui.activity.TaskFlowCameraNewActivity;
import com.obdenex.utils.ServiceTypeUtils;

public final class TaskIntentManager {

    public static final void startTaskFlowCameraActivity(Context context, TaskInfoDTO taskInfoDTO, int releasePos,
                                                         int typeId, int position, boolean isShow, boolean isAssitRescue, boolean isRescueFail, Integer tempMaxPhotoCount) {
        // A null context starts nothing; taskInfoDTO and its serviceTypeDTO must be non-null
        // because both are dereferenced below.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, TaskFlowCameraNewActivity.class);
        intent.putExtra("extra_taskInfodto", taskInfoDTO);
        intent.putExtra("extra_release_pos", releasePos);
        intent.putExtra("extra_type_id", typeId);
        intent.putExtra("extra_type_item_id", position);

        // 困境任务不显示类型
        if (ServiceTypeUtils.isDilemmaTask(context,taskInfoDTO.serviceTypeDTO.id)){
            intent.putExtra("extra_is_show_type",false);
        }else {
            intent.putExtra("extra_is_show_type",isShow);
        }

        intent.putExtra("extra_service_type_id", taskInfoDTO.serviceTypeDTO.id);
        intent.putExtra("rescue", isAssitRescue);
        intent.putExtra("extra_rescue_fail",isRescueFail);
        intent.putExtra("extra_temp_max_photo_count",tempMaxPhotoCount);
        context.startActivity(intent);
    }

}
