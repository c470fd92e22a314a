/*
 * Shows a centered confirmation dialog before leaving a live room. Cancelling only closes it.
 * Confirming reports the checkbox state through HttpHelper, closes the dialog, finishes the host
 * Activity and clears ExitLiveRoomRecManager's recRoomShown flag. The checkbox state lives only in
 * checkIv's selected flag, which both the click toggle and the upload read. show and dismiss act
 * only while the context is an Activity that is neither finishing nor destroyed.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.R
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.databinding.DialogExitRecRoomTipsBinding
import velnelio.m55lp.xizjl.manager.ExitLiveRoomRecManager

class ExitRecTipsDialog constructor(var mContext: Context) : BaseDialog(mContext) {

    /**
     * Inflated on first access, which also installs its root as the dialog's content view, so the
     * first read of binding is when this layout gets attached.
     */
    private val binding: DialogExitRecRoomTipsBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogExitRecRoomTipsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun setCloseTipsUpload() {
        // Sends 1 when the box is ticked and 0 otherwise.
        HttpHelper.getInstance().setCloseWin(if (binding.checkIv.isSelected) 1 else 0)
    }

    override fun dismiss() {
        // A non-Activity context always returns here, so this dialog is never dismissed outside a
        // live Activity.
        if (mContext !is Activity || (mContext as Activity).isFinishing) {
            return
        }
        if (mContext is Activity && (mContext as Activity).isDestroyed) {
            return
        }
        super.dismiss()
    }

    override fun initEvents() {
        super.initEvents()
        // Immersive sticky full-screen flags (layout stable/fullscreen, hidden navigation and status bars)
        window?.decorView?.systemUiVisibility = 3846
        // Whenever a change clears the hide-navigation flag, the same flags are applied again so
        // the bars hide once more.
        window?.decorView?.setOnSystemUiVisibilityChangeListener {
            if ((it and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                window?.decorView?.systemUiVisibility = 3846
            }
        }
        binding.cancelIv.setOnClickListener { dismiss() }
        binding.confirmIv.setOnClickListener {
            // The upload comes first, then the dialog closes, the Activity finishes, and the flag
            // is reset last.
            setCloseTipsUpload()
            dismiss()
            if (mContext is Activity) {
                (mContext as Activity).finish()
            }
            ExitLiveRoomRecManager.instance.recRoomShown = false
        }
        binding.checkLayout.setOnClickListener {
            // The selected flag holds the checkbox state, and the image is swapped to match it.
            binding.checkIv.isSelected = !binding.checkIv.isSelected
            binding.checkIv.setImageResource(if (binding.checkIv.isSelected) R.drawable.ic_exit_rec_room_check else R.drawable.ic_exit_rec_room_uncheck)
        }
    }

    override fun show() {
        if (mContext !is Activity || (mContext as Activity).isFinishing) {
            return
        }
        if (mContext is Activity && (mContext as Activity).isDestroyed) {
            return
        }
        super.show()
    }

    override fun getContentView(): Int {
        return R.layout.dialog_exit_rec_room_tips
    }

    override fun isCenter(): Boolean {
        return true
    }

    override fun setDialogWith(): Float {
        return 0.75f
    }

}
