/*
 * Stand-in for MobileFFmpeg's Config: keeps the log level; there is no ffmpeg to pass it to.
 */
package com.arthenica.mobileffmpeg;

public class Config {

    private static Level logLevel;

    public static void setLogLevel(Level level) {
        logLevel = level;
    }
}
