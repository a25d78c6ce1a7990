package com.obdenex.task.listener;

/**
 * 协助救援
 * 修改监听
 */
public interface ModifyServiceViewListener extends ModifyServiceListener {

    /**
     * 拖车选择事件
     *
     * @param isChecked true 选中，未选中
     */
    void onCheckTrailer(boolean isChecked);

    /**
     * 吊车选择事件
     *
     * @param isChecked true 选中，未选中
     */
    void onCheckCrane(boolean isChecked);
}
