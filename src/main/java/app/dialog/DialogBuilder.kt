/*
 * Collects dialog settings through setters and builds a CommonDialog from them in create. Only the
 * title, message and the two click listeners reach the dialog, and each is passed on only when it
 * was set. The text setters return the builder for chaining.
 */
package app.dialog

import android.content.Context
import velnelio.m55lp.xizjl.common.dialog.CommonDialog

/**
 * 对话框构建器
 */
class DialogBuilder(private val context: Context) {



    private var title: String? = null
    private var message: String? = null
    private var leftButtonText: String? = null
    private var rightButtonText: String? = null
    private var leftClickListener: (() -> Unit)? = null
    private var rightClickListener: (() -> Unit)? = null
    private var buttonStyle: Int = TYPE_DEFAULT


    fun create(): CommonDialog {
        val dialog = CommonDialog(context)
        title?.let { dialog.setTitle(it) }
        message?.let { dialog.setContent(it) }
        leftClickListener?.let { dialog.leftButtonClick = it }
        rightClickListener?.let { dialog.rightButtonClick = it }
        return dialog
    }

    /**
     * Returns nothing, unlike the text setters, so it cannot sit in the middle of a call chain.
     */
    fun setLeftClickListener(listener: (() -> Unit)?) {
        this.leftClickListener = listener
    }

    fun setLeftButtonText(text: String): DialogBuilder {
        this.leftButtonText = text
        return this
    }

    fun setMessage(message: String): DialogBuilder {
        this.message = message
        return this
    }

    fun setRightClickListener(listener: (() -> Unit)?) {
        this.rightClickListener = listener
    }

    fun setRightButtonText(text: String): DialogBuilder {
        this.rightButtonText = text
        return this
    }

    fun setTitle(title: String): DialogBuilder {
        this.title = title
        return this
    }

    /**
     * Each call builds a new dialog, so two calls show two dialogs.
     */
    fun show() {
        create().show()
    }



    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_INFO = 1
        const val TYPE_WARNING = 2

    }
}
