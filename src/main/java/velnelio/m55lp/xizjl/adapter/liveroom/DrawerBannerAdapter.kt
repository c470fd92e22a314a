/*
 * Feeds a RecyclerView of banners from a LinkedList of IBanner items and picks one of three
 * layouts by each item's type. Type 2 shows a first-recharge image, with a text or a countdown
 * taken from the current user's newRecharge state. Type 10 hosts a BannerWebView inside a
 * CardView. Any other type loads a poster image sized in dp. Web views are cached per position in
 * a map so a rebind reuses the same view, and onRelease destroys and forgets them. setNewData
 * releases those views before swapping the list, and a tap on any row goes to the registered
 * listener with its position and item.
 */
package velnelio.m55lp.xizjl.adapter.liveroom

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.AppGlobals
import app.util.ImageLoader
import app.util.RoomNavigator
import java.util.LinkedList
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ActivityInformation
import velnelio.m55lp.xizjl.bean.BaseRoomInfo
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.dpToPxFloat
import com.livestream.app.view.banner.live.BannerBean
import velnelio.m55lp.xizjl.view.banner.live.IBanner
import velnelio.m55lp.xizjl.view.liveroom.BannerWebView
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class DrawerBannerAdapter(val context: Context?, val roomInfo: java.io.Serializable? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, and until then taps are ignored.
     */
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Backing data read by getItemViewType, onBindViewHolder and getItemCount, and refilled in
     * place by setNewData.
     */
    var bannerList: LinkedList<IBanner>? = LinkedList()
    /**
     * Keyed by adapter position, not by item, so a position keeps its web view across rebinds
     * until onRelease clears the map.
     */
    private val bannerWebViewMap = mutableMapOf<Int, BannerWebView>()

    /**
     * Chooses the image by recharge_day. No user, no newRecharge, or any day other than 2 or 3
     * falls back to the day-1 image with the text hidden. On day 2 or 3, a get_gift_last_time of 0
     * shows the fixed text. Any other value shows the countdown layout and starts
     * RoomNavigator.showCountdown with that value, but only when both the hour and minute views
     * were found.
     */
    private fun setTypeFirstData(itemView: View?, model: BannerBean) {
        itemView?.apply {
            val img = findViewById<ImageView>(R.id.iv_img)
            // Looked up as RoundTextView but held as TextView, since only its text and visibility
            // are set.
            val bannerTv: TextView? = findViewById<RoundTextView>(R.id.bannerTv)
            val firstRechargeCountDownLayout = findViewById<View>(R.id.first_recharge_count_down_layout)
            val bannerHour = findViewById<RoundTextView?>(R.id.bannerHour)
            val bannerMinutes = findViewById<RoundTextView?>(R.id.bannerMinutes)

            if (AppGlobals.currentUser == null || AppGlobals.currentUser?.newRecharge == null) {
                img?.setImageResource(R.drawable.first_recharge_new_1)
                bannerTv?.visibility = View.GONE
            } else if (AppGlobals.currentUser?.newRecharge?.recharge_day == 2) {
                img?.setImageResource(R.drawable.first_recharge_new_2)
                if (AppGlobals.currentUser?.newRecharge?.get_gift_last_time == 0) {
                    bannerTv?.text = "待明日领取"
                    bannerTv?.visibility = View.VISIBLE
                } else {
                    firstRechargeCountDownLayout?.visibility = View.VISIBLE
                    if (bannerHour != null && bannerMinutes != null)
                        RoomNavigator.showCountdown(AppGlobals.currentUser?.newRecharge?.get_gift_last_time!!, bannerHour, bannerMinutes)
                }
            } else if (AppGlobals.currentUser?.newRecharge?.recharge_day == 3) {
                img?.setImageResource(R.drawable.first_recharge_new_3)
                if (AppGlobals.currentUser?.newRecharge?.get_gift_last_time == 0) {
                    bannerTv?.text = "待明日领取"
                    bannerTv?.visibility = View.VISIBLE
                } else {
                    firstRechargeCountDownLayout?.visibility = View.VISIBLE
                    if (bannerHour != null && bannerMinutes != null)
                        RoomNavigator.showCountdown(AppGlobals.currentUser?.newRecharge?.get_gift_last_time!!, bannerHour, bannerMinutes)
                }
            } else {
                img?.setImageResource(R.drawable.first_recharge_new_1)
                bannerTv?.visibility = View.GONE
            }
        }
    }

    /**
     * 设置viewType
     */
    override fun getItemViewType(position: Int): Int {
        // A null list or a null type throws here through the !!, and the value returned also
        // decides which cast onBindViewHolder makes.
        return this.bannerList?.get(position)?.type!!
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Type 2 items must be BannerBean, and onCreateViewHolder gives this type a
            // LiveBannerFirstHolder.
            2 -> {
                val setFirstDataItemView = (holder as LiveBannerFirstHolder).view
                setTypeFirstData(
                    setFirstDataItemView,
                    this.bannerList!![position] as BannerBean
                )

            }

            10 -> {
                // Without a context no BannerWebView can be built, so the card is left as it was.
                if (context != null) {
                    val model = this@DrawerBannerAdapter.bannerList!![position] as ActivityInformation
                    with(holder as LiveBannerWebViewHolder) {
                        val cvLayout = view.findViewById<CardView>(R.id.webContainer)
                        // Emptied first because a recycled holder may still hold the web view of
                        // another position.
                        cvLayout.removeAllViews()

                        // Created lazily once per position, so scrolling back to a position reuses
                        // the view already loaded there.
                        if (bannerWebViewMap[position] == null) {
                            bannerWebViewMap[position] = BannerWebView(context, roomInfo)
                        }
                        val webView = bannerWebViewMap[position]
                        // A view can have only one parent, and the cached view may still sit in an
                        // older card, so it is detached before the addView below.
                        if(webView?.parent!=null) (webView.parent as ViewGroup).removeView(webView)

                        webView?.setBannerWebViewUrl(model.bannerUrl)

                        val layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        ).apply {
                            // Leaves an 8 dp gap below the web view inside the card.
                            bottomMargin = dpToPxFloat(context, 8F)
                        }
                        cvLayout.addView(webView, layoutParams)

                        // The size from activityWidth and activityHeight is applied only after the
                        // view has been attached.
                        webView?.setBannerWidthHeight(
                            model.activityWidth,
                            model.activityHeight,
                        )
                    }
                }
            }

            else -> {
                // Every type other than 2 and 10 is treated as an ActivityInformation poster.
                val info = this.bannerList!![position] as ActivityInformation
                with(holder as LiveBannerFirstHolder) {
                    val img = view.findViewById<ImageView>(R.id.iv_img)
                    try {
                        // activityWidth and activityHeight are in dp and are converted to pixels
                        // for the image's layout params.
                        val layoutParamsWidth = dpToPx(img.context, info.activityWidth)
                        val layoutParamsHeight = dpToPx(img.context, info.activityHeight)
                        img.layoutParams.width = layoutParamsWidth
                        img.layoutParams.height = layoutParamsHeight
                        // The tag holds the last posterbg loaded into this image, so a rebind
                        // reloads only when the poster URL differs.
                        if (img.tag == null || !TextUtils.equals(
                                img.tag.toString(),
                                info.posterbg
                            )
                        ) {
                            ImageLoader.loadSimpleCache(
                                img.context, info.posterbg, img
                            )
                            img.tag = info.posterbg
                        }
                    } catch (e: Throwable) {

                    }
                }
            }
        }
        //设置点击事件
        holder.itemView.setOnClickListener {
            // position is the value captured at bind time, while the item is read from the list at
            // the moment of the tap.
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(
                    it,
                    position,
                    bannerList?.get(position)
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only type 10 gets the web layout; type 2 and every other type share the ad banner
        // layout.
        return when (viewType) {
            2 -> {
                LiveBannerFirstHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_ad_banner_layout, parent, false
                    )
                )
            }
            10 -> {
                LiveBannerWebViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_live_banner_type_web, parent, false
                    )
                )
            }
            else -> {
                LiveBannerFirstHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_ad_banner_layout, parent, false
                    )
                )
            }

        }

    }

    override fun getItemCount(): Int {
        return this.bannerList?.size ?: 0
    }

    /**
     * 释放资源
     */
    fun onRelease() {
        // Each destroyWebView runs inside runCatching, so one failure does not stop the others
        // from being destroyed before the map is cleared.
        bannerWebViewMap.forEach { (_, view) ->
            kotlin.runCatching { view.destroyWebView() }
        }
        bannerWebViewMap.clear()
    }


    class LiveBannerFirstHolder(val view: View) : RecyclerView.ViewHolder(view)

    class LiveBannerWebViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * An empty list returns at once and leaves the current items and web views in place. Otherwise
     * cached web views are destroyed first, because their position keys would no longer match the
     * new items.
     */
    fun setNewData(list: LinkedList<IBanner>) {
        if (list.size == 0) return
        onRelease()
        bannerList?.clear()
        bannerList?.addAll(list)
        notifyDataSetChanged()
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * bannerData is null only when bannerList itself is null at the moment of the tap.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, bannerData: IBanner?)
    }

}
