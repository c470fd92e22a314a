/*
 * Fetches wish info for a room and user and shows the banner only when the returned gift list has
 * entries, hiding it otherwise. The banner view given to loadWishData is kept until release, which
 * empties it, hides it and drops the stored references. The companion loads a remote image with
 * Glide and hands it back as an ImageSpan scaled to a fixed width, and also holds a page address
 * resolved through DomainConfigManager.
 */
package velnelio.m55lp.xizjl.common.wish

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import app.AppGlobals
import app.ui.promo.AnchorWishAdapter
import app.ui.promo.AnchorWishRequest
import app.util.DanmakuManager
import ripple.DensityUtil2
import app.util.DomainConfigManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import velnelio.m55lp.xizjl.bean.AnchorWishInfoBean
import velnelio.m55lp.xizjl.bean.WishInfo
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.verticalbanner.VerticalBannerView

class LiveRoomAnchorWishManager(
    val context: Context,
    private var danmakuManager: DanmakuManager?,
    private val bannerClick: () -> Unit,
    private val wishToAchieve: () -> Unit
) {
    var wishBarAdapter: AnchorWishAdapter? = null
    var bannerView: VerticalBannerView? = null

    /**
     * The banner is stored before the request starts, so the response callback and release both
     * act on it; any exception in the callback is caught and ignored.
     */
    fun loadWishData(rid: String, uid: String, bannerView: VerticalBannerView?) {
        this.bannerView = bannerView
        AnchorWishRequest.fetchWishInfo(rid, uid) {
            try {
                val data = it?.wishInfo
                val wishLst = data?.giftList
                val defaultHeadImg = it?.helpInfo?.top1 ?: ""

                // 没有数据则隐藏
                if (wishLst.isNullOrEmpty()) {
                    this.bannerView.setVisibleOrGone(false)
                } else {
                    this.bannerView.setVisibleOrGone(true)
                    updateWish(data, defaultHeadImg)
                }

            } catch (e: Throwable) {
            }
        }
    }

    private fun updateWish(wishBean: WishInfo?, headImg: String) {
    }

    fun bindAnchorInfo(bean: AnchorWishInfoBean?) {

    }


    /**
     * Clears children and hides the banner before dropping it; a response arriving after this acts
     * on a null banner.
     */
    fun release() {
        bannerView?.removeAllViews()
        bannerView?.setVisibleOrGone(false)
        bannerView = null
        wishBarAdapter = null

    }

    companion object {
        const val INVALID_VALUE = -999999
        /**
         * Resolved once, when the companion object is first initialised.
         */
        var wishUrl: String =
            DomainConfigManager.getInstance()
                .replaceDomain("https://www.live-app.example/activity/ac2022/2022xinyuan/index.html?")
        /**
         * Does nothing for a null context; the callback only runs once Glide delivers a drawable.
         */
        fun loadWishImageSpan(
            context: Context?,
            url: String?,
            imageSpan: (imageSpan: ImageSpan) -> Unit
        ) {
            context ?: return
            Glide
                .with(context)
                .load(url)
                .into(ImageSpanTarget(context, url, imageSpan))

        }

        private class ImageSpanTarget(
            private val context: Context, private val url: String?,
            private val imageSpan: (imageSpan: ImageSpan) -> Unit
        ) : CustomTarget<Drawable>() {
            /**
             * Width is fixed at 43dp and height keeps the aspect ratio: a 100x50 image with 43dp
             * equal to 129px gets bounds 129 wide and 50 / 100 * 129 = 64 high.
             */
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val intrinsicWidth = resource.intrinsicWidth
                val intrinsicHeight = resource.intrinsicHeight
                val displayWidth = DensityUtil2.dp2px(
                    AppGlobals.appContext,
                    43f
                )
                resource.setBounds(0, 0, displayWidth, (intrinsicHeight / intrinsicWidth.toFloat() * displayWidth).toInt())
                imageSpan.invoke(ImageSpan(resource))
            }

            /**
             * The drawable already handed to the span is left untouched here.
             */
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        }

        const val TAG = "AnchorWish"

    }

}
