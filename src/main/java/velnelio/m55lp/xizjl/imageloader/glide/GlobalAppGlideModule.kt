/*
 * Configures Glide for the whole app. applyOptions sizes the bitmap pool, the memory cache and the
 * disk cache. registerComponents sends every GlideUrl load through an OkHttp client. Glide finds
 * the class through the @GlideModule annotation, and modules declared in the manifest are not
 * read.
 */
package velnelio.m55lp.xizjl.imageloader.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import l.z.a.m.emoji.SslTrustConfig
import javax.net.ssl.SSLContext
import okhttp3.OkHttpClient

@GlideModule
class GlobalAppGlideModule : AppGlideModule() {
    /**
     * Disk cache limit in bytes: 600 * 1024 * 1024 = 629,145,600, about 600 MB.
     */
    var diskCacheSize = 600 * 1024 * 1024
    /**
     * One eighth of the most heap the VM may use, so a 256 MB limit gives 32 MB.
     */
    var memoryCacheSize = Runtime.getRuntime().maxMemory().toInt() / 8

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // The bitmap pool and the resource cache each get memoryCacheSize, so together they may
        // hold a quarter of the maximum heap. The disk cache sits in the app's internal cache
        // directory under ldDiskCache.
        builder.setBitmapPool(LruBitmapPool(memoryCacheSize.toLong()))
                .setMemoryCache(LruResourceCache(memoryCacheSize.toLong()))
                .setDiskCache(InternalCacheDiskCacheFactory(context, "ldDiskCache", diskCacheSize.toLong()))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The socket factory comes from a TLS SSLContext set up with the trust manager from
        // SslTrustConfig. That same manager is passed next to it, because OkHttp takes the factory
        // and its trust manager as a pair.
        val okHttpClient = OkHttpClient().newBuilder()
                .sslSocketFactory(SSLContext.getInstance("TLS").apply { init(null, arrayOf(SslTrustConfig.trustManager()), null) }.socketFactory, SslTrustConfig.trustManager())
                .hostnameVerifier(SslTrustConfig.hostnameVerifier())
                .build()

        // replace removes Glide's default GlideUrl-to-InputStream loaders, so network images are
        // fetched only through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
