/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.obdenex.utils;

public final class UtilsPlaceholder {
}
