/*
 * Shows one stocked gift in a full-width bottom dialog: its image, name, price, count, a list of
 * expiry entries and an optional action button. Callers build it with create() and then call
 * show(info, gid), which opens the dialog and then fills the views through setInfo. The button
 * posts the gid to a remote endpoint. On status 200 it broadcasts "action_my_props_change" and
 * closes the dialog. Closing the dialog cancels HttpHelper requests tagged with this class, which
 * is the same tag the expire-info fetch in MyPropsChildFragment uses.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.event.EventBus
import app.util.ClickGuard
import app.util.DomainConfigManager
import app.util.DownloadResourceManager
import app.util.ImageLoader
import app.util.LogUtil
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.StockGiftAdapter
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.GiftExpireInfo
import velnelio.m55lp.xizjl.bean.Props
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class MyGiftPropsDialog private constructor(val mContext: Context, val props: Props, val stockType: Int) :
    BaseDialog(mContext) {
    override fun getContentView(): Int {
        return R.layout.dialog_my_gift_props
    }

    override fun isBottomPop(): Boolean {
        return true
    }

    override fun setDialogWith(): Float {
        return 1f
    }

    override fun initDatas() {
        super.initDatas()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Cancels pending HttpHelper requests tagged with this class so their callbacks do not
        // arrive after the dialog is gone.
        HttpHelper.getInstance().cancel(MyGiftPropsDialog::class.java)
    }

    /**
     * Looks views up with findViewById, so it must run after the content view exists; show(info,
     * gid) calls it right after opening.
     */
    fun setInfo(giftExpireInfo: GiftExpireInfo, gid: String?) {
        //礼物信息
        val resourceRevision = DownloadResourceManager.getInstance().getResourceUrl("" + props.gid)
        // The URL is the domain-mapped base path plus the gid, ".png?v=" and the revision looked
        // up by that gid, so the URL changes whenever the revision does.
        displayImage(
            findViewById(R.id.gift_iv),
            DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.gifts.example/resource/mobile/image/gift/mgift") + props.gid + ".png?v=" + resourceRevision
        )
        findViewById<TextView>(R.id.gift_name_tv)?.text = giftExpireInfo.giftName
        //有些礼物隐藏价值
        if (stockType == 13) {
            findViewById<TextView>(R.id.gift_price_tv).setVisibleOrGoneSafely(false)
        } else {
            findViewById<TextView>(R.id.gift_price_tv).setVisibleOrGoneSafely(true)
            // Only the exact string "0" gets the free label. Otherwise price and price_type are
            // joined with no separator, for example "10" and "X" give "价值: 10X".
            if (TextUtils.equals(giftExpireInfo.price, "0")) {
                findViewById<TextView>(R.id.gift_price_tv)?.text = "价值: 免费"
            } else {
                findViewById<TextView>(R.id.gift_price_tv)?.text =
                    "价值: " + giftExpireInfo.price + giftExpireInfo.price_type
            }
        }
        findViewById<TextView>(R.id.gift_num_tv)?.text = "数量: x" + giftExpireInfo.count
        //过期信息
        findViewById<RecyclerView>(R.id.gift_info_rv)?.layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.gift_info_rv)?.adapter =
            StockGiftAdapter(1, mContext, giftExpireInfo.expireInfo)

        //按钮
        val buttonView = findViewById<RoundTextView>(R.id.buttonState)
        // A null or empty button_type hides the button, and that same string is used as its label.
        buttonView?.visibility =
            if (TextUtils.isEmpty(giftExpireInfo.button_type)) View.GONE else View.VISIBLE
        buttonView?.text = giftExpireInfo.button_type
        buttonView?.setOnClickListener {
            // Drops rapid repeat taps so one tap sends one request.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            sendGift(gid)
        }
    }

    /**
     * super.show() here calls BaseDialog's show directly rather than the overridden show() below,
     * so the finishing and destroyed checks there are not applied on this path.
     */
    fun show(giftExpireInfo: GiftExpireInfo, gid: String?) {
        super.show()
        setInfo(giftExpireInfo, gid)
    }

    private fun displayImage(imageView: ImageView, url: String?) {
        if (mContext == null) return
        ImageLoader.loadWithPlaceholder(mContext, url, imageView, R.drawable.icon_gift_default)
    }

    /**
     * The gid is put into the params as given, including null.
     */
    private fun sendGift(gid: String?) {
        val params = NSRequestParams()
        LogUtil.log("MyGiftPropsDialog", "gid111:" + gid)
        params.put("gid", gid)
        HttpClient.getInstance()
            .post("https://api.gifts.example/user/useExpireCard", params, NSRequestParams(), object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: BaseResultInfo?
                ) {
                    // Only status 200 broadcasts the change and closes the dialog. The server
                    // message is toasted for every response that reaches onSuccess, whatever its
                    // status.
                    if (statusCode == 200) {
                        EventBus.getInstance().post("action_my_props_change")
                        dismiss()
                    }
                    ToastUtil2.show(message)
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    ToastUtil2.show("送礼失败")
                }
            })
    }

    /**
     * 隐藏 Dialog，仅在所属 Activity 仍然有效时执行
     */
    override fun dismiss() {
        // If the context is not an Activity, the dialog is neither dismissed nor, in show() below,
        // shown.
        if (mContext is Activity) {
            val activity = mContext as Activity
            if (activity.isFinishing) {
                return
            }
            if (activity.isDestroyed) {
                return
            }
            super.dismiss()
        }
    }

    /**
     * 显示 Dialog，仅在所属 Activity 仍然有效时执行
     */
    override fun show() {
        if (mContext is Activity) {
            val activity = mContext as Activity
            if (activity.isFinishing) {
                return
            }
            if (activity.isDestroyed) {
                return
            }
            super.show()
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build the dialog.
         */
        fun create(context: Context, props: Props, stockType: Int): MyGiftPropsDialog {
            val dialog = MyGiftPropsDialog(context, props, stockType)
            return dialog
        }
    }
}
