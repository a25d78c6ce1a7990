/*
 * Mutable settings bean carrying an instId, a retry count, a timeout and a flag for whether an
 * order may be AI-checked; its fields are private and change only through their setters.
 */
package com.obdenex.task.dto;

public class AICheckConfig {

    private String instId;
    private int retryTimes;
    private int timeout;
    /**
     * Defaults to false until setCanAiCheckOrder is called.
     */
    private boolean canAiCheckOrder;

    public String getInstId() {
        return instId;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isCanAiCheckOrder() {
        return canAiCheckOrder;
    }

    public void setCanAiCheckOrder(boolean canAiCheckOrder) {
        this.canAiCheckOrder = canAiCheckOrder;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
