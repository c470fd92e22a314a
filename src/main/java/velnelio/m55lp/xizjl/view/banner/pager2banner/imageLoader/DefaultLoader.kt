/*
 * Fills each banner page with either a poster image or a BannerWebView, chosen by the item's type.
 * createView inflates the same web-item layout for every view type, and bindView fills that
 * layout's webContainer card. Pages are recycled, so bindView first checks which child the card
 * already holds and reuses it when it suits the item's type. Otherwise it clears the card and adds
 * a new child. Each new BannerWebView takes roomInfo at the time it is built and is appended to
 * bannerWebViewList when that list is set.
 */
package velnelio.m55lp.xizjl.view.banner.pager2banner.imageLoader

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.ui.tabs.adapter.BannerLoader
import app.util.ImageLoader
import app.util.LogUtil
import java.util.LinkedList
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ActivityInformation
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.view.banner.live.IBanner
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.liveroom.BannerWebView

/**
 * roomInfo and bannerWebViewList are read only when a new BannerWebView is built. goneViewListener
 * is read each time a web view fires its own gone callback, so replacing it also takes effect for
 * views already bound.
 */
class DefaultLoader(
    var roomInfo: RoomInfo? = null,
    var bannerWebViewList: LinkedList<BannerWebView>? = null,
    var goneViewListener: ((ActivityInformation) -> Unit)? = null
) :
    BannerLoader() {
    /**
     * viewType is ignored, so every page starts from the same layout and bindView alone decides
     * its content; attachToRoot is false so the pager can attach the view itself.
     */
    override fun createView(parent: ViewGroup, viewType: Int): View {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_live_banner_type_web, parent, false)

        return view
    }
    private val TAG="DefaultLoader"

    override fun bindView(targetView: View, content: Any, position: Int) {
        try {
            LogUtil.log(TAG,"position-->${position}")
            // content must be an ActivityInformation that also implements IBanner; any other
            // object fails one of these casts and goes to the catch below, leaving the page
            // unbound.
            content as IBanner
            val activityInformation = content as ActivityInformation
            // A type other than 0 or 10 matches no branch, so the card keeps whatever child its
            // previous bind left.
            val webContainer: CardView = targetView.findViewById(R.id.webContainer)
            // 0: poster image banner, 10: web page banner
            when (activityInformation.type) {
                0 -> {
                    LogUtil.log(TAG,"posterbg-->${activityInformation.posterbg}")
                    // Poster pages get square corners, while web pages get a radius of 5 below.
                    webContainer.radius = 0f
                    // A reused ImageView gets this item's width and height as well as its image.
                    if (webContainer.childCount > 0 && webContainer.getChildAt(0) is ImageView) {
                        LogUtil.log(TAG,"display-->imgContainer")
                        // activityWidth and activityHeight go through dpToPx before becoming pixel
                        // layout params, anchored to the bottom centre of the card.
                        val width = dpToPx(targetView.context, activityInformation.activityWidth)
                        val height = dpToPx(targetView.context, activityInformation.activityHeight)
                        webContainer.getChildAt(0).layoutParams =
                            FrameLayout.LayoutParams(width, height, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        ImageLoader.loadSimpleCache(
                            targetView.context,
                            activityInformation.posterbg,
                            webContainer.getChildAt(0) as ImageView
                        )
                    } else {
                        // This branch runs when the card is empty or holds a BannerWebView from a
                        // web item; that child is discarded and a new ImageView with the same
                        // sizing is added.
                        val imgContainer = ImageView(targetView.context)
                        webContainer.removeAllViews()
                        val width = dpToPx(targetView.context, activityInformation.activityWidth)
                        val height = dpToPx(targetView.context, activityInformation.activityHeight)
                        webContainer.addView(
                            imgContainer,
                            FrameLayout.LayoutParams(width, height, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        )
                        ImageLoader.loadSimpleCache(
                            targetView.context,
                            activityInformation.posterbg,
                            imgContainer
                        )
                    }
                }
                10 -> {
                    LogUtil.log(TAG,"bannerUrl-->${activityInformation.bannerUrl}")
                    LogUtil.log(TAG,"display-->webContainer childCount-->${webContainer.childCount}")
                    webContainer.radius = 5f
                    // A recycled item keeps the child from its earlier bind, so a BannerWebView
                    // already in place gets a new URL, size and gone listener.
                    if (webContainer.childCount > 0 && webContainer.getChildAt(0) is BannerWebView) {
                        LogUtil.log(TAG,"display-->webContainer")
                        val bannerWebView = webContainer.getChildAt(0) as BannerWebView
                        bannerWebView.goneViewListener = {
                            goneViewListener?.invoke(activityInformation)
                        }
                        bannerWebView.setBannerWebViewUrl(activityInformation.bannerUrl)
                        bannerWebView.setBannerWidthHeight(
                            activityInformation.activityWidth,
                            activityInformation.activityHeight
                        )
                    } else {
                        LogUtil.log(TAG,"create-->${activityInformation.bannerUrl}  bannerWebViewListSize:${bannerWebViewList?.size}")

                        // A web view is built only when the card holds no BannerWebView to reuse.
                        // bannerWebViewList is only appended to here, so it gains one entry per
                        // creation.
                        val bannerWebView: BannerWebView = BannerWebView(targetView.context, roomInfo)
                        bannerWebViewList?.add(bannerWebView)
                        webContainer.removeAllViews()
                        webContainer.addView(
                            bannerWebView,
                            FrameLayout.LayoutParams(-1, -1, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        )
                        bannerWebView.setBannerWebViewUrl(activityInformation.bannerUrl)
                        bannerWebView.setBannerWidthHeight(
                            activityInformation.activityWidth,
                            activityInformation.activityHeight
                        )
                        // This listener reports the item of the current bind; a rebind sets it again.
                        bannerWebView.goneViewListener = {
                            goneViewListener?.invoke(activityInformation)
                        }
                    }
                }
            }

        }catch (e:Exception){
            // Failures here are only logged with their message, such as a bad cast or a layout
            // without webContainer, and the page keeps whatever it showed before.
            LogUtil.log(TAG, e.message)
        }

    }
}
