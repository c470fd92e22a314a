/*
 * Builds a horizontal, vertically centred row of badge views for one user in a fixed order: anchor
 * tag, manager, guard, VIP level, grade and true-love fans badge. Each badge is added only when
 * its field qualifies, except the grade, which is always added. Every badge shares the single
 * contentLayoutParams object, and firstAdd makes the first badge added set that object's
 * marginStart to 6.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.LogUtil
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.UserBase

@SuppressLint("RestrictedApi")
class BadgeContainerLayout @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    /**
     * Stays true until the first badge of the first addBadges call is added; after that the margin
     * is never set again.
     */
    var firstAdd = true

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * One LayoutParams object is given to every badge, so a change to it, such as the marginStart
     * set after the first add, applies to badges already added as well.
     */
    val contentLayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)


    /**
     * Appends badges without removing existing children, so calling it again adds a second set.
     */
    fun addBadges(myData: UserBase, roomInfo: RoomInfo?) {
        // The anchor tag is shown only when the room's artist uid equals this user's uid.
        if (null != roomInfo && roomInfo.artistuid == myData.uid) {
            val userAnchor = ImageView(mContext)
            userAnchor.layoutParams = contentLayoutParams
            userAnchor.setImageResource(R.drawable.ns_live_chat_anchor_tag)
            addView(userAnchor)
            if (firstAdd) {
                contentLayoutParams.marginStart = 6
                firstAdd = false
            }

        }

        if (myData.managerLevel > 0) {
            val userManager = ImageView(mContext)
            userManager.layoutParams = contentLayoutParams
            userManager.setImageResource(R.drawable.ns_live_audience_user_manager)
            addView(userManager)
            if (firstAdd) {
                contentLayoutParams.marginStart = 6
                firstAdd = false
            }
        }

        if (myData.guardLevel > 0) {
            val guard = ImageView(mContext)
            guard.layoutParams = contentLayoutParams
            guard.setImageResource(
                RoomNavigator.guardBadgeResId(
                    myData.guardId,
                    myData.guardLevel
                )
            )
            addView(guard)
            if (firstAdd) {
                contentLayoutParams.marginStart = 6
                firstAdd = false
            }
        }
        // Only VIP levels 1 to 4 get a tag, and the else branch stands for 4; zero, negative or
        // higher levels add nothing.
        if (myData.viplevel in 1..4) {
            val vipTag = ImageView(mContext)
            vipTag.layoutParams = contentLayoutParams
            when (myData.viplevel) {
                1 -> vipTag.setImageResource(R.drawable.ns_live_audience_vip_one)
                2 -> vipTag.setImageResource(R.drawable.ns_live_audience_vip_two)
                3 -> vipTag.setImageResource(R.drawable.ns_live_audience_vip_three)
                else -> vipTag.setImageResource(R.drawable.ns_live_audience_vip_four)
            }
            addView(vipTag)
            if (firstAdd) {
                contentLayoutParams.marginStart = 6
                firstAdd = false
            }
        }
        val grade = ImageView(mContext)
        grade.layoutParams = contentLayoutParams
        // The grade view is added for every user, but only an anchor (is_anchor 1) gets an image
        // from the credit level; other users get an empty ImageView.
        if (myData.is_anchor == 1) {
            grade.setImageResource(
                RoomNavigator.creditBadgeResId(myData.creditlevel)
            )
            LogUtil.logInfo("用户等级徽章================================   loading")
        } else {
            LogUtil.logInfo("用户等级徽章================================   request")
        }
        addView(grade)
        if (firstAdd) {
            contentLayoutParams.marginStart = 6
            firstAdd = false
        }
        if (myData.loveLevel > 0) {
            val loveBadge = TrueLoveFansBadgeLayout(mContext)
            loveBadge.layoutParams = contentLayoutParams

            // The type comes from the love level and tag style, with fixed arguments 1 and false,
            // and is passed to the badge along with the level and title.
            val badgeType = RoomNavigator.loveBadgeType(
                myData.loveLevel, 1, false,myData.loveTagStyle
            )
            loveBadge.setTrueLoveFansBadgeData(
                myData.loveLevel,
                myData.loveTitle,
                badgeType

            )
            addView(loveBadge)
            if (firstAdd) {
                contentLayoutParams.marginStart = 6
                firstAdd = false
            }
        }
    }



}
