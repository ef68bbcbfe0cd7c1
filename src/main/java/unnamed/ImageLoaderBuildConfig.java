/*
 * Holds compile-time constants describing a library build: its package, release build type,
 * version name and code, with debugging off.
 */
package unnamed;

public final class ImageLoaderBuildConfig {
  public static final String LIBRARY_PACKAGE= "com.nostra13.universalimageloader";
  public static final String EMPTY_SUFFIX = "";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "1.9.5";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 40;
}
