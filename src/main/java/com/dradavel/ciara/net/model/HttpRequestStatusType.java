/*
 * Integer status codes for a request, with a source-only IntDef for lint checks and a lookup from
 * code to name.
 */
package com.dradavel.ciara.net.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 回调时,定义这个状态，以判断请求所处状态
 */
public class HttpRequestStatusType {

    public static final int REQUESTING = 0;
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;

    /**
     * Lint flags int arguments outside these three values; the annotation is dropped after
     * compilation.
     */
    @IntDef({REQUESTING, SUCCESS, FAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HttpRequestStatus {

    }

    /**
     * Returns the constant's name, or "UNDEFINE" for any other value, e.g. getName(7).
     */
    public static final String getName(@HttpRequestStatus int type) {
        String name = "UNDEFINE";
        switch (type) {
            case REQUESTING:
                name = "REQUESTING";
                break;
            case SUCCESS:
                name = "SUCCESS";
                break;
            case FAIL:
                name = "FAIL";
                break;
        }

        return name;
    }
}
