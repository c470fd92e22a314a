package app.util

import android.os.Handler
import android.os.Looper

/**
 * Count-up timer on the main thread: from start() it reports the elapsed minutes and seconds once a
 * second (first tick at 00:00) until stop().
 */
class SimpleTimer {

    interface OnTickListener {
        fun onTick(minutes: Int, seconds: Int)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnTickListener? = null
    private var elapsed = 0
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            listener?.onTick(elapsed / 60, elapsed % 60)
            elapsed++
            if (running) handler.postDelayed(this, 1000)
        }
    }

    fun setOnTickListener(listener: OnTickListener?) {
        this.listener = listener
    }

    /** Starts again from zero. */
    fun start() {
        stop()
        elapsed = 0
        running = true
        handler.post(tick)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }
}
