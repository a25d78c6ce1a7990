/*
 * Starts and stops a repeating vibration through the system Vibrator, keeping the service in a
 * static field so stopVibrate can cancel it.
 */
package com.obdenex.manager;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * 震动管理工具
 */
public final class VibratorUtil {
    private static Vibrator vibrator;

    public static void startVibrate(Context context) {
        try {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Timings in milliseconds: wait 1000, vibrate 10, wait 100, vibrate 1000; repeat index
            // 0 loops the whole pattern until cancel is called.
            long[] pattern = {1000, 10, 100, 1000};
            // Below API 26 the pattern goes straight to vibrate; newer versions wrap it in a
            // VibrationEffect.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                vibrator.vibrate(pattern, 0);
            else {
                VibrationEffect vibrationEffect = VibrationEffect.createWaveform(pattern, 0);
                vibrator.vibrate(vibrationEffect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopVibrate(Context context) {
        try {
            if (vibrator == null)
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.cancel();
            vibrator = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
