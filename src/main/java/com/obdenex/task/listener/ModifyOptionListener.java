package com.obdenex.task.listener;

/**
 * 协助救援
 * 修改完成事件监听：{@link ModifyServiceListener}
 */
public interface ModifyOptionListener {

    /**
     * 选项变更
     *
     * @param modifyClick 选项
     * @param modifyType  修改类型
     */
    void onChange(int modifyClick, int modifyType);

}
