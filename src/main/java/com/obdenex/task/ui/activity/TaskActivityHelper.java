/*
 * Declares a final class with an empty body, holding no state or behavior.
 */
package com.obdenex.task.ui.activity;

public final class TaskActivityHelper {
}
