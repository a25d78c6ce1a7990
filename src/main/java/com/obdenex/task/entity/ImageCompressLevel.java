/*
 * Pairs a compression level with an image quality value; both can be changed through setters, and
 * the pair is serializable. Instances are ordered by compression level alone.
 */
package com.obdenex.task.entity;

import java.io.Serializable;

/**
 * 图像压缩比实体
 */
public class ImageCompressLevel implements Serializable, Comparable<ImageCompressLevel> {
    private static final long serialVersionUID = 3418630697143673340L;
    private int compressLevel; //压缩比
    private int quality; //质量

    public ImageCompressLevel(int compressLevel, int quality) {
        this.compressLevel = compressLevel;
        this.quality = quality;
    }

    public int getCompressLevel() {
        return compressLevel;
    }

    public int getQuality() {
        return quality;
    }

    public void setCompressLevel(int compressLevel) {
        this.compressLevel = compressLevel;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    @Override
    public int compareTo(ImageCompressLevel o) {
        if (compressLevel > o.getCompressLevel()) {
            return 1;
        } else if (compressLevel == o.getCompressLevel()) {
            return 0;
        } else {
            return -1;
        }
    }
}
