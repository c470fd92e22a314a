/*
 * Resolves a gift id to a BadgeSpan, caching up to 60 of them by id behind soft references that
 * the garbage collector may clear. On a miss it decodes a bundled drawable for one fixed id; for
 * other ids it reads the versioned file from the gift cache dir and then hands the same file to
 * GiftDownloader. The shared instance is created on the first get().
 */
package app.gift

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import app.live.overlay.BadgeSpan
import app.util.AppUtils
import app.util.ImageLoader
import java.io.File
import java.lang.ref.SoftReference
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper

class GiftBitmapCache {
    /**
     * The limit of 60 counts entries, not bytes, and a cleared soft reference reads as a miss.
     */
    var bitmaps = LruCache<String, SoftReference<BadgeSpan>>(60)

    //通过礼物id加载可用的礼物缩略图
    fun getGiftBitmap(context: Context, giftId: String): BadgeSpan? {
        var giftBitmap: BadgeSpan? = bitmaps.get(giftId)?.get()
        if (giftBitmap==null) {
            // This gift id uses a bundled drawable instead of a downloaded image
            if (giftId == "-2000765") {
                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ns_live_chat_cy)
                giftBitmap = BadgeSpan(context, bitmap, 1)
                bitmaps.put(giftId, SoftReference(giftBitmap))
            } else {
                val giftVersion: String = AppInitDownloadResHelper.getGiftVersion(giftId)
                val filesPath = AppUtils.getGiftCacheDir()
                // The name joins id and version, so id 12 at version 3 reads "mgift12_3", and a
                // new version points to a new file.
                val oldGiftFile = File(filesPath, "/mgift$giftId" + "_" + giftVersion)
                val bitmap: Bitmap? = ImageLoader.fetchBitmapFromFile(context, oldGiftFile)
                giftBitmap = BadgeSpan(context, bitmap, 1)
                // A missing or unreadable file is deleted so the downloader treats it as absent;
                // the span is still returned but not cached, so the next call tries the file
                // again.
                if (bitmap == null) {
                    oldGiftFile.delete()
                } else {
                    bitmaps.put(giftId, SoftReference(giftBitmap))
                }
                GiftDownloader.get().download(oldGiftFile, giftId, giftVersion)
            }
        }
        return giftBitmap
    }


    fun clear() {
        bitmaps.evictAll()
    }

    companion object{
        // Lazily created shared instance
        private var instance: GiftBitmapCache? = null
            get() {
                if (field == null) {
                    field = GiftBitmapCache()
                }
                return field
            }

        fun get(): GiftBitmapCache {
            return instance!!
        }
    }

}
