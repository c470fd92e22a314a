/*
 * Shows a seven-day sign-in calendar. initDatas fills a grid from data.calendar and labels the
 * current day from data.now. It also makes the sign image open a live room that auto-opens the
 * calendar page. A looping pulse scales the sign image and its label; it is built and started in
 * initDatas and kept in followAnimSet. onStart restarts it if it is not already started, and
 * onStop cancels it, so it halts while the dialog is stopped.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.constants.EnterFromSource
import app.util.AppUtils

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.Calendar
import velnelio.m55lp.xizjl.bean.CalendarShowBeanData
import velnelio.m55lp.xizjl.view.NewLineGridLayoutManager

class SevenDaySignDialog(context: Context, val data: CalendarShowBeanData?) :
    BaseDialog(context) {

    /**
     * The click handler checks this for null before entering a room.
     */
    var mContext: Context? = context
    lateinit var anim: ScaleAnimation
    private var followAnimSet: AnimatorSet? = null

    override fun onStart() {
        super.onStart()
        // The isStarted check keeps onStart from restarting a set already running since initDatas.
        followAnimSet?.let { if (!it.isStarted) it.start() }
    }

    override fun onStop() {
        followAnimSet?.cancel()
        super.onStop()
    }

    override fun initDatas() {
        super.initDatas()
        val adapter = SevenDaySignAdapter()

        findViewById<RecyclerView>(R.id.recycler_seven_day_sign).run {
            // Falls back to the dialog's own context when mContext is null.
            layoutManager = NewLineGridLayoutManager(mContext ?: context, 4, 4)
            this.adapter = adapter
            adapter.setNewData(data?.calendar)

            // A null now is concatenated as the text "null" in the label.
            setDayText(data?.now)
            // The qualifier is needed because inside run an unqualified findViewById would resolve
            // to the RecyclerView's method.
            this@SevenDaySignDialog.findViewById<ImageView>(R.id.imageView2).setOnClickListener {
                // Null data fails this check because calendarh5 is then null, so nothing happens
                // and the dialog stays open.
                if (mContext != null && !data?.calendarh5.isNullOrEmpty()) {
                    // A rid of 0 skips navigation and leaves the dialog open.
                    if (data?.rid != 0) {
                        AppUtils.enterLiveRoom(mContext, AnchorInfo().apply {
                            this.rid = data?.rid.toString()
                            this.autoOpenUrl = data?.calendarh5
                            enterFrom = EnterFromSource.SEVEN_DAY_SIGN
                        })
                        dismiss()
                    }
                }
            }
        }
        initFollowAnim()
    }

    private fun initFollowAnim() {
        // Each animator goes 1.1, 0.9, 1.1, so one cycle shrinks and regrows its view over the
        // set's 1000 ms duration.
        val animatorX: ObjectAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.imageView2), "scaleX", 1.1F, 0.9F, 1.1F)
        val textX: ObjectAnimator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.textView2), "scaleX", 1.1F, 0.9F, 1.1F)
        val animatorY: ObjectAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.imageView2), "scaleY", 1.1F, 0.9F, 1.1F)
        val textY: ObjectAnimator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.textView2), "scaleY", 1.1F, 0.9F, 1.1F)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 1000
        animatorSet.interpolator = LinearInterpolator()
        // 设置循环次数，-1表示无限循环
        animatorX.repeatCount = -1
        animatorY.repeatCount = -1
        textX.repeatCount = -1
        textY.repeatCount = -1
        // All four play together, and because each child repeats forever, the set never ends on
        // its own; only cancel stops it.
        animatorSet.play(animatorX).with(animatorY).with(textX).with(textY)
        followAnimSet = animatorSet
        animatorSet.start()
    }

    private fun setDayText(now: Int?) {
        findViewById<TextView>(R.id.textView2).text = "签到领第" + now + "天奖励"
    }

    override fun getContentView(): Int = R.layout.dialog_seven_day_sign

    class SevenDaySignAdapter :
        BaseQuickAdapter<Calendar, BaseViewHolder>(R.layout.item_seven_day_sign) {
        /**
         * The price cell shows goldBean as text, and a null item leaves both cells given null.
         */
        public override fun convert(helper: BaseViewHolder?, item: Calendar?) {
            helper?.setText(R.id.tv_seven_day_item_day, item?.title)
                ?.setText(R.id.tv_seven_day_item_price, item?.let { it.goldBean.toString() })
        }
    }
}
