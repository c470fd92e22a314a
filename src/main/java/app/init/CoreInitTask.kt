package app.init

import android.app.Application
import app.event.EventBus
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager

/**
 * What the rest of the app reads from the start: the app's file folders and the event bus. Runs
 * on the calling thread, before the background tasks.
 */
class CoreInitTask : BaseInitTask() {
    override fun init(application: Application) {
        ZalvoTiaFilePathManager.get().init(application)
        EventBus.init(application)
    }

    /** Every process reads the file folders. */
    override fun shouldInit(): Boolean = false

    override fun sync(): Boolean = true

    override fun level(): Int = 0
}
