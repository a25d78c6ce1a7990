package com.obdenex.task.listener;

/**
 * 协助救援
 * 修改事件监听
 */
public interface ModifyServiceListener {

    /**
     * 成功
     */
    void success();

    /**
     * 失败
     */
    void error(Throwable throwable);

}
