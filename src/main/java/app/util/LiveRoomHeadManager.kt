/*
 * Looks up three live-room header views under rootView once and forwards each room update to the
 * header that owns it, so callers talk to one object. bindRoomInfo hands the manager and listener
 * to every header before binding the room data to it. release drops all references, after which
 * calls do nothing because each one goes through a nullable view or activity. A null rootView
 * likewise leaves all three headers null from the start.
 */
package app.util

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ContributionTopUserList
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.RoomShortInfo
import velnelio.m55lp.xizjl.view.liveroom.LiveRoomHeadFirstView
import velnelio.m55lp.xizjl.view.liveroom.LiveRoomHeadSecondView
import velnelio.m55lp.xizjl.view.liveroom.LiveRoomHeadThirdView

class LiveRoomHeadManager(
        private var chatFragment: LiveEventListener?,
        private var activity: FragmentActivity?,
        private var rootView: View?,
        private var videoRoom: Boolean = true,
        private val landscape: Boolean = false) {
    private var anchorInfoView: TextView? = null
    private var specialAnchorInfoView: TextView? = null
    var firstHeadView: LiveRoomHeadFirstView?
    var secondHeadView: LiveRoomHeadSecondView?
    var thirdHeadView: LiveRoomHeadThirdView?

    val runwayManager: HeadView?
        get() = secondHeadView?.getRunwayManager()

    /**
     * If rootView lacks one of these ids, only that header stays null and only its calls turn into
     * no-ops.
     */
    init {
        this.firstHeadView = rootView?.findViewById(R.id.lrh_head_first)
        this.secondHeadView = rootView?.findViewById(R.id.lrh_head_second)
        this.thirdHeadView = rootView?.findViewById(R.id.lrh_head_third)
        // The anchor line under the name (the room's viewer count); voice rooms show it in the same place.
        this.anchorInfoView = firstHeadView?.findViewById(R.id.tv_anchor_name)
        // Both fields point at the same TextView, so the roomType choice in updateAnchorInfo
        // writes to one view either way.
        this.specialAnchorInfoView = anchorInfoView
    }

    fun setRoomId(rid: Long) {
        firstHeadView?.loadContributionUsers(rid)
    }

    /** Loads the room's top contributors again and shows them in the first header. */
    fun refreshTopUsers(rid: Int) {
        // Same request as setRoomId, with the Int id widened to Long.
        firstHeadView?.loadContributionUsers(rid.toLong())
    }

    /**
     * Each header is told to stop its own work before its reference is cleared; calls made after
     * this find null views and return.
     */
    fun release() {
        chatFragment = null
        activity = null
        rootView = null

        firstHeadView?.cancelAnimations()
        firstHeadView = null

        secondHeadView?.release()
        secondHeadView = null

        thirdHeadView?.releaseViews()
        thirdHeadView = null
    }

    fun showThirdHeadType(type: Int) {
        thirdHeadView?.notifyBannerChanged(type)
    }

    fun resetThirdHead() {
        thirdHeadView?.resumeBanner()
    }

    fun setTopUsers(users: ContributionTopUserList) {
        firstHeadView?.updateContributionUsers(users)
    }

    fun updateThirdHeadValue(type: Int) {
        // Any Exception thrown by the wish banner refresh is swallowed here, unlike
        // closeAnchorWish, which makes the same call without a guard.
        try {
            thirdHeadView?.refreshWishBanner(type)
        } catch (ignored: java.lang.Exception) {

        }
    }

    fun bindRoomInfo(roomInfo: RoomInfo?, roomShortInfo: RoomShortInfo?) {
        // Without room info nothing is bound; roomShortInfo, by contrast, may be null and is
        // passed on to the second header as is.
        if (roomInfo == null) {
            return
        }
        val liveEventListener = chatFragment
        firstHeadView?.setHeadManagerAndChat(this, liveEventListener)
        firstHeadView?.bindRoomInfo(roomInfo, landscape)
        secondHeadView?.setManagers(this, liveEventListener)
        secondHeadView?.bindRoom(roomInfo, roomShortInfo, landscape)
        thirdHeadView?.bindHeadManager(this, liveEventListener, rootView, videoRoom, landscape)
        thirdHeadView?.bindRoom(roomInfo, activity)
    }

    fun refreshFirstHead() {
        firstHeadView?.showFollowButton()
    }

    fun setRoomInfo(roomInfo: RoomInfo?) {
        firstHeadView?.let {
            roomInfo?.let { info -> it.applyFollowState(info) }
        }
    }

    fun setFollowState(isFollow: Boolean) {
        firstHeadView?.setFollowChange(isFollow)
    }

    fun setAnchorUser(uid: String, name: String?) {
        firstHeadView?.updateContributionUserName(uid, name)
    }

    fun stopFirstHead() {
        firstHeadView?.slowBannerFlip()
    }

    fun setFirstHeadCount(value: Long) {
        firstHeadView?.updateHotPrice(value)
    }

    fun setFirstHeadTotal(value: Long) {
        firstHeadView?.updateNewHotPrice(value)
    }

    fun updateAnchorInfo(userCount: Int, roomType: Int) {
        // Needs a live activity to read the string resource, so after release the text stays
        // unchanged; the count goes in as text, e.g. 25 becomes "25" in mb_liveroom_anchorinfo.
        val anchorInfoView = if (roomType == 8 || roomType == 10) specialAnchorInfoView else anchorInfoView
        anchorInfoView?.let {
            activity?.let { activity1 ->
                it.text = activity1.resources.getString(R.string.mb_liveroom_anchorinfo, "${userCount}")
            }
        }
    }

    /** The third header carries the activity entries (red bags, lucky bags, wish banner). */
    val activityView: LiveRoomHeadThirdView?
        get() = thirdHeadView

    /** The first header: anchor, guard and love level. */
    val headView: LiveRoomHeadFirstView?
        get() = firstHeadView

    fun showActivityView(roomInfo: RoomInfo?, roomShortInfo: RoomShortInfo?) {
        // Delegates entirely to bindRoomInfo, including its early return on null roomInfo.
        bindRoomInfo(roomInfo, roomShortInfo)
    }

    /** Removes the anchor's wish banner (source as the wish view takes it). */
    fun closeAnchorWish(source: Int) {
        thirdHeadView?.refreshWishBanner(source)
    }

    /** Removes the banners of one entry type. */
    fun hideEntry(type: Int) {
        // Same call as showThirdHeadType.
        thirdHeadView?.notifyBannerChanged(type)
    }

    /** The first-recharge state changed: the banners are built again. */
    fun refreshFirstRecharge() {
        // Same call as resetThirdHead.
        thirdHeadView?.resumeBanner()
    }
}
