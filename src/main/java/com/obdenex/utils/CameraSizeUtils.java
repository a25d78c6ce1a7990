package com.obdenex.utils;

import android.hardware.Camera;

import java.util.List;

/**
 * 相机拍照和预览尺寸的选择：宽高比最接近的尺寸中取最大的
 */
public class CameraSizeUtils {

    private static final float RATIO_TOLERANCE = 0.05f;

    /**
     * @param w 预览区宽
     * @param h 预览区高
     */
    public static Camera.Size getOptimalPictureSize(List<Camera.Size> sizes, int w, int h) {
        if (w <= 0 || h <= 0) {
            return null;
        }
        return getOptimalSize(sizes, (float) w / h);
    }

    /**
     * @param ratio 预览区宽高比
     */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, float ratio) {
        return getOptimalSize(sizes, ratio);
    }

    private static Camera.Size getOptimalSize(List<Camera.Size> sizes, float ratio) {
        if (sizes == null || sizes.isEmpty() || ratio <= 0) {
            return null;
        }
        // 相机尺寸按横屏给出，比较时统一用长边/短边
        float target = ratio >= 1 ? ratio : 1 / ratio;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float sizeRatio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            float diff = Math.abs(sizeRatio - target);
            if (best == null || diff < bestDiff - RATIO_TOLERANCE
                    || (Math.abs(diff - bestDiff) <= RATIO_TOLERANCE && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }
}
