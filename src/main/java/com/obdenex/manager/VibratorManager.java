/*
 * Starts an endlessly repeating vibration pattern through the system Vibrator and keeps that
 * instance in a static field so stop can cancel it. Any exception is printed and swallowed.
 */
package com.obdenex.manager;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class VibratorManager {
    private static android.os.Vibrator sVibrator;

    public static void start(Context context) {
        try {
            //获取系统震动服务
            sVibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            //震动规则：1000ms停止震动，10ms开始震动，100ms停止震动，1000ms开始震动，依次循环
            //-1 表示不循环，若要循环则传入一个大于等于0的数，表示从pattern下标为该值的位置开始循环
            long[] pattern = new long[]{1000, 10, 100, 1000};
            // VibrationEffect exists from API 26. Both branches pass repeat index 0, so the
            // pattern loops until stop cancels it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                sVibrator.vibrate(pattern, 0);
            } else {
                VibrationEffect vibrationEffect = android.os.VibrationEffect.createWaveform(pattern, 0);
                sVibrator.vibrate(vibrationEffect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stop(Context context) {
        try {
            if (sVibrator == null) {
                // Falls back to the system service when start was not called first, then clears
                // the field after cancelling.
                sVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            sVibrator.cancel();

            sVibrator = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
