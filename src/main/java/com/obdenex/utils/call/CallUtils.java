/*
 * Declares an empty final class that has no members, state or behavior.
 */
package com.obdenex.utils.call;

public final class CallUtils {
}
