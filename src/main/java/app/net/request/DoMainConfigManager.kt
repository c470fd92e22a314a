/*
 * Holds the server addresses received from a domain configuration response and rewrites request
 * URLs from fixed default hosts to those addresses. One shared instance is reached through get().
 * updateConfig copies each non-empty address from the response into config and records it in
 * domains, and the replace methods read config afterwards. A URL passed before the first update is
 * rewritten only from the values config starts with. replaceDomainUrl handles the api, www, pay
 * and stat hosts in one pass, each other replace method handles one host, and replaceWebPrivateUrl
 * delegates to replaceDomainUrl.
 */
package app.net.request

import android.text.TextUtils
import app.util.LogUtil
import velnelio.m55lp.xizjl.bean.CommonDoMainConfigBean
import velnelio.m55lp.xizjl.bean.CommonDoMainConfigResult

class DoMainConfigManager {
    val TAG = DoMainConfigManager::class.java.simpleName

    /**
     * Current address for each role, read by every replace method; updateConfig overwrites a field
     * only when the response carries a non-empty value, so earlier values survive a partial
     * response.
     */
    var config = CommonDoMainConfigBean()

    /**
     * Distinct addresses recorded by updateConfig, in the order they were first added; the
     * contains checks keep duplicates out, and byGameUrl is never added.
     */
    var domains : MutableList<String> = mutableListOf()

    /**
     * The instance getter creates the one manager on first access, and get() is synchronized on
     * the companion, so concurrent first calls still get the same instance.
     */
    companion object DoMainConfigProvider {
        private var instance: DoMainConfigManager? = null
            get() {
                if (field == null) {
                    field = DoMainConfigManager()
                }

                return field
            }

        @Synchronized
        fun get(): DoMainConfigManager {
            // The cast cannot fail, because the instance getter replaces null with a new manager
            // before returning it.
            return instance as DoMainConfigManager
        }

    }

    fun updateConfig(responseData: CommonDoMainConfigResult?) {
        // let is called without a safe call, so the block also runs when the response, its data or
        // the field is null. isEmpty treats null as empty, so the config field keeps its old
        // value, and that old value is still recorded in domains.
        responseData?.data?.mainUrl.let {
            if (!TextUtils.isEmpty(it)) {
                config.mainUrl = it.toString()
            }

            if (!domains.contains(config.mainUrl)) {
                domains.add(config.mainUrl)
            }
        }

        responseData?.data?.webUrl.let {
            if (!TextUtils.isEmpty(it)) {
                config.webUrl = it.toString()
            }

            if (!domains.contains(config.webUrl)) {
                domains.add(config.webUrl)
            }
        }

        responseData?.data?.payUrl.let {
            if (!TextUtils.isEmpty(it)) {
                config.payUrl = it.toString()
            }

            if (!domains.contains(config.payUrl)) {
                domains.add(config.payUrl)
            }
        }

        responseData?.data?.uploadUrl.let {
            if (!TextUtils.isEmpty(it)) {
                config.uploadUrl = it.toString()
            }

            if (!domains.contains(config.uploadUrl)) {
                domains.add(config.uploadUrl)
            }
        }

        responseData?.data?.statUrl.let {
            if (!TextUtils.isEmpty(it)) {
                config.statUrl = it.toString()
            }

            if (!domains.contains(config.statUrl)) {
                domains.add(config.statUrl)
            }
        }

        responseData?.data?.ocxUrl.let {
            if (!TextUtils.isEmpty(it)) {
                config.ocxUrl = it.toString()
            }


            if (!domains.contains(config.ocxUrl)) {
                domains.add(config.ocxUrl)
            }
        }

        responseData?.data?.resourceUrl.let {
            if (!TextUtils.isEmpty(it)) {
                config.resourceUrl = it.toString()
            }

            if (!domains.contains(config.resourceUrl)) {
                domains.add(config.resourceUrl)
            }
        }

        responseData?.data?.sinaUrl.let {
            if (!TextUtils.isEmpty(it)) {
                config.sinaUrl = it.toString()
            }

            if (!domains.contains(config.sinaUrl)) {
                domains.add(config.sinaUrl)
            }
        }

        responseData?.data?.h5Url.let {
            if (!TextUtils.isEmpty(it)) {
                config.h5Url = it.toString()
            }

            if (!domains.contains(config.h5Url)) {
                domains.add(config.h5Url)
            }
        }

        // Unlike the fields above, byGameUrl only updates config and is not recorded in domains.
        responseData?.data?.byGameUrl.let {
            if (!TextUtils.isEmpty(it)) {
                config.byGameUrl = it.toString()
            }
        }
    }

    // 对旧的url做域名替换
    fun replaceDomainUrl(url: String): String {

        LogUtil.log(TAG,"DoMainUrl  url = ${url}")

        // An empty input is returned as is, before any host matching.
        if (TextUtils.isEmpty(url))
            return url

        // Checks run in the order api, www, pay, stat, and the first branch that returns wins; a
        // host whose configured address equals its default falls through to the later checks
        // instead of returning.
        if (url.indexOf("https://api.streamhost.example") != -1) {
            LogUtil.log(TAG,"DoMainUrl  mainUrl  = ${config.mainUrl}   url = ${url}")

            if (!TextUtils.equals("https://api.streamhost.example", config.mainUrl)) {

                // An empty configured address returns the URL unchanged at once, so later hosts in
                // the same URL are not checked.
                if (TextUtils.isEmpty(config.mainUrl))
                    return url

                LogUtil.log(TAG,"DoMainUrl  return mainUrl  url = ${url.replace("https://api.streamhost.example", config.mainUrl)}")

                return url.replace("https://api.streamhost.example", config.mainUrl)
            }
        }

        if (url.indexOf("https://www.streamhost.example") != -1) {

            LogUtil.log(TAG,"DoMainUrl  webUrl  = ${config.webUrl}   url = ${url}")

            if (!TextUtils.equals("https://www.streamhost.example", config.webUrl)) {

                if (TextUtils.isEmpty(config.webUrl))
                    return url

                LogUtil.log(TAG,"DoMainUrl  return webUrl  url = ${url.replace("https://www.streamhost.example", config.webUrl)}")

                return url.replace("https://www.streamhost.example", config.webUrl)
            }
        }

        if (url.indexOf("https://pay.streamhost.example") != -1) {

            LogUtil.log(TAG,"DoMainUrl  payUrl  = ${config.payUrl}   url = ${url}")

            if (!TextUtils.equals("https://pay.streamhost.example", config.payUrl)) {

                if (TextUtils.isEmpty(config.payUrl))
                    return url

                LogUtil.log(TAG,"DoMainUrl  return payUrl  url = ${url.replace("https://pay.streamhost.example", config.payUrl)}")

                return url.replace("https://pay.streamhost.example", config.payUrl)
            }
        }

        // The stat branch has no equality check; when statUrl equals the default, replace yields
        // the same string, so the URL comes back unchanged.
        if (url.indexOf("https://stat.streamhost.example") != -1) {

            LogUtil.log(TAG,"DoMainUrl  statURL  = ${config.statUrl}   url = ${url}")

            if (TextUtils.isEmpty(config.statUrl))
                return url

            LogUtil.log(TAG,"DoMainUrl  return statURL url = ${url.replace("https://stat.streamhost.example", config.statUrl)}")

            return url.replace("https://stat.streamhost.example", config.statUrl)
        }

        // Reached when no known host matched, or when every matched host is still configured to
        // its default.
        return url
    }

    fun replaceH5Url(url: String): String {

        LogUtil.log(TAG,"H5Url  url = ${url}")

        if (TextUtils.isEmpty(url))
            return url

        // Unlike replaceDomainUrl, this method does not first check that the URL contains the
        // host; replace simply leaves a URL without it unchanged. The single-host methods below
        // follow the same pattern.
        if (!TextUtils.equals("https://h5.streamhost.example", config.h5Url)) {
            LogUtil.log(TAG,"H5Url  h5Url  = ${config.h5Url}   url = ${url}")

            // With an empty h5Url the URL is returned untouched rather than stripped of its host.
            if (!TextUtils.isEmpty(config.h5Url)) {

                LogUtil.log(TAG,"H5Url  return h5Url url = ${url.replace("https://h5.streamhost.example", config.h5Url)}")

                return url.replace("https://h5.streamhost.example", config.h5Url)

            }
        }

        return url
    }

    fun replaceOcxUrl(url: String): String {

        LogUtil.log(TAG,"OcxUrl  url = ${url}")
        if (TextUtils.isEmpty(url))
            return url

        if (!TextUtils.equals("https://ocx.img.streamhost.example", config.ocxUrl)) {
            LogUtil.log(TAG,"OcxUrl  ocxUrl  = ${config.ocxUrl}   url = ${url}")

            if (!TextUtils.isEmpty(config.ocxUrl)) {
                LogUtil.log(TAG,"OcxUrl  return ocxUrl  url = ${url.replace("https://ocx.img.streamhost.example", config.ocxUrl)}")

                return url.replace("https://ocx.img.streamhost.example", config.ocxUrl)

            }
        }

        return url
    }

    // PAY 地址
    fun replacePayUrl(url: String): String {

        LogUtil.log(TAG,"PayUrl  url = ${url}")

        if (TextUtils.isEmpty(url))
            return url

        // Performs the same pay host swap as the pay branch of replaceDomainUrl, but leaves api,
        // www and stat hosts alone.
        if (!TextUtils.equals("https://pay.streamhost.example", config.payUrl)) {
            LogUtil.log(TAG,"PayUrl  payUrl  = ${config.payUrl}   url = ${url}")

            if (!TextUtils.isEmpty(config.payUrl)) {
                LogUtil.log(TAG,"PayUrl  return payUrl  url = ${url.replace("https://pay.streamhost.example", config.payUrl)}")

                return url.replace("https://pay.streamhost.example", config.payUrl)

            }
        }

        return url
    }

    fun replaceResourceUrl(url: String): String {

        LogUtil.log(TAG,"ResouceUrl  url = ${url}")

        if (TextUtils.isEmpty(url))
            return url

        if (!TextUtils.equals("https://img.img.streamhost.example", config.resourceUrl)) {
            LogUtil.log(TAG,"ResouceUrl  resouceUrl  = ${config.resourceUrl}   url = ${url}")

            if (!TextUtils.isEmpty(config.resourceUrl)) {
                LogUtil.log(TAG,"ResouceUrl  return resouceUrl  url = ${url.replace("https://img.img.streamhost.example", config.resourceUrl)}")

                return url.replace("https://img.img.streamhost.example", config.resourceUrl)

            }
        }

        return url
    }

    fun replaceSinaUrl(url: String): String {

        LogUtil.log(TAG,"SinaUrl  url = ${url}")

        if (TextUtils.isEmpty(url))
            return url

        // This host uses plain http, so an https form of it is not matched and passes through
        // unchanged.
        if (!TextUtils.equals("http://www.partnerhost.example", config.sinaUrl)) {

            LogUtil.log(TAG,"SinaUrl  sinaUrl  = ${config.sinaUrl}   url = ${url}")

            if (!TextUtils.isEmpty(config.sinaUrl)) {

                LogUtil.log(TAG,"SinaUrl  return sinaUrl url = ${url.replace("http://www.partnerhost.example", config.sinaUrl)}")
                return url.replace("http://www.partnerhost.example", config.sinaUrl)
            }
        }

        return url
    }

    fun replaceStatUrl(url: String): String {

        LogUtil.log(TAG,"StatUrl  url = ${url}")

        if (TextUtils.isEmpty(url))
            return url

        // Performs the same swap as the stat branch of replaceDomainUrl, without the other three
        // hosts.
        if (!TextUtils.equals("https://stat.streamhost.example", config.statUrl)) {

            LogUtil.log(TAG,"StatUrl  statURL  = ${config.statUrl}   url = ${url}")
            if (!TextUtils.isEmpty(config.statUrl)) {
                LogUtil.log(TAG,"StatUrl  return statURL url = ${url.replace("https://stat.streamhost.example", config.statUrl)}")

                return url.replace("https://stat.streamhost.example", config.statUrl)

            }
        }

        return url
    }

    fun replaceUploadUrl(url: String): String {

        LogUtil.log(TAG,"UploadUrl  url = ${url}")

        if (TextUtils.isEmpty(url))
            return url

        if (!TextUtils.equals("https://upload.streamhost.example", config.uploadUrl)) {

            LogUtil.log(TAG,"UploadUrl  uploadUrl  = ${config.uploadUrl}   url = ${url}")

            if (!TextUtils.isEmpty(config.uploadUrl)) {

                LogUtil.log(TAG,"UploadUrl  return uploadUrl url = ${url.replace("https://upload.streamhost.example", config.uploadUrl)}")

                return url.replace("https://upload.streamhost.example", config.uploadUrl)
            }
        }

        return url
    }

    fun replaceWebPrivateUrl(url: String): String {

        LogUtil.log(TAG,"WebPrivate  url = ${url}")

        if (TextUtils.isEmpty(url))
            return url

        // Adds nothing beyond the empty check, which replaceDomainUrl also performs, so results
        // match calling replaceDomainUrl directly.
        return replaceDomainUrl(url)
    }
}
