package app.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * Main-thread handler for scrolling text views: each message goes to the [Callback], held weakly
 * so a pending tick does not keep a detached view alive.
 */
class RollHandler(callback: Callback) : Handler(Looper.getMainLooper()) {

    interface Callback {
        fun handleMessage(msg: Message)
    }

    private val ref = WeakReference(callback)

    override fun handleMessage(msg: Message) {
        ref.get()?.handleMessage(msg)
    }
}
