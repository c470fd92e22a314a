/*
 * Shows a bottom-anchored dialog where the user can make a once-a-day draw, driven by three HTTP
 * requests. initDatas asks the server whether the game is open and whether today's draw is still
 * available, which sets canNiu and the button image. It also fills a scrolling list of prize
 * messages. A button tap calls getEggResult, whose status code leads to an animation dialog, to a
 * ZhiFuFastCDialog flow that reopens a fresh instance of this dialog, or to a toast. Dismissing
 * stops the scrolling text and calls NewUserHelper.clearEggSvga(true).
 */
package velnelio.m55lp.xizjl.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import app.AppGlobals
import app.core.AppConfig
import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.LogUtil
import app.util.ToastUtil3
import java.net.MalformedURLException
import kotlin.LazyThreadSafetyMode
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.NewUserEggBean
import velnelio.m55lp.xizjl.bean.NewUserEggLuckyBean
import velnelio.m55lp.xizjl.bean.NewUserNiuEggBean
import velnelio.m55lp.xizjl.bean.NewuserEggListDataBean
import velnelio.m55lp.xizjl.databinding.DialogNewYearEggBinding
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.NewUserHelper
import velnelio.m55lp.xizjl.view.isFastClick

class
NewUserEggDialog(val mContext: Context) : BaseDialog(mContext) {

    private val widthScreen by lazy { mContext.resources?.displayMetrics?.widthPixels ?: 0 }

    // Inflates the binding reflectively and sets its root as the dialog content on first access
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val inflated = DialogNewYearEggBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogNewYearEggBinding
        setContentView(inflated.root)
        inflated
    }

    // Stays false until the list request reports istwist == 0, so taps do nothing before that
    // response arrives, and it goes back to false after a 200 draw response.
    var canNiu = false
    // Taken from the list response's content and passed to NewUserEggRuleDialog; it is still null
    // if the rules are opened before that response arrives or when the game is closed.
    private var gameRule: String? = null
    // Cleared and rebuilt on each prize-list response, one formatted string per entry.
    val luckyList = ArrayList<String>()
    val signList: List<NewuserEggListDataBean> = mutableListOf()

    // When set, a 400 draw response invokes this instead of showing ZhiFuFastCDialog directly;
    // showNewUserEggDialog sets it on each replacement instance.
    var showZhiFuFast: (() -> Unit)? = null

    override fun getContentView(): Int {
        return R.layout.dialog_new_year_egg
    }

    override fun isBottom() = true

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        StatisticsUtil.onEventDefault("999180")
        NewUserHelper.loadNewUserEggSvgRes()
        binding.btNiu.setOnClickListener {
            // Both the click throttle and canNiu must pass, so no request goes out before the list
            // data has loaded or once today's draw is used.
            if (!isFastClick(2000) && canNiu) {
                getEggResult()
                StatisticsUtil.onEventDefault("999181")
            }
        }
    }

    override fun initDatas() {
        super.initDatas()
        // 签到列表
        HttpClient.getInstance().get("https://www.liveshow.example/user/getContinuityRewardList", null, object : HttpCallback<NewUserEggBean>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: NewUserEggBean?) {
                LogUtil.d("EggInterface : 扭蛋签到和天数 -> ", "${response?.data?.list?.size ?: "null"}")

                // isGame defaults to 1 when the response or its data is null, so a missing payload
                // counts as open and only an explicit 0 shows the closed notice.
                val isGame = if (response != null && response.data != null) {
                    response.data?.isGame() ?: 1
                } else {
                    1
                }
                if (isGame == 0) {
                    CurrencyDialog.create(context)
                        .setTitleText(response?.data?.message ?: "当前游戏暂不开放")
                        .setCurrencyText("确认")
                        .goneCancelBt()
                        .setOnDismiss()
                        .setOnClickCallback(object : BaseDialog.OnClickCallback {
                            override fun onClickType(type: Int) {
                                // Confirming the notice also closes this dialog, because the game
                                // cannot be played.
                                dismiss()
                            }
                        })
                        .show()
                } else {
                    gameRule = response?.data?.content

                    val data = response?.data
                    // Only a 200 with data updates canNiu; otherwise it keeps its previous value
                    // (false on first load) and the button stays inert.
                    if (statusCode == 200 && data != null) {
                        // istwist 0 means the draw is still available; for example, istwist = 1
                        // leaves canNiu false and shows the already-drawn background.
                        canNiu = data.istwist == 0
                        updateEggData()
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                ToastUtil3.showShort(errorMsg)
            }
        })

        // 跑马灯的
        HttpClient.getInstance().get("https://www.liveshow.example/user/getPrizeList", null, object : HttpCallback<NewUserEggLuckyBean>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: NewUserEggLuckyBean?) {
                LogUtil.d("EggInterface : 跑马灯数据 -> ", "${response?.data?.size ?: "null"}")
                if (statusCode == 200 && response != null) {
                    response.data?.let { list ->
                        luckyList.clear()
                        list.forEach {
                            // An entry with name A and giftnamestr B becomes "恭喜 A 获得 [B]".
                            luckyList.add("恭喜 ${it.name} 获得 [${it.giftnamestr}]")
                        }
                        binding.autoTvLucky.setTextList(luckyList)
                        binding.autoTvLucky.start()
                    }
                }
            }

            // A failed prize list leaves the scrolling text unset and shows no toast.
            override fun onFailure(statusCode: Int, errorMsg: String?) {

            }
        })
    }

    @SuppressLint("RtlHardcoded")
    override fun initEvents() {
        super.initEvents()

        binding.ivMore.setOnClickListener {
            // Choice 1 opens the rules with the current gameRule, choice 2 opens the record
            // dialog, and other values do nothing; the popup is anchored to ivMore with offsets
            // -100, 0.
            NewUserGiftEggRulePop(context, {
                when (it) {
                    1 -> {
                        NewUserEggRuleDialog(context, gameRule).show()
                    }

                    2 -> {
                        NewUserEggRecordDialog(context).show()
                    }
                }
            }).showAsDropDown(binding.ivMore, -100, 0)
        }
    }

    /**
     * 根据数据更新 UI
     */
    @SuppressLint("SetTextI18n")
    private fun updateEggData() {
        // Called after each canNiu change so the button image matches: one drawable while the draw
        // is available, another after it has been used.
        binding.btNiu.setBackgroundResource(if (canNiu) R.drawable.ic_new_user_egg_niu else R.drawable.ic_new_user_egg_niu_today)
    }

    /**
     * 当前免费的扭蛋
     */
    private fun getEggResult() {
        HttpClient.getInstance().get("https://www.liveshow.example/user/getDayGashapon", null, object : HttpCallback<NewUserNiuEggBean>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: NewUserNiuEggBean?) {
                if (statusCode == 200) {
                    // A 200 marks the draw as used locally and stores true under two keys built
                    // from uid, "live" or "main", and ClickGuard.getDateKey(). For uid 42 these
                    // are "42-live-" and "42-main-" followed by that key, so both flags are per
                    // user and per date key.
                    canNiu = false
                    AppGlobals.currentUser?.let {
                        it.isShowGashapon = 0
                        val show = true
                        AppConfig.getInstance().putBoolean(it.uid.toString() + "-" + "live"  + "-" + ClickGuard.getDateKey(), show)
                        AppConfig.getInstance().putBoolean(it.uid.toString() + "-" + "main"  + "-" + ClickGuard.getDateKey(), show)
                    }
                    updateEggData()
                    // The animation dialog opens only when clearEggSvga() returns true and the
                    // response carries data; otherwise the button image change is the only visible
                    // result.
                    if (NewUserHelper.clearEggSvga()) {
                        response?.data?.let {
                            NewUserEggSvgDialog(context, it).show()
                            StatisticsUtil.onEventDefault("999184")
                        }
                    }
                } else if (statusCode == 400) {
                    ToastUtil3.showShort(message)
                    NewUserHelper.sentGift = true
                    if (showZhiFuFast != null) {
                        showZhiFuFast?.invoke()
                    }

                    if (showZhiFuFast == null) {
                        ZhiFuFastCDialog.show(mContext, object : ZhiFuFastCDialog.DismissListener {
                            override fun ondismissCallback() {
                                NewUserHelper.sentGift = false
                                // Reopening needs an Activity; with any other Context nothing
                                // reopens after ZhiFuFastCDialog closes.
                                if (mContext is Activity) {
                                    showNewUserEggDialog(mContext)
                                }
                            }
                        })
                    }
                    StatisticsUtil.onEventDefault("999182")
                    this@NewUserEggDialog.dismiss()
                } else {
                    ToastUtil3.showShort(message)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                ToastUtil3.showShort(errorMsg)
            }
        })
    }


    // Returns without showing when the activity is null or finishing, so no window is added to an
    // activity that is going away.
    private fun showNewUserEggDialog(act: Activity?){
        if (act == null){
            return
        }
        if(act.isFinishing){
            return
        }
        var volcanoEggDialog = NewUserEggDialog(act);
        // The new instance gets showZhiFuFast set, so its own 400 response goes through
        // ZhiFuFastCDialog and back into this method.
        volcanoEggDialog.showZhiFuFast = {
            ZhiFuFastCDialog.show(act,object :ZhiFuFastCDialog.DismissListener{
                override fun ondismissCallback() {
                    NewUserHelper.sentGift = false
                    showNewUserEggDialog(act)
                }

            })
        }
        volcanoEggDialog.show()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every close, including the dismiss in the 400 path, stopping the scrolling prize
        // text and clearing the animation state.
        binding.autoTvLucky?.stop()
        NewUserHelper.clearEggSvga(true)
    }
}
