// Stand-in for VAP's com.tencent.qgame.animplayer.util.ALog: the player's log, sent to the IALog the app sets.
package com.tencent.qgame.animplayer.util;

public final class ALog {
    private static boolean debug;
    private static IALog log;

    private ALog() {
    }

    public static void setDebug(boolean debug) {
        ALog.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setLog(IALog log) {
        ALog.log = log;
    }

    public static IALog getLog() {
        return log;
    }

    public static void i(String tag, String msg) {
        if (log != null) log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (debug && log != null) log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (log != null) log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (log != null) log.e(tag, msg, tr);
    }
}
