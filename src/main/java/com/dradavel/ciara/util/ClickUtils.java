/*
 * Debounces clicks with one static timestamp shared by every caller.
 */
package com.dradavel.ciara.util;

public class ClickUtils {
    public static long lastClickTime;

    /**
     * 防止双击
     *
     * @return 两次点击间隔小于500毫秒时返回true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A rejected click leaves lastClickTime unchanged; zero or negative gaps count as slow
        // clicks.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
