/*
 * Builds one shared OkHttp client and sends GET requests through it asynchronously. createClient
 * runs when the single instance from get() is constructed, and it sets timeouts, the
 * ServerOverride interceptor, a TLS socket factory and direct connections. getAsync rewrites the
 * URL through DoMainConfigManager and appends common parameters. getAsyncNoCache encodes a map
 * itself, skips the host rewrite and forces a network fetch.
 */
package app.net.request

import app.net.ServerOverride
import java.net.Proxy
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import l.z.a.m.emoji.NetUtils
import l.z.a.m.emoji.SslTrustConfig
import velnelio.m55lp.xizjl.common.net.NSRequestParams

class OkHttpManager2 {

    /**
     * Built once, when the manager is constructed; the calls below reach it through safe calls, so
     * a null client makes them return null without sending anything.
     */
    var client : OkHttpClient? = createClient()

    companion object OkHttpManagerProvider {
        private var instance: OkHttpManager2? = null
            get() {
                if (field == null) {
                    field = OkHttpManager2()
                }

                return field
            }

        @Synchronized
        fun get(): OkHttpManager2 {
            return instance as OkHttpManager2
        }

    }

    private fun createClient() : OkHttpClient {
        val builder : OkHttpClient.Builder = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
            .writeTimeout(30, TimeUnit.SECONDS)//设置写的超时时间
            .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
            .retryOnConnectionFailure(true)
            .addInterceptor(ServerOverride.INTERCEPTOR)

        // A failure building the TLS context leaves sslSocketFactory null; the outer catch covers
        // any exception from passing that to the builder, so a client is still built.
        try {
            var sslSocketFactory : SSLSocketFactory? = null
            try {

                val x509TrustManager = SslTrustConfig.trustManager()

                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf<TrustManager>(x509TrustManager), SecureRandom())
                sslSocketFactory = sslContext.socketFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }

            builder.sslSocketFactory(sslSocketFactory)

        } catch (e: Exception) {
            e.printStackTrace()

            HttpLoggingInterceptor.Logger.DEFAULT.log("okhttp ssl 异常了")
        }
        // NO_PROXY makes connections go direct, ignoring any system proxy settings.
        builder.proxy(Proxy.NO_PROXY)
        return builder.build()

    }

    fun getAsync(url: String, params: NSRequestParams, callback: Callback?): Call? {

        val finalUrl : String?= DoMainConfigManager.get().replaceDomainUrl(url)

        // The common parameters are appended after a literal "?", so url is expected to carry no
        // query string of its own.
        val mParams = NetUtils.makeCommonPrams(params)

        val request =
            Request.Builder()
                .url("$finalUrl?$mParams")
                .get()
                .build()
        val call = client?.newCall(request)

        call?.enqueue(callback)
        return call
    }

    fun getAsyncNoCache(url: String, params: HashMap<String, String>,
                        callback: Callback?): Call? {
        val sb = StringBuilder()
        try {
            var i = 0
            // Pairs follow HashMap iteration order, with "&" before every pair but the first. Only
            // values are URL-encoded; keys go in as given. Example: {"q": "a b"} gives "q=a+b".
            for (key in params.keys) {
                if (i > 0) {
                    sb.append("&")
                }
                // If encoding throws, for example on a null value, the loop stops and the pairs
                // built so far are sent as the whole query.
                val param = String.format("%s=%s", key, URLEncoder.encode(params[key], "utf-8"))
                sb.append(param)
                i++
            }
        } catch (e: Exception) {

        }

        // An empty map still gives a trailing "?". This URL is not passed through
        // replaceDomainUrl, so default hosts are kept.
        val sUrl = String.format("%s?%s", url, sb.toString())
        // FORCE_NETWORK makes OkHttp skip any cached response and fetch from the server.
        val request =
            Request.Builder().cacheControl(CacheControl.FORCE_NETWORK)
                .url(sUrl)
                .get()
                .build()
        val call = client?.newCall(request)

        // Without a callback the call is created but not enqueued; the caller gets it back and can
        // run it itself.
        if (callback != null && call != null) {
            call.enqueue(callback)
        }

        return call
    }
}
