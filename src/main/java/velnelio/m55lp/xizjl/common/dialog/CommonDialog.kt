/*
 * A two-button prompt dialog whose title and content text are set through setContent. Callers
 * assign leftButtonClick and rightButtonClick. Each button runs its callback first and then
 * dismisses, so a null callback simply closes the dialog. On wide screens, or on wide activity
 * windows, initView narrows the window to half the screen's short side.
 */
package velnelio.m55lp.xizjl.common.dialog

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import app.AppGlobals
import app.util.ClickGuard
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class CommonDialog(val mContext: Context): BaseDialog(mContext) {
    var leftButtonClick:(()->Unit)?=null
    var rightButtonClick:(()->Unit)?=null

    override fun getContentView(): Int {
        return R.layout.dialog_layout_common
    }

    override fun setDialogWith(): Float {
        return 0.75f
    }

    override fun initEvents() {
        super.initEvents()

        findViewById<TextView>(R.id.tv_left)?.setOnClickListener{
            leftButtonClick?.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tv_right)?.setOnClickListener{
            rightButtonClick?.invoke()
            dismiss()
        }
    }

    /**
     * The title defaults to "温馨提示". Passing null explicitly sets the title to null instead of
     * using the default. The safe calls make this a no-op if the views are not found.
     */
    fun setContent(content: String?, title: String? = "温馨提示") {
        findViewById<TextView>(R.id.dialog_common_title_tv)?.text = title
        findViewById<TextView>(R.id.dialog_common_content_tv)?.text = content
    }

    override fun initView() {
        super.initView()
        val window = window ?: return
        if (context != null) {
            val params = window.attributes
            // 宽屏时对话框宽度取一半
            if (ClickGuard.isWideScreen(context)) {
                // Example: a short side of 1080 px gives a 540 px wide dialog, and its height
                // wraps the content.
                params.width = AppGlobals.screenShortSide / 2
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = params
            } else if (context is Activity && ClickGuard.isWideWindow(context as Activity)) {
                params.width = AppGlobals.screenShortSide / 2
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = params
            }
        }
    }
}
