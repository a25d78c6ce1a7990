/*
 * Stand-in for MobileFFmpeg's ExecuteCallback: told when an asynchronous run ends.
 */
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
