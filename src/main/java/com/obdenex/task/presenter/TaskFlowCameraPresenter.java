/*
 * Starts location tracking through LocationManager2 only when onFirstPhotoTaken receives type 0;
 * any other type does nothing.
 */
package com.obdenex.task.presenter;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.map.LocationManager2;

public class TaskFlowCameraPresenter extends BasePresenter {

    public void onFirstPhotoTaken(int currentType) {
        if (currentType == 0) {
            LogUtils.d("TaskFlowCameraPresenter", "第一次拍照，上传位置");
            LocationManager2.getInstance().startLocation();
        }
    }
}
