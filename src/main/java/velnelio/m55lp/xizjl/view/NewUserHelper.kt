/*
 * Holds process-wide state for the new-user gift flow: two egg SVGA animations, a status code, a
 * remaining time and flags that views read and write. Animations load lazily through loadSvga,
 * which prefers a copy already downloaded by BigResourcesDownManage and otherwise decodes the same
 * file name from the remote folder. Each finished load writes its entity back into niudanAnim or
 * yellowEggAnim. clearEggSvga is both the readiness check that triggers loading and the release
 * path, while updateFromGiftBag feeds device and surplusTime from gift-bag responses.
 */
package velnelio.m55lp.xizjl.view

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.io.File
import java.io.FileInputStream
import java.net.URL

import app.util.DomainConfigManager
import app.util.VoiceGameSvgaCallback

import velnelio.m55lp.xizjl.bean.NewUserGetGiftBagBean
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage

object NewUserHelper {
    // 状态常量
    const val STATE_NONE = 0
    const val STATE_LOADING = 1
    const val STATE_READY = 2
    const val STATE_FAILED = 3

    // SVGA 相关变量
    private var svgaParser: SVGAParser? = null
    var niudanAnim: SVGAVideoEntity? = null
    var yellowEggAnim: SVGAVideoEntity? = null

    var surplusTime = 0L      // 剩余时间
    /**
     * Meant to hold one of the STATE_ constants; no code in this object assigns it.
     */
    var status = STATE_NONE   // 状态

    var isfloatleftpackageTips = false

    /**
     * 初始化 SVGA 解析器
     */
    private fun initSvgaParser() {
        if (svgaParser == null) {
            // Stored once, so later loads skip this lookup.
            svgaParser = SVGAParser.shareParser()
        }
    }

    /**
     * 加载 SVGA：本地已下载则从文件解析，否则从网络解析
     */
    private fun loadSvga(fileName: String, onFinishCallBack: ((SVGAVideoEntity?) -> Unit)? = null) {
        initSvgaParser()
        try {
            val bigResourcesDownManage: BigResourcesDownManage =
                BigResourcesDownManage.get()
            // The local lookup and the URL fallback use the same base folder after domain
            // replacement, so both address the same file name.
            val fileBack: File? =
                bigResourcesDownManage.getOldBackSvga(DomainConfigManager.getInstance().replaceDomain("https://img.img.example/resource/mobile/activity/niudan/"), fileName)
            // Null means no downloaded copy exists, so the file is decoded from the network
            // instead.
            if (fileBack == null) {
                svgaParser?.decodeFromURL(
                    URL(DomainConfigManager.getInstance().replaceDomain("https://img.img.example/resource/mobile/activity/niudan/") + fileName), VoiceGameSvgaCallback(callback = onFinishCallBack)
                )
            } else {
                val fi = FileInputStream(fileBack)
                svgaParser?.decodeFromInputStream(fi, fileName, VoiceGameSvgaCallback(callback = onFinishCallBack), true, null, fileName)

            }
        } catch (e: Exception) {
        }

    }

    /**
     * clear 为 true 时释放蛋 SVGA；否则返回两个动画是否都已加载，未加载时开始加载
     */
    fun clearEggSvga(clear: Boolean = false): Boolean {
        if (clear) {
            niudanAnim?.clear()
            yellowEggAnim?.clear()
            niudanAnim = null
            yellowEggAnim = null
            return true
        }
        // Ready only when both entities exist; otherwise loading starts just for whichever is
        // still null, and this call reports false.
        if(niudanAnim != null && yellowEggAnim != null){
            return true
        }
        loadNewUserEggSvgRes()
        return false
    }

    /**
     * 预加载蛋 SVGA 资源
     */
    fun loadNewUserEggSvgRes() {
        // The callback stores whatever entity comes back, so a null result keeps this animation
        // eligible for a retry on the next call.
        if (niudanAnim == null)
            loadSvga(
            "anim_niudan.svga",
            onFinishCallBack = { niudanAnim = it })
        if (yellowEggAnim == null)
            loadSvga(
            "anim_yellow_egg.svga",
            onFinishCallBack = { yellowEggAnim = it })
    }

    var giftReceived = false
    var sentGift = false
    var roomInfo: RoomInfo? = null
    var device: Boolean = true
    /** Set while the new-user countdown runs (NewUserCutDownView), cleared on logout. */
    var popupShowing: Boolean = false
    var giftCount: Int = 0

    /**
     * 更新房间信息
     */
    fun updateRoomInfo(info: RoomInfo? = null) {
        roomInfo = info
    }

    /**
     * 根据新人礼包数据更新状态
     */
    fun updateFromGiftBag(bean: NewUserGetGiftBagBean) {
        // Any is_device above 0 counts as true, e.g. 1 gives true and 0 gives false; a missing
        // data block also gives false.
        device = (bean.data?.is_device ?: 0) > 0
        // A missing or non-numeric surplus_time becomes 0.
        surplusTime = bean.data?.surplus_time?.toLongOrNull() ?: 0L
    }

}
