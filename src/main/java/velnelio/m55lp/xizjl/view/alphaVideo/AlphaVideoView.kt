/*
 * Hosts a lazily created AnimView that plays an alpha-masked animation file in an endless loop,
 * with this container registered as its listener for playback events. startVideoGift creates the
 * player and silences its logging on first use, shows both views and starts the file.
 * stopVideoAndRelease stops playback, hides everything and drops the player, so the next start
 * builds a fresh one. lastPath records the most recently requested file.
 */
package velnelio.m55lp.xizjl.view.alphaVideo

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ALog
import com.tencent.qgame.animplayer.util.IALog

import java.io.File

import kotlin.jvm.JvmOverloads

import app.util.LogUtil

import velnelio.m55lp.xizjl.view.setVisibleOrGone

class AlphaVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
  ) : ConstraintLayout(context,attrs), IAnimListener {

    /**
     * Null until the first startVideoGift and again after stopVideoAndRelease; every use goes
     * through safe calls, so a missing player just skips playback.
     */
    var mAnimView: AnimView? = null
    var lastPath = ""
    // init anim view
    private fun createAnimView() {
        // If the AnimView constructor throws, mAnimView stays null and the later safe calls in
        // startVideoGift do nothing.
        try {
            mAnimView = AnimView(context)
            mAnimView?.apply {
                // Fill the parent
                layoutParams = ConstraintLayout.LayoutParams(-1, -1)
                // MAX_VALUE for endless loop
                setLoop(Int.MAX_VALUE)
                supportMask(true,true)
                enableAutoTxtColorFill(true)

                setVideoMode(1)
                enableVersion1(true)
            }
            addView(mAnimView)
        } catch (e: Throwable) {
            // creation failures are ignored
        }
    }

    private fun initLog() {
        // Routes the player's logging into LogAdapter, which discards every message.
        ALog.setDebug(false)
        ALog.setLog(LogAdapter())
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        LogUtil.d("AlphaVideoView","onFailed:${errorMsg}")
    }

    override fun onVideoComplete() {
        LogUtil.d("AlphaVideoView","onVideoComplete")

    }

    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        return super.onVideoConfigReady(config)
    }

    override fun onVideoDestroy() {
        LogUtil.d("AlphaVideoView","onVideoDestroy")

    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
        LogUtil.d("AlphaVideoView","onVideoRender")

    }

    override fun onVideoStart() {
        LogUtil.d("AlphaVideoView","onVideoStart")
    }

    fun startVideoGift(filePath: String,fileName:String) {
        // For directory a and name b.mp4 the path is a/b.mp4.
        val lpath = filePath+"/"+fileName
        if (TextUtils.isEmpty(lpath)) return
        LogUtil.d("AlphaVideoView","startVideoGift")
        // The player and its log setup are built once per lifetime of mAnimView, so after
        // stopVideoAndRelease the next call recreates both.
        if (mAnimView == null && context != null) {
            createAnimView()
            initLog()
        }

        if(!TextUtils.isEmpty(lastPath)&&!TextUtils.equals(lastPath,lpath)){
            mAnimView?.stopPlay()
            mAnimView?.clearAnimation()
            mAnimView?.removeAllViews()

        }
        lastPath = lpath
        mAnimView?.setVisibleOrGone(true)
        setVisibleOrGone(true)
        val file =File(lpath)
        mAnimView?.startPlay(file)
        mAnimView?.setAnimListener(this)
    }

    fun stopVideoAndRelease() {
        mAnimView?.stopPlay()
        mAnimView?.setVisibleOrGone(false)

        setVisibleOrGone(false)
        // Detaching the player here pairs with addView in createAnimView, so a later start adds
        // the new player to an empty container.
        removeAllViews()
        mAnimView=null
    }


    // Swallows all log output of the animation player
    class LogAdapter: IALog {
        override fun i(tag: String, msg: String) {
        }
        override fun d(tag: String, msg: String) {
        }
        override fun e(tag: String, msg: String) {
        }
        override fun e(tag: String, msg: String, tr: Throwable) {
        }
    }
}
