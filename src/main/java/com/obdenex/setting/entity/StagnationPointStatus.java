/*
 * Two string constants whose values equal their names; nothing else.
 */
package com.obdenex.setting.entity;

/**
 * 停滞点启用状态
 */

public class StagnationPointStatus {
    public static final String ENABLED = "ENABLED";

    public static final String DISABLED = "DISABLED";
}
