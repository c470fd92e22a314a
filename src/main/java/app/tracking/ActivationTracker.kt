package app.tracking

import android.os.Handler
import android.os.Looper
import app.core.AppConfig
import app.util.DomainConfigManager

/**
 * Device activation: the install is reported once to the stat backend (DomainConfigManager), and
 * account requests wait for that report. A request asked before it is done starts the report and
 * is retried once the report has been answered (checked every half second, for up to 10 s).
 */
class ActivationTracker private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    /** True once the activation report has been answered on this install. */
    fun isActivated(): Boolean {
        val config = AppConfig.getInstance()
        return config.isVf() || config.isLogVf()
    }

    /** Reports the install (nothing when it already was). */
    fun startUpDevice() {
        DomainConfigManager.getInstance().activateDevice()
    }

    /**
     * True when the device is activated; otherwise the activation is started, false is returned
     * and retry runs once it is done.
     */
    fun ensureAuthorized(retry: (() -> Unit)?): Boolean {
        if (isActivated()) return true
        startUpDevice()
        waitThenRetry(retry, 20)
        return false
    }

    fun checkActivation(retry: (() -> Unit)?): Boolean = ensureAuthorized(retry)

    private fun waitThenRetry(retry: (() -> Unit)?, triesLeft: Int) {
        if (retry == null || triesLeft <= 0) return
        handler.postDelayed({
            if (isActivated()) retry() else waitThenRetry(retry, triesLeft - 1)
        }, 500)
    }

    companion object {
        private val INSTANCE by lazy { ActivationTracker() }

        @JvmStatic
        fun getInstance(): ActivationTracker = INSTANCE
    }
}
