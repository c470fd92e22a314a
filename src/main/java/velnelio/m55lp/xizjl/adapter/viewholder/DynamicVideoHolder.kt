/*
 * Binds the short-video part of a dynamic item and opens the player on tap. When shortvideo is
 * present, the bind shows the cover and a volume icon that follows the app-wide
 * ZalvoTiaApplication.videoVolumeOn flag. It also replaces dynamicInfo.photo with a single video
 * entry and wires two taps. The container calls ijkVideoDispose, which builds a one-item
 * VideoRoomBean list and starts ShortVideoActivity unless the context is SubPageActivity. The
 * volume icon flips the shared flag and posts an AppEventBus event. Without shortvideo, every
 * video view is hidden.
 */
package velnelio.m55lp.xizjl.adapter.viewholder

import android.content.Context
import android.os.Bundle
import android.view.View

import app.core.util.Utils

import app.shared.core.data.util.DensityUtil
import app.dynamic.DynamicHelper
import app.event.AppEventBus
import app.util.ImageLoader
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.ShortVideoActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.Dynamic
import velnelio.m55lp.xizjl.bean.DynamicPhotoInfo
import velnelio.m55lp.xizjl.bean.VideoRoomBean
import velnelio.m55lp.xizjl.view.setVisibleOrGone

import kotlinx.android.synthetic.main.item_dynamic_video.view.*

class DynamicVideoHolder(view: View, fromType: Int, enterFrom: String, isMe: Boolean) : BaseDynamicContentHolder(view, fromType, enterFrom, isMe) {
    override fun initVariableViews() {

    }

    // This method returns early when Utils.isNotClickable() reports true, and shows a short toast
    // when the item is null. A nonzero dynamicid is recorded with DynamicHelper.addId before the
    // player is opened.
    private fun ijkVideoDispose(context: Context, dynamic: Dynamic?, position: Int) {
        if (Utils.isNotClickable()) {
            return
        }
        if (dynamic == null) {
            ToastUtil.showShort("未获取到视频信息，请刷新后重试！")
            return
        }
        try {
            if (dynamic.dynamicid != 0L) {
                DynamicHelper.addId(dynamic.dynamicid)
            }
            // Simple class name of the context, taken from its toString()
            val conextClass = context.toString()
            // The simple class name is cut from the context's toString() between the last dot and
            // the "@". For example, "a.b.MainActivity@1f2e" gives "MainActivity", and a
            // SubPageActivity context opens nothing.
            val realClassName =
                conextClass.substring(conextClass.lastIndexOf(".") + 1, conextClass.indexOf("@"))
            if (realClassName != "SubPageActivity") {
                if (dynamic.shortvideo != null) {
                    val video = VideoRoomBean.VideoInfo().apply {
                        // Missing ids fall back to -1, and a missing status falls back to 0.
                        videoid = dynamic.shortvideo?.videoid?.toInt() ?: -1
                        videourl = dynamic.shortvideo!!.videoUrl
                        uid = dynamic.info?.uid?.toLong() ?: -1L
                        headimage = dynamic.info?.headimage
                        status = dynamic.info?.status ?: 0
                    }
                    val data = ArrayList<VideoRoomBean.VideoInfo>().apply {
                        add(video)
                    }
                    // Launches the player with the one-entry list and position - 1. For example,
                    // adapter position 3 is passed as 2.
                    ShortVideoActivity.start(
                        context,
                        4,
                        position - 1,
                        0L,
                        1,
                        false,
                        data,
                        false
                    )
                }


            }

        } catch (e: Exception) {
        }

    }


    override fun layoutVariableViews(context: Context, dynamicInfo: Dynamic, position: Int) {
        dynamicInfo.shortvideo?.let {
            view.item_dynamic_volume_iv.setVisibleOrGone(true)
            view.item_dynamic_video_container.setVisibleOrGone(true)
            // The icon is set from the shared flag on each bind, so every bound item shows the
            // current app-wide volume state.
            if (ZalvoTiaApplication.videoVolumeOn) {
                view.item_dynamic_volume_iv.setImageResource(R.drawable.icon_video_volume)
            } else {
                view.item_dynamic_volume_iv.setImageResource(R.drawable.icon_video_no_volume)
            }
            val photos = ArrayList<DynamicPhotoInfo>()
            photos.add(DynamicPhotoInfo().apply {
                photothumburl = it.videoImage
                video = true
                videoid = it.videoid
                videoUrl = it.videoUrl
            })
            // This overwrites the item's photo list with one video entry built from shortvideo, so
            // the check below always finds that entry.
            dynamicInfo.photo = photos
            view.item_dynamic_iv_video_cover.setVisibleOrGone(true)
            // The placeholder is set before the asynchronous load, so a reused view does not show
            // the previous item's cover while the thumbnail loads.
            view.item_dynamic_iv_video_cover.setImageResource(R.drawable.dynamic_rectangle)
            if (dynamicInfo.photo != null && dynamicInfo.photo.isNotEmpty()) {
                val videoInfo = dynamicInfo.photo[0]
                // Loads the thumbnail with 6dp rounded corners, using the same drawable as the
                // placeholder.
                ImageLoader.loadRoundedWithPlaceholder(
                    context, videoInfo.photothumburl,
                    view.item_dynamic_iv_video_cover, R.drawable.dynamic_rectangle,
                    DensityUtil.dp2px(6f)
                )
            }
            // Each bind replaces the listener, so the tap always uses the item and position from
            // the latest bind.
            view.item_dynamic_video_container.setOnClickListener { ijkVideoDispose(context, dynamicInfo, position) }
            // The tap flips the global flag but does not change this icon itself; the icon shows
            // the new state on the next bind.
            view.item_dynamic_volume_iv.setOnClickListener {
                if (ZalvoTiaApplication.videoVolumeOn) {
                    ZalvoTiaApplication.videoVolumeOn = false
                } else {
                    ZalvoTiaApplication.videoVolumeOn = true
                }
                // The event carries fromType as from_page and the adapter position, which identify
                // the page and row whose volume was toggled.
                Bundle().apply {
                    putInt("from_page", fromType)
                    putInt("position", position)
                    AppEventBus.getInstance().sendEvent("action_video_volume_update", this)
                }
            }

        } ?: kotlin.run {
            // Every video view is reset and hidden, so a holder reused for an item without a video
            // shows none of the previous video's views.
            view.item_dynamic_iv_video_cover.setImageResource(R.drawable.dynamic_rectangle)
            view.item_dynamic_volume_iv.setVisibleOrGone(false)
            view.item_dynamic_iv_video_cover.setVisibleOrGone(false)
            view.item_dynamic_video_container.setVisibleOrGone(false)
        }

    }

    override fun getVariableLayout(): Int = R.layout.item_dynamic_video
}
