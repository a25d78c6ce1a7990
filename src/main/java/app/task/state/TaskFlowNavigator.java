/*
 * Opens the task-flow camera screen, passing the task, the photo type ids and the rescue and
 * photo-count options as Intent extras.
 */
package app.task.state;

import android.content.Context;
import android.content.Intent;

import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.ui.activity.TaskFlowCameraNewActivity;
import com.obdenex.utils.ServiceFlowUtils;

public final class TaskFlowNavigator {

    /**
     * 打开任务流程拍照页面
     **/
    public static final void startCameraActivity(final Context context, final TaskInfoDTO mTaskInfo, final int dType, final int dTypeId, final int dTypeItemId, final boolean isShowType,
                                                 final boolean rescue, final boolean extra_rescue_fail, Integer tempMaxPhotoCount) {
        // A null context returns without starting anything; mTaskInfo and its serviceTypeDTO are
        // dereferenced below and must not be null.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, TaskFlowCameraNewActivity.class);
        intent.putExtra("extra_taskInfodto", mTaskInfo);
        intent.putExtra("extra_release_pos", dType);
        intent.putExtra("extra_type_id", dTypeId);
        intent.putExtra("extra_type_item_id", dTypeItemId);
        // For service types that the utility reports as dilemma types, the type selector flag is
        // forced to false whatever isShowType says.
        if (ServiceFlowUtils.isDilemmaType(context, mTaskInfo.serviceTypeDTO.id)) {
            intent.putExtra("extra_is_show_type", false);
        } else {
            intent.putExtra("extra_is_show_type", isShowType);
        }

        intent.putExtra("extra_service_type_id", mTaskInfo.serviceTypeDTO.id);

        intent.putExtra("rescue", rescue);
        intent.putExtra("extra_rescue_fail", extra_rescue_fail);
        // The Integer argument binds to the Serializable overload of putExtra, so a null count is
        // stored as null rather than unboxed.
        intent.putExtra("extra_temp_max_photo_count", tempMaxPhotoCount);
        context.startActivity(intent);
    }
}
