package i1;

import com.obdenex.utils.record.RecordHelper;

/**
 * description ： 录音状态回调（统一处理状态变化和错误）
 */
public interface RecordStateCallback {
    /**
     * 录音状态变化回调
     * @param state 当前录音状态
     */
    void onStateChanged(RecordHelper.RecordState state);

    /**
     * 录音错误回调
     * @param errorMsg 错误信息
     */
    void onError(String errorMsg);
}
