/*
 * Forwards each message to the debug log under one fixed tag.
 */
package app.dynamic

import app.util.LogUtil

object VoiceOptimizeLogger {

    const val TAG = "Voice425Optimize : "

    fun log(log: String) {
        LogUtil.debug(TAG, log)
    }
}
