/*
 * Shows a first-recharge offer dialog with a row of price tiers, three day tabs, a gift grid for
 * the chosen tier and day, a countdown, a calendar-reminder checkbox and one action button.
 * getData fetches the tiers, picks a default tier and calls refreshData. refreshData chooses the
 * day from the user's status and the d0/d1/d2 flags, then hands off to refreshView, which refills
 * giftData and redraws the adapters, price art and selection highlight. currentPosition and
 * currentDatePosition are the selection state that the click handlers and these refresh methods
 * all read and write. onDismiss undoes the broadcast and EventBus registrations, cancels the
 * animation, requests and countdown, and runs the optional callback.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import app.AppGlobals
import app.broadcast.AppBroadcastHelper
import app.broadcast.BroadcastRegistry
import app.core.CalendarInserter
import app.tracking.StatisticsUtil
import app.util.AppUtils
import app.util.CelebrationParty
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.LiveRoomActions
import app.util.LogUtil
import app.util.ToastUtil3
import app.event.model.CloseFirstRechargeNewDialogEvent

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.FirstRechargeNewDateAdapter
import velnelio.m55lp.xizjl.adapter.FirstRechargeNewGiftAdapter
import velnelio.m55lp.xizjl.adapter.FirstRechargeNewTitleAdapter
import velnelio.m55lp.xizjl.bean.FirstRechangeNewBean
import velnelio.m55lp.xizjl.bean.FirstRechangeNewDataBean
import velnelio.m55lp.xizjl.bean.FirstRechangeNewDateBean
import velnelio.m55lp.xizjl.bean.FirstRechangeNewGiftBean
import velnelio.m55lp.xizjl.bean.RoomInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.databinding.DialogFirstRechargeNewBinding
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment
import velnelio.m55lp.xizjl.view.WrapContentGridLayoutManager

import java.util.concurrent.TimeUnit

/**
 * 首冲礼包弹窗（新版）
 *
 * 职责：标题/倒计时/档位切换/三日签礼物列表/充值提交
 */
class FirstRechargeNewDialog(val mContext: Context, val roomInfo: RoomInfo?, var isShowMore: Boolean?, val onDismiss: (() -> Unit)? = null) : BaseDialog(mContext),
        BroadcastRegistry.BroadcastListener {
    // 通过反射调用 inflate 并设置为弹窗内容
    private val binding: DialogFirstRechargeNewBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The generated binding's static inflate(LayoutInflater) is called reflectively.
        // LazyThreadSafetyMode.NONE does no locking, so the first access, which also calls
        // setContentView, must happen on the UI thread.
        val inflated = DialogFirstRechargeNewBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as DialogFirstRechargeNewBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * Last successful response body, holding paylevel, taskday, d0/d1/d2, btnmsg and content. It
     * stays null until getData succeeds, which is why every read goes through a safe call.
     */
    private var data: FirstRechangeNewDataBean? = null
    /**
     * Handle of the running countdown. startCountDown disposes the old one before subscribing
     * again, and onDismiss disposes it so the interval stops emitting.
     */
    private var disposable: Disposable? = null
    /**
     * Price tiers, shared by reference with titleAdapter, so getData clears and refills this list
     * in place instead of reassigning it.
     */
    private var rechargeData: ArrayList<FirstRechangeNewBean> = arrayListOf()
    /**
     * Fixed three day tabs, shared with dateAdapter. refreshData overwrites their dateString with
     * claimed or unclaimed labels, and refreshView keeps only the entry at datePosition selected.
     */
    private var dateData: ArrayList<FirstRechangeNewDateBean> = arrayListOf(
        FirstRechangeNewDateBean(true, "第一日"),
        FirstRechangeNewDateBean(false, "第二日"),
        FirstRechangeNewDateBean(false, "第三日"))
    /**
     * Gifts of the current tier and day, shared by reference with giftAdapter. refreshView clears
     * and refills it.
     */
    private var giftData: ArrayList<FirstRechangeNewGiftBean> = arrayListOf()
    private var currentPosition = 0 // 金额档位的选择
    /**
     * Ranges over 0..2. It also indexes the per-day gift lists inside each tier's list.
     */
    private var currentDatePosition = 0 // 日期的选择
    /**
     * Public flag. While it is true, the recharge-success broadcast and the close event leave the
     * dialog open, and refreshData always selects the first day.
     */
    var isCompleteSocket = false
    private var titleAdapter: FirstRechargeNewTitleAdapter? = null // 档位列表的适配器
    private var dateAdapter: FirstRechargeNewDateAdapter? = null // 日期列表的适配器
    private var giftAdapter: FirstRechargeNewGiftAdapter? = null // 礼物列表
    private var ruleContent: String? = null
    private var receiver: BroadcastReceiver? = null
    private var payAnim: AnimatorSet? = null
    /**
     * Calendar event id from fetchCalendar or addCalendarEventWithCallback. -1 means no reminder;
     * this is the value the checkbox tests and the value sent to setCalendar when the reminder is
     * turned off.
     */
    var calendarStatus: Long = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The matching unregisterReceiver call is in onDismiss.
        receiver = AppBroadcastHelper.getInstance().getBroadcastRegistry().register(this)
        val iFilter = IntentFilter()
        iFilter.addAction("action_recharge_success_to_refresh")
        AppBroadcastHelper.getInstance().getBroadcastRegistry().registerReceiver(receiver, iFilter)
    }

    /**
     * Delivered only between register in show and unregister in onDismiss.
     */
    @Subscribe
    fun closeFirstRechargeNewDialogEvent(event: CloseFirstRechargeNewDialogEvent) {
        if (!isCompleteSocket) {
            dismiss()
        }
    }

    fun release() {}

    override fun dismiss() {
        // super.dismiss, and with it the cleanup in onDismiss, runs only while the hosting
        // Activity is not destroyed.
        if (mContext is Activity && !mContext.isDestroyed) {
            super.dismiss()
        }
    }

    override fun show() {
        // If the context is not an Activity, or the Activity is finishing or destroyed, nothing
        // below runs. No flag, registration, animation or vibration is set up.
        if (!(mContext is Activity && !mContext.isFinishing && !mContext.isDestroyed)) {
            return
        }
        // Set only here and cleared in onDismiss.
        CelebrationParty.chargeDialogShowing = true
        super.show()
        // initView starts the button pulse and onDismiss cancels it. On a later show the cancelled
        // animator is no longer started, so this restarts it.
        payAnim?.takeIf { !it.isStarted }?.start()
        // The check avoids a second registration when show runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Any vibration exception, such as a missing permission, is swallowed so it cannot stop
        // the dialog from opening.
        try {
            if (mContext != null && !(mContext as Activity).isFinishing) {
                val vib = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vib.vibrate(50)
            }
        } catch (e: Exception) {
        }
        showDialogView()
        giftAdapter?.notifyDataSetChanged()
    }

    fun getData() {
        // The result is applied only when the list is non-empty; otherwise all existing state is
        // kept. The first tier priced 100 becomes the default. For example, prices [50, 100, 500]
        // give currentPosition 1. With no 100 tier, the previous index stays.
        HttpHelper.getInstance().fetchFirstRechargeList(this::class.java, {
            if (it.data.list != null && it.data.list.isNotEmpty()) {
                data = it.data
                rechargeData.clear()
                rechargeData.addAll(it.data.list)
                ruleContent = it.data.content
                for ((index, firstRechangeNewBean) in rechargeData.withIndex()) {
                    if (firstRechangeNewBean.price == 100) {
                        currentPosition = index
                        break
                    }
                }
                refreshData()
            }
            LogUtil.logError("")
        })
    }

    override fun getContentView(): Int {
        return R.layout.dialog_first_recharge_new
    }

    override fun initDatas() {
        super.initDatas()
        getData()
        // A missing user or status counts as 0. For status above 1, the header switches to the
        // reminder layout and the countdown is hidden. getCountdown is therefore requested only
        // for status 1 or below.
        var status = AppGlobals.currentUser?.firstrechargev1?.status ?: 0
        if (status > 1) {
            binding.remindGroup.visibility = View.VISIBLE
            binding.titleTv.setText("奖励需手动领取，明天记得来哦~")
            binding.countDownTime.visibility = View.GONE
        } else {
            getCountdown()
            binding.titleTv.setText("首次充值高福利，连续3天免费领")
            binding.countDownTime.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        super.initView()
        // Both axes go 1.1 → 0.9 → 1.1 over 2000 ms and repeat forever. The animator is kept in
        // payAnim so show can restart it and onDismiss can cancel it.
        var anim = AnimatorSet()
        var scalex = ObjectAnimator.ofFloat(binding.getBt, "scaleX", 1.1f, 0.9f, 1.1f)
        var scaleY = ObjectAnimator.ofFloat(binding.getBt, "scaleY", 1.1f, 0.9f, 1.1f)
        anim.duration = 2000
        anim.interpolator = LinearInterpolator()
        scalex.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        anim.play(scalex).with(scaleY)
        anim.start()
        payAnim = anim

        ImageLoader.loadResourceId(mContext, R.drawable.first_recharge_new_price_bg, binding.salePriceBg)

        //关闭详情按钮
        binding.moreDialog.visibility = View.GONE
        binding.close.setOnClickListener {
            dismiss()
        }
        // The checkbox stays disabled until fetchCalendar returns the stored event id, so a tap
        // can never act on an unknown calendarStatus.
        binding.remindCb.isEnabled = false
        HttpHelper.getInstance().fetchCalendar(BaseLiveCommonFragment::class.java, "type_first_recharge",
                { it: Long ->
                    binding.remindCb.isChecked = (it != -1L)
                    calendarStatus = it
                    binding.remindCb.isEnabled = (true)
                })
        // By the time this runs the checkbox has already toggled, so isChecked is the new state.
        // Checked adds a calendar event and stores its id. Unchecked removes the event by
        // calendarStatus and stores -1.
        binding.remindCb.setOnClickListener {
            if (binding.remindCb.isChecked) {
                LiveRoomActions.addCalendarEventWithCallback(mContext as? FragmentActivity, "首充奖励即将过期，快去直播间领取奖励吧~", System.currentTimeMillis(), 2) {
                    calendarStatus = it
                    HttpHelper.getInstance().setCalendar(BaseLiveCommonFragment::class.java, "type_first_recharge", it)
                }
            } else {
                if (mContext is FragmentActivity) {
                    CalendarInserter.removeEvent(mContext, calendarStatus)
                }
                HttpHelper.getInstance().setCalendar(BaseLiveCommonFragment::class.java, "type_first_recharge", -1L)
                ToastUtil3.showShort("已关闭日历提醒")
            }
        }

        // 档位列表
        titleAdapter = FirstRechargeNewTitleAdapter(mContext, rechargeData, { position ->
            if (!ClickGuard.isFastClick()) {
                // A paid level (paylevel > 0) pins the tier, so taps are ignored. refreshData also
                // clears titleAdapter.isCanSelect in that case.
                if ((data?.paylevel ?: 0) > 0) {
                    return@FirstRechargeNewTitleAdapter
                }
                if (!rechargeData[position].selected) {
                    rechargeData.forEach { it.selected = false }
                    rechargeData[position].selected = true
                    titleAdapter?.notifyDataSetChanged()
                    // Switching tiers resets the day to the first tab before refreshView rebuilds
                    // the gift grid.
                    currentDatePosition = 0
                    refreshView(position, currentDatePosition)
                    try {
                        if (mContext is Activity && !(mContext as Activity).isFinishing) {
                            val vib = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            vib.vibrate(50)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        })
        binding.titleRecy?.adapter = titleAdapter

        // 礼物列表
        giftAdapter = FirstRechargeNewGiftAdapter(mContext, giftData)
        // The day tabs use a fixed three-column grid, one column per entry in dateData.
        binding.giftContentDateRecy?.layoutManager = WrapContentGridLayoutManager(mContext, 3)
        dateAdapter = FirstRechargeNewDateAdapter(mContext, dateData, { position ->
            if (!dateData[position].selected) {
                dateData.forEach { it.selected = false }
                dateData[position].selected = true
                dateAdapter?.notifyDataSetChanged()
                // Keeps the current tier and swaps only the day.
                refreshView(currentPosition, position)
            }
        })
        binding.giftContentDateRecy?.adapter = dateAdapter
        binding.giftContentRecy?.adapter = giftAdapter
        binding.infoIv.setOnClickListener {
            // Opens only once getData has stored non-empty rule content.
            if (!ruleContent.isNullOrEmpty()) {
                FirstRechargeNewInfoDialog(mContext, ruleContent!!).show()
            }
        }
        // The checks run in order, and each ends the click. No user shows a toast. No
        // firstrechargev1 does nothing. Status 3 or 4, or the tomorrow button text, closes the
        // dialog. Status 2 claims the gifts. Any other status goes on to payment for the selected
        // tier.
        binding.getBt.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val user = AppGlobals.currentUser
            if (user == null) {
                if (mContext is Activity && !(mContext as Activity).isFinishing) {
                    AppUtils.showToast(mContext as Activity, 12)
                }
                return@setOnClickListener
            }
            if (user?.firstrechargev1 == null) {
                return@setOnClickListener
            }
            if (user.firstrechargev1.status == 3 || user.firstrechargev1.status == 4 || TextUtils.equals(data?.btnmsg, "明日领取")) {
                dismiss()
                return@setOnClickListener
            }
            if (user.firstrechargev1.status == 2) {
                // Claiming needs the room id. With a null roomInfo nothing is requested, but the
                // click still returns here. Success and failure both dismiss after a toast.
                roomInfo?.run {
                    val rid: Int = this.rid
                    HttpHelper.getInstance()
                            .drawGifts(FirstRechargeNewGetDialog::class.java, rid, {
                                ToastUtil3.showShort("领取成功，奖励已发放")
                                dismiss()
                            }) {
                                ToastUtil3.showShort(it)
                                dismiss()
                            }
                }
                return@setOnClickListener
            }
            StatisticsUtil.onEventDefault("999166")
            AppBroadcastHelper.getInstance().postAction("action_remove_dialog_msg")
            // Payment opens only for an in-range index and a positive price. PayDialog.create
            // receives the room id (0 without a room) and that tier's price.
            if (rechargeData != null && rechargeData.size > currentPosition) {
                val price = rechargeData[currentPosition].price
                if (price > 0) {
                    StatisticsUtil.onEventDefault("95110")
                    if (context != null && mContext is Activity && !(mContext as Activity).isFinishing) {
                        PayDialog.create(context, roomInfo?.rid ?: 0, rechargeData[currentPosition].price, 11004, null)
                    }
                }
            }

        }
    }

    override fun setDialogWith(): Float {
        return 1.0F
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0.5F
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    /**
     * Runs the cleanup for what onCreate, show and initView set up. HttpHelper.cancel covers only
     * requests tagged with this class: fetchFirstRechargeList and fetchFrCountdown. The
     * constructor's onDismiss callback is invoked last, after the shared flag is cleared.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        payAnim?.cancel()
        AppBroadcastHelper.getInstance().getBroadcastRegistry().unregisterReceiver(receiver)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        HttpHelper.getInstance().cancel(this::class.java)
        disposable?.dispose()
        StatisticsUtil.onEventDefault("999165")
        AppBroadcastHelper.getInstance().postAction("action_restart_dialog_msg")
        CelebrationParty.chargeDialogShowing = false
        onDismiss?.invoke()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        // giftData is emptied before the range check. An out-of-range currentPosition therefore
        // leaves the list empty and returns without refreshing anything.
        giftData.clear()
        if (rechargeData.size <= currentPosition) {
            return
        }
        // For status above 1, taskday is the index of today's tab. d0/d1/d2 set claimed (1) or
        // unclaimed (2) labels, and a claimed today moves the selection one tab on. For example,
        // taskday 1 with d1 == 1 selects index 2, while any other d1 keeps index 1. taskday 2
        // always selects index 2.
        var status = AppGlobals.currentUser?.firstrechargev1?.status ?: 0
        if (status > 1) {
            if (data?.taskday == 0) {
                if (data?.d0 == 1) {
                    dateData[0].dateString = "已领取"
                    currentDatePosition = 1
                } else if (data?.d0 == 2) {
                    dateData[0].dateString = "未领取"
                    currentDatePosition = 0
                } else {
                    currentDatePosition = 0
                }
            } else if (data?.taskday == 1) {
                if (data?.d0 == 1) {
                    dateData[0].dateString = "已领取"
                } else if (data?.d0 == 2) {
                    dateData[0].dateString = "未领取"
                }
                if (data?.d1 == 1) {
                    dateData[1].dateString = "已领取"
                    currentDatePosition = 2
                } else if (data?.d1 == 2) {
                    dateData[1].dateString = "未领取"
                    currentDatePosition = 1
                } else {
                    currentDatePosition = 1
                }
            } else if (data?.taskday == 2) {
                if (data?.d0 == 1) {
                    dateData[0].dateString = "已领取"
                } else if (data?.d0 == 2) {
                    dateData[0].dateString = "未领取"
                }
                if (data?.d1 == 1) {
                    dateData[1].dateString = "已领取"
                } else if (data?.d1 == 2) {
                    dateData[1].dateString = "未领取"
                }
                if (data?.d2 == 1) {
                    dateData[2].dateString = "已领取"
                } else if (data?.d2 == 2) {
                    dateData[2].dateString = "未领取"
                }
                currentDatePosition = 2
            } else {
                currentDatePosition = 0
            }
        }
        // Overrides whatever day was computed above.
        if (isCompleteSocket) {
            currentDatePosition = 0
        }
        // A paid level pins currentPosition to the tier whose price equals paylevel and disables
        // selection in titleAdapter. If no tier matches, the index chosen in getData stays.
        if (AppGlobals.currentUser?.firstrechargev1?.status ?: 0 > 1) {
            if ((data?.paylevel ?: 0) > 0) {
                for ((index, first) in rechargeData.withIndex()) {
                    if (first.price == data?.paylevel) {
                        currentPosition = index
                        titleAdapter?.isCanSelect = false
                        break
                    }
                }
            }
        }
        // Marks the chosen tier for titleAdapter before refreshView notifies it.
        rechargeData[currentPosition].selected = true

        refreshView(currentPosition, currentDatePosition)
    }

    /**
     * horizontalBias slides the highlight across the tier row. For example, with four tiers,
     * position 1 gets 0.346. Tier counts outside 1 to 5 leave the images and bias unchanged.
     * Positions past the last tier fall to bias 1.
     */
    fun refreshSelectView(position: Int) {
        // 移动selectbg 和 selectcover
        val selectCount = rechargeData.size
        val params = binding.selectBg.layoutParams as? ConstraintLayout.LayoutParams
        when (selectCount) {
            1 -> {
                binding.selectBg.setImageResource(R.drawable.first_recharge_new_select_one_bg)
                binding.selectCover.setImageResource(R.drawable.first_recharge_new_select_one_cover)
                params?.horizontalBias = 0F
            }
            2 -> {
                binding.selectBg.setImageResource(R.drawable.first_recharge_new_select_two_bg)
                binding.selectCover.setImageResource(R.drawable.first_recharge_new_select_two_cover)
                params?.horizontalBias = if (position == 0) 0F else 1F
            }
            3 -> {
                binding.selectBg.setImageResource(R.drawable.first_recharge_new_select_three_bg)
                binding.selectCover.setImageResource(R.drawable.first_recharge_new_select_three_cover)
                params?.horizontalBias = when (position) {
                    0 -> 0F
                    1 -> 0.5F
                    2 -> 1F
                    else -> 1F
                }
            }
            4 -> {
                binding.selectBg.setImageResource(R.drawable.first_recharge_new_select_four_bg)
                binding.selectCover.setImageResource(R.drawable.first_recharge_new_select_four_cover)
                params?.horizontalBias = when (position) {
                    0 -> 0F
                    1 -> 0.346F
                    2 -> 0.654F
                    3 -> 1F
                    else -> 1F
                }
            }
            5 -> {
                binding.selectBg.setImageResource(R.drawable.first_recharge_new_select_five_bg)
                binding.selectCover.setImageResource(R.drawable.first_recharge_new_select_five_cover)
                params?.horizontalBias = when (position) {
                    0 -> 0F
                    1 -> 0.252F
                    2 -> 0.5F
                    3 -> 0.748F
                    4 -> 1F
                    else -> 1F
                }
            }
        }
        // Reassigning the modified layoutParams requests a new layout, so the new bias takes
        // effect.
        binding.selectBg.layoutParams = params
    }

    /**
     * Returns without changes when position is out of range or the tier has no gift lists.
     * Otherwise the tier's list must contain an entry at datePosition, because
     * list[currentDatePosition] is read without a bounds check.
     */
    fun refreshView(position: Int, datePosition: Int) {
        if (rechargeData.size <= position) {
            return
        }
        if (rechargeData[position].list != null && rechargeData[position].list.isNotEmpty()) {
            currentPosition = position
            currentDatePosition = datePosition
            // The span count is that day's gift count. For example, four gifts give four columns,
            // so the gifts share one row.
            binding.giftContentRecy?.layoutManager = WrapContentGridLayoutManager(mContext, rechargeData[currentPosition].list[currentDatePosition].size)
            binding.giftContentRecy?.adapter?.notifyDataSetChanged()

            // One column per tier, which matches the bias steps refreshSelectView uses for the
            // same count.
            binding.titleRecy?.layoutManager = WrapContentGridLayoutManager(mContext, rechargeData.size)
            titleAdapter?.notifyDataSetChanged()
            binding.originalPriceTv.setText("原价" + rechargeData[position].before_price)
            // Any price other than 50, 100, 500 or 1000 falls back to the _10 artwork.
            var imageId = when (rechargeData[position].price) {
                50 -> R.drawable.first_recharge_new_50
                100 -> R.drawable.first_recharge_new_100
                500 -> R.drawable.first_recharge_new_500
                1000 -> R.drawable.first_recharge_new_1000
                else -> R.drawable.first_recharge_new_10
            }
            binding.salePriceIv.setImageResource(imageId)
            giftData.clear()
            giftData.addAll(rechargeData?.get(position)?.list?.get(currentDatePosition) ?: mutableListOf<FirstRechangeNewGiftBean>())
            // The status passed to the adapter comes from the shown day: index 0 reads d0, index 1
            // reads d1, and anything else reads d2.
            giftAdapter?.status = when (currentDatePosition) {
                0 -> {
                    data?.d0
                }
                1 -> {
                    data?.d1
                }
                else -> {
                    data?.d2
                }
            }
            giftAdapter?.notifyDataSetChanged()

            // Re-syncs the tabs, because refreshData can pick a day without a tap.
            dateData.forEachIndexed { index, firstRechangeNewDateBean -> firstRechangeNewDateBean.selected = (index == datePosition) }
            dateAdapter?.notifyDataSetChanged()

            refreshSelectView(position)
            // With the tomorrow button text, the close icon is hidden and the button art changes.
            // The click handler treats the same text as a dismiss.
            if (TextUtils.equals(data?.btnmsg, "明日领取")) {
                binding.close.visibility = View.GONE
                binding.getBt.setImageResource(R.drawable.first_recharge_new_tomorrow)
            } else {
                binding.close.visibility = View.VISIBLE
                binding.getBt.setImageResource(R.drawable.first_recharge_new_get)
            }
        }
    }

    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        when (action) {
            "action_recharge_success_to_refresh" -> {
                // A successful recharge closes the dialog unless isCompleteSocket is set.
                if (!isCompleteSocket) {
                    dismiss()
                }
            }
        }
    }

    // 把已经过的秒数换算为剩余秒数
    private class CountdownMapper(private val startTime: Long) : Function<Long, Long> {
        /**
         * For example, startTime 3 maps the emitted 0, 1, 2, 3 to 3, 2, 1, 0.
         */
        override fun apply(aLong: Long): Long = startTime - aLong.toInt()
    }

    fun getCountdown() {
        HttpHelper.getInstance().fetchFrCountdown(this::class.java, { it: Long ->
            startCountDown(it)
        })
    }

    /**
     * time is the number of seconds remaining. intervalRange emits time + 1 values, 0 first with
     * no delay and then one per second. After the value that maps to 0, onComplete dismisses the
     * dialog. Any earlier countdown is disposed first, so two timers never write the same
     * TextView.
     */
    fun startCountDown(time: Long) {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
        Observable.intervalRange(0, time + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(CountdownMapper(time))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        dismiss()
                    }

                    // Errors are ignored, so the last shown text stays.
                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(t: Long) {
                        var timeStr = "距离结束 " + AppUtils.formatCountdown(t)
                        val timeStyle = SpannableStringBuilder(timeStr)
                        // Each unit character is taken to follow exactly two digits. Each span
                        // runs from two characters before the unit up to the unit itself, so only
                        // those digits are colored.
                        val dayIndex = timeStr.indexOf("天") - 2
                        val hIndex = timeStr.indexOf("时") - 2
                        val mIndex = timeStr.indexOf("分") - 2
                        val sIndex = timeStr.indexOf("秒") - 2
                        timeStyle.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_ff0f00)), dayIndex, dayIndex + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        timeStyle.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_ff0f00)), hIndex, hIndex + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        timeStyle.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_ff0f00)), mIndex, mIndex + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        timeStyle.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_ff0f00)), sIndex, sIndex + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        binding.countDownTime.text = timeStyle
                    }

                    // Stored so startCountDown and onDismiss can stop this subscription.
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }
                })
    }

    fun showDialogView() {
        // Every show plays a 300 ms scale-in of dialogView from zero to full size on both axes.
        val dialogAnimator = AnimatorSet()
        dialogAnimator.play(ObjectAnimator.ofFloat(binding.dialogView, "scaleX", 0.0F, 1.0F))?.with(ObjectAnimator.ofFloat(binding.dialogView, "scaleY", 0.0F, 1.0F))
        dialogAnimator.duration = 300
        dialogAnimator.start()
        binding.dialogView.visibility = View.VISIBLE
    }

    override fun widthIsMathParent(): Boolean {
        return true
    }
}
