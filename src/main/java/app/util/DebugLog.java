/*
 * Static facade that forwards each logging level to a matching static method of Logger. initLogger
 * builds an PrettyFormatStrategy through its chained builder calls and installs it wrapped in an AndroidLogAdapter subclass.
 * logSilently discards its arguments, and logPrefix is not read anywhere in this class.
 */
package app.util;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.Printer;

/**
 * 日志封装
 */
public class DebugLog {

	public static final String TAG = "StarCast";
	public static final String TAG_HTTP="HTTP";
	public static String logPrefix = "";

	private DebugLog() {
	}

	/**
	 * Empty body: calls here produce no output regardless of format or arguments.
	 */
	public static void logSilently(String format, Object... args) {

	}

	public static void printAll(Object... args) {
		Logger.d((Object) args);
	}

	public static void logError(String format, Object... args) {
		// Passing null as the throwable makes this the message-only form of logErrorWithThrowable.
		Logger.e((Throwable) null, format, args);
	}

	public static void logErrorWithThrowable(Throwable t, String format, Object... args) {
		Logger.e(t, format, args);
	}

	public static void logInfo(String format, Object... args) {
		Logger.d(format, args);
	}

	public static void logWarn(String format, Object... args) {
		Logger.i(format, args);
	}

	public static void initLogger() {
		PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
				.showThreadInfo(true)
				.methodCount(2)
				.methodOffset(7)
				.logStrategy(null).tag(TAG)
				.build();

		Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
			// The override answers false for every priority and tag, whatever values it receives.
			@Override
			public boolean isLoggable(int priority, String tag) {
				// 关闭所有日志输出
				return false;
			}
		});
	}

	public static void log(String message) {
		Logger.d((Object) message);
	}

	public static void print(String message) {
		Logger.d((Object) message);
	}

	public static void logRaw(String raw) {
		Logger.json(raw);
	}

	public static Printer getLogger(String tag) {
		return Logger.t(tag);
	}

	public static void logVerbose(String format, Object... args) {
		Logger.v(format, args);
	}

	public static void logDebug(String format, Object... args) {
		Logger.w(format, args);
	}

	public static void logNotice(String format, Object... args) {
		Logger.wtf(format, args);
	}

	public static void logAlert(String str) {
		Logger.xml(str);
	}
}
