/*
 * Thin facade over the inherited service for task history, task details, trailer release, offline
 * charges, photos, task history records and agency feedback. Only getHistoryTasks and
 * releaseTrailer pass the result through RxUtil.parseResponseResult; the rest return the service's
 * Observable as is, so their callers receive the raw DTO or JSON and must check its status
 * themselves.
 */
package com.obdenex.task.biz;

import com.obdenex.common.base.BaseResponse;
import com.obdenex.common.base.biz.BaseBiz;
import com.obdenex.setting.dto.TaskFeedbackDTO;
import com.obdenex.setting.dto.TaskHistoryDTO;
import com.obdenex.setting.dto.TaskPhotoDTO;
import com.obdenex.task.dto.HistoryTaskDTO;
import com.obdenex.task.dto.OfflinePayParamDTO;
import com.obdenex.task.dto.PageDataDTO;
import com.obdenex.task.entity.OfflinePayParam;
import com.obdenex.utils.rx.RxUtil;
import com.google.gson.JsonObject;

import java.util.HashMap;

import rx.Observable;

public class TaskBiz extends BaseBiz {

    public Observable<PageDataDTO<HistoryTaskDTO>> getHistoryTasks(String token, int index, int pageSize) {
        return service.getMyTasks(token, index, pageSize).compose(RxUtil.<PageDataDTO<HistoryTaskDTO>>parseResponseResult());
    }

    public Observable<JsonObject> getTaskInfo(String requestId, String agencyId, String isBack) {
        return service.getTaskInfo(requestId, agencyId, isBack);
    }

    public Observable<BaseResponse> releaseTrailer(HashMap<String, String> params) {
        // The path id is taken from the same map under the key "id", so callers must put it there;
        // HashMap.get gives null when it is absent. The whole map, id included, is passed along
        // too.
        return service.releaseTrailer(params.get("id"), params).compose(RxUtil.<BaseResponse>parseResponseResult());
    }


    public Observable<OfflinePayParamDTO> getOfflineCharges(String requestId, String agencyId) {
        return service.getOfflineCharges(requestId, agencyId);
    }

    public Observable<OfflinePayParamDTO> setOfflineCharges(String requestId, String agencyId, OfflinePayParam param) {
        // Spreads the charge object into separate arguments in a fixed order; the order here must
        // match the service method's parameters, or fees would be sent under the wrong names.
        return service.setOfflineCharges(requestId, agencyId, param.getOffineFee(), param.getOfflineMilesFee(), param.getOfflineMiles(), param.getOfflineAttachWheelFee(), param.getOfflineAttachWheel(), param.getOfflineOtherFee(), param.getRemark());
    }

    public Observable<TaskPhotoDTO> getTaskPhotos(long requestId, String agencyId) {
        return service.getTaskPhotos(requestId, agencyId);
    }

    public Observable<TaskPhotoDTO> deleteTaskPhoto(long photoId, String imgKey, String agencyId) {
        return service.deleteTaskPhoto(photoId, imgKey, agencyId);
    }

    public Observable<TaskHistoryDTO> getTaskHistory(long requestId, String agencyId) {
        return service.getTaskHistory(requestId, agencyId);
    }

    public Observable<TaskFeedbackDTO> getTaskAgencyFeedback(long requestId, String agencyId) {
        return service.getTaskAgencyFeedback(requestId, agencyId);
    }
}
