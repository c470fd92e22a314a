package com.livestream.app.view.banner.live

/**
 * One client-made banner of the live-room banner strip (first recharge, pack bag, recharge, ...):
 * [type] says which one, [bannerUrl] is the image or page it shows.
 */
data class BannerBean(
    val type: Int,
    val bannerUrl: String?
)
