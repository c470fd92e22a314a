/*
 * Fixed build constants for the base module: debug off, release build type, application id.
 */
package appbase;

public final class AppBaseBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.base";
  public static final String BUILD_TYPE = "release";
}
