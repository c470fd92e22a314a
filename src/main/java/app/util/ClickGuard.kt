package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.AppGlobals
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared small helpers: the click guard (a second click inside [CLICK_WINDOW_MS] is refused),
 * dp conversion, screen-shape checks, keyboard, date keys and number formatting.
 */
object ClickGuard {

    /** A click this soon after the last accepted one is refused. */
    const val CLICK_WINDOW_MS = 500L

    private var lastClickTime = 0L

    /** Queued on the main looper when a click is accepted there: while it waits, that tap is still being handled. */
    private const val TAP_OPEN = 1
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Global switch for optional effects (hot-word animations and the like). */
    @JvmStatic
    var effectsDisabled = false

    /** True while paying is switched off; pay entries return early. */
    @JvmStatic
    var paySwitch = false

    /**
     * True when this click comes inside the window of the last accepted click (the click is
     * refused); otherwise the click is accepted, remembered and false is returned. A tap that
     * asks again while it is being handled gets false again.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        if (mainHandler.hasMessages(TAP_OPEN)) return false
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime in 0 until CLICK_WINDOW_MS) {
            return true
        }
        lastClickTime = now
        if (Looper.myLooper() == Looper.getMainLooper()) mainHandler.sendEmptyMessage(TAP_OPEN)
        return false
    }

    @JvmStatic fun isBlocked(): Boolean = isFastClick()
    @JvmStatic fun isClickBlocked(): Boolean = isFastClick()
    @JvmStatic fun shouldBlock(): Boolean = isFastClick()
    @JvmStatic fun isFastDoubleClick(): Boolean = isFastClick()
    @JvmStatic fun isDoubleClick(): Boolean = isFastClick()
    @JvmStatic fun isSingleClick(): Boolean = isFastClick()
    @JvmStatic fun canClick(): Boolean = !isFastClick()

    /** Kotlin property form of [isBlocked]. */
    @get:JvmName("isBlockedNow")
    val isBlocked: Boolean get() = isFastClick()

    /** Marks now as the last accepted click. */
    @JvmStatic
    fun recordClick() {
        lastClickTime = SystemClock.elapsedRealtime()
    }

    // ---- sizes ----

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics) + 0.5f).toInt()
    }

    @JvmStatic fun dpToPx(context: Context?, dp: Int): Int = dpToPx(context, dp.toFloat())
    @JvmStatic fun dp2px(context: Context?, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    // ---- screen shape ----

    private fun config(context: Context?): Configuration =
        (context?.resources ?: Resources.getSystem()).configuration

    /** A tablet: the smallest screen side is at least 600 dp. */
    @JvmStatic fun isTablet(context: Context?): Boolean = config(context).smallestScreenWidthDp >= 600
    @JvmStatic fun isTablet(): Boolean = isTablet(null)

    @get:JvmName("isTabletNow")
    val isTablet: Boolean get() = isTablet(null)

    @JvmStatic fun isTabletActivity(context: Context?): Boolean = isTablet(context)
    @JvmStatic fun isPadMode(activity: Activity?): Boolean = isTablet(activity)

    /** The window is at least 600 dp wide (a tablet, a landscape foldable or a wide split). */
    @JvmStatic fun isWideScreen(context: Context?): Boolean = config(context).screenWidthDp >= 600
    @JvmStatic fun isWideWindow(activity: Activity?): Boolean = isWideScreen(activity)

    @JvmStatic
    fun isLandscape(activity: Activity?): Boolean =
        config(activity).orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic fun isLandscape(): Boolean = isLandscape(null)
    @JvmStatic fun isHorizontal(activity: Activity?): Boolean = isLandscape(activity)
    @JvmStatic fun isLandscapeWindow(activity: Activity?): Boolean = isLandscape(activity)

    @JvmStatic
    fun isMultiWindow(activity: Activity?): Boolean = activity?.isInMultiWindowMode == true

    @JvmStatic fun isSplitMode(activity: Activity?): Boolean = isMultiWindow(activity)

    /** Taller than 2:1 (long phones). */
    @JvmStatic
    fun isTallScreen(activity: Activity?): Boolean {
        val m = (activity?.resources ?: Resources.getSystem()).displayMetrics
        val longSide = maxOf(m.widthPixels, m.heightPixels)
        val shortSide = minOf(m.widthPixels, m.heightPixels)
        return shortSide > 0 && longSide.toFloat() / shortSide >= 2.0f
    }

    @JvmStatic
    fun isRtlLayout(): Boolean = config(null).layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** Banners stretch to the full width on tablets. */
    @JvmStatic fun isFullWidthBanner(): Boolean = isTablet()

    @JvmStatic fun isEffectDisabled(): Boolean = effectsDisabled
    @JvmStatic fun shouldSkipAnimation(): Boolean = effectsDisabled

    // ---- status bar and keyboard ----

    @JvmStatic
    fun hideStatusBar(context: Context?) {
        (context as? Activity)?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        val target = view ?: activity?.currentFocus ?: activity?.window?.decorView ?: return
        val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(target.windowToken, 0)
    }

    @JvmStatic fun hideKeyboard(activity: Activity?) = hideKeyboard(activity, null)
    @JvmStatic fun hideSoftKeyboard(activity: Activity?) = hideKeyboard(activity, null)

    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic fun showSoftInput(view: View?) = showKeyboard(view)

    @JvmStatic
    fun showSoftKeyboard(context: Context?) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    // ---- dates ----

    private fun format(pattern: String, time: Long = System.currentTimeMillis()): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** Today as yyyy-MM-dd, for "once a day" flags. */
    @JvmStatic fun today(): String = format("yyyy-MM-dd")
    @JvmStatic fun getToday(): String = today()
    @JvmStatic fun getCurrentDate(): String = today()
    @JvmStatic fun getDateString(): String = today()

    /** Today as yyyyMMdd, a key suffix. */
    @JvmStatic fun getDayKey(): String = format("yyyyMMdd")
    @JvmStatic fun getKeySuffix(): String = getDayKey()
    @JvmStatic fun getDateKey(): String = getDayKey()

    @JvmStatic fun getTimeString(): String = format("yyyy-MM-dd HH:mm:ss")
    @JvmStatic fun getCurrentTime(): String = getTimeString()
    @JvmStatic fun getTimeDateYMDHMS(): String = getTimeString()
    @JvmStatic fun getCurrentSource(): String = getTimeString()
    @JvmStatic fun getLogTag(): String = format("yyyyMMddHHmmss")

    /** Seconds or milliseconds since the epoch to milliseconds. */
    private fun toMillis(time: Long): Long = if (time in 1 until 100_000_000_000L) time * 1000 else time

    @JvmStatic fun formatDate(time: Long): String = format("yyyy-MM-dd", toMillis(time))
    @JvmStatic fun formatDate(time: Int): String = formatDate(time.toLong())
    @JvmStatic fun formatDate(time: String?): String = formatDate(time?.trim()?.toLongOrNull() ?: 0L)

    @JvmStatic fun formatTime(time: Long): String = format("yyyy-MM-dd HH:mm", toMillis(time))
    @JvmStatic fun formatTime(time: Int): String = formatTime(time.toLong())
    @JvmStatic fun formatTime(time: String?): String = formatTime(time?.trim()?.toLongOrNull() ?: 0L)

    /** Whole days from [from] to [to] (both in milliseconds). */
    @JvmStatic
    fun daysBetween(from: Long, to: Long): Long = (to - from) / (24L * 60 * 60 * 1000)

    /** Seconds left as HH:mm:ss, or mm:ss under an hour. */
    @JvmStatic
    fun formatRemainTime(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, sec)
        else String.format(Locale.US, "%02d:%02d", m, sec)
    }

    @JvmStatic fun formatRemainTime(seconds: Int): String = formatRemainTime(seconds.toLong())
    @JvmStatic fun formatCountdown(seconds: Long): String = formatRemainTime(seconds)
    @JvmStatic fun formatCountdown(seconds: Int): String = formatRemainTime(seconds.toLong())

    // ---- numbers ----

    private fun trimZero(value: Double): String {
        val s = String.format(Locale.US, "%.1f", value)
        return if (s.endsWith(".0")) s.substring(0, s.length - 2) else s
    }

    /** 12345 becomes "1.2w"; smaller counts stay as they are. */
    @JvmStatic fun formatWithUnit(value: Long, unit: String?): String =
        if (value >= 10000) trimZero(value / 10000.0) + (unit ?: "") else value.toString()

    @JvmStatic fun formatWithUnit(value: Int, unit: String?): String = formatWithUnit(value.toLong(), unit)
    @JvmStatic fun formatWithUnit(value: Double, unit: String?): String = formatWithUnit(value.toLong(), unit)
    @JvmStatic fun formatWithUnit(value: String?, unit: String?): String =
        value?.trim()?.toDoubleOrNull()?.let { formatWithUnit(it, unit) } ?: (value ?: "0")

    @JvmStatic fun formatCount(count: Long): String = formatWithUnit(count, "w")
    @JvmStatic fun formatCount(count: Int): String = formatCount(count.toLong())
    @JvmStatic fun formatCount(count: String?): String = formatWithUnit(count, "w")

    @JvmStatic fun formatNumber(count: Long): String = formatCount(count)
    @JvmStatic fun formatNumber(count: Int): String = formatCount(count.toLong())
    @JvmStatic fun formatNumber(count: String?): String = formatCount(count)

    /** Gift prices: 10000 and up are shown in 万. */
    @JvmStatic fun formatPrice(price: Long): String = formatWithUnit(price, "万")
    @JvmStatic fun formatPrice(price: Int): String = formatPrice(price.toLong())
    @JvmStatic fun formatPrice(price: String?): String = formatWithUnit(price, "万")

    /** A gift count badge: over 99 shows as "99+". */
    @JvmStatic fun formatNum(num: Int): String = if (num > 99) "99+" else num.toString()
    @JvmStatic fun formatNum(num: Long): String = if (num > 99) "99+" else num.toString()

    // ---- signing ----

    /** MD5 as 32 lower-case hex digits. */
    @JvmStatic
    fun hash(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(32)
        for (b in digest) sb.append(String.format("%02x", b.toInt() and 0xff))
        return sb.toString()
    }

    @JvmStatic fun encryptSign(text: String?): String = hash(text)

    // ---- user ----

    /** The signed-in user's uid as text, "" when nobody is signed in. */
    @JvmStatic
    fun getUserId(): String {
        val user = AppGlobals.currentUser ?: return ""
        val uid = user.uid.toString()
        return if (TextUtils.isEmpty(uid)) "" else uid
    }
}
