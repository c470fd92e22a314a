/*
 * Builds full-screen animation players inside a caller-supplied FrameLayout and drives their
 * playback. createAnimView or createSvgView adds a MATCH_PARENT player and wires a finish callback
 * that runs when playback ends (for AnimView, also when it fails). playFromUrl plays a video
 * already cached in the pre-download directory; otherwise it downloads the file first and then
 * plays it, or empties the parent if the download returns null. bindFetchResource lets tagged
 * placeholders be filled from key/value models. pendingBean and playState are singleton state
 * shared between callers and launchPending.
 */
package velnelio.m55lp.xizjl.common

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType

import java.io.File

import app.util.DomainConfigManager
import app.util.FileUtil
import app.util.ImageLoader
import app.util.LogUtil

import velnelio.m55lp.xizjl.activity.PlaySvgActivity
import velnelio.m55lp.xizjl.bean.PlayAnimBean
import velnelio.m55lp.xizjl.bean.SvgUpdateModel
import velnelio.m55lp.xizjl.common.party.SvgUtil
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage
import velnelio.m55lp.xizjl.manager.ActResPreDownloadManager
import velnelio.m55lp.xizjl.view.runOnMainThread

object PlaySvgHelper {

    const val TAG = "PlaySvgHelper"

    /**
     * Held until launchPending starts PlaySvgActivity with it, then cleared so the same bean is
     * launched only once.
     */
    var pendingBean: PlayAnimBean? = null
    /**
     * Only the value 1 is checked, by launchPending, which resets it to 0.
     */
    var playState: Int = 0

    /**
     * Routes both onVideoComplete and onFailed to finish, so the caller's cleanup runs whether
     * playback succeeds or not; the other events only log.
     */
    class AnimCallback(private val finish: () -> Unit) : IAnimListener {

        override fun onVideoStart() {
            LogUtil.log(TAG, "onVideoStart")
        }

        override fun onVideoRender(i: Int, animConfig: AnimConfig?) {
            LogUtil.log(TAG, "onVideoRender i=$i  animConfig=$animConfig")
        }

        override fun onVideoConfigReady(config: AnimConfig): Boolean {
            LogUtil.log(TAG, "onVideoConfigReady animConfig=$config")
            // Returning true accepts the config as delivered.
            return true
        }

        override fun onVideoComplete() {
            LogUtil.log(TAG, "onVideoComplete")
            finish.invoke()
        }

        override fun onVideoDestroy() {
            LogUtil.log(TAG, "onVideoDestroy")
        }

        override fun onFailed(errorType: Int, errorMsg: String?) {
            LogUtil.log(TAG, "onFailed i=$errorType  s=$errorMsg")
            finish.invoke()
        }
    }

    // Supplies mix-in images and texts to the animation by matching each resource tag against the model keys.
    class UpdateResourceFetcher(
        private val models: List<SvgUpdateModel>,
        private val context: Context
    ) : IFetchResource {

        override fun fetchImage(resource: Resource, onResult: (Bitmap?) -> Unit) {
            // Every model whose key equals the tag produces a callback, so two models keyed "a"
            // give two results for tag "a"; null is passed only when no key matches.
            var has = false
            models.forEach { model ->
                if (TextUtils.equals(model.key, resource.tag)) {
                    onResult.invoke(ImageLoader.fetchBitmap(context, model.value))
                    has = true
                }
            }
            if (!has) onResult.invoke(null)
        }

        override fun fetchText(resource: Resource, onResult: (String?) -> Unit) {
            // Same matching as fetchImage, but the model's value is handed back directly as the
            // text.
            var has = false
            models.forEach { model ->
                if (TextUtils.equals(model.key, resource.tag)) {
                    onResult.invoke(model.value)
                    has = true
                }
            }
            if (!has) onResult.invoke(null)
        }

        override fun releaseResource(resources: List<Resource>) {}
    }

    fun playFromUrl(videoUrl: String?, videoName: String?, animView: AnimView, parent: FrameLayout) {
        // This one path is the cache lookup, the download target directory plus name, and the file
        // played after the download.
        val videoPath = ActResPreDownloadManager.videoPath + videoName
        LogUtil.log(TAG, "filePath=$videoPath")
        if (FileUtil.exists(videoPath)) {
            animView.startPlay(File(videoPath))
        } else {
            // A null URL becomes an empty string before the resource domain is swapped.
            val resourceUrl = DomainConfigManager.getInstance().replaceResourceDomain(videoUrl ?: "")
            LogUtil.log(TAG, "resourceUrl=$resourceUrl")
            BigResourcesDownManage.getInstance().downloadVideoFile(
                resourceUrl, ActResPreDownloadManager.videoPath, videoName
            ) { file ->
                if (file != null) {
                    // Both branches post to the main thread because they touch views; playback
                    // reopens videoPath rather than using the returned file.
                    runOnMainThread { animView.startPlay(File(videoPath)) }
                } else {
                    // With no file there is nothing to play, so the player view is removed from
                    // the parent.
                    runOnMainThread { parent.removeAllViews() }
                }
            }
        }
    }

    fun createAnimView(context: Context, parent: FrameLayout, finish: () -> Unit): AnimView {
        val mAnimView = AnimView(context)
        with(mAnimView) {
            setScaleType(ScaleType.FIT_XY)
            supportMask(true, true)
            enableAutoTxtColorFill(true)
            setVideoMode(1)
            enableVersion1(true)
            setAnimListener(AnimCallback(finish))
        }
        // Resizes the parent itself to fill its own container, not just the child view.
        parent.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        parent.addView(
            mAnimView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        return mAnimView
    }

    fun createSvgView(context: Context, parent: FrameLayout, finish: () -> Unit): SVGAImageView {
        val mSvgView = SVGAImageView(context)
        // One loop, Forward fill keeping the last frame on screen, and frames kept after the view
        // is detached.
        mSvgView.loops = 1
        mSvgView.fillMode = SVGAImageView.FillMode.Forward
        mSvgView.clearsAfterDetached = false
        mSvgView.callback = object : SvgUtil.NoOpAnimCallback() {
            override fun onFinished() {
                super.onFinished()
                finish.invoke()
            }
        }
        parent.addView(
            mSvgView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        return mSvgView
    }

    fun bindFetchResource(context: Context, animView: AnimView, fetchPlaceholder: List<SvgUpdateModel>?) {
        val url = fetchPlaceholder
        // A null or empty list leaves the view's existing fetcher unchanged.
        if (!url.isNullOrEmpty()) {
            animView.setFetchResource(UpdateResourceFetcher(url, context))
        }
    }

    fun launchPending(context: Context) {
        // playState is reset to 0 even when no bean is pending, so a later launch needs playState
        // set to 1 again.
        if (playState == 1) {
            pendingBean?.let {
                PlaySvgActivity.start(context, it)
                pendingBean = null
            }
            playState = 0
        }
    }
}
