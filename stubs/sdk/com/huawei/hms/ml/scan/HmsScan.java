/*
 * Stand-in for the Huawei scan kit's HmsScan: one scan result. The stand-in RemoteView scans
 * nothing, so no result is ever made here; the class only carries the decoded text.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {

    public String originalValue;

    public String getOriginalValue() {
        return originalValue;
    }
}
