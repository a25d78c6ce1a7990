package com.obdenex.utils;

import androidx.core.content.FileProvider;

/**
 * 自定义FileProvider配置
 */
public class MyFileProvider extends FileProvider {
}
