/*
 * A live room as the room-enter answer describes it: ids, anchor, counters, streaming and chat
 * server addresses, activity banners and the room's game/PK states. Serializable: it travels in
 * Intents and Bundles. isCompere is process-wide: whether this user holds the host seat now.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RoomInfo : Serializable {
    var rid: Int = 0
    var uid: Long = 0L
    var roomType: Int = 0
    var artistuid: Long = 0L
    var nickname: String? = null
    var headimage: String? = null
    var headframe: String? = null
    var headframeFullUrl: String? = null
    var status: Int = 0
    var usercount: Int = 0
    var hotprice: Long = 0L
    var newhotprice: String? = null
    var isfollow: Boolean = false
    var fans_count: Int = 0
    var guard_count: Int = 0
    var guardId: Int = 0
    var guardLevel: Int = 0
    var loveLevel: Int = 0
    var isPayGuard: Boolean = false
    var isOpenTrueLoves: Int = 0
    var trueLove: Boolean = false
    var trueLoveRelationship: Boolean = false
    var trueLoveCount: Int = 0
    var truelove_numberone: String? = null
    var isBlack: Int = 0
    var isbanspeek: Boolean = false
    var signed: Int = 0
    var opentime: String? = null

    /** Stream and chat-server addresses. */
    var liveup_domain: String? = null
    var m_s: String? = null
    var video_line: String? = null
    var g_ip: String? = null
    var g_port: String? = null
    var roomtoken: String? = null
    var roomTokenDelayTime: Int = 0
    var user_crypt: String? = null
    var t_user_sign: String? = null
    var chat_path: String? = null
    var accept_cake_time: String? = null

    var activity: MutableList<ActivityInformation>? = null
    var bannerIcon: MutableList<ActivityInformation>? = null
    var activityMaxWidth: Int = 0
    var activityMaxHeight: Int = 0
    var openDialogType: String? = null
    var webview_show: Int = 0
    var voiceWingsBgUrl: String? = null
    var vote_icon: String? = null
    var vote_url: String? = null
    var share: ShareInfo? = null
    var redbag: RedPacket? = null
    var doublepackbag: Int = 0
    var lastRoomInfos: MutableList<RoomLastInfo> = mutableListOf()

    /** PK and game states. */
    var pkTag: Int = 0
    var rank_pk_status: Int = 0
    var preliminaryPkStatus: Int = 0
    var spring_pk_status: Int = 0
    var blackHouse: Int = 0
    var bhouse: Bhouse? = null
    var shakeGm: SharkGameData? = null
    var thirdGm: ThirdGm? = null
    var voiceMicInfo: VoiceMicInfo? = null

    var anchor_level_show: Int = 0
    var tenYearStatus: Int = 0
    var sendType: String? = null
    var score: String? = null
    var fromSoucre: String? = null

    /** Black-house (PK punishment) record of the room. */
    class Bhouse : Serializable {
        var type: Int = 0
        var succnum: String? = null
    }

    /** The third-party little game running in the room and its player. */
    class ThirdGm : Serializable {
        var gmId: String? = null
        var userInfo: GameUser? = null
    }

    class GameUser : Serializable {
        var name: String? = null
        var head: String? = null
    }

    /** Who sits on the voice room's host mic. */
    class VoiceMicInfo : Serializable {
        var micUid: Int = 0
        var micRid: Int = 0
        var micNickname: String? = null
        @set:JvmName("setIsFollow")
        var isFollow: Int = 0
    }

    companion object {
        @JvmField
        var isCompere: Boolean = false
    }
}
