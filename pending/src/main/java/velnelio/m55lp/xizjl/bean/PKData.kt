package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PKData : Serializable {
    var type: Int = 0
    var state: String? = null
    var user: MutableList<PKAnchorInfo> = mutableListOf()
    var centerUid: String? = null
    var is_pk: Int = 0
    var sticker_data: StickerData? = null
    var group_a_socre: Long = 0L
    var group_b_socre: Long = 0L
    var remaintime: Int = 0
    var punishtime: Int = 0
    var cancelUid: String? = null
    var is_sticker: Int = 0
    var isMic: Int = 0
    var centerLeftTime: Int = 0
    var pkid: String? = null
    var match_data: PKData? = null
    var giftInfo: GiftInfo? = null
    var showUserRank: Int = 0
    var showResultMoive: Int = 0
    var showPkScore: Int = 0
    var incrtime: String? = null
    var puremode: Int = 0
    var show_pk_pieces: String? = null
    var preparetime: Int = 0
    var showStartMoive: Int = 0
    var is_match: String? = null
    var show_ko_status: String? = null
    var time: Long = 0L
    var is_bhouse: String? = null
    var _pk: Int = 0
    var _sticker: Int = 0
    var uid: String? = null
    var totalprice: String? = null
    var startime: String? = null
    var nowtime: Long = 0L
    var card1: String? = null
    var card2: String? = null
    var card3: String? = null
    var pk_type: Int = 0
    var is_prepare: String? = null
    var black_info: BlackInfo? = null
    var invite_data: InviteData? = null
    var is_invite: String? = null
    var friend_invite_wait_time: String? = null
    var data: String? = null
    var layoutParams: LayoutParamsInfo? = null
    var showPunishRank: Int = 0
    var layoutId: Int = 0
    var group_a_result: String? = null
    var group_b_result: String? = null
    var dstUid: String? = null
    var dstNickname: String? = null
    var srcHeadimage: String? = null
    var dstHeadimage: String? = null

    class StickerData : Serializable {
        var endTime: String? = null
        var status: String? = null
        var stickerId: String? = null
    }

    class InviteData : Serializable {
        var type: String? = null
    }

    class LayoutParamsInfo : Serializable {
        var height: String? = null
    }
}
