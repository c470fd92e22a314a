/*
 * Contract for handling an uncaught exception; handleException is declared able to throw any
 * Throwable.
 */
package app.live

interface CrashHandler {
    @Throws(Throwable::class)
    fun handleException(
        t: Thread?, ex: Throwable?,
        synchronously: Boolean, isInterceptByOtherCrashHandler: Boolean
    )
}
