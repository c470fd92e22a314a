/*
 * Fills personal-center grid cells from their beans and can play a short sway animation on a cell.
 * Every animator this adapter creates shares one keyframe holder, which is built once per adapter.
 * Each animator is stored in the cell view's tag. When the recycled view is bound again, `convert`
 * cancels that stored animator first. A listener sets the rotation back to zero whenever an
 * animation ends.
 */
package velnelio.m55lp.xizjl.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PercentGrideBean
import velnelio.m55lp.xizjl.view.PersonCenterItemView

class PercentGrideAdapter(
    data: MutableList<PercentGrideBean>, val context: Context
) :
    BaseQuickAdapter<PercentGrideBean, PercentGrideAdapter.PercentGrideHolder>(
        R.layout.item_percent_gride,
        data
    ) {

    //开启直播
    // 正在直播
    companion object{
        const val PERCENT_TYPE_START_LIVING = 0
        const val PERCENT_TYPE_MY_LIVING = 1

        //签到
        const val PERCENT_TYPE_SIGN = 2

        //每日任务
        const val PERCENT_TYPE_DAILY_TASK = 3
        //魅力主播
        const val PERCENT_TYPE_CHARM_ANCHOR = 4

        //看房记录
        const val PERCENT_TYPE_SEE_HISTORY = 5

        //小店
        const val PERCENT_TYPE_STORE_SHOP = 6

        //家族
        const val PERCENT_TYPE_FAMILY = 7

        //情侣
        const val PERCENT_TYPE_TRUELOVE = 8

        //房间管理
        const val PERCENT_TYPE_ROOM_MANGER = 9

        //直播提醒
        const val PERCENT_TYPE_START_REMIND = 10

        //隐身
        const val PERCENT_TYPE_STEALTH = 11

        //帮助中心
        const val PERCENT_TYPE_HELPER_CENTER = 12

        // 视频封面
        const val PERCENT_TYPE_VIDEO_COVER = 13

        // 我的视频
        const val PERCENT_TYPE_MY_VIDEO = 14

        // 主播表情
        const val PERCENT_TYPE_ANCHOR_EMOJI = 16;

        // 开屏活动推荐
        const val PERCENT_TYPE_OPEN_SCREEN_RECOMMEND = 20

    }
    /**
     * Android calls `onAnimationEnd` after a cancel as well as at natural completion. So the
     * cancel in `convert` also leaves the view upright.
     */
    class RotationResetListener(private val holder: PercentGrideHolder) : AnimatorListenerAdapter(){
        override fun onAnimationEnd(animation: Animator?) {
            holder.grideView.rotation =0f
        }
    }

    /**
     * The rotation swings between -8 and +8 degrees at every tenth of the run. It starts and ends
     * at 0.
     */
    val frame0 = Keyframe.ofFloat(0.0f, 0f)
    val frame1 = Keyframe.ofFloat(0.1f, -8f)
    val frame2 = Keyframe.ofFloat(0.2f, 8f)
    val frame3 = Keyframe.ofFloat(0.3f, -8f)
    val frame4 = Keyframe.ofFloat(0.4f, 8f)
    val frame5 = Keyframe.ofFloat(0.5f, -8f)
    val frame6 = Keyframe.ofFloat(0.6f, 8f)
    val frame7 = Keyframe.ofFloat(0.7f, -8f)
    val frame8 = Keyframe.ofFloat(0.8f, 8f)
    val frame9 = Keyframe.ofFloat(0.9f, -8f)
    val frame10 = Keyframe.ofFloat(1f, 0f)
    /**
     * A single holder is reused by every animator this adapter creates.
     */
    val frameHolder = PropertyValuesHolder.ofKeyframe("rotation", frame0, frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8, frame9, frame10)

    override fun convert(helper: PercentGrideHolder?, item: PercentGrideBean?) {
        if(null==helper || item ==null) return

        helper.grideView.apply {
            setTitleText(item.name)
            setImg(item.srcId)
            setDotVisible(item.dotVisible)
        }
        // The tag holds the animator from an earlier bind of this view. The safe cast gives null
        // when no animator was stored.
        val grideAnim:ObjectAnimator? = helper.grideView.tag as? ObjectAnimator
        // The old animator is cancelled for every item, not only swaying ones. This stops a
        // recycled view from carrying on an earlier item's sway.
        grideAnim?.cancel()

        // Only the value 1 starts a sway; any other value leaves the cell still.
        if(item.swayEffect==1){
            val animator = ObjectAnimator.ofPropertyValuesHolder(helper.grideView, frameHolder).apply {
                duration = 2000
                // One repeat means the keyframes play twice: 4000 ms in all, with a direction
                // change every 200 ms.
                repeatCount = 1
                addListener(RotationResetListener(helper))
            }
            // The animator goes into the tag before it starts, so a rebind can always find and
            // cancel it.
            helper.grideView.tag = animator
            animator.start()
        }

    }

    class PercentGrideHolder(view: View) : BaseViewHolder(view) {
        val grideView: PersonCenterItemView = view.findViewById(R.id.grideView)
    }

}
