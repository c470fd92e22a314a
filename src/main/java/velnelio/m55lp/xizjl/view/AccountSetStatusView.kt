/*
 * Shows a success or error result for an account action with text and a confirm button, and can
 * close itself after a countdown. setStatus fills the views, stores the callback and, if
 * selfFinish is set, starts a one-second runnable. The callback then runs either from the button
 * or when the countdown ends, and the pending runnable is removed in both paths and on detach.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R

class AccountSetStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val screenWidth: Int by lazy { context.resources.displayMetrics.widthPixels }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_account_set_status, this)

        // Posted so the views already have layout params. For example, a 1080 px wide screen gives
        // a 478 px tall top image and a 259 px top margin for the status icon.
        post {
            val ivTopView = view.findViewById<ImageView>(R.id.ivTop)
            // Top image height follows the screen width
            val ivTopHeight = (screenWidth * 0.443).toInt()
            ivTopView.layoutParams = ivTopView.layoutParams.apply {
                width = screenWidth
                height = ivTopHeight
            }

            val ivStatusView = view.findViewById<ImageView>(R.id.ivStatus)
            val marginTop = (screenWidth * 0.24).toInt()
            ivStatusView.layoutParams = ivStatusView.layoutParams.apply {
                (this as? ViewGroup.MarginLayoutParams)?.topMargin = marginTop
            }
        }

        // runnable is declared below init, but it is only read on click, after construction has
        // finished.
        view.findViewById<TextView>(R.id.btConfirm).setOnClickListener {
            removeCallbacks(runnable)
            userConfirm?.invoke()
        }

    }

    var time = 3
    /**
     * With time at 3, the first tick runs 1 s after setStatus: 3→2, 2→1, then 1→0 calls
     * doNextAction, so the callback fires about 3 s in.
     */
    private val runnable = Runnable {
        time--
        if (time <= 0) {
            doNextAction()
        } else {
            postRunnableSelf()
        }
    }

    private var userConfirm: (() -> Unit)? = null
    private fun doNextAction() {
        removeCallbacks(runnable)
        userConfirm?.invoke()
    }

    private fun postRunnableSelf() {
        postDelayed(runnable, 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(runnable)
    }

    fun setStatus(
        isSuc: Boolean,
        status: String?,
        confirm: String,
        info: String? = null,
        selfFinish: Boolean = true,
        userConfirm: (() -> Unit)? = null
    ) {
        if (isSuc) {
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.ic_account_status_suc)
        } else {
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.ic_account_status_err)
        }
        findViewById<TextView>(R.id.tvStatus).text = status
        findViewById<TextView>(R.id.tvInfo).text = info
        findViewById<TextView>(R.id.btConfirm).text = confirm
        this.userConfirm = userConfirm
        if (selfFinish) postRunnableSelf()
    }
}
