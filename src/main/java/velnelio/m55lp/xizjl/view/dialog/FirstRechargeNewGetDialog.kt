/*
 * Shows a first-recharge reward dialog whose content depends on dataBean. When first_day_gifts has
 * entries, it shows a three-column grid of those gifts that cannot be closed. Otherwise it shows a
 * horizontal row of gifts with a claim, notification or confirm button. initView builds either
 * state. In the first state the button clears first_day_gifts and runs rotationXAnim, which flips
 * the card and calls initView again mid-turn so the second state is drawn. Dismissal posts a
 * restart message on MessageBus only if the first state was ever shown.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AppConfig
import app.tracking.StatisticsUtil
import app.util.CelebrationParty
import app.util.RoomNavigator
import app.util.ToastUtil3
import app.shared.lib.event.MessageBus
import app.shared.lib.notify.NotificationSettings
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.FirstRechargeNewGetGiftAdapter
import velnelio.m55lp.xizjl.bean.FirstRechangeNewGetBean
import velnelio.m55lp.xizjl.bean.FirstRechangeNewGiftBean
import velnelio.m55lp.xizjl.bean.RoomInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.databinding.DialogFirstRechargeNewGetBinding
import velnelio.m55lp.xizjl.view.UserReturnGridLayoutManager

/**
 * desc  : 新手首充
 */
class FirstRechargeNewGetDialog(val mContext:Context,
                                var  dataBean:FirstRechangeNewGetBean,
                                val roomInfo: RoomInfo) :BaseDialog(mContext){

    /**
     * Inflating on first access also sets the inflated root as the dialog's content, so the first
     * use of binding fixes the view tree.
     */
    private val binding:DialogFirstRechargeNewGetBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogFirstRechargeNewGetBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Backing list handed to the adapter; each initView pass clears and refills it before the
     * adapter is notified.
     */
    val giftDatas = mutableListOf<FirstRechangeNewGiftBean>()
    /**
     * Drives setCanceledOnTouchOutside, setOnKeyDown and setOnBackgroundDismiss; it is false only
     * while the first-day state is shown.
     */
    var isCanClose = true
    /**
     * Set once the first-day state is shown and never reset, so every later onDismiss posts
     * action_restart_dialog_msg.
     */
    var isRestartLivingRoomrDialog :Boolean = false
    private var btAnimSet: AnimatorSet? = null

    override fun initView() {

        // A non-empty first_day_gifts selects the locked first-day view; once the button clears
        // the list, the next initView falls to the else branch.
        if(!dataBean.first_day_gifts.isNullOrEmpty()){
            binding.bgView.setImageResource(R.drawable.first_recharge_new_big_bg)
            giftDatas.clear()
            giftDatas.addAll(dataBean.first_day_gifts)
            val manager =  UserReturnGridLayoutManager(mContext,3)
            manager.setChildAllCount(5)
            binding.giftRecy.layoutManager = manager
            binding.giftRecy.adapter = FirstRechargeNewGetGiftAdapter(mContext,giftDatas)
            binding.giftRecy.adapter?.notifyDataSetChanged()

            binding.desc.text = "已领取第一天奖励"
            binding.rightLine.visibility = View.GONE
            binding.leftLine.visibility = View.GONE
            binding.getBt.text = "查看次日奖励"
            binding.lastTime.visibility = View.GONE
            binding.tipTv.visibility = View.GONE
            binding.getBt.setOnClickListener {
                StatisticsUtil.onEventDefault("999299")
                // Clearing the list before the flip is what makes the re-run initView pick the
                // else branch.
                dataBean.first_day_gifts.clear()
                rotationXAnim()
            }

            // With closing off and the close icon hidden, the button is the only way out of this
            // state.
            isCanClose = false
            binding.close.visibility = View.GONE
            MessageBus.getInstance().post("action_remove_dialog_msg")
            isRestartLivingRoomrDialog = true

        }else{
            isCanClose = true
            binding.bgView.setImageResource(R.drawable.first_recharge_new_small_bg)
            binding.rightLine.visibility = View.VISIBLE
            binding.leftLine.visibility = View.VISIBLE
            binding.tipTv.visibility = View.VISIBLE
            giftDatas.clear()
            giftDatas.addAll(dataBean.gifts)
            binding.giftRecy.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            binding.giftRecy.adapter = FirstRechargeNewGetGiftAdapter(mContext,giftDatas)
            binding.giftRecy.adapter?.notifyDataSetChanged()
            if(dataBean.can_draw_gift == 1){
                binding.lastTime.visibility = View.VISIBLE
                // A day value of 3 labels the reward as the third day's; any other value shows the
                // next-day label.
                binding.desc.text = if(dataBean.day ==3) "3日奖励" else "次日奖励"
                RoomNavigator.setLastTimeText(dataBean.last_time,binding.lastTimeHour,binding.lastTimeMinute)
                binding.getBt.text = "领取"
                binding.tipTv.text = "奖励领取后请前往包裹中查看"
                binding.getBt.setOnClickListener {
                    // Both callbacks dismiss the dialog; the failure callback shows the message it
                    // receives.
                    HttpHelper.getInstance().drawGifts(
                        FirstRechargeNewGetDialog::class.java,
                        roomInfo.rid,
                        { ToastUtil3.showShort("领取成功，奖励已发放"); dismiss() },
                        { ToastUtil3.showShort(it); dismiss() })
                }
            }else{
                binding.lastTime.visibility = View.GONE
                binding.desc.text = "明日可领"
                binding.tipTv.text = "奖励需手动领取，过期作废，明天记得来哦~"
                // Any status other than 1 offers the notification settings instead, and that
                // button leaves the dialog open.
                if(AppConfig.getInstance().pushNotifyStatus != 1){
                    binding.getBt.text = "开启领奖通知"
                    binding.getBt.setOnClickListener {
                        NotificationSettings.openSettings(mContext)
                    }
                }else{
                    binding.getBt.text = "确定"
                    binding.getBt.setOnClickListener {
                        dismiss()
                    }
                }
            }

            binding.close.visibility = View.VISIBLE
        }

        // Applied after both branches so it matches the state just drawn.
        this.setCanceledOnTouchOutside(isCanClose)
        startBtAnim()
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    override fun setDialogWith(): Float {
        return 1.0f
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0.66f
    }

    override fun setOnKeyDown(): Boolean {
        return isCanClose
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return isCanClose
    }
    override fun getContentView(): Int {
        return R.layout.dialog_first_recharge_new_get
    }

    /**
     * Does nothing unless the context is an Activity that is not finishing; the pulse restarts
     * here if it is not running, as after the cancel in onDismiss.
     */
    override fun show() {
        if (mContext !is Activity || mContext.isFinishing) return
        super.show()
        if (btAnimSet?.isStarted == false) btAnimSet?.start()

        CelebrationParty.chargeDialogShowing = true


    }

    override fun dismiss() {
        // When the context is not an Activity or is already destroyed, no dismissal happens.
        if (mContext !is Activity || mContext.isDestroyed) return

        super.dismiss()
    }

    /**
     * Cancels any earlier pulse and starts one that scales the button to 0.8 and back; the set's
     * 2000 ms duration applies to both children, which repeat without end.
     */
    fun startBtAnim(){
        btAnimSet?.cancel()
        val set = AnimatorSet()
        btAnimSet = set
        val animatorX = ObjectAnimator.ofFloat(binding.getBt,
            "scaleX", 1f, 0.8f,1f)
        val animatorY = ObjectAnimator.ofFloat(binding.getBt,
            "scaleY", 1f, 0.8f,1f)

        set.duration =2000
        set.interpolator = LinearInterpolator()
        animatorX.repeatCount = ValueAnimator.INFINITE
        animatorY.repeatCount = ValueAnimator.INFINITE
        set.play(animatorX).with(animatorY);    //两个动画同时开始
        set.start();
    }

    fun rotationXAnim(){
        // Derives the camera distance from screen density; for density 3 it is 30000.
        val scale = mContext.resources.displayMetrics.density * 10000
        binding.dialogView.cameraDistance = scale

        val headAnim = ObjectAnimator. ofFloat(binding.dialogView,
            "rotationY",180f,360f)
        headAnim.setDuration(800) //设置动画持续时间
        headAnim.start()

        // At 400 ms, half of the 800 ms turn, the view is at 270 degrees and edge-on, so the
        // content is swapped while it cannot be seen.
        binding.dialogView.postDelayed({
            initView()
        },400)
    }

    /**
     * Clears the flag set in show and stops the button pulse.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        CelebrationParty.chargeDialogShowing = false
        btAnimSet?.cancel()
        if(isRestartLivingRoomrDialog)  MessageBus.getInstance().post("action_restart_dialog_msg")
    }
}
