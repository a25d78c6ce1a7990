/*
 * String keys under which camera settings, namely focus, flash, camera id and selected formats,
 * are saved and read back.
 */
package com.obdenex.common.config;

/**
 * Description：相机参数key键名
 */
public class CameraPrefKeys {

    // Manual focus.
    public static final String AUTO_FOCUS_STATE = "AUTO_FOCUS_STATE";

    // Flash
    public static final String FLASH_STATE = "FLASH_STATE";

    public static final String CAMERA_ID = "CAMERA_ID";

    public static final String SELECTED_FORMATS = "SELECTED_FORMATS";


}
