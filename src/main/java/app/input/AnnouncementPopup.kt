/*
 * Shows a drop-down popup under a given view, filling it with a title and a description and
 * optionally closing it after two seconds. A toggle row in the popup flips a warn flag. That flag
 * is saved through ConfigSpHelper and shown by the icon. The companion clears the flag once per
 * calendar day by comparing a stored date string with today's formatted date. It also offers a
 * small value-swapping helper.
 */
package app.input

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import velnelio.m55lp.xizjl.R
import app.core.ConfigSpHelper
import app.util.LogUtil
import app.util.TimeFormatter

class AnnouncementPopup(context: Context) : PopupWindow(context) {
    /**
     * Runs the delayed dismissTask. The dismiss listener removes pending posts, so a later show
     * starts a fresh timer.
     */
    private var handler = Handler()
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var warnIcon: ImageView? = null
    /**
     * Local copy of the saved flag. It is loaded in init and flipped on each click before being
     * written back.
     */
    private var warn = false

    @SuppressLint("InflateParams")
    var announcementView: View =
        LayoutInflater.from(context).inflate(R.layout.layout_announcement_pop, null, false)


    // 延迟任务
    private val dismissTask = Runnable {
        // Dismisses only while the host Activity is not finishing. With a non-Activity context the
        // task does nothing.
        if (context != null && context is Activity && !(context as Activity).isFinishing) {
            dismiss()
        }
    }

    private fun updateWarnIcon(warn: Boolean) {
        LogUtil.d("AnnouncementPopWindow : ", "warn : $warn")
        if (warn) {
            warnIcon?.setImageResource(R.drawable.ic_announce_confirm)
        } else {
            warnIcon?.setImageResource(R.drawable.ic_announce_cancel)
        }
    }


    init {
        titleView = announcementView.findViewById(R.id.tvTitle)
        descView = announcementView.findViewById(R.id.tvDesc)
        val llWarn: LinearLayout = announcementView.findViewById(R.id.llWarm)
        warnIcon = announcementView.findViewById(R.id.ivWarm)
        // The icon starts from the stored value, so after resetIfNewDay sets it false the cancel
        // icon is shown.
        warn = ConfigSpHelper.getInstance().isVoiceRoomAnnounceWarn
        updateWarnIcon(warn)
        llWarn.setOnClickListener {
            // Each click flips the flag, saves it, then redraws the icon, keeping all three in
            // step.
            warn = !warn
            ConfigSpHelper.getInstance().setVoiceRoomAnnounceWarn(warn)
            updateWarnIcon(warn)
        }
        contentView = announcementView
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Focusable lets the popup take input focus, which works together with the transparent
        // background set below for outside touches.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x00000000)) //这个也可以使点击外部区域 消失
        // Any dismissal, by the user or by the timer, cancels a pending auto-dismiss.
        setOnDismissListener {
            handler.removeCallbacks(dismissTask)
        }
    }

    fun showAnnouncement(
        tvAnnouncement: TextView?,
        title: String?,
        desc: String?,
        auto: Boolean
    ) {
        titleView?.setText(title)
        descView?.setText(desc)
        if (auto) {
            // Removing first means a repeated auto show restarts the two-second window instead of
            // stacking timers.
            handler.removeCallbacks(dismissTask)
            handler.postDelayed(dismissTask, 2 * 1000L) //随后2秒后消失
        }
        // With a null anchor the texts are still set but nothing is shown.
        tvAnnouncement?.let { showAsDropDown(it) }
    }

    companion object {
        /**
         *
         * 按天重置消息提醒
         *
         */
        fun resetIfNewDay() {
            // 先获取当前已经存的设备时间
            val lastDate =
                ConfigSpHelper.getInstance().getVoiceAnnouncementTime()
            val currentDate = TimeFormatter.formatDate(System.currentTimeMillis())
            // A reset happens when no date is stored or the stored date differs from today's: warn
            // becomes false and today is saved. On the same day both values are left untouched.
            if (TextUtils.isEmpty(lastDate) || lastDate != currentDate) {
                ConfigSpHelper.getInstance().setVoiceRoomAnnounceWarn(false)
                ConfigSpHelper.getInstance().setVoiceAnnouncementTime(currentDate)
            }
        }
        /**
         * 3 与 5、4 与 6 互换，其余原样返回
         */
        fun nextCycleValue(number: Int): Int {
            // Example: 3 gives 5, 5 gives 3, 6 gives 4, and 7 comes back as 7. Applying it twice
            // returns the input.
            val i = when (number) {
                3 -> 5
                5 -> 3
                4 -> 6
                6 -> 4
                else -> number
            }
            return i
        }
    }
}
