/*
 * Shows one row of a 3v3 PK board: nickname, formatted price total, follow icon, a number from
 * setLeftNum, and a ready label that can replace the total. Callers feed it an MBLive3V3ListBean
 * through setLiveListBean. That call caches the bean and rid, wires the name tap to room
 * navigation, and wires the follow icon to a FollowClickListener that calls back into doUnAttTask.
 * The caller must set mRoomId for room-aware behaviour, because navigation and setRoomFollow
 * compare it with rid. A styled attribute selects a blue variant at inflation time.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import app.AppGlobals
import app.constants.EnterFromSource
import app.event.EventDispatcher
import app.util.AnimUtil
import app.util.ClickGuard
import app.util.RoomNavigator
import app.util.ToastUtil2
import app.core.util.net.UserApi

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.MBLive3V3ListBean

class Pk3v3UserLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Last bean passed to setLiveListBean; setTvAdd reads its totalPrice.
     */
    var live3v3ListBean: MBLive3V3ListBean? = null
    /**
     * Baseline subtracted from the bean's totalPrice in setTvAdd; it starts at 0, so until a
     * caller sets it the shown increase equals the full total.
     */
    var totalPrice = 0L
    /**
     * Optional font applied to the total on every setPriceAndSuffix call; null keeps the layout's
     * font.
     */
    var typeface: Typeface? = null

    init {


        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below resolve inside this view.
        LayoutInflater.from(context).inflate(R.layout.layout_pk_3v3_user, this)
        val obtainStyledAttributes: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.Pk3v3UserLayout)
        // Reads the first attribute of the Pk3v3UserLayout styleable; only the value 1 switches to
        // the blue variant, and any other value keeps the layout as inflated.
        val backgroundColor = obtainStyledAttributes.getInt(0, 0)
        if (backgroundColor == 1) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.userContentLayout))
            // Clearing START first leaves the follow icon anchored only by its END edge, 4 dp
            // inside the parent's end.
            constraintSet.clear(R.id.rankNumFollowIv, ConstraintSet.START)
            constraintSet.connect(
                R.id.rankNumFollowIv,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                dpToPx(context, 4)
            )
            constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.userContentLayout))
            findViewById<TextView>(R.id.pk_3v3_num_tv)?.setBackgroundResource(R.drawable.iv_3v3_num_blue_bg)
            findViewById<TextView>(R.id.rankNumTv)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_72FFFC
                )
            )
            findViewById<TextView>(R.id.rankNumWanTv)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_72FFFC
                )
            )
            val imageView = findViewById<ImageView>(R.id.rankNumFollowIv)
            imageView?.setImageResource(R.drawable.icon_add_flow_blue)
        }
        // The TypedArray must be recycled after reading; this runs whichever branch was taken.
        obtainStyledAttributes.recycle()
    }

    /**
     * rid of the bean shown in this row, set by setLiveListBean; mRoomId is the open room and is
     * assigned by the caller; both start empty.
     */
    var rid: String = ""
    var mRoomId: String = ""

    private fun openLiveRoom(rid: String) {
        val context: Context = context ?: return
        // Navigates only when mRoomId is known and differs from the target. With mRoomId "100",
        // tapping an anchor whose rid is "100" does nothing, while rid "200" opens that room. The
        // fast-click guard is checked only after this test.
        if (!TextUtils.isEmpty(mRoomId) && !TextUtils.equals(mRoomId, rid)) {
            if (ClickGuard.isFastClick()) return

            val anchorInfo = AnchorInfo()
            anchorInfo.rid = rid
            anchorInfo.enterFrom = EnterFromSource.PK_3V3_USER
            RoomNavigator.navigateToRoom(context, anchorInfo)
        }
    }


    private fun setPriceAndSuffix(priceInCents: Long) {
        // formatPrice returns a pair: first is the number text for rankNumTv, second its suffix
        // for rankNumWanTv.
        val result = RoomNavigator.formatPrice(priceInCents)
        if (typeface != null) findViewById<TextView>(R.id.rankNumTv)?.typeface = typeface
        findViewById<TextView>(R.id.rankNumTv)?.text = result.first
        findViewById<TextView>(R.id.rankNumWanTv)?.text = result.second
    }

    /**
     * 关注
     */
    fun doUnAttTask(b: MBLive3V3ListBean?, c: View?) {
        // The callback receives a status code and a message. 200 means success; any other code
        // shows a toast and leaves the bean and the view unchanged.
        UserApi.getInstance().unAttention(b?.uid, b?.rid, AppGlobals.currentUser?.token) { i1, s2 ->
            if (i1 != 200) {
                // Codes 4403, 4404 and 4405 get fixed messages. Any other code shows the server
                // message, or a generic text with the code when that message is empty.
                when (i1) {
                    4403 -> ToastUtil2.showToastSafe(context, "不是主播，无法关注！")
                    4404 -> ToastUtil2.showToastSafe(context, "用户在您的黑名单列表，无法关注！")
                    4405 -> ToastUtil2.showToastSafe(context, "您被对方拉黑了，无法关注！")
                    else -> ToastUtil2.showToastSafe(context, if (TextUtils.isEmpty(s2)) "关注失败！ 错误码 = $i1" else s2)
                }
            } else {
                // Marks the bean as followed and hides the tapped icon, so it is not offered again
                // for the same anchor.
                b?.isFollow = 1
                c?.setVisibleOrGoneSafely(false)
                EventDispatcher.getInstance().post("action_attention_success", 1048581, null)
                ToastUtil2.showToastSafe(context, "关注成功")
                val bundle = Bundle().apply {
                    putBoolean("is_from_live_room", true)
                }
                EventDispatcher.getInstance().post("action_attention_success", 1048581, bundle)
            }
        }
    }

    /**
     * isFollow 0 shows the follow icon; any other value hides it without touching the bean.
     */
    fun setFlowState(isFollow: Int) {
        findViewById<ImageView>(R.id.rankNumFollowIv)?.setVisibleOrGoneSafely(isFollow == 0)
    }

    fun setLeftNum(num: Int) {
        findViewById<TextView>(R.id.pk_3v3_num_tv)?.text = num.toString()
    }

    /**
     * gson 解析的
     */
    fun setLiveListBean(b: MBLive3V3ListBean?) {
        // A null bean is ignored, leaving the previous data and listeners in place; a non-null
        // bean replaces both click listeners on each call.
        b?.let {
            live3v3ListBean = it
            rid = it.rid ?: ""
            setPriceAndSuffix(it.totalPrice)
            findViewById<TextView>(R.id.rankAnchorNameTv)?.text =
                (if (!TextUtils.isEmpty(it.nickname)) it.nickname else "")
            findViewById<TextView>(R.id.rankAnchorNameTv)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Falls back to "0" when the bean has no rid.
                    openLiveRoom(b?.rid ?: "0")
                }
            })
            findViewById<ImageView>(R.id.rankNumFollowIv)?.setOnClickListener(FollowClickListener(b, this, b))
        }
    }

    fun setRoomFollow(isFollow: Int) {
        // Applies only when this row shows the current room's anchor, so a follow change in the
        // room reaches only the matching row.
        if (!TextUtils.isEmpty(mRoomId) && TextUtils.equals(mRoomId, rid)) {
            findViewById<ImageView>(R.id.rankNumFollowIv)?.setVisibleOrGoneSafely(isFollow == 0)
        }
    }

    fun setTvAdd(height: Int) {
        live3v3ListBean?.let {
            // Shows the increase over the baseline: a bean total of 1500 with totalPrice 1000
            // gives "+500". Nothing happens before a bean is set.
            val t = "+" + (it.totalPrice -totalPrice)
            findViewById<TextView>(R.id.rankAddTv)?.text = t
            AnimUtil.applyHeight(findViewById<TextView>(R.id.rankAddTv), height)
        }
    }

    /**
     * numBoard 1 or 2 shows the ready label in place of the total; any other value restores the
     * total and its suffix.
     */
    fun setTvReadyThree(numBoard: Int) {
        when (numBoard) {
            1, 2 -> {
                findViewById<TextView>(R.id.rankNumTv)?.setVisibleOrInvisible(false)
                findViewById<TextView>(R.id.rankNumWanTv)?.setVisibleOrGoneSafely(false)
                findViewById<TextView>(R.id.rankReadyTv)?.setVisibleOrGoneSafely(true)
            }
            else -> {
                findViewById<TextView>(R.id.rankNumTv)?.setVisibleOrInvisible(true)
                findViewById<TextView>(R.id.rankNumWanTv)?.setVisibleOrGoneSafely(true)
                findViewById<TextView>(R.id.rankReadyTv)?.setVisibleOrGoneSafely(false)
            }
        }
    }

    /**
     * Same toggle as setTvReadyThree, but only numBoard 1 shows the ready label; 2 already shows
     * the total.
     */
    fun setTvReadyTwo(numBoard: Int) {
        if (numBoard == 1) {
            findViewById<TextView>(R.id.rankNumTv)?.setVisibleOrInvisible(false)
            findViewById<TextView>(R.id.rankNumWanTv)?.setVisibleOrGoneSafely(false)
            findViewById<TextView>(R.id.rankReadyTv)?.setVisibleOrGoneSafely(true)
        } else {
            findViewById<TextView>(R.id.rankNumTv)?.setVisibleOrInvisible(true)
            findViewById<TextView>(R.id.rankNumWanTv)?.setVisibleOrGoneSafely(true)
            findViewById<TextView>(R.id.rankReadyTv)?.setVisibleOrGoneSafely(false)
        }
    }
}
