/*
 * Builds the ordered list of carousel items for a live room and binds it to a BGABanner. The items
 * come from the current user's global flags and from the room's icon list. attach stores the
 * context, room, banner view and click callback, then runs the first build. refreshBanners,
 * removeBannersOfType and updateActivityBanner change or rebuild the shared banners list and bind
 * the view again. rebuildBanners does nothing until context and bannerView are set, so attach must
 * run first. Each item is drawn by its type: 2 loads an image, 10 hosts a BannerWebView cached by
 * URL, and any other type loads a rounded image.
 */
package app.live.banner

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.AppGlobals
import app.tracking.StatisticsUtil
import app.util.ApiUrls
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ActivityInformation
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.view.banner.BGABanner
import com.livestream.app.view.banner.live.BannerBean
import velnelio.m55lp.xizjl.view.banner.live.IBanner
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.liveroom.BannerWebView
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * 直播间轮播 Banner 管理器
 * 负责拼装轮播数据 + 渲染 BGABanner
 */
class LiveRoomBannerManager {

    var context: android.content.Context? = null
    var roomInfo: RoomInfo? = null
    var bannerView: BGABanner? = null
    /**
     * Created once, on the first bind in refreshBannerView, and set on the banner again at every
     * later bind.
     */
    var adapter: BGABanner.Adapter<*, *>? = null
    /**
     * Shared list that rebuildBanners clears and refills; its order is the carousel order.
     */
    var banners = mutableListOf<IBanner>()

    /** Banner 点击回调 */
    var onBannerClick: ((IBanner) -> Unit)? = null

    /** 传入上下文、房间信息与 BGABanner，开始初始化 */
    fun attach(
        context: android.content.Context,
        roomInfo: RoomInfo,
        bgaBanner: BGABanner,
        onBannerClick: (IBanner) -> Unit
    ) {
        this.context = context
        this.roomInfo = roomInfo
        this.bannerView = bgaBanner
        this.onBannerClick = onBannerClick
        // Runs the first build, which also binds the view through refreshBannerView.
        rebuildBanners()
    }

    /** 重新拼装并刷新轮播数据 */
    fun refreshBanners() {
        // An empty list makes this a no-op, so data that qualifies later is not picked up here;
        // updateActivityBanner rebuilds without this check.
        if (banners.size <= 0) {
            return
        }
        rebuildBanners()
        refreshBannerView()
    }

    /** 按类型移除第一个匹配的 banner，未找到时不刷新 */
    fun removeBannersOfType(type: Int) {
        if (banners.size <= 0) return
        val iterator = banners.iterator()
        while (iterator.hasNext()) {
            val banner = iterator.next()
            if (banner.type == type) {
                iterator.remove()
                banners.remove(banner)
                // refreshBannerView only ever sets VISIBLE, so hiding the carousel when its last
                // item goes must happen here.
                if (banners.size == 0) bannerView?.visibility = View.GONE
                refreshBannerView()
                // Returning after the first match means each call removes items of one matching
                // element only; other items of the same type stay.
                return
            }
        }
    }

    /** 更新活动相关 banner，自动重建列表 */
    fun updateActivityBanner(activityInformation: ActivityInformation?) {
        // 更新 roomInfo 中的 bannerIcon 列表
        roomInfo?.bannerIcon?.let { bannerIcons ->
            if (activityInformation != null) {
                // bannerType 1 removes an entry with the same bannerId, bannerType 2 adds the
                // entry, and any other value leaves the list as it is but still rebuilds.
                if (activityInformation.bannerType == 1) {
                    // 取最后一个 bannerId 相同的项移除
                    var matched: ActivityInformation? = null
                    // matched is overwritten on every hit, so it ends on the last entry with that
                    // bannerId; with no hit it stays null.
                    for (ai in bannerIcons) {
                        if (ai.bannerId == activityInformation.bannerId) {
                            matched = ai
                        }
                    }
                    // The cast lets the nullable matched be passed to remove; removing null from a
                    // list without nulls changes nothing.
                    @Suppress("UNCHECKED_CAST")
                    (bannerIcons as MutableCollection<ActivityInformation?>).remove(matched)
                } else if (activityInformation.bannerType == 2 && !bannerIcons.contains(activityInformation)) {
                    // The contains check keeps the same entry from being added twice, so calling
                    // this again with the same type-2 entry leaves one copy.
                    bannerIcons.add(activityInformation)
                }
            }
        }
        // Rebuilds even when activityInformation is null or the room has no icon list.
        rebuildBanners()
        refreshBannerView()
    }

    /** 释放所有 WebView 资源 */
    fun releaseWebViews() {
        // Values may be null, because a miss with no context stores null in the cache.
        for (webView in bannerWebViews.values) {
            // Detaches each web view from whatever item container holds it before destroying it.
            if (webView?.parent != null) {
                (webView.parent as ViewGroup).removeView(webView)
            }
            webView?.destroyWebView()
        }
        // After clearing, the next type-10 bind creates fresh web views.
        bannerWebViews.clear()
    }

    /** 缓存 WebView（以 URL 为 key 去重） */
    var bannerWebViews = mutableMapOf<String, BannerWebView?>()

    // ----------------------- 内部方法 -----------------------

    private fun rebuildBanners() {
        // Without a context or banner view nothing is built or bound; this is why attach must come
        // first.
        if (context == null || bannerView == null) return

        // Refills in a fixed order: first recharge (2), pack bag (4), second pack bag (11),
        // recharge history (9), then room icons.
        banners.clear()

        // 1. 首充折扣 banner
        if (AppGlobals.currentUser != null) {
            if (AppGlobals.currentUser?.firstrechargev1 != null) {
                val firstrechargev1 = AppGlobals.currentUser?.firstrechargev1
                // For example, status 1 with a non-empty banner_url adds the item, while status 0
                // or 4 skips it whatever the URL.
                if (firstrechargev1?.status != 0 && firstrechargev1?.status != 4
                    && !TextUtils.isEmpty(firstrechargev1?.banner_url)
                ) {
                    banners.add(BannerBean(2, firstrechargev1?.banner_url))
                }
            }
        }

        // 2. 资源包 packbag
        if (AppGlobals.currentUser != null) {
            if (AppGlobals.currentUser?.getIsPackBag() == 1) {
                if (!TextUtils.isEmpty(AppGlobals.currentUser?.getPackBagBanner())) {
                    banners.add(BannerBean(4, AppGlobals.currentUser?.getPackBagBanner()))
                }
            }
        }

        // 3. 活动礼包 banner
        if (AppGlobals.currentUser != null) {
            if (AppGlobals.currentUser?.getIsfpackBag() == 1) {
                if (!TextUtils.isEmpty(AppGlobals.currentUser?.getFpackBagbanner())) {
                    banners.add(BannerBean(11, AppGlobals.currentUser?.getFpackBagbanner()))
                }
            }
        }

        // 4. 历史充值banner
        if (AppGlobals.currentUser != null) {
            if (AppGlobals.currentUser?.getIsShowRecharge() == 1) {
                // This item always uses the ApiUrls.SHOWRECHARGE address and reads no URL from
                // user data.
                banners.add(BannerBean(9, ApiUrls.SHOWRECHARGE))
            }
        }

        // 5. 房间自定义图标 banners（包括活动 banner）
        roomInfo?.bannerIcon?.let { bannerIcons ->
            runCatching {
                // runCatching swallows any failure here, leaving the icons added before it in the
                // list.
                if (bannerIcons.size > 0) {
                    for (ai in bannerIcons) {
                        if (!TextUtils.isEmpty(ai.bannerUrl)) {
                            // setType changes the room's own objects, so each rebuild picks the
                            // type again from bannerUrl.
                            ai.setType(10) // 以 WebView 展示 bannerUrl
                        } else {
                            ai.setType(0) // 以普通图片展示
                        }
                        // The same instances held by roomInfo are added, not copies made here.
                        banners.add(ai)
                    }
                }
            }
        }

        // Every rebuild ends with a bind, so callers that also call refreshBannerView bind twice.
        refreshBannerView()
    }

    private fun refreshBannerView() {
        // The delegate is set again at each bind; a click logs a statistics event and then calls
        // onBannerClick, and a null model is ignored.
        bannerView?.setDelegate(BGABanner.Delegate<View, IBanner> { banner, view, model, position ->
            if (model != null) {
                StatisticsUtil.onEventDefault("999310")
                onBannerClick?.invoke(model)
            }
        })

        // Shows the carousel when it has items; it is never hidden here.
        if (banners.size > 0) bannerView?.visibility = View.VISIBLE
        // Autoplay needs two or more items; a single item stays still.
        if (banners.size > 1) {
            bannerView?.setAutoPlayAble(true)
        } else {
            bannerView?.setAutoPlayAble(false)
        }

        // Passes the live banners list itself, cast to List<Any>.
        bannerView?.setData(R.layout.item_live_pay_banner, banners as List<Any>?, null)

        // The adapter reads context, roomInfo and bannerWebViews from the fields each time it
        // fills an item, so later changes to them take effect.
        if (adapter == null) {
            adapter = object : BGABanner.Adapter<View, IBanner> {
                override fun fillBannerItem(
                    banner: BGABanner?,
                    itemView: View?,
                    model: IBanner?,
                    position: Int
                ) {
                    if (itemView != null && model != null) {
                        when {
                            // Only the first recharge item has type 2; it is drawn through
                            // loadBannerImage.
                            model.type == 2 -> {
                                loadBannerImage(itemView, model as BannerBean?)
                            }
                            model.type == 10 -> {
                                try {
                                    // A type-10 model that is not an ActivityInformation gives a
                                    // null URL, so the container is shown but nothing is added to
                                    // it.
                                    val activityInformation = model as? ActivityInformation
                                    val webViewContainer: FrameLayout =
                                        itemView.findViewById<CardView>(R.id.webContainer)
                                    val bannerImage: ImageView = itemView.findViewById(R.id.iv_img)

                                    // 显示WebView加载bannerUrl
                                    webViewContainer.visibility = View.VISIBLE
                                    // The item layout holds both a web container and an image;
                                    // this branch shows the container and hides the image.
                                    bannerImage.visibility = View.GONE

                                    val bannerUrl = activityInformation?.bannerUrl
                                    if (bannerUrl != null) {

                                        // 获取或创建对应URL的BannerWebView
                                        var bannerWebView: BannerWebView? = null
                                        if (!TextUtils.isEmpty(bannerUrl)) {
                                            // Reusing the cached view for a URL means one web page
                                            // per URL, shared by every item view that shows it.
                                            bannerWebView = bannerWebViews.get(bannerUrl)
                                        }

                                        if (bannerWebView == null) {
                                            // On a miss a new view is built with the room and
                                            // cached under the URL; with no context null is
                                            // cached.
                                            bannerWebView = context?.let { BannerWebView(it, roomInfo) }
                                            bannerWebViews.put(bannerUrl, bannerWebView)
                                        }

                                        // 先将WebView从父容器中移除（如果存在）
                                        if (bannerWebView?.parent != null) {
                                            (bannerWebView!!.parent as ViewGroup).removeView(bannerWebView)
                                        }

                                        // 从容器中移除后重新添加对应的WebView
                                        webViewContainer.removeView(bannerWebView)
                                        // A View can have only one parent, so it is detached from
                                        // its old container first; addView would throw otherwise.
                                        webViewContainer.addView(bannerWebView)

                                        // 重新设置URL
                                        bannerWebView?.setBannerWebViewUrl(bannerUrl)

                                        // 设置实际的宽高
                                        bannerWebView?.setBannerWidthHeight(84, 32)
                                    }
                                } catch (_: Exception) {
                                }
                            }
                            else -> {
                                // Handles types 0, 4, 9 and 11, plus any other type.
                                val imageView: ImageView? = itemView.findViewById(R.id.iv_img)
                                // Room icons show posterbg rather than bannerUrl, since an icon
                                // with a bannerUrl would have become type 10.
                                val model2: String? = when (model) {
                                    is ActivityInformation -> {
                                        model.posterbg
                                    }
                                    is BannerBean -> {
                                        model.bannerUrl
                                    }
                                    else -> {
                                        ""
                                    }
                                }
                                // Skips loading when there is no image URL or the layout lacks
                                // iv_img.
                                if (!TextUtils.isEmpty(model2) && imageView != null) {
                                    ImageLoader.loadRoundedBanner(
                                        context, model2, dpToPx(
                                            context,
                                            5
                                        ), imageView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        bannerView?.setAdapter(adapter)
    }

    private fun loadBannerImage(itemView: View?, model: BannerBean?) {
        val imageView = itemView?.findViewById<ImageView?>(R.id.iv_img)
        val bannerTv = itemView?.findViewById<RoundTextView?>(R.id.bannerTv)
        val bannerView = itemView?.findViewById<View?>(R.id.bannerView)
        val bannerHour = itemView?.findViewById<RoundTextView?>(R.id.bannerHour)
        val bannerMinutes = itemView?.findViewById<RoundTextView?>(R.id.bannerMinutes)
        if (imageView != null) {
            // Corners are rounded by 5 dp, converted to pixels for the current context.
            var radius = dpToPx(context, 5)
            ImageLoader.loadRoundedBanner(
                context,
                model?.bannerUrl,
                radius,
                imageView
            )
        }
    }
}
