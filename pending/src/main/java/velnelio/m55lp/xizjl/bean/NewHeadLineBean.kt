package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NewHeadLineBean : Serializable {
    var commonStyle: CommonStyleInfo? = null
    var gid: String? = null
    var text: String? = null
    var type: Int = 0
    var textColor: TextColorInfo? = null
    var nicknameColor: String? = null
    var myBannerId: Int = 0
    var url: String? = null
    var showRoomType: Int = 0
    var stayTime: Int = 0
    var rid: String? = null
    var textList: MutableList<Any>? = null
    var image: String? = null
    var anchorImage: String? = null
    var name: String? = null
    var activityId: Int = 0
    var extend: String? = null
    var eventType: String? = null
    var gameId: GameIdInfo? = null
    var linkingWordsColor: String? = null
    var hit_count: String? = null
    var gift_extra: String? = null
    var delayNum: String? = null
    var linkingWords: String? = null
    var anchorName: String? = null
    var bannerBg: String? = null

    class CommonStyleInfo : Serializable {
        var in_anim_time: String? = null
        var out_anim_time: String? = null
        var stay_time: String? = null
    }

    class TextColorInfo : Serializable {
        var runCatching: String? = null
    }

    class GameIdInfo : Serializable {
        var and: String? = null
    }
}
