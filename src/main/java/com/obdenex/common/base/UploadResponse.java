/*
 * Serializable holder for an uploaded file's URL and size, both strings.
 */
package com.obdenex.common.base;

import java.io.Serializable;

public class UploadResponse implements Serializable {
    public String url;
    public String fileSize;
}
