/*
 * Shows a room's top contributing users as a horizontal list with a formatted total count above
 * it. bindRoom stores the room and a soft reference to the event listener, then requests the list
 * for the room id. A response with code 200 shows the count and, when the list is non-empty, hands
 * it to updateUsers, which refills the adapter's shared list in place and refreshes it.
 * openUserProfile relies on the stored room and listener to open a user card, and does nothing
 * before bindRoom or when no user is logged in.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.liveroom.ContributionTopUserAdapter
import velnelio.m55lp.xizjl.bean.ContributionTopUser
import velnelio.m55lp.xizjl.bean.ContributionTopUserList
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.bean.UserBean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import java.lang.ref.SoftReference
import app.AppGlobals
import app.util.BlackListManager
import app.util.HomeHotHelper
import app.util.LiveEventListener
import app.util.RoomNavigator
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

class LiveRoomContributionUsersView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(mContext, attrs, defStyleAttr) {
    /**
     * The adapter keeps this exact list instance, so updates must change its contents (clear and
     * addAll) rather than assign a new list.
     */
    private val contributionUsers = arrayListOf<ContributionTopUser>()
    var contributionUserAdapter: ContributionTopUserAdapter

    private var roomInfo: RoomInfo? = null
    /**
     * Being a SoftReference, get() may return null once the listener is cleared, and that null is
     * passed straight to openUserCard.
     */
    private var fragmentRef: SoftReference<LiveEventListener>? = null

    var userClick: ((ContributionTopUser) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_liveroom_contribution_users, this)
        findViewById<EndEdgeRecyclerView>(R.id.rv_contribution_user).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        contributionUserAdapter = ContributionTopUserAdapter(context, contributionUsers)
        findViewById<EndEdgeRecyclerView>(R.id.rv_contribution_user).adapter = contributionUserAdapter
        val countTv = findViewById<RoundTextView>(R.id.tv_contribution_user_count)
        // The count view is looked up with a safe call, so the typeface is set only if the
        // inflated layout contains it.
        countTv?.typeface = HomeHotHelper.getDinTypeface(mContext)
    }

    fun getContributionUserList(rid: Long) {
        HttpHelper.getInstance().fetchTopUserList(
            MBLiveChatFragment::class.java,
            rid.toString(),
            { body, _ ->
                if (body != null && body.code == 200) {
                    // The count is updated even when the returned list is empty.
                    setVisibleOrGone(findViewById(R.id.tv_contribution_user_count), true)
                    findViewById<RoundTextView>(R.id.tv_contribution_user_count).text = RoomNavigator.formatCount(body.data.count)

                    // A null or empty list skips updateUsers, so the users from the previous load
                    // stay on screen.
                    if (!body.data.data.isNullOrEmpty()) {
                        updateUsers(body.data)
                    }
                }
            },
            { _, msg -> ToastUtil.showShort(msg) }
        )
    }

    fun updateUsers(users: ContributionTopUserList) {
        setVisibleOrGone(findViewById(R.id.tv_contribution_user_count), true)
        findViewById<RoundTextView>(R.id.tv_contribution_user_count).text = RoomNavigator.formatCount(users.count)

        contributionUsers.clear()
        // rank_status is set before notifyDataSetChanged so the rebinding rows see the new value.
        contributionUserAdapter.rank_status = users.rank_status
        // A null data list leaves the view empty after the clear above.
        users.data?.let { contributionUsers.addAll(it) }
        contributionUserAdapter.notifyDataSetChanged()
    }

    fun bindRoom(roomInfo: RoomInfo, fragment: LiveEventListener) {
        this.roomInfo = roomInfo
        fragmentRef = SoftReference(fragment)
        getContributionUserList(roomInfo.rid.toLong())
    }

    fun openUserProfile(uid: String, name: String?) {
        // Without a logged-in user the method returns early, so the later mUserBase!! calls run
        // only with a non-null user.
        val loginUid = AppGlobals.mUserBase?.uid ?: return
        if (roomInfo == null) return
        // Compares the viewer with the room's artist, for example loginUid 1001 and artistuid
        // 1001, to pick the first pair of cards.
        if (loginUid == roomInfo?.artistuid?.toLong()) {
            // The uid is compared with the artist id's string form: uid "1001" with artistuid 1001
            // takes the else branch, while an empty uid or any other id gets a card built from
            // that uid and name. Each openUserCard call casts context to Activity, so the view
            // must be hosted in one.
            if (TextUtils.isEmpty(uid) || uid != roomInfo?.artistuid.toString() + "") {
                BlackListManager.getInstance().openUserCard(
                    context as Activity, fragmentRef?.get(),
                    UserBean(null, UserBase(RoomNavigator.parseUid(uid), name), roomInfo, 1, 5, 1)
                )
            } else {
                BlackListManager.getInstance().openUserCard(
                    context as Activity, fragmentRef?.get(),
                    UserBean(null, null, roomInfo, 1, 4, 1)
                )
            }
        } else {
            // Same split between the artist and other users as above, but the last UserBean
            // argument now depends on the viewer's managerLevel rather than being fixed at 1.
            if (TextUtils.isEmpty(uid) || uid != roomInfo?.artistuid.toString() + "") {
                BlackListManager.getInstance().openUserCard(
                    context as Activity, fragmentRef?.get(),
                    UserBean(
                        null,
                        UserBase(RoomNavigator.parseUid(uid), name),
                        roomInfo,
                        1,
                        5,
                        if (AppGlobals.mUserBase!!.managerLevel > 0) 2 else 3
                    )
                )
            } else {
                BlackListManager.getInstance().openUserCard(
                    context as Activity, fragmentRef?.get(),
                    UserBean(
                        null,
                        null,
                        roomInfo,
                        1,
                        4,
                        if (AppGlobals.mUserBase!!.managerLevel > 0) 2 else 3
                    )
                )
            }
        }
    }
}
