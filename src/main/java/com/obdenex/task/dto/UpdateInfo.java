/*
 * Plain holder for app update details, with a toString listing every field under the label
 * NewAppInfo; required is a boolean flag and syncTime a long.
 */
package com.obdenex.task.dto;

public class UpdateInfo {

    public String type;
    public String link;
    public boolean required;
    public long syncTime;
    public String version;
    public String fileMD5;

    @Override
    public String toString() {
        return "NewAppInfo{" +
                "type='" + type + '\'' +
                ", link='" + link + '\'' +
                ", required=" + required +
                ", syncTime=" + syncTime +
                ", version='" + version + '\'' +
                ", fileMD5='" + fileMD5 + '\'' +
                '}';
    }
}
