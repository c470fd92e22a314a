/*
 * Shows a bottom dialog for one gift, with the gift's image and a line of text telling how that
 * gift is lit on the gift wall. show() opens the dialog, loads the image and then calls
 * giftInfo(), which asks the server about the gift for the given anchor and user. The reply fills
 * the text view only while the dialog is still open. A failed or rejected request leaves the text
 * as the layout has it.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import app.util.ImageLoader
import app.util.LogUtil
import app.util.DomainConfigManager
import app.util.ToastUtil3

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.GiftInfoBaseBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class GiftWallPathDialog(val mContext: Context) : BaseDialog(mContext) {

    override fun initEvents() {
        super.initEvents()

        findViewById<RoundTextView>(R.id.dialog_gift_wall_know_tv)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returning true asks BaseDialog to place this dialog at the bottom of the screen.
     */
    override fun isBottom(): Boolean {
        return true
    }

    override fun getContentView(): Int {
        return R.layout.dialog_gift_wall_path
    }

    /**
     * The dialog is shown before its views are looked up and filled, and the network request is
     * started only after the image load is queued.
     */
    fun show(gid: Int, anchorId: Long, uid: Long) {
        super.show()
        // The image URL is a fixed base path, with its domain swapped by DomainConfigManager,
        // followed directly by the gift id and ".png"; for example, gid 12 ends the path in
        // "mgift12.png".
        ImageLoader.loadDefaultPlaceholder(
            context,
            DomainConfigManager.getInstance()
                .replaceResourceDomain("https://img.live.example/resource/mobile/image/highGift/mgift") + gid + ".png",
            findViewById<AppCompatImageView>(R.id.dialog_gift_wall_iv)
        )
        giftInfo(gid, anchorId, uid)
    }

    /**
     * The server reply arrives on a callback, after show() has returned, so the dialog may already
     * be dismissed by then.
     */
    fun giftInfo(gid: Int, anchorId: Long, uid: Long) {
        val params =
            NSRequestParams()
        params.put("anchor_id", anchorId)
        params.put("gid", gid)
        params.put("uid", uid)
        HttpClient.getInstance().request(
            "https://api.live.example/giftWall/giftWall/giftInfo",
            params,
            object :
                HttpCallback<GiftInfoBaseBean>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: GiftInfoBaseBean?
                ) {
                    try {
                        // The reply is skipped when the dialog has been closed in the meantime, so
                        // a slow response never writes into a dismissed dialog.
                        if (isShowing) {
                            if (response != null && response.code == 200 && response.data != null) {
                                // A missing is_pack counts as 0 and so falls to the last branch,
                                // the same as 0 or 1.
                                val isPack = response.data.is_pack ?: 0
                                // There are three cases: 3 or more picks the first message,
                                // exactly 2 picks the second, and any other value, negatives
                                // included, picks the third.
                                if (isPack >= 3) {
                                    findViewById<TextView>(R.id.dialog_gift_wall_path_tv)?.text =
                                        "礼物已下线"
                                } else if (isPack == 2) {
                                    findViewById<TextView>(R.id.dialog_gift_wall_path_tv)?.text =
                                        "获得此礼物在包裹中赠送点亮"
                                } else {
                                    findViewById<TextView>(R.id.dialog_gift_wall_path_tv)?.text =
                                        "礼物栏中赠送点亮"
                                }
                            } else {
                                // A reply without code 200 or without data shows the callback's
                                // message as a toast and leaves the path text unchanged.
                                ToastUtil3.showShort(message)
                            }
                        }
                    } catch (e: Exception) {

                    }

                }

                // Failures are only logged, and only while the dialog is open; the user sees
                // nothing.
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    if (isShowing) {
                        LogUtil.d("GiftWallLightFragment", "onFailure: errorMsg=" + errorMsg)
                    }

                }
            })
    }

}
