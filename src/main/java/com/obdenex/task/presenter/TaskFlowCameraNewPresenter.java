/*
 * Asks the map manager singleton for a location fix, and only when the selected item index is
 * zero.
 */
package com.obdenex.task.presenter;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.map.BaiduMapManager;

public class TaskFlowCameraNewPresenter extends BasePresenter {

    public void uploadMinLocation(int selectTypeItem) {
        // 选中第一个动态项时请求定位
        if (selectTypeItem == 0) {
            LogUtils.d("TaskFlowCameraPresenter", "第一次拍照，上传位置");
            // No result is read or returned here, so the call only starts the request.
            BaiduMapManager.getInstance().requestBDLocation();
        }
    }
}
