package com.obdenex.manager;

/**
 * 占位文件
 */
public final class PlaceholderManager {
}
