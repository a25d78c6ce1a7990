/*
 * Compile-time constants for a non-debug release build with an empty flavor, giving its
 * application id, integer version code and display version name.
 */
package buildinfo;

/**
 * Build configuration constants.
 */
public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bigkoo.pickerview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 34;
  public static final String VERSION_NAME = "4.1.9";
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.bigkoo.pickerview";
}
