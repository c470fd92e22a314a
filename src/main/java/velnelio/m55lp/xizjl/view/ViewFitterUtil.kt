/*
 * Top-level helpers for Android views. They adjust margins and sizes through layout params, read
 * screen, status-bar and navigation-bar metrics, toggle visibility, throttle clicks, trim and mask
 * text, format durations and run animations. Two click throttles exist. isFastClick shares one
 * file-level timestamp across all callers, while clickWithTrigger keeps a delay and a last-click
 * time per view in its tags, which isClickAllowed reads back. The thread helpers either launch
 * work on a fresh IO coroutine scope or post to a main-looper Handler; loadMaskedImage composites
 * bitmaps on the IO side and then hands the result to the main thread.
 */
@file:JvmMultifileClass
@file:JvmName("ViewFitterUtilKt")
package velnelio.m55lp.xizjl.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Calendar

import app.AppGlobals
import app.core.AppConfig
import ripple.DensityUtil2
import app.util.ImageLoader
import app.util.LogUtil
import app.util.ToastUtil2
import app.util.ToastUtil3

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper
import velnelio.m55lp.xizjl.common.util.svg.down.GiftVideoDownManager

import com.opensource.svgaplayer.SVGADynamicEntity


/**
 * Orientation codes read by setMargin and setMargins; any other value leaves the margins
 * untouched.
 */
const val ORIENTATION_TOP = 0
const val ORIENTATION_LEFT = 1
const val ORIENTATION_RIGHT = 2
const val ORIENTATION_BOTTOM = 3

/**
 * The lambda runs with the view as receiver, once per margin written, so for LEFT or RIGHT it runs
 * twice and both side margins get the same value. When layoutParams are not MarginLayoutParams,
 * the safe cast yields null and no margin is written.
 */
fun <T:View>setMargin(view: T,orientation:Int, setmargin:T.()->Int){
    val marginInstance = view.layoutParams as? ViewGroup.MarginLayoutParams
    when(orientation){
        ORIENTATION_TOP->{
            marginInstance?.topMargin = setmargin(view)
        }
        ORIENTATION_LEFT,ORIENTATION_RIGHT->{
            marginInstance?.leftMargin = setmargin(view)
            marginInstance?.rightMargin = setmargin(view)
        }
        ORIENTATION_BOTTOM->{
            marginInstance?.bottomMargin = setmargin(view)
        }
    }
    // Assigning layoutParams back makes the view request a new layout, so the changed margins take
    // effect.
    view.layoutParams = marginInstance
}
/**
 * Only LEFT and RIGHT are handled, and each sets just its own side, only when the matching lambda
 * was passed; TOP, BOTTOM or a missing lambda changes nothing.
 */
fun <T:View>setMargins(view: T,orientation:Int,setLeftMargin:(T.()->Int)? = null,setRightMargin:(T.()->Int)? = null){
    val marginInstance = view.layoutParams as? ViewGroup.MarginLayoutParams
    when(orientation){
        ORIENTATION_LEFT->{
            setLeftMargin?.let {
                marginInstance?.leftMargin = setLeftMargin(view)
            }
        }
        ORIENTATION_RIGHT->{
            setRightMargin?.let {
                marginInstance?.rightMargin = setRightMargin(view)
            }
        }
    }
    view.layoutParams = marginInstance
}
/**
 * 其中，Resources 是 Android 中的一个类，它提供了访问应用程序资源的方法。displayMetrics 是 DisplayMetrics
 * 类的一个实例，它描述了当前设备的显示信息，例如屏幕尺寸、DPI
 * （像素密度）和显示比例。通过这个实例，我们可以获取设备的屏幕宽度、高度等信息。
 */
fun getScreenWidth(context: Context?):Int{
    // Yields 0 for a null context, so callers that divide by the width must handle zero.
    return context?.resources?.displayMetrics?.widthPixels ?: 0
}
fun getScreenHeight(context: Context?):Int{
    return context?.resources?.displayMetrics?.heightPixels ?: 0
}

 fun getStatusBarHeight(context: Context):Int{
    // 获取资源 ID
    val resourceId:Int = context.resources.getIdentifier(
        "status_bar_height",  // 资源名称
        "dimen",              // 资源类型
        "android"             // 资源包名
    )
    // 获取状态栏高度
    var result = context.resources.getDimensionPixelSize(resourceId)
    return result
}

// 以 11:48 为界判断，参数未参与计算
fun isNightTime(startTime:Int,endTime:Int):Boolean{
    // Calendar.getInstance uses the device's default time zone, so the result follows local time:
    // 11:47 gives false, 11:48 and 23:59 give true, 00:00 gives false.
    val calendar = Calendar.getInstance()
    val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)
    return hourOfDay >= 12 || hourOfDay == 11 && minute >= 48
}


/**
 * The result is 0 unless isNavigationBarVisible is true and the platform exposes a positive id for
 * navigation_bar_height; otherwise it is that dimen in pixels.
 */
fun getNavigationBarHeight(activity: Activity?, isLand:Boolean):Int{
    val isNavigationBarVisible = isNavigationBarVisible(activity, isLand)
    var result:Int = 0
    if (isNavigationBarVisible) {
        val resourceId = activity?.resources?.getIdentifier("navigation_bar_height", "dimen", "android")
        if ((resourceId ?: 0) > 0) {
            result = (resourceId?.let { activity?.resources?.getDimensionPixelSize(it) }) ?: 0
        }
    }
    return result
}
/**
 * Visibility is inferred by comparing the bottom of the content view with the display's real
 * height, so any gap at the bottom counts as a bar. Landscape always gives false, as do a null
 * activity, a missing content view or a null display. Before the first layout pass, bottom is 0,
 * so the comparison would report true.
 */
fun isNavigationBarVisible(activity: Activity?, isLand:Boolean):Boolean{
    if (activity == null) return false
    val rootView = activity.window?.decorView?.findViewById<View>(android.R.id.content) ?: return false
    val display:Display?
    if (Build.VERSION.SDK_INT < 30) {
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
    } else {
          display = activity.display
    }
    if(display==null) return false

    val size = Point()
    // getRealSize includes system decoration areas, unlike getSize, which is what lets the bottom
    // comparison detect the bar.
    display.getRealSize(size)
    return if (!isLand) {
        rootView.bottom != size.y
    } else
        false
}


// 任一参数为空返回 -1，未找到时返回 0
fun indexOfSubstring(content: String?,str: String?): Int {
    if (content.isNullOrEmpty()||str.isNullOrEmpty()){
        return -1
    }
    // A match at index 0 and a miss both give 0: ("abc","a") and ("abc","x") both return 0, while
    // ("abc","c") returns 2.
    val indexOf = content.indexOf(str)
    return if (indexOf >= 0) indexOf else 0
}
/**
 * @param content 完整字符串
 * @param other 需要高亮的字符串
 * @param color
 */
fun highlightText(content:String,other:String,color:String): SpannableStringBuilder{
    // Only the first occurrence is coloured. Color.parseColor throws IllegalArgumentException on a
    // string it cannot parse. For example, "hello world" with "world" colours 6 to 11.
    // SPAN_EXCLUSIVE_INCLUSIVE also colours text later inserted at the span's end.
    val spb = SpannableStringBuilder(content)
    val hlIndex = if (other.isEmpty()) -1 else content.indexOf(other)
    // Any match, including one at index 0, gets coloured; a missing or empty string colours
    // nothing.
    if(hlIndex>=0){
        spb.setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            hlIndex,
            (hlIndex + other.length),
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }
    return spb
}
// 取不到 os.arch 时按 ARM 处理
fun isArmArchitecture():Boolean{
    // Only "aarch64" and "aarch32", in any case, count as ARM, so values like "armv7l" or "x86_64"
    // give false, while a missing property gives true.
    val systemProperties = System.getProperties()
    val property = systemProperties.getProperty("os.arch")
    var isArmBoolean = true
    property?.uppercase()?.also {
        isArmBoolean = TextUtils.equals(it, "AARCH64") || TextUtils.equals(it, "AARCH32")
    }
    return isArmBoolean
}


/**
 * One timestamp for every isFastClick caller in the process, so a click on one view can suppress a
 * click on another within the interval. It starts at 0, so the first call always passes.
 */
private var lastClickTime:Long = 0
private var defaultClickInterval:Long = 500L

/**
 * A click is fast when no more than duration ms have passed since the last accepted click, and
 * rejected clicks leave the timestamp alone. With 500 ms and an accepted click at 1000, a click at
 * 1500 gives true, while one at 1501 gives false and becomes the new reference.
 */
fun isFastClick(duration: Long = defaultClickInterval): Boolean {
    val lastClickGap: Long = System.currentTimeMillis() - lastClickTime
    if (lastClickGap <= duration) {
        LogUtil.debug("ViewFilter : ", "click to fast")
        return true
    }
    lastClickTime = System.currentTimeMillis()
    return false
}



var mainHandler: Handler = Handler(Looper.getMainLooper())


/**
 * Each call creates its own IO CoroutineScope tied to no lifecycle, and the returned Job is the
 * only handle for cancelling it. onMainThread runs on Dispatchers.Main after onBackgroundThread
 * finishes. runCatching swallows exceptions from either block, and a throw in the background block
 * skips onMainThread.
 */
fun runOnBackground(
    onMainThread: () -> Unit = {},
    onBackgroundThread: suspend () -> Unit = {}
) = CoroutineScope(Dispatchers.IO).launch {
    runCatching {
        onBackgroundThread()
        withContext(Dispatchers.Main) {
            onMainThread()
        }
    }.exceptionOrNull()
}
/**
 * Always posts, even from the main thread, so the block runs on a later looper pass rather than
 * synchronously.
 */
fun runOnMainThread( onMainThread: () -> Unit) {
    mainHandler.post {
        onMainThread()
    }
}
/**
 * Fire-and-forget on Dispatchers.IO: exceptions are swallowed and no Job is returned.
 */
fun runOnThread(
    onThread: () -> Unit
) {
    CoroutineScope(Dispatchers.IO).launch {
        runCatching {
            onThread()
        }
    }
}

/**
 * 延迟从根布局中查找指定 ID 的 View
 */
fun <T : View> bindView(@IdRes id: Int,rootView:View): Lazy<T> = lazy {
    // The lookup runs on first access to the lazy value and its result is cached. It throws
    // IllegalStateException if the id is absent at that moment.
    rootView.findViewById<T>(id) ?: throw IllegalStateException("View ID $id not found in root layout")
}

/**
 * Unlike the two vararg functions below, this one takes non-null views only; those accept nulls
 * and skip them.
 */
fun setViewsVisibility(visible:Boolean,vararg  views:View){
    views.iterator().forEach {v->
        v.setVisibleOrGone(visible)
    }
}
fun setViewsGone(vararg  views:View?){
    views.iterator().forEach {v->
        v.setVisibleOrGoneSafely(false)
    }
}
fun setViewsVisible(vararg  views:View?){
    views.iterator().forEach {v->
        v.setVisibleOrGoneSafely(true)
    }
}
/**
 * Visibility is written only when it differs, which avoids redundant setVisibility calls; a null
 * receiver is ignored through safe calls.
 */
fun View?.setVisibleOrGone(visible: Boolean) {
    if (visible) {
        if (this?.visibility != View.VISIBLE) this?.visibility = View.VISIBLE
    } else {
        if (this?.visibility != View.GONE) this?.visibility = View.GONE
    }
}

fun View?.setVisibleOrGoneSafely(visible: Boolean) {
    if (this==null)return;
    if (visible) {
        if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE
    } else {
        if (this.visibility != View.GONE) this.visibility = View.GONE
    }
}
/**
 * INVISIBLE keeps the view's space in layout, unlike GONE used by the other two.
 */
fun View?.setVisibleOrInvisible(visible: Boolean) {
    if (this==null)return
    if (visible) {
        if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE
    } else {
        if (this.visibility != View.INVISIBLE) this.visibility = View.INVISIBLE
    }
}
/**
 * The width lambda runs first and its result is passed to fitterHeight, so the height can follow
 * the width: a width of 300 with { it * 9 / 16 } gives a height of 168. Without fitterHeight the
 * height is kept. view.layoutParams must already exist.
 */
fun <T : View> setSize(view: T, fitterWidth: ()->Int, fitterHeight:((Int)->Int)?=null){
    val params = view.layoutParams
    val fitterWidthValue = fitterWidth()
    params.width = fitterWidthValue
    fitterHeight?.let {
        val fitterHeightValue = it(fitterWidthValue)
        params.height = fitterHeightValue
    }
    view.layoutParams  = params
}

/**
 * The unchecked cast holds because the listener is attached to this view, so the clicked view is
 * the same instance.
 */
fun <T:View> T.setOnClickBlock(block: T.() -> Unit) {
    setOnClickListener {
        block(it as T)
    }
}

// 点击间隔与上次点击时间以固定 key 存放在 View 的 tag 中
private fun <T: View>T.setTriggerDelay(time: Long) {
    setTag(1123461123, time)
}

private fun <T: View>T.setTriggerLastTime(time: Long) {
    setTag(1123460103, time)
}

/**
 * With no stored tags, the delay defaults to 600 ms and the last time to -601, so the first click
 * always passes the check.
 */
private fun <T: View>T.getTriggerDelay(): Long = if (getTag(1123461123) != null) getTag(1123461123) as Long else 600
private fun <T: View>T.getTriggerLastTime(): Long = if (getTag(1123460103) != null) getTag(1123460103) as Long else -601

/**
 * A click is allowed only once the view's delay has fully elapsed since its last accepted click,
 * and only allowed clicks store a new time. With 600 ms and an accepted click at 10000, a click at
 * 10599 is refused and one at 10600 is allowed.
 */
internal fun <T : View>T.isClickAllowed(): Boolean {
    val currentTime = System.currentTimeMillis()
    return (currentTime - getTriggerLastTime() >= getTriggerDelay()).also {
        if (it) {
            setTriggerLastTime(currentTime)
        }
    }
}

/**
 * Only stores the delay and returns the view for chaining; it has an effect through listeners that
 * call isClickAllowed.
 */
fun <T:View>T.withTrigger(delay: Long = 600): T {
    setTriggerDelay(delay)
    return this
}
/**
 * Replaces any earlier click listener, but the last-click time stays in the tag, so throttling
 * carries over when the listener is set again.
 */
fun <T:View>T.clickWithTrigger(time: Long = 600, block: T.() -> Unit) {
    //设置延迟的时间
    setTriggerDelay(time)
    setOnClickListener {
        if (isClickAllowed()) {
            block(it as T)
        }
    }
}
/**
 * The toast is shown for every refused click inside the window.
 */
fun <T:View>T.clickWithTriggerToast(time: Long = 600,toast:String, block: T.() -> Unit) {
    //设置延迟的时间
    setTriggerDelay(time)
    setOnClickListener {
        if (isClickAllowed()) {
            block(it as T)
        }else{
            ToastUtil3.showShort(toast)
        }
    }
}
/**
 * Each character in [start, end) becomes one asterisk, so ("abcdef",1,4) gives "a***ef". It
 * requires 0 ≤ start ≤ end < length, so with end equal to length it returns "", as it does for
 * blank or null input.
 */
fun maskText(name: String?, start: Int, end: Int): String {
    return if (name.isNullOrBlank()) {
        ""
    } else {
        var hasAssigned: String? = null
        if (start >= 0 && (end < name.length) && start <= end) {
            val sb = StringBuilder()
                .append(name.substring(0, start))
                 repeat(end - start) {
                    sb.append("*")
                }
                sb.append(name.substring(end, name.length))
            hasAssigned = sb.toString()
        }
        hasAssigned?:""
    }

}
/**
 * getIdentifier returns 0 when the app package has no drawable of that name.
 */
fun getDrawableId(context: Context, imgName: String): Int {
    return context.getResources().getIdentifier(imgName, "drawable", context.getPackageName())
}
/**
 * The receiver is a layout resource id. parent supplies the context and layout params, and with
 * attachToRoot false the view is returned without being added to parent.
 */
fun Int.inflate(parent:ViewGroup,attachToRoot:Boolean = false): View {
    return LayoutInflater.from(parent.context).inflate(this, parent, attachToRoot)
}
/**
 * UNSPECIFIED in both dimensions makes measuredWidth and measuredHeight report the view's desired
 * size with no constraint, even before layout.
 */
fun View.measure(){
    measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED))
}

/**
 * length is the count of characters kept before "...", so ("abcdef",4) gives "abcd...". Unlike
 * ellipsizeWithDots, it has no length > 0 check.
 */
fun ellipsize(name: String?,length: Int):String{
    if (name.isNullOrBlank()){
        return ""
    }
    return if (name.length > length) {
        name.substring(0, length) + "..."
    } else {
        name
    }
}
fun ellipsizeWithDots(name: String?,length: Int):String{
    if (name.isNullOrBlank()){
        return ""
    }
    return if (length > 0 && (name.length > length)) {
        name.substring(0, length) + "..."
    } else {
        name
    }
}
/**
 * Same rules as ellipsizeWithDots, but it appends two dots: ("abcdef",4) gives "abcd..".
 */
fun ellipsizeWithTwoDots(name: String?,length: Int):String{
    if (name.isNullOrBlank()){
        return ""
    }
    return if (length > 0 && (name.length > length)) {
        name.substring(0, length) + ".."
    } else {
        name
    }
}

/**
 * 礼物特效资源未就绪时给出提示，返回 true 表示赠送失败
 */
fun String.gidResPrompt(isNotGetVersion: Boolean): Boolean {
    // The receiver is the gift key passed to the version and download lookups. A toast appears
    // only when isNotGetVersion is set or a newer version exists, and that version is not yet
    // downloaded; otherwise it returns false with no toast. The result is true only on the
    // branches that refuse the gift.
    var isFailed = false
    if ((isNotGetVersion || AppInitDownloadResHelper.hasNewResVersion(this))
        && !GiftVideoDownManager.instance.isDownloaded(this, AppInitDownloadResHelper.getGiftVersion(this))) {
        // When the application-level setting is on, allowGiftWithoutEffect decides and the
        // function returns early, so the per-user AppConfig setting is never read.
        if (ZalvoTiaApplication.getInstance().useLocalGiftEffectSetting) {
            if (!ZalvoTiaApplication.getInstance().allowGiftWithoutEffect) {
                ToastUtil2.show("\u8d60\u9001\u5931\u8d25\uff0c\u7279\u6548\u52a0\u8f7d\u672a\u5b8c\u6210\uff0c\u53ef\u524d\u5f80\u9690\u79c1\u8bbe\u7f6e\u4fee\u6539~")
                isFailed = true
            } else {
                ToastUtil2.show("\u8d60\u9001\u6210\u529f\uff0c\u793c\u7269\u7279\u6548\u4e0b\u8f7d\u540e\u64ad\u653e~")
            }
            return isFailed
        }
        // A stored value of 1 refuses the gift; uid 0 is used when no user is loaded.
        if (AppConfig.getInstance().getGiftResDownloadSetting(AppGlobals.userBase?.uid ?: 0L) == 1) {
            ToastUtil2.show("\u8d60\u9001\u5931\u8d25\uff0c\u7279\u6548\u52a0\u8f7d\u672a\u5b8c\u6210\uff0c\u53ef\u524d\u5f80\u9690\u79c1\u8bbe\u7f6e\u4fee\u6539~")
            isFailed = true
        } else {
            ToastUtil2.show("\u8d60\u9001\u6210\u529f\uff0c\u793c\u7269\u7279\u6548\u4e0b\u8f7d\u540e\u64ad\u653e~")
        }
    }
    return isFailed
}


/**
 * @param time 时长（秒）
 */
fun formatDuration(time: Long):String{
    // Seconds are truncated to Int, and hours are dropped by % 60: 3725 s gives "02:05".
    val durationInt = time.toInt()
    val minutes = durationInt / 60 % 60
    val seconds = durationInt % 60
    return "${formatTwoDigits(minutes)}:${formatTwoDigits(seconds)}"
}

fun formatTwoDigits(time: Int):String{
    // Pads only values below 10: 7 gives "07" and 42 gives "42".
    return if (time <10)"0$time" else time.toString()
}
/**
 * Only mutates the given params object.
 */
fun setVerticalBias(bias:Float,params:ConstraintLayout.LayoutParams){
    params.verticalBias = bias
}

/**
 * Posted to the main thread so callers on any thread can start playback; setVideoAndStartAnim
 * instead runs on the caller's thread.
 */
fun SVGAImageView.setDynamicVideoAndStartAnim(
    videoItem: SVGAVideoEntity,
    dynamicEntity: SVGADynamicEntity
) = runOnMainThread {
    setVideoItem(videoItem, dynamicEntity)
    startAnimation()
}
fun SVGAImageView.setVideoAndStartAnim(videoItem: SVGAVideoEntity){
    setVideoItem(videoItem)
    startAnimation()
}
/**
 * Playback starts only when the callback gets a non-null entity; a null result is silently
 * ignored.
 */
fun downloadAndPlaySvg(baseUrl: String, resourceName: String, svgAImageView: SVGAImageView) {
    downloadOrUseNetSVGA(baseUrl, resourceName) { videoItem ->
        videoItem?.let {
            svgAImageView.setVideoAndStartAnim(it)
        }
    }
}

/**
 * The message holds the tag and, when error is present, its toString followed by one stack frame
 * per line. It is logged under "chat".
 */
fun logException(tag: String, error: Exception?) {
    val stringBuilder: StringBuilder = StringBuilder("functionName = $tag")
    if (error != null) {
        stringBuilder.append("  errorMsg = ").append(error.toString())
        for (element in error.stackTrace) {
            stringBuilder.append("\n").append(element.toString())
        }
    }
    LogUtil.log("chat", stringBuilder.toString())
}

/**
 * Fade and shrink run together for one second, and the view becomes GONE only in onAnimationEnd.
 * Alpha and scale stay at 0 afterwards, so showing the view again needs them reset.
 */
fun View.fadeOutAndExplode() {
    val fadeOut = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
    fadeOut.duration = 1000L
    val explodeX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 0f)
    val explodeY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 0f)
    explodeX.duration = 1000L
    explodeY.duration = 1000L
    explodeX.interpolator = AccelerateInterpolator()
    explodeY.interpolator = AccelerateInterpolator()
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(fadeOut, explodeX, explodeY)
    animatorSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            this@fadeOutAndExplode.visibility = View.GONE
        }
    })
    animatorSet.start()
}

fun View.toBitmap(): Bitmap {
    val width = width
    val height = height
    // createBitmap throws when width or height is 0, so call this only after the view has been
    // laid out.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
/**
 * Falls back to the app context, and if both are null the density is 0, so the result is 0.
 * Truncation rounds down: density 1.5 × 3.3 dp = 4.95 gives 4.
 */
fun dpToPx(context: Context?, dp: Float): Int {
    val density = (context?:AppGlobals.appContext)?.resources?.displayMetrics?.density ?: 0f
    return (density * dp).toInt()
}
/**
 * Same fallback for whole dp: density 2.75 × 10 dp = 27.5 gives 27.
 */
fun dpToPx(context: Context?, dp: Int): Int {
    val density = (context?:AppGlobals.appContext)?.resources?.displayMetrics?.density ?: 0f
    return (density * dp).toInt()
}
/**
 * 用遮罩图裁剪网络图片（为空时用默认头像）后显示
 */
@RequiresApi(api = Build.VERSION_CODES.O)
fun ImageView.loadMaskedImage(context: Context, imageUrl: String?, mMaskedImage:Int){
    // The mask resource fixes the output size, and the remote image, or the default head when the
    // url is empty, is fetched resized to match. The image is drawn first; the mask is then drawn
    // with DST_IN, so only pixels under the mask's opaque area remain, weighted by its alpha. The
    // nested runOnBackground has an empty background block and just switches to Main. Any
    // exception is swallowed, so on failure the ImageView keeps its previous content.
    runOnBackground(onBackgroundThread = {
        val backgroundBmp = BitmapFactory.decodeResource(resources, mMaskedImage)
        val maskBmpOut =
            Bitmap.createBitmap(backgroundBmp.width, backgroundBmp.height, Bitmap.Config.ARGB_8888, true)
        val maskBitmap =
            if (TextUtils.isEmpty(imageUrl))BitmapFactory.decodeResource(resources, R.drawable.default_head)
            else ImageLoader.fetchBitmapResized(context, imageUrl, backgroundBmp.width, backgroundBmp.height)
        val canvas = Canvas(maskBmpOut)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(maskBitmap, 0f, 0f, null)
        canvas.drawBitmap(backgroundBmp, 0f, 0f, paint)
        paint.xfermode = null

        runOnBackground(onMainThread = {
            setImageBitmap(maskBmpOut)
            scaleType = ImageView.ScaleType.FIT_CENTER
        })
    })
}
/**
 * Must be called before the layout changes are made; the transition then animates the changes
 * inside view's hierarchy.
 */
fun animateLayoutChange(view: ViewGroup,time:Long) {
    val transition = AutoTransition()
    transition.duration = time
    TransitionManager.beginDelayedTransition(view, transition)
}
/**
 * Float division: divide(3, 2f) is 1.5.
 */
fun divide(length: Int,length2: Float) = (length / length2)

/**
 * Simulates a drag instead of calling setCurrentItem, so duration and interpolator control the
 * scroll. The distance is pagePxWidth × page difference: going from page 1 to 3 with width 1080
 * drags 2160 px. The default width is read at call time, so it is 0 before layout and nothing
 * moves.
 */
fun ViewPager2.smoothScrollPage(item: Int, duration: Long,
                     interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
                     pagePxWidth: Int = width) {
    val pxToDrag: Int = pagePxWidth * (item - currentItem)
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    var previousValue = 0
    animator.addUpdateListener { valueAnimator ->
        val currentValue = valueAnimator.animatedValue as Int
        val currentPxToDrag = (currentValue - previousValue).toFloat()
        // Each frame drags by the change since the previous frame. It is negated because negative
        // offsets move ViewPager2 toward later pages in a left-to-right horizontal layout.
        fakeDragBy(-currentPxToDrag)
        previousValue = currentValue
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) { this@smoothScrollPage.beginFakeDrag() }

        override fun onAnimationEnd(animation: Animator) { this@smoothScrollPage.endFakeDrag() }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

    })
    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}

/**
 * false clears the whole color filter, including one set elsewhere.
 */
fun setGrayscale(imageView: ImageView,isGray:Boolean){
    val matrix = ColorMatrix()
    matrix.setSaturation(0f) // 0表示完全去饱和（灰度）
    val colorMatrixColorFilter = ColorMatrixColorFilter(matrix)
    if (isGray) imageView.colorFilter = colorMatrixColorFilter
    else imageView.colorFilter = null
}
/**
 * Image placeholders are counted with a fixed text size of 12; the text itself uses the TextView's
 * paint.
 */
fun measureTextWidth(currentTextView:TextView, text: CharSequence):Int{
   return measureTextWidthWithImages(currentTextView, text, textSize = 12f)
}
/**
 * Without ImageSpans the whole text is measured at once. Otherwise the text between spans is
 * measured and DensityUtil2.toPx(textSize) is added per image, so each image counts as textSize
 * wide. For "ab[img]cd", "ab" is measured, then the image width is added, then "cd" at the last
 * span. If a span starts before the previous one ended, measureText throws
 * IndexOutOfBoundsException. The error is then reported and the plain width is returned.
 */
fun measureTextWidthWithImages(currentTextView:TextView, text: CharSequence, textSize:Float):Int{
    try {
        val spannableStringBuilder = SpannableStringBuilder(text)
        val imageSpans =
            spannableStringBuilder.getSpans(0, spannableStringBuilder.length, ImageSpan::class.java)
        if (imageSpans.isNullOrEmpty()) {
            return currentTextView.paint.measureText(text, 0, text.length).toInt()
        }
        var left = 0
        var totalTextWidth = 0
        //计算文字宽度 加上图片占位符宽度
        for (i in imageSpans.indices) {
            val imageSpan = imageSpans[i]
            val startIndex = spannableStringBuilder.getSpanStart(imageSpan)
            val meas: Float = currentTextView.paint.measureText(text, left, startIndex)
            totalTextWidth += meas.toInt()+DensityUtil2.toPx(textSize)//图片占位宽度
            //计算最后一个和文本尾部的差距
            left = spannableStringBuilder.getSpanEnd(imageSpan)
            if (i == imageSpans.size - 1 && left < text.length) {
                totalTextWidth += currentTextView.paint.measureText(text, left, text.length).toInt()
            }
        }
        //首部的和第一个图片之间的差距，计算了循环中。

        return totalTextWidth
    } catch (exception: IndexOutOfBoundsException) {
        CrashReport.postCatchedException(Exception("跑道异常捕获_______内容=$text"))
    }
    return currentTextView.paint.measureText(text, 0, text.length).toInt() //异常只取不加图片的宽度
}
