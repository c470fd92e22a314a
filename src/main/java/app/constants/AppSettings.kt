package app.constants

/**
 * Process-wide pay and dialog settings. The pay channel codes and the pay-type list come from the
 * app config (AppInitHelper) or a pay screen's own request; the names the screens read are views of
 * the same values: the Alipay / WeChat channel code (0 means the screen's default channel), the
 * first and second entry of the pay-type list (type 0 is Alipay, 1 is WeChat, with the tip shown
 * beside it).
 */
object AppSettings {
    // confirm-dialog styles (RoomNavigator.showConfirmDialog)
    const val DIALOG_CONFIRM = 0
    @JvmField var dialogStyle = 0
    @JvmField var tipKick = 0
    @JvmField var tipHonor = 0
    @JvmField var defaultTitle = 0
    @JvmField var vipBuyTip = 0

    /** The gift panel's stock page, as the tab part of a gift key ("S,page,index"). */
    const val STOCK_TAB = 100
    @JvmField var stockTabIndex = STOCK_TAB

    /** PayDialog's selection codes. */
    const val wechatSelectType = 0
    const val alipaySelectType = 1

    /** Pay channel codes. */
    var aliPay = 0
    var wxPay = 0
    var aliPayType: Int
        get() = aliPay
        set(value) { aliPay = value }
    var aliPayChannel: Int
        get() = aliPay
        set(value) { aliPay = value }
    var aliPayChargeType: Int
        get() = aliPay
        set(value) { aliPay = value }
    var alipayPayCode: Int
        get() = aliPay
        set(value) { aliPay = value }
    var wxPayType: Int
        get() = wxPay
        set(value) { wxPay = value }
    var wxPayChannel: Int
        get() = wxPay
        set(value) { wxPay = value }
    var wxPayChargeType: Int
        get() = wxPay
        set(value) { wxPay = value }
    var wechatPayCode: Int
        get() = wxPay
        set(value) { wxPay = value }

    /** First entry of the pay-type list: its type and tip. */
    var payShowType = 0
    var payShowRightSrc: String? = null
    /** Second entry: its type (or, without one, 1 when the first is Alipay) and tip. */
    var payShowFlag = 0
    var payShowRightSrc2: String? = null

    var firstPayType: Int
        get() = payShowType
        set(value) { payShowType = value }
    var showType: Int
        get() = payShowType
        set(value) { payShowType = value }
    var payTypeMode: Int
        get() = payShowType
        set(value) { payShowType = value }
    var firstPayRightSrc: String?
        get() = payShowRightSrc
        set(value) { payShowRightSrc = value }
    var firstPayTip: String?
        get() = payShowRightSrc
        set(value) { payShowRightSrc = value }
    var showRightSrc: String?
        get() = payShowRightSrc
        set(value) { payShowRightSrc = value }
    var secondPayType: Int
        get() = payShowFlag
        set(value) { payShowFlag = value }
    var showFlag: Int
        get() = payShowFlag
        set(value) { payShowFlag = value }
    var secondPayRightSrc: String?
        get() = payShowRightSrc2
        set(value) { payShowRightSrc2 = value }
    var secondPayTip: String?
        get() = payShowRightSrc2
        set(value) { payShowRightSrc2 = value }
    var secondShowRightSrc: String?
        get() = payShowRightSrc2
        set(value) { payShowRightSrc2 = value }

    /** 1 marks the item that starts selected: the first entry's type. */
    val alipayPayType: Int get() = if (payShowType == 0) 1 else 0
    val wechatPayType: Int get() = if (payShowType == 1) 1 else 0
    val alipayTips: String? get() = if (payShowType == 0) payShowRightSrc else payShowRightSrc2
    val wechatTips: String? get() = if (payShowType == 1) payShowRightSrc else payShowRightSrc2

    /** The app config's audio-room tag switch. */
    var showAudoTag = 0

    /** The live-room head view's show type (1 switches it to its second form). */
    private var headShowType = 0

    @JvmStatic
    fun getInstance(): AppSettings = this

    fun getHeadShowType(): Int = headShowType
}
