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

import rx.e_2;

/**
 * Only getHistoryTasks and submitTaskFeedback apply RxUtil.handleResponse. The other calls return
 * the service result unchanged.
 */
public class TaskBiz extends BaseBiz {

	public e_2<TaskPhotoDTO> getTaskPhoto(long taskId, String taskNo, String picType) {
		return service.getTaskPhoto(taskId, taskNo, picType);
	}

	/**
	 * 获取历史任务
	 */
	public e_2<PageDataDTO<HistoryTaskDTO>> getHistoryTasks(String keywords, int pageNo, int pageSize) {
		// The order here is keywords, pageNo, pageSize, unlike listProductOrders.
		return service.getHistoryTasks(keywords, pageNo, pageSize).t0(RxUtil.<PageDataDTO<HistoryTaskDTO>>handleResponse());
	}

	/**
	 * 获取离线费用
	 *
	 * @param taskId  离线任务id
	 * @param orderId 订单id
	 */
	public e_2<OfflinePayParamDTO> getOfflinePayParam(String taskId, String orderId) {
		return service.getOfflinePayParam(taskId, orderId);
	}

	/**
	 * 获取任务反馈
	 */
	public e_2<TaskFeedbackDTO> getTaskFeedback(long taskId, String taskNo) {
		return service.getTaskFeedback(taskId, taskNo);
	}

	/**
	 * 获取任务历史
	 */
	public e_2<TaskHistoryDTO> getTaskHistory(long taskId, String taskNo) {
		return service.getTaskHistory(taskId, taskNo);
	}

	/**
	 * 获取任务json
	 */
	public e_2<JsonObject> fetchTaskJson(String taskId, String type, String version) {
		return service.fetchTaskJson(taskId, type, version);
	}

	/**
	 * 获取任务图片
	 */
	public e_2<TaskPhotoDTO> getTaskPhotoList(long taskId, String taskNo) {
		return service.getTaskPhotoList(taskId, taskNo);
	}

	public e_2<BaseResponse> submitTaskFeedback(HashMap<String, String> paramMap) {
		// The "id" entry is passed on its own and also stays in the map. Without it, the first
		// argument is null.
		return service.submitTaskFeedback(paramMap.get("id"), paramMap).t0(RxUtil.<BaseResponse>handleResponse());
	}

	/**
	 * 离线付款
	 *
	 * @param offlineBill 离线费用实体
	 */
	public e_2<OfflinePayParamDTO> submitOfflinePay(String taskId, String orderId,
														   OfflinePayParam offlineBill) {
		// offlineBill must not be null. Its fields go out by position, so this order must match
		// the service signature.
		return service.submitOfflinePay(taskId, orderId, offlineBill.getOffineFee(), offlineBill.getOfflineMilesFee(),
				offlineBill.getOfflineMiles(), offlineBill.getOfflineAttachWheelFee(),
				offlineBill.getOfflineAttachWheel(), offlineBill.getOfflineOtherFee(), offlineBill.getRemark());
	}

}
