/*
 * Static facade that forwards each logging level to a matching static method of j_2. initLogger
 * builds an l_2 through its chained builder calls and installs it wrapped in an a_2 subclass.
 * logSilently discards its arguments, and logPrefix is not read anywhere in this class.
 */
package app.util;

import l.b0.a.a_2;
import l.b0.a.j_2;
import l.b0.a.l_2;
import l.b0.a.m_2;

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
		j_2.c(args);
	}

	public static void logError(String format, Object... args) {
		// Passing null as the throwable makes this the message-only form of logErrorWithThrowable.
		j_2.f(null, format, args);
	}

	public static void logErrorWithThrowable(Throwable t, String format, Object... args) {
		j_2.f(t, format, args);
	}

	public static void logInfo(String format, Object... args) {
		j_2.d(format, args);
	}

	public static void logWarn(String format, Object... args) {
		j_2.g( format, args);
	}

	public static void initLogger() {
		l_2 formatStrategy = l_2.j()
				.e(true)
				.c(2)
				.d(7)
				.b(null).f(TAG)
				.a();

		j_2.a(new a_2(formatStrategy) {
			// The override answers false for every priority and tag, whatever values it receives.
			@Override
			public boolean a(int priority, String tag) {
				// 关闭所有日志输出
				return false;
			}
		});
	}

	public static void logRaw(String raw) {
		j_2.h(raw);
	}

	public static m_2 getLogger(String tag) {
		return j_2.k(tag);
	}

	public static void logVerbose(String format, Object... args) {
		j_2.l(format, args);
	}

	public static void logDebug(String format, Object... args) {
		j_2.m(format, args);
	}

	public static void logNotice(String format, Object... args) {
		j_2.n(format, args);
	}

	public static void logAlert(String str) {
		j_2.o(str);
	}
}
