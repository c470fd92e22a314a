/*
 * Shows a full-screen horizontal pager over a list of dynamic items from the intent, opening at a
 * given index, with a coloured "n/total" counter and video playback handled by an
 * AutoPlayPageChangeListener. initViews reads the list and loads the large picture of the starting
 * item into photo_album_iv, which acts as the shared-element placeholder. It then builds the pager
 * and the page callback, and either runs the enter transition or hides the placeholder. The player
 * listener events and the lifecycle calls are all forwarded to that one callback, and player
 * events are ignored once the activity is finishing.
 */
package velnelio.m55lp.xizjl.activity

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.transition.Transition
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

import app.util.ScreenUtils

import app.util.ImageLoader
import app.util.LogUtil
import app.util.SafeThreadPool

import kotlinx.android.synthetic.main.activity_photo_album.*

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.PhotoAlbumPageAdapter
import velnelio.m55lp.xizjl.bean.LiaoLiaoDynamic
import velnelio.m55lp.xizjl.common.AutoPlayPageChangeListener
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

class PhotoAlbumActivity:BaseActivity(), IPlayer.OnCompletionListener,
    IPlayer.OnPreparedListener, IPlayer.OnRenderingStartListener, IPlayer.OnLoadingStatusListener,
    IPlayer.OnErrorListener{
    var viewPager2Adapter: PhotoAlbumPageAdapter? = null

    /**
     * Comes from the "position" extra and falls back to 0 when the intent or extra is absent. It
     * is used directly as an index into liaoLiaoDynamic and as the pager's first page.
     */
    val currentPosition: Int by lazy {
        intent?.extras?.getInt("position") ?: 0
    }

    ///_isTransition=1  没有动画   0  有动画
    val isTransition: Boolean by lazy {
        // An absent extra or a value of 0 enables the animation, and any other value (for example
        // 1) disables it.
        val _isTransition = intent?.extras?.getInt("isTransition") ?: 0
        _isTransition == 0
    }

    var isBack = false

    private var transition: Transition? = null

    var liaoLiaoDynamic: ArrayList<LiaoLiaoDynamic>? = null

    /**
     * This is null until initViewData runs with a non-empty list, which is why every forwarding
     * call below uses a safe call.
     */
    var onPageChangeCallback: AutoPlayPageChangeListener? = null

    override fun setContentView() {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )//全屏
        ScreenUtils.setupWindow(this)
        setContentView(R.layout.activity_photo_album)
    }

    @SuppressLint("NewApi")
    private fun addTransitionListener(): Boolean {
        // The transition is null when the activity was started without shared-element options. In
        // that case false is returned and the placeholder is not hidden by this path.
        transition = window.sharedElementEnterTransition
        if (transition != null) {
            transition?.addListener(object : Transition.TransitionListener {
                // The listener is removed so it runs only once. The placeholder is then made
                // transparent and gone so that the pager underneath becomes visible after the
                // animation.
                override fun onTransitionEnd(transition: Transition?) {
                    transition?.removeListener(this)
                    SafeThreadPool.runOnUiThread {
                        photo_album_iv?.alpha = 0f
                        photo_album_iv?.let { setVisibleOrGoneSafely(it, false) }
                    }
                }

                override fun onTransitionResume(transition: Transition?) {
                }

                override fun onTransitionPause(transition: Transition?) {
                }

                override fun onTransitionCancel(transition: Transition?) {
                }

                override fun onTransitionStart(transition: Transition?) {
                }
            })
            return true
        }

        return false
    }

    override fun initEvents() {
        super.initEvents()
        // Closing goes through onBackPressed, so the same video teardown and placeholder restore
        // run as for the system back key.
        photo_album_close_iv.setOnClickListener {
            onBackPressed()
        }
    }


    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun initViews() {
        super.initViews()
        @Suppress("UNCHECKED_CAST")
        liaoLiaoDynamic =
            intent?.extras?.getParcelableArrayList<LiaoLiaoDynamic?>("photoInfos") as ArrayList<LiaoLiaoDynamic>?

        liaoLiaoDynamic?.run {
            if (isNotEmpty()) {
                // Returning false from both callbacks lets the image loader keep its default
                // handling, so the picture or the dynamic_square fallback is still placed into
                // photo_album_iv.
                ImageLoader.loadWithCallbackSimple(this@PhotoAlbumActivity,
                    liaoLiaoDynamic!![currentPosition].picturelargeurl,
                    photo_album_iv,
                    R.drawable.dynamic_square,object : RequestListener<Drawable>{
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                    }
                )

            }
        }


        // The pager is built before the transition choice, so it exists under the placeholder
        // either way.
        initViewData()
        if (isTransition) {//传进来 选择动画
            initTransition()
        } else {
            // Without an animation the placeholder would otherwise cover the pager, so it is
            // hidden at once.
            setVisibleOrGoneSafely(photo_album_iv, false)
        }
    }


    @SuppressLint("NewApi")
    private fun initTransition() {
        postponeEnterTransition()
        // The name and the end listener must be set before startPostponedEnterTransition. The name
        // "to_photo" must match the shared view on the launching screen.
        ViewCompat.setTransitionName(photo_album_iv, "to_photo")
        if (!addTransitionListener()) {
            setVisibleOrGoneSafely(photo_album_iv, false)
        }
        startPostponedEnterTransition()
    }

    private fun initViewData() {
        // This does nothing for a missing or empty list or a finishing activity, which leaves the
        // adapter and onPageChangeCallback null.
        if (liaoLiaoDynamic.isNullOrEmpty() || isFinishing) return
        liaoLiaoDynamic?.let {
            resetTittle(currentPosition)
            viewPager2Adapter = PhotoAlbumPageAdapter(this@PhotoAlbumActivity,
                it, currentPosition
            )
            photo_album_viewpager.adapter = viewPager2Adapter
            photo_album_viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            onPageChangeCallback = AutoPlayPageChangeListener(this, photo_album_viewpager, currentPosition, R.id.item_video_layout)
            photo_album_viewpager.registerOnPageChangeCallback(onPageChangeCallback!!)
            // One page on each side of the current page stays attached.
            photo_album_viewpager.offscreenPageLimit = 1 //离线页面数
            // Passing false jumps straight to the start page without a scroll animation.
            photo_album_viewpager.setCurrentItem(currentPosition, false)
        }
    }

    override fun onBackPressed() {
        // Video is paused and hidden, and the placeholder is restored to full opacity and
        // visibility, so the return transition animates the still image rather than the pager.
        isBack = true
        onPageChangeCallback?.onPause()
        onPageChangeCallback?.hideVideo()
        photo_album_iv?.alpha = 1f
        photo_album_iv?.let { setVisibleOrGoneSafely(it, true) }
        super.onBackPressed()
    }

    override fun onCompletion() {
        if (!isFinishing){
            LogUtil.logVerbose("PhotoAlbumActivity" + " onCompletion " + " 视频播放完成")
            onPageChangeCallback?.videoPlayCompletion()
        }

    }

    override fun onLoadingBegin() {
        if (!isFinishing){
            onPageChangeCallback?.showVideoProgress()
        }
    }

    override fun onLoadingProgress(percent: Int, speed: Float) {
    }

    override fun onLoadingEnd() {
        if (!isFinishing){
            onPageChangeCallback?.hideVideoProgress()
        }
    }

    /**
     * The callback is paused before super so playback stops first.
     */
    override fun onPause() {
        onPageChangeCallback?.onPause()
        super.onPause()
    }

    override fun onPrepared() {
        if (!isFinishing){
            LogUtil.logVerbose("PhotoAlbumActivity" + " onPrepared " + " 视频就绪")
            onPageChangeCallback?.startVideo()
        }
    }

    override fun onRenderingStart() {
        if (!isFinishing){
            onPageChangeCallback?.videoStartCallback()
        }
    }

    override fun onResume() {
        onPageChangeCallback?.onStart()
        super.onResume()

    }

    /**
     * The callback releases the player before being unregistered. The safe call on the view covers
     * a layout that is already gone.
     */
    override fun onDestroy() {
        onPageChangeCallback?.run {
            onRelease()
            photo_album_viewpager?.unregisterOnPageChangeCallback(this)
        }
        super.onDestroy()
    }

    /**
     * Errors are only logged, and the page state is left as it is.
     */
    override fun onError(error: ErrorInfo?) {
        LogUtil.logVerbose("photo album play error ${error?.code}")
    }


    /**
     * Writes the one-based position over the list size and colours only the digits of the
     * position. For example, position 2 of 10 items gives "3/10" with the span over characters
     * 0–1, and position 9 gives "10/10" with the span over characters 0–2.
     */
    fun resetTittle(position: Int) {
        val index = position + 1
        val tips =
            (index).toString() + "/" + liaoLiaoDynamic?.size
        val stringBuilder = SpannableStringBuilder(tips)
        val numberSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                this, R.color.public_selece_textcolor))
        stringBuilder.setSpan(numberSpan, 0, (index).toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        photo_select_tag.text = stringBuilder
    }

    /**
     * Lets other code start playback of the current page through the shared callback.
     */
    fun startVideo() {
        onPageChangeCallback?.preparedVideo()
    }
}
