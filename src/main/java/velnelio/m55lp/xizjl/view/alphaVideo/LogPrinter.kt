package velnelio.m55lp.xizjl.view.alphaVideo

import com.tencent.qgame.animplayer.util.IALog

// Discards all log output of the animation player
class LogPrinter : IALog {
    override fun i(tag: String, msg: String) {
    }
    override fun d(tag: String, msg: String) {
    }

    override fun e(tag: String, msg: String) {
    }

    /**
     * Throwables are dropped too; nothing is logged or rethrown.
     */
    override fun e(tag: String, msg: String, tr: Throwable) {
    }
}
