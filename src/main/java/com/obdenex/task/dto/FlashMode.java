/*
 * Four flash settings, ON, OFF, AUTO and TORCH, with no extra behavior.
 */
package com.obdenex.task.dto;

public enum FlashMode {
    ON,
    OFF,
    AUTO,
    TORCH
}
