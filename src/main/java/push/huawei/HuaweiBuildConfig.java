/*
 * Fixed build constants for this push module: debug off, release build type, application id and
 * version name.
 */
package push.huawei;

public final class HuaweiBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.huawei";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.4.3.7.20240425_1128";
}
