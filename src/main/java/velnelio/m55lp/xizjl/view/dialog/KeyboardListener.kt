/*
 * Reacts to soft keyboard open and close events for the helper's input dialog. It keeps the root
 * input layout's height equal to the keyboard height and reports keyboard visibility through the
 * helper's callback. Opening marks voice input active and, only when built with isClickIcon, shows
 * a ChatGuidePopup above the keyboard after a post to the root view. Closing is handled only when
 * AppConfig's isClickChat is set. It also requires that no search dialog is attached. Closing then
 * either dismisses the dialog or reports the keyboard hidden, and afterwards dismisses the popup.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.view.Gravity
import app.AppGlobals
import app.core.AppConfig
import app.util.ClickGuard
import app.util.LogUtil
import app.input.ChatGuidePopup
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil
import velnelio.m55lp.xizjl.view.dpToPx

private const val TAG = "MBInputDiaogHelper >> "

class KeyboardListener(private val helper: MBInputDialogHelper, private val isClickIcon: Boolean) : SoftKeyBoardUtil.SoftKeyboardListener {
    override fun onSoftKeyboardClosed() {
        LogUtil.d(TAG, "onSoftKeyboard -> Closed  mIsClickIcon =  ${helper.emojiSearchDialog?.isAdded}")
        if (AppConfig.getInstance().isClickChat){
            if (helper.emojiSearchDialog == null || helper.emojiSearchDialog?.isAdded != true) {
                // 确保高度同步
                val realKeyboardHeight = SoftKeyBoardUtil.getSoftKeyBoardHeight()
                val params = helper.rootInputLayout?.layoutParams
                // Layout is re-requested only when the heights differ; for example, a stored 600
                // and a measured 720 sets the height to 720.
                if (params == null || params.height != realKeyboardHeight) {
                    params?.height = realKeyboardHeight
                    helper.rootInputLayout?.layoutParams = params
                    helper.rootInputLayout?.requestLayout()
                }

                // onSoftKeyboardOpened sets this flag, so a close that follows an open dismisses
                // the dialog and resets the flag. When the flag is not set, only the callback is
                // told false.
                if (helper.isVoiceInputActive) {
                    val activityHot = helper.activityRef?.get()
                    if (activityHot != null && !activityHot?.isFinishing!! && !activityHot.isDestroyed){
                        helper.dismissSafely()
                    }

                    helper.setVoiceInputActive(false)
                } else {
                    helper.keyboardShowingCallback?.invoke(false)
                }

                // 收起 emojiPopup
                helper.dismissEmojiPopupSafely()
            }
        }

    }

    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
        LogUtil.d(TAG, "onSoftKeyboard -> Opened : $keyboardHeightInPx")

        // 搜索弹窗打开时不处理
        if (helper.emojiSearchDialog?.isAdded == true) return
        val params = helper.rootInputLayout?.layoutParams
        // 更新高度
        if (params == null || params.height != keyboardHeightInPx) {
            params?.height = keyboardHeightInPx
            helper.rootInputLayout?.layoutParams = params
        }
        helper.keyboardShowingCallback?.invoke(true)
        val height = helper.rootView?.height ?: 0
        helper.onHeightChanged(height)

        helper.setVoiceInputActive(true)

        // The popup is deferred to a posted task, so the activity state and the window token are
        // checked again at that point, since the view may have detached by then.
        helper.rootView?.post {
            try {
                val activity  = helper.activityRef?.get()
                if (activity != null
                    && !activity?.isDestroyed!!
                    && !activity?.isFinishing!!
                    && helper.rootView != null
                    && helper.rootView?.windowToken != null
                ) {

                    if (!isClickIcon){
                        return@post
                    }

                    if (helper.emojiPopup == null) {
                        // The popup is created once and reused; its click sends the input unless
                        // ClickGuard blocks it.
                        helper.emojiPopup = ChatGuidePopup(helper.activityRef?.get()!!) { _ ->
                            if (!ClickGuard.isBlocked()) {
                                helper.onSendAction()
                            }
                        }
                    }

                    helper.rootView?.let { anchor ->
                        try {
                            helper.emojiPopup?.let { popup ->
                                val offsetX = AppGlobals.screenShortSide - dpToPx(helper.activityRef?.get(), 95)
                                // x is the screen's short side minus 95dp; y moves up by the
                                // keyboard height plus 43dp. For example, an 800px keyboard at
                                // density 2 gives -(800 + 86) = -886.
                                val offsetY = -(keyboardHeightInPx + dpToPx(helper.activityRef?.get(), 43))
                                popup.showAsDropDown(anchor, offsetX, offsetY, Gravity.TOP or Gravity.LEFT)
                            }
                        } catch (e: Throwable) {
                            // 防止崩溃
                        }
                    }
                }
            }catch (e: Exception){

            }
        }
    }
}
