package com.obdenex.manager;

/**
 * 未使用的管理逻辑
 */
public final class UnusedManager {
}
