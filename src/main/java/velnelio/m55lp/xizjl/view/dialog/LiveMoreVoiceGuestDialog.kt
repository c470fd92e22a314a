/*
 * Bottom-anchored dialog for a room's VIP seat. It shows the seat holder's name and avatar, or an
 * anonymous placeholder, and then either a countdown of the viewer's own remaining seat time or a
 * prompt about the amount still needed to take the seat. setInfo stores a VoiceTokenResult and
 * calls initData, which fills the views. The claim button's request ends in security(), which
 * closes the dialog. The countdown is an RxJava interval whose Disposable and observer live in
 * codeCountDownSub and countDownObserver. reloadGetSecurity clears them, and onStop, onError,
 * onComplete and security all call it.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.AppGlobals
import app.event.EventBus
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ImageLoader
import app.util.LogUtil
import app.util.ToastUtil2
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.net.MalformedURLException
import java.util.concurrent.TimeUnit
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.VoiceMicListBean
import velnelio.m55lp.xizjl.bean.VoiceTokenResult
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.CircleImageFrameView

class LiveMoreVoiceGuestDialog(context: Context, roomInfo: RoomInfo) : BaseDialog(context) {

    /**
     * Context kept to read string and color resources in initData and prepareTimer.
     */
    private var mContext: Context? = null

    private var vipInfoBean: VoiceTokenResult? = null
    private var btnLianmaiPost: Button? = null
    private var bomNameTv: TextView? = null
    private var codeCountDownSub: Disposable? = null
    private var countDownObserver: Observer<Long>? = null

    /**
     * Seconds subtracted from the remaining time when takePopuWindow computes startDelay; nothing
     * here assigns it, so it stays 0 and startDelay equals diff.
     */
    private var mTime = 0
    private var roomInfo: RoomInfo? = null
    private var mNoConnectMacTitleTv: TextView? = null
    private var mNoHeadphonesTimeTv: TextView? = null
    private var tvNoHeadphonesTitle: TextView? = null
    private var userIconIv: CircleImageFrameView? = null
    private var userEmptyIv: ImageView? = null
    override fun getContentView(): Int {
            return R.layout.pw_voice_lianmai_guest
        }

    override fun getWindows(window: Window?) {
        super.getWindows(window)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
        }
    }

    init {
        mContext = context
        this.roomInfo = roomInfo
        LogUtil.d(TAG, roomInfo.toString())
    }

    override fun initEvents() {
        super.initEvents()
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun onStart() {
        super.onStart()
        // Rebuilds only when setInfo has supplied data and no countdown is live; onStop nulls
        // codeCountDownSub, so reopening restarts the countdown from the current clock.
        if (codeCountDownSub == null && vipInfoBean != null) {
            initData()
        }
    }

    override fun onStop() {
        // Disposes the interval before stopping so ticks no longer reach the views of a hidden
        // dialog.
        reloadGetSecurity()
        super.onStop()
    }

    /**
     * 初始化控件
     */
    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()

        btnLianmaiPost = findViewById(R.id.btn_lianmai_post)
        mNoConnectMacTitleTv = findViewById(R.id.tv_no_lian_mai_title)
        mNoHeadphonesTimeTv = findViewById(R.id.tv_no_headphones_time)
        bomNameTv = findViewById(R.id.tv_bom_name)
        // Selected state is what lets a TextView with marquee ellipsizing scroll its text.
        bomNameTv?.isSelected = true
        userEmptyIv = findViewById(R.id.user_empty_icon)
        userIconIv = findViewById(R.id.iv_user_icon)
        tvNoHeadphonesTitle = findViewById(R.id.tv_no_headphones_title)
        btnLianmaiPost?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no logged-in user the click sends nothing.
                if (AppGlobals.currentUser == null) {
                    return
                }
                LogUtil.i(TAG, "POST_SET_VIP_SEAT  $roomInfo")
                val params = NSRequestParams()
                params.put("rid", roomInfo?.rid)
                HttpClient.getInstance()
                    .request("https://api.live.example/live/audoconnectV2/setVipSeat",
                        params,
                        object : HttpCallback<VoiceMicListBean>() {
                            override fun onSuccess(
                                statusCode: Int,
                                responseString: String?,
                                message: String?,
                                response: VoiceMicListBean?
                            ) {
                                // Any success response closes the dialog and cancels the countdown
                                // before messages are handled.
                                security()
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtil2.show(message)
                                    // Only this exact message text asks, through EventBus, for the
                                    // gift dialog; any other message is only toasted.
                                    if (TextUtils.equals(
                                            message,
                                            "您本场送出的礼物价值还没有达到20000九币哦"
                                        )
                                    ) {

                                        EventBus.getInstance().post("show_gift_dialog")
                                    }
                                }
                                response?.let {
                                    // A body code other than 200 toasts the body's own message, so
                                    // two toasts can follow one response.
                                    if (it.code != 200)
                                        ToastUtil2.show(it.message)
                                }
                            }

                            override fun onFailure(statusCode: Int, errorMsg: String?) {
                                LogUtil.e(TAG, "onFailure $statusCode  $errorMsg")
                                // A failure reported with status 200 also asks for the gift
                                // dialog; every failure closes this dialog.
                                if (statusCode == 200) {
                                    EventBus.getInstance().post("show_gift_dialog")
                                }
                                security()
                            }
                        })
            }
        })
        // Fills views from whatever vipInfoBean holds; before setInfo it is null, so the name
        // falls back to the plain seat label.
        initData()
    }

    private fun initData() {
        btnLianmaiPost?.setVisibility(View.VISIBLE)
        // An empty nickname means no holder and shows the seat label. isStealth 0 shows the real
        // name and avatar. Any other value shows the mystery icon and name. Image-loading
        // exceptions are swallowed so the rest of initData still runs.
        if (!TextUtils.isEmpty(vipInfoBean?.data?.nickname)) {
            var headimage: String? = null
            if (vipInfoBean?.data?.isStealth == 0) {
                bomNameTv?.setText(vipInfoBean?.data?.nickname)
                try {
                    context?.let {
                        headimage = vipInfoBean?.data?.headimage
                        ImageLoader.loadWithIntPlaceholder(it, headimage, userIconIv, R.drawable.icon_vippostion_pop)
                    }
                } catch (e: Exception) {

                }
            } else {
                userIconIv?.setImageResource(R.drawable.sendgift_mystery_head_icon_new)
                bomNameTv?.setText("神秘人")
            }
        } else {
            bomNameTv?.setText("贵宾位")
        }

        // When the seat holder is the current user, the remaining-time views are shown and the
        // claim button is hidden. The old countdown is disposed first so repeated setInfo calls
        // never stack two intervals.
        if (TextUtils.equals("${vipInfoBean?.data?.vipUid}", "${AppGlobals.currentUser?.uid}")) {
            tvNoHeadphonesTitle?.setVisibility(View.GONE)
            mNoHeadphonesTimeTv?.setVisibility(View.VISIBLE)
            mNoConnectMacTitleTv?.setVisibility(View.VISIBLE)
            LogUtil.d(TAG, "您的贵宾位还剩余    $vipInfoBean")
            reloadGetSecurity()
            var endTime = 0
            // endTime stays 0 if data is null, which makes diff negative, so takePopuWindow
            // schedules nothing.
            vipInfoBean?.data?.let { endTime = it.endTime }
            takePopuWindow(endTime)
            btnLianmaiPost?.setVisibility(View.GONE)
        } else {
            tvNoHeadphonesTitle?.setVisibility(View.VISIBLE)
            mNoHeadphonesTimeTv?.setVisibility(View.GONE)
            mNoConnectMacTitleTv?.setVisibility(View.GONE)

            if (mContext != null && vipInfoBean?.data?.myMoney != null && vipInfoBean?.data?.vipMoney != null) {
                // There are three prompts. Enough money gives a welcome. Some money with a holder
                // present gives the shortfall, e.g. vipMoney 500 and myMoney 120 give 380.
                // Otherwise the full vipMoney is shown.
                val builder = if (vipInfoBean?.data?.myMoney!! >= vipInfoBean?.data?.vipMoney!!) {
                    SpannableStringBuilder("现在您已具备贵宾资格，欢迎您上位")
                } else if (vipInfoBean?.data?.myMoney!! > 0
                    &&
                    !TextUtils.isEmpty(vipInfoBean?.data?.nickname)
                ) {
                    var vipMoney = vipInfoBean?.data?.vipMoney!! - vipInfoBean?.data?.myMoney!!
                    val contentDesc: String =
                        String.format(mContext!!.getString(R.string.popu_tips_guest_money), vipMoney)
                    val builder =
                        SpannableStringBuilder(contentDesc)
                    val colorO = mContext!!.getResources().getColor(R.color.c_ff3d55)
                    val descColor1 = ForegroundColorSpan(colorO)
                    // The span starts at character 2 and covers the number's digits plus two more
                    // characters, e.g. "380" gives range 2 to 7; this expects the formatted number
                    // at index 2 of popu_tips_guest_money.
                    builder.setSpan(
                        descColor1,
                        2,
                        2 + vipMoney.toString().length + 2,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder
                } else {
                    val contentDesc: String =
                        String.format(
                            mContext!!.getString(R.string.popu_tips_guest),
                            vipInfoBean?.data?.vipMoney
                        )

                    val builder =
                        SpannableStringBuilder(contentDesc)
                    val colorO = mContext!!.getResources().getColor(R.color.c_ff3d55)
                    val descColor1 = ForegroundColorSpan(colorO)
                    // Same scheme with the number at index 7 of popu_tips_guest, e.g. vipMoney
                    // 5000 gives range 7 to 13.
                    builder.setSpan(
                        descColor1,
                        7,
                        7 + vipInfoBean?.data?.vipMoney.toString().length + 2,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder
                }
                tvNoHeadphonesTitle?.setText(builder)
            }
        }
    }

    /**
     * endTimeStamp is in Unix seconds. With the seat ending 1000 s from now, diff and startDelay
     * are 1000. The interval emits 0 to 999, one per second, and each tick shows 1000 minus the
     * index.
     */
    fun takePopuWindow(endTimeStamp: Int) {
        val currTime = (System.currentTimeMillis() / 1000).toInt()
        val diff = endTimeStamp - currTime
        LogUtil.d(TAG, "-----take----$endTimeStamp")
        val startDelay = if (mTime == 0) diff else diff - mTime
        // Nothing is scheduled when the seat has already expired.
        if (diff <= 0 || startDelay <= 0) return
        countDownObserver = object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                // Storing the Disposable is what lets reloadGetSecurity cancel it and what onStart
                // checks.
                codeCountDownSub = d
            }

            override fun onNext(value: Long) {
                tick(value)
            }

            fun tick(value: Long) {

                prepareTimer(startDelay - value.toInt())
                // value counts from 0. With take(diff) and mTime 0, the last index is diff minus
                // 1, so this fires on the final tick and closes the dialog.
                if ((startDelay - value) == 1L) {
                    security()
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                // On a stream error the dialog closes and the subscription is cleared.
                dismiss()
                reloadGetSecurity()
            }

            override fun onComplete() {
                reloadGetSecurity()
            }
        }
        // observeOn moves ticks to the main thread because tick updates TextViews.
        Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .take(diff.toLong())
            .subscribe(countDownObserver!!)
    }

    fun prepareTimer(time: Int) {
        LogUtil.d(TAG, "您的贵宾位还剩余$time")
        // h is whole minutes and m the leftover seconds; hours are not split, so 3700 gives
        // "61分40秒".
        val h = time / 60
        val m = time % 60
        var timeStr = h.toString() + "分" + m + "秒"
        // Seconds below 10 get a leading zero, e.g. 125 gives "2分05秒".
        if (m < 10) {
            timeStr = h.toString() + "分" + "0" + m + "秒"
        }
        LogUtil.d(TAG, "您的贵宾位还剩余" + timeStr)
        var builder =
            SpannableStringBuilder("(您的贵宾位还剩余$timeStr)")

        // "(您的贵宾位还剩余" is 9 characters, so the span from 9 to length minus 1 colors only the time
        // and leaves the closing parenthesis plain.
        if (mContext != null && "(您的贵宾位还剩余$timeStr)".length > 9) {
            val colorO = mContext!!.getResources().getColor(R.color.c_ff3d55)
            val descColor1 = ForegroundColorSpan(colorO)
            builder.setSpan(
                descColor1,
                9,
                "(您的贵宾位还剩余$timeStr)".length - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        mNoHeadphonesTimeTv?.setText(builder)
    }

    companion object {
        private val TAG = LiveMoreVoiceGuestDialog::class.java.simpleName
    }


    // 取消倒计时订阅
    fun reloadGetSecurity() {
        // Does nothing when no countdown was started. Nulling codeCountDownSub lets onStart and
        // initData start a fresh one.
        if (codeCountDownSub != null && countDownObserver != null) {
            codeCountDownSub?.dispose()
            codeCountDownSub = null
            countDownObserver = null
        }
    }

    /**
     * Used by both request callbacks and by the final countdown tick.
     */
    fun security() {
        reloadGetSecurity()
        dismiss()
    }

    /**
     * Each call replaces the data and rebuilds the views at once; initData disposes any running
     * countdown before starting a new one.
     */
    fun setInfo(roomInfo: RoomInfo, response: VoiceTokenResult) {
        this.roomInfo = roomInfo
        vipInfoBean = response
        initData()
    }


}
