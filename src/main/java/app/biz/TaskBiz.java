/*
 * Thin Rx wrappers over the service inherited from BaseBiz, covering task photos, feedback,
 * history, task JSON and offline charges. Most methods return the service Observable unchanged.
 * Only getHistoryTasks and submitTaskFeedback add RxUtil.handleResponse to the chain. No state is
 * kept here.
 */
package app.biz;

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

	public Observable<TaskPhotoDTO> deleteTaskPhoto(long taskId, String taskNo, String picType) {
		return service.deleteTaskPhoto(taskId, taskNo, picType);
	}

	/**
	 * 获取历史任务
	 */
	public Observable<PageDataDTO<HistoryTaskDTO>> getHistoryTasks(String keywords, int pageNo, int pageSize) {
		return service.getMyTasks(keywords, pageNo, pageSize).compose(RxUtil.<PageDataDTO<HistoryTaskDTO>>handleResponse());
	}

	/**
	 * 获取离线费用
	 *
	 * @param taskId  离线任务id
	 * @param orderId 订单id
	 */
	public Observable<OfflinePayParamDTO> getOfflinePayParam(String taskId, String orderId) {
		return service.getOfflineCharges(taskId, orderId);
	}

	/**
	 * 获取任务反馈
	 */
	public Observable<TaskFeedbackDTO> getTaskFeedback(long taskId, String taskNo) {
		return service.getTaskAgencyFeedback(taskId, taskNo);
	}

	/**
	 * 获取任务历史
	 */
	public Observable<TaskHistoryDTO> getTaskHistory(long taskId, String taskNo) {
		return service.getTaskHistory(taskId, taskNo);
	}

	/**
	 * 获取任务json
	 */
	public Observable<JsonObject> fetchTaskJson(String taskId, String type, String version) {
		return service.getTaskInfo(taskId, type, version);
	}

	/**
	 * 获取任务图片
	 */
	public Observable<TaskPhotoDTO> getTaskPhotoList(long taskId, String taskNo) {
		return service.getTaskPhotos(taskId, taskNo);
	}

	public Observable<BaseResponse> submitTaskFeedback(HashMap<String, String> paramMap) {
		// The map's "id" entry is passed as the first argument to releaseTrailer and is also sent
		// again inside the full map. A map without "id" passes null for that argument.
		return service.releaseTrailer(paramMap.get("id"), paramMap).compose(RxUtil.<BaseResponse>handleResponse());
	}

	/**
	 * 离线付款
	 *
	 * @param offlineBill 离线费用实体
	 */
	public Observable<OfflinePayParamDTO> submitOfflinePay(String taskId, String orderId,
														   OfflinePayParam offlineBill) {
		// The bill is unpacked in the order getOffineFee, getOfflineMilesFee, getOfflineMiles,
		// getOfflineAttachWheelFee, getOfflineAttachWheel, getOfflineOtherFee, getRemark. A null
		// offlineBill throws NullPointerException at the first getter, before any request is
		// built.
		return service.setOfflineCharges(taskId, orderId, offlineBill.getOffineFee(), offlineBill.getOfflineMilesFee(),
				offlineBill.getOfflineMiles(), offlineBill.getOfflineAttachWheelFee(),
				offlineBill.getOfflineAttachWheel(), offlineBill.getOfflineOtherFee(), offlineBill.getRemark());
	}

}
