package com.livestream.app.view.banner.live

import velnelio.m55lp.xizjl.view.banner.live.IBanner

/**
 * One client-made banner of the live-room banner strip (first recharge, pack bag, recharge, ...):
 * the type says which one, [bannerUrl] is the image or page it shows.
 */
data class BannerBean(
    private val bannerType: Int,
    val bannerUrl: String?
) : IBanner {
    override fun getType(): Int = bannerType
}
