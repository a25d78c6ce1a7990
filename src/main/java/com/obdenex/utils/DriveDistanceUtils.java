/*
 * Declares an empty class with no fields or methods.
 */
package com.obdenex.utils;

public class DriveDistanceUtils {

}
