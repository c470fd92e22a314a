/*
 * Drives a room's celebration-party features. Companion functions post form requests to the
 * celebration activity endpoints and pass only usable response data to caller lambdas. The loading
 * helpers then turn that data into UI effects on the views and callbacks they are given: the
 * progress view, the trailer, chat items, video playback and border state. setPartyChatMsg routes
 * incoming chat messages by their type string to the same helpers. notifyBorderAction maps a party
 * type to a border code and posts it on the event bus, and showPartyBorder accepts those same
 * codes to load or stop a border animation. No state is kept between calls apart from the lazily
 * created singleton.
 */
package velnelio.m55lp.xizjl.common.party

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.AppGlobals
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.BroadcastAnimManager
import app.util.CelebrationParty
import app.util.LiveRoomResources
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2
import app.util.ViewUtil
import app.event.EventBus
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity
import velnelio.m55lp.xizjl.bean.AdvanceShowBaseData
import velnelio.m55lp.xizjl.bean.AdvanceShowData
import velnelio.m55lp.xizjl.bean.BaseLastInfo
import velnelio.m55lp.xizjl.bean.BasePartyDressUpData
import velnelio.m55lp.xizjl.bean.BasePartyDynamic
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.BaseRoomWishScoreBean
import velnelio.m55lp.xizjl.bean.CelebrationBean
import velnelio.m55lp.xizjl.bean.ChatMessage
import velnelio.m55lp.xizjl.bean.PartyDressUpData
import velnelio.m55lp.xizjl.bean.PartyDynamic
import velnelio.m55lp.xizjl.bean.PartyLastMsg
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.StreamRes
import velnelio.m55lp.xizjl.bean.SuperFlyScreen
import velnelio.m55lp.xizjl.bean.SvgUpdateModel
import velnelio.m55lp.xizjl.bean.SvgUpdateTextModel
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.FrameImageView

/**
 * Holds no fields of its own, so its instance methods depend only on their arguments and on the
 * companion's functions.
 */
class CelebrationPartyManager {
    companion object {
        const val TAG = "CelebrationParty"

        /**
         * Created on first access under a lock, so concurrent first calls from different threads
         * still get one shared object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CelebrationPartyManager()
        }

        /**
         * Posts the current user's token when a user is logged in and hands the parsed data to
         * success. A null body, a null data field or any network failure only logs, so in those
         * cases the caller gets no callback at all.
         */
        fun getLastOtherMsg(success: (PartyLastMsg) -> Unit) {
            val params = NSRequestParams()
            AppGlobals.currentUser?.apply { params.put("token", this.token) }
            HttpClient.getInstance()
                .post(
                    "https://www.party-live.example/activity/activity_2022CelebrateParty/getLastOtherMsgInfo",
                    params,
                    object : HttpCallback<BaseLastInfo>() {
                        override fun onSuccess(
                            statusCode: Int,
                            responseString: String?,
                            message: String?,
                            response: BaseLastInfo?
                        ) {
                            val data = response?.data
                            if (data != null) {
                                success.invoke(data)
                            }
                            LogUtil.log(
                                TAG,
                                "responseString" + responseString + "--------message" + message
                            )
                        }

                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            LogUtil.log(
                                TAG,
                                "errorMsg" + errorMsg
                            )
                        }
                    })

        }

        /**
         * Follows the same pattern as getLastOtherMsg, with the room id added. Although the lambda
         * takes a nullable value, it is only invoked with non-null data.
         */
        fun getRoomDressUp(rid: Int, success: (PartyDressUpData?) -> Unit) {
            val params = NSRequestParams()
            params.put("rid", rid)
            AppGlobals.currentUser?.apply { params.put("token", this.token) }
            HttpClient.getInstance()
                .post(
                    "https://www.party-live.example/activity/activity_2022CelebrateParty/getRoomDressUp",
                    params,
                    object : HttpCallback<BasePartyDressUpData>() {
                        override fun onSuccess(
                            statusCode: Int,
                            responseString: String?,
                            message: String?,
                            response: BasePartyDressUpData?
                        ) {
                            val data = response?.data
                            if (data != null) {
                                success.invoke(data)
                            }
                            LogUtil.log(
                                TAG,
                                "responseString" + responseString + "--------message" + message
                            )
                        }

                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            LogUtil.log(
                                TAG,
                                "errorMsg" + errorMsg
                            )
                        }
                    })

        }

        /**
         * Sends only the room id, with no token, unlike the dress-up and message calls. success
         * fires only when data is present.
         */
        fun getPartyAdvanceShow(rid: Int, success: (AdvanceShowData) -> Unit) {
            val params = NSRequestParams()
            params.put("rid", rid)
            HttpClient.getInstance()
                .post(
                    "https://www.party-live.example/activity/activity_2022CelebrateParty/getPartyAdvanceShow",
                    params,
                    object : HttpCallback<AdvanceShowBaseData>() {
                        override fun onSuccess(
                            statusCode: Int,
                            responseString: String?,
                            message: String?,
                            response: AdvanceShowBaseData?
                        ) {
                            val data = response?.data
                            if (data != null) {
                                success.invoke(data)
                            }

                            LogUtil.log(
                                TAG,
                                "responseString" + responseString + "--------message" + message
                            )
                        }

                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            LogUtil.log(
                                TAG,
                                "errorMsg" + errorMsg
                            )
                        }
                    })

        }

        /**
         * Also sends no token. loadPartyData is its caller in this class and decides from the
         * returned bean whether the progress view appears.
         */
        fun getRoomWishScore(rid: Int, success: (CelebrationBean) -> Unit) {
            val params = NSRequestParams()
            params.put("rid", rid)
            HttpClient.getInstance()
                .post(
                    "https://www.party-live.example/activity/activity_2022CelebrateParty/getRoomWishScore",
                    params,
                    object : HttpCallback<BaseRoomWishScoreBean>() {
                        override fun onSuccess(
                            statusCode: Int,
                            responseString: String?,
                            message: String?,
                            response: BaseRoomWishScoreBean?
                        ) {
                            val data = response?.data
                            if (data != null) {
                                success.invoke(data)
                            }

                            LogUtil.log(
                                TAG,
                                "responseString" + responseString + "--------message" + message
                            )
                        }

                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            LogUtil.log(
                                TAG,
                                "errorMsg" + errorMsg
                            )
                        }
                    })
        }

        /**
         * Unlike the other fetchers, this reports every non-success to onError: an HTTP status
         * other than 200, a missing data field, or a transport failure. Each outcome therefore
         * reaches one of the two lambdas.
         */
        fun getUserZanList(
            type: String,
            success: (PartyDynamic) -> Unit,
            onError: () -> Unit
        ) {
            val params = NSRequestParams()
            params.put("type", type)
            AppGlobals.currentUser?.apply { params.put("token", this.token) }
            HttpClient.getInstance()
                .post(
                    "https://www.party-live.example/activity/activity_2022CelebrateParty/getUserZanList",
                    params,
                    object : HttpCallback<BasePartyDynamic>() {
                        override fun onSuccess(
                            statusCode: Int,
                            responseString: String?,
                            message: String?,
                            response: BasePartyDynamic?
                        ) {
                            val data = response?.data
                            // For example, status 200 with a null data field goes to onError, not
                            // to success.
                            if (statusCode == 200 && data != null) {
                                success.invoke(data)
                            } else {
                                onError.invoke()
                            }

                            LogUtil.log(
                                TAG,
                                "responseString" + responseString + "--------message" + message
                            )
                        }

                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            LogUtil.log(
                                TAG,
                                "errorMsg" + errorMsg
                            )
                            onError.invoke()
                        }
                    })
        }

        /**
         * Marks messages read for the current user. success depends only on status 200 and ignores
         * the response body.
         */
        fun readMsg(success: () -> Unit) {
            val params = NSRequestParams()
            AppGlobals.currentUser?.apply { params.put("token", this.token) }
            HttpClient.getInstance()
                .post(
                    "https://www.party-live.example/activity/activity_2022CelebrateParty/isReadMsg",
                    params,
                    object : HttpCallback<BaseResultInfo>() {
                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            LogUtil.log(
                                TAG,
                                "errorMsg" + errorMsg
                            )
                        }

                        override fun onSuccess(
                            statusCode: Int,
                            responseString: String?,
                            message: String?,
                            response: BaseResultInfo?
                        ) {
                            if (statusCode == 200) {
                                success.invoke()
                            }
                            LogUtil.log(
                                TAG,
                                "responseString" + responseString + "--------message" + message
                            )
                        }
                    })
        }

        /**
         * Fetches the wish score for roomInfo's rid, using 0 when roomInfo is null, and updates
         * the progress view from the callback.
         */
        fun loadPartyData(
            roomInfo: RoomInfo?,
            newPartyProgressView: NewPartyProgressView?,
            context: Context?,
            onRefresh: (Boolean) -> Unit
        ) {
            getRoomWishScore(roomInfo?.rid ?: 0) {
                // A null celebration_type counts as 0, so only a positive type shows and fills the
                // view. A zero or null type leaves the view as it was, since nothing here hides
                // it.
                if ((it.celebration_type ?: 0) > 0) {
                    ViewUtil.show(newPartyProgressView)
                    newPartyProgressView?.setData(it)
                    // The click handler captures the bean from this response, so each refresh
                    // replaces it with the newest url.
                    newPartyProgressView?.click = {
                        RoomNavigator.openWeb(
                            context,
                            roomInfo,
                            it.url,
                            "庆典",
                            1
                        )
                    }
                }

                it.celebration_party_notice?.apply {
                    // Only the value 1 triggers onRefresh(true). A null value skips the apply
                    // block, and any other value does nothing.
                    if (this == 1) {
                        onRefresh.invoke(true)
                    }
                }
            }
        }

        /**
         * Shows the party trailer when the advance-show response says so. The trailer is never
         * hidden here, so a later response with show false leaves an already visible trailer in
         * place.
         */
        fun loadPartyAdvanceShow(
            roomInfo: RoomInfo?,
            partyTrailer: PartyTrailerView?,
            context: Context?
        ) {
            // Destructures the response data by position: the first component is the show flag,
            // the second is ignored and the third is the page url.
            getPartyAdvanceShow(roomInfo?.rid ?: 0) { (show, _, url) ->
                if (show) {
                    ViewUtil.show(partyTrailer)
                    partyTrailer?.initAnim()
                    // Each click first reports a view through setUvPv and then opens the page.
                    // Opening the page does not depend on the report, whose callbacks are empty.
                    partyTrailer?.click = {
                        setUvPv()
                        RoomNavigator.openWeb(
                            context,
                            roomInfo,
                            url,
                            "庆典",
                            1
                        )

                    }
                }
            }
        }

        /**
         * Reports a click for one party id. It sends no token and only logs the outcome, so
         * callers learn nothing about success.
         */
        fun addClickNum(
            partyId: String
        ) {
            val params = NSRequestParams()
            params.put("party_id", partyId)
            HttpClient.getInstance()
                .post(
                    "https://www.party-live.example/activity/activity_2022CelebrateParty/addClickNum",
                    params,
                    object : HttpCallback<BaseResultInfo>() {
                        override fun onFailure(statusCode: Int, errorMsg: String?) {
                            LogUtil.log(
                                TAG,
                                "errorMsg" + errorMsg
                            )
                        }

                        override fun onSuccess(
                            statusCode: Int,
                            responseString: String?,
                            message: String?,
                            response: BaseResultInfo?
                        ) {
                            LogUtil.log(
                                TAG,
                                "--------message" + message
                            )
                        }
                    })
        }

        /**
         * Statistics call with the fixed type 7, plus the user's token when present. Both
         * callbacks are empty, so failures are silent and not even logged.
         */
        fun setUvPv() {
            val params = NSRequestParams()
            params.put("type", 7)
            AppGlobals.currentUser?.apply { params.put("token", this.token) }
            HttpClient.getInstance()
                .post(
                    "https://www.party-live.example/activity/activity_2022CelebrateParty/setUvPv",
                    params,
                    object : HttpCallback<BaseResultInfo>() {
                        override fun onFailure(statusCode: Int, errorMsg: String?) {}
                        override fun onSuccess(
                            statusCode: Int,
                            responseString: String?,
                            message: String?,
                            response: BaseResultInfo?
                        ) {
                        }
                    }
                )
        }
    }

    // Maps the party type to a border type and broadcasts it
    private fun notifyBorderAction(type: Int) {
        // Collapses party types into border codes: 1 or 2 give 1, 3 gives 2, 4 or 5 give 3, and
        // anything else, including 0 and -1, gives -1. The results are exactly the codes
        // showPartyBorder handles.
        var newType = -1
        when (type) {
            1, 2 -> {
                newType = 1
            }
            3 -> {
                newType = 2
            }
            4, 5 -> {
                newType = 3
            }
            else -> {
                newType = -1
            }
        }
        // The code travels in a Bundle under the key party_type on the action_show_border event,
        // so a receiver must read that key. The value -1 serves as the clear code.
        val bundle = Bundle()
        bundle.putInt("party_type", newType)
        EventBus.getDefault().post("action_show_border", bundle)
    }

    /**
     * Loads the border animation for codes 1 to 3, each from its own zip url with a matching path
     * name, and stops the view for -1. Any other code leaves the view untouched.
     */
    fun showPartyBorder(partyType: Int, borderView: FrameImageView?) {
        when (partyType) {
            1 -> {
                loadBorderAnimation(
                    borderView,
                    "https://cdn.party-live.example/year_update_border.zip",
                    "year_update_border"
                )
            }
            2 -> {
                loadBorderAnimation(
                    borderView,
                    "https://cdn.party-live.example/live_party_border.zip",
                    "live_party_border"
                )
            }
            3 -> {
                loadBorderAnimation(
                    borderView,
                    "https://cdn.party-live.example/live_update_border.zip",
                    "live_update_border"
                )
            }
            -1 -> {
                borderView?.stop()
            }
        }
    }

    /**
     * The path name fills both the first and the third argument of loadPartyAnimation. A null view
     * makes this a no-op.
     */
    private fun loadBorderAnimation(
        mAlphaVideoView: FrameImageView?,
        url: String,
        pathName: String
    ) {
        if (mAlphaVideoView != null) {
            mAlphaVideoView?.loadPartyAnimation(pathName, url, pathName)
        }
    }


    /**
     * Fetches the room's dress-up data and, only when party_show is true, applies four independent
     * effects in order: border code, welcome letter, public-screen card and entry animation.
     */
    fun loadRoomDressUp(
        roomInfo: RoomInfo?,
        activity: androidx.fragment.app.FragmentActivity?,
        playVideo: (streams: List<StreamRes>) -> Unit,
        addMsgChat: (chatMsg: ChatMessage) -> Unit
    ) {
        getRoomDressUp(roomInfo?.rid ?: 0) {
            if (it != null && it.party_show) {
                // The border event is posted before any other effect, so the border state follows
                // party_type_int even if the later steps find nothing to show.
                notifyBorderAction(it.party_type_int)
                it.welcome_info?.apply {
                    // The welcome letter needs both welcome_show and a non-empty url. Its click
                    // handler is registered with CelebrationParty before showNextWebDialog is
                    // called.
                    if (this.welcome_show) {
                        if (!TextUtils.isEmpty(this.url)) {
                            CelebrationParty.addPartyClick {
                                LogUtil.log(TAG, "庆典欢迎函${this.url}")
                                RoomNavigator.openWebWithOptions(
                                    activity,
                                    roomInfo,
                                    this.url,
                                    "庆典欢迎函",
                                    2, 1, false
                                )
                            }
                            CelebrationParty.showNextWebDialog()
                        }
                    }
                }

                //公屏消息
                if (it.pub_card_show) {
                    // Builds a chat item from the dress-up type, topic and url, and sets msgId to
                    // the fixed -535 before the caller's addMsgChat receives it.
                    val chatMessage = ChatMessage()
                    chatMessage.party_type = it.party_type
                    chatMessage.party_topic = it.party_topic
                    chatMessage.url = it.url
                    chatMessage.msgId = -535
                    //公屏消息
                    addMsgChat.invoke(chatMessage)
                }

                //动画显示
                it.streamRes?.apply {
                    // An empty list, a null activity or a finishing activity skips playback, so no
                    // animation starts on a closing screen.
                    if (this.isNotEmpty() && activity != null && !activity.isFinishing) {
                        playVideo.invoke(this)
                    }
                }

            }
        }
    }

    /**
     * Handles one incoming chat message. Nothing happens unless isCelebratePartyStatus is true,
     * and types not listed in the when are ignored. Each branch uses only the arguments it needs,
     * so a null view or manager simply skips the matching effect.
     */
    fun setPartyChatMsg(
        chatMsg: ChatMessage,
        roomInfo: RoomInfo?,
        isCelebratePartyStatus: Boolean,
        svg_cele_update: CelebrationPartySvg?,
        roomId: String?,
        newPartyProgressView: NewPartyProgressView?,
        getActivity: FragmentActivity?,
        partyTrailer: PartyTrailerView?,
        notifyGameRedPoint: (isReqPartyData: Boolean) -> Unit,
        mBroadcastAnimManager: BroadcastAnimManager?,
        playVideo: (streams: List<StreamRes>) -> Unit
    ) {
        // The type is compared as a string, so numeric-looking types must match the quoted labels
        // exactly; for example, "05000" matches no branch.
        val type: String = chatMsg.type

        if (isCelebratePartyStatus) {
            chatMsg.type = type
            when (type) {
                "8" -> {
                    // Any non-zero notice value, not just 1, requests a red-point refresh with
                    // true.
                    if (chatMsg.celebration_party_notice != 0) {
                        notifyGameRedPoint.invoke(true)
                    }
                }
                "21" -> {
                    // A message of this type with an empty url does nothing. Its chat_path
                    // resource is then not loaded either, because that step sits inside the url
                    // check.
                    if (!TextUtils.isEmpty(chatMsg.url)) {
                        CelebrationParty.addPartyClick {
                            LogUtil.log(TAG, "庆典伴手礼${chatMsg.url}")
                            RoomNavigator.openWebWithOptions(
                                getActivity,
                                roomInfo,
                                chatMsg.url,
                                "庆典伴手礼",
                                2, 1, false
                            )
                        }
                        CelebrationParty.showNextWebDialog()
                        if (!chatMsg.chat_path.isNullOrEmpty()) {
                            LiveRoomResources.loadChatResource(chatMsg.chat_path)
                        }
                    }
                }
                "22" -> {
                    // With a null manager the broadcast is dropped.
                    mBroadcastAnimManager?.showBroadcast(chatMsg)
                }
                "24" -> {
                    //庆典结束
                    if (!TextUtils.isEmpty(chatMsg.url)) {
                        // The end page opens right away, rather than through addPartyClick and
                        // showNextWebDialog as in type 21.
                        RoomNavigator.openWeb(
                            getActivity,
                            roomInfo,
                            chatMsg.url,
                            "庆典结束",
                            2
                        )
                        LogUtil.log(TAG, "庆典结束")
                    }

                }
                "5000" -> {
                    // Reloads the wish score, passing notifyGameRedPoint as onRefresh so that a
                    // notice value of 1 in the fresh data requests a red-point refresh. It then
                    // hides the trailer and sets the border from partyType, or clears it when
                    // openFlag is false.
                    loadPartyData(roomInfo, newPartyProgressView, getActivity, notifyGameRedPoint)
                    ViewUtil.hide(partyTrailer)
                    if (chatMsg.openFlag) {
                        notifyBorderAction(chatMsg.partyType)
                    } else {
                        notifyBorderAction(-1)
                    }
                }
                "6000" -> {
                    // Hides the progress view and posts the clear border code -1. The trailer is
                    // not touched here.
                    ViewUtil.hide(newPartyProgressView)
                    notifyBorderAction(-1)
                }
                "3000", "20" -> {
                    val superFlyScreen: SuperFlyScreen
                    // Without partyKingData this branch does nothing. The image slots img_15,
                    // img_16 and img_31 take the user head, the anchor head and the party picture.
                    // The text slots take the two nicknames at size 24 and the description and
                    // topic at size 22.
                    if (chatMsg.partyKingData != null) {
                        val datas: MutableList<SvgUpdateModel> = mutableListOf()
                        val dataText: MutableList<SvgUpdateTextModel> = mutableListOf()
                        datas.add(
                            SvgUpdateModel(
                                "img_15",
                                chatMsg.partyKingData.user_head_image, 0
                            )
                        )
                        datas.add(
                            SvgUpdateModel(
                                "img_16",
                                chatMsg.partyKingData.anchor_head_image, 0
                            )
                        )
                        datas.add(
                            SvgUpdateModel(
                                "img_31",
                                chatMsg.partyKingData.party_pic_url, 0
                            )
                        )
                        val color = "#4E3928"
                        dataText.add(
                            SvgUpdateTextModel(
                                "img_27", chatMsg.partyKingData.anchor_nick_name, 24, color
                            )
                        )
                        dataText.add(
                            SvgUpdateTextModel(
                                "img_29", chatMsg.partyKingData.user_nick_name, 24, color
                            )
                        )
                        dataText.add(
                            SvgUpdateTextModel(
                                "img_25", chatMsg.partyKingData.desc,
                                22, "#FCF2B8"
                            )
                        )
                        dataText.add(
                            SvgUpdateTextModel(
                                "img_33", chatMsg.partyKingData.celebration_topic,
                                22, "#FCF2B8"
                            )
                        )
                        superFlyScreen = SuperFlyScreen(
                            chatMsg.partyKingData.rid,
                            chatMsg.partyKingData.anchor_uid,
                            chatMsg.partyKingData.user_id,
                            "celebration_party_king5.4.2.svga",
                            dataText,
                            datas,
                            0
                        )
                        // The cast is needed to reach startTopSvg. A host of another type throws
                        // ClassCastException, which the catch prints, so no effect plays.
                        if (getActivity != null) {
                            try {
                                (getActivity as MBLiveRoomActivity).startTopSvg(superFlyScreen)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                }
                "2000" -> {
                    //同步庆典数据
                    val celebrationBean = chatMsg.celebrationBean
                    // Syncs the progress view only when the bean and its wish_score are both
                    // present; otherwise the view stays as it was.
                    if (celebrationBean != null && celebrationBean.wish_score != null) {
                        ViewUtil.show(newPartyProgressView)
                        newPartyProgressView?.setData(celebrationBean)
                    }

                }
                "1000" -> {
                    //升级
                    val datas: MutableList<SvgUpdateModel>
                    val dataText: MutableList<SvgUpdateTextModel>
                    val superFlyScreen: SuperFlyScreen
                    // upgradeEffectsData, its party image and its type description must all be
                    // non-null before the effect is built. The level and word texts may still be
                    // null and are passed on as they are.
                    if (chatMsg.upgradeEffectsData != null && chatMsg.upgradeEffectsData.celebration_party_image != null && chatMsg.upgradeEffectsData.celebration_type_desc != null) {
                        datas = ArrayList()
                        dataText = ArrayList()
                        val levelDesc = chatMsg.upgradeEffectsData.levelDesc
                        val wordDesc = chatMsg.upgradeEffectsData.wordDesc
                        datas.add(
                            SvgUpdateModel(
                                "img_1",
                                chatMsg.upgradeEffectsData.celebration_party_image, 0
                            )
                        )
                        dataText.add(
                            SvgUpdateTextModel(
                                "img_29", levelDesc, 22, "#ECB968"
                            )
                        )
                        dataText.add(
                            SvgUpdateTextModel(
                                "img_30", wordDesc, 22, "#FCF2B8"
                            )
                        )
                        // The arguments follow the king effect's order: the room id first, then
                        // dstuid and srcuid in the slots where that branch puts anchor_uid and
                        // user_id.
                        superFlyScreen = SuperFlyScreen(
                            chatMsg.upgradeEffectsData.rid,
                            chatMsg.upgradeEffectsData.dstuid,
                            chatMsg.upgradeEffectsData.srcuid,
                            "celebration_party_update5.4.2.svga",
                            dataText,
                            datas,
                            0
                        )
                        // The upgrade effect plays on svg_cele_update rather than through the
                        // activity. A null view skips it, and a null roomId is passed on as an
                        // empty string.
                        if (svg_cele_update != null) {
                            svg_cele_update.start(roomId ?: "", superFlyScreen)
                        }
                    }
                }
                "32" -> {
                    val streamRes = chatMsg.partyLiveData?.streamRes
                    // Plays the live stream resources when they are present and the activity is
                    // neither finishing nor destroyed. Unlike loadRoomDressUp, this branch does
                    // not filter out an empty list.
                    if (streamRes != null && getActivity != null && !getActivity.isFinishing && !getActivity.isDestroyed) {
                        playVideo.invoke(streamRes)
                    }
                }
                "31", "33", "34", "35", "36" -> {
                    // These five types only show their toast text, and only when it is non-null.
                    if (chatMsg.toast != null) {
                        ToastUtil2.show(chatMsg.toast)
                    }
                }
            }

        }
    }
}
