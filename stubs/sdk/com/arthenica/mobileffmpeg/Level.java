/*
 * Stand-in for MobileFFmpeg's Level: the ffmpeg log levels the program sets, with ffmpeg's name of each.
 */
package com.arthenica.mobileffmpeg;

public enum Level {
    AV_LOG_QUIET("quiet");

    final String name;

    Level(String name) {
        this.name = name;
    }
}
