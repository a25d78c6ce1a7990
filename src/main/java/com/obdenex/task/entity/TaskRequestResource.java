/*
 * Request-source constant with a null-safe check, since equals is called on the constant.
 */
package com.obdenex.task.entity;

/**
 * 任务请求接单的来源的常量，用户特殊推送
 */
public final class TaskRequestResource {
    public static final String PING_AN = "PINGAN";

    /**
     * 判断来源是否为 PING_AN
     */
    public static boolean isPingAn(String resource) {
        return PING_AN.equals(resource);
    }
}
