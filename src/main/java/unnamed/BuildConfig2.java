/*
 * Compile-time constants for a release, non-debug build with version code 1 and version name
 * "1.0".
 */
package unnamed;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.chad.library";
  public static final String BUILD_TYPE = "release";
  public static final String DEFAULT_VALUE = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
