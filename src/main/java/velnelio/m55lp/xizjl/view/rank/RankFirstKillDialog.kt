/*
 * Top-anchored popup that shows a first-kill entry's head image and total value, placed relative
 * to a given top margin. Like the PK dialog, show and dismiss act only while the owning Activity
 * is neither finishing nor destroyed.
 */
package velnelio.m55lp.xizjl.view.rank

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.util.ClickGuard
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.S2RankFirstKillBean
import velnelio.m55lp.xizjl.view.CircleImageFrameView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class RankFirstKillDialog @JvmOverloads constructor(val mContext: Context, val topMargin: Int, val firstKillData: S2RankFirstKillBean?): BaseDialog(mContext
    , R.style.CustomScaleInBgTransparentDialog) {

    init {
        setCancelable(true)
    }

    override fun getContentView() = R.layout.layout_rank_s2_first_kill_dialog

    override fun dismiss() {
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                if (!mContext.isDestroyed) {
                    super.dismiss()
                }
            }
        }
    }

    override fun getWindows(window: Window?) {
        super.getWindows(window)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // Anchors the window to the top edge rather than the center.
        window?.setGravity(Gravity.TOP)
    }
    override fun show() {
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                if (!mContext.isDestroyed) {
                    super.show()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        firstKillData?.let {
            // Any failure while binding is swallowed, leaving the layout's default content.
            runCatching {
                ImageLoader.loadWithPlaceholderBitmap(mContext, it.headimage, findViewById<CircleImageFrameView>(R.id.headIv))
                val valueTv = findViewById<TextView>(R.id.valueTv)
                // The total price is shown followed by a fixed text suffix.
                valueTv?.text = "${it.totalprice}修仙值"
            }
        }
    }

    override fun setWindowY(): Int {
        // Places the window 235 dp, converted to pixels, above topMargin. For example, topMargin
        // 800 px at density 3 gives 800 - 705 = 95.
        return if (mContext != null) topMargin - ClickGuard.dpToPx(mContext, 235f) else super.setWindowY()
    }
}
