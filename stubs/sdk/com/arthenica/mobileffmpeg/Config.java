/*
 * Stand-in for MobileFFmpeg's Config: keeps the log level, which the FFmpeg stand-in hands to the
 * ffmpeg program it runs.
 */
package com.arthenica.mobileffmpeg;

public class Config {

    private static Level logLevel;

    public static void setLogLevel(Level level) {
        logLevel = level;
    }

    public static Level getLogLevel() {
        return logLevel;
    }
}
