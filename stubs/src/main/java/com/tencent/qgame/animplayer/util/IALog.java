// Stand-in for VAP's com.tencent.qgame.animplayer.util.IALog: where the player's log goes.
package com.tencent.qgame.animplayer.util;

public interface IALog {
    void i(String tag, String msg);

    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);
}
