package app.util

import r0.a.g0_2
import r0.a.s0.b_2
import r0.a.v0.o_2
import r0.a.z_2
import java.util.concurrent.TimeUnit

class CountdownTimer {

    var timerDisposable: b_2? = null

    /**
     * Disposes only a live subscription, then always clears the field, so repeated calls do
     * nothing more.
     */
    fun cancel() {
        timerDisposable.run {
            if (this == null || isDisposed) {
                return@run
            }

            timerDisposable?.dispose()
        }

        timerDisposable = null
    }

    fun start(totalTime: Long, next: (time: Long) -> Unit, finish: () -> Unit) {
        // A totalTime below 1 starts nothing, and finish is never called.
        if (totalTime < 1) return
        timerDisposable?.dispose()//重复调用的时候dispose

        z_2.Z2(0, 1L, TimeUnit.SECONDS)
            .V5(totalTime + 1) // 总共倒数的时长
            .v3(CountdownMapper(totalTime))
            .E5(r0.a.c1.b_2.c())
            .W3(r0.a.q0.d.a_2.c())
            .subscribe(object : g0_2<Long> {
                override fun onSubscribe(d: b_2) {
                    // Stored so that cancel() and a later start() can dispose this subscription.
                    this@CountdownTimer.timerDisposable = d
                }

                override fun onNext(time: Long) {
                    next(time)
                }

                override fun onError(e: Throwable) {
                    // An error ends the countdown without calling finish.
                    cancel()
                }

                override fun onComplete() {
                    // finish runs before cancel() clears the field.
                    finish()
                    cancel()
                }

            })
    }

    private class CountdownMapper(
        private val totalTime: Long
    ) : o_2<Any, Long> {

        /**
         * Turns the tick count into time remaining, e.g. totalTime 5: tick 0 gives 5 and tick 5
         * gives 0.
         */
        override fun apply(tick: Any): Long {
            return totalTime - (tick as Long)
        }
    }
}
