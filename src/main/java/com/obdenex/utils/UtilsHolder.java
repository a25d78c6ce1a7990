/*
 * Declares an empty final class with no members.
 */
package com.obdenex.utils;

public final class UtilsHolder {
}
