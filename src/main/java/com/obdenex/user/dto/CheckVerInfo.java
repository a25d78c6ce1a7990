/*
 * Holds a version string and its download URL in private fields, with plain getters and setters
 * that do no checks.
 */
package com.obdenex.user.dto;

public class CheckVerInfo {

    /**
     * Both values stay null until their setters are called.
     */
    private String androidHsfVersion;
    private String androidHsfDownloadUrl;

    public String getAndroidHsfDownloadUrl() {
        return androidHsfDownloadUrl;
    }

    public String getAndroidHsfVersion() {
        return androidHsfVersion;
    }

    public void setAndroidHsfDownloadUrl(String androidHsfDownloadUrl) {
        this.androidHsfDownloadUrl = androidHsfDownloadUrl;
    }

    public void setAndroidHsfVersion(String androidHsfVersion) {
        this.androidHsfVersion = androidHsfVersion;
    }
}
