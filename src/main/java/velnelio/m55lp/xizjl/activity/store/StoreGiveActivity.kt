/*
 * Shows a bottom sheet for giving a store item to another user by the ID typed into a text field.
 * Each companion start overload stores the goods, price and a type code (1 account, 2 dress-up, 3
 * props, 4 VIP) in the Intent. initViews reads them back into fields, fills in the description,
 * price and current balances, and lifts the sheet above the soft keyboard. Tapping the give button
 * sends the request through StoreHelper for that type. needBack records how the screen ended and
 * is passed to the static onBackClick callback in onDestroy.
 */
package velnelio.m55lp.xizjl.activity.store

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.AppGlobals
import app.net.topic.StoreHelper
import app.util.ClickGuard
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2

import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil

import app.statusbar.core.StatusBarUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog
import velnelio.m55lp.xizjl.activity.BaseActivity
import velnelio.m55lp.xizjl.bean.Account
import velnelio.m55lp.xizjl.bean.BuyTimeList
import velnelio.m55lp.xizjl.bean.DressUpGoods
import velnelio.m55lp.xizjl.bean.DressUpTab
import velnelio.m55lp.xizjl.bean.StoreProps
import velnelio.m55lp.xizjl.bean.VipPrivilege
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.CommonRemindDialog

import org.json.JSONObject

/**
 * Only the goods fields that match the type code from the Intent get filled; the others stay null
 * for the life of the screen.
 */
class StoreGiveActivity : BaseActivity() {
    /**
     * Type code taken from KEY_GOODS_TYPE. The default 0 matches no branch, so nothing is loaded
     * and the give button does nothing.
     */
    private var type : Int = 0

    private var beautyNumber : Account? = null
    private var props : StoreProps? = null
    private var dressupGoods: DressUpGoods? = null
    private var vipInfo: VipPrivilege? = null

    private var dressUpTab : DressUpTab? = null
    private var price : BuyTimeList? = null
    /**
     * Value passed to onBackClick when the screen is destroyed. It starts true and becomes false
     * after a successful gift, after missing goods or price data, and (except for dress-up) when
     * the payment top-up dialog is opened. It goes back to true when that dialog is dismissed.
     */
    private var needBack = true

    override fun setContentView() {
        setContentView(R.layout.dialog_store_give)
    }

    /**
     * Back presses go through setResultFinish so that the slide-out animation plays.
     */
    override fun onBackPressed() {
        setResultFinish()
    }

    override fun initViews() {
        StatusBarUtil.setTransparent(this)
        // The slide-in animation is set here, in initViews, rather than by the caller of
        // startActivity.
        overridePendingTransition(R.anim.activity_games_bottom_in, R.anim.activity_games_bottom_out)
        type = intent.getIntExtra(KEY_GOODS_TYPE, 0)
        if (type == 1) {
            beautyNumber = intent.getParcelableExtra(KEY_GOODS)
        } else if (type == 3) {
            props = intent.getParcelableExtra(KEY_GOODS)
        } else if (type == 4) {
            vipInfo = intent.getParcelableExtra(KEY_GOODS)
        } else if (type == 2) {
            dressupGoods = intent.getParcelableExtra(KEY_GOODS)
            dressUpTab = intent.getParcelableExtra(KEY_GOODS_TAB)

            // Only dress-up gifts get this gradient on the give button; the other types keep the
            // layout's style.
            findViewById<RoundTextView>(R.id.tv_give)
                .delegate.setGradientColors(
                    ContextCompat.getColor(this, R.color.color_ff567b),
                    ContextCompat.getColor(this, R.color.color_FFAD9B))
        }

        // The price is read for every type. If it is absent, the labels show "null" and every give
        // path closes the screen with a toast.
        price = intent.getParcelableExtra(KEY_GOODS_PRICE)
        // Balances are drawn before the type-specific labels and are not refreshed later on this
        // screen.
        setupBalance()
        // A null goods or price field is rendered as the text "null" by the string templates, not
        // skipped.
        when (type) {
            1 -> {
                findViewById<TextView>(R.id.tv_store_give_desc)
                    .text = "赠送给Ta 靓号：${beautyNumber?.accountid}*${price?.timeLimit}"
                findViewById<TextView>(R.id.tv_store_give_price)
                    .text = "${price?.pre_price}九币"
            }
            3 -> {
                findViewById<TextView>(R.id.tv_store_give_desc)
                    .text = "赠送给Ta 隐身卡*${price?.timeLimit}"
                findViewById<TextView>(R.id.tv_store_give_price)
                    .text = "${price?.pre_price}九币"
            }
            4 -> {
                findViewById<TextView>(R.id.tv_store_give_desc)
                    .text = "赠送给Ta ${vipInfo?.name}*${price?.timeLimit}"
                findViewById<TextView>(R.id.tv_store_give_price)
                    .text = "${price?.pre_price}九币"
            }
            2 -> {
                findViewById<TextView>(R.id.tv_store_give_desc)
                    .text = "赠送给Ta ${dressUpTab?.name}：${dressupGoods?.name}*${price?.timeLimit}"
                // For dress-up, tab id 2 shows pre_price and every other tab shows money. The
                // other three types always show pre_price.
                if (dressUpTab?.id == 2) {
                    findViewById<TextView>(R.id.tv_store_give_price)
                        .text = "${price?.pre_price}九币"
                } else {
                    findViewById<TextView>(R.id.tv_store_give_price)
                        .text = "${price?.money}九币"
                }
                //销售价
                findViewById<TextView>(R.id.tv_store_give_price)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_ff567b))
            }
        }

        // Moves the whole sheet instead of resizing the layout, and restores it when the keyboard
        // closes.
        SoftKeyBoardUtil.softKeyboardStateHelper(this, object : SoftKeyBoardUtil.SoftKeyboardListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                LogUtil.e("打开键盘 ===================$keyboardHeightInPx")
                findViewById<RoundConstraintLayout>(R.id.cl_give_container)
                    .apply {
                        // The sheet rises by the keyboard height minus 160 dp. For example, an 800
                        // px keyboard with dpToPx(160) giving 480 yields translationY -320.
                        translationY = -keyboardHeightInPx.toFloat() + this@StoreGiveActivity.dpToPx(160)
                    }
            }

            override fun onSoftKeyboardClosed() {
                LogUtil.e("隐藏键盘 ------------------")
                findViewById<RoundConstraintLayout>(R.id.cl_give_container)
                    .apply {
                        // Resets the offset fully, whatever height was applied when the keyboard
                        // opened.
                        translationY = 0f
                    }
            }
        })
    }

    override fun initDatas() {
        super.initDatas()
    }

    override fun initEvents() {
        super.initEvents()

        // Dispatches on the type code captured in initViews. The order of the checks does not
        // matter because the codes are distinct.
        findViewById<RoundTextView>(R.id.tv_give).setOnClickListener {
            if (type == 1) {
                giveBeautyNumber()
            } else if (type == 3) {
                giveProps()
            } else if (type == 2) {
                giveDressUp()
            } else if (type == 4) {
                giveVipBefore()
            }

        }

        findViewById<ImageView>(R.id.iv_give_close).setOnClickListener {
            setResultFinish()
        }

        // Tapping the area outside the sheet closes the screen the same way as the close icon.
        findViewById<View>(R.id.view_placeholder).setOnClickListener {
            setResultFinish()
        }
    }

    /**
     * finish() is called first and the transition is overridden right after it, so the exit uses
     * the bottom-out animation with no enter animation (-1).
     */
    fun setResultFinish() {
        finish()
        overridePendingTransition(
            -1,
            R.anim.activity_games_bottom_out
        )
    }

    /**
     * Checks against repeated taps and an empty target ID, then requires vipInfo and price. It
     * runs StoreHelper.checkVip before the purchase itself, which happens in giveVip.
     */
    private fun giveVipBefore() {
        if (ClickGuard.isFastClick()) {
            return
        }
        val etNumber = findViewById<EditText>(R.id.et_store_give)
        val giveId = etNumber.text.toString()
        if (TextUtils.isEmpty(giveId)) {
            ToastUtil2.show(this.resources.getString(R.string.super_account_input_number))
            return
        }

        // Local copies let the null checks smart-cast the values for the callbacks below.
        val vipInfo = this.vipInfo
        if (vipInfo == null) {
            ToastUtil2.show("未获取到商品信息，请重试！")
            // needBack is set before finishing because onDestroy reads it later to tell the caller
            // how the screen ended.
            needBack = false
            setResultFinish()
            return
        }
        val price = this.price
        if (price == null) {
            ToastUtil2.show("未获取到商品价格，请重试！")
            needBack = false
            setResultFinish()
            return
        }

        if (vipInfo != null && price != null) {
            // On success it goes straight to giveVip. On code 4304 it builds a CommonRemindDialog
            // titled with the server message, whose callback with type 1 calls giveVip. Any other
            // code shows the message as a toast.
            StoreHelper.checkVip(vipInfo, price, giveId, {
                giveVip(vipInfo, price, giveId)
            }, { code: Int, message: String? ->
                if (code == 4304) {
                    CommonRemindDialog.create(this)
                        .setTitleText(message)
                        .setText("确定", "取消")
                        .setOnClickCallback(object : BaseDialog.OnClickCallback {
                            // The type here is the dialog's callback parameter, which shadows the
                            // activity's type field.
                            override fun onClickType(type: Int) {
                                if (type == 1){
                                    giveVip(vipInfo, price, giveId)
                                }
                            }

                        })
                } else {
                    ToastUtil2.show(message)
                }
            })
        }
    }

    /**
     * Performs the VIP gift. It is reached either right after checkVip succeeds or from the 4304
     * confirmation callback, with values that have already been checked for null.
     */
    fun giveVip(goods: VipPrivilege, price: BuyTimeList, giveId: String) {
        StoreHelper.buyVip(
                goods, price, giveId,
                {
                    needBack = false
                    ToastUtil2.show("赠送成功")
                    // The balances in the response are copied into the global current user, so
                    // other screens read the new amounts. This screen's own labels are not redrawn
                    // because it closes immediately.
                    val cuser = AppGlobals.currentUser
                    if (cuser != null) {
                        cuser.money = it.money
                        cuser.tokencoin = it.tokencoin
                    }
                    setResultFinish()
                },
                { code: Int, message: String?, jsonParam: String? ->
                    if (4301 == code) {
                        showBuyDialog(JSONObject(jsonParam))
                        //不返回
                        needBack = false
                    } else if (4302 == code) {
                        RoomNavigator.showMessage("用户未登录")
                    } else if ("9002" == "$code" || "9003" == "$code") {
                        AccountIdentityDialog.showDialog(this, "$code", message)
                    } else {
                        ToastUtil2.show(message)
                    }
                })
            }

    /**
     * Same checks as giveBeautyNumber, but the gift is sent through buyStealthCard with the
     * StoreProps item.
     */
    private fun giveProps() {
        if (ClickGuard.isFastClick()) {
            return
        }
        val etNumber = findViewById<EditText>(R.id.et_store_give)
        val giveId = etNumber.text.toString()
        if (TextUtils.isEmpty(giveId)) {
            ToastUtil2.show(this.resources.getString(R.string.super_account_input_number))
            return
        }

        val props = this.props
        if (props == null) {
            ToastUtil2.show("未获取到商品信息，请重试！")
            needBack = false
            setResultFinish()
            return
        }
        val price = this.price
        if (price == null) {
            ToastUtil2.show("未获取到商品价格，请重试！")
            needBack = false
            setResultFinish()
            return
        }

        if (props != null && price != null) {

            StoreHelper.buyStealthCard(
                    props, price, giveId,
                    {
                        needBack = false
                        ToastUtil2.show("赠送成功")
                        val cuser = AppGlobals.currentUser
                        // Unlike the VIP path, the success payload is null-checked here before the
                        // balances are copied.
                        if (cuser != null && it != null) {
                            cuser.money = it.money
                            cuser.tokencoin = it.tokencoin
                        }
                        setResultFinish()
                    },
                    { code: Int, message: String?, jsonParam: String? ->
                        if (4301 == code) {
                            showBuyDialog(JSONObject(jsonParam))
                            //不返回
                            needBack = false
                        } else if (4302 == code) {
                            RoomNavigator.showMessage("用户未登录")
                        } else if (409 == code) {
                            RoomNavigator.showMessage("该靓号已被占用")
                        } else if ("9002" == "$code" || "9003" == "$code") {
                            AccountIdentityDialog.showDialog(this, "$code", message)
                        } else {
                            ToastUtil2.show(message)
                        }
                    })
        }
    }

    /**
     * The goods check runs only when dressUpTab is present. If the tab is null, the final
     * condition fails, so no request is sent, no toast appears and the sheet stays open.
     */
    private fun giveDressUp() {
        if (ClickGuard.isFastClick()) {
            return
        }
        val etNumber = findViewById<EditText>(R.id.et_store_give)
        val giveId = etNumber.text.toString()
        if (TextUtils.isEmpty(giveId)) {
            ToastUtil2.show(this.resources.getString(R.string.super_account_input_number))
            return
        }

        val dressUpTab = this.dressUpTab
        if (dressUpTab != null) {
            if (this.dressupGoods == null) {
                ToastUtil2.show("未获取到商品信息，请重试！")
                needBack = false
                setResultFinish()
                return
            }
        }

        val price = this.price
        if (price == null) {
            ToastUtil2.show("未获取到商品价格，请重试！")
            needBack = false
            setResultFinish()
            return
        }
        val dressupGoods = this.dressupGoods
        if (dressUpTab != null && dressupGoods != null &&price != null) {
            // The tab id is passed along with the goods so that StoreHelper can tell which
            // dress-up category is being bought.
            StoreHelper.buyDressUpGoods(
                dressUpTab.id, dressupGoods, price, giveId,
                {
                    needBack = false
                    ToastUtil2.show("赠送成功")

                    val cuser = AppGlobals.currentUser
                    if (cuser != null) {
                        // Balances come from the first element of the response's data list. A null
                        // or empty list leaves the current user's balances unchanged.
                        if (it.data!= null && it.data.isNotEmpty()) {
                            cuser.money =
                                it.data[0].money
                            cuser.tokencoin =
                                it.data[0].tokencoin
                        }
                    }

                    setResultFinish()
                },
                { code: Int, message: String?, jsonParam: String? ->
                    if (4301 == code) {
                        showBuyDialog(JSONObject(jsonParam))
                    } else if (4302 == code) {
                        RoomNavigator.showMessage("用户未登录")
                    } else if ("9002" == "$code" || "9003" == "$code") {
                        AccountIdentityDialog.showDialog(this, "$code", message)
                    } else {
                        ToastUtil2.show(message)
                    }
                })
        }
    }

    /**
     * Rejects fast repeat taps and an empty ID. It closes the screen when the account or price is
     * missing, and otherwise gives the account through buyAccount.
     */
    private fun giveBeautyNumber() {
        if (ClickGuard.isFastClick()) {
            return
        }
        val etNumber = findViewById<EditText>(R.id.et_store_give)
        val giveId = etNumber.text.toString()
        if (TextUtils.isEmpty(giveId)) {
            ToastUtil2.show(this.resources.getString(R.string.super_account_input_number))
            return
        }

        val beautyNumber = this.beautyNumber
        if (beautyNumber == null) {
            ToastUtil2.show("未获取到商品信息，请重试！")
            needBack = false
            setResultFinish()
            return
        }
        val price = this.price
        if (price == null) {
            ToastUtil2.show("未获取到商品价格，请重试！")
            needBack = false
            setResultFinish()
            return
        }

        if (beautyNumber != null && price != null) {
            // Code 409 gets its own message in this path and in the props path.
            StoreHelper.buyAccount(
                beautyNumber, price, giveId,
                {
                    needBack = false
                    ToastUtil2.show("赠送成功")
                    val cuser = AppGlobals.currentUser
                    if (cuser != null && it != null) {
                        cuser.money = it.money
                        cuser.tokencoin = it.tokencoin
                    }
                    setResultFinish()
                },
                { code: Int, message: String?, jsonParam: String? ->
                    if (4301 == code) {
                        showBuyDialog(JSONObject(jsonParam))
                        //不返回
                        needBack = false
                    } else if (4302 == code) {
                        RoomNavigator.showMessage("用户未登录")
                    } else if (409 == code) {
                        RoomNavigator.showMessage("该靓号已被占用")
                    } else if ("9002" == "$code" || "9003" == "$code") {
                        AccountIdentityDialog.showDialog(this, "$code", message)
                    } else {
                        ToastUtil2.show(message)
                    }
                })
        }
    }

    /**
     * Always shows the balance_not_enough toast first. It then opens ZhiFuFastCDialog with
     * diffMoney from the nested data object, and optLong gives 0 when that key is missing. If
     * there is no data object, only the toast appears.
     */
    internal fun showBuyDialog(jsonObject: JSONObject) {
        ToastUtil2.show(getString(R.string.balance_not_enough))
        jsonObject.optJSONObject("data")?.let { data ->
            val diffMoney = data.optLong("diffMoney")
            ZhiFuFastCDialog.show(
                this,
                0,
                diffMoney,
                object : ZhiFuFastCDialog.DismissListener {
                    override fun ondismissCallback() {
                        // Dismissing the payment dialog sets needBack back to true, so closing the
                        // sheet afterward reports true to onBackClick.
                        needBack = true
                    }
                })
        }
    }

    /**
     * Formats money and tokencoin the same way into text for the two balance labels. Nothing is
     * shown when there is no current user.
     */
    private fun setupBalance() {
        val user = AppGlobals.currentUser
        var ye = ""
        var yeYunBi = ""
        if (user != null) {
            // If both balances are negative, both strings stay empty and the labels show only the
            // unit suffix.
            if (user.money >= 0 || user.tokencoin >= 0) {
                // Values below 10000 are shown as they are, for example 5000 gives "5000". Values
                // from 10000 to 100000000 inclusive are divided by 10000 for formatWan, for
                // example 25000 gives 2.5 and exactly 100000000 gives 10000.0. Values above that
                // are divided by 100000000 for formatYi, for example 300000000 gives 3.0.
                ye = if (10000 > user.money || 100000000 < user.money) {
                    if (user.money > 100000000) {
                        val ye1 = user.money.toDouble() / 100000000
                        RoomNavigator.formatYi(ye1)
                    } else {
                        ("" + user.money.toString())
                    }
                } else {
                    val ye1 = user.money.toDouble() / 10000
                    RoomNavigator.formatWan(ye1)
                }

                yeYunBi = if (10000 > user.tokencoin || 100000000 < user.tokencoin) {
                    if (user.tokencoin > 100000000) {
                        val ye1 = user.tokencoin.toDouble() / 100000000
                        RoomNavigator.formatYi(ye1)
                    } else {
                        ("" + user.tokencoin.toString())
                    }
                } else {
                    val ye1 = user.tokencoin.toDouble() / 10000
                    RoomNavigator.formatWan(ye1)
                }
            }
            // The safe call leaves the label untouched if the layout has no such view.
            findViewById<TextView>(R.id.tv_blance_9bi)
                ?.apply {
                    text = "${ye}九币"
                }
            findViewById<TextView>(R.id.tv_blance_9dian)
                ?.apply {
                    text = "${yeYunBi}九点"
                }
        }


    }

    /**
     * The callback runs after the superclass teardown, with whatever needBack value was last set.
     */
    override fun onDestroy() {
        super.onDestroy()
        onBackClick?.invoke(needBack)
    }

    companion object {
        const val KEY_GOODS_TYPE = "key_goods_type"
        const val KEY_GOODS = "key_goods"
        const val KEY_GOODS_TAB = "key_goods_tab"
        const val KEY_GOODS_PRICE = "key_goods_price"
        /**
         * One callback is shared by every instance. Each start call replaces it, so only the most
         * recently launched sheet's caller is notified.
         */
        var onBackClick : ((Boolean) -> Unit)? = null

        /**
         * Launches with type 1 and no tab extra. The callback is stored before the activity
         * starts, so it is in place when onDestroy runs.
         */
        fun start(context: Context, goodsNumber: Account, price: BuyTimeList, onBackClick: ((Boolean) -> Unit)? = null) {
            this.onBackClick = onBackClick
            var intent = Intent(context, StoreGiveActivity::class.java)
            intent.putExtra(KEY_GOODS_TYPE, 1)
            // The cast to Parcelable selects the putExtra overload that initViews reads back with
            // getParcelableExtra.
            intent.putExtra(KEY_GOODS, goodsNumber as android.os.Parcelable)
            intent.putExtra(KEY_GOODS_PRICE, price)
            context.startActivity(intent)
        }

        fun start(context: Context, props: StoreProps, price: BuyTimeList, onBackClick: ((Boolean) -> Unit)? = null) {
            this.onBackClick = onBackClick
            var intent = Intent(context, StoreGiveActivity::class.java)
            intent.putExtra(KEY_GOODS_TYPE, 3)
            intent.putExtra(KEY_GOODS, props)
            intent.putExtra(KEY_GOODS_PRICE, price)
            context.startActivity(intent)
        }

        fun start(context: Context, vipInfo: VipPrivilege, price: BuyTimeList, onBackClick: ((Boolean) -> Unit)? = null) {
            this.onBackClick = onBackClick
            val intent = Intent(context, StoreGiveActivity::class.java)
            intent.putExtra(KEY_GOODS_TYPE, 4)
            intent.putExtra(KEY_GOODS, vipInfo)
            intent.putExtra(KEY_GOODS_PRICE, price)
            context.startActivity(intent)
        }

        /**
         * Only the dress-up launcher also puts the tab under KEY_GOODS_TAB, and initViews reads it
         * only for type 2.
         */
        fun start(context: Context, dressUpTab: DressUpTab,
                  dressupGoods: DressUpGoods, price: BuyTimeList, onBackClick: ((Boolean) -> Unit)? = null) {
            this.onBackClick = onBackClick
            var intent = Intent(context, StoreGiveActivity::class.java)
            intent.putExtra(KEY_GOODS_TYPE, 2)
            intent.putExtra(KEY_GOODS_TAB, dressUpTab as android.os.Parcelable)
            intent.putExtra(KEY_GOODS, dressupGoods as android.os.Parcelable)
            intent.putExtra(KEY_GOODS_PRICE, price)
            context.startActivity(intent)
        }
    }
}
