/*
 * Picks a preview or picture size from a camera's supported list, either by exact width-to-height
 * ratio or by nearness to a requested size. findSizeByRatio sorts the caller's list in place with
 * SizeComparator, smallest width first and then smallest height, so taking the last match gives
 * the largest one. Both lookups return null when nothing is chosen.
 */
package com.obdenex.utils;

import android.hardware.Camera;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraUtils2 {
    public static final String TAG = "CameraUtils";

    /**
     * Because the list is sorted ascending and each match overwrites selectSize, the largest exact
     * match wins. For example, with ratio 16f/9f, both 1280x720 and 1920x1080 match and 1920x1080
     * is returned. The ratio is compared with exact float equality, not a tolerance. If nothing
     * matches, a second pass takes the largest size whose ratio equals 3f/4f, and null is returned
     * if that also fails.
     */
    public static Camera.Size findSizeByRatio(List<Camera.Size> sizes, float ratio) {
        Camera.Size selectSize = null;
        Collections.sort(sizes, new SizeComparator());

        for (Camera.Size s : sizes) {
            if (s.width * 1.0f / s.height - ratio == 0f) {
                selectSize = s;
            }
        }
        if (selectSize == null) {
            for (Camera.Size size : sizes) {
                if (size.width * 1.0f / size.height == 3f / 4f) {
                    selectSize = size;
                }
            }
        }
        return selectSize;
    }

    /**
     * 根据传入的宽高，找出支持的最接近的尺寸返回
     *
     * @param sizes
     * @param width
     * @param height
     * @return
     */
    public static Camera.Size findClosestSize(List<Camera.Size> sizes, int width, int height) {
        // The target ratio is computed before the null check on sizes.
        double targetRatio = (double) width / height;
        if (sizes == null) return null;
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            // Sizes whose ratio differs from the target by more than 0.1 are skipped. For a
            // 1920x1080 target (about 1.778), 1280x720 is kept and 1440x1080 (about 1.333) is
            // dropped.
            if (Math.abs(ratio - targetRatio) > 0.1) {
                continue;
            }
            // The strict less-than keeps the first size seen when two heights are equally close.
            if (Math.abs(size.height - height) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - height);
            }
        }
        // This fallback runs only when no size was within the ratio tolerance, and it ranks on
        // height alone. An empty list still gives null.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - height) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - height);
                }
            }
        }
        return optimalSize;
    }

    /**
     * Orders sizes by width and then by height, both ascending. Equal width and height compare as
     * 0.
     */
    static class SizeComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size source, Camera.Size target) {
            if (source.width < target.width) {
                return -1;
            } else if (source.width == target.width && source.height < target.height) {
                return -1;
            } else if (source.width == target.width && source.height == target.height) {
                return 0;
            } else {
                return 1;
            }
        }
    }

}
