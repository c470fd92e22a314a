/*
 * Binds a live room's member and contribution lists into a RecyclerView, with every row drawn from
 * the one shared userList of UserBase. The constructor's type code picks the mode. Type 4 puts the
 * first three users into a single podium header row and maps later rows onto the list with an
 * offset of two. Type 1 marks the anchor and shows special account ids, type 5 adds the gift sent
 * and its receiver, and the other types show rank and contribution values. onCreateViewHolder
 * inflates a head or a user layout according to getItemViewType, and onBindViewHolder resets most
 * dynamic parts of a row on each bind because holders are reused. Taps leave through the
 * realLoveOnClick and showPersonInfoDialog callbacks, and isVoice is read at bind time.
 */
package velnelio.m55lp.xizjl.adapter.liveroom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import java.util.ArrayList

import app.AppGlobals
import app.live.overlay.BadgeSpan
import app.util.ClickGuard
import app.shared.core.data.util.DensityUtil
import app.util.DomainConfigManager
import app.util.DownloadResourceManager
import app.util.ImageLoader
import app.util.LiveImageLoader
import app.util.RoomInfoHolder
import app.util.RoomNavigator
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import app.util.ViewUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.bean.UserCustomLevel
import velnelio.m55lp.xizjl.fragment.liveroom.LiveRoomUserFragment
import velnelio.m55lp.xizjl.view.HeadBoxView
import velnelio.m55lp.xizjl.view.TrueLoveFansBadgeLayout
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.getDrawableId
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * 直播间成员列表适配器
 */
class LiveRoomUserAdapter(
    val context: Context,
    val anchorId: Long,
    val type: Int,
    var userList: ArrayList<UserBase>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Placeholder of two spaces, appended once per badge in the badge line. A span covers only
         * its first character, so the second space separates neighbouring badges.
         */
        const val badgeTag = "  "
        /**
         * TYPE_COMMON and TYPE_RANK_HEAD are the view types returned by getItemViewType and
         * switched on in onCreateViewHolder.
         */
        const val TYPE_COMMON = 1
        const val TYPE_RANK_HEAD = 2
    }

    /**
     * Read in onBindViewHolder: the pending-recharge marker ivWaitPay can show only while this is
     * 0. A change affects only rows bound after it.
     */
    var isVoice = 0
    /**
     * Invoked from the tv_reallove click on every user row, though that view is visible only on
     * the anchor's row in type 1.
     */
    var realLoveOnClick: (() -> Unit)? = null
    /**
     * Receives the tapped user from whole-row clicks and from the three podium avatars, unless
     * ClickGuard reports blocked. While it is null, taps do nothing.
     */
    var showPersonInfoDialog: ((userBase: UserBase) -> Unit)? = null

    /**
     * Returns the id prefixed with the literal 靓号, or null when the id is null, blank or longer
     * than seven characters. Example: "8888" gives "靓号8888", while an eight-character id gives
     * null and the row hides tvBeautifulNumber.
     */
    private fun getBeautifulNumber(accoundId: String?): String? {
        // Length 0 is already caught by the blank check, so the range test in effect rejects only
        // ids over seven characters.
        if (accoundId.isNullOrBlank() || (accoundId.length in 1..7).not())
            return null

        return "靓号${accoundId}"
    }

    /**
     * Adds 80dp of bottom padding to the last user row when its adapter position is above 2, and
     * clears the padding otherwise. The clearing matters because a reused container may still
     * carry padding from an earlier last row. Example: with six rows, the row at position 5 gets
     * 80dp, but a list whose last row sits at position 2 gets none.
     */
    private fun setItemViewPadding(position: Int, clUserContainer: View, lastView: Boolean) {
        if (position > 2 && lastView) {
            clUserContainer.setPadding(
                0, 0, 0, dpToPx(
                    context,
                    80
                )
            )
        } else {
            clUserContainer.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * In type 4 the first three users share the podium row at position 0, so the count is one
     * header plus one row per user after the third. Example: 10 users give 10 - 3 + 1 = 8 rows,
     * with positions 1 to 7 showing indices 3 to 9. One to three users give only the header, and
     * an empty list gives 0 rows and no header.
     */
    override fun getItemCount(): Int {
        return if (type == 4 && userList.isNotEmpty()) {
            if (userList.size < 3) {
                1
            } else {
                userList.size - 3 + 1
            }
        } else {
            userList.size
        }
    }

    /**
     * Only position 0 in type 4 is the podium; every other mode and position uses the common row
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (type == 4 && position == 0) {
            TYPE_RANK_HEAD
        } else {
            TYPE_COMMON
        }
    }

    /**
     * Dispatches on the view type. The podium branch fills up to three ranked slots from
     * userList[0..2], and the common branch fills one user row. Visibilities, texts and listeners
     * are set on each bind because RecyclerView hands back holders last used for other positions.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_RANK_HEAD) {
            val headHolder = holder as LiveRoomUserRankHeadHolder
            // In a voice room the podium background is half the screen width; otherwise its width
            // is -1, which is ViewGroup.LayoutParams.MATCH_PARENT. The context is cast to Activity
            // only as a nullable, so a context that is not an Activity passes null to isVoiceRoom.
            if (RoomNavigator.isVoiceRoom(context as? Activity)) {
                headHolder.view.findViewById<ImageView>(R.id.iv_head_bg).layoutParams.width =
                    ScreenUtil.getScreenWidth(context) / 2
            } else {
                headHolder.view.findViewById<ImageView>(R.id.iv_head_bg).layoutParams.width =
                    -1
            }
            // Slot one shows an avatar, a nickname and either the contribution total or a status
            // icon. While the list is empty, every slot-one view is hidden.
            if (userList.isNotEmpty()) {
                ImageLoader.loadWithIntPlaceholderAndSize(
                    context,
                    userList[0].headimage120,
                    headHolder.view.findViewById<ImageView>(R.id.iv_rank_one),
                    R.drawable.icon_head_default
                )
                headHolder.view.findViewById<TextView>(R.id.tv_nickname_one).text =
                    userList[0].nickname
                // tab_type 0 shows a numeric total. Any other value shows the icon that
                // RoomInfoHolder maps it to, and the two views are toggled so only one is visible.
                // A totalprice that is null or not a whole number is formatted as 0.
                if (userList[0].tab_type == 0) {
                    setVisibleOrGone(headHolder.view.findViewById(R.id.contributionStatusOne), false)
                    setVisibleOrGone(
                        headHolder.view.findViewById(R.id.tv_contribution_count_one),
                        true
                    )
                    val needPayCount = userList[0].totalprice
                    headHolder.view.findViewById<TextView>(R.id.tv_contribution_count_one).text =
                        LiveRoomUserFragment.formatCount(needPayCount?.toLongOrNull() ?: 0L)
                } else {
                    setVisibleOrGone(headHolder.view.findViewById(R.id.contributionStatusOne), true)
                    setVisibleOrGone(
                        headHolder.view.findViewById(R.id.tv_contribution_count_one),
                        false
                    )
                    headHolder.view.findViewById<ImageView>(R.id.contributionStatusOne)
                        .setImageResource(RoomInfoHolder.getContributionIcon(userList[0].tab_type))
                }

                // The lambda reads userList[0] when tapped, not at bind time, so it reports
                // whichever user is first in the list at click time.
                headHolder.view.findViewById<ImageView>(R.id.iv_rank_one).setOnClickListener {
                    if (ClickGuard.isBlocked().not()) {
                        showPersonInfoDialog?.invoke(userList[0])
                    }
                }
            } else {
                setVisibleOrGone(headHolder.view.findViewById(R.id.tv_contribution_count_one), false)
                setVisibleOrGone(headHolder.view.findViewById(R.id.iv_rank_one), false)
                setVisibleOrGone(headHolder.view.findViewById(R.id.iv_rank_one_bg), false)
                setVisibleOrGone(headHolder.view.findViewById(R.id.tv_nickname_one), false)
                setVisibleOrGone(headHolder.view.findViewById(R.id.contributionStatusOne), false)
            }

            // Slot two repeats the slot-one logic for userList[1]. It also makes the avatar, its
            // background and the nickname visible again, undoing a hide left by a bind with a
            // shorter list.
            if (userList.size > 1) {
                setVisibleOrGone(headHolder.view.findViewById(R.id.iv_rank_two), true)
                setVisibleOrGone(headHolder.view.findViewById(R.id.iv_rank_two_bg), true)
                setVisibleOrGone(headHolder.view.findViewById(R.id.tv_nickname_two), true)
                ImageLoader.loadWithIntPlaceholderAndSize(
                    context,
                    userList[1].headimage120,
                    headHolder.view.findViewById<ImageView>(R.id.iv_rank_two),
                    R.drawable.icon_head_default
                )
                headHolder.view.findViewById<TextView>(R.id.tv_nickname_two).text =
                    userList[1].nickname
                if (userList[1].tab_type == 0) {
                    setVisibleOrGone(
                        headHolder.view.findViewById(R.id.contributionStatusTwo),
                        false
                    )
                    setVisibleOrGone(headHolder.view.findViewById(R.id.tv_contribution_count_two), true)
                    val needPayCount2 = userList[1].totalprice
                    headHolder.view.findViewById<TextView>(R.id.tv_contribution_count_two).text =
                        LiveRoomUserFragment.formatCount(needPayCount2?.toLongOrNull() ?: 0L)
                } else {
                    setVisibleOrGone(headHolder.view.findViewById(R.id.contributionStatusTwo), true)
                    setVisibleOrGone(
                        headHolder.view.findViewById(R.id.tv_contribution_count_two),
                        false
                    )
                    headHolder.view.findViewById<ImageView>(R.id.contributionStatusTwo)
                        .setImageResource(RoomInfoHolder.getContributionIcon(userList[1].tab_type))
                }
                headHolder.view.findViewById<ImageView>(R.id.iv_rank_two).setOnClickListener {
                    if (ClickGuard.isBlocked().not()) {
                        showPersonInfoDialog?.invoke(userList[1])
                    }
                }
            } else {
                setVisibleOrGone(headHolder.view.findViewById(R.id.tv_contribution_count_two), false)
                setVisibleOrGone(headHolder.view.findViewById(R.id.iv_rank_two), false)
                setVisibleOrGone(headHolder.view.findViewById(R.id.iv_rank_two_bg), false)
                setVisibleOrGone(headHolder.view.findViewById(R.id.tv_nickname_two), false)
                setVisibleOrGone(headHolder.view.findViewById(R.id.contributionStatusTwo), false)
            }

            // Slot three does the same for userList[2] and stays hidden while fewer than three
            // users are listed.
            if (userList.size > 2) {
                setVisibleOrGone(headHolder.view.findViewById(R.id.iv_rank_three), true)
                setVisibleOrGone(headHolder.view.findViewById(R.id.iv_rank_three_bg), true)
                setVisibleOrGone(headHolder.view.findViewById(R.id.tv_nickname_three), true)
                ImageLoader.loadWithIntPlaceholderAndSize(
                    context,
                    userList[2].headimage120,
                    headHolder.view.findViewById<ImageView>(R.id.iv_rank_three),
                    R.drawable.icon_head_default
                )
                headHolder.view.findViewById<TextView>(R.id.tv_nickname_three).text =
                    userList[2].nickname
                if (userList[2].tab_type == 0) {
                    setVisibleOrGone(
                        headHolder.view.findViewById(R.id.contributionStatusThree),
                        false
                    )
                    setVisibleOrGone(
                        headHolder.view.findViewById(R.id.tv_contribution_count_three),
                        true
                    )
                    val needPayCount3 = userList[2].totalprice
                    headHolder.view.findViewById<TextView>(R.id.tv_contribution_count_three).text =
                        LiveRoomUserFragment.formatCount(needPayCount3?.toLongOrNull() ?: 0L)
                } else {
                    setVisibleOrGone(
                        headHolder.view.findViewById(R.id.contributionStatusThree),
                        true
                    )
                    setVisibleOrGone(
                        headHolder.view.findViewById(R.id.tv_contribution_count_three),
                        false
                    )
                    headHolder.view.findViewById<ImageView>(R.id.contributionStatusThree)
                        .setImageResource(RoomInfoHolder.getContributionIcon(userList[2].tab_type))
                }
                headHolder.view.findViewById<ImageView>(R.id.iv_rank_three).setOnClickListener {
                    if (ClickGuard.isBlocked().not()) {
                        showPersonInfoDialog?.invoke(userList[2])
                    }
                }
            } else {
                setVisibleOrGone(headHolder.view.findViewById(R.id.tv_contribution_count_three), false)
                setVisibleOrGone(headHolder.view.findViewById(R.id.iv_rank_three), false)
                setVisibleOrGone(headHolder.view.findViewById(R.id.iv_rank_three_bg), false)
                setVisibleOrGone(headHolder.view.findViewById(R.id.tv_nickname_three), false)
                setVisibleOrGone(headHolder.view.findViewById(R.id.contributionStatusThree), false)
            }

        } else {
            // Common row. In type 4, position p shows userList[p + 2] because the header at
            // position 0 already covers indices 0 to 2; for example, position 1 shows index 3.
            // Other types map positions one to one. The last-row test passed to setItemViewPadding
            // uses the same mapping.
            val userHolder = holder as LiveRoomUserHolder
            val userBase: UserBase
            if (type == 4) {
                userBase = userList[position + 3 - 1]
                setItemViewPadding(
                    position, userHolder.view.findViewById(R.id.cl_user_container),
                    position + 3 - 1 == userList.size - 1
                )
            } else {
                userBase = userList[position]
                setItemViewPadding(
                    position, userHolder.view.findViewById(R.id.cl_user_container),
                    position == userList.size - 1
                )
            }


            // In type 5, nicknames longer than seven characters are cut to their first six
            // characters plus an ellipsis. An eight-character name keeps six characters, while a
            // seven-character name is shown whole.
            if (type == 5) {
                userHolder.view.findViewById<TextView>(R.id.tv_nickname).text =
                    if (userBase.nickname.length > 7) userBase.nickname.substring(
                        0,
                        6
                    ) + "…" else userBase.nickname
            } else {
                userHolder.view.findViewById<TextView>(R.id.tv_nickname).text = userBase.nickname
            }

            // Depending on the inflated layout, iv_avatar may be a plain RoundedImageView or a
            // HeadBoxView, and the code below handles both.
            val mRoundImageView = userHolder.view.findViewById<View>(R.id.iv_avatar)
            val mHeadPlacehold = userHolder.view.findViewById<View>(R.id.view_head_placehold)
            // iv_end_img is loaded only when is_show_icon is 1; its visibility is not changed
            // here.
            if (userBase.is_show_icon == 1) {
                ImageLoader.loadDefaultPlaceholder(
                    context, userBase.icon_url,
                    userHolder.view.findViewById(R.id.iv_end_img)
                )
            }
            // Hidden unless the flag is 1, so a reused row does not keep the previous user's badge.
            setVisibleOrGone(userHolder.view.findViewById(R.id.iv_temp_bage), userBase.is_show_temp_badge == 1)
            if (userBase.is_show_temp_badge == 1) {
                ImageLoader.loadDefaultPlaceholder(
                    context, userBase.temp_badge_url,
                    userHolder.view.findViewById(R.id.iv_temp_bage)
                )
            }
            // In type 5 with a logged-in current user, the avatar and its placeholder are hidden,
            // while the image loading below still targets them.
            if (AppGlobals.currentUser != null && type == 5) {
                setVisibleOrGone(mRoundImageView, false)
                setVisibleOrGone(mHeadPlacehold, false)
            }

            // mHbvHead gives one handle for the head image and frame. A RoundedImageView avatar is
            // attached to a new HeadBoxView scaled by 1.4, and a HeadBoxView avatar is used as it
            // is. Any other view leaves mHbvHead null, so the ?. calls below skip the head image.
            var mHbvHead: HeadBoxView? = null
            if (mRoundImageView is RoundedImageView) {
                mHbvHead = HeadBoxView(context).apply {
                    setScale(1.4f)
                    attachImageView(mRoundImageView)
                }
            } else if (mRoundImageView is HeadBoxView) {
                mHbvHead = mRoundImageView
            }
            // The literal nickname 神秘人 gets the mystery head placeholder. The head image's tag
            // records what was last loaded into it, either this marker string or the head URL
            // below, so rebinding the same row skips a reload.
            if (TextUtils.equals(userBase.nickname, "神秘人")) {
                val mysteryTag = mHbvHead?.iv_head?.tag
                val alreadySet = mysteryTag != null && mysteryTag == "神秘人"
                if (!alreadySet) {
                    ImageLoader.loadWithIntPlaceholderAndSize(
                        context,
                        userBase.headimage120,
                        mHbvHead?.iv_head,
                        R.drawable.sendgift_mystery_head_icon_new
                    )
                    mHbvHead?.iv_head?.setTag("神秘人")
                }
                userHolder.view.findViewById<ImageView>(R.id.noble_user_bg)?.visibility =
                    View.GONE
            } else {
                // The head image is reloaded only when the tag differs from this user's head URL.
                // The frame is applied inside the same test, so it is set only when the head image
                // changes.
                val currentTag = mHbvHead?.iv_head?.tag
                val alreadyLoaded = currentTag != null && currentTag == userBase.headimage120
                if (!alreadyLoaded) {
                    ImageLoader.loadWithPlaceholder(
                        context, userBase.headimage120, mHbvHead?.iv_head,
                        R.drawable.icon_head_default
                    )
                    mHbvHead?.iv_head?.setTag(userBase.headimage120)
                    // A row that carries a head frame is marked non-recyclable, so RecyclerView
                    // creates new holders instead of reusing this one.
                    if (!TextUtils.isEmpty(userBase.headframe)) {
                        mHbvHead?.setHeadFrame(userBase.headframe)
                        holder.setIsRecyclable(false)
                    }
                }

                // The noble background shows only for a non-empty noble_bg_url outside type 5.
                // Otherwise it is hidden, as it also is for the mystery user above.
                if (TextUtils.isEmpty(userBase.noble_bg_url)?.not() == true
                    && 5 != type
                ) {
                    userHolder.view.findViewById<ImageView>(R.id.noble_user_bg)?.visibility =
                        View.VISIBLE
                    ImageLoader.loadSimple(
                        context,
                        userBase.noble_bg_url,
                        userHolder.view.findViewById(R.id.noble_user_bg)
                    )
                } else {
                    userHolder.view.findViewById<ImageView>(R.id.noble_user_bg)?.visibility =
                        View.GONE
                }
            }

            // Type 1 is the member view. It shows no rank or contribution, shows tv_reallove only
            // on the row whose uid equals anchorId, and shows the special id only for users other
            // than the mystery user whose accountid passes getBeautifulNumber.
            if (type == 1) {
                if (anchorId == userBase.uid.toLong()) {
                    setVisibleOrGone(userHolder.view.findViewById(R.id.tv_reallove), true)
                } else {
                    setVisibleOrGone(userHolder.view.findViewById(R.id.tv_reallove), false)
                }
                setVisibleOrGone(userHolder.view.findViewById(R.id.tv_rank_count), false)
                setVisibleOrGone(userHolder.view.findViewById(R.id.tv_contribution_count), false)
                setVisibleOrGone(userHolder.view.findViewById(R.id.txt_contribution), false)
                val beautifulNumber = getBeautifulNumber(userBase.accountid)
                if (beautifulNumber.isNullOrBlank().not() && !TextUtils.equals(
                        userBase.nickname,
                        "神秘人"
                    )
                ) {
                    setVisibleOrGone(userHolder.view.findViewById(R.id.tvBeautifulNumber), true)
                    userHolder.view.findViewById<TextView>(R.id.tvBeautifulNumber).text =
                        beautifulNumber
                } else {
                    setVisibleOrGone(userHolder.view.findViewById(R.id.tvBeautifulNumber), false)
                }
            } else {
                // Every other type shows rank and contribution. tab_type 0 shows the formatted
                // totalprice with its label and hides the status icon; any other tab_type shows
                // only the icon from RoomInfoHolder.
                setVisibleOrGone(userHolder.view.findViewById(R.id.tv_rank_count), true)
                setVisibleOrGone(userHolder.view.findViewById(R.id.tv_reallove), false)
                setVisibleOrGone(userHolder.view.findViewById(R.id.tvBeautifulNumber), false)
                if (userBase.tab_type == 0) {
                    val money = userBase.totalprice
                    userHolder.view.findViewById<TextView>(R.id.tv_contribution_count).text =
                        LiveRoomUserFragment.formatCount(money?.toLongOrNull() ?: 0L)
                    setVisibleOrGone(userHolder.view.findViewById(R.id.tv_contribution_count), true)
                    setVisibleOrGone(userHolder.view.findViewById(R.id.txt_contribution), true)
                    setVisibleOrGone(userHolder.view.findViewById(R.id.contributionStatus), false)
                } else {
                    setVisibleOrGone(userHolder.view.findViewById(R.id.tv_contribution_count), false)
                    setVisibleOrGone(userHolder.view.findViewById(R.id.txt_contribution), false)
                    setVisibleOrGone(userHolder.view.findViewById(R.id.contributionStatus), true)
                    userHolder.view.findViewById<ImageView>(R.id.contributionStatus)
                        .setImageResource(RoomInfoHolder.getContributionIcon(userBase.tab_type))
                }

                // Types other than 0 and 2 number the row as position + 3, which matches type 4,
                // where position 1 is the fourth user. Types 0 and 2 have no header, so their
                // first three rows get medal styling and later rows show position + 1.
                if (type != 2 && type != 0) {
                    userHolder.view.findViewById<TextView>(R.id.tv_rank_count).text =
                        (position + 3).toString()
                } else {
                    // The top three rows get a 2dp avatar border and the color_ffeaea and white
                    // card colours. Their rank text is replaced by a background drawable looked up
                    // by the names ic_contribute_1 to ic_contribute_3. These casts require the
                    // head image to be a RoundedImageView.
                    if (position < 3) {
                        (mHbvHead?.iv_head as RoundedImageView).borderWidth =
                            dpToPx(context, 2).toFloat()
                        userHolder.view.findViewById<RoundConstraintLayout>(R.id.cl_user_container).delegate.setColors(
                            ContextCompat.getColor(context, R.color.color_ffeaea),
                            ContextCompat.getColor(context, R.color.white)
                        )

                        userHolder.view.findViewById<TextView>(R.id.tv_rank_count).text = ""
                        userHolder.view.findViewById<TextView>(R.id.tv_rank_count)
                            .setBackgroundResource(
                                getDrawableId(
                                    context,
                                    "ic_contribute_${position + 1}"
                                )
                            )
                    } else {
                        (mHbvHead?.iv_head as RoundedImageView).borderWidth =
                            dpToPx(context, 0).toFloat()
                        userHolder.view.findViewById<RoundConstraintLayout>(R.id.cl_user_container).delegate.setColors(
                            Color.WHITE,
                            Color.WHITE
                        )
                        // Rows from the fourth on reset what a top-three bind may have left
                        // behind: a zero border, a plain white card, number text and no
                        // background.
                        userHolder.view.findViewById<TextView>(R.id.tv_rank_count).text =
                            (position + 1).toString()
                        userHolder.view.findViewById<TextView>(R.id.tv_rank_count).background =
                            null
                    }

                    // Each top-three position gets its own border colour. Later positions keep
                    // whatever colour was set last, but their border width is zero.
                    if (position == 0) {
                        (mHbvHead!!.iv_head as RoundedImageView).borderColor =
                            ContextCompat.getColor(context, R.color.color_ffcc00)
                    } else if (position == 1) {
                        (mHbvHead!!.iv_head as RoundedImageView).borderColor =
                            ContextCompat.getColor(context, R.color.color_93cfff)
                    } else if (position == 2) {
                        (mHbvHead!!.iv_head as RoundedImageView).borderColor =
                            ContextCompat.getColor(context, R.color.color_ffae52)
                    }
                }
            }

            //用户购买礼物时间信息
            if (type == 5) {
                // Type 5 is the gift log: it shows the time, the receiver and the gift. It hides
                // again the rank, contribution and special-id views set above, so this block must
                // run after the type branches.
                userHolder.view.findViewById<TextView>(R.id.sendGiftTime).visibility = View.VISIBLE
                userHolder.view.findViewById<RoundConstraintLayout>(R.id.sendGiftInfo).visibility =
                    View.VISIBLE
                userHolder.view.findViewById<ConstraintLayout>(R.id.sendGiftName).visibility =
                    View.VISIBLE
                userHolder.view.findViewById<TextView>(R.id.sendGiftTime).text =
                    RoomNavigator.formatSendGiftTime(userBase.sendGiftTime)
                // The receiver name follows the same seven-character rule as the type 5 nickname.
                val nickName = if (userBase.dstnickname.length > 7) userBase.dstnickname.substring(
                    0,
                    6
                ) + "…" else userBase.dstnickname
                userHolder.view.findViewById<TextView>(R.id.tv_dstnickname).text = nickName
                // Example: giftcount 3 and giftname X give "3个 X".
                val giftPriceText = userBase.giftcount.toString() + "个 " + userBase.giftname
                userHolder.view.findViewById<RoundTextView>(R.id.giftCountTv).text = giftPriceText
                // The gift image URL is built from the base after DomainConfigManager maps its
                // domain, followed by gid, ".png?v=", and the value DownloadResourceManager
                // returns for that gid.
                val giftUrl = DomainConfigManager.getInstance().replaceResourceDomain(
                    "https://img.gifts.example/resource/mobile/image/gift/mgift"
                ) +
                        userBase.gid + ".png?v=" + DownloadResourceManager.getInstance()
                    .getResourceUrl(userBase.gid.toString() + "")
                ImageLoader.loadWithPlaceholder(
                    context,
                    giftUrl,
                    userHolder.view.findViewById(R.id.giftIv),
                    R.drawable.icon_gift_default
                )
                userHolder.view.findViewById<TextView>(R.id.tv_rank_count).visibility = View.GONE
                userHolder.view.findViewById<TextView>(R.id.tv_contribution_count).visibility =
                    View.GONE
                userHolder.view.findViewById<TextView>(R.id.txt_contribution).visibility = View.GONE


                setVisibleOrGone(userHolder.view.findViewById(R.id.tvBeautifulNumber), false)
            } else {
                // Outside type 5 the three gift views are hidden; the rank and contribution views
                // are handled by the type branches above.
                userHolder.view.findViewById<ConstraintLayout>(R.id.sendGiftName).visibility =
                    View.GONE
                userHolder.view.findViewById<TextView>(R.id.sendGiftTime).visibility = View.GONE
                userHolder.view.findViewById<RoundConstraintLayout>(R.id.sendGiftInfo).visibility =
                    View.GONE
            }

            // The badge line is built from left to right. Each badge appends badgeTag, places its
            // span on the first character at index_point, and then moves index_point on by two.
            // Example: an anchor tag covers 0..1, a manager tag covers 2..3, and the next badge
            // starts at 4.
            val builder = SpannableStringBuilder("")
            var index_point = 0

            // The mystery user gets only the mystery tag. The anchor, manager, guard, VIP, level
            // and love badges all check isMystery first, and the noble badge checks the same
            // nickname.
            val isMystery = TextUtils.equals(userBase.nickname, "神秘人")

            //主播标签
            if (isMystery.not() && anchorId == userBase.uid.toLong()) {
                // The anchor tag goes on the row whose uid equals anchorId.
                builder.append(badgeTag)
                val span = BadgeSpan(
                    context,
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ns_live_chat_anchor_tag
                    )
                )
                builder.setSpan(span, index_point, index_point + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                index_point += badgeTag.length
            }
            //房管标签
            if (isMystery.not() && userBase.managerLevel > 0) {

                builder.append(badgeTag)
                val span = BadgeSpan(
                    context,
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ns_live_audience_user_manager
                    )
                )
                builder.setSpan(span, index_point, index_point + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                index_point += badgeTag.length
            }
            if (TextUtils.equals(userBase.nickname, "神秘人")) {
                ViewUtil.hide(userHolder.view.findViewById(R.id.nobleImg))
            } else {
                // nobleImg may be absent from the layout, so it is null-checked before
                // loadNobleBadge runs.
                if (null != userHolder.view.findViewById<ImageView>(R.id.nobleImg)) {
                    userBase.noble_badge.apply {
                        val bageName = this
                        RoomNavigator.loadNobleBadge(
                            context, bageName,
                            userHolder.view.findViewById(R.id.nobleImg)
                        )
                    }
                }
            }
            //神秘人标签
            if (isMystery) {
                builder.append(badgeTag)
                val span = BadgeSpan(
                    context,
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.mystery_level_icon
                    )
                )
                builder.setSpan(span, index_point, index_point + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                index_point += badgeTag.length
            }

            //守护等级徽章
            if (isMystery.not() && userBase.guardLevel > 0) {
                // getGuardIconResId returns -1 when it has no icon. In that case nothing is
                // appended and index_point does not move.
                val guardIconResId =
                    RoomNavigator.getGuardIconResId(userBase.guardId, userBase.guardLevel)
                if (guardIconResId != -1) {
                    builder.append(badgeTag)
                    val span = BadgeSpan(
                        context,
                        BitmapFactory.decodeResource(context.resources, guardIconResId)
                    )
                    builder.setSpan(span, index_point, index_point + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    index_point += badgeTag.length
                }
            }


            //vip标签
            if (isMystery.not() && userBase.viplevel in 1..4) {
                // viplevel 1 to 4 maps to four icons, and values outside that range get no VIP
                // tag.
                builder.append(badgeTag)
                val icon = when (userBase.viplevel) {
                    1 -> R.drawable.ns_live_audience_vip_one
                    2 -> R.drawable.ns_live_audience_vip_two
                    3 -> R.drawable.ns_live_audience_vip_three
                    else -> R.drawable.ns_live_audience_vip_four
                }

                val span =
                    BadgeSpan(context, BitmapFactory.decodeResource(context.resources, icon))
                builder.setSpan(span, index_point, index_point + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                index_point += badgeTag.length
            }

            // VIP 4 nicknames get color_ff567b and all others get color_333333. The colour is set
            // on every bind so that reused rows drop it.
            if (isMystery.not() && userBase.viplevel == 4) {
                userHolder.view.findViewById<TextView>(R.id.tv_nickname).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_ff567b
                    )
                )
            } else {
                userHolder.view.findViewById<TextView>(R.id.tv_nickname).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_333333
                    )
                )
            }
            // The level badge always appends a placeholder, even when no span ends up on it. A GIF
            // custom level is used only for users who are not anchors, whose custom level URL
            // contains .gif, and whose anchor_level_show is not 1. In every other case the static
            // badge below is used.
            if (isMystery.not()) {
                //用户徽章
                builder.append(badgeTag)
                val userCustomLevel: UserCustomLevel? =
                    RoomNavigator.getUserCustomLevel(userBase.uid.toString())
                var isGifHandled = false
                if (userCustomLevel != null && !TextUtils.isEmpty(userCustomLevel.getLevelUrl()) && userCustomLevel.getLevelUrl()
                        .contains(".gif") && userBase.is_anchor != 1 && userBase.anchor_level_show != 1
                ) {
                    isGifHandled = true
                    val gifUrl = userCustomLevel.getLevelUrl()
                    val tbLoader = LiveImageLoader.getInstance()
                    // A GIF already in LiveImageLoader's cache is spanned at once. Otherwise
                    // loadSpannable fetches it, and the callback applies the span later.
                    val cachedDrawable = tbLoader.getCachedGif(gifUrl)
                    if (cachedDrawable != null) {
                        try {
                            val gifIntrinsicWidth = cachedDrawable.intrinsicWidth
                            val gifIntrinsicHeight = cachedDrawable.intrinsicHeight
                            // The GIF is drawn 52dp wide with its height scaled by its aspect
                            // ratio. Example: a 100x40 drawable on a screen where 52dp is 156px
                            // gets a height of 40 / 100 * 156 = 62px.
                            val width = DensityUtil.dpToPx(AppGlobals.appContext, 52f)
                            val height = (gifIntrinsicHeight.toFloat() / gifIntrinsicWidth * width).toInt()
                            cachedDrawable.setBounds(0, 0, width, height)
                            val span = ImageSpan(cachedDrawable, ImageSpan.ALIGN_CENTER)
                            builder.setSpan(span, index_point, index_point + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            builder.trim()
                            userHolder.view.findViewById<TextView>(R.id.tv_badge_container).text = builder
                        } catch (e: Exception) {
                        }
                    } else {
                        // The callback receives the text view, the builder and the span start
                        // passed here. It sizes the drawable as the cached path does and stores it
                        // with putCache, so later binds take the cached path. It then sets the
                        // span and the text.
                        tbLoader.loadSpannable(
                            userHolder.view.findViewById(R.id.tv_badge_container),
                            builder,
                            index_point,
                            index_point + 1,
                            gifUrl
                        ) { textView, spannableStringBuilder, url, startIndex, endIndex, drawable ->
                            try {
                                val gifIntrinsicWidth = drawable!!.intrinsicWidth
                                val gifIntrinsicHeight = drawable.intrinsicHeight
                                val width =
                                    DensityUtil.dpToPx(
                                        AppGlobals.appContext,
                                        52f
                                    )
                                val height =
                                    (gifIntrinsicHeight.toFloat() / gifIntrinsicWidth * width).toInt()
                                drawable.setBounds(0, 0, width, height)
                                LiveImageLoader.getInstance().putCache(url, drawable)
                                val span =
                                    ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
                                spannableStringBuilder.setSpan(
                                    span,
                                    startIndex,
                                    startIndex + 1,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                spannableStringBuilder.trim()
                                textView.text = spannableStringBuilder
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                // For the static badge, anchors use the resource for their creditlevel. Others use
                // the bitmap from loadWealthBadge, and a null bitmap leaves span null.
                if (!isGifHandled) {
                    // 如果不是gif徽章，则加载静态
                    var span: BadgeSpan? = null
                    if (userBase.is_anchor == 1) {
                        span = BadgeSpan(
                            context,
                            BitmapFactory.decodeResource(
                                context.resources,
                                RoomNavigator.getCreditLevelResId(userBase.creditlevel)
                            )
                        )
                    } else {
                        val badgeBitmap =
                            RoomNavigator.loadWealthBadge(
                                context,
                                userBase.wealthlevel,
                                userBase.uid.toString()
                            )
                        if (badgeBitmap != null) {
                            span = BadgeSpan(context, badgeBitmap)
                        }
                    }
                    // The span is set unless the user is an anchor whose anchor_level_show is 1.
                    if (userBase.is_anchor != 1 || userBase.anchor_level_show != 1) {
                        builder.setSpan(
                            span,
                            index_point,
                            index_point + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // This also runs on the GIF path, so while a GIF is still loading the line shows
                // the badges already spanned.
                builder.trim()
                userHolder.view.findViewById<TextView>(R.id.tv_badge_container).text = builder
            }



            //真爱粉丝牌
            if (isMystery.not() && userBase.loveLevel > 0) {
                setVisibleOrGone(
                    userHolder.view.findViewById(R.id.true_love_fans_badge_rank),
                    true
                )
                // The love badge style comes from loveLevel and loveTagStyle together with the
                // fixed arguments 1 and false. The layout receives the level, the title and that
                // style.
                val openTagLevel =
                    RoomNavigator.getLoveBadgeStyle(userBase.loveLevel, 1, false, userBase.loveTagStyle)
                userHolder.view.findViewById<TrueLoveFansBadgeLayout>(R.id.true_love_fans_badge_rank)
                    .setTrueLoveFansBadgeData(
                        userBase.loveLevel,
                        userBase.loveTitle,
                        openTagLevel
                    )
            } else {
                setVisibleOrGone(
                    userHolder.view.findViewById(R.id.true_love_fans_badge_rank),
                    false
                )
            }


            // The pending-recharge marker shows only when the listed user's first_recharge is 2,
            // the logged-in user is an anchor, and isVoice is 0.
            val currentUser = AppGlobals.currentUser
            //待充值标志
            if (userBase.first_recharge == 2 && currentUser != null && currentUser.is_anchor == 1 && isVoice == 0) {
                setVisibleOrGone(userHolder.view.findViewById(R.id.ivWaitPay), true)
            } else {
                setVisibleOrGone(userHolder.view.findViewById(R.id.ivWaitPay), false)
            }

            // The listener is set on every row, though the view is visible only on the anchor's
            // row in type 1.
            userHolder.view.findViewById<TextView>(R.id.tv_reallove).setOnClickListener {
                realLoveOnClick?.invoke()
            }

            // The contribution label reads 心动值 in type 0 and 贡献值 in every other type.
            if (type == 0) {
                userHolder.view.findViewById<TextView>(R.id.txt_contribution).text = "心动值"
            } else {
                userHolder.view.findViewById<TextView>(R.id.txt_contribution).text = "贡献值"
            }

            // The row tap captures this bind's userBase, unlike the podium taps, which index the
            // list at click time.
            userHolder.view.setOnClickListener {
                if (ClickGuard.isBlocked().not()) {
                    showPersonInfoDialog?.invoke(userBase)
                }
            }

        }
    }

    /**
     * Inflates the podium layout for TYPE_RANK_HEAD and the user row layout for any other view
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_RANK_HEAD) {
            viewHolder =
                LiveRoomUserRankHeadHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_liveroom_user_rank_head,
                        parent, false
                    )
                )
        } else {
            viewHolder = LiveRoomUserHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_liveroom_user,
                    parent, false
                )
            )
        }
        return viewHolder
    }

    /**
     * The holders keep only their root view, and onBindViewHolder looks up children by id on each
     * bind.
     */
    class LiveRoomUserHolder(val view: View) : RecyclerView.ViewHolder(view)
    class LiveRoomUserRankHeadHolder(val view: View) : RecyclerView.ViewHolder(view)
}
