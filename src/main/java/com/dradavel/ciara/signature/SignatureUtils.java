package com.dradavel.ciara.signature;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public class SignatureUtils {

    /**
     * Smallest share of the sampled pixels that must be ink.
     */
    private static final float MIN_INK_RATIO = 0.002f;

    /**
     * Smallest span of the ink, as a share of the bitmap's width or height.
     */
    private static final float MIN_INK_SPAN = 0.1f;

    /**
     * A pixel is ink when its colour (alpha included) differs from the background by more than
     * this in at least one channel.
     */
    private static final int INK_DISTANCE = 64;

    /**
     * At most this many pixels are looked at per row and per column.
     */
    private static final int MAX_SAMPLES_PER_SIDE = 400;

    /**
     * Whether a drawn signature is good enough: not blank, enough ink, and the ink spans a
     * tenth of the width or the height. The background is the most frequent colour, so a white
     * or a transparent pad both work, whatever the pen colour.
     */
    public static boolean isGoodSign(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int stepX = Math.max(1, width / MAX_SAMPLES_PER_SIDE);
        int stepY = Math.max(1, height / MAX_SAMPLES_PER_SIDE);
        int columns = (width + stepX - 1) / stepX;
        int rows = (height + stepY - 1) / stepY;
        int[] samples = new int[columns * rows];
        int[] row = new int[width];
        for (int r = 0; r < rows; r++) {
            bitmap.getPixels(row, 0, width, 0, r * stepY, width, 1);
            for (int c = 0; c < columns; c++) {
                samples[r * columns + c] = row[c * stepX];
            }
        }

        int background = mostFrequentColor(samples);
        int inkCount = 0;
        int minX = columns, maxX = -1, minY = rows, maxY = -1;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                if (isInk(samples[r * columns + c], background)) {
                    inkCount++;
                    minX = Math.min(minX, c);
                    maxX = Math.max(maxX, c);
                    minY = Math.min(minY, r);
                    maxY = Math.max(maxY, r);
                }
            }
        }
        if (inkCount == 0 || inkCount < samples.length * MIN_INK_RATIO) {
            return false;
        }
        return (maxX - minX + 1) >= columns * MIN_INK_SPAN || (maxY - minY + 1) >= rows * MIN_INK_SPAN;
    }

    private static int mostFrequentColor(int[] samples) {
        Map<Integer, Integer> counts = new HashMap<>();
        int best = samples[0];
        int bestCount = 0;
        for (int color : samples) {
            // 透明像素不论RGB都算同一种背景
            int key = Color.alpha(color) == 0 ? Color.TRANSPARENT : color;
            Integer count = counts.get(key);
            count = count == null ? 1 : count + 1;
            counts.put(key, count);
            if (count > bestCount) {
                bestCount = count;
                best = key;
            }
        }
        return best;
    }

    private static boolean isInk(int color, int background) {
        if (Color.alpha(color) == 0 && Color.alpha(background) == 0) {
            return false;
        }
        return Math.abs(Color.alpha(color) - Color.alpha(background)) > INK_DISTANCE
                || Math.abs(Color.red(color) - Color.red(background)) > INK_DISTANCE
                || Math.abs(Color.green(color) - Color.green(background)) > INK_DISTANCE
                || Math.abs(Color.blue(color) - Color.blue(background)) > INK_DISTANCE;
    }
}
