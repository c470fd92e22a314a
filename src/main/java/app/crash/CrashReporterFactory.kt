/*
 * Supplies the FileUploader implementation, building a new XCrashManager on every create call.
 */
package app.crash

import app.live.FileUploader
import app.annotation.ServiceProvider

object CrashReporterFactory {
    @ServiceProvider
    @JvmStatic
    fun create(): FileUploader {
        return XCrashManager()
    }
}
