/**
 * The build constants that the Android build generates for this app (release build of the
 * yuanzheProd flavor; version as in the manifest).
 */
package com.obdenex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obdenex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yuanzheProd";
  public static final int VERSION_CODE = 33511;
  public static final String VERSION_NAME = "3.35.11";
}
