@file:JvmMultifileClass
@file:JvmName("ViewFitterUtilKt")

package velnelio.m55lp.xizjl.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// View helpers that join ViewFitterUtil.kt in the one ViewFitterUtilKt class Java calls them by;
// the several names for one helper are the names the screens use.

fun dpToPxInt(context: Context?, dp: Int): Int = dpToPx(context, dp)

fun dp2px(context: Context?, dp: Int): Int = dpToPx(context, dp)

fun dpIntToPx(context: Context?, dp: Int): Int = dpToPx(context, dp)

fun dpToPixels(context: Context?, dp: Int): Int = dpToPx(context, dp)

fun dpToPxFloat(context: Context?, dp: Float): Int = dpToPx(context, dp)

fun Context.floatDpToPx(dp: Float): Int = dpToPx(this, dp)

fun Context.dipToPx(dp: Int): Int = dpToPx(this, dp)

fun View?.visibleOrGone(visible: Boolean) = setVisibleOrGone(visible)

fun View?.visible(visible: Boolean) = setVisibleOrGone(visible)

fun View?.visibleOrInvisible(visible: Boolean) = setVisibleOrInvisible(visible)

fun setVisible(view: View?, visible: Boolean) = view.setVisibleOrGone(visible)

fun setVisible(vararg views: View?) = views.forEach { it.setVisibleOrGone(true) }

fun visible(vararg views: View?) = views.forEach { it.setVisibleOrGone(true) }

fun gone(vararg views: View?) = views.forEach { it.setVisibleOrGone(false) }

fun setGone(vararg views: View?) = views.forEach { it.setVisibleOrGone(false) }

fun setVisibleOrGoneAll(visible: Boolean, vararg views: View?) = views.forEach { it.setVisibleOrGone(visible) }

/** Shows or hides the layout that holds the cover video. */
fun setCoverVideoShown(coverLayout: ViewGroup?, shown: Boolean) = coverLayout.setVisibleOrGone(shown)

/** The first length characters followed by "..." when the text is longer. */
fun limitText(text: String?, length: Int): String = ellipsize(text, length)

fun playSvga(svgaImageView: SVGAImageView?, videoItem: SVGAVideoEntity) {
    svgaImageView?.setVideoAndStartAnim(videoItem)
}

/** true when the gift's effect resource is missing and the send must stop (see gidResPrompt). */
fun checkGiftEffectReady(gid: String, isNotGetVersion: Boolean): Boolean = gid.gidResPrompt(isNotGetVersion)

fun Int.inflateLayout(parent: ViewGroup, attachToRoot: Boolean = false): View = inflate(parent, attachToRoot)

fun runOnMainThreadWithHandler(block: () -> Unit) = runOnMainThread(block)

fun runInBackground(block: () -> Unit) = runOnThread(block)

/** Runs the block on the main thread. */
fun launchBlock(block: () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch { block() }
}

fun launchTask(block: () -> Unit) = launchBlock(block)

fun launchInScope(block: () -> Unit) = launchBlock(block)

fun <T : View> T.setClickCallback(block: T.() -> Unit) = setOnClickBlock(block)

/** A click listener that ignores clicks closer than 600 ms to the last one let through. */
fun <T : View> T.setOnClickIntervalBlock(block: T.() -> Unit) = clickWithTrigger(600, block)

fun <T : View> T.setOnClickBlockWithInterval(block: T.() -> Unit) = clickWithTrigger(600, block)

/**
 * Offsets a mic-seat image from the screen edge: side 1 (the left image) takes the left lambda's
 * pixels as its start margin, side 2 (the right image) the right lambda's as its end margin.
 */
fun ImageView.setImageOffset(side: Int, left: ((ImageView) -> Int)? = null, right: ((ImageView) -> Int)? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    if (side == 1 && left != null) params.marginStart = left(this)
    if (side == 2 && right != null) params.marginEnd = right(this)
    layoutParams = params
}

/** The red and blue team labels show only in a team (PK) game. */
fun setTeamHighlight(show: Boolean, red: TextView?, blue: TextView?) {
    red.setVisibleOrGone(show)
    blue.setVisibleOrGone(show)
}

/** Kotlin call forms of the helpers above: receiver forms and two-argument forms. */
@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Int): Int = dpToPx(this, dp)

@JvmName("contextDpToPxFloat")
fun Context.dpToPx(dp: Float): Int = dpToPx(this, dp)

@JvmName("contextScreenWidth")
fun Context.getScreenWidth(): Int = getScreenWidth(this)

@JvmName("intFormatTwoDigits")
fun Int.formatTwoDigits(): String = formatTwoDigits(this)

@JvmName("stringEllipsizeWithDots")
fun String?.ellipsizeWithDots(length: Int): String = ellipsizeWithDots(this, length)

fun View?.visibleOrGoneSafely(visible: Boolean) = setVisibleOrGoneSafely(visible)

@JvmName("setVisibleOrGoneOf")
fun setVisibleOrGone(view: View?, visible: Boolean) = view.setVisibleOrGone(visible)

/** Two-argument form of setVisibleOrInvisible. */
@JvmName("setViewVisibleOrInvisible")
fun setVisibleOrInvisible(view: View?, visible: Boolean) = view.setVisibleOrInvisible(visible)

@JvmName("setVisibleOrGoneSafelyOf")
fun setVisibleOrGoneSafely(view: View?, visible: Boolean) = view.setVisibleOrGoneSafely(visible)

/** Runs the block in a coroutine on the main thread. */
fun runOnMainScope(block: suspend CoroutineScope.() -> Unit) {
    CoroutineScope(Dispatchers.Main).launch(block = block)
}

fun heightDpToPx(context: Context?, dp: Int): Int = dpToPx(context, dp)

fun dpToPxVertical(context: Context?, dp: Int): Int = dpToPx(context, dp)

fun postOnMainThread(block: () -> Unit) = runOnMainThread(block)

fun dp2px(context: Context?, dp: Float): Int = dpToPx(context, dp)

/** Shows or hides (gone) every view given; null views are skipped. */
fun setViewsVisible(visible: Boolean, vararg views: View?) = views.forEach { it.setVisibleOrGone(visible) }

@JvmName("contextDpIntToPx")
fun Context.dpIntToPx(dp: Int): Int = dpToPx(this, dp)
