/*
 * Stand-in for MobileFFmpeg's Level: the ffmpeg log levels the program sets.
 */
package com.arthenica.mobileffmpeg;

public enum Level {
    AV_LOG_QUIET
}
