/*
 * Integer codes that choose POST or PUT for a file upload, constrained at compile time by a
 * source-retained IntDef.
 */
package com.dradavel.ciara.net.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 文件上传，定义了，一个文件的相应的请求类型到底是POST还是PUT
 */
public class HttpUploadFileType {

    public static final int POST = 0;
    public static final int PUT = 1;

    @IntDef({POST, PUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadFileType {

    }
}
