/*
 * Fixed build constants for the view binding module: debug off, release build type, application
 * id.
 */
package viewbinding;

public final class ViewBindingBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dylanc.viewbinding";
  public static final String BUILD_TYPE = "release";
}
