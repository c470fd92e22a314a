/*
 * Draws danmaku tagged with GiftDanmakuTag on a stretched background image, as a
 * SpannedCacheStuffer subclass. measure adds padding for gift danmaku, and drawBackground resolves
 * a drawable through loadbackground and stretches it over the paint area. loadbackground looks
 * first in the URL cache, starts a Glide file download through BgImageTarget when the URL is not
 * empty, and then falls back to the resource cache and finally the resource itself. Both caches
 * hold SoftReferences, so an entry can come back empty and is resolved again on a later draw.
 */
package app.util

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.text.TextPaint
import android.text.TextUtils
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import app.util.ImageLoader
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.SoftReference
import kotlin.jvm.internal.Ref

class DanmakuBgDrawer(
    val context: Context,
    val bgCache: LruCache<Int, SoftReference<Drawable?>>,
    val bgUrlCache: LruCache<String, SoftReference<Drawable?>>
) : SpannedCacheStuffer() {
    /**
     * Receives the downloaded file, writes the decoded drawable into the ref shared with
     * loadbackground, and caches it under the URL. Bitmaps without a valid nine-patch chunk are
     * dropped and never cached, and an OutOfMemoryError during decoding is swallowed.
     */
    class BgImageTarget(
        private val ref: Ref.ObjectRef<Drawable?>,
        private val context: Context,
        private val cache: LruCache<String, SoftReference<Drawable?>>,
        private val url: String
    ) : CustomTarget<File>() {
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            var inputStream: FileInputStream? = null
            try {
                inputStream = FileInputStream(resource)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                if (bitmap != null) {
                    // The chunk must be present and valid for NinePatchDrawable to stretch the
                    // image. A plain PNG fails this check.
                    if ((bitmap.ninePatchChunk != null) && NinePatch.isNinePatchChunk(bitmap.ninePatchChunk)) {
                        val drawable: Drawable = NinePatchDrawable(
                            context.resources,
                            bitmap, bitmap.ninePatchChunk, Rect(), null
                        )
                        ref.element = drawable
                        cache.put(url, SoftReference<Drawable?>(drawable))
                    }
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (ignored: OutOfMemoryError) {
            } finally {
                try {
                    // The stream is closed in finally, so it is released whether decoding
                    // succeeds, fails, or runs out of memory.
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // not use
        }
    }

    @Override
    override fun measure(danmaku: BaseDanmaku, paint: TextPaint, fromWorkerThread: Boolean) {
        // The padding is set before super.measure, so the measured size for gift danmaku includes
        // it.
        if (danmaku.tag is GiftDanmakuTag) danmaku.padding = 25
        super.measure(danmaku, paint, fromWorkerThread)
    }

    @Override
    override fun drawBackground(
        danmaku: BaseDanmaku, canvas: Canvas, left: Float, top: Float
    ) {
        if (danmaku.tag is GiftDanmakuTag) {
            val tag = danmaku.tag as GiftDanmakuTag
            val res = tag.bitmapResId
            val url = tag.danmuBgUrl
            val dr: Drawable? = loadbackground(bgCache, bgUrlCache, res, url, context)
            val height = danmaku.paintHeight
            val width = danmaku.paintWidth
            val vlineHeight = danmaku.padding
            // The bounds start at the canvas origin, with the top at half the padding (integer
            // division), and reach paintWidth by paintHeight. With a padding of 25, the top is 12.
            val mPathDst = Rect(0, vlineHeight / 2, width.toInt(), height.toInt())
            dr?.setBounds(mPathDst)
            dr?.draw(canvas)
        }
    }

    /**
     * The body is empty, so the inherited text drawing never runs for any danmaku passed to this
     * stuffer.
     */
    @Override
    override fun drawText(
        danmaku: BaseDanmaku,
        lineText: String,
        canvas: Canvas,
        left: Float,
        top: Float,
        paint: Paint
    ) {
    }

    private fun loadbackground(
        cache: LruCache<Int, SoftReference<Drawable?>>,
        bgUrlCache: LruCache<String, SoftReference<Drawable?>>,
        bitmapResId: Int,
        danmuBgUrl: String,
        context: Context
    ): Drawable? {
        try {
            val ref = Ref.ObjectRef<Drawable?>()
            ref.element = null
            // A cached SoftReference may already be cleared, in which case get() returns null and
            // the lookup goes on.
            var reference = bgUrlCache[danmuBgUrl]
            if (reference != null) {
                ref.element = reference.get()
            }
            if (ref.element == null) {
                // 异步下载网络背景，未就绪前回退到本地资源
                if (!TextUtils.isEmpty(danmuBgUrl)) {
                    // The target fills ref and bgUrlCache in onResourceReady. While ref is still
                    // empty, the checks below fall back to the local resource, and a completed
                    // download is found in bgUrlCache on a later draw.
                    ImageLoader.with(context).asFile().load(danmuBgUrl)
                        .into(BgImageTarget(ref, context, bgUrlCache, danmuBgUrl))
                }
                if (ref.element == null) {
                    reference = cache[bitmapResId]
                    if (reference != null) {
                        ref.element = reference.get()
                    }
                }
            }

            if (ref.element == null) {
                // The drawable is loaded from the resource id and cached under that id. Any
                // exception, such as an unknown id, returns null, so drawBackground draws nothing.
                ref.element = ContextCompat.getDrawable(context, bitmapResId)
                cache.put(bitmapResId, SoftReference(ref.element))
            }
            return ref.element
        } catch (e: Exception) {
        }
        return null
    }
}
