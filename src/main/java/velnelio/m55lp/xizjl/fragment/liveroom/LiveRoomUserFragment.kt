/*
 * Shows one audience list inside a live room; which list depends on a type read from the
 * arguments: online users, an audio-game ranking, this-show or weekly contributions, gift history
 * with earnings totals, or the anchor heat ranking. initView reads the arguments and installs the
 * adapter, initEvent wires refresh, load-more, item clicks and scrolling, and onFirstVisible loads
 * the slide animations and starts the first fetch through getDataByType. Each fetch fills the
 * adapter list, switches the StateView between content and an empty message, and ends the refresh
 * or load-more state of the SmartRefreshLayout. The contribution and heat lists also fill a bottom
 * bar about the viewer or the current anchor. That bar hides while the list scrolls and slides
 * back in when scrolling stops.
 */
package velnelio.m55lp.xizjl.fragment.liveroom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import app.AppGlobals
import app.constants.EnterFromSource
import app.live.core.event.ActionDispatcher
import app.core.AppCnfSpHelper
import app.util.api.ApiClient
import l.z.a.m.emoji.HttpCallback
import app.util.BlackListManager
import ripple.DensityUtil2
import app.shared.base.util.common.ImageLoadUtil
import app.util.LiveEventListener
import app.util.LiveImageLoader
import app.util.RoomInfoHolder
import app.util.RoomNavigator
import app.util.ScreenUtil3
import app.util.ToastUtil3
import app.live.overlay.BadgeSpan
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnLoadMoreListener
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.liveroom.AnchorHotRankAdapter
import velnelio.m55lp.xizjl.adapter.liveroom.LiveRoomUserAdapter
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.HotRankData
import velnelio.m55lp.xizjl.bean.OnlineUserListBean
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.RoomLastInfo
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.bean.UserBean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.fragment.BaseManagerFragment
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.view.HeadBoxView
import velnelio.m55lp.xizjl.view.StateView
import velnelio.m55lp.xizjl.view.TrueLoveFansBadgeLayout
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * Built through newInstance so the type and room survive in the arguments. initView has to run
 * before initEvent and onFirstVisible, because both use the adapters and views it sets up.
 */
class LiveRoomUserFragment : BaseManagerFragment() {

    /**
     * The type codes below are the values stored under key_type and switched on in getDataByType.
     * The value 3 has no constant and falls through to the contribution fetch.
     */
    companion object {
        /***
         * 音游
         */
        const val TYPE_VOICE_HEART = 0

        /***
         * 在线
         */
        const val TYPE_ONLINE_USER = 1

        /***
         * 本场
         */
        const val TYPE_CONTRIBUTION_THIS_TIME = 2

        /***
         * 周榜
         */
        const val TYPE_CONTRIBUTION_RANK = 4

        /***
         * 收礼记录
         */
        const val TYPE_GIFT_RECORD = 5

        /***
         * 热度榜
         */
        const val TYPE_CONTRIBUTION_HOT_RANK = 6
        /**
         * Packs the type and the serializable room into the arguments, and initView reads them
         * back under the same keys. Most fetches dereference roomInfo with !!, so every list type
         * except the ones using roomInfo?. needs a non-null room here.
         */
        fun newInstance(type: Int, roomInfo: RoomInfo?): LiveRoomUserFragment {
            val args = Bundle()
            args.putInt("key_type", type)
            args.putSerializable("key_room", roomInfo)
            val fragment = LiveRoomUserFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Values under 10000 print in full. Larger values print in units of ten thousand with one
         * truncated decimal and a "w" suffix. For example, 123456 gives 12 and (3456 / 1000) = 3,
         * so "12.3w", and 10000 gives "1.0w". Nothing is rounded, so 19999 shows "1.9w".
         */
        fun formatCount(num: Long): String {
            return if (num < 10000) {
                "$num"
            } else {
                (num / 10000).toString() + "." + ((num % 10000) / 1000).toString() + "w"
            }
        }
    }

    /**
     * Assigned in onFirstVisible. The scroll listener plays them on the bottom bar, and outAnim's
     * end listener hides the bar again afterwards.
     */
    private lateinit var inAnim: Animation
    private lateinit var outAnim: Animation
    /**
     * Only one of the two adapters is created per instance: anchorHotAdapter for the heat ranking
     * and userAdapter for every other type. Calls made through ?. on the other one do nothing.
     */
    private var userAdapter: LiveRoomUserAdapter? = null
    private var anchorHotAdapter: AnchorHotRankAdapter? = null
    /**
     * Becomes true once initMyData or setBottomData has filled a bottom bar. Until then the scroll
     * listener leaves both bars alone.
     */
    private var haveMyData = false
    internal var roomInfo: RoomInfo? = null

    /**
     * 1:在线
     * 2:本场
     * 4:周榜
     * 5:收礼记录
     * 6:热度榜
     */
    private var type = 1
    /**
     * Paging cursor shared by the online, gift and audio-game fetches. The first two count from 0
     * and the audio-game list from 1. A refresh resets it, and load-more advances it before the
     * request is sent.
     */
    private var page = 0
    /**
     * Handed to BlackListManager when a user card opens. It is set from outside through
     * setLiveBaseInterface.
     */
    private var fragment: LiveEventListener? = null
    /**
     * Serves both contribution tabs and any unlisted type. The value type - 2 selects the list on
     * the server: 0 for the this-show tab and 2 for the weekly one. The reply carries both day and
     * week lists, and only the one matching type is shown. The list is cleared before the result
     * is checked, so a failed reply leaves it empty.
     */
    private fun getContributionList() {
        HttpHelper.getInstance().fetchRoomFans(LiveRoomUserFragment::class.java, roomInfo!!.rid, "1", type - 2, AppGlobals.mUserBase?.uid, { result, _ ->
            userAdapter?.userList?.clear()
            userAdapter?.notifyDataSetChanged()
            val srl_liveroom_user = requireView().findViewById<SmartRefreshLayout>(R.id.srl_liveroom_user)
            // The refresh indicator stops before the result is checked, so it ends even on
            // failure.
            srl_liveroom_user?.finishRefresh()
            // A null or non-200 reply returns here without touching the StateView, which keeps
            // whatever it showed before.
            if (result == null || result.code != 200) return@fetchRoomFans
            if (type == TYPE_CONTRIBUTION_THIS_TIME && result.data.day != null && result.data.day.isNotEmpty()) {
                val sv_state_view = requireView().findViewById<StateView>(R.id.sv_state_view)
                sv_state_view?.showContent()
                userAdapter?.userList?.addAll(result.data.day)
                userAdapter?.notifyDataSetChanged()
                // The viewer's own entry is optional. When present, it fills the bottom bar and
                // sets haveMyData.
                if (result.data.user != null) initMyData(result.data.user)
                return@fetchRoomFans
            } else if (type == TYPE_CONTRIBUTION_RANK && result.data.week != null && result.data.week.isNotEmpty()) {
                val sv_state_view = requireView().findViewById<StateView>(R.id.sv_state_view)
                sv_state_view?.showContent()
                userAdapter?.userList?.addAll(result.data.week)
                userAdapter?.notifyDataSetChanged()
                if (result.data.user != null) initMyData(result.data.user)
                return@fetchRoomFans
            }
            // Reached when the matching list is missing or empty. Types routed here that are
            // neither contribution tab get no empty message.
            if (type == TYPE_CONTRIBUTION_THIS_TIME) {
                val sv_state_view = requireView().findViewById<StateView>(R.id.sv_state_view)
                sv_state_view?.showEmpty("暂无本场贡献值数据")
            } else if (type == TYPE_CONTRIBUTION_RANK) {
                val sv_state_view = requireView().findViewById<StateView>(R.id.sv_state_view)
                sv_state_view?.showEmpty("暂无周贡献值数据")
            }
        }, { _, _ -> })
    }

    /**
     * The single entry point for the first load, pull-to-refresh, load-more and the StateView
     * retry. isRefresh only matters for the paged types; the contribution and heat lists always
     * reload in full.
     */
    private fun getDataByType(isRefresh: Boolean) {
        when (type) {
            TYPE_ONLINE_USER -> getOnlineUserList(isRefresh)
            TYPE_CONTRIBUTION_THIS_TIME, TYPE_CONTRIBUTION_RANK -> getContributionList()
            TYPE_CONTRIBUTION_HOT_RANK -> getHotAnchorRank()
            // Gift history also refreshes the earnings header on every call, load-more included.
            TYPE_GIFT_RECORD -> {
                getGiftHistory(isRefresh)
                getEaringsTotal()
            }
            TYPE_VOICE_HEART -> getVoiceHearList(isRefresh)
            else -> getContributionList()
        }
    }

    /**
     * 获取礼物收益
     */
    private fun getEaringsTotal() {
        // No failure callback is passed. A reply with data makes the earnings header visible and writes
        // the three totals into it.
        HttpHelper.getInstance().fetchEarningsTotal(LiveRoomUserFragment::class.java, roomInfo?.rid, { result, _ ->
            if (result?.data == null) return@fetchEarningsTotal

            val clEarings = requireView().findViewById<ConstraintLayout>(R.id.earningsView)
            clEarings.visibility = View.VISIBLE
            val countNumber = requireView().findViewById<TextView>(R.id.countEarnings)
            countNumber.text = result?.data?.count_earnings.toString()

            val giftNumber = requireView().findViewById<TextView>(R.id.giftEarnings)
            giftNumber.text = result?.data?.send_gift_earnings.toString()

            val otherNumber = requireView().findViewById<TextView>(R.id.otherEarnings)
            otherNumber.text = result?.data?.other_earnings.toString()

        })
    }

    /**
     * 获取收礼记录
     */
    private fun getGiftHistory(isRefresh: Boolean) {
        // Zero-based paging: a refresh asks for page 0 and each load-more asks for the next page,
        // for example 0, 1, 2. A failed load-more steps the counter back.
        if (isRefresh) page = 0 else page++
        HttpHelper.getInstance().fetchSendGiftHistory(LiveRoomUserFragment::class.java, roomInfo!!.rid, page, { result, errorMsg ->
            if (isRefresh) {
                val srlLoveRoom = requireView().findViewById<SmartRefreshLayout>(R.id.srl_liveroom_user)
                srlLoveRoom?.finishRefresh()
            } else {
                val srlLoveRoom = requireView().findViewById<SmartRefreshLayout>(R.id.srl_liveroom_user)
                srlLoveRoom?.finishLoadMore()
            }
            // On failure the server message is shown as a toast. The empty state appears only on a
            // refresh when the list already holds nothing, so a failed load-more, or a failed
            // refresh over existing rows, keeps the current list.
            if (result == null || result.code != 200) {
                if (!isRefresh) page--
                if (result == null || result.code != 200) {
                    ToastUtil3.showShort(errorMsg)
                }
                if (userAdapter == null || userAdapter!!.userList == null || !userAdapter!!.userList.isEmpty() || !isRefresh) {
                    return@fetchSendGiftHistory
                }
                val sv_state_view = requireView().findViewById<StateView>(R.id.sv_state_view)
                sv_state_view?.showEmpty("暂无收礼记录")
                return@fetchSendGiftHistory
            }

            // Clearing waits for a successful refresh, so a failure does not wipe rows already on
            // screen.
            if (isRefresh) {
                if (userAdapter != null && userAdapter!!.userList != null) userAdapter!!.userList.clear()
            }


            // An empty page adds nothing, but the adapter is still notified. That notification
            // also shows the clear done above when a refresh returns no rows.
            if (result.data != null && result.data.isNotEmpty()) {
                val sv_state_view = requireView().findViewById<StateView>(R.id.sv_state_view)
                sv_state_view?.showContent()
                if (userAdapter != null && userAdapter!!.userList != null) userAdapter!!.userList.addAll(result.data)
            }
            if (userAdapter != null) userAdapter!!.notifyDataSetChanged()
        }, { _, _ -> })
    }

    /**
     * The heat ranking arrives in one request with no paging, so load-more is ended at once with
     * the no-more-data state. The rank list goes to the adapter through setNewData, and the bottom
     * part of the reply describes the current anchor for the bottom bar.
     */
    private fun getHotAnchorRank() {
        HttpHelper.getInstance().fetchHotAnchorRank(LiveRoomUserFragment::class.java, roomInfo?.rid.toString(), { result ->
            if (result != null) {
                val srlLoveRoom = requireView().findViewById<SmartRefreshLayout>(R.id.srl_liveroom_user)
                srlLoveRoom?.finishRefresh()
                srlLoveRoom?.finishLoadMoreWithNoMoreData()
                val list = result.data?.rank
                // Stays false when the list is null or the adapter is missing; in both cases the
                // empty message is shown.
                var rankShown = false
                if (list != null) {
                    val sv_state_view = requireView().findViewById<StateView>(R.id.sv_state_view)
                    sv_state_view?.showContent()
                    anchorHotAdapter?.let {
                        it.setNewData(list)
                        rankShown = true
                    }
                }
                if (!rankShown) {
                    val sv_state_view = requireView().findViewById<StateView>(R.id.sv_state_view)
                    sv_state_view?.showEmpty("暂无热度榜数据")
                }
                // The bottom bar is filled even when the rank list is empty.
                val ishotblack = result.data?.ishotblack ?: return@fetchHotAnchorRank
                setBottomData(result.data.bottom, ishotblack)
            } else {
                val sv_state_view = requireView().findViewById<StateView>(R.id.sv_state_view)
                sv_state_view?.showEmpty("暂无热度榜数据")
            }
        }, { _, _ -> })
    }

    /**
     * Uses the same zero-based paging as the gift history. On a refresh the list is cleared as
     * soon as a reply arrives, before the reply is checked.
     */
    private fun getOnlineUserList(isRefresh: Boolean) {
        if (isRefresh) page = 0 else page++
        HttpHelper.getInstance().fetchOnlineUserList(LiveRoomUserFragment::class.java, roomInfo!!.rid, "1", page, { result: OnlineUserListBean?, _ ->
            if (isRefresh) {
                userAdapter?.userList?.clear()
                val srl_liveroom_user = requireView().findViewById<SmartRefreshLayout>(R.id.srl_liveroom_user)
                srl_liveroom_user?.finishRefresh()
            } else {
                val srl_liveroom_user = requireView().findViewById<SmartRefreshLayout>(R.id.srl_liveroom_user)
                srl_liveroom_user?.finishLoadMore()
            }
            // A failure or an empty page is silent on load-more. On a refresh the list was already
            // cleared, so the empty message is shown.
            if (result == null || result.code != 200 || result.data.user == null || result.data.user.isEmpty()) {
                if (!isRefresh) { page--; return@fetchOnlineUserList }
                val sv_state_view = requireView().findViewById<StateView>(R.id.sv_state_view)
                sv_state_view?.showEmpty("没有在线用户")
                return@fetchOnlineUserList
            }
            val sv_state_view = requireView().findViewById<StateView>(R.id.sv_state_view)
            sv_state_view?.showContent()
            userAdapter?.userList?.addAll(result.data.user)
            userAdapter?.notifyDataSetChanged()
        }, { _, _ ->
            // A transport failure never reaches the success lambda; step a load-more back too.
            if (!isRefresh) page--
            val srl_liveroom_user = view?.findViewById<SmartRefreshLayout>(R.id.srl_liveroom_user)
            if (isRefresh) srl_liveroom_user?.finishRefresh() else srl_liveroom_user?.finishLoadMore()
        })
    }

    /**
     * Requests the audio-game ranking through ApiClient with its own parameters. Paging here is
     * one-based: a refresh asks for page 1 and each load-more for the next page, 15 rows per page.
     */
    private fun getVoiceHearList(isRefresh: Boolean) {
        val params = NSRequestParams()
        params.put("rid", roomInfo?.rid)
        params.put("os", "1")
        page = if (isRefresh) 1 else page + 1
        params.put("page", page)
        params.put("count", 15)
        // Sent without the class tag that the HttpHelper calls carry.
        ApiClient.getInstance().get("https://api.liveshow.example/live/audiogame/getGameUserRankList", params, object : HttpCallback<OnlineUserListBean>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: OnlineUserListBean?) {
                if (view == null) return
                // An empty reply on a refresh shows the empty state but keeps the old rows in the
                // adapter, because clearing only happens on a non-empty reply.
                if (response == null || response.code != 200 || response.data.list == null || response.data.list.isEmpty()) {
                    if (!isRefresh) page--
                    if (isRefresh) {
                        val sv_state_view = requireView().findViewById<StateView>(R.id.sv_state_view)
                        sv_state_view?.showEmpty(context?.getString(R.string.no_current_fans_data))
                    }
                } else {
                    val sv_state_view = requireView().findViewById<StateView>(R.id.sv_state_view)
                    sv_state_view?.showContent()
                    if (isRefresh) userAdapter?.userList?.clear()
                    userAdapter?.userList?.addAll(response.data.list)
                    userAdapter?.notifyDataSetChanged()
                }
                // The refresh or load-more state ends after the list is updated, whatever the
                // reply held.
                if (isRefresh) {
                    val srl_liveroom_user = requireView().findViewById<SmartRefreshLayout>(R.id.srl_liveroom_user)
                    srl_liveroom_user?.finishRefresh()
                } else {
                    val srl_liveroom_user = requireView().findViewById<SmartRefreshLayout>(R.id.srl_liveroom_user)
                    srl_liveroom_user?.finishLoadMore()
                }
            }

            // Only the indicator stops; page has already advanced for this request.
            override fun onFailure(statusCode: Int, errorMsg: String) {
                if (view == null) return
                if (isRefresh) {
                    val srl_liveroom_user = requireView().findViewById<SmartRefreshLayout>(R.id.srl_liveroom_user)
                    srl_liveroom_user?.finishRefresh()
                } else {
                    page--
                    val srl_liveroom_user = requireView().findViewById<SmartRefreshLayout>(R.id.srl_liveroom_user)
                    srl_liveroom_user?.finishLoadMore()
                }
            }
        })
    }

    /**
     * Fills the viewer's own contribution bar from the user entry of a contribution reply: avatar
     * with frame, nickname, a row of badge images, the true-love badge, the noble badge, rank and
     * the gap to the next rank. The bar is shown 200 ms later. Setting haveMyData lets the scroll
     * listener take over the bar's visibility.
     */
    @SuppressLint("SetTextI18n")
    private fun initMyData(myData: UserBase) {
        // Returns when the fragment is detached, since the badge bitmaps and image loads need a
        // context.
        if (context == null) return
        haveMyData = true
        val ivHeadBoxView_my_avatar = requireView().findViewById<ImageView>(R.id.iv_my_avatar)

        // 头像为普通 ImageView 时包一层头像框
        val iv_my_avatar: HeadBoxView? = if (ivHeadBoxView_my_avatar is ImageView) {
            // The box is scaled 1.4 times and attached over the avatar view. The head image below
            // is loaded into the box's iv_head, not into the original view.
            HeadBoxView(context!!).apply {
                setScale(1.4f)
                attachTo(requireView().findViewById<ImageView>(R.id.iv_my_avatar))
            }
        } else if ((requireView().findViewById<ImageView>(R.id.iv_my_avatar) as Any?) is HeadBoxView) {
            (requireView().findViewById<ImageView>(R.id.iv_my_avatar) as Any) as HeadBoxView
        } else {
            null
        }

        // A frame is applied only when the user has one.
        if (!TextUtils.isEmpty(myData.headframe) && iv_my_avatar != null) {
            iv_my_avatar.setHeadFrame(myData.headframe)
        }

        ImageLoadUtil.loadWithIntPlaceholderAndSize(context, myData.headimage120, iv_my_avatar?.iv_head, R.drawable.icon_head_default)
        val name = requireView().findViewById<TextView>(R.id.tv_my_nickname)
        name?.text = myData.nickname
        // Badges are built as a span string. Each badge appends two spaces and puts an image span
        // on the first of them, then index moves on by 2. With both the anchor and manager badges
        // present, the spans cover [0,1) and [2,3), and the next badge starts at index 4.
        val builder = SpannableStringBuilder("")
        var index = 0
        if (roomInfo != null) {
            // Adds the anchor badge when the viewer is this room's anchor.
            if (roomInfo!!.artistuid == myData.uid) {
                builder.append("  ")
                builder.setSpan(BadgeSpan(context, BitmapFactory.decodeResource(context!!.resources, R.drawable.ns_live_chat_anchor_tag)), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                index += 2
            }
        }
        if (myData.managerLevel > 0) {
            builder.append("  ")
            builder.setSpan(BadgeSpan(context, BitmapFactory.decodeResource(context!!.resources, R.drawable.ns_live_audience_user_manager)), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            index += 2
        }
        // The guard badge resource must not be -1. The same lookup runs again to build the span.
        if (myData.guardLevel > 0 && RoomNavigator.getGuardBadgeResId(myData.guardId, myData.guardLevel) != -1) {
            builder.append("  ")
            builder.setSpan(BadgeSpan(context, BitmapFactory.decodeResource(context!!.resources, RoomNavigator.getGuardBadgeResId(myData.guardId, myData.guardLevel))), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            index += 2
        }
        // VIP levels 1 to 3 map to their own images and 4 falls to the else branch. Any other
        // value adds no badge.
        if (myData.viplevel in 1..4) {
            builder.append("  ")
            builder.setSpan(when (myData.viplevel) {
                1 -> BadgeSpan(context, BitmapFactory.decodeResource(context!!.resources, R.drawable.ns_live_audience_vip_one))
                2 -> BadgeSpan(context, BitmapFactory.decodeResource(context!!.resources, R.drawable.ns_live_audience_vip_two))
                3 -> BadgeSpan(context, BitmapFactory.decodeResource(context!!.resources, R.drawable.ns_live_audience_vip_three))
                else -> BadgeSpan(context, BitmapFactory.decodeResource(context!!.resources, R.drawable.ns_live_audience_vip_four))
            }, index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            index += 2
        }

        // 自定义用户靓章
        builder.append("  ")
        // The slot for the level badge is appended before the choice, so index points at it in
        // every branch below. For non-anchors, a custom level with a GIF address replaces the
        // level badge, but only if the badge container exists.
        val userCustomLevel = RoomNavigator.getUserCustomLevel(myData.uid.toString())
        run customBadge@{
            if (userCustomLevel != null && (!TextUtils.isEmpty(userCustomLevel.levelUrl) && userCustomLevel.levelUrl.contains(".gif") && myData.is_anchor != 1 && requireView().findViewById<TextView>(R.id.tv_my_badge_container) != null)){
                // A cached GIF is scaled to 52 dp wide while keeping its aspect ratio. For
                // example, an 80 by 40 drawable at 3x density becomes 156 by 78 px. Any exception
                // while scaling skips the badge text update.
                val gif = LiveImageLoader.getInstance().getCachedGif(userCustomLevel.levelUrl)
                if (gif != null) {
                    try {
                        val originalWidth = gif.intrinsicWidth
                        val originalHeight = gif.intrinsicHeight
                        val targetWidthPx = DensityUtil2.dpToPx(AppGlobals.appContext, 52f)
                        val scaledHeightPx = (originalHeight.toFloat() / originalWidth * targetWidthPx).toInt()
                        gif.setBounds(0, 0, targetWidthPx, scaledHeightPx)

                        val imageSpan = ImageSpan(gif, ImageSpan.ALIGN_CENTER)
                        builder.setSpan(imageSpan, index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)                  // 设置图片
                        builder.trim()
                        requireView().findViewById<TextView?>(R.id.tv_my_badge_container)?.text = builder
                        return@customBadge
                    } catch (e: Exception) {
                        return@customBadge
                    }
                }else{
                    // With no cached GIF, the loader receives the container, the builder and the
                    // span range, and sets the span itself.
                    LiveImageLoader.getInstance().loadSpannable(requireView().findViewById<TextView>(R.id.tv_my_badge_container), builder, index, index + 1, userCustomLevel.levelUrl) { _, _, _, _, _, _ -> }
                    return@customBadge
                }
            }

            // Without a GIF badge, anchors show a credit-level image and everyone else a
            // wealth-level bitmap. If no wealth bitmap is found, levelSpan stays null.
            var levelSpan: BadgeSpan? = null
            if (myData.is_anchor == 1) {
                levelSpan = BadgeSpan(context, BitmapFactory.decodeResource(context!!.resources, RoomNavigator.getCreditLevelResId(myData.creditlevel)))
            } else {
                val wealthDrawable = RoomNavigator.getWealthLevelBitmap(context, myData.wealthlevel, myData.uid.toString())
                if (wealthDrawable != null) {
                    levelSpan = BadgeSpan(context, wealthDrawable)
                }
            }
            builder.setSpan(levelSpan, index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.trim()
            val topLevel = requireView().findViewById<TextView?>(R.id.tv_my_badge_container)
            topLevel?.text = builder
        }

        // The true-love fans badge shows only for a positive love level, styled by loveTagStyle.
        if (myData.loveLevel > 0) {
            setVisibleOrGone(requireView().findViewById<TrueLoveFansBadgeLayout>(R.id.true_love_fans_badge_rank), true)
            val loveLevel = RoomNavigator.getTrueLoveBadgeResId(myData.loveLevel, 1, false, myData.loveTagStyle)
            requireView().findViewById<TrueLoveFansBadgeLayout?>(R.id.true_love_fans_badge_rank)?.setTrueLoveFansBadgeData(myData.loveLevel, myData.loveTitle, loveLevel)
        } else {
            setVisibleOrGone(requireView().findViewById<TrueLoveFansBadgeLayout?>(R.id.true_love_fans_badge_rank), false)
        }

        if (requireView().findViewById<ImageView>(R.id.nobleImg) != null) {
            RoomNavigator.loadNobleBadge(context, myData.noble_badge, requireView().findViewById<ImageView>(R.id.nobleImg))
        }

        // Ranked users see their rank at 18 sp. Unranked users see the text at 9 sp so it fits the
        // same slot.
        if (myData.rank > 0) {
            requireView().findViewById<TextView?>(R.id.tv_my_rank_count)?.text = myData.rank.toString()
            requireView().findViewById<TextView?>(R.id.tv_my_rank_count)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        } else {
            requireView().findViewById<TextView?>(R.id.tv_my_rank_count)?.text = "未上榜"
            requireView().findViewById<TextView?>(R.id.tv_my_rank_count)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        }

        // tab_type 0 shows contribution text: first place shows its own total, and everyone else
        // the gap to the place above. For example, gapPrice 25000 gives "距上1名差 2.5w贡献". Any other
        // tab_type hides the text and shows an icon chosen by that value.
        if (myData.tab_type == 0) {
            requireView().findViewById<TextView?>(R.id.tv_my_contribution_last)?.visibility = View.VISIBLE
            requireView().findViewById<ImageView?>(R.id.contributionStatus)?.visibility = View.GONE
            if (myData.rank == 1) {
                requireView().findViewById<TextView?>(R.id.tv_my_contribution_last)?.text = formatCount(myData.totalprice?.toLongOrNull() ?: 0L) + "贡献"
            } else {
                requireView().findViewById<TextView?>(R.id.tv_my_contribution_last)?.text = "距上1名差 " + formatCount(myData.gapPrice?.toLongOrNull() ?: 0L) + "贡献"
            }
        } else {
            requireView().findViewById<TextView?>(R.id.tv_my_contribution_last)?.visibility = View.GONE
            requireView().findViewById<ImageView?>(R.id.contributionStatus)?.visibility = View.VISIBLE
            requireView().findViewById<ImageView?>(R.id.contributionStatus)?.setImageResource(RoomInfoHolder.getContributionIcon(myData.tab_type))
        }
        // The bar appears 200 ms after the fields are filled.
        requireView().findViewById<ConstraintLayout>(R.id.cl_my_contribution)?.postDelayed({
            view?.findViewById<ConstraintLayout>(R.id.cl_my_contribution)?.let { setVisibleOrGone(it, true) }
        }, 200)
    }



    /**
     * Fills the heat-ranking bottom bar for this room's anchor and hides the viewer contribution
     * bar, since both use the bottom area. haveMyData is set so the scroll listener manages this
     * bar from now on.
     */
    private fun setBottomData(hotRankData: HotRankData, ishotblack: Int) {
        val context = context ?: return
        requireView().findViewById<ConstraintLayout>(R.id.cl_my_contribution)?.visibility = View.GONE
        haveMyData = true
        requireView().findViewById<TextView?>(R.id.nickNameTv)?.text = hotRankData.nickname

        ImageLoadUtil.loadWithIntPlaceholderAndSize(context, hotRankData.headimage, requireView().findViewById<RoundedImageView>(R.id.iv_avatar), R.drawable.icon_head_default)
        // Rank arrives as a string. "1", "2" and "3" get a 2 dp border in their own colour, and
        // any other value clears the border. Clearing matters because the bar is refilled on each
        // refresh.
        when (hotRankData.rank) {
            "1" -> {
                requireView().findViewById<RoundedImageView>(R.id.iv_avatar).borderWidth = dpToPx(context, 2).toFloat()
                requireView().findViewById<RoundedImageView>(R.id.iv_avatar).borderColor = ContextCompat.getColor(context, R.color.color_ffcc00)
            }
            "2" -> {
                requireView().findViewById<RoundedImageView>(R.id.iv_avatar).borderWidth = dpToPx(context, 2).toFloat()
                requireView().findViewById<RoundedImageView>(R.id.iv_avatar).borderColor = ContextCompat.getColor(context, R.color.color_93cfff)
            }
            "3" -> {
                requireView().findViewById<RoundedImageView>(R.id.iv_avatar).borderWidth = dpToPx(context, 2).toFloat()
                requireView().findViewById<RoundedImageView>(R.id.iv_avatar).borderColor = ContextCompat.getColor(context, R.color.color_ffae52)
            }
            else -> {
                requireView().findViewById<RoundedImageView>(R.id.iv_avatar).borderWidth = 0f
                requireView().findViewById<RoundedImageView>(R.id.iv_avatar).borderColor = ContextCompat.getColor(context, R.color.transparent)
            }
        }
        val medalList = hotRankData.medal
        // Medals are rebuilt from scratch each time: 24 dp icons with 7 dp between them and no gap
        // before the first.
        requireView().findViewById<LinearLayout?>(R.id.medalListLayout)?.removeAllViews()
        medalList?.forEachIndexed { index, medalInfo ->
            val iv = ImageView(context)
            val params = LinearLayout.LayoutParams(dpToPx(context, 24), dpToPx(context, 24))
            if (index > 0) params.marginStart = dpToPx(context, 7)
            ImageLoadUtil.loadPlain(context, medalInfo.icon, iv)
            requireView().findViewById<LinearLayout?>(R.id.medalListLayout)?.addView(iv, params)
        }
        requireView().findViewById<TextView?>(R.id.hotValueTv)?.text = formatCount(hotRankData.hot)
        // The living badge shows only when status is 1.
        requireView().findViewById<RoundFrameLayout?>(R.id.livingLayout)?.let { setVisibleOrGone(it, hotRankData.status == 1) }
        requireView().findViewById<ImageView?>(R.id.livingIv)?.apply { ImageLoadUtil.loadResourceId(context, R.drawable.living_status, this) }
        // The diff text is shown here, then hidden again by the branches below that replace the
        // rank.
        requireView().findViewById<TextView?>(R.id.diffTextTv)?.let { setVisibleOrGone(it, true) }
        requireView().findViewById<TextView?>(R.id.diffTextTv)?.text = "${hotRankData.diff_text}${hotRankData.diff_hot}热度值"
        // ishotblack 1 takes precedence over status: the rank shows "--", the heat value and diff
        // text hide, and the medal row holds one line of explanation. A status other than 1 does
        // the same with a different line. Only a live anchor with ishotblack other than 1 gets the
        // real rank.
        if (ishotblack == 1) {
            requireView().findViewById<TextView?>(R.id.rankNumTv)?.text = "--"
            requireView().findViewById<TextView?>(R.id.rankNumTv)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            requireView().findViewById<TextView?>(R.id.hotValueTv)?.let { setVisibleOrGone(it, false) }
            requireView().findViewById<TextView?>(R.id.diffTextTv)?.let { setVisibleOrGone(it, false) }
            requireView().findViewById<LinearLayout?>(R.id.medalListLayout)?.removeAllViews()
            val itemTv = TextView(context)
            itemTv.text = "主播未参与热度top100活动"
            itemTv.textSize = 10f
            itemTv.setTextColor(Color.parseColor("#666666"))
            requireView().findViewById<LinearLayout?>(R.id.medalListLayout)?.addView(itemTv)
        } else if (hotRankData.status != 1) {
            requireView().findViewById<TextView?>(R.id.rankNumTv)?.text = "--"
            requireView().findViewById<TextView?>(R.id.rankNumTv)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            requireView().findViewById<TextView?>(R.id.hotValueTv)?.let { setVisibleOrGone(it, false) }
            requireView().findViewById<TextView?>(R.id.diffTextTv)?.let { setVisibleOrGone(it, false) }
            requireView().findViewById<LinearLayout?>(R.id.medalListLayout)?.removeAllViews()
            val itemTv = TextView(context)
            itemTv.text = "主播未开播"
            itemTv.textSize = 10f
            itemTv.setTextColor(Color.parseColor("#666666"))
            requireView().findViewById<LinearLayout?>(R.id.medalListLayout)?.addView(itemTv)
        } else {
            requireView().findViewById<TextView?>(R.id.rankNumTv)?.text = "${hotRankData.rank}"
            requireView().findViewById<TextView?>(R.id.rankNumTv)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
        // The bar appears 200 ms after it is filled.
        requireView().findViewById<ConstraintLayout>(R.id.anchorHotRankLayout)?.postDelayed({
            view?.findViewById<ConstraintLayout>(R.id.anchorHotRankLayout)?.let { setVisibleOrGone(it, true) }
        }, 200)
    }

    /**
     * Opens a user card through BlackListManager. The UserBean depends on two questions: is the
     * viewer this room's anchor, and is the tapped uid the anchor's. A tapped anchor is passed
     * with no user and 4; anyone else with a UserBase built from the parsed uid and nickname, and
     * 5. The last value is 1 when the viewer is the anchor, otherwise 2 for managers and 3 for
     * other viewers.
     */
    private fun showUserInfoDialog(uid: String?, nickName: String?) {
        // Nothing opens without a uid, a nickname and a logged-in user.
        if (uid == null || nickName == null || AppGlobals.mUserBase == null) {
            return
        }

        // The viewer counts as the anchor when its uid equals artistuid. Without a room, artistuid
        // falls back to 0.
        if (AppGlobals.mUserBase!!.uid == roomInfo?.artistuid ?: 0) {//主播

            if (!TextUtils.isEmpty(uid) && uid == ((roomInfo?.artistuid ?: 0).toString() + "")) {
                // context is cast to Activity, so this must run while the fragment is attached to
                // an activity.
                BlackListManager.getInstance().openUserCard(context as Activity, fragment, UserBean(null, null, roomInfo, 1, 4, 1))
            } else {
                BlackListManager.getInstance().openUserCard(context as Activity, fragment, UserBean(null, UserBase(RoomNavigator.parseUid(uid), nickName), roomInfo, 1, 5, 1))
            }


        } else {//非主播

            if (!TextUtils.isEmpty(uid) && uid == ((roomInfo?.artistuid ?: 0).toString() + "")) {
                BlackListManager.getInstance().openUserCard(context as Activity, fragment, UserBean(null, null, roomInfo, 1, 4, if (AppGlobals.mUserBase!!.managerLevel > 0) 2 else 3))
            } else {
                BlackListManager.getInstance().openUserCard(context as Activity, fragment, UserBean(null, UserBase(RoomNavigator.parseUid(uid), nickName), roomInfo, 1, 5, if (AppGlobals.mUserBase!!.managerLevel > 0) 2 else 3))
            }

        }

    }

    override fun setLayoutId(): Int = R.layout.fragment_liveroom_user

    /**
     * initView must come before initEvent, because the listeners are set on the adapters initView
     * creates. If the order were reversed, the ?. calls would find null and register nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initEvent()
    }

    /**
     * Reapplies the bar widths from initView, since a rotation changes the screen width. Voice
     * rooms get half the screen width, for example 540 px on a 1080 px screen; other rooms get
     * full width.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (RoomNavigator.isVoiceRoom(activity)) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_my_contribution)?.layoutParams?.width = ScreenUtil3.getScreenWidth(activity) / 2
            requireView().findViewById<ConstraintLayout>(R.id.anchorHotRankLayout)?.layoutParams?.width = ScreenUtil3.getScreenWidth(activity) / 2
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_my_contribution)?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            requireView().findViewById<ConstraintLayout>(R.id.anchorHotRankLayout)?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        userAdapter?.notifyDataSetChanged()
    }

    /**
     * Every HttpHelper call here passes this class as its tag, and the same tag is handed to
     * cancelRequests when the view goes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        HttpHelper.getInstance().cancelRequests(LiveRoomUserFragment::class.java)
    }

    /**
     * Registers the click, refresh, load-more, retry and scroll listeners. It needs the adapters
     * and the type set by initView.
     */
    fun initEvent() {
        userAdapter?.let { it.realLoveOnClick = { } }
        userAdapter?.let {
            it.showPersonInfoDialog = { base ->
                // 机器人不弹出资料卡
                if (base != null && base.is_robot == 0) {
                    ActionDispatcher.getInstance().dispatch("action_mblive_back")
                    showUserInfoDialog(base.uid.toString(), base.nickname)
                }
            }
        }
        // Tapping a heat-ranked anchor switches rooms, unless it is this room or imAvoidUserStored
        // is 1. Items that are not HotRankData are ignored.
        anchorHotAdapter?.setOnItemClickListener { _, _, position ->
            val hotRankData = anchorHotAdapter?.getItem(position) as? HotRankData?: return@setOnItemClickListener
            if (hotRankData.rid == roomInfo?.rid.toString()) return@setOnItemClickListener
            if (AppCnfSpHelper.getInstance().imAvoidUserStored == 1) return@setOnItemClickListener
            val anchorInfo = AnchorInfo()
            anchorInfo.rid = hotRankData.rid
            anchorInfo.enterFrom= EnterFromSource.FROM_HOT_RANK
            // The trail passed along is the current room's own trail with the current room
            // appended. For example, a trail [A, B] seen in room C becomes [A, B, C]. Without a
            // room, the trail is empty.
            val lastRoomInfos = ArrayList<RoomLastInfo>()
            if (roomInfo != null) {
                val lastRoomInfo = RoomLastInfo()
                lastRoomInfo.roomId = roomInfo?.rid.toString()
                lastRoomInfo.headimage = roomInfo?.headimage

                if (roomInfo?.lastRoomInfos != null) roomInfo?.lastRoomInfos?.let { lastRoomInfos.addAll(it) }
                lastRoomInfos.add(lastRoomInfo)
            }
            anchorInfo.lastRoomInfos = lastRoomInfos
            RoomNavigator.enterAnchorRoom(context, anchorInfo, true)
        }

        // An empty listener makes the view clickable, so taps there go no further.
        requireView().findViewById<RoundTextView>(R.id.tv_send_gift)?.setOnClickListener { }
        // Pull-to-refresh, load-more and the StateView retry all go through getDataByType.
        // Load-more is enabled in initView only for the paged types and the heat list.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_liveroom_user)?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                getDataByType(true)
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_liveroom_user)?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                getDataByType(false)
            }
        })
        requireView().findViewById<StateView>(R.id.sv_state_view)?.setOnRefreshListener(object : StateView.RefreshListener {
            override fun onRefreshView() {
                getDataByType(true)
            }
        })
        // Hides the bottom bar while the list moves and brings it back when scrolling settles. The
        // online and audio-game lists have no bar, and nothing happens until a bar has been
        // filled.
        requireView().findViewById<RecyclerView>(R.id.rv_liveroom_user)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!haveMyData) return
                if (type == TYPE_ONLINE_USER || type == TYPE_VOICE_HEART) return
                // 0 is the idle scroll state. The heat bar is shown for the heat type and the
                // contribution bar for the others, and the in-animation plays on that bar.
                if (newState == 0) {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_my_contribution)?.apply {
                        setVisibleOrGone(this, type != TYPE_CONTRIBUTION_HOT_RANK)
                    }
                    requireView().findViewById<ConstraintLayout>(R.id.anchorHotRankLayout)?.apply {
                        setVisibleOrGone(this, type == TYPE_CONTRIBUTION_HOT_RANK)
                    }
                    if (this@LiveRoomUserFragment::inAnim.isInitialized) {
                        if (type == TYPE_CONTRIBUTION_HOT_RANK) {
                            requireView().findViewById<ConstraintLayout>(R.id.anchorHotRankLayout)?.startAnimation(inAnim)
                        } else {
                            requireView().findViewById<ConstraintLayout>(R.id.cl_my_contribution)?.startAnimation(inAnim)
                        }
                    }
                } else {
                    // Any other scroll state hides both bars and plays the out-animation, whose
                    // end listener hides them again.
                    requireView().findViewById<ConstraintLayout>(R.id.cl_my_contribution)?.apply {
                        setVisibleOrGone(this, false)
                    }
                    requireView().findViewById<ConstraintLayout>(R.id.anchorHotRankLayout)?.apply {
                        setVisibleOrGone(this, false)
                    }
                    if (this@LiveRoomUserFragment::outAnim.isInitialized) {
                        if (type == TYPE_CONTRIBUTION_HOT_RANK) {
                            requireView().findViewById<ConstraintLayout>(R.id.anchorHotRankLayout)?.startAnimation(outAnim)
                        } else {
                            requireView().findViewById<ConstraintLayout>(R.id.cl_my_contribution)?.startAnimation(outAnim)
                        }
                    }
                }
            }
        })
        // An empty listener keeps taps on this view from falling through to views behind it.
        requireView().findViewById<View>(R.id.bgView3).setOnClickListener { }
    }

    /**
     * Reads the type and room from the arguments. Load-more is enabled only for the online,
     * audio-game and heat lists, and the contribution bar is hidden for them. It then installs the
     * adapter for the type and sets the bar widths the same way onConfigurationChanged does.
     */
    fun initView() {
        // A detached fragment gets no setup at all, which leaves both adapters null.
        if (context == null) return
        if (arguments != null) {
            // A missing key reads as 0, the audio-game type. Without any arguments, type stays 1.
            type = arguments!!.getInt("key_type")
            roomInfo = arguments!!.getSerializable("key_room") as RoomInfo?
        }
        if (type != TYPE_ONLINE_USER && type != TYPE_VOICE_HEART && type != TYPE_CONTRIBUTION_HOT_RANK) {
            requireView().findViewById<SmartRefreshLayout?>(R.id.srl_liveroom_user)?.setEnableLoadMore(false)
        } else {
            requireView().findViewById<SmartRefreshLayout?>(R.id.srl_liveroom_user)?.setEnableLoadMore(true)
            requireView().findViewById<ConstraintLayout?>(R.id.cl_my_contribution)?.apply {
                setVisibleOrGone(this, false)
            }
        }
        requireView().findViewById<ConstraintLayout?>(R.id.earningsView)?.visibility = View.GONE
        requireView().findViewById<RecyclerView?>(R.id.rv_liveroom_user)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        if (type == TYPE_CONTRIBUTION_HOT_RANK) {
            anchorHotAdapter = AnchorHotRankAdapter()
            requireView().findViewById<RecyclerView?>(R.id.rv_liveroom_user)?.adapter = anchorHotAdapter
        } else {
            // The adapter gets the anchor uid (-1 without a room) and the type, and starts on an
            // empty list that the fetches fill.
            userAdapter = LiveRoomUserAdapter(context!!, roomInfo?.artistuid ?: -1, type, ArrayList())

            // Room types 18 and 19 get setVoice(1); every other room gets 0.
            if (roomInfo?.roomType == 18 || roomInfo?.roomType == 19) {
                userAdapter?.isVoice = 1
            } else {
                userAdapter?.isVoice = 0
            }
            requireView().findViewById<RecyclerView?>(R.id.rv_liveroom_user)?.adapter = userAdapter
        }
        if (RoomNavigator.isVoiceRoom(activity)) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_my_contribution)?.layoutParams?.width = ScreenUtil3.getScreenWidth(activity) / 2
            requireView().findViewById<ConstraintLayout>(R.id.anchorHotRankLayout)?.layoutParams?.width = ScreenUtil3.getScreenWidth(activity) / 2
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_my_contribution)?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            requireView().findViewById<ConstraintLayout>(R.id.anchorHotRankLayout)?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Loads the slide animations, then starts the first refresh. A failure while loading the
     * animations is swallowed, so the data still loads.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        try {
            inAnim = AnimationUtils.loadAnimation(context, R.anim.anim_view_bottom_in)
            outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_view_bottom_out)
            outAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                // Hiding both bars when the slide-out ends keeps them gone afterwards.
                override fun onAnimationEnd(animation: Animation?) {
                    requireView().findViewById<ConstraintLayout?>(R.id.cl_my_contribution)?.apply {
                        setVisibleOrGone(this, false)
                    }
                    requireView().findViewById<ConstraintLayout?>(R.id.anchorHotRankLayout)?.apply {
                        setVisibleOrGone(this, false)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        } catch (ignored: Exception) {
        }
        getDataByType(true)
    }

    /**
     * Stores the listener that showUserInfoDialog passes to openUserCard; it may be null.
     */
    fun setLiveBaseInterface(fragment: LiveEventListener?) {
        this.fragment = fragment
    }


}
