/*
 * Sets up push notifications through the TPNS SDK (XGPushManager and XGPushConfig) and turns
 * notification clicks into screens. init configures the SDK, creates notification channels on
 * devices that pass the brand checks, enables vendor push and registers the device. When
 * registration succeeds, fetchToken reads the vendor token on an IO coroutine and hands it to
 * ThirdPushTokenManager. bindAccount and unbindAccount attach or remove the user's push account,
 * and bindAccount forwards the device token to the server through setUserPlatform.
 * dispatchCustomContentFrom maps a payload's click_type to a screen, and handleImChatMessage feeds
 * IM messages in as chat clicks.
 */
package velnelio.m55lp.xizjl.push.tpns

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.AppGlobals
import app.constants.EnterFromSource
import app.chat.ChatExtraKeys
import app.event.EventBus
import app.oppo.OppoPushChannels
import app.oppo.ThirdPushTokenManager
import app.pridevia.TpnsApi
import app.tracking.StatisticsUtil
import app.util.LogUtil
import app.util.RoomConst
import app.util.RoomNavigator
import app.util.SafeThreadPool
import app.util.TeenModeManager
import com.heytap.msp.push.HeytapPushManager
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.utils.BrandUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.activity.ConversationActivity
import velnelio.m55lp.xizjl.activity.FloatWindowActivity
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.activity.SubPageActivity
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.ZalvoTiaCustomContentBean
import velnelio.m55lp.xizjl.bean.Rid
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.fragment.tencentim.DynamicNoticeFragment
import velnelio.m55lp.xizjl.fragment.tencentim.TencentSystemFragment
import velnelio.m55lp.xizjl.fragment.topic.DynamicTopicDetailsFragment
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager
import org.json.JSONObject

/**
 * A singleton whose mutable state is otherPushToken and tokenRetryCount, both shared by every
 * fetchToken call.
 */
object TPNSManager {
    /* 常规类型 */
    private const val CLICK_GAME: Int = 1//娱乐中心
    private const val CLICK_URL: Int = 2//打开网页
    private const val CLICK_TOPIC: Int = 4//话题详情
    private const val CLICK_INTERACTIVE: Int = 5//互动消息
    private const val CLICK_SYSTEM_PAGE: Int = 6//系统消息
    private const val CLICK_PERSONAL: Int = 7 //个人中心
    /**
     * handleImChatMessage builds its beans with click_type -1 so that they reach the chat branch.
     */
    private const val CLICK_CHAT = -1  //聊天页面
    const val TAG: String = "TPush"
    private const val TIMEOUT_MS: Long = 1000
    /* 长连接 im */
    private const val IM_MSG_TYPE = "JXIMMessage"

    /* 卡片消息 */
    private const val CARD_MSG_TYPE = "CardMsg"

    /* 通知点击行为 : cardId */
    private const val ASM_MSG_TYPE = "ASM"

    /**
     * Overwritten at the start of each fetchToken run, from an IO coroutine, and then saved
     * through ThirdPushTokenManager.
     */
    private var otherPushToken: String? = null
        get() = field

    /* token重新获取次数 */
    private var tokenRetryCount: Int = 5
        get() = field


    /**
     * Replaces the device's bound accounts with a single CUSTOM account holding the uid, then adds
     * tags and attributes. Each SDK result is only logged. With a null userBase, the account id
     * and the tags contain the text "null", because Kotlin's toString and string concatenation
     * render null that way.
     */
    fun bindAccount(userBase: UserBase?, context: Context?) {
        val callback: XGIOperateCallback = object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                LogUtil.verbose(
                    TAG,
                    "onSuccess, data:" + data + ", flag:" + flag
                )
            }

            override fun onFail(data: Any?, errCode: Int, msg: String?) {
                LogUtil.d(
                    TAG,
                    "onFail, data:" + data + ", code:" + errCode + ", msg:" + msg
                )
            }
        }
        //绑定用户信息
        val accounts: MutableList<XGPushManager.AccountInfo> = java.util.ArrayList()
        accounts.add(XGPushManager.AccountInfo(XGPushManager.AccountType.CUSTOM.value,
            userBase?.uid.toString()))
        // Clearing first means that after the upsert only this uid is bound, not the accounts of
        // an earlier user.
        XGPushManager.clearAccounts(context)
        XGPushManager.upsertAccounts(context, accounts, callback)

        //标签
        val tags: MutableSet<String> = HashSet()
        // Tags are key:value strings. For example, wealthlevel 3 and identity 2 give
        // "wealthlevel:3" and "identity:2", and "os:1" is added for every user.
        tags.add("wealthlevel:" + userBase?.wealthlevel)
        tags.add("identity:" + userBase?.identity)
        tags.add("os:1")
        // The operation name includes the current time in milliseconds, so each call sends a
        // different name.
        XGPushManager.appendTags(context, "wealthlevel :" + System.currentTimeMillis(), tags, callback)

        //自定义属性
        val attributes: MutableMap<String, String> = HashMap()
        // A null nickname leaves the map empty, and upsertAttributes is still called with the
        // empty map.
        userBase?.nickname?.let { attributes["nickname"] = it }
        XGPushManager.upsertAttributes(context, "addAttributes-test", attributes, callback)

        // The token goes to the server only when the SDK already holds a non-empty one; otherwise
        // setUserPlatform is skipped.
        if (!TextUtils.isEmpty(XGPushConfig.getToken(context))) {
            val token = XGPushConfig.getToken(context)

            setUserPlatform(token)
        }
    }

    /**
     * Returns at once. The vendor token is read and saved on an IO coroutine, so the log at the
     * end can run before that work finishes.
     */
    fun fetchToken(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            otherPushToken = XGPushConfig.getOtherPushToken(context)
            //获取厂商推送的token
            if (TextUtils.isEmpty(otherPushToken)) {
                // Retries immediately, with no delay, while tokenRetryCount is above zero and the
                // token is still empty. The counter is never reset here, so all calls together get
                // 5 retries. For example, if a first call uses all 5, every later call gets only
                // its initial read. The retries read through AppGlobals.appContext, not the
                // context that was passed in.
                while (true) {
                    if (tokenRetryCount > 0 && TextUtils.isEmpty(otherPushToken)) {
                        otherPushToken =
                            XGPushConfig.getOtherPushToken(AppGlobals.appContext)
                        tokenRetryCount--
                    } else {
                        break
                    }
                }
            }

            //第三方推送管理工具类
            ThirdPushTokenManager.getInstance().saveToken(otherPushToken)
            // The logged value is read again from the SDK rather than taken from otherPushToken.
            LogUtil.info(
                TAG, "ThirdPushToken:" +
                    XGPushConfig.getOtherPushToken(context)
            )
        }
        LogUtil.info(TAG, "token:" + XGPushConfig.getToken(context))
    }

    /**
     * When msgType equals JXIMMessage, the userId becomes the id of a bean with click_type -1,
     * which dispatchCustomContent sends to jumpSessionPage. Invalid JSON, a missing msgType or
     * userId, and any error thrown during the dispatch are caught and dropped.
     */
    fun handleImChatMessage(extContent: String) {
        val jsonObj: JSONObject
        try {
            jsonObj = JSONObject(extContent)
            LogUtil.info(TAG, "imChatting" + jsonObj.optString("msgType"))
            if (TextUtils.equals(jsonObj.getString("msgType"), IM_MSG_TYPE)) {
                LogUtil.info(TAG, "imChatting" + jsonObj.optString("msgType"))
                val uid = jsonObj.getString("userId")

                //模拟
                dispatchCustomContent(
                    AppGlobals.appContext, ZalvoTiaCustomContentBean(
                        -1, uid, "", null,
                        "", "", ""
                    )
                )
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * While children mode is on, this returns before any SDK call, so no channels, vendor push
     * settings or registration happen. All configuration runs before registerPush, so registration
     * happens with debug, auto start and app pull-up off and vendor push on.
     */
    fun init(context: Context) {
        if (TeenModeManager.isChildrenModeEnabled()) {
            return
        }
        XGPushConfig.enableDebug(context, false)
        XGPushConfig.enableAutoStart(context, false)
        XGPushConfig.enablePullUpOtherApp(context, false)

        // Each channel in defaultChannels is created with the same flags and a null final
        // argument, and only when HeytapPushManager reports support.
        if (HeytapPushManager.isSupportPush(context)) {
            //oppo
            for (channel in OppoPushChannels.defaultChannels) {
                XGPushManager.createNotificationChannel(
                    context,
                    channel.channelId,
                    channel.channelName,
                    true,
                    true,
                    false,
                    null
                )
            }
        }

        // This check is separate from the one above, so a device that passes both gets both
        // channel lists.
        if (BrandUtil.isBrandXiaoMi()) {
            //小米
            for (channel in OppoPushChannels.alternateChannels) {
                XGPushManager.createNotificationChannel(
                    context,
                    channel.channelId,
                    channel.channelName,
                    true,
                    true,
                    false,
                    null
                )
            }
        }
        XGPushConfig.setMiPushAppId(context, "YOUR_MI_PUSH_APP_ID")
        XGPushConfig.setMiPushAppKey(context, "YOUR_MI_PUSH_APP_KEY")

        XGPushConfig.setMzPushAppId(context, "YOUR_MZ_PUSH_APP_ID")
        XGPushConfig.setMzPushAppKey(context, "YOUR_MZ_PUSH_APP_KEY")

        XGPushConfig.setOppoPushAppId(context, "YOUR_OPPO_PUSH_APP_ID")
        XGPushConfig.setOppoPushAppKey(context, "YOUR_OPPO_PUSH_APP_KEY")
        // Vendor push is enabled only after every vendor id and key is set, and before the vendor
        // token load and registration below.
        XGPushConfig.enableOtherPush(context, true)
        // The token load runs off the main thread; loadOtherPushToken waits at most TIMEOUT_MS,
        // 1000 ms.
        GlobalScope.launch(Dispatchers.IO) {
            //获取和加载厂商推送的token
            XGPushManager.loadOtherPushToken(context, true, TIMEOUT_MS)
        }

        // On success, data carries the device token and fetchToken starts the vendor token lookup.
        // Any exception thrown while starting it is swallowed. A failure is only logged.
        XGPushManager.registerPush(context, object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) {
                LogUtil.d(TAG, "注册成功，设备token为：$data")
                try {
                    fetchToken(context)
                } catch (e: Exception) {
                }

            }

            override fun onFail(data: Any, errCode: Int, msg: String) {
                LogUtil.d(TAG, "注册失败，错误码：$errCode,错误信息：$msg")
            }
        })

        LogUtil.info(TAG, "token:" + XGPushConfig.getToken(context))
    }

    /**
     * Opens the URL in AdvertiseActivity, using urlTitle for both title extras.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context, start
     * it. A null context opens nothing.
     */
    fun openAdvertise(context: Context?, url: String?, urlTitle: String?) {
        val intent = Intent(context, AdvertiseActivity::class.java)
        intent.putExtra("title", urlTitle)
        intent.putExtra("advertiseMentTitle", urlTitle)
        // URLs containing the medal wall path also get share, right-button, title colour and
        // back-to-web extras.
        if (!TextUtils.isEmpty(url) && url != null && url.contains("/mobileapp/honorMedal/index.html")) {
            intent.putExtra("noShare", false)
            intent.putExtra("rightType", 1)
            intent.putExtra("titleBgColor", R.color.color_212223)
            intent.putExtra("isBackToWeb", true)
            // Overwrites the advertiseMentTitle set above, while "title" keeps urlTitle.
            intent.putExtra("advertiseMentTitle", "勋章墙")
        }
        intent.putExtra("url", url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (context != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Passes an empty fromPage, which openAnchorRoom treats as a push-notice entry.
     */
    fun dispatchCustomContent(context: Context?, customContent: ZalvoTiaCustomContentBean) {
        dispatchCustomContentFrom(context, customContent, "")
    }

    /**
     * Chooses the target screen by click_type. fromPage matters only on the live-room path, where
     * "SystemMessage" marks the entry as coming from a system message.
     */
    fun dispatchCustomContentFrom(context: Context?, customContent: ZalvoTiaCustomContentBean, fromPage: String?) {
        if (TeenModeManager.isChildrenModeEnabled()) {
            return
        }
        val message = "customContent  =     $customContent"
        when(customContent.click_type)
        {
            CLICK_CHAT ->
            {
                // Ignores the passed context and uses the application context, with the bean's id
                // as the conversation id.
                jumpSessionPage(AppGlobals.appContext, customContent.id)
            }
            CLICK_GAME ->{
                // While a live room is interrupted and the payload has a URL, the game opens
                // through an EventBus event that carries the URL as openUrl. Otherwise the user is
                // sent into a live room, with an empty push id if id is null.
                if (RoomConst.isLiveInterrupted && !android.text.TextUtils.isEmpty(customContent.url)) {
                    //跳转游戏页面
                    val bundle = Bundle()
                    bundle.putString("openUrl", customContent.url)
                    EventBus.getInstance().post("action_system_click_game", bundle)
                }else{
                    jumpRandomLiveRoom(context, customContent.rids, customContent.id ?: "", customContent.fromSoucre, fromPage,
                            customContent.url, customContent.show_type)
                }
            }
            CLICK_URL ->{
                openAdvertise(context, customContent.url, customContent.url_title)
            }
            CLICK_TOPIC->{
                jumpTopicDetail(context,customContent.top_id)
            }
            CLICK_INTERACTIVE ->{
                jumpInteractiveMessage(context)
            }
            CLICK_SYSTEM_PAGE->{
                val intent = Intent(context, SubPageActivity::class.java)
                intent.putExtra("CLASSFRAMENT", TencentSystemFragment::class.java)
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
            }
            CLICK_PERSONAL ->{
                // A null context does nothing. On the UI thread, the main tab is told to select
                // attention before the profile opens, and a null uid opens profile 0.
                context?.run {
                    SafeThreadPool.runOnUiThread {
                        EventBus.getInstance().post("action_open_maintab_select_attention", null)
                        PersonalInforActivity.start(context, customContent.uid?.toLong() ?: 0, 1)
                    }
                }
            }

        }
    }


    /**
     * Sends the token to the server; the empty callback discards the result.
     */
    fun setUserPlatform(token: String) {
        TpnsApi.bindUserAccount(token = token) { }
    }

    /**
     * Deletes both the CUSTOM and IMEI account types through the application context, so no caller
     * context is needed. Results are only logged.
     */
    fun unbindAccount(userId: String?) {
        val callback: XGIOperateCallback = object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) {
                LogUtil.d(
                    TAG,
                    "onSuccess, data:" + data + ", flag:" + flag
                )
            }

            override fun onFail(data: Any, errCode: Int, msg: String) {
                LogUtil.d(
                    TAG,
                    "onFail, data:" + data + ", code:" + errCode + ", msg:" + msg
                )
            }
        }
        val set = HashSet<Int>()
        set.add(XGPushManager.AccountType.CUSTOM.value)
        set.add(XGPushManager.AccountType.IMEI.value)
        XGPushManager.delAccounts(AppGlobals.appContext, set, callback)
    }

    /**
     * Stops push for the device through the application context; the outcome is only logged.
     */
    fun unregisterPush() {
        XGPushManager.unregisterPush(AppGlobals.appContext, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                LogUtil.d(
                    TAG,
                    "unregisterPush onSuccess, data:" + data + ", flag:" + flag
                )
            }

            override fun onFail(data: Any?, errCode: Int, msg: String?) {
                LogUtil.d(
                    TAG,
                    "unregisterPush onFail, data:" + data + ", code:" + errCode + ", msg:" + msg
                )
            }
        })
    }


    /**
     * rids only decides whether to continue: a null or empty list opens nothing. The room itself
     * is looked up by pushId through TpnsApi.queryRoomById, and the returned Rid goes to
     * openAnchorRoom. Anything thrown while starting the query is swallowed.
     */
    private fun jumpRandomLiveRoom(
        context: Context?, rids: List<Rid>?,
        pushId: String, from: String?, fromPage: String?, openUrl: String?, showType: Int?,
    ) {
        if (rids != null) {
            try {
                LogUtil.d(TAG, "size" + rids.size)
                //判断是否为rids为空
                if (rids.isNotEmpty()) {
                    TpnsApi.queryRoomById(pushId) {
                        openAnchorRoom(context, it, from, fromPage, openUrl, showType)
                    }
                }
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * Builds AnchorInfo from the queried Rid. A fromPage of "SystemMessage" gives SYSTEM_MESSAGE;
     * any other value, including "", gives PUSH_NOTICE. A null from falls back to the default
     * source label.
     */
    private fun openAnchorRoom(
        context: Context?, info: Rid, from: String?,
        fromPage: String?, openUrl: String?, showType: Int?,
    ) {
        val info1 = AnchorInfo()
        info1.roomType = info.room_type
        info1.rid = info.rid
        if (TextUtils.equals(fromPage, "SystemMessage")) {
            info1.enterFrom = EnterFromSource.SYSTEM_MESSAGE
        } else {
            info1.enterFrom = EnterFromSource.PUSH_NOTICE
        }
        info1.fromSoucre = from ?: "推送通知"
        // An interrupted live room first closes FloatWindowActivity, before the new room is
        // entered.
        if (RoomConst.isLiveInterrupted) {
            ZalvoTiaApplication.getInstance().finishActivity(FloatWindowActivity::class.java)
        }
        // autoOpenUrl and showType are set only when the URL is non-empty; a null showType becomes
        // 0.
        if (!TextUtils.isEmpty(openUrl)) {
            info1.autoOpenUrl = openUrl
            info1.showType = showType ?: 0
        }
        RoomNavigator.enterLiveRoom(context, info1)
    }

    private fun jumpSessionPage(context: Context?, uid: String?) {
        //跳转会话界面
        LogUtil.d(TAG, "jumpSessionPage uid:$uid")

        // Opens the conversation after a 5000 ms delay, using ChatInfo type 1 and entry flag 1. A
        // context that is null when the delay ends drops the intent.
        SafeThreadPool.postDelayed({
            val info = ChatInfo()
            info.type =
                1
            info.id =uid // 会话ID
            val conversationIntent = Intent(context, ConversationActivity::class.java)
            conversationIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            conversationIntent.putExtra(ChatExtraKeys.getChatInfoKey(), info)

            //出现在跳转界面的标识
            conversationIntent.putExtra(ChatExtraKeys.getEntryFlagKey(), 1)
            if (context != null) {
                context.startActivity(conversationIntent)
            }
        }, 5000)
    }

    /**
     * The unread clear and the statistics event come before the null check, so both happen even
     * when a null context stops the screen from opening.
     */
    private fun jumpInteractiveMessage(context: Context?) {
        LogUtil.d(TAG, "JUMP_THE_INTERACTIVE_MESSAGE_TYPE")
        UnreadMsgCountManager.instance.clearInteractiveUnread()
        StatisticsUtil.onEventDefault("999010")
        if (context == null)
            return
        // The fragment class passed as CLASSFRAMENT decides what SubPageActivity shows, here the
        // interactive notices.
        SafeThreadPool.runOnUiThread {
            val intent = Intent(context, SubPageActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("CLASSFRAMENT", DynamicNoticeFragment::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The topic id must parse as an Int. For example, "42" opens topic 42, while "abc" throws, is
     * caught and opens nothing; a null id also opens nothing.
     */
    private fun jumpTopicDetail(context: Context?,topId: String?) {
        val intent = Intent(context, TranslucentSubPageActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("CLASSFRAMENT", DynamicTopicDetailsFragment::class.java)
        val bundle = Bundle()
        if (topId != null) {
            try {
                bundle.putInt("topic_id", topId.toInt())
                intent.putExtra("bundle", bundle)
                if (context != null) {
                    context.startActivity(intent)
                }
            } catch (t: Throwable) {
            }
        }
    }
}
