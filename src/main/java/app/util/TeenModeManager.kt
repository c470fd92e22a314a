/*
 * Handles teen mode timing with two alarms delivered as broadcasts to SystemInfoReceivers. The
 * usage alarm fires when the LAVE_TIME allowance runs out, and the night alarm fires at a time
 * taken from TimeFormatter. Each alarm has its own action and request code, so the two stay
 * separate. Used time, the children-mode flag and the password all live in AppConfig, and the
 * BaseTeenManager overrides read and write them there. nightModeFlag is an in-memory flag with no
 * link to the alarms.
 */
package app.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.core.AppConfig
import app.core.BaseTeenManager
import velnelio.m55lp.xizjl.activity.TeensModelVerActivity
import velnelio.m55lp.xizjl.receiver.SystemInfoReceivers

/**
 * 青少年模式管理
 */
object TeenModeManager : BaseTeenManager() {

    // 青少年模式可用时长（40 分钟）
    const val LAVE_TIME = 2400000L

    /**
     * Held only in memory, so it resets when the process restarts; read through isNightModeOn and
     * written by setNightModeOn.
     */
    var nightModeFlag = false
    var alarmManager: AlarmManager? = null

    val isNightModeOn: Boolean get() = nightModeFlag

    fun setNightModeOn(isShow: Boolean) {
        nightModeFlag = isShow
    }

    /**
     * Resets the used time to 0, then cancels the usage alarm. The PendingIntent must match
     * scheduleTeenTimer's (same receiver, action and request code 3) for cancel to find it.
     */
    fun cancelTeenTimer(activity: Context) {
        val appConfig = AppConfig.getInstance()
        appConfig.setChildrenStatistics(0L)
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(activity, SystemInfoReceivers::class.java)
        alarmIntent.action = "action_teens_model_timer"
        val pendingIntent = PendingIntent.getBroadcast(activity, 3, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT or
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0))
        alarmManager.cancel(pendingIntent)
    }

    /**
     * 设置儿童模式 调用去启动 40分钟倒计时
     */
    fun scheduleTeenTimer(activity: Context) {
        // The !! throws if AppConfig has no value. For example, 1,000,000 ms used leaves 2,400,000
        // − 1,000,000 = 1,400,000 ms before the alarm. Any use above 2,400,000 opens the
        // verification screen at once, while exactly 2,400,000 schedules an alarm for now.
        val childrenStatistics = AppConfig.getInstance().getChildrenStatistics()!!
        val laveTime = LAVE_TIME - childrenStatistics
        if (laveTime < 0) {
            TeensModelVerActivity.startFlags(activity, false, 1)
            // 不继续开启
        } else {
            LogUtil.debug("NSActivityLifecycleCallbacks", "开启40 分钟 laveTime = $laveTime")
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = Intent(activity, SystemInfoReceivers::class.java)
            alarmIntent.action = "action_teens_model_timer"
            val pendingIntent = PendingIntent.getBroadcast(activity, 3, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT or
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0))
            // Reusing the same PendingIntent replaces any earlier usage alarm. RTC_WAKEUP counts
            // in wall-clock time and wakes the device, though set() may deliver late on newer
            // Android.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + laveTime, pendingIntent)
        }
    }

    /**
     * 设置夜间模式闹钟（晚上10 点）
     */
    fun scheduleNightAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Only the first entry of the returned list is used, as the trigger time.
        val timeList = TimeFormatter.getTwentyAndSixTime()
        val nightIntent = Intent(context, SystemInfoReceivers::class.java)
        nightIntent.action = "action_childrenmodle_night"
        // Request code 0 and its own action keep this alarm apart from the usage timer's code 3.
        val nightPending = PendingIntent.getBroadcast(context, 0, nightIntent, PendingIntent.FLAG_UPDATE_CURRENT or
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0))
        LogUtil.debug("NSActivityLifecycleCallbacks", " 22 dian ${timeList[0]}")
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeList[0], nightPending)
    }

    /**
     * 重新设置夜间模式闹钟
     */
    fun rescheduleNightAlarm(context: Context) {
        // Scheduling again with an identical PendingIntent replaces the pending night alarm
        // instead of adding a second one.
        scheduleNightAlarm(context)
    }

    fun isChildrenModeEnabled(): Boolean {
        return AppConfig.getInstance().isChildrenMode()
    }

    fun isNightWindow(): Boolean {
        // True only inside the 22:00–06:00 window checked by TimeFormatter, a range that wraps
        // past midnight, and only while children mode is on.
        return TimeFormatter.isInTimeRange(22, 0, 6, 0) && isChildrenModeEnabled()
    }

    /**
     * These overrides persist through AppConfig, so the values outlive this object's in-memory
     * flags.
     */
    override fun getTeenagersPassword(): String? = AppConfig.getInstance().getTeenagersPassword()

    override fun setTeenagersPassword(teenagersPassword: String) {
        AppConfig.getInstance().setTeenagersPassword(teenagersPassword)
    }

    override fun setChildrenMode(isChildrenModle: Boolean) {
        AppConfig.getInstance().setChildrenMode(isChildrenModle)
    }
}
