/*
 * Counts down a configured number of seconds on the home page, then asks the server for a
 * recommended room. It jumps into that room only if the home page is still flagged visible.
 * startDelayTask keeps the RxJava subscription in disposable, and cancelDelayTask disposes it.
 * Touch down and touch up pause and restart the countdown. uploadRequestView stops the countdown
 * before it reports view data.
 */
package velnelio.m55lp.xizjl.manager

import android.app.Activity
import android.content.Context
import app.core.AppConfig
import app.home.HomeJumpRoomManager2
import app.util.LogUtil
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import app.live.client.common.httphelp.HttpHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

//定时跳转到推荐的房间
class HomeJumpRoomManager {
    /**
     * Holds the countdown subscription; null means no countdown is running.
     */
    private var disposable: Disposable? = null
    /**
     * Read in the recommend-room callback, so the jump follows the visibility when the response
     * arrives, not when the countdown began.
     */
    private var isVisibleHint: Boolean = false

    private val TAG: String = HomeJumpRoomManager::class.java.simpleName
    companion object {
        val instance: HomeJumpRoomManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
            HomeJumpRoomManager()
        }

        /** The same instance under the name the home tabs use. */
        fun getInstanceLazy(): HomeJumpRoomManager = instance
    }

    private fun requestRecommendRoom(context: Context) {
        LogUtil.debug(TAG,"getRecommendRoom")
        // Jumps only when the response exists, its code is 200 and isVisibleHint is true.
        // Otherwise the result is dropped and no new countdown starts.
        HttpHelper.getInstance().fetchRecommendRoom {
            if (it != null && it.code == 200) {
                LogUtil.debug(TAG,"getRecommendRoom     isVisibleHint = $isVisibleHint  " )

                if (isVisibleHint) {
                    HomeJumpRoomManager2.jumpToRandomRoom(context, it.data.rid, null)
                }
            }
        }
    }

    fun cancelDelayTask() {
        LogUtil.debug(TAG,"cancelDelayTask")
        if (disposable != null) {
            disposable?.dispose()
            disposable = null
        }
    }

    /** A touch on the home page holds the pending jump; letting go starts the countdown again. */
    fun onTouchDown() = cancelDelayTask()

    /**
     * A null context leaves the countdown stopped after a touch.
     */
    fun onTouchUp(context: Context?) = startDelayTask(context)

    fun setVisibleHint(visible: Boolean) {
        isVisibleHint = visible
    }

    fun startDelayTask(context: Context?) {
        LogUtil.debug(TAG,"startDelayTask")
        val maxDuration = AppConfig.getInstance().homeDelayJumpTime

        if (context != null) {
            if (context is Activity) {
                // A finishing or destroyed Activity starts no countdown, and neither does a null
                // context.
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
            }
            // Cancels any earlier countdown so that only one interval runs at a time.
            cancelDelayTask()
            // 每秒倒计时一次，倒计时结束后请求推荐房间
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take((maxDuration + 1).toLong())
                    .map {
                        // take(maxDuration + 1) lets ticks 0 to maxDuration through, one per
                        // second from the start. With homeDelayJumpTime 5 the mapped values run 5
                        // down to 0, and onComplete fires about 5 seconds after the start.
                        maxDuration - it
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Observer<Long> {
                        // Runs on the scheduler thread that drives the interval, not the main
                        // thread. It clears the stored Disposable before it requests the room.
                        override fun onComplete() {
                            if (disposable != null) {
                                disposable?.dispose()
                                disposable = null
                            }
                            requestRecommendRoom(context)
                        }

                        // onSubscribe runs during subscribe, so the Disposable is stored before
                        // the first tick and a cancel can reach it.
                        override fun onSubscribe(d: Disposable) {
                            disposable =  d
                        }

                        override fun onNext(t: Long) {
                        }

                        override fun onError(e: Throwable) {

                        }
                    })
        }
    }

    /**
     * Cancels the pending countdown before passing succ to reportViewData, so no jump follows the
     * report.
     */
    fun uploadRequestView(succ: Int) {
        LogUtil.debug(TAG,"uploadRequestView")
        cancelDelayTask()
        HttpHelper.getInstance().reportViewData(succ)
    }
}
