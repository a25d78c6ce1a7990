package com.obdenex.common.config;

/**
 * 二维码扫描--常量定义
 */
public class ScannerConstant {

    /**
     * 所选条码格式集合（SELECTED_FORMATS）
     */
    public static final String SELECTED_FORMATS = "SELECTED_FORMATS";

    /**
     * 闪光灯状态
     */
    public static final String FLASH_STATE = "FLASH_STATE";

    /**
     * 自动对焦状态
     */
    public static final String AUTO_FOCUS_STATE = "AUTO_FOCUS_STATE";

    /**
     * 摄像头ID
     */
    public static final String CAMERA_ID = "CAMERA_ID";
}
