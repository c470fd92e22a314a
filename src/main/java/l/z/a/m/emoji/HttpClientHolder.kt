/*
 * Builds one shared OkHttpClient and sends asynchronous GET requests through it, with parameters
 * encoded into the URL. The client is created once, in the init block of the lazily created
 * singleton. Its TLS, proxy and logging setup depends on SslTrustConfig and the application's
 * debugMode flag. Callers pass a URL with no query plus a parameter source. They get back the
 * enqueued Call, and the Callback receives the result on OkHttp's worker thread.
 */
package l.z.a.m.emoji

import com.qiniu.android.utils.StringUtils

import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

import app.util.DomainConfigManager

import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.common.net.NSRequestParams

import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Singleton holder of the shared [OkHttpClient] that sends plain GET requests.
 */
class HttpClientHolder {

    companion object {
        private var instance: HttpClientHolder? = null

        /**
         * Synchronized so that concurrent first calls cannot build two clients.
         */
        @Synchronized
        fun getInstance(): HttpClientHolder {
            if (instance == null) {
                instance = HttpClientHolder()
            }
            return instance as HttpClientHolder
        }
    }

    var client: OkHttpClient? = null

    /**
     * The client exists from construction onward, so request methods need no setup call.
     */
    init {
        client = buildClient()
    }

    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(app.net.ServerOverride.INTERCEPTOR)

        // If the TLS setup or the builder call throws, the outer catch only logs the error and the
        // builder keeps OkHttp's default TLS settings.
        try {
            var sslSocketFactory: SSLSocketFactory? = null
            try {
                val trustManager = SslTrustConfig.trustManager()
                val sslContext = SSLContext.getInstance("TLS").apply {
                    init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                }
                sslSocketFactory = sslContext.socketFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Also reached with a null factory when the SSL setup failed
            builder.sslSocketFactory(sslSocketFactory)
        } catch (e: Exception) {
            e.printStackTrace()
            HttpLoggingInterceptor.Logger.DEFAULT.log("okhttp ssl 异常了")
        }

        // Release builds ignore any system proxy. Debug builds log full bodies, apply the
        // SslTrustConfig hostname verifier and route through the device's HTTP proxy when one is
        // set.
        if (!ZalvoTiaApplication.debugMode) {
            builder.proxy(Proxy.NO_PROXY)
        } else {
            val logging = HttpLoggingInterceptor().apply { setLevel(HttpLoggingInterceptor.Level.BODY) }
            builder.addInterceptor(logging)
                .hostnameVerifier(SslTrustConfig.hostnameVerifier())
            try {
                val proxyHost = android.net.Proxy.getDefaultHost()
                val proxyPort = android.net.Proxy.getDefaultPort()
                // A blank host or a port of 0 or less means no proxy is configured, so the direct
                // route is kept.
                if (!StringUtils.isBlank(proxyHost) && proxyPort > 0) {
                    builder.proxy(
                        Proxy(
                            Proxy.Type.HTTP,
                            InetSocketAddress(proxyHost, proxyPort)
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return builder.build()
    }

    // ==================== Requests ====================

    fun getWithCommonParams(
        url: String,
        params: NSRequestParams,
        callback: Callback?
    ): Call? {
        // The host may be rewritten by DomainConfigManager before the common parameters are
        // appended. For example, ".../getEmojiTabs" with the parameters "a=1" becomes
        // ".../getEmojiTabs?a=1".
        val finalUrl = DomainConfigManager.getInstance().replaceDomain(url)
        val paramStr = NetUtils.makeCommonPrams(params)
        val request = Request.Builder()
            .url("$finalUrl?$paramStr")
            .get()
            .build()
        // If the client is null, nothing is sent, null is returned and the callback is never
        // invoked.
        val newCall = client?.newCall(request)
        newCall?.enqueue(callback)
        return newCall
    }

    fun getWithFormParams(
        url: String,
        params: HashMap<String, String>,
        callback: Callback?
    ): Call? {
        // Only the values are URL-encoded, and the keys are used as given, so {"q":"a b"} yields
        // "q=a+b". HashMap order decides the parameter order. If encoding throws, whatever was
        // built so far is used.
        val builder = StringBuilder()
        try {
            var index = 0
            for (key in params.keys) {
                if (index > 0) builder.append("&")
                builder.append(String.format("%s=%s", key, URLEncoder.encode(params[key], "utf-8")))
                index++
            }
        } catch (e: Exception) {
        }
        val urlParams = builder.toString()
        // An empty map produces a URL ending in '?'. Unlike getWithCommonParams, this method does
        // no domain replacement, adds no common parameters, and forces a network fetch that
        // bypasses any cache.
        val fullUrl = String.format("%s?%s", url, urlParams)
        val request = Request.Builder()
            .cacheControl(CacheControl.FORCE_NETWORK)
            .url(fullUrl)
            .get()
            .build()
        val newCall = client?.newCall(request)
        newCall?.enqueue(callback)
        return newCall
    }

    /** POST of the pairs as a form body; a pair without a value is left out. */
    fun post(url: String, params: HashMap<String, String>, callback: Callback?): Call? {
        val form = FormBody.Builder()
        for (key in params.keys) {
            val value: String? = params[key]
            if (value != null) form.add(key, value)
        }
        val newCall = client?.newCall(Request.Builder().url(url).post(form.build()).build())
        newCall?.enqueue(callback)
        return newCall
    }

    /** POST of an already encoded form body, e.g. NetUtils.makeCommonPrams(params). */
    fun postCommon(url: String, encodedParams: String, callback: Callback?): Call? {
        val body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), encodedParams)
        val newCall = client?.newCall(Request.Builder().url(url).post(body).build())
        newCall?.enqueue(callback)
        return newCall
    }
}
