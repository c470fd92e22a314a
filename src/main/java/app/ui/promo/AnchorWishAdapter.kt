/*
 * Binds a list of wish progress rows and lets callers rebind the same rows later without inflating
 * them again. createItemView inflates a row per position, binds it through bindWish and records
 * its holder in viewHolders under the wish gid as a string; updateWishes looks holders up by that
 * key and runs bindWish on them again. bindWish picks a completed layout, split by whether the
 * current user is an anchor, or an in-progress layout with a bar and a current/target label.
 */
package app.ui.promo

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.AppGlobals
import app.util.DomainConfigManager
import app.util.DownloadResourceManager
import app.util.ImageLoader
import app.util.LogUtil
import app.live.core.overlay.adapter.BaseListAdapter
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.WishListData
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.verticalbanner.VerticalBannerView

class AnchorWishAdapter(
    val context: Context,
    var wishList: List<WishListData>?,
    private val completeFlag: Int? = 0
): BaseListAdapter<WishListData>(context, wishList) {

    /**
     * A null gid is stored under the empty key, and a later row with the same gid replaces the
     * earlier holder, so only the newest view for that gid gets rebound.
     */
    var viewHolders: LinkedHashMap<String, AnchorWishViewHolder> = LinkedHashMap()
    /**
     * Avatar URL used when rows are first created; updateWishes takes its own value and does not
     * write it here.
     */
    var headImg: String? = null

    class AnchorWishViewHolder(itemView: View) {
        var progressIcon: ImageView = itemView.findViewById(R.id.ivWishProgress)
        var giftIcon: ImageView  = itemView.findViewById(R.id.ivGift)
        var headIcon: ImageView = itemView.findViewById(R.id.ivWishHead)
        var titleView: TextView = itemView.findViewById(R.id.title)
        var completeText: TextView = itemView.findViewById(R.id.tv_complete)
        var progressText: TextView = itemView.findViewById(R.id.tvWishProgress)
        var progressBar: ProgressBar = itemView.findViewById(R.id.progress_anchor_wish)
    }

    /**
     * Values under 1000 print as is; larger ones are shown in units of 10000 with a w suffix,
     * whole when exact (20000 gives 2w) and otherwise with one decimal from String.format in the
     * default locale (12345 gives 1.2w, 5000 gives 0.5w).
     */
    private fun formatCount(total: Int): String {
        return if (total < 1000) {
            total.toString()
        } else if (total % 10000 == 0) {
            (total / 10000).toString() + "w"
        } else {
            String.format("%.1f", (total.toDouble() / 10000)) + "w"
        }
    }

    private fun bindWish(
        viewHolder: AnchorWishViewHolder?,
        wishInfo: WishListData?,
        headImg: String?,
        completeFlag: Int?
    ) {
        // A null holder, such as a gid that updateWishes cannot find, or a null wish makes the
        // call do nothing.
        if (viewHolder != null && wishInfo != null) {
            if (completeFlag != null && completeFlag == 1) {
                //心愿完成
                viewHolder.progressBar.progress = viewHolder.progressBar.max
                val user = AppGlobals.currentUser
                if (user != null && user.is_anchor == 1) {
                    viewHolder.titleView.text = "心愿达成"
                    viewHolder.completeText.text = "开启下一轮"
                    setVisibleOrGone(viewHolder.completeText, true)
                    setVisibleOrGone(viewHolder.progressBar, false)
                    setVisibleOrGone(viewHolder.progressIcon, true)
                    setVisibleOrGone(viewHolder.progressText, false)
                    setVisibleOrGone(viewHolder.progressBar, false)
                    setVisibleOrGone(viewHolder.giftIcon, false)
                    // fansWishType 1 uses one fixed icon, any other positive value the second one,
                    // and zero or below the remote gift image loaded into the progress icon.
                    if (wishInfo.fansWishType > 0) {
                        if (wishInfo.fansWishType == 1) {
                            viewHolder.progressIcon.setImageResource(R.drawable.ic_wish_real_love)
                        } else {
                            viewHolder.progressIcon.setImageResource(R.drawable.ic_wish_guard)
                        }
                    } else {
                        loadGiftImage(wishInfo.gid, viewHolder.progressIcon)
                    }
                } else {
                    viewHolder.progressText.text = "心愿达成"
                    if (wishInfo.fansWishType > 0 && !TextUtils.isEmpty(wishInfo.wishDesc)) {
                        setVisibleOrGone(viewHolder.giftIcon, false)
                        viewHolder.titleView.text = wishInfo.wishDesc
                        setVisibleOrGone(viewHolder.progressIcon, true)
                        if (wishInfo.fansWishType == 1) {
                            viewHolder.progressIcon.setImageResource(R.drawable.ic_wish_real_love)
                        } else {
                            viewHolder.progressIcon.setImageResource(R.drawable.ic_wish_guard)
                        }
                    } else {
                        //礼物默认图标
                        setVisibleOrGone(viewHolder.giftIcon, false)
                        //主播头像
                        if (viewHolder.headIcon.tag == null || !TextUtils.equals(headImg, viewHolder.headIcon.tag
                                .toString())){
                            ImageLoader.loadWithPlaceholderBitmap(context, headImg, viewHolder.headIcon)
                            viewHolder.headIcon.tag = headImg
                        }
                        setVisibleOrGone(viewHolder.headIcon, true)
                        setVisibleOrGone(viewHolder.progressIcon, false)
                    }
                }
            } else {
                // 心愿不完整
                setVisibleOrGone(viewHolder.completeText, false)
                setVisibleOrGone(viewHolder.progressBar, true)
                setVisibleOrGone(viewHolder.progressText, true)
                // A fan wish uses its own icon and description only when wishDesc is not empty;
                // otherwise the row falls back to the gift image.
                if (wishInfo.fansWishType > 0 && !TextUtils.isEmpty(wishInfo.wishDesc)) {
                    setVisibleOrGone(viewHolder.giftIcon, false)
                    setVisibleOrGone(viewHolder.progressIcon, true)
                    viewHolder.titleView.text = wishInfo.wishDesc
                    if (wishInfo.fansWishType == 1) {
                        viewHolder.progressIcon.setImageResource(R.drawable.ic_wish_real_love)
                    } else {
                        viewHolder.progressIcon.setImageResource(R.drawable.ic_wish_guard)
                    }
                } else {
                    //礼物默认图标
                    loadGiftImage(wishInfo.gid, viewHolder.giftIcon)
                    setVisibleOrGone(viewHolder.giftIcon, true)
                    setVisibleOrGone(viewHolder.headIcon, false)
                }
                val progressBar: ProgressBar = viewHolder.progressBar
                // max is set before progress because ProgressBar clamps progress to the current
                // max; the reverse order could cut the value down to an older, smaller max.
                progressBar.max = wishInfo.maxProgress
                progressBar.progress = wishInfo.minProgress
                // A current value at or above the target counts as reached, e.g. 20000 of 20000;
                // otherwise the label reads current/target in two colours, e.g. 800 and 20000
                // become 800/2w.
                if (wishInfo.minProgress >= wishInfo.maxProgress) {
                    //已达成
                    viewHolder.progressText.text = "已达成"
                } else {
                    //未达成
                    val html =
                        "<font color='#FFAC00'>" + formatCount(wishInfo.minProgress) + "</font>/<font color='#FFFFFF'>" + formatCount(
                            wishInfo.maxProgress
                        ) + "</font>"
                    viewHolder.progressText.text = Html.fromHtml(html)
                }
            }
        }
    }

    /**
     * The URL is the domain-adjusted gift base path, then gid, .png and a v query holding what
     * getResourceUrl returns for that gid, e.g. gid 12 with value 3 ends in mgift12.png?v=3; the
     * default gift drawable shows until it loads.
     */
    private fun loadGiftImage(gid: String?, image: ImageView) {
        val version = DownloadResourceManager.getInstance().getResourceUrl(gid)
        val gidLogoPath = DomainConfigManager.getInstance()
            .replaceResourceDomain("https://img.img.livestream.example/resource/mobile/image/gift/mgift") + gid + ".png?v=" + version
        LogUtil.d("AnchorWish", gidLogoPath)
        ImageLoader.loadWithPlaceholder(context, gidLogoPath, image, R.drawable.icon_gift_default)
    }

    /**
     * Each call inflates a new row; when wishList is null the row is returned unbound and no
     * holder is recorded.
     */
    override fun createItemView(position: Int): View {
        val viewHolder: AnchorWishViewHolder
        val view = inflateView(R.layout.progress_anchor_wish_layout)
        viewHolder = AnchorWishViewHolder(view)
        wishList?.get(position)?.let {wishInfo ->
            bindWish(viewHolder, wishInfo, headImg, completeFlag)
            val gid = wishInfo.gid
            viewHolders[gid?.toString() ?: ""] = viewHolder
        }
        return view
    }

    /**
     * Rebinds only rows whose gid already has a holder, using the given list, avatar and flag
     * without storing them on the adapter. A non-empty avatar with a banner stops its flipping;
     * any throwable is caught and dropped, and a throw during binding also skips stopFlipping.
     */
    fun updateWishes(
        wishList: List<WishListData>?,
        headImg: String?,
        completeFlag: Int?,
        bannerView: VerticalBannerView?
    ) {
        try {
            wishList?.forEach { wishInfo ->
                val viewHolder = viewHolders[wishInfo.gid?.toString() ?: ""]
                bindWish(viewHolder, wishInfo, headImg, completeFlag)
            }
            if (!TextUtils.isEmpty(headImg) && bannerView != null) {
                bannerView.stopFlipping()
            }
        } catch (th: Throwable) {
        }
    }

}
