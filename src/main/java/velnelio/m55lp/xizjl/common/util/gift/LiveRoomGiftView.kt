/*
 * Plays gift animation files in a player view that fills the width of this layout and sits at its
 * bottom, with optional named slots filled with images or text for each play. A caller runs init
 * to attach a GiftAnimListener and build the player, then calls play or playWithSvgRes for each
 * file. release stops and drops the player, and the next play rebuilds it. Player events arrive
 * through the IAnimListener methods and are passed on to the listener. Setup errors and playback
 * failures both end in onFinish.
 */
package velnelio.m55lp.xizjl.common.util.gift

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.AppGlobals
import app.core.AppCnfSpHelper
import app.gift.GiftAnimListener
import app.util.ImageLoader
import app.util.LogUtil
import app.util.SafeThreadPool
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ALog
import com.tencent.qgame.animplayer.util.IALog
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.SvgResBean

class LiveRoomGiftView : FrameLayout, IAnimListener {

    private val videoContainer: RelativeLayout
    private var animView: AnimView? = null
    private var callback: GiftAnimListener? = null
    val TAG = "LiveRoomGiftView"
    var onCompleted: (() -> Unit)? = null // 完成监听

    var currentPath: String? = null //当前正在播放的视频地址
    var currentPathsvgRes: List<SvgResBean>? = null
    /**
     * Set once onFailed has handled the current path, so repeated failure events delete the file
     * and report finish only once; each new play clears it.
     */
    var currentIsOnFailed = false

    /**
     * One shared instance, so release can take a pending post off the container's queue with
     * removeCallbacks.
     */
    private val finishRunnable = Runnable { callback?.onFinish() }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(resourceLayout, this)
        videoContainer = findViewById(R.id.video_view)
    }

    /**
     * Exceptions are printed and swallowed, so a failed build leaves no player attached to the
     * container.
     */
    private fun initAnimView() {
        try {
            animView = AnimView(context)
            videoContainer.removeAllViews()
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Dividing by 9/16 multiplies by 16/9: a short side of 1080 px gives a height of 1920
            // px, while the width still fills the parent.
            params.height = (AppGlobals.getScreenShortSide(context) /
                    (9.0 / 16.0)).toInt()
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            animView?.layoutParams = params
            animView?.setScaleType(ScaleType.FIT_XY)
            animView?.supportMask(true, true)
            animView?.enableAutoTxtColorFill(true)
            animView?.setVideoMode(1)
            // 启用 VAP 1.0 模式
            animView?.enableVersion1(true)

            videoContainer.addView(animView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dpToPx(context: Context, dp: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dp * scale + 0.5f
    }

    /**
     * 关闭 VAP 库的日志输出
     */
    private fun initLog() {
        // Turns off the player library's logging for the whole process by installing a logger
        // whose methods do nothing.
        ALog.setDebug(false)
        ALog.setLog(object : IALog {
            override fun d(tag: String, msg: String) {}
            override fun e(tag: String, msg: String) {}
            override fun e(tag: String, msg: String, tr: Throwable) {}
            override fun i(tag: String, msg: String) {}
        })
    }

    /**
     * The callback is stored before the player is built and its listener attached; play without
     * init still works, but with a null callback.
     */
    fun init(callBack: GiftAnimListener? = null) {
        callback = callBack
        initAnimView()
        initLog()
        animView?.setAnimListener(this)
    }

    /**
     * Cancels a pending finish notice first, so a delayed onFinish cannot fire after release, then
     * detaches and stops the player.
     */
    fun release() {
        videoContainer.removeCallbacks(finishRunnable)
        videoContainer.removeAllViews()
        if (animView != null) {
            animView?.stopPlay()
            animView = null
        }
    }

    fun play(path: String) {
        playWithSvgRes(path, null)
    }


    fun playWithSvgRes(path: String, svgRes: List<SvgResBean>?) {
        // An empty path, or one containing this fixed string, is not played: finish is reported at
        // once and the current-play fields stay unchanged.
        if (TextUtils.isEmpty(path) || path.indexOf("2000724") != -1) {
            callback?.onFinish()
            return
        }
        try {
            currentPath = path
            currentPathsvgRes = svgRes
            currentIsOnFailed = false
            // Rebuilds the player after release; the listener is reattached and the callback from
            // init is kept.
            if (null == animView && context != null) {
                initAnimView()
                animView?.setAnimListener(this)
            }

            if (!currentPathsvgRes.isNullOrEmpty()) {
                animView?.setFetchResource(object : IFetchResource {
                    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                        var isLoad = false
                        if (!currentPathsvgRes.isNullOrEmpty()) {
                            for (bean in currentPathsvgRes!!) {
                                // Slots are matched by key against the resource tag, reading the
                                // list at fetch time, not at install time.
                                if (TextUtils.equals(bean?.key, resource.tag)) {
                                    isLoad = true
                                    result(ImageLoader.fetchBitmap(context, bean?.resUrl))
                                }
                            }
                        }
                        // With no matching key, the slot receives null.
                        if (!isLoad) {
                            result(null)
                        }
                    }

                    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                        var isLoad = false
                        if (!currentPathsvgRes.isNullOrEmpty()) {
                            for (bean in currentPathsvgRes!!) {
                                if (TextUtils.equals(bean?.key, resource.tag)) {
                                    isLoad = true
                                    // For text slots, the resUrl value itself is the text handed
                                    // to the player.
                                    result(bean?.resUrl)
                                }
                            }
                        }
                        if (!isLoad) {
                            result(null)
                        }
                    }

                    override fun releaseResource(resources: MutableList<Resource>) {
                    }
                })
            } else {
                animView?.setFetchResource(null)
            }
            LogUtil.d(TAG, "path  = $path")
            val file = File(path)

            // 检查 isSound 的值
            val isSound = AppCnfSpHelper.getInstance().isSound
            // 如果 isSound 为 false，则设置 animView 静音
            if (!isSound) {
                animView?.setMute(true)
            }

            animView?.startPlay(file)
        } catch (e: Exception) {
            // Any error while preparing or starting counts as finished, as skipped paths do.
            callback?.onFinish()
        }
    }


    /**
     * Deletes the file at currentPath if it exists and posts finish, only for the first failure of
     * a play; with no currentPath nothing happens.
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        LogUtil.d(TAG, "errorType  = $errorType     errorMsg = $errorMsg")
        try {
            currentPath?.let {
                if (currentIsOnFailed) return@let
                currentIsOnFailed = true
                val file = File(it)
                if (file.exists()) {
                    file.delete()
                }
                // A failed play is reported as finished, as a setup failure is, so the caller
                // moves on.
                videoContainer.post(finishRunnable)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The listener hears finish 100 ms later through the shared runnable, which release can still
     * cancel; onCompleted runs on the UI thread without that delay.
     */
    override fun onVideoComplete() {
        // 延时一点再通知结束
        videoContainer.postDelayed(finishRunnable, 100)
        SafeThreadPool.runOnUiThread { onCompleted?.invoke() } // 通知外部完成
        LogUtil.d(TAG, "onVideoComplete")
    }

    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        callback?.onPrepared()
        return true
    }

    /**
     * Destruction of the player is reported to the listener as an error, on the UI thread.
     */
    override fun onVideoDestroy() {
        SafeThreadPool.runOnUiThread {
            callback?.onError()
        }
        LogUtil.d(TAG, "onVideoDestroy")
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
        LogUtil.d(TAG, "frameIndex  = $frameIndex     config = $config")
    }

    override fun onVideoStart() {
        SafeThreadPool.runOnUiThread {
            callback?.onStart()
        }
        LogUtil.d(TAG, "onVideoStart")
    }

    /**
     * 设置播放次数
     */
    fun setLoopCount(count: Int) {
        // This applies only to the current player; a player rebuilt by play after release does not
        // keep the count.
        this.animView?.setLoop(count)
    }

    /**
     * This getter has no backing field, so the constructor can read it even though it is declared
     * below.
     */
    private val resourceLayout: Int
        private get() = R.layout.ns_live_room_video_gift
}
