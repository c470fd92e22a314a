/*
 * Places server-configured activity views in a RelativeLayout container over a live room, and
 * optionally plays an SVGA animation that ends by scaling onto its target view. The server
 * location list is fetched and each entry is passed to setActivityViewLocation, which either shows
 * the view directly or starts the animation first. showActivityView keeps one LiveActivityView per
 * view_activity_id and adds it to the container. It then posts a positioning Runnable to the video
 * or voice root, so margins are computed from that root's laid-out bounds. release empties the
 * container, the map and each view's web view.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.core.util.getScreenLongSide
import app.input.playScaleAnimation
import com.opensource.svgaplayer.SVGAImageView
import velnelio.m55lp.xizjl.bean.LiveActivityLocationData
import velnelio.m55lp.xizjl.bean.RoomInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.party.SvgUtil
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.getScreenWidth
import velnelio.m55lp.xizjl.view.setDynamicVideoAndStartAnim

class LiveActivityManager(
    var mContext: Activity?,
    var mContainer: RelativeLayout?,
    var videoRoot: View?,
    var voiceRoot: View?,
    var roomType: Boolean,
    val roomInfo: RoomInfo?
) {
    /**
     * Created once and shared by every animated entry; it is added to the container without a tag.
     */
    var svgaImageView: SVGAImageView? = null
    /**
     * Keyed by view_activity_id; an entry leaves the map through the view's remove listener or
     * through release.
     */
    private var activityViews = mutableMapOf<String, LiveActivityView>()
    /**
     * Computed on first access, for example a 1080 px wide screen gives 810.
     */
    val viewHeight by lazy {
        (getScreenWidth(mContext) * 3f / 4f).toInt()
    }

    fun showActivityViewLocation() {
        // The callback runs setActivityViewLocation once for each returned entry, in list order; a
        // null response or null data does nothing.
        HttpHelper.getInstance().fetchLiveActivityLocation(
            roomInfo?.rid.toString(),
            BaseLiveCommonFragment::class.java
        ) {
            it?.data?.let { activityDatas ->
                activityDatas.forEachIndexed { _, liveData ->
                    setActivityViewLocation(liveData)
                }
            }
        }
    }

    private fun showActivityView(liveData: LiveActivityLocationData) {
        val context = mContext ?: return
        if (mContainer == null) return
        if (liveData.proportion == null) return
        // A second entry with the same id reuses the existing view and only re-runs
        // initActivityData on it.
        if (activityViews[liveData.view_activity_id] == null) {
            activityViews[liveData.view_activity_id] = LiveActivityView(context, roomInfo)
        }
        val activityView = activityViews[liveData.view_activity_id]
        activityView?.initActivityData(liveData)
        // The listener is replaced on each call, so removal always clears the id of the latest
        // data.
        activityView?.onRemoveLisntener = {
            activityViews.remove(liveData.view_activity_id)
        }
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Only leftLocation 1 aligns left; any other value aligns right, which matches the margin
        // side chosen by the Runnables.
        if (liveData.leftLocation == 1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
        // The tag lets refreshActivityWebView find this view by id among the container's children.
        activityView?.tag = liveData.view_activity_id
        // A reused view may still be attached, and addView throws if the child already has a
        // parent.
        if (activityView?.parent != null) {
            (activityView?.parent as ViewGroup).removeView(activityView)
        }
        mContainer?.addView(activityView, layoutParams)
        try {
            // Posting defers positioning until the root has been laid out, so its top and bottom
            // are real pixel values rather than zero.
            if (!roomType) {
                videoRoot?.post(PositionVideoRunnable(activityView, this, liveData))
            } else {
                voiceRoot?.post(PositionVoiceRunnable(activityView, this, liveData))
            }
        } catch (e: Exception) {
        }
    }

    fun refreshActivityWebView(jsonStr: String, activityId: Int) {
        if (mContainer != null) {
            // For activityId 12, only a child whose tag reads "12" gets the JSON.
            for (i in 0 until mContainer!!.childCount) {
                // Children without a tag (e.g. the animation view) never match
                if (TextUtils.equals(activityId.toString(), mContainer?.getChildAt(i)?.tag?.toString())) {
                    (mContainer?.getChildAt(i) as LiveActivityView).refreshWebView(jsonStr)
                }
            }
        }
    }

    fun release() {
        try {
            mContainer?.removeAllViews()
            // With the container null, later showActivityView calls return early and
            // refreshActivityWebView does nothing.
            mContainer = null
            activityViews.forEach { (_, activityView) ->
                try {
                    activityView.destroyWebView()
                } catch (e: Throwable) {
                }
            }
            activityViews.clear()
        } catch (e: Exception) {
        }
    }

    /** Positions an activity view relative to the video area. */
    class PositionVideoRunnable(
        private val activityView: LiveActivityView?,
        private val manager: LiveActivityManager,
        private val data: LiveActivityLocationData
    ) : Runnable {
        override fun run() {
            val layoutParam = activityView?.layoutParams as RelativeLayout.LayoutParams
            val videoBottom = manager.videoRoot!!.bottom
            val videoTop = manager.videoRoot!!.top
            // marginY is added as raw pixels here, while LOCATION_SCREEN converts it from dp.
            // Example: video bottom 900, marginY 10 gives topMargin 910.
            if (data.initPosition == LiveActivityView.LOCATION_VIDEO_BOTTOM) {
                layoutParam.topMargin = videoBottom + data.marginY
            } else if (data.initPosition == LiveActivityView.LOCATION_IN_VIDEO) {
                // Lifts the view by proportion.height dp above the video bottom. At density 3 with
                // height 60: 900 - 180 + 10 = 730.
                layoutParam.topMargin =
                    videoBottom - dpToPx(manager.mContext, data.proportion.height) + data.marginY
            } else if (data.initPosition == LiveActivityView.LOCATION_CENTER) {
                layoutParam.topMargin = videoTop + data.marginY
            } else if (data.initPosition == LiveActivityView.LOCATION_SCREEN) {
                layoutParam.topMargin = dpToPx(manager.mContext, data.marginY)
            } else {
                // Fallback for unknown positions: with a 2400 px long side at density 3 and
                // marginY 10, 1200 + 150 + 10 = 1360.
                layoutParam.topMargin =
                    manager.mContext.getScreenLongSide() / 2 + dpToPx(manager.mContext, 50) + data.marginY
            }
            if (data.leftLocation == 1) {
                layoutParam.leftMargin = dpToPx(manager.mContext, data.marginX)
            } else {
                // A right margin only has an effect because showActivityView set
                // ALIGN_PARENT_RIGHT for this case.
                layoutParam.rightMargin = dpToPx(manager.mContext, data.marginX)
            }
            activityView?.layoutParams = layoutParam
        }
    }

    /** Positions an activity view relative to the voice room area. */
    class PositionVoiceRunnable(
        private val activityView: LiveActivityView?,
        private val manager: LiveActivityManager,
        private val data: LiveActivityLocationData
    ) : Runnable {
        override fun run() {
            val layoutParam = activityView?.layoutParams as RelativeLayout.LayoutParams
            val voiceBottom = manager.voiceRoot!!.bottom
            // LOCATION_CENTER still anchors to the video root's top, so videoRoot must be set even
            // in voice rooms.
            val videoTop = manager.videoRoot!!.top
            if (data.initPosition == LiveActivityView.LOCATION_VIDEO_BOTTOM) {
                layoutParam.topMargin = voiceBottom + data.marginY
            } else if (data.initPosition == LiveActivityView.LOCATION_IN_VIDEO) {
                layoutParam.topMargin =
                    voiceBottom - dpToPx(manager.mContext, data.proportion.height) + data.marginY
            } else if (data.initPosition == LiveActivityView.LOCATION_CENTER) {
                layoutParam.topMargin = videoTop + data.marginY
            } else if (data.initPosition == LiveActivityView.LOCATION_SCREEN) {
                layoutParam.topMargin = dpToPx(manager.mContext, data.marginY)
            } else {
                // Unlike the video fallback, this one adds no 50 dp offset.
                layoutParam.topMargin = manager.mContext.getScreenLongSide() / 2 + data.marginY
            }
            if (data.leftLocation == 1) {
                layoutParam.leftMargin = dpToPx(manager.mContext, data.marginX)
            } else {
                layoutParam.rightMargin = dpToPx(manager.mContext, data.marginX)
            }
            activityView?.layoutParams = layoutParam
        }
    }

    fun setActivityViewLocation(liveActivityLocationData: LiveActivityLocationData?) {
        if (liveActivityLocationData == null) return
        val context = mContext ?: return
        val cartoon = liveActivityLocationData.cartoon
        if (cartoon == null) {
            showActivityView(liveActivityLocationData)
            return
        }
        var toView: LiveActivityView? =
            activityViews[liveActivityLocationData.view_activity_id]
        // For cartoon_type 1, the target view is created before the animation so the final scale
        // has somewhere to land. Other types animate onto an existing view, or onto none.
        if (cartoon.cartoon_type == 1 && toView == null) {
            showActivityView(liveActivityLocationData)
            toView = activityViews[liveActivityLocationData.view_activity_id]
        }

        // The view is full width with a height equal to the screen width, so it is square, and it
        // sits 75 dp from the container top.
        if (svgaImageView == null) {
            svgaImageView = SVGAImageView(context)
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getScreenWidth(mContext)
            )
            // Plays once so that onFinished fires and the hand-off to the target view can start.
            svgaImageView?.loops = 1
            svgaImageView?.clearsAfterDetached = false
            lp.topMargin = dpToPx(mContext, 75)
            svgaImageView?.layoutParams = lp
            mContainer?.addView(svgaImageView)
        }
        SvgUtil.startLevelSvg(
            cartoon.cartoon_url,
            cartoon.img_placeholder,
            null,
            { svgaVideoEntity, svgaDynamicEntity ->
                svgaImageView?.setDynamicVideoAndStartAnim(svgaVideoEntity, svgaDynamicEntity)
                svgaImageView?.setCallback(object :
                    SvgUtil.NoOpAnimCallback() {
                    override fun onFinished() {
                        super.onFinished()
                        // Without a target view, the animation simply stops on its last frame and
                        // is not cleared.
                        if (svgaImageView != null && toView != null) {
                            playScaleAnimation(svgaImageView!!, toView, 0f) {
                                svgaImageView?.clear()
                            }
                        }
                    }
                })
            }
        )
    }

}
