/*
 * Caches bitmaps by url in a 60-entry LRU of soft references, loading each miss synchronously
 * through ImageLoader at a 20dp size. Kotlin callers use get() and Java callers use getInstance(),
 * and both return the same lazily created instance.
 */
package app.imagecache

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import app.util.ImageLoader
import java.lang.ref.SoftReference
import velnelio.m55lp.xizjl.view.dpToPx

class BitmapCache {
    private var bitmaps = LruCache<String, SoftReference<Bitmap>>(60)

    fun getBitmap(context: Context, url: String): Bitmap? {
        var bitmap = bitmaps.get(url)?.get()
        if (bitmap == null) {
            bitmap = ImageLoader.fetchBitmapSync(context,url,dpToPx(context, 20))
            // A null load is stored too, and its reference yields null, so the next call loads
            // again.
            bitmaps.put(url, SoftReference(bitmap))
        }
        return bitmap
    }

    // Returns the part of the url after its last "/"
    fun getFileName(url:String):String{
        if(url.isEmpty()){
            return ""
        }
        return try{
            // With no "/", lastIndexOf returns -1 and the whole url comes back.
            url.substring(url.lastIndexOf("/") + 1)
        }catch (t:Throwable){
            ""
        }
    }

    fun clear() {
        bitmaps.evictAll()
    }

    companion object{
        // Lazily created shared instance
        private var sInstance: BitmapCache? = null
            get() {
                if (field == null) {
                    field = BitmapCache()
                }
                return field
            }

        fun get(): BitmapCache {
            return sInstance!!
        }

        @JvmStatic
        fun getInstance(): BitmapCache = get()
    }
}
