/*
 * Shows an InputLayout as a full-width popup at the bottom of the activity and keeps its extra
 * panel as tall as the soft keyboard. The constructor sets pan mode, makes the popup focusable
 * with a transparent background, and registers a keyboard listener. That listener resizes or hides
 * the panel and passes the open or closed state to softKeyboardListener, but only while
 * EmojiRepository.isHotLoaded is false. show() places the popup and, after 100 ms, focuses the
 * text field and requests the keyboard.
 */
package com.tencent.qcloud.tim.uikit.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import l.z.a.m.emoji.EmojiRepository
import app.util.LogUtil
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil
import app.core.util.Utils

class ImBotInputPop(val context: Activity, val mRootView: InputLayout) :
    PopupWindow(mRootView, -1, -2) {
    val TAG: String = ImBotInputPop::class.java.simpleName

    /**
     * Gets true after the keyboard opens and false after it closes, and is never called while
     * isHotLoaded is true.
     */
    var softKeyboardListener: ((isOpen: Boolean) -> Unit)? = null

    init {
        this.context.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

        Utils.fitPopupWindowOverStatusBar(true, this)

        // 设置view
        contentView = mRootView

        // Sets the activity window's alpha back to fully opaque.
        val params = this.context.window.attributes
        params.alpha = 1f
        this.context.window.attributes = params

        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 软键盘弹起时高度和输入区域高度设为一样
        SoftKeyBoardUtil.softKeyboardStateHelper(this.context, object : SoftKeyBoardUtil.SoftKeyboardListener {
            override fun onSoftKeyboardClosed() {
                LogUtil.debug(
                    TAG,
                    "onSoftKeyboardClosed   searchDialogState = ${EmojiRepository.isHotLoaded}"
                )
                if (!EmojiRepository.isHotLoaded && mRootView != null) {
                    mRootView.goneInputViewHeight()
                    // False is sent only once the layout itself reports the keyboard as closed,
                    // after the panel is hidden.
                    if (mRootView.isSoftKeyboardClosed) softKeyboardListener?.invoke(false)
                }
            }

            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                LogUtil.debug(
                    TAG,
                    "onSoftKeyboardOpened    keyboardHeightInPx = ${keyboardHeightInPx}  searchDialogState =  ${EmojiRepository.isHotLoaded} ",

                )
                if (!EmojiRepository.isHotLoaded) {
                    if (mRootView != null) mRootView.setInputMoreViewHeight(keyboardHeightInPx)
                    softKeyboardListener?.invoke(true)
                }
            }

        })

        setOnDismissListener {
            LogUtil.debug(TAG, "dismiss")
        }
    }


    /**
     * 显示输入框
     */
    fun show() {
        LogUtil.debug(TAG, "show")
        mRootView?.let {
            // A failure to show the popup is swallowed, and the delayed focus request below still
            // runs.
            runCatching {
                showAtLocation(it, Gravity.BOTTOM, 0, 0)
            }
        }
        // The delay gives the popup time to attach before the field takes focus and the keyboard
        // is requested.
        mRootView?.postDelayed({
            mRootView.inputText.requestFocus()
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(mRootView.inputText, InputMethodManager.SHOW_IMPLICIT)
        }, 100)

        // Before any keyboard event arrives, the panel takes the keyboard height stored by
        // SoftKeyBoardUtil, so the layout starts at the expected size.
        val params = mRootView.mInputMoreView.layoutParams
        params?.height = SoftKeyBoardUtil.getSoftKeyBoardHeight()
        mRootView.mInputMoreView.layoutParams = params
        mRootView.mInputMoreView.requestLayout()
    }

    /**
     * 显示输入框
     */
    fun showSoftInput() {
        // Repeats only the delayed focus and keyboard request of show(), without placing the popup
        // or resizing the panel.
        mRootView?.postDelayed({
            mRootView.inputText.requestFocus()
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(mRootView.inputText, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
    }


}
