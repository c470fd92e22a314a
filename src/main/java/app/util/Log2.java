/*
 * Forwards each call to LogUtil's tagged methods, using LogUtil.APP_TAG when no tag is given; e
 * logs at info level.
 */
package app.util;

/** Short log calls (through {@link LogUtil}). */
public class Log2 {

    public static void d(String tag, String message) {
        LogUtil.logDebugTagged(tag, message);
    }

    public static void log(String message) {
        LogUtil.logDebugTagged(LogUtil.APP_TAG, message);
    }

    public static void log(String tag, String message) {
        LogUtil.logDebugTagged(tag, message);
    }

    public static void e(String message) {
        LogUtil.logInfoTagged(LogUtil.APP_TAG, message);
    }
}
