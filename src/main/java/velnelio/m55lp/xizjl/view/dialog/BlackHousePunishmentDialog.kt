/*
 * Shows a punishment dialog with a countdown to the record's end time and a bar for how much of a
 * 20000 target has been paid. initDatas starts a DialogCountDown, which writes each tick into the
 * binding through a soft reference and dismisses the dialog when it finishes. dismiss and
 * onDismiss both cancel that timer.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintSet
import app.event.EventBus
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PKBlackHouse
import velnelio.m55lp.xizjl.databinding.DialogBlackHousePunishmentBinding
import velnelio.m55lp.xizjl.view.dpToPx
import java.lang.ref.SoftReference

class BlackHousePunishmentDialog(
    val mContext: Context,
    val blackHouse: PKBlackHouse?
) :
    BaseDialog(mContext) {
    // 通过反射调用生成的 inflate 方法，并把根布局设为对话框内容
    private val binding: DialogBlackHousePunishmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Runs once, on the first access to binding, and that access also sets this root as the
        // dialog content.
        val inflated = DialogBlackHousePunishmentBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogBlackHousePunishmentBinding
        setContentView(inflated.root)
        inflated
    }
    var countDownTimer: DialogCountDown? = null

    override fun initDatas() {
        super.initDatas()
        countDownTimer =
            DialogCountDown(
                ((blackHouse?.endtime ?: 0L) * 1000 - System.currentTimeMillis()),
                this@BlackHousePunishmentDialog
            )
        countDownTimer?.start()
        binding.processTv.text = "${blackHouse?.paycoin}/20000拯救值"
        blackHouse?.run {
            // A null paycoin throws at the !!, and runCatching swallows the exception, so the bar
            // keeps its laid-out width.
            kotlin.runCatching {
                val process: Float =
                    blackHouse.paycoin!!.toFloat() / 20000
                // Amounts under 10% are drawn at 10% so they stay visible: 500 gives 0.025, which
                // is shown as 0.1. 10000 stays at 0.5, and 0 stays at 0.
                if (process < 0.1f && process > 0) {
                    setProcess(0.1f)
                } else {
                    setProcess(process)
                }
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.salvationBt.setOnClickListener {
            // Dismissing first stops the countdown, and only then is the event string posted.
            dismiss()
            EventBus.getInstance().post("action_live_show_gift_pop")
        }
    }

    override fun initView() {
        super.initView()
        val options: RequestOptions = RequestOptions()
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(mContext.dpToPx(10), 0)
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(mContext).load(R.drawable.black_house_process).apply(options).into(binding.process)
    }

    override fun getContentView(): Int = R.layout.dialog_black_house_punishment

    override fun isCenter(): Boolean {
        return true
    }

    override fun widthIsWrapContent(): Boolean {
        return true
    }

    override fun show() {
        // With a non-Activity context or a finishing Activity, show does nothing.
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                super.show()
            }
        }
    }

    /**
     * Always stops the countdown and dismisses, even while the host Activity is finishing.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        super.dismiss()
    }

    fun setProcess(process: Float) {
        val lp = ConstraintSet()
        // Cloning keeps every other constraint in processLayout, so only the width of process
        // changes. That width is a fraction of the parent, so 0.5 means half.
        lp.clone(binding.processLayout)
        lp.constrainPercentWidth(R.id.process, process)
        lp.applyTo(binding.processLayout)
    }

    fun setSalvationView(visbility: Int) {
        binding.salvationBt?.visibility = visbility
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Cancels here as well; cancelling a timer that has already stopped does nothing more.
        countDownTimer?.cancel()
    }

    class DialogCountDown(time: Long, dialog: BlackHousePunishmentDialog) :
        CountDownTimer(time, 1000) {
        /**
         * The soft reference keeps the timer from holding the dialog strongly; once it is cleared,
         * tick and finish do nothing.
         */
        var dialogRef: SoftReference<BlackHousePunishmentDialog>? = SoftReference(dialog)

        override fun onTick(millisUntilFinished: Long) {
            // Seconds are floored before formatting, so 65,400 ms left passes 65.
            dialogRef?.get()?.binding?.remainingTime?.text =
                "剩余时间：${AppUtils.formatTime((millisUntilFinished / 1000).toInt())}"
        }

        override fun onFinish() {
            cancel()
            // Dismisses only if the dialog is still reachable and showing, and its Activity is not
            // destroyed (its windows are gone then; removing this one again would throw).
            val dialog = dialogRef?.get()
            if (dialog != null && dialog.isShowing && (dialog.mContext as? Activity)?.isDestroyed != true) {
                dialog.dismiss()
            }
        }
    }
}
