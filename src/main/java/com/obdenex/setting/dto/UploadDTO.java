/*
 * Two public string fields with no accessors or checks; both start null.
 */
package com.obdenex.setting.dto;

public class UploadDTO {

    public String url;// 云存储路径

    public String fileSize;// 图片大小
}
