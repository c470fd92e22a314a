package app.init

import android.app.Application
import toast.ProcessInitializer

/** Per-process setup: the toast helper, used from every process. */
class ProcessInitTask : BaseInitTask() {
    override fun init(application: Application) {
        if (!ProcessInitializer.isInitialized()) {
            ProcessInitializer.initApplication(application)
        }
    }

    override fun shouldInit(): Boolean = false

    override fun sync(): Boolean = true

    override fun level(): Int = 1
}
