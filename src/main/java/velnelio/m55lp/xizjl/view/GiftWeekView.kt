/*
 * Shows one weekly gift entry: the anchor and the user, each with an avatar and a name, plus a
 * live badge when the anchor is online. setWeekInfo() fills the views and hides the whole view
 * when given null. Clicks on the anchor's avatar or name open the anchor's live room. Clicks on
 * the user open either a user card or a profile screen. Which one depends on whether setFragment()
 * has supplied a LiveEventListener, so that call must come before the user is tapped if the card
 * is wanted.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import app.constants.EnterFromSource
import app.event.EventDispatcher
import app.util.ImageLoader
import app.util.BlackListManager
import app.util.LiveEventListener
import app.util.RoomNavigator

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.GiftWeekItem
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.bean.UserBean
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class GiftWeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Holds the entry last passed to setWeekInfo(); onClick reads it when a tap arrives, so it may
     * be null.
     */
    var info: GiftWeekItem? = null
    /**
     * When this is null, a tap on the user opens the profile screen; when it is set, the tap shows
     * a user card tied to its room info.
     */
    var liveFragment: LiveEventListener? = null

    /**
     * One click listener, this view, serves all four clickable children; onClick tells them apart
     * by view id.
     */
    init {
        View.inflate(context, R.layout.include_gift_week, this)
        findViewById<CircleImageFrameView>(R.id.weekAnchorIV)?.setOnClickListener(this)
        findViewById<GradientTextView>(R.id.weekAnchorName)?.setOnClickListener(this)
        findViewById<GradientTextView>(R.id.weekUserName)?.setOnClickListener(this)
        findViewById<CircleImageFrameView>(R.id.weekUserIv)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id){
            R.id.weekAnchorIV, R.id.weekAnchorName -> {
                try {
                    info?.apply {
                        // An empty rid or a rid of "0" means there is no room to enter, so the tap
                        // does nothing.
                        if (TextUtils.isEmpty(rid) || TextUtils.equals(rid, "0")) return@apply
                        var anchorInfo = AnchorInfo()
                        anchorInfo.rid = rid
                        anchorInfo.status = 0
                        anchorInfo.roomType = roomType
                        anchorInfo.setEnterFrom(EnterFromSource.GIFT_WEEK)
                        RoomNavigator.enterLiveRoom(
                            context,
                            anchorInfo
                        )
                        // The event is sent only after the room navigation call, and only when
                        // roomType is 19; a null roomType counts as 0, so no event is sent.
                        if (info?.roomType ?: 0 == 19) {
                            var bundle = Bundle()
                            bundle.putInt("status", 1)
                            EventDispatcher.getInstance().dispatch("action_new_toclose_liveroom", 1048581, bundle)
                        }
                    }
                } catch (e: Exception) {}
            }
            // With no entry set, the user id becomes "0" and the profile screen opens for id 0.
            R.id.weekUserName, R.id.weekUserIv -> {
                if (liveFragment == null) {
                    PersonalInforActivity.start(context, false, (info?.userid ?: "0").toLong())
                } else {
                    try {
                        // The cast needs the view's context to be an Activity; if it is not, or
                        // showUserCard throws, the catch falls back to the profile screen.
                        BlackListManager.getInstance().showUserCard(context as Activity,
                            liveFragment,
                            UserBean(
                                null,
                                UserBase(
                                    RoomNavigator.parseUserId(
                                        info?.userid
                                    ), info?.usernick
                                ),
                                liveFragment?.roomInfo,
                                0,
                                5,
                                3
                            )
                        )
                    } catch (e: Exception) {
                        PersonalInforActivity.start(context, false, (info?.userid ?: "0").toLong())
                    }
                }
            }
        }
    }

    fun setFragment(liveFragment: LiveEventListener) {
        this.liveFragment = liveFragment
    }

    fun setWeekInfo(info: GiftWeekItem?) {
        this.info = info
        // The names are set before the context check, so they show even if the avatar loading is
        // skipped.
        if (info != null) {
            setVisibleOrGoneSafely(this, true)
            findViewById<GradientTextView>(R.id.weekAnchorName)?.text = info.anchornick
            findViewById<GradientTextView>(R.id.weekUserName)?.text = info.usernick
            context ?: return
            ImageLoader.loadDefaultPlaceholder(context,info.anchorHeadImage,findViewById<CircleImageFrameView>(R.id.weekAnchorIV))
            ImageLoader.loadDefaultPlaceholder(context,info.userHeadImage,findViewById<CircleImageFrameView>(R.id.weekUserIv))
            // Only online == 1 shows the live background and icon; any other value, 0 included,
            // hides both.
            if(info.online == 1){
                setVisibleOrGoneSafely(findViewById<RoundTextView>(R.id.weekAnchorLiveBg), true)
                setVisibleOrGoneSafely(findViewById<ImageView>(R.id.weekAnchorLiveIv), true)
                Glide.with(context).load(R.drawable.icon_week_start_live).into(findViewById<ImageView>(R.id.weekAnchorLiveIv))
            } else {
                setVisibleOrGoneSafely(findViewById<RoundTextView>(R.id.weekAnchorLiveBg), false)
                setVisibleOrGoneSafely(findViewById<ImageView>(R.id.weekAnchorLiveIv), false)
            }
        } else {
            setVisibleOrGoneSafely(this, false)
        }
    }

}
