package lib.live.core.manager.sdk

import velnelio.m55lp.xizjl.application.ZalvoTiaApplication

/**
 * What waits for the privacy agreement: once the user agreed, the SDK modules start (once).
 */
class DeferredInitManager private constructor() {

    fun init() {
        ZalvoTiaApplication.privacyAgreed = true
        app.core.init()
    }

    companion object {
        private val holder by lazy { DeferredInitManager() }

        @JvmStatic
        fun getInstance(): DeferredInitManager = holder
    }
}
