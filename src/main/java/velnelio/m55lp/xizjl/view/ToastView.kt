/*
 * A toast-like box whose icon and text come from XML attributes; it is shown on demand and hides
 * itself again one second later. showTemporarily() makes it visible and posts the shared hide
 * runnable, and onDetachedFromWindow cancels that runnable.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import velnelio.m55lp.xizjl.R

class ToastView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val runnable: Runnable

    init {
        LayoutInflater.from(context).inflate(R.layout.view_toast, this)
        setBackgroundResource(R.drawable.shape_black_4)
        gravity = Gravity.CENTER
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToastView)
        // Index 0 of the ToastView styleable is the icon; 0 means none, and the image is then set
        // to GONE.
        val drawableId = typedArray.getResourceId(0, 0)
        if (drawableId != 0) {
            findViewById<ImageView>(R.id.ivView).run {
                visibility = View.VISIBLE
                setImageResource(drawableId)
            }
        } else {
            findViewById<ImageView>(R.id.ivView).visibility = GONE
        }
        // Index 1 is the text; when it is absent, the layout's own text stays.
        val text = typedArray.getText(1)
        text?.let {
            findViewById<TextView>(R.id.tvView).setText(it)
        }
        // Recycled only after both reads, because the array cannot be used after recycle.
        typedArray.recycle()

        runnable = Runnable {
            visibility = GONE
        }
    }

    fun showTemporarily() {
        // A call while the view is already visible cancels the pending hide, so the one-second
        // timer restarts from this call rather than ending early.
        if (visibility == View.VISIBLE) {
            removeCallbacks(runnable)
        } else {
            visibility = View.VISIBLE
        }
        postDelayed(runnable, HIDE_DELAY)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending hide so it does not run after the view has left the window.
        removeCallbacks(runnable)
    }

    companion object {

        const val HIDE_DELAY: Long = 1000

    }
}
