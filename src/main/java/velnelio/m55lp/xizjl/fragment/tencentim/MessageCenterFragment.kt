/*
 * Builds the message-center page: it hosts a conversation list child fragment and keeps summary
 * rows up to date for system notices, interactive notices, live-stream reminders and friend
 * requests. Data comes in three ways. It queries IM SDK history directly for the peers "400000"
 * and "500000", it receives sticky EventBus NoticeEvents in onEvent, and it gets local broadcasts
 * in onReceive for the actions listed in setBroadcastFilter. Views are looked up by id on every
 * update, so each update path needs the fragment's view to exist. onCreate registers with EventBus
 * and onDestroy unregisters, onViewCreated wires the clicks and runs the first loads, and
 * onActivityCreated adds the child list once per isFirst cycle, which logout resets.
 */
package velnelio.m55lp.xizjl.fragment.tencentim

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.NoticeEvent
import com.tencent.qcloud.tim.uikit.PushContants
import com.tencent.qcloud.tim.uikit.bean.SysAndAnchorBean
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil

import java.util.Date

import app.statusbar.core.StatusBarUtil
import app.AppGlobals
import lib.app.base.broadcast.LocalBroadcastHelper
import app.shared.lib.notify.NotificationSettings
import app.json.JsonUtil
import app.core.AppCnfSpHelper
import app.core.BroadcastReminderHelper
import app.core.ConfigSpHelper
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.LogUtil
import app.util.ClickGuard
import app.util.ViewUtil
import app.util.RoomNavigator
import lib.app.base.common.util.page.PageApi

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.SubPageActivity
import velnelio.m55lp.xizjl.bean.AnchorNotification
import velnelio.m55lp.xizjl.bean.DynamicNoticeInfo
import velnelio.m55lp.xizjl.bean.FriendRequestListBean
import velnelio.m55lp.xizjl.common.AppCacheData
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.fragment.BasePagerFragment
import velnelio.m55lp.xizjl.fragment.MessageListAnchorFragment
import velnelio.m55lp.xizjl.fragment.OldVersionMessageListAnchorFragment
import velnelio.m55lp.xizjl.fragment.friend.FriendsListFragment
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager
import velnelio.m55lp.xizjl.view.ellipsize
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements View.OnClickListener so that one onClick handles every tappable row, dispatching on
 * the view id; onViewCreated registers each row with this instance.
 */
class MessageCenterFragment : BasePagerFragment(), View.OnClickListener {
    /**
     * Inflated once in onCreateView and returned on every later call, so the same view tree
     * survives view recreation; setGrayTheme applies its layer paint to this root.
     */
    private var rootView: View? = null
    /**
     * Gates the one-time child fragment transaction, status bar setup and visibility pass in
     * onActivityCreated; it is cleared after the first run and set back to true by the logout
     * broadcast, so the next onActivityCreated rebuilds.
     */
    private var isFirst = true
    /**
     * Whether the friends entry should show a red dot. It is set from friend NoticeEvents (type 2)
     * and from the cached friend-apply JSON in onViewCreated, and it is cleared on logout, on
     * friend-read and by ignore-all; it is passed to the friends list only while non-null.
     */
    private var isShowRedPoint: Boolean? = false
    /**
     * Created when the fragment is constructed, so posts run on that thread's looper;
     * loadNewFriend uses it to send its broadcast from the HTTP callback.
     */
    private var handler = Handler()

    /**
     * Runs only for a missing user or a non-anchor user whose live-remind switch is 1. It loads
     * the latest 20 C2C messages from peer "400000", parses the custom elements as JSON, and
     * deletes those older than 24 hours. It keeps one notice per uid, merges them with
     * BroadcastReminderHelper, then fills in the reminder preview text and unread badge. Anchors,
     * or a switch value other than 1, leave the row untouched.
     */
    private fun getBroadcastReminderData() {
        val currentUser = AppGlobals.currentUser
        if (currentUser == null || currentUser.getIs_anchor() != 1) {
            val mAppConfig = AppCnfSpHelper.getInstance()
            if (mAppConfig.getOpenLiveRemindSwitch() == 1) {
                val systemNoticeList = mutableListOf<AnchorNotification>()
                // A null last-message argument starts from the newest message; the callback
                // arrives asynchronously, after this method has returned.
                V2TIMManager.getMessageManager().getC2CHistoryMessageList("400000", 20, null, object : V2TIMValueCallback<List<V2TIMMessage?>> {
                    override fun onSuccess(v2TIMMessages: List<V2TIMMessage?>) {
                        LogUtil.logVerbose("MessageListAnchor onSuccess ")
                        // Expired messages are collected here and deleted in one batch after the
                        // loop, not one at a time while iterating.
                        val removeList = mutableListOf<V2TIMMessage?>()
                        //播报的总条数
                        val size = v2TIMMessages.size
                        for (i in 0 until size) {
                            // Only custom elements are parsed; the !! assumes the returned list
                            // holds no null entries.
                            if (v2TIMMessages[i]!!.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                                val v2TIMCustomElem = v2TIMMessages[i]!!.customElem
                                try {
                                    val data = String(v2TIMCustomElem.data)
                                    val jsonObject = JSONObject(data)
                                    // A message with no "extra" object contributes nothing,
                                    // neither a notice nor a deletion.
                                    val jsonObjectExtra = jsonObject.optJSONObject("extra")
                                    if (jsonObjectExtra != null) {
                                        val msgTime = jsonObjectExtra.optString("time")
                                        // "time" is in seconds and is scaled to milliseconds for
                                        // the comparison. Example: time 1,000,000 s gives
                                        // 1,000,000,000 ms; with the clock at 1,090,000,000 ms the
                                        // age is 90,000,000 ms, which exceeds 86,400,000, so the
                                        // message is expired. A non-numeric value throws, and the
                                        // catch below skips just that message.
                                        val timeMillis = (System.currentTimeMillis() - msgTime.toLong() * 1000)
                                        LogUtil.logDebugTagged("timeeeeee", ":$timeMillis")
                                        // 24 * 60 * 60 * 1000 is 86,400,000 ms and fits in an Int;
                                        // the comparison is done in Long because timeMillis is
                                        // Long.
                                        if (timeMillis > 24 * 60 * 60 * 1000) {
                                            //超过24小时清除会话列表
                                            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_400000", 0, 0, null)
                                            //直接取消请求内容
                                            removeList.add(v2TIMMessages[i]!!)
                                            continue
                                        }
                                        // Title and content come from the top-level JSON and the
                                        // other fields from "extra"; messageId stores the index
                                        // within this fetched page, not an SDK id.
                                        val notificContentBean = AnchorNotification()
                                        notificContentBean.setUid(jsonObjectExtra.optString("uid"))
                                        notificContentBean.setTitle(jsonObject.optString("title"))
                                        notificContentBean.setName(jsonObjectExtra.optString("nickname"))
                                        notificContentBean.setRoomid(jsonObjectExtra.optString("rid"))
                                        notificContentBean.setBody(jsonObject.optString("content"))
                                        notificContentBean.setWealth(jsonObject.optString("content"))
                                        notificContentBean.setStatus(jsonObjectExtra.optString("status"))
                                        notificContentBean.setHostimage(jsonObjectExtra.optString("phonehallposter"))
                                        notificContentBean.setAudice(jsonObjectExtra.optString("usercount"))
                                        notificContentBean.setTime(jsonObjectExtra.optString("time"))
                                        notificContentBean.setRoom_type(jsonObjectExtra.optString("room_type"))
                                        notificContentBean.setMessageId(i.toString())
                                        v2TIMCustomElem.setData(data.toByteArray())
                                        //单条播报信息
                                        var isEqual = true
                                        // First occurrence in list order wins: uids A, B, A keep
                                        // the entries at index 0 and 1 and drop the second A, so
                                        // isEqual is true only when no kept notice shares the uid.
                                        for (temp in systemNoticeList) {
                                            if (TextUtils.equals(temp.getUid(), notificContentBean.getUid())) {
                                                isEqual = false
                                            }
                                        }
                                        if (isEqual) {
                                            systemNoticeList.add(notificContentBean)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Both deletion results are ignored; a failed delete leaves the expired
                        // messages to be filtered again on the next fetch.
                        if (removeList.isNotEmpty()) {
                            V2TIMManager.getMessageManager().deleteMessages(removeList, object : V2TIMCallback {
                                override fun onSuccess() {
                                }

                                override fun onError(code: Int, desc: String?) {
                                }
                            })
                        }
                        try {
                            if (systemNoticeList.size > 0) {
                                //将同一个人的广播进行合并操作
                                val newSizeList = BroadcastReminderHelper.mergeNotifications(systemNoticeList)
                                // The preview uses the first merged entry; an empty merge result
                                // falls back to the default party text, as does an empty kept list
                                // below.
                                if (newSizeList.isNullOrEmpty()) {
                                    // requireView throws once the view is gone; the surrounding
                                    // try catches it and only logs it, so a late callback changes
                                    // nothing on screen.
                                    requireView().findViewById<TextView>(R.id.tvLiveStreamReminderContent).text = getString(R.string.message_center_party_content)
                                } else {
                                    val notificContentBeanFir = newSizeList[0]
                                    if (requireView().findViewById<TextView>(R.id.tvLiveStreamReminderContent) != null) {
                                        // The sender name is shortened with ellipsize(5) and
                                        // joined to the message body with a full-width colon.
                                        requireView().findViewById<TextView>(R.id.tvLiveStreamReminderContent).text = ellipsize(notificContentBeanFir.getName(), 5) + "：" + notificContentBeanFir.getWealth()
                                    }
                                }
                            } else {
                                requireView().findViewById<TextView>(R.id.tvLiveStreamReminderContent).text = getString(R.string.message_center_party_content)
                                // With nothing kept, the helper state is cleared, so the unread
                                // count read next reflects an empty reminder list.
                                BroadcastReminderHelper.clear()
                            }
                            // The badge count comes from the helper, not from
                            // systemNoticeList.size; a count of zero hides the badge.
                            val unreadCount = BroadcastReminderHelper.getUnreadCount()
                            if (unreadCount != 0) {
                                requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadparty).text = unreadCount.toString()
                                requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadparty).setVisibleOrGone(true)
                            } else {
                                requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadparty).setVisibleOrGone(false)
                            }
                        } catch (e: Exception) {
                            LogUtil.logDebugTagged("BCHelper", "error:${e.message.toString()}")
                        }
                    }

                    override fun onError(code: Int, desc: String) {
                        LogUtil.logVerbose("MessageListAnchor onerror $code")
                    }
                })
            }
        }
    }

    /**
     * Makes the status bar translucent, using the top spacer view for the inset, then picks light
     * icons for status bar mode 0 and dark icons otherwise. It does nothing while detached and
     * runs again on the game-list refresh broadcast.
     */
    private fun initData() {
        if (activity != null) {
            StatusBarUtil.setTranslucentStatusBar(activity, requireView().findViewById<View>(R.id.messagecenter_v_top))
            val mAppConfig = AppCnfSpHelper.getInstance()
            if (mAppConfig.getStatusBarMode() == 0) {
                StatusBarUtil.setLightStatusBar(activity)
            } else {
                StatusBarUtil.setDarkStatusBar(activity)
            }
        }
    }

    /**
     * Records a statistics event, clears the push-room flag, and opens SubPageActivity, which
     * takes the fragment class from the "CLASSFRAMENT" extra. The new or old anchor message list
     * is chosen by the same live-remind switch that governs getBroadcastReminderData and the
     * reminder row's visibility.
     */
    private fun onActionStartLive() {
        StatisticsUtil.onEventDefault("999023")
        val mAppConfig = AppCnfSpHelper.getInstance()
        mAppConfig.setPushRoomMsg(false)
        val intent = Intent(activity, SubPageActivity::class.java)
        val mAppConfig1 = AppCnfSpHelper.getInstance()
        if (mAppConfig1.getOpenLiveRemindSwitch() == 1) {
            intent.putExtra("CLASSFRAMENT", MessageListAnchorFragment::class.java)
        } else {
            intent.putExtra("CLASSFRAMENT", OldVersionMessageListAnchorFragment::class.java)
        }
        startActivity(intent)
    }

    /**
     * Called only on first inflation, so changing the gray model later does not affect an
     * already-built root view.
     */
    private fun setAppTheme() {
        val mAppConfig = AppCnfSpHelper.getInstance()
        if (mAppConfig.getGrayAppModel() == 1) {
            setGrayTheme()
        }
    }

    /**
     * Counts the distinct "fromuid" values across the custom messages and shows that number of
     * people in the interaction text. Example: fromuid values u1, u2, u1 give 2. A null list, or
     * any exception, for example a message without "extra" or invalid JSON, falls back to the text
     * for one person.
     */
    private fun setDynamicContentMessage(messages: List<V2TIMMessage>?, unreadNum: Int) {
        //解析动态信息和点赞信息
        val likeNames = mutableListOf<String>()
        try {
            if (messages != null) {
                messages.forEachIndexed { _, item ->
                    if (item.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        val elemCont = item.customElem
                        val content = String(elemCont.data)
                        val obj = JSONObject(content)
                        val jsonObjectExtra = obj.optJSONObject("extra")
                        // When "extra" is absent, calling optString on the null object throws; the
                        // catch then shows the one-person fallback instead of a partial count.
                        val fromUserName = jsonObjectExtra.optString("fromuid")
                        if (!likeNames.contains(fromUserName)) {
                            likeNames.add(fromUserName)
                        }
                    }
                }
                val message = requireView().findViewById<TextView>(R.id.messagecenter_tv_interactivenews_content)
                message?.text = "有" + likeNames.size + "人在和你互动，快去看看吧~"
            } else {
                val message = requireView().findViewById<TextView>(R.id.messagecenter_tv_interactivenews_content)
                message?.text = "有1人在和你互动，快去看看吧~"
            }
        } catch (Exception: Exception) {
            val message = requireView().findViewById<TextView>(R.id.messagecenter_tv_interactivenews_content)
            message?.text = "有1人在和你互动，快去看看吧~"
        }
    }

    /**
     * Shows the title and content of a single custom message, joined by a space. A null or
     * non-custom message leaves the current text as it is, and parse failures are swallowed the
     * same way.
     */
    private fun setDynamicLastContentMessage(lastDynamicMessage: V2TIMMessage?) {
        try {
            if (lastDynamicMessage != null && lastDynamicMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                val elemCont = lastDynamicMessage.customElem
                val content = String(elemCont.data)
                val obj = JSONObject(content)
                val dynamicContent = obj.optString("title")
                val commentContent = obj.optString("content")
                val message = requireView().findViewById<TextView>(R.id.messagecenter_tv_interactivenews_content)
                message?.text = "$dynamicContent $commentContent"
            }
        } catch (Exception: Exception) {
        }
    }

    /**
     * Renders the whole root tree through a hardware layer with the paint from
     * RoomNavigator.getGrayPaint; before inflation rootView is null and nothing happens.
     */
    private fun setGrayTheme() {
        if (rootView != null) {
            rootView!!.setLayerType(View.LAYER_TYPE_HARDWARE, RoomNavigator.getGrayPaint())
        }
    }

    /**
     * A null message resets the row to the placeholder, hides the time and badge, and clears the
     * cached last system message in AppCnfSpHelper. A non-null message with an empty title returns
     * early and leaves the row exactly as it was.
     */
    private fun setLastSystemPushMessage(lastSystemMessage: SysAndAnchorBean?) {
        if (lastSystemMessage != null) {
            if (TextUtils.isEmpty(lastSystemMessage.title)) return

            if (lastSystemMessage.unReadCount > 0) {
                //显示红点
                val redPoint = requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadsystemnotification)
                ViewUtil.show(redPoint)
                redPoint?.let {
                    // The cut-off is strict: 98 shows "98", while 99 and above show "99+".
                    redPoint.text = if (lastSystemMessage.unReadCount < 99) lastSystemMessage.unReadCount.toString() else "99+"
                }
            } else {
                //没有红点
                val redPoint = requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadsystemnotification)
                ViewUtil.hide(redPoint)
            }
            //刷新系统消息通知
            //content
            requireView().findViewById<TextView>(R.id.messagecenter_tv_systemnotification_content)?.let {
                it.text = lastSystemMessage.title
            }
            //pushtime
            val pushTimeMessage = requireView().findViewById<TextView>(R.id.messagecenter_tv_systemnotification_pushtime)
            pushTimeMessage?.let {
                // lastMessageTime is in seconds and is scaled to milliseconds before DateTimeUtil
                // formats it.
                it.text = DateTimeUtil.getTimeFormatText(Date(lastSystemMessage.lastMessageTime.toLong() * 1000))
            }
            ViewUtil.show(pushTimeMessage)
        } else {
            val message = requireView().findViewById<TextView>(R.id.messagecenter_tv_systemnotification_content)
            message?.text = "暂无新消息通知"
            ViewUtil.hide(requireView().findViewById<TextView>(R.id.messagecenter_tv_systemnotification_pushtime))
            ViewUtil.hide(requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadsystemnotification))
            val mAppConfig = AppCnfSpHelper.getInstance()
            mAppConfig.setTencentSystemLast("")
        }
    }

    /**
     * After 300 ms, the "messagecenter_all" row is shown only to anchors and the reminder row only
     * to non-anchors whose remind switch is 1, so a user sees at most one of them. The user is
     * read when the runnable fires, not when it is posted. It is called from onActivityCreated,
     * page callback "107", and the login and user-refresh broadcasts.
     */
    private fun setViewVisible() {
        requireView().findViewById<ConstraintLayout>(R.id.messagecenter_all)?.let {
            it.postDelayed(object : Runnable {
                override fun run() {
                    val currentUser = AppGlobals.currentUser
                    if (currentUser != null && currentUser.getIs_anchor() == 1) {
                        //主播身份可见
                        requireView().findViewById<ConstraintLayout>(R.id.messagecenter_all)?.let {
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        requireView().findViewById<ConstraintLayout>(R.id.messagecenter_all)?.let {
                            it.visibility = View.GONE
                        }
                    }
                    //仅在非主播且开关值为1时可见
                    val currentUser2 = AppGlobals.currentUser
                    requireView().findViewById<ConstraintLayout>(R.id.consLiveStreamReminder).setVisibleOrGone(currentUser2?.getIs_anchor() != 1 && AppCnfSpHelper.getInstance().getOpenLiveRemindSwitch() == 1)
                }
            }, 300)
        }
    }

    //互动消息会话：取未读数及最近的动态消息
    private fun setupDynamicNoticeMessage() {
        // The unread count decides how many messages to load. Example: 5 unread loads 5, so the
        // aggregate text covers all of them; 0 unread still loads 2 so that a preview can be
        // shown.
        V2TIMManager.getConversationManager().getConversation("c2c_500000", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                val unreadCount = UnreadMsgCountManager.getInstance().getConversationUnreadCount(v2TIMConversation)
                val loadCount = if (unreadCount > 0) unreadCount else 2
                V2TIMManager.getMessageManager().getC2CHistoryMessageList("500000", loadCount, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(v2TIMMessages: List<V2TIMMessage>?) {
                        // Views are touched only while an activity is attached and not finishing,
                        // since this callback can arrive after the page has closed.
                        activity?.let {
                            if (!it.isFinishing) {
                                // An empty conversation hides the time and badge and shows the
                                // default dynamic text.
                                if (v2TIMMessages.isNullOrEmpty()) {
                                    ViewUtil.hide(requireView().findViewById<TextView>(R.id.messagecenter_tv_interactivenews_pushtime))
                                    ViewUtil.hide(requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadinteractivenews))
                                    requireView().findViewById<TextView>(R.id.messagecenter_tv_interactivenews_content)?.text = getString(R.string.message_center_dynamic_content)
                                } else {
                                    // Index 0 is the newest message; it supplies the
                                    // single-message preview and the time label.
                                    val message = v2TIMMessages[0]
                                    if (unreadCount > 0) {
                                        ViewUtil.show(requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadinteractivenews))
                                        requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadinteractivenews)?.text = unreadCount.toString()
                                        // With more than one unread message the text shows an
                                        // aggregate count of people; with exactly one it shows
                                        // that message's own title and content.
                                        if (unreadCount > 1) {
                                            setDynamicContentMessage(v2TIMMessages, unreadCount)
                                        } else {
                                            setDynamicLastContentMessage(message)
                                        }
                                    } else {
                                        setDynamicLastContentMessage(message)
                                        ViewUtil.hide(requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadinteractivenews))
                                    }
                                    if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                                        val customElem = message.customElem
                                        // The send time is read from the element's description
                                        // parsed as DynamicNoticeInfo, in seconds, while the text
                                        // above comes from the element's data bytes.
                                        val dynamicNoticeInfo = JsonUtil.fromJson(customElem.description, DynamicNoticeInfo::class.java)
                                        ViewUtil.show(requireView().findViewById<TextView>(R.id.messagecenter_tv_interactivenews_pushtime))
                                        requireView().findViewById<TextView>(R.id.messagecenter_tv_interactivenews_pushtime)?.let { pushTime ->
                                            dynamicNoticeInfo?.getSend_time()?.let { sendTime ->
                                                pushTime.text = DateTimeUtil.getTimeFormatText(Date(sendTime * 1000L))
                                            }
                                        }
                                    }
                                    val fromUids = mutableListOf<String>()
                                    for (item in v2TIMMessages) {
                                        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                                            val customElem = message.customElem
                                            val dynamicNoticeInfo = JsonUtil.fromJson(customElem.description, DynamicNoticeInfo::class.java)
                                            if (dynamicNoticeInfo?.extra != null) {
                                                if (!TextUtils.isEmpty(dynamicNoticeInfo.extra.fromuid)) {
                                                    if (!fromUids.contains(dynamicNoticeInfo.extra.fromuid)) {
                                                        fromUids.add(dynamicNoticeInfo.extra.fromuid)
                                                    }
                                                }
                                            }
                                            requireView().findViewById<TextView>(R.id.messagecenter_tv_interactivenews_pushtime)?.let { pushTime ->
                                                dynamicNoticeInfo?.getSend_time()?.let { sendTime ->
                                                    pushTime.text = DateTimeUtil.getTimeFormatText(Date(sendTime * 1000L))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Errors are ignored, so the row keeps whatever it showed before.
                    override fun onError(code: Int, desc: String?) {
                    }
                })
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    //有未处理的好友申请时提示红点
    fun loadNewFriend() {
        // Looks only at the within3days list: the first request with status 0 posts the unread
        // broadcast, as long as the notified flag is false, and stops the scan. Example: statuses
        // [1, 0, 0] send exactly one broadcast, at the second item; with the flag true, nothing is
        // sent at all.
        HttpClient.getInstance().request("https://api.app.example/tcmsg/tim/getFriendRequestList", NSRequestParams(), object : HttpCallback<FriendRequestListBean>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: FriendRequestListBean?) {
                if (response != null && response.code == 200 && response.data != null) {
                    for (item in response.data.within3days) {
                        if (item.status == 0) {
                            val mAppConfig = AppCnfSpHelper.getInstance()
                            if (!mAppConfig.isFriendsAddMessage()) {
                                // Posting through handler delivers the local broadcast on the
                                // handler's looper rather than on whatever thread the HTTP
                                // callback uses.
                                handler.post {
                                    LocalBroadcastHelper.getInstance().sendBroadcast("action_unread_systemmsg", 1048581, null)
                                }
                                return
                            }
                        }
                    }
                    return
                }
            }

            // Failures are ignored; the friend red dot stays as earlier events set it.
            override fun onFailure(statusCode: Int, errorMsg: String) {
            }
        })
    }

    /**
     * On the first run it puts the conversation list under the tag "ConversationFragment", the tag
     * that setUserVisibleHint looks up. commitAllowingStateLoss lets the commit proceed even after
     * the state has been saved. The page callback is registered on every call, not only the first.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isFirst) {
            //加载会话列表页面
            val ft = childFragmentManager.beginTransaction()
            // replace drops any fragment already in the container, so a second pass after logout
            // does not stack two lists.
            ft.replace(R.id.messagecenter_rv_container, NsTConversationFragment(), "ConversationFragment").commitAllowingStateLoss()
            //初始化状态栏
            initData()
            // Visibility is set after initData; both rerun only when isFirst is true again.
            setViewVisible()
            isFirst = false
        }
        PageApi.getInstance().registerPageCallback("107") { setViewVisible() }
    }

    /**
     * Dispatches by view id. The branches that need a user show a login message and return when
     * there is none; the push-card branches and the conversation row do not check for a user.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.messagecenter_tv_close_push -> {
                // Setting cacheLimit to 1 makes onResume keep the push card hidden from then on,
                // even while notifications stay disabled.
                AppCacheData.instance.cacheLimit = 1
                ViewUtil.hide(requireView().findViewById<CardView>(R.id.pushCardView))
            }
            R.id.messagecenter_tv_openpush -> {
                activity?.let {
                    // Opens the system settings; returning triggers onResume, which checks again
                    // whether notifications are enabled.
                    NotificationSettings.openSettings(it)
                }
            }
            R.id.messagecenter_fv_setting -> {
                if (ClickGuard.isFastClick()) return
                if (AppGlobals.currentUser == null && activity != null) {
                    RoomNavigator.showMessage(activity, "请先登录")
                    return
                }
                StatisticsUtil.onEventDefault("999006")
                val intent = Intent(activity, SubPageActivity::class.java)
                intent.putExtra("CLASSFRAMENT", TimSettingFragment::class.java)
                startActivity(intent)
            }
            R.id.messagecenter_fv_friends -> {
                if (ClickGuard.isFastClick()) return
                if (AppGlobals.currentUser == null && activity != null) {
                    RoomNavigator.showMessage(activity, resources.getString(R.string.live_login_audience))
                    return
                }
                StatisticsUtil.onEventDefault("999007")
                val intent = Intent(activity, SubPageActivity::class.java)
                intent.putExtra("CLASSFRAMENT", FriendsListFragment::class.java)
                val bundle = Bundle()
                //点击好友列表时传递是否显示红点的值
                isShowRedPoint?.let { bundle.putBoolean("isShowRedPoint", it) }
                // The friends list reads "isShowRedPoint" from this nested bundle; the key is
                // absent when the field is null.
                intent.putExtra("bundle", bundle)
                startActivity(intent)
            }
            R.id.messagecenter_clv_systemnotification -> {
                if (ClickGuard.isFastClick()) return
                activity?.let {
                    StatisticsUtil.onEventDefault("999009")
                    val intent = Intent(activity, SubPageActivity::class.java)
                    intent.putExtra("CLASSFRAMENT", TencentSystemFragment::class.java)
                    it.startActivity(intent)
                }
            }
            R.id.messagecenter_clv_interactivenews -> {
                if (ClickGuard.isFastClick()) return
                if (AppGlobals.currentUser == null && activity != null) {
                    RoomNavigator.showMessage(activity, "请先登录")
                    return
                }
                // Dynamic unread is cleared before the notice page opens, so the badge state is
                // reset even if the page fails to start.
                UnreadMsgCountManager.getInstance().clearDynamicUnread()
                StatisticsUtil.onEventDefault("999010")
                activity?.let {
                    val intent = Intent(activity, SubPageActivity::class.java)
                    intent.putExtra("CLASSFRAMENT", DynamicNoticeFragment::class.java)
                    it.startActivity(intent)
                }
            }
            R.id.consLiveStreamReminder -> {
                if (ClickGuard.isFastClick()) return
                if (AppGlobals.currentUser == null && activity != null) {
                    RoomNavigator.showMessage(activity, "请先登录")
                    return
                }
                onActionStartLive()
            }
            R.id.messagecenter_all -> {
                activity?.let {
                    val intent = Intent(activity, SubPageActivity::class.java)
                    // The nested bundle carries type 0 to NsTMessageListFragment.
                    intent.putExtra("CLASSFRAMENT", NsTMessageListFragment::class.java)
                    val bundle = Bundle()
                    bundle.putInt("type", 0)
                    intent.putExtra("bundle", bundle)
                    it.startActivity(intent)
                }
            }
            R.id.messagecenter_iv_reportread -> {
                if (AppGlobals.currentUser == null && activity != null) {
                    RoomNavigator.showMessage(activity, "请先登录")
                    return
                }
                StatisticsUtil.onEventDefault("999008")
                // Shows a confirmation dialog. Only callback type 2 runs the clearing steps:
                // unread counts in the IM SDK, the reminder helper, the interactive badge, system
                // messages and dynamic unread.
                CurrencyDialog.create(activity)
                        .setTitleText("确定忽略所有提示内容吗")
                        .setCurrencyText("确认忽略")
                        .setOnClickCallback { type ->
                            if (type == 2) {
                                // The empty conversation id is passed with zero sequence and time;
                                // both results are ignored.
                                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("", 0, 0, object : V2TIMCallback {
                                    override fun onSuccess() {
                                    }

                                    override fun onError(code: Int, desc: String?) {
                                    }
                                })
                                isShowRedPoint = false
                                BroadcastReminderHelper.markAllReadAndNotify()
                                ViewUtil.reset(requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadinteractivenews))
                                // Passes an empty id when there is no cached last system message;
                                // otherwise it uses PushContants.systemBean's tm_id, and the !!
                                // requires systemBean to be set whenever a last message is cached.
                                UnreadMsgCountManager.getInstance().markSystemMessageRead(if (UnreadMsgCountManager.getInstance().getLastSystemMsg() == null)
                                    ""
                                else
                                    PushContants.systemBean?.getTm_id()!!.toString())
                                UnreadMsgCountManager.getInstance().clearDynamicUnread()
                                // The party and dynamic data are refreshed after the read marks,
                                // so the reload sees the cleared counts.
                                UnreadMsgCountManager.getInstance().refreshPartyDynamicMessages()
                            }
                        }
            }
        }
    }

    /**
     * The isRegistered check prevents double registration. Because the subscriber is sticky, the
     * last posted NoticeEvent is delivered as soon as registration happens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The cached rootView is returned on later calls, and the gray theme is applied only on the
     * first inflation; the layout is inflated with no parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.msg_messsagecenter_fragment, null)
            setAppTheme()
        }
        return rootView
    }

    /**
     * Unregistering here pairs with the registration in onCreate, so events stop only when the
     * fragment itself is destroyed, not its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        //取消事件订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Type 1 shows the system badge, title and time from the event and caches the event as JSON.
     * Type 2 toggles the friend red dot: unread clears the friends-add flag and broadcasts, and
     * the cached JSON is read back in onViewCreated. Type 5 broadcasts when unread and reloads the
     * interactive row. Other types are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: NoticeEvent) {
        when (messageEvent.noticeType) {
            //腾讯系统消息
            1 -> {
                view?.findViewById<TextView>(R.id.messagecenter_iv_unreadsystemnotification)?.let {
                    it.visibility = View.VISIBLE
                }
                view?.findViewById<TextView>(R.id.messagecenter_tv_systemnotification_content)?.let {
                    it.text = messageEvent.noticeName
                }
                view?.findViewById<TextView>(R.id.messagecenter_tv_systemnotification_pushtime)?.let {
                    it.text = messageEvent.noticeTime
                }
                view?.findViewById<TextView>(R.id.messagecenter_tv_systemnotification_pushtime)?.let {
                    it.visibility = View.VISIBLE
                }
                val mAppConfig = AppCnfSpHelper.getInstance()
                mAppConfig.setTencentSystemLast(Gson().toJson(messageEvent))
            }
            //腾讯好友消息
            2 -> {
                if (!messageEvent.isRead) {
                    val mAppConfig = AppCnfSpHelper.getInstance()
                    mAppConfig.setFriendsAddMessage(false)
                    LocalBroadcastHelper.getInstance().sendBroadcast("action_unread_systemmsg", 1048581, null)
                    isShowRedPoint = true
                } else {
                    isShowRedPoint = false
                }
                ConfigSpHelper.getInstance().setTencentFriendApply(Gson().toJson(messageEvent))
            }
            //腾讯动态消息
            5 -> {
                if (!messageEvent.isRead) {
                    LocalBroadcastHelper.getInstance().sendBroadcast("action_chat_message_unread", 1048581, null)
                }
                setupDynamicNoticeMessage()
            }
        }

    }

    /**
     * Handles only the actions added in setBroadcastFilter; the base implementation runs first for
     * every action.
     */
    override fun onReceive(action: String, type: Int, bundle: Bundle?) {
        super.onReceive(action, type, bundle)
        if (TextUtils.equals(action, "com.zalvotia.logout")) {
            //被踢或者手动退出登录了，消息数置0
            isFirst = true
            // The texts are reset to the logged-out placeholders and every badge and time label is
            // hidden, so no counts from the previous account remain.
            requireView().findViewById<TextView>(R.id.messagecenter_tv_systemnotification_content)?.let {
                it.text = "暂无新消息通知"
            }
            requireView().findViewById<TextView>(R.id.messagecenter_tv_interactivenews_content)?.let {
                it.text = "别错过，茫茫人海想与你产生交集的那个人"
            }
            ViewUtil.hide(requireView().findViewById<TextView>(R.id.messagecenter_tv_systemnotification_pushtime))
            ViewUtil.hide(requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadparty))
            ViewUtil.hide(requireView().findViewById<TextView>(R.id.messagecenter_tv_interactivenews_pushtime))
            ViewUtil.hide(requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadinteractivenews))
            ViewUtil.hide(requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadsystemnotification))
            isShowRedPoint = false
        } else if (TextUtils.equals(action, "action_upload_systemread")) {
            //系统消息上传已读
            ViewUtil.hide(requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadsystemnotification))
        } else if (TextUtils.equals(action, "action_upload_friendread")) {
            //设置好友通知未读条数
            loadNewFriend()
            isShowRedPoint = false
        } else if (TextUtils.equals(action, "action_upload_interactiveread")) {
            //互动消息上传已读
            ViewUtil.hide(requireView().findViewById<TextView>(R.id.messagecenter_iv_unreadinteractivenews))
        } else if (TextUtils.equals(action, "action_task_refresh_gamelist")) {
            initData()
        } else if (TextUtils.equals(action, "action_systemmessage_refresh")) {
            //系统消息的最新系统消息刷新
            val lastMsg = bundle?.getSerializable("last_system_msg")
            // The "last_system_msg" extra is cast to SysAndAnchorBean; when it is absent, the null
            // path resets the system row and the cached value.
            if (lastMsg != null) {
                lastMsg as SysAndAnchorBean
                setLastSystemPushMessage(lastMsg)
            } else {
                setLastSystemPushMessage(null)
            }
        } else if (TextUtils.equals(action, "com.zalvotia.login") || TextUtils.equals(action, "action_user_refresh_view")) {
            //用户登录了，重新加载消息
            UnreadMsgCountManager.getInstance().loadSystemPushMessage()
            // Visibility runs again after the reloads are started because the user's anchor flag
            // may have changed with the login.
            UnreadMsgCountManager.getInstance().loadLastPartyMessage()
            setViewVisible()
        } else if (TextUtils.equals(action, "action_broadcast_reminder")) {
            val currentTimeMillis = System.currentTimeMillis()
            // When the difference exceeds getDelayMs, getBroadcastReminderData is scheduled
            // getDelayMs later on the reminder row. Example: with a delay of 2000 ms, the history
            // is read about 2 s after the broadcast.
            if (currentTimeMillis - BroadcastReminderHelper.pendingCount > BroadcastReminderHelper.delayMs) {
                if (requireView().findViewById<ConstraintLayout>(R.id.consLiveStreamReminder) != null) {
                    requireView().findViewById<ConstraintLayout>(R.id.consLiveStreamReminder).postDelayed(object : Runnable {
                        override fun run() {
                            getBroadcastReminderData()
                        }
                    }, BroadcastReminderHelper.delayMs)
                }
            }
        }
    }

    /**
     * The push card is hidden when notifications are enabled or the user has closed it (cacheLimit
     * 1), and shown otherwise; the statistics event fires on every resume.
     */
    override fun onResume() {
        super.onResume()
        val notifyEnable: Boolean? = activity?.let {
            NotificationManagerCompat.from(it).areNotificationsEnabled()
        }
        StatisticsUtil.onEventDefault("999416")
        if (notifyEnable!! || AppCacheData.instance.cacheLimit == 1) {
            ViewUtil.hide(requireView().findViewById<CardView>(R.id.pushCardView))
        } else {
            ViewUtil.show(requireView().findViewById<CardView>(R.id.pushCardView))
        }
    }

    /**
     * Wires every row to onClick, loads the interactive row, restores the friend red dot from the
     * cached JSON, requests the friend list and shows the cached last system message. The order
     * matters only in that all of these need the view that now exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.messagecenter_tv_close_push)?.setOnClickListener(this)
        requireView().findViewById<RoundTextView>(R.id.messagecenter_tv_openpush)?.setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.messagecenter_clv_interactivenews)?.setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.consLiveStreamReminder)?.setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.messagecenter_all)?.setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.messagecenter_fv_setting)?.setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.messagecenter_fv_friends)?.setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.messagecenter_clv_systemnotification)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.messagecenter_iv_reportread)?.setOnClickListener(this)
        //设置动态内容信息
        setupDynamicNoticeMessage()
        //是否有新的好友通知
        if (!TextUtils.isEmpty(ConfigSpHelper.getInstance().getTencentFriendApply()) && AppGlobals.currentUser != null) {
            // A parse result of null fails the isRead == true test and so takes the unread branch,
            // setting the red dot and broadcasting.
            val messageEvent = JsonUtil.fromJson(ConfigSpHelper.getInstance().getTencentFriendApply(), NoticeEvent::class.java)
            if (messageEvent?.isRead == true) {
                isShowRedPoint = false
            } else {
                isShowRedPoint = true
                LocalBroadcastHelper.getInstance().sendBroadcast("action_unread_systemmsg", 1048581, null)
            }
        }
        //设置好友通知未读条数
        loadNewFriend()
        //取本地缓存的新的系统通知
        setLastSystemPushMessage(UnreadMsgCountManager.getInstance().getLastSystemMsg())
    }

    /**
     * The base filter is applied first and the actions below are added to it; a new onReceive
     * branch does nothing unless its action is added here.
     */
    override fun setBroadcastFilter(filter: IntentFilter) {
        super.setBroadcastFilter(filter)
        //退出登录
        filter.addAction("com.zalvotia.logout")
        //刷新任务数据
        filter.addAction("action_task_refresh_gamelist")
        //系统消息上传已读
        filter.addAction("action_upload_systemread")
        //好友消息上传已读
        filter.addAction("action_upload_friendread")
        //互动消息上传已读
        filter.addAction("action_upload_interactiveread")
        filter.addAction("action_upload_interactiveread")

        //更新用户属性值
        filter.addAction("action_user_refresh_view")
        // 系统消息刷新
        filter.addAction("action_systemmessage_refresh")
        // 派对消息刷新
        filter.addAction("action_party_mmessage_refresh")
        // 开播提醒
        filter.addAction("action_broadcast_reminder")
        // 用户登陆
        filter.addAction("com.zalvotia.login")
        // 刷新开播提醒未读数量
        filter.addAction("action_refresh_broadcast_reminder_un_read_num")
        filter.addAction("receiver_to_say_hello_settings")
    }

    /**
     * Forwards visibility to the child conversation list found by tag. It does nothing before
     * attach, and runCatching swallows any failure, so a missing child or an exception is silent.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isAdded) {
            return
        }
        //把可见性传给会话列表
        childFragmentManager.runCatching {
            val imConversationListFragment = findFragmentByTag("ConversationFragment")
            imConversationListFragment?.let {
                runCatching { it.setUserVisibleHint(isVisibleToUser) }
            }
        }
    }

    /**
     * Only calls super; rootView is kept, so the next onCreateView returns the same tree with its
     * current state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns true for every instance; onReceive then sees only the actions listed in
     * setBroadcastFilter.
     */
    override fun registerReceiver(): Boolean {
        return true
    }

}
