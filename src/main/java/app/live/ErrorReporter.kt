/*
 * Error-reporting contract: init with a context, then filterException and reportException each
 * take a CrashHandler and answer with a Boolean.
 */
package app.live

import android.content.Context

interface ErrorReporter {
    fun init(context: Context?)

    fun filterException(handler: CrashHandler): Boolean

    fun reportException(
        handler: CrashHandler, isFatal: Boolean,
        synchronously: Boolean, isInterceptByOtherCrashHandler: Boolean
    ): Boolean
}
