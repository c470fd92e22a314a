/*
 * Shows a bottom-sheet dialog for buying a store item as a gift for another user, identified by
 * the text typed into the input field. Each constructor fixes a numeric type code and the single
 * item it refers to, and that code decides both the description built in initView and which give
 * method the give button runs in initEvents. Each give method checks the input and the item, then
 * calls the matching StoreHelper purchase with success and error callbacks. Those callbacks show
 * toasts, open a recharge dialog or an identity dialog, and set needBack, which onDismiss reads to
 * decide whether onBackClick fires.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil

import app.AppGlobals
import app.net.topic.StoreHelper
import app.util.AppUtils
import app.util.ClickUtil
import app.util.LogUtil
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog
import velnelio.m55lp.xizjl.bean.Account
import velnelio.m55lp.xizjl.bean.BuyTimeList
import velnelio.m55lp.xizjl.bean.DressUpGoods
import velnelio.m55lp.xizjl.bean.DressUpTab
import velnelio.m55lp.xizjl.bean.StoreProps
import velnelio.m55lp.xizjl.bean.VipPrivilege
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

import org.json.JSONObject

class StoreGiveDialog : BaseDialog {

    /**
     * Runs from onDismiss only while needBack is true, for example after the close icon is tapped.
     */
    var onBackClick: (() -> Unit)? = null

    /**
     * Starts true; successful gifts and the recharge path clear it so that dismissing does not
     * fire onBackClick, and the recharge dialog's close callback sets it back to true.
     */
    private var needBack: Boolean = true

    private var mContext: Context
    private var price: BuyTimeList

    /**
     * Holds 1 for a beauty number, 2 for dress-up, 3 for props and 4 for VIP, and stays fixed
     * after construction.
     */
    private var type: Int = 0

    /**
     * Each constructor fills only its own item fields, so the rest stay null for the dialog's
     * lifetime.
     */
    private var dressUpTab: DressUpTab? = null
    private var dressupGoods: DressUpGoods? = null
    private var beautyNumber: Account? = null
    private var props: StoreProps? = null
    private var vipInfo: VipPrivilege? = null

    constructor(mContext: Context, beautyNumber: Account, price: BuyTimeList) : super(mContext) {
        type = 1
        this.mContext = mContext
        this.beautyNumber = beautyNumber
        this.price = price
    }

    constructor(mContext: Context, props: StoreProps, price: BuyTimeList) : super(mContext) {
        type = 3
        this.mContext = mContext
        this.props = props
        this.price = price
    }

    constructor(mContext: Context, vipInfo: VipPrivilege, price: BuyTimeList) : super(mContext) {
        type = 4
        this.mContext = mContext
        this.vipInfo = vipInfo
        this.price = price
    }

    /**
     * Dress-up needs both the tab, whose id is sent with the purchase, and the goods.
     */
    constructor(mContext: Context, dressUpTab: DressUpTab, dressupGoods: DressUpGoods, price: BuyTimeList) : super(mContext) {
        type = 2
        this.mContext = mContext
        this.price = price
        this.dressUpTab = dressUpTab
        this.dressupGoods = dressupGoods
    }

    override fun getContentView(): Int {
        return R.layout.dialog_store_give
    }

    /**
     * Tells BaseDialog to show this dialog anchored at the bottom of the screen.
     */
    override fun isBottom(): Boolean {
        return true
    }

    /**
     * Skips rapid repeat taps, requires non-empty input, then buys the beauty number with the
     * selected price for the typed recipient.
     */
    private fun giveBeautyNumber() {
        if (ClickUtil.isFastClick()) return
        val etGive = findViewById<EditText>(R.id.et_store_give)
        val nickname = etGive.text.toString()
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil2.showDefaultToast(mContext.resources.getString(R.string.super_account_input_number))
            return
        }
        if (beautyNumber == null) {
            ToastUtil2.showDefaultToast("未获取到商品信息，请重试！")
            needBack = false
            dismiss()
            return
        }
        // The property is a var and cannot be smart-cast, so a local copy is taken; after the null
        // check above, the elvis return never triggers.
        val beautyNumber = beautyNumber ?: return
        StoreHelper.buyAccount(beautyNumber, price, nickname, {
            ToastUtil2.showDefaultToast("赠送成功")
            needBack = false
            dismiss()
        }, { code, msg, data ->
            if (4301 == code) {
                // For code 4301 the error data is parsed as JSON and the recharge flow opens, and
                // this dialog closes without firing onBackClick.
                showBuyDialog(JSONObject(data))
                needBack = false
                dismiss()
            } else if (4302 == code) {
                AppUtils.showErrorToast("用户未登录")
            } else if (409 == code) {//该靓号已被占用
                AppUtils.showErrorToast("该靓号已被占用")
            } else if((9002).toString() == code.toString() || (9003).toString()==code.toString()){
                // Both sides are compared as strings, and the code and message are passed on as
                // text to AccountIdentityDialog.
                AccountIdentityDialog.showDialog(mContext,code.toString(),msg)
            }else {
                ToastUtil2.showDefaultToast(msg)
            }
        })
    }

    /**
     * Unlike the other three give methods, this one has no fast-click guard.
     */
    private fun giveDressUp() {
        val etGive = findViewById<EditText>(R.id.et_store_give)
        val nickname = etGive.text.toString()
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil2.showDefaultToast(mContext.resources.getString(R.string.super_account_input_number))
            return
        }
        // Bails out only when the tab is present but the goods are missing.
        if (dressUpTab != null && dressupGoods == null) {
            ToastUtil2.showDefaultToast("未获取到商品信息，请重试！")
            needBack = false
            dismiss()
            return
        }
        StoreHelper.buyDressUpGoods(dressUpTab!!.id, dressupGoods!!, price, nickname, {
            ToastUtil2.showDefaultToast("赠送成功")
            needBack = false
            dismiss()
        }, { code, msg, data ->
            if (4301 == code) {
                showBuyDialog(JSONObject(data))
                needBack = false
                dismiss()
            } else if (4302 == code) {
                AppUtils.showErrorToast("用户未登录")
            } else if((9002).toString() == code.toString() || (9003).toString()==code.toString()){
                AccountIdentityDialog.showDialog(mContext,code.toString(),msg)
            }else {
                ToastUtil2.showDefaultToast(msg)
            }
        })
    }

    /**
     * Same flow as giveBeautyNumber, but the props item goes through StoreHelper.buyStealthCard.
     */
    private fun giveProps() {
        if (ClickUtil.isFastClick()) return
        val etGive = findViewById<EditText>(R.id.et_store_give)
        val nickname = etGive.text.toString()
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil2.showDefaultToast(mContext.resources.getString(R.string.super_account_input_number))
            return
        }
        if (props == null) {
            ToastUtil2.showDefaultToast("未获取到商品信息，请重试！")
            needBack = false
            dismiss()
            return
        }
        val props = props ?: return
        StoreHelper.buyStealthCard(props, price, nickname, {
            ToastUtil2.showDefaultToast("赠送成功")
            needBack = false
            dismiss()
        }, { code, msg, data ->
            if (4301 == code) {
                showBuyDialog(JSONObject(data))
                needBack = false
                dismiss()
            } else if (4302 == code) {
                AppUtils.showErrorToast("用户未登录")
            } else if (409 == code) {//该靓号已被占用
                AppUtils.showErrorToast("该靓号已被占用")
            } else if((9002).toString() == code.toString() || (9003).toString()==code.toString()){
                AccountIdentityDialog.showDialog(mContext,code.toString(),msg)
            }else {
                ToastUtil2.showDefaultToast(msg)
            }
        })
    }

    /**
     * Same flow for VIP through StoreHelper.buyVip; this handler has no separate branch for 409.
     */
    private fun giveVip() {
        if (ClickUtil.isFastClick()) return
        val etGive = findViewById<EditText>(R.id.et_store_give)
        val nickname = etGive.text.toString()
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil2.showDefaultToast(mContext.resources.getString(R.string.super_account_input_number))
            return
        }
        if (vipInfo == null) {
            ToastUtil2.showDefaultToast("未获取到商品信息，请重试！")
            needBack = false
            dismiss()
            return
        }
        val vipInfo = vipInfo ?: return
        StoreHelper.buyVip(vipInfo, price, nickname, {
            ToastUtil2.showDefaultToast("赠送成功")
            needBack = false
            dismiss()
        }, { code, msg, data ->
            if (4301 == code) {
                showBuyDialog(JSONObject(data))
                needBack = false
                dismiss()
            } else if (4302 == code) {
                AppUtils.showErrorToast("用户未登录")
            } else if((9002).toString() == code.toString() || (9003).toString()==code.toString()){
                AccountIdentityDialog.showDialog(mContext,code.toString(),msg)
            }else {
                ToastUtil2.showDefaultToast(msg)
            }
        })
    }

    /**
     * Fills the two balance labels from the current user and returns silently when there is none.
     */
    private fun setupBalance() {
        val user = AppGlobals.currentUser
        user ?: return

        var tv9bi = ""
        var tv9dian = ""
        if (user.money < 0 && user.tokencoin < 0) {
            //两者均为负时只显示单位
        } else {
            // Values under 10000 show raw, values above 100000000 are scaled with
            // formatHundredMillion, and values in between with formatTenThousand; for example
            // 25000 becomes formatTenThousand(2.5), 5000 stays "5000", and 150000000 becomes
            // formatHundredMillion(1.5). If only one balance is negative, it falls into the raw
            // branch.
            tv9bi = if (10000 > user.money || 100000000 < user.money) {
                if (user.money > 100000000) {
                    AppUtils.formatHundredMillion(user.money / 100000000.0)//亿单位
                } else {
                    user.money.toString()
                }
            } else {
                AppUtils.formatTenThousand(user.money / 10000.0)//万单位
            }

            tv9dian = if (10000 > user.tokencoin || 100000000 < user.tokencoin) {
                if (user.tokencoin > 100000000) {
                    AppUtils.formatHundredMillion(user.tokencoin / 100000000.0)//亿单位
                } else {
                    user.tokencoin.toString()
                }
            } else {
                AppUtils.formatTenThousand(user.tokencoin / 10000.0)//万单位
            }
        }

        // The unit suffixes are always appended, so two negative balances leave labels that show
        // only the units.
        tv9bi = "$tv9bi${"九币"}"
        tv9dian = "$tv9dian${"九点"}"

        // The safe call skips a label that is missing from the layout.
        findViewById<TextView>(R.id.tv_blance_9bi)?.let {
            it.text = tv9bi
        }

        findViewById<TextView>(R.id.tv_blance_9dian)?.let {
            it.text = tv9dian
        }

    }

    /**
     * 展示充值弹窗
     */
    private fun showBuyDialog(json: JSONObject) {
        // A missing "data" object still shows the low-balance toast but opens no recharge dialog.
        ToastUtil2.showDefaultToast(context.getString(R.string.yue_not_enough))
        val data = json.optJSONObject("data")
        if (data != null) {
            // optLong gives 0 when diffMoney is absent, and that 0 is still passed on.
            val diffMoney = data.optLong("diffMoney")
            ZhiFuFastCDialog.show(mContext, 0, diffMoney, object : ZhiFuFastCDialog.DismissListener {
                // Runs when the recharge dialog closes; this dialog was already dismissed by the
                // caller, so it is shown again, and any exception from show() is swallowed.
                override fun ondismissCallback() {
                    try {
                        // Restores the default so that a later close of the re-shown dialog fires
                        // onBackClick again.
                        needBack = true
                        show()
                    } catch (e: Exception) {

                    }
                }
            })
        }
    }

    override fun initDatas() {
        super.initDatas()
    }

    override fun initEvents() {
        super.initEvents()

        // Sends the tap to the give method that matches type; any other value does nothing.
        findViewById<RoundTextView>(R.id.tv_give).setOnClickListener {
            if (type == 1) {
                giveBeautyNumber()
            } else if (type == 3) {
                giveProps()
            } else if (type == 2) {
                giveDressUp()
            } else if (type == 4) {
                giveVip()
            }
        }

        // needBack is still true here, so closing fires onBackClick.
        findViewById<ImageView>(R.id.iv_give_close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Fills the balance, price and description, then moves the container up while the soft
     * keyboard is open so the input stays visible.
     */
    override fun initView() {
        super.initView()


        setupBalance()

        // price.money is shown with the unit suffix and no number formatting.
        findViewById<TextView>(R.id.tv_store_give_price).text = "${price.money}九币"

        // price.type fills the count in each description; a null item prints as "null" through the
        // string template.
        findViewById<TextView>(R.id.tv_store_give_desc).text = when (type) {
            1 -> {
                "赠送给Ta 靓号：${beautyNumber?.accountid}*${price.type}个月"
            }
            3 -> {
                "赠送给Ta 隐身卡：${props?.name}*${price.type}个月"
            }
            2 -> {
                "赠送给Ta ${dressUpTab?.name}：${dressupGoods?.name}*${price.type}个月"
            }
            4 -> {
                "赠送给Ta ${vipInfo?.name}*${price.type}个月"
            }
            else -> {
                ""
            }
        }


        // The cast requires that the dialog was built with an Activity context, or it throws
        // ClassCastException.
        SoftKeyBoardUtil.softKeyboardStateHelper(mContext as Activity, object : SoftKeyBoardUtil.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened() {
                LogUtil.logDebug("打开键盘 ===================")
                val container = findViewById<RoundConstraintLayout>(R.id.cl_give_container)
                // Lifts the container by 100 dp converted to pixels, and the close callback below
                // resets it to 0.
                container.translationY = -dpToPx(mContext, 100).toFloat()
            }

            override fun onSoftKeyboardClosed() {
                LogUtil.logDebug("隐藏键盘 ------------------")
                val container = findViewById<RoundConstraintLayout>(R.id.cl_give_container)
                container.translationY = 0f
            }
        })
    }

    /**
     * BaseDialog's handling runs first, then onBackClick if needBack is still set.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)

        if (needBack) {
            onBackClick?.let {
                it()
            }
        }
    }

    companion object {
        /**
         * Each factory simply calls the constructor with the same arguments, which sets the
         * matching type code.
         */
        fun newBeautyNumberDialog(context: Context, goodsNumber: Account, price: BuyTimeList): StoreGiveDialog {
            return StoreGiveDialog(context, goodsNumber, price)
        }

        fun newPropsDialog(context: Context, props: StoreProps, price: BuyTimeList): StoreGiveDialog {
            return StoreGiveDialog(context, props, price)
        }

        fun newVipDialog(context: Context, vipInfo: VipPrivilege, price: BuyTimeList): StoreGiveDialog {
            return StoreGiveDialog(context, vipInfo, price)
        }

        fun newDressUpDialog(context: Context, dressUpTab: DressUpTab, dressupGoods: DressUpGoods, price: BuyTimeList): StoreGiveDialog {
            return StoreGiveDialog(context, dressUpTab, dressupGoods, price)
        }
    }

}
