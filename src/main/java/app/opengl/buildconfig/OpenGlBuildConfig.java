/*
 * Fixed build flags: a release build type, debug off, and an application id string.
 */
package app.opengl.buildconfig;

public final class OpenGlBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.otaliastudios.opengl";
  public static final String BUILD_TYPE = "release";
}
