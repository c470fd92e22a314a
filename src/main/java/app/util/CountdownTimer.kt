/*
 * Runs a once-per-second countdown with RxJava: start builds an interval stream that hands the
 * remaining seconds to next on the Android main thread and calls finish after zero. The
 * subscription is kept in timerDisposable so that cancel or a later start can stop it.
 */
package app.util

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class CountdownTimer {

    var timerDisposable: Disposable? = null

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
        // Zero or negative totals return without ever calling next or finish.
        if (totalTime < 1) return
        timerDisposable?.dispose()//重复调用的时候dispose

        // The first tick fires at once, and take(totalTime + 1) with the mapper yields totalTime
        // down to 0; for 3 the callbacks get 3, 2, 1, 0.
        Observable.interval(0, 1L, TimeUnit.SECONDS)
            .take(totalTime + 1) // 总共倒数的时长
            .map(CountdownMapper(totalTime))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    this@CountdownTimer.timerDisposable = d
                }

                override fun onNext(time: Long) {
                    next(time)
                }

                override fun onError(e: Throwable) {
                    cancel()
                }

                override fun onComplete() {
                    finish()
                    cancel()
                }

            })
    }

    private class CountdownMapper(
        private val totalTime: Long
    ) : Function<Any, Long> {

        override fun apply(tick: Any): Long {
            return totalTime - (tick as Long)
        }
    }
}
