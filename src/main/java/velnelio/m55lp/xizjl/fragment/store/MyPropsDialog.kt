/*
 * Shows a bottom-pop dialog for one owned store item (Props) whose layout, labels and cover image
 * depend on its stocktype: 4, 11 or 12. initView fills the views from the Props fields, and
 * initDatas wires the two buttons. The operate button toggles an item through StoreHelper and
 * writes the new isactive back into the same Props object. The buy button opens a matching
 * StoreBuyDialog and closes this one. show and dismiss only act while the hosting Activity is
 * alive, so both are silently skipped otherwise.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.event.EventBus
import app.net.topic.StoreHelper
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.Account
import velnelio.m55lp.xizjl.bean.Props
import velnelio.m55lp.xizjl.bean.StoreProps
import velnelio.m55lp.xizjl.bean.VipPrivilege
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * The constructor is private, so instances come only from create; props is held by reference and
 * mutated in place when an item is toggled.
 */
class MyPropsDialog private constructor(val mContext: Context, val props: Props) :
    BaseDialog(mContext) {

    companion object {

        const val A_HUNDRED_MILLION = 100000000L
        const val TENTHOUSAND = 10000L

        /**
         * Factory that only forwards both arguments to the private constructor; it does not call
         * show.
         */
        fun create(context: Context, props: Props): MyPropsDialog {
            return MyPropsDialog(context, props)
        }
    }

    /**
     * Optional callback run after a successful toggle and before the dialog dismisses itself, so
     * the caller can refresh its own view of the item.
     */
    var onPropsStateChange: (() -> Unit)?=null

    /**
     * The overrides here give BaseDialog its layout resource, bottom-pop placement and a width
     * value of 1.0f.
     */
    override fun getContentView(): Int {
        return R.layout.dialog_my_props
    }

    override fun isBottomPop(): Boolean {
        return true
    }

    override fun setDialogWith(): Float {
        return 1.0f
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_props_name).text = props.name
        findViewById<TextView>(R.id.tv_props_time_remain).text = props.deadLine
        // Any stocktype other than 4, 11 or 12 leaves the layout's default texts and image, apart
        // from the name and deadline set above.
        when (props.stocktype) {
            4 -> {
                // For stocktype 4 the operate button is hidden, so its click branch in initDatas
                // cannot fire for these items.
                findViewById<RoundTextView>(R.id.tv_props_opt).setVisibleOrGone(false)
                // Here status is read, not isactive; any value other than 1 takes the paused
                // branch, which also greys the label.
                if (props.status == 1) {
                    findViewById<TextView>(R.id.tv_props_state).text = "启用中"
                } else {
                    findViewById<TextView>(R.id.tv_props_state).text = "已暂停"
                    findViewById<TextView>(R.id.tv_props_state).setTextColor(
                        ContextCompat.getColor(
                            mContext, R.color.color_999999
                        )
                    )
                }

                // Only these four exact gid strings change the cover; any other gid, or a null
                // one, keeps the layout's default image.
                props.gid?.let {
                    when (it) {
                        "800001" -> {
                            findViewById<ImageView>(R.id.iv_props_cover).setImageResource(R.drawable.icon_store_vip_1)
                        }

                        "800002" -> {
                            findViewById<ImageView>(R.id.iv_props_cover).setImageResource(R.drawable.icon_store_vip_2)
                        }

                        "800003" -> {
                            findViewById<ImageView>(R.id.iv_props_cover).setImageResource(R.drawable.icon_store_vip_3)
                        }

                        "800004" -> {
                            findViewById<ImageView>(R.id.iv_props_cover).setImageResource(R.drawable.icon_store_vip_4)
                        }
                    }
                }
            }

            11 -> {
                //隐身状态
                if (props.isactive == 1) {
                    findViewById<TextView>(R.id.tv_props_state).text = "启用中"
                    findViewById<RoundTextView>(R.id.tv_props_opt).text = "取消"
                } else {
                    findViewById<TextView>(R.id.tv_props_state).text = "未启用"
                    findViewById<RoundTextView>(R.id.tv_props_opt).text = "启用"
                }
                findViewById<ImageView>(R.id.iv_props_cover)
                    .setImageResource(R.drawable.icon_store_prop_yinshen)
            }

            // The number item reuses gid as the displayed number, both in the name prefix and in
            // the separate number view made visible here.
            12 -> {
                findViewById<TextView>(R.id.tv_props_name).text = "靓号" + props.gid
                findViewById<TextView>(R.id.tv_beauty_number).setVisibleOrGone(true)
                findViewById<TextView>(R.id.tv_beauty_number).text = props.gid
                if (props.isactive == 1) {
                    findViewById<TextView>(R.id.tv_props_state).text = "启用中"
                    findViewById<RoundTextView>(R.id.tv_props_opt).text = "取消"
                } else {
                    findViewById<TextView>(R.id.tv_props_state).text = "未启用"
                    findViewById<RoundTextView>(R.id.tv_props_opt).text = "启用"
                }
                props.gid?.let {
                    // The background and text colour follow the digit count of gid. For example,
                    // "12345" has length 5 and gets bg_5 with white text. Lengths 0 to 2 and 7 or
                    // more all fall to the else branch (bg_7, white).
                    when (it.length) {
                        3 -> {
                            findViewById<ImageView>(R.id.iv_props_cover)
                                .setImageResource(R.drawable.icon_store_beauty_number_bg_3)
                            findViewById<TextView>(R.id.tv_beauty_number).setTextColor(
                                ContextCompat.getColor(
                                    mContext, R.color.color_ffda9e
                                )
                            )
                        }

                        4 -> {
                            findViewById<ImageView>(R.id.iv_props_cover)
                                .setImageResource(R.drawable.icon_store_beauty_number_bg_4)
                            findViewById<TextView>(R.id.tv_beauty_number).setTextColor(
                                ContextCompat.getColor(
                                    mContext, R.color.color_333333
                                )
                            )
                        }

                        5 -> {
                            findViewById<ImageView>(R.id.iv_props_cover)
                                .setImageResource(R.drawable.icon_store_beauty_number_bg_5)
                            findViewById<TextView>(R.id.tv_beauty_number).setTextColor(
                                ContextCompat.getColor(
                                    mContext, R.color.white
                                )
                            )
                        }

                        6 -> {
                            findViewById<ImageView>(R.id.iv_props_cover)
                                .setImageResource(R.drawable.icon_store_beauty_number_bg_6)
                            findViewById<TextView>(R.id.tv_beauty_number).setTextColor(
                                ContextCompat.getColor(
                                    mContext, R.color.white
                                )
                            )
                        }

                        else -> {
                            findViewById<ImageView>(R.id.iv_props_cover)
                                .setImageResource(R.drawable.icon_store_beauty_number_bg_7)
                            findViewById<TextView>(R.id.tv_beauty_number).setTextColor(
                                ContextCompat.getColor(
                                    mContext, R.color.white
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun initDatas() {
        super.initDatas()
        // Only stocktypes 11 and 12 react to a click; other types do nothing here.
        findViewById<RoundTextView>(R.id.tv_props_opt).setOnClickListener {
            when (props.stocktype) {
                11 -> {
                    operateYinShen()
                }

                12 -> {
                    operateBeautyNumber()
                }
            }
        }
        findViewById<RoundTextView>(R.id.tv_props_buy).setOnClickListener {
            // Each branch maps Props fields onto the argument type its factory expects; an
            // unmatched stocktype yields null, and then no purchase dialog opens.
            val dialog: StoreBuyDialog? = if (props.stocktype == 4) {//vip
                    val userVIP = VipPrivilege(props.gid, null,
                        props.name, props.priceInfo, 0)
                    StoreBuyDialog.createVipDialog(context, userVIP, false)
            } else if (props.stocktype == 11) {
                //隐身卡
                val mStoreProps = StoreProps(props.tips,props.name, props.priceInfo)
                StoreBuyDialog.createPropsDialog(context, mStoreProps, false)
            } else if (props.stocktype == 12) {
                //靓号
                val account = Account()
                account.accountid = props.gid
                // bit is the gid's digit count as text, for example "8888" gives "4"; a null gid
                // gives "0".
                account.bit = (props.gid?.length ?: 0).toString()
                account.priceInfo = props.priceInfo
                StoreBuyDialog.createBeautyNumberDialog(context, account, false)
            } else {
                null
            }
            // buySucceed is assigned after show(); on success it posts a bus event rather than
            // calling onPropsStateChange.
            if (dialog != null) {
                dialog.show()
                //购买成功 刷新
                dialog.buySucceed = {
                    EventBus.getInstance().post("action_my_props_change")
                }
            }
            // This dialog is dismissed on every buy click, even when no purchase dialog was
            // created.
            dismiss()
        }
    }

    private fun operateYinShen() {
        // A null gid makes the whole toggle a no-op, although gid itself is never sent; only the
        // target status is sent.
        props.gid?.let { id ->
            var status = 0
            // The requested status is the opposite of the current isactive: 1 sends 0, and any
            // other value sends 1.
            if (props.isactive == 1) {
                status = 0
            } else {
                status = 1
            }
            StoreHelper.setUserStatus(status, {
                // The success branch is chosen from isactive as it stands when the callback runs.
                // It flips the value locally instead of reading it back from the server.
                if (props.isactive == 1) {
                    props.isactive = 0
                    findViewById<TextView>(R.id.tv_props_state)?.text = "未启用"
                    findViewById<RoundTextView>(R.id.tv_props_opt)?.text = "启用"
                    ToastUtil2.show("隐身状态已关闭")
                } else {
                    props.isactive = 1
                    findViewById<TextView>(R.id.tv_props_state)?.text = "已启用"
                    findViewById<RoundTextView>(R.id.tv_props_opt)?.text = "取消"
                    ToastUtil2.show("隐身状态已开启")
                }
                onPropsStateChange?.invoke()
                // The dialog closes only on success; on failure it stays open and shows the
                // message returned with the error.
                dismiss()
            }, onFail = { errCode, msg ->
                ToastUtil2.show(msg)
            })
        }
    }
    //启用/取消靓号
    private fun operateBeautyNumber() {
        props.gid?.let {
            // The same call is used both to enable and to cancel. Only the gid is sent, and the
            // local isactive decides which success branch and toast apply.
            StoreHelper.editAccountId(it, {
                if (props.isactive == 1) {
                    props.isactive = 0
                    findViewById<TextView>(R.id.tv_props_state)?.text = "未启用"
                    findViewById<RoundTextView>(R.id.tv_props_opt)?.text = "启用"
                    ToastUtil2.show("取消成功")
                } else {
                    props.isactive = 1
                    findViewById<TextView>(R.id.tv_props_state)?.text = "已启用"
                    findViewById<RoundTextView>(R.id.tv_props_opt)?.text = "取消"
                    ToastUtil2.show("启用成功")
                }
                onPropsStateChange?.invoke()
                dismiss()
            }, onFail = { errCode, msg ->
                ToastUtil2.show(msg)
            })
        }
    }

    override fun show() {
        // The view is shown only for an Activity context that is neither finishing nor destroyed;
        // with any other Context, show does nothing.
        if (mContext != null && mContext is Activity) {
            if (!mContext.isFinishing) {
                if (!(mContext as Activity).isDestroyed) {
                    super.show()
                }
            }
        }
    }

    override fun dismiss() {
        // The same guard applies to dismiss, so closing is skipped once the Activity is finishing
        // or destroyed.
        if (mContext != null && mContext is Activity) {
            if (!mContext.isFinishing) {
                if (!(mContext as Activity).isDestroyed) {
                    super.dismiss()
                }
            }
        }
    }
}
