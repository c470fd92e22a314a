/*
 * Shows a centered, cancelable lucky bag result dialog. It picks a lose or win layout from msgType
 * and fills it from the single LuckyBagPrizeInfo it is given. initView looks up each view by id
 * and skips any view the chosen layout lacks, so both layouts go through one wiring path. Buttons
 * pass work back to liveFragment: one fetches this bag's winner list, one opens gift selection,
 * and one opens the prize log URL as a web page. show and dismiss act only while mContext is an
 * Activity that is neither finishing nor destroyed.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.LiveEventListener
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.LuckyBagPrizeInfo
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment
import org.json.JSONObject
import java.net.MalformedURLException

/**
 * 福袋开奖提示
 * msgType 为 3004 时展示未中奖布局，否则展示中奖布局
 */
class LuckyBagPrizeDialog(
    var mContext: Context,
    var liveFragment: LiveEventListener?,
    var msgType: String,
    var luckyBagPrizeInfo: LuckyBagPrizeInfo
) : BaseDialog(mContext, R.style.CustomBgTransparentDialog) {

    init {
        setCancelable(true)
    }

    /**
     * Only the exact string "3004" selects the lose layout; every other value, including an empty
     * one, selects the win layout.
     */
    override fun getContentView() = if (TextUtils.equals(msgType, "3004")) R.layout.dialog_lucky_bag_result_lose
            else R.layout.dialog_lucky_bag_result_win

    override fun getWindows(window: Window?) {
        super.getWindows(window)
        // The window keeps whatever super.getWindows set, except that FLAG_ALT_FOCUSABLE_IM is
        // cleared afterwards.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()

        val luckyBagId = luckyBagPrizeInfo.luckyBagId
        val prizePic = luckyBagPrizeInfo.prizePic
        val prizeName = luckyBagPrizeInfo.prizeName
        val prizeNum = luckyBagPrizeInfo.prizeNum
        val prizeLogUrl = luckyBagPrizeInfo.prizeLogUrl

        val prizeIv = findViewById<ImageView>(R.id.prizeIv)
        // The prize image loads only when msgType is exactly "3005". Other types leave prizeIv as
        // the layout defines it.
        if(TextUtils.equals(msgType,"3005") && prizeIv != null){
            ImageLoader.loadSimpleCache(context, prizePic, prizeIv)
        }

        val prizeNameTv = findViewById<TextView>(R.id.prizeName)
        if(prizeNameTv != null) {
            // Joins name and count with an asterisk: name "Cup" with prizeNum 2 gives "Cup*2". A
            // null field is written as "null".
            val textStr = String.format("%s*%s", prizeName, prizeNum)
            prizeNameTv.text = textStr
        }

        val prizeListTv = findViewById<View>(R.id.prizeListTv)
        if(prizeListTv != null){
            prizeListTv.setOnClickListener {
                // Taps that ClickGuard.isFastClick flags are ignored.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Both fragment types expose getLuckyBagPrizeList but are checked separately. Any
                // other listener type, or a null listener, makes the tap do nothing.
                if (liveFragment is BaseLiveCommonFragment) {
                    val fragment = liveFragment as BaseLiveCommonFragment
                    fragment.getLuckyBagPrizeList(luckyBagId, false)
                }
                else if (liveFragment is MBPlayLiveFragment) {
                    val fragment = liveFragment as MBPlayLiveFragment
                    fragment.getLuckyBagPrizeList(luckyBagId, false)
                }
            }
        }

        val tvBtn = findViewById<View>(R.id.lookLuckyBagRoomTv)
        if(tvBtn != null){
            tvBtn.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Nothing opens when prizeLogUrl is null or empty. If liveFragment is null, null
                // room info is passed.
                if (!TextUtils.isEmpty(prizeLogUrl)) {
                    RoomNavigator.openWebPage(
                        mContext,
                        liveFragment?.getRoomInfo(),
                        prizeLogUrl,
                        "所有福袋房间",
                        1
                    )
                }

            }
        }

        val thanksTv = findViewById<View>(R.id.thanksTv)
        // The thanks button is hidden for MBPlayLiveFragment. For other listeners it is shown, but
        // only a BaseLiveCommonFragment gets the gift call; the dialog still dismisses for the
        // rest.
        if(liveFragment is MBPlayLiveFragment){
            thanksTv?.visibility = View.GONE
        }else{
            thanksTv?.visibility = View.VISIBLE
            thanksTv?.setOnClickListener {
                try {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // Builds the string {"tabName":"热门"} as the argument to openAutoSelectGift. An
                    // exception thrown inside this block ends the handler before dismiss runs.
                    val searchRet = JSONObject()
                    searchRet.put("tabName", "热门")
                    if (liveFragment is BaseLiveCommonFragment) {
                        (liveFragment as BaseLiveCommonFragment).openAutoSelectGift(searchRet.toString())
                    }
                    dismiss()
                } catch (e: Exception) {
                }
            }
        }

        val closeTv = findViewById<View>(R.id.closeTv)
        if(closeTv != null){
            closeTv.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun isCenter(): Boolean {
        return true
    }

    /**
     * If mContext is not an Activity, the dialog is never dismissed through this method. Window
     * operations on a finishing or destroyed Activity are skipped, because they can throw.
     */
    override fun dismiss() {
        if (mContext is Activity) {
            if ((mContext as Activity).isFinishing) return

            if ((mContext as Activity).isDestroyed) return

            super.dismiss()
        }
    }

    /**
     * Same guard as dismiss. A non-Activity context means show does nothing at all.
     */
    override fun show() {
        if (mContext is Activity) {
            if ((mContext as Activity).isFinishing) return

            if ((mContext as Activity).isDestroyed) return

            super.show()
        }
    }
}
