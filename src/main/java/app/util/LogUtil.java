/*
 * Level-gated log helpers built on one shared static state. Each method compares logLevel with its
 * own threshold and, if allowed, replaces an empty message with a placeholder and optionally
 * prefixes the thread name. logLevel starts at LEVEL_NONE (8), above every threshold used here, so
 * every gated method does nothing until setLogLevel lowers it. The level and the file and console
 * flags are public statics changed through the setters at the end.
 */
package app.util;

import android.text.TextUtils;

/**
 * 日志帮助类
 * 各方法只按日志级别拼装消息，不输出日志
 */
public class LogUtil {
    // 应用程序标签
    public static final String APP_TAG = "AppLog";
    
    // 是否在消息前加上线程名
    public static boolean showThreadName = false;
    
    // 日志级别常量，当前级别不高于方法对应的级别时才处理消息
    public static final int LEVEL_VERBOSE = 0;
    /**
     * Thresholds are compared with <=, so a lower logLevel lets more methods through.
     */
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_NONE = 8;
    
    // 当前日志级别
    public static int logLevel = LEVEL_NONE;
    
    public static boolean fileLogEnabled = false;
    
    public static boolean consoleLogEnabled = false;

    /**
     * Has no level check of its own. It normalizes the message, adds the thread prefix itself and
     * forwards to logDebugTagged with tag BF, where the gate and normalization apply again.
     */
    public static void logInfoBf(String message) {
        message = formatOrDefault(message);
        logDebugTagged("BF", showThreadName ? "[" + getCurrentThreadName() + "]" + message : message);
    }

    private static String formatOrDefault(String message) {
        // Null and empty messages become a fixed placeholder text, so later concatenation never
        // sees null.
        return TextUtils.isEmpty(message) ? "输出内容为空" : message;
    }

    public static void logVerbose(String message) {
        if (logLevel <= LEVEL_VERBOSE) {
            message = formatOrDefault(message);
            if (showThreadName) {
                message = "[" + getCurrentThreadName() + "]" + message;
            }
        }
    }

    public static void logVerboseTagged(String tag, String message) {
        if (logLevel <= LEVEL_VERBOSE) {
            message = formatOrDefault(message);
            if (showThreadName) {
                message = "[" + getCurrentThreadName() + "]" + message;
            }
        }
    }

    public static void logDebug(String message) {
        // The Debug-named methods gate on LEVEL_INFO (2), while the Info-named ones gate on
        // LEVEL_DEBUG (1). With logLevel 2, the debug methods proceed and the info methods do not.
        if (logLevel <= LEVEL_INFO) {
            message = formatOrDefault(message);
            if (showThreadName) {
                message = "[" + getCurrentThreadName() + "]" + message;
            }
        }
    }

    public static void logDebugTagged(String tag, String message) {
        if (logLevel <= LEVEL_INFO) {
            message = formatOrDefault(message);
            if (showThreadName) {
                message = "[" + getCurrentThreadName() + "]" + message;
            }
        }
    }

    public static void logDebugWithThrowable(String tag, String message, Throwable throwable) {
        if (logLevel <= LEVEL_INFO) {
            message = formatOrDefault(message);
            if (showThreadName) {
                message = "[" + getCurrentThreadName() + "]" + message;
            }
        }
    }

    private static String getCurrentThreadName() {
        return Thread.currentThread().getName();
    }

    public static void logWithClassName(Object target, String tag, String message) {
        if (logLevel <= LEVEL_DEBUG) {
            // Prefixes the simple class name of target, which must not be null. The message is not
            // normalized on this path.
            message = "[" + target.getClass().getSimpleName() + "]" + message;
        }
    }

    public static void logInfo(String message) {
        if (logLevel <= LEVEL_DEBUG) {
            message = formatOrDefault(message);
            if (showThreadName) {
                message = "[" + getCurrentThreadName() + "]" + message;
            }
        }
    }

    public static void logInfoTagged(String tag, String message) {
        if (logLevel <= LEVEL_DEBUG) {
            message = formatOrDefault(message);
            if (showThreadName) {
                message = "[" + getCurrentThreadName() + "]" + message;
            }
        }
    }

    public static void logFormatted(String tag, String formatTemplate, Object... args) {
        if (logLevel <= LEVEL_DEBUG) {
            // String.format runs only when the level allows it, and it throws on a malformed
            // template or missing arguments.
            String message = String.format(formatTemplate, args);
            if (showThreadName) {
                message = "[" + getCurrentThreadName() + "]" + message;
            }
        }
    }

    /**
     * 设置日志级别
     * @param level 日志级别
     */
    public static void setLogLevel(int level) {
        // No range check. Values above 2 turn off every gated method, and 0 or less turns them all
        // on.
        logLevel = level;
    }

    /**
     * 设置日志标志
     */
    public static void setLogFlags(boolean enableFileLog, boolean enableConsoleLog) {
        fileLogEnabled = enableFileLog;
        consoleLogEnabled = enableConsoleLog;
    }

    // The callers use these shorter names: debug-level ones go to logDebugTagged, info-level
    // ones to logInfoTagged (a missing tag is APP_TAG).
    public static void log(String message) { logDebugTagged(APP_TAG, message); }
    public static void log(String tag, String message) { logDebugTagged(tag, message); }
    public static void debug(String message) { logDebugTagged(APP_TAG, message); }
    public static void debug(String tag, String message) { logDebugTagged(tag, message); }
    public static void d(String message) { logDebugTagged(APP_TAG, message); }
    public static void d(String tag, String message) { logDebugTagged(tag, message); }
    public static void v(String tag, String message) { logVerboseTagged(tag, message); }
    public static void verbose(String message) { logVerboseTagged(APP_TAG, message); }
    public static void verbose(String tag, String message) { logVerboseTagged(tag, message); }
    public static void trace(String message) { logVerboseTagged(APP_TAG, message); }
    public static void print(String message) { logDebugTagged(APP_TAG, message); }
    public static void debugTag(String tag, String message) { logDebugTagged(tag, message); }
    public static void debugWithTag(String tag, String message) { logDebugTagged(tag, message); }
    public static void tagDebug(String tag, String message) { logDebugTagged(tag, message); }
    public static void logDebug(String tag, String message) { logDebugTagged(tag, message); }
    public static void logWithTag(String tag, String message) { logDebugTagged(tag, message); }
    public static void logMessage(String message) { logDebugTagged(APP_TAG, message); }
    public static void logToFile(String tag, String message) { logDebugTagged(tag, message); }
    public static void info(String message) { logInfoTagged(APP_TAG, message); }
    public static void info(String tag, String message) { logInfoTagged(tag, message); }
    public static void i(String tag, String message) { logInfoTagged(tag, message); }
    public static void tagInfo(String tag, String message) { logInfoTagged(tag, message); }
    public static void logInfo(String tag, String message) { logInfoTagged(tag, message); }
    public static void warn(String message) { logInfoTagged(APP_TAG, message); }
    public static void warn(String tag, String message) { logInfoTagged(tag, message); }
    public static void error(String message) { logInfoTagged(APP_TAG, message); }
    public static void error(String tag, String message) { logInfoTagged(tag, message); }
    public static void e(String message) { logInfoTagged(APP_TAG, message); }
    public static void e(String tag, String message) { logInfoTagged(tag, message); }
    public static void logError(String message) { logInfoTagged(APP_TAG, message); }
    public static void logError(String tag, String message) { logInfoTagged(tag, message); }
}
