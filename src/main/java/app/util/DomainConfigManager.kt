/*
 * Rewrites request URLs from a fixed set of default hosts to mirror hosts that are fetched at
 * runtime. The mirror hosts come first from a JSON response cached in AppConfig, then from a
 * background POST to one of two endpoints. Each replace*Domain method runs ServerOverride.rewrite
 * first and then swaps one default host for the matching field of config. resolveUrl chains all
 * eight of them. A separate one-shot device activation request posts device and package details
 * once and records completion in AppConfig.
 */
package app.util

import android.text.TextUtils
import app.AppGlobals
import app.core.AppConfig
import l.z.a.m.emoji.HttpClientHolder
import l.z.a.m.emoji.NetworkTypeProvider
import app.net.ServerOverride
import app.net.request.DoMainConfigManager
import java.io.IOException
import velnelio.m55lp.xizjl.bean.CommonDoMainConfigBean
import velnelio.m55lp.xizjl.bean.CommonDoMainConfigResult
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.security.DeviceIdentityProvider
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The constructor is private, so every caller shares the one instance built by getInstance;
 * config, domainList and retryCount are therefore process-wide state.
 */
class DomainConfigManager private constructor() {

    /**
     * Log tag for every LogUtil call in this class, taken from the runtime class name.
     */
    val tag = javaClass.simpleName
    /**
     * Config endpoints tried in index order, with retryCount as the index; with two entries,
     * attempts use index 0 and then index 1.
     */
    val apiUrls = arrayOf(
        "https://api.mirror-one.example/play/get", "https://api.mirror-two.example/play/get"
    )

    /**
     * Current mirror hosts; an empty field makes the matching replace method return the URL
     * unchanged.
     */
    var config = CommonDoMainConfigBean()
    /**
     * Every host value applyConfigResult has seen, added only if not already present; entries are
     * never removed here.
     */
    var domainList: MutableList<String> = ArrayList()
    /**
     * Index of the next endpoint in apiUrls; it is only ever incremented, so a later success does
     * not rewind it.
     */
    var retryCount = 0
    /**
     * Set before the activation POST is sent, so this instance sends it at most once even if the
     * request fails.
     */
    private var isActivateCalled = false
    /**
     * Guards the check-then-set of isActivateCalled in activateDevice.
     */
    private val lock = Any()

    companion object {
        // Lazily created singleton, written only inside the synchronized getInstance.
        private var sInstance: DomainConfigManager? = null

        /** The same companion under the lower-case name some callers use. */
        @JvmField
        val companion = this

        // @Synchronized makes the null check and the assignment atomic, so concurrent first calls
        // still create a single instance.
        @JvmStatic
        @Synchronized
        fun getInstance(): DomainConfigManager = sInstance ?: DomainConfigManager().also {
            sInstance = it
        }

        // Kotlin would name this getter getInstance, which would clash on the JVM with the
        // function above; @JvmName gives it a different Java name.
        val instance: DomainConfigManager
            @JvmName("instanceValue") get() = getInstance()
    }

    /** The singleton under the name the gift views use. */
    object UrlConfig {
        @JvmStatic
        fun getInstance(): DomainConfigManager = DomainConfigManager.getInstance()
    }

    /** Rewrites whichever default host url starts with (each rewrite only touches its own host). */
    fun resolveUrl(url: String): String =
        replaceResourceDomain(replaceUploadDomain(replaceH5Domain(replaceOcxDomain(replacePayDomain(
            replaceSinaDomain(replaceStatDomain(replaceDomain(url))))))))

    /**
     * Same result as resolveUrl.
     */
    fun replaceHost(url: String): String = resolveUrl(url)

    // Copies the received hosts into the current config and records each host in domainList.
    private fun applyConfigResult(response: CommonDoMainConfigResult?) {
        // The raw response goes to the other manager first, even when it is null or has no data.
        DoMainConfigManager.get().updateConfig(response)
        // A field is overwritten only when the response holds a non-empty value, so missing fields
        // keep the previous host.
        if (!TextUtils.isEmpty(response?.data?.mainUrl?.toString())) {
            config.mainUrl = response?.data?.mainUrl.toString()
        }
        // The current value is recorded whether or not it was just updated, so a response with no
        // data still records the existing hosts.
        if (!domainList.contains(config.mainUrl)) {
            domainList.add(config.mainUrl)
        }
        if (!TextUtils.isEmpty(response?.data?.webUrl?.toString())) {
            config.webUrl = response?.data?.webUrl.toString()
        }
        if (!domainList.contains(config.webUrl)) {
            domainList.add(config.webUrl)
        }
        if (!TextUtils.isEmpty(response?.data?.payUrl?.toString())) {
            config.payUrl = response?.data?.payUrl.toString()
        }
        if (!domainList.contains(config.payUrl)) {
            domainList.add(config.payUrl)
        }
        if (!TextUtils.isEmpty(response?.data?.uploadUrl?.toString())) {
            config.uploadUrl = response?.data?.uploadUrl.toString()
        }
        if (!domainList.contains(config.uploadUrl)) {
            domainList.add(config.uploadUrl)
        }
        if (!TextUtils.isEmpty(response?.data?.statUrl?.toString())) {
            config.statUrl = response?.data?.statUrl.toString()
        }
        if (!domainList.contains(config.statUrl)) {
            domainList.add(config.statUrl)
        }
        if (!TextUtils.isEmpty(response?.data?.ocxUrl?.toString())) {
            config.ocxUrl = response?.data?.ocxUrl.toString()
        }
        if (!domainList.contains(config.ocxUrl)) {
            domainList.add(config.ocxUrl)
        }
        if (!TextUtils.isEmpty(response?.data?.resourceUrl?.toString())) {
            config.resourceUrl = response?.data?.resourceUrl.toString()
        }
        if (!domainList.contains(config.resourceUrl)) {
            domainList.add(config.resourceUrl)
        }
        if (!TextUtils.isEmpty(response?.data?.sinaUrl?.toString())) {
            config.sinaUrl = response?.data?.sinaUrl.toString()
        }
        if (!domainList.contains(config.sinaUrl)) {
            domainList.add(config.sinaUrl)
        }
        if (!TextUtils.isEmpty(response?.data?.h5Url?.toString())) {
            config.h5Url = response?.data?.h5Url.toString()
        }
        if (!domainList.contains(config.h5Url)) {
            domainList.add(config.h5Url)
        }
        // byGameUrl is stored but, unlike the other hosts, is not added to domainList.
        if (!TextUtils.isEmpty(response?.data?.byGameUrl?.toString())) {
            config.byGameUrl = response?.data?.byGameUrl.toString()
        }
    }

    fun replaceDomain(url: String): String {
        // The parameter is shadowed, so every check below works on the overridden URL.
        val url = ServerOverride.rewrite(url)
        var result = url
        LogUtil.log(tag, "DoMainUrl  url = $url")
        // Empty input returns unchanged, before any host check.
        if (TextUtils.isEmpty(url)) {
            return result
        }

        // contains matches the host anywhere in the URL, and replace swaps every occurrence, not
        // only a leading one.
        if (url.contains("https://api.streamhost.example")) {
            LogUtil.log(tag, "DoMainUrl  mainUrl  = ${config.mainUrl}   url = $url")
            // When mainUrl still equals the default, the code falls through and the URL can still
            // match the www, pay or stat host below.
            if (!TextUtils.equals("https://api.streamhost.example", config.mainUrl)) {
                // An empty mainUrl returns at once, so a URL holding the api host is never checked
                // against the later hosts.
                if (TextUtils.isEmpty(config.mainUrl)) {
                    return result
                } else {
                    LogUtil.log(tag, "DoMainUrl  return mainUrl  url = " + url.replace("https://api.streamhost.example", config.mainUrl))
                    return url.replace("https://api.streamhost.example", config.mainUrl)
                }
            }
        }

        // Same pattern as the api host, using webUrl.
        if (url.contains("https://www.streamhost.example")) {
            LogUtil.log(tag, "DoMainUrl  webUrl  = ${config.webUrl}   url = $url")
            if (!TextUtils.equals("https://www.streamhost.example", config.webUrl)) {
                if (TextUtils.isEmpty(config.webUrl)) {
                    return result
                } else {
                    LogUtil.log(tag, "DoMainUrl  return webUrl  url = " + url.replace("https://www.streamhost.example", config.webUrl))
                    return url.replace("https://www.streamhost.example", config.webUrl)
                }
            }
        }

        if (url.contains("https://pay.streamhost.example")) {
            LogUtil.log(tag, "DoMainUrl  payUrl  = ${config.payUrl}   url = $url")
            if (!TextUtils.equals("https://pay.streamhost.example", config.payUrl)) {
                if (TextUtils.isEmpty(config.payUrl)) {
                    return result
                } else {
                    LogUtil.log(tag, "DoMainUrl  return payUrl  url = " + url.replace("https://pay.streamhost.example", config.payUrl))
                    return url.replace("https://pay.streamhost.example", config.payUrl)
                }
            }
        }

        // Unlike the branches above, there is no comparison with the default host here; a
        // non-empty statUrl is substituted even when it equals the default.
        if (url.contains("https://stat.streamhost.example")) {
            LogUtil.log(tag, "DoMainUrl  statURL  = ${config.statUrl}   url = $url")
            if (TextUtils.isEmpty(config.statUrl)) {
                return result
            } else {
                LogUtil.log(tag, "DoMainUrl  return statURL url = " + url.replace("https://stat.streamhost.example", config.statUrl))
                result = url.replace("https://stat.streamhost.example", config.statUrl)
            }
        }
        // Reached when no host matched, when a mainUrl, webUrl or payUrl branch equalled its
        // default, or after the stat substitution.
        return result
    }

    /**
     * Unlike replaceDomain, this does no contains check; String.replace simply leaves URLs without
     * the h5 host unchanged. Because it rewrites its own output, running it twice only repeats the
     * override step.
     */
    fun replaceH5Domain(url: String): String {
        val url = ServerOverride.rewrite(url)
        var result = url
        LogUtil.log(tag, "H5Url  url = $url")
        if (!TextUtils.isEmpty(url)) {
            // When config.h5Url equals the default host, the swap is skipped, because replacing a
            // host with itself changes nothing.
            if (!TextUtils.equals("https://h5.streamhost.example", config.h5Url)) {
                LogUtil.log(tag, "H5Url  h5Url  = ${config.h5Url}   url = $url")
                // With no mirror configured yet (for example before any config has loaded), the
                // URL is left as the override produced it.
                if (TextUtils.isEmpty(config.h5Url)) {
                    return result
                } else {
                    LogUtil.log(tag, "H5Url  return h5Url url = " + url.replace("https://h5.streamhost.example", config.h5Url))
                    result = url.replace("https://h5.streamhost.example", config.h5Url)
                }
            }
        }
        return result
    }

    /**
     * Same pattern as replaceH5Domain, for the ocx image host and config.ocxUrl.
     */
    fun replaceOcxDomain(url: String): String {
        val url = ServerOverride.rewrite(url)
        var result = url
        LogUtil.log(tag, "OcxUrl  url = $url")
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.equals("https://ocx.img.streamhost.example", config.ocxUrl)) {
                LogUtil.log(tag, "OcxUrl  ocxUrl  = ${config.ocxUrl}   url = $url")
                if (TextUtils.isEmpty(config.ocxUrl)) {
                    return result
                } else {
                    LogUtil.log(tag, "OcxUrl  return ocxUrl  url = " + url.replace("https://ocx.img.streamhost.example", config.ocxUrl))
                    result = url.replace("https://ocx.img.streamhost.example", config.ocxUrl)
                }
            }
        }
        return result
    }

    /**
     * Same pattern for the pay host. resolveUrl also reaches this host through replaceDomain
     * first, so by then a configured payUrl has usually already been substituted.
     */
    fun replacePayDomain(url: String): String {
        val url = ServerOverride.rewrite(url)
        var result = url
        LogUtil.log(tag, "PayUrl  url = $url")
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.equals("https://pay.streamhost.example", config.payUrl)) {
                LogUtil.log(tag, "PayUrl  payUrl  = ${config.payUrl}   url = $url")
                if (TextUtils.isEmpty(config.payUrl)) {
                    return result
                } else {
                    LogUtil.log(tag, "PayUrl  return payUrl  url = " + url.replace("https://pay.streamhost.example", config.payUrl))
                    result = url.replace("https://pay.streamhost.example", config.payUrl)
                }
            }
        }
        return result
    }

    /**
     * Same pattern for the resource image host and config.resourceUrl.
     */
    fun replaceResourceDomain(url: String): String {
        val url = ServerOverride.rewrite(url)
        var result = url
        LogUtil.log(tag, "ResouceUrl  url = $url")
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.equals("https://img.img.streamhost.example", config.resourceUrl)) {
                LogUtil.log(tag, "ResouceUrl  resouceUrl  = ${config.resourceUrl}   url = $url")
                if (TextUtils.isEmpty(config.resourceUrl)) {
                    return result
                } else {
                    LogUtil.log(tag, "ResouceUrl  return resouceUrl  url = " + url.replace("https://img.img.streamhost.example", config.resourceUrl))
                    result = url.replace("https://img.img.streamhost.example", config.resourceUrl)
                }
            }
        }
        return result
    }

    /**
     * Same pattern. This default host uses plain http, so an https form of it is not matched.
     */
    fun replaceSinaDomain(url: String): String {
        val url = ServerOverride.rewrite(url)
        var result = url
        LogUtil.log(tag, "SinaUrl  url = $url")
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.equals("http://www.partnerhost.example", config.sinaUrl)) {
                LogUtil.log(tag, "SinaUrl  sinaUrl  = ${config.sinaUrl}   url = $url")
                if (TextUtils.isEmpty(config.sinaUrl)) {
                    return result
                } else {
                    LogUtil.log(tag, "SinaUrl  return sinaUrl url = " + url.replace("http://www.partnerhost.example", config.sinaUrl))
                    result = url.replace("http://www.partnerhost.example", config.sinaUrl)
                }
            }
        }
        return result
    }

    /**
     * Same pattern for the stat host, but with the default-equality check that replaceDomain's
     * stat branch lacks.
     */
    fun replaceStatDomain(url: String): String {
        val url = ServerOverride.rewrite(url)
        var result = url
        LogUtil.log(tag, "StatUrl  url = $url")
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.equals("https://stat.streamhost.example", config.statUrl)) {
                LogUtil.log(tag, "StatUrl  statURL  = ${config.statUrl}   url = $url")
                if (TextUtils.isEmpty(config.statUrl)) {
                    return result
                } else {
                    LogUtil.log(tag, "StatUrl  return statURL url = " + url.replace("https://stat.streamhost.example", config.statUrl))
                    result = url.replace("https://stat.streamhost.example", config.statUrl)
                }
            }
        }
        return result
    }

    /**
     * Same pattern for the upload host and config.uploadUrl.
     */
    fun replaceUploadDomain(url: String): String {
        val url = ServerOverride.rewrite(url)
        var result = url
        LogUtil.log(tag, "UploadUrl  url = $url")
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.equals("https://upload.streamhost.example", config.uploadUrl)) {
                LogUtil.log(tag, "UploadUrl  uploadUrl  = ${config.uploadUrl}   url = $url")
                if (TextUtils.isEmpty(config.uploadUrl)) {
                    return result
                } else {
                    LogUtil.log(tag, "UploadUrl  return uploadUrl url = " + url.replace("https://upload.streamhost.example", config.uploadUrl))
                    result = url.replace("https://upload.streamhost.example", config.uploadUrl)
                }
            }
        }
        return result
    }

    /**
     * Only the default api, www, pay and stat hosts are rewritten here, not the host set covered
     * by resolveUrl.
     */
    fun resolveWebPrivateUrl(url: String): String {
        LogUtil.log(tag, "WebPrivate  url = $url")
        // Empty input returns before ServerOverride.rewrite is applied, so the override step is
        // skipped in that case.
        if (TextUtils.isEmpty(url)) {
            return url
        }
        return replaceDomain(url)
    }

    /**
     * Applies the cached response synchronously, so the rewrites use the last known hosts before
     * the network answers. It is also called again after each failed attempt, which re-applies the
     * cache and starts the next attempt.
     */
    fun initConfig() {
        try {
            val appConfig = AppConfig.getInstance()
            val doMainConfigApiCache = appConfig.doMainConfigApi
            // No cached JSON means config keeps its current values; parse errors are swallowed and
            // the network request is still started.
            if (!TextUtils.isEmpty(doMainConfigApiCache)) {
                val cachedResponse = GsonUtil.fromJson(doMainConfigApiCache, CommonDoMainConfigResult::class.java)
                if (cachedResponse != null) {
                    applyConfigResult(cachedResponse)
                }
            }
        } catch (ignored: Exception) {
        }
        // The request runs off the calling thread, and its callback then runs on the HTTP client's
        // thread.
        val thread = Thread { this.requestDomainConfig() }
        thread.start()
    }

    // Each failed attempt moves on to the next config endpoint; gives up after the second one.
    fun requestDomainConfig() {
        // Without an application context no request is made and retryCount is unchanged.
        val context = AppGlobals.appContext ?: return
        // The first condition caps attempts at two even if more URLs are added; with two URLs,
        // both conditions stop the chain once retryCount reaches 2.
        if (retryCount > 1 || retryCount >= apiUrls.size) return
        val apiUrl = apiUrls[retryCount]
        val formParams = HashMap<String, String>()
        // Supplies versionName for the form below.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        formParams["os"] = "1"
        formParams["version"] = packageInfo.versionName
        formParams["bundleID"] = context.packageName
        // Sent as form parameters identifying the OS, app version and package.
        HttpClientHolder.getInstance().post(apiUrl, formParams, object : Callback {
            override fun onFailure(call: Call?, e: IOException?) {
                // Transport failure: advance to the next endpoint and restart through initConfig.
                retryCount++
                initConfig()
            }

            override fun onResponse(call: Call?, response: Response?) {
                // The body is read before the try block, so an exception here is not caught by the
                // handler below.
                val json = response?.body()!!.string()
                try {
                    // An empty body counts as a failed attempt.
                    if (TextUtils.isEmpty(json)) {
                        retryCount++
                        initConfig()
                        return
                    }
                    val result = GsonUtil.fromJson(json, CommonDoMainConfigResult::class.java)
                    // A response is accepted only if it parses, has code 200 and has non-null
                    // data; anything else advances to the next endpoint.
                    if (result != null && result.code == 200 && result.data != null) {
                        val appConfig = AppConfig.getInstance()
                        // The raw JSON is saved before it is applied, so the next initConfig
                        // starts from this response.
                        appConfig.doMainConfigApi = json
                        applyConfigResult(result)
                    } else {
                        retryCount++
                        initConfig()
                    }
                } catch (e: Exception) {
                    // A parsing or apply exception is treated like any other failure.
                    retryCount++
                    initConfig()
                }
            }
        })
    }

    /**
     * Sends a single activation POST only if the context exists, this instance has not sent one,
     * and neither isLogVf nor isVf is set. Any exception, including from getPackageInfo, is
     * swallowed.
     */
    fun activateDevice() {
        try {
            // All flag checks and the setting of isActivateCalled happen under the lock, so two
            // concurrent callers cannot both pass.
            synchronized(lock) {
                val isMethodCalled = isActivateCalled
                val appConfig = AppConfig.getInstance()
                val isLogVerify = appConfig.isLogVf
                val appConfig2 = AppConfig.getInstance()
                val isVerify = appConfig2.isVf
                LogUtil.info("MiitHelper    verifyDevice ----- isMethodCalled = $isMethodCalled   isLogVerify =  $isLogVerify    isVerify  = $isVerify")
                // The first read of the flags above is only logged; these lines make the decision.
                if (AppGlobals.appContext == null || isActivateCalled) return
                val appConfig3 = AppConfig.getInstance()
                if (appConfig3.isLogVf) return
                val appConfig4 = AppConfig.getInstance()
                if (appConfig4.isVf) return
                val params = NSRequestParams()
                val context = AppGlobals.appContext ?: return
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // Stores the device ID in AppGlobals.userTag as a side effect, before the request
                // is built.
                AppGlobals.userTag = DeviceIdentityProvider().getDeviceId(context)
                params.put("channel", AppGlobals.channelId)
                params.put("oaid", DeviceInfoHolder.getInstance().deviceInfo.oaid)
                params.put("os", "1")
                params.put("version", packageInfo?.versionName)
                params.put("bundleID", context.packageName)
                // Set before posting, so a failed POST is not retried by a later call on this
                // instance.
                isActivateCalled = true
                // Parameters are wrapped by makeCommonParams before sending; the response is
                // handled by ActivateCallback.
                HttpClientHolder.getInstance().postCommon("https://stat.streamhost.example/api/ard_activate_stat.php",
                        NetworkTypeProvider.makeCommonParams(params), ActivateCallback())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sets isLogVf in AppConfig on both failure and response, so activateDevice returns early
     * whenever it reads that flag again.
     */
    class ActivateCallback : Callback {
        /**
         * A network failure also marks activation as done, so no later attempt is made through
         * this flag.
         */
        override fun onFailure(call: Call?, e: IOException?) {
            val appConfig = AppConfig.getInstance()
            appConfig.isLogVf = true
        }

        override fun onResponse(call: Call?, response: Response?) {
            // Closes the body without reading it; the result content is not checked.
            response?.body()?.close()
            val appConfig = AppConfig.getInstance()
            appConfig.isLogVf = true
        }
    }
}
