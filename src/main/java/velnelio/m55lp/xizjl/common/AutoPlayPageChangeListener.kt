/*
 * Keeps one shared video player and moves it into whichever ViewPager2 page the user settles on.
 * onPageSelected updates the activity title and raises a flag. When scrolling next reaches idle,
 * addVideoView stops the player, detaches it from its old item, finds the current page's item
 * among the laid-out children, then attaches, points and prepares the player there. The activity
 * receives all player events as listener and drives onPause, onStart and onRelease, and the
 * show/hide helpers act on the item layout remembered during the last attach.
 */
package velnelio.m55lp.xizjl.common

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.aliyun.player.IPlayer

import app.dynamic.DynamicCacheManager
import app.util.LogUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.PhotoAlbumActivity
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView

/**
 * defaultPosition is the page expected first and is cleared to -1 once handled; itemViewGroupId is
 * the id of the RelativeLayout inside each item that hosts the player.
 */
class AutoPlayPageChangeListener(
    val activity: PhotoAlbumActivity,
    val viewPager: ViewPager2,
    private var defaultPosition: Int,
    private val itemViewGroupId: Int = 0) : ViewPager2.OnPageChangeCallback() {

    /**
     * The same params are reused for every attach, so the player always fills its host centered.
     */
    private val videoLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply { gravity = Gravity.CENTER }
    var ijkVideoView: ZalvoTiaVideoView? = null
    /**
     * Both this and videoCurrentPosition are only written by addVideoView; videoCurrentPosition is
     * the child index within the layout manager, not the adapter position.
     */
    private var lastPosition = 0
    private var videoCurrentPosition = -1
    private var itemCurrentViewLayout: ConstraintLayout? = null
    /**
     * Raised on selection and consumed at the next idle state, so the player moves only once per
     * page change and only after the pager has stopped.
     */
    private var isPageSelected = false
    var isTransition = false

    /**
     * Detaches the shared video view from its old item and attaches it to the item of the current page.
     */
    private fun addVideoView() {
        try {
            // The parent is read before stopping so the player can be removed from it; any
            // exception here, such as a host that is not a RelativeLayout, is swallowed so the
            // search below still runs.
            val ijkViewParent = ijkVideoView?.parent
            ijkVideoView?.stop()
            if (ijkViewParent != null) {
                (ijkViewParent as RelativeLayout).removeView(ijkVideoView)
                ijkViewParent.setVisibleOrGoneSafely(false)
            }
        } catch (e: Exception) {
            // ignored
        }
        // ViewPager2 holds its pages in an inner RecyclerView, so only items currently laid out by
        // its layout manager can be found.
        var siz = viewPager.childCount
        for (index in 0 until siz) {
            val viewChild = viewPager.getChildAt(index)
            if (viewChild == null || viewChild !is RecyclerView) {
                continue
            }
            val layoutManager = viewChild.layoutManager
            val childSize = layoutManager?.childCount ?: 0
            for (i in 0 until childSize) {
                if (layoutManager == null || layoutManager.getChildAt(i) == null) {
                    continue
                }
                val item = layoutManager.getChildAt(i) ?: continue
                if (item.findViewById<View>(itemViewGroupId) == null) {
                    continue
                }
                val imageLayout = item.findViewById<RelativeLayout>(itemViewGroupId) ?: continue
                // Items missing either tag are skipped; the position tag is matched against
                // currentItem to pick the visible page.
                val position = imageLayout.getTag(R.id.tag_key_current_position)
                val imagePath = imageLayout.getTag(R.id.tag_key_video_path)
                if (position == null || imagePath == null) {
                    continue
                }
                position as Int
                if (position == viewPager.currentItem) {
                    if (item is ConstraintLayout) {
                        itemCurrentViewLayout = item
                    }
                    // The player is built once and reused across pages until onRelease clears it.
                    if (ijkVideoView == null) {
                        ijkVideoView = ZalvoTiaVideoView(activity).also {
                            it.initPlayer(1, true)
                            it.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
                            it.setVolume(1F)
                        }
                    }
                    // Listeners are set on every attach because onRelease removes them.
                    ijkVideoView?.setOnErrorListener(activity)
                    ijkVideoView?.setOnCompletionListener(activity)
                    ijkVideoView?.setOnPreparedListener(activity)
                    ijkVideoView?.setOnLoadingStatusListener(activity)
                    ijkVideoView?.setOnRenderingStartListener(activity)
                    imageLayout.setVisibleOrGoneSafely(true)
                    videoCurrentPosition = i
                    lastPosition = position
                    DynamicCacheManager.reset()
                    LogUtil.logVerbose("AutoPlayPageChangeListener   start  index =========== $videoCurrentPosition")
                    // The path is set and prepare called before the player joins the new host
                    // layout.
                    ijkVideoView?.setVideoPath(imagePath as String)
                    LogUtil.logVerbose("AutoPlayPageChangeListener   start  video")
                    preparedVideo()
                    imageLayout.addView(ijkVideoView, videoLayoutParams)
                    imageLayout.setVisibleOrGoneSafely(true)
                }
            }
        }
    }

    fun hideVideo() {
        ijkVideoView?.setVisibleOrGoneSafely(false)
    }

    fun hideVideoProgress() {
        itemCurrentViewLayout?.findViewById<ProgressBar>(R.id.item_progress)?.setVisibleOrGoneSafely(false)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        if (state == ViewPager2.SCROLL_STATE_IDLE && isPageSelected) {
            addVideoView()
            isPageSelected = false
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // For example, with defaultPosition 3, the first onPageScrolled(3, 0f, 0) runs the idle
        // handler. Since defaultPosition then becomes -1, this happens only once.
        if (defaultPosition == position && positionOffsetPixels == 0) {
            onPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE)
            defaultPosition = -1
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.resetTittle(position)
        isPageSelected = true
    }

    /**
     * Pausing also shows the play icon through videoPlayCompletion.
     */
    fun onPause() {
        if (ijkVideoView?.isPlaying() == true) {
            ijkVideoView?.pause()
            videoPlayCompletion()
        }
    }

    /**
     * After release the reference is dropped, so the next addVideoView builds a fresh player.
     */
    fun onRelease() {
        ijkVideoView?.release()
        ijkVideoView?.setOnCompletionListener(null)
        ijkVideoView?.setOnInfoListener(null)
        ijkVideoView?.setOnPreparedListener(null)
        ijkVideoView?.setOnVideoRenderedListener(null)
        ijkVideoView?.setOnLoadingStatusListener(null)
        ijkVideoView?.setOnPreparedListener(null)
        ijkVideoView = null
    }

    /**
     * Does nothing when there is no player, because isPlaying() on null is not false.
     */
    fun onStart() {
        if (ijkVideoView?.isPlaying() == false) {
            ijkVideoView?.start()
            videoStartCallback()
        }
    }

    fun preparedVideo() {
        ijkVideoView?.prepare()
    }

    fun showVideoProgress() {
        itemCurrentViewLayout?.findViewById<ProgressBar>(R.id.item_progress)?.setVisibleOrGoneSafely(true)
    }

    /**
     * Unlike onStart, the play icon is hidden even when the player is already playing or absent.
     */
    fun startVideo() {
        videoStartCallback()
        if (ijkVideoView?.isPlaying() == false) {
            ijkVideoView?.start()
        }
    }

    fun videoPlayCompletion() {
        LogUtil.logVerbose("PhotoAlbumActivity onCompletion ${itemCurrentViewLayout == null}")
        itemCurrentViewLayout?.findViewById<AppCompatImageView>(R.id.item_photo_album_play_iv)?.setVisibleOrGoneSafely(true)
    }

    fun videoStartCallback() {
        itemCurrentViewLayout?.findViewById<AppCompatImageView>(R.id.item_photo_album_play_iv)?.setVisibleOrGoneSafely(false)
    }
}
