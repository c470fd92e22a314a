package app.callback

import android.os.Build
import android.text.TextUtils
import app.AppGlobals
import l.z.a.m.emoji.SslTrustConfig
import app.util.DeviceInfoHolder
import java.io.IOException
import java.net.Proxy
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import velnelio.m55lp.xizjl.bean.UserBase
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpManager2 {
    var client: OkHttpClient? = null

    companion object {
        /**
         * Created on first access. The getter is synchronized, so concurrent first calls still
         * build only one instance and one client.
         */
        private var sInstance: OkHttpManager2? = null

        /**
         * 获取单例
         */
        @get:Synchronized
        val instance: OkHttpManager2
            get() {
                if (sInstance == null) {
                    sInstance = OkHttpManager2()
                }
                return sInstance as OkHttpManager2
            }

        /**
         * 添加默认的请求头
         */
        private fun addHeadersInterceptor(manager: OkHttpManager2, chain: Interceptor.Chain): Response {
            return try {
                val original = chain.request()
                // Read on every request, so the uid header follows the current user. When no user
                // is set, it falls back to "0".
                val user: UserBase? = AppGlobals.currentUser
                val request = original.newBuilder()
                    .addHeader("deviceName", manager.encodeHeaderValue(DeviceInfoHolder.getInstance().deviceInfo.brand))
                    .addHeader("make", manager.encodeHeaderValue(Build.MANUFACTURER))
                    .addHeader("deviceOsVer", manager.encodeHeaderValue(DeviceInfoHolder.getInstance().deviceInfo.osVersion))
                    .addHeader("deviceNetType", manager.encodeHeaderValue(DeviceInfoHolder.getInstance().deviceInfo.networkType))
                    .addHeader("deviceId", manager.encodeHeaderValue(DeviceInfoHolder.getInstance().deviceInfo.imei))
                    .addHeader("androidId", manager.encodeHeaderValue(DeviceInfoHolder.getInstance().deviceInfo.androidId))
                    .addHeader("carrierType", manager.encodeHeaderValue(DeviceInfoHolder.getInstance().deviceInfo.simOperator))
                    .addHeader("versionName", manager.encodeHeaderValue(DeviceInfoHolder.getInstance().deviceInfo.versionName))
                    .addHeader("versionCode", manager.encodeHeaderValue(DeviceInfoHolder.getInstance().deviceInfo.versionCode.toString()))
                    .addHeader("channel", manager.encodeHeaderValue(DeviceInfoHolder.getInstance().deviceInfo.channel))
                    .addHeader("sub_channel", manager.encodeHeaderValue(AppGlobals.deviceModel))
                    .addHeader("appid", manager.encodeHeaderValue(AppGlobals.appContext.packageName))
                    .addHeader("uid", manager.encodeHeaderValue(if (user == null) "0" else user.getUid().toString()))
                    .build()
                val response = chain.proceed(request)
                // Cache-Control is taken from the request, not from the server response. An empty
                // request value becomes "public, max-age=60". Requests built by get carry
                // FORCE_NETWORK, so their non-empty value is copied through instead.
                var cacheControl = request.cacheControl().toString()
                if (TextUtils.isEmpty(cacheControl)) {
                    cacheControl = "public, max-age=" + 60
                }
                response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .header("Connection", "close")
                        .removeHeader("Pragma")
                        .build()
            } catch (e: Exception) {
                // Any failure, including a runtime error while reading device info, is rethrown as
                // an IOException that keeps only the message. OkHttp then reports it to the
                // enqueued call's onFailure.
                throw IOException(e.message)
            }
        }
    }

    /**
     * 转码Http Header中乱码
     */
    private fun encodeHeaderValue(s: String?): String {
        if (s == null) return ""
        val sb = StringBuffer()
        val len = s.length
        for (i in 0 until len) {
            if (s[i].toInt() > 31 && s[i].toInt() < 127) {
                sb.append(s[i])
            } else {
                sb.append(String.format("\\u%04x", s[i].toInt()))
            }
        }
        return sb.toString()
    }

    /**
     * 创建OkHttpClient
     */
    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Reads and writes may take 30 seconds, and connecting may take 10.
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.addInterceptor { chain: Interceptor.Chain ->
            addHeadersInterceptor(this, chain)
        }
        builder.retryOnConnectionFailure(true)
        // If building the context fails, the failure is logged and socketFactory stays null.
        // Anything sslSocketFactory then throws is caught by the outer block, so the method still
        // returns a client.
        try {
            var socketFactory: SSLSocketFactory? = null
            try {
                val trustManager = SslTrustConfig.trustManager()
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                socketFactory = sslContext.socketFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }
            builder.sslSocketFactory(socketFactory)
        } catch (e: Exception) {
            e.printStackTrace()
            HttpLoggingInterceptor.Logger.DEFAULT.log("okhttp ssl 异常了")
        }
        // NO_PROXY makes every connection go direct, ignoring any proxy set on the device.
        builder.proxy(Proxy.NO_PROXY)
        return builder.build()
    }

    /**
     * get
     */
    operator fun get(url: String, params: Map<String, String>, callback: Callback?): Call? {
        val stringBuffer = StringBuilder()
        try {
            var i = 0
            for (key in params.keys) {
                if (i > 0) {
                    stringBuffer.append("&")
                }
                stringBuffer.append(String.format("%s=%s", key, URLEncoder.encode(params[key], "utf-8")))
                i++
            }
        } catch (e: Exception) {
            //ignore
        }
        val u = String.format("%s?%s", url, stringBuffer.toString())
        val request = Request.Builder()
            .cacheControl(CacheControl.FORCE_NETWORK)
            .url(u)
            .get()
            .build()

        val call = client?.newCall(request)
        call?.enqueue(callback)
        return call
    }

    /**
     * post
     */
    fun post(url: String?, params: Map<String, String>, callback: Callback?): Call? {
        val builder = FormBody.Builder()
        for (key in params.keys) {
            builder.add(key, params[key])
        }
        val body = builder.build()
        val request = Request.Builder()
            .url(url)
            .post(body)
            .build()
        val call = client?.newCall(request)
        call?.enqueue(callback)
        return call
    }

    init {
        // The client is built during construction, so its interceptor and TLS setup are fixed when
        // the instance is created.
        this.client = createHttpClient()
    }
}
