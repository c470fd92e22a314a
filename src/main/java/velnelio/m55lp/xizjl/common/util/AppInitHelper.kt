/*
 * Fetches the app's remote configuration and a room's details over HttpClient, and copies the
 * configuration into shared global holders: AppConfig, AppSettings, ZalvoTiaApplication,
 * AppGlobals, TUIKit and ApiUrls. Each request hands its optional Kotlin listener to a nested
 * HttpCallback subclass, which only calls the listener when a response body arrives. Everything is
 * reached through the lazily created instance from getInstance. loadGiftList is separate: it
 * starts a gift resource download unless the network type is mobile data.
 */
package velnelio.m55lp.xizjl.common.util

import android.text.TextUtils
import app.AppGlobals
import app.constants.AppSettings
import app.core.AppConfig
import app.gift.LiveGiftVideoManager
import app.util.ApiUrls
import app.util.AppUtils
import app.util.GsonUtil
import app.util.LogUtil
import app.util.CityUtil
import com.tencent.qcloud.tim.uikit.TUIKit
import kotlin.LazyThreadSafetyMode
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.RoomSystemMsgResult
import velnelio.m55lp.xizjl.bean.RoomSystemMsgResultInfo
import velnelio.m55lp.xizjl.bean.EnterRoomResultInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams

class AppInitHelper {

    /**
     * The request sends no parameters. The listener is invoked before any global is written, so
     * code inside it still reads the previous configuration values.
     */
    fun fetchAppConfig(onConfigResult: ((RoomSystemMsgResult) -> Unit)? = null) {
        HttpClient.getInstance().request("https://api.live.example/v2/common/appConf", null, ConfigCallback(onConfigResult))
    }

    /**
     * A nested class rather than an inner one, so it keeps only the listener and no reference to
     * the helper.
     */
    class ConfigCallback(private val onConfigResult: ((RoomSystemMsgResult) -> Unit)?) :
        HttpCallback<RoomSystemMsgResultInfo>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: RoomSystemMsgResultInfo?
        ) {
            // The try covers the whole copy. If a setter throws partway through, the assignments
            // made before it stay in effect and the later ones are skipped.
            try {
                // When the response or its data is null, neither the listener nor any setter runs,
                // so every global keeps its previous value.
                response?.data?.let { it ->
                    onConfigResult?.invoke(it)
                    // The list is serialized only when it has entries, so a null or empty list
                    // keeps the stored message. runCatching swallows a serialization failure so
                    // the rest of the copy still runs.
                    it.priv?.takeIf {  list -> list.isNotEmpty() }?.let { list ->
                        runCatching {
                            AppConfig.getInstance().enterRoomSystemMessage = GsonUtil.toJson(list)
                        }
                    }
                    // Only a positive value replaces privacy; zero or a negative value keeps the
                    // current one.
                    if (it.privacy > 0) { ZalvoTiaApplication.privacy = it.privacy }
                    // The first entry sets the pay type and image source. payShowFlag is derived
                    // from the type: type 0 gives flag 1, any other type gives 0.
                    if (it.payTypeShow?.isNotEmpty() == true) {
                        val payShowType = it.payTypeShow[0]
                        if (payShowType != null) {
                            AppSettings.payShowType = payShowType.type
                            AppSettings.payShowRightSrc = payShowType.rightsrc
                            if (AppSettings.payShowType == 0) {
                                AppSettings.payShowFlag = 1
                            } else {
                                AppSettings.payShowFlag = 0
                            }
                        }
                        // A second entry overrides the flag derived above. For entry types [0, 3],
                        // the flag first becomes 1 and then 3. If the second entry is null, the
                        // flag from the first entry stays.
                        if (it.payTypeShow?.size ?: 0 > 1) {
                            val payType = it.payTypeShow[1]
                            if (payType != null) {
                                AppSettings.payShowFlag = payType.type
                                AppSettings.payShowRightSrc2 = payType.rightsrc
                            }
                        }
                    }
                    // These copies have no null or empty checks, so whatever the server sends,
                    // including null, replaces the current value.
                    ZalvoTiaApplication.doupic = it.isDoupic
                    ZalvoTiaApplication.oneArAnchorImg = it.oneArAnchorImg
                    ZalvoTiaApplication.wearGuideTip = it.wearGuideTip
                    AppSettings.showAudoTag = it.show_audo_tag
                    ZalvoTiaApplication.placeholder = it.placeholder
                    it.payType?.let { payType ->
                        AppSettings.aliPay = payType.ali_pay
                        AppSettings.wxPay = payType.wx_pay
                    }
                    LogUtil.d("SplashActivity", "common_status: ${it.common_status}")

                    // The plugin archive URLs are replaced only by a non-empty value, so a missing
                    // field keeps the URL already held in ApiUrls.
                    if (!TextUtils.isEmpty(it.shadow_short_video_url)) {
                        ApiUrls.shortVideoPluginZipUrl = it.shadow_short_video_url
                    }
                    if (!TextUtils.isEmpty(it.shadow_facedetection_url)) {
                        ApiUrls.faceDetectionPluginZipUrl = it.shadow_facedetection_url
                    }

                    AppConfig.getInstance().showHostRank = it.isShowHostRank
                    AppConfig.getInstance().showClientRank = it.isShowClientRank
                    AppConfig.getInstance().setShowGashaponState(it.isShowGashapon)
                    AppConfig.getInstance().setShowGameCenter(it.show_game_sdk)
                    AppConfig.getInstance().setShowLiaoLiao(it.is_show_liaoliao)
                    AppConfig.getInstance().setShowDynamic(it.is_show_dynamic)
                    AppConfig.getInstance().setActivity2021NewYearStatus(it.activity_2021newyear_status)
                    AppConfig.getInstance().setActivity2021Status(it.party_day_status)
                    AppConfig.getInstance().setLimit2021LevelOneStatus(it.common_status)
                    AppConfig.getInstance().setEightYearsState(it.jubilee)
                    AppConfig.getInstance().setYear2021RaceStatus(it.year_2021race_status)
                    AppConfig.getInstance().setShowNew2022Year(it.spring_2022festival_status)
                    AppConfig.getInstance().setShowFool(it.isShowFool)
                    AppConfig.getInstance().setShowBrill(it.show_brill)
                    TUIKit.common_chat_status = it.common_chat_status
                    AppConfig.getInstance().setShowSignState(it.isShowSign)
                    AppConfig.getInstance()
                        .setNobleSpecialStatus(it.is_noble_special)
                    // cityCode is assigned the same parsed value as cityName, not a separately
                    // derived code.
                    ZalvoTiaApplication.cityName = CityUtil.parseCity(it.ip_city)
                    ZalvoTiaApplication.cityCode =
                        ZalvoTiaApplication.cityName
                    ZalvoTiaApplication.forbidShare = it.forbid_share
                    AppConfig.getInstance().setS1ActivityStatus(it.s1_activity_status)
                    AppConfig.getInstance().setYearPageantry2022Skin(it.yearPageantry2022Skin)
                    AppConfig.getInstance().setReportUrl(it.report_url)
                    AppConfig.getInstance().setGrayAppModel(it.gray_model)

                    // Each page URL below is replaced only when the server sends a non-empty
                    // string. Otherwise the existing value is kept.
                    if (!TextUtils.isEmpty(it.about_us_url)) {
                        ZalvoTiaApplication.aboutUsUrl = it.about_us_url
                    }
                    if (!TextUtils.isEmpty(it.customer_url)) {
                        ZalvoTiaApplication.customerUrl = it.customer_url
                    }
                    if (!TextUtils.isEmpty(it.noble_url)) {
                        ZalvoTiaApplication.nobleUrl = it.noble_url
                    }
                    if (!TextUtils.isEmpty(it.anchor_data_center_url)) {
                        ZalvoTiaApplication.anchorDataCenterUrl = it.anchor_data_center_url
                    }
                    if (!TextUtils.isEmpty(it.anchor_order_url)) {
                        ZalvoTiaApplication.anchorOrderUrl = it.anchor_order_url
                    }
                    // Unlike the URLs above, a null value here is turned into an empty string and
                    // still written, so these setters never receive null and a missing field
                    // clears the stored value.
                    if (it.second_floor_url != null) {
                        AppConfig.getInstance().setSecondFloorUrl(it.second_floor_url)
                    } else {
                        AppConfig.getInstance().setSecondFloorUrl("")
                    }
                    if (it.second_floor_bg_url != null) {
                        AppConfig.getInstance().setSecondFloorBgUrl(it.second_floor_bg_url)
                    } else {
                        AppConfig.getInstance().setSecondFloorBgUrl("")
                    }
                    if (it.second_floor_back_bg_url != null) {
                        AppConfig.getInstance().setSecondFloorBackBgUrl(it.second_floor_back_bg_url)
                    } else {
                        AppConfig.getInstance().setSecondFloorBackBgUrl("")
                    }
                    if (it.second_floor_loading_url != null) {
                        AppConfig.getInstance().setSecondFloorLoadingUrl(it.second_floor_loading_url)
                    } else {
                        AppConfig.getInstance().setSecondFloorLoadingUrl("")
                    }
                    AppConfig.getInstance().setSevenDayUrl(it.calendarh5)
                    AppConfig.getInstance().setReminderUserLevel(it.reminder_user_level)
                    AppConfig.getInstance().setShowAnchorCenter(it.anchor_data_center)
                    AppConfig.getInstance().setShowVideo(it.is_show_video)
                    AppConfig.getInstance().setXcrashUploadToggleConfig(it.xCrashUploadConfig)
                    AppConfig.getInstance().setNewUserAct7(it.new_user_act_7)
                    AppConfig.getInstance().setAlwaysShowYouke(it.is_always_show_youke)
                    AppConfig.getInstance().setOpenNinexiu(it.is_open_ninexiu)
                    AppConfig.getInstance().setThirdAppConfig(it.thirdAppConfig)
                    AppConfig.getInstance().setGlobalToggleClick(it.toggleClick)
                    AppConfig.getInstance().setJumpToTheHomePage(it.jump_to_the_home_page)
                    AppConfig.getInstance().setGlobalToggleShareWxMiniProgram(it.toggleShareWxMiniProgram)
                    AppConfig.getInstance().setImAvoidUser(it.avoid_user)
                    AppConfig.getInstance().setUpdateVersion(it.is_update_version)
                    AppConfig.getInstance().setSystemViolationMsg(it.violation_alert_msg)
                    // The global emoji status goes to AppGlobals.flagO as it stands.
                    AppGlobals.flagO = it.glbEmojiOpenStatus
                    AppConfig.getInstance().setDailySignatureConfig(it.mobileWidgetIcon)

                    AppConfig.getInstance().giftExhibitionStatus = it.gift_exhibition_status
                    AppConfig.getInstance().setHideHotWords(it.hide_hot_words)
                    AppConfig.getInstance().setOpenLiveRemindSwitch(it.open_live_remind_switch)
                    AppConfig.getInstance().setWebviewRefreshNewSwitch(it.webviewRefershSwitch)
                    AppConfig.getInstance().setDumpOtherDomain(it.dump_other_domain)
                    AppConfig.getInstance().setDomainWhiteList(it.domain_white_list)
                    // The phone list is always handed to AppConfig, null included.
                    AppConfig.getInstance().setForcePhoneList(it.force_phone)
                    // AppGlobals.permissionSet is replaced only for a non-empty list, so a null or
                    // empty list keeps the previous set. The HashSet copy drops duplicate entries.
                    if(!it.force_phone.isNullOrEmpty()){
                        AppGlobals.permissionSet = HashSet(it.force_phone)
                    }
                    AppConfig.getInstance().homeDelayJumpTime = it.view_request_time
                    AppConfig.getInstance().setQuickLoginSwitch(it.one_key_phone_login)

                }
            } catch (e: Exception) {
                // A malformed config leaves the remaining settings untouched
            }

        }

        /**
         * A failed request is ignored: there is no retry, the listener is not called and no global
         * changes.
         */
        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }
    }

    /**
     * Holds the shared helper.
     */
    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls to getInstance build exactly one helper, which
         * is created on first access.
         */
        private val instanceHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppInitHelper()
        }

        fun getInstance(): AppInitHelper {
            return instanceHolder
        }
    }

    /**
     * Starts a download of gift resources through AppInitDownloadResHelper.
     */
    fun loadGiftList() {
        // Gift resources are not downloaded over mobile data
        if (TextUtils.equals("MOBILE", AppUtils.getNetworkType())) {
            return
        }
        // Old gift files are cleaned only after the fetch reports a non-null result, so a failed
        // fetch leaves the existing files in place.
        AppInitDownloadResHelper.fetchFromServer { svgGiftDownBean ->
            if (svgGiftDownBean != null) {
                LiveGiftVideoManager.requireInstance().cleanOldFiles()
            }
        }
    }

    /**
     * The room id is sent as the "rid" request parameter. The listener gets only the response's
     * data field, not the wrapper.
     */
    fun fetchRoomInfo(roomId: String, roomInfoCallBack: ((RoomInfo) -> Unit)? = null) {
        val params = NSRequestParams()
        params.put("rid", roomId)
        HttpClient.getInstance().request("https://api.live.example/v2/room_live/getRoomInfo", params, RoomInfoCallback(roomInfoCallBack))
    }


    /**
     * Nested like ConfigCallback, so it keeps only the caller's listener.
     */
    class RoomInfoCallback(private val roomInfoCallBack: ((RoomInfo) -> Unit)?) :
        HttpCallback<EnterRoomResultInfo>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: EnterRoomResultInfo?
        ) {
            // Nothing is delivered when the response is null. The listener also stays optional, so
            // a call made without one just discards the result.
            response?.let {
                roomInfoCallBack?.invoke(it.data)
            }
        }

        /**
         * Failures are dropped without notifying the caller, so a caller waiting on the listener
         * gets no signal that the request ended.
         */
        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }
    }

}
