/*
 * Request codes 1, 2 and 3 for photo capture, gallery and storage requests.
 */
package com.obdenex.common.config;

/**
 * Description: 请求码，范围[1,100]
    [0,10]拍照录视频
 */
public class RequestCodeConstant {

    public static final int REQUEST_CODE_TAKE_PHOTO = 1;
    public static final int REQUEST_CODE_GALLERY = 2;
    public static final int REQUEST_CODE_STORAGE = 3;
}
