/*
 * Sizes a decoded GIF to a fixed 52 dp width while keeping its aspect ratio. It then caches the
 * GIF under the given key, places it as a centred image span in the builder and pushes the builder
 * back into the text view.
 */
package velnelio.m55lp.xizjl.fragment.liveroom

import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.TextView
import app.AppGlobals
import ripple.DensityUtil2
import app.util.LiveImageLoader
import pl.droidsonroids.gif.GifDrawable

internal object GifSpanCallback : Function6<TextView, SpannableStringBuilder, String, Int, Int, GifDrawable, Unit> {
  override fun invoke(
    textView: TextView,
    spannableStringBuilder: SpannableStringBuilder,
    key: String,
    start: Int,
    end: Int,
    gifDrawable: GifDrawable
  ) {
    try {
      val width = gifDrawable.intrinsicWidth
      val height = gifDrawable.intrinsicHeight
      val actualWidth = DensityUtil2.dip2px(AppGlobals.appContext, 52.0f)
      // Height keeps the GIF's ratio: if the 52 dp width comes out as 156 px, a 100x50 GIF gets a
      // height of 78 px.
      val actualHeight = ((height.toFloat() / width) * actualWidth).toInt()
      gifDrawable.bounds = Rect(0, 0, actualWidth, actualHeight)
      LiveImageLoader.getInstance().putCache(key.toString(), gifDrawable)
      // The span covers only the single character at start.
      spannableStringBuilder.setSpan(ImageSpan(gifDrawable, DynamicDrawableSpan.ALIGN_CENTER), start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      // Reassigning the text makes the view redraw with the new span.
      textView.text = spannableStringBuilder
    } catch (e: Exception) {
    }
  }
}
